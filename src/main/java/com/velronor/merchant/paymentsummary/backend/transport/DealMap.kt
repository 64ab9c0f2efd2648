/*
 * Wraps a private hash map that keys deal payments by string.
 */
package com.velronor.merchant.paymentsummary.backend.transport

import com.velronor.merchant.paymentsummary.model.DealPayment

class DealMap {
    private val dealPayments = hashMapOf<String, DealPayment>()

}
