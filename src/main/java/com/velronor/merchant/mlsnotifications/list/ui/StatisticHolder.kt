/*
 * Renders a stats block as a grid of statistic cells inside a RecyclerView row: one column on
 * phones or narrow tablets, and on tablets wider than the threshold, three, two or one item
 * columns, with optional divider columns between them. populate clears the grid and sizes it, then
 * fillView inflates one cell per statistic, inserts dividers between cells of the same row, and
 * appends everything in order, so GridLayout lays the cells out row by row. fillView reads the
 * grid's column and row counts, so sizing must happen first. Both lateinit fields must be set
 * before populate runs, and nothing in this class assigns them.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.mlsnotifications.models.StatisticModel
import com.velronor.merchant.mlsnotifications.utils.MarkdownFormatter
import com.velronor.merchant.mlsnotifications.utils.buildSmallUrl
import com.velronor.merchant.shared.UiFlavors
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.utils.loadImageIntoViewWithPlaceholder
import com.velronor.merchant.shared.utils.ViewUtils.removeView
import com.velronor.merchant.shared.utils.ViewUtils.showOrRemove
import com.velronor.merchant.shared.utils.ViewUtils.showView
import com.velronor.redemption.R

class StatisticHolder(
    private val markdownFormatter: MarkdownFormatter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    private val ONE_COLUMN = 1
    private val TWO_COLUMNS = 2
    private val THREE_COLUMNS = 3
    /**
     * Width threshold in dp; a tablet flavor narrower than this still gets the phone layout.
     */
    private val MIN_SCREEN_WIDTH_IN_DP = 650

    lateinit var uiFlavors: UiFlavors

    @BindView(R.id.grid_layout)
    lateinit var gridLayout: GridLayout

    init {
        Dependencies.injectViewsWithForUnbinder(this, itemView)
        Dependencies.injectButViews(this)
    }

    fun populate(statisticBlock: ComponentModel.StatsBlock) {
        // The holder is reused for other blocks, so old cells and dividers would otherwise stay in
        // the grid.
        gridLayout.removeAllViews()

        if (uiFlavors.isTabletLayout && isAllowedScreenWith(gridLayout.context)) {
            addStatisticForTablet(statisticBlock)
        } else {
            addStatisticForPhone(statisticBlock)
        }
    }

    private fun addStatisticForPhone(block: ComponentModel.StatsBlock) {
        // With one column, fillView uses a column count of 1, so (index + 1) % 1 is always 0 and
        // no dividers are added even when delimiters is set.
        setSizeForGridLayout(ONE_COLUMN, block.contents.size)
        fillView(block)
    }

    private fun addStatisticForTablet(block: ComponentModel.StatsBlock) {
        // Example: 6 items give 3 item columns and 2 rows, which become 5 grid columns with
        // delimiters; 5 items give 1 column and 5 rows, with no divider columns.
        val columnsNo = computeColumnsNo(block.contents.size)
        val rowsNo = block.contents.size / columnsNo
        val columnCount = getColumnCountAfterDelimiters(block.delimiters, columnsNo)

        setSizeForGridLayout(columnCount, rowsNo)
        fillView(block)
    }

    private fun fillView(block: ComponentModel.StatsBlock) {
        // The grid's columnCount may include divider columns (5 for 6 items), so the item column
        // count is recomputed here (3) to decide where rows end.
        val columnsNo = if (gridLayout.columnCount == ONE_COLUMN) ONE_COLUMN else computeColumnsNo(block.contents.size)
        val contents = block.contents

        // For 6 items in 3 columns with delimiters this yields item, divider, item, divider, item,
        // then the same for the second row: 10 views filling two rows of 5.
        contents.mapIndexed { index, statisticItem ->
            createItemView(statisticItem, shouldAddPadding(index, contents.size))
        }.foldIndexed(mutableListOf<View>()) { index, acc, item ->
            addDividers(block.delimiters, item, acc, index, columnsNo)
        }.forEach { item ->
            gridLayout.addView(item)
        }
    }

    private fun addDividers(
        delimiters: Boolean,
        item: LinearLayout,
        finalList: MutableList<View>,
        index: Int,
        columnsNo: Int,
    ): MutableList<View> {
        finalList.add(item)

        // A divider follows each item except the last in its row; for 3 columns, indices 2 and 5
        // get none.
        if (delimiters && (index + 1) % columnsNo != 0) {
            finalList.add(createDivider())
        }
        return finalList
    }

    /**
     * Bottom padding goes on every item but the last, and only when the grid has more than one
     * row; a single item or a one-row grid gets none.
     */
    private fun shouldAddPadding(index: Int, contentsSize: Int) =
        gridLayout.rowCount > 1 && index < contentsSize - 1

    private fun createItemView(statistic: StatisticModel, addBottomPadding: Boolean): LinearLayout {
        // The grid is passed as parent only to build its layout params; the view is attached later
        // by fillView.
        val view = LayoutInflater
            .from(itemView.context)
            .inflate(
                R.layout.mls_statistic_item, gridLayout, false
            ) as LinearLayout
        if (addBottomPadding) {
            view.setPadding(
                0, 0, 0,
                itemView.context.resources.getDimensionPixelSize(
                    R.dimen.layout_mls_margin_bottom,
                )
            )
        }
        fillItem(statistic, view)
        return view
    }

    private fun fillItem(statistic: StatisticModel, view: LinearLayout) {
        val icon = view.findViewById<View>(R.id.statistic_icon) as ImageView
        val value = view.findViewById<View>(R.id.statistic_value) as TextView
        val title = view.findViewById<View>(R.id.statistic_title) as TextView
        val text = view.findViewById<View>(R.id.statistic_comment) as TextView

        loadIcon(icon, statistic.icon)
        value.text = statistic.value
        // A null emphasis counts as false; cells are inflated fresh on each populate, so the color
        // never needs resetting.
        setEmphasisEnabled(value, statistic.emphasis ?: false)
        title.text = statistic.title
        text.text = markdownFormatter.format(statistic.text)

        // Value is always shown, while title and comment are removed when null or empty.
        showOrRemove(!statistic.title.isNullOrEmpty(), title)
        showOrRemove(!statistic.text.isNullOrEmpty(), text)
    }

    private fun loadIcon(iconView: ImageView, originalUrl: String) {
        when {
            // An empty URL drops the icon; otherwise a small-size variant of the URL loads with a
            // placeholder.
            originalUrl.isEmpty() -> removeView(iconView)
            else -> {
                showView(iconView)

                val context = iconView.context
                loadImageIntoViewWithPlaceholder(
                    context, buildSmallUrl(context.resources, originalUrl),
                    iconView, R.drawable.ic_groupon_sparkle_holder
                )
            }
        }
    }

    private fun setEmphasisEnabled(value: TextView, emphasis: Boolean) {
        if (emphasis) {
            value.setTextColor(ContextCompat.getColor(value.context, R.color.groupon_green))
        }
    }

    private fun createDivider(): View = LayoutInflater
        .from(itemView.context)
        .inflate(
            R.layout.mls_divider_statistic_item,
            gridLayout, false
        )

    private fun setSizeForGridLayout(columnCount: Int, rowCount: Int) {
        gridLayout.columnCount = columnCount
        gridLayout.rowCount = rowCount
    }

    /**
     * Divisibility by three is checked first, so 6 and 12 give 3, 4 gives 2, 5 gives 1, and an
     * empty list gives 3 with 0 rows.
     */
    private fun computeColumnsNo(listSize: Int): Int = when {
        listSize % THREE_COLUMNS == 0 -> THREE_COLUMNS
        listSize % TWO_COLUMNS == 0 -> TWO_COLUMNS
        else -> ONE_COLUMN
    }

    // Dividers occupy their own columns between the item columns.
    private fun getColumnCountAfterDelimiters(delimiters: Boolean, columnCount: Int): Int =
        if (delimiters && columnCount > 1) columnCount + (columnCount - 1) else columnCount

    private fun isAllowedScreenWith(context: Context): Boolean {
        val displayMetrics = context.resources.displayMetrics
        // Pixels divided by density gives dp; 1600 px at density 2.0 is 800 dp, which passes the
        // check, while exactly 650 dp does not.
        val screenSizeInDip = displayMetrics.widthPixels / displayMetrics.density
        return screenSizeInDip > MIN_SCREEN_WIDTH_IN_DP
    }
}
