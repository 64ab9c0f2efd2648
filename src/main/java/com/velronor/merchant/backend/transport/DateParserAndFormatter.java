/*
 * Turns backend date strings into Date objects and formats dates as year-month-day. Parsing tries
 * full UTC timestamps without, then with, milliseconds before falling back to a plain
 * year-month-day form. The three formatters are per-instance fields reused across calls.
 */
package com.velronor.merchant.backend.transport;

import com.velronor.merchant.shared.utils.StringUtils;

import de.jodamob.android.logging.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateParserAndFormatter {
    /**
     * Epoch zero, the value returned whenever a string is missing, is literally "null", or cannot
     * be parsed.
     */
    private static final Date NO_DATE = new Date(0);
    private final SimpleDateFormat longDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    private final SimpleDateFormat longDateFormatterMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    private final SimpleDateFormat shortDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public DateParserAndFormatter() {
        longDateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The short formatter keeps the default time zone, so date-only values are read and
        // written in local time.
        longDateFormatterMillis.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public String convertShort(final Date redeemedDate) {
        return convert(redeemedDate, shortDateFormatter);
    }

    public Date parse(final String dateAsString) {
        // Empty, null or the text "null" short-circuit to epoch zero without attempting a parse.
        if (!StringUtils.notNullOrEmpty(dateAsString) || "null".equals(dateAsString)) {
            return getNoDate();
        }
        try {
            return longDateFormatter.parse(dateAsString);
        } catch (Exception e) {
            try {
                // A value with a fractional part such as ".123Z" fails the first pattern at the
                // dot and is read here.
                return longDateFormatterMillis.parse(dateAsString);
            } catch (ParseException e1) {
                try {
                    // SimpleDateFormat parses a leading prefix, so this accepts any string that
                    // starts with a valid year-month-day.
                    return shortDateFormatter.parse(dateAsString);
                } catch (ParseException e2) {
                    Log.e("parser with millis formatted", e);
                }
            }
        }
        return getNoDate();
    }

    private String convert(final Date redeemedDate, final SimpleDateFormat formatter) {
        // A null date formats as an empty string.
        return redeemedDate != null ? formatter.format(redeemedDate) : "";
    }

    private static Date getNoDate() {
        // Returns a new Date each time, so a caller that mutates the result cannot alter NO_DATE.
        return new Date(NO_DATE.getTime());
    }
}
