// Replacement of the merchant's servers for local runs and tests: deal lists and single deals, deal
// caps, unpausing, sales and redemption summaries, unit counts and impact reports.
package merchantbackend;

import com.google.gson.*;

import java.time.LocalDate;
import java.util.List;
import java.util.TreeMap;

import static merchantbackend.Store.*;

final class Deals {
    private Deals() {
    }

    /** A deal of the merchant by uuid or id. */
    static JsonObject find(JsonObject merchant, String id) {
        JsonObject deal = Store.find(array(merchant, "deals"), "uuid", id);
        return deal != null ? deal : Store.find(array(merchant, "deals"), "id", id);
    }

    static JsonObject option(JsonObject deal, String id) {
        return Store.find(array(deal, "products"), "id", id);
    }

    private static JsonObject deal(Call c) {
        JsonObject deal = find(c.merchant(), c.path("deal"));
        if (deal == null) throw new Call.ApiException(404, "Deal not found");
        return deal;
    }

    /** The deal as the app reads it: all but its impact reports. */
    private static JsonObject view(JsonObject deal) {
        JsonObject out = deal.deepCopy();
        out.remove("reports");
        return out;
    }

    private static JsonObject inventory(JsonElement option) {
        return obj(option.getAsJsonObject(), "inventoryProduct");
    }

    /** GET merchants/{m}/deals?deal_status&can_raise_cap&can_be_unpaused&inventory_service&page&per_page. */
    static JsonElement list(Call c) {
        JsonObject m = c.merchant();
        List<String> statuses = c.qs("deal_status"), services = c.qs("inventory_service");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(m, "deals")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray products = array(d, "products");
            String system = products.size() == 0 ? null : str(inventory(products.get(0)), "systemId");
            if (!statuses.isEmpty() && !statuses.contains(str(d, "status"))) continue;
            if ("true".equals(c.q("can_raise_cap")) && !bool(d, "canRaiseCap")) continue;
            if ("true".equals(c.q("can_be_unpaused")) && !bool(d, "canBeUnpaused")) continue;
            if (services.isEmpty() || services.contains(system)) out.add(view(d));
        }
        return c.page("deals", out, 20);
    }

    /** GET merchants/{m}/deals/{deal}: the deal itself, not wrapped. */
    static JsonElement get(Call c) {
        return view(deal(c));
    }

    /** POST merchants/{m}/deals/{deal}/unpause: a paused deal is launched again. */
    static JsonElement unpause(Call c) {
        JsonObject deal = deal(c);
        if (!bool(deal, "canBeUnpaused")) throw new Call.ApiException(409, "Deal cannot be unpaused");
        deal.addProperty("status", "launched");
        deal.addProperty("canBeUnpaused", false);
        return new JsonObject();
    }

    /** PUT merchants/{m}/deals/{deal}/option/{option}/cap, form option_cap: the option's new cap. */
    static JsonElement setCap(Call c) {
        JsonObject option = option(deal(c), c.path("option"));
        if (option == null) throw new Call.ApiException(404, "Option not found");
        long cap = Long.parseLong(c.form("option_cap"));
        JsonObject counts = obj(inventory(option), "unitCounts");
        if (cap < num(counts, "redeemed") + num(counts, "unredeemed")) throw new Call.ApiException(400, "option_cap is below the units sold");
        obj(inventory(option), "purchaseControlsSummary").addProperty("globalMax", cap);
        return new JsonObject();
    }

    /**
     * GET merchants/{m}/deal_sales_summary (US: vouchers sold a day) or merchants/{permalink}/
     * redemption_summary (EMEA: units redeemed a day), aggregate_by=daily, start_date, end_date.
     * The seed gives each day as days before today.
     */
    static JsonElement sales(Call c) {
        JsonObject m = c.merchant();
        if (!"daily".equals(c.need("aggregate_by"))) throw new Call.ApiException(400, "Only daily aggregation");
        LocalDate start = LocalDate.parse(c.need("start_date")), end = LocalDate.parse(c.need("end_date"));
        TreeMap<LocalDate, Long> days = new TreeMap<>();
        for (JsonElement e : array(m, "sales")) {
            LocalDate date = LocalDate.now().minusDays(num(e.getAsJsonObject(), "daysAgo"));
            long count = num(e.getAsJsonObject(), c.us() ? "sold" : "redeemed");
            if (!date.isBefore(start) && !date.isAfter(end)) days.merge(date, count, Long::sum);
        }
        JsonArray list = new JsonArray();
        days.forEach((date, count) -> list.add(o("date", date.toString(), c.us() ? "quantity" : "unitRedeemed", count)));
        return o(c.us() ? "purchasedVouchers" : "redemption_list", list);
    }

    /** A redemption counts on its option and in today's redemptions. */
    static void countRedemption(JsonObject merchant, JsonObject voucher) {
        JsonObject deal = find(merchant, str(voucher, "deal"));
        JsonObject option = deal == null ? null : option(deal, str(voucher, "option"));
        if (option != null) {
            JsonObject counts = obj(inventory(option), "unitCounts");
            counts.addProperty("redeemed", num(counts, "redeemed") + 1);
            counts.addProperty("unredeemed", Math.max(0, num(counts, "unredeemed") - 1));
        }
        JsonObject today = Store.find(array(merchant, "sales"), "daysAgo", "0");
        if (today == null) array(merchant, "sales").add(today = o("daysAgo", 0));
        today.addProperty("redeemed", num(today, "redeemed") + 1);
    }

    /** GET merchants/{m}/unit_counts: voucher units over all the merchant's deal options. */
    static JsonElement unitCounts(Call c) {
        long sold = 0, redeemed = 0, expired = 0, open = 0, active = 0;
        for (JsonElement e : array(c.merchant(), "deals")) {
            if ("launched".equals(str(e.getAsJsonObject(), "status"))) active++;
            for (JsonElement p : array(e.getAsJsonObject(), "products")) {
                JsonObject counts = obj(inventory(p), "unitCounts"), policy = obj(inventory(p), "expirationPolicy");
                long unredeemed = num(counts, "unredeemed");
                sold += num(counts, "redeemed") + unredeemed;
                redeemed += num(counts, "redeemed");
                if ("fixed".equals(str(policy, "strategy")) && Store.isPast(str(policy, "expiresAt"))) expired += unredeemed;
                else open += unredeemed;
            }
        }
        return o("unitCounts", a(o("inventorySystemId", "vouchers", "sold", sold, "redeemed", redeemed,
                "unredeemedAndExpired", expired, "unredeemedAndNotExpired", open)), "activeDealCount", active);
    }

    /** GET merchants/{m}/deals/performance/bestof?show=...&deal_ids=a,b: the shown metrics of each report. */
    static JsonElement impactReport(Call c) {
        JsonObject m = c.merchant();
        JsonArray list = new JsonArray();
        for (String id : c.qs("deal_ids")) {
            JsonObject deal = find(m, id);
            if (deal == null) throw new Call.ApiException(404, "Deal not found: " + id);
            for (JsonElement e : array(deal, "reports")) {
                JsonObject report = e.getAsJsonObject(), item = o("aggregation", report.get("aggregation"));
                for (String metric : c.qs("show")) if (report.has(metric)) item.add(metric, report.get(metric).deepCopy());
                list.add(item);
            }
        }
        return o("best_of_deal_performances", list);
    }
}
