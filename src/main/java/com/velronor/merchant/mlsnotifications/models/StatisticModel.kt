/*
 * Holds one statistic for a generic interstitial: optional text, title and emphasis, plus a
 * required icon and value. It can be sent through a Parcel, and create builds a list of them from
 * a JSON array. The write and read code must keep the same field order and the same encoding of
 * the nullable emphasis.
 */
package com.velronor.merchant.mlsnotifications.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray

/**
 * This Class defines stats model for Generic Interstitial
 * @param text Md text
 * @param title title of stat
 * @param icon icon of stat
 * @param value value of stat eg. ($300)
 * @param emphasis emphasis
 */
data class StatisticModel(
    val text: String?,
    val title: String?,
    val icon: String,
    val value: String,
    val emphasis: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(title)
        dest.writeString(icon)
        dest.writeString(value)
        // a presence flag precedes the value of a non-null emphasis
        if (emphasis != null) {
            dest.writeInt(1)
            // This writes two ints for non-null emphasis, for example true becomes 1,1 and false
            // becomes 1,0. Null writes a single 0.
            dest.writeInt(if (emphasis) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatisticModel> {
            // Reads the fields in write order. The !! asserts that icon and value were written as
            // non-null. For emphasis, a first int of 0 means null; otherwise a second int gives
            // the value.
            override fun createFromParcel(parcel: Parcel): StatisticModel {
                return StatisticModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<StatisticModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps each object in the array, by index, to one statistic. The optString calls mean
         * missing keys never produce null fields. Emphasis defaults to false, so statistics built
         * from JSON always have a non-null emphasis. An empty array gives an empty list.
         */
        fun create(component: JSONArray) =
            (0 until component.length())
                .asSequence()
                .map(component::getJSONObject)
                .map {
                    StatisticModel(
                        text = it.optString(ComponentModel.KEY_MD_TEXT),
                        title = it.optString(ComponentModel.KEY_TITLE),
                        icon = it.optString(ComponentModel.KEY_IMAGE),
                        value = it.optString(ComponentModel.KEY_VALUE),
                        emphasis = it.optBoolean(ComponentModel.KEY_EMPHASIS, false)
                    )
                }
                .toList()
    }
}
