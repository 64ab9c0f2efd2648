/*
 * Toothpick factory that resolves the four constructor dependencies of FetchMerchantDataImpl from
 * the caller's scope and passes them in the constructor's declared order. Because both scope flags
 * return false, Toothpick does not tie the new instance to any scope, and each call builds it
 * afresh from whatever the scope currently provides.
 */
package com.velronor.merchant.startup

import com.velronor.merchant.auth.Login
import com.velronor.merchant.login.LoginController
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration

import toothpick.Factory
import toothpick.Scope

class `FetchMerchantDataImpl$$Factory` : Factory<FetchMerchantDataImpl> {

	override fun createInstance(scope: Scope): FetchMerchantDataImpl {
		val targetScope: Scope = getTargetScope(scope)
		val login: Login = targetScope.getInstance(Login::class.java)
		val merchantConfiguration: MerchantConfiguration = targetScope.getInstance(MerchantConfiguration::class.java)
		val loginController: LoginController = targetScope.getInstance(LoginController::class.java)
		val countryConfiguration: CountryConfiguration = targetScope.getInstance(CountryConfiguration::class.java)

		// The argument order follows the constructor: login, merchantConfiguration,
		// loginController, countryConfiguration. The four types differ, so swapping two arguments
		// fails to compile.
		val fetchMerchantDataImpl = FetchMerchantDataImpl(login, merchantConfiguration, loginController, countryConfiguration)

		return fetchMerchantDataImpl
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
