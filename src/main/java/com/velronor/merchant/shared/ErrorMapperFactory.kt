/*
 * Toothpick factory that builds ErrorMapper in the requesting scope and pulls Resources from that
 * scope. It declares neither a scope nor a singleton annotation.
 */
package com.velronor.merchant.shared

import android.content.res.Resources

import toothpick.Factory
import toothpick.Scope

class `ErrorMapper$$Factory` : Factory<ErrorMapper> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): ErrorMapper {
        return ErrorMapper(getTargetScope(scope).getInstance(Resources::class.java))
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
