/*
 * Stateless singleton that unwraps the merchantUser field from the legacy user-info response, for
 * use in Rx map steps.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.transport.global.JsonMerchantUser
import com.velronor.merchant.backend.transport.global.JsonMerchantUserInfoLegacy

import io.reactivex.functions.Function

internal object EmeaGetMerchantUserMapper : Function<JsonMerchantUserInfoLegacy, JsonMerchantUser> {
    override fun apply(it: JsonMerchantUserInfoLegacy) = it.merchantUser
}
