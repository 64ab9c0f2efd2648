/*
 * Base for voucher payloads, holding the uuid, the details block and the lateinit deal that
 * subclasses read.
 */
package com.velronor.merchant.vouchersearch.backend.transport.json

import com.velronor.merchant.backend.transport.global.JsonVoucherDeal

open class JsonVoucher {
    var uuid: String? = null
        private set
    protected var details: JsonVoucherDetails = JsonVoucherDetails()
        private set
    lateinit var deal: JsonVoucherDeal
}
