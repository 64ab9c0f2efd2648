/*
 * Bundles a Summary with a DealsWithStats value and parcels them back to back, summary first, so
 * CREATOR must read them in that same order.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SummaryAndActiveDeals(val summary: Summary, val deals: DealsWithStats) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        summary.writeToParcel(dest, 0)
        deals.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryAndActiveDeals> = object : Parcelable.Creator<SummaryAndActiveDeals> {
            // Reading the summary first matches writeToParcel; swapping the two reads would
            // misread the parcel.
            override fun createFromParcel(source: Parcel): SummaryAndActiveDeals =
                    SummaryAndActiveDeals(Summary.CREATOR.createFromParcel(source),
                            DealsWithStats.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<SummaryAndActiveDeals?> = arrayOfNulls(size)
        }

        /**
         * A ready-made value that pairs Summary.NO_SUMMARY with DealsWithStats.NONE.
         */
        @JvmField
        val EMPTY: SummaryAndActiveDeals = SummaryAndActiveDeals(Summary.NO_SUMMARY, DealsWithStats.NONE)
    }
}
