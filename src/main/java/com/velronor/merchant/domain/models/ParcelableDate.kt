/*
 * Wraps a java.util.Date so it can go through Parcels using the shared writeDate and readDate
 * helpers, and exposes its epoch-millisecond time and a before comparison.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.velronor.merchant.shared.utils.KParcelable
import com.velronor.merchant.shared.utils.readDate
import com.velronor.merchant.shared.utils.writeDate

import java.util.Date

data class ParcelableDate(val date: Date) : KParcelable {

    val time: Long
        get() = date.time

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDate(date)
    }

    /**
     * A null date read from the parcel becomes Date(0) from NO_DATE, so a restored instance never
     * holds null.
     */
    private constructor(p: Parcel) : this(p.readDate() ?: NO_DATE.date)
    constructor(time: Long) : this(Date(time))

    fun before(newDate: Date): Boolean = date.before(newDate)

    companion object {

    @JvmField
    val NO_DATE = ParcelableDate(Date(0))

    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableDate> = object : Parcelable.Creator<ParcelableDate> {

      override fun createFromParcel(source: Parcel): ParcelableDate = ParcelableDate(source)

      override fun newArray(size: Int): Array<ParcelableDate?> = arrayOfNulls(size)
    }

    // Null maps to the shared NO_DATE instance, so afterwards a null input can't be told apart
    // from a real Date(0).
    fun valueOf(date: Date?) = if (date == null) NO_DATE else ParcelableDate(date)
  }
}
