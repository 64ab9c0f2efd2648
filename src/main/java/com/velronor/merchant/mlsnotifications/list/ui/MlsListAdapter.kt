/*
 * Shows a list of ComponentModel entries in a RecyclerView, choosing each row's layout from the
 * entry's subclass and, for titles and text-image entries, from its type string. The layout
 * resource ID doubles as the view type: getItemViewType picks it, and onCreateViewHolder both
 * inflates it and picks the holder class from it. Stats bar bitmaps arrive later through
 * updateBitmap and are passed to the holder on the rebind it requests.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.mlsnotifications.utils.MarkdownFormatter
import com.velronor.merchant.shared.utils.CustomerNameFormatter
import com.velronor.redemption.R
import com.petertackage.kotlinoptions.Option

/**
 * Bitmaps are keyed by position in entryList, so those keys only stay correct while the entries
 * keep their order.
 */
class MlsListAdapter(private val entryList: List<ComponentModel>,
                     private val markdownFormatter: MarkdownFormatter,
                     private val customerNameFormatter: CustomerNameFormatter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Loaded bitmaps of the stats bars, keyed by adapter position
    private var mapBitmaps = HashMap<Int, List<Bitmap?>>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entryList[position]
        // Each cast holds because the holder was built from the layout that getItemViewType chose
        // for this same entry class. A StatsBar whose bitmaps have not arrived yet gets an empty
        // list.
        when (holder) {
            is HeaderHolder -> holder.populate(entry as ComponentModel.Header)
            is EducationalHolder -> holder.populate(entry as ComponentModel.Educational)
            is StatisticHolder -> holder.populate(entry as ComponentModel.StatsBlock)
            is SectionHolder -> holder.populate(entry as ComponentModel.Title)
            is RatingHolder -> holder.populate(entry as ComponentModel.Rating)
            is ReviewHolder -> holder.populate(entry as ComponentModel.Feedback)
            is TextImageHolder -> holder.populate(entry as ComponentModel.TextImage)
            is StatisticBarHolder -> holder.populate(entry as ComponentModel.StatsBar, mapBitmaps[position]
                    ?: listOf())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The three inflaters differ only in which formatter, if any, the holder constructor
        // takes. Each one inflates viewType as a layout ID without attaching it to parent.
        val inflateWithMarkdown = { constructor : (MarkdownFormatter, View)-> RecyclerView.ViewHolder ->
            constructor(markdownFormatter, LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        }

        val inflateWithCustomerNameFormatter = { constructor : (CustomerNameFormatter,View)-> RecyclerView.ViewHolder ->
            constructor(customerNameFormatter, LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        }

        val inflate = { constructor : (View)-> RecyclerView.ViewHolder ->
            constructor(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        }

        // Several layouts share one holder class. Any ID not listed here, such as the divider
        // layout, gets a DividerHolder.
        return when(viewType) {
            R.layout.mls_item_header -> inflate(::HeaderHolder)
            // A Title whose type matches CENTER_TEXT.type maps to mls_item_center_text and lands
            // here, giving a SectionHolder with the markdown formatter.
            R.layout.mls_item_left_text,
            R.layout.mls_item_center_text,
            R.layout.mls_item_footnote_text,
            R.layout.mls_item_title -> inflateWithMarkdown(::SectionHolder)
            R.layout.mls_item_text_with_image,
            R.layout.mls_item_image -> inflateWithMarkdown(::TextImageHolder)
            R.layout.mls_item_review -> inflateWithCustomerNameFormatter(::ReviewHolder)
            R.layout.mls_educational_layout -> inflate(::EducationalHolder)
            R.layout.mls_item_rating -> inflate(::RatingHolder)
            R.layout.mls_item_stats_bar -> inflate(::StatisticBarHolder)
            R.layout.mls_sales_statistics_block -> inflateWithMarkdown(::StatisticHolder)
            else -> inflate(::DividerHolder)
        }
    }

    override fun getItemViewType(position: Int): Int = when (entryList[position]) {
        is ComponentModel.Header -> R.layout.mls_item_header
        is ComponentModel.Educational -> R.layout.mls_educational_layout
        is ComponentModel.Rating -> R.layout.mls_item_rating
        is ComponentModel.Feedback -> R.layout.mls_item_review
        is ComponentModel.Title -> getTitleType((entryList[position] as ComponentModel.Title).type)
        is ComponentModel.TextImage -> getTextImageType((entryList[position] as ComponentModel.TextImage).type)
        is ComponentModel.StatsBlock -> R.layout.mls_sales_statistics_block
        is ComponentModel.StatsBar -> R.layout.mls_item_stats_bar
        else -> R.layout.mls_item_divider

    }

    @LayoutRes
    private fun getTitleType(type: String): Int {
        // Type strings that match none of these, including empty ones, fall back to the generic
        // title layout.
        return when (type) {
            ComponentModel.TYPE.LEFT_TEXT.type -> R.layout.mls_item_left_text
            ComponentModel.TYPE.CENTER_TEXT.type -> R.layout.mls_item_center_text
            ComponentModel.TYPE.FOOTNOTE_TEXT.type -> R.layout.mls_item_footnote_text
            else -> R.layout.mls_item_title
        }
    }

    @LayoutRes
    private fun getTextImageType(type: String): Int {
        // Only an exact TEXT_WITH_IMAGE match picks the text layout. Any other value shows the
        // image-only layout, and both layouts use TextImageHolder.
        return if (type == ComponentModel.TYPE.TEXT_WITH_IMAGE.type) R.layout.mls_item_text_with_image else R.layout.mls_item_image
    }

    override fun getItemCount(): Int {
        return entryList.size
    }

    /**
     * pair.first is the adapter position. Empty Options become null entries so each bitmap keeps
     * its index: [Some(a), None] is stored as [a, null]. The list replaces any earlier one for
     * that position, and notifyItemChanged makes onBindViewHolder pass it to the holder.
     */
    fun updateBitmap(pair: Pair<Int, List<Option<Bitmap>>>) {
        mapBitmaps[pair.first] = pair.second.map { option -> option.toNullable() }
        notifyItemChanged(pair.first)
    }
}
