/*
 * Renders a section title row by passing the model's marked-down text through the injected
 * MarkdownFormatter and setting the result on a single TextView.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.mlsnotifications.utils.MarkdownFormatter
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.redemption.R

internal class SectionHolder(private val markdownFormatter: MarkdownFormatter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tvText) lateinit var tvText: TextView

    init {
        Dependencies.injectViewsWithForUnbinder(this, itemView)
    }

    fun populate(sectionModel: ComponentModel.Title) {
        // Formatting runs again on every bind, including for recycled rows.
        tvText.text = markdownFormatter.format(sectionModel.markedDownText)
    }

}
