/*
 * Wraps one token string in a parcelable value type that writes and reads it as a single parcel
 * string. NO_TOKEN is the default with an empty token.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import com.velronor.merchant.shared.utils.KParcelable
import com.velronor.merchant.shared.utils.parcelableCreator

data class AuthToken(val token: String) : KParcelable {
    companion object {
        @JvmField
        val NO_TOKEN = AuthToken("")

        @Suppress("unused")
        @JvmField
        val CREATOR = parcelableCreator(::AuthToken)
    }

    /**
     * A null read from the parcel becomes an empty string, so the result equals NO_TOKEN.
     */
    private constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }
}
