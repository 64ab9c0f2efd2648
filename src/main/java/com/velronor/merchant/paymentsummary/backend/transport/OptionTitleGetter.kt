/*
 * Singleton Function1 that returns an option payment's title, which may be null.
 */
package com.velronor.merchant.paymentsummary.backend.transport

import com.velronor.merchant.paymentsummary.model.OptionPayment

internal object OptionTitleGetter : Function1<OptionPayment, String?> {
    override fun invoke(optionPayment: OptionPayment): String? {
        return optionPayment.title
    }
}
