/*
 * Runs the MLS sync work against the backend replacement with a logged-in dashboard and checks
 * what it puts on screen. While the dashboard is resumed the result is a snackbar. Once the
 * dashboard is paused and stopped it is a notification, from which the landing screen is reached.
 * Taps are followed to the next started intent, whose Flutter route and parameters are read back
 * through RoutesKt. Messages are acknowledged over HTTP to change what the next sync fetches, and
 * the backend's unacknowledged ids, queried with the saved login token, show what the app
 * acknowledged.
 */
package com.velronor.merchant.mlsnotifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.*;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.messages.AccountManagerByFeatures;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.shared.routes.RoutesKt;
import com.velronor.merchant.startup.StartupActivity;
import com.velronor.merchant.sync.MlsMessageSyncWork;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.Executors;

/** MLS messages fetched by the sync work from the backend replacement: snackbar, notifications, landing screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountManagerByFeatures.class)
public class MlsMessagesTest {

    /**
     * The merchant's messages path, used both to query and to acknowledge.
     */
    private static final String MESSAGES = "/v2/merchants/m-us-bakery/messages";

    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Set by dashboard(); unacknowledged() and acknowledgeElsewhere() need it, so they work only
     * after dashboard() has run.
     */
    private String token;

    /** Logs ana in and keeps the dashboard's controller so the test can send the app to the background. */
    private ActivityController<MainActivity> dashboard() throws Exception {
        // Logs in through the launched dashboard and keeps the token from the login response.
        token = app.logIn((MainActivity) AppDriver.launch(), "ana@sunrise-bakery.test", "sunrise-1", "US").get("token").getAsString();
        Intent intent = AppDriver.launch().getIntent();
        // Builds a second dashboard from the launched one's intent, so the test holds an
        // ActivityController to drive its lifecycle.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static void toBackground(ActivityController<?> controller) {
        // Pause then stop, then one second of main-looper time, so tasks the app delays after
        // stopping run before the sync.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the MLS sync work as WorkManager runs it. */
    private static void sync() throws Exception {
        // Empty input data and tags, attempt count 0, and single-thread executors for the work's
        // own threads.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        Object[] result = new Object[1];
        // The result is written from the subscription, and until polls it, so the test waits for
        // the work to finish rather than for a fixed time.
        new MlsMessageSyncWork(RuntimeEnvironment.getApplication(), params).createWork().subscribe(r -> result[0] = r);
        AppDriver.until("sync finished", () -> result[0] != null);
        // Any result other than success fails the test here, before screen checks could mislead.
        assertEquals(ListenableWorker.Result.success(), result[0]);
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    private Set<String> unacknowledged() throws Exception {
        // Settles twice before querying, so work queued during the first round also finishes
        // before the backend is asked.
        AppDriver.settle();
        AppDriver.settle();
        return AppDriver.messageIds(MESSAGES, false, token);
    }

    private void acknowledgeElsewhere(String id) throws Exception {
        AppDriver.http("PUT", MESSAGES + "/" + id, "acknowledgement_method=web", token);
    }

    /** Taps a notification: its intent starts the app, whose start chain opens the next screen. */
    private static Intent tap(Notification notification) throws Exception {
        // The saved intent is the one the notification's PendingIntent would deliver.
        Intent pushed = shadowOf(notification.contentIntent).getSavedIntent();
        // Starting StartupActivity with that intent lets its start chain pick the next screen,
        // which nextStarted returns.
        Robolectric.buildActivity(StartupActivity.class, pushed).setup();
        return AppDriver.nextStarted();
    }

    @Test
    public void inTheForegroundASnackbarOpensTheDashboardMlsRoute() throws Exception {
        MainActivity main = dashboard().get();
        sync();
        TextView text = main.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // The snackbar shows msg-us-7's subject with its action label.
        assertEquals("Your March in numbers", text.getText().toString());
        TextView action = main.getWindow().getDecorView().findViewById(R.id.snackbar_action);
        assertEquals("See deals", action.getText().toString());

        action.performClick();
        Intent next = AppDriver.nextStarted();
        // The action opens the dashboard on the MLS route, with the message id passed as a
        // parameter.
        assertEquals("/g_dashboard/mls", RoutesKt.getFlutterRoute(next));
        assertEquals("msg-us-7", RoutesKt.getFlutterParameters(next).get("id"));
    }

    @Test
    public void inTheBackgroundANotificationWhoseTapOpensTheMlsRoute() throws Exception {
        toBackground(dashboard());
        sync();
        // In the background the same message becomes exactly one notification.
        assertEquals(1, notifications().size());
        Intent next = tap(notifications().get(0));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/g_dashboard/mls", RoutesKt.getFlutterRoute(next));
        assertEquals("msg-us-7", RoutesKt.getFlutterParameters(next).get("id"));
        // Following the tap through the start chain leaves msg-us-7 acknowledged on the backend.
        assertFalse(unacknowledged().contains("msg-us-7"));
    }

    @Test
    public void inboxMessagesGroupByCaseAndBookingsByIdReplacingDismissedOnes() throws Exception {
        ActivityController<MainActivity> dashboard = dashboard();
        // With msg-us-7 acknowledged first, this sync's first message is one that yields
        // notification 5001.
        acknowledgeElsewhere("msg-us-7");
        toBackground(dashboard);
        sync();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, notifications().size());
        assertNotNull(shadowOf(nm).getNotification(5001));

        // After msg-us-8 and msg-us-9 are acknowledged, the next sync cancels 5001 and posts 7001,
        // still with one notification in all.
        acknowledgeElsewhere("msg-us-8");
        acknowledgeElsewhere("msg-us-9");
        sync();
        assertNull(shadowOf(nm).getNotification(5001));
        assertNotNull(shadowOf(nm).getNotification(7001));
        assertEquals(1, notifications().size());
    }

    @Test
    public void landingScreenListsTheMessageFollowsItsLinkAndBackAcknowledges() throws Exception {
        toBackground(dashboard());
        sync();
        Intent pushed = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        // Builds the landing intent by hand from the notification's MESSAGE and NOTIFICATION_ID
        // extras, with -1 if the id is absent.
        Intent landing = new Intent(RuntimeEnvironment.getApplication(), LandingScreenActivity.class)
                .putExtra("MESSAGE", (android.os.Parcelable) pushed.getParcelableExtra("MESSAGE"))
                .putExtra("NOTIFICATION_ID", pushed.getIntExtra("NOTIFICATION_ID", -1));
        ActivityController<LandingScreenActivity> controller = Robolectric.buildActivity(LandingScreenActivity.class, landing).setup();
        LandingScreenActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The landing list holds eight items, headed by the message subject.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Your March in numbers", ((TextView) list.findViewById(R.id.header_title)).getText().toString());
        TextView actionButton = screen.findViewById(R.id.action_button);
        assertEquals("See deals", actionButton.getText().toString());

        actionButton.performClick();
        Intent next = AppDriver.nextStarted();
        // The landing screen's button opens the deal list route, not the MLS route the snackbar
        // opens.
        assertEquals("/deal_list", RoutesKt.getFlutterRoute(next));

        // A new landing screen is opened and backed out of; after settling, msg-us-7 is
        // acknowledged.
        Robolectric.buildActivity(LandingScreenActivity.class, landing).setup().get().onBackPressed();
        assertFalse(unacknowledged().contains("msg-us-7"));
    }
}
