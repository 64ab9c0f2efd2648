// Replacement of the merchant's servers for local runs and tests: customer reviews and merchant
// replies, in-app messages (popups and MLS) and their acknowledgement.
package merchantbackend;

import com.google.gson.*;

import java.util.List;

import static merchantbackend.Store.*;

final class Feedback {
    private Feedback() {
    }

    /** GET merchants/{m}/ugc/reviews?filter_by=positive|negative&dealId&page&per_page. */
    static JsonElement reviews(Call c) {
        String filter = c.q("filter_by"), dealId = c.q("dealId");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(c.merchant(), "reviews")) {
            JsonObject r = e.getAsJsonObject();
            boolean dealOk = dealId == null || dealId.equals(str(r, "dealId"));
            if (dealOk && (filter == null || filter.equals(str(r, "sentimentType")))) out.add(r.deepCopy());
        }
        return c.page("items", out, 20);
    }

    /** POST merchants/{m}/ugc/answers/{review}/reply {text, publicReply}: the reply goes first in merchantReplies. */
    static JsonElement reply(Call c) {
        JsonObject review = Store.find(array(c.merchant(), "reviews"), "id", c.path("review"));
        if (review == null) throw new Call.ApiException(404, "Review not found");
        JsonObject body = c.json();
        String text = str(body, "text");
        if (text == null || text.isBlank()) throw new Call.ApiException(400, "text must not be empty");
        JsonArray replies = a(o("text", text, "createdAt", Store.now(), "publicReply", bool(body, "publicReply")));
        replies.addAll(array(review, "merchantReplies"));
        review.add("merchantReplies", replies);
        return new JsonObject();
    }

    /** GET merchants/{m}/messages?content_type&acknowledged&filter_tags&locale&page&per_page: {messages:{messages:[...]}}. */
    static JsonElement messages(Call c) {
        String acknowledged = c.q("acknowledged");
        List<String> tags = c.qs("filter_tags");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(c.merchant(), "messages")) {
            JsonObject message = e.getAsJsonObject();
            boolean tagged = tags.isEmpty();
            for (JsonElement tag : array(message, "tags")) tagged |= tags.contains(tag.getAsString());
            if (tagged && (acknowledged == null || Boolean.parseBoolean(acknowledged) == bool(message, "acknowledged"))) {
                out.add(message.deepCopy());
            }
        }
        return o("messages", c.page("messages", out, 20));
    }

    /** PUT merchants/{m}/messages/{message}, form acknowledgement_method: the message is acknowledged. */
    static JsonElement acknowledge(Call c) {
        JsonObject message = Store.find(array(c.merchant(), "messages"), "id", c.path("message"));
        if (message == null) throw new Call.ApiException(404, "Message not found");
        message.addProperty("acknowledgementMethod", c.form("acknowledgement_method"));
        message.addProperty("acknowledged", true);
        return new JsonObject();
    }
}
