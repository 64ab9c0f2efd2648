package com.velronor.merchant.biz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the business-screen tests share: logging in, the navigation channel, waiting on the main looper. */
public final class BizScreens {
    private BizScreens() {
    }

    /**
     * Android's account manager for a logged-in user: Robolectric does not shadow getAuthTokenByFeatures (its real
     * code needs a context Robolectric's AccountManager lacks); with one account of the type it hands out that
     * account's token, as Android does without showing anything.
     */
    @Implements(AccountManager.class)
    public static class LoggedInAccountManager extends ShadowAccountManager {
        @Implementation
        protected AccountManagerFuture<Bundle> getAuthTokenByFeatures(String accountType, String authTokenType, String[] features,
                Activity activity, Bundle addAccountOptions, Bundle getAuthTokenOptions, AccountManagerCallback<Bundle> callback,
                Handler handler) {
            Account[] accounts = getAccountsByType(accountType);
            return accounts.length == 1 ? getAuthToken(accounts[0], authTokenType, getAuthTokenOptions, activity, callback, handler) : null;
        }
    }

    /** Logs in from the fresh app's login route and returns the OAuth token. */
    public static String logIn(AppDriver app, String email, String password, String country) throws Exception {
        return app.logIn((MainActivity) AppDriver.launch(), email, password, country).get("token").getAsString();
    }

    /** Sends "navigate" on the logged-in dashboard's "nativeNavigation" channel and opens the activity it starts. */
    public static Activity navigate(String route, String params) throws Exception {
        MainActivity dashboard = (MainActivity) AppDriver.launch();
        Map<String, Object> args = new HashMap<>();
        args.put("route", route);
        args.put("params", params);
        AppDriver.call(dashboard, "nativeNavigation", "navigate", args);
        return AppDriver.open(AppDriver.nextStarted());
    }

    /** Idles the main looper until the condition holds (background work answers through it), at most ~5 s. */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail(what);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a view in a list row, after laying the list out. */
    public static String text(RecyclerView list, int position, int id) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }
}
