/*
 * 服务端替身的账号部分：机构、注册、短信和图形验证码、登录、用户信息、忘记密码。
 * 用户按 机构编码/手机号 保存；密码以明文存在内存里（替身只在本机测试用）。
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import backend.WucheServer.ApiError;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

class AccountApi {
    private static final Random RANDOM = new Random();

    static void install(final WucheServer s) {
        s.route("GET branch-code", new Handler() {
            @Override
            public Object handle(Req req) {
                return s.branches;
            }
        });
        // 手机号是否已注册：未注册回 0，已注册回 400
        s.route("GET duplucate-verification", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String phone = req.need("phone", "手机号");
                if (s.users.containsKey(req.param("branchCode") + "/" + phone)) {
                    throw new ApiError(400, "该手机号已注册");
                }
                return null;
            }
        });
        // 图形验证码对了才发短信验证码
        s.route("POST get-verification-code", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String phone = req.need("phone", "手机号");
                Map<String, Object> me = s.tokens.get(req.header("Authorization").replace("Bearer ", ""));
                String image = s.imageCodes.remove(phone);
                boolean own = me != null && phone.equals(me.get("phone"));
                if (!own && (image == null || !image.equalsIgnoreCase(req.param("imageCode")))) {
                    throw new ApiError(1, "图形验证码错误");
                }
                s.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
                return null;
            }
        });
        s.route("POST register", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String branch = req.need("branchCode", "机构");
                String phone = req.need("phone", "手机号");
                checkSms(s, phone, req.param("verifyCode"));
                if (s.users.containsKey(branch + "/" + phone)) {
                    throw new ApiError(1, "该手机号已注册");
                }
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("code", OrderApi.nextCode("U", 4, new ArrayList<>(s.users.values())));
                user.put("branchCode", branch);
                user.put("phone", phone);
                user.put("password", decode(req.need("upass", "密码")));
                user.put("partyType", req.param("partyType"));
                user.put("authStatus", "0");
                // 人员类型：个人货主（partyType 3）为 0，企业货主为 1；其余取平台给新用户的默认值，名称先用手机号
                user.put("staffType", "3".equals(req.param("partyType")) ? "0" : "1");
                user.putAll(map("isIndependentCheckout", "0", "isTax", "1", "elecSignType", "1", "fillAndSignLimitOnOff", 0,
                        "idcardDueWarn", "0", "qrCodeOnOff", "0", "paymentType", "1", "name", phone, "headImg", "",
                        "balance", 0.0, "deposit", 0.0));
                s.users.put(branch + "/" + phone, user);
                throw new Ok("注册成功");
            }
        });
        // 连续输错 3 次密码后需要图形验证码
        s.route("GET login-verify", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = find(s, req.param("branchCode"), req.param("username"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("needImage", failures(user) >= 3 ? "1" : "0");
                return data;
            }
        });
        s.route("POST login", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = find(s, req.param("branchCode"), req.param("username"));
                String code = req.param("phoneCode");
                if ("yes".equals(s.config.get("isLoginNeedSMS"))) {
                    checkSms(s, req.param("username"), code);
                } else if (failures(user) >= 3) {
                    String image = s.imageCodes.remove(req.param("username"));
                    if (image == null || !image.equalsIgnoreCase(code)) {
                        throw new ApiError(1, "图形验证码错误");
                    }
                }
                String password = decode(req.param("password"));
                String suffix = "_arpa_" + req.param("time");
                if (!password.endsWith(suffix)
                        || !password.substring(0, password.length() - suffix.length()).equals(user.get("password"))) {
                    user.put("failures", failures(user) + 1);
                    throw new ApiError(1, "用户名或密码错误");
                }
                user.put("failures", 0);
                String token = UUID.randomUUID().toString().replace("-", "");
                s.tokens.put(token, user);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("access_token", token);
                data.put("party", map("code", user.get("code")));
                // 机构配置：secondUploadDetail 为 "1" 时货主可重新上传装卸货信息
                String second = "0";
                for (Map<String, Object> branch : s.branches) {
                    if (branch.get("code").equals(user.get("branchCode")) && branch.get("secondUploadDetail") != null) {
                        second = String.valueOf(branch.get("secondUploadDetail"));
                    }
                }
                data.put("branch", map("code", user.get("branchCode"), "partyGroupConfigCacheMap",
                        map("orderDetailOperate_secondUploadDetail", map("configValue", second))));
                return data;
            }
        });
        s.route("GET user-info", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return userInfo(s, req.user());
            }
        });
        s.route("POST forget-password", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String branch = req.need("branchCode", "机构");
                Map<String, Object> user = find(s, branch, req.param("phone"));
                String password = decode(req.need("newPwd", "新密码"));
                if ("1".equals(req.param("judge"))) {
                    // 原手机号丢失：验证新手机号，并要有身份证照片
                    String newPhone = req.need("newPhone", "新手机号");
                    checkSms(s, newPhone, req.param("verifyCode"));
                    for (String key : new String[]{"idImg", "idBackImg", "idInhandImg"}) {
                        String url = req.need(key, "身份证照片");
                        if (!url.startsWith(WucheServer.BASE_URL + "files/")
                                || !s.files.containsKey(url.substring(WucheServer.BASE_URL.length() + 6))) {
                            throw new ApiError(1, "身份证照片未上传");
                        }
                    }
                    s.users.remove(branch + "/" + user.get("phone"));
                    user.put("phone", newPhone);
                    s.users.put(branch + "/" + newPhone, user);
                } else {
                    checkSms(s, req.param("phone"), req.param("verifyCode"));
                }
                user.put("password", password);
                user.put("failures", 0);
                throw new Ok("密码重置成功");
            }
        });
        s.route("POST modify-info", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                for (String key : new String[]{"headImg", "name"}) {
                    if (req.params.containsKey(key)) {
                        user.put(key, req.param(key));
                    }
                }
                throw new Ok("修改成功");
            }
        });
        s.route("GET logout", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                req.user();
                s.tokens.remove(req.header("Authorization").substring(7));
                throw new Ok("已退出登录");
            }
        });
        // 改密码后该用户所有登录失效
        s.route("POST change-password", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                if (!decode(req.param("oldPwd")).equals(user.get("password"))) {
                    throw new ApiError(1, "旧密码错误");
                }
                user.put("password", decode(req.need("newPwd", "新密码")));
                s.tokens.values().removeIf(u -> u == user);
                throw new Ok("密码修改成功，请重新登录");
            }
        });
        s.route("POST modify-phone", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                if (!decode(req.param("pwd")).equals(user.get("password"))) {
                    throw new ApiError(1, "密码错误");
                }
                String newPhone = req.need("newPhone", "新手机号");
                String branch = (String) user.get("branchCode");
                if (s.users.containsKey(branch + "/" + newPhone)) {
                    throw new ApiError(1, "该手机号已注册");
                }
                s.users.remove(branch + "/" + user.get("phone"));
                user.put("phone", newPhone);
                s.users.put(branch + "/" + newPhone, user);
                throw new Ok("手机号修改成功");
            }
        });
        // 注销条件：余额、保证金已结清
        s.route("GET logout-conditions", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                List<Map<String, Object>> list = new ArrayList<>();
                list.add(map("name", "账户余额已全部提现", "result", zero(user.get("balance")) ? "YES" : "NO"));
                list.add(map("name", "保证金已全部转出", "result", zero(user.get("deposit")) ? "YES" : "NO"));
                boolean all = true;
                for (Map<String, Object> c : list) {
                    all &= "YES".equals(c.get("result"));
                }
                throw new Ok(all ? "YES" : "NO", list);
            }
        });
        s.route("DELETE confirm-logout", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                if ("passwd".equals(req.param("type"))) {
                    if (!decode(req.param("passwd")).equals(user.get("password"))) {
                        throw new ApiError(1, "密码错误");
                    }
                } else {
                    checkSms(s, (String) user.get("phone"), req.param("verifyCode"));
                }
                s.users.remove(user.get("branchCode") + "/" + user.get("phone"));
                s.tokens.values().removeIf(u -> u == user);
                throw new Ok("账号已注销");
            }
        });
        // 网商银行免签授权：进入授权中，给出授权页的地址
        s.route("POST authorization", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = req.user();
                user.put("merchSign", "1");
                String page = "authorization/" + user.get("code");
                s.servePage(page, "<html><body><h3>网商银行免签授权</h3></body></html>");
                return WucheServer.BASE_URL + page;
            }
        });
        // 未登录时上传图片：flag 为 md5(yyyyMMddHH + 盐值)
        s.route("POST forget-upload-image/", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String hour = new SimpleDateFormat("yyyyMMddHH").format(new Date());
                if (!md5(hour + s.config.get("salt")).equals(req.rest)) {
                    throw new ApiError(1, "上传校验失败");
                }
                return upload(s, req);
            }
        });
    }

    /** 成功的回答，带自己的提示语（和数据） */
    static class Ok extends ApiError {
        final Object data;

        Ok(String msg) {
            this(msg, null);
        }

        Ok(String msg, Object data) {
            super(0, msg);
            this.data = data;
        }
    }

    static boolean zero(Object amount) {
        return amount == null || ((Number) amount).doubleValue() == 0;
    }

    static String upload(WucheServer s, Req req) throws ApiError {
        byte[] file = req.files.get("file");
        if (file == null || file.length == 0) {
            throw new ApiError(1, "请选择图片");
        }
        return s.saveFile("image.png", file);
    }

    static Map<String, Object> userInfo(WucheServer s, Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("password");
        data.remove("failures");
        data.put("branchPhone", s.config.get("telephone"));
        data.put("balance", ServiceApi.money(user.get("balance")));
        data.put("ensureFee", ServiceApi.money(s.config.get("ensureFee")));
        data.put("ensureFeeAmount", ServiceApi.money(user.get("deposit")));
        // 个人中心：企业或个人货主、银行卡张数、网商银行免签授权、身份证是否快到期、是否要交保证金
        data.put("partyType", "3".equals(String.valueOf(user.get("partyType"))) ? "SHIPMENT" : "SHIPMENT_COMPANY");
        int cards = 0;
        for (Map<String, Object> card : s.bankCards) {
            cards += user.get("code").equals(card.get("userCode")) ? 1 : 0;
        }
        data.put("bankCardNum", cards);
        data.put("merchSign", user.containsKey("merchSign") ? user.get("merchSign") : "0");
        data.put("merchSignType", "0");
        data.put("idCardDateHasDue", user.containsKey("idCardDateHasDue") ? user.get("idCardDateHasDue") : "0");
        data.put("isEnsure", ServiceApi.amount(s.config.get("ensureFee")).signum() > 0 ? 1 : 0);
        List<Map<String, Object>> roles = new ArrayList<>();
        data.put("appRoleConfig", roles);
        return data;
    }

    static Map<String, Object> find(WucheServer s, String branch, String phone) throws ApiError {
        Map<String, Object> user = s.users.get(branch + "/" + phone);
        if (user == null) {
            throw new ApiError(1, "该手机号未注册");
        }
        return user;
    }

    static void checkSms(WucheServer s, String phone, String code) throws ApiError {
        String sent = s.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError(1, "短信验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    private static int failures(Map<String, Object> user) {
        Object n = user.get("failures");
        return n == null ? 0 : ((Number) n).intValue();
    }

    static String decode(String base64) throws ApiError {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(1, "密码格式错误");
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** 给手机号发一个新的 4 位图形验证码，画成 PNG */
    static byte[] captcha(WucheServer s, String phone) throws IOException {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (s) {
            s.imageCodes.put(phone, code);
        }
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            drawDigit(g, code.charAt(i) - '0', 12 + i * 26, 8);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** 七段数码管的笔画：上、右上、右下、下、左下、左上、中 */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private static void drawDigit(Graphics2D g, int digit, int x, int y) {
        int on = SEGMENTS[digit];
        int[][] bars = {{x + 3, y, 14, 3}, {x + 17, y + 3, 3, 13}, {x + 17, y + 19, 3, 13},
                {x + 3, y + 32, 14, 3}, {x, y + 19, 3, 13}, {x, y + 3, 3, 13}, {x + 3, y + 16, 14, 3}};
        for (int i = 0; i < bars.length; i++) {
            if ((on & (1 << i)) != 0) {
                g.fillRect(bars[i][0], bars[i][1], bars[i][2], bars[i][3]);
            }
        }
    }
}
