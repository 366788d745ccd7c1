// Replacement of the shop's server (not to be had here): a small working server with its state in
// memory, answering the routes the app calls as ../shared/notes/api.md describes them. It listens on
// 127.0.0.1:80 (http) and 127.0.0.1:443 (https, key from target/tls/stub.p12); the JVM's hosts
// setting (stubs/hosts) points the app's host names here.
package com.dorravan.shopclient.stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {
    private static ShopServer running;

    final Gson gson = new com.google.gson.GsonBuilder().serializeNulls().create();
    final SecureRandom random = new SecureRandom();
    final AtomicInteger ids = new AtomicInteger(1000);
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> userByMobile = new HashMap<>();
    final Map<String, String> userByOpenId = new HashMap<>();
    /** Each request's address, as a server log keeps it. */
    final List<String> urls = new ArrayList<>();
    /** The last verify code sent to each mobile. */
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded files served back under /test/upload/. */
    final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, String>> orders = new ArrayList<>();
    /** The API version the server serves now; the app puts it into its API URLs. */
    public final String apiVersion = "v120";
    private HttpServer http;
    private HttpsServer https;

    static class User {
        String id, mobile, password, nickName = "", sex = "1", avatarUrl = "", signedOn, sharedOn;
        boolean signUpPoints;
        final List<Map<String, String>> addresses = new ArrayList<>();
        final List<String> coupons = new ArrayList<>();
        final List<Entry> ledger = new ArrayList<>();

        int points() {
            int sum = 0;
            for (Entry e : ledger) sum += e.points;
            return sum;
        }
    }

    /** One line of a user's points ledger. */
    static class Entry {
        final Date time;
        final String remark;
        final int points;

        Entry(Date time, String remark, int points) {
            this.time = time;
            this.remark = remark;
            this.points = points;
        }
    }

    /** Starts the server once for this JVM; later calls return the running one. */
    public static synchronized ShopServer start() throws Exception {
        if (running == null) {
            ShopServer s = new ShopServer();
            s.listen();
            running = s;
        }
        return running;
    }

    private void listen() throws Exception {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(lo, 80), 0);
        http.createContext("/", this::handle);
        http.start();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/tls/stub.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(lo, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        https.createContext("/", this::handle);
        https.start();
    }

    // ---- request plumbing

    /** A request's params, from the query and the body, and its uploaded files. */
    static class Req {
        final String host, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(String host, String path) {
            this.host = host;
            this.path = path;
        }

        String get(String key) {
            return params.get(key);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            Req req = new Req(host, ex.getRequestURI().getPath());
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            byte[] out;
            String contentType = "application/json; charset=utf-8";
            Object answer;
            synchronized (this) {
                urls.add(ex.getRequestURI().toString());
                answer = route(req);
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                contentType = "image/png";
            } else if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                contentType = "text/html; charset=utf-8";
            } else if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            } else {
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name == null) continue;
            if (fileName != null) {
                req.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                req.fileNames.put(name, fileName);
            } else {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- answers

    static Map<String, Object> reply(String status, String note, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("note", note);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(String note, Object data) {
        return reply("1", note, data);
    }

    static Map<String, Object> fail(String note) {
        return reply("0", note, null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    User user(String id) {
        return id == null ? null : users.get(id);
    }

    void credit(User u, String remark, int points) {
        u.ledger.add(new Entry(new Date(), remark, points));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Answers one request: a JSON object, a page (String), an image (byte[]) or null for 404. */
    Object route(Req q) {
        if (q.host.equals("api.learning.example") && q.path.equals("/v190/index.php")) {
            return account(q);
        }
        if (q.path.equals("/api/version/index")) {
            return ok("", apiVersion);
        }
        String api = q.path.replaceFirst("^/api/v[0-9]+/", "/");
        if (q.path.startsWith("/api/") && !api.startsWith("/index.php/")) {
            return api(api, q);
        }
        return other(q);
    }

    // ---- account routes: https://api.learning.example/v190/index.php?r=...

    Object account(Req q) {
        String r = String.valueOf(q.get("r"));
        String mobile = q.get("mobile");
        switch (r) {
            case "site/login": {
                User u = user(userByMobile.get(mobile));
                if (u == null || !u.password.equals(q.get("password"))) return reply("0", "手机号或密码错误", null);
                return ok("登录成功", u.id);
            }
            case "site/get-verify-code": {
                if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) return reply("0", "手机号格式不正确", null);
                String use = q.get("use_type");
                boolean known = userByMobile.containsKey(mobile);
                if (("zc".equals(use) || "gh".equals(use)) && known) return reply("0", "该手机号已被使用", null);
                if ("wj".equals(use) && !known) return reply("0", "该手机号未注册", null);
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(mobile, code);
                return ok("验证码已发送", null); // the code goes by SMS only (lastCode)
            }
            case "site/register": {
                if (userByMobile.containsKey(mobile)) return reply("0", "该手机号已注册", null);
                if (!checkCode(mobile, q.get("verify_code"))) return reply("0", "验证码错误", null);
                String pw = q.get("password");
                if (pw == null || pw.isEmpty()) return reply("0", "密码不能为空", null);
                User u = newUser();
                u.mobile = mobile;
                u.password = pw;
                u.nickName = mobile.substring(0, 3) + "****" + mobile.substring(7);
                userByMobile.put(mobile, u.id);
                return ok("注册成功", u.id);
            }
            case "site/forget-password": {
                User u = user(userByMobile.get(mobile));
                if (u == null) return reply("0", "该手机号未注册", null);
                if (!checkCode(mobile, q.get("verify_code"))) return reply("0", "验证码错误", null);
                u.password = q.get("password");
                return ok("密码重置成功", null);
            }
            case "site/three-login": {
                String key = q.get("type") + ":" + q.get("open_id");
                User u = user(userByOpenId.get(key));
                if (u == null) {
                    u = newUser();
                    u.nickName = String.valueOf(q.get("nickname"));
                    u.sex = "2".equals(q.get("sex")) ? "2" : "1";
                    u.avatarUrl = String.valueOf(q.get("avatar_url"));
                    userByOpenId.put(key, u.id);
                }
                return ok("登录成功", map("user_id", u.id, "state", u.mobile == null ? "1" : "2"));
            }
            case "site/three-bound": {
                User u = user(q.get("user_id"));
                if (u == null) return reply("0", "用户不存在", null);
                if (!checkCode(mobile, q.get("code"))) return reply("0", "验证码错误", null);
                User owner = user(userByMobile.get(mobile));
                if (owner != null) {
                    if (!owner.password.equals(q.get("password"))) return reply("0", "密码错误", null);
                    for (Map.Entry<String, String> e : userByOpenId.entrySet()) {
                        if (e.getValue().equals(u.id)) e.setValue(owner.id);
                    }
                    return ok("绑定成功", owner.id);
                }
                u.mobile = mobile;
                u.password = q.get("password");
                userByMobile.put(mobile, u.id);
                return ok("绑定成功", u.id);
            }
            case "site/change-mobile": {
                User u = user(userByMobile.get(mobile));
                String newMobile = q.get("newmobile");
                if (u == null) return reply("0", "原手机号未绑定", null);
                if (!u.password.equals(q.get("password"))) return reply("0", "密码错误", null);
                if (!checkCode(newMobile, q.get("code"))) return reply("0", "验证码错误", null);
                if (userByMobile.containsKey(newMobile)) return reply("0", "该手机号已被使用", null);
                userByMobile.remove(mobile);
                userByMobile.put(newMobile, u.id);
                u.mobile = newMobile;
                return ok("修改成功", null);
            }
            default:
                return reply("0", "未知接口", null);
        }
    }

    /** Adds an account directly, as the shop's back office would; answers its id. */
    public synchronized String addUser(String mobile, String password) {
        User u = newUser();
        u.mobile = mobile;
        u.password = password;
        u.nickName = mobile.substring(0, 3) + "****" + mobile.substring(7);
        userByMobile.put(mobile, u.id);
        return u.id;
    }

    /** Adds a delivery address for the user, as the shop's web site would; answers its id. */
    public synchronized String addAddress(String userId, String consignee, String tel, String address, boolean isDefault) {
        User u = users.get(userId);
        String id = String.valueOf(ids.incrementAndGet());
        if (isDefault) for (Map<String, String> a : u.addresses) a.put("default_add", "0");
        u.addresses.add(map2("id", id, "consignee", consignee, "tel", tel, "add_name", address, "default_add", isDefault ? "1" : "0"));
        return id;
    }

    /** A QQ/WeChat account without a phone, as its first login leaves it; answers its id. */
    public synchronized String addThirdPartyUser(String type, String openId) {
        User u = newUser();
        u.nickName = type + openId;
        userByOpenId.put(type + ":" + openId, u.id);
        return u.id;
    }

    /** A user's profile field: mobile, nick_name, sex or avatar_url. */
    public synchronized String profile(String userId, String field) {
        User u = users.get(userId);
        switch (field) {
            case "mobile": return u.mobile;
            case "nick_name": return u.nickName;
            case "sex": return u.sex;
            default: return u.avatarUrl;
        }
    }

    /** The id of the user's default address, or null. */
    public synchronized String defaultAddress(String userId) {
        for (Map<String, String> a : users.get(userId).addresses) if ("1".equals(a.get("default_add"))) return a.get("id");
        return null;
    }

    /** The bytes served at an uploaded file's URL. */
    public synchronized byte[] file(String url) {
        return files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    /** The user's points balance. */
    public synchronized int points(String userId) {
        return users.get(userId).points();
    }

    /** Credits points to the user, as a purchase in the shop would. */
    public synchronized void addPoints(String userId, String remark, int points) {
        credit(users.get(userId), remark, points);
    }

    /** The user id when the mobile and password log in, else null. */
    public synchronized String login(String mobile, String password) {
        User u = user(userByMobile.get(mobile));
        return u != null && u.password.equals(password) ? u.id : null;
    }

    /** The addresses requested so far. */
    public synchronized List<String> requestUrls() {
        return new ArrayList<>(urls);
    }

    /** The verify code last sent to the mobile, as the SMS would show it. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    private boolean checkCode(String mobile, String code) {
        String sent = mobile == null ? null : codes.get(mobile);
        if (sent == null || !sent.equals(code)) return false;
        codes.remove(mobile);
        return true;
    }

    private User newUser() {
        User u = new User();
        u.id = String.valueOf(ids.incrementAndGet());
        users.put(u.id, u);
        return u;
    }

    // ---- API routes: http://www.mall.example/api/{ver}/...

    /** The shop's catalogue: merchants, coupons for points and lucky draws. */
    static final String IMG = "http://img.mall.example/test/";
    final Map<String, Map<String, Object>> merchants = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> coupons = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> draws = new LinkedHashMap<>();
    final Map<String, List<String>> commentImages = new HashMap<>();
    final List<Map<String, String>> comments = new ArrayList<>();

    {
        merchants.put("8", map("shop_name", "老街小馆", "plat_img", IMG + "shop8.png", "images", List.of(IMG + "shop8_1.png", IMG + "shop8_2.png")));
        merchants.put("9", map("shop_name", "阳光书店", "plat_img", IMG + "shop9.png", "images", List.of()));
        coupons.put("31", map("id", "31", "shop_id", "8", "name", "老街小馆满50减10", "activity_img", IMG + "coupon31.png",
                "pay_amount", "50", "off_amount", "10", "use_integral", "100", "start_time", "2026-01-01", "end_time", "2027-12-31"));
        coupons.put("32", map("id", "32", "shop_id", "9", "name", "阳光书店满100减30", "activity_img", IMG + "coupon32.png",
                "pay_amount", "100", "off_amount", "30", "use_integral", "500", "start_time", "2026-01-01", "end_time", "2027-12-31"));
        draws.put("51", map("id", "51", "title", "保温杯", "inteagral", "20", "money", "59", "img_url", IMG + "draw51.png",
                "up_time", "2026-01-01", "dw_time", "2027-12-31"));
        draws.put("52", map("id", "52", "title", "电影票", "inteagral", "50", "money", "80", "img_url", IMG + "draw52.png",
                "up_time", "2026-01-01", "dw_time", "2027-12-31"));
    }

    Object api(String path, Req q) {
        User u = user(q.get("user_id"));
        switch (path) {
            case "/integral_mall/size_points": {
                if (u == null) return fail("用户不存在");
                if (u.signUpPoints) return fail("已领取过注册积分");
                u.signUpPoints = true;
                credit(u, "注册赠送", 100);
                return ok("注册成功，赠送100积分", map("points", "100"));
            }
            case "/site/get_user_info":
                if (u == null) return reply("0", "请先登录", null);
                return ok("", map("avatar_url", u.avatarUrl, "nick_name", u.nickName, "user_balance", String.valueOf(u.points()),
                        "mobile", u.mobile == null ? "0" : u.mobile, "sex", u.sex));
            case "/site/is_pasword":
                if (u == null || u.password == null || !u.password.equals(q.get("password"))) return fail("登录密码不正确");
                return ok("密码正确", null);
            case "/site/update_pasword": {
                String pw = q.get("password");
                if (u == null) return fail("用户不存在");
                if (pw == null || pw.length() < 6 || pw.length() > 20) return fail("密码长度需要在6-20位之间");
                u.password = pw;
                return ok("修改密码成功", null);
            }
            case "/site/get_user_addaress":
                if (u == null) return fail("用户不存在");
                return ok("", u.addresses.isEmpty() ? null : u.addresses);
            case "/site/user_info_commit":
                if (u == null) return fail("用户不存在");
                if (q.get("nick_name") != null) {
                    if (q.get("nick_name").trim().isEmpty()) return fail("昵称不能为空");
                    u.nickName = q.get("nick_name");
                    return ok("修改成功", null);
                }
                if (q.get("sex_id") != null) {
                    if (!q.get("sex_id").matches("[12]")) return fail("性别不正确");
                    u.sex = q.get("sex_id");
                    return ok("修改成功", null);
                }
                if (q.get("address") != null) {
                    Map<String, String> chosen = null;
                    for (Map<String, String> a : u.addresses) if (a.get("id").equals(q.get("address"))) chosen = a;
                    if (chosen == null) return fail("地址不存在");
                    for (Map<String, String> a : u.addresses) a.put("default_add", a == chosen ? "1" : "0");
                    return ok("修改默认地址成功！", u.addresses);
                }
                return fail("没有要修改的信息");
            case "/site/my_integral":
                return ok("", map("points", u == null ? "0" : String.valueOf(u.points())));
            case "/integral_mall/index":
                return ok("", map(
                        "banner", List.of(map("ad_img", IMG + "banner1.png"), map("ad_img", IMG + "banner2.png"), map("ad_img", IMG + "banner3.png")),
                        "rm_resource", List.of(map("ad_img", IMG + "draw51.png", "ad_name", "保温杯"), map("ad_img", IMG + "draw52.png", "ad_name", "电影票"),
                                map("ad_img", IMG + "coupon31.png", "ad_name", "老街小馆满50减10")),
                        "xh_resource", List.of(map("ad_img", IMG + "coupon32.png", "ad_name", "阳光书店满100减30"))));
            case "/integral_mall/user_doSign":
                if (u == null) return fail("请先登录");
                if (today().equals(u.signedOn)) return fail("今天已经签到过了，明天再来吧");
                u.signedOn = today();
                credit(u, "每日签到", 2);
                return ok("签到成功，获得2积分", null);
            case "/integral_mall/share_points":
                if (u == null) return fail("请先登录");
                if (today().equals(u.sharedOn)) return fail("今天已经领取过分享积分了");
                u.sharedOn = today();
                credit(u, "分享赠送", 5);
                return ok("获得5积分", map("points", "5"));
            case "/integral_mall/integral_draw":
                return ok("", new ArrayList<>(draws.values()));
            case "/integral_mall/user_draw": {
                Map<String, Object> draw = draws.get(q.get("integral_id"));
                if (u == null || draw == null) return fail("抽奖信息不正确");
                int count;
                try {
                    count = Integer.parseInt(String.valueOf(q.get("count")));
                } catch (NumberFormatException e) {
                    return fail("抽奖次数不正确");
                }
                int cost = Integer.parseInt((String) draw.get("inteagral")) * count;
                if (count < 1) return fail("抽奖次数不正确");
                if (u.points() < cost) return fail("积分不足，抽奖需要" + cost + "积分");
                credit(u, "积分抽奖" + draw.get("title") + "×" + count, -cost);
                int won = 0;
                for (int i = 0; i < count; i++) if (random.nextInt(4) == 0) won++;
                return ok(won > 0 ? "恭喜您抽中" + draw.get("title") + "×" + won + "，消耗" + cost + "积分"
                        : "很遗憾，没有抽中，消耗" + cost + "积分", null);
            }
            case "/integral_mall/reward_detail": {
                if (u == null) return fail("请先登录");
                Map<String, Integer> months = new LinkedHashMap<>();
                for (Entry e : u.ledger) months.merge(new SimpleDateFormat("yyyy-MM").format(e.time), e.points, Integer::sum);
                List<Object> data = new ArrayList<>();
                for (Map.Entry<String, Integer> m : months.entrySet()) data.add(map("month", m.getKey(), "pay_points", String.valueOf(m.getValue())));
                return ok("", data);
            }
            case "/integral_mall/reward_detail_day": {
                if (u == null) return fail("请先登录");
                List<Object> days = new ArrayList<>();
                for (Entry e : u.ledger) {
                    if (new SimpleDateFormat("yyyy-MM").format(e.time).equals(q.get("month"))) {
                        days.add(map("remark", e.remark, "ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(e.time),
                                "pay_points", String.valueOf(e.points)));
                    }
                }
                return ok("", map("day_data", days));
            }
            case "/coupon/get_exchange_coupon":
                return reply("1", u == null ? "0" : String.valueOf(u.points()), new ArrayList<>(coupons.values()));
            case "/integral_mall/exchange_coupon": {
                Map<String, Object> coupon = coupons.get(q.get("coupon_id"));
                if (u == null || coupon == null) return fail("优惠券不存在");
                int cost = Integer.parseInt((String) coupon.get("use_integral"));
                if (u.points() < cost) return fail("积分不足，兑换需要" + cost + "积分");
                credit(u, "兑换" + coupon.get("name"), -cost);
                u.coupons.add((String) coupon.get("id"));
                return ok("兑换成功", map("user_points", String.valueOf(u.points())));
            }
            case "/coupon/get_coupon_one": {
                Map<String, Object> c = coupons.get(q.get("coupon_id"));
                if (c == null) return fail("优惠券不存在");
                return ok("", map("full_cut", c.get("pay_amount"), "amount", c.get("off_amount"), "coupon_content", c.get("name"),
                        "start_time", c.get("start_time"), "end_time", c.get("end_time"), "use_code", IMG + "coupon" + c.get("id") + "_code.png",
                        "coupon_code", "C" + c.get("id")));
            }
            case "/integral_mall/paycheck_points": {
                if (u == null) return fail("请先登录");
                int points;
                try {
                    points = (int) Math.floor(Double.parseDouble(String.valueOf(q.get("points"))));
                } catch (NumberFormatException e) {
                    return fail("金额不正确");
                }
                if (points <= 0) return fail("本次支付没有积分");
                credit(u, "消费赠送", points);
                return ok("获得" + points + "积分", null);
            }
            case "/merchant_site/merchant_details": {
                Map<String, Object> m = merchants.get(q.get("user_id"));
                if (m == null) return reply("0", "商家不存在", map("shop_name", "", "plat_img", ""));
                return ok("", map("shop_name", m.get("shop_name"), "plat_img", m.get("plat_img")));
            }
            case "/merchant_site/judge_merchant":
                return merchants.containsKey(q.get("shop_id")) ? ok("", null) : fail("该二维码不是商家收款码");
            case "/integral_mall/get_image": {
                Map<String, Object> m = merchants.get(q.get("shop_id"));
                List<Object> data = new ArrayList<>();
                if (m != null) for (Object img : (List<?>) m.get("images")) data.add(map("shop_img", img));
                return data.isEmpty() ? fail("无展示图片") : ok("", data);
            }
            case "/user/get_image": {
                List<Object> data = new ArrayList<>();
                for (String img : commentImages.getOrDefault(q.get("comment_id"), List.of())) data.add(map("scalar", img));
                return data.isEmpty() ? fail("无展示图片") : ok("", data);
            }
            case "/user_resource/get_order_info":
            case "/user_resource/get_order": {
                String fee = q.get("fee");
                if (fee == null || fee.isEmpty()) fee = q.get("original_fee");
                try {
                    if (Double.parseDouble(fee) <= 0) return reply("2", "金额不正确", null);
                } catch (RuntimeException e) {
                    return reply("2", "金额不正确", null);
                }
                Map<String, String> order = new HashMap<>(q.params);
                order.put("pay", path.endsWith("_info") ? "alipay" : "wechat");
                orders.add(order);
                if (path.endsWith("_info")) return ok("下单成功", null);
                return ok("下单成功", map("appid", "YOUR_WECHAT_APP_ID", "mch_id", "1900000109",
                        "prepay_id", "wx" + System.nanoTime(), "nonce_str", Integer.toHexString(random.nextInt()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
            }
            default:
                return null;
        }
    }

    // ---- pages and files on the other hosts

    Object other(Req q) {
        if (q.host.equals("img.mall.example")) {
            switch (q.path) {
                case "/test/hl_shop_image.php": {
                    User u = user(q.get("user_id"));
                    byte[] file = q.files.get(q.get("name") == null ? "photoimg" : q.get("name"));
                    if (u == null || file == null) return fail("上传失败");
                    String name = u.id + "_" + System.nanoTime() + "_" + q.fileNames.get("photoimg");
                    files.put(name, file);
                    u.avatarUrl = IMG + "upload/" + name;
                    return ok("头像上传成功", map("avatar_url", u.avatarUrl));
                }
                case "/test/hl_comment_image.php": {
                    String grade = q.get("grade");
                    if (user(q.get("user_id")) == null) return fail("请先登录");
                    if (grade == null || !grade.matches("[1-5]")) return fail("请评分");
                    if (q.get("content") == null || q.get("content").trim().isEmpty()) return fail("请输入评价内容");
                    String id = String.valueOf(comments.size() + 1);
                    List<String> images = new ArrayList<>();
                    for (Map.Entry<String, byte[]> f : q.files.entrySet()) {
                        String name = "c" + id + "_" + q.fileNames.get(f.getKey());
                        files.put(name, f.getValue());
                        images.add(IMG + "upload/" + name);
                    }
                    commentImages.put(id, images);
                    comments.add(map2("id", id, "user_id", q.get("user_id"), "shop_id", q.get("shop_id"), "order_id", q.get("order_id"),
                            "content", q.get("content"), "grade", grade));
                    return ok("评价成功", id);
                }
                case "/test/20160630_1.png":
                    return qrPng("http://www.mall.example/index.php/circle/share/index?code=1001");
                default:
                    if (q.path.startsWith("/test/upload/")) return files.get(q.path.substring("/test/upload/".length()));
                    if (q.path.endsWith(".png")) return solidPng(q.path.hashCode());
                    return null;
            }
        }
        return "<html><head><title>" + q.host + "</title></head><body>" + q.path + "</body></html>";
    }

    static Map<String, String> map2(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** Adds a review with its images, as a customer's earlier review would stand. */
    public synchronized void addReview(String shopId, String orderId, List<String> images) {
        String id = String.valueOf(comments.size() + 1);
        List<String> urls = new ArrayList<>();
        for (String img : images) urls.add(IMG + img);
        commentImages.put(id, urls);
        comments.add(map2("id", id, "shop_id", shopId, "order_id", orderId, "content", "", "grade", "5"));
    }

    /** How many images the review has. */
    public synchronized int commentImageCount(String commentId) {
        return commentImages.getOrDefault(commentId, List.of()).size();
    }

    /** The payment orders made so far, each with its params and "pay" (alipay or wechat). */
    public synchronized List<Map<String, String>> orders() {
        return new ArrayList<>(orders);
    }

    /** The reviews sent so far, each with id, user_id, shop_id, order_id, content and grade. */
    public synchronized List<Map<String, String>> comments() {
        return new ArrayList<>(comments);
    }

    static byte[] png(java.awt.image.BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A 64x64 picture of one colour, standing for the shop's product and banner pictures. */
    public static byte[] solidPng(int seed) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, 0x404040 | (seed & 0xBFBFBF));
        return png(image);
    }

    /** A QR code of the text, as a PNG. */
    static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            return png(image);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalStateException(e);
        }
    }
}
