/*
 * Base of every report row. It inflates the given layout, binds its views, and keeps the resources
 * and a tooltip dialog builder. It remembers the last bound item so that the optional help and
 * explanation click handlers can track the click and choose what to post. Subclasses must call
 * super.bind so these handlers see the current item.
 */
package com.velronor.merchant.impactreport.reports

import android.app.Activity
import android.app.AlertDialog
import android.content.res.Resources
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick
import butterknife.Optional

import com.velronor.merchant.impactreport.models.ClickImpressionsCollected
import com.velronor.merchant.impactreport.models.ViewImpressionsCollected
import com.velronor.merchant.impactreport.reports.ViewHolderFactory.Types
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.merchant.shared.utils.inflate
import com.velronor.redemption.R

import de.greenrobot.event.EventBus

abstract class DealReportViewHolder<T : VisitableQuantity>(
        val numberFormatter: NumberFormatter,
        private val tracker: ImpactReportTracker,
        @LayoutRes layoutId: Int,
        parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(layoutId, parent, false)) {

    /**
     * Runs before res and tooltip below are initialized, because init blocks and property
     * initializers run in textual order.
     */
    init {
        Dependencies.injectViewsWithForUnbinder(this, itemView)
    }

    var res: Resources = parent.context.resources
        private set
    /**
     * parent.context must be an Activity, or this cast throws. The close button has a null
     * listener.
     */
    var tooltip: AlertDialog.Builder? = Alerts(parent.context).createDialog(parent.context as Activity)
            .setPositiveButton(R.string.payments_signature_close, null)
        private set

    /**
     * Stays null until the first bind, so a click before then tracks a null id.
     */
    private var data: VisitableQuantity? = null

    @OnClick(R.id.help)
    @Optional
    fun onHelpClicked() {
        tooltip?.show()
        tracker.trackTooltipShown(data?.trackingId())
    }

    @OnClick(R.id.show_explanation)
    @Optional
    fun onExplanationClicked() {
        // An EmptyState carries its own type; the two overview models map to their overview type,
        // and anything else falls back to EMPTY_STATE.
        val eventType = when (val data = data) {
            is EmptyState -> data.dataType
            is ViewImpressionsCollected -> Types.VIEWS_OVERVIEW
            is ClickImpressionsCollected -> Types.CLICKS_OVERVIEW
            else -> Types.EMPTY_STATE
        }

        // The Types value is posted on the default EventBus, and the click is tracked with the
        // same call the help button uses.
        EventBus.getDefault().post(eventType)
        tracker.trackTooltipShown(data?.trackingId())
    }

    /**
     * Only stores the item; subclasses fill the views after calling this.
     */
    open fun bind(data: T, needsPluralStrings: Boolean) {
        this.data = data
    }
}
