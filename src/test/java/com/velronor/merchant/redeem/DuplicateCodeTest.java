package com.velronor.merchant.redeem;

import com.velronor.merchant.startup.SystemAccountManager;
import static com.velronor.merchant.redeem.Redeem.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.redeem.tablet.RedemptionByCodeTabletFragment;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A code found on several vouchers (the app's demo code 123456789088 is the one the code raises this for):
 * the details dialog asks for the customer code and the answer narrows the search to one voucher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class DuplicateCodeTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Waits for the details dialog to ask the question and sends the answer. */
    static void answer(Activity screen, int question, String answer) throws Exception {
        FragmentActivity activity = (FragmentActivity) screen;
        View[] content = new View[1];
        until(() -> {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("controller.input");
            content[0] = dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(android.R.id.input).getRootView();
            return content[0] != null && screen.getString(question).equals(((TextView) content[0].findViewById(android.R.id.text1)).getText().toString());
        });
        ((EditText) content[0].findViewById(android.R.id.input)).setText(answer);
        content[0].findViewById(R.id.inputSend).performClick();
    }

    /** The demo code asks for the customer code, then for the deal id, then names one voucher. */
    static void answerBoth(Activity screen) throws Exception {
        answer(screen, R.string.redemption_redemption_enter_customer_code, "4711");
        answer(screen, R.string.redemption_redemption_enter_deal_id, "1001");
    }

    static void showsDemoVoucher(Activity list) throws Exception {
        until(() -> list.findViewById(R.id.voucher_title) != null && text(list, R.id.voucher_title).length() > 0);
        assertEquals(list.getString(R.string.voucher_voucher_demo_title), text(list, R.id.voucher_title));
    }

    @Test
    public void typedOnPhone() throws Exception {
        Activity screen = openAsAna(app);
        type(screen, R.id.securityCode, "123456789088");
        click(screen, R.id.validate_button);
        answerBoth(screen);
        showsDemoVoucher(next(RedemptionSearchResultsActivity.class));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void typedOnTablet() throws Exception {
        Activity hub = openAsAna(app);
        EditText field = page(hub, RedemptionByCodeTabletFragment.class).findViewById(R.id.redemption_code);
        field.setText("123456789088");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Activity results = next(RedemptionSearchResultsActivity.class);
        answerBoth(results);
        showsDemoVoucher(results);
    }
}
