/*
 * Defines the app's switchable features, maps URL paths to them, and checks whether a country
 * configuration disables one. Each Feature carries the name used in the country's
 * disabled_features list and, for routable screens, a glob path.
 */
package com.velronor.merchant.shared

import android.os.PatternMatcher

import com.velronor.merchant.settings.CountryConfiguration

class FeaturesManager {
    enum class Feature(
            val featureName: String,
            val featurePath: String = "",
            val forcePathSegmentsCheck: Boolean = true
    ) {
        DASHBOARD("dashboard", "/merchant/center"),
        DEAL_CAP("dealCap"),
        UNPAUSE("unpause"),
        DEAL_LIST("dealList", "/merchant/center/deals"),
        IMPACT_REPORT("impactReport", "/merchant/center/deals/.*/impact-report"),
        DEAL_DETAIL("dealDetail", "/merchant/center/deals/..*"),
        UGC("ugc", "/merchant/center/customers"),
        PAYMENT_LIST("paymentList", "/merchant/center/payments"),
        PAYMENT_DETAIL("paymentDetails"),
        REDEEM_BY_NAME("redeemByName"),
        QUICK_REDEEM("quickRedeem"),
        STAFF_MODE("staffMode"),
        UNITY_REDEMPTION("unityRedemption"),
        DEAL_LESS("dealLess"),
        INBOX_LIST("inboxList", "/merchant/center/inbox"),
        INBOX_DETAIL("inboxDetails", "/merchant/center/inbox/details/..*"),
        PLACE_LIST("placeList", "/merchant/center/manage"),
        COVID_SETTING("covidSetting", "/merchant/center/manage/safety"),
        PLACE_DETAIL("placeDetails", "/merchant/center/manage/place/..*"),
        CLO("clo", "/merchant/center/clo.*", false);

        companion object {
            @JvmStatic
            fun getByPath(path: String): Feature =
                    values()
                            .firstOrNull {
                                // Entries are tried in declaration order with a full-string simple
                                // glob, where . matches any one character and * repeats the one
                                // before it. The first match wins, so
                                // /merchant/center/deals/42/impact-report resolves to
                                // IMPACT_REPORT before DEAL_DETAIL's ..* can claim it.
                                PatternMatcher(it.featurePath, PatternMatcher.PATTERN_SIMPLE_GLOB)
                                        .match(path)
                            }
                            ?: DASHBOARD
        }
    }

    companion object {
        /**
         * A feature is supported unless its featureName appears in the country's disabled list,
         * matched exactly and case-sensitively, so dealcap would not disable DEAL_CAP.
         */
        @JvmStatic
        fun hasSupport(configuration: CountryConfiguration, feature: Feature): Boolean =
            !configuration.country.disabledFeatures.contains(feature.featureName)
    }
}
