/*
 * Records an alarm sound through a shadowed microphone that yields a 440 Hz tone in real time. It
 * plays the recording back, uploads it, and checks what the simulated device stores, then restores
 * the default sound. The source installed before each test and cleared after it feeds every
 * AudioRecord read. `lastRead` lets the test tell when the recorder has stopped.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Job 5: a recorded alarm sound is played back, uploaded, set on the device; the default comes back. */
@RunWith(RobolectricTestRunner.class)
public class AcCustomAudioTest extends ServerTest {

    /**
     * Written by the recording thread inside `readInShortArray` and read by the test thread, hence
     * volatile.
     */
    private volatile long lastRead;

    @Before
    public void start() throws Exception {
        // The microphone: a 440 Hz tone at 8000 samples a second, delivered in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Kept across reads so the sine wave continues without a jump between buffers.
            private int sample;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, sample++) {
                    // Amplitude 8000 stays well inside the short range; the phase advances 440
                    // cycles for every 8000 samples.
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 8000));
                }
                try {
                    // At 8000 samples a second, 8 samples take a millisecond, so 1600 samples
                    // sleep 200 ms, keeping reads at real-time pace.
                    Thread.sleep(size / 8);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                lastRead = System.currentTimeMillis();
                return size;
            }
        });
    }

    @After
    public void stop() {
        // Clearing the source keeps later tests from reading this tone.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordedSoundIsPlayedUploadedAndSetOnTheDeviceThenDefaultRestored() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        AcMultiAlarmSettings hub = DeviceSettings.openHub(camera);
        hub.findViewById(R.id.ll_define_audio).performClick();
        AcCustomAudio audio = Screens.open(AcCustomAudio.class, shadowOf(hub).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        Screens.tap(audio, R.id.btn_listen);
        // Listening before anything is recorded only shows the hold-to-talk hint.
        assertEquals(audio.getString(R.string.hold_talk_tips), ShadowToast.getTextOfLatestToast());

        View talk = audio.findViewById(R.id.btn_custom_talk);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        File recording = audio.talkHelper.getAudioFile();
        // 8000 bytes of 16-bit samples are 4000 samples, half a second at 8000 Hz.
        TestEnv.waitUntil("half a second recorded", () -> recording.length() >= 8000);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // The recorder counts as stopped once no read has happened for over a second, so the file
        // length below is final.
        TestEnv.waitUntil("recorder stopped", () -> System.currentTimeMillis() - lastRead > 1000);
        // Two bytes per PCM sample.
        long samples = recording.length() / 2;

        Screens.tap(audio, R.id.btn_listen);
        TestEnv.waitUntil("played back", () -> audio.talkHelper.audioTrack != null
                && audio.talkHelper.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
        assertEquals(8000, audio.talkHelper.audioTrack.getSampleRate());

        Screens.tap(audio, R.id.btn_update);
        String success = audio.getString(R.string.modify_tsid321_success);
        TestEnv.waitUntil("sound set on the device", () -> success.equals(ShadowToast.getTextOfLatestToast()));
        byte[] uploaded = server.storedObject("/app/tmp/audio/D01_" + camera.getUmid() + "_1_audio.g711a");
        assertNotNull("uploaded to object storage", uploaded);
        // G.711 A-law stores one byte per sample, so the upload's size equals the recorded sample
        // count.
        assertEquals(samples, uploaded.length);
        JSONObject sound = SimulatedDevice.find(camera.getConnParams()).setting(116);
        // After the upload the device holds type 2, with the uploaded length and object-storage
        // URL; the restore below switches it to 1.
        assertEquals(2, sound.getIntValue("default_type"));
        assertEquals(uploaded.length, sound.getLongValue("file_len"));
        // The URL is the server base, then "/oss", then the same object path the upload used.
        assertEquals(server.baseUrl() + "/oss/app/tmp/audio/D01_" + camera.getUmid() + "_1_audio.g711a", sound.getString("file_url"));

        Screens.tap(audio, R.id.btn_restore);
        TestEnv.waitUntil("default chosen", () -> success.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SimulatedDevice.find(camera.getConnParams()).setting(116).getIntValue("default_type"));
    }
}
