package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import dialog.LoadingDialog;
import server.AccountServer;
import testsupport.TestEnv;

/** Device info and the firmware check / upgrade it leads to. */
@RunWith(RobolectricTestRunner.class)
public class Ac321AcDevInfoNewTest {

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
    public void infoShowsTheDeviceAndTheUpgradeIsInstalledAndShownAfterwards() {
        Ac321PlayNode camera = DeviceSettingsFixture.addDevice(server, "SIM0000000000000001");
        Intent open = DeviceSettingsFixture.openFromDeviceSettings(camera, R.id.tsid321_ll_dev_info);
        Ac321AcDevInfoNew info = DeviceSettingsFixture.open(Ac321AcDevInfoNew.class, open);
        TestEnv.waitUntil("device info", () -> info.devHardInfo != null && info.checkVersionButton.getVisibility() == View.VISIBLE);
        assertEquals("Simulated camera", info.infoViews[0].getText().toString());
        assertEquals("SIM-IPC-1", info.infoViews[1].getText().toString());
        assertEquals("V5.4.0", info.infoViews[2].getText().toString());

        info.checkVersionButton.performClick();
        AcDeviceVersion version = DeviceSettingsFixture.open(AcDeviceVersion.class, TestEnv.nextActivity(info));
        TestEnv.waitUntil("version check", () -> version.versionInfo != null);
        assertEquals("V5.4.0", version.currentVersionText.getText().toString());
        assertEquals("V5.4.1", version.newVersionText.getText().toString());
        version.updateButton.performClick();
        TestEnv.waitUntil("upgrade notice", () -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("version screen closed", version::isFinishing);

        Ac321AcDevInfoNew again = DeviceSettingsFixture.open(Ac321AcDevInfoNew.class, open);
        TestEnv.waitUntil("device info again", () -> again.devHardInfo != null);
        assertEquals("V5.4.1", again.infoViews[2].getText().toString());
        AcDeviceVersion checkAgain = DeviceSettingsFixture.open(AcDeviceVersion.class, new Intent(again, AcDeviceVersion.class).putExtras(open));
        TestEnv.waitUntil("version check again", () -> checkAgain.versionInfo != null);
        assertEquals("no newer firmware", View.GONE, checkAgain.updateButton.getVisibility());
    }
}
