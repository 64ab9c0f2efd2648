/*
 * Visitor for report list items: each item calls the type overload for its own class to get an
 * integer view type, and forType builds a DealReportViewHolder for that view type. It also creates
 * the header and empty-state items and tests whether an item is a views overview or a clicks
 * overview.
 */
package com.velronor.merchant.impactreport.reports

import android.content.res.Resources
import android.view.ViewGroup
import com.velronor.merchant.impactreport.models.ClickImpressionsCollected
import com.velronor.merchant.impactreport.models.ClickImpressionsOfPageViews
import com.velronor.merchant.impactreport.models.ViewImpressionsCollected
import com.velronor.merchant.impactreport.models.ViewImpressionsOfChannel

interface ViewHolderFactory {
    /**
     * Kinds of row a factory can produce; createEmptyState takes one of these.
     */
    enum class Types {
        VIEWS_OVERVIEW,
        VIEWS_PER_CHANNEL,
        CLICKS_OVERVIEW,
        SECTION_HEADER,
        EMPTY_STATE,
    }

    fun type(quantity: SectionHeader): Int
    fun type(quantity: ViewImpressionsOfChannel): Int
    fun type(quantity: ViewImpressionsCollected?): Int
    fun type(quantity: ClickImpressionsCollected): Int
    fun type(quantity: ClickImpressionsOfPageViews): Int
    fun type(emptyState: EmptyState): Int

    fun isViewsOverview(list: VisitableQuantity): Boolean
    fun isClicksOverview(list: VisitableQuantity): Boolean

    fun createViewSectionHeader(resources: Resources): VisitableQuantity
    fun createClicksSectionHeader(resources: Resources): VisitableQuantity
    fun createEmptyState(types: Types): VisitableQuantity

    fun forType(parent: ViewGroup, viewType: Int): DealReportViewHolder<*>
}
