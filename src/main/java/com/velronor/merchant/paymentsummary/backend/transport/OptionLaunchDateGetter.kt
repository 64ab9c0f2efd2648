/*
 * Singleton Function1 that returns an option payment's launch date, or null when it has none.
 */
package com.velronor.merchant.paymentsummary.backend.transport

import com.velronor.merchant.paymentsummary.model.OptionPayment

import java.util.Date

internal object OptionLaunchDateGetter : Function1<OptionPayment, Date?> {
    override fun invoke(optionPayment: OptionPayment): Date? {
        return optionPayment.launchDate
    }
}
