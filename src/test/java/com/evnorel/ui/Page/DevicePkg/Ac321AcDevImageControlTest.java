package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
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

/** Picture settings: flip and mirror read from the device, written back, shown again. */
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
    public void flipAndMirrorAreWrittenToTheDeviceAndReadBack() {
        Ac321PlayNode camera = DeviceSettingsFixture.addDevice(server, "SIM0000000000000001");
        SimulatedDevice device = SimulatedDevice.find(camera.getConnParams());
        int flip = device.setting(13).getIntValue("PictureFlip");
        int mirror = device.setting(13).getIntValue("Mirror");
        Intent open = DeviceSettingsFixture.openFromDeviceSettings(camera, R.id.tsid321_ll_video_image_control);

        Ac321AcDevImageControl screen = DeviceSettingsFixture.open(Ac321AcDevImageControl.class, open);
        TestEnv.waitUntil("picture settings read", () -> screen.imageInfo != null);
        assertEquals(flip == 1, screen.switchPictureFlip.isChecked());
        screen.switchPictureFlip.performClick();
        TestEnv.waitUntil("flip written", () -> device.setting(13).getIntValue("PictureFlip") == 1 - flip);
        screen.switchMirrorFlip.performClick();
        TestEnv.waitUntil("mirror written", () -> device.setting(13).getIntValue("Mirror") == 1 - mirror);
        assertEquals(screen.getString(R.string.modify_tsid321_success), ShadowToast.getTextOfLatestToast());

        Ac321AcDevImageControl again = DeviceSettingsFixture.open(Ac321AcDevImageControl.class, open);
        TestEnv.waitUntil("picture settings read again", () -> again.imageInfo != null);
        assertEquals(flip == 0, again.switchPictureFlip.isChecked());
        assertEquals(mirror == 0, again.switchMirrorFlip.isChecked());
    }
}
