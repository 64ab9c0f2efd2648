/*
 * Opens ImpactReportActivity with a DEAL_ID extra after logging in and waits until report_content
 * holds the ImpactReportFragment. Each ReportTime has its own page, found among the fragment
 * manager's ReportListFragments by timeslot, and each page's dealReportItems list holds the
 * figures. Tests cover loaded figures and the explanation screen, a row rebound while its count
 * runs, a deal with no figures, and an unknown deal whose load fails.
 */
package com.velronor.merchant.impactreport;

import com.velronor.merchant.startup.SystemAccountManager;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.biz.BizScreens;
import com.velronor.merchant.impactreport.models.ReportTime;
import com.velronor.merchant.impactreport.reports.*;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The impact report screen, opened by the intent Android delivers to its manifest entry (nothing in the code starts it). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class ImpactReportScreenTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void logIn() throws Exception {
        BizScreens.logIn(app, "ana@sunrise-bakery.test", "sunrise-1", "US");
    }

    @Test
    public void reportLoadsIntoDayWeekMonthTabsAndExplanationOpens() throws Exception {
        FragmentActivity screen = open("d-us-bread");
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Yesterday", tabs.getTabAt(0).getText().toString());
        // The pager opens on the last of the three tabs, index 2.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());

        RecyclerView month = list(screen, ReportTime.MONTH);
        assertEquals("Impressions", BizScreens.text(month, 1, R.id.description));
        // Figures are shortened: 30K impressions for the month, 7.2K for the week.
        assertEquals("30K", BizScreens.text(month, 1, R.id.number));
        assertEquals("7.2K", BizScreens.text(list(screen, ReportTime.WEEK), 1, R.id.number));

        // Tapping a row's explanation puts ExplanationFragment into android.R.id.content.
        month.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.show_explanation).performClick();
        BizScreens.idle();
        Fragment explanation = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(explanation instanceof ExplanationFragment);
        assertEquals("What are impressions?", AppDriver.text(explanation.getView(), R.id.explanation_title));
    }

    /** A row rebound while its count still runs up ends with the new item's total, not the old one. */
    @Test
    public void rowReboundDuringItsCountUpShowsTheNewTotal() throws Exception {
        FragmentActivity screen = open("d-us-bread");
        RecyclerView month = list(screen, ReportTime.MONTH);
        RecyclerView.Adapter adapter = month.getAdapter();
        // The holder is made by hand, outside the list, so the test decides what it binds: the
        // month figure first, then the week figure from the other adapter.
        RecyclerView.ViewHolder row = adapter.createViewHolder(month, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        list(screen, ReportTime.WEEK).getAdapter().bindViewHolder(row, 1);
        // Advancing the main looper two seconds lets the count-up run out; the row must then show
        // the week's 7.2K, not 30K.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("7.2K", AppDriver.text(row.itemView, R.id.number));
    }

    @Test
    public void dealWithoutFiguresShowsTheNoDataCard() throws Exception {
        // This deal has no figures, so the list is hidden and the no-data card is shown instead.
        FragmentActivity screen = open("d-us-cake");
        View page = page(screen, ReportTime.MONTH);
        assertEquals(View.GONE, page.findViewById(R.id.dealReportItems).getVisibility());
        assertEquals("No data for this time frame", AppDriver.text(page, R.id.empty_view_title));
    }

    @Test
    public void failedLoadShowsTheErrorCard() throws Exception {
        // An id the server does not know makes the load fail and shows the error card's title.
        FragmentActivity screen = open("no-such-deal");
        assertEquals("We couldn't load your report", AppDriver.text(page(screen, ReportTime.MONTH), R.id.empty_view_title));
    }

    private static FragmentActivity open(String dealId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImpactReportActivity.class).putExtra("DEAL_ID", dealId);
        FragmentActivity screen = (FragmentActivity) AppDriver.open(intent);
        AppDriver.until("report shown", () -> screen.getSupportFragmentManager().findFragmentById(R.id.report_content) instanceof ImpactReportFragment);
        // Idling after the fragment appears lets pending main-thread work finish before pages are
        // read.
        BizScreens.idle();
        return screen;
    }

    private static View page(FragmentActivity screen, ReportTime time) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportListFragment && ((ReportListFragment) f).getTimeslot() == time) return f.getView();
        }
        // Fails the test at once instead of returning null when no page has that timeslot.
        throw new AssertionError("no page for " + time);
    }

    private static RecyclerView list(FragmentActivity screen, ReportTime time) {
        // The list is found even when it is GONE, as in the no-data case.
        return page(screen, time).findViewById(R.id.dealReportItems);
    }
}
