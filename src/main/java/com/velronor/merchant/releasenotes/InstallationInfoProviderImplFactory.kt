/*
 * Builds InstallationInfoProviderImpl for toothpick, taking Context, Persistence and DeviceInfo
 * from the given scope. It declares no scope annotation and no singleton provision, so
 * getTargetScope returns the scope unchanged and every createInstance call constructs a new
 * instance.
 */
package com.velronor.merchant.releasenotes

import android.content.Context

import com.velronor.merchant.shared.utils.DeviceInfo
import com.velronor.merchant.shared.utils.Persistence

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [InstallationInfoProviderImpl]
 */
class `InstallationInfoProviderImpl$$Factory`: Factory<InstallationInfoProviderImpl> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): InstallationInfoProviderImpl {
        val targetScope = getTargetScope(scope)
        val context = targetScope.getInstance(Context::class.java)
        val persisntence = targetScope.getInstance(Persistence::class.java)
        val deviceInfo = targetScope.getInstance(DeviceInfo::class.java)
        return InstallationInfoProviderImpl(context, persisntence, deviceInfo)
    }
}
