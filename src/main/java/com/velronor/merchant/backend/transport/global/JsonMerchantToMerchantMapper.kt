/*
 * Extension functions convert both merchant JSON shapes into the domain Merchant. Null text fields
 * become empty strings, and both shapes resolve the feature country through one shared rule.
 */
package com.velronor.merchant.backend.transport.global

import com.velronor.merchant.domain.models.Merchant
import com.velronor.merchant.domain.models.MerchantFeatures

/**
 * A merchant with roles ["full_access"] and no name maps to name "" with FULL_ACCESS features.
 */
internal fun JsonMerchant.mapToMerchant(canFeatureCountryBeNull: Boolean): Merchant {
    return Merchant(uuid ?: "",
            name ?: "",
            permalink ?: "",
            featureCountryMapper(canFeatureCountryBeNull, featureCountry),
            MerchantFeatures(accessLevel))
}

/**
 * This shape has no roles, so MerchantFeatures gets false instead of an access level.
 */
internal fun JsonMerchantInfoData.mapToMerchant(canFeatureCountryBeNull: Boolean): Merchant {
    return Merchant(id ?: "",
            name ?: "",
            permalink ?: "",
            featureCountryMapper(canFeatureCountryBeNull, featureCountry),
            MerchantFeatures(false))
}

/**
 * A present country always wins; a null one becomes "US" when canFeatureCountryBeNull is set, otherwise
 * this throws NullPointerException.
 */
internal fun featureCountryMapper(canFeatureCountryBeNull: Boolean, targetCountry: String?): String {
    return targetCountry ?: if (canFeatureCountryBeNull) "US" else throw NullPointerException("featureCountry is null on EMEA")
}
