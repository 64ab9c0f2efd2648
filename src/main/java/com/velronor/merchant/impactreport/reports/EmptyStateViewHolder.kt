/*
 * Row for EmptyState items. On bind it chooses, by dataType, a title and message pair for the
 * tooltip and another for the empty view. Only CLICKS_OVERVIEW and VIEWS_OVERVIEW have strings.
 * For any other type both lookups return null, so the tooltip and texts keep what a recycled
 * holder last showed.
 */
package com.velronor.merchant.impactreport.reports

import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.velronor.merchant.impactreport.reports.ViewHolderFactory.Types
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.redemption.R

internal class EmptyStateViewHolder(
        numberFormatter: NumberFormatter,
        impactReportTracker: ImpactReportTracker,
        itemView: ViewGroup
) : DealReportViewHolder<EmptyState>(numberFormatter, impactReportTracker, R.layout.list_item_impact_empty_state, itemView) {

    @BindView(R.id.empty_message) lateinit var tvEmptyMessage: TextView
    @BindView(R.id.empty_title) lateinit var tvEmptyTitle: TextView

    override fun bind(data: EmptyState, needsPluralStrings: Boolean) {
        super.bind(data, needsPluralStrings)
        // Both lookups read only data.dataType, so their order does not matter.
        getEmptyTooltipStrings(data)?.let { setToolTip(it) }
        // A null pair leaves both text views unchanged.
        getEmptyViewStrings(data)?.let { setEmptyView(it) }
    }

    private fun setEmptyView(pair: Pair<String, String>) {
        tvEmptyTitle.text = pair.first
        tvEmptyMessage.text = pair.second
    }

    private fun setToolTip(pair: Pair<String, String>) {
        // With no tooltip builder this does nothing.
        tooltip?.apply {
            setTitle(pair.first)
            setMessage(pair.second)
        }
    }

    /**
     * The first value of the pair is the title and the second is the message; types without
     * strings yield null.
     */
    private fun getEmptyViewStrings(data: EmptyState): Pair<String, String>? = when (data.dataType) {
        Types.CLICKS_OVERVIEW -> res.getString(R.string.impactreport_enh_clicks_no_pageviews_title) to res.getString(R.string.impactreport_enh_clicks_no_activities_text)
        Types.VIEWS_OVERVIEW -> res.getString(R.string.impactreport_enh_clicks_no_activities_title) to res.getString(R.string.empty)
        else -> null
    }

    /**
     * Short text becomes the dialog title and the long text its message.
     */
    private fun getEmptyTooltipStrings(data: EmptyState): Pair<String, String>? = when (data.dataType) {
        Types.CLICKS_OVERVIEW -> res.getString(R.string.impactreport_tooltip_clicked_short) to res.getString(R.string.impactreport_tooltip_clicked)
        Types.VIEWS_OVERVIEW -> res.getString(R.string.impactreport_tooltip_seen_on_groupon_short) to res.getString(R.string.impactreport_tooltip_seen_on_groupon)
        else -> null
    }
}
