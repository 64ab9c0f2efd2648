/*
 * Tests redeeming by customer name on the phone. Typing into the securityCode field, an
 * AutoCompleteTextView, leads to suggestions from the server's search. suggest waits until that
 * field's adapter holds at least one row. pick builds a row with the adapter and clicks its
 * customer_name child, the view that receives taps in a suggestion row. The tests cover three
 * outcomes: one customer opens the deal list, two customers of the same name open the
 * "redeem.names" picker, and no match shows a not-found label.
 */
package com.velronor.merchant.redeem;

import com.velronor.merchant.startup.SystemAccountManager;
import static com.velronor.merchant.redeem.Redeem.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Redeeming by customer name on the phone: suggestions from the server, the same-name picker, no match. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class PhoneRedeemByNameTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Types a name and waits for the suggestions the server's search gives. */
    private static ListAdapter suggest(Activity screen, String name) throws Exception {
        AutoCompleteTextView field = screen.findViewById(R.id.securityCode);
        field.setText(name);
        // The adapter may be null or empty until the search returns on its background thread, so
        // both are checked.
        until(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        return field.getAdapter();
    }

    private static void pick(Activity screen, ListAdapter suggestions, int position) {
        // A fresh FrameLayout serves as the row's parent; the click goes to customer_name, not to
        // the whole row.
        suggestions.getView(position, null, new FrameLayout(screen)).findViewById(R.id.customer_name).performClick();
    }

    @Test
    public void oneCustomerLeadsToTheDealList() throws Exception {
        Activity screen = openAsAna(app);
        ListAdapter suggestions = suggest(screen, "Mari");
        assertEquals(1, suggestions.getCount());
        pick(screen, suggestions, 0);
        Activity list = next(RedemptionSearchResultsActivity.class);
        until(() -> list.findViewById(R.id.voucher_status) != null && text(list, R.id.voucher_status).length() > 0);
        // Mari's only voucher is already used, so the deal list shows the used status.
        assertEquals(list.getString(R.string.voucher_voucher_status_used), text(list, R.id.voucher_status_label));
    }

    @Test
    public void customersOfTheSameNameOpenThePicker() throws Exception {
        Activity screen = openAsAna(app);
        ListAdapter suggestions = suggest(screen, "Jane Doe");
        // The two customers named Jane Doe share one suggestion row; picking it opens the picker.
        assertEquals(1, suggestions.getCount());
        pick(screen, suggestions, 0);
        until(() -> ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("redeem.names") != null);

        DialogFragment picker = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("redeem.names");
        // The picker lists both customers by masked email; the helper picks the one at post.test
        // and checks the voucher that opens.
        pickJaneAtPost(picker);
    }

    @Test
    public void noMatchShowsNameNotFound() throws Exception {
        Activity screen = openAsAna(app);
        type(screen, R.id.securityCode, "Zed Nobody");
        until(() -> screen.findViewById(R.id.name_not_found_label) != null);
        // The not-found text repeats the typed name.
        assertEquals("No voucher found for Zed Nobody", text(screen, R.id.name_not_found_label));
    }
}
