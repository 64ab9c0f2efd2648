/*
 * Toothpick factory for FakeLogin that reports a scope annotation and resolves to the root scope.
 */
package com.velronor.merchant.auth

import toothpick.Factory
import toothpick.Scope

class `FakeLogin$$Factory` : Factory<FakeLogin> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): FakeLogin {
        // All three dependencies are looked up in the root scope rather than the requesting scope,
        // so bindings declared only in child scopes are not used.
        val currentScope = getTargetScope(scope)

        val logoutActions = currentScope.getInstance(LogoutActions::class.java)
        val accounts = currentScope.getInstance(MerchantAccounts::class.java)
        val profileRestrictions = currentScope.getInstance(ProfileRestrictions::class.java)

        return FakeLogin(logoutActions,accounts,profileRestrictions)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation():Boolean{
        return true
    }
}
