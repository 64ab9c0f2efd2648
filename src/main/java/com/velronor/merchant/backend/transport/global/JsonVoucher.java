/*
 * Converts a voucher response into a Voucher domain model, choosing its status from the details
 * part, and can also build the matching Deal for redemption. asModel gathers ids, codes, amounts,
 * features and expiry into a VoucherBuilder, and updateStatus then picks one final state. The us
 * flag chooses US or EMEA codes and US or international expiry, and today is the date expiry is
 * judged against.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.errors.VoucherError;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealAmounts;
import com.velronor.merchant.domain.models.DealAndVoucherIds;
import com.velronor.merchant.domain.models.DealPrintDetails;
import com.velronor.merchant.domain.models.DealStatus;
import com.velronor.merchant.domain.models.ExpirationDate;
import com.velronor.merchant.domain.models.ParcelableDate;
import com.velronor.merchant.domain.models.PurchaseAmounts;
import com.velronor.merchant.domain.models.Voucher;
import com.velronor.merchant.domain.models.VoucherBuilder;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.merchant.vouchersearch.backend.transport.json.JsonVoucherDetails;

import java.util.Date;

import timber.log.Timber;

public class JsonVoucher {
    String uuid;
    JsonVoucherDeal deal;

    public JsonVoucherDetails details;
    public JsonVoucherFeature features;

    /**
     * This guard must stay first: the expiry and status helpers below read details without
     * checking it.
     */
    public Voucher asModel(DateParserAndFormatter dateParser, boolean us, Date today) {
        if (details == null) {
            return null;
        }
        // The usage date is passed as the builder's update here, and is passed again as the usage
        // date only when the voucher turns out to be redeemed.
        return updateStatus(dateParser, VoucherBuilder.forIds(getVoucherId())
                .withUpdate(details.getUsageDate(dateParser))
                .withCodes(getCodes(us))
                .withAmounts(getAmounts())
                .withFeatures(features)
                .withExpiration(getExpiration(dateParser, us)), us, today);
    }

    private VoucherCodes getCodes(boolean us) {
        if (details == null) {
            return VoucherCodes.NO_CODES;
        }
        return us ? details.getCodes() : details.getEmeaCodes();
    }

    private boolean isExpired(DateParserAndFormatter dateParser, boolean us, Date today) {
        return getExpiration(dateParser, us).isExpiredByDate(today) && !details.isPending() && !details.isRejected();
    }

    /**
     * A null or empty expiresAt yields NO_EXPIRATION. Otherwise the string is parsed and wrapped
     * as a US or an international date, depending on the us flag.
     */
    private ExpirationDate getExpiration(DateParserAndFormatter dateParser, boolean us) {
        if (StringUtils.notNullOrEmpty(details.getExpiresAt())) {
            return us ?
                    ExpirationDate.asUs(new ParcelableDate(dateParser.parse(details.getExpiresAt()))) :
                    ExpirationDate.asIntl(new ParcelableDate(dateParser.parse(details.getExpiresAt())));
        }
        return ExpirationDate.NO_EXPIRATION;
    }

    /**
     * The checks run in a fixed order and the first match wins: redeemed, refunded, rejected,
     * pending, expired and not redeemable, pov not viewed, redeemable. For example, a voucher past
     * its expiry that details still mark redeemable skips the expired branch and, unless the pov
     * flag is set, comes out redeemable. A voucher that matches no branch is logged and becomes
     * VoucherUnknown.
     */
    private Voucher updateStatus(DateParserAndFormatter dateParser, VoucherBuilder builder, boolean us, Date today) {
        if (details.isAlreadyRedeemed()) {
            return builder.withUsageDate(details.getUsageDate(dateParser))
                    .asRedeemed();
        } else if (details.isRefunded()) {
            return builder.asError(new VoucherError.RefundedVoucher());
        } else if (details.isRejected()) {
            return builder.asError(new VoucherError.RejectedVoucher());
        } else if (details.isPending()) {
            return builder.asError(new VoucherError.PendingVoucher());
        } else if (isExpired(dateParser, us, today) && !details.isRedeemable()) {
            return builder.asExpired(getExpiration(dateParser, us));
        } else if (details.getMerchantRedeemable().getPovNotViewed()) {
            return builder.asPovNotViewed(new VoucherError.VoucherPovNotViewed());
        } else if (details.isRedeemable()) {
            return builder.asRedeemable(true);
        } else {
            Timber.w("Cannot redeem voucherCodes: %s", details);
            return builder.asError(new VoucherError.VoucherUnknown());
        }
    }

    /**
     * A missing uuid or deal part becomes an empty string, so the ids object is built from
     * non-null values.
     */
    private DealAndVoucherIds getVoucherId() {
        return DealAndVoucherIds.fromVoucherUuid(
                StringUtils.asNonNull(uuid),
                getDealUuid(),
                getOptionsUuid());
    }

    private String getOptionsUuid() {
        return deal == null ? "" : deal.getOptionsUuid();
    }

    private String getDealUuid() {
        return deal == null ? "" : StringUtils.asNonNull(deal.id);
    }

    public PurchaseAmounts getAmounts() {
        return details.getAmounts();
    }

    /**
     * The status is always LIVE and the third print field is empty. Without a deal part, the title
     * and fine print are empty and the amounts are DealAmounts.NONE.
     */
    public Deal asDealModel(Voucher voucher) {
        return Deal.createDealForRedemption(
                DealStatus.LIVE,
                DealPrintDetails.createNonDealCap(
                        deal == null ? "" : deal.getBestTitle(),
                        deal == null ? "" : deal.getFinePrint(),
                        ""),
                deal == null ? DealAmounts.NONE : deal.getAmountModel(),
                voucher);
    }
}
