/*
 * Redemption error that also implements Parcelable itself, parcelled as a single marker int with
 * no payload.
 */
package com.velronor.merchant.domain.errors

import android.os.Parcel
import android.os.Parcelable

class RedemptionNotSupportedException : RedemptionException(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RedemptionNotSupportedException> {
            // Reads the marker written by writeToParcel: 1 restores a fresh instance, 0 gives
            // null.
            override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) RedemptionNotSupportedException() else null

            override fun newArray(size: Int) = arrayOfNulls<RedemptionNotSupportedException>(size)
        }
    }
}
