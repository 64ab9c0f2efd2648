/*
 * Parcelable pair of voucher capability flags, both true unless a caller passes false.
 */
package com.velronor.merchant.domain.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoucherFeatures(
    val supportsOverspend: Boolean = true,
    val supportsRedemption: Boolean = true
) : Parcelable
