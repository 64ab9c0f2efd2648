/*
 * Binds a clicks report card by reading three per-channel counts (website referral, deal shares,
 * purchases) from the collected clicks data. It animates the total count against those counts,
 * then fills the card's description, info text, tooltip, chart and section title. The base class
 * bind runs first. The values, label and icon lists given to the chart match by index, so each
 * channel keeps its own label and icon.
 */
package com.velronor.merchant.impactreport.reports

import android.view.ViewGroup

import com.velronor.merchant.impactreport.models.ClickImpressionsCollected
import com.velronor.merchant.impactreport.models.PageView
import com.velronor.merchant.shared.UiFlavors
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.redemption.R

class PageViewsWithChartViewHolder(uiFlavors: UiFlavors, numberFormatter: NumberFormatter, impactReportTracker: ImpactReportTracker, itemView: ViewGroup) : BaseImpactItemViewHolder<ClickImpressionsCollected>(uiFlavors, numberFormatter, impactReportTracker, itemView) {
    override fun bind(data: ClickImpressionsCollected, needsPluralStrings: Boolean) {
        super.bind(data, needsPluralStrings)

        // This order must match the label and icon lists passed to setSalesChartView below.
        // Reordering one list without the others puts counts next to the wrong label or icon.
        val values = listOf(data.getCount(PageView.WEBSITE_REFERRAL),
                data.getCount(PageView.DEAL_SHARES),
                data.getCount(PageView.PURCHASES))

        setupAnimation(data.count, values)

        val description = res.getString(R.string.impactreport_enh_clicks)
        setDescription(description)

        setInfo(R.string.impactreport_enh_clicks_description)
        setTooltip(R.string.impactreport_tooltip_clicked_short, R.string.impactreport_tooltip_clicked)

        // The no-activity title and body are joined by a blank line into one string and passed
        // along with the values.
        setSalesChartView(res.getString(R.string.impactreport_enh_clicks_no_activities_title) + "\n\n" +
                res.getString(R.string.impactreport_enh_clicks_no_activities_text),
                values,
                listOf(R.string.impactreport_enh_clicks_activity_website,
                                R.string.impactreport_enh_clicks_activity_dealshares,
                                R.string.impactreport_enh_clicks_activity_purchases),
                listOf(R.drawable.ic_webclicks, R.drawable.ic_likes, R.drawable.ic_purchases))
        section(R.string.impactreport_enh_clicks_activity_title)
    }
}
