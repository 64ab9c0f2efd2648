/*
 * Parcelable holder for private rating counts and an average score, with an all-zero NO_RATINGS
 * default.
 */
package com.velronor.merchant.domain.models

import android.os.Parcelable
import java.text.DecimalFormat
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerRatings(private val total: Int,
                           private val positive: Int,
                           private val negative: Int,
                           private val rating: Float) : Parcelable {
    companion object {
        @JvmField
        val NO_RATINGS = CustomerRatings(0, 0, 0, 0f)

        /**
         * The pattern "#.0" always prints one fractional digit and omits a zero integer part, so
         * 0.5 formats as ".5".
         */
        private val RATING_FORMAT = DecimalFormat("#.0")

    }
}
