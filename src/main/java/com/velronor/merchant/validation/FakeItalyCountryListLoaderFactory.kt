/*
 * Toothpick factory for FakeItalyCountryListLoader: it takes UserDefaultsReader from the root
 * scope and hands it to the constructor. getTargetScope returns the root scope and
 * hasScopeAnnotation returns true, matching @Singleton, and no members are injected after
 * construction.
 */
package com.velronor.merchant.validation

import com.velronor.merchant.settings.defaults.UserDefaultsReader

import toothpick.Factory
import toothpick.Scope

class `FakeItalyCountryListLoader$$Factory` : Factory<FakeItalyCountryListLoader> {
    
    override fun createInstance(scope: Scope) : FakeItalyCountryListLoader {
        val targetScope = getTargetScope(scope)
         val reader = targetScope.getInstance(UserDefaultsReader::class.java)
        return FakeItalyCountryListLoader(reader)
    }
    
    override fun getTargetScope(scope: Scope) : Scope {
        return scope.rootScope
    }
    
    override fun hasProvidesSingletonInScopeAnnotation() : Boolean {
        return false
    }
    
    override fun hasScopeAnnotation() : Boolean {
        return true
    }
    
    
}
