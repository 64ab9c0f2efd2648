/*
 * Date helpers that work in the device's default time zone through Calendar and Android's
 * DateUtils. Each isLessThan variant funnels into one comparison that checks whether a date falls
 * before now plus a window, and the day helpers rely on rewindToBeginningOfDay to strip the time
 * of day.
 */
package com.velronor.merchant.shared.i8n;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {

    public static Date getTomorrow(Date date) {
        final Calendar cal = getCalendarFor(date);
        // Adds one calendar day and keeps the wall-clock time, so across a daylight-saving change
        // the gap can be 23 or 25 hours rather than a fixed DAY_IN_MILLIS.
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }

    public static boolean isLessThanTwentyFourHours(Date serverDate, Date now) {
        return isLessThanTwentyFourHours(serverDate, now.getTime());
    }

    public static boolean isLessThanTwentyFourHours(Date serverDate, long now) {
        return isLessThanHours(serverDate, now, DateUtils.DAY_IN_MILLIS);
    }

    public static boolean isLessThanAWeek(Date date) {
        return isLessThanAWeek(date.getTime());
    }

    private static boolean isLessThanAWeek(long date) {
        return isLessThanHours(date, DateUtils.WEEK_IN_MILLIS);
    }

    public static boolean isLessThanTwelveHours(Date date) {
        return isLessThanTwelveHours(date.getTime());
    }

    public static boolean isLessThanTwelveHours(long date) {
        return isLessThanHours(date, DateUtils.HOUR_IN_MILLIS * 12);
    }

    private static boolean isLessThanHours(long date, long hours) {
        return isLessThanHours(new Date(), date, hours);
    }

    private static boolean isLessThanHours(Date date, long nowTime, long hours) {
        // The window argument is in milliseconds, and any past date passes. Example: now 10:00,
        // date 20:00 the same day, 24-hour window gives 20:00 < 10:00 next day, so true.
        long compareTime = nowTime + hours;
        return date.getTime() < compareTime;
    }

    public static boolean isLessThanFourHours(Date date) {
        return isLessThanHours(date.getTime(), DateUtils.HOUR_IN_MILLIS * 4);
    }

    public static boolean isSameDay(Date cal1, Date cal2) {
        final Calendar cal1C = buildFromDate(cal1);
        final Calendar cal2C = buildFromDate(cal2);
        // Comparing the year as well as the day of year keeps the same date in different years
        // apart, e.g. 1 March of two different years.
        return ((cal1C.get(Calendar.YEAR) == cal2C.get(Calendar.YEAR)) &&
                (cal1C.get(Calendar.DAY_OF_YEAR) == cal2C.get(Calendar.DAY_OF_YEAR)));
    }

    public static boolean isYesterday(long date) {
        // Moves the timestamp forward one calendar day; if that lands on today, the original was
        // yesterday.
        return isToday(getTomorrow(new Date(date)));
    }

    public static boolean isToday(long date) {
        return DateUtils.isToday(date);
    }

    public static boolean isToday(Date baseDate) {
        return isToday(baseDate.getTime());
    }

    @Deprecated
    public static Date defaultCalendar() {
        // Returns the epoch instant, time 0.
        return new Date(0L);
    }

    private static Calendar buildFromDate(Date baseDate) {
        return getCalendarFor(baseDate);
    }

    public static int getDayDifference(Date date1, Date date2) {
        final Date withoutTime1 = rewindToBeginningOfDay(date1);
        final Date withoutTime2 = rewindToBeginningOfDay(date2);
        // Both dates are rewound to midnight first; the result is negative when date2 is earlier,
        // and rounding absorbs the hour gained or lost across a daylight-saving change.
        return (int) Math.round((double) (withoutTime2.getTime() - withoutTime1.getTime())
                / DateUtils.DAY_IN_MILLIS);
    }

    public static Date rewindToBeginningOfDay(Date date) {
        // Clearing hour, minute, second and millisecond yields local midnight of the same day in
        // the default time zone.
        final Calendar calendar = getCalendarFor(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0); // set hour to midnight
        calendar.set(Calendar.MINUTE, 0); // set minute in hour
        calendar.set(Calendar.SECOND, 0); // set second in minute
        calendar.set(Calendar.MILLISECOND, 0); // set millisecond in second
        return calendar.getTime();
    }

    public static Calendar getCalendarFor(Date date) {
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static Date getDateInThePast(Date today, int days) {
        long savedTime = rewindToBeginningOfDay(today).getTime();
        // Steps back in fixed 24-hour blocks from local midnight; days * DAY_IN_MILLIS is computed
        // as a long, so large day counts do not overflow int. Across a daylight-saving change the
        // result can sit an hour off midnight.
        return new Date(savedTime - days * DateUtils.DAY_IN_MILLIS);
    }

    public static Date getDateInTheFuture(Date today, int days) {
        long savedTime = rewindToBeginningOfDay(today).getTime();
        return new Date(savedTime + days * DateUtils.DAY_IN_MILLIS);
    }
}
