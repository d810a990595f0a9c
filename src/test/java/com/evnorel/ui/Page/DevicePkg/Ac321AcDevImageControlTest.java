package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import device.SimulatedDevice;
import server.AccountServer;
import testsupport.TestEnv;

/** Picture settings of a channel: flip, mirror and anti-flicker read from the device, written back, shown again. */
@RunWith(RobolectricTestRunner.class)
public class Ac321AcDevImageControlTest {

    private AccountServer server;

    @Before
    public void start() throws Exception {
        server = TestEnv.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void flipMirrorAndAntiFlickerAreWrittenToTheDeviceAndReadBack() {
        Ac321PlayNode door = DeviceSettingsFixture.addDevice(server, "SIM0000000000000005");
        SimulatedDevice device = SimulatedDevice.find(door.getConnParams());
        JSONObject picture = device.setting(13);
        Intent open = DeviceSettingsFixture.openFromDeviceSettings(door, R.id.tsid321_ll_video_image_control);

        Ac321AcDevImageControl screen = open(open);
        assertEquals("no inversion on this device", View.GONE, screen.llInversion.getVisibility());
        assertEquals(picture.getIntValue("PictureFlip") == 1, screen.switchPictureFlip.isChecked());
        assertEquals(picture.getIntValue("AntiFlicker") == 1, screen.switchAntiFlicker.isChecked());
        screen.switchPictureFlip.performClick();
        TestEnv.waitUntil("flip written", () -> device.setting(13).getIntValue("PictureFlip") != picture.getIntValue("PictureFlip"));
        screen.switchMirrorFlip.performClick();
        TestEnv.waitUntil("mirror written", () -> device.setting(13).getIntValue("Mirror") != picture.getIntValue("Mirror"));
        screen.switchAntiFlicker.performClick();
        TestEnv.waitUntil("anti-flicker off (2)", () -> device.setting(13).getIntValue("AntiFlicker") == 2);
        assertEquals(screen.getString(R.string.modify_tsid321_success), ShadowToast.getTextOfLatestToast());

        Ac321AcDevImageControl again = open(open);
        assertEquals(picture.getIntValue("PictureFlip") == 0, again.switchPictureFlip.isChecked());
        assertEquals(picture.getIntValue("Mirror") == 0, again.switchMirrorFlip.isChecked());
        assertFalse(again.switchAntiFlicker.isChecked());
    }

    private static Ac321AcDevImageControl open(Intent intent) {
        Ac321AcDevImageControl screen = DeviceSettingsFixture.open(Ac321AcDevImageControl.class, intent);
        TestEnv.waitUntil("picture settings read", () -> screen.imageInfo != null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
