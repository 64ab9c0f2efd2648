/*
 * Shows the sales and review figures of a paused deal inside the `deal_paused_units` container of
 * a given view. The constructor finds that container and binds the five view fields to it, keeping
 * the returned Unbinder. Callers then push a Summary through `updateAnalyticsValues` and a review
 * count through `updatePositiveReviews`, and call `unbind` when the view goes away.
 */
package com.velronor.merchant.unpause

import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.velronor.merchant.domain.models.Summary
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.inject.Unbinder
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

import java.text.NumberFormat

class PausedDealAnalyticsView(view: View,
        private val formatter: CountryCurrencyFormatter) {

    @BindView(R.id.paused_deal_vouchers_sold) lateinit var vouchersSold: TextView
    @BindView(R.id.paused_deal_unredeemed) lateinit var unredeemed: TextView
    @BindView(R.id.paused_deal_total_earned) lateinit var earned: TextView
    @BindView(R.id.paused_deal_positive_reviews) lateinit var positiveReviews: TextView
    @BindView(R.id.positive_reviews_view) lateinit var positiveReviewsView: View

    private var unbinder: Unbinder = Unbinder.NO_UNBINDER

    init {
        // The `!!` throws NullPointerException if the layout has no `deal_paused_units`, so
        // construction fails before the lateinit fields could be read unset.
        val unpause = view.findViewById<View>(R.id.deal_paused_units)!!
        unbinder = Dependencies.injectViewsWithForUnbinder(this, unpause)
    }


    fun updateAnalyticsValues(summary: Summary) {
        vouchersSold.text = NUMBER_FORMAT.format(summary.unitsSold)
        unredeemed.text = NUMBER_FORMAT.format(summary.unitsUnredeemed)
        earned.text = formatter.format(summary.totalEarnings)
    }

    fun updatePositiveReviews(positiveReviewsCount: Int) {
        // A count of zero or less changes nothing, so the review row keeps whatever visibility it
        // already had; nothing here hides it again.
        if (positiveReviewsCount > 0) {
            positiveReviews.text = NUMBER_FORMAT.format(positiveReviewsCount)

            ViewUtils.showView(positiveReviewsView)
        }
    }

    fun unbind() {
        unbinder.unBind()
    }

    companion object {
        /**
         * One default-locale number formatter shared by all instances, adding grouping separators,
         * e.g. 12345 becomes "12,345" in a US locale.
         */
        private val NUMBER_FORMAT = NumberFormat.getNumberInstance()
    }
}
