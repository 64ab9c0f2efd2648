/*
 * Binds a collected-impressions item to a card with a chart split by platform. bind first lets the
 * base class bind. It then builds the mobile, web and mail counts in that order. These counts go
 * to the animation, together with the overall count, and to the sales chart, whose short labels
 * and icons follow the same order. bind also sets the description, info text, section title and a
 * tooltip whose long text depends on whether any mail impressions exist.
 */
package com.velronor.merchant.impactreport.reports

import android.view.ViewGroup

import com.velronor.merchant.impactreport.models.Platform
import com.velronor.merchant.impactreport.models.ViewImpressionsCollected
import com.velronor.merchant.shared.UiFlavors
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.redemption.R

class ImpressionsWithChartViewHolder : BaseImpactItemViewHolder<ViewImpressionsCollected> {
    @Override
    override fun bind(impressions: ViewImpressionsCollected, needsPluralStrings: Boolean) {
        super.bind(impressions, needsPluralStrings)
        val graphValues: List<Int> = listOf(
                impressions.getCount(Platform.MOBILE),
                impressions.getCount(Platform.WEB),
                impressions.getCount(Platform.MAIL))

        setupAnimation(impressions.count, graphValues)

        val emptyString: String = res.getString(R.string.empty)
        val description: String = res.getString(R.string.impactreport_enh_impressions)
        setDescription(description)
        setInfo(R.string.impactreport_enh_impressions_description)
        // A mail count of 0 selects the tooltip variant without mail, and any positive count
        // selects the full text.
        setTooltip(R.string.impactreport_tooltip_seen_on_groupon_short,
            if (impressions.getPlatform(Platform.MAIL).count > 0) R.string.impactreport_tooltip_seen_on_groupon else R.string.impactreport_tooltip_seen_on_groupon_nomail)

        setSalesChartView(emptyString, graphValues,
            listOf(R.string.impactreport_seen_on_mobile_short, R.string.impactreport_seen_on_web_short, R.string.impactreport_seen_on_mail_short),
            listOf(R.drawable.mobile_icon, R.drawable.desktop_icon, R.drawable.mail_icon))
        section(R.string.impactreport_enh_impressions_title)
    }

    constructor(uiFlavors: UiFlavors,
                numberFormatter: NumberFormatter,
                impactReportTracker: ImpactReportTracker,
                itemView: ViewGroup) : super(uiFlavors, numberFormatter, impactReportTracker, itemView)
}
