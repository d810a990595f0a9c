/*
 * Robolectric tests of the playback screen, each signed in to the test server by start() and
 * opened on the camera "Front" for today by openFront(). The tests drive the remote fragment's
 * layout, time bar, speed popup and play button, the add-to-play screen, the date strip and
 * calendar, recording to a file, and the phone's video player. Each check reads state from the
 * layout's canvases and their players, and compares it with pictures and recordings from the
 * simulated devices. start() must run before any device is added, because Devices.add and
 * openFront use the activity it returns. The controller that openFront stores is torn down by
 * stop().
 */
package com.evnorel.ui.Page.Preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Devices.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.BrilaRia.Xmp321play.Ac321PlayBackLayout;
import com.BrilaRia.Xmp321play.Ac321SeekTimeBar;
import com.Player.Source.TVideoFile;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AcAddToPlay;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import core.ConnectListener;
import device.SimulatedDevice;
import testsupport.Devices;
import testsupport.Playback;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;
import utils.AppStorage;

/** Playback of the recordings on a device, opened from live view's playback menu for one day. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class Ac321PlayBackActivityTest extends ServerTest {

    /**
     * Serial of the camera that openFront adds as "Front", with channel argument 0.
     */
    private static final String CAMERA = "SIM0000000000000001";
    /**
     * Serial of the recorder added with argument 2; it shows as two entries, "Recorder 1" and
     * "Recorder 2", on the add-to-play list.
     */
    private static final String RECORDER = "SIM0000000000000004";

    /**
     * Activity returned by signIn; it is the context for adding devices and opening playback in
     * every test.
     */
    private Activity launch;
    /**
     * Stays null until openFront sets it, which is why stop() checks it before tearing it down.
     */
    private ActivityController<Ac321PlayBackActivity> screen;

    @Before
    public void start() throws Exception {
        // Set before sign-in, so every screen started afterwards sees external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        launch = TestEnv.signIn(server);
    }

    @After
    public void stop() {
        if (screen != null) {
            // Runs the rest of the lifecycle in order, so no playback activity stays resumed into
            // the next test.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void channelAndTypeChosenFilesFoundPlayedSeekedSpedUpAndPaused() {
        // The recorder is added before openFront, so the add-to-play list at 96 holds it as well
        // as Front.
        Devices.add(launch, "Recorder", RECORDER, "sim-2468", 2);
        Ac321PlayBackActivity playback = openFront();
        Ac321RemotePlayFragment remote = playback.remoteFragment;
        Ac321PlayBackLayout layout = remote.requireView().findViewById(R.id.id__play_layout);
        Ac321SeekTimeBar bar = remote.requireView().findViewById(R.id.id__seekbar);
        TestEnv.waitUntil("Front's recording", () -> Screens.showing(layout.canvases.get(0).videoView, device(CAMERA).picture(0, 0)));
        assertEquals("Front", ((TextView) remote.requireView().findViewById(R.id.id__tv_title)).getText().toString());

        // Device, channel and stream type on the add-to-play screen: the sub stream is not recorded.
        Screens.tap(playback, R.id.tsid321_menu_btn1);
        // Robolectric only records the started intent; the result is handed back by hand at 104
        // once the add screen finishes.
        Intent choose = shadowOf(playback).getNextStartedActivityForResult().intent;
        Ac321AcAddToPlay add = Screens.open(Ac321AcAddToPlay.class, choose);
        // The recorder's two channels come first and Front comes last, so position 1 below is
        // "Recorder 2".
        assertEquals(List.of("Recorder 1", "Recorder 2", "Front"), items(add));
        add.listView.performItemClick(null, 1, 0);
        // The sub stream has no recordings, so starting with it gives the no-file toast and the
        // add screen stays open for the next try.
        add.subStreamButton.performClick();
        add.findViewById(R.id.tsid321_start_liveview).performClick();
        Screens.expectToast(R.string.no_video_tsid321_file);
        ((RadioButton) add.findViewById(R.id.btntsid321_pb_stram_type_0)).performClick();
        add.findViewById(R.id.tsid321_start_liveview).performClick();
        // Only the second start, with stream type 0, finishes the screen; its result intent is
        // then delivered with RESULT_OK.
        TestEnv.waitUntil("channel chosen", add::isFinishing);
        shadowOf(playback).receiveResult(choose, Activity.RESULT_OK, shadowOf(add).getResultIntent());

        // The channel's recordings of the day on the time bar, and its picture.
        TestEnv.waitUntil("the channel's recording", () -> Screens.showing(layout.canvases.get(0).videoView, device(RECORDER).picture(1, 0)));
        assertEquals("Recorder 2", ((TextView) remote.requireView().findViewById(R.id.id__tv_title)).getText().toString());
        // Expected files for the whole day, 00:00:00 to 23:59:59; the bar must hold one record per
        // file, and each record starts with fileStart.
        List<TVideoFile> files = device(RECORDER).recordings(1, 0, Ac321PlayBackLayout.toMillis(Playback.today(0, 0, 0)), Ac321PlayBackLayout.toMillis(Playback.today(23, 59, 59)));
        assertEquals(files.size(), bar.records.size());
        assertEquals(Ac321PlayBackLayout.fileStart(files.get(0)), bar.records.get(0)[0]);

        // Seek: a tap on the time bar plays from the time tapped.
        long target = (Ac321PlayBackLayout.fileStart(files.get(0)) + Ac321PlayBackLayout.fileEnd(files.get(files.size() - 1))) / 2 / 1000 * 1000;
        // A DOWN and an UP at the same x make one tap; xOf gives the bar position of target, and y
        // 5 lies inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.xOf(target), 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.xOf(target), 5, 0));
        // shown() is in seconds, so the played time must land on target's second or in the two
        // seconds after it.
        TestEnv.waitUntil("played from the time tapped", () -> shown(layout) >= target / 1000 && shown(layout) < target / 1000 + 3);

        // Speed x4: the recording goes on four times as fast.
        Screens.tap(remote.btnFast);
        // The latest popup is the speed menu that btnFast opened.
        PopupWindow speeds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        speeds.getContentView().findViewById(R.id.playback_x4_nn).performClick();
        TestEnv.waitUntil("x4 shown", () -> Screens.shows(remote.btnFast, R.drawable.playback_x4) && shown(layout) > 0);
        long from = shown(layout);
        long wallFrom = System.currentTimeMillis();
        // Eight recorded seconds must pass in under four wall seconds, which is at least twice
        // normal speed; at x4 it takes about two.
        TestEnv.waitUntil("faster", () -> shown(layout) - from >= 8);
        assertTrue("4x speed", (System.currentTimeMillis() - wallFrom) < 4000);

        // Pause holds the picture's time; play goes on from there.
        Screens.tap(remote.btnPlay);
        // The status text turns to the pause string, which shows the tap took effect before the
        // time is sampled.
        TestEnv.waitUntil("paused", () -> playback.getString(R.string.tsid321_pause).equals(status(remote)));
        long paused = shown(layout);
        // One wall second passes with the time unchanged, so the picture's time is held.
        long until = System.currentTimeMillis() + 1000;
        TestEnv.waitUntil("a second", () -> System.currentTimeMillis() > until);
        assertEquals(paused, shown(layout));
        Screens.tap(remote.btnPlay);
        // After the second tap the time moves past the paused time, but by less than ten seconds,
        // so play went on from there rather than jumping.
        TestEnv.waitUntil("playing on", () -> playback.getString(R.string.playtsid321_).equals(status(remote)) && shown(layout) > paused);
        assertTrue(shown(layout) < paused + 10);
    }

    @Test
    public void searchingAgainWithADeviceOfflineShowsTheOtherUnderItsOwnName() {
        Devices.add(launch, "Recorder", RECORDER, "sim-2468", 2);
        Ac321PlayBackActivity playback = openFront();
        Ac321RemotePlayFragment remote = playback.remoteFragment;
        Ac321PlayBackLayout layout = remote.requireView().findViewById(R.id.id__play_layout);
        TestEnv.waitUntil("Front's recording", () -> Screens.showing(layout.canvases.get(0).videoView, device(CAMERA).picture(0, 0)));

        // Recorder 2 and Front together, then the recorder goes offline and today is searched again.
        Screens.tap(playback, R.id.tsid321_menu_btn1);
        Intent choose = shadowOf(playback).getNextStartedActivityForResult().intent;
        Ac321AcAddToPlay add = Screens.open(Ac321AcAddToPlay.class, choose);
        // Positions 1 and 2 are Recorder 2 and Front, so both are chosen for playback together.
        add.listView.performItemClick(null, 1, 0);
        add.listView.performItemClick(null, 2, 0);
        add.findViewById(R.id.tsid321_start_liveview).performClick();
        TestEnv.waitUntil("channels chosen", add::isFinishing);
        shadowOf(playback).receiveResult(choose, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Front is on canvas 1, after Recorder 2, so the canvases follow the order of the choice.
        TestEnv.waitUntil("both playing", () -> layout.canvases.size() == 2 && Screens.showing(layout.canvases.get(1).videoView, device(CAMERA).picture(0, 0)));
        device(RECORDER).online = false;
        // Lets the main looper run posted work for 200 ms before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the date strip selects today
        // After the new search, a different object at index 0 shows that the canvases were
        // rebuilt.
        Ac321PlayBackLayout.VideoCanvas before = layout.canvases.get(0);
        // The last entry of the date strip is tapped; child 0 of tabDate holds the tab views.
        Screens.tap(((ViewGroup) remote.tabDate.getChildAt(0)).getChildAt(remote.tabEntities.size() - 1));
        TestEnv.waitUntil("searched again", () -> !layout.canvases.isEmpty() && layout.canvases.get(0) != before);

        // With the recorder offline, only Front is found, and the title and single canvas use its
        // own name.
        assertEquals("Front", ((TextView) remote.requireView().findViewById(R.id.id__tv_title)).getText().toString());
        assertEquals(1, layout.canvases.size());
        TestEnv.waitUntil("Front's recording", () -> Screens.showing(layout.canvases.get(0).videoView, device(CAMERA).picture(0, 0)));
    }

    @Test
    public void recordingDownloadedAndPlayedOnThePhone() throws Exception {
        Ac321PlayBackActivity playback = openFront();
        Ac321RemotePlayFragment remote = playback.remoteFragment;
        Ac321PlayBackLayout layout = remote.requireView().findViewById(R.id.id__play_layout);
        TestEnv.waitUntil("Front's recording", () -> Screens.showing(layout.canvases.get(0).videoView, device(CAMERA).picture(0, 0)));
        // The first tap starts recording; the player's recordFile names the output file.
        remote.requireView().findViewById(R.id.id__id__btn_record).performClick();
        File file = new File(layout.canvases.get(0).player.recordFile);
        // More data than three of the camera's pictures must be written before recording stops.
        TestEnv.waitUntil("pictures saved", () -> file.length() > 3 * device(CAMERA).picture(0, 0).length);
        remote.requireView().findViewById(R.id.id__id__btn_record).performClick();
        assertEquals(playback.getString(R.string.video_savetsid321__in) + file, ShadowToast.getTextOfLatestToast());
        // getParent drops the trailing slash, so one is added to compare with the video directory
        // plus "Front/".
        assertEquals(AppStorage.getVideoDir() + "Front/", file.getParent() + "/");
        byte[] mp4 = Files.readAllBytes(file.toPath());
        // Bytes 4 to 7 of an MP4 file hold the type of its first box, which is "ftyp".
        assertEquals("ftyp", new String(mp4, 4, 4));

        // Played on the phone as the album opens a video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Ac321VideoPlayActivity.launch(playback, "Front", file.getPath());
        Ac321VideoPlayActivity player = Screens.open(Ac321VideoPlayActivity.class, TestEnv.nextActivity(playback));
        SurfaceView surface = player.findViewById(R.id.tsid321_sv_main_surface);
        // The fake surface holder does not call its callbacks itself, so surfaceCreated is called
        // by hand to let the player start.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Screens.idle();
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());
        // The progress bar's maximum equals the 3000 ms duration; at 198, 3000 ms appears as
        // "00:03".
        assertEquals(3000, player.progressBar.getMax());
        assertEquals("Front", ((TextView) player.findViewById(R.id.tsid321_tv_name)).getText().toString());
        TestEnv.waitUntil("progress shown", () -> player.timeText.getText().toString().endsWith("/00:03"));
        player.finish();
    }

    @Test
    public void dayWithoutRecordingsSaysSo() {
        Ac321PlayBackActivity playback = openFront();
        Ac321RemotePlayFragment remote = playback.remoteFragment;
        Ac321PlayBackLayout layout = remote.requireView().findViewById(R.id.id__play_layout);
        // Playback must be running before the date is changed, so the later toast comes from the
        // new search.
        TestEnv.waitUntil("Front's recording", () -> layout.isPlaying());
        // The device keeps a week of recordings: ten days ago there are none.
        Screens.tap(remote.requireView().findViewById(R.id.img_date_select));
        ViewGroup calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tsid321_calendarView);
        Calendar day = Calendar.getInstance();
        // Three days beyond what SimulatedDevice.RECORD_DAYS keeps, so the device has no
        // recordings for that day.
        day.add(Calendar.DAY_OF_MONTH, -SimulatedDevice.RECORD_DAYS - 3);
        // When the day lies in an earlier month, the calendar's first header child is clicked to
        // show that month.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            ((ViewGroup) calendar.getChildAt(0)).getChildAt(0).performClick(); // previous month
        }
        ViewGroup grid = (ViewGroup) calendar.getChildAt(1);
        // The first seven grid children are skipped; the first later cell whose text equals the
        // day number is clicked.
        for (int i = 7; i < grid.getChildCount(); i++) {
            if (String.valueOf(day.get(Calendar.DAY_OF_MONTH)).contentEquals(((TextView) grid.getChildAt(i)).getText())) {
                grid.getChildAt(i).performClick();
                break;
            }
        }
        // The toast is the device name, a colon, and the not-found string.
        TestEnv.waitUntil("none found", () -> ("Front: " + playback.getString(R.string.not_raiview0707found_record)).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Adds the camera "Front" and opens its playback as live view's playback menu does: today, 00:00:00 to 23:59:59. */
    private Ac321PlayBackActivity openFront() {
        // The controller is kept in screen so that stop() can destroy it.
        screen = Playback.openToday(launch, Devices.addAndLoad(launch, "Front", CAMERA, 0));
        return screen.get();
    }

    /** The recorded time shown by the selected cell, seconds since 1970 (0 before a picture). */
    private static long shown(Ac321PlayBackLayout layout) {
        // The selected cell's player is null until a picture arrives, and shown() then returns 0;
        // the tests' checks of "> 0" rely on that.
        ConnectListener player = layout.getCurrentVideoCanvas().player;
        return player == null ? 0 : player.getCurrentTime();
    }

    /**
     * Play status text, compared with the pause and play strings.
     */
    private static String status(Ac321RemotePlayFragment remote) {
        return ((TextView) remote.requireView().findViewById(R.id.id__tv_play_status)).getText().toString();
    }

    /**
     * Reads the adapter's items in order, so the list can be compared with an expected List.
     */
    private static List<String> items(Ac321AcAddToPlay add) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < add.adapter.getCount(); i++) {
            names.add(add.adapter.getItem(i));
        }
        return names;
    }
}
