/*
 * Draws a horizontal bar chart where each row has an icon on the left, a bar scaled to the sample
 * value, and a two-part text label after the bar. initBarSizeAndRation sets the pixels-per-unit
 * ratio from the width left after the widest right label, and drawSample then lays out one row per
 * index with that ratio. Icons come from the list given to setBitmaps, which should be set before
 * drawing, and rows without one get a placeholder drawable.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import com.velronor.merchant.impactreport.chart.ChartAdapter
import com.velronor.merchant.impactreport.chart.DrawChartImpact
import com.velronor.merchant.impactreport.chart.SalesChartConfig
import com.velronor.merchant.mlsnotifications.models.ChartSample
import com.velronor.merchant.mlsnotifications.models.ChartSample.MlsBarSample
import com.velronor.redemption.R

internal open class DrawChartMls(salesChartConfig: SalesChartConfig) : DrawChartImpact(salesChartConfig) {
    /**
     * Icons indexed by row; the empty default makes every row draw the placeholder.
     */
    private var bitmaps: List<Bitmap?> = emptyList()

    override fun initBarSizeAndRation(sampleRange: Int, adapter: ChartAdapter) {
        // Only an MlsChartAdapter supplies right labels to measure; any other adapter reserves no
        // label width.
        val rightLabelsMaxWidth = (adapter as? MlsChartAdapter)?.run { config.getRightLabelMaxLength(rightLabels) } ?: 0f
        barWidth = config.barWidth.toFloat()
        // Pixels per value unit: chartWidth 300, widest label 60 and sampleRange 12 give 20 px per
        // unit.
        barRatio = (chartWidth - rightLabelsMaxWidth) / adapter.sampleRange
    }

    fun setBitmaps(bitmaps: List<Bitmap?>) {
        this.bitmaps = bitmaps
    }

    override fun drawSample(canvas: Canvas, sample: ChartSample, index: Int, noSales: Boolean) {
        val sampleX1: Float = chartX + sample.value * barRatio

        val sampleX0 = chartX + config.horizontalChartXSpacing

        // Rows stack by index: item height 40 and Y spacing 8 put row 2 at y 88.
        val sampleY = (config.horizontalChartItemHeight * index + config.horizontalChartYSpacing)
        
        drawLeftLabel(canvas, sampleX0, sampleY.toFloat(), index)

        val sampleBarX0 = sampleX0 + config.horizontalSpaceBetween + config.horizontalChartXSpacing

        // The bar is barWidth/2 tall, so its bottom edge lands on the middle of the row's
        // single-item height.
        val sampleBarY0 = sampleY + config.horizontalChartSingleItemHeight / 2f - barWidth / 2f

        canvas.drawRect(
                sampleBarX0,
                sampleBarY0,
                sampleBarX0 + sampleX1,
                sampleBarY0 + barWidth / 2,
                config.barPaint
        )

        // A sample that is not an MlsBarSample throws ClassCastException here; the label y is the
        // vertical middle of the bar.
        drawRightLabel(canvas, (sample as MlsBarSample), sampleBarX0 + sampleX1 + config.horizontalChartXSpacing, (sampleBarY0 + sampleBarY0 + barWidth / 2) / 2f)
    }

    private fun drawRightLabel(canvas: Canvas, mlsBarSample: MlsBarSample, sampleX1: Float, sampleY0: Float) {
        // Moves the y down by half the height of rightLabel1, measured with the normal paint, so
        // the text baseline centres the label on the bar.
        val notificationCountY: Float = sampleY0 + (getRightLabelTextRect(mlsBarSample).height() / 2f)
        // At zero or below the order and paints change: rightLabel2 in normal paint is passed
        // first and rightLabel1 follows in italic.
        if (mlsBarSample.value > 0) {
            drawFormattedLabel(canvas, mlsBarSample.rightLabel1, config.rightLabelPaintBold, mlsBarSample.rightLabel2, config.rightLabelPaintNormal, sampleX1, notificationCountY)
        } else {
            // add dash for statistics with 0 value
            drawFormattedLabel(canvas, mlsBarSample.rightLabel2, config.rightLabelPaintNormal, "- ${mlsBarSample.rightLabel1}", config.rightLabelPaintItalic, sampleX1, notificationCountY)
        }
    }

    private fun getRightLabelTextRect(mlsBarSample: MlsBarSample): Rect {
        val notificationCountRect = Rect()
        config.rightLabelPaintNormal.getTextBounds(mlsBarSample.rightLabel1, 0, mlsBarSample.rightLabel1.length, notificationCountRect)
        return notificationCountRect
    }

    private fun drawLeftLabel(canvas: Canvas, sampleX0: Float, sampleY: Float, index: Int) {
        // An index past the end of the list and a null entry both fall back to the placeholder.
        if (bitmaps.getOrNull(index) != null) {
            drawBitmap(canvas, bitmaps[index]!!, sampleX0, sampleY)
        } else {
            drawPlaceHolder(canvas, sampleX0, sampleY)
        }
    }

    private fun drawPlaceHolder(canvas: Canvas, sampleX0: Float, sampleY: Float) {
        val options: BitmapFactory.Options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
        }
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_likes, options)
        drawBitmap(canvas, bitmap, sampleX0, sampleY)
    }

    private fun drawBitmap(canvas: Canvas, mBitmap: Bitmap, line1X0: Float, line1Y0: Float) {
        canvas.drawBitmap(mBitmap, line1X0, line1Y0, config.leftLabelPaint)
    }


}
