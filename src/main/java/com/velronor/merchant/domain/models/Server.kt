/*
 * Wraps a server's API base URL, which Gson maps from the JSON key "url" and which is parcelled as
 * a single string.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Server(@SerializedName("url") val apiUrl: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Server> = object : Parcelable.Creator<Server> {
            // Reads back the one string that writeToParcel wrote; the !! throws if a null string
            // comes back.
            override fun createFromParcel(source: Parcel): Server = Server(source.readString()!!)

            override fun newArray(size: Int): Array<Server?> = arrayOfNulls(size)
        }
    }
}
