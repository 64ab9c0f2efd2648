/*
 * Drives two launches in one test. With nothing stored, the app opens MainActivity on the login
 * route. After AppDriver's logIn stores an account, it opens the same activity on the dashboard
 * route.
 */
package com.velronor.merchant.startup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.shared.routes.RoutesKt;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: StartupActivity's chain against the backend replacement opens the dashboard host. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void freshInstallOpensLoginThenStoredAccountOpensDashboard() throws Exception {
        Activity first = AppDriver.launch();
        assertEquals(MainActivity.class, first.getClass());
        assertEquals("/login", RoutesKt.getFlutterRoute(first.getIntent()));

        app.logIn((MainActivity) first, "ana@sunrise-bakery.test", "sunrise-1", "US");
        // This second launch sees the account stored by logIn above, so only the route differs,
        // not the activity class.
        Activity next = AppDriver.launch();
        assertEquals(MainActivity.class, next.getClass());
        assertEquals("/g_dashboard", RoutesKt.getFlutterRoute(next.getIntent()));
    }
}
