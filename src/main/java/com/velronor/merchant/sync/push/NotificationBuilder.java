/*
 * Turns a NotificationMessage into an Android notification and posts it through
 * NotificationService with the message's id and priority. INBOX messages become one group-summary
 * notification listing every line; any other type becomes a big-text notification of the first
 * line. Both paths set the same colour, vibration, priority, category and visibility. Both wrap
 * the message's intent in a back-stack PendingIntent.
 */
package com.velronor.merchant.sync.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.velronor.merchant.shared.utils.AndroidVersions;
import com.velronor.redemption.R;

import java.util.Random;

public class NotificationBuilder {
    private final Context context;
    private final NotificationService manager;

    NotificationBuilder(Context context, NotificationService manager) {
        this.context = context;
        this.manager = manager;
    }

    void showNotification(NotificationMessage message) {
        // Any type other than INBOX, including null, takes the big-text path.
        if (message.getType() == NotificationMessage.NotificationType.INBOX) {
            manager.notify(message.getId(), asInboxNotification(message), message.getPriority());
        } else {
            manager.notify(message.getId(), asNotification(message), message.getPriority());
        }
    }

    private Notification asNotification(NotificationMessage message) {
        NotificationCompat.Builder builder = getBuilder(message);
        // Only the first line is shown; an empty message list makes get(0) throw
        // IndexOutOfBoundsException.
        return setBigTextStyle(builder, message.getMessages().get(0)).build();
    }

    private Notification asInboxNotification(NotificationMessage message) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        for(String m : message.getMessages()){
            inboxStyle.addLine(m);
        }

        // Every line goes into the inbox style, and the summary is "+" plus the line count, e.g.
        // three lines give "+3". The request code is drawn from 0 to 9999, so two summaries with
        // matching intents usually get separate PendingIntents; equal draws share one.
        NotificationCompat.Builder notiBuilder =
                new NotificationCompat.Builder(context, "DEFAULT_GROUPON_CHANNEL")
                .setSmallIcon(message.getIcon())
                .setContentTitle(message.getTitle())
                .setContentText(message.getMessages().get(0))
                .setStyle(inboxStyle.setSummaryText("+" + message.getMessages().size()))
                .setGroup(message.getGroupId())
                .setContentIntent(convertToPendingActivityIntent(message.getIntent(), new Random().nextInt(10000)))
                .setGroupSummary(true)
                .setAutoCancel(true);

        // The accent colour is set only from Lollipop on.
        if(AndroidVersions.isMinLollipop()) {
            notiBuilder.setColor(ContextCompat.getColor(context, R.color.groupon_green));
        }

        // Shared settings are applied after the colour, the same as on the big-text path.
        categorize(message, notiBuilder);

        return notiBuilder.build();
    }

    private  NotificationCompat.Builder getBuilder(NotificationMessage message) {
        NotificationCompat.Builder b = getBuilder(message.getTitle(),
                message.getMessages().get(0),
                message.getIcon(),
                convertToPendingActivityIntent(message.getIntent(), 0));

        categorize(message, b);

        return b;
    }

    private void categorize(NotificationMessage message, NotificationCompat.Builder b) {

        // Only vibration is taken from the defaults; default sound and lights are not requested.
        b.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        b.setPriority(message.getPriority());
        // Category and public lock-screen visibility are set only from Lollipop on.
        if(AndroidVersions.isMinLollipop()) {
            b.setCategory(message.getCategory());
            b.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
    }

    /**
     * Auto-cancel makes a tap on the notification dismiss it as well as fire the content intent.
     */
    NotificationCompat.Builder getBuilder(String title, CharSequence text, int icon, PendingIntent contentIntent) {

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "DEFAULT_GROUPON_CHANNEL")
                .setContentTitle(title)
                .setSmallIcon(icon)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        if(AndroidVersions.isMinLollipop()){
            b.setColor(ContextCompat.getColor(context, R.color.groupon_green));
        }

        return b;
    }

    NotificationCompat.Builder setBigTextStyle(NotificationCompat.Builder b, CharSequence text) {
        // Big-text style lets the expanded notification show the full text instead of one
        // truncated line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(text);
        return b.setStyle(bigTextStyle);
    }


    private PendingIntent convertToPendingActivityIntent(Intent intent, int requestCode) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Only this one intent goes on the stack, as addParentStack is never called.
        stackBuilder.addNextIntent(intent);

        return stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
