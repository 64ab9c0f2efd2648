/*
 * Wraps a list of Experiment values so it can be iterated and sent through a Parcel. The parcel
 * holds a count followed by each experiment written with writeParcelable. CREATOR reads the same
 * count and then that many entries, so writeToParcel and createFromParcel must keep this order.
 */
package com.velronor.merchant.experiments

import android.os.Parcel
import android.os.Parcelable

data class Experiments(private val experiments: List<Experiment>) : Parcelable, Iterable<Experiment> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(experiments.size)
        for (exp in experiments) {
            writeParcelable(exp, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Experiments> = object : Parcelable.Creator<Experiments> {
            override fun createFromParcel(source: Parcel): Experiments {
                val size = source.readInt()
                val expList = mutableListOf<Experiment>()
                for (index in 0 until size) {
                    // Because of the !!, a null entry in the parcel throws NullPointerException
                    // instead of being added to the list.
                    expList.add(source.readParcelable<Experiment>(Experiments::class.java.classLoader)!!)
                }
                return Experiments(expList)
            }

            override fun newArray(size: Int): Array<Experiments?> = arrayOfNulls(size)
        }

        @JvmField
        val NONE: Experiments = Experiments(listOf())
    }

    /**
     * Only the list's iterator is exposed, so callers can loop over the experiments without
     * getting the list.
     */
    override fun iterator(): Iterator<Experiment> = experiments.iterator()
}
