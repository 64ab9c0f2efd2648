/*
 * Lets Toothpick build AndroidIntentLauncher in the requesting scope, taking Context from that
 * same scope. It reports neither a scope nor a singleton annotation.
 */
package com.velronor.merchant.shared

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `AndroidIntentLauncher$$Factory` : Factory<AndroidIntentLauncher> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AndroidIntentLauncher {
        return AndroidIntentLauncher(getTargetScope(scope).getInstance(Context::class.java))
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
