/*
 * Base activity for screens showing one Parcelable item, possibly opened from a push notification.
 * After injection it first restores data saved across recreation, then acknowledges the
 * notification if one opened the screen. The data is saved again under the same key whenever state
 * is saved.
 */
package com.velronor.merchant.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.merchant.startup.PushNotificationActivity;
import com.velronor.merchant.sync.push.MessageController;
import com.velronor.merchant.sync.push.Source;

import de.jodamob.android.logging.Log;

public abstract class DetailedDataActivity<T extends Parcelable> extends PushNotificationActivity implements DataProvider<T> {
    int notificationId;

    Source source;

    MessageController messages;

    Parcelable data;

    @Override
    protected void onAfterInjection(Bundle savedInstanceState) {
        super.onAfterInjection(savedInstanceState);
        restoreDataIfNeeded(savedInstanceState);
        acknowledgeIfOpenedByNotification();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "DATA", the key restoreDataIfNeeded reads when the activity is recreated.
        outState.putParcelable("DATA", data);
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (IllegalArgumentException badAnimationException) {
            Log.wtf(badAnimationException);
            finish();
        }
    }

    private void acknowledgeIfOpenedByNotification() {
        // notificationId stays 0 when the NOTIFICATION_ID extra is absent, so only a positive id
        // counts as a notification launch.
        boolean isOpenedByNotification = notificationId > 0;
        if (isOpenedByNotification) {
            handleOpenedByNotification(source);
        }
    }

    /**
     * Subclasses may override this to use the source; the default ignores it and acknowledges the
     * id through MessageController.
     */
    protected void handleOpenedByNotification(Source source) {
        messages.acknowledge(notificationId);
    }

    private void restoreDataIfNeeded(Bundle savedInstanceState) {
        boolean activityIsBeingRecreated = savedInstanceState != null;
        if (activityIsBeingRecreated) {
            // The current data is passed as the third argument to getParceable.
            data = ArgumentFactory.getParceable(savedInstanceState, "DATA", data);
        }
    }
}
