/*
 * Holds one voucher's status, its sold, expiry, redeemed and refunded dates, a redeemable flag,
 * and bill and tip totals as a value that can be sent through a Parcel. Instances come either from
 * Builder, which fills every field except status with NO_DATE, false or NO_PRICE, or from the
 * Parcel constructor through CREATOR. writeToParcel and the Parcel constructor must handle the
 * fields in the same order and with the same types, because one mismatched read shifts every value
 * after it. Equality checks only status and the two totals, and hashCode uses status alone.
 */
package com.velronor.merchant.vouchersearch.model

import android.os.Parcel
import android.os.Parcelable
import com.velronor.merchant.domain.models.Money
import com.velronor.merchant.domain.models.ParcelableDate

class VoucherStatus(
        val status: Status,
        val soldDate: ParcelableDate,
        val expirationDate: ParcelableDate,
        private val isRedeemable: Boolean,
        val redeemedDate: ParcelableDate,
        val refundedDate: ParcelableDate,
        private val totalBill: Money,
        private val totalTip: Money
) : Parcelable, Cloneable {

    private constructor(builder: Builder) : this(
            builder.status,
            builder.soldDate,
            builder.expirationDate,
            builder.isRedeemable,
            builder.redeemedDate,
            builder.refundedDate,
            builder.totalBill,
            builder.totalTip)

    /**
     * Reads the fields in the exact order writeToParcel writes them. Status comes back from its
     * ordinal, so reordering or inserting Status constants changes what an older parcel decodes
     * to. The redeemable flag is a byte, where 1 means true and anything else means false.
     */
    constructor(source: Parcel) : this(
            Status.values()[source.readInt()],
            source.readParcelable<Parcelable>(ParcelableDate::class.java.classLoader) as ParcelableDate,
            source.readParcelable<Parcelable>(ParcelableDate::class.java.classLoader) as ParcelableDate,
            source.readByte() == 1.toByte(),
            source.readParcelable<Parcelable>(ParcelableDate::class.java.classLoader) as ParcelableDate,
            source.readParcelable<Parcelable>(ParcelableDate::class.java.classLoader) as ParcelableDate,
            source.readParcelable<Parcelable>(Money::class.java.classLoader) as Money,
            source.readParcelable<Parcelable>(Money::class.java.classLoader) as Money)

    /**
     * Object.clone makes a shallow copy, so the clone shares its date and Money instances with the
     * original. The override only makes clone public.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Requires status up front. Callers set the other properties directly before calling build,
     * and any they leave alone keep the placeholder defaults below.
     */
    class Builder constructor(val status: Status) {
        var soldDate: ParcelableDate = ParcelableDate.NO_DATE
        var expirationDate: ParcelableDate = ParcelableDate.NO_DATE
        var isRedeemable: Boolean = false
        var redeemedDate: ParcelableDate = ParcelableDate.NO_DATE
        var refundedDate: ParcelableDate = ParcelableDate.NO_DATE
        var totalBill: Money = Money.NO_PRICE
        var totalTip: Money = Money.NO_PRICE

        fun build(): VoucherStatus {
            return VoucherStatus(this)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status.ordinal)
        dest.writeParcelable(soldDate, 0)
        dest.writeParcelable(expirationDate, 0)
        dest.writeByte(if (isRedeemable) 1.toByte() else 0.toByte())
        dest.writeParcelable(redeemedDate, 0)
        dest.writeParcelable(refundedDate, 0)
        dest.writeParcelable(totalBill, 0)
        dest.writeParcelable(totalTip, 0)
    }

    override fun equals(other: Any?): Boolean {
        if (other is VoucherStatus) {
            // Dates and the redeemable flag are ignored here, so two statuses that differ only in
            // those fields count as equal.
            if (other.status === this.status && other.totalBill == this.totalBill && other.totalTip == this.totalTip) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // This stays consistent with equals, because equal instances always share the same status.
        return status.ordinal
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Shared placeholder with UNKNOWN status and every Builder default.
         */
        val NONE = VoucherStatus(Builder(Status.UNKNOWN))

        @JvmField
        val CREATOR: Parcelable.Creator<VoucherStatus> = object : Parcelable.Creator<VoucherStatus> {
            override fun createFromParcel(source: Parcel): VoucherStatus {
                return VoucherStatus(source)
            }

            override fun newArray(size: Int): Array<VoucherStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
