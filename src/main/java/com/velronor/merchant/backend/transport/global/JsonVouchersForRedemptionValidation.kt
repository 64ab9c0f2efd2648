package com.velronor.merchant.backend.transport.global

import java.util.Date

import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.domain.models.Deal
import com.petertackage.kotlinoptions.Option

data class JsonVouchersForRedemptionValidation (
  override val vouchers: List<JsonVoucher> = emptyList()
) : JsonVouchersAbstract()

/**
 * Passes isUs as true, unlike the Emea variant, and builds a fresh formatter on every
 * call.
 */
fun JsonVouchersForRedemptionValidation.asModel(currentDate: Date): Option<Deal> = this.asDealModelWithExpiration(DateParserAndFormatter(), true, currentDate)
