/*
 * 服务端替身的合同与保单部分：货主合同、电子合同（短信验证码签署或直接签署）、保单列表。
 * 合同文件和签署后的电子合同是替身提供的网页，保单是替身生成的 PDF 文件。
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.WucheServer.ApiError;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

class PaperApi {
    private static final Random RANDOM = new Random();

    static void install(final WucheServer s) {
        s.consignorContracts.addAll(WucheServer.loadList("consignor_contracts.json"));
        s.electronicContracts.addAll(WucheServer.loadList("electronic_contracts.json"));
        s.policies.addAll(WucheServer.loadList("insurance_policies.json"));
        // 货主合同的每个文件是一页网页
        for (Map<String, Object> c : s.consignorContracts) {
            List<?> files = (List<?>) c.get("files");
            for (int i = 0; i < files.size(); i++) {
                s.servePage("consignor-contract/" + c.get("serialNum") + "/" + (i + 1), html(files.get(i),
                        "合同编号", c.get("serialNum"), "签署时间", c.get("signTime")));
            }
        }
        // 已承保的保单生成 PDF，投保中的没有
        for (Map<String, Object> p : s.policies) {
            if (Boolean.TRUE.equals(p.get("insured"))) {
                p.put("openInsurePDF", s.saveFile(p.get("applyPolicyNo") + ".pdf", policyPdf(p)));
            }
        }
        s.route("GET consignor-contract", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Object me = req.user().get("code");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : s.consignorContracts) {
                    if (!me.equals(c.get("partyCode"))) {
                        continue;
                    }
                    List<Map<String, Object>> fileMap = new ArrayList<>();
                    List<?> files = (List<?>) c.get("files");
                    for (int i = 0; i < files.size(); i++) {
                        fileMap.add(AccountApi.map("name", files.get(i), "url",
                                WucheServer.BASE_URL + "consignor-contract/" + c.get("serialNum") + "/" + (i + 1)));
                    }
                    list.add(AccountApi.map("serialNum", c.get("serialNum"), "signTime", c.get("signTime"), "fileMap", fileMap));
                }
                return WucheServer.page(list, req);
            }
        });
        // 电子合同：按合同类型和搜索内容（合同编号、订单号、货主、司机）筛选
        s.route("GET electronic-contract", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Object me = req.user().get("code");
                String type = req.param("contractType");
                String search = req.param("searchInfo");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : s.electronicContracts) {
                    if (!me.equals(c.get("shipperCode")) || (!type.isEmpty() && !type.equals(c.get("contractType")))
                            || !matches(search, c, "contractNo", "mainOrderNumber", "orderCode", "shipperName", "driverName")) {
                        continue;
                    }
                    Map<String, Object> record = new LinkedHashMap<>(c);
                    record.put("amount", String.format("%.2f元", ((Number) c.get("freight")).doubleValue()));
                    record.put("contractPath", signed(c) ? contractUrl(c) : "");
                    list.add(record);
                }
                return WucheServer.page(list, req);
            }
        });
        // 签署验证码发到登录用户的手机
        s.route("PUT elec-sms", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                unsigned(s, user, req.need("code", "合同"));
                // Unlike a real SMS step, no text message goes out here: the six-digit code is
                // only stored in smsCodes under the logged-in user's phone number, and the reply
                // still says it was sent.
                s.smsCodes.put((String) user.get("phone"), String.format("%06d", RANDOM.nextInt(1000000)));
                throw new AccountApi.Ok("验证码已发送");
            }
        });
        s.route("PUT elec-sign", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> contract = unsigned(s, user, req.need("code", "合同"));
                AccountApi.checkSms(s, (String) user.get("phone"), req.param("smsCode"));
                throw new AccountApi.Ok("签署成功", sign(s, contract));
            }
        });
        // 不需短信验证的账号直接签署，回答签好的合同地址
        s.route("GET sign/", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                if ("1".equals(user.get("elecSignType"))) {
                    throw new ApiError(1, "请使用短信验证码签署");
                }
                throw new AccountApi.Ok("签署成功", sign(s, unsigned(s, user, req.rest)));
            }
        });
        // 保单：按主、子订单号，保单号，创建时间，托运人（名称、手机号），承运人（姓名、手机号、车牌）筛选
        s.route("GET insured-list", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Object me = req.user().get("code");
                String start = req.param("gmtCreatedStart");
                String end = req.param("gmtCreatedEnd");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> p : s.policies) {
                    String created = (String) p.get("gmtCreated");
                    if (me.equals(p.get("shipperCode"))
                            && matches(req.param("mainOrderNumber"), p, "mainOrderNumber")
                            && matches(req.param("orderDetailNumber"), p, "orderDetailNumber")
                            && matches(req.param("policyNo"), p, "applyPolicyNo")
                            && matches(req.param("shipmentInfo"), p, "orderCreatedByName", "orderCreatedPhone")
                            && matches(req.param("driverInfo"), p, "driverName", "driverPhone", "vehicleLicense")
                            && (start.isEmpty() || created.compareTo(start) >= 0)
                            && (end.isEmpty() || created.compareTo(end) <= 0)) {
                        list.add(p);
                    }
                }
                return WucheServer.page(list, req);
            }
        });
    }

    /** 搜索内容为空，或包含在任一字段里 */
    private static boolean matches(String search, Map<String, Object> record, String... keys) {
        if (search.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            Object value = record.get(key);
            if (value != null && value.toString().contains(search)) {
                return true;
            }
        }
        return false;
    }

    private static boolean signed(Map<String, Object> contract) {
        return "1".equals(contract.get("signStatus"));
    }

    private static String contractUrl(Map<String, Object> contract) {
        return WucheServer.BASE_URL + "contract/" + contract.get("contractNo");
    }

    /** 登录用户名下、尚未签署的电子合同 */
    private static Map<String, Object> unsigned(WucheServer s, Map<String, Object> user, String code) throws ApiError {
        for (Map<String, Object> c : s.electronicContracts) {
            if (c.get("code").equals(code) && user.get("code").equals(c.get("shipperCode"))) {
                if (signed(c)) {
                    throw new ApiError(1, "合同已签署");
                }
                return c;
            }
        }
        throw new ApiError(1, "合同不存在");
    }

    /** 签署：记下签署时间，生成签好的合同网页，返回它的地址 */
    private static String sign(WucheServer s, Map<String, Object> contract) {
        contract.put("signStatus", "1");
        contract.put("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.servePage("contract/" + contract.get("contractNo"), html("电子合同（已签署）",
                "合同编号", contract.get("contractNo"), "托运人", contract.get("shipperName"),
                "承运人", contract.get("driverName") + " " + contract.get("vehicleLicense"),
                "运单号", contract.get("orderCode"), "运费", contract.get("freight") + "元",
                "签署时间", contract.get("signTime")));
        return contractUrl(contract);
    }

    private static String html(Object title, Object... rows) {
        StringBuilder sb = new StringBuilder("<html><body><h3>").append(title).append("</h3>");
        for (int i = 0; i < rows.length; i += 2) {
            sb.append("<p>").append(rows[i]).append("：").append(rows[i + 1]).append("</p>");
        }
        return sb.append("</body></html>").toString();
    }

    /** 一页的保单 PDF（标准字体只有拉丁字母，中文字段不写进去） */
    static byte[] policyPdf(Map<String, Object> p) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 18 TL\n");
        for (String line : new String[]{"Cargo Transport Insurance Policy", "Policy No: " + p.get("applyPolicyNo"),
                "Main Order: " + p.get("mainOrderNumber"), "Sub Order: " + p.get("orderDetailNumber"),
                "Driver Phone: " + p.get("driverPhone"), "Insured Amount: " + p.get("insuredAmount") + " CNY"}) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
