/*
 * Signs in with a simulated door device and reads its shrink-frame flag and channel video standard
 * straight from the device settings. It then checks that the channel advanced-settings screen
 * shows the same values. Next it flips both values through the screen, waits for the device to
 * hold the new ones, and opens a fresh screen to see them read back. The open helper waits for the
 * screen's asynchronous read before it returns, so assertions never run against the widgets'
 * default states.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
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

/** A channel's advanced settings: shrink frame and video standard, written to the device and read back. */
@RunWith(RobolectricTestRunner.class)
public class Ac321ChAdvanceSettingsTest extends ServerTest {

    @Test
    public void shrinkFrameAndVideoStandardAreWrittenAndReadBack() {
        Ac321PlayNode door = Devices.signInWith(server, "SIM0000000000000005");
        SimulatedDevice device = SimulatedDevice.find(door.getConnParams());
        // Setting 122 keeps the flag as an int where 1 means on; the write below expects 2 once a
        // checked switch is turned off.
        boolean shrink = device.setting(122).getIntValue("enable") == 1;
        int standard = device.setting(129).getJSONObject("stream").getIntValue("standard_ch");

        Ac321ChAdvanceSettings screen = open(door);
        assertEquals(shrink, screen.scShrinkFrame.isChecked());
        // A standard of 1 is shown as PAL, and any other value is shown as NTSC.
        assertEquals(standard == 1 ? "PAL" : "NTSC", screen.tv_standard.getText().toString());
        assertEquals("calibration is for double-screen devices only", View.GONE, screen.tsid321_ll_calibration.getVisibility());
        screen.scShrinkFrame.performClick();
        TestEnv.waitUntil("shrink frame written", () -> device.setting(122).getIntValue("enable") == (shrink ? 2 : 1));
        screen.tsid321_ll_video_standard.performClick();
        // Dialog item 0 leads to value 1 and item 1 to value 2, as the wait below expects, so the
        // click always picks the standard the device is not on.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(standard == 1 ? 1 : 0);
        TestEnv.waitUntil("standard written",
                () -> device.setting(129).getJSONObject("stream").getIntValue("standard_ch") == 3 - standard);

        Ac321ChAdvanceSettings again = open(door);
        assertEquals(!shrink, again.scShrinkFrame.isChecked());
        assertEquals(standard == 1 ? "NTSC" : "PAL", again.tv_standard.getText().toString());
    }

    private static Ac321ChAdvanceSettings open(Ac321PlayNode node) {
        Ac321ChAdvanceSettings screen = Screens.open(Ac321ChAdvanceSettings.class,
                DeviceSettings.open(node, R.id.tsid321_ll_ch_advance_setting));
        // shrinkFrame is only set once the device's reply is handled, so the switch and text
        // reflect the device when this returns.
        TestEnv.waitUntil("shrink frame read", () -> screen.shrinkFrame != null);
        return screen;
    }
}
