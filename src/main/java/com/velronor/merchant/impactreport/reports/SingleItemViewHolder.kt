/*
 * Row holder for one channel's view count, inflating list_item_impact_single. bind formats the
 * count into the number field, then a per-channel branch sets the description, the number color,
 * the icon, the tooltip texts and the icon layout visibility. Google and Facebook each get their
 * own labels and icons, and their description depends on whether the list is the overview. Any
 * other channel gets a blank description and a generic error tooltip.
 */
package com.velronor.merchant.impactreport.reports

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.velronor.merchant.impactreport.models.Channel
import com.velronor.merchant.impactreport.models.ViewImpressionsOfChannel
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

class SingleItemViewHolder(numberFormatter: NumberFormatter
                           ,impactReportTracker: ImpactReportTracker
                           ,itemView: ViewGroup) :
        DealReportViewHolder<ViewImpressionsOfChannel>(numberFormatter, impactReportTracker, R.layout.list_item_impact_single, itemView) {

    @BindView(R.id.icon_layout) lateinit internal var iconLayout: ViewGroup
    @BindView(R.id.number) lateinit internal var number: TextView
    @BindView(R.id.description) lateinit internal var description: TextView
    @BindView(R.id.icon) lateinit internal var icon: ImageView

    override fun bind(data: ViewImpressionsOfChannel, isOverview: Boolean) {
        super.bind(data, isOverview)

        number.text = numberFormatter.format(data.count)
        // Each branch writes every view it touches, including the color and the icon layout, so a
        // recycled holder does not keep the previous channel's look; the number text is set before
        // the branch for all channels.
        when (data.channel) {
            Channel.GOOGLE -> onGoogle(isOverview)
            Channel.FACEBOOK -> onFacebook(isOverview)
            else -> onOther()
        }
    }

    private fun onOther() {
        description.text = ""
        number.setTextColor(ContextCompat.getColor(number.context, R.color.groupon_black))
        // tooltip comes from the parent and may be null, in which case these calls are skipped.
        tooltip?.setTitle(R.string.empty)
        tooltip?.setMessage(R.string.general_error_general_error)
        // The icon layout goes through removeViews here, while the Google and Facebook branches
        // pass it to showViews.
        ViewUtils.removeViews(iconLayout)
    }

    private fun onGoogle(isOverview: Boolean) {
        description.setText(if (isOverview) R.string.impactreport_seen_on_google else R.string.impactreport_seen_on_google_deal)
        number.setTextColor(ContextCompat.getColor(number.context, R.color.merchant_dark_blue))
        icon.setImageResource(R.drawable.report_google)
        tooltip?.setTitle(R.string.impactreport_tooltip_seen_on_google_short)
        tooltip?.setMessage(R.string.impactreport_tooltip_seen_on_google)
        ViewUtils.showViews(iconLayout)
    }

    private fun onFacebook(isOverview: Boolean) {
        description.setText(if (isOverview) R.string.impactreport_seen_on_facebook else R.string.impactreport_seen_on_facebook_deal)
        number.setTextColor(ContextCompat.getColor(number.context, R.color.merchant_dark_blue))
        icon.setImageResource(R.drawable.report_facebook)
        tooltip?.setTitle(R.string.impactreport_tooltip_seen_on_facebook_short)
        tooltip?.setMessage(R.string.impactreport_tooltip_seen_on_facebook)
        ViewUtils.showViews(iconLayout)
    }

}
