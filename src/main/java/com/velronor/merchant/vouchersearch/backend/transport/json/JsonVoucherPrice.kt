/*
 * Holds a voucher's sell price, amount paid and discount, each optional and null by default.
 */
package com.velronor.merchant.vouchersearch.backend.transport.json

import com.velronor.merchant.backend.transport.global.JsonPrice

class JsonVoucherPrice(val sellPrice: JsonPrice? = null,
                       val amountPaid: JsonPrice? = null,
                       private val discount: JsonPrice? = null)
