/*
 * Logs in from a backgrounded MainActivity and checks that MlsMessageSyncWork is enqueued once as
 * unique work. It also checks that, when WorkManager runs the work, a notification is posted for a
 * merchant message. The seed data is first changed to mark message msg-us-6 ACTIVE. The @Before
 * step gives the process the package's name before WorkManager is used.
 */
package com.velronor.merchant.sync;

import static com.velronor.merchant.startup.StartSide.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.shared.utils.Foreground;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The login schedules MlsMessageSyncWork; run by WorkManager while the app is in the background, it notifies the merchant's messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageSyncTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void startBackend() throws Exception {
        // WorkManager starts anew in this process (AppDriver drops it), named as Android names the app's main process.
        Application context = RuntimeEnvironment.getApplication();
        // Both the ApplicationInfo and the Robolectric shadow report a process name, so both are
        // set to the package name.
        context.getApplicationInfo().processName = context.getPackageName();
        org.robolectric.shadows.ShadowApplication.setProcessName(context.getPackageName());
    }

    @Test
    public void loginSchedulesTheSyncThatNotifiesMessagesInTheBackground() throws Exception {
        app.serve(AppDriver.seed(data -> {
            // Scans the first merchant's messages and marks only the one id ACTIVE, leaving the
            // others as seeded.
            for (com.google.gson.JsonElement message : data.getAsJsonArray("merchants").get(0).getAsJsonObject().getAsJsonArray("messages")) {
                if ("msg-us-6".equals(message.getAsJsonObject().get("id").getAsString())) message.getAsJsonObject().addProperty("status", "ACTIVE");
            }
        }));
        Application context = RuntimeEnvironment.getApplication();
        MainActivity login = (MainActivity) AppDriver.launch();
        // Pausing the activity and letting five seconds pass on the main looper puts the app in
        // the background before the login. The sync therefore runs while the app is backgrounded.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(login);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertTrue(Foreground.get().isBackground());

        app.logIn(login, ANA, ANA_PASSWORD, "US");

        // Exactly one entry under the unique name shows that the login enqueued the sync once.
        List<WorkInfo> scheduled = WorkManager.getInstance(context).getWorkInfosForUniqueWork(MlsMessageSyncWork.NAME).get(5, TimeUnit.SECONDS);
        assertEquals(1, scheduled.size());
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // WorkManager runs the work asynchronously, so the test polls until a notification
        // appears.
        AppDriver.until("notification shown", () -> shadowOf(notifications).size() > 0);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        String text = shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + shown.extras.getCharSequence(Notification.EXTRA_TEXT);
        // Title and text are joined and any of three words is accepted, so the test does not
        // depend on which message is notified.
        assertTrue(text, text.contains("review") || text.contains("stats") || text.contains("Holiday"));
    }
}
