/*
 * 服务端替身的议价部分：司机报价（平台另一方，由 WucheServer.bid 完成）、竞价列表、选择承运人（生成运单）、调价，
 * 以及货源列表与详情里按订单算出的各项（报价数、已接车数、剩余车数、运费与税费、装卸车二维码）。
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.WucheServer.ApiError;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

public class QuoteApi {
    /** 运输服务增值税税率：要发票的货主（isTax 为 1）的运费含税 */
    static final BigDecimal TAX_RATE = new BigDecimal("0.09");

    static void install(final WucheServer s) {
        // 竞价列表：货主自己的一张货源收到的报价，按报价先后；带上司机的历史运单数
        s.route("GET bid-list", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> order = OrderApi.order(s, req.user(), req.need("mainOrderCode", "订单"));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> bid : s.bids) {
                    if (order.get("code").equals(bid.get("mainOrderCode"))) {
                        Map<String, Object> row = new LinkedHashMap<>(bid);
                        int history = 0;
                        for (Map<String, Object> w : s.waybills) {
                            history += bid.get("driverCode").equals(w.get("driverCode")) ? 1 : 0;
                        }
                        row.put("historyCount", String.valueOf(history));
                        out.add(row);
                    }
                }
                return WucheServer.page(out, req);
            }
        });
        // 选择承运人：这条报价成交，货源记下已接的量和车数、转为已接单，并生成运单
        s.route("POST select-carrier", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                String code = req.need("code", "报价");
                Map<String, Object> bid = null;
                for (Map<String, Object> b : s.bids) {
                    bid = code.equals(b.get("code")) ? b : bid;
                }
                if (bid == null) {
                    throw new ApiError(1, "报价不存在");
                }
                Map<String, Object> order = OrderApi.order(s, user, String.valueOf(bid.get("mainOrderCode")));
                if (integer(bid.get("isDeal")) != 0) {
                    throw new ApiError(1, "该报价已成交");
                }
                if (integer(order.get("isCancel")) != 0 || integer(order.get("isFinishOrder")) != 0) {
                    throw new ApiError(1, "货源已撤销或已结束，不能选择承运人");
                }
                BigDecimal weight = OrderApi.number(req.need("selectBidWeight", "承运量"), "承运量");
                int count = OrderApi.number(req.need("selectBidCount", "车辆数"), "车辆数").intValue();
                BigDecimal left = decimal(order.get("lastWeight"));
                if (weight.signum() <= 0 || weight.compareTo(decimal(bid.get("bidWeight"))) > 0) {
                    throw new ApiError(1, "承运量须大于 0 且不超过报价的载重");
                }
                if (weight.compareTo(left) > 0) {
                    throw new ApiError(1, "剩余量不足，剩余" + left.stripTrailingZeros().toPlainString() + order.get("coalUnitName"));
                }
                int cars = decimal(order.get("coalNumber")).intValue();
                int received = integer(order.get("receivedCount")) + count;
                if (cars > 0 && received > cars) {
                    throw new ApiError(1, "剩余车数不足");
                }
                bid.put("isDeal", 1);
                order.put("status", 1);
                order.put("receivedCount", received);
                order.put("lastWeight", left.subtract(weight).doubleValue());
                if (cars > 0) {
                    order.put("lastCoalNumber", cars - received);
                }
                Map<String, Object> carrier = new LinkedHashMap<>();
                carrier.put("driverCode", bid.get("driverCode"));
                carrier.put("driverName", bid.get("driverName"));
                carrier.put("driverPhone", bid.get("driverPhone"));
                carrier.put("driverHeadImg", bid.get("headImg"));
                carrier.put("vehicleLicense", bid.get("vehicleLicenseNumber"));
                // 司机名下的车以车牌为编码
                carrier.put("vehicleCode", bid.get("vehicleLicenseNumber"));
                carrier.put("price", bid.get("bidPrice"));
                s.addWaybill(order, carrier);
                throw new AccountApi.Ok("已选择" + bid.get("driverName") + "承运");
            }
        });
        // 调价：未撤销、未结束、还有剩余量的货源改运费单价
        s.route("PUT adjust-price", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> order = OrderApi.order(s, req.user(), req.need("code", "订单"));
                BigDecimal price = OrderApi.number(req.need("price", "调整单价"), "调整单价");
                if (price.signum() <= 0) {
                    throw new ApiError(1, "调整单价必须大于 0");
                }
                if (integer(order.get("isCancel")) != 0 || integer(order.get("isFinishOrder")) != 0) {
                    throw new ApiError(1, "货源已撤销或已结束，不能调价");
                }
                if (decimal(order.get("lastWeight")).signum() <= 0) {
                    throw new ApiError(1, "货源已无剩余量，不能调价");
                }
                order.put("price", price.stripTrailingZeros().toPlainString());
                throw new AccountApi.Ok("调价成功");
            }
        });
    }

    /** 平台另一方：司机对议价货源报价；货源要推送给了他，报价不高于最高价，每个司机报一次 */
    static Map<String, Object> bid(WucheServer s, String orderCode, String driverCode, String price) {
        Map<String, Object> order = null;
        for (Map<String, Object> o : s.orders) {
            order = orderCode.equals(o.get("code")) ? o : order;
        }
        Map<String, Object> driver = null;
        for (Map<String, Object> d : s.drivers) {
            driver = driverCode.equals(d.get("partyCode")) ? d : driver;
        }
        if (order == null || driver == null) {
            throw new IllegalArgumentException("货源或司机不存在：" + orderCode + " " + driverCode);
        }
        if (integer(order.get("isQuote")) != 1 || integer(order.get("isCancel")) != 0 || integer(order.get("isFinishOrder")) != 0) {
            throw new IllegalStateException("货源不在议价中");
        }
        if (integer(driver.get("isFreeze")) != 0 || !driver.get("branchCode").equals(order.get("branchCode"))
                || !pushedTo(s, order, driverCode)) {
            throw new IllegalStateException("货源没有推送给司机" + driver.get("name"));
        }
        BigDecimal left = decimal(order.get("lastWeight"));
        BigDecimal offer = new BigDecimal(price);
        BigDecimal max = decimal(order.get("maxPrice"));
        if (left.signum() <= 0) {
            throw new IllegalStateException("货源已无剩余量");
        }
        if (offer.signum() <= 0 || max.signum() > 0 && offer.compareTo(max) > 0) {
            throw new IllegalStateException("报价须大于 0 且不高于最高价" + max.toPlainString());
        }
        for (Map<String, Object> b : s.bids) {
            if (orderCode.equals(b.get("mainOrderCode")) && driverCode.equals(b.get("driverCode"))) {
                throw new IllegalStateException("司机已报过价");
            }
        }
        // 载重：“载重34吨”里的数，不超过货源的剩余量
        BigDecimal capacity = new BigDecimal(String.valueOf(driver.get("vehicleLoadWeightName")).replaceAll("[^0-9.]", ""));
        Map<String, Object> bid = new LinkedHashMap<>();
        bid.put("code", OrderApi.nextCode("BJ", 4, s.bids));
        bid.put("mainOrderCode", orderCode);
        bid.put("driverCode", driverCode);
        bid.put("driverName", driver.get("name"));
        bid.put("driverPhone", driver.get("phone"));
        bid.put("headImg", driver.get("driverImg"));
        bid.put("driverAverage", driver.get("avgBasicGrade"));
        bid.put("driverType", driver.get("driverType"));
        bid.put("vehicleLicenseNumber", driver.get("vehicleLicenseNumber"));
        bid.put("bidPrice", offer.stripTrailingZeros().toPlainString());
        bid.put("bidWeight", capacity.min(left));
        bid.put("bidCount", "1");
        bid.put("arrivalTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        bid.put("isDeal", 0);
        s.bids.add(bid);
        return bid;
    }

    /** 货源推送的对象：没有指定时推给本机构所有司机，指定了承运分组时推给组里的司机，否则推给指定的司机 */
    private static boolean pushedTo(WucheServer s, Map<String, Object> order, String driverCode) {
        String target = order.get("pushTarget") == null ? "" : String.valueOf(order.get("pushTarget"));
        if (target.isEmpty()) {
            return true;
        }
        if ("1".equals(order.get("isTeam"))) {
            for (Map<String, Object> g : s.carrierGroups) {
                if (target.equals(g.get("code")) && Arrays.asList(String.valueOf(g.get("driverCodes")).split(",")).contains(driverCode)) {
                    return true;
                }
            }
            return false;
        }
        return Arrays.asList(target.split(",")).contains(driverCode);
    }

    /** 货源列表与详情的一条：订单加上算出的报价数、已接与剩余车数、运费税费、二维码 */
    static Map<String, Object> view(WucheServer s, Map<String, Object> user, Map<String, Object> order) {
        Map<String, Object> v = new LinkedHashMap<>(order);
        int bids = 0;
        for (Map<String, Object> b : s.bids) {
            bids += order.get("code").equals(b.get("mainOrderCode")) ? 1 : 0;
        }
        v.put("bidCount", String.valueOf(bids));
        int received = integer(order.get("receivedCount"));
        BigDecimal cars = decimal(order.get("coalNumber"));
        v.put("receivedCount", String.valueOf(received));
        // 不限车数时为 0
        v.put("notReceivedCount", cars.signum() == 0 ? "0" : String.valueOf(cars.intValue() - received));
        // 总运费：按车计价时单价乘车数，否则乘货物数量
        BigDecimal price = decimal(order.get("price"));
        BigDecimal allFee = price.multiply("3".equals(String.valueOf(order.get("isTrunk"))) ? cars : decimal(order.get("weight")));
        BigDecimal rate = "1".equals(user.get("isTax")) ? TAX_RATE : BigDecimal.ZERO;
        v.put("allFee", ServiceApi.money(allFee));
        v.put("taxFee", ServiceApi.money(allFee.multiply(rate)));
        v.put("taxPayFee", ServiceApi.money(allFee.multiply(BigDecimal.ONE.add(rate))));
        v.put("taxPrice", ServiceApi.money(price.multiply(BigDecimal.ONE.add(rate))));
        v.put("maxTaxPrice", ServiceApi.money(decimal(order.get("maxPrice")).multiply(BigDecimal.ONE.add(rate))));
        boolean qr = "1".equals(user.get("qrCodeOnOff"));
        v.put("qrCodeOnOff", qr ? "1" : "0");
        for (String side : new String[]{"loading", "unloading"}) {
            String name = "qr/" + order.get("code") + "-" + side + ".png";
            if (qr && !s.images.containsKey(name)) {
                s.images.put(name, qrPicture(order.get("code") + "/" + side));
            }
            v.put(side + "Qr", qr ? WucheServer.BASE_URL + name : "");
        }
        return v;
    }

    /** 二维码图片：按内容的散列画出 25×25 的方块，三个角上是定位框 */
    static byte[] qrPicture(String text) {
        int n = 25, cell = 8;
        BufferedImage image = new BufferedImage(n * cell, n * cell, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, n * cell, n * cell);
        g.setColor(Color.BLACK);
        try {
            // The cells are taken from SHA-512 bits of the text rather than from QR encoding, so
            // unlike a real QR code the picture does not carry the text and cannot be scanned back
            // to it.
            byte[] bits = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < n * n; i++) {
                int x = i % n, y = i / n;
                boolean corner = (x < 8 || x >= n - 8) && y < 8 || x < 8 && y >= n - 8;
                int cx = x < 8 ? x : x - (n - 7), cy = y < 8 ? y : y - (n - 7);
                boolean on = corner ? cx >= 0 && cy >= 0 && cx < 7 && cy < 7
                        && (Math.max(Math.abs(cx - 3), Math.abs(cy - 3)) != 2) : (bits[i / 8 % bits.length] >> (i % 8) & 1) == 1;
                if (on) {
                    g.fillRect(x * cell, y * cell, cell, cell);
                }
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BigDecimal decimal(Object value) {
        String text = value == null ? "" : String.valueOf(value).trim();
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static int integer(Object value) {
        return decimal(value).intValue();
    }
}
