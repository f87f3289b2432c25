/*
 * 服务端替身的服务部分：常见问题、意见反馈、运价指数、保证金转入转出（余额的变动记一笔交易）。
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.AccountApi.Ok;
import backend.WucheServer.ApiError;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

class ServiceApi {

    static void install(final WucheServer s) {
        // 已发布的问题，按类型和机构筛选
        s.route("GET problem", new Handler() {
            @Override
            public Object handle(Req req) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> p : s.problems) {
                    if (req.param("type").equals(p.get("type")) && req.param("isRelease").equals(p.get("isRelease"))
                            && (req.param("branchCode").isEmpty() || req.param("branchCode").equals(p.get("branchCode")))) {
                        list.add(p);
                    }
                }
                return WucheServer.page(list, req);
            }
        });
        s.route("POST feedback", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                s.feedbacks.add(AccountApi.map("userCode", user.get("code"), "content", req.need("content", "意见")));
                throw new Ok("感谢您的反馈");
            }
        });
        s.route("GET freight-index", new Handler() {
            @Override
            public Object handle(Req req) {
                return WucheServer.page(s.freightIndex, req);
            }
        });
        // 余额 -> 保证金
        s.route("PUT into-money", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                MoneyApi.record(s, user, "depositIn", move(user, "balance", "deposit", req, "余额不足"), "");
                throw new Ok("转入成功");
            }
        });
        // 保证金 -> 余额
        s.route("PUT out-money", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                MoneyApi.record(s, user, "depositOut", move(user, "deposit", "balance", req, "保证金不足"), "");
                throw new Ok("转出成功");
            }
        });
    }

    /** 在用户的两笔钱之间移动 fee，返回移动的金额 */
    private static BigDecimal move(Map<String, Object> user, String from, String to, Req req, String shortMsg)
            throws ApiError {
        BigDecimal fee;
        try {
            fee = new BigDecimal(req.need("fee", "金额"));
        } catch (NumberFormatException e) {
            throw new ApiError(1, "金额格式错误");
        }
        if (fee.signum() <= 0) {
            throw new ApiError(1, "金额必须大于 0");
        }
        BigDecimal have = amount(user.get(from));
        if (have.compareTo(fee) < 0) {
            throw new ApiError(1, shortMsg);
        }
        user.put(from, have.subtract(fee).doubleValue());
        user.put(to, amount(user.get(to)).add(fee).doubleValue());
        return fee;
    }

    static BigDecimal amount(Object value) {
        return value == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    /** 金额显示为两位小数 */
    static String money(Object value) {
        return amount(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
