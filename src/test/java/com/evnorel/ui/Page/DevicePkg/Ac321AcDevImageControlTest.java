/*
 * Reads the picture settings (setting 13) of a simulated device, then checks the image control
 * screen's switches against them. Each switch is toggled, and the test waits until the device
 * holds the changed value. Reopening shows the new values, and channel 1 keeps the old ones.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Picture settings of a channel: flip, mirror and anti-flicker read from the device, written back, shown again. */
@RunWith(RobolectricTestRunner.class)
public class Ac321AcDevImageControlTest extends ServerTest {

    @Test
    public void flipMirrorAndAntiFlickerAreWrittenToTheDeviceAndReadBack() {
        Ac321PlayNode door = Devices.signInWith(server, "SIM0000000000000005");
        SimulatedDevice device = SimulatedDevice.find(door.getConnParams());
        // A snapshot taken before any change; later checks compare against it, so they hold
        // whatever the device starts with.
        JSONObject picture = device.setting(13);
        Intent open = DeviceSettings.open(door, R.id.tsid321_ll_video_image_control);

        // open waits until the screen has read imageInfo and idles, so the switches show the
        // device values.
        Ac321AcDevImageControl screen = open(open);
        // This device offers no inversion, so its row is hidden.
        assertEquals("no inversion on this device", View.GONE, screen.llInversion.getVisibility());
        assertEquals(picture.getIntValue("PictureFlip") == 1, screen.switchPictureFlip.isChecked());
        assertEquals(picture.getIntValue("AntiFlicker") == 1, screen.switchAntiFlicker.isChecked());
        screen.switchPictureFlip.performClick();
        // Any change from the snapshot passes, so the check works whether flip started at 0 or 1.
        TestEnv.waitUntil("flip written", () -> device.setting(13).getIntValue("PictureFlip") != picture.getIntValue("PictureFlip"));
        screen.switchMirrorFlip.performClick();
        TestEnv.waitUntil("mirror written", () -> device.setting(13).getIntValue("Mirror") != picture.getIntValue("Mirror"));
        screen.switchAntiFlicker.performClick();
        // Anti-flicker off is written as 2, not 0; the reopened switch must read unchecked.
        TestEnv.waitUntil("anti-flicker off (2)", () -> device.setting(13).getIntValue("AntiFlicker") == 2);
        assertEquals(screen.getString(R.string.modify_tsid321_success), ShadowToast.getTextOfLatestToast());

        Ac321AcDevImageControl again = open(open);
        // After reopening, flip and mirror both show the opposite of the snapshot.
        assertEquals(picture.getIntValue("PictureFlip") == 0, again.switchPictureFlip.isChecked());
        assertEquals(picture.getIntValue("Mirror") == 0, again.switchMirrorFlip.isChecked());
        assertFalse(again.switchAntiFlicker.isChecked());

        // Channel 1 still matches the snapshot, so the writes went to channel 0 only.
        Ac321AcDevImageControl second = open(DeviceSettings.open(door, 1, R.id.tsid321_ll_video_image_control));
        assertEquals("channel 2 keeps its own", picture.getIntValue("PictureFlip") == 1, second.switchPictureFlip.isChecked());
        assertEquals(picture.getIntValue("Mirror") == 1, second.switchMirrorFlip.isChecked());
    }

    private static Ac321AcDevImageControl open(Intent intent) {
        Ac321AcDevImageControl screen = Screens.open(Ac321AcDevImageControl.class, intent);
        // Waits for the read, then idles so the values reach the switches before they are checked.
        TestEnv.waitUntil("picture settings read", () -> screen.imageInfo != null);
        Screens.idle();
        return screen;
    }
}
