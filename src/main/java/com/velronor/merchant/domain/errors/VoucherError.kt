/*
 * Models voucher redemption failures as a closed set of parcelable cases, so a failure can travel
 * in a Parcel between components and be turned into a throwable RedemptionException through
 * asException. Every case except AlreadyRedeemed is stateless and parcels a single marker int,
 * which its CREATOR reads back to build a new instance, or null when the marker is 0.
 * AlreadyRedeemed carries an optional redemption date and source, and
 * AlreadyRedeemedException.asError rebuilds it from the exception, so the two conversions form a
 * round trip.
 */
package com.velronor.merchant.domain.errors

import android.os.Parcel
import android.os.Parcelable
import com.velronor.merchant.domain.models.ParcelableDate
import com.velronor.merchant.domain.models.RedemptionSource
import java.util.Date

sealed class VoucherError : Parcelable {

    class RefundedVoucher : VoucherError() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the marker 1 so createFromParcel has something to read; the other stateless
         * cases below follow this same pattern.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RefundedVoucher> {
                // Example: a parcel holding 1 returns a new RefundedVoucher; one holding 0 returns
                // null, which the nullable creator type allows.
                override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) RefundedVoucher() else null

                override fun newArray(size: Int) = arrayOfNulls<RefundedVoucher?>(size)
            }
        }

        override fun asException() = RefundedVoucherException()
    }

    /**
     * The only case with data; equality and hashing use just the two constructor values.
     */
    data class AlreadyRedeemed constructor(
        private val redeemedAt: ParcelableDate? = null,
        val redemptionSource: RedemptionSource? = null
    ) : VoucherError() {

        /**
         * Derived once from redeemedAt at construction and never parcelled; after unparcelling it
         * is recomputed from the restored date, and it is null when no date is present.
         */
        @Transient
        val redemptionDate: Date? = redeemedAt?.date

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlreadyRedeemed) return false

            if (redeemedAt != other.redeemedAt) return false
            if (redemptionSource != other.redemptionSource) return false

            return true
        }

        /**
         * Combines the two values with the usual 31 multiplier, using 0 for null, matching equals
         * so equal instances hash alike.
         */
        override fun hashCode(): Int {
            var result = redeemedAt?.hashCode() ?: 0
            result = 31 * result + (redemptionSource?.hashCode() ?: 0)
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable also records a null date, so readParcelable on the other side stays
            // aligned before the source flag is read.
            dest.writeParcelable(redeemedAt, flags)

            // A 1/0 flag precedes the enum name so a missing source round-trips as null rather
            // than going through a name lookup.
            if (redemptionSource != null) {
                dest.writeInt(1)
                dest.writeString(redemptionSource.name)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AlreadyRedeemed> {
                // Reads date, then flag, then name, mirroring writeToParcel; valueOf throws if the
                // stored name matches no RedemptionSource constant.
                override fun createFromParcel(`in`: Parcel) = AlreadyRedeemed(
                    `in`.readParcelable<ParcelableDate>(VoucherError.AlreadyRedeemed::class.java.classLoader),
                    if (`in`.readInt() != 0) RedemptionSource.valueOf(`in`.readString()!!) else null
                )
                override fun newArray(size: Int) = arrayOfNulls<AlreadyRedeemed?>(size)
            }
        }

        /**
         * Passes both values through unchanged, so asError on the result yields an equal
         * AlreadyRedeemed.
         */
        override fun asException() = AlreadyRedeemedException(
            redeemedAt = redeemedAt,
            redemptionSource = redemptionSource
        )

    }

    class PendingVoucher : VoucherError() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PendingVoucher> {
                override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) PendingVoucher() else null

                override fun newArray(size: Int) = arrayOfNulls<PendingVoucher?>(size)
            }
        }

        override fun asException() = PendingVoucherException()
    }

    class VoucherExpired : VoucherError() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VoucherExpired> {
                override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) VoucherExpired() else null

                override fun newArray(size: Int) = arrayOfNulls<VoucherExpired?>(size)
            }
        }

        override fun asException() = VoucherExpiredException()
    }

    class RejectedVoucher : VoucherError() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RejectedVoucher> {
                override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) RejectedVoucher() else null

                override fun newArray(size: Int) = arrayOfNulls<RejectedVoucher?>(size)
            }
        }

        override fun asException() = RejectedVoucherException()
    }

    class VoucherPovNotViewed : VoucherError() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VoucherPovNotViewed> {
                override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) VoucherPovNotViewed() else null

                override fun newArray(size: Int) = arrayOfNulls<VoucherPovNotViewed?>(size)
            }
        }

        override fun asException() = VoucherPovNotViewedException()
    }

    class VoucherUnknown : VoucherError() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VoucherUnknown> {
                override fun createFromParcel(`in`: Parcel) = if (`in`.readInt() != 0) VoucherUnknown() else null

                override fun newArray(size: Int) = arrayOfNulls<VoucherUnknown?>(size)
            }
        }

        override fun asException() = VoucherUnknownException()
    }

    /**
     * Each case returns a new exception of its matching type; AlreadyRedeemed is the only one that
     * passes data along.
     */
    abstract fun asException(): RedemptionException

}
