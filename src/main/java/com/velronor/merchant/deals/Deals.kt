/*
 * A Parcelable List of Deal that forwards every List call to the wrapped list. It writes the deals
 * as a plain list and rebuilds them through CREATOR and the private parcel constructor.
 */
package com.velronor.merchant.deals

import android.os.Parcel
import android.os.Parcelable
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.shared.utils.KParcelable

class Deals(val deals: List<Deal>) : KParcelable, List<Deal> by deals {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // toList copies the deals into a fresh list before it is written.
        dest.writeList(deals.toList())
    }

    /**
     * A null list read from the parcel becomes an empty one, and any entry that is not a Deal is
     * dropped.
     */
    private constructor(parcel: Parcel) : this(parcel.readArrayList(Deal::class.java.classLoader)?.filterIsInstance<Deal>() ?: ArrayList())

    companion object {
        private val NONE = Deals(emptyList())

        @JvmField
        val CREATOR = object : Parcelable.Creator<Deals> {
            override fun createFromParcel(parcel: Parcel): Deals = Deals(parcel)
            override fun newArray(size: Int): Array<Deals?> = arrayOfNulls(size)
        }
    }
}
