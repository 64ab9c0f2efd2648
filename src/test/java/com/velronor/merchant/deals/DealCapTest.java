/*
 * Drives the deal-cap screens against the server that the AppDriver rule runs. One screen is
 * opened through BizScreens.navigate or directly; the user edits the proposed total and moves on
 * to the result screen, which sends the raise. The increase screen finishes as it starts the
 * result screen. The result screen shows Done or Retry once its request ends, and the test then
 * reads the deal over HTTP to check each option's globalMax. Other tests cover opening from an
 * in-app message, the no-deal case that sends the user to the Flutter deal list, and a retry after
 * the server was stopped.
 */
package com.velronor.merchant.deals;

import com.velronor.merchant.startup.SystemAccountManager;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.biz.BizScreens;
import com.velronor.merchant.campaigns.dealcap.*;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.routes.RoutesKt;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

/** Raising deal caps: the screen the "nativeNavigation" channel opens, and the result screen that raises caps on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class DealCapTest {

    /**
     * The same rule object later stops the server and serves the seed again in the failure test.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Token from the latest login, used for direct HTTP reads of the deal; the failure test
     * replaces it after logging in again.
     */
    private String token;

    private void logInAna() throws Exception {
        token = BizScreens.logIn(app, "ana@sunrise-bakery.test", "sunrise-1", "US");
    }

    @Test
    public void dealCapRaisesEachOptionOnTheServer() throws Exception {
        logInAna();
        // Channel name "deal_cap" with a JSON payload holding the deal id must open the increase
        // activity.
        Activity cap = BizScreens.navigate("deal_cap", "{\"id\":\"d-us-bread\"}");
        assertEquals(IncreaseDealCapActivity.class, cap.getClass());
        // Options load asynchronously; views are read only once cap_fragment holds the options
        // fragment.
        AppDriver.until("options shown", () -> shown(cap, IncreaseDealCapFragment.class));

        RecyclerView list = cap.findViewById(R.id.list);
        // One row per deal option; the first option has sold 88 of its cap of 100.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("88 of 100 sold", BizScreens.text(list, 0, R.id.dealcap_current_total_and_caps));
        EditText total = cap.findViewById(R.id.total);
        EditText percentage = cap.findViewById(R.id.percentage);
        SeekBar slider = cap.findViewById(R.id.slider);
        // The proposal starts at 30 percent, shown as a total of 45 and a slider at 30. After the
        // edit below it is 75 at 50 percent, so both pairs fit a base of 150.
        assertEquals("30", percentage.getText().toString());
        assertEquals("45", total.getText().toString());
        assertEquals(30, slider.getProgress());

        // Typing a total recomputes the percentage and the slider once the main looper idles: 75
        // gives 50.
        total.setText("75");
        BizScreens.idle();
        assertEquals("50", percentage.getText().toString());
        assertEquals(50, slider.getProgress());

        // The tap starts the result screen and finishes this one; the caps change only after the
        // result screen reports Done.
        cap.findViewById(R.id.update_cap).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(DealCapIncreaseResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(cap.isFinishing());
        Activity result = AppDriver.open(next);
        TextView action = result.findViewById(R.id.action_button);
        AppDriver.until("caps raised", () -> "Done".contentEquals(action.getText()));
        assertEquals("Done", action.getText().toString());
        assertEquals("Your deal cap has been updated.", ((TextView) result.findViewById(R.id.result_messageTop)).getText().toString());

        JsonObject deal = AppDriver.http("GET", "/v2/merchants/m-us-bakery/deals/d-us-bread", null, token).getAsJsonObject();
        // Each option rises by the same percentage: at 50 percent the first option's cap of 100
        // becomes 150, and the second reads 75.
        assertEquals(150, globalMax(deal, 0));
        assertEquals(75, globalMax(deal, 1));
        action.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void inAppMessageOpensTheSellingOutDealAndAcknowledgesTheMessage() throws Exception {
        logInAna();
        MainActivity dashboard = (MainActivity) AppDriver.launch();
        // The "getMessages" call on the "inAppMessage" channel replies with a JSON string that
        // parses as one message object. Its payload is passed on unchanged as the navigation
        // argument.
        JsonObject item = JsonParser.parseString((String) AppDriver.call(dashboard, "inAppMessage", "getMessages", null)).getAsJsonObject();
        assertEquals("INCREASE_DEAL_CAP", item.get("action").getAsString());

        Activity cap = BizScreens.navigate("deal_cap_inapp_message", item.get("payload").toString());
        AppDriver.until("options shown", () -> shown(cap, IncreaseDealCapFragment.class));
        assertEquals("Fresh Bread Box", ((TextView) cap.findViewById(R.id.deal_title)).getText().toString());
        // Opening the screen from the message marks it acknowledged on the server for that
        // merchant; this happens asynchronously, hence the wait.
        AppDriver.until("message acknowledged", () -> BizScreens.acknowledged(token, "m-us-bakery", "msg-us-1"));
    }

    @Test
    public void withNoDealToRaiseItSaysSoAndOpensTheDealList() throws Exception {
        BizScreens.logIn(app, "sam@harbor-spa.test", "harbor-1", "US");
        // With Deal.NO_DEAL no options are shown. The screen starts MainActivity at /deal_list,
        // toasts the already-done text and finishes.
        Activity cap = AppDriver.open(IncreaseDealCapActivity.create(RuntimeEnvironment.getApplication(), Deal.NO_DEAL));
        Intent next = AppDriver.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/deal_list", RoutesKt.getFlutterRoute(next));
        assertEquals(cap.getString(R.string.dealcap_already_done), ShadowToast.getTextOfLatestToast());
        assertTrue(cap.isFinishing());
    }

    @Test
    public void failedUpdateShowsErrorsThenRetryRaisesTheCaps() throws Exception {
        logInAna();
        Activity cap = BizScreens.navigate("deal_cap", "{\"id\":\"d-us-bread\"}");
        AppDriver.until("options shown", () -> shown(cap, IncreaseDealCapFragment.class));
        // With the server stopped before the tap, the raise fails inside the result screen.
        app.stopServer();
        cap.findViewById(R.id.update_cap).performClick();
        Activity result = AppDriver.open(AppDriver.nextStarted());
        TextView action = result.findViewById(R.id.action_button);
        AppDriver.until("update failed", () -> "Retry".contentEquals(action.getText()));
        assertEquals("We couldn't update your deal cap. Please try again.", ((TextView) result.findViewById(R.id.result_messageTop)).getText().toString());
        // The second option's row in the result screen's list reports the failure.
        assertEquals("Update failed", BizScreens.text(result.findViewById(R.id.deal_options_list).findViewById(R.id.list), 1, R.id.current_action_text));

        // The server is served again from the seed, a fresh token is fetched over HTTP, and it is
        // handed to the app through the "account" channel before retrying.
        app.serve(AppDriver.SEED);
        JsonObject login = AppDriver.http("POST", "/v2/merchant_oauth/access_token", "{\"email\":\"ana@sunrise-bakery.test\",\"password\":\"sunrise-1\"}", null).getAsJsonObject();
        token = login.get("token").getAsString();
        AppDriver.call((MainActivity) AppDriver.launch(), "account", "updateAccessToken", Collections.singletonMap("accessToken", token));
        // Nothing was edited this time, so the retry uses the default 30 percent: 100 becomes 130,
        // and the second option reads 65 instead of 75.
        action.performClick();
        AppDriver.until("caps raised", () -> "Done".contentEquals(action.getText()));
        JsonObject deal = AppDriver.http("GET", "/v2/merchants/m-us-bakery/deals/d-us-bread", null, token).getAsJsonObject();
        assertEquals(130, globalMax(deal, 0));
        assertEquals(65, globalMax(deal, 1));
    }

    /**
     * Follows products[option].inventoryProduct.purchaseControlsSummary.globalMax and throws if
     * any step is missing.
     */
    private static long globalMax(JsonObject deal, int option) {
        return deal.getAsJsonArray("products").get(option).getAsJsonObject().getAsJsonObject("inventoryProduct")
                .getAsJsonObject("purchaseControlsSummary").get("globalMax").getAsLong();
    }

    /**
     * The activity must be a FragmentActivity, or the cast throws. The result is false while
     * cap_fragment holds another fragment or none, since isInstance(null) is false.
     */
    static boolean shown(Activity activity, Class<?> fragment) {
        return fragment.isInstance(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.cap_fragment));
    }
}
