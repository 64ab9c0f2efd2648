package com.velronor.merchant.shared.utils

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Written as one int: 1 for true, 0 for false.
 */
fun Parcel.writeBoolean(value: Boolean) = writeInt(if (value) 1 else 0)

fun Parcel.readBoolean(): Boolean = readInt() != 0

/**
 * Written as the time in milliseconds, or -1 for no date.
 */
fun Parcel.writeDate(date: Date?) = writeLong(date?.time ?: -1L)

fun Parcel.readDate(): Date? {
    val time = readLong()
    return if (time == -1L) null else Date(time)
}

/**
 * A Parcelable.Creator that builds each instance with create, for example the private
 * constructor taking a Parcel.
 */
inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
        object : Parcelable.Creator<T> {
            override fun createFromParcel(source: Parcel): T = create(source)

            override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
        }
