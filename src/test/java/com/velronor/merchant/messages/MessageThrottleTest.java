/*
 * Tests the fetch throttle of MessagesController against a real MerchantBackend. The backend is
 * started once on port 8080 for the class, from a seed with the first merchant's first two
 * messages removed. Each test gets a fresh process scope and a logged-in session. It then fakes
 * the last check time in FeatureUsageConfiguration before a blocking getMessages, where
 * Message.NONE means the fetch was skipped. The postpone flag and the always-check preference
 * change how long the wait is.
 */
package com.velronor.merchant.messages;

import static org.junit.Assert.*;

import android.app.*;

import com.google.gson.*;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.mlsnotifications.models.Message;
import com.velronor.merchant.settings.FeatureUsageConfiguration;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.Date;

import merchantbackend.MerchantBackend;
import toothpick.*;

/** In-app messages are fetched at most every 4 hours, every 12 hours after a postpone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageThrottleTest {

    /**
     * Milliseconds in one hour.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * Shared by all tests: started in startBackend and stopped in stopBackend.
     */
    private static MerchantBackend backend;
    private MessagesController controller;
    private FeatureUsageConfiguration usage;
    private Scope scope;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Ana's first two popups are a deal-cap and an unpause message, which need deal data to show;
        // the plain popup after them is what a fetch returns here.
        backend = MerchantBackend.start(8080, AppDriver.seed(data -> {
            JsonArray messages = data.getAsJsonArray("merchants").get(0).getAsJsonObject().getAsJsonArray("messages");
            // Removing index 0 twice drops the first two entries, since the second shifts to index
            // 0 after the first removal.
            messages.remove(0);
            messages.remove(0);
        }));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() throws Exception {
        // A fresh scope per test, so the controller and usage instances carry no check date or
        // postpone flag from an earlier test.
        scope = AppDriver.freshProcess();
        AppDriver.logIn(scope, Robolectric.buildActivity(Activity.class).get(), "ana@sunrise-bakery.test", "sunrise-1", "US");
        controller = scope.getInstance(MessagesController.class);
        usage = scope.getInstance(FeatureUsageConfiguration.class);
    }

    @After
    public void tearDown() {
        AppDriver.endProcess();
    }

    private String fetchedAfterHours(double hours) {
        // Sets the last check that many hours back; 3.9 hours is 14,040,000 ms, under the
        // four-hour limit, and the cast drops any fractional millisecond.
        usage.setLastMessageCheckDate(new Date(System.currentTimeMillis() - (long) (hours * HOUR)));
        Message message = controller.getMessages().blockingGet();
        // Maps Message.NONE to null so the asserts read null as "no fetch".
        return message == Message.NONE ? null : message.getSubject();
    }

    @Test
    public void checksAgainAfterFourHours() {
        assertNull(fetchedAfterHours(3.9));
        assertEquals("Holiday hours", fetchedAfterHours(4.1));
        // A fetch that ran stores a new check date close to now.
        assertTrue(System.currentTimeMillis() - usage.getLastMessageCheckDate().getTime() < HOUR);
    }

    @Test
    public void postponedMessageWaitsTwelveHours() {
        usage.setMessagePostponed();
        assertNull(fetchedAfterHours(11.9));
        // A skipped fetch keeps the postpone flag, and the fetch at 12.1 hours clears it.
        assertTrue(usage.wasMessagePostponed());
        assertEquals("Holiday hours", fetchedAfterHours(12.1));
        assertFalse(usage.wasMessagePostponed());
    }

    @Test
    public void alwaysPreferenceChecksEveryTime() {
        scope.getInstance(Persistance.class).set(R.string.pref_last_message_always, true);
        // With the preference on, a check made zero hours after the last one still fetches.
        assertEquals("Holiday hours", fetchedAfterHours(0));
    }
}
