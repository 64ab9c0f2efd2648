/*
 * Holds a merchant's access level, feature flags, deal inventory services and optional backend
 * settings, and carries them through Parcels. The derived G+/G2 properties depend only on
 * cloFeatures and dealInInventoryServices. The with methods return changed copies rather than
 * mutating, and writeToParcel and CREATOR must keep the same field order.
 */
package com.velronor.merchant.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.velronor.merchant.backend.transport.global.JsonMetroDraftUiSettings
import com.velronor.merchant.domain.models.MerchantAccessLevel.FULL_ACCESS
import com.velronor.merchant.domain.models.MerchantAccessLevel.REDEMPTION_ONLY

/**
 * represents a merchant's features which is factored from the backend
 **/
data class MerchantFeatures(val accessLevel: MerchantAccessLevel,
                            private val hasPayments: Boolean,
                            val isDealLess: Boolean,
                            private val hasCaseInbox: Boolean,
                            private val hasPages: Boolean,
                            private val hasGrouponToGo: Boolean,
                            private val hasBookings: Boolean,
                            private val hasRedeemByName: Boolean,
                            val dealInInventoryServices: List<String>,
                            val cloFeatures: JsonCloFeatures?,
                            val metroDraftUiSettings: JsonMetroDraftUiSettings?) : Parcelable {

  /**
   * Maps true to REDEMPTION_ONLY and false to FULL_ACCESS through toLevel, then defaults
   * everything else like the constructor below.
   */
  constructor(redemptionOnly: Boolean) : this(redemptionOnly.toLevel())
  /**
   * Every flag starts false, inventory is DEAL_INVENTORY_G2, and both optional backend objects are
   * null.
   */
  constructor(accessLevel: MerchantAccessLevel) : this(accessLevel, false, false, false, false, false,
      false, false, DEAL_INVENTORY_G2, null, null)

  val isRedemptionOnly get() = REDEMPTION_ONLY == accessLevel
  /**
   * A null cloFeatures yields false rather than throwing.
   */
  val isGPlusMerchant get() = cloFeatures?.cloMerchantCenterEnabled ?: false
  /**
   * Because it negates isGPlusOnly, a merchant without clo features is always G2: isGPlusMerchant
   * false makes isGPlusOnly false and this true, whatever the inventory list holds.
   */
  val isG2Merchant get() = !isGPlusOnly

  /**
   * A g+ merchant is considered a g+ only merchant if they
   * * DON'T have deals in G2 inventory
   * * ONLY have deals in g+ inventory
   */
  val isGPlusOnly get() = isGPlusMerchant && (dealInInventoryServices.isEmpty()
      || (dealInInventoryServices.size == 1 && dealInInventoryServices.contains("clo")))

  fun withPayments(hasPayments: Boolean) = copy(hasPayments = hasPayments)
  /**
   * Turning bookings on also turns redeem-by-name on, but turning them off keeps any existing
   * redeem-by-name. Example: starting with both false, withBookings(true) gives both true;
   * withBookings(false) on that result gives bookings false and redeem-by-name still true.
   */
  fun withBookings(hasBookings: Boolean) = copy(hasBookings = hasBookings, hasRedeemByName = this.hasRedeemByName || hasBookings)

  fun hasCaseInbox() = hasCaseInbox
  fun hasPayments() = hasPayments
  fun hasBookings() = hasBookings
  fun hasRedeemByName() = hasRedeemByName
  fun hasGrouponToGo() = hasGrouponToGo
  fun hasPages() = hasPages

  override fun describeContents(): Int = 0
  /**
   * Layout: access level name, seven booleans as 1 or 0 ints, the string list, then each nullable
   * object preceded by a 1 or 0 presence marker that CREATOR reads before deciding whether to
   * parse it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(accessLevel.name)
    dest.writeInt(if (hasPayments) 1 else 0)
    dest.writeInt(if (isDealLess) 1 else 0)
    dest.writeInt(if (hasCaseInbox) 1 else 0)
    dest.writeInt(if (hasPages) 1 else 0)
    dest.writeInt(if (hasGrouponToGo) 1 else 0)
    dest.writeInt(if (hasBookings) 1 else 0)
    dest.writeInt(if (hasRedeemByName) 1 else 0)
    dest.writeStringList(dealInInventoryServices)
    // apply returns its non-null receiver, so the elvis branch runs only when cloFeatures is null
    // and writes just the 0 marker.
    cloFeatures?.apply { dest.writeInt(1); writeToParcel(dest, 0) } ?: dest.writeInt(0)
    metroDraftUiSettings?.apply { dest.writeInt(1); writeToParcel(dest, 0) } ?: dest.writeInt(0)
  }

  companion object {

    /**
     * Default inventory list used by the access-level constructor.
     */
    private val DEAL_INVENTORY_G2 = listOf("")
    private val DEAL_INVENTORY_CLO = listOf("clo")
    private val DEAL_INVENTORY = listOf("", "clo")

    private val NONE = MerchantFeatures(REDEMPTION_ONLY)

    @JvmField
    val CREATOR: Parcelable.Creator<MerchantFeatures> = object : Parcelable.Creator<MerchantFeatures> {

      // valueOf throws IllegalArgumentException if the stored name matches no MerchantAccessLevel
      // constant.
      override fun createFromParcel(source: Parcel): MerchantFeatures = MerchantFeatures(
          MerchantAccessLevel.valueOf(source.readString()!!),
          source.readInt() != 0, /* hasPayments */
          source.readInt() != 0, /* isDealLess */
          source.readInt() != 0, /* hasCaseInbox */
          source.readInt() != 0, /* hasPages */
          source.readInt() != 0, /* hasGrouponToGo */
          source.readInt() != 0, /* hasBookings */
          source.readInt() != 0, /* hasRedeemByName */
          source.createStringArrayList()!!,
          if (source.readInt() != 0) JsonCloFeatures.CREATOR.createFromParcel(source) else null,
          if (source.readInt() != 0) JsonMetroDraftUiSettings.CREATOR.createFromParcel(source) else null
      )

      override fun newArray(size: Int): Array<MerchantFeatures?> = arrayOfNulls(size)
    }

    private fun Boolean.toLevel(): MerchantAccessLevel = if (this) REDEMPTION_ONLY else FULL_ACCESS
  }
}
