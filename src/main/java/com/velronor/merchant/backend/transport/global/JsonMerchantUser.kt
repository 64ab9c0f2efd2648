package com.velronor.merchant.backend.transport.global

import com.velronor.merchant.domain.models.Merchant
import com.velronor.merchant.domain.models.MerchantUser

data class JsonMerchantUser(private val merchants: List<JsonMerchant> = emptyList(),
                                     private val id: String? = null,
                                     private val firstName: String? = null,
                                     private val lastName: String? = null) {

    /**
     * Merchants are left out here; merchantsList maps them.
     */
    fun getAsMerchantUser() = MerchantUser(id, firstName, lastName)

    /**
     * Maps every merchant in order; one null featureCountry with canFeatureCountryBeNull false makes the
     * whole call throw.
     */
    fun merchantsList(canFeatureCountryBeNull: Boolean): List<Merchant> = merchants.map { merchant ->
        merchant.mapToMerchant(canFeatureCountryBeNull)
    }
}
