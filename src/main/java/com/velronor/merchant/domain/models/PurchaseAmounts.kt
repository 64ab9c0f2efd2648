/*
 * Pairs the amount spent with a tip and parcels both as Money values, amount first and tip second,
 * and CREATOR reads them back in that same order.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PurchaseAmounts(val amountSpent: Money, val tip: Money) : Parcelable {

    /**
     * The property is marked transient so field-based serializers skip it; it is true unless the
     * tip equals Money.NO_PRICE.
     */
    @Transient
    val hasTip = Money.NO_PRICE != tip

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        amountSpent.writeToParcel(dest, 0)
        tip.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseAmounts> = object : Parcelable.Creator<PurchaseAmounts> {
            override fun createFromParcel(source: Parcel): PurchaseAmounts = PurchaseAmounts(
                    Money.CREATOR.createFromParcel(source),
                    Money.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<PurchaseAmounts?> = arrayOfNulls(size)
        }
    }
}
