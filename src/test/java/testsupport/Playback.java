/*
 * Opens the playback screen for a device's recordings of the current day, building it from the
 * intent the app's own start method sends. today turns a time of day into a TDateTime on today's
 * date, and openToday uses it for a whole-day range.
 */
package testsupport;

import android.app.Activity;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.Player.Source.TDateTime;
import com.evnorel.ui.Page.Preview.Ac321PlayBackActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/** Playback of a device's recordings as live view's playback menu opens it. */
public final class Playback {

    private Playback() {
    }

    /** That time of today. */
    public static TDateTime today(int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        TDateTime t = new TDateTime();
        t.iYear = c.get(Calendar.YEAR);
        // Calendar counts months from 0 and TDateTime from 1, so March is 2 in Calendar and 3
        // here.
        t.iMonth = c.get(Calendar.MONTH) + 1;
        t.iDay = c.get(Calendar.DAY_OF_MONTH);
        t.iHour = hour;
        t.iMinute = minute;
        t.iSecond = second;
        return t;
    }

    /** Playback of the node for today, 00:00:00 to 23:59:59, started from the given screen. */
    public static ActivityController<Ac321PlayBackActivity> openToday(Activity from, Ac321PlayNode node) {
        // Today's recordings begin at midnight: right after it, wait until the device has made a couple of minutes.
        Calendar now = Calendar.getInstance();
        long sinceMidnight = (now.get(Calendar.HOUR_OF_DAY) * 3600L + now.get(Calendar.MINUTE) * 60L + now.get(Calendar.SECOND)) * 1000;
        // At 00:01:30, sinceMidnight is 90,000 ms and the thread sleeps 30,000 ms. From 00:02:00
        // on there is no wait.
        if (sinceMidnight < 120_000) {
            try {
                Thread.sleep(120_000 - sinceMidnight);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Ac321PlayBackActivity.start(from, node, today(0, 0, 0), today(23, 59, 59));
        // The screen is built from the intent start() sent, so it receives the node and the range
        // exactly as the app passes them.
        ActivityController<Ac321PlayBackActivity> screen = Robolectric.buildActivity(Ac321PlayBackActivity.class, TestEnv.nextActivity(from)).setup();
        Screens.idle();
        return screen;
    }
}
