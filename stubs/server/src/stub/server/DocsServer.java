/*
 * Stand-in for the app's backend (not the real service). A small local server, bound to
 * 127.0.0.1, that answers every call of com.bellelin.arch.ApiService from the seed data in
 * stubs/server/seed.json plus in-memory state, serves the files it makes under /files/ (on a port of
 * their own, the one its file URLs name), and stands
 * for the object storage bucket "ipmdata" that the app uploads to: every other path is an object
 * key (PUT/GET/HEAD /<key>). The OSS Android SDK 2.9.5 sends a plain host name endpoint such as
 * http://localhost:8090 in that form (the host stands for the bucket, as a bound domain would); it
 * never puts the bucket in the path.
 *
 * Replies use the app's envelope {code, errMsg, data}; code 200 is success, anything else is an
 * error with its message. The user is known by the "token" and "userId" request headers.
 * Payments are never completed here: every order is created unpaid, and only a test's own call of
 * markPaid(tradeNo) makes it paid. Nothing is fetched from outside this machine.
 *
 * Run: main(port) or new DocsServer().start(port) / stop(); the port defaults to 8090.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DocsServer {

    static final int PAGE_SIZE = 10;
    static final int OK = 200;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An error answered inside the envelope. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject seed;
    private HttpServer http;
    private ServerSocket files;
    private ExecutorService executor;

    private final Map<String, JsonObject> usersByLogin = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<Integer, LinkedHashSet<Integer>> collections = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> aiTasks = new ArrayList<>();
    private final Map<String, JsonObject> convertTasks = new LinkedHashMap<>();
    private final Map<String, byte[]> madeFiles = new HashMap<>();
    private final Map<String, byte[]> ossObjects = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 10001;
    private int nextId = 1;

    public DocsServer() {
        this(System.getProperty("docs.server.seed", "stubs/server/seed.json"));
    }

    public DocsServer(String seedPath) {
        try {
            seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data not readable: " + seedPath, e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("docs.server.port", "8090"));
        DocsServer server = new DocsServer();
        server.start(port);
        System.out.println("DocsServer (stand-in backend) on http://127.0.0.1:" + server.port() + "/, its files on port "
                + server.files.getLocalPort());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        ServerSocket socket = files = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    executor.execute(() -> serveFile(connection));
                } catch (IOException | RuntimeException e) {
                    // closed by stop()
                }
            }
        }, "DocsServer files");
        accept.setDaemon(true);
        accept.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            try {
                files.close();
            } catch (IOException ignored) {
            }
            executor.shutdownNow();
            http = null;
        }
    }

    public synchronized int port() {
        return http.getAddress().getPort();
    }

    /**
     * Marks an order paid, as the payment provider's notice would. Only tests call this. A paid
     * VIP order makes its user a VIP until the package's duration has passed.
     */
    public synchronized boolean markPaid(String tradeNo) {
        for (JsonObject order : orders) {
            if (order.get("tradeNo").getAsString().equals(tradeNo) && !isPaid(order)) {
                order.addProperty("payCode", "SUCCESS");
                order.addProperty("transactionId", "T" + tradeNo);
                if (order.get("kind").getAsString().equals("vip")) {
                    JsonObject user = userById(order.get("userId").getAsInt());
                    int days = findById(seed.getAsJsonArray("vipPackages"), order.get("itemId").getAsString()).get("duration").getAsInt();
                    String end = str(user, "vipEndTime");
                    LocalDateTime from = end.isEmpty() || LocalDateTime.parse(end, TIME).isBefore(LocalDateTime.now())
                            ? LocalDateTime.now() : LocalDateTime.parse(end, TIME);
                    user.addProperty("vipEndTime", from.plusDays(days).format(TIME));
                    user.addProperty("vipGrade", Math.max(1, user.get("vipGrade").getAsInt()));
                } else if (order.get("kind").getAsString().equals("resource")) {
                    JsonObject res = findById(seed.getAsJsonArray("resources"), order.get("itemId").getAsString());
                    res.addProperty("soldCount", res.get("soldCount").getAsInt() + 1);
                }
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring("/api/".length()));
            } else {
                oss(ex, path.substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "服务器错误".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Map<String, String> p = params(ex);
        String host = ex.getRequestHeaders().getFirst("Host") != null ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1";
        String base = "http://" + host.replaceFirst(":\\d+$", "") + ":" + files.getLocalPort();
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            JsonElement data;
            synchronized (this) {
                JsonObject user = usersByToken.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
                if (user != null && !user.get("userId").getAsString().equals(ex.getRequestHeaders().getFirst("userId"))) {
                    user = null;
                }
                data = gson.toJsonTree(route(ex.getRequestMethod() + " " + route, p, user));
            }
            envelope.addProperty("code", OK);
            envelope.addProperty("errMsg", "success");
            envelope.add("data", absolute(data, base));
        } catch (ApiError e) {
            if (e.code == 404 && e.getMessage().equals("接口不存在")) status = 404;
            envelope.addProperty("code", e.code);
            envelope.addProperty("errMsg", e.getMessage());
            envelope.add("data", null);
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String route, Map<String, String> p, JsonObject user) {
        switch (route) {
            // user
            case "GET user/info": return userJson(need(user));
            case "POST user/login/wechat": return loginWechat(text(p, "code"), text(p, "sign"));
            case "POST user/login/phone": throw new ApiError(501, "本地服务不支持一键登录，请使用其他方式登录");
            case "POST user/verify/send": return sendSmsCode(text(p, "phone"));
            case "POST user/login/verify": return loginPhone(text(p, "phone"), text(p, "code"));
            case "GET vip/packages": {
                JsonObject data = new JsonObject();
                data.add("goods", seed.getAsJsonArray("vipPackages"));
                return data;
            }
            // documents
            case "GET documents": return documents(p);
            case "GET documents/categories": return seed.getAsJsonArray("documentCategories");
            case "GET documents/categories/children":
                return find(seed.getAsJsonArray("documentCategories"), "id", text(p, "cid"), "分类不存在").get("subclassifications");
            case "GET documents/keywords/hot": return seed.getAsJsonArray("hotKeywords");
            case "GET documents/search": return search(p);
            case "GET documents/details": return documentDetails(document(text(p, "did")), user);
            case "POST documents/view": {
                JsonObject doc = document(text(p, "did"));
                doc.addProperty("viewTimes", doc.get("viewTimes").getAsInt() + 1);
                JsonObject data = new JsonObject();
                data.add("viewTimes", doc.get("viewTimes"));
                return data;
            }
            case "POST documents/collection": return toggleCollection(need(user), document(text(p, "did")));
            case "GET documents/collections": {
                List<JsonElement> list = new ArrayList<>();
                for (int did : collectionsOf(need(user))) list.add(0, documentSummary(document(String.valueOf(did))));
                return page(list, number(p, "pageIdx", 1));
            }
            // resource packs
            case "GET resources/categories": return seed.getAsJsonArray("resourceCategories");
            case "GET resources": {
                String cid = p.getOrDefault("cid", "");
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("resources")) {
                    if (cid.isEmpty() || str(e.getAsJsonObject(), "cid").equals(cid)) list.add(resourceSummary(e.getAsJsonObject()));
                }
                return page(list, number(p, "pageIdx", 1));
            }
            case "GET resources/recommend": return recommend(resource(text(p, "pid")));
            case "GET resources/details": return resourceDetails(resource(text(p, "pid")), user);
            // orders and payment
            case "GET orders": return ordersOf(need(user), number(p, "pageIdx", 1));
            case "GET orders/bought": return bought(need(user), number(p, "rType", -1), number(p, "dType", -1), number(p, "pageIdx", 1));
            case "POST pay/vip/alipay": return alipay(vipOrder(need(user), text(p, "goodsId"), "alipay"));
            case "POST pay/vip/wechat": return wechat(vipOrder(need(user), text(p, "goodsId"), "wechat"));
            case "POST pay/alipay": return alipay(itemOrder(need(user), p, "alipay"));
            case "POST pay/wechat": return wechat(itemOrder(need(user), p, "wechat"));
            case "POST pay/free": return wechat(itemOrder(need(user), p, "free"));
            // AI assistant
            case "GET ai/categories": return seed.getAsJsonArray("aiCategories");
            case "GET ai/examples": {
                int cid = number(p, "cid", 0);
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("aiExamples")) {
                    if (cid == 0 || e.getAsJsonObject().get("cid").getAsInt() == cid) list.add(e);
                }
                return page(list, number(p, "pageIdx", 1));
            }
            case "GET ai/tasks/info": {
                List<JsonElement> tasks = aiTasksOf(need(user));
                if (tasks.isEmpty()) throw new ApiError(404, "暂无创作记录");
                return tasks.get(0);
            }
            case "GET ai/tasks": return page(aiTasksOf(need(user)), number(p, "pageIdx", 1));
            case "POST ai/tasks": return submitAiTask(need(user), text(p, "text"), number(p, "textNum", 500));
            case "GET ai/comments": return seed.getAsJsonArray("comments");
            // file conversion
            case "POST convert/tasks": return submitConvert(need(user), p, false);
            case "POST convert/tasks/images": return submitConvert(need(user), p, true);
            case "GET convert/tasks/query": return queryConvert(need(user), text(p, "taskNo"));
            default: throw new ApiError(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject loginWechat(String code, String sign) {
        // The app signs the sorted parameters "code=<code>" as MD5(MD5(params + "ipm") + "ipm").
        if (!md5(md5("code=" + code + "ipm") + "ipm").equals(sign)) throw new ApiError(1001, "签名校验失败");
        // Without WeChat's servers the stand-in takes the code itself as the WeChat account.
        return issueToken(usersByLogin.computeIfAbsent("wx:" + code, k -> newUser("微信用户")));
    }

    private JsonObject sendSmsCode(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // No SMS leaves this machine: the code is printed where the stand-in runs.
        System.out.println("[stand-in SMS] " + phone + " 验证码 " + code);
        return new JsonObject();
    }

    private JsonObject loginPhone(String phone, String code) {
        if (!code.equals(smsCodes.get(phone))) throw new ApiError(1002, "验证码错误");
        smsCodes.remove(phone);
        return issueToken(usersByLogin.computeIfAbsent("phone:" + phone, k -> newUser("用户" + phone.substring(7))));
    }

    private JsonObject newUser(String name) {
        JsonObject user = new JsonObject();
        int id = nextUserId++;
        user.addProperty("userId", id);
        user.addProperty("nickName", name.startsWith("微信") ? name + id : name);
        user.addProperty("headUrl", "/files/img/avatar-user-" + id + ".png");
        user.addProperty("vipGrade", 0);
        user.addProperty("vipEndTime", "");
        user.addProperty("token", "");
        return user;
    }

    private JsonObject issueToken(JsonObject user) {
        usersByToken.remove(str(user, "token"));
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        usersByToken.put(token, user);
        return userJson(user);
    }

    /** The user as the app sees it; an expired membership reads as grade 0. */
    private JsonObject userJson(JsonObject user) {
        JsonObject copy = user.deepCopy();
        String end = str(user, "vipEndTime");
        if (!end.isEmpty() && LocalDateTime.parse(end, TIME).isBefore(LocalDateTime.now())) copy.addProperty("vipGrade", 0);
        return copy;
    }

    private boolean isVip(JsonObject user) {
        return user != null && userJson(user).get("vipGrade").getAsInt() > 0;
    }

    private JsonObject userById(int id) {
        for (JsonObject u : usersByLogin.values()) if (u.get("userId").getAsInt() == id) return u;
        throw new ApiError(404, "用户不存在");
    }

    private static JsonObject need(JsonObject user) {
        if (user == null) throw new ApiError(401, "请先登录");
        return user;
    }

    // ---------------------------------------------------------------- documents

    private JsonObject documents(Map<String, String> p) {
        String cid = p.getOrDefault("cid", ""), sid = p.getOrDefault("sid", ""), did = p.getOrDefault("did", "");
        List<JsonElement> list = new ArrayList<>();
        // With did the list is the documents related to it: the others of its sub-category.
        if (!did.isEmpty()) sid = str(document(did), "sid");
        for (JsonElement e : seed.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            if ((cid.isEmpty() || str(doc, "cid").equals(cid)) && (sid.isEmpty() || str(doc, "sid").equals(sid))
                    && !str(doc, "id").equals(did)) {
                list.add(documentSummary(doc));
            }
        }
        return page(list, number(p, "pageIdx", 1));
    }

    private JsonObject search(Map<String, String> p) {
        String keyword = text(p, "keyword").trim().toLowerCase();
        if (keyword.isEmpty()) throw new ApiError(400, "请输入搜索关键词");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            if (str(doc, "title").toLowerCase().contains(keyword) || str(doc, "description").toLowerCase().contains(keyword)) {
                list.add(documentSummary(doc));
            }
        }
        return page(list, number(p, "pageIdx", 1));
    }

    private JsonObject document(String did) {
        return find(seed.getAsJsonArray("documents"), "id", did, "文档不存在");
    }

    private JsonObject documentSummary(JsonObject doc) {
        JsonObject copy = doc.deepCopy();
        copy.addProperty("cover", "/files/img/doc-" + str(doc, "id") + ".png");
        return copy;
    }

    private JsonObject documentDetails(JsonObject doc, JsonObject user) {
        JsonObject d = documentSummary(doc);
        boolean paid = user != null && paidOrder(user, "doc", str(doc, "id")) != null;
        String link = docLink(doc);
        int type = doc.get("docType").getAsInt();
        d.addProperty("isPay", paid);
        d.addProperty("isCollection", user != null && collectionsOf(user).contains(doc.get("id").getAsInt()));
        // Preview links always; the download link only for a bought or free document.
        d.addProperty("fileUrl", paid || doc.get("chargeType").getAsInt() == 0 ? link : "");
        d.addProperty("wordUrl", type == 0 ? link : "");
        d.addProperty("excelUrl", type == 1 ? link : "");
        d.addProperty("pptUrl", type == 2 ? link : "");
        d.addProperty("pdfUrl", type == 3 ? link : "");
        return d;
    }

    private static String docLink(JsonObject doc) {
        String[] ext = {"docx", "xlsx", "pptx", "pdf"};
        return "/files/doc/" + str(doc, "id") + "." + ext[doc.get("docType").getAsInt()];
    }

    private LinkedHashSet<Integer> collectionsOf(JsonObject user) {
        return collections.computeIfAbsent(user.get("userId").getAsInt(), k -> new LinkedHashSet<>());
    }

    private JsonObject toggleCollection(JsonObject user, JsonObject doc) {
        LinkedHashSet<Integer> set = collectionsOf(user);
        int did = doc.get("id").getAsInt();
        boolean now = !set.remove(did);
        if (now) set.add(did);
        doc.addProperty("collectionTimes", doc.get("collectionTimes").getAsInt() + (now ? 1 : -1));
        JsonObject data = new JsonObject();
        data.addProperty("isCollection", now);
        return data;
    }

    // ---------------------------------------------------------------- resource packs

    private JsonObject resource(String pid) {
        return find(seed.getAsJsonArray("resources"), "id", pid, "资源不存在");
    }

    private JsonObject resourceSummary(JsonObject res) {
        JsonObject copy = res.deepCopy();
        copy.remove("pan");
        copy.addProperty("cover", "/files/img/resource-" + str(res, "id") + ".png");
        return copy;
    }

    private JsonObject recommend(JsonObject res) {
        // Same category first, then the rest; at most four.
        List<JsonElement> same = new ArrayList<>(), other = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("resources")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "id").equals(str(res, "id"))) continue;
            (str(r, "cid").equals(str(res, "cid")) ? same : other).add(resourceSummary(r));
        }
        same.addAll(other);
        return page(same.subList(0, Math.min(4, same.size())), 1);
    }

    private JsonObject resourceDetails(JsonObject res, JsonObject user) {
        JsonObject d = resourceSummary(res);
        String id = str(res, "id");
        boolean paid = user != null && paidOrder(user, "resource", id) != null;
        d.addProperty("isPay", paid);
        d.add("posters", strings("/files/img/resource-" + id + "-poster-1.png", "/files/img/resource-" + id + "-poster-2.png"));
        d.add("details", strings("/files/img/resource-" + id + "-detail-1.png", "/files/img/resource-" + id + "-detail-2.png",
                "/files/img/resource-" + id + "-detail-3.png"));
        // The pan code and guide are what is sold: only a buyer gets them.
        JsonObject pan = res.getAsJsonObject("pan").deepCopy();
        if (!paid) for (String key : Arrays.asList("code", "nickname", "qrcode", "guide")) pan.addProperty(key, "");
        d.add("pan", pan);
        return d;
    }

    // ---------------------------------------------------------------- orders and payment

    private JsonObject vipOrder(JsonObject user, String goodsId, String payType) {
        JsonObject pkg = findById(seed.getAsJsonArray("vipPackages"), goodsId);
        return newOrder(user, "vip", goodsId, str(pkg, "desc"), pkg.get("actualPrice").getAsInt(), payType, 0);
    }

    private JsonObject itemOrder(JsonObject user, Map<String, String> p, String payType) {
        String pid = p.getOrDefault("pid", ""), did = p.getOrDefault("did", "");
        if (pid.isEmpty() && did.isEmpty()) throw new ApiError(400, "缺少参数：pid 或 did");
        String kind = pid.isEmpty() ? "doc" : "resource";
        JsonObject item = pid.isEmpty() ? document(did) : resource(pid);
        String id = str(item, "id");
        if (paidOrder(user, kind, id) != null) throw new ApiError(1004, "已购买，无需重复支付");
        int price = isVip(user) ? item.get("vipPrice").getAsInt() : item.get("commonPrice").getAsInt();
        if (payType.equals("free") && price > 0) throw new ApiError(1005, "该内容需付费购买");
        if (!payType.equals("free") && price == 0) throw new ApiError(1006, "该内容免费，无需支付");
        return newOrder(user, kind, id, str(item, "title"), price, payType, kind.equals("doc") ? item.get("docType").getAsInt() : 0);
    }

    private JsonObject newOrder(JsonObject user, String kind, String itemId, String title, int amount, String payType, int docType) {
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId++);
        order.addProperty("tradeNo", "NO" + System.currentTimeMillis() + (100 + random.nextInt(900)));
        order.add("userId", user.get("userId"));
        order.addProperty("kind", kind);
        order.addProperty("itemId", itemId);
        order.addProperty("title", title);
        order.addProperty("amount", amount);
        order.addProperty("payType", payType);
        order.addProperty("payCode", "NOTPAY");
        order.addProperty("transactionId", "");
        order.addProperty("docType", docType);
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        orders.add(order);
        return order;
    }

    private JsonObject alipay(JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("payUrl", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(order, "tradeNo")
                + "&total_amount=" + String.format("%.2f", order.get("amount").getAsInt() / 100.0)
                + "&subject=" + URLEncoder.encode(str(order, "title"), StandardCharsets.UTF_8));
        data.add("tradeNo", order.get("tradeNo"));
        return data;
    }

    private JsonObject wechat(JsonObject order) {
        String prepayId = "wx" + str(order, "tradeNo");
        String nonce = md5(UUID.randomUUID().toString()).substring(0, 16);
        long timestamp = System.currentTimeMillis() / 1000;
        JsonObject signature = new JsonObject();
        signature.addProperty("appid", "YOUR_WX_APP_ID");
        signature.addProperty("noncestr", nonce);
        signature.addProperty("package", "Sign=WXPay");
        signature.addProperty("partnerid", "stand-in");
        signature.addProperty("prepayid", prepayId);
        signature.addProperty("timestamp", timestamp);
        signature.addProperty("sign", md5("appid=YOUR_WX_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stand-in&prepayid="
                + prepayId + "&timestamp=" + timestamp + "&key=stand-in").toUpperCase());
        JsonObject data = new JsonObject();
        data.addProperty("partnerId", "stand-in");
        data.addProperty("prepayId", prepayId);
        data.add("signature", signature);
        data.add("tradeNo", order.get("tradeNo"));
        return data;
    }

    private static boolean isPaid(JsonObject order) {
        return str(order, "payCode").equals("SUCCESS");
    }

    private JsonObject paidOrder(JsonObject user, String kind, String itemId) {
        for (JsonObject o : orders) {
            if (o.get("userId").equals(user.get("userId")) && str(o, "kind").equals(kind) && str(o, "itemId").equals(itemId) && isPaid(o)) {
                return o;
            }
        }
        return null;
    }

    private List<JsonObject> userOrders(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) if (o.get("userId").equals(user.get("userId"))) list.add(0, o);
        return list;
    }

    private JsonArray ordersOf(JsonObject user, int pageIdx) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject o : userOrders(user)) {
            JsonObject b = new JsonObject();
            for (String key : Arrays.asList("id", "amount", "createTime", "payCode", "tradeNo", "transactionId", "payType", "title")) {
                b.add(key, o.get(key));
            }
            b.addProperty("ip", "127.0.0.1");
            b.addProperty("prepayId", "wx" + str(o, "tradeNo"));
            b.addProperty("tradeType", "APP");
            b.add("good", o.get("itemId"));
            b.addProperty("merchantNo", "stand-in");
            JsonObject extra = new JsonObject();
            extra.addProperty("libraryType", str(o, "kind").equals("doc") ? 1 : str(o, "kind").equals("resource") ? 2 : 0);
            extra.add("docType", o.get("docType"));
            b.add("extra", extra);
            list.add(b);
        }
        return slice(list, pageIdx);
    }

    /** Paid documents (rType 0, optionally of one docType) or paid resource packs (rType 1). */
    private JsonArray bought(JsonObject user, int rType, int dType, int pageIdx) {
        if (rType != 0 && rType != 1) throw new ApiError(400, "参数错误：rType");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject o : userOrders(user)) {
            if (!isPaid(o) || !str(o, "kind").equals(rType == 0 ? "doc" : "resource")) continue;
            if (rType == 0 && dType != -1 && o.get("docType").getAsInt() != dType) continue;
            JsonObject b = new JsonObject();
            for (String key : Arrays.asList("id", "tradeNo", "transactionId", "title", "amount", "createTime", "docType")) b.add(key, o.get(key));
            b.add("payAmount", o.get("amount"));
            b.addProperty("payChannel", str(o, "payType").equals("wechat") ? 1 : str(o, "payType").equals("alipay") ? 2 : 0);
            JsonObject item = rType == 0 ? document(str(o, "itemId")) : resource(str(o, "itemId"));
            b.addProperty("pid", rType == 1 ? item.get("id").getAsInt() : 0);
            b.addProperty("did", rType == 0 ? item.get("id").getAsInt() : 0);
            b.addProperty("cover", "/files/img/" + (rType == 0 ? "doc-" : "resource-") + str(item, "id") + ".png");
            b.addProperty("fileCount", rType == 1 ? item.get("fileCount").getAsInt() : 1);
            b.add("fileSize", item.get("fileSize"));
            String link = rType == 0 ? docLink(item) : "";
            int type = o.get("docType").getAsInt();
            b.addProperty("fileUrl", link);
            b.addProperty("wordUrl", rType == 0 && type == 0 ? link : "");
            b.addProperty("excelUrl", rType == 0 && type == 1 ? link : "");
            b.addProperty("pptUrl", rType == 0 && type == 2 ? link : "");
            b.addProperty("pdfUrl", rType == 0 && type == 3 ? link : "");
            list.add(b);
        }
        return slice(list, pageIdx);
    }

    // ---------------------------------------------------------------- AI writing

    private JsonObject submitAiTask(JsonObject user, String text, int textNum) {
        text = text.trim();
        if (text.isEmpty()) throw new ApiError(400, "请输入创作内容");
        if (textNum <= 0) throw new ApiError(400, "参数错误：textNum");
        JsonObject task = new JsonObject();
        task.addProperty("id", nextId++);
        task.add("userId", user.get("userId"));
        task.addProperty("taskNo", "AI" + System.currentTimeMillis() + (100 + random.nextInt(900)));
        task.addProperty("text", text);
        task.addProperty("textNum", textNum);
        task.addProperty("title", text.length() > 16 ? text.substring(0, 16) + "…" : text);
        task.addProperty("subtitle", "约" + textNum + "字");
        task.addProperty("status", 1);
        task.addProperty("result", "");
        task.addProperty("docx", "");
        task.addProperty("createTime", LocalDateTime.now().format(TIME));
        aiTasks.add(task);
        JsonObject data = new JsonObject();
        data.add("taskNo", task.get("taskNo"));
        data.add("status", task.get("status"));
        return data;
    }

    /** The user's tasks, newest first. A task submitted earlier is done by the time it is read. */
    private List<JsonElement> aiTasksOf(JsonObject user) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject task : aiTasks) {
            if (!task.get("userId").equals(user.get("userId"))) continue;
            if (task.get("status").getAsInt() == 1) finishAiTask(task);
            JsonObject copy = task.deepCopy();
            copy.remove("userId");
            copy.remove("textNum");
            list.add(0, copy);
        }
        return list;
    }

    private void finishAiTask(JsonObject task) {
        String text = str(task, "text");
        int limit = task.get("textNum").getAsInt();
        String[] parts = {
                "围绕“" + text + "”，本文先说明写作的背景与目的。",
                "其次，列出需要关注的要点，并结合实际情况逐条展开。",
                "然后，给出可以执行的做法和时间安排，确保每一步都有人负责。",
                "最后，总结以上内容，并提出下一步的改进方向。"
        };
        StringBuilder result = new StringBuilder();
        for (int i = 0; result.length() < limit; i++) result.append(parts[i % parts.length]);
        String body = result.substring(0, limit);
        if (body.lastIndexOf('。') > 0) body = body.substring(0, body.lastIndexOf('。') + 1);
        String path = "/files/ai/" + str(task, "taskNo") + ".docx";
        madeFiles.put(path, OfficeFiles.docx(Arrays.asList(str(task, "title"), body)));
        task.addProperty("result", body);
        task.addProperty("docx", path);
        task.addProperty("status", 2);
    }

    // ---------------------------------------------------------------- file conversion

    private JsonObject submitConvert(JsonObject user, Map<String, String> p, boolean images) {
        String type = p.getOrDefault("type", "");
        List<String> known = images ? Arrays.asList("imgs2pdf")
                : Arrays.asList("pdf2word", "pdf2limg", "pdf2text", "word2pdf", "excel2pdf", "ppt2pdf");
        if (!known.contains(type)) throw new ApiError(1007, "不支持的转换类型");
        JsonObject task = new JsonObject();
        task.addProperty("classification", number(p, "id", 0));
        task.addProperty("status", 0);
        task.addProperty("taskNo", "CV" + System.currentTimeMillis() + (100 + random.nextInt(900)));
        task.addProperty("originImage", images ? text(p, "fileUrl") : "");
        task.addProperty("originFile", text(p, "fileUrl"));
        task.addProperty("resultImage", "");
        task.addProperty("resultText", "");
        task.add("resultDetail", resultDetail("", 0, "", ""));
        task.addProperty("parameter", "type=" + type + "&zoom=" + number(p, "zoom", 100));
        task.addProperty("errorMsg", "");
        task.addProperty("createTime", LocalDateTime.now().format(TIME));
        task.add("userId", user.get("userId"));
        task.addProperty("type", type);
        convertTasks.put(str(task, "taskNo"), task);
        return convertJson(task);
    }

    private JsonObject queryConvert(JsonObject user, String taskNo) {
        JsonObject task = convertTasks.get(taskNo);
        if (task == null || !task.get("userId").equals(user.get("userId"))) throw new ApiError(404, "任务不存在");
        if (task.get("status").getAsInt() == 0) runConvert(task);
        return convertJson(task);
    }

    /**
     * The conversion is a stand-in, not a real converter: the result only wraps a note naming the
     * input file and its size in a file of the target type.
     */
    private void runConvert(JsonObject task) {
        String type = str(task, "type");
        long size = 0;
        List<String> names = new ArrayList<>();
        for (String url : str(task, "originFile").split(",")) {
            byte[] input = readInput(url.trim());
            if (input == null) {
                task.addProperty("status", -1);
                task.addProperty("errorMsg", "源文件读取失败：" + url.trim());
                return;
            }
            size += input.length;
            names.add(url.substring(url.lastIndexOf('/') + 1));
        }
        String note = "本地替身转换（非真实转换）：" + String.join("、", names) + "，共 " + size + " 字节";
        String base = names.get(0).contains(".") ? names.get(0).substring(0, names.get(0).lastIndexOf('.')) : names.get(0);
        String ext;
        byte[] out;
        switch (type) {
            case "pdf2word": ext = "docx"; out = OfficeFiles.docx(Arrays.asList(note)); break;
            case "pdf2text": ext = "txt"; out = note.getBytes(StandardCharsets.UTF_8); task.addProperty("resultText", note); break;
            case "pdf2limg": ext = "png"; out = OfficeFiles.png(600, 800, 0xEEEEEE); break;
            default: ext = "pdf"; out = OfficeFiles.pdf(Arrays.asList("Stand-in conversion, not a real converter.",
                    "Source: " + String.join(", ", names), "Bytes: " + size));
        }
        String path = "/files/convert/" + str(task, "taskNo") + "/result." + ext;
        madeFiles.put(path, out);
        if (ext.equals("png")) task.addProperty("resultImage", path);
        task.add("resultDetail", resultDetail(path, out.length, base + "." + ext, ext));
        task.addProperty("status", 1);
    }

    /** An object key in the bucket, or a URL of this server; nothing is fetched from elsewhere. */
    private byte[] readInput(String url) {
        if (!url.startsWith("http")) return ossObjects.get(url);
        URI uri = URI.create(url);
        if (!"127.0.0.1".equals(uri.getHost()) && !"localhost".equals(uri.getHost())) return null;
        String path = uri.getPath();
        return path.startsWith("/files/") ? file(path) : ossObjects.get(path.substring(1));
    }

    private JsonObject resultDetail(String url, long bytes, String fileName, String fileType) {
        JsonObject d = new JsonObject();
        d.addProperty("url", url);
        d.addProperty("fileSize", url.isEmpty() ? "" : bytes < 1024 ? bytes + "B" : String.format("%.1fKB", bytes / 1024.0));
        d.addProperty("fileName", fileName);
        d.addProperty("fileType", fileType);
        return d;
    }

    private static JsonObject convertJson(JsonObject task) {
        JsonObject copy = task.deepCopy();
        copy.remove("userId");
        copy.remove("type");
        return copy;
    }

    // ---------------------------------------------------------------- files and object storage

    /** Files this server makes: placeholder images, pan guides, documents, AI and conversion results. */
    private byte[] file(String path) {
        if (madeFiles.containsKey(path)) return madeFiles.get(path);
        if (path.startsWith("/files/img/")) return OfficeFiles.png(240, 160, 0x404040 | (path.hashCode() & 0xBFBFBF));
        if (path.startsWith("/files/guide/")) {
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>提取指南</title></head><body>"
                    + "<h3>百度网盘提取指南（本地替身页面）</h3><ol><li>复制提取码</li><li>打开百度网盘App</li>"
                    + "<li>粘贴提取码后保存资料</li></ol></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (path.startsWith("/files/doc/")) {
            String name = path.substring("/files/doc/".length());
            JsonObject doc;
            try {
                doc = document(name.substring(0, name.indexOf('.')));
            } catch (RuntimeException e) {
                return null;
            }
            if (!docLink(doc).equals(path)) return null;
            String note = "本文档由本地替身服务生成，仅作示例。";
            switch (doc.get("docType").getAsInt()) {
                case 0: return OfficeFiles.docx(Arrays.asList(str(doc, "title"), str(doc, "description"), note));
                case 1: return OfficeFiles.xlsx(Arrays.asList(Arrays.asList("标题", str(doc, "title")),
                        Arrays.asList("简介", str(doc, "description")), Arrays.asList("说明", note)));
                case 3: return OfficeFiles.pdf(Arrays.asList("Document " + str(doc, "id"), "Stand-in sample file."));
                default: return null;
            }
        }
        return null;
    }

    /**
     * One request for /files/ on the files port, answered as an object store answers: header names
     * as spelled here (the JDK HttpServer lowers all but their first letter, and a client that
     * looks up Content-Length then misses it) and a Range with 206 and that slice.
     */
    private void serveFile(Socket connection) {
        try (Socket s = connection) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = in.readLine().split(" ");
            String range = null;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase().startsWith("range:")) range = line.substring(6).trim();
            }
            String path = URI.create(request[1]).getPath();
            byte[] file;
            synchronized (this) {
                file = path.startsWith("/files/") ? file(path) : null;
            }
            String status = "200 OK", type = contentType(path), head = "";
            if (file == null) {
                status = "404 Not Found";
                type = "text/plain; charset=utf-8";
                file = "未找到".getBytes(StandardCharsets.UTF_8);
            }
            int from = 0, to = file.length - 1;
            if (range != null && range.startsWith("bytes=") && status.equals("200 OK")) {
                String[] r = range.substring(6).split("-", -1);
                from = Integer.parseInt(r[0]);
                if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
                status = from <= to ? "206 Partial Content" : "416 Range Not Satisfiable";
                head = "Content-Range: bytes " + (from <= to ? from + "-" + to : "*") + "/" + file.length + "\r\n";
                if (from > to) from = to + 1;
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\n" + head + "Content-Type: " + type + "\r\nContent-Length: "
                    + (to - from + 1) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            if (!request[0].equals("HEAD")) out.write(file, from, to - from + 1);
            out.flush();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void oss(HttpExchange ex, String key) throws IOException {
        String method = ex.getRequestMethod();
        // Every PUT is stored without checking the request's Authorization signature, unlike OSS,
        // which rejects a request whose signature does not match with 403 SignatureDoesNotMatch.
        if (method.equals("PUT")) {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            synchronized (this) {
                ossObjects.put(key, body);
            }
            ex.getResponseHeaders().add("ETag", "\"" + md5(body).toUpperCase() + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            ex.sendResponseHeaders(200, -1);
            return;
        }
        byte[] object;
        synchronized (this) {
            object = ossObjects.get(key);
        }
        // A Range header is ignored here and the whole object comes back with 200, unlike OSS
        // GetObject, which answers a valid Range with 206 and only that slice.
        if ((method.equals("GET") || method.equals("HEAD")) && object != null) {
            ex.getResponseHeaders().add("ETag", "\"" + md5(object).toUpperCase() + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            send(ex, 200, contentType(key), object);
        } else {
            // Any method but PUT, GET and HEAD, DELETE included, gets 405 MethodNotAllowed here,
            // unlike OSS, where DeleteObject removes the key and answers 204.
            boolean missing = method.equals("GET") || method.equals("HEAD");
            String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + (missing ? "NoSuchKey" : "MethodNotAllowed")
                    + "</Code><Message>" + (missing ? "The specified key does not exist." : "Method not allowed.")
                    + "</Message><RequestId>stand-in</RequestId><HostId>127.0.0.1</HostId></Error>";
            ex.getResponseHeaders().add("x-oss-request-id", "stand-in");
            send(ex, missing ? 404 : 405, "application/xml", error.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain; charset=utf-8";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            default: return path.startsWith("/files/guide/") ? "text/html; charset=utf-8" : "application/octet-stream";
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("application/x-www-form-urlencoded")) {
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
            }
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String text(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null) throw new ApiError(400, "缺少参数：" + name);
        return value;
    }

    private static int number(Map<String, String> p, String name, int fallback) {
        String value = p.get(name);
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误：" + name);
        }
    }

    /** One page (1-based) of a list, in the app's ApiPagerResponse shape. */
    private static JsonObject page(List<JsonElement> all, int pageIdx) {
        JsonArray data = slice(all, pageIdx);
        JsonObject page = new JsonObject();
        page.addProperty("dataCount", all.size());
        page.addProperty("dataSum", all.size());
        page.addProperty("pageCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        page.addProperty("pageIdx", Math.max(1, pageIdx));
        page.addProperty("pageSize", data.size());
        page.add("data", data);
        return page;
    }

    private static JsonArray slice(List<JsonElement> all, int pageIdx) {
        int from = Math.min((Math.max(1, pageIdx) - 1) * PAGE_SIZE, all.size());
        JsonArray data = new JsonArray();
        for (JsonElement e : all.subList(from, Math.min(from + PAGE_SIZE, all.size()))) data.add(e);
        return data;
    }

    private static JsonObject find(JsonArray array, String key, String value, String missing) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        throw new ApiError(404, missing);
    }

    private static JsonObject findById(JsonArray array, String id) {
        return find(array, "id", id, "商品不存在");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** Paths of this server in the reply become full URLs on the host the app called. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.startsWith("/files/") ? new JsonPrimitive(base + s) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue(), base));
            return o;
        }
        return e;
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
