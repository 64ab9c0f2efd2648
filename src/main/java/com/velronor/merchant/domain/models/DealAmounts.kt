/*
 * Holds the price paid for a deal and the value bought as an immutable parcelable pair, with
 * hand-written equality, hashing and parceling over those two fields.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

class DealAmounts(val pricePayed: Money, val valueBought: Money) : Parcelable {




    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val NONE: DealAmounts = DealAmounts(
            pricePayed = Money.NO_PRICE,
            valueBought = Money.NO_PRICE
        )
        @JvmField val CREATOR: Parcelable.Creator<DealAmounts> = object : Parcelable.Creator<DealAmounts> {
            // Kotlin evaluates arguments left to right, so the first Money read becomes
            // pricePayed, which matches the order writeToParcel uses.
            override fun createFromParcel(pc: Parcel): DealAmounts = DealAmounts(Money.CREATOR.createFromParcel(pc), Money.CREATOR.createFromParcel(pc))
            override fun newArray(size: Int): Array<DealAmounts?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealAmounts) return false

        if (pricePayed != other.pricePayed) return false
        if (valueBought != other.valueBought) return false

        return true
    }

    /**
     * Combines both fields with the 31 multiplier, so the hash agrees with equals, which compares
     * the same two fields.
     */
    override fun hashCode(): Int {
        var result = pricePayed.hashCode()
        result = 31 * result + valueBought.hashCode()
        return result
    }

    override fun toString(): String {
        return "DealAmounts(pricePayed=$pricePayed, valueBought=$valueBought)"
    }

    override fun writeToParcel(pc: Parcel, flags: Int) {
        pricePayed.writeToParcel(pc, 0)
        valueBought.writeToParcel(pc, 0)
    }
}
