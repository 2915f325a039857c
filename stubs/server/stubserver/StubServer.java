// Stand-in for the app's server (the app's real server cannot be had): POST /api/<name> on 127.0.0.1, state seeded from data.json.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velbevel.snzzxn.Constant;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/*
 * Handlers: register("home.data", r -> payload). A handler returns the payload (any value, Gson; null sends data "") or a Reply
 * (Reply.ok(msg, data), Reply.fail(code, msg); a Reply may also be thrown). Req: param(n), param(n, def), need(n, msg), intParam(n, def),
 * files (part name -> FilePart, repeated names get "#2", "#3"), token(), user() (or throws "999" 请先登录), optUser(). Handlers run one at
 * a time (one dispatcher thread). State: db(), list(name) (made if absent), find/byId, nextId, str, pick, page, url, store, issueToken.
 * An area is a class with a static register(), listed once in registerAreas().
 * Outside services stood in here: the SMS gateway (codes printed on the console, kept in smsCodes "phone/purpose" -> code) and the payment
 * gateway for recharges (answers unpaid unless a test sets paymentPaid = true); both reset on start.
 */
public final class StubServer {
    public interface Handler { Object handle(Req r) throws Reply; }

    public static final class FilePart {
        public final String name, filename, type; public final byte[] bytes;
        FilePart(String name, String filename, String type, byte[] bytes) { this.name = name; this.filename = filename; this.type = type; this.bytes = bytes; }
    }

    public static final class Reply extends Exception {
        public final String code; public final Object data;
        Reply(String code, String msg, Object data) { super(msg, null, false, false); this.code = code; this.data = data; }
        public static Reply fail(String code, String msg) { return new Reply(code, msg, null); }
        public static Reply ok(String msg, Object data) { return new Reply("200", msg, data); }
    }

    public static final class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, FilePart> files = new LinkedHashMap<>();
        public String param(String n) { return params.get(n); }
        public String param(String n, String def) { String v = params.get(n); return v == null || v.trim().isEmpty() ? def : v; }
        public String need(String n, String msg) throws Reply { String v = param(n, null); if (v == null) throw Reply.fail("400", msg); return v; }
        public int intParam(String n, int def) { try { return (int) Double.parseDouble(params.get(n).trim()); } catch (Exception e) { return def; } }
        public String token() { return params.get("token"); }
        public JsonObject optUser() { String id = token() == null ? null : TOKENS.get(token()); return id == null ? null : byId("users", id); }
        public JsonObject user() throws Reply { JsonObject u = optUser(); if (u == null) throw Reply.fail("999", "请先登录"); return u; }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public static volatile boolean paymentPaid;
    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static JsonObject db;
    private static int port;

    static { registerAreas(); }

    private static void registerAreas() {
        HomeApi.register();
        CourseApi.register();
        FindApi.register();
        AccountApi.register();
        ExamsApi.register();
        ShopApi.register();
        OrderApi.register();
        ClockApi.register();
    }

    public static void register(String name, Handler h) { HANDLERS.put(name, h); }

    public static synchronized int start(int p) {
        stop();
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/data.json"), UTF_8)) {
            db = GSON.fromJson(in, JsonObject.class);
            TOKENS.clear(); UPLOADS.clear(); smsCodes.clear(); paymentPaid = false;
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
            server.createContext("/api/", StubServer::api);
            server.createContext("/upload/", x -> {
                byte[] b = UPLOADS.get(x.getRequestURI().getPath().substring(8));
                send(x, b == null ? 404 : 200, b == null ? "text/plain" : Objects.toString(URLConnection.guessContentTypeFromName(x.getRequestURI().getPath()), "application/octet-stream"), b == null ? new byte[0] : b);
            });
            server.createContext("/img/", x -> {
                InputStream img = StubServer.class.getResourceAsStream(x.getRequestURI().getPath());
                send(x, img == null ? 404 : 200, "image/png", img == null ? new byte[0] : bytes(img));
            });
            server.createContext("/index.single/", x -> {
                JsonElement pg = db.getAsJsonObject("pages").get(x.getRequestURI().getPath().substring(14));
                String t = pg == null ? "页面不存在" : str(pg.getAsJsonObject(), "title"), body = pg == null ? "" : str(pg.getAsJsonObject(), "text");
                send(x, pg == null ? 404 : 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + t
                        + "</title></head><body><h3>" + t + "</h3><p>" + body + "</p></body></html>").getBytes(UTF_8));
            });
            server.start();
            return port = server.getAddress().getPort();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static synchronized void stop() { if (server != null) { server.stop(0); server = null; } }

    public static void main(String[] a) { System.out.println("Stand-in server at http://127.0.0.1:" + start(a.length > 0 ? Integer.parseInt(a[0]) : 8080) + "/"); }

    private static void api(HttpExchange x) throws IOException {
        Object res;
        try {
            Handler h = HANDLERS.get(x.getRequestURI().getPath().substring(5));
            if (h == null) throw Reply.fail("404", "接口不存在");
            Req r = read(x);
            res = h.handle(r);
        } catch (Reply e) { res = e; } catch (Exception e) { e.printStackTrace(); res = Reply.fail("500", "服务器错误：" + e); }
        Reply rep = res instanceof Reply ? (Reply) res : Reply.ok("请求成功", res);
        JsonObject o = new JsonObject();
        o.addProperty("code", rep.code); o.addProperty("msg", rep.getMessage());
        // data.json names images by their path under /img/: made absolute on this server's port
        o.addProperty("data", rep.data == null ? "" : encode(GSON.toJson(rep.data).replace("\"/img/", "\"" + url("/img/"))));
        send(x, 200, "application/json; charset=utf-8", o.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream(); byte[] buf = new byte[8192];
        try (InputStream i = in) { for (int n; (n = i.read(buf)) > 0; ) bo.write(buf, 0, n); }
        return bo.toByteArray();
    }

    private static Req read(HttpExchange x) throws IOException, Reply {
        byte[] body = bytes(x.getRequestBody());
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Req r = new Req();
        if (ct.startsWith("multipart/")) multipart(r, body, "--" + ct.replaceAll("(?s).*boundary=\"?([^\";]+)\"?.*", "$1"));
        else for (String kv : new String(body, UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) r.params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        String p = r.params.get("parameter");
        if (p != null && !p.trim().isEmpty()) try {
            JsonElement e = GSON.fromJson(p, JsonElement.class);
            if (e.isJsonPrimitive()) e = GSON.fromJson(e.getAsString(), JsonElement.class);
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getValue().isJsonNull()) r.params.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
        } catch (RuntimeException e) { throw Reply.fail("400", "参数格式错误"); }
        return r;
    }

    private static void multipart(Req r, byte[] body, String d) {
        String s = new String(body, ISO_8859_1);
        for (int at = s.indexOf(d), next; at >= 0 && !s.startsWith("--", at + d.length()); at = next + 2) {
            if ((next = s.indexOf("\r\n" + d, at + d.length())) < 0) break;
            int he = s.indexOf("\r\n\r\n", at);
            if (he < 0 || he > next) continue;
            String head = new String(s.substring(at, he).getBytes(ISO_8859_1), UTF_8), name = attr(head, "[; ]name=\"([^\"]*)\""), file = attr(head, "filename=\"([^\"]*)\"");
            byte[] data = Arrays.copyOfRange(body, he + 4, next);
            if (file == null) { r.params.put(name, new String(data, UTF_8)); continue; }
            String k = name;
            for (int n = 2; r.files.containsKey(k); n++) k = name + "#" + n;
            r.files.put(k, new FilePart(name, file, attr(head, "(?i)content-type:\\s*([^\\r\\n]+)"), data));
        }
    }

    private static String attr(String head, String re) { Matcher m = Pattern.compile(re).matcher(head); return m.find() ? m.group(1) : null; }

    /** AES/ECB/PKCS5Padding under MD5(Constant.Request_Key), then Base64: the transport encoding of {@code data}. */
    public static String encode(String json) { return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, json.getBytes(UTF_8))); }

    public static String decode(String data) { return new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(data)), UTF_8); }

    private static byte[] aes(int mode, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(Constant.Request_Key.getBytes(UTF_8)), "AES"));
            return c.doFinal(in);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public static JsonObject db() { return db; }

    public static JsonArray list(String name) { JsonArray a = db.getAsJsonArray(name); if (a == null) db.add(name, a = new JsonArray()); return a; }

    public static JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) if (e.isJsonObject() && Objects.equals(value, str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    public static JsonObject byId(String list, String id) { return find(list, "id", id); }

    public static String nextId(String list, String key) {
        int max = 0;
        for (JsonElement e : list(list)) try { max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), key))); } catch (RuntimeException ignored) { }
        return String.valueOf(max + 1);
    }

    /** The member as a string; "" when absent or null; arrays and objects as JSON text. */
    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k).deepCopy());
        return r;
    }

    public static JsonArray page(JsonArray list, int page, int limit) {
        JsonArray r = new JsonArray();
        long from = (long) (Math.max(page, 1) - 1) * (limit > 0 ? limit : 10);
        for (long i = from; i < list.size() && i < from + (limit > 0 ? limit : 10); i++) r.add(list.get((int) i));
        return r;
    }

    /** A path starting with "/" made absolute on this server; anything else as it is. */
    public static String url(String path) { return path != null && path.startsWith("/") ? "http://127.0.0.1:" + port + path : path; }

    /** Keeps an uploaded file and returns its absolute URL under /upload/. */
    public static String store(FilePart f) {
        String n = UUID.randomUUID().toString().substring(0, 8) + "_" + String.valueOf(f.filename).replaceAll("[^\\w.-]", "");
        UPLOADS.put(n, f.bytes);
        return url("/upload/" + n);
    }

    public static String issueToken(JsonObject user) { String t = UUID.randomUUID().toString().replace("-", ""); TOKENS.put(t, str(user, "id")); return t; }

    public static void dropToken(String token) { if (token != null) TOKENS.remove(token); }
}
