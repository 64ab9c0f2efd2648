/*
 * Fills DealLessMerchantActivity's lateinit dependencies from a Toothpick scope. It first runs the
 * parent class's injector so the inherited fields are set. It then resolves the four subclass
 * fields from that same scope, one lookup per field.
 */
package com.velronor.merchant.startup

import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.tracking.SettingsTracker
import com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus
import com.velronor.merchant.shared.ui.`MustBeLoggedInActivityWithEventBus$$MemberInjector`
import com.velronor.merchant.shared.utils.Persistence

import toothpick.MemberInjector
import toothpick.Scope

class `DealLessMerchantActivity$$MemberInjector` : MemberInjector<DealLessMerchantActivity> {

	private val superMemberInjector: MemberInjector<MustBeLoggedInActivityWithEventBus> = `MustBeLoggedInActivityWithEventBus$$MemberInjector`()

	override fun inject(target: DealLessMerchantActivity, scope: Scope) {
		superMemberInjector.inject(target, scope)
		// Each lookup goes through this scope and its parents, so the instance returned depends on
		// how each type is bound there.
		target.persistence = scope.getInstance(Persistence::class.java)
		target.tracker = scope.getInstance(SettingsTracker::class.java)
		target.countryConfiguration = scope.getInstance(CountryConfiguration::class.java)
		target.startupInteractor = scope.getInstance(StartupInteractor::class.java)
	}

}
