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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import device.SimulatedDevice;
import server.AccountServer;
import testsupport.TestEnv;

/** Advanced device settings: silent mode and video standard written and shown again; the light entry of the other variant. */
@RunWith(RobolectricTestRunner.class)
public class Ac321DevAdvanceSettingsTest {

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
    public void silentModeAndStandardAreWrittenAndShownAgain() {
        Ac321PlayNode recorder = DeviceSettingsFixture.addDevice(server, "SIM0000000000000004");
        SimulatedDevice device = SimulatedDevice.find(recorder.getConnParams());
        Intent open = DeviceSettingsFixture.openFromDeviceSettings(recorder, R.id.tsid321_ll_dev_advance_setting);
        Ac321DevAdvanceSettings screen = DeviceSettingsFixture.open(Ac321DevAdvanceSettings.class, open);
        assertEquals(View.VISIBLE, screen.silentModeLayout.getVisibility());
        assertFalse(screen.silentModeSwitch.isChecked());
        assertEquals("PAL", screen.standardText.getText().toString());

        screen.silentModeSwitch.performClick();
        TestEnv.waitUntil("silent mode written", () -> device.setting(129).getIntValue("silent_mode") == 1);
        screen.standardLayout.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        TestEnv.waitUntil("standard written", () -> device.setting(129).getJSONObject("stream").getIntValue("standard_base") == 2);

        Ac321DevAdvanceSettings again = DeviceSettingsFixture.open(Ac321DevAdvanceSettings.class,
                DeviceSettingsFixture.openFromDeviceSettings(recorder, R.id.tsid321_ll_dev_advance_setting));
        assertTrue(again.silentModeSwitch.isChecked());
        assertEquals("NTSC", again.standardText.getText().toString());

        AcDevAdvanceSettings other = DeviceSettingsFixture.open(AcDevAdvanceSettings.class, new Intent(again, AcDevAdvanceSettings.class).putExtras(open));
        assertEquals("lamp ability", View.VISIBLE, other.tsid321_ll_video_light_setting.getVisibility());
        other.tsid321_ll_video_light_setting.performClick();
        Intent light = TestEnv.nextActivity(other);
        assertEquals(AcDevLightSettings.class.getName(), light.getComponent().getClassName());
        assertEquals(recorder.getConnParams(), light.getStringExtra("currentId"));
    }
}
