package com.velronor.merchant.dashboard;

import com.velronor.merchant.shared.utils.Foreground;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import toothpick.Toothpick;

/**
 * Robolectric makes a new Application for each test but keeps the statics the earlier tests left
 * (Toothpick's scopes with their singletons, the Foreground tracker), which a real process start
 * never has. This drops them and starts the test's Application again, as a fresh process would.
 */
public final class FreshProcess {

    private FreshProcess() {
    }

    public static void start() throws Exception {
        Toothpick.reset();
        Field foreground = Foreground.class.getDeclaredField("instance");
        foreground.setAccessible(true);
        foreground.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
    }
}
