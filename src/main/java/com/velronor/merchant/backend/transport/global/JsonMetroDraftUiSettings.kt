/*
 * Carries four draft-deal UI settings across Android Parcels. writeToParcel and
 * Creator.createFromParcel must keep the same order of four ints, and each Boolean is written as 1
 * or 0 and read back as true for any nonzero value.
 */
package com.velronor.merchant.backend.transport.global

import android.os.Parcel
import android.os.Parcelable

data class JsonMetroDraftUiSettings(
  val numberOfDraftDeals: Int = 0,
  val metroMerchant: Boolean = false,
  val allowMultiDealCreation: Boolean = false,
  val dealLimitReached: Boolean = false) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(numberOfDraftDeals)
    parcel.writeInt(if (metroMerchant) 1 else 0)
    parcel.writeInt(if (allowMultiDealCreation) 1 else 0)
    parcel.writeInt(if (dealLimitReached) 1 else 0)
  }

  companion object {
    /**
     * Android finds this static field by name when rebuilding instances from a Parcel, so JvmField
     * is needed to expose it as a plain Java field.
     */
    @JvmField val CREATOR: Parcelable.Creator<JsonMetroDraftUiSettings> = Creator()
  }

  class Creator() : Parcelable.Creator<JsonMetroDraftUiSettings> {
    override fun createFromParcel(parcel: Parcel): JsonMetroDraftUiSettings {
      return JsonMetroDraftUiSettings(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<JsonMetroDraftUiSettings?> {
      return arrayOfNulls(size)
    }
  }
}
