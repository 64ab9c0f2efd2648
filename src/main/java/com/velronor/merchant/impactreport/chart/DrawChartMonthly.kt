/*
 * Draws the monthly bar chart by reusing the weekly layout, but with its own drawing order. That
 * order is faded grid lines, bars that grow with progress, the x label, the y-axis labels, and an
 * optional centred message. Bars have no top or bottom labels and no special no-sales baseline.
 */
package com.velronor.merchant.impactreport.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.velronor.merchant.mlsnotifications.models.ChartSample

class DrawChartMonthly(override val config: SalesChartConfig) : DrawChartWeekly(config) {

    /**
     * Later steps paint over earlier ones, so labels end up on top of the bars and the lines.
     */
    override fun draw(canvas: Canvas, adapter: ChartAdapter, progress: Float) {
        interpolator = progress
        drawLines(canvas)
        drawSamples(canvas, adapter.count(), adapter)
        drawXLabel(canvas, adapter.xAxisLabel)
        drawYLabels(canvas, adapter.yAxisLabels)
        drawEmptyLabel(canvas)
    }

    /**
     * The message is drawn whenever emptyChartString is set, whatever the adapter's sales state.
     */
    private fun drawEmptyLabel(canvas: Canvas) {
        val label = config.emptyChartString ?: return
        val x = (viewX / 2) - (config.xLabelPaint.measureText(label) / 2)
        // Adding half the text size moves the baseline so the text sits roughly centred on the
        // view.
        val y = (viewY / 2) + (config.xLabelPaint.getTextSize() / 2)
        canvas.drawText(label, x, y, config.xLabelPaint)
    }

    private fun drawYLabels(canvas: Canvas, yAxisLabels: List<String>?) {
        if (yAxisLabels == null) {
            return
        }

        // Labels are spread from the baseline upwards, evenly across chartHeight. For example, a
        // height of 300 and 4 labels put them at chartY, chartY-100, chartY-200 and chartY-300.
        val labelHeight = chartHeight / (yAxisLabels.size - 1)
        var y = chartY

        for (label in yAxisLabels) {
            drawYLabel(canvas, label, y)
            y -= labelHeight
        }
    }

    private fun drawYLabel(canvas: Canvas, label: String, y: Float) {
        val textBounds = Rect()
        config.yLabelPaint.getTextBounds(label, 0, label.length, textBounds)
        // In RTL the labels go to the right of the chart; otherwise they are right-aligned to the
        // left of it.
        val x = if (isRtl) {
            chartX + chartWidth + config.axisLabelPadding
        } else {
            chartX - config.yLabelPaint.measureText(label) - config.axisLabelPadding
        }
        canvas.drawText(label, x, y + (textBounds.height().toFloat() / 2), config.yLabelPaint)
    }

    private fun drawLines(canvas: Canvas) {
        // The top line rises with progress, and the middle line follows at half that height.
        val offsetY = interpolator * chartHeight
        val linePaint = config.linePaint
        // Line opacity fades in from 0 to 255 as progress goes from 0 to 1.
        linePaint.alpha = (ALPHA * interpolator).toInt()

        if (config.isDrawHorizontalLines) {
            drawLineAt(canvas, chartY - offsetY + linePaint.strokeWidth, linePaint)
            drawLineAt(canvas, chartY - offsetY / 2, linePaint)
            // The baseline is drawn one stroke width above chartY, so it stays inside the chart
            // area.
            drawLineAt(canvas, chartY - linePaint.strokeWidth, linePaint)
        }
    }

    private fun drawLineAt(canvas: Canvas, posY: Float, paint: Paint) {
        canvas.drawLine(chartX, posY, chartX + chartWidth - paint.strokeWidth, posY, paint)
    }

    override fun drawSample(canvas: Canvas, sample: ChartSample, i: Int, noSales: Boolean) {
        val delta = (sample.value * barRatio).toFloat()
        // Bar height is scaled by progress, so bars grow up from chartY as the animation advances.
        val offsetY = delta * interpolator
        val top = chartY - offsetY
        val bottom = chartY
        val side = chartX + i * config.spaceBetween + i * barWidth
        val sideRight = side + barWidth

        canvas.drawRect(side, top, sideRight, bottom, config.barPaint)
    }
}
