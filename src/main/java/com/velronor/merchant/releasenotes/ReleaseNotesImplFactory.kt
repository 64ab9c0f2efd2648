/*
 * Builds ReleaseNotesImpl for toothpick from six dependencies looked up in the given scope:
 * feature flags, persistence, app configuration, alerts, installation info and scheduler provider.
 * It declares no scope annotation and no singleton provision, so getTargetScope returns the scope
 * unchanged and every createInstance call constructs a new object.
 */
package com.velronor.merchant.releasenotes

import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.utils.Persistence

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [ReleaseNotesImpl]
 */
class `ReleaseNotesImpl$$Factory`: Factory<ReleaseNotesImpl> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ReleaseNotesImpl {
        val targetScope = getTargetScope(scope)
        val featureFlags = targetScope.getInstance(FeatureFlagProvider::class.java)
        val persistence = targetScope.getInstance(Persistence::class.java)
        val appConfig = targetScope.getInstance(AppConfiguration::class.java)
        val alerts = targetScope.getInstance(Alerts::class.java)
        // Resolved by interface, so the scope needs a binding from InstallationInfoProvider to an
        // implementation.
        val installInfo = targetScope.getInstance(InstallationInfoProvider::class.java)
        val schedulerProvider = targetScope.getInstance(SchedulerProvider::class.java)
        return ReleaseNotesImpl(featureFlags, persistence, appConfig, alerts, installInfo, schedulerProvider)
    }
}
