/*
 * Holds helpers shared by Retrofit-based backends. It reads the merchant id and API country code
 * from the injected configurations and builds a locale string from the device's default Locale. It
 * also keeps constant tag lists for popup, in-app and mobile notification messages.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.mlsnotifications.models.Message
import com.velronor.merchant.mlsnotifications.models.MlsMessage
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import java.util.Locale

open class BaseRetrofit2Backend(private val merchantConfiguration: MerchantConfiguration,
                                private val countryConfiguration: CountryConfiguration,
                                private val appConfiguration: AppConfiguration) {

    private val formatter: DateParserAndFormatter = DateParserAndFormatter()



    /**
     * Returns the merchant id only in the test environment or for Okta users, null otherwise
     */
    fun onlyIfTestingEnvironment(): String? =
            if (countryConfiguration.isTestEnvironment || merchantConfiguration.isLoggedInUserOkta)
                merchantConfiguration.merchant.id else null

    fun merchantId() = merchantConfiguration.merchant.id

    /**
     * Returns the same value as merchantId, but with an explicitly declared String type.
     */
    fun apiMerchant(): String = merchantConfiguration.merchant.id

    fun apiCountry() = countryConfiguration.country.apiId


    /**
     * Computed once on first access, so later changes to the default Locale are not picked up.
     * English in the United States gives "en_US", and a locale with no country gives "en_".
     */
    val locale:String by lazy {
        val locale = Locale.getDefault()
        StringBuilder().append(locale.language)
                .append("_")
                .append(locale.country)
                .toString()
    }



    companion object {
        /**
         * TAGS holds both popup tags, while INAPP_TAG and MOBILE_TAG are single-element lists.
         */
        val TAGS = listOf(Message.TAG_ACTION_POPUP, Message.TAG_SIMPLE_POPUP)
        val INAPP_TAG = listOf(MlsMessage.TAG_INAPP_NOTIFICATION)
        val MOBILE_TAG = listOf(MlsMessage.TAG_MOBILE_NOTIFICATION)
    }


}
