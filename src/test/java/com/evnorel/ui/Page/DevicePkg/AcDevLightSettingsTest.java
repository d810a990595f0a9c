/*
 * Reaches the light settings of a door device through the channel's advanced settings, then checks
 * that brightness and lamp start time match the device. It picks values that differ from the
 * current ones, sets them through the seek bar and a time dialog, and saves. The test then waits
 * for the screen to close and confirms that the device and a reopened screen both hold the new
 * values.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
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

/** Light settings, reached from the channel's advanced settings: brightness and the lamp schedule. */
@RunWith(RobolectricTestRunner.class)
public class AcDevLightSettingsTest extends ServerTest {

    @Test
    public void brightnessAndLampStartTimeAreSavedToTheDeviceAndShownAgain() {
        Ac321PlayNode door = Devices.signInWith(server, "SIM0000000000000005");
        SimulatedDevice device = SimulatedDevice.find(door.getConnParams());
        // The device's light setting is read before any change, so the new values can be derived
        // to differ from it.
        JSONObject light = device.setting(110);
        Ac321ChAdvanceSettings advanced = Screens.open(Ac321ChAdvanceSettings.class,
                DeviceSettings.open(door, R.id.tsid321_ll_ch_advance_setting));
        advanced.tsid321_ll_video_light_setting.performClick();
        // The click only starts an intent, and that intent is kept to open the screen twice.
        Intent open = TestEnv.nextActivity(advanced);

        AcDevLightSettings screen = Screens.open(AcDevLightSettings.class, open);
        TestEnv.waitUntil("light settings read", () -> screen.devLight != null);
        assertEquals(light.getString("StartTime"), screen.startTimeText.getText().toString());
        assertEquals(light.getString("LightBrightness"), screen.brightnessText.getText().toString());
        // 60 is chosen if brightness is 50, otherwise 50, and hour 20 or 19 likewise, so every
        // saved value differs from the starting one.
        int brightness = light.getIntValue("LightBrightness") == 50 ? 60 : 50;
        int hour = light.getString("StartTime").equals("19:30") ? 20 : 19;
        // Seek-bar progress sits 10 below the brightness, so progress 40 means 50 and progress 50
        // means 60.
        screen.brightnessSeekBar.setProgress(brightness - 10);
        screen.startTimeText.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime only moves the dialog's picker; the positive button is what passes the time
        // to the screen.
        picker.updateTime(hour, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the time-set callback so the label updates before saving.
        Screens.idle();
        screen.findViewById(R.id.btn_sure).performClick();
        TestEnv.waitUntil("saved and closed", screen::isFinishing);
        assertEquals(brightness, device.setting(110).getIntValue("LightBrightness"));
        // StartTime is stored as hour:minute text, for example 19:30 or 20:30.
        assertEquals(hour + ":30", device.setting(110).getString("StartTime"));

        AcDevLightSettings again = Screens.open(AcDevLightSettings.class, open);
        TestEnv.waitUntil("light settings read again", () -> again.devLight != null);
        assertEquals(hour + ":30", again.startTimeText.getText().toString());
        assertEquals(String.valueOf(brightness), again.brightnessText.getText().toString());
    }
}
