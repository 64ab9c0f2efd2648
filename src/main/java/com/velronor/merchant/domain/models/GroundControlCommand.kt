/*
 * Pairs information about an available update with a set of experiments for parcelling. The update
 * is written with writeParcelable, and experiments are written inline through their own
 * writeToParcel. Reading mirrors this with readParcelable first, then Experiments.CREATOR in the
 * same position.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.velronor.merchant.experiments.Experiments

class GroundControlCommand(
        val updateInfo: AvailableUpdate,
        val experiments: Experiments
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroundControlCommand) return false

        if (updateInfo != other.updateInfo) return false
        if (experiments != other.experiments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = updateInfo.hashCode()
        result = 31 * result + experiments.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroundControlCommand(updateInfo=$updateInfo, experiments=$experiments)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(updateInfo, flags)
        // Written inline without a class header, so it can only be read back directly through
        // Experiments.CREATOR, right after the update.
        experiments.writeToParcel(dest, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val NONE = GroundControlCommand(AvailableUpdate.NONE, Experiments.NONE)

        @JvmField
        val CREATOR: Parcelable.Creator<GroundControlCommand> = object : Parcelable.Creator<GroundControlCommand> {
            override fun createFromParcel(parcel: Parcel): GroundControlCommand = GroundControlCommand(
                    parcel.readParcelable<AvailableUpdate>(GroundControlCommand::class.java.classLoader) as AvailableUpdate,
                    Experiments.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<GroundControlCommand?> = arrayOfNulls(size)
        }
    }
}
