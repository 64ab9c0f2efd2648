/*
 * Fills a RecyclerView row with markdown-formatted text and a square image. populate formats the
 * text into tvText, then sizes the image view from a size string and loads a small variant of the
 * image URL, showing a placeholder meanwhile. ivImage is lateinit and must be assigned before
 * populate runs, and nothing in this class assigns it.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.mlsnotifications.utils.MarkdownFormatter
import com.velronor.merchant.mlsnotifications.utils.buildSmallUrl
import com.velronor.merchant.mlsnotifications.utils.getSize
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.utils.loadImageIntoViewWithPlaceholder
import com.velronor.redemption.R

class TextImageHolder(
    private val markdownFormatter: MarkdownFormatter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.ivImage)
    lateinit var ivImage: ImageView

    @BindView(R.id.tvText)
    @JvmField
    var tvText: TextView? = null

    init {
        Dependencies.injectViewsWithForUnbinder(this, itemView)
    }

    fun populate(textImageModel: ComponentModel.TextImage) {
        // tvText is nullable, so when it is not bound the text is skipped without error.
        tvText?.text = markdownFormatter.format(textImageModel.markedDownText)
        setImageView(textImageModel.size, textImageModel.image, ivImage)
    }

    private fun setImageView(size: String, imageUrl: String, imageView: ImageView) {
        val context = imageView.context
        val resources = context.resources
        val sizeInPx = getSize(size, resources)
        // getSize turns the size string into pixels; using one value for width and height keeps
        // the image square.
        imageView.layoutParams.height = sizeInPx
        imageView.layoutParams.width = sizeInPx
        loadImageIntoViewWithPlaceholder(
            context,
            buildSmallUrl(context.resources, imageUrl),
            imageView,
            R.drawable.ic_groupon_sparkle_holder
        )
    }
}
