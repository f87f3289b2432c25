/*
 * 服务端替身的货主机构部分：承运分组的成员（分组与司机沿用发货部分的 carrierGroups、drivers），
 * 公司成员与角色，开票信息。成员、开票信息按货主（登录用户的 code）保存；种子数据是旁边的 json 文件。
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.WucheServer.ApiError;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

class OrgApi {

    static void install(final WucheServer s) {
        s.shipmentRoles.addAll(WucheServer.loadList("shipment_roles.json"));
        s.employees.addAll(WucheServer.loadList("employees.json"));
        s.invoiceInformation.addAll(WucheServer.loadList("invoice_information.json"));
        final Map<String, Object> dicts = WucheServer.loadMap("dicts.json");

        // 可加进承运分组的司机：本机构（branchCodeExt）已认证、未冻结的，可按姓名、电话、车牌搜索
        s.route("GET carrier-group-driver", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                String branch = req.param("branchCodeExt").isEmpty() ? String.valueOf(user.get("branchCode")) : req.param("branchCodeExt");
                String search = req.param("searchInfo");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> d : s.drivers) {
                    if (usable(d, branch) && (d.get("name") + "/" + d.get("phone") + "/" + d.get("vehicleLicenseNumber")).contains(search)) {
                        out.add(d);
                    }
                }
                return WucheServer.page(out, req);
            }
        });
        // 新增分组（没有 teamCode），或改分组的名称和成员（成员为 driverCodes 的全部）
        s.route("POST add-vehicle-team", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                String name = req.need("name", "分组名称");
                String teamCode = req.param("teamCode");
                List<Map<String, Object>> groups = OrderApi.mine(s.carrierGroups, user);
                Map<String, Object> group = teamCode.isEmpty() ? null : OrderApi.find(groups, teamCode, "分组");
                for (Map<String, Object> g : groups) {
                    if (g != group && name.equals(g.get("name"))) {
                        throw new ApiError(1, "分组名称已存在");
                    }
                }
                String drivers = group == null ? req.need("driverCodes", "分组成员") : req.param("driverCodes");
                List<String> codes = new ArrayList<>();
                for (String code : drivers.split(",")) {
                    if (code.isEmpty() || codes.contains(code)) {
                        continue;
                    }
                    if (!usable(driver(s, code), String.valueOf(user.get("branchCode")))) {
                        throw new ApiError(1, "司机不存在或不可用：" + code);
                    }
                    codes.add(code);
                }
                if (group == null) {
                    group = new LinkedHashMap<>();
                    group.put("code", OrderApi.nextCode("T", 4, s.carrierGroups));
                    group.put("shipperCode", user.get("code"));
                    group.put("gmtCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    s.carrierGroups.add(0, group);
                }
                group.put("name", name);
                group.put("driverCodes", String.join(",", codes));
                throw new AccountApi.Ok(teamCode.isEmpty() ? "新增成功" : "修改成功");
            }
        });
        // 分组里的司机：每条的 code 是“分组编码-司机编码”，删除时用它
        s.route("GET accept-vehicle", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> group = OrderApi.find(OrderApi.mine(s.carrierGroups, req.user()), req.need("teamCode", "分组"), "分组");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String code : members(group)) {
                    Map<String, Object> d = driver(s, code);
                    rows.add(AccountApi.map("code", group.get("code") + "-" + code, "driverName", d.get("name"),
                            "headImg", d.get("driverImg"), "avgBasicGrade", String.valueOf(d.get("avgBasicGrade")),
                            "classificationCodeName", d.get("vehicleClassificationName"),
                            "loadStatus", d.get("vehicleLoadStatus"), "loadStatusName", d.get("vehicleLoadStatusName"),
                            "loadWeight", String.valueOf(d.get("vehicleLoadWeight")), "licenseNumber", d.get("vehicleLicenseNumber")));
                }
                return AccountApi.map("driverCodes", group.get("driverCodes"), "page", WucheServer.page(rows, req));
            }
        });
        s.route("DELETE accept-vehicle", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> groups = OrderApi.mine(s.carrierGroups, req.user());
                for (String code : req.need("codes", "司机").split(",")) {
                    int dash = code.indexOf('-');
                    Map<String, Object> group = OrderApi.find(groups, dash < 0 ? code : code.substring(0, dash), "分组");
                    List<String> left = members(group);
                    if (dash < 0 || !left.remove(code.substring(dash + 1))) {
                        throw new ApiError(1, "司机不在这个分组里");
                    }
                    group.put("driverCodes", String.join(",", left));
                }
                throw new AccountApi.Ok("删除成功");
            }
        });

        // 公司成员的角色（role 是成员的人员类型，收票人按它找）
        s.route("GET shipment-roles", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                req.user();
                return s.shipmentRoles;
            }
        });
        s.route("GET shipment-employees", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String role = req.param("roleCode");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> e : OrderApi.mine(s.employees, req.user())) {
                    if (role.isEmpty() || role.equals(e.get("roleCode"))) {
                        out.add(employee(e));
                    }
                }
                return WucheServer.page(out, req);
            }
        });
        s.route("POST add-workers", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("code", OrderApi.nextCode("E", 4, s.employees));
                e.put("shipperCode", user.get("code"));
                e.put("headImg", "");
                fillEmployee(s, user, e, req);
                e.put("password", req.need("upass", "登录密码"));
                s.employees.add(e);
                throw new AccountApi.Ok("添加成功");
            }
        });
        // 修改成员：角色以 roleCode 为准；密码不填就不改
        s.route("PUT add-workers", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> e = OrderApi.find(OrderApi.mine(s.employees, user), req.need("code", "成员"), "成员");
                Map<String, Object> next = new LinkedHashMap<>(e);
                fillEmployee(s, user, next, req);
                if (!req.param("upass").isEmpty()) {
                    next.put("password", req.param("upass"));
                }
                e.putAll(next);
                throw new AccountApi.Ok("修改成功");
            }
        });
        s.route("DELETE payee", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                List<Map<String, Object>> gone = new ArrayList<>();
                for (String code : req.need("codes", "成员").split(",")) {
                    gone.add(OrderApi.find(OrderApi.mine(s.employees, user), code, "成员"));
                }
                s.employees.removeAll(gone);
                throw new AccountApi.Ok("删除成功");
            }
        });
        // 实际收票人：人员类型为 staffType 的本公司成员
        s.route("GET payee", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String staffType = req.need("staffType", "人员类型");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> e : OrderApi.mine(s.employees, req.user())) {
                    if (staffType.equals(e.get("shipmentRoleType"))) {
                        out.add(employee(e));
                    }
                }
                return WucheServer.page(out, req);
            }
        });

        // 开票信息：银行、开票类型、收票人按编码存，回答时带上名称
        s.route("GET invoice-information", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> i : OrderApi.mine(s.invoiceInformation, req.user())) {
                    // 开票页按编码、发票类型、是否默认筛选
                    boolean wanted = req.param("code").isEmpty()
                            ? (req.param("type").isEmpty() || req.param("type").equals(String.valueOf(i.get("type"))))
                            && (req.param("isInvoiceDefault").isEmpty()
                            || req.param("isInvoiceDefault").equals(String.valueOf(((Number) i.get("isInvoiceDefault")).intValue())))
                            : req.param("code").equals(i.get("code"));
                    if (wanted) {
                        out.add(invoice(s, dicts, i));
                    }
                }
                return WucheServer.page(out, req);
            }
        });
        s.route("POST invoice-information", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("code", OrderApi.nextCode("INV", 3, s.invoiceInformation));
                i.put("shipperCode", user.get("code"));
                fillInvoice(s, dicts, user, i, req);
                s.invoiceInformation.add(i);
                throw new AccountApi.Ok("保存成功");
            }
        });
        s.route("PUT invoice-information", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> i = OrderApi.find(OrderApi.mine(s.invoiceInformation, user), req.need("code", "开票信息"), "开票信息");
                fillInvoice(s, dicts, user, i, req);
                throw new AccountApi.Ok("修改成功");
            }
        });
        s.route("DELETE invoice-information", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                List<Map<String, Object>> gone = new ArrayList<>();
                for (String code : req.need("codes", "开票信息").split(",")) {
                    gone.add(OrderApi.find(OrderApi.mine(s.invoiceInformation, user), code, "开票信息"));
                }
                s.invoiceInformation.removeAll(gone);
                throw new AccountApi.Ok("删除成功");
            }
        });
    }

    /** 成员的姓名、手机号、角色：都要有，手机号在本公司成员里不重复 */
    private static void fillEmployee(WucheServer s, Map<String, Object> user, Map<String, Object> e, Req req) throws ApiError {
        String name = req.need("userName", "员工姓名");
        String phone = req.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(1, "手机号格式不正确");
        }
        for (Map<String, Object> other : OrderApi.mine(s.employees, user)) {
            if (!other.get("code").equals(e.get("code")) && phone.equals(other.get("phone"))) {
                throw new ApiError(1, "该手机号已是公司成员");
            }
        }
        Map<String, Object> role = OrderApi.find(s.shipmentRoles, req.need("roleCode", "员工角色"), "角色");
        e.put("userName", name);
        e.put("phone", phone);
        e.put("roleCode", role.get("code"));
        e.put("shipmentRoleType", role.get("role"));
    }

    /** 开票信息的各项：必填的都要有，税号 15、18 或 20 位，银行是字典里的，收票人是本公司成员；设为默认时别的不再默认 */
    private static void fillInvoice(WucheServer s, Map<String, Object> dicts, Map<String, Object> user,
                                    Map<String, Object> i, Req req) throws ApiError {
        Map<String, Object> next = new LinkedHashMap<>(i);
        next.put("invoiceTitle", req.need("invoiceTitle", "发票抬头"));
        String tax = req.need("taxRegistrationNumber", "税务登记证号").toUpperCase();
        if (!tax.matches("[0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20}")) {
            throw new ApiError(1, "税务登记证号应为 15、18 或 20 位数字或字母");
        }
        next.put("taxRegistrationNumber", tax);
        next.put("accountNumber", req.need("accountNumber", "基本开户账号"));
        next.put("registeredAddress", req.need("registeredAddress", "注册场所地址"));
        next.put("registeredFixedPhone", req.need("registeredFixedPhone", "注册固定电话"));
        next.put("bank", OrderApi.find(list(dicts, "bank"), req.need("bank", "开户银行"), "开户银行").get("code"));
        next.put("type", OrderApi.find(list(dicts, "invoiceType"), req.need("type", "开票类型"), "开票类型").get("code"));
        String receiver = req.param("receiverUserCode");
        next.put("receiverUserCode", receiver.isEmpty() ? "" : OrderApi.find(OrderApi.mine(s.employees, user), receiver, "收票人").get("code"));
        int isDefault = req.intParam("isInvoiceDefault", 0) == 1 ? 1 : 0;
        next.put("isInvoiceDefault", isDefault);
        if (isDefault == 1) {
            for (Map<String, Object> other : OrderApi.mine(s.invoiceInformation, user)) {
                other.put("isInvoiceDefault", 0);
            }
        }
        i.putAll(next);
    }

    /** 回答里的开票信息：带上银行、开票类型和收票人的名称 */
    private static Map<String, Object> invoice(WucheServer s, Map<String, Object> dicts, Map<String, Object> i) {
        Map<String, Object> out = new LinkedHashMap<>(i);
        out.remove("shipperCode");
        out.put("bankName", nameOf(list(dicts, "bank"), i.get("bank")));
        out.put("typeName", nameOf(list(dicts, "invoiceType"), i.get("type")));
        Object receiver = nameOf(s.employees, i.get("receiverUserCode"), "userName");
        out.put("receiverUserName", receiver);
        out.put("receiver", receiver);
        return out;
    }

    /** 回答里的成员：不带密码 */
    private static Map<String, Object> employee(Map<String, Object> e) {
        Map<String, Object> out = new LinkedHashMap<>(e);
        out.remove("password");
        out.remove("shipperCode");
        return out;
    }

    /** 能加进分组的司机：本机构、已认证、未冻结 */
    private static boolean usable(Map<String, Object> d, String branch) {
        return d != null && branch.equals(d.get("branchCode")) && ((Number) d.get("isFreeze")).intValue() == 0
                && ((Number) d.get("authStatus")).intValue() == 3;
    }

    private static Map<String, Object> driver(WucheServer s, String partyCode) {
        for (Map<String, Object> d : s.drivers) {
            if (partyCode.equals(d.get("partyCode"))) {
                return d;
            }
        }
        return null;
    }

    private static List<String> members(Map<String, Object> group) {
        List<String> codes = new ArrayList<>();
        for (String code : String.valueOf(group.get("driverCodes")).split(",")) {
            if (!code.isEmpty()) {
                codes.add(code);
            }
        }
        return codes;
    }

    private static Object nameOf(List<Map<String, Object>> rows, Object code) {
        return nameOf(rows, code, "name");
    }

    private static Object nameOf(List<Map<String, Object>> rows, Object code, String key) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get("code")).equals(String.valueOf(code))) {
                return row.get(key);
            }
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> dicts, String type) {
        return (List<Map<String, Object>>) dicts.get(type);
    }
}
