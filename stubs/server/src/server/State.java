/*
 * The stand-in server's state (a test and start-command stand-in for the app's backend): the seed
 * data of server-data.json held as JSON, with the member tokens issued since the start.
 * JSON keys inside records are the wire names declared in com/belvitec/data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class State {
    final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private int nextId = 1000;

    private State(JsonObject data) {
        this.data = data;
        for (JsonElement m : members())
            for (JsonElement t : arr(m.getAsJsonObject(), "accessTokens")) tokens.put(t.getAsString(), m.getAsJsonObject());
    }

    static State load() {
        try (InputStream in = State.class.getResourceAsStream("/server-data.json")) {
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The whole data: tests set flags here ("maintenance": 503 to every call) and read "mails". */
    public JsonObject data() { return data; }

    public JsonArray members() { return data.getAsJsonArray("members"); }
    public JsonArray products() { return data.getAsJsonArray("products"); }

    public JsonArray feedback() { return arr(data, "feedback"); }

    public JsonObject member(String email) {
        for (JsonElement m : members())
            if (email != null && email.equalsIgnoreCase(s(m.getAsJsonObject().getAsJsonObject("profile"), "Member_Email")))
                return m.getAsJsonObject();
        return null;
    }

    /** The game's settings (config, rates, prizes) and the games played, as the game handlers read them. */
    public JsonObject game() { return data.getAsJsonObject("game"); }
    public JsonArray games() { return arr(data, "games"); }

    JsonObject byToken(String token) { return tokens.get(token); }

    /** A new access token for the member, accepted from now on as "Bearer <token>". */
    String issueToken(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        arr(member, "accessTokens").add(token);
        tokens.put(token, member);
        return token;
    }

    void dropToken(String token) {
        JsonObject m = tokens.remove(token);
        if (m != null) arr(m, "accessTokens").remove(new com.google.gson.JsonPrimitive(token));
    }

    void removeMember(JsonObject member) {
        tokens.values().removeIf(m -> m == member);
        members().remove(member);
    }

    String newId() { return String.valueOf(++nextId); }

    static String now() { return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME); }

    /** When a session begun now expires: 30 days on. */
    static String sessionEnd() { return LocalDateTime.now().withNano(0).plusDays(30).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The array under k, made empty when missing. */
    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** The first object of the array whose key k has the value v. */
    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a)
            if (v != null && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }
}
