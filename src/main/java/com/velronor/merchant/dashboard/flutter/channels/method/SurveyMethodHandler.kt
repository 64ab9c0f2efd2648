/*
 * Handles the Flutter "survey" channel. A "showSurvey" call passes its "alias" argument to
 * SurveyProvider.showSurvey through evaluate, and any other method name gets notImplemented.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity
import com.velronor.merchant.surveys.SurveyProvider
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Singleton

@Singleton
class SurveyMethodHandler(private val survey: SurveyProvider) : ChannelHandler {
    override val name: String = "survey"
    override fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result) {
        // A missing "alias" argument throws from !! inside the evaluate block.
        when (call.method) {
            "showSurvey" -> result.evaluate { survey.showSurvey(call["alias"]!!) }
            else -> result.notImplemented()
        }
    }
}
