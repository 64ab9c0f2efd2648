/*
 * Base for list header rows that carry no count: count is zero, any Quantity compares equal, and
 * subclasses supply only the title resource.
 */
package com.velronor.merchant.impactreport.reports

import androidx.annotation.StringRes
import com.velronor.merchant.impactreport.Quantity

abstract class SectionHeader : VisitableQuantity {

    override val count: Int
        get() = 0

    @StringRes
    abstract fun getTextId(isOverview: Boolean): Int

    /**
     * Calling visitor.type(this) selects the SectionHeader overload.
     */
    override fun type(visitor: ViewHolderFactory): Int {
        return visitor.type(this)
    }

    override fun trackingId(): String {
        return ""
    }

    override operator fun compareTo(other: Quantity): Int {
        return 0
    }

}
