package com.velronor.merchant.redeem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.biz.BizScreens;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity;
import com.velronor.redemption.R;

import org.robolectric.RuntimeEnvironment;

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
        return BizScreens.navigate(dashboard, "redemption", "{}");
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

    /** In the picker of the two Jane Does, picks the one at post.test; her voucher's results screen shows. */
    static void pickJaneAtPost(DialogFragment picker) throws Exception {
        ListView customers = picker.getDialog().findViewById(android.R.id.list);
        assertEquals(2, customers.getAdapter().getCount());
        int second = "jd***@post.test".equals(email(customers, 0)) ? 0 : 1;
        customers.performItemClick(null, second, second);
        Activity list = next(RedemptionSearchResultsActivity.class);
        until(() -> list.findViewById(R.id.voucher_securitycode) != null && text(list, R.id.voucher_securitycode).length() > 0);
        assertEquals("*****005", text(list, R.id.voucher_securitycode));
    }

    /** The masked email a row of the same-name picker shows. */
    static String email(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    /** Waits for the activity the app starts and opens it. */
    static Activity next(Class<?> expected) throws Exception {
        Intent intent = started();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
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
