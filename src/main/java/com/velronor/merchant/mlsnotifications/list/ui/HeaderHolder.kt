/*
 * Fills a header row with subject and content text and loads its image from a URL with Glide,
 * center-cropped, showing a placeholder drawable if the load fails.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.redemption.R

internal class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.header_title) lateinit var titleView: TextView
    @BindView(R.id.header_content) lateinit var contentView: TextView
    @BindView(R.id.header_image) lateinit var iconView: ImageView

    init {
        // Views must be bound here before populate touches the lateinit fields.
        Dependencies.injectViewsWithForUnbinder(this, itemView)
    }

    fun populate(item: ComponentModel.Header): Target<Drawable> {
        titleView.text = item.subject
        contentView.text = item.content
        // Returns the Glide Target so the caller keeps a handle on the request bound to iconView.
        return Glide
                .with(itemView.context)
                .load(item.imgUrl)
                .centerCrop()
                .error(R.drawable.ic_header_placeholder)
                .into(iconView)
    }
}
