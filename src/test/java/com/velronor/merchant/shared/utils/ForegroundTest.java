/*
 * Checks how Foreground tracks whether an activity of the app is showing, as lifecycle callbacks
 * on the Robolectric application. A resume marks the app foreground at once, while a pause sends
 * it to the background only after the main looper runs past CHECK_DELAY with no resume in between,
 * so moving from one activity to the next sends no background event. The listener appends F and B,
 * so the order of notifications is compared as one string.
 */
package com.velronor.merchant.shared.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForegroundTest {

    private final Foreground foreground = new Foreground();
    private final StringBuilder events = new StringBuilder();
    private final Foreground.Listener listener = new Foreground.Listener() {
        public void onBecameForeground() { events.append("F"); }
        public void onBecameBackground() { events.append("B"); }
    };

    @Before
    public void setUp() {
        // Registered before any activity is built, so the first resume is seen.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(foreground);
        foreground.addListener(listener);
    }

    @After
    public void tearDown() {
        // Unregistered so this instance gets no events from later activity work.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(foreground);
    }

    private static void waitCheckDelay() {
        // Advances the paused main looper by CHECK_DELAY and runs everything posted to be due by
        // then, including the delayed background check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Foreground.CHECK_DELAY));
    }

    @Test
    public void resumedActivityBringsAppToForeground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(foreground.isForeground());
        assertSame(activity, foreground.getActivity());
        assertEquals("F", events.toString());
    }

    @Test
    public void pauseWithoutResumeSendsAppToBackgroundAfterDelay() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause();
        // Right after the pause the app still counts as foreground, since the check waits for the
        // delay.
        assertTrue(foreground.isForeground());
        waitCheckDelay();
        assertTrue(foreground.isBackground());
        assertEquals("FB", events.toString());
    }

    @Test
    public void switchingActivitiesStaysInForeground() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.pause();
        // The second activity resumes before the delay runs out, so the check finds it and no B is
        // sent.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        waitCheckDelay();
        assertTrue(foreground.isForeground());
        assertSame(second, foreground.getActivity());
        assertEquals("F", events.toString());
    }

}
