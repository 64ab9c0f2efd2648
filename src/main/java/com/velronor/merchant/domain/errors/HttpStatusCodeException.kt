/*
 * Wraps a non-success HTTP response as a parcelable backend error, keeping the status code, URL
 * and call id, and flags a 401 as needing authentication.
 */
package com.velronor.merchant.domain.errors

import android.os.Parcel
import android.os.Parcelable
import java.net.HttpURLConnection

class HttpStatusCodeException(
        val statusCode: Int,
        private val url: String?,
        private val callId: String = ""
) : BackendException("Status Code : $statusCode on $url", callId) {

    /**
     * Only 401 counts here; 403 returns false.
     */
    override fun isAuthenticationNeeded(): Boolean = statusCode == HttpURLConnection.HTTP_UNAUTHORIZED

    /**
     * Fields are written in the order status, url, callId; createFromParcel reads them back in the
     * same order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(statusCode)
        dest.writeString(url)
        dest.writeString(callId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HttpStatusCodeException> = object : Parcelable.Creator<HttpStatusCodeException> {

            override fun createFromParcel(source: Parcel) = HttpStatusCodeException(
                    statusCode = source.readInt(),
                    url = source.readString(),
                    callId = source.readString()!!
            )

            override fun newArray(size: Int): Array<HttpStatusCodeException?> {
                return arrayOfNulls(size)
            }
        }
    }
}
