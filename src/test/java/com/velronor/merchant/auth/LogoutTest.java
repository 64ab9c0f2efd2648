/*
 * Tests that logging out removes the app's system account. The AppDriver rule prepares the app for
 * each test, and the SystemAccountManager shadow stands in for the account service. The helpers
 * imported statically from StartSide (loggedIn, get, account, awaitNoAccount, route) drive the
 * start flow. The first test sends "logout" over the dashboard's "configuration" message channel,
 * then waits for the account to go and for one LoggedOutEvent from EventBus. After that, an open
 * DealLessMerchantActivity must be finishing and the next launch must route to /login. The second
 * test empties the stored country and shows that opening a screen logs out.
 */
package com.velronor.merchant.auth;

import static com.velronor.merchant.startup.StartSide.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.domain.events.LoggedOutEvent;
import com.velronor.merchant.shared.utils.Persistence;
import com.velronor.merchant.startup.DealLessMerchantActivity;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Logout from the dashboard's "configuration" channel, and the logout an empty country id causes. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.velronor.merchant.startup.SystemAccountManager.class)
public class LogoutTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * This is an EventBus subscriber that counts LoggedOutEvent deliveries. The count is volatile
     * because the event may arrive on the remover's thread while the test thread polls it.
     */
    public static class LoggedOut {
        public volatile int count;

        public void onEvent(LoggedOutEvent event) {
            count++;
        }
    }

    @Test
    public void logoutMessageRemovesTheAccountAndTheNextStartOpensLogin() throws Exception {
        MainActivity dashboard = loggedIn(app, ANA, ANA_PASSWORD);
        ActivityController<DealLessMerchantActivity> screen = Robolectric.buildActivity(DealLessMerchantActivity.class).setup();
        LoggedOut events = new LoggedOut();
        get(EventBus.class).register(events);

        assertEquals("ok", AppDriver.message(dashboard, "configuration", "logout"));
        awaitNoAccount();
        // The remover's thread posts the event just after the account is gone.
        for (int i = 0; i < 200 && events.count == 0; i++) Thread.sleep(10);
        // Idling the main looper runs any work posted there, such as finishing the screen, before
        // the assertions read the state.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(account());
        // The count must be exactly 1, so a logout that posts the event twice fails.
        assertEquals(1, events.count);
        assertTrue(screen.get().isFinishing());
        assertEquals("/login", route(AppDriver.launch()));
    }

    @Test
    public void emptyCountryIdOnALoggedInScreenLogsOut() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        get(Persistence.class).set(R.string.pref_country, "");

        // Setting up a screen after the country has been cleared is what triggers the logout that
        // awaitNoAccount waits for.
        Robolectric.buildActivity(DealLessMerchantActivity.class).setup();
        awaitNoAccount();

        assertNull(account());
    }
}
