/*
 * Placeholder item for a report type with no data: its count is 0, it compares equal to every
 * quantity, its tracking id is blank, and the factory picks its view type.
 */
package com.velronor.merchant.impactreport.reports

import com.velronor.merchant.impactreport.Quantity
import com.velronor.merchant.impactreport.reports.ViewHolderFactory.Types

data class EmptyState(val dataType: Types) : VisitableQuantity {
    override fun type(visitor: ViewHolderFactory): Int {
        return visitor.type(this)
    }

    override fun compareTo(other: Quantity): Int = 0

    override val count: Int get() = 0

    override fun trackingId(): String = ""
}
