/*
 * List row holder that inflates list_item_impact_section and shows a section header's title.
 */
package com.velronor.merchant.impactreport.reports

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.redemption.R

class SectionHeaderViewHolder(numberFormatter: NumberFormatter, impactReportTracker: ImpactReportTracker, itemView: ViewGroup) :
        DealReportViewHolder<SectionHeader>(numberFormatter, impactReportTracker, R.layout.list_item_impact_section, itemView) {

    @BindView(R.id.text) lateinit internal var text: TextView

    override fun bind(data: SectionHeader, isOverview: Boolean) {
        super.bind(data, isOverview)
        // Runs after the parent bind, so the text always follows the header subclass and the
        // isOverview value passed here; for example, SectionHeaderViews with isOverview false
        // shows impactreport_views_deal.
        text.setText(data.getTextId(isOverview))
    }

}
