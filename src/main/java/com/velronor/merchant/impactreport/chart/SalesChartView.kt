/*
 * Custom View that draws a sales chart through a drawer object chosen from the chart_type
 * attribute. Construction injects dependencies, reads the styled attributes into a
 * SalesChartConfig and picks the drawer. Callers hand data over through update, which lays out
 * again, redraws and optionally animates a 0 to 1 progress value that onDraw passes to the drawer.
 * For two chart types the measured height grows with the number of adapter items.
 */
package com.velronor.merchant.impactreport.chart

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import com.velronor.merchant.mlsnotifications.list.ui.DrawChartMls
import com.velronor.merchant.mlsnotifications.list.ui.MlsChartAdapter
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.redemption.R

import javax.inject.Inject

class SalesChartView @SuppressLint("Recycle")
constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private lateinit var objectAnimator: ObjectAnimator

    @Inject lateinit var numberFormatter: NumberFormatter

    private lateinit var drawChart: DrawChartWeekly
    private lateinit var config: SalesChartConfig
    private var interpolator = 0f
    private var dealAdapter: ChartAdapter? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Without this, a View never runs onDraw.
        setWillNotDraw(false)
        if (attrs == null) return
        // Animates the "interpolator" property through setInterpolator; the start value is fixed
        // now at 0, so each run goes from 0 to 1.
        objectAnimator = ObjectAnimator.ofFloat(this, "interpolator", interpolator, 1f)
        // Injection must happen before getDrawer, because the IMPACT drawer takes numberFormatter.
        Dependencies.injectWithUnbinder(this)
        context.obtainStyledAttributes(attrs, R.styleable.SalesChartView).run {
            if (!hasValue(R.styleable.SalesChartView_chart_type)) {
                throw RuntimeException("SalesChartView must provide chartType attribute in xml layout")
            }
            // The config reads every attribute in its constructor, which is why recycle can follow
            // safely.
            config = SalesChartConfig(this)
            drawChart = getDrawer(config)
            // Without animation the chart is drawn at full progress at once.
            if (!config.animate) interpolator = 1f
            recycle()
        }
    }

    private fun getDrawer(config: SalesChartConfig): DrawChartWeekly {
        // The integer attribute is matched against enum ordinals, e.g. 2 selects IMPACT;
        // reordering Type changes the mapping, and unknown values fall back to the weekly drawer.
        return when (config.chartType) {
            Type.MONTHLY.ordinal -> DrawChartMonthly(config)
            Type.IMPACT.ordinal -> DrawChartImpact(config, numberFormatter)
            Type.MLS.ordinal -> DrawChartMls(config)
            else -> DrawChartWeekly(config)
        }
    }

    fun update(dealAdapter: ChartAdapter) {
        this.dealAdapter = dealAdapter
        // A layout pass is needed because the measured height depends on the adapter's item count.
        requestLayout()
        invalidate()
        startAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) return
        // Nothing is drawn until update supplies an adapter.
        dealAdapter?.run {
            drawChart.initGeneralDimensions(context.resources, canvas, this, false, interpolator)
        }
    }

    private fun startAnimation() {
        if (config.animate) {
            // A running animation is cancelled so that each update restarts from zero.
            if (objectAnimator.isRunning || objectAnimator.isStarted) objectAnimator.cancel()
            objectAnimator.duration = DURATION.toLong()
            objectAnimator.start()
        }
    }

    fun setInterpolator(interpolator: Float) {
        this.interpolator = interpolator
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only these two types size their height to the data; the others use the default View
        // measuring.
        if (config.chartType == Type.MLS.ordinal || config.chartType == Type.IMPACT.ordinal) {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                    measureHeight(View.MeasureSpec.getSize(heightMeasureSpec)))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Adds the rows to the spec height; e.g. 3 items with default spacing give 0 + 120 * 3 + 20 =
     * 380 px.
     */
    private fun measureHeight(height: Int): Int = height + getHorizontalChartHeight(dealAdapter?.count() ?: 0)

    private fun getHorizontalChartHeight(dealListSize: Int): Int =
            (config.horizontalChartItemHeight.toInt() * dealListSize) + config.horizontalChartYSpacing

    fun updateMlsChart(dealAdapter: MlsChartAdapter, listBitmaps: List<Bitmap?>) {
        (drawChart as? DrawChartMls)?.setBitmaps(listBitmaps)
        update(dealAdapter)
    }

    enum class Type {
        WEEKLY,
        MONTHLY,
        IMPACT,
        MLS
    }

    companion object {
        private var DURATION = 1000
    }
}
