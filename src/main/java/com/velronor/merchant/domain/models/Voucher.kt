/*
 * Describes one voucher: its ids, expiry, dates, optional purchase amounts and codes, a stored
 * error state and feature flags. error() combines the stored error with the expiry date to give
 * the state at a given moment, while isInvalid() looks only at the stored error. In the parcel
 * layout, an int marker precedes each of the two nullable nested values, and the other Parcelable
 * fields go through writeParcelable. CREATOR must read everything back in exactly that order.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.velronor.merchant.domain.errors.VoucherError
import java.util.Date

data class Voucher(val ids: DealAndVoucherIds,
                   val expiration: ExpirationDate,
                   val usageDate: ParcelableDate,
                   private val lastUpdated: ParcelableDate,
                   private val amounts: PurchaseAmounts?,
                   val isRedeemable: Boolean,
                   val povNotViewed: Boolean,
                   val voucherCodes: VoucherCodes?,
                   private val errorState: VoucherError?,
                   val voucherFeatures: VoucherFeatures) : Parcelable, Identifiable {

    val expirationDate: Date
        get() = expiration.getTime()

    /**
     * An empty string stands in when the voucher id is null.
     */
    override fun getId(): String = ids.voucherId ?: ""

    /**
     * @return the error state if it is already redeemed, refunded, rejected, POV not viewed or pending;
     * otherwise [VoucherError.VoucherExpired] if the voucher is expired at [currentDate], or the error state
     * (possibly `null`).
     */
    fun error(currentDate: Date): VoucherError? = when (errorState) {
        is VoucherError.AlreadyRedeemed -> errorState
        is VoucherError.RefundedVoucher -> errorState
        is VoucherError.RejectedVoucher -> errorState
        is VoucherError.VoucherPovNotViewed -> errorState
        is VoucherError.PendingVoucher -> errorState
        else -> if (expiration.isExpiredByDate(currentDate)) VoucherError.VoucherExpired() else errorState
    }

    /**
     * Unlike error(), this ignores expiry, so an expired voucher with no stored error counts as
     * valid here.
     */
    fun isInvalid(): Boolean = errorState != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ids.writeToParcel(dest, 0)
        expiration.writeToParcel(dest, 0)
        // writeParcelable records the class name, so readParcelable can rebuild the date with the
        // given class loader.
        dest.writeParcelable(usageDate, flags)
        dest.writeParcelable(lastUpdated, flags)
        dest.apply {
            // A 1 or 0 marker written before the amounts tells CREATOR whether a PurchaseAmounts
            // follows, because its own writeToParcel cannot express null. The voucher codes below
            // use the same marker.
            if (amounts != null) {
                writeInt(1)
                amounts.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
        // Booleans travel as ints, written as 1 for true and read back as true for any non-zero
        // value.
        dest.writeInt(if (isRedeemable) 1 else 0)
        dest.writeInt(if (povNotViewed) 1 else 0)
        if (voucherCodes != null) {
            dest.writeInt(1)
            voucherCodes.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // Null is allowed here; the read side takes the result without the !! used for the dates
        // and features.
        dest.writeParcelable(errorState, flags)
        dest.writeParcelable(voucherFeatures, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = object : Parcelable.Creator<Voucher> {
            // Fields are read in write order, and any mismatch in order or count misaligns every
            // later read.
            override fun createFromParcel(source: Parcel): Voucher = Voucher(
                    DealAndVoucherIds.CREATOR.createFromParcel(source),
                    ExpirationDate.CREATOR.createFromParcel(source),
                    source.readParcelable(Voucher::class.java.classLoader)!!,
                    source.readParcelable(Voucher::class.java.classLoader)!!,
                    source.readInt().let {
                        // The nested amounts are read only when the marker was non-zero; otherwise
                        // nothing was written for them.
                        if (it != 0) {
                            PurchaseAmounts.CREATOR.createFromParcel(source)
                        } else {
                            null
                        }
                    },
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt().let {
                        if (it != 0) {
                            VoucherCodes.CREATOR.createFromParcel(source)
                        } else {
                            null
                        }
                    },
                    source.readParcelable(Voucher::class.java.classLoader),
                    source.readParcelable<VoucherFeatures>(Voucher::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
        }
    }
}
