/*
 * Assembles Voucher objects step by step: a static factory fixes the ids, chained with-methods
 * replace default fields, and get or one of the as-methods builds the Voucher. Codes, expiration,
 * usage date and update date start at their NO_ sentinels and features at a default
 * VoucherFeatures, while amounts stays null until withAmounts is called. Building does not reset
 * the builder, so one configured builder can produce several Vouchers, each using the field values
 * current at that moment.
 */
package com.velronor.merchant.domain.models;

import com.velronor.merchant.backend.transport.global.JsonVoucherFeature;
import com.velronor.merchant.domain.errors.VoucherError;

import java.util.Date;

public class VoucherBuilder {

    private final DealAndVoucherIds ids;
    private VoucherCodes codes = VoucherCodes.NO_CODES;
    private ExpirationDate expiration = ExpirationDate.NO_EXPIRATION;
    private ParcelableDate usageDate = ParcelableDate.NO_DATE;
    private ParcelableDate lastUpdate = ParcelableDate.NO_DATE;
    private PurchaseAmounts amounts;
    private VoucherFeatures voucherFeatures = new VoucherFeatures();

    private VoucherBuilder(final DealAndVoucherIds ids) {
        this.ids = ids;
    }

    public static VoucherBuilder forIds(final DealAndVoucherIds ids) {
        return new VoucherBuilder(ids);
    }

    @Deprecated
    public static VoucherBuilder forIds(final String dealId, final String dealOptionId) {
        return forIds(DealAndVoucherIds.from(dealId, dealOptionId));
    }

    public static VoucherBuilder forDeal(final String uniqueDealId, final String uniqueDealOptionId) {
        // Fills all four fromDeal arguments from the two given ids, repeating each one.
        return forIds(DealAndVoucherIds.fromDeal(uniqueDealId, uniqueDealOptionId, uniqueDealId, uniqueDealOptionId));
    }

    public VoucherBuilder withCodes(final VoucherCodes codes) {
        this.codes = codes;
        return this;
    }

    /**
     * Wraps the Date in a ParcelableDate and hands off to the overload below.
     */
    public VoucherBuilder withUsageDate(final Date usageDate) {
        return withUsageDate(new ParcelableDate(usageDate));
    }

    public VoucherBuilder withUsageDate(final ParcelableDate usageDate) {
        this.usageDate = usageDate;
        return this;
    }

    /**
     * Wraps the Date in a ParcelableDate and hands off to the overload below.
     */
    public VoucherBuilder withUpdate(final Date lastUpdate) {
        return withUpdate(new ParcelableDate(lastUpdate));
    }

    public VoucherBuilder withUpdate(final ParcelableDate lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }

    public VoucherBuilder withAmounts(final PurchaseAmounts amounts) {
        this.amounts = amounts;
        return this;
    }

    public VoucherBuilder withExpiration(final ExpirationDate expiration) {
        this.expiration = expiration;
        return this;
    }

    /**
     * A null argument keeps the current features. Within a non-null feature, each missing flag
     * defaults to true, so a feature with both flags absent gives new VoucherFeatures(true, true).
     */
    public VoucherBuilder withFeatures(final JsonVoucherFeature jsonVoucherFeature) {
        if (jsonVoucherFeature != null) {
            final boolean supportsOverspend = jsonVoucherFeature.getSupportsOverspend() != null
                    ? jsonVoucherFeature.getSupportsOverspend()
                    : true;
            final boolean supportsRedemption = jsonVoucherFeature.getSupportsRedemption() != null
                    ? jsonVoucherFeature.getSupportsRedemption()
                    : true;
            voucherFeatures = new VoucherFeatures(supportsOverspend, supportsRedemption);
        }

        return this;
    }

    /**
     * Same as asRedeemable(false): no error and not redeemable.
     */
    public Voucher get() {
        return asRedeemable(false);
    }

    public Voucher asRedeemed() {
        return asError(new VoucherError.AlreadyRedeemed());
    }

    public Voucher asExpired(final ExpirationDate expirationDate) {
        // Changes this builder's expiration before building, so later Vouchers from the same
        // builder keep this expiration too.
        return this.withExpiration(expirationDate).asError(new VoucherError.VoucherExpired());
    }

    /**
     * Passes false for both booleans and stores the given error.
     */
    public Voucher asError(final VoucherError error) {
        return new Voucher(ids, expiration, usageDate, lastUpdate, amounts, false, false, codes, error, voucherFeatures);
    }

    public Voucher asRedeemable(final boolean redeemable) {
        return new Voucher(ids, expiration, usageDate, lastUpdate, amounts, redeemable, false, codes, null, voucherFeatures);
    }

    /**
     * Differs from asError only by passing true as the second boolean.
     */
    public Voucher asPovNotViewed(final VoucherError error) {
        return new Voucher(ids, expiration, usageDate, lastUpdate, amounts, false, true, codes, error, voucherFeatures);
    }
}
