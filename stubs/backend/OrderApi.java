/*
 * 服务端替身的发货部分：字典、省市区县、货物名称、行业、上游客户、司机与承运分组、距离、
 * 图片上传与订单识别（OCR）、下单与改单、货源列表、常发货源、默认设置、常用路线。
 * 订单、默认设置、常用路线、承运分组按货主（登录用户的 code）保存；种子数据是旁边的 json 文件。
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import backend.WucheServer.ApiError;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

public class OrderApi {
    /** 订单识别读的订单图片文字，格式同这份模板 */
    static final String TEMPLATE = "发货人：张卫东\n发货电话：13600000001\n发货地址：山西省太原市小店区长治路387号\n"
            + "收货人：刘洪\n收货电话：13600000002\n收货地址：河北省石家庄市长安区中山东路188号\n"
            + "货物名称：精煤\n货物数量：32吨\n货物单价：900\n运费单价：120元/吨\n"
            + "装车时间：2026-12-20 08:00:00\n卸车时间：2026-12-21 18:00:00";

    static void install(final WucheServer s) {
        final Map<String, Object> dicts = WucheServer.loadMap("dicts.json");
        final List<Map<String, Object>> regions = WucheServer.loadList("regions.json");
        final List<Map<String, Object>> goods = WucheServer.loadList("goods.json");
        final List<Map<String, Object>> industries = WucheServer.loadList("industries.json");
        s.images.put("ocr-template", formPicture(TEMPLATE));

        // 字典：types 为逗号分隔的字典类型，按顺序各回一组，每项带上所属类型
        s.route("GET dict", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Object> data = new ArrayList<>();
                for (String type : req.need("types", "字典类型").split(",")) {
                    data.add(AccountApi.map("type", type, "dictList", dict(dicts, type)));
                }
                return data;
            }
        });
        s.route("GET provinces", new Handler() {
            @Override
            public Object handle(Req req) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : regions) {
                    out.add(AccountApi.map("provinceCode", p.get("provinceCode"), "provinceName", p.get("provinceName")));
                }
                return records(out);
            }
        });
        s.route("GET cites", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String code = req.need("provinceCode", "省份");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : regions) {
                    for (Map<String, Object> c : list(p, "cities")) {
                        if (code.equals(p.get("provinceCode"))) {
                            out.add(AccountApi.map("cityCode", c.get("cityCode"), "cityName", c.get("cityName")));
                        }
                    }
                }
                return records(out);
            }
        });
        s.route("GET counties", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String code = req.need("cityCode", "城市");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : regions) {
                    for (Map<String, Object> c : list(p, "cities")) {
                        for (Map<String, Object> county : list(c, "counties")) {
                            if (code.equals(c.get("cityCode"))) {
                                out.add(AccountApi.map("countyCode", county.get("countyCode"), "countyName", county.get("countyName")));
                            }
                        }
                    }
                }
                return records(out);
            }
        });
        // 货物名称：parentCode 为 goodsBigType 时回大类，为大类编码时回其下的小类
        s.route("GET goods-list", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                // 统计页不给上级分类，按 level 取全部货物名称（小类，即货源的 coalType）
                boolean all = req.param("parentCode").isEmpty() && !req.param("level").isEmpty();
                String parent = all ? "" : req.need("parentCode", "上级分类");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> g : goods) {
                    if (all ? !"goodsBigType".equals(g.get("parentCode")) : parent.equals(g.get("parentCode"))) {
                        out.add(AccountApi.map("code", g.get("code"), "name", g.get("name")));
                    }
                }
                return records(out);
            }
        });
        s.route("GET industry", new Handler() {
            @Override
            public Object handle(Req req) {
                int level = req.intParam("level", 1);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> i : industries) {
                    if (((Number) i.get("level")).intValue() == level
                            && (level == 1 || req.param("parentCode").equals(i.get("parentCode")))) {
                        out.add(AccountApi.map("industryCode", i.get("industryCode"), "industryName", i.get("industryName")));
                    }
                }
                return records(out);
            }
        });
        // 上游客户：收购这些货物的客户，按其计费方式算出这一单的信息费
        s.route("GET upstream-customer", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                req.user();
                req.need("shipperSubdivisionCode", "发货地址");
                List<String> coalTypes = Arrays.asList(req.need("coalType", "货物名称").split(","));
                BigDecimal weight = number(req.need("weight", "货物数量"), "货物数量");
                BigDecimal distance = req.param("distance").isEmpty() ? BigDecimal.ZERO : number(req.param("distance"), "距离");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : s.upstreamCustomers) {
                    if (!coalTypes.contains(c.get("coalType"))) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    BigDecimal price = new BigDecimal(String.valueOf(c.get("price")));
                    int type = ((Number) c.get("chargingType")).intValue();
                    BigDecimal fee = type == 0 ? price.multiply(weight)
                            : type == 1 ? price.multiply(weight).multiply(distance) : price;
                    row.put("allFee", fee.setScale(2, RoundingMode.HALF_UP).doubleValue());
                    out.add(row);
                }
                return WucheServer.page(out, req);
            }
        });
        // 可指派的司机：本机构、未冻结、已认证、在岗的，可按姓名、电话、车牌搜索
        s.route("GET driver-list", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                req.user();
                String search = req.param("searchInfo");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> d : s.drivers) {
                    if (!matches(d, req, "isFreeze", "authStatus", "driverType", "workStatus")
                            || !req.param("branchCodeExt").isEmpty() && !req.param("branchCodeExt").equals(d.get("branchCode"))
                            || !search.isEmpty() && !(d.get("name") + "/" + d.get("phone") + "/" + d.get("vehicleLicenseNumber")).contains(search)) {
                        continue;
                    }
                    out.add(d);
                }
                return WucheServer.page(out, req);
            }
        });
        s.route("GET vehicle-team", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return WucheServer.page(mine(s.carrierGroups, req.user()), req);
            }
        });
        s.route("DELETE delete-vehicle-team", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                remove(s.carrierGroups, req.user(), req.need("teamCodes", "分组"));
                throw new AccountApi.Ok("删除成功");
            }
        });
        // 按地址算距离（公里）：地址所在区县的中心点之间的直线距离
        s.route("POST get-distance", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                double[] from = center(regions, req.need("shipperAddress", "发货地址"));
                double[] to = center(regions, req.need("consigneeAddress", "收货地址"));
                return AccountApi.map("distance", round(distance(from, to) / 1000));
            }
        });
        // 按经纬度（"经度,纬度"）算距离（米）
        s.route("POST get-distance-url1", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                double[] from = grid(req.need("shipperGrid", "发货地坐标"));
                double[] to = grid(req.need("consigneeGrid", "收货地坐标"));
                return AccountApi.map("distance", round(distance(from, to)));
            }
        });
        s.route("POST upload-image", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                req.user();
                return AccountApi.upload(s, req);
            }
        });
        // 订单识别：读上传的订单图片里的文字（“项目：内容”一行一项），填成一张订单
        s.route("GET ocr", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                req.user();
                String url = req.need("image", "图片");
                String prefix = WucheServer.BASE_URL + "files/";
                byte[] picture = url.startsWith(prefix) ? s.files.get(url.substring(prefix.length())) : null;
                if (picture == null) {
                    throw new ApiError(1, "图片不存在，请重新上传");
                }
                return recognize(regions, goods, dicts, textOf(picture));
            }
        });
        s.route("POST place-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> order = new LinkedHashMap<>();
                fill(s, regions, user, order, dto(req));
                String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
                String code = nextCode("DD" + day, 4, s.orders);
                order.put("code", code);
                order.put("mainOrderNumber", code);
                order.put("shipmentPartyCode", user.get("code"));
                order.put("branchCode", user.get("branchCode"));
                order.put("status", 0);
                order.put("isCancel", 0);
                order.put("isFinishOrder", 0);
                order.put("gmtCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                s.orders.add(0, order);
                throw new AccountApi.Ok("发布成功");
            }
        });
        s.route("PUT place-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> dto = dto(req);
                Map<String, Object> order = order(s, user, String.valueOf(dto.get("code")));
                if (((Number) order.get("status")).intValue() != 0) {
                    throw new ApiError(1, "订单已有司机承运，不能修改");
                }
                fill(s, regions, user, order, dto);
                throw new AccountApi.Ok("修改成功");
            }
        });
        // 货主的货源：可按状态、是否常发、是否取消筛选，按单号、发货地、收货地、货物名称搜索，新的在前
        s.route("GET supply-list", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                if (!req.rest.isEmpty()) {
                    Map<String, Object> detail = QuoteApi.view(s, user, order(s, user, req.rest));
                    detail.put("pushTargetChange", targetGone(s, user, detail) ? "1" : "0");
                    return detail;
                }
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> o : mine(s.orders, user)) {
                    if (matches(o, req, "status", "isOftenOrder", "isCancel") && searched(o, req)) {
                        out.add(QuoteApi.view(s, user, o));
                    }
                }
                return WucheServer.page(out, req);
            }
        });
        // 我的货源的操作：暂停（撤销，司机不可接单）、重新推送、结束、删除（只有未接单的）
        s.route("PUT pause-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> o = order(s, req.user(), req.need("codes", "订单"));
                if (num(o.get("isFinishOrder")) == 1) {
                    throw new ApiError(1, "货源已结束");
                }
                o.put("isCancel", 1);
                throw new AccountApi.Ok("暂停成功");
            }
        });
        s.route("PUT refresh-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                order(s, req.user(), req.need("codes", "订单")).put("isCancel", 0);
                throw new AccountApi.Ok("已重新推送");
            }
        });
        s.route("PUT finish-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                order(s, req.user(), req.need("codes", "订单")).put("isFinishOrder", 1);
                throw new AccountApi.Ok("货源已结束");
            }
        });
        s.route("DELETE supply-list", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                String codes = req.need("codes", "订单");
                for (String code : codes.split(",")) {
                    if (num(order(s, user, code).get("status")) != 0) {
                        throw new ApiError(1, "已接单的货源不能删除");
                    }
                }
                remove(s.orders, user, codes);
                throw new AccountApi.Ok("删除成功");
            }
        });
        s.route("PUT cancel-often-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                order(s, req.user(), req.need("code", "订单")).put("isOftenOrder", "0");
                throw new AccountApi.Ok("已取消常发");
            }
        });
        // 默认设置：每个货主一份，没有时回空对象
        s.route("GET default-set-order/default", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> list = mine(s.defaultOrders, req.user());
                return list.isEmpty() ? new LinkedHashMap<String, Object>() : list.get(0);
            }
        });
        s.route("POST default-set-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                if (!mine(s.defaultOrders, user).isEmpty()) {
                    throw new ApiError(1, "已有默认设置，请修改");
                }
                Map<String, Object> set = defaults(req);
                set.put("code", nextCode("MR", 3, s.defaultOrders));
                set.put("shipperCode", user.get("code"));
                s.defaultOrders.add(set);
                throw new AccountApi.Ok("保存成功");
            }
        });
        s.route("PUT default-set-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> set = defaults(req);
                Map<String, Object> old = find(mine(s.defaultOrders, req.user()), String.valueOf(set.get("code")), "默认设置");
                old.putAll(set);
                throw new AccountApi.Ok("保存成功");
            }
        });
        s.route("DELETE default-set-order", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                remove(s.defaultOrders, req.user(), req.need("codes", "默认设置"));
                throw new AccountApi.Ok("已重置");
            }
        });
        // 常用路线：按姓名、电话、地址搜索
        s.route("GET common-route", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String search = req.param("searchInfo");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> r : mine(s.commonRoutes, req.user())) {
                    if (search.isEmpty() || String.valueOf(r.values()).contains(search)) {
                        out.add(r);
                    }
                }
                return WucheServer.page(out, req);
            }
        });
        s.route("POST common-route", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                Map<String, Object> route = route(regions, req);
                route.put("code", nextCode("LX", 3, s.commonRoutes));
                route.put("shipperCode", user.get("code"));
                s.commonRoutes.add(0, route);
                throw new AccountApi.Ok("添加成功");
            }
        });
        s.route("PUT common-route", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> old = find(mine(s.commonRoutes, req.user()), req.need("code", "路线"), "路线");
                old.putAll(route(regions, req));
                throw new AccountApi.Ok("修改成功");
            }
        });
        s.route("DELETE common-route", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                remove(s.commonRoutes, req.user(), req.need("codes", "路线"));
                throw new AccountApi.Ok("删除成功");
            }
        });
    }

    /** 一张订单图片（平台另一方：货主拍下的纸质订单）：一幅表格，图片里带着这些文字 */
    public static byte[] formPicture(String text) {
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 160);
        g.setColor(Color.GRAY);
        for (int y = 10; y <= 150; y += 14) {
            g.drawLine(10, y, 230, y);
        }
        g.drawLine(80, 10, 80, 150);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            byte[] png = out.toByteArray();
            // 文字放进 iTXt 块（UTF-8），插在 IHDR 之后
            byte[] body = concat("Comment".getBytes(StandardCharsets.ISO_8859_1), new byte[5], text.getBytes(StandardCharsets.UTF_8));
            byte[] type = "iTXt".getBytes(StandardCharsets.ISO_8859_1);
            CRC32 crc = new CRC32();
            crc.update(type);
            crc.update(body);
            byte[] chunk = concat(ByteBuffer.allocate(4).putInt(body.length).array(), type, body,
                    ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
            return concat(Arrays.copyOfRange(png, 0, 33), chunk, Arrays.copyOfRange(png, 33, png.length));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 图片里的文字：PNG 的 iTXt 块 */
    static String textOf(byte[] png) {
        ByteBuffer buffer = ByteBuffer.wrap(png);
        int at = 8;
        while (at + 8 <= png.length) {
            int length = buffer.getInt(at);
            if (length < 0) {
                break;
            }
            String type = new String(png, at + 4, 4, StandardCharsets.ISO_8859_1);
            if ("iTXt".equals(type) && at + 8 + length <= png.length) {
                byte[] body = Arrays.copyOfRange(png, at + 8, at + 8 + length);
                // 关键字\0、压缩标志、压缩方法、语言\0、译名\0，然后是文字
                int i = Math.min(next(body, 0) + 2, body.length);
                i = next(body, next(body, i));
                return new String(body, i, body.length - i, StandardCharsets.UTF_8);
            }
            at += 12 + length;
        }
        return "";
    }

    /** from 起第一个 0 字节之后的位置 */
    private static int next(byte[] bytes, int from) {
        int i = from;
        while (i < bytes.length && bytes[i] != 0) {
            i++;
        }
        return Math.min(i + 1, bytes.length);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    /** 按订单图片的文字填一张订单 */
    private static Map<String, Object> recognize(List<Map<String, Object>> regions, List<Map<String, Object>> goods,
                                                 Map<String, Object> dicts, String text) throws ApiError {
        Map<String, String> form = new LinkedHashMap<>();
        for (String line : text.split("\n")) {
            int i = line.indexOf('：');
            if (i > 0) {
                form.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
            }
        }
        if (!form.containsKey("发货地址") || !form.containsKey("收货地址") || !form.containsKey("货物名称")) {
            throw new ApiError(1, "未识别到订单信息，请按模板拍摄");
        }
        Map<String, Object> o = new LinkedHashMap<>();
        address(regions, o, "shipper", form.get("发货人"), form.get("发货电话"), form.get("发货地址"));
        address(regions, o, "consignee", form.get("收货人"), form.get("收货电话"), form.get("收货地址"));
        Map<String, Object> small = null;
        for (Map<String, Object> g : goods) {
            if (g.get("name").equals(form.get("货物名称")) && !"goodsBigType".equals(g.get("parentCode"))) {
                small = g;
            }
        }
        if (small == null) {
            throw new ApiError(1, "未识别的货物名称：" + form.get("货物名称"));
        }
        for (Map<String, Object> g : goods) {
            if (g.get("code").equals(small.get("parentCode"))) {
                o.put("coalBigType", g.get("code"));
                o.put("coalBigTypeName", g.get("name"));
            }
        }
        o.put("coalType", small.get("code"));
        o.put("coalTypeName", small.get("name"));
        String[] quantity = split(form.get("货物数量"));
        Map<String, Object> unit = byName(dict(dicts, "goodsTransferFeeUnits"), quantity[1], "货物单位");
        o.put("weight", new BigDecimal(quantity[0]));
        o.put("coalUnit", unit.get("code"));
        o.put("coalUnitName", unit.get("name"));
        o.put("coalPrice", form.get("货物单价"));
        String[] freight = split(form.get("运费单价"));
        Map<String, Object> trunk = byName(dict(dicts, "goodsTransferFeeUnits" + unit.get("code")), freight[1], "运费单位");
        o.put("price", freight[0]);
        o.put("isTrunk", trunk.get("code"));
        o.put("isTrunkName", trunk.get("name"));
        Map<String, Object> loss = dict(dicts, "limitWastageType" + unit.get("code")).get(0);
        o.put("limitWastageType", loss.get("code"));
        o.put("limitWastageTypeName", loss.get("name"));
        o.put("limitWastageAmount", "0");
        o.put("lastLoadingTime", form.get("装车时间"));
        o.put("lastUnloadingTime", form.get("卸车时间"));
        o.put("distance", String.valueOf(round(distance(center(regions, form.get("发货地址")),
                center(regions, form.get("收货地址"))) / 1000)));
        return o;
    }

    /** “32吨”“120元/吨” 拆成数字和单位 */
    private static String[] split(String value) throws ApiError {
        String v = value == null ? "" : value;
        int i = 0;
        while (i < v.length() && (Character.isDigit(v.charAt(i)) || v.charAt(i) == '.')) {
            i++;
        }
        if (i == 0) {
            throw new ApiError(1, "未识别的数量：" + v);
        }
        return new String[]{v.substring(0, i), v.substring(i)};
    }

    private static void address(List<Map<String, Object>> regions, Map<String, Object> o, String side,
                                String name, String phone, String address) throws ApiError {
        Map<String, Object> county = county(regions, address);
        o.put(side + "Name", name);
        o.put(side + "Phone", phone);
        o.put(side + "SubdivisionCode", county.get("countyCode"));
        o.put(side + "Address", county.get("fullName"));
        o.put(side + "DetailAddress", address.substring(((String) county.get("fullName")).length()));
        o.put(side + "Longitude", String.valueOf(county.get("lng")));
        o.put(side + "Latitude", String.valueOf(county.get("lat")));
    }

    /** 下单、改单：orderDTO 里的字段，校验后写进订单 */
    private static void fill(WucheServer s, List<Map<String, Object>> regions, Map<String, Object> user,
                             Map<String, Object> order, Map<String, Object> dto) throws ApiError {
        String[][] required = {{"shipperSubdivisionCode", "发货地址"}, {"consigneeSubdivisionCode", "收货地址"},
                {"coalType", "货物名称"}, {"weight", "货物数量"}, {"coalPrice", "货物单价"}, {"price", "运费单价"},
                {"lastLoadingTime", "装车时间"}, {"lastUnloadingTime", "卸车时间"}, {"transportType", "运输方式"}};
        for (String[] r : required) {
            if (dto.get(r[0]) == null || String.valueOf(dto.get(r[0])).isEmpty()) {
                throw new ApiError(1, r[1] + "不能为空");
            }
        }
        for (String side : new String[]{"shipper", "consignee"}) {
            String code = String.valueOf(dto.get(side + "SubdivisionCode"));
            if (countyByCode(regions, code) == null) {
                throw new ApiError(1, "地区编码不存在：" + code);
            }
        }
        if ("1".equals(user.get("isTax")) && (dto.get("industryCode") == null || String.valueOf(dto.get("industryCode")).isEmpty())) {
            throw new ApiError(1, "货物所属行业不能为空");
        }
        BigDecimal weight = number(String.valueOf(dto.get("weight")), "货物数量");
        if (weight.signum() <= 0) {
            throw new ApiError(1, "货物数量必须大于 0");
        }
        number(String.valueOf(dto.get("price")), "运费单价");
        if (time(dto.get("lastUnloadingTime")).before(time(dto.get("lastLoadingTime")))) {
            throw new ApiError(1, "卸车时间不能早于装车时间");
        }
        if ("1".equals(dto.get("isInsure")) && (dto.get("insuranceFee") == null || String.valueOf(dto.get("insuranceFee")).isEmpty())) {
            throw new ApiError(1, "请选择投保金额");
        }
        Map<String, Object> next = new LinkedHashMap<>(order);
        for (Map.Entry<String, Object> e : dto.entrySet()) {
            if (!"code".equals(e.getKey())) {
                next.put(e.getKey(), e.getValue());
            }
        }
        if (targetGone(s, user, next)) {
            throw new ApiError(1, "指定的司机或承运分组不存在");
        }
        String cars = dto.get("coalNumber") == null ? "" : String.valueOf(dto.get("coalNumber"));
        BigDecimal carCount = cars.isEmpty() ? BigDecimal.ZERO : number(cars, "车数");
        BigDecimal coalPrice = number(String.valueOf(dto.get("coalPrice")), "货物单价");
        order.putAll(next);
        order.put("weight", weight);
        order.put("lastWeight", weight.doubleValue());
        order.put("lastCoalNumber", carCount.doubleValue());
        order.put("isQuote", "1".equals(dto.get("isQuote")) ? 1 : 0);
        order.put("goodsTotal", coalPrice.multiply(weight).stripTrailingZeros().toPlainString());
    }

    /** 订单指定的司机或承运分组已不在（分组被删、司机被冻结或不在本机构） */
    private static boolean targetGone(WucheServer s, Map<String, Object> user, Map<String, Object> order) {
        String target = order.get("pushTarget") == null ? "" : String.valueOf(order.get("pushTarget"));
        if (target.isEmpty()) {
            return false;
        }
        if ("1".equals(order.get("isTeam"))) {
            for (Map<String, Object> g : mine(s.carrierGroups, user)) {
                if (target.equals(g.get("code"))) {
                    return false;
                }
            }
            return true;
        }
        for (String code : target.split(",")) {
            boolean found = false;
            for (Map<String, Object> d : s.drivers) {
                found |= code.equals(d.get("partyCode")) && ((Number) d.get("isFreeze")).intValue() == 0
                        && String.valueOf(user.get("branchCode")).equals(d.get("branchCode"));
            }
            if (!found) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> dto(Req req) throws ApiError {
        try {
            Map<String, Object> dto = WucheServer.GSON.fromJson(req.need("orderDTO", "订单"),
                    new com.google.gson.reflect.TypeToken<LinkedHashMap<String, Object>>() {
                    }.getType());
            if (dto == null) {
                throw new ApiError(1, "订单格式错误");
            }
            return dto;
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiError(1, "订单格式错误");
        }
    }

    private static Map<String, Object> defaults(Req req) throws ApiError {
        Map<String, Object> set;
        try {
            set = WucheServer.GSON.fromJson(req.need("orderDefaultDTO", "默认设置"),
                    new com.google.gson.reflect.TypeToken<LinkedHashMap<String, Object>>() {
                    }.getType());
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiError(1, "默认设置格式错误");
        }
        if (set.get("coalType") == null || String.valueOf(set.get("coalType")).isEmpty()) {
            throw new ApiError(1, "货物名称不能为空");
        }
        set.put("weight", number(String.valueOf(set.get("weight")), "货物数量"));
        return set;
    }

    private static Map<String, Object> route(List<Map<String, Object>> regions, Req req) throws ApiError {
        Map<String, Object> route = new LinkedHashMap<>();
        String[][] fields = {{"consignorName", "发货人"}, {"consignorPhone", "发货人电话"}, {"consignorCountyCode", "发货地区"},
                {"consignorAddress", "发货地址"}, {"consignorDetailAddress", "发货详细地址"}, {"consigneeName", "收货人"},
                {"consigneePhone", "收货人电话"}, {"consigneeCountyCode", "收货地区"}, {"consigneeAddress", "收货地址"},
                {"consigneeDetailAddress", "收货详细地址"}};
        for (String[] f : fields) {
            route.put(f[0], req.need(f[0], f[1]));
        }
        for (String key : new String[]{"consignorCountyCode", "consigneeCountyCode"}) {
            if (countyByCode(regions, (String) route.get(key)) == null) {
                throw new ApiError(1, "地区编码不存在：" + route.get(key));
            }
        }
        for (String key : new String[]{"shipperLongitude", "shipperLatitude", "consigneeLongitude", "consigneeLatitude"}) {
            route.put(key, req.param(key));
        }
        return route;
    }

    private static List<Map<String, Object>> dict(Map<String, Object> dicts, String type) throws ApiError {
        Object items = dicts.get(type);
        if (items == null) {
            throw new ApiError(1, "字典类型不存在：" + type);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : (List<?>) items) {
            Map<String, Object> row = new LinkedHashMap<>(cast(item));
            row.put("type", type);
            out.add(row);
        }
        return out;
    }

    private static Map<String, Object> byName(List<Map<String, Object>> items, String name, String what) throws ApiError {
        for (Map<String, Object> item : items) {
            if (item.get("name").equals(name)) {
                return item;
            }
        }
        throw new ApiError(1, "未识别的" + what + "：" + name);
    }

    /** 地址所在的区县（地址以“省市区县”全称开头），带上全称 */
    private static Map<String, Object> county(List<Map<String, Object>> regions, String address) throws ApiError {
        for (Map<String, Object> p : regions) {
            for (Map<String, Object> c : list(p, "cities")) {
                for (Map<String, Object> county : list(c, "counties")) {
                    String full = "" + p.get("provinceName") + c.get("cityName") + county.get("countyName");
                    if (address != null && address.startsWith(full)) {
                        Map<String, Object> out = new LinkedHashMap<>(county);
                        out.put("fullName", full);
                        return out;
                    }
                }
            }
        }
        throw new ApiError(1, "无法识别的地址：" + address);
    }

    private static Map<String, Object> countyByCode(List<Map<String, Object>> regions, String code) {
        for (Map<String, Object> p : regions) {
            for (Map<String, Object> c : list(p, "cities")) {
                for (Map<String, Object> county : list(c, "counties")) {
                    if (county.get("countyCode").equals(code)) {
                        return county;
                    }
                }
            }
        }
        return null;
    }

    private static double[] center(List<Map<String, Object>> regions, String address) throws ApiError {
        Map<String, Object> county = county(regions, address);
        return new double[]{((Number) county.get("lat")).doubleValue(), ((Number) county.get("lng")).doubleValue()};
    }

    private static double[] grid(String grid) throws ApiError {
        String[] parts = grid.split(",");
        try {
            return new double[]{Double.parseDouble(parts[1]), Double.parseDouble(parts[0])};
        } catch (RuntimeException e) {
            throw new ApiError(1, "坐标格式错误：" + grid);
        }
    }

    /** 两点（纬度、经度）间的球面距离，米 */
    private static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double round(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static BigDecimal number(String value, String name) throws ApiError {
        try {
            return new BigDecimal(value);
        } catch (RuntimeException e) {
            throw new ApiError(1, name + "格式错误");
        }
    }

    private static Date time(Object value) throws ApiError {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(value));
        } catch (ParseException e) {
            throw new ApiError(1, "时间格式错误：" + value);
        }
    }

    /** 查询参数给了的，记录的这一项要与它相同（数字与字符串按文字比） */
    private static boolean matches(Map<String, Object> row, Req req, String... keys) {
        for (String key : keys) {
            String want = req.param(key);
            Object have = row.get(key);
            String text = have instanceof Number ? String.valueOf(((Number) have).longValue()) : String.valueOf(have);
            if (!want.isEmpty() && !want.equals(text)) {
                return false;
            }
        }
        return true;
    }

    /** 搜索条件给了的，订单要含有它：单号、发货地、收货地，货物名称（逗号分隔，含其一即可） */
    private static boolean searched(Map<String, Object> o, Req req) {
        String[][] fields = {{"mainOrderNumber", "mainOrderNumber"}, {"placeOfShipment", "shipperAddress", "shipperDetailAddress"},
                {"placeOfReceipt", "consigneeAddress", "consigneeDetailAddress"}};
        for (String[] f : fields) {
            String want = req.param(f[0]);
            StringBuilder have = new StringBuilder();
            for (int i = 1; i < f.length; i++) {
                have.append(o.get(f[i]));
            }
            if (!have.toString().contains(want)) {
                return false;
            }
        }
        String goods = req.param("coalTypeName");
        if (goods.isEmpty()) {
            return true;
        }
        for (String name : goods.split(",")) {
            if (!name.isEmpty() && String.valueOf(o.get("coalTypeName")).contains(name)) {
                return true;
            }
        }
        return false;
    }

    static List<Map<String, Object>> mine(List<Map<String, Object>> all, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : all) {
            if (user.get("code").equals(row.get("shipperCode")) || user.get("code").equals(row.get("shipmentPartyCode"))) {
                out.add(row);
            }
        }
        return out;
    }

    static Map<String, Object> order(WucheServer s, Map<String, Object> user, String code) throws ApiError {
        return find(mine(s.orders, user), code, "订单");
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String code, String name) throws ApiError {
        for (Map<String, Object> row : rows) {
            if (code.equals(String.valueOf(row.get("code")))) {
                return row;
            }
        }
        throw new ApiError(1, name + "不存在");
    }

    /** 新编码：前缀加上已有编码里最大的序号 + 1（补足 width 位） */
    static String nextCode(String prefix, int width, List<Map<String, Object>> rows) {
        int max = 0;
        for (Map<String, Object> row : rows) {
            String code = String.valueOf(row.get("code"));
            if (code.startsWith(prefix) && code.substring(prefix.length()).matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(code.substring(prefix.length())));
            }
        }
        return prefix + String.format("%0" + width + "d", max + 1);
    }

    private static int num(Object value) {
        return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
    }

    /** 删掉本货主的这些（逗号分隔的 code） */
    private static void remove(List<Map<String, Object>> all, Map<String, Object> user, String codes) throws ApiError {
        List<String> wanted = Arrays.asList(codes.split(","));
        List<Map<String, Object>> gone = new ArrayList<>();
        for (Map<String, Object> row : mine(all, user)) {
            if (wanted.contains(row.get("code"))) {
                gone.add(row);
            }
        }
        if (gone.size() != wanted.size()) {
            throw new ApiError(1, "要删除的记录不存在");
        }
        all.removeAll(gone);
    }

    private static Map<String, Object> records(List<Map<String, Object>> rows) {
        return AccountApi.map("records", rows, "total", rows.size());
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
