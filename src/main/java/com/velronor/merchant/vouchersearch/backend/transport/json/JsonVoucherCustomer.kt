/*
 * Customer block whose names default to empty strings when absent.
 */
package com.velronor.merchant.vouchersearch.backend.transport.json

class JsonVoucherCustomer {
    private val id: String = "NO_ID"
    private val email: String = ""
    val firstName: String = ""
    val lastName: String = ""
}
