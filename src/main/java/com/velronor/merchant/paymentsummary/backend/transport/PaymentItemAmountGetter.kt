/*
 * Singleton Function1 that unwraps a payment item's amount object into its BigDecimal value
 * through getAmount.
 */
package com.velronor.merchant.paymentsummary.backend.transport

import com.velronor.merchant.paymentsummary.model.PaymentItem

import java.math.BigDecimal

internal object PaymentItemAmountGetter : Function1<PaymentItem, BigDecimal> {
    override fun invoke(paymentItem: PaymentItem): BigDecimal {
        return paymentItem.amount.getAmount()
    }
}
