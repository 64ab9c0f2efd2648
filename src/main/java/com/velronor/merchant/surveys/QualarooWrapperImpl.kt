/*
 * Forwards survey calls to the Qualaroo SDK: init configures it with the app context, API key and
 * debug flag, and showSurvey goes through the SDK's shared instance.
 */
package com.velronor.merchant.surveys

import android.content.Context

import com.qualaroo.Qualaroo

public class QualarooWrapperImpl(private val context: Context) : QualarooWrapper {
    override fun init(appKey: String, isDebug: Boolean) {
        Qualaroo
            .initializeWith(context)
            .setApiKey(appKey)
            .setDebugMode(isDebug)
            .init()
    }
    override fun showSurvey(alias: String) {
        Qualaroo.getInstance().showSurvey(alias)
    }
}
