/*
 * Serves the Flutter "phoneInfo" channel. The "countryCode" method returns the CountryDetector's
 * user country, and every other method gets notImplemented.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity
import com.velronor.merchant.shared.i8n.CountryDetector
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Provides access to Telephony based dart-only APIs, like region detection.
 */
class TelephonyChannelHandler(private val countryHelper: CountryDetector) : ChannelHandler {
    override val name: String = "phoneInfo"
    override fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result) {
        // A blank userCountry is sent as null, so Dart receives no value rather than a blank code.
        when (call.method) {
            "countryCode" -> result.respond { countryHelper.userCountry.ifBlank { null } }
            else -> result.notImplemented()
        }
    }
}
