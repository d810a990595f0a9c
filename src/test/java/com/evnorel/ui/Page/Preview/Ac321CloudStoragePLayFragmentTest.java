/*
 * Robolectric tests of the cloud tab of playback against the test server, with native graphics so
 * the player's frames can be compared with a device picture. @Before signs in, adds the camera and
 * works out today's local midnight; each test then marks cloud storage paid from a start time,
 * adds clips as alarms, opens playback for today and taps the cloud tab. @After tears the activity
 * down and only then releases the player taken from the cloud fragment. Tests cover listing and
 * playing clips, an empty day, deleting a clip through SdkClient, leaving before the clip list
 * arrives and rebuilding by the system.
 */
package com.evnorel.ui.Page.Preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Devices.device;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.ResponseDeleteDeviceCloudStorageMsg;
import com.evnorel.ui.CustomWidget.VideoLayout;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.client.SdkClient;
import server.AccountServer;
import testsupport.Devices;
import testsupport.Playback;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/**
 * The cloud tab of playback (Ac321PlayBackActivity tab 1, as live view's playback button opens it):
 * the day's cloud clips of a device whose cloud storage the test paid for, played as HLS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Ac321CloudStoragePLayFragmentTest extends ServerTest {
    /**
     * Device id used both for adding the camera and for every server call about its clips.
     */
    private static final String CAMERA = "SIM0000000000000001";

    private Activity launch;
    private ActivityController<Ac321PlayBackActivity> screen;
    private long midnight;

    @Before
    public void start() throws Exception {
        launch = TestEnv.signIn(server);
        Devices.add(launch, "Front", CAMERA, "sim-1234", 1);
        // Zeroes the time of day in the default time zone, e.g. 14:30:15.250 today becomes
        // 00:00:00.000 on the same date.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        midnight = c.getTimeInMillis();
    }

    @After
    public void stop() {
        if (screen != null) {
            // The player is taken before teardown so it can still be released after the activity
            // is destroyed.
            VideoLayout player = screen.get().cloudFragment == null ? null : screen.get().cloudFragment.player;
            screen.pause().stop().destroy();
            if (player != null) {
                player.release();
            }
        }
    }

    @Test
    public void paidDeviceListsTheDaysClipsAndPlaysOne() {
        long now = System.currentTimeMillis();
        // Paid from today's midnight until one paid period after now, so every clip added today
        // lies inside it.
        server.markCloudPaid(CAMERA, midnight, now + AccountServer.PAID_PERIOD_MILLIS);
        // Halfway between midnight and now, e.g. with now at 12:00 this clip is at 06:00, so both
        // clips fall on today.
        server.addAlarm(CAMERA, 0, 10, (midnight + now) / 2, null, null);
        server.addAlarm(CAMERA, 0, 1, now - 1000, null, null);

        Ac321CloudStoragePLayFragment cloud = openCloudTab();
        RecyclerView rows = cloud.recyclerView;
        TestEnv.waitUntil("the day's clips", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(List.of(launch.getString(R.string.tsid321_alarminfo_cross_line), launch.getString(R.string.tsid321_alarminfo_equipment)),
                Screens.texts(rows, R.id.tsid321_tv_desc));
        assertEquals(View.GONE, cloud.ll_no_file.getVisibility());

        // Taps the second row; the wait passes only once the video view shows the simulated
        // device's picture.
        Screens.tap(Screens.row(rows, 1));
        byte[] picture = device(CAMERA).picture(0, 1);
        TestEnv.waitUntil("the clip's picture", () -> Screens.showing(cloud.player.videoView, picture));

        // Reads the starting audio state first, so the test holds whichever state the player opens
        // with.
        boolean audioOn = cloud.player.isAudioOn();
        cloud.btnAudio.performClick();
        assertEquals(!audioOn, cloud.player.isAudioOn());
    }

    @Test
    public void dayWithoutClipsShowsNoFile() {
        // Paid from two days before midnight, so earlier days lie inside the paid period while
        // only today has a clip.
        server.markCloudPaid(CAMERA, midnight - 2 * 86_400_000L, System.currentTimeMillis() + AccountServer.PAID_PERIOD_MILLIS);
        server.addAlarm(CAMERA, 0, 1, System.currentTimeMillis() - 1000, null, null);

        Ac321CloudStoragePLayFragment cloud = openCloudTab();
        TestEnv.waitUntil("today's clip", () -> cloud.recyclerView.getAdapter().getItemCount() == 1);
        ViewGroup days = (ViewGroup) cloud.tabDate.getChildAt(0);
        // The child before the last tab is the day before the last one; the wait expects that day,
        // yesterday, to hold no clip.
        days.getChildAt(days.getChildCount() - 2).performClick();
        TestEnv.waitUntil("no file for yesterday", () -> cloud.ll_no_file.getVisibility() == View.VISIBLE);
        assertEquals(0, cloud.recyclerView.getAdapter().getItemCount());
        assertEquals(launch.getString(R.string.no_video_tsid321_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletedClipIsGoneFromTheCloud() {
        server.markCloudPaid(CAMERA, midnight, System.currentTimeMillis() + AccountServer.PAID_PERIOD_MILLIS);
        String clip = server.addAlarm(CAMERA, 0, 1, System.currentTimeMillis() - 1000, null, null);

        // One-element array so the handler lambda can hand the reply out to the test thread.
        ResponseDeleteDeviceCloudStorageMsg[] reply = new ResponseDeleteDeviceCloudStorageMsg[1];
        SdkClient.getInstance().queryNodeIds(new Handler(Looper.getMainLooper(), msg -> {
            reply[0] = (ResponseDeleteDeviceCloudStorageMsg) msg.obj;
            return true;
        }), List.of(Integer.valueOf(clip)));
        TestEnv.waitUntil("deletion", () -> reply[0] != null);
        // A 200 in the reply's code shows the server accepted the deletion.
        assertEquals(200, reply[0].h.e);
        // The server itself must hold no clip for the camera afterwards.
        assertEquals(List.of(), server.cloudClips(CAMERA));

        Ac321CloudStoragePLayFragment cloud = openCloudTab();
        TestEnv.waitUntil("no file left", () -> cloud.ll_no_file.getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingBeforeTheClipListArrivesDoesNotCrash() {
        server.markCloudPaid(CAMERA, midnight, System.currentTimeMillis() + AccountServer.PAID_PERIOD_MILLIS);
        server.addAlarm(CAMERA, 0, 1, System.currentTimeMillis() - 1000, null, null);
        tapCloudTab();
        screen.get().getSupportFragmentManager().executePendingTransactions(); // the cloud tab asks for the day's clips
        // Destroys the screen while the clip list request is still pending; screen is cleared so
        // @After does not tear it down twice.
        screen.pause().stop().destroy();
        screen = null;
        // Waits two seconds of wall time so a late reply arrives after destruction; the test
        // passes if nothing throws meanwhile.
        long until = System.currentTimeMillis() + 2000;
        TestEnv.waitUntil("the clip list's reply", () -> System.currentTimeMillis() > until);
    }

    @Test
    public void playbackTabsRebuiltByTheSystemOpenAgain() {
        server.markCloudPaid(CAMERA, midnight, System.currentTimeMillis() + AccountServer.PAID_PERIOD_MILLIS);
        server.addAlarm(CAMERA, 0, 1, System.currentTimeMillis() - 1000, null, null);
        openCloudTab();
        screen.recreate(); // the system rebuilds the cloud tab; the screen then shows its storage tab
        Screens.idle();
        screen.recreate(); // and rebuilds the storage tab
        Screens.idle();
        // After the second rebuild the storage tab's fragment must be attached again.
        assertTrue(screen.get().remoteFragment.isAdded());
    }

    /** Playback of the camera for today, as live view opens it, on its cloud tab. */
    private Ac321CloudStoragePLayFragment openCloudTab() {
        tapCloudTab();
        Screens.idle();
        return screen.get().cloudFragment;
    }

    /** Opens that playback and taps its cloud tab, leaving the tab's switch pending. */
    private void tapCloudTab() {
        // Opens playback of the camera for today; the controller is kept in screen for later tests
        // and for @After.
        screen = Playback.openToday(launch, Devices.load(CAMERA));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the storage tab selects its day
        ((ViewGroup) screen.get().tabLayout.getChildAt(0)).getChildAt(1).performClick();
    }
}
