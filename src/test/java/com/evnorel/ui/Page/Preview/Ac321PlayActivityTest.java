/*
 * Drives the live-view screen end to end under Robolectric, against a local server and simulated
 * devices. Each test signs in through start(). open() then adds a device to the account, runs the
 * app's device check and builds Ac321PlayActivity from the intent that check starts. The
 * activity's controller is kept in the screen field so stop() can tear it down and stop every
 * cell's player. Tests wait on real-time conditions with TestEnv.waitUntil and compare cell
 * pictures, toasts, files and the commands each simulated device records against that device's own
 * pictures and sounds.
 */
package com.evnorel.ui.Page.Preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Devices.device;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.PlayerView;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.cloudStorage.Ac321PayYunServiceActivity;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.DeviceCheckTask;
import device.SimulatedDevice;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;
import utils.AppStorage;
import utils.FileUtil;

/**
 * Live view as the device list opens it (the app's check of the device, then Ac321PlayActivity
 * with the device's channels): the pictures the simulated devices send, the grid and its pages,
 * an offline device, quality, sound, talk, PTZ and presets, snapshot and recording, full screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class Ac321PlayActivityTest extends ServerTest {

    /**
     * Unique ids of the simulated devices; device(uid) returns the simulated device behind each
     * one, whose pictures, sound and recorded commands the tests compare against.
     */
    private static final String CAMERA = "SIM0000000000000001";
    private static final String RECORDER = "SIM0000000000000002";
    private static final String OFFLINE = "SIM0000000000000003";
    private static final String DUAL_LENS = "SIM0000000000000007";
    private static final String FOUR_G = "SIM0000000000000008";

    /**
     * Screen returned by signing in; every device is added through it and every first screen is
     * started from it, so TestEnv.nextActivity(launch) reads the intent it started.
     */
    private Activity launch;
    /**
     * Set by open() and read by stop(); stays null in tests that never open live view, so stop()
     * does nothing for them.
     */
    private ActivityController<Ac321PlayActivity> screen;

    @Before
    public void start() throws Exception {
        // Storage is reported mounted before sign-in; the snapshot and recording test expects its
        // files in the album directories.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        launch = TestEnv.signIn(server);
    }

    @After
    public void stop() {
        if (screen != null) {
            // The cells are read before the activity is destroyed and their players stopped
            // afterwards, so no player started by one test goes on running into the next.
            PlayerView[] cells = screen.get().playLayout.canvases;
            screen.pause().stop().destroy();
            for (PlayerView cell : cells) {
                cell.player.stop();
            }
        }
    }

    @Test
    public void cameraShowsThePictureItSends() {
        Ac321PlayActivity play = open(CAMERA);
        PlayerView cell = play.playLayout.canvases[0];
        // picture(0, 0) is channel 0's first stream, the one live view plays when it opens; its
        // 640x360 size is then expected in the cell's status text.
        TestEnv.waitUntil("the camera's picture", () -> Screens.showing(cell.videoView, device(CAMERA).picture(0, 0)));
        assertEquals("Simulated camera", play.titleText.getText().toString());
        TestEnv.waitUntil("picture size in the cell's status", () -> cell.statusText.getText().toString().contains("640x360"));
    }

    @Test
    public void recorderChannelsShowInTheGridAndOnePerPage() {
        Ac321PlayActivity play = open(RECORDER);
        Ac321PlayLayout layout = play.playLayout;
        // In the default grid the recorder's four channels share one page, so the pager's adapter
        // counts one page.
        assertEquals("four channels on one page", 1, layout.getAdapter().getCount());
        for (int ch = 0; ch < 4; ch++) {
            // This recorder's firmware (534) is not asked for its streams, so it plays its main streams.
            byte[] main = device(RECORDER).picture(ch, 0);
            PlayerView cell = layout.canvases[ch];
            TestEnv.waitUntil("channel " + ch + " in the grid", () -> Screens.showing(cell.videoView, main));
        }

        // Nine cells still hold all four channels on one page; switching to one cell gives one
        // page per channel, four in all.
        tapMenu(play, R.string.screen9tsid321_);
        assertEquals("nine cells on one page", 9, layout.canvases.length);
        assertEquals(1, layout.getAdapter().getCount());
        tapMenu(play, R.string.screen1tsid321_);
        assertEquals(4, layout.getAdapter().getCount());
        // On page 2 the title follows that channel's node name, and the wait also requires
        // channels 0 and 3 to be disconnected, so paging stops the channels that leave the screen.
        layout.setCurrentItem(2);
        TestEnv.waitUntil("third page", () -> play.titleText.getText().toString().equals(play.nodes.get(2).getName()));
        TestEnv.waitUntil("only the shown channel plays", () -> Screens.showing(layout.canvases[2].videoView, device(RECORDER).picture(2, 0))
                && !layout.canvases[0].isDeviceConnected() && !layout.canvases[3].isDeviceConnected());
    }

    @Test
    public void offlineDeviceShowsTheFailureAndPlaysOnceReachable() {
        Ac321PlayActivity play = open(OFFLINE);
        PlayerView cell = play.playLayout.canvases[0];
        // The status must start with the connect-failure text, and the cell keeps no picture while
        // it fails.
        String failed = play.getString(R.string.tsid321_connect_fail);
        TestEnv.waitUntil("connection failure", () -> cell.statusText.getText().toString().startsWith(failed));
        assertNull(cell.videoView.getDrawable());
        // A channel failing for more than 6 s is reset by the layout; it goes on trying.
        long reset = System.currentTimeMillis() + 7000;
        TestEnv.waitUntil("the layout's reset", () -> System.currentTimeMillis() > reset);
        TestEnv.waitUntil("still trying", () -> cell.statusText.getText().toString().startsWith(failed));

        // No tap follows bringing the device online, so the picture has to come from the cell's
        // own retry.
        device(OFFLINE).online = true;
        TestEnv.waitUntil("picture after the retry", () -> Screens.showing(cell.videoView, device(OFFLINE).picture(0, 0)));
    }

    @Test
    public void qualitySoundAndTalk() {
        Ac321PlayActivity play = open(CAMERA);
        PlayerView cell = play.playLayout.canvases[0];
        TestEnv.waitUntil("main stream", () -> Screens.showing(cell.videoView, device(CAMERA).picture(0, 0)));
        // Tapping the item titled HD moves the cell to picture(0, 1), the camera's second stream;
        // afterwards the sub-stream radio is checked and the menu offers the SD title.
        tapMenu(play, R.string.video_mode_tsid321_hd);
        TestEnv.waitUntil("sub stream", () -> Screens.showing(cell.videoView, device(CAMERA).picture(0, 1)));
        TestEnv.waitUntil("quality shown as SD", () -> play.subStreamRadio.isChecked()
                && play.menuAdapter.getData().stream().anyMatch(m -> m.title.equals(play.getString(R.string.video_mode_tsid321_sd))));

        // Every buffer written to an AudioTrack is collected; the first 640 bytes played must
        // equal the camera's channel-0 sound byte for byte.
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
        play.soundButton.performClick();
        TestEnv.waitUntil("the camera's sound played", () -> played.size() >= 640);
        assertArrayEquals(SimulatedDevice.sound(0), Arrays.copyOf(played.toByteArray(), 640));
        TestEnv.waitUntil("sound icon on", () -> Screens.shows(play.soundButton, R.drawable.ic_xmp321btn_voice_open_sel));
        // A second tap on the sound button turns sound off again, shown by the closed-voice icon.
        play.soundButton.performClick();
        TestEnv.waitUntil("sound icon off", () -> Screens.shows(play.soundButton, R.drawable.ic_xmp321btn_voice_close_nor));

        // With the microphone allowed and every read filled with 0x35, each byte the camera
        // receives can be checked against that one value.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean blocking) {
                Arrays.fill(audioData, offset, offset + size, (byte) 0x35);
                return size;
            }
        });
        play.talkButton.performClick();
        // The talk button first offers talk types in an AlertDialog; item 0 is chosen.
        TestEnv.waitUntil("talk types offered", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        View talkPanel = play.findViewById(R.id.tsid321_layout_bottom_talk);
        TestEnv.waitUntil("talk panel", () -> talkPanel.getVisibility() == View.VISIBLE);
        View hold = play.findViewById(R.id.btn_talk_press);
        // Holding the button sends voice until release. The wait asks for at least 640 bytes at
        // the camera before letting go, and after release the whole received buffer, whatever its
        // length, must be 0x35 throughout.
        Screens.touch(hold, MotionEvent.ACTION_DOWN, 0, 0);
        TestEnv.waitUntil("voice reaches the camera", () -> device(CAMERA).talkReceived(0).length >= 640);
        Screens.touch(hold, MotionEvent.ACTION_UP, 0, 0);
        byte[] voice = device(CAMERA).talkReceived(0);
        byte[] microphone = new byte[voice.length];
        Arrays.fill(microphone, (byte) 0x35);
        assertArrayEquals(microphone, voice);
        TestEnv.waitUntil("talk stopped", () -> !cell.isTalking());
        // Tapping the talk button again closes the talk panel.
        play.talkButton.performClick();
        TestEnv.waitUntil("talk panel closed", () -> talkPanel.getVisibility() == View.GONE);
    }

    @Test
    public void ptzMovesAndPresetsReachTheCamera() throws Exception {
        Ac321PlayActivity play = open(CAMERA);
        // PTZ is used only after the device's ability info has arrived, which
        // getDevAbilityLevelInfo returns once set.
        TestEnv.waitUntil("picture and abilities", () -> play.playLayout.getDevAbilityLevelInfo() != null);
        tapMenu(play, R.string.cloud_tsid321_ctrl);
        assertEquals(View.VISIBLE, play.ptzPanel.getVisibility());
        // The seek bar's progress, 7, is the last field of each command sent on press, and each
        // release adds the same entry 0:0:6, so four presses give eight commands.
        play.progressSeekBar.setProgress(7);
        for (int id : new int[]{R.id.tsid321_ptz_up, R.id.tsid321_ptz_add_zoom, R.id.tsid321_ptz_add_focus, R.id.tsid321_ptz_add_aperture}) {
            View button = play.findViewById(id);
            Screens.touch(button, MotionEvent.ACTION_DOWN, 0, 0);
            Screens.touch(button, MotionEvent.ACTION_UP, 0, 0);
            // Presses are spaced by a little over half a second of real time; the expected list
            // requires each press to produce its own pair of commands.
            Thread.sleep(510);
        }
        assertEquals(List.of("0:9:7", "0:0:6", "0:6:7", "0:0:6", "0:7:7", "0:0:6", "0:13:7", "0:0:6"), device(CAMERA).ptzCommands());

        // Position 1 goes through three steps: tapping it while empty sets it, tapping it again
        // moves to it, and in edit mode tapping it then delete clears it.
        play.findViewById(R.id.rb_menu_preset).performClick();
        tapPreset(play, 1);
        // Setting a preset is complete once its entry holds a snapshot URL; the camera then
        // reports preset 1 as stored.
        TestEnv.waitUntil("preset 1 set with its picture", () -> !play.prePointAdapter.getData().get(1).getSnapUrl().isEmpty());
        assertEquals(play.getString(R.string.preset_add) + 1, ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(1), device(CAMERA).presets(0));
        Thread.sleep(510);
        tapPreset(play, 1);
        assertEquals(play.getString(R.string.preset_jump) + 1, ShadowToast.getTextOfLatestToast());
        Thread.sleep(510);
        play.findViewById(R.id.tv_preset_edit).performClick();
        tapPreset(play, 1);
        play.findViewById(R.id.tv_preset_delete).performClick();
        // After delete the entry's snapshot URL is the empty string again, and the camera holds no
        // preset.
        assertEquals("", play.prePointAdapter.getData().get(1).getSnapUrl());
        // The three preset commands follow the eight PTZ commands, at indexes 8 to 10, and each
        // ends with the preset position 1.
        assertEquals(List.of("0:15:1", "0:39:1", "0:16:1"), device(CAMERA).ptzCommands().subList(8, 11));
        assertTrue(device(CAMERA).presets(0).isEmpty());
    }

    @Test
    public void snapshotAndRecordingGoIntoTheAlbum() throws Exception {
        Ac321PlayActivity play = open(CAMERA);
        TestEnv.waitUntil("picture", () -> Screens.showing(play.playLayout.canvases[0].videoView, device(CAMERA).picture(0, 0)));
        // The toast reads the save-in text followed by the file path, so stripping that prefix
        // gives the photo. It lies in a folder named after the device inside the photo directory,
        // and its width matches the 640-pixel stream.
        play.snapButton.performClick();
        String saved = play.getString(R.string.image_tsid321_save_in);
        TestEnv.waitUntil("snapshot saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(saved));
        File photo = new File(ShadowToast.getTextOfLatestToast().substring(saved.length()));
        assertEquals(AppStorage.getPhotoDir() + "Simulated camera/", photo.getParent() + "/");
        Bitmap picture = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(640, picture.getWidth());
        // getMediaFiles must find exactly one file under the photo directory: the snapshot.
        assertEquals(1, FileUtil.getMediaFiles(new ArrayList<>(), AppStorage.getPhotoDir()).size());

        play.recordButton.performClick();
        TestEnv.waitUntil("recording shown", () -> Screens.shows(play.recordButton, R.drawable.ic_xmp321btn_recording));
        // The recording path is read from cell 0's player while it records; the wait asks for more
        // bytes than three of the camera's pictures.
        File recording = new File(play.playLayout.canvases[0].player.recordFile);
        TestEnv.waitUntil("pictures recorded", () -> recording.length() > 3 * device(CAMERA).picture(0, 0).length);
        play.recordButton.performClick();
        assertEquals(AppStorage.getVideoDir() + "Simulated camera/", recording.getParent() + "/");
        byte[] mp4 = Files.readAllBytes(recording.toPath());
        // An MP4 file opens with a box whose type "ftyp" sits at bytes 4 to 7; the camera's
        // picture bytes must appear somewhere after that start.
        assertEquals("ftyp", new String(mp4, 4, 4));
        assertTrue("the camera's pictures in the recording", indexOf(mp4, device(CAMERA).picture(0, 0)) > 0);
        assertEquals(1, FileUtil.getMediaFiles(new ArrayList<>(), AppStorage.getVideoDir()).size());
        assertEquals(play.getString(R.string.video_savetsid321__in) + AppStorage.getVideoDir() + "Simulated camera/", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenFollowsTheRotation() {
        Ac321PlayActivity play = open(CAMERA);
        TestEnv.waitUntil("picture", () -> play.playLayout.canvases[0].videoView.getDrawable() != null);
        // Robolectric does not rotate when the requested orientation changes, so the test sets the
        // landscape qualifier, delivers the configuration change itself and idles so the activity
        // applies it.
        play.findViewById(R.id.tsid321_iv_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, play.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(play.getResources().getConfiguration());
        Screens.idle();
        // In landscape the window is full screen, the portrait panel is hidden, the landscape
        // panel is shown and the layout marks itself landscape.
        assertTrue((play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, play.portraitPanelA.getVisibility());
        assertEquals(View.VISIBLE, play.landPanelA.getVisibility());
        assertTrue(play.playLayout.isLandscape);
        Screens.tap(play, R.id.playviewxmp321cloud_ptz);
        assertEquals(View.VISIBLE, play.ptzGroup.getVisibility());
        View left = play.findViewById(R.id.xmp321ptz_left);
        Screens.touch(left, MotionEvent.ACTION_DOWN, 0, 0);
        Screens.touch(left, MotionEvent.ACTION_UP, 0, 0);
        // The list holds only this test's commands: the left press and its release.
        assertEquals(List.of("0:11:3", "0:0:6"), device(CAMERA).ptzCommands());

        // Tapping the landscape panel asks for portrait; again the test applies the qualifier and
        // configuration change itself.
        play.landPanelA.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        screen.configurationChange(play.getResources().getConfiguration());
        Screens.idle();
        assertEquals(0, play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(View.VISIBLE, play.portraitPanelA.getVisibility());
        assertEquals(View.GONE, play.landPanelA.getVisibility());
    }

    @Test
    public void dualLensCameraIsCalibratedFromLiveView() {
        // The dual-lens device is added with type 8, and live view then shows its two lenses in
        // cells 0 and 1.
        Ac321PlayActivity play = open(DUAL_LENS, 8);
        assertTrue(play.playLayout.isDualScreen);
        for (int lens = 0; lens < 2; lens++) {
            byte[] picture = device(DUAL_LENS).picture(lens, 0);
            PlayerView cell = play.playLayout.canvases[lens];
            TestEnv.waitUntil("lens " + lens, () -> Screens.showing(cell.videoView, picture));
        }
        TestEnv.waitUntil("double screen state", () -> play.playLayout.getDevDoubleScreen() != null);
        // The menu item starts calibration. Its intent is opened as DoubleScreenCorrectActivity,
        // which plays the second lens in its own cell 1 and needs the double-screen state before
        // correcting.
        tapMenu(play, R.string.double_screen_link1);
        Intent calibrate = TestEnv.nextActivity(play);
        DoubleScreenCorrectActivity correct = Screens.open(DoubleScreenCorrectActivity.class, calibrate);
        PlayerView second = correct.playLayout.canvases[1];
        TestEnv.waitUntil("second lens on the calibration screen", () -> Screens.showing(second.videoView, device(DUAL_LENS).picture(1, 0))
                && correct.playLayout.getDevDoubleScreen() != null);
        correct.correctButton.performClick();
        TestEnv.waitUntil("calibrated", correct::isFinishing);
        // Correcting writes State 1 into the device's setting 120 and finishes the calibration
        // screen.
        assertEquals(1, device(DUAL_LENS).setting(120).getIntValue("State"));
        // The calibration screen is not held by the screen field, so its players are stopped here.
        for (PlayerView cell : correct.playLayout.canvases) {
            cell.player.stop();
        }

        // Returning RESULT_OK to live view makes the second cell's control view visible.
        shadowOf(play).receiveResult(calibrate, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, play.playLayout.canvases[1].controlView.getVisibility());
    }

    @Test
    public void calibrationWithoutDoubleScreenStateEndsItsProgress() {
        // The plain camera has no double-screen state; tapping correct must still leave no
        // progress dialog showing.
        Ac321PlayNode camera = Devices.addAndLoad(launch, device(CAMERA).name, CAMERA, 0);
        DoubleScreenCorrectActivity correct = Screens.open(DoubleScreenCorrectActivity.class,
                new Intent(launch, DoubleScreenCorrectActivity.class).putExtra("nodes", new ArrayList<>(List.of(camera))));
        correct.correctButton.performClick();
        assertFalse(correct.progressDialog.isShowing());
        for (PlayerView cell : correct.playLayout.canvases) {
            cell.player.stop();
        }
    }

    /** Cloud storage that ran out two days ago: the expired tip; it and the cloud service item open the device's page on the server, which sells nothing. */
    @Test
    public void expiredCloudStorageIsShownAndItsPageComesFromTheServer() throws Exception {
        // The paid period ran from 32 days ago to 2 days ago, at 86,400,000 ms per day, so it has
        // already ended.
        long now = System.currentTimeMillis();
        server.markCloudPaid(CAMERA, now - 32 * 86_400_000L, now - 2 * 86_400_000L);
        Ac321PlayActivity play = open(CAMERA);
        TestEnv.waitUntil("expired tip", () -> play.getString(R.string.cloud_expired).equals(play.tipText.getText().toString()));
        play.tipText.performClick();
        // The tip and the cloud service item must both lead to the same page URL, carrying the
        // camera's umid and channel 0; the page body itself is fetched from the server.
        String page = payPage(TestEnv.nextActivity(play));
        assertEquals(server.baseUrl() + "/pay/service?umid=" + CAMERA + "&channel=0", page);
        assertTrue(fetch(page).contains("Cloud storage: expired"));
        tapMenu(play, R.string.cloud_tsid321_service);
        assertEquals(page, payPage(TestEnv.nextActivity(play)));
        // Only pages were opened, so the server still records no payment.
        assertFalse(server.isCloudPaid(CAMERA));
    }

    /** A 4G camera whose SIM card has no data plan: the run-out tip opens the card's recharge page on the server. */
    @Test
    public void simWithoutDataPlanShowsRunOutAndItsRechargePage() throws Exception {
        // The 4G camera is added with type 2; its tip opens a recharge URL that carries the SIM
        // card's ICCID.
        Ac321PlayActivity play = open(FOUR_G, 2);
        TestEnv.waitUntil("run-out tip", () -> play.getString(R.string.flow_run_out1).equals(play.tipText.getText().toString()));
        play.tipText.performClick();
        String page = payPage(TestEnv.nextActivity(play));
        assertEquals(server.baseUrl() + "/pay/service?umid=" + FOUR_G + "&pt=105&iccid=" + device(FOUR_G).iccid, page);
        assertTrue(fetch(page).contains("Data plan of SIM " + device(FOUR_G).iccid + ": none bought"));
    }

    /** The address the purchase page loads. */
    private static String payPage(Intent intent) {
        // The purchase screen is built from the intent, its WebView's last loaded URL is read, and
        // the screen is torn down before returning.
        ActivityController<Ac321PayYunServiceActivity> pay = Robolectric.buildActivity(Ac321PayYunServiceActivity.class, intent).setup();
        String url = shadowOf(pay.get().webView).getLastLoadedUrl();
        pay.pause().stop().destroy();
        return url;
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole body as UTF-8; try-with-resources closes the stream even when reading
        // fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Adds the simulated device to the account, loads the account's device tree as the device list
     * does, and opens live view on the device as the list's play button does.
     */
    private Ac321PlayActivity open(String uid) {
        // Cameras and recorders are added with device type 0.
        return open(uid, 0);
    }

    private Ac321PlayActivity open(String uid, int devType) {
        // The device check runs as the device list's does and, when it passes, starts live view
        // with the app's play list for the node; the started intent is then built into the
        // activity and kept in screen for teardown.
        Ac321PlayNode node = Devices.addAndLoad(launch, device(uid).name, uid, devType);
        Ac321MyApplication app = (Ac321MyApplication) RuntimeEnvironment.getApplication();
        new DeviceCheckTask(launch, node, () -> Ac321PlayActivity.start(launch, app.getPlayList(node))).execute();
        screen = Robolectric.buildActivity(Ac321PlayActivity.class, TestEnv.nextActivity(launch)).setup();
        return screen.get();
    }

    private static void tapMenu(Ac321PlayActivity play, int title) {
        // Idling first lets the menu RecyclerView bind its rows, since
        // findViewHolderForAdapterPosition finds only rows with a bound holder.
        Screens.idle();
        for (int i = 0; i < play.menuAdapter.getData().size(); i++) {
            // Items are matched by title string; the first match's inner view is clicked, and an
            // AssertionError is thrown when no title matches.
            if (play.getString(title).equals(play.menuAdapter.getData().get(i).title)) {
                play.menuRecycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tsid321_ll_wnd1).performClick();
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + play.getString(title));
    }

    private static void tapPreset(Ac321PlayActivity play, int position) {
        Screens.idle();
        // The preset rows are idled and looked up the same way; a position without a bound holder
        // cannot be tapped.
        play.prePointRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle();
    }

    private static int indexOf(byte[] data, byte[] part) {
        // Compares each window of part's length in turn and returns the first offset of a full
        // match, or -1. For data {1,2,3,4} and part {3,4}, the windows at 0 and 1 differ and the
        // one at 2 matches. An empty part matches at 0.
        for (int i = 0; i + part.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }
}
