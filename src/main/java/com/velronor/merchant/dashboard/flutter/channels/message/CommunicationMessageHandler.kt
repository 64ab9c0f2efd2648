/*
 * Answers method calls from Flutter on the "configuration" message channel for the calling
 * Activity. The "configuration" method builds a JSON snapshot of app, country, merchant, user and
 * route state, while the other methods finish the activity, log out, or record the intent's deep
 * link. The one mutable field, ignoredDeepLink, connects them: once "clearDeepLink" has stored a
 * link, later "configuration" calls for an intent carrying that same link send empty route
 * parameters. Country, merchant and user sections become null when their source data is missing or
 * blank, and a default Gson leaves null fields out of the JSON.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

import android.app.Activity
import com.google.gson.Gson
import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.auth.AndroidAccounts
import com.velronor.merchant.auth.Login
import com.velronor.merchant.backend.transport.utils.UserAgent
import com.velronor.merchant.dashboard.ParameterKey
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.settings.AdvertisingIdProvider
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.routes.flutterParameters
import com.velronor.merchant.shared.routes.flutterRoute
import com.velronor.merchant.shared.utils.DeviceInfo
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.redemption.R
import io.flutter.plugin.common.BasicMessageChannel
import java.util.Locale
import javax.inject.Singleton

/**
 * Serves messages on the "configuration" channel.
 */
@Suppress("TooManyFunctions")
@Singleton
class CommunicationMessageHandler(
    private val countryConfiguration: CountryConfiguration,
    private val accounts: AndroidAccounts,
    private val login: Login,
    private val appConfiguration: AppConfiguration,
    private val flavorConfig: FlavorConfig,
    private val deviceInfo: DeviceInfo,
    private val merchantConfiguration: MerchantConfiguration,
    private val userAgent: UserAgent,
    private val displayOptions: DisplayOptions,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val persistence: Persistence
) : MessageChannelHandler {

    /**
     * Identifies this handler as the "configuration" channel; the same string is also one of the
     * method names handled in invoke.
     */
    override val name = "configuration"

    /**
     * Created on the first configuration request and then reused for every later one.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * Deep link last captured by "clearDeepLink", null until then; it lives as long as this
     * handler, so it carries over between requests.
     */
    private var ignoredDeepLink: String? = null

    /**
     * Proxies incoming messages to appropriate methods
     */
    override fun invoke(context: Activity, method: String?, reply: BasicMessageChannel.Reply<String>) = when (method) {
        "configuration" -> {
            // The configuration is rebuilt on every request, so it reflects the current account
            // and the current intent.
            reply.reply { createConfiguration(context) }
        }
        "back", "exit" -> {
            // Both names do the same thing and simply close the hosting activity.
            reply.evaluate { context.finish() }
        }
        "logout" -> {
            reply.evaluate { login.logout(context) }
        }
        "clearDeepLink" -> {
            reply.evaluate {
                // Stores null when the intent has no deep link, which makes createConfiguration
                // drop no parameters.
                ignoredDeepLink = context.intent.flutterParameters[ParameterKey.DEEP_LINK.value]
            }
        }
        else -> reply.notImplemented()
    }

    /**
     * Creates the application configuration.
     *
     * The route parameters are left out when their deep link is the one
     * that was cleared through "clearDeepLink".
     *
     * @param activity  The activity context
     * @return          Configuration serialized as a JSON string
     */
    private fun createConfiguration(activity: Activity): String {
        // With no deep link the check yields null, and null != true keeps the parameters; with
        // link "a" and ignoredDeepLink "a" it yields true and the map is emptied; with "a" against
        // "b" it yields false and the parameters stay.
        val parameters = activity.intent.flutterParameters.let { parameters ->
            when (parameters[ParameterKey.DEEP_LINK.value]?.let { it == ignoredDeepLink } != true) {
                true -> parameters
                else -> emptyMap()
            }
        }

        // A Country passed as an intent extra takes precedence over the configured country.
        val country = activity.intent.getParcelableExtra<Country>(ParameterKey.COUNTRY.value)
            ?: countryConfiguration.country

        val account = accounts.getLoggedInAccount()
        // A blank stored password counts as no password, which later leaves out the user section.
        val password = account
            ?.let(accounts::getPassword)
            ?.takeUnless(String::isBlank)

        val accountName = account
            ?.name
            ?.takeUnless(String::isBlank)

        // A blank permalink counts as no merchant and leaves out the merchant section.
        val permalink = merchantConfiguration.merchant.permalink
            .takeUnless(String::isBlank)

        val clientId = appConfiguration.clientId
        val uniqueId = appConfiguration.uniqueId
        // Debug is reported for debug builds and also for release builds whose advertising ID is
        // listed as a test device.
        val isDebug = flavorConfig.isDebug() || isTestDevice()
        val version = deviceInfo.applicationFullVersion
        val device = deviceInfo.deviceName
        val system = deviceInfo.osVersion
        // displayLanguage gives the language name, for example "English", rather than a code such
        // as "en".
        val language = Locale.getDefault().displayLanguage
        val userAgent = userAgent.get()
        val isStaffMode = displayOptions.isStaffMode

        val application = ApplicationConfig(
            clientId = clientId,
            uniqueId = uniqueId,
            version = version,
            isDebug = isDebug,
            device = device,
            system = system,
            language = language,
            userAgent = userAgent,
            isStaffMode = isStaffMode,
            isStaging = persistence.getBoolean(R.string.use_staging_servers)
        )

        // NO_COUNTRY yields no country section; otherwise apiId is sent as countryCode and the
        // region as its enum name.
        val countryConfig = country
            .takeUnless { it == Country.NO_COUNTRY }
            ?.run { CountryConfig(apiId, region.name, termsOfUse, dataPrivacy) }

        // Only the permalink is checked; the other merchant fields are read from
        // merchantConfiguration as they are.
        val merchantConfig = permalink?.run {
            MerchantConfig(
                permalink = this,
                uuid = merchantConfiguration.merchant.uuid,
                featureCountry = merchantConfiguration.merchant.featureCountry,
                name = merchantConfiguration.merchant.name,
                features = Features(
                    isRedemptionOnly = merchantConfiguration.merchant.features.isRedemptionOnly
                )
            )
        }
        // The user section needs both a non-blank password and a non-blank account name; blank
        // first or last names are sent as null.
        val userConfig = if (password != null && accountName != null) {
            UserConfig(
                id = merchantConfiguration.merchantUser.id,
                accessToken = merchantConfiguration.authToken.token,
                email = accountName,
                password = password,
                firstName = merchantConfiguration.merchantUser.firstName.takeUnless(String::isBlank),
                lastName = merchantConfiguration.merchantUser.lastName.takeUnless(String::isBlank)
            )
        } else {
            null
        }
        // The route section is always present, with the parameters chosen above.
        val route = RouteConfig(activity.intent.flutterRoute, parameters)

        return gson.toJson(
            GrouponConfiguration(
                app = application,
                country = countryConfig,
                merchant = merchantConfig,
                user = userConfig,
                route = route
            )
        )
    }

    private fun isTestDevice(): Boolean {
        // Returns false when no advertising ID has been cached yet, so the test-device list is
        // consulted only once an ID exists.
        return advertisingIdProvider.cachedAdvertisingId
            ?.let { featureFlagProvider.testDevices.contains(it) } ?: false
    }
}
