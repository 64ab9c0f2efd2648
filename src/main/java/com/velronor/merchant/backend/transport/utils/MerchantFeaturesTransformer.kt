/*
 * Converts merchant feature flags between the transport shape, a JsonFeaturesWrapper around
 * JsonFeatures, and the domain MerchantFeatures model. Both fromJson overloads build the model
 * from the same wrapper fields and differ only in where the access level comes from: parsed from a
 * JsonMerchant string, or passed in directly. fromModel goes the other way and does not carry the
 * access level back. The JsonFeatures and MerchantFeatures constructors take their flags in
 * different positional orders, so each call must be checked field by field when either class
 * changes.
 */
package com.velronor.merchant.backend.transport.utils

import com.velronor.merchant.backend.transport.global.JsonFeatures
import com.velronor.merchant.backend.transport.global.JsonFeaturesWrapper
import com.velronor.merchant.dashboard.flutter.channels.method.JsonMerchant
import com.velronor.merchant.domain.models.MerchantAccessLevel
import com.velronor.merchant.domain.models.MerchantFeatures

class MerchantFeaturesTransformer {
    fun fromJson(wrapper: JsonFeaturesWrapper, merchant: JsonMerchant): MerchantFeatures {
        val features = wrapper.features
        // Any string other than the two known ones, such as "admin", maps to UNKNOWN instead of
        // throwing.
        val accessLevel = when (merchant.accessLevel) {
            "full_access" -> MerchantAccessLevel.FULL_ACCESS
            "redemption_only" -> MerchantAccessLevel.REDEMPTION_ONLY
            else -> MerchantAccessLevel.UNKNOWN
        }
        // The deal-in-inventory flag is read from the wrapper, not from the features object.
        return MerchantFeatures(
                accessLevel,
                features.isPaymentsMerchant, features.isDealLess,
                features.hasCaseInbox(), features.hasPages(), features.hasGrouponToGo(),
                features.isOnlineBookingMerchant, features.hasRedeemByName(),
                wrapper.hasDealInInventory(),
                features.cloFeatures,
                features.metroDraftUiSettings
        )
    }

    fun fromJson(role: MerchantAccessLevel, wrapper: JsonFeaturesWrapper): MerchantFeatures {
        val features = wrapper.features
        return MerchantFeatures(
                role, features.isPaymentsMerchant, features.isDealLess,
                features.hasCaseInbox(), features.hasPages(), features.hasGrouponToGo(),
                features.isOnlineBookingMerchant, features.hasRedeemByName(), wrapper.hasDealInInventory(),
                features.cloFeatures,
                features.metroDraftUiSettings
        )
    }

    fun fromModel(features: MerchantFeatures): JsonFeaturesWrapper {
        val json = JsonFeatures(features.hasCaseInbox(), features.isDealLess,
                features.hasPayments(), features.hasBookings(),
                features.hasRedeemByName(), features.hasGrouponToGo(),
                features.hasPages(), features.cloFeatures, features.metroDraftUiSettings)
        // The deal-in-inventory services go on the wrapper beside the features, the same place
        // fromJson reads hasDealInInventory from.
        return JsonFeaturesWrapper(json, features.dealInInventoryServices)
    }
}
