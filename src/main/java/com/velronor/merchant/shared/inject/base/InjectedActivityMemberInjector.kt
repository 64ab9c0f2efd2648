/*
 * Fills InjectedActivity's injected fields from a Toothpick scope. inject assigns all six lateinit
 * fields, looking up each by its class with scope.getInstance, and after that the activity can
 * read them in onResume, onStart and the connectivity subscription. Each assignment stands alone,
 * so their order doesn't matter.
 */
package com.velronor.merchant.shared.inject.base

import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.configuration.LocalFeatureFlags
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tracking.AutoScreenTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.sync.push.firebase.FlagFetcher

import toothpick.MemberInjector
import toothpick.Scope

class `InjectedActivity$$MemberInjector` : MemberInjector<InjectedActivity> {
    override fun inject(activity: InjectedActivity, scope: Scope) {
        activity.screenTracker = scope.getInstance(AutoScreenTracker::class.java)
        activity.networkStatusProvider = scope.getInstance(NetworkStatusProvider::class.java)
        activity.alerts = scope.getInstance(Alerts::class.java)
        activity.flagFetcher = scope.getInstance(FlagFetcher::class.java)
        activity.localFeatureFlags = scope.getInstance(LocalFeatureFlags::class.java)
        activity.schedulerProvider = scope.getInstance(SchedulerProvider::class.java)
    }
}
