/*
 * Maps the merchant-info response to a Merchant; a null merchantInfo throws NullPointerException
 * at the !!, which surfaces as the Rx stream's error.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.transport.global.JsonMerchantInfo
import com.velronor.merchant.backend.transport.global.mapToMerchant
import com.velronor.merchant.domain.models.Merchant

import io.reactivex.functions.Function

internal class UsGetMerchantMapper(private val backend: AccountBackendUSImpl) : Function<JsonMerchantInfo, Merchant> {
    override fun apply(it: JsonMerchantInfo) = it.merchantInfo!!.mapToMerchant(backend.canFeatureCountryBeNull)
}
