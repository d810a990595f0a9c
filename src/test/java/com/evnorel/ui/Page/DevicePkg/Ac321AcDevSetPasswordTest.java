/*
 * Opens the device password screen and saves three times: a mismatched repeat, a wrong old
 * password, then a valid change. Each save is answered by a toast. The last one must finish the
 * screen with RESULT_OK, make the old connection parameters fail and store the new password in the
 * server record, whose parameters connect.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.Player.Source.DevInfo;
import com.Player.web.response.DevItemInfo;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import device.DeviceClient;
import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Device password: a mismatched repeat and a wrong old password are refused; then the new one is needed to connect. */
@RunWith(RobolectricTestRunner.class)
public class Ac321AcDevSetPasswordTest extends ServerTest {

    private static void save(Ac321AcDevSetPassword screen, String old, String password, String repeat) {
        screen.oldPasswordEdit.setText(old);
        screen.newPasswordEdit.setText(password);
        screen.confirmPasswordEdit.setText(repeat);
        // Clearing the last toast lets the wait below end only on this save's answer; otherwise an
        // earlier toast would end it at once.
        ShadowToast.reset();
        screen.saveButton.performClick();
        TestEnv.waitUntil("answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void refusalsThenTheNewPasswordIsRequiredToConnect() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        SimulatedDevice device = SimulatedDevice.find(camera.getConnParams());
        Intent open = DeviceSettings.open(camera, R.id.tsid321_ll_pwd_manager);
        Ac321AcDevSetPassword screen = Screens.open(Ac321AcDevSetPassword.class, open);

        // The repeat differs in one character, so the screen refuses without changing the device.
        save(screen, "sim-1234", "new-pass", "new-pasz");
        assertEquals(screen.getString(R.string.pwd_not_same_tsid321_error), ShadowToast.getTextOfLatestToast());
        // The device rejects the wrong old password, and its password stays as it was.
        save(screen, "wrong", "new-pass", "new-pass");
        assertEquals(screen.getString(R.string.tsid321_NPC_D_MPI_MON_ERROR_REJECT_ACCESS), ShadowToast.getTextOfLatestToast());
        assertEquals("sim-1234", device.password);

        save(screen, "sim-1234", "new-pass", "new-pass");
        assertEquals(screen.getString(R.string.modify_tsid321_success), ShadowToast.getTextOfLatestToast());
        // The screen finishes once the new password is saved to the node record.
        TestEnv.waitUntil("node record saved", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        DeviceClient client = new DeviceClient();
        // The old connection parameters still carry the old password, and the device refuses them
        // with -102.
        assertEquals("old password refused", -102, client.getDevInfo(camera.getConnParams(), new DevInfo()));
        // The server record now holds the new password, and its connection parameters connect with
        // result 0.
        DevItemInfo stored = server.devices(TestEnv.USER).get(0);
        assertEquals("new-pass", stored.dev_passaword);
        assertEquals(0, client.getDevInfo(stored.conn_params, new DevInfo()));
    }
}
