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

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final AtomicInteger ids = new AtomicInteger(1000);
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> userByMobile = new HashMap<>();
    final Map<String, String> userByOpenId = new HashMap<>();
    /** The last verify code sent to each mobile. */
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded files served back under /test/upload/. */
    final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, String>> orders = new ArrayList<>();
    private HttpServer http;
    private HttpsServer https;

    static class User {
        String id, mobile, password, nickName = "", sex = "1", avatarUrl = "";
        boolean signUpPoints;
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
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(String host, String path) {
            this.host = host;
            this.path = path;
        }

        String get(String key) {
            return p.get(key);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            Req req = new Req(host, ex.getRequestURI().getPath());
            parseForm(ex.getRequestURI().getRawQuery(), req.p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.p);
            }
            byte[] out;
            String contentType = "application/json; charset=utf-8";
            Object answer;
            synchronized (this) {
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
                req.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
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
            return ok("", "v100");
        }
        String api = q.path.replaceFirst("^/api/v[0-9]+/", "/");
        if (!api.equals(q.path) || q.path.startsWith("/api/")) {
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
                return ok("验证码已发送", code);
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
        userByMobile.put(mobile, u.id);
        return u.id;
    }

    /** The user id when the mobile and password log in, else null. */
    public synchronized String login(String mobile, String password) {
        User u = user(userByMobile.get(mobile));
        return u != null && u.password.equals(password) ? u.id : null;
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
            default:
                return null;
        }
    }

    // ---- pages and files on the other hosts

    Object other(Req q) {
        if (q.path.startsWith("/test/upload/")) {
            return files.get(q.path.substring("/test/upload/".length()));
        }
        return "<html><head><title>" + q.host + "</title></head><body>" + q.path + "</body></html>";
    }
}
