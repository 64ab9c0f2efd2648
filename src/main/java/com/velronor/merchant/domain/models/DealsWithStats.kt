/*
 * Wraps a list of DealWithStats and exposes it both as a List, through Kotlin delegation to
 * products, and as a Listable. It is parcelled as an element count followed by each element's own
 * parcel form, and it is rebuilt in fromParcel through DealWithStats.CREATOR. Equality and hashing
 * come only from the wrapped list.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

class DealsWithStats(
        private val products: List<DealWithStats>
) : Parcelable, Listable<DealWithStats>, List<DealWithStats> by products {

    /**
     * The class is itself a List through delegation, so it can return itself.
     */
    override fun asList(): DealsWithStats {
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DealsWithStats) {
            return false
        }
        return products == other.products
    }

    override fun hashCode(): Int {
        return products.hashCode()
    }

    override fun toString(): String {
        return "DealsWithStats(products=$products)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that fromParcel knows how many elements to read back; elements
        // are written inline with flags 0.
        dest.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(dest, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private fun fromParcel(parcel: Parcel): DealsWithStats {
            val count = parcel.readInt()
            // Capacity is preset to the parcelled count, and a count of 0 yields an empty list.
            val products = ArrayList<DealWithStats>(count)
            for (i in 0 until count) {
                products.add(DealWithStats.CREATOR.createFromParcel(parcel))
            }
            return DealsWithStats(products)
        }

        /**
         * Shared instance wrapping an empty list.
         */
        @JvmField val NONE = DealsWithStats(emptyList())
        @JvmField val CREATOR: Parcelable.Creator<DealsWithStats> = object : Parcelable.Creator<DealsWithStats> {
            override fun createFromParcel(parcel: Parcel): DealsWithStats {
                return fromParcel(parcel)
            }

            override fun newArray(size: Int): Array<DealsWithStats?> {
                return arrayOfNulls(size)
            }
        }
    }
}
