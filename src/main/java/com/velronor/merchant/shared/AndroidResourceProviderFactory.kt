package com.velronor.merchant.shared

import android.content.Context

import toothpick.Factory
import toothpick.Scope

/**
 * Unscoped factory: every injection creates a new provider. The Context comes from the requesting
 * scope.
 */
class `AndroidResourceProvider$$Factory` : Factory<AndroidResourceProvider> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AndroidResourceProvider {
        return AndroidResourceProvider(getTargetScope(scope).getInstance(Context::class.java))
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
