package com.velronor.merchant.startup;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import toothpick.Toothpick;

/** Shared steps of the start and account tests: the app's own objects, a logged-in start, a start from an intent. */
public final class StartSide {
    public static final String ANA = "ana@sunrise-bakery.test", ANA_PASSWORD = "sunrise-1";
    public static final String SAM = "sam@harbor-spa.test", SAM_PASSWORD = "harbor-1";
    public static final String TYPE = "com.velronor.merchant", TOKEN_TYPE = "com.velronor.merchant.access";

    private StartSide() {
    }

    /** An object as the app's Toothpick scope gives it. */
    public static <T> T get(Class<T> type) {
        return Toothpick.openScope("DEFAULT_SCOPE").getInstance(type);
    }

    /** Runs the main looper until the account remover's thread has removed the account. */
    public static void awaitNoAccount() throws Exception {
        AppDriver.until("account removed", () -> account() == null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until a dialog other than the previous one (null: any) shows, and returns it. */
    public static android.app.AlertDialog awaitDialog(android.app.Dialog previous) throws Exception {
        AppDriver.until("no dialog", () -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog != previous && dialog.isShowing();
        });
        return (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Logs in as the login screen does and starts the app again: the logged-in dashboard. */
    public static MainActivity loggedIn(AppDriver app, String email, String password) throws Exception {
        app.logIn((MainActivity) AppDriver.launch(), email, password, "US");
        return (MainActivity) AppDriver.launch();
    }

    /** Starts StartupActivity with an intent as Android delivers it; returns the intent its chain starts. */
    public static Intent start(Intent intent) throws InterruptedException {
        intent.setClassName(RuntimeEnvironment.getApplication(), StartupActivity.class.getName());
        Robolectric.buildActivity(StartupActivity.class, intent).setup();
        return AppDriver.nextStarted();
    }

    /** The app's Android account, or null. */
    public static Account account() {
        Account[] accounts = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(TYPE);
        return accounts.length == 0 ? null : accounts[0];
    }

    public static String route(Intent intent) {
        return com.velronor.merchant.shared.routes.RoutesKt.getFlutterRoute(intent);
    }

    public static String route(Activity activity) {
        return route(activity.getIntent());
    }
}
