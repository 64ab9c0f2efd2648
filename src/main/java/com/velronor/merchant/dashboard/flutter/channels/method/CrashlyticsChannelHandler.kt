/*
 * Answers Flutter method-channel calls on the "crashlytics" channel, where "logException" and
 * "logCrash" take the same path and any other method name gets notImplemented. The message, log
 * and trace arguments are wrapped in a CrashlyticsError, which feeds two reports in fixed order:
 * the plain log text first, then an exception built from that error.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity

import com.velronor.merchant.dashboard.flutter.CrashlyticsError
import com.velronor.merchant.dashboard.flutter.FlutterException
import com.velronor.merchant.shared.reporting.CrashReporting

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import javax.inject.Singleton

@Singleton
class CrashlyticsChannelHandler(private val crashReporting: CrashReporting) : ChannelHandler {
    override val name: String = "crashlytics"

    override fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "logException", "logCrash" -> result.evaluate {
                val message = call.get<String>("message")
                // Only "log" is required: a call without it throws inside the evaluate block,
                // while a missing message or trace passes on as null.
                val log = call.get<String>("log")!!
                val trace = call.get<List<Map<String, Any?>>>("trace")
                log(message = message, log = log, stackTrace = trace)
            }
            else -> result.notImplemented()
        }
    }

    private fun log(message: String?, log: String, stackTrace: List<Map<String, Any?>>?) {
        CrashlyticsError(
            message = message,
            log = log,
            trace = stackTrace
        ).apply {
            // The log text is recorded before the exception is reported, so it comes first in the
            // reporter's sequence.
            crashReporting.log(this.log)
            crashReporting.logException(FlutterException.create(this))
        }
    }
}
