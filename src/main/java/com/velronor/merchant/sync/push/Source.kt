/*
 * Parcelable enum that records whether something came from the host device or a wearable. It is
 * written to a parcel as its constant name.
 */
package com.velronor.merchant.sync.push

import android.os.Parcel
import android.os.Parcelable

enum class Source : Parcelable {
    HOST_DEVICE,
    WEARABLE;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Source> {
        /**
         * The name is read back with valueOf, so a missing string or a name that matches no
         * constant throws.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Source>(size)
    }
}
