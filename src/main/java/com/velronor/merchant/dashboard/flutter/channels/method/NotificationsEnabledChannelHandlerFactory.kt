/*
 * Toothpick factory that builds NotificationsEnabledChannelHandler with no dependencies and
 * reports no scope annotation, so it keeps the scope it is given.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import toothpick.Factory
import toothpick.Scope

class `NotificationsEnabledChannelHandler$$Factory` : Factory<NotificationsEnabledChannelHandler> {

    override fun createInstance(scope: Scope?): NotificationsEnabledChannelHandler {
        return NotificationsEnabledChannelHandler()
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope?): Scope? = scope
    override fun hasScopeAnnotation(): Boolean = false
}
