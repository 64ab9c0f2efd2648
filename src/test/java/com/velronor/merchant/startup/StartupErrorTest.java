/*
 * Starts StartupActivity through AppDriver when ground control fails, then drives the resulting
 * error dialog. No server answers, except in one test where a local server answers 401. Helpers
 * keep the launched activity in a static field. They wait for each new dialog with
 * StartSide.awaitDialog, passing the previous dialog so that a fresh one is awaited.
 * AppDriver.endProcess runs after every test, since no AppDriver rule is declared here.
 */
package com.velronor.merchant.startup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import android.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.shared.routes.RoutesKt;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;


/** StartupActivity's error handling when ground control fails (no server, no network, or a 401). */
@RunWith(RobolectricTestRunner.class)
public class StartupErrorTest {

    @After
    public void dropScopes() {
        AppDriver.endProcess();
    }

    private static StartupActivity startup;

    /**
     * Keeps the activity so closeFinishesTheApp can check that it finishes; passing null waits for
     * the first dialog.
     */
    private static AlertDialog launchToDialog() throws Exception {
        startup = AppDriver.startApp().get();
        return StartSide.awaitDialog(null);
    }

    /**
     * Clicks Retry and waits for a dialog other than the given one, so retry(retry(d)) adds
     * exactly two failed attempts.
     */
    private static AlertDialog retry(AlertDialog dialog) throws Exception {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return StartSide.awaitDialog(dialog);
    }

    @Test
    public void thirdRetryAfterCountedFailuresGoesToLogin() throws Exception {
        AlertDialog dialog = launchToDialog();
        assertEquals("Something went wrong. Please try again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The first dialog plus two retries makes three counted failures, and still no activity
        // has been started.
        dialog = retry(retry(dialog));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The third Retry click is the one that leaves the start screen, opening MainActivity on
        // the login route instead of another dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/login", RoutesKt.getFlutterRoute(next));
    }

    @Test
    public void offlineFailuresNeverCount() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the offline message is shown and, unlike the counted failures
        // above, three retries start no activity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AlertDialog dialog = retry(retry(retry(launchToDialog())));
        assertEquals("No internet connection. Please check your network and try again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unauthorizedGoesToOktaLoginWithoutDialog() throws Exception {
        // Port 8080 is the port the ground-control tests also serve on; every path answers 401
        // with no body (length -1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        server.start();
        try {
            // No dialog is awaited here, because the 401 makes the start route straight to the
            // sign-in route checked below.
            AppDriver.startApp();
            Intent next = AppDriver.nextStarted();
            assertEquals("/okta", RoutesKt.getFlutterRoute(next));
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void closeFinishesTheApp() throws Exception {
        AlertDialog dialog = launchToDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work queued by the Close click before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(startup.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
