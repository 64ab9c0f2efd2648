/*
 * Chooses the screen a logged-in user lands on and launches it. getLoggedInUserState keeps an
 * embedded-screen or DashboardGPlus state and otherwise builds NewDashboardG2 from the intent.
 * handleNavigation then starts the state's intent through Navigator as a new, cleared task.
 */
package com.velronor.merchant.startup

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.velronor.merchant.startup.State.ActionableState
import com.velronor.merchant.startup.State.ActionableState.DashboardGPlus
import com.velronor.merchant.startup.State.ActionableState.NewDashboardG2

class StartupInteractor constructor(private val context: Context,
                                    private val navigator: Navigator) {

    fun handleNavigation(activity: Activity, state: ActionableState) {
        // The state's intent must be non-null; the flags are set on that same Intent object before
        // it is started.
        val intent = state.intent!!.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        navigator.startActivity(activity, intent)
    }

    fun handleNavigationAfterChangeMerchant(activity: Activity, suggestedState: State) {
        val suggestedState = getLoggedInUserState(suggestedState, activity.intent)
        // After a merchant change, a DashboardGPlus destination also finishes the activities below
        // this one that share its affinity; other destinations rely on CLEAR_TASK alone.
        if (suggestedState is DashboardGPlus) {
            handleNavigation(activity, suggestedState)
            activity.finishAffinity()
        } else {
            handleNavigation(activity, suggestedState)
        }
    }

    fun getLoggedInUserState(current: State, intent: Intent): ActionableState = when {
        current is ActionableState.EmbeddedScreen -> current
        current is DashboardGPlus -> current
        else -> NewDashboardG2.create(context, intent)
    }
}
