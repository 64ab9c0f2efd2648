/*
 * Defines four kinds of chart point, each with an integer value and its own labels. Each kind
 * writes itself to a Parcel and is rebuilt by its class's CREATOR. Every CREATOR reads fields in
 * exactly the order writeToParcel wrote them, so adding or moving a field means changing both
 * methods together. MlsBarSample can also be built from a JSON array of objects.
 */
package com.velronor.merchant.mlsnotifications.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray

/**
 * Sealed, so every subtype lives in this file and a when over ChartSample can be exhaustive.
 */
sealed class ChartSample : Parcelable {
    abstract val value: Int

    data class WeeklySample(
            override val value: Int, val topLabel1: String, val topLabel2: String,
            val bottomLabel: String) : ChartSample() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
            parcel.writeString(topLabel1)
            parcel.writeString(topLabel2)
            parcel.writeString(bottomLabel)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives WeeklySample the static CREATOR field that Android's
         * Parcelable lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<WeeklySample> {
            override fun createFromParcel(parcel: Parcel): WeeklySample {
                // The non-null assertions throw NullPointerException if the parcel holds a null
                // string in any label slot, whereas writeToParcel writes the non-null label
                // properties.
                return WeeklySample(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WeeklySample?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only the value is parcelled, so a round trip needs just one int.
     */
    data class MonthlySample(override val value: Int) : ChartSample() {
        companion object CREATOR : Parcelable.Creator<MonthlySample> {
            override fun createFromParcel(parcel: Parcel): MonthlySample {
                return MonthlySample(parcel.readInt())
            }

            override fun newArray(size: Int): Array<MonthlySample?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class ImpactSample(
            override val value: Int, val leftLabelResId: Int, val rightLabel1: String,
            val rightLabel2: String) : ChartSample() {
        /**
         * leftLabelResId goes in as an int between the value and the two strings, so
         * createFromParcel reads two ints before any string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
            parcel.writeInt(leftLabelResId)
            parcel.writeString(rightLabel1)
            parcel.writeString(rightLabel2)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ImpactSample> {
            override fun createFromParcel(parcel: Parcel): ImpactSample {
                return ImpactSample(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ImpactSample?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MlsBarSample(override val value: Int, val leftLabelUrl: String,
            val rightLabel1: String, val rightLabel2: String) : ChartSample() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
            parcel.writeString(leftLabelUrl)
            parcel.writeString(rightLabel1)
            parcel.writeString(rightLabel2)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<MlsBarSample> {
                override fun createFromParcel(parcel: Parcel): MlsBarSample {
                    return MlsBarSample(
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MlsBarSample?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Turns each element of the array into one sample, keeping array order, and an element
             * that is not an object makes getJSONObject throw JSONException. A missing or
             * non-numeric value becomes 0 and missing texts become empty strings, so an element
             * with only KEY_IMAGE yields a sample with value 0 and blank right labels.
             */
            fun create(component: JSONArray): List<MlsBarSample> {
                return (0 until component.length())
                        .map { component.getJSONObject(it) }
                        .map {
                            val value = it.optInt(ComponentModel.KEY_VALUE, 0)
                            MlsBarSample(value, it.optString(ComponentModel.KEY_IMAGE),
                                    it.optString(ComponentModel.KEY_VALUE_TEXT),
                                    it.optString(ComponentModel.KEY_TEXT))
                        }
            }
        }
    }
}
