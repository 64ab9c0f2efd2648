/*
 * Keeps the dispatcher, dashboard interactor, drawer tracker, user level navigation tracker and
 * merchant type interactor, supplied by its Toothpick factory, as private fields.
 */
package com.velronor.merchant.navigation

import com.velronor.merchant.dashboard.DashboardInteractor
import com.velronor.merchant.shared.tracking.DrawerTracker
import com.velronor.merchant.shared.tracking.UserLevelNavigationTracker
import com.velronor.merchant.shared.utils.Dispatcher
import com.velronor.merchant.startup.MerchantTypeInteractor

class AdminModeInteractor(
    private val dispatcher: Dispatcher,
    private val dashboardInteractor: DashboardInteractor,
    private val tracker: DrawerTracker,
    private val navigationTracker: UserLevelNavigationTracker,
    private val merchantType: MerchantTypeInteractor
) {

}
