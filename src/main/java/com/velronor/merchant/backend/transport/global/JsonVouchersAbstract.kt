/*
 * Turns the first entry of a subclass-supplied voucher list into an optional Deal and ignores any
 * later entries. An empty list yields None. Otherwise vouchers[0] becomes a Voucher, built with
 * the given formatter, isUs flag and current date.
 */
package com.velronor.merchant.backend.transport.global

import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.Voucher
import com.petertackage.kotlinoptions.None
import com.petertackage.kotlinoptions.Option
import com.petertackage.kotlinoptions.optionOf

import java.util.Date

abstract class JsonVouchersAbstract() {
  abstract  val vouchers: List<JsonVoucher>

  fun isEmpty(): Boolean {
    return vouchers.isEmpty()
  }

  private fun asVoucherModelWithExpiration(formatter: DateParserAndFormatter, isUs: Boolean, currentDate: Date): Voucher? {
    return if (isEmpty()) null else getFirstVoucher(formatter, isUs, currentDate)
  }


  fun asDealModelWithExpiration(formatter: DateParserAndFormatter, isUs: Boolean, currentDate: Date): Option<Deal> {

    val voucher = asVoucherModelWithExpiration(formatter, isUs, currentDate)
    // The Voucher built from vouchers[0] is passed back into that same entry's asDealModel, so
    // both conversions describe one voucher.
    return if (voucher != null) optionOf(vouchers[0].asDealModel(voucher)) else None
  }

  private fun getFirstVoucher(formatter: DateParserAndFormatter, isUs: Boolean, currentDate: Date): Voucher {
    return vouchers[0].asModel(formatter, isUs, currentDate)
  }
}
