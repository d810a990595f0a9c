/*
 * Tests the alarm tab of the home screen against alarms placed on the simulated server. Each test
 * signs in, adds devices, seeds alarms at chosen times, opens the home screen and reads the tab's
 * rows. The filter steps click the device and day filters, whose popups are fetched as the
 * application's latest popup window. The home screen controller is kept in a field so that the
 * @After method tears it down.
 */
package com.evnorel.ui.Page.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnorel.ui.CustomWidget.VideoLayout;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.List;

import device.SimulatedDevice;
import server.AccountServer;
import testsupport.DeviceList;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The alarm event list (the home screen's second tab): the account's alarms from the server, filtered by device and by day, and their cloud clips. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Ac321CloudFragmentTest extends ServerTest {
    /**
     * Set by whichever way a test opens the home screen; it stays null if a test ends before that,
     * which stop checks.
     */
    private ActivityController<Ac321MainHomeActivity> home;

    @After
    public void stop() {
        if (home != null) {
            // Pauses, stops and destroys in lifecycle order so that no screen keeps running into
            // the next test.
            home.pause().stop().destroy();
        }
    }

    @Test
    public void alarmsOfTheAccountsDevicesAreListedAndFilteredByDeviceAndDay() {
        Activity launch = TestEnv.signIn(server);
        Devices.add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);
        Devices.add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        // Today's midnight set by hour, minute and second; the millisecond field keeps its current
        // value.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long now = System.currentTimeMillis();
        // Halfway between midnight and now, so this time falls on today and lies in the past.
        long today = (midnight.getTimeInMillis() + now) / 2;
        // Exactly 24 hours before today's midnight, so this alarm belongs to the previous day.
        server.addAlarm("SIM0000000000000001", 0, 1, midnight.getTimeInMillis() - 86_400_000L, null, null);
        server.addAlarm("SIM0000000000000004", 1, 3, today - 1000, null, null);
        server.addAlarm("SIM0000000000000001", 0, 10, today, null, null);
        // Four alarms are seeded; the one for a device not on the account must not be listed,
        // which leaves three.
        server.addAlarm("SIM0000000000000002", 0, 1, today, null, null); // a device not on this account

        // The tab takes the device list once, when its view is made: the home screen's list loads first.
        home = DeviceList.open(2).home;
        RecyclerView rows = alarmTab();
        // Three rows, newest first: Front at today, Recorder 2 a second earlier, then Front from
        // the previous day.
        TestEnv.waitUntil("alarm rows", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Front  " + launch.getString(R.string.tsid321_alarminfo_cross_line),
                "Recorder 2  " + launch.getString(R.string.tsid321_alarminfo_video_cover),
                "Front  " + launch.getString(R.string.tsid321_alarminfo_equipment)), Screens.texts(rows, R.id.tsid321_tv_desc));

        // Device filter: the popup lists "all devices" and the account's nodes.
        home.get().findViewById(R.id.tsid321_tv_filte_device).performClick();
        // The popup rows are all devices, Front, Recorder and its two channel nodes, so row 1 is
        // Front and row 4 is Recorder 2.
        RecyclerView devices = popup().getContentView().findViewById(R.id.tsid321_recycler);
        assertEquals(List.of(launch.getString(R.string.all_tsid321_devices), "Front", "Recorder", "Recorder 1", "Recorder 2"),
                Screens.texts(devices, R.id.tsid321_tv_name));
        // Choosing Front keeps its two alarms and puts its name on the filter label.
        Screens.tap(Screens.row(devices, 1));
        assertEquals(List.of("Front  " + launch.getString(R.string.tsid321_alarminfo_cross_line),
                "Front  " + launch.getString(R.string.tsid321_alarminfo_equipment)), Screens.texts(rows, R.id.tsid321_tv_desc));
        assertEquals("Front", ((TextView) home.get().findViewById(R.id.tsid321_tv_filte_device)).getText().toString());

        // Day filter on top: only today's alarm of Front; "no time filter" brings the day back.
        home.get().findViewById(R.id.tsid321_tv_filte_time).performClick();
        PopupWindow days = popup();
        // The calendar view's second child is taken as the day grid.
        ViewGroup grid = (ViewGroup) ((ViewGroup) days.getContentView().findViewById(R.id.tsid321_calendarView)).getChildAt(1);
        String day = String.valueOf(midnight.get(Calendar.DAY_OF_MONTH));
        // The loop starts at child 7, so the grid's first seven children are never compared; the
        // first cell whose text equals today's day of month is clicked.
        for (int i = 7; i < grid.getChildCount(); i++) {
            if (day.contentEquals(((TextView) grid.getChildAt(i)).getText())) {
                grid.getChildAt(i).performClick();
                break;
            }
        }
        // The device and day filters combine, so only Front's alarm at today is left.
        assertEquals(List.of("Front  " + launch.getString(R.string.tsid321_alarminfo_cross_line)), Screens.texts(rows, R.id.tsid321_tv_desc));
        home.get().findViewById(R.id.tsid321_tv_filte_time).performClick();
        popup().getContentView().findViewById(R.id.tsid321_tv_no_filte_time).performClick();
        // Dropping the day filter keeps the Front filter, so Front's two alarms come back.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** An alarm of a device whose cloud storage the test paid for links its clip: the tab plays the newest one (HLS). */
    @Test
    public void newestAlarmOfAPaidDevicePlaysItsCloudClip() {
        Activity launch = TestEnv.signIn(server);
        Devices.add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);
        long now = System.currentTimeMillis();
        // Paid from an hour ago until one paid period from now, so an alarm a minute old falls
        // inside that window.
        server.markCloudPaid("SIM0000000000000001", now - 3_600_000L, now + AccountServer.PAID_PERIOD_MILLIS);
        server.addAlarm("SIM0000000000000001", 0, 1, now - 60_000L, null, null);

        // Opens the home screen without first waiting for the device list.
        RecyclerView rows = openAlarmTab();
        TestEnv.waitUntil("alarm row", () -> rows.getAdapter().getItemCount() == 1);
        VideoLayout player = home.get().findViewById(R.id.tsid321_player);
        byte[] jpeg = SimulatedDevice.all().get(0).picture(0, 1);
        // The wait passes once the player shows the device's picture(0, 1) bytes; the player is
        // then visible.
        TestEnv.waitUntil("the clip's picture", () -> Screens.showing(player.videoView, jpeg));
        assertEquals(View.VISIBLE, player.getVisibility());
    }

    /** Filtering to one device selects that device's newest alarm: its row is highlighted and its clip plays. */
    @Test
    public void filteredDevicesFirstAlarmIsHighlightedAndPlayed() {
        Activity launch = TestEnv.signIn(server);
        Devices.add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);
        Devices.add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        long now = System.currentTimeMillis();
        // Both devices are paid, so either alarm has a clip.
        server.markCloudPaid("SIM0000000000000001", now - 3_600_000L, now + AccountServer.PAID_PERIOD_MILLIS);
        server.markCloudPaid("SIM0000000000000004", now - 3_600_000L, now + AccountServer.PAID_PERIOD_MILLIS);
        server.addAlarm("SIM0000000000000004", 1, 3, now - 120_000L, null, null);
        // Front's alarm is a minute newer than Recorder's, so Front's clip plays first.
        server.addAlarm("SIM0000000000000001", 0, 1, now - 60_000L, null, null);

        home = DeviceList.open(2).home;
        RecyclerView rows = alarmTab();
        VideoLayout player = home.get().findViewById(R.id.tsid321_player);
        TestEnv.waitUntil("Front's clip", () -> Screens.showing(player.videoView, Devices.device("SIM0000000000000001").picture(0, 1)));

        home.get().findViewById(R.id.tsid321_tv_filte_device).performClick();
        // Row 4 of the device popup is Recorder 2; filtering to it leaves its one alarm, which is
        // highlighted and played.
        Screens.tap(Screens.row(popup().getContentView().findViewById(R.id.tsid321_recycler), 4));
        assertEquals(List.of("Recorder 2  " + launch.getString(R.string.tsid321_alarminfo_video_cover)), Screens.texts(rows, R.id.tsid321_tv_desc));
        assertTrue("row highlighted", Screens.shows(Screens.row(rows, 0).findViewById(R.id.tsid321_iv_select), R.drawable.ic_xmp321shape_defence_message_select));
        TestEnv.waitUntil("Recorder 2's clip", () -> Screens.showing(player.videoView, Devices.device("SIM0000000000000004").picture(1, 1)));
    }

    /** A refused query (the session has ended) is reported instead of an empty list. */
    @Test
    public void failedQueryIsReported() {
        TestEnv.signIn(server);
        // Ends the user's sessions on the server, so the tab's alarm query is refused.
        server.expireSessions(TestEnv.USER);
        openAlarmTab();
        Screens.expectToast(R.string.get_alarm_tsid321_fail);
    }

    private RecyclerView openAlarmTab() {
        // Builds the home screen straight through its lifecycle and keeps the controller for stop.
        home = Robolectric.buildActivity(Ac321MainHomeActivity.class).setup();
        return alarmTab();
    }

    private RecyclerView alarmTab() {
        // The tab is found by its title string, and its recycler holds the alarm rows.
        return Screens.homeTab(home.get(), R.string.tab_cloudtsid321_).requireView().findViewById(R.id.tsid321_recyclerView);
    }

    private static PopupWindow popup() {
        // Idles first so that the popup opened by the preceding click has been shown.
        Screens.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
