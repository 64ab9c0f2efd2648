/*
 * Parcelable backend error for lack of connectivity, carrying no state beyond a fixed code and
 * parcelled as one marker int.
 */
package com.velronor.merchant.domain.errors

import android.os.Parcel
import android.os.Parcelable

class OfflineException : BackendException("") {

    /**
     * Not written to the parcel; each instance, including restored ones, gets the same value.
     */
    val code: Int = 9000

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfflineException> = object : Parcelable.Creator<OfflineException> {
            override fun createFromParcel(source: Parcel) = if (source.readInt() != 0) OfflineException() else null
            override fun newArray(size: Int): Array<OfflineException?> {
                return arrayOfNulls(size)
            }
        }
    }
}
