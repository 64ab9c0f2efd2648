/*
 * Toothpick factory that resolves Context and Navigator from the given scope and builds a new
 * StartupInteractor on each createInstance call. With no scope or singleton annotation reported,
 * getTargetScope returns the caller's scope unchanged, so both dependencies are looked up there.
 */
package com.velronor.merchant.startup

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `StartupInteractor$$Factory` : Factory<StartupInteractor> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): StartupInteractor {
        val targetScope = getTargetScope(scope)
        val context = targetScope.getInstance(Context::class.java)
        val navigator = targetScope.getInstance(Navigator::class.java)

        return StartupInteractor(
            context = context,
            navigator = navigator,
        )
    }
}
