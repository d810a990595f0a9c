/*
 * Signs in with a simulated recorder and changes silent mode and the base video standard on its
 * advanced-settings screen. It waits until the device stores both, then reopens the screen to see
 * them shown again. The second channel is opened on its own to confirm its values stay unchanged.
 * Finally it opens the other advanced-settings variant with the same extras and follows its light
 * entry to AcDevLightSettings.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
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

/** Advanced device settings: silent mode and video standard written and shown again; the light entry of the other variant. */
@RunWith(RobolectricTestRunner.class)
public class Ac321DevAdvanceSettingsTest extends ServerTest {

    @Test
    public void silentModeAndStandardAreWrittenAndShownAgain() {
        Ac321PlayNode recorder = Devices.signInWith(server, "SIM0000000000000004");
        SimulatedDevice device = SimulatedDevice.find(recorder.getConnParams());
        // The intent is kept so that the later screens, including the other variant, get exactly
        // the same extras.
        Intent open = DeviceSettings.open(recorder, R.id.tsid321_ll_dev_advance_setting);
        Ac321DevAdvanceSettings screen = Screens.open(Ac321DevAdvanceSettings.class, open);
        assertEquals(View.VISIBLE, screen.silentModeLayout.getVisibility());
        assertFalse(screen.silentModeSwitch.isChecked());
        assertEquals("PAL", screen.standardText.getText().toString());

        screen.silentModeSwitch.performClick();
        // silent_mode sits at the top level of setting 129, while the standard is nested under
        // stream in the same setting.
        TestEnv.waitUntil("silent mode written", () -> device.setting(129).getIntValue("silent_mode") == 1);
        screen.standardLayout.performClick();
        // Item 1 of the standard dialog writes standard_base 2, which the reopened screen shows as
        // NTSC.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        TestEnv.waitUntil("standard written", () -> device.setting(129).getJSONObject("stream").getIntValue("standard_base") == 2);

        Ac321DevAdvanceSettings again = Screens.open(Ac321DevAdvanceSettings.class,
                DeviceSettings.open(recorder, R.id.tsid321_ll_dev_advance_setting));
        assertTrue(again.silentModeSwitch.isChecked());
        assertEquals("NTSC", again.standardText.getText().toString());
        Ac321DevAdvanceSettings second = Screens.open(Ac321DevAdvanceSettings.class,
                DeviceSettings.open(recorder, 1, R.id.tsid321_ll_dev_advance_setting));
        assertFalse("channel 2 keeps its own", second.silentModeSwitch.isChecked());
        assertEquals("PAL", second.standardText.getText().toString());

        // putExtras copies every extra from the first intent, so the other variant addresses the
        // same recorder without rebuilding them.
        AcDevAdvanceSettings other = Screens.open(AcDevAdvanceSettings.class, new Intent(again, AcDevAdvanceSettings.class).putExtras(open));
        assertEquals("lamp ability", View.VISIBLE, other.tsid321_ll_video_light_setting.getVisibility());
        other.tsid321_ll_video_light_setting.performClick();
        // nextActivity gives the intent the click started, not a running screen, so only its
        // target class and extras are checked.
        Intent light = TestEnv.nextActivity(other);
        assertEquals(AcDevLightSettings.class.getName(), light.getComponent().getClassName());
        // currentId carries the node's connection-parameter string, which is how the light screen
        // finds the device.
        assertEquals(recorder.getConnParams(), light.getStringExtra("currentId"));
    }
}
