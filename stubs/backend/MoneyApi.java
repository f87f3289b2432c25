/*
 * 服务端替身的钱和身份部分：余额与网商钱包、交易记录、账户明细（充值）、提现与提现记录、
 * 银行卡与开户银行、开户网点，实名认证与证件识别。
 *
 * 钱记在用户上：balance（平台余额）、deposit（保证金），开通网商钱包后还有 wallet。
 * 交易记录在 WucheServer.transactions 里，按发生的先后排，字段为 userCode、type、amount（正数）、time、
 * remark、waybillCode（运单号，没有为空串），充值另有 code（充值单号）。type 定收支：
 *   收入：recharge 充值、refund 提现退回、depositOut 保证金转出；
 *   支出：withdrawal 提现、payment 运费支付、depositIn 转入保证金，以及其他类型。
 * 每条记录之后的余额由当前余额往回推出，所以改 balance 的地方都记一条交易（record）。
 * 平台审核与银行的动作（充值到账、提现到账或退回、开通钱包、认证审核）由本类的公开方法完成，测试调用它们。
 */
package backend;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.AccountApi.Ok;
import backend.WucheServer.ApiError;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

public class MoneyApi {
    private static final Map<String, String> NAMES = new HashMap<>();
    private static final List<String> INCOME = Arrays.asList("recharge", "refund", "depositOut");
    /** 认证的各项：参数名、名称 */
    private static final String[][] CERT = {{"userName", "联系人"}, {"identificationNumber", "身份证号"},
            {"companyName", "公司名称"}, {"legalName", "法人代表名称"}, {"businessLicenseImgNumber", "统一社会信用代码"},
            {"myTaxOrgan", "所属主管税务机关"}, {"address", "详细地址"}, {"prefix", "货主简称"},
            {"identificationImg", "身份证人像面照片"}, {"identificationBackImg", "身份证国徽面照片"},
            {"identificationInhandImg", "手持身份证合照"}, {"businessLicenseImg", "营业执照照片"},
            {"idCardDueDate", "身份证有效期"}};
    /** 认证图片的示例图：类型 -> 图上的字 */
    private static final Map<String, String> PREVIEWS = new LinkedHashMap<>();

    static {
        NAMES.put("recharge", "充值");
        NAMES.put("refund", "提现退回");
        NAMES.put("depositOut", "保证金转出");
        NAMES.put("withdrawal", "提现");
        NAMES.put("payment", "运费支付");
        NAMES.put("depositIn", "转入保证金");
        PREVIEWS.put("identificationImg", "示例：身份证人像面");
        PREVIEWS.put("identificationBack_img", "示例：身份证国徽面");
        PREVIEWS.put("identificationInhandImg", "示例：手持身份证合照");
        PREVIEWS.put("businessLicenseImg", "示例：营业执照");
    }

    static void install(final WucheServer s) {
        final List<Map<String, Object>> banks = WucheServer.loadList("banks.json");
        final Map<String, Object> fields = WucheServer.loadMap("certification_fields.json");
        final List<Map<String, Object>> regions = WucheServer.loadList("regions.json");
        for (Map.Entry<String, String> e : PREVIEWS.entrySet()) {
            s.images.put("preview/" + e.getKey(), OrderApi.formPicture(e.getValue()));
        }

        // 余额：平台余额与网商钱包余额
        s.route("GET balance", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> wallet = map(user.get("wallet"));
                return AccountApi.map("platformBalance", ServiceApi.money(user.get("balance")),
                        "mybankBalance", ServiceApi.money(wallet == null ? null : wallet.get("balance")));
            }
        });
        // 钱包信息：网商银行的交易保证金账户
        s.route("GET account-info/", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> wallet = map(req.user().get("wallet"));
                if (!"TRADE_DEPOSIT".equals(req.rest)) {
                    throw new ApiError(1, "不支持的账户类型");
                }
                if (wallet == null) {
                    throw new ApiError(1, "尚未开通网商钱包");
                }
                return wallet;
            }
        });
        // 交易记录：新的在前，带每笔之后的余额
        s.route("GET transaction-record", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                BigDecimal balance = ServiceApi.amount(user.get("balance"));
                List<Map<String, Object>> list = new ArrayList<>();
                List<Map<String, Object>> mine = mine(s.transactions, user);
                Collections.reverse(mine);
                for (Map<String, Object> t : mine) {
                    BigDecimal amount = ServiceApi.amount(t.get("amount")).abs();
                    boolean income = INCOME.contains(String.valueOf(t.get("type")));
                    String name = NAMES.get(String.valueOf(t.get("type")));
                    String remark = t.get("remark") == null ? "" : String.valueOf(t.get("remark"));
                    list.add(AccountApi.map("paidItemName", name != null ? name : remark.isEmpty() ? t.get("type") : remark,
                            "gmtCreated", t.get("time"), "orderDetailNumber", t.get("waybillCode"),
                            "accountAmount", ServiceApi.money(balance), "paidFeeType", income ? "0" : "1",
                            "paidAmount", ServiceApi.money(amount)));
                    balance = income ? balance.subtract(amount) : balance.add(amount);
                }
                return WucheServer.page(list, req);
            }
        });
        // 账户明细：充值记录与每笔还能提现的金额，按充值日期（yyyyMMdd）筛选
        s.route("GET account-details", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> t : mine(s.transactions, user)) {
                    String day = String.valueOf(t.get("time")).substring(0, 10).replace("-", "");
                    if ("recharge".equals(t.get("type")) && (req.param("startTime").isEmpty() || day.compareTo(req.param("startTime")) >= 0)
                            && (req.param("endTime").isEmpty() || day.compareTo(req.param("endTime")) <= 0)) {
                        list.add(0, AccountApi.map("orderNo", t.get("code"), "chargeTime", t.get("time"),
                                "totalAmount", ServiceApi.money(t.get("amount")),
                                "maxRefundAmount", ServiceApi.money(refundable(s, user, t))));
                    }
                }
                return WucheServer.page(list, req);
            }
        });
        // 提现到账的银行卡：默认银行卡
        s.route("GET internet-business-info/", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                if (!req.rest.equals(user.get("code"))) {
                    throw new ApiError(1, "无权查看该用户的信息");
                }
                return AccountApi.map("card", AccountApi.map("bankCardNo", defaultCard(s, user).get("account")));
            }
        });
        // 提现：从一笔充值里退回，先扣余额，等平台审核
        s.route("POST withdrawal", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> recharge = null;
                for (Map<String, Object> t : mine(s.transactions, user)) {
                    if ("recharge".equals(t.get("type")) && req.param("relateOrderNo").equals(t.get("code"))) {
                        recharge = t;
                    }
                }
                if (recharge == null) {
                    throw new ApiError(1, "充值记录不存在");
                }
                BigDecimal amount = positive(req.need("refundAmount", "提现金额"));
                if (amount.compareTo(refundable(s, user, recharge)) > 0) {
                    throw new ApiError(1, "提现金额超过可提现金额");
                }
                Map<String, Object> card = defaultCard(s, user);
                String account = String.valueOf(card.get("account"));
                String memo = "提现到" + card.get("bankName") + "(尾号" + account.substring(account.length() - 4) + ")";
                String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
                s.withdrawals.add(AccountApi.map("code", String.format("TX%s%04d", day, s.withdrawals.size() + 1),
                        "userCode", user.get("code"), "relateOrderNo", recharge.get("code"), "totalAmount", amount.doubleValue(),
                        "memo", memo, "gmtCreated", now(), "status", "WAIT_AUDIT", "errorDesc", ""));
                user.put("balance", ServiceApi.amount(user.get("balance")).subtract(amount).doubleValue());
                record(s, user, "withdrawal", amount, memo);
                throw new Ok("提现申请已提交，请等待审核");
            }
        });
        // 提现记录：按状态和申请日期（yyyy-MM-dd）筛选，新的在前
        s.route("GET withdrawal-record", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> w : mine(s.withdrawals, req.user())) {
                    String day = String.valueOf(w.get("gmtCreated")).substring(0, 10);
                    if ((req.param("status").isEmpty() || req.param("status").equals(w.get("status")))
                            && (req.param("gmtCreatedStart").isEmpty() || day.compareTo(req.param("gmtCreatedStart")) >= 0)
                            && (req.param("gmtCreatedEnd").isEmpty() || day.compareTo(req.param("gmtCreatedEnd")) <= 0)) {
                        list.add(0, w);
                    }
                }
                return WucheServer.page(list, req);
            }
        });
        // 字典（分页）：type 为 bank 时是开户银行，按状态和名称筛选
        s.route("GET dict-url1", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : "bank".equals(req.need("type", "字典类型")) ? banks : new ArrayList<Map<String, Object>>()) {
                    if ((req.param("status").isEmpty() || req.param("status").equals(b.get("status")))
                            && String.valueOf(b.get("name")).contains(req.param("name"))) {
                        list.add(AccountApi.map("code", b.get("code"), "name", b.get("name")));
                    }
                }
                return WucheServer.page(list, req);
            }
        });
        // 开户网点（分页）：一家银行的网点，按网点名称筛选
        s.route("GET bank-association-number", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> outlet : outlets(banks, req.need("bankCode", "开户银行"))) {
                    if (String.valueOf(outlet.get("bankName")).contains(req.param("bankName"))) {
                        list.add(outlet);
                    }
                }
                return WucheServer.page(list, req);
            }
        });
        // 银行卡：列表（分页），或 bank-card/编码 取一张
        s.route("GET bank-card", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                return req.rest.isEmpty() ? WucheServer.page(mine(s.bankCards, user), req) : card(s, user, req.rest);
            }
        });
        s.route("POST bank-card", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> card = new LinkedHashMap<>();
                int max = 1000;
                for (Map<String, Object> c : s.bankCards) {
                    max = Math.max(max, Integer.parseInt(String.valueOf(c.get("code")).substring(2)));
                }
                card.put("code", "BC" + (max + 1));
                card.put("userCode", user.get("code"));
                fillCard(s, banks, regions, user, card, req);
                card.put("isDefault", mine(s.bankCards, user).isEmpty() ? 1 : 0);
                s.bankCards.add(card);
                throw new Ok("添加成功");
            }
        });
        s.route("PUT bank-card", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                fillCard(s, banks, regions, user, card(s, user, req.need("code", "银行卡")), req);
                throw new Ok("修改成功");
            }
        });
        // 删除银行卡：codes 逗号分隔；删了默认卡时剩下的第一张成为默认卡
        s.route("DELETE bank-card", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                for (String code : req.need("codes", "银行卡").split(",")) {
                    s.bankCards.remove(card(s, user, code));
                }
                List<Map<String, Object>> left = mine(s.bankCards, user);
                boolean hasDefault = false;
                for (Map<String, Object> c : left) {
                    hasDefault |= isDefault(c);
                }
                if (!hasDefault && !left.isEmpty()) {
                    left.get(0).put("isDefault", 1);
                }
                throw new Ok("删除成功");
            }
        });
        s.route("PUT default-card/", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> chosen = card(s, user, req.rest);
                for (Map<String, Object> c : mine(s.bankCards, user)) {
                    c.put("isDefault", c == chosen ? 1 : 0);
                }
                throw new Ok("设置成功");
            }
        });
        // 认证要填的项：shipment 个人货主，shipmentCompany 企业货主
        s.route("GET field-from", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> form = map(fields.get(req.need("fieldFrom", "认证类型")));
                if (form == null) {
                    throw new ApiError(1, "不支持的认证类型");
                }
                return form;
            }
        });
        s.route("GET certification-info", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> data = new LinkedHashMap<>();
                Map<String, Object> saved = map(user.get("certification"));
                if (saved != null) {
                    data.putAll(saved);
                }
                data.put("authStatus", Integer.parseInt(String.valueOf(user.get("authStatus"))));
                data.put("authMsg", user.get("authMsg"));
                return data;
            }
        });
        // 提交认证：按用户的货主类型校验必填项，图片须是上传过的，之后等平台审核
        s.route("PUT certification", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> form = map(fields.get("3".equals(user.get("partyType")) ? "shipment" : "shipmentCompany"));
                Map<String, Object> saved = new LinkedHashMap<>();
                for (String[] f : CERT) {
                    String value = req.param(f[0]);
                    if ("1".equals(form.get(f[0])) && value.isEmpty()) {
                        throw new ApiError(1, f[1] + "不能为空");
                    }
                    if (f[0].endsWith("Img") && !value.isEmpty() && file(s, value) == null) {
                        throw new ApiError(1, f[1] + "未上传");
                    }
                    saved.put(f[0], value);
                }
                if ("1".equals(form.get("identificationNumber")) && !identity(req.param("identificationNumber"))) {
                    throw new ApiError(1, "身份证号不正确");
                }
                if ("1".equals(form.get("idCardDueDate")) && expired(req.param("idCardDueDate"))) {
                    throw new ApiError(1, "身份证已过期");
                }
                Map<String, Object> place = place(regions, req.param("countyCode"), null);
                if ("1".equals(form.get("areaList")) && place == null) {
                    throw new ApiError(1, "请选择所在区域");
                }
                if (place != null) {
                    place.remove("fullName");
                    saved.putAll(place);
                }
                user.put("certification", saved);
                user.put("authStatus", "1");
                user.put("authMsg", "");
                throw new Ok("认证信息已提交，请等待审核");
            }
        });
        // 认证图片的示例图
        s.route("GET preview", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String type = req.need("type", "图片类型");
                List<Map<String, Object>> list = new ArrayList<>();
                if (PREVIEWS.containsKey(type)) {
                    list.add(AccountApi.map("img", WucheServer.BASE_URL + "preview/" + type));
                }
                return WucheServer.page(list, req);
            }
        });
        // 证件识别：读上传的图片里的文字（“项目：内容”一行一项），认不出的项为“无”
        s.route("GET basic-ocr", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                req.user();
                byte[] picture = file(s, req.need("image", "图片"));
                if (picture == null) {
                    throw new ApiError(1, "图片不存在，请重新上传");
                }
                Map<String, String> form = new HashMap<>();
                for (String line : OrderApi.textOf(picture).split("\n")) {
                    int i = line.indexOf('：');
                    if (i > 0) {
                        form.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
                    }
                }
                switch (req.need("ocrType", "识别类型")) {
                    case "ocrBankCard":
                        return AccountApi.map("bankCardNumber", read(form, "卡号").replace(" ", ""));
                    case "ocrIdidentityCardFront":
                        return idFront(regions, form);
                    case "ocrIdidentityCardFrontBack":
                        String term = read(form, "有效期限");
                        String end = term.substring(term.indexOf('-') + 1).replace('.', '-');
                        return AccountApi.map("expiryDate", "长期".equals(end) ? "9999-12-31" : end);
                    case "ocrBusinessLicense":
                        return AccountApi.map("companyName", read(form, "名称"), "creditNum", read(form, "统一社会信用代码"));
                    default:
                        throw new ApiError(1, "不支持的识别类型");
                }
            }
        });
    }

    // ---------------------------------------------------------------- 平台与银行的动作（测试调用）

    /** 银行：用户转账充值到平台，余额增加，返回充值单号 */
    public static String recharge(WucheServer s, String userCode, double amount) {
        synchronized (s) {
            Map<String, Object> user = user(s, userCode);
            BigDecimal fee = BigDecimal.valueOf(amount);
            user.put("balance", ServiceApi.amount(user.get("balance")).add(fee).doubleValue());
            String code = String.format("CZ%s%04d", new SimpleDateFormat("yyyyMMdd").format(new Date()), s.transactions.size() + 1);
            record(s, user, "recharge", fee, "银行转账充值").put("code", code);
            return code;
        }
    }

    /** 平台审核提现：rejectReason 为 null 时通过（已审核），否则驳回并退回余额 */
    public static void auditWithdrawal(WucheServer s, String code, String rejectReason) {
        synchronized (s) {
            Map<String, Object> w = withdrawal(s, code, "WAIT_AUDIT");
            if (rejectReason == null) {
                w.put("status", "AUDITED");
            } else {
                giveBack(s, w, "REJECT", rejectReason, "提现驳回退回");
            }
        }
    }

    /** 银行：已审核的提现付到卡上 */
    public static void withdrawalPaid(WucheServer s, String code) {
        synchronized (s) {
            withdrawal(s, code, "AUDITED").put("status", "SUCCESS");
        }
    }

    /** 银行：已审核的提现付款失败，退回余额 */
    public static void withdrawalFailed(WucheServer s, String code, String reason) {
        synchronized (s) {
            giveBack(s, withdrawal(s, code, "AUDITED"), "FAIL", reason, "提现失败退回");
        }
    }

    /** 银行：给用户开通网商钱包（交易保证金账户），钱包里已有 bankBalance 元；用户的支付方式成为 mybank */
    public static void openWallet(WucheServer s, String userCode, double bankBalance) {
        synchronized (s) {
            Map<String, Object> user = user(s, userCode);
            user.put("paymentType", "mybank");
            user.put("wallet", AccountApi.map("bankCertName", user.get("name"), "branchName", "浙江网商银行股份有限公司",
                    "bankCardNo", "8888" + String.valueOf(user.get("phone")).substring(3), "branchNo", "323331000015",
                    "balance", bankBalance));
        }
    }

    /** 平台审核实名认证：rejectReason 为 null 时通过，否则驳回 */
    public static void reviewCertification(WucheServer s, String userCode, String rejectReason) {
        synchronized (s) {
            Map<String, Object> user = user(s, userCode);
            if (!"1".equals(user.get("authStatus"))) {
                throw new IllegalStateException(userCode + " 没有待审核的认证");
            }
            user.put("authStatus", rejectReason == null ? "3" : "2");
            user.put("authMsg", rejectReason == null ? "" : rejectReason);
        }
    }

    // ---------------------------------------------------------------- 内部

    /** 记一笔交易，返回这条记录 */
    static Map<String, Object> record(WucheServer s, Map<String, Object> user, String type, BigDecimal amount, String remark) {
        Map<String, Object> t = AccountApi.map("userCode", user.get("code"), "type", type, "amount", amount.doubleValue(),
                "time", now(), "remark", remark, "waybillCode", "");
        s.transactions.add(t);
        return t;
    }

    /** 一笔充值还能提现的金额：充值额减去由它提现（未退回）的，且不超过当前余额 */
    private static BigDecimal refundable(WucheServer s, Map<String, Object> user, Map<String, Object> recharge) {
        BigDecimal left = ServiceApi.amount(recharge.get("amount"));
        for (Map<String, Object> w : mine(s.withdrawals, user)) {
            if (recharge.get("code").equals(w.get("relateOrderNo")) && !"REJECT".equals(w.get("status"))
                    && !"FAIL".equals(w.get("status"))) {
                left = left.subtract(ServiceApi.amount(w.get("totalAmount")));
            }
        }
        return left.min(ServiceApi.amount(user.get("balance"))).max(BigDecimal.ZERO);
    }

    private static void giveBack(WucheServer s, Map<String, Object> w, String status, String reason, String remark) {
        Map<String, Object> user = user(s, String.valueOf(w.get("userCode")));
        BigDecimal amount = ServiceApi.amount(w.get("totalAmount"));
        w.put("status", status);
        w.put("errorDesc", reason);
        user.put("balance", ServiceApi.amount(user.get("balance")).add(amount).doubleValue());
        record(s, user, "refund", amount, remark);
    }

    private static Map<String, Object> withdrawal(WucheServer s, String code, String status) {
        for (Map<String, Object> w : s.withdrawals) {
            if (code.equals(w.get("code"))) {
                if (!status.equals(w.get("status"))) {
                    throw new IllegalStateException("提现 " + code + " 的状态是 " + w.get("status"));
                }
                return w;
            }
        }
        throw new IllegalArgumentException("没有提现 " + code);
    }

    private static Map<String, Object> user(WucheServer s, String userCode) {
        for (Map<String, Object> u : s.users.values()) {
            if (userCode.equals(u.get("code"))) {
                return u;
            }
        }
        throw new IllegalArgumentException("没有用户 " + userCode);
    }

    /** 属于这个用户的记录（同一个列表对象里的元素，可以改） */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> all, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : all) {
            if (user.get("code").equals(row.get("userCode"))) {
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> card(WucheServer s, Map<String, Object> user, String code) throws ApiError {
        return OrderApi.find(mine(s.bankCards, user), code, "银行卡");
    }

    private static Map<String, Object> defaultCard(WucheServer s, Map<String, Object> user) throws ApiError {
        for (Map<String, Object> c : mine(s.bankCards, user)) {
            if (isDefault(c)) {
                return c;
            }
        }
        throw new ApiError(1, "请先添加银行卡");
    }

    private static boolean isDefault(Map<String, Object> card) {
        return ((Number) card.get("isDefault")).intValue() == 1;
    }

    /** 新增、修改银行卡：校验后写进 card；支付方式为 arpa 时网点须是所选银行的网点 */
    private static void fillCard(WucheServer s, List<Map<String, Object>> banks, List<Map<String, Object>> regions,
                                 Map<String, Object> user, Map<String, Object> card, Req req) throws ApiError {
        Map<String, Object> bank = null;
        for (Map<String, Object> b : banks) {
            if (b.get("code").equals(req.param("bankNo")) && "0".equals(b.get("status"))) {
                bank = b;
            }
        }
        if (bank == null) {
            throw new ApiError(1, "请选择开户银行");
        }
        String account = req.param("account");
        if (!account.matches("\\d{12,19}")) {
            throw new ApiError(1, "银行卡号格式错误");
        }
        for (Map<String, Object> c : mine(s.bankCards, user)) {
            if (c != card && account.equals(c.get("account"))) {
                throw new ApiError(1, "该银行卡已添加");
            }
        }
        String name = req.need("name", "开户人姓名");
        if (!req.param("mobile").matches("1\\d{10}")) {
            throw new ApiError(1, "预留手机号格式错误");
        }
        if (!req.param("type").matches("[12]")) {
            throw new ApiError(1, "请选择账户类型");
        }
        String branche = req.need("branche", "开户网点");
        String number = req.param("bankAssociationNumber");
        if ("arpa".equals(user.get("paymentType"))) {
            boolean found = false;
            for (Map<String, Object> outlet : outlets(banks, String.valueOf(bank.get("code")))) {
                found |= outlet.get("bankNo").equals(number) && outlet.get("bankName").equals(branche);
            }
            if (!found) {
                throw new ApiError(1, "请选择开户网点");
            }
        }
        Map<String, Object> city = null;
        for (Map<String, Object> p : regions) {
            for (Map<String, Object> c : list(p, "cities")) {
                if (p.get("provinceCode").equals(req.param("provinceCode")) && c.get("cityCode").equals(req.param("cityCode"))) {
                    city = AccountApi.map("province", p.get("provinceName"), "city", c.get("cityName"));
                }
            }
        }
        if (city == null) {
            throw new ApiError(1, "请选择开户城市");
        }
        card.putAll(AccountApi.map("name", name, "account", account, "bankNo", bank.get("code"), "bankName", bank.get("name"),
                "mobile", req.param("mobile"), "type", Integer.parseInt(req.param("type")), "branche", branche,
                "bankAssociationNumber", number, "provinceCode", req.param("provinceCode"), "cityCode", req.param("cityCode")));
        card.putAll(city);
    }

    private static List<Map<String, Object>> outlets(List<Map<String, Object>> banks, String bankCode) {
        for (Map<String, Object> b : banks) {
            if (b.get("code").equals(bankCode)) {
                return list(b, "outlets");
            }
        }
        return new ArrayList<>();
    }

    /** 身份证人像面：姓名、号码，住址拆成所在区域和详细地址 */
    private static Map<String, Object> idFront(List<Map<String, Object>> regions, Map<String, String> form) {
        String address = read(form, "住址");
        Map<String, Object> data = AccountApi.map("name", read(form, "姓名"), "identity", read(form, "公民身份号码"),
                "address", address);
        Map<String, Object> place = place(regions, null, address);
        for (String key : new String[]{"provinceCode", "provinceName", "cityCode", "cityName", "countyCode", "countyName"}) {
            data.put(key, place == null ? "无" : place.get(key));
        }
        if (place != null) {
            data.put("address", address.substring(String.valueOf(place.get("fullName")).length()));
        }
        return data;
    }

    /** 按区县编码或以“省市区县”开头的地址找所在区域：省、市、区县的编码和名称，找不到为 null */
    private static Map<String, Object> place(List<Map<String, Object>> regions, String countyCode, String address) {
        for (Map<String, Object> p : regions) {
            for (Map<String, Object> c : list(p, "cities")) {
                for (Map<String, Object> k : list(c, "counties")) {
                    String full = "" + p.get("provinceName") + c.get("cityName") + k.get("countyName");
                    if (k.get("countyCode").equals(countyCode) || (address != null && address.startsWith(full))) {
                        return AccountApi.map("provinceCode", p.get("provinceCode"), "provinceName", p.get("provinceName"),
                                "cityCode", c.get("cityCode"), "cityName", c.get("cityName"),
                                "countyCode", k.get("countyCode"), "countyName", k.get("countyName"), "fullName", full);
                    }
                }
            }
        }
        return null;
    }

    /** 18 位身份证号，最后一位是校验码 */
    private static boolean identity(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** 有效期（yyyy-MM-dd）早于今天，或不是日期 */
    private static boolean expired(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.parse(date).before(format.parse(format.format(new Date())));
        } catch (ParseException e) {
            return true;
        }
    }

    private static BigDecimal positive(String value) throws ApiError {
        try {
            BigDecimal amount = new BigDecimal(value);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // 落到下面的提示
        }
        throw new ApiError(1, "提现金额必须大于 0");
    }

    /** 上传过的文件的内容，不是本服务的文件地址时为 null */
    private static byte[] file(WucheServer s, String url) {
        String prefix = WucheServer.BASE_URL + "files/";
        return url.startsWith(prefix) ? s.files.get(url.substring(prefix.length())) : null;
    }

    private static String read(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null || value.isEmpty() ? "无" : value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) row.get(key);
    }
}
