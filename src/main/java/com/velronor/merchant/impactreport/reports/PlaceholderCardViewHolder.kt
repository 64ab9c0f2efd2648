/*
 * Fills in and toggles a placeholder card inside the given view. The init block binds the four
 * fields to child views. After that, showEmpty or showError sets the image, title and text for its
 * case and shows the card, and hide removes it.
 */
package com.velronor.merchant.impactreport.reports

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView

import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.utils.remove
import com.velronor.merchant.shared.utils.show
import com.velronor.redemption.R

class PlaceholderCardViewHolder(view: View) {

    @BindView(R.id.empty_view_image)
    lateinit var emptViewImage: AppCompatImageView

    @BindView(R.id.empty_view_text)
    lateinit var emptViewText: TextView

    @BindView(R.id.empty_view_title)
    lateinit var emptViewTitle: TextView

    @BindView(R.id.empty_view)
    lateinit var emptyView: View

    /**
     * The fields are lateinit, so until this binding runs, any call to showEmpty, showError or
     * hide throws UninitializedPropertyAccessException.
     */
    init {
        Dependencies.injectViewsWithForUnbinder(this, view)
    }

    fun showEmpty() {
        emptViewImage.setImageResource(R.drawable.report_no_data)
        emptViewTitle.setText(R.string.impactreport_no_data_timeframe)
        emptViewText.setText(R.string.impactreport_no_data_timeframe_why)

        emptyView.show()
    }

    fun showError() {
        emptViewImage.setImageResource(R.drawable.report_error)
        emptViewTitle.setText(R.string.impactreport_error)
        emptViewText.setText(R.string.impactreport_error_why)

        emptyView.show()
    }

    fun hide() {
        emptyView.remove()
    }
}
