/*
 * Shows a bar chart of statistics once the row's icons are available, and a spinner while the
 * bitmap list is empty. Each bind with a non-empty list hides the spinner, decides on the
 * animation and hands the chart a fresh MlsChartAdapter built from the model's stats together with
 * the bitmaps.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.velronor.merchant.impactreport.chart.SalesChartView
import com.velronor.merchant.impactreport.reports.AnimatorUtil
import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

/**
 * View Holder classes for different types of dynamic items
 */
internal class StatisticBarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.sales_chart) lateinit var chartView: SalesChartView
    @BindView(R.id.progressBar) lateinit var progressBar: ProgressBar
    /**
     * One animator per holder, so animation state stays with the row as it is recycled.
     */
    private val animator = AnimatorUtil(numberFormatter = null, runOnlyOnce = true)


    init {
        Dependencies.injectViewsWithForUnbinder(this, itemView)
    }

    fun populate(item: ComponentModel.StatsBar, listBitmaps: List<Bitmap?>) {
        // In case bitmaps are not downloaded yet -  show spinner
        if (listBitmaps.isEmpty()) {
            ViewUtils.showView(progressBar)
        } else {
            ViewUtils.removeView(progressBar)
            setupAnimation()
            // A new adapter on each bind keeps the sample range in step with the current stats.
            chartView.updateMlsChart(MlsChartAdapter(item.stats), listBitmaps)
        }
    }

    private fun setupAnimation() {
        setViewsAlpha(animator.isPlayable())

        if (animator.isPlayable()) {
            runAnimation()
        }
    }

    private fun runAnimation() {
        animator.add(animator.animateChart(chartView))
        animator.startAnimation()
    }

    private fun setViewsAlpha(willAnimate: Boolean) {
        // Set to 0 only when an animation will play; otherwise 1, so a chart that won't animate is
        // never left invisible.
        chartView.alpha = if (willAnimate) 0f else 1f
    }
}
