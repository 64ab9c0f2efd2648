/*
 * Lays out and draws a vertical bar chart on a Canvas, and serves as the base for the monthly and
 * impact charts. initGeneralDimensions is the entry point. It stores resources and the RTL flag,
 * derives the chart area from the canvas and config label sizes, computes the bar width and the
 * value-to-pixel ratio, then draws. The geometry fields are shared state written by the init steps
 * and read by every drawing method, so drawing is only valid after those steps run. Subclasses
 * override the dimension, scale, draw and per-sample hooks.
 */
package com.velronor.merchant.impactreport.chart

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import com.velronor.merchant.mlsnotifications.models.ChartSample

open class DrawChartWeekly(
        open val config: SalesChartConfig
) {
    /**
     * Full opacity; line alpha is this value scaled by the animation progress.
     */
    protected val ALPHA = 255

    protected lateinit var resources: Resources
    protected var isRtl: Boolean = false
        private set
    internal var viewX: Float = 0.toFloat()
    internal var viewY: Float = 0.toFloat()
    internal var chartX: Float = 0.toFloat()
        private set
    protected var chartY: Float = 0.toFloat()
        private set
    internal var chartWidth: Float = 0.toFloat()
    protected var chartHeight: Float = 0.toFloat()
        private set
    internal var barRatio: Float = 0.toFloat()

    protected var barWidth: Float = 0.toFloat()

    /**
     * Animation progress from draw; it scales bar heights, the grid line positions and the line
     * alpha.
     */
    protected var interpolator: Float = 0.toFloat()

    /**
     * The order matters. isRtl is stored before the chart dimensions, which read it, and resources
     * before drawing, which may use them. The dimension step runs before the scale step, which
     * depends on chartWidth and chartHeight.
     */
    open fun initGeneralDimensions(resources: Resources, canvas: Canvas, adapter: ChartAdapter, isRtl: Boolean, progress: Float) {
        this.resources = resources
        val barsCount = adapter.count()
        this.isRtl = isRtl

        config.initYAxisLabelSize(adapter.yAxisLabels)

        initChartGeneralDimensions(canvas)
        initBarSizeAndRation(barsCount, adapter)
        draw(canvas, adapter, progress)
    }

    protected open fun initChartGeneralDimensions(canvas: Canvas) {
        viewX = canvas.width.toFloat()
        // chartX leaves room for the y labels; the paddings summed depend on the reading
        // direction.
        chartX = config.getYLabelPaddingsSum(isRtl)
        chartWidth = canvas.width - chartX - config.getHorizontalLabelsTotalSum(isRtl)
        viewY = canvas.height.toFloat()
        // chartY is the bar baseline, which is the view height minus the bottom label space.
        // chartHeight is the space above it after the remaining vertical label space.
        chartY = viewY - config.verticalLabelsBottomSum
        chartHeight = chartY - config.verticalLabelsTotalSum
    }

    protected open fun initBarSizeAndRation(barsCount: Int, adapter: ChartAdapter) {
        // Splits the width into equal bars with a gap between each pair. For example, a width of
        // 700, 7 bars and a gap of 20 give (700-120)/7 ≈ 82.9 px.
        barWidth = (chartWidth - config.spaceBetween * (barsCount - 1)) / barsCount
        // Maps a sample value to bar height. For example, a height of 300 and a sampleRange of 600
        // give 0.5 px per unit.
        barRatio = chartHeight / adapter.sampleRange
    }

    protected open fun draw(canvas: Canvas, adapter: ChartAdapter, progress: Float) {
        interpolator = progress
        drawLines(canvas)
        drawSamples(canvas, adapter.count(), adapter)
        drawXLabel(canvas, adapter.xAxisLabel)
        drawEmptyLabel(canvas, adapter)
    }

    private fun drawEmptyLabel(canvas: Canvas, adapter: ChartAdapter) {
        // The message appears only when the adapter reports no sales and a message is configured.
        if (!adapter.noSales()) return
        val label = config.emptyChartString ?: return
        val x = (viewX / 2) - (config.xLabelPaint.measureText(label) / 2)
        val y = (viewY / 2) + (config.xLabelPaint.getTextSize() / 2)
        canvas.drawText(label, x, y, config.xLabelPaint)
    }

    fun drawXLabel(canvas: Canvas, label: String?) {
        if (label == null) {
            return
        }
        if (config.xAxisLabelGravityTop) {
            drawXLabelAsTop(canvas, label)
        } else {
            drawXLabelAsBottom(canvas, label)
        }
    }

    private fun drawXLabelAsTop(canvas: Canvas, label: String) {
        // In RTL the top label is aligned to the right edge of the view; otherwise it starts at
        // chartX. Its baseline is at xAxisLabelSize.
        val x = if (isRtl) viewX - config.xLabelPaint.measureText(label) else chartX
        canvas.drawText(label, x, config.xAxisLabelSize, config.xLabelPaint)
    }

    private fun drawXLabelAsBottom(canvas: Canvas, label: String) {
        // The bottom label is centred under the chart area, with its baseline axisLabelPadding
        // above the view's bottom edge.
        val x = chartX + chartWidth / 2 - config.xLabelPaint.measureText(label) / 2
        canvas.drawText(label, x, viewY - config.axisLabelPadding, config.xLabelPaint)
    }

    private fun drawLines(canvas: Canvas) {
        val offsetY = interpolator * chartHeight
        val linePaint = config.linePaint
        // Alpha grows with progress, so the lines fade in during the animation.
        linePaint.alpha = (ALPHA * interpolator).toInt()

        if (config.isDrawHorizontalLines) {
            drawLineAt(canvas, chartY - offsetY + linePaint.strokeWidth, linePaint)
            drawLineAt(canvas, chartY - offsetY / 2, linePaint)
            drawLineAt(canvas, chartY - linePaint.strokeWidth, linePaint)
        }
    }

    private fun drawLineAt(canvas: Canvas, posY: Float, paint: Paint) {
        canvas.drawLine(chartX, posY, chartX + chartWidth - paint.strokeWidth, posY, paint)
    }

    protected fun drawSamples(canvas: Canvas, barsCount: Int, adapter: ChartAdapter) {
        // Both branches pass the same index i, so bar positions do not change with direction; only
        // the painting order is reversed.
        if (isRtl) {
            for (i in barsCount - 1 downTo 0) {
                val sample = adapter.get(i)
                drawSample(canvas, sample, i, adapter.noSales())
            }
        } else {
            for (i in 0 until barsCount) {
                val sample = adapter.get(i)
                drawSample(canvas, sample, i, adapter.noSales())
            }
        }
    }

    protected open fun drawSample(canvas: Canvas, sample: ChartSample, i: Int, noSales: Boolean) {
        // For example, a value of 200 with a ratio of 0.5 gives 100 px, which is 50 px at a
        // progress of 0.5.
        val delta = (sample.value * barRatio).toFloat()
        val offsetY = delta * interpolator
        val top = chartY - offsetY
        val bottom = chartY
        // Bar i sits after i bars and i gaps, measured from chartX.
        val side = chartX + i * config.spaceBetween + i * barWidth
        val sideRight = side + barWidth

        if (noSales) {
            // No sales: only a thin baseline is drawn instead of a bar
            canvas.drawRect(side, bottom - 2, sideRight, bottom, config.linePaint)
        } else {
            canvas.drawRect(side, top, sideRight, bottom, config.barPaint)
        }

        // Samples must be WeeklySample; any other type makes this cast throw.
        val weeklySample = sample as ChartSample.WeeklySample
        drawBottomLabel(canvas, weeklySample, side)
        if (!noSales) {
            drawTopLabels(canvas, weeklySample, side, top)
        }
    }

    private fun drawTopLabels(canvas: Canvas, weeklySample: ChartSample.WeeklySample, side: Float, top: Float) {
        val topLabel2Width = adjustTopLabelsSize(weeklySample)
        // topLabel2 sits labelsPadding above the bar top, and topLabel1 sits one topLabelSize
        // above that. Both are centred on the bar.
        val topLabel2Y = top - config.labelsPadding
        val topLabel2X = side + barWidth / 2 - topLabel2Width / 2
        canvas.drawText(weeklySample.topLabel2, topLabel2X, topLabel2Y, config.topLabelsPaint2)

        val topLabel1Width = config.topLabelsPaint1.measureText(weeklySample.topLabel1)
        val topLabel1X = side + barWidth / 2 - topLabel1Width / 2
        val topLabel1Y = topLabel2Y - config.topLabelSize
        canvas.drawText(weeklySample.topLabel1, topLabel1X, topLabel1Y, config.topLabelsPaint1)
    }

    private fun adjustTopLabelsSize(weeklySample: ChartSample.WeeklySample): Float {
        // Both paints are reset to the configured size each time, because they are shared and a
        // shrink made for an earlier bar would otherwise carry over.
        var textSize = config.topLabelSize
        config.topLabelsPaint1.textSize = textSize
        config.topLabelsPaint2.textSize = textSize

        var width = config.topLabelsPaint2.measureText(weeklySample.topLabel2)
        // Only topLabel2 is measured. If it is wider than the bar, both paints shrink by the same
        // factor. For example, 120 px of text on an 80 px bar scales a size of 30 down to 20.
        if (width > barWidth) {
            val scale = barWidth / width
            textSize *= scale
            config.topLabelsPaint1.textSize = textSize
            config.topLabelsPaint2.textSize = textSize

            width = config.topLabelsPaint2.measureText(weeklySample.topLabel2)
        }
        return width
    }

    private fun drawBottomLabel(canvas: Canvas, weeklySample: ChartSample.WeeklySample, side: Float) {
        val bottomLabelPaint = config.bottomLabelsPaint
        val bottomLabelWidth = bottomLabelPaint.measureText(weeklySample.bottomLabel)
        val bottomLabelSideX = side + barWidth / 2 - bottomLabelWidth / 2
        // The baseline is at the bottom edge of the view, and the label is centred under the bar.
        canvas.drawText(weeklySample.bottomLabel, bottomLabelSideX, viewY, bottomLabelPaint)
    }
}
