/*
 * Carries an optional label and link and parcels them as two strings, label first. CREATOR reads
 * them back in that same order, and NONE's fields are both empty strings rather than null.
 */
package com.velronor.merchant.mlsnotifications.models

import android.os.Parcel
import android.os.Parcelable

data class ActionModel(val label: String?, val link: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionModel> {
            // The read order here must match the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel): ActionModel {
                return ActionModel(
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<ActionModel?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val NONE = ActionModel("", "")
    }
}
