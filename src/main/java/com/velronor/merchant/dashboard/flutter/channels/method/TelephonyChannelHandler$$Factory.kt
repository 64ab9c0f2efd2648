/*
 * Lets Toothpick create TelephonyChannelHandler with a CountryDetector. Unlike the other factories
 * here, it reports no scope annotation and resolves from the requesting scope itself rather than
 * from its root.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import com.velronor.merchant.shared.i8n.CountryDetector
import toothpick.Factory
import toothpick.Scope

class `TelephonyChannelHandler$$Factory` : Factory<TelephonyChannelHandler> {
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(targetScope: Scope): Scope = targetScope
    override fun createInstance(scope: Scope) =
        TelephonyChannelHandler(getTargetScope(scope).getInstance(CountryDetector::class.java))
}
