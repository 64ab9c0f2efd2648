/*
 * Toothpick factory that resolves DisplayOptions from the caller's scope and wraps it in a new
 * MerchantTypeInteractorImpl. Both scope flags return false, so the interactor is not bound to any
 * scope.
 */
package com.velronor.merchant.startup

import com.velronor.merchant.shared.DisplayOptions

import toothpick.Factory
import toothpick.Scope

class `MerchantTypeInteractorImpl$$Factory` : Factory<MerchantTypeInteractorImpl> {

	override fun createInstance(scope: Scope): MerchantTypeInteractorImpl {
		val targetScope = getTargetScope(scope)
		val displayOptions = targetScope.getInstance(DisplayOptions::class.java)

		return MerchantTypeInteractorImpl(displayOptions)
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}

}
