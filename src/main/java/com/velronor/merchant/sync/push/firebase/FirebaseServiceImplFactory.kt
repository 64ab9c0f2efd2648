/*
 * Builds FirebaseServiceImpl for Toothpick, taking the Context from the root scope rather than
 * from the scope that asks.
 */
package com.velronor.merchant.sync.push.firebase

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `FirebaseServiceImpl$$Factory` : Factory<FirebaseServiceImpl> {

    override fun createInstance(scope: Scope): FirebaseServiceImpl =
            FirebaseServiceImpl(getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = true
}
