/*
 * Draws a horizontal bar chart on top of the weekly chart's drawing flow. Each row has an icon on
 * the left, a bar whose length is proportional to the sample value, and a two-part text label
 * after the bar. Only the width-based scale is computed here, so chartX, chartY and chartHeight
 * keep their default of zero. Samples must be ImpactSample, and ImpactBarChartAdapter supplies the
 * right-hand labels that are measured to reserve space.
 */
package com.velronor.merchant.impactreport.chart

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.velronor.merchant.mlsnotifications.models.ChartSample
import com.velronor.merchant.shared.utils.NumberFormatter
import com.velronor.merchant.shared.utils.StringUtils

open class DrawChartImpact(override val config: SalesChartConfig,
                           private val numberFormatter: NumberFormatter? = null) : DrawChartWeekly(config) {

    /**
     * Uses the whole canvas width as chart width and skips the label paddings that the weekly
     * version subtracts.
     */
    override fun initChartGeneralDimensions(canvas: Canvas) {
        viewX = canvas.width.toFloat()
        chartWidth = canvas.width.toFloat()
        viewY = canvas.height.toFloat()
    }

    /**
     * Scales values to pixels along x, after leaving room for the widest right label. For example,
     * a width of 1000, right labels of 200 and a sampleRange of 400 give 2 px per unit. Other
     * adapter types reserve no label space.
     */
    override fun initBarSizeAndRation(barsCount: Int, adapter: ChartAdapter) {
        val rightLabelsWidth = if (adapter is ImpactBarChartAdapter) config.getRightLabelMaxLength(adapter.getRightLabels()) else 0.toFloat()
        barWidth = config.barWidth
        barRatio = (chartWidth - rightLabelsWidth) / adapter.sampleRange
    }

    /**
     * Ignores progress, so bars are drawn at full length with no grid lines or axis labels.
     */
    override fun draw(canvas: Canvas, adapter: ChartAdapter, progress: Float) {
        drawSamples(canvas, adapter.count(), adapter)
    }

    override fun drawSample(canvas: Canvas, sample: ChartSample, i: Int, noSales: Boolean) {
        val delta = sample.value * barRatio
        val left = chartX
        val right = left + delta
        // Rows are stacked at a fixed pitch: row i starts at i times the item height, plus the y
        // spacing.
        val yCenter = i * config.horizontalChartItemHeight + config.horizontalChartYSpacing
        val singleSampleStartX = left + config.horizontalChartXSpacing

        val impactSample = sample as ChartSample.ImpactSample
        drawLeftLabel(canvas, impactSample, singleSampleStartX, yCenter)
        // The bar starts after the icon area, which is spacing plus horizontalSpaceBetween plus
        // spacing from chartX.
        val singleSampleEndX = singleSampleStartX + config.horizontalSpaceBetween + config.horizontalChartXSpacing
        val singleSampleStartY = yCenter + config.horizontalChartSingleItemHeight / 2f - barWidth / 2f

        // The bar is half of barWidth tall, and its length is delta plus chartX.
        canvas.drawRect(
                singleSampleEndX,
                singleSampleStartY,
                singleSampleEndX + right,
                singleSampleStartY + barWidth / 2,
                config.barPaint)
        // The label's vertical anchor is the middle of the bar's rectangle.
        drawRightLabel(canvas, impactSample, singleSampleEndX + right + config.horizontalChartXSpacing, (singleSampleStartY + singleSampleStartY + barWidth / 2) / 2)
    }

    private fun drawLeftLabel(canvas: Canvas, sample: ChartSample.ImpactSample, left: Float, top: Float) {
        val paint = config.leftLabelPaint
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = false
        // The icon is decoded from resources, so initGeneralDimensions must have stored them
        // before drawing.
        val bitmap = BitmapFactory.decodeResource(resources, sample.leftLabelResId, options)
        canvas.drawBitmap(bitmap, left, top, paint)
    }

    private fun drawRightLabel(canvas: Canvas, sample: ChartSample.ImpactSample, left: Float, top: Float) {
        val bounds = Rect()
        val paintNormal = config.rightLabelPaintNormal

        paintNormal.getTextBounds(sample.rightLabel1, 0, sample.rightLabel1.length, bounds)
        // Shifts the anchor down by half the text height so the text sits centred on the bar.
        val textY = top + bounds.height() / 2f

        if (sample.value > 0) {
            // With no formatter, the raw value is shown through toString.
            var formattedValue: String = numberFormatter?.formatIntoK(sample.value) ?: sample.value.toString()

            // A positive value is shown as the bold value followed by rightLabel1 in the normal
            // style.
            drawFormattedLabel(canvas, formattedValue, config.rightLabelPaintBold, sample.rightLabel1, config.rightLabelPaintNormal, left, textY)
        } else {
            // A zero or negative value shows rightLabel1, then "- " and rightLabel2 in italics.
            drawFormattedLabel(canvas, sample.rightLabel1, config.rightLabelPaintNormal, "- " + sample.rightLabel2, config.rightLabelPaintItalic, left, textY)
        }
    }

    protected fun drawFormattedLabel(
            canvas: Canvas, labelStart: String,
            painStart: Paint, labelEnd: String,
            paintEnd: Paint, x: Float, y: Float
    ) {
        // The trailing space is included in the measured width, so the second part starts just
        // after a gap.
        val s1 = StringUtils.capitalize(labelStart).plus(" ")
        canvas.drawText(s1, x, y, painStart)
        canvas.drawText(StringUtils.capitalize(labelEnd), x + painStart.measureText(s1), y, paintEnd)
    }
}
