/*
 * Opens the SMS alarm screen of a simulated recorder directly with the recorder's connection
 * params, since no menu row reaches it here. It tries a number of the wrong length, then a valid
 * one with the switch on. It reads the simulated device's stored setting and finally reopens the
 * screen with the same Intent to see both values reloaded.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import device.SimulatedDevice;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** SMS alarm: a number of the wrong length is refused; the setting is written and shown again. */
@RunWith(RobolectricTestRunner.class)
public class AcSmsSettingTest extends ServerTest {

    @Test
    public void numbersAreCheckedWrittenAndShownAgain() {
        Ac321PlayNode recorder = Devices.signInWith(server, "SIM0000000000000002");
        // What the recorder's settings menu sends (its SMS row: old firmware, no ability set hides it).
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AcSmsSetting.class).putExtra("currentId", recorder.getConnParams());
        AcSmsSetting screen = Screens.open(AcSmsSetting.class, open);
        TestEnv.waitUntil("sms setting", () -> screen.settingValue != null);

        // Five digits are refused with the phone-number error toast and the screen stays open, so
        // the same screen takes the valid attempt.
        screen.number1Edit.setText("12345");
        screen.findViewById(R.id.tsid321_save_sms).performClick();
        TestEnv.waitUntil("refused", () -> screen.getString(R.string.phone_number_error).equals(ShadowToast.getTextOfLatestToast()));
        screen.number1Edit.setText("861234567890");
        // The switch is set directly instead of clicked, so it ends up on whatever the device
        // reported.
        screen.enableSwitch.setChecked(true);
        screen.findViewById(R.id.tsid321_save_sms).performClick();
        TestEnv.waitUntil("saved", screen::isFinishing);
        // The first number field's value is stored at index 0 of the Number array.
        JSONObject sms = SimulatedDevice.find(recorder.getConnParams()).setting(121);
        assertEquals(1, sms.getIntValue("Enable"));
        assertEquals("861234567890", sms.getJSONArray("Number").getString(0));

        AcSmsSetting again = Screens.open(AcSmsSetting.class, open);
        TestEnv.waitUntil("sms setting again", () -> again.settingValue != null);
        // Both the switch and the first number come back from the device on a new screen instance.
        assertTrue(again.enableSwitch.isChecked());
        assertEquals("861234567890", again.number1Edit.getText().toString());
    }
}
