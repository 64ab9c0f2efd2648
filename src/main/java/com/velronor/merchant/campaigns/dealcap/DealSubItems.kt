/*
 * Wraps a list of Deal so it can travel through an Android Parcel while still serving as a
 * read-only List by delegation. writeToParcel writes the count and then each Deal, and Creator
 * reads back that count and that many Deals in the same order, so the two must change together.
 */
package com.velronor.merchant.campaigns.dealcap

import android.os.Parcel
import android.os.Parcelable

import com.velronor.merchant.domain.models.Deal

data class DealSubItems(private val options: List<Deal>): Parcelable, List<Deal> by options {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(options.size)
        options.forEach { parcel.writeParcelable(it, 0) }
    }

    class Creator : Parcelable.Creator<DealSubItems> {

        override fun createFromParcel(source: Parcel): DealSubItems {
            val size = source.readInt()
            // A null entry read back here throws instead of being kept in the list.
            val list = MutableList<Deal>(size) { source.readParcelable<Deal>(Deal::class.java.classLoader)!! }
            return DealSubItems(list)
        }

        override fun newArray(size: Int): Array<DealSubItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealSubItems> = Creator()
    }
}
