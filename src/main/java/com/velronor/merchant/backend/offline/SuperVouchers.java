/*
 * Builds Voucher and Deal objects in memory for a fixed set of security codes. isSuperVocher
 * checks whether a code is in that set. validateSuperVoucher maps a code to a voucher in a chosen
 * state: valid, redeemed, expired, refunded, rejected, pending, or valid after a duplicate check.
 * createSuperProduct wraps a voucher in a live deal whose title and fine print come from string
 * resources. Expiration dates are worked out from the current clock, either one hour ahead or one
 * hour behind.
 */
package com.velronor.merchant.backend.offline;

import android.content.res.Resources;

import com.velronor.merchant.domain.errors.DuplicateCodeException;
import com.velronor.merchant.domain.errors.VoucherError;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealAmounts;
import com.velronor.merchant.domain.models.DealPrintDetails;
import com.velronor.merchant.domain.models.DealStatus;
import com.velronor.merchant.domain.models.ExpirationDate;
import com.velronor.merchant.domain.models.MoneyFactory;
import com.velronor.merchant.domain.models.ParcelableDate;
import com.velronor.merchant.domain.models.Voucher;
import com.velronor.merchant.domain.models.VoucherBuilder;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.merchant.voucher.FinePrintBuilder;
import com.velronor.redemption.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SuperVouchers {

    private final Resources resources;

    public SuperVouchers(Resources resources) {
        this.resources = resources;
    }

    /**
     * The integer expressions evaluate to 25 and 50 before MoneyFactory.asUS sees them, and the
     * deal is always built with status LIVE.
     */
    public Deal createSuperProduct(Voucher voucher) {
        return Deal.createDealForRedemption(
                DealStatus.LIVE,
                createSuperDealDetails(),
                new DealAmounts(MoneyFactory.asUS(500/20), MoneyFactory.asUS(1000/20)),
                voucher);
    }

    /**
     * Package-private; the title and fine print are read from resources on each call, the fine
     * print goes through FinePrintBuilder.toHtml, and the third argument is an empty string.
     */
    DealPrintDetails createSuperDealDetails() {
        return DealPrintDetails.createNonDealCap(
                resources.getString(R.string.voucher_voucher_demo_title),
                FinePrintBuilder.toHtml(resources.getString(R.string.voucher_voucher_demo_fineprint)),
                "");
    }

    /**
     * Each comparison calls equals on the literal, so a null security code falls through to the
     * final else without throwing. Any unmatched code, including one that isSuperVocher rejects,
     * gets a valid voucher, so membership has to be checked separately. Example: a code of
     * "123456789022" returns the redeemed voucher.
     */
    public Voucher validateSuperVoucher(VoucherCodes voucherCodes) throws DuplicateCodeException {
        if ("123456789033".equals(voucherCodes.getSecurityCode())) {
            return validateExpiredSuperCode(voucherCodes);
        } else if ("123456789055".equals(voucherCodes.getSecurityCode())) {
            return validateExpiredSuperCodeWithValue(voucherCodes);
        } else if ("123456789022".equals(voucherCodes.getSecurityCode())) {
            return validateRedeemedSuperCode(voucherCodes);
        } else if ("123456789044".equals(voucherCodes.getSecurityCode())) {
            return validateRefundedSuperCode(voucherCodes);
        } else if ("123456789077".equals(voucherCodes.getSecurityCode())) {
            return validateRejectedSuperCode(voucherCodes);
        } else if ("123456789066".equals(voucherCodes.getSecurityCode())) {
            return validatePendingSuperCode(voucherCodes);
        } else if ("123456789088".equals(voucherCodes.getSecurityCode())) {
            return validateExpiredSuperCodeWithDuplication(voucherCodes);
        } else {
            return validateValidSuperCode(voucherCodes);
        }
    }

    /**
     * True only when the security code equals one of the eight listed codes; this is the check
     * OfflineRedemptionBackend uses to skip the real backend.
     */
    public boolean isSuperVocher(VoucherCodes voucherCodes) {
        return StringUtils.equalsOneOf(
                voucherCodes.getSecurityCode(),
                "123456789011", // Redeemable super code
                "123456789022", // Redeemed super code
                "123456789033", // Super code, but expired
                "123456789044", // Super code, but refunded
                "123456789055", // Super code, but expired and has value
                "123456789066", // Super code, but is pending
                "123456789077", // Super code, but is rejected
                "123456789088"  // Super code that is expired and has no secondary code or deal Id
        );
    }

    /**
     * Valid state: the expiration is one hour in the future and no error is attached.
     */
    private Voucher validateValidSuperCode(VoucherCodes voucherCodes) {
        return VoucherBuilder.forIds("0000000000", "0000000000")
                .withCodes(voucherCodes)
                .withExpiration(getNonExpirationDate())
                .get();
    }

    /**
     * The expiration is still set in the future; the expired state comes only from the
     * VoucherExpired error, not from the date.
     */
    private Voucher validateExpiredSuperCode(VoucherCodes voucherCodes) {
        return VoucherBuilder.forIds("0000000000", "0000000000")
                .withCodes(voucherCodes)
                .withExpiration(getNonExpirationDate())
                .asError(new VoucherError.VoucherExpired());
    }

    /**
     * The expiration is set one hour in the past, yet the voucher is built as redeemable with
     * true.
     */
    private Voucher validateExpiredSuperCodeWithValue(VoucherCodes voucherCodes) {
        return VoucherBuilder.forIds("0000000000", "0000000000")
                .withCodes(voucherCodes)
                .withExpiration(getExpirationDate())
                .asRedeemable(true);
    }

    /**
     * Future expiration plus the redeemed state from asRedeemed.
     */
    private Voucher validateRedeemedSuperCode(VoucherCodes voucherCodes) {
        return VoucherBuilder.forIds("0000000000", "0000000000")
                .withCodes(voucherCodes)
                .withExpiration(getNonExpirationDate())
                .asRedeemed();
    }

    /**
     * Refunded, rejected and pending codes differ only in the VoucherError attached; all of them
     * keep a future expiration.
     */
    private Voucher validateRefundedSuperCode(VoucherCodes voucherCodes) {
        return VoucherBuilder.forIds("0000000000", "0000000000")
                .withCodes(voucherCodes)
                .withExpiration(getNonExpirationDate())
                .asError(new VoucherError.RefundedVoucher());
    }

    private Voucher validateRejectedSuperCode(VoucherCodes voucherCodes) {
        return VoucherBuilder.forIds("0000000000", "0000000000")
                .withCodes(voucherCodes)
                .withExpiration(getNonExpirationDate())
                .asError(new VoucherError.RejectedVoucher());
    }

    private Voucher validatePendingSuperCode(VoucherCodes voucherCodes) {
        return VoucherBuilder.forIds("0000000000", "0000000000")
                .withCodes(voucherCodes)
                .withExpiration(getNonExpirationDate())
                .asError(new VoucherError.PendingVoucher());
    }

    /**
     * Throws DuplicateCodeException with the security and customer codes when
     * StringUtils.nullOrEmpty reports the customer code and deal id as null or empty; otherwise
     * returns the same voucher as the valid case.
     */
    private Voucher validateExpiredSuperCodeWithDuplication(VoucherCodes codes) throws DuplicateCodeException {
        if (StringUtils.nullOrEmpty(codes.getCustomerCode(), codes.getDealId())) {
            throw new DuplicateCodeException(codes.getSecurityCode(), codes.getCustomerCode());
        }
        return validateValidSuperCode(codes);
    }

    private ExpirationDate getNonExpirationDate() {
        // Example: a clock reading 10:00 gives an expiration of 11:00, wrapped by
        // ExpirationDate.asUs.
        return ExpirationDate.asUs(new ParcelableDate(new Date().getTime() + TimeUnit.HOURS.toMillis(1)));
    }

    private ExpirationDate getExpirationDate() {
        // Example: a clock reading 10:00 gives an expiration of 09:00, which is already past when
        // the voucher is built.
        return ExpirationDate.asUs(new ParcelableDate(new Date().getTime() - TimeUnit.HOURS.toMillis(1)));
    }
}
