/*
 * Formats dates with one shared SimpleDateFormat, which three field names point to. format locks
 * on the format object because SimpleDateFormat keeps mutable state and is not thread-safe.
 * formatSeconds and getTimeZoneId need no shared state.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting for the date pickers and schedules, in the phone's time zone.
 */
public class TimeZoneUtil {

    /** How a picked day is shown. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The same object as DATE_FORMAT, not a copy, so the lock in format covers all three names.
     */
    public static final SimpleDateFormat dateFormat = DATE_FORMAT;
    public static final SimpleDateFormat DISPLAY_FORMAT = DATE_FORMAT;

    public static String format(Date date, SimpleDateFormat format) {
        if (date == null) {
            // A null date gives "" without taking the lock.
            return "";
        }
        // Locking on the format object serializes all callers that share the same instance.
        synchronized (format) {
            return format.format(date);
        }
    }

    /** Seconds since midnight as "HH:mm" (86400 gives "24:00"). */
    public static String formatSeconds(int seconds) {
        // Whole minutes are taken and leftover seconds are dropped: 3661 gives 61 minutes, which
        // is "01:01". A negative value is treated as 0 and gives "00:00".
        int minutes = Math.max(0, seconds) / 60;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The phone's time zone id, e.g. "Europe/Berlin". */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
