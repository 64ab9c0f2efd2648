/*
 * Tests redeeming a typed code on the phone screens against the backend replacement, using the
 * Redeem helpers. openAsAna logs in and opens ValidationActivity. dealList types a code, clicks
 * validate, checks that RedemptionSearchResultsActivity was started, opens it and waits until a
 * voucher title shows. Server state is read through voucher and redeemedOnServer with the token of
 * the last log-in. finishResults passes the closed list's result back to the validation screen,
 * and the assertions made after it on that screen follow the hand-back: the success toast and the
 * cleared field.
 */
package com.velronor.merchant.redeem;

import com.velronor.merchant.startup.SystemAccountManager;
import static com.velronor.merchant.redeem.Redeem.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.redeem.phone.RedeemDirectlyActivity;
import com.velronor.merchant.redeem.phone.ValidationActivity;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity;
import com.velronor.merchant.voucher.VoucherActivity;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Redeeming a typed code on the phone screens (ValidationActivity, deal list, direct redemption, voucher). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PhoneRedeemByCodeTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Validates the typed code and opens the deal list the phone shows for it. */
    private static Activity dealList(Activity screen, String code) throws Exception {
        type(screen, R.id.securityCode, code);
        click(screen, R.id.validate_button);
        Intent results = started();
        assertEquals(RedemptionSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        Activity list = AppDriver.open(results);
        // Polls with until because the search runs on real threads; the title is empty until its
        // result arrives.
        until(() -> list.findViewById(R.id.voucher_title) != null && text(list, R.id.voucher_title).length() > 0);
        return list;
    }

    /** Hands the finished screen's result back to the validation screen as Android does. */
    @Test
    public void validCodeValidatesThenRedeemsThroughDealList() throws Exception {
        Activity screen = openAsAna(app);
        assertEquals(ValidationActivity.class, screen.getClass());

        Activity list = dealList(screen, "SUN-1001");
        // SUN-1001 is Ana's redeemable "Bread box for one" voucher on the server.
        assertEquals("Bread box for one", text(list, R.id.voucher_title));
        click(list, R.id.redeem_button);
        // Waits for the list to finish, then delivers its result code and intent to the validation
        // screen the way the framework would.
        finishResults(screen, list);

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(redeemedOnServer("SUN-1001"));
        assertEquals(screen.getString(R.string.success_success_redeemed), ShadowToast.getTextOfLatestToast());
        // A successful redeem leaves the code field empty, ready for the next code.
        assertEquals("", text(screen, R.id.securityCode));
    }

    @Test
    public void redeemButtonRedeemsDirectlyThenStoresBillAndTip() throws Exception {
        Activity screen = openAsAna(app);
        type(screen, R.id.securityCode, "SUN-1003");
        click(screen, R.id.redeem_button);
        Intent direct = started();
        assertEquals(RedeemDirectlyActivity.class.getName(), direct.getComponent().getClassName());
        Activity status = AppDriver.open(direct);
        // Opening RedeemDirectlyActivity redeems the code with no further tap, so the test waits
        // for the server to report it redeemed.
        until(() -> redeemedOnServer("SUN-1003"));

        until(() -> status.findViewById(R.id.status_label) != null);
        type(status, R.id.bill_amount, "30");
        type(status, R.id.bill_tip, "5");
        click(status, R.id.nav_button_redeem);
        // Waits until the tip has been stored. Amounts come back in cents: the typed 30 and 5
        // become "3000" and "500".
        until(() -> voucher("SUN-1003").getAsJsonObject("redemption").has("totalTip"));
        assertEquals("3000", voucher("SUN-1003").getAsJsonObject("redemption").getAsJsonObject("totalBill").get("amount").getAsString());
        assertEquals("500", voucher("SUN-1003").getAsJsonObject("redemption").getAsJsonObject("totalTip").get("amount").getAsString());
    }

    @Test
    public void seeVoucherShowsTheValidatedVoucher() throws Exception {
        Activity screen = openAsAna(app);
        type(screen, R.id.securityCode, "SUN-1003");
        click(screen, R.id.redeem_button);
        Activity status = AppDriver.open(started());
        until(() -> redeemedOnServer("SUN-1003"));

        click(status, R.id.see_voucher);
        Intent details = started();
        assertEquals(VoucherActivity.class.getName(), details.getComponent().getClassName());
        Activity voucher = AppDriver.open(details);
        assertEquals("Bread box for one", text(voucher, R.id.voucher_title));
        assertEquals("$20.00 credit", text(voucher, R.id.voucher_discount));
        assertEquals("*****731", text(voucher, R.id.voucher_securitycode));
        assertEquals("12/31/99", text(voucher, R.id.voucher_expires));
        // The fine print is loaded into a WebView with loadDataWithBaseURL, so the test searches
        // the data of the last such load.
        assertTrue(shadowOf((WebView) voucher.findViewById(R.id.voucher_fineprint)).getLastLoadDataWithBaseURL().data.contains("One box per visit."));
        assertEquals(screen.getString(R.string.redemption_valid_groupon), text(voucher, R.id.voucher_status));
        assertEquals(voucher.getColor(R.color.groupon_green), ((TextView) voucher.findViewById(R.id.voucher_status)).getCurrentTextColor());
    }

    @Test
    public void redeemedExpiredAndRefundedCodesShowTheirStatusWithoutRedeem() throws Exception {
        Activity screen = openAsAna(app);
        // Each row pairs a code with the status text its voucher must show: used, expired or
        // refunded.
        String[][] cases = {{"SUN-2001", screen.getString(R.string.voucher_voucher_status_used)},
                {"SUN-3001", screen.getString(R.string.voucher_voucher_voucher_expired_short)},
                {"SUN-4001", screen.getString(R.string.voucher_search_refunded)}};
        for (String[] c : cases) {
            Activity list = dealList(screen, c[0]);
            // Label and status are joined because the expected words may sit in either view.
            String shown = text(list, R.id.voucher_status_label) + " " + text(list, R.id.voucher_status);
            assertTrue(c[0] + ": " + shown, shown.contains(c[1]));
            // None of these vouchers can be redeemed, so the redeem button is disabled.
            assertFalse(c[0], list.findViewById(R.id.redeem_button).isEnabled());
        }
        // The used voucher's status text begins with its redemption date in short month/day/year
        // form.
        assertTrue(text(dealList(screen, "SUN-2001"), R.id.voucher_status).startsWith("3/14/25"));
    }

    @Test
    public void codeRedeemedMeanwhileShowsWhenAndWhereThenUpdatesBillAndTip() throws Exception {
        Activity screen = openAsAna(app);
        Activity list = dealList(screen, "SUN-1003");
        type(list, R.id.bill_total, "20");
        type(list, R.id.tip, "4");
        // Redeems the voucher over HTTP as merchant-web after the list has loaded, so the app's
        // redeem tap meets a voucher that is already redeemed.
        AppDriver.http("POST", "/v2/merchant_vouchers/vouchers/v-us-3/redemption", "{\"sourceType\":\"merchant-web\"}", token);

        click(list, R.id.redeem_button);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The dialog names merchant web as the place of the earlier redemption.
        assertTrue(message, message.contains(list.getString(R.string.redemption_by_merchant_web)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finishResults(screen, list);

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The bill and tip typed before the tap are still stored after the dialog is confirmed: 20
        // and 4 become "2000" and "400" cents.
        assertEquals("2000", voucher("SUN-1003").getAsJsonObject("redemption").getAsJsonObject("totalBill").get("amount").getAsString());
        assertEquals("400", voucher("SUN-1003").getAsJsonObject("redemption").getAsJsonObject("totalTip").get("amount").getAsString());
    }

    @Test
    public void unknownCodeEmptyFieldAndOfflineShowTheirMessage() throws Exception {
        Activity screen = openAsAna(app);
        // Validating an empty field shows the no-code toast.
        click(screen, R.id.validate_button);
        assertEquals(screen.getString(R.string.redemption_error_no_code), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.securityCode, "SUN-9999");
        click(screen, R.id.validate_button);
        // An unknown code is reported by toast after the server answers, hence the wait.
        until(() -> screen.getString(R.string.general_error_general_error_code_does_not_exist).equals(ShadowToast.getTextOfLatestToast()));

        // A null active network makes the device look offline to ConnectivityManager callers.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(screen, R.id.securityCode, "SUN-1001");
        click(screen, R.id.validate_button);
        until(() -> screen.getString(R.string.general_error_error_no_network).equals(ShadowToast.getTextOfLatestToast()));
        // Offline validation must not reach the server, so SUN-1001 stays unredeemed.
        assertFalse(redeemedOnServer("SUN-1001"));
    }

    @Test
    public void demoCodeIsAnsweredWithoutTheServer() throws Exception {
        Activity screen = openAsAna(app);
        // With the server stopped, the demo code can only be answered by the app itself.
        app.stopServer();
        Activity list = dealList(screen, "123456789011");
        assertEquals(screen.getString(R.string.voucher_voucher_demo_title), text(list, R.id.voucher_title));
        click(list, R.id.redeem_button);
        finishResults(screen, list);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(screen.getString(R.string.success_success_redeemed), ShadowToast.getTextOfLatestToast());
    }
}
