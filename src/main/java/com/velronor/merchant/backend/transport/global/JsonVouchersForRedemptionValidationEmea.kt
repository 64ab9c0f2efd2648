package com.velronor.merchant.backend.transport.global

import java.util.Date

import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.domain.models.Deal
import com.petertackage.kotlinoptions.Option

data class JsonVouchersForRedemptionValidationEmea (
  override val vouchers: List<JsonVoucher> = emptyList()
) : JsonVouchersAbstract()

/**
 * Same as the non-Emea conversion but passes isUs as false. Returns None when there are
 * no vouchers.
 */
fun JsonVouchersForRedemptionValidationEmea.asModel(currentDate: Date): Option<Deal> = this.asDealModelWithExpiration(DateParserAndFormatter(), false, currentDate)
