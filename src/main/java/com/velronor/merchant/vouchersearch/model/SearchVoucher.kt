/*
 * Parcelable voucher search result that combines the customer's name, codes, status, option title,
 * optional prices and a deal reference. writeToParcel and CREATOR must agree field by field on
 * order. Equality and hashing are narrowed to uuid and status.
 */
package com.velronor.merchant.vouchersearch.model

import android.os.Parcel
import android.os.Parcelable

data class SearchVoucher(val uuid: String = "",
                    val firstName: String = "",
                    val lastName: String = "",
                    val voucherNumber: String? = null,
                    val grouponCode: String? = null,
                    val status: VoucherStatus = VoucherStatus.NONE,
                    val optionTitle: String = "",
                    val prices: VoucherPrice? = null,
                    val dealReference: DealReference = DealReference.NONE) : Parcelable, Cloneable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uuid)
        writeString(firstName)
        writeString(lastName)
        writeString(voucherNumber)
        writeString(grouponCode)
        writeParcelable(status, flags)
        writeString(optionTitle)
        // Prices are written inline after a 1 marker, or as a lone 0 when absent. createFromParcel
        // reads the marker first, so dropping it would shift every later field.
        if (prices != null) {
            writeInt(1)
            prices.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeParcelable(dealReference, flags)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchVoucher> = object : Parcelable.Creator<SearchVoucher> {
            override fun createFromParcel(source: Parcel): SearchVoucher {
                // Positions read with !! make a parcel carrying null for uuid, either name, option
                // title, status or deal reference fail here with a NullPointerException.
                return SearchVoucher(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readParcelable<VoucherStatus>(SearchVoucher::class.java.classLoader)!!,
                        source.readString()!!,
                        if (source.readInt() != 0) VoucherPrice.CREATOR.createFromParcel(source) else null,
                        source.readParcelable<DealReference>(SearchVoucher::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SearchVoucher?> = arrayOfNulls(size)
        }

        val NONE = SearchVoucher()
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares its field objects with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Two vouchers with the same uuid and status are equal even if their names, codes or prices
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is SearchVoucher && other.uuid == uuid && other.status == status
    }

    /**
     * Only the status enum's ordinal is used. Equal vouchers share a status, so they always share
     * a hash.
     */
    override fun hashCode(): Int {
        var result = status.status.ordinal
        return result
    }

}
