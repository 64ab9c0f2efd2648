/*
 * Drives the tablet build (the sw600dp qualifier) through the logged-in redeem screen and checks
 * its toolbar and its floating action button. Each test starts with redeemScreen, which logs in
 * through AppDriver, asks the dashboard's nativeNavigation channel to navigate to "redemption",
 * and opens the intent that call starts. The helpers then work on the TabletToolbarUserView found
 * by id. openPopup clicks the user area and reads the PopupMenu's menu, and choose hands an item
 * to the view's own listener and idles the main looper. contactUs clicks the contact icon and
 * checks the route of the intent it starts, so tests only compare its "redemptionOnly" parameter,
 * a "true" or "false" string.
 */
package com.velronor.merchant.navigation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.DashboardInteractor;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.navigation.menu.FabMenu;
import com.velronor.merchant.redeem.tablet.RedemptionTabletActivity;
import com.velronor.merchant.shared.routes.RoutesKt;
import com.velronor.redemption.R;

import toothpick.Toothpick;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.*;

/** The tablet toolbar (logged-in user, contact us, user popup) and the FAB menu on the tablet redeem screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class ToolbarAndFabTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Logs in and opens the tablet redeem screen as the dashboard's "redemption" navigation does. */
    private Activity redeemScreen(String email, String password) throws Exception {
        app.logIn((MainActivity) AppDriver.launch(), email, password, "US");
        Map<String, Object> args = new HashMap<>();
        args.put("route", "redemption");
        // The route travels as a map entry keyed "route", the shape of arguments the channel's
        // navigate method is called with.
        AppDriver.call((MainActivity) AppDriver.launch(), "nativeNavigation", "navigate", args);
        Intent intent = AppDriver.nextStarted();
        // Under sw600dp the redemption route must start the tablet activity. A phone screen fails
        // here, before the toolbar lookups by id could return null further on.
        assertEquals(RedemptionTabletActivity.class.getName(), intent.getComponent().getClassName());
        return AppDriver.open(intent);
    }

    private static TabletToolbarUserView user(Activity screen) {
        // findViewById is generic, so the result is returned as TabletToolbarUserView without a
        // cast. A layout holding some other view under this id throws ClassCastException at the
        // callers.
        return screen.findViewById(R.id.logged_in_user);
    }

    /** Taps the user area, then the popup item, as the user does. */
    private static Menu openPopup(Activity screen) {
        user(screen).findViewById(R.id.toolbar_user).performClick();
        // The menu is read only after the click, so tests check item visibility after the popup
        // has been opened. The cast needs userPopup to be the AppCompat PopupMenu.
        return ((PopupMenu) user(screen).userPopup).getMenu();
    }

    private static void choose(Activity screen, Menu menu, int item) {
        // Calls the view's own listener with the menu's item, the same handler a tapped row
        // reaches. Idling afterwards runs any work the handler posted to the main looper before
        // the test asserts.
        user(screen).popupClickListener.onMenuItemClick(menu.findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent contactUs(Activity screen) throws Exception {
        user(screen).findViewById(R.id.contact_icon).performClick();
        Intent next = AppDriver.nextStarted();
        // Checking the route here lets each caller assert only the parameters of the returned
        // intent.
        assertEquals("/contact_us", RoutesKt.getFlutterRoute(next));
        return next;
    }

    @Test
    public void toolbarShowsMerchantAndRoleAndContactUsOpensItsRoute() throws Exception {
        Activity screen = redeemScreen("ana@sunrise-bakery.test", "sunrise-1");
        assertEquals("Sunrise Bakery", ((TextView) screen.findViewById(R.id.merchant_name)).getText().toString());
        // Only a non-empty role label is required, so the test holds whichever role text the
        // account is given.
        assertFalse(((TextView) screen.findViewById(R.id.merchant_role)).getText().toString().isEmpty());
        // Ana's bakery account yields "false". Compare Sam's harbor-spa account below, which
        // yields "true" from the same tap.
        assertEquals("false", RoutesKt.getFlutterParameters(contactUs(screen)).get("redemptionOnly"));
    }

    @Test
    public void contactUsIsRedemptionOnlyForRedemptionOnlyMerchants() throws Exception {
        Activity screen = redeemScreen("sam@harbor-spa.test", "harbor-1");
        assertEquals("true", RoutesKt.getFlutterParameters(contactUs(screen)).get("redemptionOnly"));
    }

    @Test
    public void staffModeFromThePopupMakesContactUsRedemptionOnly() throws Exception {
        Activity screen = redeemScreen("ana@sunrise-bakery.test", "sunrise-1");
        Menu menu = openPopup(screen);
        // Ana starts as admin, so the popup offers the switch to staff and hides the switch back
        // to admin.
        assertTrue(menu.findItem(R.id.menu_role_staff).isVisible());
        assertFalse(menu.findItem(R.id.menu_role_admin).isVisible());
        choose(screen, menu, R.id.menu_role_staff);
        // The same merchant now yields "true". The flag follows the chosen role as well as the
        // merchant.
        assertEquals("true", RoutesKt.getFlutterParameters(contactUs(screen)).get("redemptionOnly"));
    }

    // The settings route from the user popup
    @Test
    public void popupSettingsOpensTheSettingsRoute() throws Exception {
        Activity screen = redeemScreen("ana@sunrise-bakery.test", "sunrise-1");
        choose(screen, openPopup(screen), R.id.menu_settings);
        assertEquals("/settings", RoutesKt.getFlutterRoute(AppDriver.nextStarted()));
    }

    @Test
    public void popupLogoutAsksAndLogsOut() throws Exception {
        Activity screen = redeemScreen("ana@sunrise-bakery.test", "sunrise-1");
        choose(screen, openPopup(screen), R.id.menu_logout);
        // getLatestDialog returns the dialog shown most recently, here the confirmation the logout
        // item opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.login_logout_confirmation), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A dashboard launched after confirming starts at "/login", which shows the logged-in
        // state is gone.
        assertEquals("/login", RoutesKt.getFlutterRoute(AppDriver.launch().getIntent()));
    }

    @Test
    public void tabletRefreshRebuildsTheDashboard() throws Exception {
        Activity screen = redeemScreen("ana@sunrise-bakery.test", "sunrise-1");
        // Resolves the interactor from the Toothpick scope named "DEFAULT_SCOPE" and calls
        // refreshDashboard with the tablet screen. The next started intent must be MainActivity on
        // "/g_dashboard".
        Toothpick.openScope("DEFAULT_SCOPE").getInstance(DashboardInteractor.class).refreshDashboard(screen);
        Intent next = AppDriver.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/g_dashboard", RoutesKt.getFlutterRoute(next));
    }

    @Test
    public void fabMenuOffersRedeemWhichKeepsTheRedeemScreen() throws Exception {
        Activity screen = redeemScreen("ana@sunrise-bakery.test", "sunrise-1");
        FabMenu fab = screen.findViewById(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(screen.getString(R.string.dashboard_dashboard_redeem), ((TextView) fab.findViewById(R.id.label_fab)).getText().toString());
        fab.findViewById(R.id.button_fab).performClick();
        // Tapping redeem while the redeem screen is already open must start no activity, so the
        // next started one is null.
        assertNull(shadowOf(screen.getApplication()).getNextStartedActivity());
    }
}
