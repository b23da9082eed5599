// Stands in for the app's backend (the real server can't be had): answers every path of
// HttpContact and module/api on 127.0.0.1 with HttpData JSON computed from an in-memory store
// seeded from /backend/seed.json. SMS codes are written to System.out, never sent; payments are
// never made (pay calls answer the pay parameters and orders stay unpaid).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer extends Store {
    private static final Logger LOG = Logger.getLogger("backend");
    private static final String[] ACCOUNT_TYPES = {"银行卡", "支付宝", "微信"};

    interface Handler {
        Object run(Req r) throws Exception;
    }

    /** A non-JSON answer (HTML page, file); a streamed one goes out in chunks, without a Content-Length. */
    record Raw(int code, String type, byte[] body, boolean streamed) {
        Raw(int code, String type, byte[] body) {
            this(code, type, body, false);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String host;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Object> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // mobile -> {purpose, code, millis}
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new SecureRandom();
    private Map<String, Object> newUser, pages;
    private byte[] placeholder;

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("[backend] listening on " + s.host + "/");
        Thread.currentThread().join();
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        load();
        routes();
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code generated for that number (null if none). */
    public synchronized String smsCode(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[1];
    }

    /** The live records of one kind (users, addresses, bookOrders, virtualOrders, collects, ...). */
    public synchronized List<Map<String, Object>> records(String kind) {
        return all(kind);
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: path, parameters (query, form, multipart), uploaded files and token. */
    final class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, Object[]> files = new LinkedHashMap<>(); // name -> {fileName, bytes}
        String arg, token, msg;

        @SuppressWarnings("unchecked")
        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = path(ex).replaceAll("^/+|/+$", "");
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (ct.startsWith("multipart/")) multipart(body, ct);
            else if (ct.contains("json") && body.length > 0)
                ((Map<String, Object>) GSON.fromJson(new String(body, UTF_8), Map.class)).forEach((k, v) -> p.put(k, str(v)));
            else form(new String(body, UTF_8));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && !auth.isBlank() ? auth.replaceFirst("(?i)^bearer\\s+", "").trim() : p.get("token");
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        private void multipart(byte[] body, String ct) {
            String all = new String(body, ISO_8859_1), boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : all.split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher n = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!n.find()) continue;
                String data = part.substring(h + 4).replaceAll("\r\n$", "");
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                if (f.find()) files.put(n.group(1), new Object[]{f.group(1), data.getBytes(ISO_8859_1)});
                else p.put(n.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
            }
        }

        /**
         * The request's path. A raw space in it (the JVM's HttpURLConnection sends one as it is, Android's
         * encodes it) makes the JDK server cut the path there; the request line still holds all of it.
         */
        private String path(HttpExchange ex) {
            try {
                Field impl = ex.getClass().getDeclaredField("impl"), req;
                impl.setAccessible(true);
                Object exchange = impl.get(ex);
                (req = exchange.getClass().getDeclaredField("req")).setAccessible(true);
                Method requestLine = req.getType().getDeclaredMethod("requestLine");
                requestLine.setAccessible(true);
                String line = (String) requestLine.invoke(req.get(exchange));
                String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
                if (target.contains(" ")) return URI.create(target.replace(" ", "%20")).getPath();
            } catch (ReflectiveOperationException | RuntimeException e) {
                // the JDK's classes are not open to this code (no --add-opens): the path as the JDK parsed it
            }
            return ex.getRequestURI().getPath();
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v == null) throw new Fail(1, msg);
            return v;
        }

        /** The id: the path part after the route, else the "id" parameter. */
        String id() {
            return arg != null ? arg : s("id");
        }

        Map<String, Object> user() {
            Object id = token == null ? null : tokens.get(token);
            return id == null ? null : find("users", id);
        }

        Map<String, Object> me() {
            Map<String, Object> u = user();
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Object res;
            int code = 200, status = 0;
            String msg = "成功";
            Req r = null;
            try {
                r = new Req(ex);
                synchronized (this) {
                    Handler h = routes.get(r.path);
                    int i = r.path.lastIndexOf('/');
                    if (h == null && i > 0 && (h = routes.get(r.path.substring(0, i))) != null)
                        r.arg = URLDecoder.decode(r.path.substring(i + 1), UTF_8);
                    // the app's fixed image addresses: served as under files/
                    if (h == null && r.path.matches("(?i).+\\.(png|jpe?g|gif|webp)")) h = x -> serveFile(x.path, x.s("x-oss-process"));
                    if (h == null) {
                        code = 404;
                        throw new Fail(404, "接口不存在");
                    }
                    res = h.run(r);
                }
            } catch (Fail f) {
                res = null;
                status = f.status;
                msg = f.getMessage();
            } catch (IllegalArgumentException e) {
                res = null;
                status = 1;
                msg = "参数错误";
            } catch (Exception e) {
                LOG.log(Level.WARNING, "backend: " + ex.getRequestURI(), e);
                res = null;
                status = 500;
                msg = "服务器错误";
            }
            LOG.fine(() -> ex.getRequestMethod() + " " + ex.getRequestURI());
            Raw raw = res instanceof Raw x ? x : new Raw(code, "application/json;charset=utf-8", GSON.toJson(m("status", status,
                    "msg", status == 0 && r.msg != null ? r.msg : msg, "data", res)).getBytes(UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type());
            ex.sendResponseHeaders(raw.code(), raw.body().length == 0 ? -1 : raw.streamed() ? 0 : raw.body().length);
            ex.getResponseBody().write(raw.body());
        } finally {
            ex.close();
        }
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ---------------------------------------------------------------- seed

    @SuppressWarnings("unchecked")
    private void load() throws IOException {
        Map<String, Object> seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
             InputStream png = BackendServer.class.getResourceAsStream("/backend/placeholder.png")) {
            if (in == null) throw new IOException("/backend/seed.json is not on the class path");
            seed = GSON.fromJson(new String(in.readAllBytes(), UTF_8).replace("{host}", host), Map.class);
            placeholder = png == null ? null : png.readAllBytes();
        }
        seed.forEach((k, v) -> {
            if (v instanceof List) db.put(k, list(v));
        });
        newUser = sub(seed.get("newUser"));
        pages = sub(seed.get("pages"));
        for (Map<String, Object> c : all("confluences")) {
            c.putIfAbsent("coverImg", file("c", c.get("id"), "png"));
            c.putIfAbsent("imgUrl", c.get("coverImg"));
        }
        for (Map<String, Object> p : all("pictures")) {
            Object id = p.get("id");
            p.putIfAbsent("coverImg", file("p", id, "png"));
            p.putIfAbsent("imgUrl", p.get("coverImg"));
            p.putIfAbsent("confluenceTypeId", get("confluences", p.get("confluenceId"), "").get("confluenceTypeId"));
            p.putIfAbsent("allowCount", 1);
            p.put("type", 0);
            p.put("pictureId", id);
            List<Map<String, Object>> pg = new ArrayList<>();
            for (int i = 1; i <= lng(p.get("pages"), 3); i++)
                pg.add(m("id", lng(id, 0) * 100 + i, "imgUrl", file("p" + id + "-", i, "png"), "musicUrl", file("p" + id + "-", i, "wav")));
            p.put("pages", pg);
        }
        for (Map<String, Object> a : all("audios")) {
            a.putIfAbsent("coverImg", file("a", a.get("id"), "png"));
            a.putIfAbsent("imgUrl", a.get("coverImg"));
            a.putIfAbsent("playUrl", file("a", a.get("id"), "wav"));
            a.putIfAbsent("confluenceTypeId", get("confluences", a.get("confluenceId"), "").get("confluenceTypeId"));
            a.put("type", 1);
            a.put("audioId", a.get("id"));
        }
        for (Map<String, Object> v : all("videos")) {
            v.putIfAbsent("coverImg", file("v", v.get("id"), "png"));
            v.putIfAbsent("videoUrl", file("v", v.get("id"), "mp4"));
            v.putIfAbsent("remark", v.get("subTitle"));
        }
        int sort = 0;
        for (Map<String, Object> t : all("types")) {
            t.putIfAbsent("coveerImg", file("t", t.get("id"), "png"));
            t.putIfAbsent("sortNum", ++sort);
        }
        for (Map<String, Object> p : all("products")) p.putIfAbsent("imgUrl", file("vip", p.get("id"), "png"));
        for (Map<String, Object> u : all("users")) {
            u.put("pwd", pwdHash(str(u.get("mobile")), str(u.remove("password"))));
            u.putIfAbsent("createTime", now());
            welcome(u);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> sub(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
    }

    private String file(String prefix, Object id, String ext) {
        return host + "/files/" + prefix + str(id) + "." + ext;
    }

    /** What every new account starts with: book orders, a customised book, commission records. */
    private void welcome(Map<String, Object> u) {
        long now = System.currentTimeMillis();
        Object uid = u.get("id");
        for (Map<String, Object> t : list(newUser.get("bookOrders"))) {
            long c = now - (long) (dec(t.get("daysAgo")).doubleValue() * DAY);
            int st = (int) lng(t.get("status"), 0);
            boolean paid = st == 1 || st == 3 || st == 4;
            List<Map<String, Object>> items = list(t.get("bookOrderItemList")).stream().map(i -> view(i)).collect(Collectors.toList());
            BigDecimal amount = items.stream().map(i -> dec(i.get("price")).multiply(dec(i.get("buyCount")))).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal off = dec(t.getOrDefault("discountAmount", "0"));
            Map<String, Object> o = add("bookOrders", m("userId", uid, "status", st, "type", 2));
            o.putAll(m("sn", "B" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(c)) + o.get("id"),
                    "bookOrderItemList", items, "productTitle", items.get(0).get("title"), "productImgUrl", items.get(0).get("imgUrl"),
                    "price", money(amount), "amount", money(amount), "discountAmount", money(off), "actualAmount", money(amount.subtract(off)),
                    "consignee", u.get("nick"), "mobile", u.get("mobile"), "address", "北京市北京市朝阳区建国路88号",
                    "createTime", time(c), "payTime", paid ? time(c + 600_000) : null, "payType", paid ? 1 : null));
            if (st == 3 || st == 4) o.putAll(m("shipperCode", "SF", "logisticCode", "SF" + (1_300_000_000L + lng(o.get("id"), 0))));
        }
        for (Map<String, Object> t : list(newUser.get("bookUsers"))) {
            Map<String, Object> b = add("bookUsers", m("userId", uid, "title", t.get("title"), "subTitle", t.get("subTitle"), "createTime", time(now)));
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (int i = 1; i <= lng(t.get("pages"), 4); i++) imgs.add(m("id", i, "url", file("u" + b.get("id") + "-", i, "png")));
            b.putAll(m("coverImg", imgs.get(0).get("url"), "imgs", imgs));
        }
        for (Map<String, Object> t : list(newUser.get("commissions"))) {
            String at = time(now - (long) (dec(t.get("daysAgo")).doubleValue() * DAY));
            add("commissions", m("userId", uid, "productTitle", t.get("productTitle"), "commisionAmount", t.get("commisionAmount"),
                    "isFrozen", t.get("isFrozen"), "status", t.get("status"), "payTime", at, "createTime", at));
        }
    }

    // ---------------------------------------------------------------- accounts

    private static String pwdHash(String mobile, String pwd) {
        return pwd == null ? null : hash("SHA-256", mobile + ":" + pwd);
    }

    private Map<String, Object> byMobile(String mobile) {
        return where("users", "mobile", mobile).stream().findFirst().orElse(null);
    }

    private String sms(Req r, String purpose) {
        String mobile = r.arg != null ? r.arg : r.s("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        Map<String, Object> u = byMobile(mobile);
        if (u != null && (purpose.equals("register") || purpose.equals("newMobile"))) throw new Fail(1, "该手机号已注册");
        if (u == null && purpose.equals("password")) throw new Fail(1, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, new String[]{purpose, code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[backend] SMS code for " + mobile + " (" + purpose + "): " + code);
        return "验证码已发送";
    }

    private void checkCode(String mobile, String purpose, String code) {
        String[] c = mobile == null ? null : codes.get(mobile);
        if (c == null || !c[0].equals(purpose) || !c[1].equals(code) || System.currentTimeMillis() - Long.parseLong(c[2]) > 600_000)
            throw new Fail(1, "验证码错误");
        c[0] = "used";
    }

    private static String checkPassword(String pwd) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20) throw new Fail(1, "请输入6-20位密码");
        return pwd;
    }

    private static void checkProfile(String sex, String bornDate) {
        if (sex != null && !sex.matches("[01]")) throw new Fail(1, "性别错误");
        if (bornDate != null && !bornDate.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail(1, "生日格式错误");
    }

    private Map<String, Object> newUser(String mobile, String pwd, String sex, String bornDate, String origin) {
        Map<String, Object> u = add("users", m("mobile", mobile, "nick", "宝宝家长" + mobile.substring(7), "sex", sex == null ? "0" : sex,
                "bornDate", bornDate, "headImg", "", "origin", origin, "pwd", pwdHash(mobile, pwd), "createTime", now()));
        Map<String, Object> d = origin != null && origin.startsWith("userid_") ? find("users", origin.substring(7)) : null;
        if (d != null && d != u) bind(u, d);
        welcome(u);
        return u;
    }

    private Map<String, Object> login(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("id"));
        return userView(u, token);
    }

    private boolean vip(Map<String, Object> u) {
        return u.get("vipExpireTime") != null && parseTime(u.get("vipExpireTime")) > System.currentTimeMillis();
    }

    private String extendVip(Map<String, Object> u, long days) {
        long base = Math.max(System.currentTimeMillis(), vip(u) ? parseTime(u.get("vipExpireTime")) : 0);
        u.put("vipExpireTime", time(base + days * DAY));
        return str(u.get("vipExpireTime"));
    }

    private Map<String, Object> userView(Map<String, Object> u, String token) {
        return m("id", u.get("id"), "nick", u.get("nick"), "username", u.get("mobile"), "mobile", u.get("mobile"),
                "headImg", u.getOrDefault("headImg", ""), "sex", u.getOrDefault("sex", "0"), "bornDate", u.get("bornDate"),
                "remark", u.get("remark"), "isVip", vip(u) ? "1" : "0", "vipExpireTime", u.get("vipExpireTime"),
                "distributorId", u.get("distributorId"), "accessToken", token);
    }

    private void bind(Map<String, Object> u, Map<String, Object> d) {
        if (eq(u.get("id"), d.get("id"))) throw new Fail(1, "不能绑定自己");
        if (u.get("distributorId") != null && !eq(u.get("distributorId"), d.get("id"))) throw new Fail(1, "您已绑定其他分销员");
        u.put("distributorId", d.get("id"));
        u.putIfAbsent("bindTime", now());
    }

    private Map<String, Object> cert(Map<String, Object> u) {
        return where("certifications", "userId", u.get("id")).stream().findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- content

    private List<Map<String, Object>> kids(Object parent) {
        return where("types", "parentId", parent);
    }

    private Map<String, Object> typeView(Map<String, Object> t) {
        return m("id", t.get("id"), "name", t.get("name"), "coveerImg", t.get("coveerImg"), "sortNum", t.get("sortNum"),
                "subConfluenceTypeFrontVoList", kids(t.get("id")).stream().map(this::typeView).collect(Collectors.toList()));
    }

    private boolean under(Object typeId, String ancestor) {
        for (Map<String, Object> t = find("types", typeId); t != null; t = find("types", t.get("parentId")))
            if (eq(t.get("id"), ancestor)) return true;
        return false;
    }

    /** Items of a collection (confluenceId), else of a category (confluenceTypeId), else all. */
    private Map<String, Object> items(String kind, Req r) {
        String cid = r.s("confluenceId"), tid = r.s("confluenceTypeId");
        return page(where(kind, x -> cid != null ? eq(x.get("confluenceId"), cid) : tid == null || under(x.get("confluenceTypeId"), tid))
                .stream().map(x -> view(x, "pages")).collect(Collectors.toList()), r.p);
    }

    private Map<String, Object> detail(Map<String, Object> rec, String kind) {
        Map<String, Object> v = view(rec, "pages");
        for (String k : List.of("remark", "remarkText", "remarkImg", "videoUrl", "yzBuyUrl", "projectionVideoUrl", "tags")) v.putIfAbsent(k, "");
        v.putIfAbsent("allowCount", 1);
        v.put("codeUrl", Base64.getEncoder().encodeToString(placeholder)); // the mini-program code image, as ShareActivity decodes it
        return v;
    }

    private Map<String, Object> blockItem(Map<String, Object> it) {
        Map<String, Object> v = view(it);
        long type = lng(it.get("type"), -1);
        String key = type == 3 ? "pictureId" : type == 5 ? "audioId" : type == 2 || type == 4 || type == 6 ? "confluenceId" : null;
        Map<String, Object> ref = key == null ? null : find(type == 3 ? "pictures" : type == 5 ? "audios" : "confluences", it.get(key));
        if (ref != null) {
            v.putIfAbsent("title", ref.get("title"));
            v.putIfAbsent("subTitle", ref.get("subTitle"));
            v.putIfAbsent("imgUrl", ref.get("coverImg"));
        }
        v.putIfAbsent("id", str(it.get(key != null ? key : "confluenceId")));
        for (String k : List.of("id", "title", "subTitle", "imgUrl", "siteUrl", "confluenceId", "pictureId", "audioId")) v.putIfAbsent(k, "");
        return v;
    }

    private List<Map<String, Object>> search(String kind, Req r, Predicate<Map<String, Object>> p) {
        String q = Objects.toString(r.s("searchValue"), Objects.toString(r.s("name"), "")).toLowerCase();
        return where(kind, x -> p.test(x) && (x.get("title") + " " + x.get("subTitle") + " " + x.get("tags")).toLowerCase().contains(q))
                .stream().map(x -> view(x, "pages")).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- user data

    private static final String[][] TARGETS = {{"pictureId", "pictures", "pic"}, {"audioId", "audios", "aud"}, {"confluenceId", "confluences", "con"}};

    /** The one collect target named by pictureId, audioId or confluenceId: {key, id}. */
    private String[] target(Req r) {
        for (String[] t : TARGETS)
            if (r.s(t[0]) != null) return new String[]{t[0], str(get(t[1], r.s(t[0]), "内容不存在").get("id"))};
        throw new Fail(1, "参数错误");
    }

    private List<Map<String, Object>> collected(Map<String, Object> u, String[] t) {
        return where("collects", c -> eq(c.get("userId"), u.get("id")) && eq(c.get(t[0]), t[1]));
    }

    private Map<String, Object> collectView(Map<String, Object> c) {
        Map<String, Object> v = m("id", c.get("id"), "createTime", c.get("createTime"));
        for (String[] t : TARGETS) {
            Map<String, Object> ref = find(t[1], c.get(t[0]));
            if (ref == null) continue;
            v.putAll(m(t[0], str(ref.get("id")), t[2] + "Title", ref.get("title"), t[2] + "SubTitle", ref.get("subTitle"), t[2] + "CoverImg", ref.get("coverImg"),
                    "title", ref.get("title"), "subTitle", ref.get("subTitle"), "coverImg", ref.get("coverImg")));
            if (t[2].equals("con")) v.put("conType", str(ref.get("type")));
        }
        return v;
    }

    private String areaName(List<Map<String, Object>> nodes, String id, String prefix) {
        for (Map<String, Object> n : nodes) {
            String name = prefix + n.get("name"), s = eq(n.get("id"), id) ? name : areaName(list(n.get("children")), id, name);
            if (s != null) return s;
        }
        return null;
    }

    private Map<String, Object> fillAddress(Map<String, Object> a, Req r, Map<String, Object> u) {
        String name = r.need("consignee", "请输入收件人"), mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        String area = areaName(all("areas"), r.s("areaId"), "");
        if (area == null) throw new Fail(1, "请选择区域");
        String address = r.need("address", "请输入详细地址");
        List<Map<String, Object>> mine = mine("addresses", u);
        boolean def = "1".equals(r.s("isDefault")) || mine.stream().noneMatch(x -> x != a && lng(x.get("isDefault"), 0) == 1);
        if (def) mine.forEach(x -> x.put("isDefault", 0));
        a.putAll(m("consignee", name, "mobile", mobile, "address", address, "areaId", lng(r.s("areaId"), 0), "areaName", area, "isDefault", def ? 1 : 0));
        return a;
    }

    // ---------------------------------------------------------------- commerce and partner

    private Map<String, Object> order(String kind, Req r, Map<String, Object> u, String snKey) {
        String id = r.id();
        return where(kind, o -> eq(o.get("userId"), u.get("id")) && (eq(o.get("id"), id) || eq(o.get(snKey), id)))
                .stream().findFirst().orElseThrow(() -> new Fail(1, "订单不存在"));
    }

    private static Map<String, Object> payable(Map<String, Object> o) {
        if (lng(o.get("status"), -1) != 0) throw new Fail(1, "当前订单状态不可支付");
        System.out.println("[backend] pay parameters issued for order " + o.get("id") + "; no payment is made, the order stays unpaid");
        return o;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8);
    }

    private static Map<String, Object> aliPay(String sn, Object amount, Object subject) {
        String s = "app_id=2021000000000000&biz_content=" + enc(GSON.toJson(m("out_trade_no", sn, "total_amount", str(amount),
                "subject", str(subject), "product_code", "QUICK_MSECURITY_PAY"))) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
        // The sign is Base64 of the SHA-256 hex digest of the unsigned string, while the string
        // itself names sign_type=RSA2. Alipay's app payment instead expects an RSA2 signature over
        // these sorted pairs, made with the merchant's private key, and checks it. So this payPath
        // carries the order fields but no signature Alipay would accept.
        return m("payPath", s + "&sign=" + enc(Base64.getEncoder().encodeToString(hash("SHA-256", s).getBytes(UTF_8))));
    }

    private static Map<String, Object> wxPay(String sn, Object amount) {
        Map<String, Object> p = new TreeMap<>(m("appid", "YOUR_WECHAT_APP_ID", "noncestr", hash("MD5", sn + System.nanoTime()),
                "package", "Sign=WXPay", "partnerid", "1900000109", "prepayid", "wx" + hash("MD5", sn + amount).substring(0, 26),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        // The sign has the form of WeChat Pay's APP scheme: an MD5 of the key-sorted pairs joined
        // by &, then &key=, upper-cased. But the app id, merchant number and key are fixed, and
        // the prepay id is hashed here rather than returned by WeChat's unified order call, so
        // WeChat would not start a payment with these parameters.
        String sign = hash("MD5", p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=stand-in").toUpperCase();
        return m("appId", p.get("appid"), "partnerId", p.get("partnerid"), "prepayId", p.get("prepayid"), "packageValue", p.get("package"),
                "nonceStr", p.get("noncestr"), "timeStamp", p.get("timestamp"), "sign", sign);
    }

    private static final String[][] TRACE = {{"1", "【北京市】顺丰速运 已收取快件", "20"}, {"2", "【北京市】快件已发往 上海转运中心", "30"},
            {"201", "【上海市】快件已到达 上海转运中心", "46"}, {"202", "【上海市】快递员正在派件，请保持电话畅通", "60"}, {"3", "【上海市】快件已签收，签收人：本人", "66"}};

    /** The LogisticsEntry JSON of a book order: traces after its pay time, up to now (oldest first). */
    private static String logistics(Map<String, Object> o) {
        long st = lng(o.get("status"), 0), paid = parseTime(o.get("payTime"));
        List<Map<String, Object>> traces = new ArrayList<>();
        for (int i = 0; (st == 3 || st == 4) && i < TRACE.length - (st == 4 ? 1 : 0); i++) {
            long t = paid + Long.parseLong(TRACE[i][2]) * 3_600_000L;
            if (t <= System.currentTimeMillis() || st == 3)
                traces.add(m("Action", TRACE[i][0], "AcceptStation", TRACE[i][1], "AcceptTime", time(t), "Location", TRACE[i][1].substring(1, 4)));
        }
        return GSON.toJson(m("EBusinessID", "1237100", "ShipperCode", o.get("shipperCode"), "LogisticCode", o.get("logisticCode"),
                "Success", !traces.isEmpty(), "State", traces.isEmpty() ? "0" : st == 3 ? "3" : "2",
                "Reason", traces.isEmpty() ? "暂无物流轨迹" : null, "Traces", traces));
    }

    /** Commission figures: withdrawable, frozen, withdrawals in progress, all earned. */
    private Map<String, Object> purse(Map<String, Object> u) {
        List<Map<String, Object>> c = mine("commissions", u), w = mine("withdrawals", u);
        Predicate<Map<String, Object>> frozen = x -> lng(x.get("isFrozen"), 0) == 1, arrived = x -> lng(x.get("status"), 0) == 1;
        BigDecimal earned = sum(c.stream().filter(frozen.negate().and(arrived)).collect(Collectors.toList()), "commisionAmount");
        return m("extractCash", money(earned.subtract(sum(w, "price"))),
                "frozenPrice", money(sum(c.stream().filter(frozen).collect(Collectors.toList()), "commisionAmount")),
                "waitQuota", money(sum(w.stream().filter(arrived.negate()).collect(Collectors.toList()), "price")),
                "wdyjPrice", money(sum(c, "commisionAmount")));
    }

    private static String mask(Object num) {
        String s = Objects.toString(num, "");
        return s.length() > 7 ? s.substring(0, 3) + "****" + s.substring(s.length() - 4) : s;
    }

    private static int accountType(Req r) {
        long t = lng(r.s("type"), -1);
        if (t < 0 || t > 2) throw new Fail(1, "参数错误");
        return (int) t;
    }

    // ---------------------------------------------------------------- pages and files

    @SuppressWarnings("unchecked")
    private Object htmlPage(Req r, String key) {
        List<String> t = (List<String>) pages.get(key);
        String accept = r.ex.getRequestHeaders().getFirst("Accept");
        if (accept == null || accept.contains("json")) return m("title", t.get(0), "content", String.join("\n", t.subList(1, t.size())));
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(t.get(0)).append("</title></head><body><h3>").append(t.get(0)).append("</h3>");
        t.subList(1, t.size()).forEach(s -> b.append("<p>").append(s).append("</p>"));
        return new Raw(200, "text/html;charset=utf-8", b.append("</body></html>").toString().getBytes(UTF_8));
    }

    /** One second of silence, 8 kHz 8-bit mono WAV: what the seed's audio URLs play. */
    private static byte[] silentWav() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + n).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes(ISO_8859_1)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** An MP4 movie without tracks: the server keeps no media, so a video name gets this, as a sound gets silence. */
    private static byte[] emptyMp4() {
        ByteBuffer b = ByteBuffer.allocate(140);
        b.putInt(24).put("ftypisom".getBytes(ISO_8859_1)).putInt(0x200).put("isommp41".getBytes(ISO_8859_1));
        b.putInt(116).put("moov".getBytes(ISO_8859_1)).putInt(108).put("mvhd".getBytes(ISO_8859_1)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(0)
                .putInt(0x10000).putShort((short) 0x100).put(new byte[10]).putInt(0x10000).put(new byte[12]).putInt(0x10000).put(new byte[12])
                .putInt(0x40000000).put(new byte[24]).putInt(1);
        return b.array();
    }

    /** A stored file, else the placeholder for an image name; "image/resize,w_N" scales an image to N pixels wide and streams it, as the image service does. */
    private Raw serveFile(String name, String process) throws IOException {
        byte[] b = files.get(name);
        if (b == null && name.matches("(?i).+\\.(png|jpe?g|gif|webp)")) b = placeholder;
        if (b == null && name.matches("(?i).+\\.wav")) b = silentWav();
        if (b == null && name.matches("(?i).+\\.mp4")) b = emptyMp4();
        if (b == null) return new Raw(404, "text/plain", "not found".getBytes(UTF_8));
        String type = name.matches("(?i).+\\.(png|jpe?g|gif|webp)") && files.get(name) == null ? "image/png" : URLConnection.guessContentTypeFromName(name);
        // Alibaba Cloud OSS's resize keeps the source image format and by default does not enlarge
        // past the original width. This re-encodes every resized result as PNG and scales to
        // whatever width N asks for, upward as well as down.
        Matcher w = Pattern.compile("image/resize,w_(\\d+)").matcher(Objects.toString(process, ""));
        BufferedImage in = w.find() ? ImageIO.read(new ByteArrayInputStream(b)) : null;
        if (in != null) {
            int width = Integer.parseInt(w.group(1));
            BufferedImage out = new BufferedImage(width, Math.max(1, in.getHeight() * width / in.getWidth()), BufferedImage.TYPE_INT_ARGB);
            out.createGraphics().drawImage(in, 0, 0, out.getWidth(), out.getHeight(), null);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(out, "png", png);
            return new Raw(200, "image/png", png.toByteArray(), true);
        }
        return new Raw(200, type == null ? "application/octet-stream" : type, b);
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // accounts
        on("sms/register", r -> sms(r, "register"));
        on("sms/loginOrRegister", r -> sms(r, "login"));
        on("sms/pswChange", r -> sms(r, "password"));
        on("sms/mobileChange", r -> {
            if (!eq(r.me().get("mobile"), r.arg != null ? r.arg : r.s("mobile"))) throw new Fail(1, "请输入当前绑定的手机号");
            return sms(r, "mobile");
        });
        on("sms/newMobileChange", r -> {
            r.me();
            return sms(r, "newMobile");
        });
        on("register/mobile", r -> {
            String mobile = r.need("username", "请输入手机号"), pwd = checkPassword(r.s("password"));
            if (!mobile.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
            if (byMobile(mobile) != null) throw new Fail(1, "该手机号已注册");
            checkProfile(r.s("sex"), r.s("bornDate"));
            checkCode(mobile, "register", r.s("code"));
            return m("id", newUser(mobile, pwd, r.s("sex"), r.s("bornDate"), r.s("origin")).get("id"));
        });
        on("login/password", r -> {
            Map<String, Object> u = byMobile(r.s("username"));
            if (u == null || u.get("pwd") == null || !u.get("pwd").equals(pwdHash(r.s("username"), r.s("password"))))
                throw new Fail(1, "账号或密码错误");
            return login(u);
        });
        on("loginOrRegister", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            checkCode(mobile, "login", r.s("code"));
            Map<String, Object> u = byMobile(mobile);
            return login(u != null ? u : newUser(mobile, null, null, null, r.s("origin")));
        });
        on("password/change", r -> {
            String mobile = r.need("mobile", "请输入手机号"), pwd = checkPassword(r.s("password"));
            Map<String, Object> u = byMobile(mobile);
            if (u == null) throw new Fail(1, "该手机号未注册");
            checkCode(mobile, "password", r.s("code"));
            u.put("pwd", pwdHash(mobile, pwd));
            return "密码修改成功";
        });
        on("profile/getCurrentUserInfo", r -> userView(r.me(), r.token));
        on("profile/updateUserInfo", r -> {
            Map<String, Object> u = r.me();
            checkProfile(r.s("sex"), r.s("bornDate"));
            if (r.s("nick") != null && r.s("nick").length() > 20) throw new Fail(1, "昵称不能超过20个字");
            for (String k : List.of("nick", "headImg", "bornDate", "remark", "sex")) if (r.s(k) != null) u.put(k, r.s(k));
            return "修改成功";
        });
        on("age/list", r -> all("ages").stream().map(a -> m("id", a.get("id"), "name", a.get("name"))).collect(Collectors.toList()));

        // home and content
        on("index", r -> m("navigationList", where("navs", "ageId", get("ages", r.id(), "年龄段不存在").get("id")).stream()
                .map(n -> m("panelId", n.get("panelId"), "title", n.get("title"))).collect(Collectors.toList())));
        on("panel/frontDetail", r -> {
            Map<String, Object> p = get("panels", r.id(), "栏目不存在");
            return m("id", p.get("id"), "blockList", list(p.get("blockList")).stream().map(b -> {
                Map<String, Object> v = view(b);
                v.put("blockItemList", list(b.get("blockItemList")).stream().map(this::blockItem).collect(Collectors.toList()));
                return v;
            }).collect(Collectors.toList()));
        });
        on("confluence_type/list", r -> kids(get("types", r.id() != null ? r.id() : r.s("type"), "分类不存在").get("id"))
                .stream().map(this::typeView).collect(Collectors.toList()));
        on("confluence/list", r -> {
            String type = r.s("type"), tid = r.s("confluenceTypeId");
            return page(where("confluences", c -> (type == null || eq(c.get("type"), type)) && (tid == null || under(c.get("confluenceTypeId"), tid))), r.p);
        });
        on("confluence/detail", r -> detail(get("confluences", r.id(), "内容不存在"), "confluenceId"));
        on("confluenceItem/pictureList", r -> items("pictures", r));
        on("confluenceItem/audioList", r -> items("audios", r));
        on("confluenceItem/videoCourseList", r -> items("videos", r));
        on("picture/list", r -> {
            String tid = r.s("confluenceTypeId");
            return page(search("pictures", r, x -> tid == null || under(x.get("confluenceTypeId"), tid)), r.p);
        });
        on("picture/detail", r -> detail(get("pictures", r.id(), "内容不存在"), "pictureId"));
        on("picture/listItem", r -> {
            Map<String, Object> p = get("pictures", r.id(), "内容不存在");
            return list(p.get("pages")).stream().map(x -> view(x)).peek(x -> x.putAll(m("title", p.get("title"), "subTitle", p.get("subTitle"))))
                    .collect(Collectors.toList());
        });
        on("audio/list", r -> items("audios", r));
        on("audio/detail", r -> detail(get("audios", r.id(), "内容不存在"), "audioId"));
        on("search/pictureList", r -> page(search("pictures", r, x -> true), r.p));
        on("search/confluenceList", r -> page(search("confluences", r, x -> lng(x.get("type"), 0) < 2), r.p));
        on("search/audioList", r -> page(search("audios", r, x -> true), r.p));

        // collects and customised books
        on("collect/create", r -> {
            Map<String, Object> u = r.me();
            String[] t = target(r);
            if (collected(u, t).isEmpty()) add("collects", m("userId", u.get("id"), t[0], lng(t[1], 0), "createTime", now()));
            return "收藏成功";
        });
        on("collect/cancel", r -> {
            Map<String, Object> u = r.me();
            all("collects").removeAll(collected(u, target(r)));
            return "已取消收藏";
        });
        on("collect/isCollect", r -> {
            String[] t = target(r);
            Map<String, Object> u = r.user();
            return m("isCollect", u != null && !collected(u, t).isEmpty() ? 1 : 0);
        });
        on("collect/list", r -> page(mine("collects", r.me()).stream().map(this::collectView).collect(Collectors.toList()), r.p));
        on("list", r -> page(mine("collects", r.me()).stream().map(this::collectView)
                .filter(c -> c.get("pictureId") != null || "0".equals(c.get("conType"))).collect(Collectors.toList()), r.p));
        on("bookUser/myList", r -> mine("bookUsers", r.me()).stream().map(b -> m("id", str(b.get("id")), "type", 0, "title", b.get("title"),
                "subTitle", b.get("subTitle"), "imgCover", b.get("coverImg"), "coverImg", b.get("coverImg"), "localCoverImg", "")).collect(Collectors.toList()));
        on("bookUser/myFrontDetail", r -> {
            Map<String, Object> b = own("bookUsers", r.id(), r.me(), "绘本不存在");
            Object local = b.get("localImgs"); // images kept as paths on this host, which the app sends as its local list
            return m("id", b.get("id"), "title", b.get("title"), "imgList", local == null ? GSON.toJson(b.get("imgs")) : "",
                    "imgLocalList", local == null ? "" : GSON.toJson(local));
        });

        // addresses and real-name authentication
        on("area/list", r -> all("areas"));
        on("deliver/myList", r -> mine("addresses", r.me()).stream().sorted(Comparator.comparing(a -> -lng(a.get("isDefault"), 0)))
                .map(a -> view(a, "userId")).collect(Collectors.toList()));
        on("deliver/detail", r -> view(own("addresses", r.id(), r.me(), "地址不存在"), "userId"));
        on("deliver/create", r -> {
            Map<String, Object> u = r.me();
            add("addresses", fillAddress(m("userId", u.get("id"), "createTime", now()), r, u));
            return "添加成功";
        });
        on("deliver/update", r -> {
            Map<String, Object> u = r.me();
            fillAddress(own("addresses", r.id(), u, "地址不存在"), r, u);
            return "修改成功";
        });
        on("deliver/delete", r -> {
            Map<String, Object> u = r.me(), a = own("addresses", r.id(), u, "地址不存在");
            all("addresses").remove(a);
            List<Map<String, Object>> rest = mine("addresses", u);
            if (lng(a.get("isDefault"), 0) == 1 && !rest.isEmpty()) rest.get(0).put("isDefault", 1);
            return "删除成功";
        });
        on("certification", r -> {
            Map<String, Object> u = r.me();
            String name = r.need("realName", "请输入正确的姓名"), idCard = r.need("idCard", "请输入正确的身份证号码");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail(1, "请输入正确的身份证号码");
            all("certifications").removeIf(c -> eq(c.get("userId"), u.get("id")));
            add("certifications", m("userId", u.get("id"), "realName", name, "idCard", idCard.toUpperCase(), "status", "1", "createTime", now()));
            return "认证成功";
        });
        on("certification/myCertification", r -> {
            Map<String, Object> c = cert(r.me());
            return c == null ? m("status", "0", "realName", null, "idCard", null) : view(c, "userId");
        });

        // VIP products and orders, book orders, pay parameters, logistics
        on("merchandise/list", r -> all("products").stream().map(p -> view(p, "days")).collect(Collectors.toList()));
        on("virtualOrder/create", r -> {
            Map<String, Object> u = r.me(), p = get("products", r.s("productId"), "商品不存在");
            Map<String, Object> o = add("virtualOrders", m("userId", u.get("id"), "productId", p.get("id"), "productTitle", p.get("title"),
                    "productImgUrl", p.get("imgUrl"), "price", p.get("price"), "status", 0, "createTime", now()));
            o.put("virtualOrderNum", "V" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.get("id"));
            return m("virtualOrderNum", o.get("virtualOrderNum"), "id", o.get("id"));
        });
        on("virtualOrder/myList", r -> page(mine("virtualOrders", r.me()).stream().filter(o -> r.s("status") == null || eq(o.get("status"), r.s("status")))
                .map(o -> view(o, "userId")).collect(Collectors.toList()), r.p));
        on("virtualOrder/createAliPayAndroid", r -> {
            Map<String, Object> o = payable(order("virtualOrders", r, r.me(), "virtualOrderNum"));
            return aliPay(str(o.get("virtualOrderNum")), o.get("price"), o.get("productTitle"));
        });
        on("virtualOrder/createAppAndroidWxPay", r -> {
            Map<String, Object> o = payable(order("virtualOrders", r, r.me(), "virtualOrderNum"));
            return wxPay(str(o.get("virtualOrderNum")), o.get("price"));
        });
        on("bookOrder/list", r -> {
            String st = r.s("status");
            return page(mine("bookOrders", r.me()).stream().filter(o -> st == null || "-1".equals(st) || eq(o.get("status"), st))
                    .map(o -> view(o, "userId")).collect(Collectors.toList()), r.p);
        });
        on("bookOrder/detail", r -> view(order("bookOrders", r, r.me(), "sn"), "userId"));
        on("bookOrder/cancel", r -> {
            Map<String, Object> o = order("bookOrders", r, r.me(), "sn");
            if (lng(o.get("status"), -1) != 0) throw new Fail(1, "当前订单状态不可取消");
            o.putAll(m("status", 2, "cancelTime", now()));
            return "订单已取消";
        });
        on("bookOrder/createAliPayAndroid", r -> {
            Map<String, Object> o = payable(order("bookOrders", r, r.me(), "sn"));
            return aliPay(str(o.get("sn")), o.get("actualAmount"), o.get("productTitle"));
        });
        on("bookOrder/wxAppAndroidPay", r -> {
            Map<String, Object> o = payable(order("bookOrders", r, r.me(), "sn"));
            return wxPay(str(o.get("sn")), o.get("actualAmount"));
        });
        on("bookOrder/kdniao", r -> logistics(order("bookOrders", r, r.me(), "sn")));

        // redeem codes and commerce (distributor) offers
        on("redeem/verification", r -> {
            Map<String, Object> u = r.me();
            String code = Objects.toString(r.id(), "").trim();
            Map<String, Object> c = where("redeems", x -> str(x.get("code")).equalsIgnoreCase(code)).stream().findFirst()
                    .orElseThrow(() -> new Fail(1, "兑换码无效"));
            if (c.get("usedBy") != null) throw new Fail(1, "兑换码已被使用");
            c.putAll(m("usedBy", u.get("id"), "usedTime", now()));
            return r.msg = "兑换成功，会员有效期至" + extendVip(u, lng(c.get("days"), 0));
        });
        on("commerce/getInfo", r -> {
            Map<String, Object> c = get("commerces", r.id(), "活动不存在");
            return m("id", str(c.get("id")), "productTitle", c.get("productTitle"), "type", str(c.get("type")), "origin", c.get("origin"), "userId", str(c.get("userId")));
        });
        on("commerce/verification", r -> {
            Map<String, Object> u = r.me(), c = get("commerces", r.id(), "活动不存在");
            if (!where("claims", x -> eq(x.get("userId"), u.get("id")) && eq(x.get("commerceId"), c.get("id"))).isEmpty())
                throw new Fail(1, "您已领取过该会员");
            if ("0".equals(str(c.get("type"))) && !eq(u.get("distributorId"), c.get("userId"))) throw new Fail(1, "请先绑定分销员");
            add("claims", m("userId", u.get("id"), "commerceId", c.get("id"), "createTime", now()));
            Map<String, Object> d = find("users", c.get("userId"));
            if (d != null && d != u) add("commissions", m("userId", d.get("id"), "productTitle", c.get("productTitle"),
                    "commisionAmount", c.get("commission"), "isFrozen", 1, "status", 0, "payTime", now(), "createTime", now()));
            return r.msg = "领取成功，会员有效期至" + extendVip(u, lng(c.get("days"), 0));
        });

        // partner: figures, commissions, withdrawals, accounts, bound users
        on("distributor/myDistributor", r -> {
            Map<String, Object> u = r.me();
            List<Map<String, Object>> c = mine("commissions", u);
            Object commerce = where("commerces", "userId", u.get("id")).stream().map(x -> x.get("id")).findFirst().orElse(null);
            return m("codeUrl", host + "/aiys/html/hhrgz?distributorId=" + str(u.get("id")), "commerceId", commerce,
                    "extensionCount", where("users", "distributorId", u.get("id")).size(), "orderCount", c.size(), "totalPrice", money(sum(c, "commisionAmount")));
        });
        on("commision/myCommision", r -> purse(r.me()));
        on("commision/myList", r -> page(mine("commissions", r.me()).stream().filter(c -> lng(c.get("isFrozen"), 0) == 0)
                .map(c -> view(c, "userId")).collect(Collectors.toList()), r.p));
        on("commision/myFrozenList", r -> page(mine("commissions", r.me()).stream().filter(c -> lng(c.get("isFrozen"), 0) == 1)
                .map(c -> view(c, "userId")).collect(Collectors.toList()), r.p));
        on("extractCash", r -> {
            Map<String, Object> u = r.me();
            BigDecimal price = dec(r.s("price"));
            if (price.signum() <= 0 || price.scale() > 2) throw new Fail(1, "请输入正确的提现金额");
            Map<String, Object> acc = own("transferAccounts", r.s("transferAccountId"), u, "请选择提现账户");
            Map<String, Object> cert = cert(u);
            if (cert == null || !"1".equals(str(cert.get("status")))) throw new Fail(1, "请先完成实名认证");
            if (price.compareTo(dec(purse(u).get("extractCash"))) > 0) throw new Fail(1, "可提现金额不足");
            add("withdrawals", m("userId", u.get("id"), "price", money(price), "transferAccountId", acc.get("id"), "status", 0, "createTime", now(),
                    "remark", "提现至" + ACCOUNT_TYPES[(int) lng(acc.get("type"), 0)] + " " + mask(acc.get("num"))));
            return "提现申请已提交";
        });
        on("extractCash/myList", r -> page(mine("withdrawals", r.me()).stream().map(w -> view(w, "userId")).collect(Collectors.toList()), r.p));
        on("transferAccount/create", r -> {
            Map<String, Object> u = r.me();
            int type = accountType(r);
            String num = r.need("num", "请输入账号");
            if (!where("transferAccounts", a -> eq(a.get("userId"), u.get("id")) && lng(a.get("type"), -1) == type).isEmpty())
                throw new Fail(1, "该类型的账户已绑定");
            add("transferAccounts", m("userId", u.get("id"), "type", type, "num", num, "createTime", now()));
            return "绑定成功";
        });
        on("transferAccount/update", r -> {
            Map<String, Object> a = own("transferAccounts", r.id(), r.me(), "账户不存在");
            a.putAll(m("num", r.need("num", "请输入账号"), "type", r.s("type") == null ? a.get("type") : accountType(r)));
            return "修改成功";
        });
        on("transferAccount/detail", r -> view(own("transferAccounts", r.id(), r.me(), "账户不存在"), "userId"));
        on("transferAccount/list", r -> mine("transferAccounts", r.me()).stream().map(a -> view(a, "userId")).collect(Collectors.toList()));
        on("extendUser/myList", r -> {
            List<Map<String, Object>> l = where("users", "distributorId", r.me().get("id")).stream().map(x -> m("id", x.get("id"),
                    "userNick", x.get("nick"), "headImg", x.get("headImg"), "mobile", mask(x.get("mobile")), "createTime", x.get("bindTime")))
                    .sorted(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("createTime"))).reversed()).collect(Collectors.toList());
            return page(l, r.p);
        });
        on("extendUser/bind", r -> {
            bind(r.me(), get("users", r.id(), "分销员不存在"));
            return "绑定成功";
        });

        // app version, upload, files, HTML pages
        on("upgrading/check", r -> {
            String type = Objects.toString(r.s("productType"), "2"), cur = Objects.toString(r.s("versionNum"), "0");
            return where("versions", v -> eq(v.get("productType"), type) && cmpVersion(str(v.get("versionNum")), cur) > 0).stream()
                    .max((a, b) -> cmpVersion(str(a.get("versionNum")), str(b.get("versionNum")))).map(v -> view(v)).orElse(null);
        });
        on("storage/upload_file_oss", r -> {
            Object[] f = r.files.containsKey("file") ? r.files.get("file") : r.files.values().stream().findFirst().orElse(null);
            if (f == null || ((byte[]) f[1]).length == 0) throw new Fail(1, "请选择文件");
            String name = "up" + (++seq) + String.valueOf(f[0]).replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
            files.put(name, (byte[]) f[1]);
            add("uploads", m("name", name, "fileName", f[0], "size", ((byte[]) f[1]).length, "createTime", now()));
            return m("visitUrl", host + "/files/" + name);
        });
        on("files", r -> serveFile(Objects.toString(r.arg, ""), r.s("x-oss-process")));
        for (String k : pages.keySet()) {
            Handler h = r -> htmlPage(r, k);
            on("aiys/html/" + k, h);
            on("html/" + k, h);
            on(k, h);
        }
    }
}
