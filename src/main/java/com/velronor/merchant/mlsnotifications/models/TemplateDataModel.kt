/*
 * Carries the data for one notification template and moves it between Android components as a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. The interstitial is stored inline, and the component list is stored as
 * a count followed by its elements. The CREATOR companion rebuilds instances from a Parcel and
 * also holds a shared NONE default.
 */
package com.velronor.merchant.mlsnotifications.models

import android.os.Parcel
import android.os.Parcelable

data class TemplateDataModel (
        private val level : Int = 0,
        private val voucherCount : Int = 0,
        val interstitial: InterstitialModel = InterstitialModel.NONE,
        private val merchant_permalink : String = "",
        private val merchantPermalink : String = "",
        private val firstName: String = "",
        private val lastName: String = "",
        private val email: String = "",
        val icon : String = "",
        val caseNumber: String = "",
        private val replyMessage: String = "",
        val inappLabel: String = "",
        val booking_id: Int = 0,
        val listComponents: List<ComponentModel> = listOf()
) : Parcelable {

    /**
     * The reads must match writeToParcel field for field and in order, so any added or reordered
     * field has to change both sides. Each readString()!! only succeeds because the writer stores
     * non-null Strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        InterstitialModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<ComponentModel>().apply {
            val size = parcel.readInt()
            // A written count of 0 makes 1..0 empty, so the result is an empty list.
            for (i in 1..size) {
                // readParcelable reads the class name that writeParcelable stored and uses this
                // class loader to find that class's creator.
                add(parcel.readParcelable<ComponentModel>(TemplateDataModel::class.java.classLoader)!!)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeInt(voucherCount)
        // No class name is written here, so the constructor calls InterstitialModel.CREATOR
        // directly, and both sides must use the same type.
        interstitial.writeToParcel(parcel, 0)
        parcel.writeString(merchant_permalink)
        parcel.writeString(merchantPermalink)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(icon)
        parcel.writeString(caseNumber)
        parcel.writeString(replyMessage)
        parcel.writeString(inappLabel)
        parcel.writeInt(booking_id)
        // The size goes first so the reader knows how many elements follow.
        parcel.writeInt(listComponents.size)
        for(i in listComponents) {
            parcel.writeParcelable(i, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateDataModel> {
        override fun createFromParcel(parcel: Parcel): TemplateDataModel {
            return TemplateDataModel(parcel)
        }

        override fun newArray(size: Int): Array<TemplateDataModel?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val NONE = TemplateDataModel(caseNumber = "0")
    }
}
