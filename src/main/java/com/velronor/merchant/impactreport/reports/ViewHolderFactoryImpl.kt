/*
 * Turns each report item kind into an integer view type, the ordinal of Types, and turns that
 * integer back into the matching view holder in forType. Items never compute their own type:
 * VisitableQuantity.type(this) calls back into the type overload for the item's concrete class,
 * which is a visitor-style double dispatch. isViewsOverview and isClicksOverview reuse that same
 * dispatch. The class also builds the section header and empty state items that sit between the
 * data rows.
 */
package com.velronor.merchant.impactreport.reports

import android.content.res.Resources
import android.view.ViewGroup

import com.velronor.merchant.impactreport.models.ClickImpressionsCollected
import com.velronor.merchant.impactreport.models.ClickImpressionsOfPageViews
import com.velronor.merchant.impactreport.models.ViewImpressionsCollected
import com.velronor.merchant.impactreport.models.ViewImpressionsOfChannel
import com.velronor.merchant.impactreport.reports.ViewHolderFactory.Types
import com.velronor.merchant.shared.UiFlavors
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.NumberFormatter

class ViewHolderFactoryImpl(
    private val uiFlavors: UiFlavors,
    private val numberFormatter: NumberFormatter,
    private val tracker: ImpactReportTracker
) : ViewHolderFactory {

  override fun forType(
    parent: ViewGroup,
    viewType: Int): DealReportViewHolder<*> {
    // viewType must be an ordinal handed out by one of the type overloads below; any other value
    // makes the array index throw. Reordering the Types constants changes every ordinal.
    val type = Types.values()[viewType]
    return when (type) {
      Types.VIEWS_OVERVIEW -> ImpressionsWithChartViewHolder(uiFlavors, numberFormatter, tracker, parent!!)
      Types.CLICKS_OVERVIEW -> PageViewsWithChartViewHolder(uiFlavors, numberFormatter, tracker, parent!!)
      Types.VIEWS_PER_CHANNEL -> SingleItemViewHolder(numberFormatter, tracker, parent!!)
      Types.SECTION_HEADER -> SectionHeaderViewHolder(numberFormatter, tracker, parent!!)
      Types.EMPTY_STATE -> EmptyStateViewHolder(numberFormatter, tracker, parent!!)
    }
  }

  /**
   * Per-channel view rows are built with SingleItemViewHolder.
   */
  override fun type(impressions: ViewImpressionsOfChannel) = Types.VIEWS_PER_CHANNEL.ordinal

  /**
   * The parameter is nullable, so the overview type is returned even for a null argument.
   */
  override fun type(impressions: ViewImpressionsCollected?) = Types.VIEWS_OVERVIEW.ordinal

  override fun type(impressions: ClickImpressionsCollected) = Types.CLICKS_OVERVIEW.ordinal

  /**
   * Page-view click data shares CLICKS_OVERVIEW with ClickImpressionsCollected, so both are drawn
   * by PageViewsWithChartViewHolder.
   */
  override fun type(impressions: ClickImpressionsOfPageViews) = Types.CLICKS_OVERVIEW.ordinal

  override fun type(header: SectionHeader) = Types.SECTION_HEADER.ordinal
  override fun type(emptyState: EmptyState): Int = Types.EMPTY_STATE.ordinal

  /**
   * The item chooses which type overload answers, so the check works for any VisitableQuantity
   * without a cast.
   */
  override fun isViewsOverview(item: VisitableQuantity) = item.type(this) == Types.VIEWS_OVERVIEW.ordinal

  override fun isClicksOverview(item: VisitableQuantity) = item.type(this) == Types.CLICKS_OVERVIEW.ordinal

  override fun createViewSectionHeader(resources: Resources): VisitableQuantity = SectionHeaderViews()

  override fun createClicksSectionHeader(resources: Resources): VisitableQuantity = SectionHeaderClicks()

  /**
   * The empty state keeps the data type it stands in for.
   */
  override fun createEmptyState(dataType: Types): VisitableQuantity = EmptyState(dataType)

}
