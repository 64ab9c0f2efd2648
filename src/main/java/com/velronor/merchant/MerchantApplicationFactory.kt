/*
 * Toothpick factory for MerchantApplication that constructs the application and then fills its
 * injected fields from the requesting scope. It reports no scope annotation, so nothing binds the
 * instance to a scope.
 */
package com.velronor.merchant

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `MerchantApplication$$Factory` : Factory<MerchantApplication> {

    private var memberInjector: MemberInjector<MerchantApplication> = `MerchantApplication$$MemberInjector`()

    override fun createInstance(scope: Scope):MerchantApplication {
        val currentScope = getTargetScope(scope)
        // The no-argument constructor supplies StartupTimekeeper.getInstance() as the timekeeper.
        val merchantApp = MerchantApplication()
        memberInjector.inject(merchantApp, currentScope)
        return merchantApp
    }

    override fun getTargetScope(scope: Scope) : Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation():Boolean {
        return false
    }

    override fun hasScopeAnnotation():Boolean{
        return false
    }
}
