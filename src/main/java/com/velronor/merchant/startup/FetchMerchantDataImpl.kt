/*
 * Holds the collaborators for fetching merchant data. login and merchantConfiguration are public
 * so that FetchAndSaveMerchantConsumer can read them to build and save the merged merchant.
 */
package com.velronor.merchant.startup

import com.velronor.merchant.auth.Login
import com.velronor.merchant.login.LoginController
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration

class FetchMerchantDataImpl(
	val login: Login,
	val merchantConfiguration: MerchantConfiguration,
	private val loginController: LoginController,
	private val countryConfiguration: CountryConfiguration
) : FetchMerchantData {

}
