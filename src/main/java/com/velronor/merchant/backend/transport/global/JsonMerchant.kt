/*
 * Merchant record as received from the backend, with nullable fields and a derived access level.
 */
package com.velronor.merchant.backend.transport.global

import com.velronor.merchant.domain.models.MerchantAccessLevel

data class JsonMerchant(val name: String? = null,
                                 private val roles: JsonMerchantRoles? = null,
                                 val uuid: String? = null,
                                 val permalink: String? = null,
                                 val featureCountry: String? = null,
                                 private val isPaymentsMerchant: Boolean = false,
                                 private val isBookingMerchant: Boolean = false) {

    /**
     * Computed on each read from roles.
     */
    val accessLevel: MerchantAccessLevel
        get() {
            // Only the first merchantCenter role counts: ["full_access", ...] gives FULL_ACCESS,
            // any other first entry gives REDEMPTION_ONLY, and null or empty roles give UNKNOWN.
            return if (roles != null && roles.merchantCenter.isNotEmpty()) {
                if (roles.merchantCenter[0] == "full_access")
                    MerchantAccessLevel.FULL_ACCESS
                else
                    MerchantAccessLevel.REDEMPTION_ONLY
            } else {
                MerchantAccessLevel.UNKNOWN
            }
        }
}
