/*
 * Carries a single flag, parcelled as an int of 1 or 0; with no equals override, instances compare
 * by identity.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

class JsonCloFeatures(
        val cloMerchantCenterEnabled: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (cloMerchantCenterEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonCloFeatures> = object : Parcelable.Creator<JsonCloFeatures> {
            override fun createFromParcel(parcel: Parcel): JsonCloFeatures {
                // Any nonzero int is read as true.
                return JsonCloFeatures(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<JsonCloFeatures?> {
                return arrayOfNulls(size)
            }
        }
    }
}
