/*
 * Singleton predicate that is true exactly for payment items whose isInvoice flag is false.
 */
package com.velronor.merchant.paymentsummary.backend.transport

import com.velronor.merchant.paymentsummary.model.PaymentItem

internal object PaymentItemNotInvoice : Function1<PaymentItem, Boolean> {
    override fun invoke(item: PaymentItem): Boolean {
        return !item.isInvoice
    }
}
