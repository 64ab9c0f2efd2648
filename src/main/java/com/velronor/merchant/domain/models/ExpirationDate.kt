/*
 * Describes when a deal expires: at a fixed US or international date, a number of units after
 * purchase, on a staggered schedule, or not at all. The factories set these combinations, and
 * ParcelableDate.NO_DATE is the marker for having no fixed date, which hasExpirationDate and
 * isExpiredByDate both rely on. Parcel order is the date as a nested parcelable, then the two
 * flags as ints, then expirationAfterPurchase.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class ExpirationDate(
        private val expiration: ParcelableDate,
        val isUs: Boolean,
        private val isStaggered: Boolean,
        private val expirationAfterPurchase: Int
) : Parcelable {

    /**
     * Returns false whenever there is no fixed date, so flexible, staggered and NO_EXPIRATION
     * instances never count as expired here; otherwise the result comes from
     * expiration.before(currentDate).
     */
    fun isExpiredByDate(currentDate: Date): Boolean {
        return hasExpirationDate() && expiration.before(currentDate)
    }

    /**
     * For instances built with NO_DATE this returns whatever date NO_DATE holds, so check
     * hasExpirationDate first.
     */
    fun getTime(): Date {
        return this.expiration.date
    }

    fun hasExpirationDate(): Boolean {
        // Uses ParcelableDate equality against the NO_DATE marker.
        return this.expiration != ParcelableDate.NO_DATE
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written with writeParcelable, so it is read back with readParcelable using this class's
        // loader, then cast.
        dest.writeParcelable(expiration, flags)
        dest.writeInt(if (isUs) 1 else 0)
        dest.writeInt(if (isStaggered) 1 else 0)
        dest.writeInt(expirationAfterPurchase)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpirationDate) return false

        if (expiration != other.expiration) return false
        if (isUs != other.isUs) return false
        if (isStaggered != other.isStaggered) return false
        if (expirationAfterPurchase != other.expirationAfterPurchase) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expiration.hashCode()
        result = 31 * result + (if (isUs) 1 else 0)
        result = 31 * result + (if (isStaggered) 1 else 0)
        // The int is added as it is, with no further mixing.
        result = 31 * result + expirationAfterPurchase
        return result
    }

    override fun toString(): String {
        return "ExpirationDate(expiration=$expiration, isUs=$isUs, isStaggered=$isStaggered, expirationAfterPurchase=$expirationAfterPurchase)"
    }

    companion object {
        @JvmStatic
        fun asUs(date: ParcelableDate): ExpirationDate {
            return ExpirationDate(date, true, false, 0)
        }

        @JvmStatic
        fun asIntl(date: ParcelableDate): ExpirationDate {
            return ExpirationDate(date, false, false, 0)
        }

        @JvmStatic
        fun asFlexible(i: Int): ExpirationDate {
            return ExpirationDate(ParcelableDate.NO_DATE, true, false, i)
        }

        @JvmStatic
        fun asStaggered(): ExpirationDate {
            return ExpirationDate(ParcelableDate.NO_DATE, true, true, 0)
        }

        @JvmField
        val NO_EXPIRATION = ExpirationDate(ParcelableDate.NO_DATE, true, false, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<ExpirationDate> = object : Parcelable.Creator<ExpirationDate> {
            override fun createFromParcel(parcel: Parcel): ExpirationDate {
                return ExpirationDate(
                        parcel.readParcelable<ParcelableDate>(ExpirationDate::class.java.classLoader) as ParcelableDate,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<ExpirationDate?> = arrayOfNulls(size)
        }
    }
}
