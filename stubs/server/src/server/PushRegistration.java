/*
 * A stand-in for the push service's device registration (the enterprise API of the push SDK,
 * me.pushy), for tests and the start command: a JDK HTTPS server on loopback, with a certificate
 * that keytool makes for it at start, answering the two calls of Pushy.register.
 * POST /register {app or appId, androidId} -> {token, auth}: a new device gets a new token and its
 * auth key; a device seen before (same app, same android id) keeps its own.
 * POST /devices/auth {token, auth} -> {success}: whether this pair is one it gave out.
 * Message delivery is not served. In-process: new PushRegistration(), then endpoint(), trust().
 */
package server;

import static server.State.s;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class PushRegistration {
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final HttpsServer https;
    private final SSLContext trust;

    public PushRegistration() throws IOException, GeneralSecurityException, InterruptedException {
        Path file = Files.createTempDirectory("push").resolve("push.p12");
        String pass = UUID.randomUUID().toString();
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "push", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", pass)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) throw new IOException("keytool made no certificate");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) { keys.load(in, pass.toCharArray()); }
        Files.delete(file);
        Files.delete(file.getParent());
        KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        km.init(keys, pass.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(km.getKeyManagers(), null, null);
        KeyStore certs = KeyStore.getInstance("PKCS12");
        certs.load(null, null);
        certs.setCertificateEntry("push", keys.getCertificate("push"));
        TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tm.init(certs);
        trust = SSLContext.getInstance("TLS");
        trust.init(null, tm.getTrustManagers(), null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();
    }

    /** The URL for the SDK's enterprise API endpoint setting. */
    public String endpoint() { return "https://127.0.0.1:" + https.getAddress().getPort(); }

    /** A TLS context that trusts this server's certificate, as a device trusts the push service's. */
    public SSLContext trust() { return trust; }

    public void stop() { https.stop(0); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject in;
        try (InputStream body = ex.getRequestBody()) {
            in = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject out = new JsonObject();
        int status = 200;
        String path = ex.getRequestURI().getPath();
        if (path.equals("/register")) {
            String device = s(in, "appId") + "/" + s(in, "app") + "/" + s(in, "androidId");
            JsonObject known = s(in, "androidId") == null ? null : devices.get(device);
            if (known == null) {
                known = new JsonObject();
                known.addProperty("token", UUID.randomUUID().toString().replace("-", "").substring(0, 22));
                known.addProperty("auth", (UUID.randomUUID() + "" + UUID.randomUUID()).replace("-", ""));
                if (s(in, "androidId") != null) devices.put(device, known);
            }
            out = known;
        } else if (path.equals("/devices/auth")) {
            out.addProperty("success", devices.values().stream().anyMatch(d ->
                    d.get("token").getAsString().equals(s(in, "token")) && d.get("auth").getAsString().equals(s(in, "auth"))));
        } else {
            status = 404;
            out.addProperty("error", "No such path: " + path);
        }
        byte[] bytes = Server.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
