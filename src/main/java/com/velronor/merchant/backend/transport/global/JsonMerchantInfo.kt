/*
 * Wrapper whose merchantInfo property holds the nested merchant data, if any.
 */
package com.velronor.merchant.backend.transport.global

internal data class JsonMerchantInfo(val merchantInfo: JsonMerchantInfoData? = null)
