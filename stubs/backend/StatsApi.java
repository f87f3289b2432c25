/*
 * 服务端替身的发票与统计部分：发票索取列出可开票的运单，发票列表与详情来自运单开票（WaybillApi 的 POST invoice）
 * 存下的发票，平台开出或取消发票是公开方法；发货、收货统计由替身持有的货源和运单算出。
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.WucheServer.ApiError;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

public class StatsApi {
    /** 全部全选最多的运单数 */
    static final int INVOICE_MAX_RECORD = 100;
    /** 发票状态 0 待审核、1 已开票、2 已取消 */
    static final String[] INVOICE_STATUS = {"待审核", "已开票", "已取消"};

    static void install(final WucheServer s) {
        // 发货统计：货主的货源，按货物和下单日期（含首尾两天）
        s.route("GET place-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> o : OrderApi.mine(s.orders, req.user())) {
                    if ((req.param("coalType").isEmpty() || req.param("coalType").equals(o.get("coalType")))
                            && within(o.get("gmtCreated"), req.param("startGmtCreated"), req.param("endGmtCreated"))) {
                        out.add(o);
                    }
                }
                return WucheServer.page(out, req);
            }
        });
        // 对平台处理投诉的结果评价：1 满意、2 不满意，可附反馈；我投诉的、已处理的、未评价过的才能评
        s.route("POST satisfy", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> c = OrderApi.find(OrderApi.mine(s.complaints, req.user()), req.need("code", "投诉"), "投诉");
                String satisfy = req.need("satisfy", "满意度");
                if (!"1".equals(satisfy) && !"2".equals(satisfy)) {
                    throw new ApiError(1, "满意度只能是满意或不满意");
                }
                if (!"1".equals(c.get("isHandle")) || WaybillApi.num(c, "abnormalFrom") != 0) {
                    throw new ApiError(1, "投诉尚未处理，不能评价");
                }
                if (!"0".equals(c.get("satisfy"))) {
                    throw new ApiError(1, "已经评价过了");
                }
                c.put("satisfy", satisfy);
                c.put("abnormalFeedback", req.param("abnormalFeedback"));
                throw new AccountApi.Ok("评价已提交");
            }
        });
        // 我的评论：commentType 0 我评论司机的、1 司机评论我的；评分为这条评价各项的平均
        s.route("GET comment-form", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : OrderApi.mine(s.comments, req.user())) {
                    int type = WaybillApi.num(c, "commentType");
                    if (!req.param("commentType").equals(String.valueOf(type))) {
                        continue;
                    }
                    Map<String, Object> w = WaybillApi.find(s, req.user(), String.valueOf(c.get("orderDetailCode")));
                    String average = average(c, type == 0 ? new String[]{"speedGrade", "serviceGrade", "safetyGrade", "lossGrade", "satisfactionGrade"}
                            : new String[]{"truthGrade", "timeGrade", "addressGrade", "loadGrade", "multipleGrade"});
                    out.add(AccountApi.map("orderCode", w.get("code"), "orderDetailNumber", w.get("code"), "commentType", type,
                            "driverName", w.get("driverName"), "driverHeadImg", w.get("driverHeadImg"),
                            "avgBasicGrade", type == 0 ? average : "0", "avgShipBasicGrade", type == 1 ? average : "",
                            "commentContent", c.get("commentContent"), "imageUrlList", c.get("imageUrlList"), "gmtCreated", c.get("gmtCreated")));
                }
                return WucheServer.page(out, req);
            }
        });
        // 发票索取：已打款、未申请开票的运单；金额为货主实付运费（开票时按它开）
        s.route("GET invoice-request", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> w : OrderApi.mine(s.waybills, req.user())) {
                    if (WaybillApi.num(w, "status") == 5 && WaybillApi.num(w, "invoiceStatus") == 0) {
                        Map<String, Object> row = new LinkedHashMap<>(w);
                        row.put("shipperDeliveryFee", w.get("shipmentActualFreight"));
                        out.add(row);
                    }
                }
                Map<String, Object> page = WucheServer.page(out, req);
                // 全部全选（invoiceAll 为 1）：一次回答全部可开票的运单
                if ("1".equals(req.param("invoiceAll"))) {
                    page.put("records", out);
                }
                page.put("sumObject", AccountApi.map("invoiceIsAll", out.size() > INVOICE_MAX_RECORD ? "1" : "0",
                        "invoiceMaxRecord", INVOICE_MAX_RECORD));
                return page;
            }
        });
        // 发票列表：货主的发票，可按状态筛选；收票人为所用开票信息的收票人（没有指定时为货主自己），图片为平台开出的发票
        s.route("GET invoice", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> i : OrderApi.mine(s.invoices, user)) {
                    int status = WaybillApi.num(i, "status");
                    if (req.param("invoiceStatus").isEmpty() || req.param("invoiceStatus").equals(String.valueOf(status))) {
                        Map<String, Object> receiver = AccountApi.map("userName", user.get("name"), "phone", user.get("phone"));
                        for (Map<String, Object> e : OrderApi.mine(s.employees, user)) {
                            receiver = e.get("code").equals(i.get("receiverUserCode")) ? e : receiver;
                        }
                        out.add(AccountApi.map("code", i.get("code"), "invoiceNumber", i.get("code"),
                                "invoiceStatusName", INVOICE_STATUS[status], "invoiceImg", i.get("invoiceImg"),
                                "receiverName", receiver.get("userName"), "receiverPhone", receiver.get("phone"),
                                "gmtCreated", i.get("gmtCreated"),
                                "invoiceAmount", i.get("amount"), "invoiceTitle", i.get("invoiceTitle")));
                    }
                }
                return WucheServer.page(out, req);
            }
        });
        // 发票详情：发票和它所开的运单
        s.route("GET invoice-info", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                String code = req.need("code", "发票");
                for (Map<String, Object> i : OrderApi.mine(s.invoices, user)) {
                    if (code.equals(i.get("code"))) {
                        List<Map<String, Object>> details = new ArrayList<>();
                        BigDecimal freight = BigDecimal.ZERO;
                        for (String bill : String.valueOf(i.get("detailCodes")).split(",")) {
                            Map<String, Object> w = WaybillApi.find(s, user, bill);
                            details.add(w);
                            freight = freight.add(ServiceApi.amount(w.get("driverActualFreight")));
                        }
                        // 运费为各运单的（不含税）运费之和，发票金额为货主实付的含税运费
                        return AccountApi.map("invoice", AccountApi.map("invoiceNumber", i.get("code"),
                                "invoiceTitle", i.get("invoiceTitle"), "invoiceAmount", i.get("amount"),
                                "freightAmount", ServiceApi.money(freight)), "detailList", details);
                    }
                }
                throw new ApiError(1, "发票不存在");
            }
        });
    }

    /** 平台一方：处理投诉 code，写下处理意见 */
    static void handleComplaint(WucheServer s, String code, String idea) {
        synchronized (s) {
            for (Map<String, Object> c : s.complaints) {
                if (code.equals(c.get("code"))) {
                    c.put("isHandle", "1");
                    c.put("handleIdea", idea);
                    return;
                }
            }
            throw new IllegalArgumentException("没有投诉 " + code);
        }
    }

    /** 平台一方：给待审核的发票 code 开出发票，picture 为发票的图片 */
    public static void issueInvoice(WucheServer s, String code, byte[] picture) {
        synchronized (s) {
            Map<String, Object> i = pending(s, code);
            i.put("status", 1);
            i.put("invoiceImg", s.saveFile("invoice.png", picture));
        }
    }

    /** 平台一方：取消待审核的发票 code，它的运单可以重新申请开票 */
    public static void cancelInvoice(WucheServer s, String code) {
        synchronized (s) {
            Map<String, Object> i = pending(s, code);
            i.put("status", 2);
            for (String bill : String.valueOf(i.get("detailCodes")).split(",")) {
                WaybillApi.waybill(s, bill).put("invoiceStatus", 0);
            }
        }
    }

    private static Map<String, Object> pending(WucheServer s, String code) {
        for (Map<String, Object> i : s.invoices) {
            if (code.equals(i.get("code")) && WaybillApi.num(i, "status") == 0) {
                return i;
            }
        }
        throw new IllegalArgumentException("没有待审核的发票 " + code);
    }

    /** 评价里打了分的各项的平均，一位小数 */
    private static String average(Map<String, Object> c, String[] keys) {
        int sum = 0;
        int count = 0;
        for (String key : keys) {
            if (c.get(key) != null) {
                sum += WaybillApi.num(c, key);
                count++;
            }
        }
        return count == 0 ? "0" : new java.math.BigDecimal(sum).divide(new java.math.BigDecimal(count), 1, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** 时间 time 的日期在 start、end 的日期之间（空的一端不限） */
    static boolean within(Object time, String start, String end) {
        String day = String.valueOf(time).length() < 10 ? "" : String.valueOf(time).substring(0, 10);
        return (start.length() < 10 || day.compareTo(start.substring(0, 10)) >= 0)
                && (end.length() < 10 || day.compareTo(end.substring(0, 10)) <= 0);
    }
}
