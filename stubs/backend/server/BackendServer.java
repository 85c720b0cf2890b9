/*
 * Stand-in for the app's servers (service.example, api.example, lecture-hall.example, app.example,
 * upload.example, host.example, images.example and the H5/policy page hosts), written for the tests
 * and the start example. One loopback HTTP server answers for all of them: the JVM's proxy settings
 * (useAsProxy) send every plain http request here in proxy form, and requests are told apart by path
 * only. Answers are computed from the request, the state kept here and data.json beside this class.
 */
package server;

import com.common.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {

    /** The app's 3DES key (AppUtils.getp()). */
    private static final byte[] KEY = "REPLACE_WITH_24_BYTE_KEY".getBytes(StandardCharsets.UTF_8);

    /** Version answered by /index/download; 108 is the app's expiry signal. */
    public volatile int version = 108;
    /** The data resource as loaded; tests may change its lists. */
    public final JsonObject data;
    /** Members by id. */
    public final Map<String, JsonObject> members = new ConcurrentHashMap<>();
    /** Uploaded files by path (e.g. /uploads/1_croped.png). */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** When set, /upload/uploadfile refuses with state 0 and this msg. */
    public volatile String uploadRefusal;
    /** /interface calls (by name, e.g. "personal") that fail with this msg: icon 0, or state 0 for state beans. */
    public final Map<String, String> failures = new ConcurrentHashMap<>();

    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private byte[] png;

    public static BackendServer start() throws IOException {
        return start("data.json");
    }

    public static BackendServer start(String resource) throws IOException {
        return new BackendServer(resource);
    }

    private BackendServer(String resource) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Points the JVM's http proxy at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to this mobile, or null. */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The member of this mobile, created with a new id the first time. */
    public synchronized JsonObject memberFor(String mobile) {
        for (JsonObject m : members.values()) {
            if (m.get("mobile").getAsString().equals(mobile)) {
                return m;
            }
        }
        JsonObject m = data.getAsJsonObject("new_member").deepCopy();
        String id = String.valueOf(nextId.incrementAndGet());
        m.addProperty("id", id);
        m.addProperty("username", "学员" + mobile.substring(mobile.length() - 4));
        m.addProperty("mobile", mobile);
        members.put(id, m);
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path == null ? "" : path;
            byte[] body = ex.getRequestBody().readAllBytes();
            String last = path.substring(path.lastIndexOf('/') + 1);
            if (path.equals("/index/download")) {
                JsonObject update = data.getAsJsonObject("update").deepCopy();
                update.addProperty("version", version);
                send(ex, 200, "application/json; charset=utf-8", update.toString());
            } else if (path.startsWith("/interface/")) {
                String answer = api(last, request(body));
                if (answer == null) {
                    send(ex, 404, "text/plain", "not found");
                } else {
                    send(ex, 200, answer.startsWith("{") ? "application/json; charset=utf-8" : "text/plain", answer);
                }
            } else if (path.equals("/upload/uploadfile")) {
                send(ex, 200, "application/json; charset=utf-8", upload(ex, body));
            } else if (uploads.containsKey(path)) {
                send(ex, 200, "application/octet-stream", uploads.get(path));
            } else if (isBanner(path)) {
                // Every banner path gets the same generated 4 by 2 solid-colour PNG, built once
                // and cached in png, rather than the picture that the banner's pic_url names on a
                // real image host.
                send(ex, 200, "image/png", png());
            } else if (!last.contains(".") || last.endsWith(".html")) {
                // Any path with no extension, or ending in .html, gets a placeholder page whose
                // title is the path and whose body is the request URI. A real H5 or policy host
                // would serve its own page instead.
                send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
                        + path + "</title></head><body><p>" + ex.getRequestURI() + "</p></body></html>");
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } finally {
            ex.close();
        }
    }

    /** The answer of /interface/{name}: icon answers encoded, state answers plain; null if unknown. */
    private String api(String name, JsonObject req) {
        if (failures.containsKey(name)) {
            return name.matches("wheellist|index|xjlist") ? state(0, failures.get(name), null)
                    : encode(icon(0, failures.get(name), null));
        }
        switch (name) {
            case "sendyzm": {
                String mobile = str(req, "mobile");
                if (!mobile.matches("\\d{11}")) {
                    return encode(icon(0, "请输入正确的手机号码", null));
                }
                // No text message is sent here. The six-digit code is only kept in codes and
                // printed to standard output, and tests read it back through codeFor.
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("[短信] " + mobile + " 验证码 " + code);
                return encode(icon(1, "验证码已发送", null));
            }
            case "register": {
                String mobile = str(req, "mobile");
                String code = str(req, "code");
                boolean ok = code.equals(codes.get(mobile))
                        || (mobile.equals(Constant.TEST_ACCOUNT) && code.equals(Constant.TEST_ACCOUNT_CODE));
                return encode(ok ? icon(1, "登录成功", memberFor(mobile)) : icon(0, "验证码错误", null));
            }
            case "getmember": {
                JsonObject m = members.get(str(req, "member_id"));
                return encode(m != null ? icon(1, "", m) : icon(0, "用户不存在", null));
            }
            case "auditoriumstudy": {
                JsonObject d = new JsonObject();
                for (int s = 0; s < 3; s++) {
                    d.add("state" + s, new JsonArray());
                }
                for (JsonElement u : list("units")) {
                    d.getAsJsonArray("state" + stateOf(u.getAsJsonObject())).add(u);
                }
                return encode(icon(1, "", d));
            }
            case "getlearnrate": {
                JsonObject d = new JsonObject();
                d.addProperty("id", "");
                d.addProperty("unit_name", "");
                d.addProperty("jump_url", "");
                for (JsonElement e : list("units")) {
                    JsonObject u = e.getAsJsonObject();
                    if (stateOf(u) == 2) {
                        d.addProperty("id", str(u, "id"));
                        d.addProperty("unit_name", str(u, "name"));
                        d.addProperty("jump_url", URI.create(str(u, "jump_url")).getPath());
                        break;
                    }
                }
                return encode(icon(1, "", d));
            }
            case "unitnew": {
                int n = 0;
                for (JsonElement u : list("units")) {
                    n += str(u.getAsJsonObject(), "is_new").equals("1") ? 1 : 0;
                }
                JsonObject d = new JsonObject();
                d.addProperty("is_new", n);
                return encode(icon(1, "", d));
            }
            case "unittest":
            case "unittestnew":
            case "classtest":
                return encode(icon(1, "", page(list("unittests"), req)));
            case "noticelist":
                return encode(icon(1, "", page(list("notices"), req)));
            case "personal": {
                int finished = 0;
                int courses = 0;
                for (JsonElement e : list("units")) {
                    JsonObject u = e.getAsJsonObject();
                    finished += stateOf(u) == 1 ? 1 : 0;
                    courses += Integer.parseInt(str(u, "courses_number"));
                }
                JsonObject d = new JsonObject();
                d.addProperty("unitcount", String.valueOf(finished));
                d.addProperty("zsdcount", String.valueOf(courses));
                d.addProperty("classcount", String.valueOf(list("unittests").size()));
                return encode(icon(1, "", d));
            }
            case "wheellist":
                return state(1, "", page(list("banners"), req));
            case "index":
                return state(1, "", page(list("tasks"), req));
            case "xjlist":
                return state(1, "", page(list("inspections"), req));
            default:
                return null;
        }
    }

    /** Stores the multipart field upfile; answers upload_bean plain. */
    private String upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] file = null;
        String fileName = "upfile";
        if (type != null && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0 || !part.substring(0, sep).contains("name=\"upfile\"")) {
                    continue;
                }
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, sep));
                fileName = m.find() ? m.group(1) : fileName;
                file = part.substring(sep + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (file == null || uploadRefusal != null) {
            return state(0, file == null ? "没有收到上传的文件" : uploadRefusal, null);
        }
        String path = "/uploads/" + (uploads.size() + 1) + "_" + fileName;
        uploads.put(path, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("state", 1);
        answer.addProperty("msg", "上传成功");
        answer.addProperty("data", "http://upload.example" + path);
        return answer.toString();
    }

    /** 0 not begun (0%), 1 finished (100%), 2 in progress. */
    private static int stateOf(JsonObject unit) {
        String scale = str(unit, "study_scale");
        return scale.equals("0%") ? 0 : scale.equals("100%") ? 1 : 2;
    }

    private boolean isBanner(String path) {
        for (JsonElement b : list("banners")) {
            if (path.equals(str(b.getAsJsonObject(), "pic_url"))) {
                return true;
            }
        }
        return false;
    }

    private synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 4; x++) {
                img.setRGB(x, 0, 0xD0021B);
                img.setRGB(x, 1, 0xD0021B);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The request's page (from 1) of limit items; all items when no limit is given. */
    private static JsonArray page(JsonArray all, JsonObject req) {
        int page = req.has("page") ? req.get("page").getAsInt() : 1;
        int limit = req.has("limit") ? req.get("limit").getAsInt() : all.size();
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject request(byte[] body) {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject icon(int icon, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("icon", icon);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static String state(int state, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o.toString();
    }

    /** DESede/ECB/PKCS5Padding with the app's key, then Base64 without line wraps. */
    private static String encode(JsonObject answer) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DESede"));
            byte[] bytes = cipher.doFinal(answer.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}
