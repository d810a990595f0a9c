/*
 * Opens a recorder's channel advanced settings and follows its RTMP row to the RTMP screen. It
 * edits one push slot there and saves it, then checks the stored slot on the simulated device. The
 * RTMP screen's Intent is captured once from the channel screen and reused to open a second
 * screen. On that second screen the same slot is chosen again to confirm that the saved values
 * reload.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** RTMP push slots of a recorder channel: a slot set to push all channels is written and shown again. */
@RunWith(RobolectricTestRunner.class)
public class AcRtmpSettingsTest extends ServerTest {

    /**
     * Taps a row, picks the given item index from the list dialog it pops up, and waits until that
     * dialog has closed. The next row's tap then meets a screen that has already applied the
     * choice.
     */
    private static void choose(AcRtmpSettings screen, int row, int item) {
        screen.findViewById(row).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        TestEnv.waitUntil("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void slotIsWrittenAndShownAgain() {
        Ac321PlayNode recorder = Devices.signInWith(server, "SIM0000000000000004");
        Intent advanced = DeviceSettings.open(recorder, R.id.tsid321_ll_ch_advance_setting);
        Ac321ChAdvanceSettings channel = Screens.open(Ac321ChAdvanceSettings.class, advanced);
        // The RTMP row becomes visible only after the channel screen has heard from the recorder,
        // so a tap before that would not start the RTMP screen.
        TestEnv.waitUntil("rtmp row", () -> channel.tsid321_ll_rtmp.getVisibility() == android.view.View.VISIBLE);
        channel.tsid321_ll_rtmp.performClick();
        Intent open = TestEnv.nextActivity(channel);
        AcRtmpSettings screen = Screens.open(AcRtmpSettings.class, open);
        TestEnv.waitUntil("rtmp slots", () -> screen.rtmpInfo != null);

        // Item 1 is the second slot, shown as RTMP 2. Item 2 of the channel list is the
        // all-channels entry, which the device stores as channel -1.
        choose(screen, R.id.tsid321_ll_num, 1);
        assertEquals("RTMP 2", screen.serialText.getText().toString());
        choose(screen, R.id.tsid321_ll_channel, 2);
        assertEquals(screen.getString(R.string.allCh), screen.channelText.getText().toString());
        screen.enableSwitch.performClick();
        screen.urlEdit.setText("rtmp://live.example/app/key");
        // Idles the main looper so the typed URL has been processed before save reads the field.
        Screens.idle();
        screen.findViewById(R.id.btn_save).performClick();
        TestEnv.waitUntil("saved", screen::isFinishing);
        // The rtmp array is read at index 1, the slot picked above as RTMP 2.
        JSONObject slot = SimulatedDevice.find(recorder.getConnParams()).setting(126).getJSONArray("rtmp").getJSONObject(1);
        assertEquals(-1, slot.getIntValue("channel"));
        assertEquals(1, slot.getIntValue("enable"));
        assertEquals("rtmp://live.example/app/key", slot.getString("url"));

        AcRtmpSettings again = Screens.open(AcRtmpSettings.class, open);
        TestEnv.waitUntil("rtmp slots again", () -> again.rtmpInfo != null);
        // A fresh screen opens on its default slot, so slot 2 has to be picked again before its
        // switch and URL are checked.
        choose(again, R.id.tsid321_ll_num, 1);
        assertTrue(again.enableSwitch.isChecked());
        assertEquals("rtmp://live.example/app/key", again.urlEdit.getText().toString());
    }
}
