/*
 * Parcelable model of a deal's title, fine print and amounts, with a shared empty instance NONE.
 * Writing and reading walk the three fields in the same order, so writeToParcel and the parcel
 * constructor must change together.
 */
package com.velronor.merchant.vouchersearch.model

import android.os.Parcel
import android.os.Parcelable

import com.velronor.merchant.domain.models.DealAmounts

class DealReference(val title: String = "",
                    val finePrint: String = "",
                    val dealAmounts: DealAmounts = DealAmounts.NONE) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DealReference> = object : Parcelable.Creator<DealReference> {
            override fun createFromParcel(source: Parcel): DealReference = DealReference(source)
            override fun newArray(size: Int): Array<DealReference?> = arrayOfNulls(size)
        }

        val NONE = DealReference()
    }

    /**
     * Each value read is cast to a non-null type, so a parcel holding null at any of these
     * positions throws instead of producing a reference.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readParcelable<DealAmounts>(DealAmounts::class.java.classLoader) as DealAmounts
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(finePrint)
        writeParcelable(dealAmounts, 0)
        Unit
    }

    override fun describeContents() = 0
}
