/*
 * Runs the recording-storage screen of a simulated camera end to end and checks each change
 * against what the simulated device stored. The screen is opened through the camera's settings.
 * The test waits for the device's storage reply, then clicks the controls and polls the device
 * until each write lands. The same Intent then opens a fresh screen. That fresh screen shows that
 * the switch, the mode and the emptied card come back from the device, not from views left over on
 * the first screen.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Recording storage: capacity shown, recording switch and modes written, the card formatted. */
@RunWith(RobolectricTestRunner.class)
public class AcRecordStorageManageTest extends ServerTest {

    @Test
    public void modesAndSwitchAreWrittenAndFormattingEmptiesTheCard() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        SimulatedDevice device = SimulatedDevice.find(camera.getConnParams());
        Intent open = DeviceSettings.open(camera, R.id.tsid321_ll_record_storage);
        AcRecordStorageManage screen = Screens.open(AcRecordStorageManage.class, open);
        // storageInfo stays null until the device has answered. Views read before then would show
        // the layout's defaults, not the device's values.
        TestEnv.waitUntil("storage", () -> screen.storageInfo != null);
        assertEquals("93.3%", screen.tv_storage_volume_remain.getText().toString());
        assertTrue(screen.switch_record.isChecked());
        assertTrue(screen.ck_record_all_day.isChecked());
        assertFalse(screen.ck_record_event.isChecked());

        screen.ck_record_event.performClick();
        // Element 1 of rec_modes follows the event checkbox. Polling the device instead of the
        // view proves the click was written, not only drawn.
        TestEnv.waitUntil("event recording on", () -> device.setting(9).getJSONArray("rec_modes").getIntValue(1) == 1);
        screen.switch_record.performClick();
        TestEnv.waitUntil("recording off", () -> device.setting(9).getIntValue("Enable") == 0);
        // Turning recording off hides the mode group. The event mode written just before must
        // therefore still show up checked on the reopened screen.
        assertEquals(View.GONE, screen.tsid321_ll_record_mod.getVisibility());

        screen.btn_format.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Formatting starts only after the positive button of the confirm dialog, and the screen
        // finishes once the device has answered.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("formatted", screen::isFinishing);
        assertEquals(screen.getString(R.string.record_storage_success), ShadowToast.getTextOfLatestToast());
        assertEquals(30000, device.setting(9).getIntValue("Storage_Remain"));

        AcRecordStorageManage again = Screens.open(AcRecordStorageManage.class, open);
        TestEnv.waitUntil("storage again", () -> again.storageInfo != null);
        // After formatting, the reopened screen reports the whole card free and still shows the
        // switch and mode written above.
        assertEquals("100.0%", again.tv_storage_volume_remain.getText().toString());
        assertFalse(again.switch_record.isChecked());
        assertTrue(again.ck_record_event.isChecked());
    }
}
