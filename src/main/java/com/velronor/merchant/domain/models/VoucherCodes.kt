/*
 * Holds a voucher's security code, customer code and optional deal id, and parcels all three as
 * strings in that order. It can also return the security code masked for display.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.velronor.merchant.common.obfuscate

data class VoucherCodes(val securityCode: String, val customerCode: String, val dealId: String?) : Parcelable {

    constructor(securityCode: String, customerCode: String) : this(securityCode, customerCode, null)

    override fun describeContents(): Int = 0

    fun displayableCode(obfuscate: Boolean): String = if (obfuscate) securityCode.obfuscate(3) else securityCode

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(securityCode)
        dest.writeString(customerCode)
        dest.writeString(dealId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherCodes> = object : Parcelable.Creator<VoucherCodes> {
            // Only dealId may come back null; the two codes throw through !! if they are missing.
            override fun createFromParcel(source: Parcel): VoucherCodes = VoucherCodes(source.readString()!!, source.readString()!!, source.readString())

            override fun newArray(size: Int): Array<VoucherCodes?> = arrayOfNulls(size)
        }

        @JvmField
        val NO_CODES: VoucherCodes = VoucherCodes("", "")
    }
}
