/*
 * A stand-in for the app's backend, for tests and the README's start command: a plain JDK HTTP
 * server on loopback that serves the paths of the app's Retrofit services (app.network.services).
 * Its state lives in memory, seeded from server-data.json; every answer is computed from that state
 * and the request, in the envelope {ResponseCode, ResponseMessage, Responsedata} (0 = success).
 * In-process: new Server(0), then baseUrl() / port(), reset(), stop().
 * Standalone: java server.Server [port]  (the test class path holds it and its data file).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Server {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private State state;

    public Server(int port) throws IOException {
        reset();
        Api.register(routes, this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Back to the seed data (members, wallets, points ...). */
    public synchronized void reset() { state = State.load(); }

    public synchronized State state() { return state; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server on " + server.baseUrl());
    }

    /** Thrown by a route to answer with an HTTP status instead of a body (401 session ended). */
    static final class Status extends RuntimeException {
        final int code;
        Status(int code) { super(null, null, false, false); this.code = code; }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            Req req = Req.parse(ex);
            Function<Req, JsonObject> route = routes.get(req.path);
            if (route == null) {
                status = 404;
                out = GSON.toJson(Api.fail(404, "No such path: " + req.path));
            } else synchronized (this) {
                req.resolve(state);
                out = GSON.toJson(route.apply(req));
            }
        } catch (Status s) {
            status = s.code;
            out = "";
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(Api.fail(500, String.valueOf(e)));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** One request: path without the leading slash, query/form/multipart fields, JSON body, caller. */
    static final class Req {
        String path;
        final Map<String, List<String>> params = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String token = "";
        String deviceId;
        JsonObject member;   // the member the token belongs to, or null
        boolean guest;       // no member token
        int languageId;      // from a guest token
        int countryId;       // from a guest token, else the member's country

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            form(ex.getRequestURI().getRawQuery(), r.params);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth == null ? "" : auth.trim();
            r.deviceId = ex.getRequestHeaders().getFirst("DeviceId");
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) { raw = in.readAllBytes(); }
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type.startsWith("application/json") && !text.isBlank()) r.body = JsonParser.parseString(text);
            else if (type.startsWith("application/x-www-form-urlencoded")) form(text, r.params);
            else if (type.startsWith("multipart/")) multipart(text, type.substring(type.indexOf("boundary=") + 9), r.params);
            return r;
        }

        private static void form(String s, Map<String, List<String>> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private static void multipart(String s, String boundary, Map<String, List<String>> into) {
            for (String part : s.split("--" + boundary)) {
                int name = part.indexOf("name=\"");
                int blank = part.indexOf("\r\n\r\n");
                if (name < 0 || blank < 0) continue;
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(blank + 4).replaceFirst("\r\n$", "");
                into.computeIfAbsent(key, x -> new ArrayList<>()).add(value.replaceAll("^\"|\"$", ""));
            }
        }

        void resolve(State st) {
            if (State.bool(st.data, "maintenance")) throw new Status(503);
            String t = token.startsWith("Bearer ") ? token.substring(7).trim() : token;
            if (t.startsWith("Guest ")) {
                guest = true;
                String[] lc = t.substring(6).trim().split("-");
                languageId = lc.length > 0 ? toInt(lc[0], 0) : 0;
                countryId = lc.length > 1 ? toInt(lc[1], 2) : 2;
            } else if (t.isEmpty()) {
                guest = true;
                countryId = 2;
            } else {
                member = st.byToken(t);
                if (member == null) throw new Status(401);
                if (State.bool(member, "suspended")) throw new Status(403);
                countryId = State.i(member.getAsJsonObject("profile"), "Member_Country_Value");
            }
        }

        String p(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int p(String key, int fallback) { return toInt(p(key), fallback); }

        List<String> list(String key) { return params.getOrDefault(key, List.of()); }

        /** A field of the JSON body, as text. */
        String b(String key) {
            if (!body.isJsonObject()) return null;
            JsonElement e = body.getAsJsonObject().get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int b(String key, int fallback) { return toInt(b(key), fallback); }

        static int toInt(String s, int fallback) {
            try { return s == null ? fallback : (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return fallback; }
        }
    }

}
