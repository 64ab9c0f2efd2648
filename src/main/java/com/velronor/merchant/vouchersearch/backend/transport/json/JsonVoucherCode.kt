/*
 * Redemption code value plus format; NO_VOUCHER_CODE equals any default-built instance.
 */
package com.velronor.merchant.vouchersearch.backend.transport.json

data class JsonVoucherCode(
    val code: String? = null,
    private val format: String = "NO_FORMAT"
) {
    companion object {
        val NO_VOUCHER_CODE = JsonVoucherCode()
    }
}
