/*
 * Puts IncreaseDealCapFragment for the session's bread deal into a bare AppCompatActivity, then
 * edits the total, the percentage or the slider. Each test checks that the other two controls and
 * the per-option increases follow. setUp waits for the percentage to read "30", the loaded state,
 * before looking up the views, so every test starts from 45 / 30%. tearDown closes the session.
 */
package com.velronor.merchant.campaigns.dealcap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velronor.merchant.backend.*;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;

/**
 * The deal-cap screen on the seed's bread deal (option caps 100 and 50): total, percentage and
 * slider follow each other, and the options get the increase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DealCapValuesTest {
    private LoggedInSession session;
    private IncreaseDealCapFragment fragment;
    private EditText total;
    private EditText percent;
    private SeekBar slider;

    @Before
    public void setUp() throws Exception {
        // The seed edit does nothing, so the unmodified seed data is served.
        session = new LoggedInSession(seed -> { });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = IncreaseDealCapFragment.create(session.get(BackendFactory.class).getDealsBackend().getDeal("d-us-bread"));
        // commitNow attaches the fragment synchronously, so its view can be polled right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LoggedInSession.await(() -> "30".equals(percentText()));
        total = activity.findViewById(R.id.total);
        percent = activity.findViewById(R.id.percentage);
        slider = activity.findViewById(R.id.slider);
    }

    @After
    public void tearDown() { session.close(); }

    private String percentText() {
        // Null-safe because await polls this before the fragment's view, or the field in it,
        // exists.
        EditText field = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.percentage);
        return field == null ? null : field.getText().toString();
    }

    private List<Integer> increases() {
        List<Integer> amounts = new ArrayList<>();
        for (EditDealCapViewModelWithState option : fragment.dealCapListView.getOptionsWithNewCaps()) {
            // -1 marks an unselected option, so it is told apart from a selected option with an
            // increase of 0.
            amounts.add(option.isSelected() ? option.getAddedAmount() : -1);
        }
        return amounts;
    }

    private void assertValues(String expectedTotal, String expectedPercent, List<Integer> expectedIncreases) {
        assertEquals(expectedTotal, total.getText().toString());
        assertEquals(expectedPercent, percent.getText().toString());
        // The slider must always sit on the same integer as the percentage field.
        assertEquals(Integer.parseInt(expectedPercent), slider.getProgress());
        assertEquals(expectedIncreases, increases());
    }

    @Test
    public void opensAtThirtyPercentOfTheCaps() {
        // 30% of caps 100 and 50 gives 30 and 15, total 45.
        assertValues("45", "30", Arrays.asList(30, 15));
        assertTrue(fragment.updateButton.isEnabled());
    }

    @Test
    public void enteredTotalSetsPercentAndTheLastOptionTakesTheRounding() {
        total.setText("31");
        // 31 of the 150 in caps is 20.67%, shown as 20; the first option gets 20, and the last
        // takes the remainder, 31 - 20 = 11, rather than 10.
        assertValues("31", "20", Arrays.asList(20, 11));
    }

    @Test
    public void enteredPercentSetsTotalAndStopsAtHundred() {
        percent.setText("10");
        assertValues("15", "10", Arrays.asList(10, 5));
        percent.setText("150");
        // 150% is clamped to 100, so the options get their full caps, 100 + 50 = 150.
        assertValues("150", "100", Arrays.asList(100, 50));
    }

    @Test
    public void totalAboveTheDoubleCapsIsHeldAtHundredPercent() {
        total.setText("300");
        // 300 is twice the 150 of the caps; the percentage is held at 100 and the total is
        // rewritten to 150.
        assertValues("150", "100", Arrays.asList(100, 50));
    }

    @Test
    public void sliderDragSetsPercentAndTotal() {
        // Calls the listener directly with fromUser true, as a drag would: 40% gives 40 + 20 = 60.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 40, true);
        assertValues("60", "40", Arrays.asList(40, 20));
    }

    @Test
    public void unselectedOptionLeavesTheTotal() {
        RecyclerView list = fragment.dealCapListView.findViewById(R.id.list);
        list.scrollToPosition(1);
        // Scrolls first so that row 1, the second option, gets a view holder, waits for it, then
        // unticks its checkbox.
        LoggedInSession.await(() -> list.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.checkbox).performClick();
        // Unticking drops that option's 15, taking the total from 45 to 30.
        assertEquals("30", total.getText().toString());
        percent.setText("50");
        // 50% now applies only to the remaining selected cap of 100; the unselected row reports
        // -1.
        assertValues("50", "50", Arrays.asList(50, -1));
    }

    @Test
    public void noIncreaseDisablesUpdate() {
        total.setText("0");
        assertValues("0", "0", Arrays.asList(0, 0));
        // An increase of zero on every option turns the update button off.
        assertFalse(fragment.updateButton.isEnabled());
    }
}
