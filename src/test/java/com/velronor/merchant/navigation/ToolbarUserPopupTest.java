/*
 * Checks the user popup of TabletToolbarUserView on the dashboard without the tablet qualifier.
 * Here the view is constructed directly and set as the activity's content, not found in a layout.
 * tap clicks the user area and idles, then hands the item to the view's popup listener and idles
 * again, so the popup's setup and the item's work have both run before any assertion. Role state
 * is read through the DisplayOptions that get returns. Persistence is checked by the "isStaffMode"
 * flag of the "configuration" message after AppDriver.freshProcess.
 */
package com.velronor.merchant.navigation;

import static com.velronor.merchant.startup.StartSide.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import androidx.appcompat.widget.PopupMenu;

import com.google.gson.JsonParser;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the merchant reaches from the toolbar's user popup (TabletToolbarUserView) on the logged-in dashboard: staff mode and logout. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarUserPopupTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** The toolbar's user view on the dashboard's screen, as a layout holding it shows it. */
    private static TabletToolbarUserView onScreen(MainActivity dashboard) {
        // The attribute set is null because no XML inflates this view.
        TabletToolbarUserView toolbar = new TabletToolbarUserView(dashboard, null);
        dashboard.setContentView(toolbar);
        // Idling runs work posted while the view was attached, so the popup and its listener are
        // ready before tap.
        shadowOf(Looper.getMainLooper()).idle();
        return toolbar;
    }

    /** Taps an item of the user popup as PopupMenu does after the user opened it. */
    private static void tap(TabletToolbarUserView toolbar, int item) {
        toolbar.userView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast needs userPopup to be the AppCompat PopupMenu. findItem looks the id up in the
        // menu the click above prepared.
        toolbar.popupClickListener.onMenuItemClick(((PopupMenu) toolbar.userPopup).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean staffInConfiguration(MainActivity dashboard) {
        // Expects the message's JSON to hold an "app" object with a boolean "isStaffMode". A
        // missing key throws instead of reading as false.
        return JsonParser.parseString(AppDriver.message(dashboard, "configuration", "configuration")).getAsJsonObject()
                .getAsJsonObject("app").get("isStaffMode").getAsBoolean();
    }

    @Test
    public void staffModeHidesAdminPartsAndSurvivesARestart() throws Exception {
        MainActivity dashboard = loggedIn(app, ANA, ANA_PASSWORD);
        TabletToolbarUserView toolbar = onScreen(dashboard);
        // Baseline: the logged-in account starts as admin, so the switch to staff below is a real
        // change.
        assertTrue(get(DisplayOptions.class).isAdmin());

        tap(toolbar, R.id.menu_role_staff);

        DisplayOptions options = get(DisplayOptions.class);
        assertTrue(options.isStaffMode());
        assertFalse(options.isAdmin());
        assertFalse(options.shouldShowDealCap());
        // A second view is constructed so its role label shows what a new toolbar displays after
        // the switch.
        assertEquals(dashboard.getString(R.string.navigation_role_staff),
                new TabletToolbarUserView(dashboard, null).merchantRole.getText().toString());

        AppDriver.freshProcess();
        // Reaching staff mode again after freshProcess shows the flag was stored, not only held in
        // memory.
        assertTrue(staffInConfiguration((MainActivity) AppDriver.launch()));
    }

    @Test
    public void adminModeComesBackOnlyWithTheRightPassword() throws Exception {
        MainActivity dashboard = loggedIn(app, ANA, ANA_PASSWORD);
        TabletToolbarUserView toolbar = onScreen(dashboard);
        tap(toolbar, R.id.menu_role_staff);

        tap(toolbar, R.id.menu_role_admin);
        // A wrong password must leave staff mode on; only the log-in password turns admin back on
        // below.
        enterPassword("wrong-1");
        assertTrue(get(DisplayOptions.class).isStaffMode());

        tap(toolbar, R.id.menu_role_admin);
        enterPassword(ANA_PASSWORD);
        assertFalse(get(DisplayOptions.class).isStaffMode());
    }

    private static void enterPassword(String password) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText(password);
        // The prompt's view is taken as its EditText, and the positive button submits the typed
        // password.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutAfterConfirmingRemovesTheAccount() throws Exception {
        MainActivity dashboard = loggedIn(app, ANA, ANA_PASSWORD);
        TabletToolbarUserView toolbar = onScreen(dashboard);

        tap(toolbar, R.id.menu_logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Logout asks first; the account is removed only after the positive button.
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitNoAccount();

        assertNull(account());
        assertEquals("/login", route(AppDriver.launch()));
    }
}
