package com.shop.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's server: POST baseUrl + path with a JSON body (multipart for uploads), answered with the
 * envelope {status (1 ok, 0 refused), msg, data, token, isneedLogin}. Each area registers its paths from its own
 * class (com.shop.server.XxxApi with {@code register(ShopServer)}, called by the constructor).
 * GET serves images: /img/NAME.png placeholders, /files/ID uploads, /validimg/SESSION.png image codes.
 */
public class ShopServer {
    static final String COOKIE = "SHOPSESSION";

    public final State state = new State();
    private final Map<String, Endpoint> routes = new TreeMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private int port;
    /** Print every request and answer (main turns it on). */
    public boolean verbose;
    /** While set, every POST is dropped unanswered, as a lost connection would be (only a test's own call sets it). */
    public volatile boolean offline;

    static final class Envelope {
        int status;
        String msg;
        Object data;
        String token;
        boolean isneedLogin;
    }

    public ShopServer() {
        UserGateApi.register(this);
        HomeApi.register(this);
        GoodApi.register(this);
        MineApi.register(this);
        OrderPayApi.register(this);
        UserAApi.register(this);
        UserBApi.register(this);
    }

    /** Registers the endpoint for a path such as "user/myInfo". */
    public void route(String path, Endpoint e) {
        if (routes.put(path, e) != null) throw new IllegalStateException("two endpoints for " + path);
    }

    public java.util.Set<String> paths() {
        return routes.keySet();
    }

    /** Starts listening (0 = a free port) and loads the seed catalog. */
    public synchronized ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::exchange);
        http.start();
        this.port = http.getAddress().getPort();
        synchronized (state) {
            Seed.load(state, baseUrl());
        }
        return this;
    }

    /** "http://localhost:PORT/" */
    public String baseUrl() {
        return "http://localhost:" + port + "/";
    }

    // ---- test-side readers (what a person would read off a phone or a console) ----

    /** The last SMS code sent to phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            State.SmsCode s = state.sms.get(phone);
            return s == null ? null : s.code;
        }
    }

    /** The image code last issued (to any session), or null. */
    public String lastImageCode() {
        synchronized (state) {
            return lastImageCode;
        }
    }

    String lastImageCode;

    /**
     * Sends a fresh 6-digit code by SMS through the gateway stand-in: prints it, keeps it as the phone's last code and
     * returns it (call under the state lock).
     */
    public String sendSms(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        State.SmsCode s = new State.SmsCode();
        s.code = code;
        s.type = type;
        s.sentAt = System.currentTimeMillis();
        state.sms.put(phone, s);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    String storeFile(byte[] bytes, String contentType) {
        State.Blob b = new State.Blob();
        b.bytes = bytes;
        b.contentType = contentType == null ? "application/octet-stream" : contentType;
        String id = state.id("F");
        state.files.put(id, b);
        return baseUrl() + "files/" + id;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            if (offline) return; // closed by finally without an answer
            byte[] raw = readAll(ex.getRequestBody());
            String cookieSession = cookie(ex);
            Envelope env = new Envelope();
            int code = 200;
            synchronized (state) {
                State.Session session = cookieSession == null ? null : state.session(cookieSession);
                if (session == null) {
                    session = state.newSession();
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session.id + "; Path=/");
                }
                Endpoint e = routes.get(path);
                if (e == null) {
                    code = 404;
                    env.msg = "no endpoint " + path;
                } else {
                    JsonObject body = new JsonObject();
                    List<Call.Part> parts = new ArrayList<>();
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    if (type != null && type.startsWith("multipart/")) {
                        Multipart.parse(raw, type, body, parts);
                    } else if (raw.length > 0) {
                        JsonElement je = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                        if (je.isJsonObject()) body = je.getAsJsonObject();
                    }
                    Call c = new Call(this, body, parts, session, ex.getRequestHeaders());
                    try {
                        env.data = e.handle(c);
                        env.status = 1;
                        env.msg = c.msg != null ? c.msg : "操作成功";
                        env.token = c.token;
                    } catch (ApiException a) {
                        env.status = a.status;
                        env.msg = a.getMessage();
                        env.data = a.data;
                        env.isneedLogin = a.needLogin;
                    } catch (RuntimeException r) {
                        r.printStackTrace();
                        code = 500;
                        env.msg = String.valueOf(r);
                    }
                }
                if (verbose) System.out.println("POST " + path + " " + new String(raw, StandardCharsets.UTF_8));
            }
            String json = gson.toJson(env);
            if (verbose) System.out.println("  -> " + code + " " + json);
            send(ex, code, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        String type = "image/png";
        synchronized (state) {
            if (path.startsWith("files/")) {
                State.Blob b = state.files.get(path.substring(6));
                if (b != null) {
                    bytes = b.bytes;
                    type = b.contentType;
                }
            } else if (path.startsWith("validimg/") && path.endsWith(".png")) {
                State.Session s = state.session(path.substring(9, path.length() - 4));
                if (s != null && s.imageCode != null) bytes = Images.code(s.imageCode);
            } else if (path.startsWith("img/")) {
                bytes = Images.placeholder(path);
            }
        }
        if (bytes == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, type, bytes);
    }

    private static String cookie(HttpExchange ex) {
        List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null) return null;
        for (String line : all) {
            for (String kv : line.split(";")) {
                String[] p = kv.trim().split("=", 2);
                if (p.length == 2 && COOKIE.equals(p[0])) return p[1];
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the server alone: port from the first argument, else 8080. */
    public static void main(String[] args) throws IOException {
        ShopServer s = new ShopServer();
        s.verbose = true;
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in at " + s.baseUrl() + " (" + s.paths().size() + " endpoints)");
    }
}
