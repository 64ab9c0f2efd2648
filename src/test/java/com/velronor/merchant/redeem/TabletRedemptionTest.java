/*
 * Robolectric tests of the tablet hub at sw600dp: each test opens the hub for a merchant, reads
 * the ViewPager's page titles, or drives the code or name page into
 * RedemptionSearchResultsActivity and checks what returns to that page. tabs() reads the titles
 * straight from the pager adapter, so the asserted order is the order in which pages appear.
 * Result flows go from a page to the results activity and back through finishResults, after which
 * the page's result_text and input field are checked.
 */
package com.velronor.merchant.redeem;

import com.velronor.merchant.startup.SystemAccountManager;
import static com.velronor.merchant.redeem.Redeem.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.redeem.tablet.RedemptionByCodeTabletFragment;
import com.velronor.merchant.redeem.tablet.RedemptionByNameTabletFragment;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity;
import com.velronor.merchant.redeem.tablet.RedemptionTabletActivity;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tablet hub (RedemptionTabletActivity): its pages by name, code and scan and their result view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class, qualifiers = "sw600dp")
public class TabletRedemptionTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Collects every page title by position from the pager's adapter, from 0 to getCount() - 1, so
     * the array keeps the pager's order.
     */
    private static CharSequence[] tabs(Activity hub) {
        ViewPager pager = hub.findViewById(R.id.view_pager);
        CharSequence[] titles = new CharSequence[pager.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) titles[i] = pager.getAdapter().getPageTitle(i);
        return titles;
    }

    @Test
    public void redeemRouteOpensTheHubWithPagesByNameCodeAndScan() throws Exception {
        Activity hub = openAsAna(app);
        assertEquals(RedemptionTabletActivity.class, hub.getClass());
        // The account openAsAna uses gets all three pages, in the order name, code, scan.
        assertArrayEquals(new CharSequence[]{hub.getString(R.string.redemption_redemption_by_name),
                hub.getString(R.string.redemption_redemption_by_code), hub.getString(R.string.redemption_redemption_by_scan)}, tabs(hub));
    }

    @Test
    public void merchantWhoMayNotRedeemByNameGetsNoNamePage() throws Exception {
        // A merchant whose account may not redeem by name gets only the code and scan pages; the
        // name page is dropped rather than disabled.
        Activity hub = open(dashboard(app, "tom@camden-coffee.test", "camden-1", "UK"));
        assertArrayEquals(new CharSequence[]{hub.getString(R.string.redemption_redemption_by_code),
                hub.getString(R.string.redemption_redemption_by_scan)}, tabs(hub));
    }

    @Test
    public void codePageRedeemsAndShowsSuccessInItsResultView() throws Exception {
        Activity hub = openAsAna(app);
        View page = page(hub, RedemptionByCodeTabletFragment.class);
        EditText field = page.findViewById(R.id.redemption_code);
        field.setText("SUN-1002");
        // Sending IME_ACTION_SEND submits the code as the keyboard's send key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Activity results = next(RedemptionSearchResultsActivity.class);
        // The redeem button is enabled only once validation has loaded, so it is waited for before
        // the click.
        until(() -> results.findViewById(R.id.redeem_button) != null && results.findViewById(R.id.redeem_button).isEnabled());
        click(results, R.id.redeem_button);
        finishResults(hub, results);

        assertTrue(redeemedOnServer("SUN-1002"));
        assertEquals(hub.getString(R.string.redemption_redemption_success), ((TextView) page.findViewById(R.id.result_text)).getText().toString());
        // After a successful redemption the code field is emptied, ready for the next code.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void codePageShowsAnUnknownCodeInItsResultView() throws Exception {
        Activity hub = openAsAna(app);
        View page = page(hub, RedemptionByCodeTabletFragment.class);
        EditText field = page.findViewById(R.id.redemption_code);
        field.setText("SUN-9999");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The results activity is finished straight away, without redeeming, so the hub reports
        // the lookup's outcome.
        finishResults(hub, next(RedemptionSearchResultsActivity.class));

        assertEquals(hub.getString(R.string.general_error_general_error_code_does_not_exist), ((TextView) page.findViewById(R.id.result_text)).getText().toString());
        // The unknown code stays in the field so it can be corrected.
        assertEquals("SUN-9999", field.getText().toString());
    }

    @Test
    public void namePageSuggestsCustomersAndReportsNoMatch() throws Exception {
        Activity hub = openAsAna(app);
        View page = page(hub, RedemptionByNameTabletFragment.class);
        EditText field = page.findViewById(R.id.customer_name);
        field.setText("Zed Nobody");
        // Typing alone starts the search; the not-found label appears once the search for the
        // whole name comes back empty.
        until(() -> page.findViewById(R.id.name_not_found_label).isShown());
        // The label quotes the name as typed.
        assertEquals("No voucher found for Zed Nobody", ((TextView) page.findViewById(R.id.name_not_found_label)).getText().toString());

        // A partial first name matches exactly one suggestion.
        field.setText("Mari");
        RecyclerView suggestions = page.findViewById(R.id.suggestions);
        // Both the adapter's count and a laid-out child are awaited, so getChildAt(0) exists when
        // it is clicked.
        until(() -> suggestions.getAdapter().getItemCount() == 1 && suggestions.getChildCount() == 1);
        suggestions.getChildAt(0).performClick();
        Activity results = next(RedemptionSearchResultsActivity.class);
        // The voucher status is filled asynchronously, so the label is only read once the status
        // has text.
        until(() -> results.findViewById(R.id.voucher_status) != null && ((TextView) results.findViewById(R.id.voucher_status)).length() > 0);
        // This customer's voucher has already been used.
        assertEquals(hub.getString(R.string.voucher_voucher_status_used), ((TextView) results.findViewById(R.id.voucher_status_label)).getText().toString());
    }

    @Test
    public void namePageOpensThePickerForCustomersOfTheSameName() throws Exception {
        Activity hub = openAsAna(app);
        View page = page(hub, RedemptionByNameTabletFragment.class);
        ((EditText) page.findViewById(R.id.customer_name)).setText("Jane Doe");
        RecyclerView suggestions = page.findViewById(R.id.suggestions);
        until(() -> suggestions.getAdapter().getItemCount() == 1 && suggestions.getChildCount() == 1);
        suggestions.getChildAt(0).performClick();
        DialogFragment[] picker = new DialogFragment[1];
        // The picker is the dialog fragment tagged "redeem.names"; the assignment inside the
        // condition keeps it once found.
        until(() -> (picker[0] = (DialogFragment) ((FragmentActivity) hub).getSupportFragmentManager().findFragmentByTag("redeem.names")) != null);

        // The dialog found is handed to pickJaneAtPost to make the choice between namesakes.
        pickJaneAtPost(picker[0]);
    }
}
