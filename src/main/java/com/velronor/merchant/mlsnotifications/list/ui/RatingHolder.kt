/*
 * Binds a rating row: the rating bar animates to the model's value when the animator allows it and
 * is set directly otherwise, the value text turns green when emphasised, and a blank title or
 * comment view is removed. Views are injected in the init block before the later property
 * initialisers, which read them.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.velronor.merchant.impactreport.reports.AnimatorUtil
import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

internal class RatingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.customer_rating) lateinit var customerRating: RatingBar
    @BindView(R.id.statistic_value) lateinit var statisticValue: TextView
    @BindView(R.id.statistic_title) lateinit var statisticTitle: TextView
    @BindView(R.id.statistic_comment) lateinit var statisticComment: TextView

    init {
        Dependencies.injectViewsWithForUnbinder(this, itemView)
        Dependencies.injectButViews(this)
    }

    private val animator = AnimatorUtil(numberFormatter = null, runOnlyOnce = true)

    /**
     * Reads the layout's original colours once, after the init block has bound statisticValue;
     * placed above that block, this would read an unset lateinit field and throw.
     */
    private val defaultValueColors = statisticValue.textColors

    fun populate(ratingModel: ComponentModel.Rating) {

        setupAnimation(ratingModel.valueRating)

        statisticValue.text = ratingModel.valueText
        setEmphasisEnabled(statisticValue, ratingModel.emphasis)
        statisticTitle.text = ratingModel.title
        statisticComment.text = ratingModel.comment

        ViewUtils.showOrRemove(ratingModel.title.isNotBlank(), statisticTitle)
        ViewUtils.showOrRemove(ratingModel.comment.isNotBlank(), statisticComment)
    }

    /**
     * Restoring the captured colours matters because rows are recycled: without it an emphasised
     * row would stay green for the next item.
     */
    private fun setEmphasisEnabled(it: TextView, emphasis: Boolean) {
        if (emphasis) it.setTextColor(ContextCompat.getColor(it.context, R.color.groupon_green))
        else it.setTextColor(defaultValueColors)
    }

    private fun setupAnimation(rating: Float) {
        // A row rebound during its first animation ends it, so the old rating can't overwrite the new one.
        animator.end()
        // When the animator can't play, the rating is set at once so the bar still shows the new
        // value.
        if (animator.isPlayable()) runAnimation(rating) else {
            customerRating.rating = rating
        }
    }

    private fun runAnimation(rating: Float) {
        animator.add(animator.animateRatingBar(rating, customerRating))
        animator.startAnimation()
    }
}
