/*
 * Fills the five lateinit @Inject fields of DebugSettingsFragment by looking up each type in the
 * given scope. The fragment reads these in onCreate, through setupFeatureFlag and analytics.log,
 * so this must run first. An unassigned lateinit field throws UninitializedPropertyAccessException
 * when it is read.
 */
package com.velronor.merchant.settings.debug

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.shared.tracking.AnalyticsTracker
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.shared.utils.TimeProvider
import com.velronor.merchant.sync.push.firebase.RemoteConfigurationInfo

import toothpick.MemberInjector
import toothpick.Scope

class `DebugSettingsFragment$$MemberInjector` : MemberInjector<DebugSettingsFragment> {
    override fun inject(target: DebugSettingsFragment, scope: Scope) {
        target.remoteConfigInfo = scope.getInstance(RemoteConfigurationInfo::class.java)
        target.timeProvider = scope.getInstance(TimeProvider::class.java)
        target.analytics = scope.getInstance(AnalyticsTracker::class.java)
        target.persistence = scope.getInstance(Persistence::class.java)
        target.flavor = scope.getInstance(FlavorConfig::class.java)
    }
}
