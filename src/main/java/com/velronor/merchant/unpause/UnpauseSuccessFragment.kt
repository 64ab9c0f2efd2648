/*
 * Shows a fixed layout whose done button closes the hosting activity, and records a page view
 * through the injected tracker on every start, so injection has to finish before onStart runs.
 */
package com.velronor.merchant.unpause

import butterknife.OnClick

import com.velronor.merchant.shared.inject.base.InjectedFragment
import com.velronor.merchant.shared.tracking.AutoScreenTracker
import com.velronor.redemption.R

import de.jodamob.android.autolayout.InjectLayout

import javax.inject.Inject

import timber.log.Timber

@InjectLayout(R.layout.unpause_success_fragment)
class UnpauseSuccessFragment : InjectedFragment() {

    @Inject
    lateinit var screenTracker: AutoScreenTracker

    @OnClick(R.id.done_action_button)
    fun onDone() {
        // When the fragment has no activity, activity is null, so the elvis branch logs an error
        // instead of finishing anything.
        activity?.finish() ?: Timber.e("Activity manager missing")
    }

    override fun onStart() {
        super.onStart()
        screenTracker.trackPage(this)
    }
}
