/*
 * Runnable that asks the dashboard interactor to refresh only while its activity is neither
 * finishing nor destroyed. A run after the activity has closed does nothing.
 */
package com.velronor.merchant.navigation

import androidx.fragment.app.FragmentActivity

import com.velronor.merchant.dashboard.DashboardInteractor
import com.velronor.merchant.shared.utils.AndroidVersions

class DashboardRefresher(private val interactor: DashboardInteractor,
                         private val activity: FragmentActivity) : Runnable{
    /** Runnable that attempts to refresh the dashboard **/

    private val isAlive: Boolean
        get() = !activity.isFinishing && !isDestroyed
    override fun run() {
        if (isAlive) {
            interactor.refreshDashboard(activity)
        }
    }

    private// NOSONAR
    /**
     * When isMinJellyBeanMR1 is false, the activity counts as not destroyed, leaving isFinishing
     * as the only guard.
     */
    val isDestroyed: Boolean
        get() = AndroidVersions.isMinJellyBeanMR1() && activity.isDestroyed
}
