/*
 * Turns the chart view's styled XML attributes into pixel sizes, spacings, flags and ready-made
 * Paint objects for the chart drawers. Plain sizes are read as property initializers, and the init
 * block then builds every paint from those sizes and colour attributes. Derived getters combine
 * sizes and paddings into the space reserved around the plot. The widest y-axis label stays zero
 * until initYAxisLabelSize is called with the labels, so the getters that use it depend on that
 * call.
 */
package com.velronor.merchant.impactreport.chart

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

import com.velronor.redemption.R

class SalesChartConfig(array: TypedArray) {

    /**
     * Size attributes default to 0 when absent, so a missing size yields zero-sized text and no
     * reserved space.
     */
    private val bottomLabelSize = array.getDimensionPixelSize(R.styleable.SalesChartView_bottom_label_size, 0).toFloat()
    private val rightLabelSize = array.getDimensionPixelSize(R.styleable.SalesChartView_right_label_size, 0).toFloat()
    private val yAxisLabelSize = array.getDimensionPixelSize(R.styleable.SalesChartView_y_label_size, 0).toFloat()
    val xAxisLabelSize = array.getDimensionPixelSize(R.styleable.SalesChartView_x_label_size, 0).toFloat()
    val topLabelSize = array.getDimensionPixelSize(R.styleable.SalesChartView_top_label_size, 0).toFloat()
    val spaceBetween = array.getDimensionPixelSize(R.styleable.SalesChartView_space_between, 0).toFloat()
    val horizontalSpaceBetween = array.getDimensionPixelSize(R.styleable.SalesChartView_space_between, 0).toFloat()
    val labelsPadding = array.getDimensionPixelSize(R.styleable.SalesChartView_label_padding, 0).toFloat()
    val axisLabelPadding = array.getDimensionPixelSize(R.styleable.SalesChartView_axis_label_padding, 0).toFloat()
    var isDrawHorizontalLines = array.getBoolean(R.styleable.SalesChartView_is_draw_horizontal_lines, false)
        private set
    val xAxisLabelGravityTop = array.getBoolean(R.styleable.SalesChartView_x_label_gravity_top, false)
    val emptyChartString = array.getString(R.styleable.SalesChartView_empty_chart_text)
    val chartType = array.getInteger(R.styleable.SalesChartView_chart_type, 0)
    /**
     * Unlike the label sizes, bar width and the horizontal chart spacings have non-zero pixel
     * defaults (10, 20, 8 and 100).
     */
    val barWidth = array.getDimensionPixelOffset(R.styleable.SalesChartView_bar_width, 10).toFloat()
    val horizontalChartYSpacing = array.getDimensionPixelOffset(R.styleable.SalesChartView_y_spacing, 20)
    val horizontalChartXSpacing = array.getDimensionPixelOffset(R.styleable.SalesChartView_x_spacing, 8)
    val horizontalChartSingleItemHeight = array.getDimensionPixelOffset(R.styleable.SalesChartView_single_item_height, 100)
    /**
     * Height of one row in the horizontal layout; with the defaults it is 100 + 20 = 120 px.
     */
    val horizontalChartItemHeight = (horizontalChartSingleItemHeight + horizontalChartYSpacing).toFloat()

    val animate = array.getBoolean(R.styleable.SalesChartView_animate, false)

    /**
     * Pixel width of the widest y-axis label, filled in by initYAxisLabelSize.
     */
    private var yLabelMaxSize = 0f

    lateinit var barPaint: Paint
    lateinit var bottomLabelsPaint: Paint
    lateinit var topLabelsPaint1: Paint
    lateinit var topLabelsPaint2: Paint
    lateinit var leftLabelPaint: Paint
    lateinit var rightLabelPaintNormal: Paint
    lateinit var rightLabelPaintBold: Paint
    lateinit var rightLabelPaintItalic: Paint
    lateinit var linePaint: Paint
    lateinit var xLabelPaint: Paint
    lateinit var yLabelPaint: Paint

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the size fields
     * above are already read when these paints use them; moving this block higher would give every
     * paint a text size of 0.
     */
    init {
        initHistogramPaint(array)
        initBottomLabelsPaintAndSize(array)
        initTopLabelsPaintAndSize(array)
        initLinePaint(array)
        initXAxisLabelAndSize(array)
        initYAxisLabelAndSize(array)
        initLeftLabelPaintAndSize(array)
        initRightLabelsPaintAndSize(array)
    }

    private val labelPaddingsSum get() = labelsPadding + axisLabelPadding

    /**
     * Space kept below the plot; with the x labels at the bottom it is bottom label + x label +
     * both paddings, e.g. 12 + 10 + 4 + 6 = 32.
     */
    val verticalLabelsBottomSum: Float
        get() = if (xAxisLabelGravityTop)
            bottomLabelSize + labelsPadding
        else
            bottomLabelSize + xAxisLabelSize + labelPaddingsSum

    /**
     * Space kept above the plot when the x labels sit at the bottom; e.g. top 12, padding 4, y
     * label 10 gives 24 + 12 + 5 = 41.
     */
    val verticalLabelsTotalSum: Float
        get() = if (xAxisLabelGravityTop)
            axisLabelPadding + xAxisLabelSize
        else
            topLabelSize * 2 + labelsPadding * 3 + yAxisLabelSize / 2

    fun initYAxisLabelSize(yValues: List<String>?) {
        // Null or empty input leaves the width at 0; yLabelPaint is already built by the
        // constructor.
        yLabelMaxSize = (yValues?.map(yLabelPaint::measureText)?.maxOrNull() ?: 0f)
    }

    /**
     * Horizontal charts reserve no left strip for y labels.
     */
    fun getYLabelPaddingsSum(isHorizontal: Boolean) = if (isHorizontal) 0f else yLabelMaxSize + axisLabelPadding

    /**
     * Space before the plot, reserved only in the initial state.
     */
    fun getHorizontalLabelsTotalSum(isInitialState: Boolean): Float =
        if (isInitialState) yLabelMaxSize + labelPaddingsSum else 0f

    private fun initYAxisLabelAndSize(array: TypedArray) {
        // The x and y axis label paints take the bottom label colour but keep their own text
        // sizes.
        yLabelPaint = initPaint(array, R.styleable.SalesChartView_bottom_label_color, yAxisLabelSize)
    }

    private fun initXAxisLabelAndSize(array: TypedArray) {
        xLabelPaint = initPaint(array, R.styleable.SalesChartView_bottom_label_color, xAxisLabelSize)
    }

    private fun initLinePaint(array: TypedArray) {
        linePaint = Paint().apply {
            color = array.getColor(R.styleable.SalesChartView_line_color, Color.GRAY)
            isAntiAlias = true
            strokeWidth = 1f
        }
    }

    private fun initHistogramPaint(array: TypedArray) {
        barPaint = Paint().apply {
            color = array.getColor(R.styleable.SalesChartView_histogram_color, Color.GRAY)
            isAntiAlias = true
        }
    }

    private fun initTopLabelsPaintAndSize(array: TypedArray) {
        topLabelsPaint1 = initPaint(array, R.styleable.SalesChartView_top_label_truable_color, topLabelSize)
        topLabelsPaint2 = initPaint(array, R.styleable.SalesChartView_top_label_flow_color, topLabelSize)
    }

    private fun initLeftLabelPaintAndSize(array: TypedArray) {
        // The left label size defaults to 10 px and only lives in the paint, not in a field.
        val leftLabelSize = array.getDimensionPixelSize(R.styleable.SalesChartView_left_label_size, 10).toFloat()
        leftLabelPaint = initPaint(array, R.styleable.SalesChartView_left_label_color, leftLabelSize)
    }

    private fun initRightLabelsPaintAndSize(array: TypedArray) {
        // The three right label paints share colour and size and differ only in typeface.
        rightLabelPaintNormal = initPaint(array, R.styleable.SalesChartView_right_label_color, rightLabelSize)
        rightLabelPaintBold = initPaint(array, R.styleable.SalesChartView_right_label_color, rightLabelSize).apply {
            typeface = Typeface.DEFAULT_BOLD
        }
        rightLabelPaintItalic = initPaint(array, R.styleable.SalesChartView_right_label_color, rightLabelSize).apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
        }
    }

    private fun initBottomLabelsPaintAndSize(array: TypedArray) {
        bottomLabelsPaint = initPaint(array, R.styleable.SalesChartView_bottom_label_color, bottomLabelSize)
    }

    /**
     * Shared builder: anti-aliased paint with the given colour attribute (grey by default) and
     * text size.
     */
    private fun initPaint(array: TypedArray, intArray: Int, textSize: Float) = Paint().apply {
        color = array.getColor(intArray, Color.GRAY)
        isAntiAlias = true
        this.textSize = textSize
    }

    // Width of the longest label plus the horizontal spacing; an empty list measures an empty string
    fun getRightLabelMaxLength(labels: List<String>): Float =
        rightLabelPaintNormal.measureText(labels.maxByOrNull(String::length) ?: "") + horizontalChartXSpacing * 4 + horizontalSpaceBetween
}
