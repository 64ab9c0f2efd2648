/*
 * Toothpick factory that resolves a Context from the given scope and constructs a new
 * PushNotificationInteractor on each createInstance call, with no scope or singleton annotation
 * declared.
 */
package com.velronor.merchant.startup

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `PushNotificationInteractor$$Factory` : Factory<PushNotificationInteractor> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): PushNotificationInteractor {
        val context = getTargetScope(scope).getInstance(Context::class.java)
        return PushNotificationInteractor(context)
    }
}
