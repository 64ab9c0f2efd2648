/*
 * Toothpick factory for NavigatorImpl. hasScopeAnnotation is true and the target scope is the root
 * scope, which matches the class's Singleton annotation. Creating the instance needs no
 * dependencies.
 */
package com.velronor.merchant.startup

import toothpick.Factory
import toothpick.Scope

class `NavigatorImpl$$Factory` : Factory<NavigatorImpl> {

	override fun createInstance(scope: Scope): NavigatorImpl {
		val navigator = NavigatorImpl()

		return navigator
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope.rootScope
	}

	override fun hasScopeAnnotation(): Boolean {
		return true
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}

}
