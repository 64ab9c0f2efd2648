package com.velronor.merchant.biz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;

import java.util.HashMap;
import java.util.Map;

/** What the business-screen tests share: logging in, the navigation channel, list rows. */
public final class BizScreens {
    private BizScreens() {
    }

    /** Logs in from the fresh app's login route and returns the OAuth token. */
    public static String logIn(AppDriver app, String email, String password, String country) throws Exception {
        return app.logIn((MainActivity) AppDriver.launch(), email, password, country).get("token").getAsString();
    }

    /** Sends "navigate" on the logged-in dashboard's "nativeNavigation" channel and opens the activity it starts. */
    public static Activity navigate(String route, String params) throws Exception {
        return navigate((MainActivity) AppDriver.launch(), route, params);
    }

    /** Sends "navigate" on that dashboard's "nativeNavigation" channel and opens the activity it starts. */
    public static Activity navigate(MainActivity dashboard, String route, String params) throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("route", route);
        args.put("params", params);
        AppDriver.call(dashboard, "nativeNavigation", "navigate", args);
        return AppDriver.open(AppDriver.nextStarted());
    }

    /** Whether the server holds the merchant's message as acknowledged. */
    public static boolean acknowledged(String token, String merchant, String messageId) {
        try {
            return AppDriver.messageIds("/v2/merchants/" + merchant + "/messages", true, token).contains(messageId);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view in a list row, after laying the list out. */
    public static String text(RecyclerView list, int position, int id) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return AppDriver.text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }
}
