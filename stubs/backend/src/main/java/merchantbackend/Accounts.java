// Replacement of the merchant's servers for local runs and tests: OAuth login, password reset and
// ground control (update prompt and experiments).
package merchantbackend;

import com.google.gson.*;

import java.util.List;

import static merchantbackend.Store.*;

/**
 * Answers login, password-reset and ground-control requests from the in-memory Store: login
 * matches the email ignoring case and the password exactly, rejects users without merchants, and
 * returns a new token plus, when show names "user", the user's merchants with roles.
 */
final class Accounts {
    private Accounts() {
    }

    /** POST merchant_oauth/access_token {email, password, show}: a token and, with show "user", the user. */
    static JsonElement login(Call c) {
        JsonObject body = c.json();
        String email = checkedEmail(body);
        JsonObject user = null;
        for (JsonElement e : c.store.users) {
            if (email.equalsIgnoreCase(str(e.getAsJsonObject(), "email"))) user = e.getAsJsonObject();
        }
        if (user == null || !str(user, "password").equals(str(body, "password"))) {
            throw new Call.ApiException(401, "Invalid email or password.");
        }
        c.user = user;
        List<JsonObject> merchants = c.userMerchants();
        if (merchants.isEmpty()) throw new Call.ApiException(401, "Invalid email or password.");
        JsonObject out = o("token", c.store.issueToken(user));
        if (body.has("show") && body.get("show").toString().contains("\"user\"")) {
            JsonArray list = new JsonArray();
            for (JsonObject m : merchants) {
                JsonObject item = o("roles", o("merchantCenter", a(str(find(array(user, "merchants"), "uuid", str(m, "uuid")), "role"))));
                for (String key : new String[]{"uuid", "name", "permalink", "featureCountry", "isPaymentsMerchant", "isBookingMerchant"}) {
                    if (m.has(key)) item.add(key, m.get(key));
                }
                list.add(item);
            }
            out.add("user", o("id", user.get("id"), "firstName", user.get("firstName"), "lastName", user.get("lastName"), "merchants", list));
        }
        return out;
    }

    /** POST merchant_accounts/password_reset {email}: accepted for any well-formed email. */
    static JsonElement resetPassword(Call c) {
        checkedEmail(c.json());
        return new JsonObject();
    }

    private static String checkedEmail(JsonObject body) {
        String email = str(body, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Call.ApiException(400, "Invalid email format.");
        }
        return email;
    }

    /** GET /mx/v1/mobile/groundcontrol?type&environment=store|enterprise&country: the commands of that environment. */
    static JsonElement groundControl(Call c) {
        String environment = c.need("environment");
        c.need("type");
        if (!c.store.groundControl.has(environment)) throw new Call.ApiException(400, "Unknown environment " + environment);
        return c.store.groundControl.get(environment).deepCopy();
    }
}
