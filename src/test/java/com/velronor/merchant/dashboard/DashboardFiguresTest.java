/*
 * Logs in, then takes StatsController from Toothpick's DEFAULT_SCOPE and registers Results on the
 * default EventBus. Each call to StatsController carries a caller id. result waits until an
 * EventResult with that id has been posted and returns its data. Tests compare the seed's daily
 * sales series and its summary with what the controller produced.
 */
package com.velronor.merchant.dashboard;

import com.velronor.merchant.startup.SystemAccountManager;
import static org.junit.Assert.*;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.biz.BizScreens;
import com.velronor.merchant.domain.events.EventResult;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.shared.i8n.CalendarUtil;

import de.greenrobot.event.EventBus;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.*;

import toothpick.Toothpick;

/** The dashboard figures StatsController fetches for the logged-in merchant from the server (StatsController as the app's scope gives it). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class DashboardFiguresTest {

    @Rule
    public final AppDriver app = new AppDriver();
    private StatsController stats;
    private final Results results = new Results();

    /** Collects what StatsController posts on the app's event bus. */
    public static class Results {
        /**
         * Written by onEvent and read by the wait loop, so both sides lock this map.
         */
        final Map<String, Object> byCaller = new HashMap<>();

        public void onEvent(EventResult<?> result) {
            synchronized (byCaller) {
                // A later result for the same caller id replaces the earlier one.
                byCaller.put(result.getRequest().getCallerId(), result.getData());
            }
        }
    }

    @Before
    public void logIn() throws Exception {
        BizScreens.logIn(app, "ana@sunrise-bakery.test", "sunrise-1", "US");
        // Launches the dashboard after login, before the scope is looked up.
        AppDriver.launch();
        stats = Toothpick.openScope("DEFAULT_SCOPE").getInstance(StatsController.class);
        EventBus.getDefault().register(results);
    }

    @After
    public void stopBackend() {
        // Unregistering keeps this test's Results from receiving posts during later tests.
        EventBus.getDefault().unregister(results);
    }

    private Object result(String callerId) throws Exception {
        // Waits on a condition that holds the same lock as onEvent, so a half-done put is never
        // seen.
        AppDriver.until(callerId + " posted", () -> {
            synchronized (results.byCaller) {
                return results.byCaller.containsKey(callerId);
            }
        });
        return results.byCaller.get(callerId);
    }

    @Test
    public void lastSevenAndThirtyDaysHaveOneEntryADayThroughToday() throws Exception {
        stats.getLastSevenDays("week", "m-us-bakery");
        List<DealSale> week = ((DealSales) result("week")).asList();
        Date today = new Date();
        // Eight entries, from seven days ago through today: sold[i] belongs to today minus (7 -
        // i), so sold[0] = 0 is seven days ago and sold[7] = 3 is today.
        int[] sold = {0, 6, 2, 0, 7, 4, 5, 3};
        assertEquals(sold.length, week.size());
        for (int i = 0; i < sold.length; i++) {
            assertTrue(CalendarUtil.isSameDay(CalendarUtil.getDateInThePast(today, 7 - i), week.get(i).getDate()));
            // The expected DealSale reuses the entry's own date, so this compares the count; the
            // date was checked just above.
            assertEquals(new DealSale(week.get(i).getDate(), sold[i]), week.get(i));
        }

        stats.getLastThirtyDays("month", "m-us-bakery");
        List<DealSale> month = ((DealSales) result("month")).asList();
        // 31 entries, thirty days back through today, so index 2 is 28 days ago with 5 sold and
        // index 3 is 27 days ago with 0.
        assertEquals(31, month.size());
        assertTrue(CalendarUtil.isSameDay(CalendarUtil.getDateInThePast(today, 30), month.get(0).getDate()));
        assertEquals(new DealSale(month.get(2).getDate(), 5), month.get(2));
        assertEquals(new DealSale(month.get(3).getDate(), 0), month.get(3));
    }

    @Test
    public void summaryAndActiveDeals() throws Exception {
        stats.getSummaryAndActiveDeals("deals", "m-us-bakery", 5);
        SummaryAndActiveDeals figures = (SummaryAndActiveDeals) result("deals");
        // Units sold and redeemed come from the seed merchant's summary.
        assertEquals(173, figures.getSummary().getUnitsSold());
        assertEquals(51, figures.getSummary().getUnitsRedeemed());
        // The deals list holds the one live deal, Fresh Bread Box.
        assertEquals(1, figures.getDeals().size());
        assertEquals("Fresh Bread Box", figures.getDeals().get(0).getDeal().getTitle());
    }
}
