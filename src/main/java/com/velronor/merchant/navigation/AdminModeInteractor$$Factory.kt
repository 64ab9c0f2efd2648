/*
 * Toothpick factory that builds a new AdminModeInteractor on every createInstance call. It
 * resolves the interactor's five constructor dependencies from the scope it is given and passes
 * them in constructor order.
 */
package com.velronor.merchant.navigation

import com.velronor.merchant.dashboard.DashboardInteractor
import com.velronor.merchant.shared.tracking.DrawerTracker
import com.velronor.merchant.shared.tracking.UserLevelNavigationTracker
import com.velronor.merchant.shared.utils.Dispatcher
import com.velronor.merchant.startup.MerchantTypeInteractor

import toothpick.Factory
import toothpick.Scope

class `AdminModeInteractor$$Factory` : Factory<AdminModeInteractor> {

    /**
     * Dependencies resolve from the scope passed in rather than the root scope, because the class
     * carries no scope annotation.
     */
    override fun getTargetScope(rootScope: Scope) = rootScope

    override fun createInstance(rootScope: Scope): AdminModeInteractor {
        val scope = getTargetScope(rootScope)
        val dispatcher = scope.getInstance(Dispatcher::class.java)
        val dashboardInteractor = scope.getInstance(DashboardInteractor::class.java)
        val tracker = scope.getInstance(DrawerTracker::class.java)
        val navigationTracker = scope.getInstance(UserLevelNavigationTracker::class.java)
        val merchantType = scope.getInstance(MerchantTypeInteractor::class.java)
        return AdminModeInteractor(dispatcher, dashboardInteractor, tracker, navigationTracker, merchantType)
    }

    /**
     * False because the interactor is not tied to any particular scope, unlike the root-scoped
     * MarkdownFormatter.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
