/*
 * Formats dates as locale-dependent text using DateFormat instances built once when the class
 * loads. A relative-day variant swaps in localized "today" and "yesterday" strings, and a parse
 * helper turns text back into a Date.
 */
package com.velronor.merchant.shared.i8n;

import android.content.res.Resources;

import com.velronor.redemption.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    /**
     * These instances keep the default locale that was active when the class loaded, so a later
     * locale change does not reach them.
     */
    private static final DateFormat SHORT_DATE_FORMATTER = DateFormat.getDateInstance(DateFormat.SHORT);
    private static final DateFormat DATE_TIME_FORMATTER = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
    private static final DateFormat MONTH_DATE_FORMATTER = DateFormat.getDateInstance(DateFormat.MEDIUM);
    private static final DateFormat LONG_DATE_FORMATTER = DateFormat.getDateInstance(DateFormat.LONG);
    private static final DateFormat HOUR_OF_DAY_FORMATTER = new SimpleDateFormat("hh", Locale.getDefault());
    private static final DateFormat HOUR_OF_DAY_FORMATTER_LONG = new SimpleDateFormat("hha", Locale.getDefault());

    /**
     * Today is checked before yesterday, and any other day falls through to the medium style. For
     * example, a date three days back prints as the medium date form. A null date throws on
     * getTime.
     */
    public static String formatMonthDateWithTodayYesterday(Date date, Resources res) {
        long dateTime = date.getTime();
        if (CalendarUtil.isToday(dateTime)) {
            return res.getString(R.string.general_today);
        } else if (CalendarUtil.isYesterday(dateTime)) {
            return res.getString(R.string.general_yesterday);
        } else {
            return MONTH_DATE_FORMATTER.format(date);
        }
    }

    public static String toDateString(Date date) {
        return SHORT_DATE_FORMATTER.format(date);
    }

    public static String toDateStringLong(Date date) {
        return LONG_DATE_FORMATTER.format(date);
    }

    public static String toDateTimeString(Date date) {
        return DATE_TIME_FORMATTER.format(date);
    }

    @Deprecated
    public static Date stringToDate(String dateString) {
        Date date = null;

        try {
            // Parsing starts at the beginning of the string, so text after a valid short date is
            // ignored rather than failing.
            date = SHORT_DATE_FORMATTER.parse(dateString);
        } catch (ParseException ex) {
            // Fall back to the current date when the string can't be parsed
            date = new Date();
        }

        return date;
    }

    @Deprecated
    public static String dateToString(Date date) {
		// Passing the millisecond value uses DateFormat.format(Object), which accepts a Number, so
		// the text matches toDateString.
		String dateString = SHORT_DATE_FORMATTER.format(date.getTime());
		return dateString;
    }
}
