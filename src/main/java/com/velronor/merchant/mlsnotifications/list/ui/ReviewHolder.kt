/*
 * Shows a customer review in a list row: the feedback text as given, and the reviewer's name built
 * from the user by the injected CustomerNameFormatter.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.utils.CustomerNameFormatter
import com.velronor.redemption.R

internal class ReviewHolder(private val customerNameFormatter: CustomerNameFormatter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tvComment) lateinit var tvComment: TextView
    @BindView(R.id.tvReviewer) lateinit var tvReviewer: TextView

    init {
        Dependencies.injectViewsWithForUnbinder(this, itemView)
    }

    fun populate(feedbackModel: ComponentModel.Feedback) {
        tvComment.text = feedbackModel.feedback
        // The formatter, not the holder, decides how the user is shown as a name.
        tvReviewer.text = customerNameFormatter.getName(feedbackModel.user)
    }

}
