/*
 * Holds a merchant's summary fields plus its MerchantFeatures and carries the whole object through
 * Android Parcels. Equality and hashing use only uuid, so two instances with different names or
 * features still compare equal. writeToParcel and CREATOR must keep the same order: four strings,
 * then the nested features, which are read back through MerchantFeatures.CREATOR.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * represents merchant summary details for the mobile client
 */
class Merchant(val uuid: String, val name: String, val permalink: String, val featureCountry: String, val features: MerchantFeatures) : Parcelable {
  val id = uuid

  override fun toString(): String = name

  override fun equals(other: Any?): Boolean = other is Merchant && other.uuid == this.uuid

  override fun hashCode(): Int = uuid.hashCode()

  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.uuid)
    dest.writeString(this.name)
    dest.writeString(this.permalink)
    dest.writeString(this.featureCountry)
    this.features.writeToParcel(dest, 0)
  }

  companion object {
    @JvmField val NO_MERCHANT = Merchant("", "", "", "", MerchantFeatures(MerchantAccessLevel.REDEMPTION_ONLY))

    @JvmField val CREATOR: Parcelable.Creator<Merchant> = object : Parcelable.Creator<Merchant> {
      // Each string read is forced non-null with !!, so a parcel not laid out as writeToParcel
      // writes it throws here.
      override fun createFromParcel(source: Parcel): Merchant = Merchant(source.readString()!!, source.readString()!!,
          source.readString()!!, source.readString()!!, MerchantFeatures.CREATOR.createFromParcel(source))
      override fun newArray(size: Int): Array<Merchant?> = arrayOfNulls(size)
    }
  }
}
