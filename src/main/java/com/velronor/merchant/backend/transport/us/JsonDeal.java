/*
 * Converts a deal response into a listing Deal that carries one option Deal per product and a
 * Summary of sales totals. getAsModelWithStats first replaces a null product list, then
 * getDealAsModel builds the listing with its sorted options, while createSummary adds up sold,
 * redeemed and earnings across the products. Each option reuses the parent's status, cap-raise
 * flag and first division name, but takes its own cap, title, fine print, expiry policy and
 * per-product summary. The static helpers give Deal.NO_DEAL or an empty list for null input.
 */
package com.velronor.merchant.backend.transport.us;

import android.text.TextUtils;

import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.backend.transport.global.JsonLocation;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealAmounts;
import com.velronor.merchant.domain.models.DealAndVoucherIds;
import com.velronor.merchant.domain.models.DealPrintDetails;
import com.velronor.merchant.domain.models.DealStatus;
import com.velronor.merchant.domain.models.DealWithStats;
import com.velronor.merchant.domain.models.Money;
import com.velronor.merchant.domain.models.MoneyFactory;
import com.velronor.merchant.domain.models.ParcelableDate;
import com.velronor.merchant.domain.models.Summary;
import com.velronor.merchant.domain.models.Voucher;
import com.velronor.merchant.domain.models.VoucherBuilder;
import com.velronor.merchant.shared.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JsonDeal {
    private String id;
    private String uuid;
    private String finePrint;
    private String title;
    private String startDate;
    private JsonDealStatus status;
    private boolean canBeUnpaused;
    private boolean canRaiseCap;
    /**
     * The constructor stores whatever list it is given, so this field can still end up null
     * despite the default.
     */
    private List<JsonProduct> products = Collections.emptyList();
    private JsonRedemptionStats redemptionStats = JsonRedemptionStats.NONE;
    private List<JsonLocation> divisions;

    public JsonDeal(String id, String finePrint, List<JsonProduct> products, JsonDealStatus status) {
        this.id = id;
        this.finePrint = finePrint;
        this.products = products;
        this.status = status;
    }

    public static Deal getAsModelWithStats(JsonDeal item, DateParserAndFormatter dateParser, boolean us) {
        return item != null ? item.getAsModelWithStats(dateParser, us) : Deal.NO_DEAL;
    }

    public static List<DealWithStats> asDealsModel(JsonDealsWrapper jsonDealsWrapper, DateParserAndFormatter dateParser) {
        return jsonDealsWrapper != null ? jsonDealsWrapper.asDealList(dateParser) : Collections.emptyList();
    }


    @Override
    public String toString() {
        return title;
    }

    /**
     * This null check must run before createSummary, whose total loops iterate products without a
     * guard.
     */
    Deal getAsModelWithStats(DateParserAndFormatter dateParser, boolean us) {
        if (products == null) {
            products = Collections.emptyList();
        }
        return Deal.createWithSummary(
                getDealAsModel(dateParser, us),
                createSummary()
        );
    }

    private List<Deal> getOptionsAsModel(DateParserAndFormatter dateParser, boolean us) {
        if (products == null) {
            return Collections.emptyList();
        }

        // Each product becomes a Deal whose voucher is keyed by the deal id, the uuid and the
        // product id in both option slots, and which has its own expiry policy and summary. The
        // list is then reordered by OptionsComparator.
        final List<Deal> options = new ArrayList<>(products.size());
        for (JsonProduct product : products) {
            options.add(Deal.createWithSummaryAndExpiration(
                            getProduct(VoucherBuilder.forIds(DealAndVoucherIds.fromDeal(id, uuid, product.getId(), product.getId()))
                                    .get(), product),
                            product.getExpirationPolicy(dateParser),
                            Summary.asForDeal(
                                    id,
                                    getTotalSold(product),
                                    product.getRedeemed(),
                                    product.getEarnings(),
                                    product.getAverageBill()))
            );
        }
        Collections.sort(options, new OptionsComparator());
        return options;
    }

    private Deal getDealAsModel(DateParserAndFormatter dateParser, boolean us) {
        // The listing itself gets a deal cap of 0 and no amounts; per-product caps live on the
        // option Deals.
        return Deal.createDealForListing (
                        VoucherBuilder.forDeal(id, uuid).get(),
                        getDealStatus(), canBeUnpaused, asDetails(0, canRaiseCap, title, finePrint, divisions),
                        DealAmounts.NONE, getStartDate(dateParser),
                        getOptionsAsModel(dateParser, us), isCloDeal());
    }

    private ParcelableDate getStartDate(DateParserAndFormatter dateParser) {
        // A null or empty start date maps to 0 milliseconds instead of being parsed.
        return TextUtils.isEmpty(startDate) ? new ParcelableDate(0L) : new ParcelableDate(dateParser.parse(startDate));
    }

    /**
     * Totals over all products. For example, products with 2 unredeemed and 3 redeemed, and with 1
     * unredeemed and 4 redeemed, give 10 sold and 7 redeemed.
     */
    private Summary createSummary() {
        return Summary.asForDeal(
                id,
                getTotalSold(),
                getTotalRedeemed(),
                getTotalEarnings(),
                getAverageBill());
    }

    private Money getAverageBill() {
        // The average bill comes from the deal's redemption stats rather than from the products.
        return redemptionStats == null ? Money.NO_PRICE : redemptionStats.getAverageBill();
    }

    private int getTotalSold() {
        return getTotalUnredeemed() + getTotalRedeemed();
    }

    private int getTotalSold(JsonProduct product) {
        return product.getUnredeemed() + product.getRedeemed();
    }

    private int getTotalRedeemed() {
        int count = 0;
        for (JsonProduct product : products) {
            count += product.getRedeemed();
        }
        return count;
    }

    private int getTotalUnredeemed() {
        int count = 0;
        for (JsonProduct product : products) {
            count += product.getUnredeemed();
        }
        return count;
    }

    private Money getTotalEarnings() {
        // Earnings start at NO_PRICE and each product's earnings are folded in with
        // MoneyFactory.add, so having no products leaves NO_PRICE.
        if (products == null || products.size() == 0) {
            return Money.NO_PRICE;
        }
        Money total = Money.NO_PRICE;
        for (JsonProduct product : products) {
            total = MoneyFactory.add(total, product.getEarnings());
        }
        return total;
    }

    private Deal getProduct(Voucher voucher, JsonProduct product) {
        return Deal.createDealForRedemption(
                getDealStatus(),
                asDetails(
                        product.getDealCap(),
                        this.canRaiseCap,
                        product.getTitle(),
                        product.getFinePrint(),
                        divisions
                ),
                DealAmounts.NONE,
                voucher
        );
    }

    /**
     * No status reads as LIVE, and a CLOSED deal that can be unpaused is reported as PAUSED. Every
     * other status passes through unchanged.
     */
    private DealStatus getDealStatus() {
        if (status == null) {
            return DealStatus.LIVE;
        }
        if (status.getStatus() == DealStatus.CLOSED && canBeUnpaused) {
            return DealStatus.PAUSED;
        }
        return status.getStatus();
    }

    private static DealPrintDetails asDetails(long dealCap, boolean canRaiseCap, String title, String finePrint, List<JsonLocation> divisions) {
        return new DealPrintDetails(
                dealCap, canRaiseCap,
                title,
                finePrint,
                getDivisionAsNonNull(divisions)
        );
    }

    private static String getDivisionAsNonNull(List<JsonLocation> items) {
        // Only the first location's name is used; a null or empty list gives an empty string.
        return (items == null || items.size() == 0) ? "" : StringUtils.asNonNull(items.get(0).getName());
    }

    public boolean isCloDeal() {
            // Only the first product decides: the deal is a clo deal when that product's inventory
            // system id equals "clo". No products gives false.
            if (products != null && !products.isEmpty()) {
                return products.get(0).getInventoryProduct().getSystemId().equals("clo");
            }
        return false;
    }
}
