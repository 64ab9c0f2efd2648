// Replacement of the merchant's servers for local runs and tests: voucher validation by code,
// search by customer name, redemption and the bill/tip update.
package merchantbackend;

import com.google.gson.*;

import static merchantbackend.Store.*;

final class Vouchers {
    private Vouchers() {
    }

    /** GET merchant_vouchers?merchant_ids&redemption_code (US) | security_code (EMEA)&page&per_page. */
    static JsonElement validate(Call c) {
        String code = c.q(c.us() ? "redemption_code" : "security_code"), status = c.q("redemption_status");
        JsonArray found = new JsonArray();
        for (String id : c.qs("merchant_ids")) {
            JsonObject m = c.merchant(id);
            for (JsonElement e : array(m, "vouchers")) {
                JsonObject v = e.getAsJsonObject();
                // US vouchers answer to their public or private code, EMEA ones to their security code.
                boolean codeOk = code == null || code.equalsIgnoreCase(str(v, "code")) || c.us() && code.equalsIgnoreCase(str(v, "securityCode"));
                if (codeOk && (status == null || status.equals(status(v)))) found.add(view(c, m, v));
            }
        }
        return c.page("vouchers", found, 20);
    }

    /** valid, redeemed, expired (valid past expiresAt) or refunded. */
    private static String status(JsonObject v) {
        String status = str(v, "status");
        return "valid".equals(status) && Store.isPast(str(v, "expiresAt")) ? "expired" : status;
    }

    private static JsonObject view(Call c, JsonObject m, JsonObject v) {
        JsonObject deal = Deals.find(m, str(v, "deal"));
        deal = deal != null ? deal : new JsonObject();
        JsonObject option = Deals.option(deal, str(v, "option"));
        option = option != null ? option : new JsonObject();
        String finePrint = str(obj(option, "inventoryProduct"), "finePrint");
        JsonObject jsonDeal = o("id", deal.get("uuid"), "title", deal.get("title"),
                "inventoryProduct", o("priceSummary", o("price", option.get("price"), "value", option.get("value")),
                        "finePrint", finePrint != null ? finePrint : str(deal, "finePrint")),
                "merchandisingProduct", o("id", option.get("id"), "title", option.get("title")));
        String status = status(v);
        boolean redeemed = "redeemed".equals(status);
        JsonObject details = o("expiresAt", v.get("expiresAt"),
                "merchantRedeemable", o("isRedeemable", "valid".equals(status), "redeemed", redeemed, "refunded", "refunded".equals(status)),
                "redemption", redeemed ? o("status", "redeemed", "redeemedAt", v.get("redeemedAt"), "totalBill", v.get("totalBill"), "totalTip", v.get("totalTip")) : null,
                "publicRedemptionCode", c.us() ? o("code", v.get("code")) : null,
                "privateRedemptionCode", c.us() && v.has("securityCode") ? o("code", v.get("securityCode")) : null,
                "securityCode", c.us() ? null : v.get("code"));
        return o("uuid", v.get("uuid"), "deal", jsonDeal, "details", details, "features", v.get("features"));
    }

    /** POST merchants/{m}/vouchers/search {query}: the merchant's vouchers whose customer name contains query. */
    static JsonElement searchByName(Call c) {
        JsonObject m = c.merchant();
        String query = str(c.json(), "query");
        JsonArray found = new JsonArray();
        for (JsonElement e : array(m, "vouchers")) {
            JsonObject customer = Store.find(c.store.customers, "id", str(e.getAsJsonObject(), "customer"));
            if (customer == null || query == null || query.isBlank()) continue;
            String name = (str(customer, "firstName") + " " + str(customer, "lastName")).toLowerCase();
            if (name.contains(query.trim().toLowerCase())) {
                found.add(o("redemptionCode", e.getAsJsonObject().get("code"), "consumer", customer.deepCopy()));
            }
        }
        return o("vouchers", found);
    }

    /**
     * POST (redeem) or PUT (US update) merchant_vouchers/vouchers/{voucher}/redemption, body
     * {sourceType, totalBill, currencyCode, totalTip, deviceId, notes}; EMEA adds ?security_code.
     * EMEA updates by posting again: a repeated POST from the redeeming device carrying a bill or
     * tip is taken as the update.
     */
    static JsonElement redeem(Call c, boolean update) {
        JsonObject merchant = null, v = null;
        for (JsonObject m : c.userMerchants()) {
            JsonObject found = Store.find(array(m, "vouchers"), "uuid", c.path("voucher"));
            if (found != null) {
                merchant = m;
                v = found;
            }
        }
        if (v == null || !c.us() && !str(v, "code").equalsIgnoreCase(String.valueOf(c.q("security_code")))) {
            throw new Call.ApiException(404, "Voucher not found");
        }
        JsonObject body = c.json();
        String status = status(v);
        if ("redeemed".equals(status)) {
            boolean repost = !c.us() && (body.has("totalBill") || body.has("totalTip"))
                    && str(body, "deviceId") != null && str(body, "deviceId").equals(str(v, "deviceId"));
            if (!update && !repost) throw new Call.ApiException(409, 30, "Voucher already redeemed", redemption(v));
            storeAmounts(v, body);
            return redemption(v);
        }
        if (update) throw new Call.ApiException(409, "Voucher is not redeemed");
        if ("refunded".equals(status)) throw new Call.ApiException(409, "Voucher was refunded");
        if ("expired".equals(status)) throw new Call.ApiException(409, 42, "Voucher expired", null);
        v.addProperty("status", "redeemed");
        v.addProperty("redeemedAt", Store.now());
        v.addProperty("sourceType", str(body, "sourceType") != null ? str(body, "sourceType") : "merchant-mobile");
        for (String key : new String[]{"deviceId", "notes"}) if (body.has(key)) v.add(key, body.get(key));
        storeAmounts(v, body);
        Deals.countRedemption(merchant, v);
        return redemption(v);
    }

    private static void storeAmounts(JsonObject v, JsonObject body) {
        for (String key : new String[]{"totalBill", "totalTip"}) {
            if (str(body, key) != null) v.add(key, o("amount", str(body, key), "currencyCode", str(body, "currencyCode")));
        }
    }

    private static JsonObject redemption(JsonObject v) {
        return o("redemption", o("redeemedAt", v.get("redeemedAt"), "sourceType", v.get("sourceType")));
    }
}
