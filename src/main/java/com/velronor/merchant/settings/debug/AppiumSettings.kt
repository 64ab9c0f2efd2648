/*
 * Holds the settings for an Appium test run, each mapped by Gson to its JSON key through
 * @SerializedName, or through its own name when it has no annotation, as with password and token.
 * Most values default to null. Fixed defaults exist for featureCountry ("US"), showOnboarding
 * (true), the two shown flags (false) and lastLoggedInUser ("user"). Because every constructor
 * parameter has a default, Kotlin also generates a no-argument constructor for the class.
 */
package com.velronor.merchant.settings.debug

import com.google.gson.annotations.SerializedName

/**
 * Settings for Appium test runs.
 * Gives defaults for values that are usually set by the user.
 */
open class AppiumSettings(
        @SerializedName("package") private val packageName: String? = null,
        @SerializedName("debug_proxy_url") private val proxyUrl: String? = null,
        @SerializedName("debug_proxy_port") private val proxyPort: String? = null,
        @SerializedName("debug_api_server_url") private val debugServer: String? = null,
        @SerializedName("user") private val username: String? = null,
        private val password: String? = null,
        private val token: String? = null,
        @SerializedName("pref_key_country") private val countryCode: String? = null,
        @SerializedName("pref_temp_merchant") private val merchant: String? = null,
        @SerializedName("merchant:role") private val merchantRole: String? = null,
        @SerializedName("merchant:name") private val merchantName: String? = null,
        @SerializedName("merchant:featureCountry") private val featureCountry: String = "US",
        @SerializedName("merchant:permalink") private val merchantPermalink: String? = null,
        @SerializedName("merchant:uuid") private val merchantUuid: String? = null,
        @SerializedName("merchant:bookingEnabled") private val bookingEnabled: String? = null,
        @SerializedName("pref_automation_show_onboarding") private val showOnboarding: Boolean = true,
        @SerializedName("pref_payment_setup_shown_simple") private val paymentShownSimple: Boolean = false,
        @SerializedName("pref_redeem_auto_shown") private val reedemAutoShown: Boolean = false,
        @SerializedName("pref_last_user") private val lastLoggedInUser: String = "user",
        @SerializedName("automation_startup_screen_name") private val automationStartupScreen: String? = null
) {
    // The empty companion object still gives the class a Companion that extension functions can
    // target.
    companion object {}
    // REDEMPTION is the only constant, while automationStartupScreen is kept as a plain nullable
    // String rather than this enum type.
    enum class AutomationScreens {REDEMPTION}
}
