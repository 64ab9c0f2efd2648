/*
 * Opens an AvailableUpdate's link: startUpdate turns the link through IntentFactory into an
 * ACTION_VIEW intent and starts it with the held Context. Any exception from starting is logged
 * and swallowed, so callers get no failure signal.
 */
package com.velronor.merchant.shared.utils;

import android.content.Context;
import android.content.Intent;

import com.velronor.merchant.domain.models.AvailableUpdate;

import de.jodamob.android.logging.Log;

/**
 * Utility to start various external apps.
 */
public class ExternalApps {

    private final Context context;

    public ExternalApps(Context context) {
        this.context = context;
    }

    public void startUpdate(AvailableUpdate update) {
        startOrFailbackToWeb(getPlayStoreLink(update));
    }

    public Intent getBrowserIntent(String url) {
        return IntentFactory.getInstance().create(Intent.ACTION_VIEW, url);
    }

    private Intent getPlayStoreLink(AvailableUpdate update) {
        return getBrowserIntent(update.getLink());
    }

    private void startOrFailbackToWeb(Intent intent) {
        try {
            startAsNewTask(intent);
        } catch (Exception e) {
            Log.wtf("", e);
        }
    }

    private void startAsNewTask(Intent intent) throws Exception {
        // setFlags replaces any flags already on the intent; the new-task flag is what lets a
        // non-activity Context start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
