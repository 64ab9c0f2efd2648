/*
 * Toothpick factory that builds CrashlyticsChannelHandler by resolving CrashReporting from the
 * root scope of whatever scope it is given.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import com.velronor.merchant.shared.reporting.CrashReporting

import toothpick.Factory
import toothpick.Scope

class `CrashlyticsChannelHandler$$Factory` : Factory<CrashlyticsChannelHandler> {

    override fun createInstance(scope: Scope?): CrashlyticsChannelHandler {
        val crashReporting = getTargetScope(scope).getInstance(CrashReporting::class.java)
        return CrashlyticsChannelHandler(crashReporting)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    /**
     * Always moves up to the root scope, and a null scope throws here.
     */
    override fun getTargetScope(scope: Scope?): Scope = scope!!.rootScope
    override fun hasScopeAnnotation(): Boolean = true
}
