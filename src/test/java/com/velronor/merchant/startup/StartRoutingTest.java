/*
 * Starts StartupActivity with the intents Android delivers for push taps and deep links, after a
 * login as the login screen does it, and checks where the start chain goes: the route and id
 * parameter of the intent it launches, or the web view activity for bookings. Message links opened
 * on the landing screen show an alert dialog whose title tells a path the app can't handle apart
 * from one the merchant may not open. A shadow of Instrumentation records multi-activity task
 * starts, so the back test can see the task rebuilt at the dashboard.
 */
package com.velronor.merchant.startup;

import static com.velronor.merchant.startup.StartSide.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.app.AlertDialog;
import android.net.Uri;

import static org.robolectric.Shadows.shadowOf;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.embedding.EmbeddedWebViewActivity;
import com.velronor.merchant.mlsnotifications.LandingScreenActivity;
import com.velronor.merchant.mlsnotifications.models.ActionModel;
import com.velronor.merchant.mlsnotifications.models.MlsMessage;
import com.velronor.merchant.mlsnotifications.models.TemplateDataModel;
import com.velronor.merchant.shared.routes.RoutesKt;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/** A logged-in start from a push tap (each PN_TYPE) or a deep link opens its screen or route. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {SystemAccountManager.class, StartRoutingTest.TaskStarts.class})
public class StartRoutingTest {

    /** Records a new task's activities (TaskStackBuilder) as Robolectric records single starts; it has no such shadow of its own. */
    @org.robolectric.annotation.Implements(android.app.Instrumentation.class)
    public static class TaskStarts extends org.robolectric.shadows.ShadowInstrumentation {
        @org.robolectric.annotation.Implementation
        protected int execStartActivitiesAsUser(android.content.Context who, android.os.IBinder thread, android.os.IBinder token,
                android.app.Activity target, Intent[] intents, android.os.Bundle options, int userId) {
            // Forwarding to execStartActivities makes Robolectric record each intent of the new
            // task, so getNextStartedActivity returns them.
            execStartActivities(who, thread, token, target, intents, options);
            return 0;
        }
    }

    @Rule
    public final AppDriver app = new AppDriver();

    private static Intent push(PushNotification type) {
        // Builds the intent a tap on a push of this type delivers; the notification id is 1.
        return PushNotificationActivity.Companion.createPushIntent(RuntimeEnvironment.getApplication(), 1, type);
    }

    private static MlsMessage message(String tag, String link) {
        // Every message has id "msg-1"; only its tag and action link vary between tests.
        return new MlsMessage("msg-1", Collections.singletonList(tag), "Title", "Body", "", new ActionModel("Open", link),
                TemplateDataModel.NONE, "", "");
    }

    private static String id(Intent intent) {
        return RoutesKt.getFlutterParameters(intent).get("id");
    }

    @Test
    public void eachPushTypeOpensItsScreen() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        // A payment push needs no extras to reach its route.
        assertEquals("/payments", route(start(push(PushNotification.PAYMENT))));

        // The int TAB_INDEX 2 comes back as the string "2" in the route parameters.
        Intent feedback = start(push(PushNotification.FEEDBACK).putExtra("TAB_INDEX", 2));
        assertEquals("/customer_feedback", route(feedback));
        assertEquals("2", id(feedback));

        // The DEAL_ID string is passed through unchanged as the id parameter.
        Intent cap = start(push(PushNotification.DEAL_CAP).putExtra("DEAL_ID", "d-42"));
        assertEquals("/sales_cap", route(cap));
        assertEquals("d-42", id(cap));

        PushNotificationInteractor pushes = new PushNotificationInteractor(RuntimeEnvironment.getApplication());
        // The inbox intent is built from a list of one message; the route does not carry its link.
        Intent inbox = start(pushes.getInboxPushIntent(Collections.singletonList(message("inbox", "https://x.example/inbox"))));
        assertEquals("/inbox_detail", route(inbox));

        // With no link, the message's own id becomes the id parameter.
        Intent mls = start(pushes.getMlsPushIntent(message("interstitial", null)));
        assertEquals("/g_dashboard/mls", route(mls));
        assertEquals("msg-1", id(mls));

        // A booking message opens no route: its link goes to EmbeddedWebViewActivity as the "url"
        // extra.
        Intent booking = start(pushes.getBookingPushIntent(Collections.singletonList(message("group:booking", "https://x.example/booking/7"))));
        assertEquals(EmbeddedWebViewActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("https://x.example/booking/7", booking.getStringExtra("url"));
    }

    @Test
    public void deepLinkOpensTheDashboardWithTheLink() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        String link = "https://merchant.example/merchant/center/campaigns";
        // start sets the class to StartupActivity, so the view intent reaches it; the dashboard
        // gets the whole link as the "deeplink" parameter.
        Intent opened = start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertEquals("com.velronor.merchant.dashboard.MainActivity", opened.getComponent().getClassName());
        assertEquals(link, RoutesKt.getFlutterParameters(opened).get("deeplink"));
    }

    /** Opens the message screen as a tap on the notification of a plain message with that link does; returns the dialog's title. */
    private static String dialogForMessageLink(String link) throws Exception {
        // The message is put in as the notification tap delivers it, under MESSAGE with a
        // notification id of 5.
        AppDriver.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), LandingScreenActivity.class.getName())
                .putExtra("MESSAGE", message("mobile_notification", link)).putExtra("NOTIFICATION_ID", 5));
        // Robolectric keeps the last alert dialog created; the test requires it to be showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void unknownPathShowsCantHandle() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        // An unknown path under the merchant center gives the can't-handle title.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deeplink_cant_handle_path_title),
                dialogForMessageLink("https://merchant.example/merchant/center/nowhere"));
    }

    @Test
    public void redemptionOnlyMerchantGetsNoAccess() throws Exception {
        // Logged in as SAM, the deals path gives the no-access title rather than can't-handle.
        loggedIn(app, SAM, SAM_PASSWORD);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deeplink_no_access_title),
                dialogForMessageLink("https://merchant.example/merchant/center/deals"));
    }

    /** As task root (how a notification tap opens it) back builds a new task of the declared parent, MainActivity. */
    @Test
    public void backFromAPushOpenedScreenReturnsToTheDashboard() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        // The loop below drains every start recorded so far, so the next recorded start comes from
        // the back press.
        android.app.Activity screen = AppDriver.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), LandingScreenActivity.class.getName())
                .putExtra("MESSAGE", message("interstitial", null)).putExtra("NOTIFICATION_ID", 5));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;

        screen.onBackPressed();

        // The first start after the drain is the parent rebuilt by the back press.
        Intent up = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.velronor.merchant.dashboard.MainActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("/g_dashboard", route(up));
        // FLAG_ACTIVITY_CLEAR_TASK shows the dashboard opens as a new task instead of being pushed
        // onto the old one.
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
