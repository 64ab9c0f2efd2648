// Replacement of the merchant's servers for local runs and tests: the in-memory state, loaded from
// the JSON data file (users, customers, merchants with their deals, vouchers, reviews, messages and
// sales, ground control) and changed by the calls. Callers hold its lock.
package merchantbackend;

import com.google.gson.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Store {
    /** The country of US merchants, and of calls on the US paths. */
    static final String US = "us";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    final JsonArray users;
    final JsonArray customers;
    final JsonArray merchants;
    final JsonObject groundControl;
    private final Map<String, JsonObject> tokens = new HashMap<>();

    Store(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        users = array(root, "users");
        customers = array(root, "customers");
        merchants = array(root, "merchants");
        groundControl = obj(root, "groundControl");
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    JsonObject userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonObject merchant(String uuidOrPermalink) {
        JsonObject m = find(merchants, "uuid", uuidOrPermalink);
        return m != null ? m : find(merchants, "permalink", uuidOrPermalink);
    }

    static JsonObject find(JsonArray items, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : items) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The array under key, created empty when absent. */
    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The object under key, created empty when absent. */
    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** An object from key, value pairs; null values are left out. */
    static JsonObject o(Object... keyValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement e) out.add(key, e);
            else if (v instanceof String t) out.addProperty(key, t);
            else if (v instanceof Number n) out.addProperty(key, n);
            else if (v instanceof Boolean b) out.addProperty(key, b);
        }
        return out;
    }

    static JsonArray a(Object... items) {
        JsonArray out = new JsonArray();
        for (Object item : items) {
            if (item instanceof JsonElement e) out.add(e);
            else out.add(String.valueOf(item));
        }
        return out;
    }

    static String now() {
        return STAMP.format(Instant.now());
    }

    /** True when a yyyy-MM-dd or ISO instant lies in the past (a day ends at its last second, UTC). */
    static boolean isPast(String date) {
        if (date == null || date.isEmpty()) return false;
        Instant end = date.length() == 10
                ? LocalDate.parse(date).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant()
                : Instant.parse(date);
        return end.isBefore(Instant.now());
    }
}
