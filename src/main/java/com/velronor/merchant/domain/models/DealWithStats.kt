package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

class DealWithStats(
        val deal: Deal,
        private val summary: Summary,
        private val isCloDeal: Boolean
) : Parcelable {

    /**
     * Two instances are equal only when the deal, the summary and the CLO flag all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DealWithStats) {
            return false
        }
        val that = other
        return deal == that.deal &&
                summary == that.summary &&
                isCloDeal == that.isCloDeal
    }

    override fun hashCode(): Int {
        var result = deal.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + (if (isCloDeal) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DealWithStats(deal=$deal, summary=$summary, isCloDeal=$isCloDeal)"
    }

    /**
     * The nested objects are written inline rather than through writeParcelable, so no class name
     * is stored. createFromParcel must read a Deal, then a Summary, then the flag, in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        deal.writeToParcel(dest, 0)
        summary.writeToParcel(dest, 0)
        dest.writeInt(if (isCloDeal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DealWithStats> = object : Parcelable.Creator<DealWithStats> {
            override fun createFromParcel(parcel: Parcel): DealWithStats {
                return DealWithStats(
                        Deal.CREATOR.createFromParcel(parcel),
                        Summary.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DealWithStats?> {
                return arrayOfNulls(size)
            }
        }
    }
}
