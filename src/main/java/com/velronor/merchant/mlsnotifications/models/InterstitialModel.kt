/*
 * Bundles a list of statistics with an optional educational component. They are parcelled as a
 * count, then the statistics in order, then a presence flag, then the educational part if it is
 * present. CREATOR reads the same sequence back.
 */
package com.velronor.merchant.mlsnotifications.models

import android.os.Parcel
import android.os.Parcelable

data class InterstitialModel(
    val statBlock: List<StatisticModel>,
    val educational: ComponentModel.Educational?
) : Parcelable {

    /**
     * For two statistics and no educational part, the parcel holds 2, then both statistics, then
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statBlock.size)
        statBlock.forEach {
            it.writeToParcel(parcel, 0)
        }
        educational?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    fun hasStatsBlock(): Boolean {
        return statBlock.isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InterstitialModel> {
            override fun createFromParcel(parcel: Parcel): InterstitialModel {
                val size = parcel.readInt()
                val statBlock = ArrayList<StatisticModel>(size)
                repeat(size) {
                    statBlock.add(StatisticModel.CREATOR.createFromParcel(parcel) as StatisticModel)
                }
                // A non-zero flag means an educational part follows, and reading it without
                // checking the flag would misread the parcel.
                val educational = if (parcel.readInt() != 0)
                    ComponentModel.Educational.CREATOR.createFromParcel(parcel) as ComponentModel.Educational
                else null
                return InterstitialModel(statBlock, educational)
            }

            override fun newArray(size: Int): Array<InterstitialModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * NONE has no statistics, so hasStatsBlock returns false for it.
         */
        @JvmField
        val NONE = InterstitialModel(emptyList(), null)
    }
}
