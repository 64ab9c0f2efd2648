// Stand-in for the Qualaroo survey SDK (not served here): a receiver that passes a survey event
// broadcast (alias and event type extras) on to onSurveyEvent.
package com.qualaroo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class QualarooSurveyEventReceiver extends BroadcastReceiver {

    public static final String EXTRA_SURVEY_ALIAS = "com.qualaroo.survey_alias";
    public static final String EXTRA_EVENT_TYPE = "com.qualaroo.survey_event_type";

    /**
     * An intent without an alias extra is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String alias = intent.getStringExtra(EXTRA_SURVEY_ALIAS);
        if (alias == null) {
            return;
        }
        onSurveyEvent(alias, intent.getIntExtra(EXTRA_EVENT_TYPE, 0));
    }

    public abstract void onSurveyEvent(String surveyAlias, int event);
}
