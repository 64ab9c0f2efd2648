/*
 * Alternative merchant shape keyed by id instead of uuid, converted by
 * JsonMerchantInfoData.mapToMerchant.
 */
package com.velronor.merchant.backend.transport.global

internal data class JsonMerchantInfoData(val id: String? = null,
                                         val name: String? = null,
                                         val permalink: String? = null,
                                         val featureCountry: String? = null)
