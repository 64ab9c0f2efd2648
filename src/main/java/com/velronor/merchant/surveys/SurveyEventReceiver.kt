/*
 * Receives Qualaroo survey broadcasts. Each delivery first injects this receiver's fields, so
 * survey is set before the SDK base class handles the intent, and the event callback here ignores
 * every event.
 */
package com.velronor.merchant.surveys

import android.content.Context
import android.content.Intent

import com.velronor.merchant.shared.inject.Dependencies
import com.qualaroo.QualarooSurveyEventReceiver

public class SurveyEventReceiver:QualarooSurveyEventReceiver() {
 
 
    override fun onReceive(context: Context?, intent: Intent?) {
        Dependencies.inject(this)
        super.onReceive(context, intent)
    }

    override fun onSurveyEvent(surveyAlias: String, event: Int) {
        // Survey events are not handled.
    }


    lateinit var survey: SurveyProvider 

}
