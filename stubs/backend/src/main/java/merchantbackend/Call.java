// Replacement of the merchant's servers for local runs and tests: one incoming call (path
// parameters, query, body, the caller's user) and the error answer in the app's error format.
package merchantbackend;

import com.google.gson.*;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Call {
    final Store store;
    /** Store.US on US paths, the EMEA country id of the path, null for ground control. */
    final String country;
    private final Map<String, String> params;
    private final Map<String, List<String>> query;
    private final String body;
    JsonObject user;

    Call(Store store, String country, Map<String, String> params, String rawQuery, String body) {
        this.store = store;
        this.country = country;
        this.params = params;
        this.query = decode(rawQuery);
        this.body = body;
    }

    boolean us() {
        return Store.US.equals(country);
    }

    String path(String name) {
        return params.get(name);
    }

    String q(String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    String need(String name) {
        String value = q(name);
        if (value == null || value.isEmpty()) throw new ApiException(400, "Missing parameter " + name);
        return value;
    }

    /** All values of a parameter, repeated or comma-joined. */
    List<String> qs(String name) {
        List<String> out = new ArrayList<>();
        for (String value : query.getOrDefault(name, List.of())) {
            for (String part : value.split(",")) if (!part.isEmpty()) out.add(part);
        }
        return out;
    }

    JsonObject json() {
        return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    /** A field of a form-encoded body. */
    String form(String name) {
        List<String> values = decode(body).get(name);
        if (values == null) throw new ApiException(400, "Missing form field " + name);
        return values.get(0);
    }

    /** The user's merchants that live in this call's region. */
    List<JsonObject> userMerchants() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.array(user, "merchants")) {
            JsonObject m = store.merchant(Store.str(e.getAsJsonObject(), "uuid"));
            if (m != null && country.equalsIgnoreCase(Store.str(m, "country"))) out.add(m);
        }
        return out;
    }

    /** The {m} merchant of the path. */
    JsonObject merchant() {
        return merchant(path("m"));
    }

    /** A merchant by uuid or permalink: 404 when unknown in this region, 403 when not the user's. */
    JsonObject merchant(String id) {
        JsonObject m = store.merchant(id);
        if (m == null || !country.equalsIgnoreCase(Store.str(m, "country"))) throw new ApiException(404, "Unknown merchant " + id);
        if (!userMerchants().contains(m)) throw new ApiException(403, "Merchant " + id + " is not one of this user's");
        return m;
    }

    /** One page (page from 1, per_page) of all under key, with its pagination. */
    JsonObject page(String key, JsonArray all, int perPageFallback) {
        int page = q("page") == null ? 1 : Integer.parseInt(q("page"));
        int perPage = q("per_page") == null ? perPageFallback : Integer.parseInt(q("per_page"));
        if (page < 1 || perPage < 1) throw new ApiException(400, "page and per_page must be positive");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < all.size() && i < page * perPage; i++) items.add(all.get(i));
        return Store.o(key, items, "pagination", Store.o("totalEntries", all.size(), "totalPages", (all.size() + perPage - 1) / perPage,
                "currentPage", page, "entriesPerPage", perPage));
    }

    private static Map<String, List<String>> decode(String raw) {
        Map<String, List<String>> out = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** An error answer: {"error":{message,errorCode,subErrorCode,httpCode}} and optional extra keys. */
    static final class ApiException extends RuntimeException {
        final int status;
        final int subErrorCode;
        final JsonObject extra;

        ApiException(int status, String message) {
            this(status, 0, message, null);
        }

        ApiException(int status, int subErrorCode, String message, JsonObject extra) {
            super(message);
            this.status = status;
            this.subErrorCode = subErrorCode;
            this.extra = extra;
        }

        JsonObject body() {
            JsonObject out = extra == null ? new JsonObject() : extra.deepCopy();
            out.add("error", Store.o("message", getMessage(), "errorCode", status, "subErrorCode", subErrorCode, "httpCode", status));
            return out;
        }
    }
}
