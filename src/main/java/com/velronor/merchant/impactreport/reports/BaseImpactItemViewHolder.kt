/*
 * Shared row logic for impact report items: section title, total, description, tooltip, info text
 * and a bar chart built from per-item counts. Subclasses call the protected setters from their
 * bind. setSalesChartView turns three parallel lists into chart samples, or shows the given empty
 * text when no count is positive. setupAnimation writes the total at once and then, if the
 * animator can play, animates the number, and the section and chart only when there is data. One
 * animator lives for the holder's lifetime and is ended at the start of each setupAnimation.
 */
package com.velronor.merchant.impactreport.reports

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes

import butterknife.BindView

import com.velronor.merchant.impactreport.chart.ImpactBarChartAdapter
import com.velronor.merchant.impactreport.chart.SalesChartView
import com.velronor.merchant.impactreport.models.ClickImpressionsCollected
import com.velronor.merchant.impactreport.models.PageView
import com.velronor.merchant.impactreport.models.Platform
import com.velronor.merchant.impactreport.models.ViewImpressionsCollected
import com.velronor.merchant.mlsnotifications.models.ChartSample
import com.velronor.merchant.shared.UiFlavors
import com.velronor.merchant.shared.tracking.ImpactReportTracker
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.merchant.shared.utils.NumberUtil
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

abstract class BaseImpactItemViewHolder<T : VisitableQuantity>(
        private val uiFlavors: UiFlavors,
        numberFormatter: NumberFormatter,
        impactReportTracker: ImpactReportTracker,
        itemView: ViewGroup
) : DealReportViewHolder<T>(numberFormatter, impactReportTracker, R.layout.list_item_impact_website_referral, itemView) {

    @BindView(R.id.section) lateinit var flSection: FrameLayout
    @BindView(R.id.number) lateinit var number: TextView
    @BindView(R.id.description) lateinit var description: TextView
    @BindView(R.id.info) lateinit var tvInfo: TextView
    @BindView(R.id.section_title) lateinit var tvSection: TextView
    @BindView(R.id.chart) lateinit var chartView: SalesChartView
    @BindView(R.id.empty_text) lateinit var tvEmpty: TextView
    @BindView(R.id.show_explanation) lateinit var tvShowExplanation: TextView

    /**
     * Reused across binds; setupAnimation ends it before queueing new animations, so animations
     * from different binds never run together.
     */
    private val animator = AnimatorUtil(numberFormatter, true)

    /**
     * labelIds and imgIds are read at the indices of impressionCount, so they must be at least as
     * long, or getSampleData throws IndexOutOfBoundsException.
     */
    protected fun setSalesChartView(emptyString: String, impressionCount: List<Int>, labelIds: List<Int>, imgIds: List<Int>) {
        val sampleData = getSampleData(impressionCount, labelIds, imgIds)
        val sCount = sampleData.size
        // The empty text and the chart are never shown together; for counts [0, 0] no samples are
        // built, so tvEmpty shows and the chart hides.
        ViewUtils.showOrHide(sCount == 0, tvEmpty)
        ViewUtils.showOrHide(sCount > 0, chartView)

        if (sCount == 0) {
            tvEmpty.text = emptyString
        }
        // Runs even when the chart is hidden, so a recycled row never keeps the previous item's
        // samples.
        chartView.update(ImpactBarChartAdapter(numberFormatter, sampleData))
    }

    protected fun section(@StringRes res: Int) {
        tvSection.text = this.res.getString(res)
    }

    private fun setCount(total: Int) {
        // The animation in runAnimation counts from 0 up to this same total.
        number.text = numberFormatter.formatIntoK(total)
    }

    protected fun setDescription(description: String) {
        this.description.text = description
    }

    protected fun setTooltip(@StringRes title: Int, @StringRes message: Int) {
        // With no tooltip builder nothing is set, and the help button has nothing to show.
        tooltip?.apply {
            setTitle(title)
            setMessage(message)
        }
    }

    protected fun setInfo(@StringRes invertedDescription: Int) {
        // Only tablets write this text; on other layouts tvInfo keeps whatever the layout or an
        // earlier bind left there.
        if (uiFlavors.isTabletLayout()) {
            tvInfo.text = res.getString(invertedDescription)
        }
    }

    protected fun ViewImpressionsCollected.getCount(platform: Platform): Int {
        return NumberUtil.asNonNegative(getPlatform(platform).count)
    }

    protected fun ClickImpressionsCollected.getCount(pageView: PageView): Int {
        return NumberUtil.asNonNegative(getClicksFor(pageView).count)
    }

    /**
     * All or nothing: if any count is positive, every index gets a sample, zeros included. For [0,
     * 3, 0] this gives three samples, two of them at 0 carrying the nothing-yet text. If no count
     * is positive, the list is empty.
     */
    private fun getSampleData(countList: List<Int>, labelIds: List<Int>, imgIds: List<Int>): List<ChartSample.ImpactSample> =
            if (countList.any { it > 0 }) {
                countList.indices.map {
                    val count = countList[it]
                    val imgId = imgIds[it]
                    // toUpperCase() with no argument uses the device's default locale.
                    val text = res.getString(labelIds[it]).toUpperCase()
                    val emptyText = res.getString(R.string.impactreport_enh_activity_nothing_yet)
                    ChartSample.ImpactSample(count, imgId, text, emptyText)
                }
            } else {
                listOf()
            }

    /**
     * total is the total shown in number. It is written at once, so the final value shows even
     * when the animator cannot play.
     */
    protected fun setupAnimation(total: Int, countList: List<Int>) {
        // A row rebound during its first animation ends it, so the old total can't overwrite the new one.
        animator.end()
        // Same test as in getSampleData, so the chart animates exactly when it has samples.
        val hasData = countList.any { it > 0 }
        // Views are made transparent only when they are about to be animated; otherwise they get
        // alpha 1 and show without animation.
        setViewsAlpha(animator.isPlayable() && hasData)
        setCount(total)
        if (animator.isPlayable()) runAnimation(total, hasData)
    }

    private fun runAnimation(total: Int, hasData: Boolean) {
        // The number always animates from 0, even when no count is positive.
        animator.add(animator.animateNumbers(0, total, number))
        // Without data the section, chart and explanation button are not animated; setViewsAlpha
        // already left them at alpha 1.
        if (hasData) {
            animator.add(animator.animateSection(flSection))
            animator.add(animator.animateChartWithExplanationButton(chartView, tvShowExplanation))
        }
        animator.startAnimation()
    }

    private fun setViewsAlpha(hasData: Boolean) {
        // The parameter holds the combined result (playable and has data) passed from
        // setupAnimation: 0 when the views will animate, 1 otherwise.
        val flag = if (hasData) 0F else 1F
        flSection.alpha = flag
        chartView.alpha = flag
        tvShowExplanation.alpha = flag
    }
}
