/*
 * Holds a deal's status string and turns it, together with extra flags, into the domain
 * DealStatus. The nested TypeAdapter lets Gson read the status either as a bare string or as an
 * object with an id. It maps the object form onto the shared open and closed constants.
 */
package com.velronor.merchant.backend.transport.global;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.velronor.merchant.domain.models.DealStatus;

import java.lang.reflect.Type;

public class JsonDealStatus {
    public static final JsonDealStatus LIVE_JSON = new JsonDealStatus("open");
    public static final JsonDealStatus CLOSED_JSON = new JsonDealStatus("closed");

    String value;

    public JsonDealStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
	}

    /**
     * Any of three checks makes the deal LIVE: early or extended access, this value equal to
     * "open", or the separate dealStatus string equal to "open". For example, value "closed" with
     * a null dealStatus and no access flags gives CLOSED.
     */
    public DealStatus convertToDealStatus(String dealStatus, boolean inEarlyAccess, boolean inExtendedAccess) {
        return isEarlyOrExtended(inEarlyAccess, inExtendedAccess)
                || isOpen(this)
                || isOpen(dealStatus)
                ? DealStatus.LIVE : DealStatus.CLOSED;
    }

    private static boolean isOpen(JsonDealStatus dealStatus) {
        return "open".equals(dealStatus == null ? "" : dealStatus.toString());
    }

    private static boolean isOpen(String dealStatus) {
        return "open".equals(dealStatus);
    }

    private static boolean isEarlyOrExtended(boolean inEarlyAccess, boolean inExtendedAccess) {
        return inEarlyAccess || inExtendedAccess;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static class TypeAdapter implements JsonDeserializer<JsonDealStatus> {
        @Override
        public JsonDealStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A primitive is wrapped as its string. An object whose id reads "1" gives LIVE_JSON,
            // and any other id gives CLOSED_JSON. Any other shape, including an object without an
            // id, gives LIVE_JSON.
            if (json.isJsonPrimitive()) {
                return new JsonDealStatus(json.getAsString());
            } else if (json instanceof JsonObject) {
                JsonObject jsonObject = (JsonObject) json;
                JsonElement id = jsonObject.get("id");
                if (id != null) {
                    return "1".equals(id.getAsString()) ? LIVE_JSON : CLOSED_JSON;
                }
            }
            return LIVE_JSON;
        }
    }
}
