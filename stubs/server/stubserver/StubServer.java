/*
 * Stand-in for the maker's server, which can't be had: a plain HTTP server (the JDK's
 * com.sun.net.httpserver, Gson for JSON) that answers the paths the app's RouterApi declares, reads
 * the same form fields that ApiService puts in its maps, checks the signature that the app's
 * SignInterceptor adds, and keeps accounts, sessions and the merchants' data in memory. Every answer
 * is computed from the requests it has seen. Start: java stubserver.StubServer [port].
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class StubServer {

    /** Code the app reads as "not logged in" (ResponseChecker). */
    public static final int NOT_LOGGED_IN = 21;
    /** Code of every other refusal; the message is what the app shows. */
    public static final int REFUSED = 1;

    /** One API path: answers with the body object, serialised as JSON. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** A path that answers with raw bytes (downloads, pages, uploads); null when it has sent its own reply. */
    public interface FileRoute {
        byte[] answer(HttpExchange exchange, byte[] body) throws Exception;
    }

    /** One request as a route sees it. */
    public static class Call {
        public final Map<String, String> form;
        /** The logged-in account; null on open paths. */
        public final State.Account account;

        Call(Map<String, String> form, State.Account account) {
            this.form = form;
            this.account = account;
        }

        public String get(String name) {
            return form.get(name);
        }

        public String require(String name) {
            String value = form.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal("缺少参数" + name);
            }
            return value;
        }

        public int getInt(String name, int defaultValue) {
            String value = form.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        public long getLong(String name, long defaultValue) {
            String value = form.get(name);
            return value == null || value.isEmpty() ? defaultValue : Long.parseLong(value);
        }
    }

    /** Thrown by a route to refuse a request with a message the app shows. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(String message) {
            this(REFUSED, message);
        }

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Map<String, FileRoute> files = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Tests hold its write lock while they set a screen up: a screen stays registered for its answer
     * 2 s only (ApiRunnable), and a first setup here may take longer; answers wait 5 s at most.
     */
    public final ReentrantReadWriteLock screenSetup = new ReentrantReadWriteLock();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("stub server on " + server.url());
    }

    /** Starts on the port (0: a free one) of 127.0.0.1 with every feature's paths. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        AccountRoutes.register(server);
        MessageRoutes.register(server);
        ShopRoutes.register(server);
        DeviceRoutes.register(server);
        ProbeRoutes.register(server);
        VoucherRoutes.register(server);
        ToolRoutes.register(server);
        AppRoutes.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A path that needs a logged-in session. */
    public void route(String path, Route route) {
        routes.put(path, route);
        open.put(path, false);
    }

    /** A path anyone may call. */
    public void openRoute(String path, Route route) {
        routes.put(path, route);
        open.put(path, true);
    }

    public void file(String path, FileRoute route) {
        files.put(path, route);
    }

    public static Map<String, Object> ok(Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", true);
        body.put("code", 0);
        body.put("result", result);
        return body;
    }

    private static Map<String, Object> failure(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", false);
        body.put("code", code);
        body.put("msg", message);
        body.put("subErrorMsg", message);
        return body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (screenSetup.readLock().tryLock(5, TimeUnit.SECONDS)) {
                screenSetup.readLock().unlock();
            }
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            FileRoute file = files.get(path);
            if (file != null) {
                byte[] answer = file.answer(exchange, body);
                if (answer != null) {
                    reply(exchange, 200, "application/octet-stream", answer);
                }
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                reply(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
            Object answer;
            try {
                answer = route.answer(new Call(form, authorise(path, form)));
            } catch (Refusal refusal) {
                answer = failure(refusal.code, refusal.getMessage());
            }
            reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Checks the signature, then finds the session's account; open paths need none.
     */
    private State.Account authorise(String path, Map<String, String> form) throws Exception {
        String sign = form.get("sign");
        if (sign == null || !sign.equals(sign(form))) {
            throw new Refusal("签名错误");
        }
        if (open.get(path)) {
            return null;
        }
        State.Account account = state.accountOfSession(form.get("sessionId"));
        if (account == null) {
            throw new Refusal(NOT_LOGGED_IN, "登录状态已失效，请重新登录");
        }
        return account;
    }

    /** The app's scheme: MD5 of every field but sign, sorted by name, as name=value joined by &. */
    static String sign(Map<String, String> form) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(form).entrySet()) {
            if (!field.getKey().equals("sign")) {
                if (text.length() > 0) {
                    text.append('&');
                }
                text.append(field.getKey()).append('=').append(field.getValue());
            }
        }
        return md5(text.toString());
    }

    public static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
