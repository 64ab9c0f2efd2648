/*
 * Compares titles with compareValues, so a null title sorts first; an element that is not a
 * DealPayment fails the cast.
 */
package com.velronor.merchant.paymentsummary.backend.transport

import com.velronor.merchant.paymentsummary.model.DealPayment

/** Sorts the DealPayment by title.  */
internal class DealPaymentTitleComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues((lhs as DealPayment).title, (rhs as DealPayment).title)
    }
}
