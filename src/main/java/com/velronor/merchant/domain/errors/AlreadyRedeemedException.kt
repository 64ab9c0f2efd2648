/*
 * Reports an already-redeemed voucher, with optional time and source, and converts back to
 * VoucherError.AlreadyRedeemed.
 */
package com.velronor.merchant.domain.errors

import com.velronor.merchant.domain.models.ParcelableDate
import com.velronor.merchant.domain.models.RedemptionSource

class AlreadyRedeemedException(
    private val redeemedAt: ParcelableDate? = null,
    private val redemptionSource: RedemptionSource? = null
) : RedemptionException() {

    /**
     * False when either value is missing or the date equals ParcelableDate.NO_DATE.
     */
    fun hasDetails() = redeemedAt != null && redeemedAt != ParcelableDate.NO_DATE && redemptionSource != null

    fun asError() = VoucherError.AlreadyRedeemed(
        redeemedAt = redeemedAt,
        redemptionSource = redemptionSource
    )

}
