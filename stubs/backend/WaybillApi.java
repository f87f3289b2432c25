/*
 * 服务端替身的运单部分：货主选定承运司机后生成运单，之后装货、卸货、核算、打款都在运单上进行。
 *
 * 运单状态 status：1 已接单（选定司机）、2 已装货、3 已卸货、4 已结算（运费已核算）、5 已打款。
 * 装货确认 isLoadingConfirm、卸货确认 isUnloadingConfirm：0 待确认、1 已确认、2 已驳回（司机重新上传）。
 * 取消 isCancel：0 无、1 申请中（cancelType 0 司机申请，1 货主申请）、2 已取消、3 申请被拒绝。
 * 打款申请 applyStatus：0 未申请、1 已打款；isSettle "1" 为已核算；invoiceStatus 1 为已申请开票。
 *
 * 金额都由装卸数量和费用算出（见 figure）；打款、预付从货主余额（用户的 balance）里扣，
 * 并在 transactions 里记一笔资金流水。司机一方的动作（装货、卸货、申请取消、回应取消、评价货主、投诉货主、催款）
 * 和平台的结算由本类的公开方法完成，测试调用它们。
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.AccountApi.Ok;
import backend.WucheServer.ApiError;
import backend.WucheServer.Envelope;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

public class WaybillApi {
    /** 含税运价 = 司机运价 × (1 + 9%)（运输服务增值税） */
    static final BigDecimal TAX_RATE = new BigDecimal("0.09");
    /** 运输险保费 = 投保金额 × 0.3‰ */
    static final BigDecimal INSURANCE_RATE = new BigDecimal("0.0003");
    /** 预付超过这个金额要短信验证码（支付方式 6003），否则直接确认（6001） */
    static final BigDecimal PREPAY_SMS_LIMIT = new BigDecimal("1000");
    private static final Random RANDOM = new Random();

    static void install(final WucheServer s) {
        final List<Map<String, Object>> regions = WucheServer.loadList("regions.json");
        for (Map<String, Object> seed : WucheServer.loadList("waybills.json")) {
            seed(s, seed);
        }

        // 货主的运单：按状态、货源和搜索条件筛选，sumObject 为各状态的数目
        s.route("GET waybill-list", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                if (!req.rest.isEmpty()) {
                    return detail(s, find(s, user, req.rest));
                }
                List<Map<String, Object>> found = new ArrayList<>();
                Map<String, Object> sum = AccountApi.map("total", 0, "allTrans", 0, "waitTrans", 0, "onTrans", 0,
                        "waitSettle", 0, "waitPay", 0, "finishedTrans", 0, "cancelTrans", 0);
                String[] tabs = {"", "waitTrans", "onTrans", "waitSettle", "waitPay", "finishedTrans"};
                for (Map<String, Object> w : OrderApi.mine(s.waybills, user)) {
                    if (!searched(w, req)) {
                        continue;
                    }
                    if (num(w, "isCancel") == 2) {
                        add(sum, "cancelTrans");
                        continue;
                    }
                    add(sum, "allTrans");
                    add(sum, tabs[num(w, "status")]);
                    if (req.param("status").isEmpty() || req.param("status").equals(String.valueOf(num(w, "status")))) {
                        found.add(record(s, w));
                    }
                }
                sum.put("total", found.size());
                Map<String, Object> page = WucheServer.page(found, req);
                page.put("sumObject", sum);
                return page;
            }
        });
        // 取消：isCancel 1 货主申请（等司机回应），2 同意、3 拒绝司机的申请
        s.route("PUT cancel-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("code", "运单"));
                String type = req.need("isCancel", "取消类型");
                if ("1".equals(type)) {
                    if (num(w, "status") != 1 || num(w, "isCancel") == 1 || num(w, "isCancel") == 2) {
                        throw new ApiError(1, "运单已装货或已在取消中，不能申请取消");
                    }
                    w.put("isCancel", 1);
                    w.put("cancelType", 1);
                    w.put("driverApplyRemark", req.need("driverApplyRemark", "申请原因"));
                    trace(w, "货主申请取消运单：" + w.get("driverApplyRemark"));
                    throw new Ok("已申请取消，等待司机确认");
                }
                if (num(w, "isCancel") != 1 || num(w, "cancelType") != 0) {
                    throw new ApiError(1, "司机没有申请取消这个运单");
                }
                boolean agree = "2".equals(type);
                w.put("isCancel", agree ? 2 : 3);
                w.put("shipperDealRemark", req.need("shipperDealRemark", "处理描述"));
                trace(w, (agree ? "货主同意取消，运单已取消：" : "货主拒绝取消：") + w.get("shipperDealRemark"));
                throw new Ok(agree ? "已同意取消，运单已取消" : "已拒绝取消");
            }
        });
        // 装卸信息：装货页、卸货页回显
        s.route("GET load-unload-info", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("code", "运单"));
                Map<String, Object> data = new LinkedHashMap<>(w);
                data.put("loadImgUrlList", w.get("fillImageInfoList"));
                data.put("ticketImageUrlList", w.get("signImageInfoList"));
                return data;
            }
        });
        // 货主上传（或重新上传）装货、卸货信息：货主自己传的不用再确认
        s.route("PUT load-cargo", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("code", "运单"));
                if (num(w, "status") >= 4 || num(w, "isCancel") == 2) {
                    throw new ApiError(1, "运单已结算或已取消，不能修改装货信息");
                }
                cargo(w, req, "load", "fillTime", "fillImageInfoList");
                w.put("status", Math.max(2, num(w, "status")));
                w.put("isLoadingConfirm", 1);
                figure(w);
                trace(w, "货主上传装货信息：装车" + w.get("loadQuantity") + w.get("coalUnitName"));
                throw new Ok("装货信息已保存");
            }
        });
        s.route("PUT unload-cargo", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("code", "运单"));
                if (num(w, "status") < 2 || num(w, "isLoadingConfirm") != 1 || num(w, "status") >= 4) {
                    throw new ApiError(1, "运单未确认装货或已结算，不能上传卸货信息");
                }
                cargo(w, req, "unload", "signTime", "signImageInfoList");
                w.put("status", 3);
                figure(w);
                trace(w, "货主上传卸货信息：卸车" + w.get("unloadQuantity") + w.get("coalUnitName"));
                throw new Ok("卸货信息已保存");
            }
        });
        // 装货确认：1 确认，2 驳回（司机重新装货）
        s.route("PUT load-cargo-confirm", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("code", "运单"));
                if (num(w, "status") != 2 || num(w, "isLoadingConfirm") != 0) {
                    throw new ApiError(1, "运单没有待确认的装货信息");
                }
                boolean ok = "1".equals(req.need("isLoadingConfirm", "确认结果"));
                w.put("isLoadingConfirm", ok ? 1 : 2);
                trace(w, ok ? "货主确认装货" : "货主驳回装货信息，等司机重新装货");
                throw new Ok(ok ? "已确认装货" : "已驳回装货信息");
            }
        });
        // 卸货确认：回单、异常费、其他费用；2 为驳回
        s.route("PUT unloading-confirmation", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("code", "运单"));
                if (num(w, "status") != 3 || num(w, "isUnloadingConfirm") != 0) {
                    throw new ApiError(1, "运单没有待确认的卸货信息");
                }
                if ("2".equals(req.need("isUnloadingConfirm", "确认结果"))) {
                    w.put("isUnloadingConfirm", 2);
                    trace(w, "货主驳回卸货信息，等司机重新卸货");
                    throw new Ok("已驳回卸货信息");
                }
                boolean receipt = "1".equals(req.param("isReceiptReturn"));
                if (receipt && (req.param("receiptNum").isEmpty() || pictures(req.param("receiptImgList")).isEmpty())) {
                    throw new ApiError(1, "回单返还要填回单号并上传回单图片");
                }
                boolean abnormal = "1".equals(req.param("isAbnormal"));
                BigDecimal abnormalFee = abnormal ? amount(req.need("abnormalFee", "异常费"), "异常费") : BigDecimal.ZERO;
                w.put("isReceiptReturn", receipt ? 1 : 0);
                w.put("receiptNum", req.param("receiptNum"));
                w.put("receiptImgList", pictures(req.param("receiptImgList")));
                w.put("isAbnormal", abnormal ? 1 : 0);
                w.put("abnormalRemark", req.param("abnormalRemark"));
                w.put("abnormalImgList", pictures(req.param("abnormalImgList")));
                w.put("abnormalFee", ServiceApi.money(abnormalFee));
                fees(w, req.param("orderExtraFeeList"));
                w.put("isUnloadingConfirm", 1);
                figure(w);
                trace(w, "货主确认卸货");
                throw new Ok("已确认卸货");
            }
        });
        // 核算运费：isFirst 1 取当前的核算，0 按改过的装卸数量和费用重算（不保存），gmtModified 防止覆盖别人的修改
        s.route("PUT accounting", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = accountable(s, req);
                if ("1".equals(req.param("isFirst"))) {
                    return accounting(s, w);
                }
                Map<String, Object> copy = recalculated(w, req);
                return accounting(s, copy);
            }
        });
        s.route("PUT shipping-bill-accounting", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = accountable(s, req);
                Map<String, Object> copy = recalculated(w, req);
                BigDecimal due = dec(copy, "deliveryFeePractical").subtract(dec(copy, "platformPrepayment"));
                BigDecimal cash = amount(req.need("driverActualCash", "司机实收金额"), "司机实收金额");
                if (cash.compareTo(due) > 0) {
                    throw new ApiError(1, "司机实收金额不能大于应付的 " + ServiceApi.money(due) + " 元");
                }
                copy.put("settledCash", ServiceApi.money(cash));
                w.putAll(copy);
                w.put("status", 4);
                w.put("isSettle", "1");
                w.put("applyStatus", 0);
                w.put("settleTime", now());
                w.put("gmtModified", now() + "." + (num(w, "version") + 1));
                w.put("version", num(w, "version") + 1);
                figure(w);
                trace(w, "货主核算运费：应付现金" + w.get("shipmentActualCash") + "元");
                throw new Ok("核算成功");
            }
        });
        s.route("PUT reject-accounting", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("codes", "运单"));
                if (num(w, "status") != 4 || num(w, "applyStatus") == 1) {
                    throw new ApiError(1, "运单未核算或已打款，不能驳回");
                }
                w.put("status", 3);
                w.put("isSettle", "0");
                w.put("settleTime", "");
                w.remove("settledCash");
                figure(w);
                trace(w, "货主驳回核算，运单回到已卸货");
                throw new Ok("已驳回核算");
            }
        });
        // 申请打款：先告诉货主付款方式和金额，发短信验证码后确认
        s.route("POST apply-payment", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> w = payable(s, user, req.need("codes", "运单"));
                BigDecimal fee = dec(w, "shipmentActualCash");
                enough(user, fee);
                throw new Ok("余额支付（可用余额 " + ServiceApi.money(user.get("balance")) + " 元）",
                        AccountApi.map("payType", "balance", "totalAmount", ServiceApi.money(fee), "needSmsCode", "yes"));
            }
        });
        s.route("POST pay-send-sms", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> w = payable(s, user, req.need("codes", "运单"));
                sms(s, user);
                w.put("payOrderNo", "ZF" + w.get("code") + (RANDOM.nextInt(900) + 100));
                return AccountApi.map("orderNo", w.get("payOrderNo"), "outTradeNo", "T" + w.get("payOrderNo"));
            }
        });
        s.route("POST apply-for-payment", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> w = payable(s, user, req.need("codes", "运单"));
                if (w.get("payOrderNo") == null || !w.get("payOrderNo").equals(req.param("orderNo"))) {
                    throw new ApiError(1, "请先获取验证码");
                }
                AccountApi.checkSms(s, String.valueOf(user.get("phone")), req.need("smsCode", "验证码"));
                pay(s, user, w);
                throw new Ok("打款成功");
            }
        });
        // 货主直接确认打款（支付方式 arpa，不用短信）
        s.route("POST shipper-payment-sure", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                pay(s, user, payable(s, user, req.need("codes", "运单")));
                throw new Ok("打款成功");
            }
        });
        // 预付运费：装货确认后、卸货确认前，从余额先付一部分给司机
        s.route("POST shipper-prepaid", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> w = prepayable(s, user, req.need("code", "运单"));
                BigDecimal fee = prepayAmount(user, w, req.param("prepaidAmount"));
                int method = fee.compareTo(PREPAY_SMS_LIMIT) > 0 ? 6003 : 6001;
                Map<String, Object> order = AccountApi.map("payerMerchantId", user.get("code"), "payeeId", w.get("driverCode"),
                        "payeeType", "DRIVER", "outTradeNo", "YF" + w.get("code") + (RANDOM.nextInt(900) + 100),
                        "totalAmount", ServiceApi.money(fee), "body", "预付运费", "source", "APP", "method", String.valueOf(method),
                        "message", method == 6003 ? "余额支付，预付超过" + PREPAY_SMS_LIMIT + "元需短信验证" : "余额支付");
                order.put("orderNo", order.get("outTradeNo"));
                w.put("prepayOrder", order);
                return new Envelope("请确认预付", order, "method", method);
            }
        });
        s.route("PUT get-verification-code-shipper-prepaid", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> w = prepayable(s, user, req.need("orderDetailCode", "运单"));
                Map<String, Object> order = cast(w.get("prepayOrder"));
                if (order == null || !ServiceApi.money(amount(req.param("totalAmount"), "预付金额")).equals(order.get("totalAmount"))) {
                    throw new ApiError(1, "请先填写预付金额并点预付");
                }
                sms(s, user);
                return new Envelope("验证码已发送", order, "method", 6003);
            }
        });
        s.route("POST shipper-prepaid-confirm", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> w = prepayable(s, user, req.need("code", "运单"));
                Map<String, Object> order = cast(w.get("prepayOrder"));
                if (order == null || !order.get("outTradeNo").equals(req.param("outTradeNo"))) {
                    throw new ApiError(1, "预付单不存在，请重新预付");
                }
                if ("6003".equals(order.get("method"))) {
                    AccountApi.checkSms(s, String.valueOf(user.get("phone")), req.need("verificationCode", "验证码"));
                }
                prepay(s, user, w, amount(String.valueOf(order.get("totalAmount")), "预付金额"));
                throw new Ok("预付成功");
            }
        });
        // 预付（支付方式 arpa）：直接从余额付
        s.route("POST payment-type", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> w = prepayable(s, user, req.need("code", "运单"));
                prepay(s, user, w, prepayAmount(user, w, req.param("prepaidAmount")));
                throw new Ok("预付成功");
            }
        });
        s.route("GET other-fee", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("orderCode", "运单"));
                return WucheServer.page(list(w, "orderExtraFeeList"), req);
            }
        });
        // 调单：装货前换一个本机构、未冻结的司机
        s.route("PUT transfer-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> w = find(s, user, req.need("code", "运单"));
                if (num(w, "status") != 1 || num(w, "isCancel") == 1 || num(w, "isCancel") == 2) {
                    throw new ApiError(1, "运单已装货或在取消中，不能调单");
                }
                String code = req.need("driverCode", "司机");
                Map<String, Object> driver = null;
                for (Map<String, Object> d : s.drivers) {
                    if (code.equals(d.get("partyCode")) && num(d, "isFreeze") == 0 && user.get("branchCode").equals(d.get("branchCode"))) {
                        driver = d;
                    }
                }
                if (driver == null) {
                    throw new ApiError(1, "司机不存在或已冻结");
                }
                if (code.equals(w.get("driverCode"))) {
                    throw new ApiError(1, "运单已由该司机承运");
                }
                String before = String.valueOf(w.get("driverName"));
                driver(w, driver, req.param("vehicleCode"));
                trace(w, "调单：" + before + " 转给 " + w.get("driverName"));
                throw new Ok("调单成功");
            }
        });
        // 投诉司机：已打款前都可以投诉，地点按定位取最近的区县
        s.route("POST complaint", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("orderDetailCode", "运单"));
                if (num(w, "status") >= 5) {
                    throw new ApiError(1, "运单已打款，不能投诉");
                }
                String type = req.need("abnormalType", "投诉原因");
                Map<String, Object> c = complaint(s, w, 0, type, dictName("abnormalType", type), req.need("abnormalRemark", "投诉说明"));
                c.put("abnormalImageList", pictures(req.param("abnormalImage")));
                c.put("occurrenceTime", req.need("occurrenceTime", "发生时间"));
                c.put("address", place(regions, req.param("latitude"), req.param("longitude")));
                s.complaints.add(0, c);
                trace(w, "货主投诉司机：" + c.get("abnormalTypeName"));
                throw new Ok("投诉已提交");
            }
        });
        s.route("GET complaint", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return OrderApi.find(OrderApi.mine(s.complaints, req.user()), req.rest, "投诉");
            }
        });
        // 投诉记录：abnormalFrom 0 我投诉的、1 投诉我的，可只看一个运单的
        s.route("GET complaint-record", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : OrderApi.mine(s.complaints, req.user())) {
                    if (req.param("abnormalFrom").equals(String.valueOf(num(c, "abnormalFrom")))
                            && (req.param("orderDetailCode").isEmpty() || req.param("orderDetailCode").equals(c.get("orderDetailCode")))) {
                        out.add(c);
                    }
                }
                return WucheServer.page(out, req);
            }
        });
        // 评价司机：卸货后可评，每个运单一次；司机的评分取所有评价的平均
        s.route("POST evaluation", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("orderCode", "运单"));
                if (num(w, "status") < 3) {
                    throw new ApiError(1, "卸货后才能评价");
                }
                if (num(w, "isShipmentComment") == 1) {
                    throw new ApiError(1, "这个运单已经评价过了");
                }
                Map<String, Object> c = AccountApi.map("orderDetailCode", w.get("code"), "commentType", 0,
                        "driverCode", w.get("driverCode"), "shipperCode", w.get("shipmentPartyCode"));
                for (String key : new String[]{"speedGrade", "serviceGrade", "safetyGrade", "lossGrade", "satisfactionGrade"}) {
                    if (!"lossGrade".equals(key) || !req.param(key).isEmpty()) {
                        c.put(key, grade(req.need(key, "评分")));
                    }
                }
                c.put("commentContent", req.need("commentContent", "评论内容"));
                c.put("imageUrlList", pictures(req.param("imageUrl")));
                c.put("gmtCreated", now());
                s.comments.add(0, c);
                w.put("isShipmentComment", 1);
                throw new Ok("评价成功");
            }
        });
        // 评价详情：commentType 0 货主评司机，1 司机评货主
        s.route("GET evaluation-details", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = find(s, req.user(), req.need("orderDetailCode", "运单"));
                for (Map<String, Object> c : s.comments) {
                    if (w.get("code").equals(c.get("orderDetailCode")) && req.param("commentType").equals(String.valueOf(num(c, "commentType")))) {
                        return c;
                    }
                }
                throw new ApiError(1, "暂无评价");
            }
        });
        // 申请开票：已打款的运单（逗号分隔）按一条开票信息开票，金额为货主实付运费之和
        s.route("POST invoice", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> form = new LinkedHashMap<String, Object>(req.params);
                if (req.body.startsWith("{")) {
                    form = cast(WucheServer.GSON.fromJson(req.body, Map.class));
                }
                String codes = form.get("detailCodes") == null ? "" : String.valueOf(form.get("detailCodes"));
                Map<String, Object> info = OrderApi.find(OrderApi.mine(s.invoiceInformation, user),
                        String.valueOf(form.get("invoiceMessageCode")), "开票信息");
                BigDecimal total = BigDecimal.ZERO;
                List<Map<String, Object>> bills = new ArrayList<>();
                for (String code : codes.split(",")) {
                    Map<String, Object> w = find(s, user, code);
                    if (num(w, "status") != 5 || num(w, "invoiceStatus") != 0) {
                        throw new ApiError(1, "运单 " + code + " 未打款或已申请开票");
                    }
                    bills.add(w);
                    total = total.add(dec(w, "shipmentActualFreight"));
                }
                for (Map<String, Object> w : bills) {
                    w.put("invoiceStatus", 1);
                    trace(w, "货主申请开票：" + info.get("invoiceTitle"));
                }
                s.invoices.add(0, AccountApi.map("code", OrderApi.nextCode("KP", 4, s.invoices), "shipperCode", user.get("code"),
                        "detailCodes", codes, "invoiceMessageCode", info.get("code"), "invoiceTitle", info.get("invoiceTitle"),
                        "receiverUserCode", info.get("receiverUserCode"), "invoiceImg", "",
                        "amount", ServiceApi.money(total), "status", 0, "gmtCreated", now()));
                throw new Ok("开票申请已提交");
            }
        });
    }

    // ------------------------------------------------------------ 司机与平台一方（测试调用）

    /** 货主选定司机的报价后生成运单（状态 1 已接单），返回它 */
    public static Map<String, Object> add(WucheServer s, Map<String, Object> order, Map<String, Object> bid) {
        Map<String, Object> w = new LinkedHashMap<>();
        for (String key : new String[]{"mainOrderNumber", "branchCode", "shipmentPartyCode", "shipperName", "shipperPhone",
                "shipperSubdivisionCode", "shipperAddress", "shipperDetailAddress", "consigneeName", "consigneePhone",
                "consigneeSubdivisionCode", "consigneeAddress", "consigneeDetailAddress", "distance", "coalType", "coalTypeName",
                "coalName", "coalUnit", "coalUnitName", "coalPrice", "weight", "limitWastageType", "limitWastageTypeName",
                "limitWastageAmount", "isTrunkName", "transportType", "transportTypeName", "lastLoadingTime", "lastUnloadingTime"}) {
            w.put(key, order.get(key) == null ? "" : String.valueOf(order.get(key)));
        }
        String code = OrderApi.nextCode("YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()), 4, s.waybills);
        w.put("code", code);
        w.put("id", code);
        w.put("orderCode", code);
        w.put("mainOrderCode", order.get("code"));
        w.put("isTrunk", integer(order.get("isTrunk")));
        w.put("isInsure", integer(order.get("isInsure")));
        String insured = order.get("insuranceFee") == null ? "" : String.valueOf(order.get("insuranceFee"));
        w.put("insuranceAmount", insured.isEmpty() ? "0" : insured);
        w.put("isQuote", integer(order.get("isQuote")));
        int billing = order.get("billingType") == null ? 1 : integer(order.get("billingType"));
        w.put("billingType", billing);
        w.put("billingTypeName", new String[]{"", "按装车量结算", "按卸车量结算", "按装卸较小量结算"}[billing]);
        w.put("isMonthlyOrder", "0");
        BigDecimal price = new BigDecimal(String.valueOf(bid.get("price")));
        w.put("price", String.valueOf(bid.get("price")));
        w.put("realPrice", ServiceApi.money(price));
        w.put("taxPrice", ServiceApi.money(price.multiply(BigDecimal.ONE.add(TAX_RATE))));
        w.put("driverCode", bid.get("driverCode"));
        w.put("driverName", bid.get("driverName"));
        w.put("driverPhone", bid.get("driverPhone"));
        w.put("driverHeadImg", bid.get("driverHeadImg") == null ? "" : bid.get("driverHeadImg"));
        w.put("vehicleLicense", bid.get("vehicleLicense"));
        w.put("vehicleCode", bid.get("vehicleCode") == null ? "" : bid.get("vehicleCode"));
        for (String key : new String[]{"status", "isLoadingConfirm", "isUnloadingConfirm", "isCancel", "cancelType",
                "applyStatus", "invoiceStatus", "isShipmentComment", "version"}) {
            w.put(key, 0);
        }
        w.put("status", 1);
        w.put("isSettle", "0");
        for (String key : new String[]{"loadQuantity", "loadWeight", "unloadQuantity", "unloadWeight"}) {
            w.put(key, "0");
        }
        for (String key : new String[]{"abnormalFee", "extraFee", "allotTaxAmount"}) {
            w.put(key, "0.00");
        }
        for (String key : new String[]{"fillTime", "signTime", "settleTime", "driverApplyRemark", "shipperDealRemark"}) {
            w.put(key, "");
        }
        for (String key : new String[]{"fillImageInfoList", "signImageInfoList", "orderExtraFeeList", "orderTraceList"}) {
            w.put(key, new ArrayList<>());
        }
        w.put("gmtCreated", now());
        w.put("gmtModified", now() + ".0");
        figure(w);
        trace(w, "货主选定" + w.get("driverName") + "承运，运价" + w.get("realPrice") + w.get("isTrunkName"));
        s.waybills.add(0, w);
        return w;
    }

    /** 司机装货（第一次，或装货被驳回后重新装货） */
    public static void load(WucheServer s, String code, String weight, String quantity, String... pictures) {
        synchronized (s) {
            Map<String, Object> w = waybill(s, code);
            boolean again = num(w, "status") == 2 && num(w, "isLoadingConfirm") == 2;
            check(num(w, "status") == 1 && num(w, "isCancel") != 1 && num(w, "isCancel") != 2 || again, "运单不能装货");
            w.put("loadWeight", quantity(weight));
            w.put("loadQuantity", quantity(quantity));
            w.put("fillTime", now());
            w.put("fillImageInfoList", new ArrayList<>(Arrays.asList(pictures)));
            w.put("status", 2);
            w.put("isLoadingConfirm", 0);
            figure(w);
            trace(w, "司机已装货：装车" + w.get("loadQuantity") + w.get("coalUnitName") + "，待货主确认");
        }
    }

    /** 司机卸货（装货确认后，或卸货被驳回后重新卸货），等货主确认 */
    public static void unload(WucheServer s, String code, String weight, String quantity, String... pictures) {
        synchronized (s) {
            Map<String, Object> w = waybill(s, code);
            boolean again = num(w, "status") == 3 && num(w, "isUnloadingConfirm") == 2;
            check(num(w, "status") == 2 && num(w, "isLoadingConfirm") == 1 || again, "运单不能卸货");
            w.put("unloadWeight", quantity(weight));
            w.put("unloadQuantity", quantity(quantity));
            w.put("signTime", now());
            w.put("signImageInfoList", new ArrayList<>(Arrays.asList(pictures)));
            w.put("status", 3);
            w.put("isUnloadingConfirm", 0);
            figure(w);
            trace(w, "司机已卸货：卸车" + w.get("unloadQuantity") + w.get("coalUnitName") + "，待货主确认");
        }
    }

    /** 司机申请取消运单（装货前） */
    public static void applyCancel(WucheServer s, String code, String reason) {
        synchronized (s) {
            Map<String, Object> w = waybill(s, code);
            check(num(w, "status") == 1 && num(w, "isCancel") != 1 && num(w, "isCancel") != 2, "运单不能申请取消");
            w.put("isCancel", 1);
            w.put("cancelType", 0);
            w.put("driverApplyRemark", reason);
            trace(w, "司机申请取消运单：" + reason);
        }
    }

    /** 司机回应货主的取消申请：同意则运单取消 */
    public static void answerCancel(WucheServer s, String code, boolean agree) {
        synchronized (s) {
            Map<String, Object> w = waybill(s, code);
            check(num(w, "isCancel") == 1 && num(w, "cancelType") == 1, "货主没有申请取消");
            w.put("isCancel", agree ? 2 : 3);
            trace(w, agree ? "司机同意取消，运单已取消" : "司机拒绝取消");
        }
    }

    /** 平台按当前的装卸数量和费用核算运费（货主不自主核算时，货主确认卸货后） */
    public static void settle(WucheServer s, String code) {
        synchronized (s) {
            Map<String, Object> w = waybill(s, code);
            check(num(w, "status") == 3 && num(w, "isUnloadingConfirm") == 1, "运单未确认卸货");
            w.put("status", 4);
            w.put("isSettle", "1");
            w.put("settleTime", now());
            figure(w);
            trace(w, "平台核算运费：应付现金" + w.get("shipmentActualCash") + "元");
        }
    }

    /** 司机投诉货主：reason 为投诉原因，address 为发生地点，返回这条投诉 */
    public static Map<String, Object> driverComplains(WucheServer s, String code, String reason, String remark, String address) {
        synchronized (s) {
            Map<String, Object> w = waybill(s, code);
            Map<String, Object> c = complaint(s, w, 1, "", reason, remark);
            c.put("abnormalImageList", new ArrayList<>());
            c.put("occurrenceTime", now());
            c.put("address", address);
            s.complaints.add(0, c);
            trace(w, "司机投诉货主：" + reason);
            return c;
        }
    }

    /** 司机催款：卸货后、打款前 */
    public static void urgePayment(WucheServer s, String code) {
        synchronized (s) {
            Map<String, Object> w = waybill(s, code);
            check(num(w, "status") >= 3 && num(w, "status") < 5, "运单不能催款");
            w.put("isCuikuan", 1);
            trace(w, "司机催款");
        }
    }

    /** 司机评价货主（货物相符、付款时效、地址准确、装卸时效、综合满意度） */
    public static void driverComments(WucheServer s, String code, int truth, int time, int address, int load, int multiple, String content) {
        synchronized (s) {
            Map<String, Object> w = waybill(s, code);
            s.comments.add(0, AccountApi.map("orderDetailCode", code, "commentType", 1, "driverCode", w.get("driverCode"),
                    "shipperCode", w.get("shipmentPartyCode"), "truthGrade", truth, "timeGrade", time, "addressGrade", address,
                    "loadGrade", load, "multipleGrade", multiple, "commentContent", content, "imageUrlList", new ArrayList<>(),
                    "gmtCreated", now()));
        }
    }

    // ------------------------------------------------------------ 金额

    /**
     * 由运价、装卸数量和费用算出运单的各项金额（都是两位小数的文字）：
     * 结算数量按结算方式取装车量、卸车量或两者较小的（未卸货时取装车量），元/车时按 1 车计；
     * 超出合理损耗的亏吨按货物单价扣；司机应得 = 司机运价 × 结算数量，司机应付运费 = 应得 − 亏吨扣款 − 异常费 + 其他费用（按分，与核算页显示的相同）；
     * 含税运费 = 含税运价 × 结算数量，代缴税额为两者按分之差；货主应付 = 含税运费 − 亏吨扣款 − 异常费 + 其他费用 + 保险费；
     * 已预付的（平台预付）从现金里扣；核算时货主定的司机实收（settledCash）少于应收时，货主实付同样少付这部分。
     */
    static void figure(Map<String, Object> w) {
        BigDecimal load = dec(w, "loadQuantity");
        BigDecimal unload = dec(w, "unloadQuantity");
        BigDecimal settled = unload.signum() == 0 ? load
                : num(w, "billingType") == 2 ? unload : num(w, "billingType") == 3 ? load.min(unload) : load;
        BigDecimal units = num(w, "isTrunk") == 3 ? BigDecimal.ONE : settled;
        BigDecimal limit = dec(w, "limitWastageAmount");
        String lossType = String.valueOf(w.get("limitWastageType"));
        BigDecimal canWastage = "1".equals(lossType) ? limit
                : "2".equals(lossType) ? load.multiply(limit).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        BigDecimal loss = unload.signum() == 0 ? BigDecimal.ZERO : load.subtract(unload).subtract(canWastage).max(BigDecimal.ZERO);
        BigDecimal lossFee = loss.multiply(dec(w, "coalPrice"));
        BigDecimal deductions = lossFee.add(dec(w, "abnormalFee")).subtract(dec(w, "extraFee"));
        BigDecimal deserved = dec(w, "realPrice").multiply(units);
        BigDecimal driverDue = deserved.subtract(deductions).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        BigDecimal taxFee = dec(w, "taxPrice").multiply(units);
        BigDecimal insurance = num(w, "isInsure") == 1 ? dec(w, "insuranceAmount").multiply(INSURANCE_RATE) : BigDecimal.ZERO;
        BigDecimal shipperDue = taxFee.subtract(deductions).add(insurance).max(BigDecimal.ZERO);
        BigDecimal prepaid = dec(w, "allotTaxAmount");
        BigDecimal driverCash = w.get("settledCash") == null ? driverDue.subtract(prepaid) : dec(w, "settledCash");
        BigDecimal shipperPaid = shipperDue.subtract(driverDue.subtract(prepaid).subtract(driverCash));
        w.put("settlementWeight", quantity(settled.toPlainString()));
        w.put("canWastage", quantity(canWastage.toPlainString()));
        w.put("deliveryFeeDeserved", ServiceApi.money(deserved));
        w.put("deliveryFeePractical", ServiceApi.money(driverDue));
        w.put("driverActualFreight", ServiceApi.money(driverDue));
        w.put("taxFee", ServiceApi.money(taxFee));
        w.put("payTaxAmount", ServiceApi.money(taxFee.setScale(2, RoundingMode.HALF_UP).subtract(deserved.setScale(2, RoundingMode.HALF_UP))));
        w.put("insuranceFee", ServiceApi.money(insurance));
        w.put("shipmentDeliveryFeePractical", ServiceApi.money(shipperDue));
        w.put("platformPrepayment", ServiceApi.money(prepaid));
        w.put("shipperDeliveryFee", ServiceApi.money(shipperDue.subtract(prepaid)));
        w.put("driverActualCash", ServiceApi.money(driverCash));
        w.put("deliveryCashFee", ServiceApi.money(driverCash.add(prepaid)));
        w.put("shipmentActualFreight", ServiceApi.money(shipperPaid));
        w.put("shipmentActualCash", ServiceApi.money(shipperPaid.subtract(prepaid)));
    }

    /** 核算页要的数据：运单的各项金额，加上装卸照片、其他费用、司机是否催款、货源推给的承运分组（推给分组时） */
    private static Map<String, Object> accounting(WucheServer s, Map<String, Object> w) {
        Map<String, Object> data = new LinkedHashMap<>(w);
        data.put("loadImgUrls", w.get("fillImageInfoList"));
        data.put("ticketImageUrls", w.get("signImageInfoList"));
        data.put("isCuikuan", num(w, "isCuikuan"));
        data.put("teamName", "");
        for (Map<String, Object> o : s.orders) {
            if (o.get("code").equals(w.get("mainOrderCode")) && "1".equals(o.get("isTeam"))) {
                data.put("teamName", o.get("pushTargetName"));
            }
        }
        return data;
    }

    /** 一条投诉：abnormalFrom 0 货主投诉司机、1 司机投诉货主；主单号为运单所属货源的单号 */
    private static Map<String, Object> complaint(WucheServer s, Map<String, Object> w, int from, String type, String typeName,
                                                 String remark) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("code", OrderApi.nextCode("TS", 4, s.complaints));
        c.put("orderDetailCode", w.get("code"));
        c.put("shipperCode", w.get("shipmentPartyCode"));
        c.put("mainOrderNumber", w.get("mainOrderNumber"));
        c.put("driverName", w.get("driverName"));
        c.put("driverPhone", w.get("driverPhone"));
        c.put("abnormalFrom", from);
        c.put("abnormalType", type);
        c.put("abnormalTypeName", typeName);
        c.put("abnormalRemark", remark);
        c.put("isHandle", "0");
        c.put("handleIdea", "");
        c.put("satisfy", "0");
        c.put("abnormalFeedback", "");
        c.put("gmtCreated", now());
        return c;
    }

    /** 按核算页填的装卸数量、异常费、其他费用重算（在运单的副本上） */
    private static Map<String, Object> recalculated(Map<String, Object> w, Req req) throws ApiError {
        if (!String.valueOf(w.get("gmtModified")).equals(req.param("gmtModified"))) {
            throw new ApiError(1, "运单已被修改，请重新打开核算");
        }
        Map<String, Object> copy = new LinkedHashMap<>(w);
        copy.put("loadQuantity", quantity(amount(req.need("loadQuantity", "装车数量"), "装车数量").toPlainString()));
        copy.put("unloadQuantity", quantity(amount(req.need("unloadQuantity", "卸车数量"), "卸车数量").toPlainString()));
        copy.put("abnormalFee", ServiceApi.money(amount(req.need("abnormalFee", "异常费用"), "异常费用")));
        fees(copy, req.param("orderExtraFeeListStr"));
        copy.remove("settledCash");
        figure(copy);
        return copy;
    }

    /** 其他费用：OtherBean 的 json 列表，收入（extraPayType 0）加、支出（1）减 */
    private static void fees(Map<String, Object> w, String json) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        if (!json.isEmpty() && !"null".equals(json)) {
            List<?> items;
            try {
                items = WucheServer.GSON.fromJson(json, List.class);
            } catch (RuntimeException e) {
                throw new ApiError(1, "其他费用格式错误");
            }
            for (Object o : items) {
                Map<String, Object> fee = new LinkedHashMap<>(cast(o));
                BigDecimal amount = amount(String.valueOf(fee.get("extraFeeAmount")), "其他费用");
                int payType = integer(fee.get("extraPayType"));
                fee.put("extraPayType", payType);
                total = payType == 0 ? total.add(amount) : total.subtract(amount);
                list.add(fee);
            }
        }
        w.put("orderExtraFeeList", list);
        w.put("extraFee", ServiceApi.money(total));
    }

    private static void pay(WucheServer s, Map<String, Object> user, Map<String, Object> w) throws ApiError {
        BigDecimal fee = dec(w, "shipmentActualCash");
        enough(user, fee);
        move(s, user, w, fee, "运费支付", "运单" + w.get("code") + "运费尾款");
        w.put("status", 5);
        w.put("applyStatus", 1);
        w.remove("payOrderNo");
        trace(w, "货主已打款" + ServiceApi.money(fee) + "元");
    }

    private static void prepay(WucheServer s, Map<String, Object> user, Map<String, Object> w, BigDecimal fee) throws ApiError {
        enough(user, fee);
        move(s, user, w, fee, "预付运费", "运单" + w.get("code") + "预付运费");
        w.put("allotTaxAmount", ServiceApi.money(dec(w, "allotTaxAmount").add(fee)));
        w.remove("prepayOrder");
        figure(w);
        trace(w, "货主预付运费" + ServiceApi.money(fee) + "元");
    }

    /** 从货主余额付出 fee，按先后记一笔流水（金额为正，收支由类型定，见 MoneyApi） */
    private static void move(WucheServer s, Map<String, Object> user, Map<String, Object> w, BigDecimal fee,
                             String type, String remark) {
        user.put("balance", ServiceApi.amount(user.get("balance")).subtract(fee).doubleValue());
        MoneyApi.record(s, user, type, fee, remark).put("waybillCode", w.get("code"));
    }

    private static BigDecimal prepayAmount(Map<String, Object> user, Map<String, Object> w, String value) throws ApiError {
        BigDecimal fee = amount(value, "预付金额");
        if (fee.signum() <= 0) {
            throw new ApiError(1, "预付金额必须大于 0");
        }
        BigDecimal left = dec(w, "taxFee").subtract(dec(w, "allotTaxAmount"));
        if (fee.compareTo(left) > 0) {
            throw new ApiError(1, "预付金额不能超过未付运费 " + ServiceApi.money(left) + " 元");
        }
        enough(user, fee);
        return fee;
    }

    private static void enough(Map<String, Object> user, BigDecimal fee) throws ApiError {
        if (ServiceApi.amount(user.get("balance")).compareTo(fee) < 0) {
            throw new ApiError(1, "余额不足，可用余额 " + ServiceApi.money(user.get("balance")) + " 元");
        }
    }

    /** 给货主的手机发 6 位短信验证码 */
    private static void sms(WucheServer s, Map<String, Object> user) {
        // In this stub the code is only put in smsCodes under the phone number and no message is
        // sent, unlike a real SMS verification step, which delivers it to the phone.
        s.smsCodes.put(String.valueOf(user.get("phone")), String.format("%06d", RANDOM.nextInt(1000000)));
    }

    // ------------------------------------------------------------ 查找与校验

    private static Map<String, Object> accountable(WucheServer s, Req req) throws ApiError {
        Map<String, Object> user = req.user();
        if (!"1".equals(user.get("isIndependentCheckout"))) {
            throw new ApiError(1, "运费由平台核算，货主不能自主核算");
        }
        Map<String, Object> w = find(s, user, req.need("code", "运单"));
        if (num(w, "status") != 3 || num(w, "isUnloadingConfirm") != 1) {
            throw new ApiError(1, "确认卸货后才能核算");
        }
        return w;
    }

    private static Map<String, Object> payable(WucheServer s, Map<String, Object> user, String code) throws ApiError {
        Map<String, Object> w = find(s, user, code);
        if (num(w, "status") != 4 || num(w, "applyStatus") == 1) {
            throw new ApiError(1, "运单未核算或已打款");
        }
        return w;
    }

    private static Map<String, Object> prepayable(WucheServer s, Map<String, Object> user, String code) throws ApiError {
        Map<String, Object> w = find(s, user, code);
        if (num(w, "status") < 2 || num(w, "status") > 3 || num(w, "isLoadingConfirm") != 1 || num(w, "isUnloadingConfirm") == 1) {
            throw new ApiError(1, "装货确认后、卸货确认前才能预付");
        }
        return w;
    }

    /** 货主的运单 */
    static Map<String, Object> find(WucheServer s, Map<String, Object> user, String code) throws ApiError {
        return OrderApi.find(OrderApi.mine(s.waybills, user), code, "运单");
    }

    static Map<String, Object> waybill(WucheServer s, String code) {
        for (Map<String, Object> w : s.waybills) {
            if (code.equals(w.get("code"))) {
                return w;
            }
        }
        throw new IllegalArgumentException("没有运单 " + code);
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new IllegalStateException(msg);
        }
    }

    /** 搜索条件：主单号、装卸地址、货物、运单号、司机姓名或电话、车牌，都按包含；mainOrderCode 为货源编码 */
    private static boolean searched(Map<String, Object> w, Req req) {
        String[][] fields = {{"mainOrderNumber", "mainOrderNumber"}, {"placeOfShipment", "shipperAddress", "shipperDetailAddress"},
                {"placeOfReceipt", "consigneeAddress", "consigneeDetailAddress"}, {"coalTypeName", "coalTypeName"},
                {"orderCode", "orderCode"}, {"driverInfo", "driverName", "driverPhone"}, {"vehicleLicense", "vehicleLicense"}};
        for (String[] f : fields) {
            String want = req.param(f[0]);
            StringBuilder have = new StringBuilder();
            for (int i = 1; i < f.length; i++) {
                have.append(w.get(f[i])).append('/');
            }
            if (!want.isEmpty() && !have.toString().contains(want)) {
                return false;
            }
        }
        // 收货统计：按货物和下单日期（含首尾两天）
        if (!req.param("coalType").isEmpty() && !req.param("coalType").equals(w.get("coalType"))
                || !StatsApi.within(w.get("gmtCreated"), req.param("gmtCreatedStart"), req.param("gmtCreatedEnd"))) {
            return false;
        }
        return req.param("mainOrderCode").isEmpty() || req.param("mainOrderCode").equals(w.get("mainOrderCode"));
    }

    /** 列表里的一条：运单加上司机的评分和完成单数 */
    private static Map<String, Object> record(WucheServer s, Map<String, Object> w) {
        Map<String, Object> r = new LinkedHashMap<>(w);
        r.remove("orderTraceList");
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        int done = 0;
        for (Map<String, Object> c : s.comments) {
            if (w.get("driverCode").equals(c.get("driverCode")) && num(c, "commentType") == 0) {
                BigDecimal grades = BigDecimal.ZERO;
                int n = 0;
                for (String key : new String[]{"speedGrade", "serviceGrade", "safetyGrade", "lossGrade", "satisfactionGrade"}) {
                    if (c.get(key) != null) {
                        grades = grades.add(new BigDecimal(String.valueOf(c.get(key))));
                        n++;
                    }
                }
                sum = sum.add(grades.divide(new BigDecimal(n), 4, RoundingMode.HALF_UP));
                count++;
            }
        }
        for (Map<String, Object> other : s.waybills) {
            if (w.get("driverCode").equals(other.get("driverCode")) && num(other, "status") == 5) {
                done++;
            }
        }
        Object seedGrade = null;
        for (Map<String, Object> d : s.drivers) {
            if (w.get("driverCode").equals(d.get("partyCode"))) {
                seedGrade = d.get("avgBasicGrade");
            }
        }
        BigDecimal average = count > 0 ? sum.divide(new BigDecimal(count), 1, RoundingMode.HALF_UP)
                : new BigDecimal(seedGrade == null ? "0" : String.valueOf(seedGrade));
        r.put("driverAverage", average.toPlainString());
        r.put("driverHistoryCount", String.valueOf(done));
        return r;
    }

    /** 运单详情：订单部分与运单明细都取自运单 */
    private static Map<String, Object> detail(WucheServer s, Map<String, Object> w) {
        Map<String, Object> r = record(s, w);
        return AccountApi.map("order", r, "orderDetail", r, "fillImageInfoList", w.get("fillImageInfoList"),
                "signImageInfoList", w.get("signImageInfoList"), "orderTraceList", w.get("orderTraceList"));
    }

    /** 装货或卸货的数量、吨位、时间和照片（前两张必传：人车货合照、交接单或签收单） */
    private static void cargo(Map<String, Object> w, Req req, String side, String timeKey, String picturesKey) throws ApiError {
        BigDecimal weight = amount(req.need("weight", "吨位"), "吨位");
        String q = req.param("quantity").isEmpty() ? req.param("weight") : req.param("quantity");
        BigDecimal quantity = amount(q, "数量");
        if (weight.signum() <= 0 || quantity.signum() <= 0) {
            throw new ApiError(1, "吨位和数量必须大于 0");
        }
        String[] urls = req.param("imgUrl").split(",", -1);
        if (urls.length < 2 || urls[0].isEmpty() || urls[1].isEmpty()) {
            throw new ApiError(1, "请上传人车货合照和" + ("load".equals(side) ? "装货交接单" : "卸货签收单"));
        }
        w.put(side + "Weight", quantity(weight.toPlainString()));
        w.put(side + "Quantity", quantity(quantity.toPlainString()));
        w.put(timeKey, req.need("time", "时间"));
        w.put(picturesKey, pictures(req.param("imgUrl")));
        w.put(side + "Longitude", req.param("longitude"));
        w.put(side + "Latitude", req.param("latitude"));
    }

    /** 种子运单：由订单和司机生成，再换上 json 里给的状态；图片名换成本服务的地址 */
    private static void seed(WucheServer s, Map<String, Object> seed) {
        Map<String, Object> order = null;
        for (Map<String, Object> o : s.orders) {
            if (o.get("code").equals(seed.get("mainOrderCode"))) {
                order = o;
            }
        }
        Map<String, Object> driver = null;
        for (Map<String, Object> d : s.drivers) {
            if (d.get("partyCode").equals(seed.get("driverCode"))) {
                driver = d;
            }
        }
        Map<String, Object> w = add(s, order, AccountApi.map("driverCode", driver.get("partyCode"), "driverName", driver.get("name"),
                "driverPhone", driver.get("phone"), "driverHeadImg", driver.get("driverImg"),
                "vehicleLicense", driver.get("vehicleLicenseNumber"), "vehicleCode", "", "price", seed.get("price")));
        List<Map<String, Object>> traces = list(w, "orderTraceList");
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            Object value = e.getValue();
            if ("price".equals(e.getKey())) {
                continue;
            } else if (e.getKey().endsWith("ImageInfoList")) {
                List<Object> urls = new ArrayList<>();
                for (Object name : (List<?>) value) {
                    s.images.put("seed/" + name, OrderApi.formPicture(w.get("code") + " " + name));
                    urls.add(WucheServer.BASE_URL + "seed/" + name);
                }
                value = urls;
            } else if (value instanceof Long) {
                value = ((Long) value).intValue();
            }
            w.put(e.getKey(), value);
        }
        String[] steps = {"", "", "司机已装货", "司机已卸货", "平台核算运费", "货主已打款"};
        for (int i = 2; i <= num(w, "status"); i++) {
            traces.add(0, AccountApi.map("content", steps[i], "gmtCreated", w.get("gmtCreated")));
        }
        traces.get(traces.size() - 1).put("gmtCreated", w.get("gmtCreated"));
        figure(w);
    }

    /** 司机换人：姓名、电话、头像、车牌 */
    private static void driver(Map<String, Object> w, Map<String, Object> d, String vehicleCode) {
        w.put("driverCode", d.get("partyCode"));
        w.put("driverName", d.get("name"));
        w.put("driverPhone", d.get("phone"));
        w.put("driverHeadImg", d.get("driverImg"));
        w.put("vehicleLicense", d.get("vehicleLicenseNumber"));
        w.put("vehicleCode", vehicleCode);
    }

    /** 投诉地点：离定位最近的区县，没有定位时为空 */
    private static String place(List<Map<String, Object>> regions, String lat, String lng) {
        if (lat.isEmpty() || lng.isEmpty()) {
            return "";
        }
        double la = Double.parseDouble(lat), ln = Double.parseDouble(lng);
        String best = "";
        double min = Double.MAX_VALUE;
        for (Map<String, Object> p : regions) {
            for (Map<String, Object> c : list(p, "cities")) {
                for (Map<String, Object> county : list(c, "counties")) {
                    double d = Math.pow(((Number) county.get("lat")).doubleValue() - la, 2)
                            + Math.pow(((Number) county.get("lng")).doubleValue() - ln, 2);
                    if (d < min) {
                        min = d;
                        best = "" + p.get("provinceName") + c.get("cityName") + county.get("countyName");
                    }
                }
            }
        }
        return best;
    }

    private static String dictName(String type, String code) throws ApiError {
        Map<String, Object> dicts = WucheServer.loadMap("dicts.json");
        for (Object item : (List<?>) dicts.get(type)) {
            if (code.equals(cast(item).get("code"))) {
                return String.valueOf(cast(item).get("name"));
            }
        }
        throw new ApiError(1, "没有这个投诉原因");
    }

    private static int grade(String value) throws ApiError {
        int grade = (int) Math.round(amount(value, "评分").doubleValue());
        if (grade < 1 || grade > 5) {
            throw new ApiError(1, "评分为 1 到 5 星");
        }
        return grade;
    }

    // ------------------------------------------------------------ 小工具

    private static void trace(Map<String, Object> w, String content) {
        list(w, "orderTraceList").add(0, AccountApi.map("content", content, "gmtCreated", now()));
    }

    private static List<String> pictures(String urls) {
        List<String> out = new ArrayList<>();
        for (String url : urls.split(",")) {
            if (!url.trim().isEmpty()) {
                out.add(url.trim());
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void add(Map<String, Object> sum, String key) {
        sum.put(key, ((Number) sum.get(key)).intValue() + 1);
    }

    static int num(Map<String, Object> row, String key) {
        return integer(row.get(key));
    }

    private static int integer(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        String text = value == null ? "" : String.valueOf(value);
        return text.isEmpty() ? 0 : new BigDecimal(text).intValue();
    }

    private static BigDecimal dec(Map<String, Object> row, String key) {
        Object value = row.get(key);
        return value == null || String.valueOf(value).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    private static BigDecimal amount(String value, String name) throws ApiError {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            throw new ApiError(1, name + "格式错误");
        }
    }

    /** 数量：去掉末尾多余的 0 */
    private static String quantity(String value) {
        return new BigDecimal(value).stripTrailingZeros().toPlainString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) row.get(key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
