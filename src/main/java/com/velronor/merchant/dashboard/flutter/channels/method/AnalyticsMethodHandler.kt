/*
 * Passes "analytics" channel calls to AnalyticsTracker: setProperty forwards a name and an
 * optional value, and log parses the event JSON into an AnalyticsEvent and logs it with the
 * calling activity.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity

import com.google.gson.Gson
import com.velronor.merchant.shared.tracking.AnalyticsEvent
import com.velronor.merchant.shared.tracking.AnalyticsTracker

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import javax.inject.Singleton

@Singleton
class AnalyticsMethodHandler(
    private val analyticsTracker: AnalyticsTracker
) : ChannelHandler {

  private val gson by lazy { Gson() }

  override val name = "analytics"

  override fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result) {
    when {
      call.method == "setProperty" -> result.evaluate {
        // name is required, but value may be null and is passed on as it is.
        analyticsTracker.setProperty(call.get<String>("name")!!, call.get<String>("value"))
      }
      call.method == "log" -> result.evaluate {
        val event = call.get<String>("event")!!
        // The flag arrives as a string, and only an exact, case-sensitive "true" enables it.
        val isBloodhoundEnabled = call.get<String>("isBloodhoundEnabled")!!
        val analyticsEvent: AnalyticsEvent = gson.fromJson(event, AnalyticsEvent::class.java)
        analyticsTracker.log(
            context,
            analyticsEvent,
            isBloodhoundEnabled == "true"
        )
      }
      else -> result.notImplemented()
    }
  }
}
