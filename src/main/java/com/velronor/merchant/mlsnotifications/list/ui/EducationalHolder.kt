/*
 * Binds an educational item's title and text into a list row's two text views, which are injected
 * in the constructor before populate can run.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.redemption.R

/**
 * View Holder classes for different types of dynamic items
 */

internal class EducationalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.educational_text) lateinit var contentView: TextView
    @BindView(R.id.educational_title) lateinit var titleView: TextView

    init {
        Dependencies.injectViewsWithForUnbinder(this, itemView)
    }

    fun populate(item: ComponentModel.Educational) {
        // Null fields become empty strings so a recycled row never keeps the previous item's text.
        titleView.text = item.title ?: ""
        contentView.text = item.text ?: ""
    }

}
