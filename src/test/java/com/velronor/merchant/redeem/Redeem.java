package com.velronor.merchant.redeem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Opens the redemption screens as a logged-in merchant and waits on the app's background work. */
final class Redeem {
    private Redeem() {
    }

    /** The OAuth token of the last log-in, for checking the server's state. */
    static String token;

    /** Logs in against the backend replacement and returns the logged-in dashboard. */
    static MainActivity dashboard(AppDriver app, String email, String password, String country) throws Exception {
        token = app.logIn((MainActivity) AppDriver.launch(), email, password, country).get("token").getAsString();
        return (MainActivity) AppDriver.launch();
    }

    /** Ana's (US, may redeem by name) redemption screen. */
    static Activity openAsAna(AppDriver app) throws Exception {
        return open(dashboard(app, "ana@sunrise-bakery.test", "sunrise-1", "US"));
    }

    /** The voucher as the server holds it now (US, Sunrise Bakery). */
    static JsonObject voucher(String code) throws Exception {
        return AppDriver.http("GET", "/v2/merchant_vouchers?merchant_ids=m-us-bakery&redemption_code=" + code, null, token)
                .getAsJsonObject().getAsJsonArray("vouchers").get(0).getAsJsonObject().getAsJsonObject("details");
    }

    static boolean redeemedOnServer(String code) throws Exception {
        return voucher(code).getAsJsonObject("merchantRedeemable").get("redeemed").getAsBoolean();
    }

    static String text(Activity activity, int id) {
        return AppDriver.text(activity.getWindow().getDecorView(), id);
    }

    /** The "nativeNavigation" channel's navigate with route "redemption"; returns the opened screen. */
    static Activity open(MainActivity dashboard) throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("route", "redemption");
        args.put("params", "{}");
        AppDriver.call(dashboard, "nativeNavigation", "navigate", args);
        return AppDriver.open(AppDriver.nextStarted());
    }

    /** Idles the main looper until the condition holds (background work runs on real threads). */
    static void until(Check condition) throws Exception {
        AppDriver.until("condition not reached", condition::holds);
    }

    /** Waits for the next started activity (of any screen) and returns its intent. */
    static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    interface Check {
        boolean holds() throws Exception;
    }

    /** The view of the fragment of that class the activity shows (a ViewPager keeps several pages). */
    static View page(Activity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the started screen to finish and hands its result back to the screen that started it. */
    static void finishResults(Activity hub, Activity results) throws Exception {
        until(results::isFinishing);
        shadowOf(hub).receiveResult(results.getIntent(), shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
    }

    /** The masked email a row of the same-name picker shows. */
    static String email(android.widget.ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    /** Waits for the activity the app starts and opens it. */
    static Activity next(Class<?> expected) throws Exception {
        Intent intent = started();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return AppDriver.open(intent);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
