/*
 * Toothpick factory that creates DealLessMerchantActivity through its no-argument constructor. It
 * then hands field injection to the generated member injector, using the caller's scope. Both
 * scope flags are false.
 */
package com.velronor.merchant.startup

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `DealLessMerchantActivity$$Factory` : Factory<DealLessMerchantActivity> {

	private val memberInjector: MemberInjector<DealLessMerchantActivity> = `DealLessMerchantActivity$$MemberInjector`()

	override fun createInstance(scope: Scope): DealLessMerchantActivity {
		val targetScope = getTargetScope(scope)
		val administrationActivity = DealLessMerchantActivity()
		// The activity's lateinit properties stay unset until this call fills them.
		memberInjector.inject(administrationActivity, targetScope)
		return administrationActivity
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
