/*
 * Fills the deal card of the unpause screen. `bind` must run first: it binds the annotated fields
 * to the view and builds a PausedDealAnalyticsView from the same root. `update` then sets the
 * status, header and analytics from a Deal, and `updatePositiveReviews` forwards to the analytics
 * view. `unbind` releases both bindings; calling `update` or `unbind` before `bind` throws
 * UninitializedPropertyAccessException on the lateinit fields.
 */
package com.velronor.merchant.unpause

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.DealStatus
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter
import com.velronor.merchant.shared.i8n.DateFormatUtil
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.inject.Unbinder
import com.velronor.merchant.shared.utils.ColorUtils
import com.velronor.merchant.shared.utils.SaferPhrase
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

open class UnpauseFragmentViewHolder(private val colorUtils: ColorUtils,
        private val formatter: CountryCurrencyFormatter,
        private val safePhrase: SaferPhrase) {


    @BindView(R.id.ivBadge) lateinit var ivBadge: ImageView
    @BindView(R.id.title) lateinit var dealTitle: TextView
    @BindView(R.id.location) lateinit var cityView: TextView
    @BindView(R.id.launched) lateinit var launchedDateView: TextView
    /**
     * Not view-bound; created in `bind` so it shares the root view passed there.
     */
    lateinit var pausedDealAnalytics: PausedDealAnalyticsView

    @BindView(R.id.status_text) lateinit var statusView: TextView
    @BindView(R.id.status_circle) lateinit var statusCircle: View

    private var unbinder: Unbinder = Unbinder.NO_UNBINDER

    fun bind(view: View) {
        unbinder = Dependencies.injectViewsWithForUnbinder(this, view)
        pausedDealAnalytics = PausedDealAnalyticsView(view, formatter)
    }

    fun update(unpausableDeal: Deal) {
        updateDealInformation(unpausableDeal)
    }

    private fun updateDealInformation(deal: Deal) {
        // The status shown is always PAUSED, whatever status the Deal itself carries.
        updateStatus(DealStatus.PAUSED)
        updateHeader(deal)
        pausedDealAnalytics.updateAnalyticsValues(deal.summary)
    }

    fun updatePositiveReviews(positiveReviewsCount: Int) {
        pausedDealAnalytics.updatePositiveReviews(positiveReviewsCount)
    }

    private fun updateHeader(deal: Deal) {

        // The badge's visibility follows `isCloDeal` alone.
        ViewUtils.showOrRemove(deal.isCloDeal, ivBadge)

        // Null title or city become empty strings, so text left from an earlier deal is cleared.
        dealTitle.text = deal.details.title ?: ""
        cityView.text = deal.details.city ?: ""
        launchedDateView.text = getLaunchedDateText(deal)

    }

    private fun updateStatus(status: DealStatus) {
        statusView.setText(status.stringId)
        statusView.setTextColor(ContextCompat.getColor(statusView.context, status.colorId))

        // Tinting the black circle with the status color makes the dot match the status text
        // color.
        statusCircle.background = getStatusCircleBackground(status)
    }

    private fun getStatusCircleBackground(status: DealStatus): Drawable {
        return colorUtils.tint(R.drawable.circle_black, status.colorId)
    }

    private fun getLaunchedDateText(deal: Deal): CharSequence {
        // Fills the "date" placeholder of the `formatted_date` string with the deal's start date
        // as formatted by DateFormatUtil.
        return safePhrase.from(R.string.formatted_date)
                .put("date", DateFormatUtil.toDateString(deal.startDate))
                .format()
    }

    fun unbind() {
        unbinder.unBind()
        pausedDealAnalytics.unbind()
    }
}
