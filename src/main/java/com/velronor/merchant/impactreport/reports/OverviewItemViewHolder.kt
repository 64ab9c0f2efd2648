/*
 * Declares the views shared by overview-style report items, for subclasses to fill in. Butter
 * Knife binds each field to the view with the matching id in the layout passed as layoutId.
 * DealReportViewHolder receives that layout together with the formatter, tracker and parent. The
 * item, detail, icon and icon-layout fields form three parallel slots numbered 1 to 3, beside the
 * headline number and description. The fields are nullable vars because they hold null until
 * binding runs.
 */
package com.velronor.merchant.impactreport.reports

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import butterknife.BindView

import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.redemption.R

abstract class OverviewItemViewHolder<T : VisitableQuantity>(numberFormatter: NumberFormatter, tracker: ImpactReportTracker, @LayoutRes layoutId: Int, parent: ViewGroup) :
        DealReportViewHolder<T>(numberFormatter, tracker, layoutId, parent) {
    @BindView(R.id.number_of)
    @JvmField
    var number: TextView? = null

    @BindView(R.id.description)
    @JvmField
    var description: TextView? = null

    @BindView(R.id.item1)
    @JvmField
    var item1: TextView? = null

    @BindView(R.id.detail1)
    @JvmField
    var detail1: TextView? = null

    @BindView(R.id.icon1)
    @JvmField
    var icon1: ImageView? = null

    @BindView(R.id.item2)
    @JvmField
    var item2: TextView? = null

    @BindView(R.id.detail2)
    @JvmField
    var detail2: TextView? = null

    @BindView(R.id.icon2)
    @JvmField
    var icon2: ImageView? = null

    @BindView(R.id.item3)
    @JvmField
    var item3: TextView? = null

    @BindView(R.id.detail3)
    @JvmField
    var detail3: TextView? = null

    @BindView(R.id.icon3)
    @JvmField
    var icon3: ImageView? = null

    @BindView(R.id.itemsLayout)
    @JvmField
    var itemsLayout: ViewGroup? = null

    @BindView(R.id.iconLayout1)
    @JvmField
    var iconLayout1: ViewGroup? = null

    @BindView(R.id.iconLayout2)
    @JvmField
    var iconLayout2: ViewGroup? = null

    @BindView(R.id.iconLayout3)
    @JvmField
    var iconLayout3: ViewGroup? = null

    @BindView(R.id.item1Layout)
    @JvmField
    var item1Layout: ViewGroup? = null

    /**
     * Bound to the plain icon id, which is separate from the numbered icon1 to icon3.
     */
    @BindView(R.id.icon)
    @JvmField
    var websiteIcon: ImageView? = null
}
