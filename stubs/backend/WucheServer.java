/*
 * 替身：物车平台的服务端（本机拿不到），一个跑在 127.0.0.1 上的小 HTTP 服务。
 * 数据放在内存里（种子数据是旁边的 json 文件），按 App 发来的内容和已有数据算出回答，
 * 外层结构与 App 的 BaseBean 一致：{"status":0,"msg":"...","data":...}。
 * 地址取自系统属性 wuche.server，与 App 的 UrlContent.BASE_URL 相同。
 * 平台另一方（司机、银行、短信）的动作由本类和 MoneyApi、WaybillApi、StatsApi 的公开方法完成，测试或启动命令调用它们。
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WucheServer {
    public static final String BASE_URL = System.getProperty("wuche.server", "http://127.0.0.1:8686/");

    /** 一个接口：按请求算出 data，出错时抛 ApiError */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** 外层除 status、msg、data 之外还有别的字段时（如预付的支付方式 method），接口返回它 */
    public static class Envelope {
        final String msg;
        final Object data;
        final Map<String, Object> fields = new LinkedHashMap<>();

        public Envelope(String msg, Object data, Object... pairs) {
            this.msg = msg;
            this.data = data;
            for (int i = 0; i < pairs.length; i += 2) {
                fields.put((String) pairs[i], pairs[i + 1]);
            }
        }
    }

    /** 业务错误：status 不为 0，msg 给 App 显示 */
    public static class ApiError extends Exception {
        final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** 一次请求：路径余下部分、参数（查询串、表单或 json）、请求头 */
    public static class Req {
        public final String rest;
        public final Map<String, String> params;
        public final String body;
        /** multipart 上传的文件：参数名 -> 内容 */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final HttpExchange exchange;
        final WucheServer server;

        Req(WucheServer server, String rest, Map<String, String> params, String body, HttpExchange exchange) {
            this.server = server;
            this.rest = rest;
            this.params = params;
            this.body = body;
            this.exchange = exchange;
        }

        /** 必填参数，缺了回 status 1 */
        public String need(String key, String name) throws ApiError {
            String value = param(key);
            if (value.isEmpty()) {
                throw new ApiError(1, name + "不能为空");
            }
            return value;
        }

        /** 按 Authorization 头找到登录的用户，找不到回 401 */
        public Map<String, Object> user() throws ApiError {
            String auth = header("Authorization");
            Map<String, Object> user = auth.startsWith("Bearer ") ? server.tokens.get(auth.substring(7)) : null;
            if (user == null) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            return user;
        }

        public String param(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int intParam(String key, int def) {
            try {
                return Integer.parseInt(param(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String header(String key) {
            String value = exchange.getRequestHeaders().getFirst(key);
            return value == null ? "" : value;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, Handler> mRoutes = new LinkedHashMap<>();
    private final Map<String, String> mPages = new HashMap<>();
    private HttpServer mServer;

    /** 用户：机构编码/手机号 -> 用户 */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** 发出的 token -> 用户 */
    public final Map<String, Map<String, Object>> tokens = new HashMap<>();
    /** 发到手机的短信验证码、图形验证码：手机号 -> 验证码 */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> imageCodes = new HashMap<>();
    /** 上传的文件：文件名 -> 内容 */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** 机构 */
    public final List<Map<String, Object>> branches = new ArrayList<>();
    /** 常见问题、意见反馈、运价指数 */
    public final List<Map<String, Object>> problems = new ArrayList<>();
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    public final List<Map<String, Object>> freightIndex = new ArrayList<>();
    /** 车源 */
    public final List<Map<String, Object>> carSources = new ArrayList<>();
    /** 货主合同、电子合同、保单 */
    public final List<Map<String, Object>> consignorContracts = new ArrayList<>();
    public final List<Map<String, Object>> electronicContracts = new ArrayList<>();
    public final List<Map<String, Object>> policies = new ArrayList<>();
    /** 通知配置 */
    public Map<String, Object> config;
    /** 货源订单、默认设置、常用路线、承运分组（按货主），司机、上游客户 */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<Map<String, Object>> defaultOrders = new ArrayList<>();
    public final List<Map<String, Object>> commonRoutes = new ArrayList<>();
    public final List<Map<String, Object>> carrierGroups = new ArrayList<>();
    public final List<Map<String, Object>> drivers = new ArrayList<>();
    public final List<Map<String, Object>> upstreamCustomers = new ArrayList<>();
    /** 公司成员的角色，公司成员与开票信息（按货主） */
    public final List<Map<String, Object>> shipmentRoles = new ArrayList<>();
    public final List<Map<String, Object>> employees = new ArrayList<>();
    public final List<Map<String, Object>> invoiceInformation = new ArrayList<>();
    /** 交易记录（字段与收支见 MoneyApi）、提现申请、银行卡 */
    public final List<Map<String, Object>> transactions = new ArrayList<>();
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    public final List<Map<String, Object>> bankCards = new ArrayList<>();
    /** 司机的报价；运单（货主选定司机后生成，见 WaybillApi）、投诉、评价、开票申请 */
    public final List<Map<String, Object>> bids = new ArrayList<>();
    public final List<Map<String, Object>> waybills = new ArrayList<>();
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    public final List<Map<String, Object>> invoices = new ArrayList<>();
    /** 平台发给用户的通知消息（见 MessageApi） */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** 按地址直接取的图片：地址 -> PNG */
    public final Map<String, byte[]> images = new HashMap<>();

    public WucheServer() {
        config = loadMap("config.json");
        carSources.addAll(loadList("car_sources.json"));
        branches.addAll(loadList("branches.json"));
        problems.addAll(loadList("problems.json"));
        freightIndex.addAll(loadList("freight_index.json"));
        for (Map<String, Object> user : loadList("users.json")) {
            users.put(user.get("branchCode") + "/" + user.get("phone"), user);
        }
        // These agreement pages hold only a heading, with none of the agreement or policy text the
        // platform's pages carry.
        mPages.put("agreement/8", "<html><body><h3>服务协议</h3></body></html>");
        mPages.put("agreement/7", "<html><body><h3>隐私政策</h3></body></html>");
        mPages.put("", "<html><body><h3>物车平台</h3></body></html>");
        mPages.put("agreement/9", "<html><body><h3>注销须知</h3></body></html>");
        mPages.put("agreement/10", "<html><body><h3>物流协议</h3></body></html>");
        orders.addAll(loadList("orders.json"));
        defaultOrders.addAll(loadList("default_orders.json"));
        commonRoutes.addAll(loadList("common_routes.json"));
        carrierGroups.addAll(loadList("carrier_groups.json"));
        drivers.addAll(loadList("drivers.json"));
        upstreamCustomers.addAll(loadList("upstream_customers.json"));
        transactions.addAll(loadList("transactions.json"));
        withdrawals.addAll(loadList("withdrawals.json"));
        bankCards.addAll(loadList("bank_cards.json"));
        route("GET get-branch-code", new Handler() {
            @Override
            public Object handle(Req req) {
                return config;
            }
        });
        route("GET car-source", new Handler() {
            @Override
            public Object handle(Req req) {
                return page(carSources, req);
            }
        });
        AccountApi.install(this);
        ServiceApi.install(this);
        PaperApi.install(this);
        OrderApi.install(this);
        OrgApi.install(this);
        MoneyApi.install(this);
        QuoteApi.install(this);
        WaybillApi.install(this);
        MessageApi.install(this);
        StatsApi.install(this);
    }

    /** 货主选定司机的报价（bid：driverCode、driverName、driverPhone、driverHeadImg、vehicleLicense、vehicleCode、price）后生成运单 */
    public synchronized Map<String, Object> addWaybill(Map<String, Object> order, Map<String, Object> bid) {
        return WaybillApi.add(this, order, bid);
    }

    /** 平台一方：处理投诉 code，写下处理意见 */
    public synchronized void handleComplaint(String code, String idea) {
        StatsApi.handleComplaint(this, code, idea);
    }

    /** 平台给用户发一条通知消息（isSystem 0 业务、1 系统；params 如 code=xxx），返回记下的消息，extras 是推送的附加字段 */
    public synchronized Map<String, Object> sendMessage(String userCode, String isSystem, String type, String params,
                                                        String content) {
        return MessageApi.send(this, userCode, isSystem, type, params, content);
    }

    /** 提供一页网页，地址为 BASE_URL + name */
    public void servePage(String name, String html) {
        mPages.put(name, html);
    }

    /** 平台另一方：司机 driverCode 对货源 orderCode 报价 price（元），返回这条报价 */
    public synchronized Map<String, Object> bid(String orderCode, String driverCode, String price) {
        return QuoteApi.bid(this, orderCode, driverCode, price);
    }

    /** 收下上传的文件，返回它的地址 */
    public String saveFile(String name, byte[] content) {
        String file = (files.size() + 1) + "_" + name;
        files.put(file, content);
        return BASE_URL + "files/" + file;
    }

    public void route(String key, Handler handler) {
        mRoutes.put(key, handler);
    }

    public synchronized WucheServer start() throws IOException {
        URI uri = URI.create(BASE_URL);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        mServer.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        mServer.start();
        return this;
    }

    /** 停下服务；不占着本对象的锁等待，正在处理的请求要拿这把锁才能结束 */
    public void stop() {
        HttpServer server;
        synchronized (this) {
            server = mServer;
            mServer = null;
        }
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String basePath = URI.create(BASE_URL).getPath();
        String name = path.startsWith(basePath) ? path.substring(basePath.length()) : path.substring(1);
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> uploads = new LinkedHashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(body, params);
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), params, uploads);
        }
        if (name.startsWith("files/") && files.containsKey(name.substring(6))) {
            sendBytes(exchange, name.endsWith(".pdf") ? "application/pdf" : "image/png", files.get(name.substring(6)));
            return;
        }
        if (images.containsKey(name)) {
            sendBytes(exchange, "image/png", images.get(name));
            return;
        }
        if (name.startsWith("verification-code-image/")) {
            sendBytes(exchange, "image/png", AccountApi.captcha(this, name.substring(24)));
            return;
        }
        if (mPages.containsKey(name)) {
            send(exchange, 200, "text/html;charset=utf-8", mPages.get(name));
            return;
        }
        Handler handler = null;
        String rest = "";
        for (Map.Entry<String, Handler> e : mRoutes.entrySet()) {
            String key = e.getKey();
            if (!key.startsWith(method + " ")) {
                continue;
            }
            String route = key.substring(method.length() + 1);
            if (route.equals(name) || (route.endsWith("/") && name.startsWith(route))
                    || name.startsWith(route + "/")) {
                if (handler == null || route.length() > rest.length()) {
                    handler = e.getValue();
                    rest = route;
                }
            }
        }
        if (handler == null) {
            send(exchange, 404, "text/plain", "no such address: " + method + " " + name);
            return;
        }
        String tail = name.substring(Math.min(rest.length(), name.length()));
        if (tail.startsWith("/")) {
            tail = tail.substring(1);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            synchronized (this) {
                Req req = new Req(this, tail, params, body, exchange);
                req.files.putAll(uploads);
                Object data = handler.handle(req);
                answer.put("status", 0);
                answer.put("msg", "操作成功");
                if (data instanceof Envelope) {
                    answer.put("msg", ((Envelope) data).msg);
                    answer.putAll(((Envelope) data).fields);
                    data = ((Envelope) data).data;
                }
                answer.put("data", data);
            }
        } catch (ApiError e) {
            answer.put("status", e.status);
            answer.put("msg", e.getMessage());
            if (e instanceof AccountApi.Ok) {
                answer.put("data", ((AccountApi.Ok) e).data);
            }
        } catch (RuntimeException e) {
            answer.put("status", 500);
            answer.put("msg", "服务异常：" + e);
        }
        send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(answer));
    }

    /** 分页：pageNum 从 1 开始，pageSize 默认 10，结果放在 records 里 */
    public static Map<String, Object> page(List<Map<String, Object>> all, Req req) {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(all.subList(from, to)));
        page.put("total", all.size());
        return page;
    }

    static Map<String, Object> loadMap(String file) {
        return GSON.fromJson(resource(file), new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
    }

    static List<Map<String, Object>> loadList(String file) {
        return GSON.fromJson(resource(file), new TypeToken<List<LinkedHashMap<String, Object>>>() {
        }.getType());
    }

    private static InputStreamReader resource(String file) {
        InputStream in = WucheServer.class.getResourceAsStream(file);
        if (in == null) {
            throw new IllegalStateException("missing seed data " + file);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(key, value);
        }
    }

    /** multipart/form-data：文本字段进 params，文件进 uploads */
    private static void parseMultipart(byte[] raw, String boundary, Map<String, String> params,
                                       Map<String, byte[]> uploads) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String key = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                uploads.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(key, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendBytes(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
