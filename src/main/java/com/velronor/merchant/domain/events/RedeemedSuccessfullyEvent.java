/*
 * Carries the VoucherCodes that were just redeemed, so listeners can read them through getVoucher.
 */
package com.velronor.merchant.domain.events;

import com.velronor.merchant.domain.models.VoucherCodes;

//event when a voucher is redeemed successfully
public class RedeemedSuccessfullyEvent {
    private final VoucherCodes voucher;

    public RedeemedSuccessfullyEvent(VoucherCodes voucher) {
        this.voucher = voucher;
    }

    public VoucherCodes getVoucher() {
        return voucher;
    }
}
