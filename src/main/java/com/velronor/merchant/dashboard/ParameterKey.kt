/*
 * Fixed set of keys whose string values name the Flutter parameters and Intent extras built by
 * MainActivity.getIntent.
 */
package com.velronor.merchant.dashboard

enum class ParameterKey(val value: String) {
    EMAIL("email"),
    COUNTRY("country"),
    REDEMPTION_ONLY("redemptionOnly"),
    REDEMPTION_RATE_APP_DONE("redemptionRateAppDone"),
    URL("url"),
    ID("id"),
    FINISH_ON_DONE("finishOnDone"),
    TITLE("title"),
    MESSAGE("message"),
    DEAL_ID("dealId"),
    DEEP_LINK("deeplink")
}
