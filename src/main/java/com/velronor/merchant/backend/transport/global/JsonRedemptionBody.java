/*
 * Holds the bill, tip, currency, notes and device id that redeem and updateRedemption send as the
 * JSON body. A fixed merchant-mobile source type is serialized alongside them.
 */
package com.velronor.merchant.backend.transport.global;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Objects;

@SuppressWarnings("unused")
public class JsonRedemptionBody {
    final String sourceType = "merchant-mobile";

    String currencyCode;
    String totalBill;
    String totalTip;
    String notes;
    String deviceId;

    public JsonRedemptionBody(String totalBill, String currencyCode, String totalTip, String deviceId, String notes) {
        this.totalBill = totalBill;
        this.currencyCode = currencyCode;
        this.totalTip = totalTip;
        this.notes = notes;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return notes + "/" + deviceId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonRedemptionBody && equals((JsonRedemptionBody) o);
    }

    private boolean equals(JsonRedemptionBody o) {
        // Equality looks only at deviceId, totalBill and totalTip, so bodies that differ only in
        // notes or currency are equal.
        return Objects.equals(o.deviceId, deviceId)
                && Objects.equals(o.totalBill, totalBill)
                && Objects.equals(o.totalTip, totalTip);
    }

    @Override
    public int hashCode() {
        // Uses the length of the bill string, so "12.50" gives 5. Equal bodies share totalBill, so
        // this stays consistent with equals.
        return totalBill == null ? 0 : totalBill.length();
    }

    @SuppressWarnings("UnusedDeclaration")
    public static class TypeAdapter implements JsonSerializer<JsonRedemptionBody> {
        @Override
        public JsonElement serialize(JsonRedemptionBody src, Type typeOfSrc, JsonSerializationContext context) {
            // A fresh default Gson serializes the fields reflectively, so this serializer is not
            // re-entered and adapters registered elsewhere are not applied.
            return new Gson().toJsonTree(src);
        }
    }
}
