package com.garleren.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date strings from the server or the database, shown in the screens' own patterns. */
public class DateTimeUtils {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The quoted 'T' matches the literal separator between date and time.
     */
    private static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /** A server date-time (yyyy-MM-dd HH:mm:ss) in the given pattern. */
    public static String ConvertDate(String pattern, String dateTime, Locale locale) {
        return ConvertDateToFormat(dateTime, SERVER_FORMAT, pattern, locale);
    }

    /** An ISO 8601 date-time (fraction of seconds and zone ignored) in the given pattern. */
    public static String ConvertDateFromISO8691(String pattern, String isoDateTime, Locale locale) {
        // yyyy-MM-ddTHH:mm:ss is 19 characters. What follows, a fraction of seconds or a zone, is
        // cut off so the pattern matches.
        String local = isoDateTime.length() > 19 ? isoDateTime.substring(0, 19) : isoDateTime;
        return ConvertDateToFormat(local, ISO_8601_FORMAT, pattern, locale);
    }

    /** Reformats a date; throws IllegalArgumentException when it doesn't match inPattern. */
    public static String ConvertDateToFormat(String date, String inPattern, String outPattern, Locale locale) {
        try {
            // Parsed with English rules whatever the device's language, and formatted in the
            // caller's locale. Both use the default time zone, so the clock time is not shifted.
            Date parsed = new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outPattern, locale).format(parsed);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String getNow(String pattern, Locale locale) {
        // Device clock, default time zone.
        return new SimpleDateFormat(pattern, locale).format(new Date());
    }
}
