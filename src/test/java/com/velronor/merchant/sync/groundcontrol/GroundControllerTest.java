/*
 * Tests GroundController.checkForUpdates against a MerchantBackend on port 8080, serving seed data
 * whose store update versions are replaced per test. Each test gets a fresh scope from AppDriver
 * and a plain activity that receives the prompt. The check helper idles the main looper until the
 * controller either starts UpdateViaStoreSuggestionActivity for a result or completes. The
 * optional-update test rewrites the last-update timestamp in Persistance to get past the daily
 * limit. The backend and scope are stopped after each test.
 */
package com.velronor.merchant.sync.groundcontrol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.velronor.merchant.domain.models.AvailableUpdate;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import merchantbackend.MerchantBackend;
import toothpick.Scope;

/**
 * The update check against ground control (backend replacement on port 8080, the app is version 1.0): a forced
 * update is prompted on every check, an optional one at most once in 24 hours, none completes the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroundControllerTest {

    private Scope scope;
    private GroundController controller;
    private Activity activity;
    /**
     * Set only by tests that start a backend, hence the null check in tearDown.
     */
    private MerchantBackend backend;

    @Before
    public void setUp() {
        scope = AppDriver.freshProcess();
        controller = scope.getInstance(GroundController.class);
        // A bare Activity is enough, since it only has to start the prompt for a result.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
        AppDriver.endProcess();
    }

    /** Serves the seed data with these versions for the store app. */
    private void serve(String forceVersion, String suggestVersion) throws Exception {
        backend = MerchantBackend.start(8080, AppDriver.seed(data -> {
            JsonObject update = data.getAsJsonObject("groundControl").getAsJsonObject("store").getAsJsonObject("update");
            update.addProperty("force_version", forceVersion);
            update.addProperty("suggest_version", suggestVersion);
        }));
    }

    /** One check: the update the prompt was opened with, or null when the check completed without a prompt. */
    private AvailableUpdate check() throws InterruptedException {
        // test() subscribes at once and records whether the check terminates.
        TestObserver<Void> done = controller.checkForUpdates(activity, new GroundController.GroundControlListener()).test();
        // 500 rounds with a 10 ms wait each give the network call roughly five seconds (500 × 10
        // ms) to answer.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The prompt is looked for before completion, because a prompted check stays pending
            // until the prompt answers.
            ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
            if (prompt != null) {
                assertEquals(UpdateViaStoreSuggestionActivity.class.getName(), prompt.intent.getComponent().getClassName());
                assertEquals(123, prompt.requestCode);
                done.assertNotComplete();  // the start goes on when the prompt answers
                // The AvailableUpdate carried in the UPDATE extra tells the tests whether the
                // update is forced or only suggested.
                return prompt.intent.getParcelableExtra("UPDATE");
            }
            if (done.isTerminated()) {
                done.assertComplete();
                return null;
            }
            done.await(10, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("no answer from ground control");
    }

    @Test
    public void forcedUpdateIsPromptedOnEveryCheck() throws Exception {
        serve("2.0.0", "2.0.0");
        // 2.0.0 is above version 1.0, so the update is forced. A second check prompts again
        // instead of being held by the daily limit.
        assertTrue(check().haveToUpdate());
        assertTrue(controller.isUpdateRequired());
        assertTrue(check().haveToUpdate());
    }

    @Test
    public void optionalUpdateIsPromptedAtMostOnceADay() throws Exception {
        serve("0.1.0", "2.0.0");
        AvailableUpdate update = check();
        assertFalse(update.haveToUpdate());
        assertTrue(update.shouldUpdate());
        assertFalse(controller.isUpdateRequired());
        // A second check within the day completes without a prompt, so check returns null.
        assertNull(check());

        // 25 hours ago is past the 24-hour limit, so the third check prompts again.
        long dayAndHourAgo = new Date().getTime() - TimeUnit.HOURS.toMillis(25);
        scope.getInstance(Persistance.class).set(R.string.pref_last_update_timestamp, dayAndHourAgo);
        assertNotNull(check());
    }

    @Test
    public void noUpdateCompletesTheCheck() throws Exception {
        // The seed data is served unchanged and is expected to offer no update.
        backend = MerchantBackend.start(8080, AppDriver.SEED);
        assertNull(check());
        assertFalse(controller.isUpdateRequired());
    }
}
