/*
 * Base fragment whose layout holds content, progress and message containers. Subclasses call a
 * show method to make one container visible while ViewUtils removes the others. The bound views
 * are lateinit, so calling a show method before view binding throws
 * UninitializedPropertyAccessException.
 */
package com.velronor.merchant.shared.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import butterknife.BindView

import com.velronor.merchant.shared.inject.base.InjectedFragment
import com.velronor.merchant.shared.utils.ViewUtils
import com.velronor.redemption.R

import de.jodamob.android.autolayout.InjectLayout

/**
 *A generic component responsible for different view states of a screen.
 * It switches between the content, progress and message views according to the state.
 **/
@InjectLayout(R.layout.generic_content_progress_error)
abstract class GenericContentProgressErrorFragment : InjectedFragment() {

    @BindView(R.id.content_layout)
    lateinit var contentView: View

    @BindView(R.id.progress_layout)
    lateinit var progressView: View

    @BindView(R.id.full_message_layout)
    lateinit var messageLayoutView: View

    @BindView(R.id.message)
    lateinit var messageTextView: TextView

    /**
     * R.string.empty acts as a no-title sentinel that onViewCreated checks before touching the
     * activity title.
     */
    @StringRes
    private var activityTitle: Int = R.string.empty

    fun showProgressView() {
        ViewUtils.removeViews(contentView, messageLayoutView)
        ViewUtils.showViews(progressView)
    }

    /**
     * This is the target of the network subclass's showSuccessView. It also removes the message
     * layout, so any message shown earlier disappears.
     */
    fun showContentView() {
        ViewUtils.removeViews(messageLayoutView, progressView)
        ViewUtils.showViews(contentView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is resolved from the view's resources only when a real id is set. Otherwise
        // the activity's existing title is left alone, and nothing is set if the fragment has no
        // activity.
        if (activityTitle != R.string.empty) {
            activity?.title = view.resources.getString(activityTitle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
