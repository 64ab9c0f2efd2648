/*
 * Serves a canned purchasedVouchers list from FakeUsServer and asks DealsBackendUSImpl for the
 * sales of days 1 to 7 of the month that the helpers use. The returned list must hold one DealSale
 * per day, in day order, with 0 for each day the server left out.
 */
package com.velronor.merchant.backend;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velronor.merchant.backend.transport.*;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.*;

/** The US sales of the last week come back with one entry a day, missing days as zero. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SalesPaddingTest {
    private final DateParserAndFormatter dates = new DateParserAndFormatter();
    private FakeUsServer server;

    @Before
    public void setUp() throws Exception { server = new FakeUsServer(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * A new DealsBackendUSImpl is built for each call, reading the body that was just set on the
     * server.
     */
    private List<DealSale> weekOfSales(String purchasedVouchers) throws Exception {
        server.body = "{\"purchasedVouchers\":[" + purchasedVouchers + "]}";
        DealsBackendUSImpl deals = new DealsBackendUSImpl(new Retrofit2ApiUsProvider(), dates, FakeUsServer.merchant(),
                FakeUsServer.country(), new BackendHttpErrorHandler(FakeUsServer.network(true)), server.apiFactory(), () -> true);
        DealSales sales = deals.getSales(FakeUsServer.country(), FakeUsServer.merchant(), day(1), day(7));
        return sales.asList();
    }

    /**
     * The day is padded to two digits, so 3 becomes "03" in the parsed string.
     */
    private Date day(int dayOfJune) { return dates.parse(String.format("2026-06-%02d", dayOfJune)); }

    /**
     * quantities[i] belongs to day i + 1, so (0, 0, 5, …) puts 5 on day 3.
     */
    private List<DealSale> expectedWeek(int... quantities) {
        List<DealSale> expected = new ArrayList<>();
        for (int i = 0; i < quantities.length; i++) expected.add(new DealSale(day(i + 1), quantities[i]));
        return expected;
    }

    @Test
    public void missingDaysAreFilledWithZero() throws Exception {
        assertEquals(expectedWeek(0, 0, 5, 0, 0, 0, 0), weekOfSales("{\"date\":\"2026-06-03\",\"quantity\":5}"));
    }

    @Test
    public void oneMissingDayIsFilledToo() throws Exception {
        String sixDays = "";
        // Joins six entries with commas and skips day 6. The "0" + d form works only because every
        // day here is below 10.
        for (int d : new int[]{1, 2, 3, 4, 5, 7}) sixDays += (sixDays.isEmpty() ? "" : ",") + "{\"date\":\"2026-06-0" + d + "\",\"quantity\":1}";
        // Day 6 is missing from the response, so it must come back as 0 between the 1s of days 5
        // and 7.
        assertEquals(expectedWeek(1, 1, 1, 1, 1, 0, 1), weekOfSales(sixDays));
    }
}
