/*
 * Immutable value object holding a deal's cap, whether that cap may be raised, and an optional
 * title, fine print and city, with hand-written equality, hashing and Parcel support.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order: a
 * long, an int standing for the boolean, then three nullable strings.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

class DealPrintDetails(
        val cap: Long,
        private val canIncreaseCap: Boolean,
        val title: String?,
        val finePrint: String?,
        val city: String?
) : Parcelable {

    /**
     * All five fields are compared, including the private canIncreaseCap, so two instances that
     * differ only in that flag are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealPrintDetails) return false

        if (cap != other.cap) return false
        if (canIncreaseCap != other.canIncreaseCap) return false
        if (title != other.title) return false
        if (finePrint != other.finePrint) return false
        if (city != other.city) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cap.hashCode()
        // The flag is folded in as 1 or 0 in the usual multiply-by-31 chain, and each null string
        // below adds 0.
        result = 31 * result + (if (canIncreaseCap) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (finePrint?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DealPrintDetails(cap=$cap, canIncreaseCap=$canIncreaseCap, title=$title, finePrint=$finePrint, city=$city)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cap)
        // The boolean is stored as 1 or 0 and read back with != 0, so any nonzero int read from a
        // parcel counts as true.
        dest.writeInt(if (canIncreaseCap) 1 else 0)
        dest.writeString(title)
        dest.writeString(finePrint)
        dest.writeString(city)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Shared empty instance with cap 0, no cap increase and all strings null.
         */
        @JvmField val NONE: DealPrintDetails = DealPrintDetails.createNonDealCap(null, null, null)

        // Print details without a deal cap
        @JvmStatic
        fun createNonDealCap(title: String?, finePrint: String?, city: String?): DealPrintDetails {
            // With all three arguments null the result equals NONE by value, since equals compares
            // fields.
            return DealPrintDetails(0L, false, title, finePrint, city)
        }

        @JvmField val CREATOR: Parcelable.Creator<DealPrintDetails> = object : Parcelable.Creator<DealPrintDetails> {
            // Reads must follow the write order in writeToParcel exactly, or the fields are read
            // into the wrong slots.
            override fun createFromParcel(parcel: Parcel): DealPrintDetails = DealPrintDetails(
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<DealPrintDetails?> = arrayOfNulls(size)
        }
    }
}
