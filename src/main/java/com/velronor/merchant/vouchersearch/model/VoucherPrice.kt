/*
 * Parcelable pair of an optional sell price and an optional amount paid. It is built either
 * directly or from a JSON price, where a null source or a null field gives null. Each Money is
 * framed by an int marker: 1 followed by its fields, or a lone 0. CREATOR reads the markers in the
 * same order, so sellPrice must stay first. equals and hashCode compare both fields and handle
 * null.
 */
package com.velronor.merchant.vouchersearch.model

import android.os.Parcel
import android.os.Parcelable

import com.velronor.merchant.domain.models.Money
import com.velronor.merchant.vouchersearch.backend.transport.json.JsonVoucherPrice

data class VoucherPrice(val sellPrice: Money? = null,
                   val amountPaid: Money? = null) : Parcelable {

    /**
     * The null-safe calls mean a missing JSON price gives VoucherPrice(null, null).
     */
    constructor(price: JsonVoucherPrice?) : this(
            price?.sellPrice?.asModel(),
            price?.amountPaid?.asModel()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (sellPrice != null) {
            writeInt(1)
            sellPrice.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }

        if (amountPaid != null) {
            writeInt(1)
            amountPaid.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        Unit
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VoucherPrice> = object : Parcelable.Creator<VoucherPrice> {
            override fun createFromParcel(source: Parcel): VoucherPrice {
                return VoucherPrice(
                        if (source.readInt() != 0) Money.CREATOR.createFromParcel(source) else null,
                        if (source.readInt() != 0) Money.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<VoucherPrice?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoucherPrice) return false

        if (sellPrice != other.sellPrice) return false
        if (amountPaid != other.amountPaid) return false

        return true
    }

    /**
     * For example, a sellPrice with hash h and a null amountPaid give 31 * h + 0, and two nulls
     * give 0.
     */
    override fun hashCode(): Int {
        var result = sellPrice?.hashCode() ?: 0
        result = 31 * result + (amountPaid?.hashCode() ?: 0)
        return result
    }
}
