/*
 * Parcelable backend error with no payload, written as a single marker int so it can be passed
 * between Android components.
 */
package com.velronor.merchant.domain.errors

import android.os.Parcel
import android.os.Parcelable

class InvalidEmailFormatException : BackendException("") {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvalidEmailFormatException> {
            // A marker of 0 yields null instead of an instance; the writer always writes 1.
            override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) {
                InvalidEmailFormatException()
            } else {
                null
            }
            override fun newArray(size: Int) = arrayOfNulls<InvalidEmailFormatException>(size)
            }
    }
}
