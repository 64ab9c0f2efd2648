/*
 * Voucher lifecycle states, each tied to a display string resource, plus a lookup of the date that
 * matters for a voucher's state.
 */
package com.velronor.merchant.vouchersearch.model

import com.velronor.merchant.domain.models.ParcelableDate
import com.velronor.redemption.R

enum class Status(val uiNameResource: Int) {
    PURCHASED(R.string.voucher_search_purchased),
    REDEEMED(R.string.voucher_search_redeemed),
    REFUNDED(R.string.voucher_search_refunded),
    EXPIRED(R.string.voucher_search_expired),
    CANCELED(R.string.voucher_search_canceled),
    NOT_VIEWED(R.string.voucher_search_not_viewed),
    UNKNOWN(R.string.voucher_search_unknown);

    /**
     * The branch is chosen by the voucher's own status, not by the constant this method is called
     * on. CANCELED and PURCHASED both give the sold date, and NOT_VIEWED and UNKNOWN give NO_DATE.
     */
    fun getMainActionDate(model: SearchVoucher): ParcelableDate = when (model.status.status) {
        REDEEMED -> model.status.redeemedDate
        CANCELED -> model.status.soldDate
        REFUNDED -> model.status.refundedDate
        PURCHASED -> model.status.soldDate
        EXPIRED -> model.status.expirationDate
        else -> ParcelableDate.NO_DATE
    }
}
