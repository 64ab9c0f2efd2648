/*
 * Full feedback screen built on DetailedDataActivity. It carries the selected FeedbackType from
 * the TAB extra, reports notification opens with that type, and shows notifications again once a
 * reply is completed.
 */
package com.velronor.merchant.feedback;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.f2prateek.dart.InjectExtra;
import com.velronor.merchant.dashboard.DetailedDataActivity;
import com.velronor.merchant.domain.events.FeedbackReplyCompleted;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.tracking.PushNotificationTracker;
import com.velronor.merchant.sync.push.Source;

import javax.inject.Inject;

public class StatsFullFeedbackActivity extends DetailedDataActivity {

    @Inject
    DisplayOptions displayOptions;

    @Inject
    PushNotificationTracker pushNotificationTracker;

    @Nullable
    @InjectExtra("TAB")
    FeedbackType type = FeedbackType.ALL;

    public static FeedbackType getSelectedTab(Activity activity){
        // Reads the intent directly instead of the injected field, so it works for any activity,
        // even before extras are injected. A missing extra gives ALL.
        FeedbackType type = activity.getIntent().getParcelableExtra("TAB");
        return type == null ? FeedbackType.ALL: type;
    }

    @Override
    protected void handleOpenedByNotification(Source source) {
        super.handleOpenedByNotification(source);
        // type is ALL unless the TAB extra held a value.
        pushNotificationTracker.trackSurveyPushOpened(type);
    }

    public void onEvent(FeedbackReplyCompleted event){
        // Runs on the FeedbackReplyCompleted event, so the inherited notifications list shows its
        // notifications after a reply finishes.
        notificationsListManager.showNotifications();
    }
}
