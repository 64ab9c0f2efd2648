/*
 * Runs StartupActivity through AppDriver with seed data or environment changes that trigger each
 * step shown before routing, then checks what it shows and where it routes. The update tests
 * change the served ground-control versions so that the start opens
 * UpdateViaStoreSuggestionActivity, which is then opened and its dialog answered. The other tests
 * change the Robolectric build release, the Remote Config defaults, the package install times or
 * the connectivity shadow before launching. Dialogs are awaited and routes read with StartSide's
 * statically imported helpers.
 */
package com.velronor.merchant.startup;

import static com.velronor.merchant.startup.StartSide.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.sync.groundcontrol.UpdateViaStoreSuggestionActivity;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.Collections;

/** What the start shows before routing: the update prompt from ground control, the OS deprecation toast, release notes. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Serves the seed data with other update versions in the store's ground control. */
    private void serveUpdate(String force, String suggest) throws Exception {
        // seed hands the seed JSON to this callback before it is served, and only the store's
        // update block is changed.
        app.serve(AppDriver.seed(data -> {
            JsonObject update = data.getAsJsonObject("groundControl").getAsJsonObject("store").getAsJsonObject("update");
            update.addProperty("force_version", force);
            update.addProperty("suggest_version", suggest);
        }));
    }

    private static String message(AlertDialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void forcedUpdateOpensTheStoreLinkAndClosesTheApp() throws Exception {
        // 99.0.0 as the forced version is above the app's version, so the prompt is the
        // must-update one.
        serveUpdate("99.0.0", "99.0.0");
        AppDriver.startApp();
        Intent prompt = AppDriver.nextStarted();
        assertEquals(UpdateViaStoreSuggestionActivity.class.getName(), prompt.getComponent().getClassName());

        // The recorded intent is opened as an activity so that its dialog can be awaited and
        // clicked.
        Activity screen = AppDriver.open(prompt);
        AlertDialog dialog = awaitDialog(null);
        assertEquals(screen.getString(R.string.general_update_general_app_update_must_update_message), message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Accepting a forced update starts a view of the store link and kills the app's own
        // process.
        assertEquals("https://store.example/apps/velronor-merchant", AppDriver.nextStarted().getDataString());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void optionalUpdateIsOfferedOnceADayAndDismissingGoesOn() throws Exception {
        // The forced 0.1.0 is below the app's version and the suggested 99.0.0 is above it, so
        // only the optional prompt applies.
        serveUpdate("0.1.0", "99.0.0");
        ActivityController<StartupActivity> start = AppDriver.startApp();
        Intent prompt = AppDriver.nextStarted();
        Activity screen = AppDriver.open(prompt);
        AlertDialog dialog = awaitDialog(null);
        assertEquals(screen.getString(R.string.general_update_general_app_update_should_update_message), message(dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dismissing returns RESULT_CANCELED. That result is handed back to StartupActivity with
        // receiveResult, so its routing goes on to the login route.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        shadowOf(start.get()).receiveResult(prompt, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("/login", route(AppDriver.nextStarted()));

        // A relaunch is expected to land on MainActivity rather than the prompt, which covers the
        // once-a-day half of the test.
        assertEquals(MainActivity.class, AppDriver.launch().getClass());
    }

    @Test
    public void oldOsGetsTheDeprecationToastOnceAWeek() throws Exception {
        // A release below 7.0 is what triggers the toast, whose text names 7.0.
        ShadowBuild.setVersionRelease("6.0");
        AppDriver.launch();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("7.0"));

        // An immediate relaunch leaves the count at one, because the toast is limited to once a
        // week.
        AppDriver.launch();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void releaseNotesShowOncePerVersionAfterAnUpdate() throws Exception {
        // Release notes are read from the release_notes key, and a default supplies them without
        // any fetch.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("release_notes", "Faster redemptions."));
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // A last-update time later than the first-install time marks this launch as following an
        // update.
        info.lastUpdateTime = info.firstInstallTime + 1000;

        AppDriver.startApp();
        AlertDialog notes = awaitDialog(null);
        assertEquals("Faster redemptions.", message(notes));
        notes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("/login", route(AppDriver.nextStarted()));

        // Clearing the recorded dialogs lets the check below prove that the relaunch showed none,
        // since this version's notes were already seen.
        ShadowDialog.reset();
        assertEquals("/login", route(AppDriver.launch()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutNetworkTheStartOffersRetryThatGoesOnOnceOnline() throws Exception {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        // The current network info is kept so it can be restored later to go back online.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppDriver.startApp();
        AlertDialog retry = awaitDialog(null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_request_fail_retry_action),
                retry.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, the retry goes through and the start routes to login.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("/login", route(AppDriver.nextStarted()));
    }
}
