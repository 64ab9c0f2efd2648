/*
 * Drives the whole app through AppDriver. A merchant logs in on the dashboard, some messages may
 * be acknowledged over HTTP as another client would, and the native phone redeem screen is then
 * opened through the dashboard's native navigation call. Each test checks which in-app message
 * that screen shows and what a tap does. Acknowledgement is confirmed by asking the backend for
 * unacknowledged ids with the token saved at login. The fetch throttle shows as a second redeem
 * screen that asks for nothing, unless the always-check preference is on.
 */
package com.velronor.merchant.messages;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.*;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.redeem.phone.ValidationActivity;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.*;

/** In-app messages on a logged-in native screen (the phone redeem screen the dashboard opens), against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountManagerByFeatures.class)
public class InAppMessagesTest {

    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * The token and messagesPath fields are set by nativeScreen and read by the acknowledgement
     * helpers, so those helpers work only after nativeScreen has run.
     */
    private String token;
    private String messagesPath;

    /**
     * Logs in, has these messages acknowledged elsewhere, and opens the native redeem screen from the dashboard as its
     * "redemption" navigation does.
     */
    private Activity nativeScreen(String email, String password, String country, String messagesPath, String... acknowledged) throws Exception {
        JsonObject login = app.logIn((MainActivity) AppDriver.launch(), email, password, country);
        token = login.get("token").getAsString();
        this.messagesPath = messagesPath;
        // Acknowledged before the screen opens, so the screen's first fetch already sees them as
        // done.
        for (String id : acknowledged) acknowledgeElsewhere(id);
        return openRedeem();
    }

    private static Activity openRedeem() throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("route", "redemption");
        // Calls the dashboard's nativeNavigation channel with the route "redemption", the way the
        // dashboard itself asks for the redeem screen.
        AppDriver.call((MainActivity) AppDriver.launch(), "nativeNavigation", "navigate", args);
        Intent redeem = AppDriver.nextStarted();
        // Fails early if that route stops starting ValidationActivity.
        assertEquals(ValidationActivity.class.getName(), redeem.getComponent().getClassName());
        Activity screen = AppDriver.open(redeem);
        // Lets the screen's message fetch and display finish before any test looks for a snackbar
        // or dialog.
        AppDriver.settle();
        return screen;
    }

    private Set<String> unacknowledged() throws Exception {
        // Asks the backend directly with the login token, so the result reflects what the app sent
        // rather than app state.
        return AppDriver.messageIds(messagesPath, false, token);
    }

    private void acknowledgeElsewhere(String id) throws Exception {
        // The acknowledgement_method=web form body acknowledges the message the way another client
        // would.
        AppDriver.http("PUT", messagesPath + "/" + id, "acknowledgement_method=web", token);
    }

    private static View snackbarAction(Activity activity) {
        // Returns null when no snackbar is showing, which the throttle checks rely on.
        return activity.getWindow().getDecorView().findViewById(R.id.snackbar_action);
    }

    private static Fragment messageDialog(Activity activity) {
        // Returns the first MessageFragment found, or null when no message dialog is shown.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f;
        }
        return null;
    }

    @Test
    public void dealCapSnackbarLeadsToTheCapScreenAcknowledgesAndTheThrottleHolds() throws Exception {
        Activity screen = nativeScreen("ana@sunrise-bakery.test", "sunrise-1", "US", "/v2/merchants/m-us-bakery/messages");
        TextView text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // The first unacknowledged message appears as the deal-cap snackbar text.
        assertEquals(screen.getString(R.string.dealcap_message), text.getText().toString());

        snackbarAction(screen).performClick();
        // The snackbar action starts IncreaseDealCapActivity; after settle the backend no longer
        // lists msg-us-1 as unacknowledged.
        assertEquals(IncreaseDealCapActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        AppDriver.settle();
        assertFalse(unacknowledged().contains("msg-us-1"));

        // within four hours another logged-in screen asks for nothing
        assertNull(snackbarAction(openRedeem()));
    }

    /** Tom's (UK) native screen, with his first message acknowledged elsewhere. */
    private Activity tomsScreen() throws Exception {
        // The messages path has a different form for this merchant's country than the path used
        // for the US merchant.
        return nativeScreen("tom@camden-coffee.test", "camden-1", "UK", "/api/v2/uk/merchants/m-uk-cafe/messages", "msg-uk-1");
    }

    @Test
    public void otherMessagesShowAsDialogAndOkAcknowledges() throws Exception {
        Activity screen = tomsScreen();

        // With msg-uk-1 already acknowledged, the next message shows as a dialog titled "New
        // menu", not as a snackbar.
        Fragment dialog = messageDialog(screen);
        assertNotNull(dialog);
        assertEquals("New menu", ((TextView) dialog.getView().findViewById(R.id.message_title)).getText().toString());
        // The positive button acknowledges msg-uk-2.
        dialog.getView().findViewById(R.id.positive_button).performClick();
        AppDriver.settle();
        assertFalse(unacknowledged().contains("msg-uk-2"));
    }

    @Test
    public void notNowPostponesEvenWhenEveryResumeWouldAsk() throws Exception {
        Activity screen = tomsScreen();

        // The negative button leaves msg-uk-2 unacknowledged, and the next redeem screen shows no
        // dialog.
        messageDialog(screen).getView().findViewById(R.id.negative_button).performClick();
        AppDriver.settle();
        assertTrue(unacknowledged().contains("msg-uk-2"));
        assertNull(messageDialog(openRedeem()));

        // the debug setting turns the throttle off: the postponed message asks again
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putBoolean("pref_last_message_always", true).commit();
        // commit writes the preference synchronously, so the redeem screen opened here already
        // reads it.
        assertNotNull(messageDialog(openRedeem()));
    }
}
