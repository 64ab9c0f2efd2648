/*
 * Each test logs in with BizScreens, opens the unpause screen through the unpause_deal navigation
 * with a fixed message JSON, and drives one outcome. Results are checked on the server through
 * AppDriver.http and BizScreens.acknowledged using the login token. They are also checked on the
 * device through the default shared preferences. The SystemAccountManager shadow is installed for
 * every test in the class.
 */
package com.velronor.merchant.unpause;

import com.velronor.merchant.startup.SystemAccountManager;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.biz.BizScreens;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Unpausing a deal from the unpause message, opened through the "nativeNavigation" channel's "unpause_deal". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class UnpauseTest {

    /**
     * Payload passed to the unpause_deal navigation; its id msg-us-2 is the id checked for
     * acknowledgement later.
     */
    private static final String MESSAGE = "{\"id\":\"msg-us-2\",\"subject\":\"Your deal is paused\",\"messageText\":\"Unpause it to sell again.\",\"tags\":[\"action_popup\"]}";

    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Token from the login, used by deal and acknowledged for direct server calls.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        token = BizScreens.logIn(app, "ana@sunrise-bakery.test", "sunrise-1", "US");
    }

    @Test
    public void confirmedUnpauseUnpausesOnTheServerAndAcknowledgesTheMessage() throws Exception {
        FragmentActivity screen = open();
        assertEquals("Birthday Cake Voucher", AppDriver.text(screen.findViewById(R.id.content_layout), R.id.title));
        assertEquals("40", AppDriver.text(screen.findViewById(R.id.content_layout), R.id.paused_deal_vouchers_sold));
        assertEquals("31", AppDriver.text(screen.findViewById(R.id.content_layout), R.id.paused_deal_unredeemed));
        assertEquals("$250.00", AppDriver.text(screen.findViewById(R.id.content_layout), R.id.paused_deal_total_earned));
        // Positive reviews are polled rather than read at once, as they may fill in later than the
        // other figures.
        AppDriver.until("positive reviews counted", () -> "2".equals(AppDriver.text(screen.findViewById(R.id.content_layout), R.id.paused_deal_positive_reviews)));

        screen.findViewById(R.id.unpause_action_button).performClick();
        // The confirmation is the latest dialog after the unpause click, and its positive button
        // confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.until("success shown", () -> screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof UnpauseSuccessFragment);

        // Read from the server, the deal is launched again after the confirmed unpause.
        assertEquals("launched", deal("d-us-cake").get("status").getAsString());
        // Acknowledgement may come after the success screen, so it is polled.
        AppDriver.until("message acknowledged", () -> acknowledged("msg-us-2"));
        screen.findViewById(R.id.done_action_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void notNowThenNotReadyPostponesTheMessage() throws Exception {
        FragmentActivity screen = open();
        // This choice only postpones on the device: the flag goes into the default preferences,
        // and the server's message and deal are left as they were.
        choose(screen, "I'm not ready yet");
        assertTrue(screen.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean(screen.getString(R.string.pref_last_message_delayed), false));
        assertFalse(acknowledged("msg-us-2"));
        assertEquals("closed", deal("d-us-cake").get("status").getAsString());
    }

    @Test
    public void notNowThenDoNotRefeatureAcknowledgesTheMessage() throws Exception {
        FragmentActivity screen = open();
        choose(screen, "I don't want to feature this deal again");
        assertTrue(screen.isFinishing());
        AppDriver.until("message acknowledged", () -> acknowledged("msg-us-2"));
    }

    /**
     * Waits until the content layout is visible and its title is filled, so callers read loaded
     * data.
     */
    private static FragmentActivity open() throws Exception {
        FragmentActivity screen = (FragmentActivity) BizScreens.navigate("unpause_deal", MESSAGE);
        assertEquals(UnpauseMessageActivity.class, screen.getClass());
        AppDriver.until("paused deal shown", () -> screen.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE
                && AppDriver.text(screen.findViewById(R.id.content_layout), R.id.title).length() > 0);
        return screen;
    }

    /** "Not now", then an option of the bottom sheet it opens. */
    private static void choose(FragmentActivity screen, String option) {
        screen.findViewById(R.id.not_now_action_button).performClick();
        // BizScreens.idle is called so the sheet is shown before its views are searched.
        BizScreens.idle();
        ViewGroup sheet = null;
        // The sheet is the DialogFragment among the screen's fragments; if there are several, the
        // last one found is used.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) sheet = (ViewGroup) f.getView();
        assertEquals("Why not now?", AppDriver.text(sheet, R.id.title));
        // Options are matched by exact text among the sheet's direct children only, so a nested
        // view would not be found.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            View child = sheet.getChildAt(i);
            if (child instanceof TextView && option.contentEquals(((TextView) child).getText())) child.performClick();
        }
        BizScreens.idle();
    }

    private JsonObject deal(String id) throws Exception {
        // Reads the deal straight from the server with the login token, apart from what the screen
        // shows.
        return AppDriver.http("GET", "/v2/merchants/m-us-bakery/deals/" + id, null, token).getAsJsonObject();
    }

    private boolean acknowledged(String id) {
        return BizScreens.acknowledged(token, "m-us-bakery", id);
    }
}
