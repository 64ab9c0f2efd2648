/*
 * Thin wrapper that dismisses notifications through Android's NotificationManager and posts them
 * through NotificationBuilder. The Context constructor looks up the notification system service
 * and hands it to the second constructor, which also lets callers supply a manager directly.
 */
package com.velronor.merchant.sync.push;

import android.app.NotificationManager;
import android.content.Context;

public class MessageController {
    private final NotificationManager notificationManager;
    private final NotificationBuilder builder;

    public MessageController(Context context, NotificationBuilder builder) {
        this((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE), builder);
    }

    public MessageController(NotificationManager notificationManager, NotificationBuilder builder) {
        this.notificationManager = notificationManager;
        this.builder = builder;
    }

    public void acknowledge(int... ids) {
        // An explicit null argument returns at once; a call with no ids loops zero times.
        if(ids == null){
            return;
        }

        for(int id : ids){
            // cancel(id) removes the notification posted under this id with no tag.
            notificationManager.cancel(id);
        }
    }

    public void acknowledgeAll() {
        notificationManager.cancelAll();
    }

    public void show(NotificationMessage message) {
        builder.showNotification(message);
    }
}
