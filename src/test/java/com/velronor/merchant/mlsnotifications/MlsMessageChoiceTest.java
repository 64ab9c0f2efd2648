/*
 * Feeds NotificationsListManager.showMessages with message lists parsed from JSON strings. It then
 * checks the shadow notification manager and the resumed activity's view tree for what the manager
 * chose. Without a resumed activity, the first active message becomes a notification. With one, it
 * becomes a snackbar, and acknowledging it brings up the next. Inbox messages become notifications
 * even in the foreground, and a later list that lacks a case or booking removes that notification.
 * The main looper is idled after each call so posted UI work runs before the checks.
 */
package com.velronor.merchant.mlsnotifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.backend.jsonmodels.*;
import com.velronor.merchant.backend.transport.GsonFactory;
import com.velronor.merchant.mlsnotifications.models.MlsMessage;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.*;

import toothpick.*;

/**
 * MLS messages go to native notifications in the background, and always for inbox (one per case)
 * and booking (the first booking's) messages; otherwise the first active one is a snackbar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MlsMessageChoiceTest {

    /**
     * The application whose notification service the shadow reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final AppDriver driver = new AppDriver();
    private NotificationsListManager manager;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The manager comes from this named scope, so it must be the scope the login fills.
        Scope scope = Toothpick.openScope("DEFAULT_SCOPE");
        // A full-access merchant sees MLS snackbars.
        AppDriver.logIn(scope, Robolectric.buildActivity(Activity.class).get(), "ana@sunrise-bakery.test", "sunrise-1", "US");
        manager = scope.getInstance(NotificationsListManager.class);
    }

    /** Messages as GenericMessageHandler gets them from the backend's JSON. */
    private static List<MlsMessage> messages(String... items) {
        // Written with single quotes for readability; replace turns every ' into ", so ids,
        // subjects and texts must not contain an apostrophe.
        String json = "{'messages':{'messages':[" + String.join(",", items) + "]}}";
        // JsonMlsMessagesWrapperKtKt is the Java class name of a Kotlin file-level function, which
        // converts the parsed wrapper into models.
        return JsonMlsMessagesWrapperKtKt.asModel(GsonFactory.getGson().fromJson(json.replace('\'', '"'), JsonMlsMessagesWrapper.class));
    }

    private static String message(String id, String status, String tag, String templateData) {
        // Subject and content are derived from the id, so a message "first" shows as "first
        // subject", the text the snackbar checks look for.
        return "{'id':'" + id + "','subject':'" + id + " subject','content':'" + id + " text','status':'" + status
                + "','tags':['" + tag + "'],'templateData':" + templateData + "}";
    }

    private static String stats(String id) {
        // An active message with the in-app notification tag and no template data.
        return message(id, "ACTIVE", "inapp_notification", "{}");
    }

    private static String inbox(String id, String caseNumber) {
        // The case number in the template data is what groups inbox notifications; case "101" is
        // later looked up as notification id 101.
        return message(id, "ACTIVE", "inbox", "{'caseNumber':'" + caseNumber + "'}");
    }

    private static String booking(String id, int bookingId) {
        // The booking id is a number and becomes the notification id, so booking 7 is notification
        // 7.
        return message(id, "ACTIVE", "group:booking", "{'booking_id':" + bookingId + "}");
    }

    private void show(List<MlsMessage> messages) {
        manager.showMessages(messages);
        // Runs the work the manager posted to the main thread, so notifications and snackbars
        // exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void resumeActivity() {
        // setup drives the activity to resumed; tests that never call this run with no activity in
        // the foreground.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Depth-first search for a TextView with exactly this text; isShown also requires every
     * ancestor to be visible.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void inBackgroundFirstActiveMessageIsNotified() {
        // The READ message is skipped, and the notification id is the message id's hashCode, so
        // "first" is looked up by "first".hashCode().
        show(messages(message("read", "READ", "inapp_notification", "{}"), stats("first"), stats("second")));
        assertEquals(1, notifications().size());
        assertNotNull(notifications().getNotification("first".hashCode()));
    }

    @Test
    public void inForegroundFirstActiveMessageIsSnackbarAndNextFollowsIt() {
        resumeActivity();
        List<MlsMessage> messages = messages(stats("first"), stats("second"));
        show(messages);
        // In the foreground no notification is posted for this message type.
        assertEquals(0, notifications().size());
        assertTrue(shows(activity.getWindow().getDecorView(), "first subject"));

        // Acknowledging the shown message and idling replaces the snackbar with the next message's
        // subject.
        manager.removeAndAcknowledge(messages.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "second subject"));
    }

    @Test
    public void inboxMessagesAreNotifiedPerCaseEvenInForeground() {
        resumeActivity();
        show(messages(inbox("a", "101"), inbox("b", "102"), inbox("c", "101")));
        // Three messages over two cases give two notifications; case 101 holds messages a and c as
        // two text lines.
        assertEquals(2, notifications().size());
        Notification case101 = notifications().getNotification(101);
        assertEquals(2, case101.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES).length);
        // Inbox messages do not also show as a snackbar.
        assertFalse(shows(activity.getWindow().getDecorView(), "a subject"));

        // Case 101 is answered elsewhere: its notification goes.
        show(messages(inbox("b", "102")));
        // A later list without case 101 cancels that notification and keeps case 102.
        assertNull(notifications().getNotification(101));
        assertNotNull(notifications().getNotification(102));
    }

    @Test
    public void onlyTheFirstBookingIsNotified() {
        // Bookings 7, 8 and 7 give a single notification, id 7, with lines for x and z; booking 8
        // gets none while 7 is first.
        show(messages(booking("x", 7), booking("y", 8), booking("z", 7)));
        assertEquals(1, notifications().size());
        assertEquals(2, notifications().getNotification(7).extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES).length);

        // Once booking 7 is gone, booking 8 is first and replaces it.
        show(messages(booking("y", 8)));
        assertNull(notifications().getNotification(7));
        assertNotNull(notifications().getNotification(8));
    }
}
