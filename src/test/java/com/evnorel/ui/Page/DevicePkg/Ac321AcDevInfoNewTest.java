/*
 * Opens the device info screen for a simulated camera and checks name, model and firmware. It then
 * follows the check button to the version screen, which offers a newer firmware, and confirms the
 * upgrade notice. Reopening both screens shows the new version and no update button.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;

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

import dialog.LoadingDialog;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Device info and the firmware check / upgrade it leads to. */
@RunWith(RobolectricTestRunner.class)
public class Ac321AcDevInfoNewTest extends ServerTest {

    @Test
    public void infoShowsTheDeviceAndTheUpgradeIsInstalledAndShownAfterwards() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        Intent open = DeviceSettings.open(camera, R.id.tsid321_ll_dev_info);
        Ac321AcDevInfoNew info = Screens.open(Ac321AcDevInfoNew.class, open);
        // The check button is tapped next, so the wait also needs it visible, not only the info
        // read.
        TestEnv.waitUntil("device info", () -> info.devHardInfo != null && info.checkVersionButton.getVisibility() == View.VISIBLE);
        // infoViews 0, 1 and 2 show name, model and firmware version as the simulated device
        // reports them.
        assertEquals("Simulated camera", info.infoViews[0].getText().toString());
        assertEquals("SIM-IPC-1", info.infoViews[1].getText().toString());
        assertEquals("V5.4.0", info.infoViews[2].getText().toString());

        info.checkVersionButton.performClick();
        AcDeviceVersion version = Screens.open(AcDeviceVersion.class, TestEnv.nextActivity(info));
        TestEnv.waitUntil("version check", () -> version.versionInfo != null);
        assertEquals("V5.4.0", version.currentVersionText.getText().toString());
        assertEquals("V5.4.1", version.newVersionText.getText().toString());
        version.updateButton.performClick();
        // The loading dialog shows while the upgrade is sent; the wait ends once a different
        // dialog, the notice, is the latest, and its positive button closes the version screen.
        TestEnv.waitUntil("upgrade notice", () -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("version screen closed", version::isFinishing);

        Ac321AcDevInfoNew again = Screens.open(Ac321AcDevInfoNew.class, open);
        TestEnv.waitUntil("device info again", () -> again.devHardInfo != null);
        // The device now reports the installed firmware.
        assertEquals("V5.4.1", again.infoViews[2].getText().toString());
        // putExtras copies the device extras of the info intent, so the version screen opens for
        // the same device without going through the info button.
        AcDeviceVersion checkAgain = Screens.open(AcDeviceVersion.class, new Intent(again, AcDeviceVersion.class).putExtras(open));
        TestEnv.waitUntil("version check again", () -> checkAgain.versionInfo != null);
        // With the firmware current, the update button stays hidden.
        assertEquals("no newer firmware", View.GONE, checkAgain.updateButton.getVisibility());
    }
}
