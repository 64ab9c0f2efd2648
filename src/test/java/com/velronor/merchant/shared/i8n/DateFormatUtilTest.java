/*
 * Checks DateFormatUtil's today, yesterday and medium-date display and its short date text in both
 * directions. The en-US qualifier fixes the string resources and date patterns, and the clock is
 * set to real time before each test so "today" is the same day for the code and for the dates
 * built here.
 */
package com.velronor.merchant.shared.i8n;

import static org.junit.Assert.*;

import android.app.*;
import android.content.res.Resources;
import android.os.SystemClock;

import com.velronor.redemption.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "en-rUS")
public class DateFormatUtilTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Before
    public void setClockToNow() {
        // Android's DateUtils reads Robolectric's clock, which starts near the epoch.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @Test
    public void todayIsShownAsToday() {
        // new Date() is taken after the clock was set, so it falls on the code's today.
        assertEquals(res.getString(R.string.general_today),
                DateFormatUtil.formatMonthDateWithTodayYesterday(new Date(), res));
    }

    @Test
    public void yesterdayIsShownAsYesterday() {
        Calendar yesterday = Calendar.getInstance();
        // Calendar handles month and year borders, so yesterday is right on the first of a month
        // too.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals(res.getString(R.string.general_yesterday),
                DateFormatUtil.formatMonthDateWithTodayYesterday(yesterday.getTime(), res));
    }

    @Test
    public void otherDaysAreShownAsMediumDate() {
        Date date = new GregorianCalendar(2020, Calendar.JANUARY, 5).getTime();
        // Far enough back to be neither today nor yesterday, so the medium US style applies.
        assertEquals("Jan 5, 2020", DateFormatUtil.formatMonthDateWithTodayYesterday(date, res));
    }

    @Test
    public void shortDateRoundTrips() {
        Date date = new GregorianCalendar(2020, Calendar.JANUARY, 5).getTime();
        // The short US style is M/d/yy; parsing gives midnight of that day, which equals the
        // GregorianCalendar date built at midnight.
        assertEquals("1/5/20", DateFormatUtil.toDateString(date));
        assertEquals(date, DateFormatUtil.stringToDate("1/5/20"));
    }

    @Test
    public void unparseableTextGivesNow() {
        long before = System.currentTimeMillis();
        // Text that can't be parsed yields the current time, so only a lower bound can be checked.
        assertTrue(DateFormatUtil.stringToDate("not a date").getTime() >= before);
    }
}
