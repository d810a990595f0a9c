/*
 * Covers the add screen's ways of adding a device: typing id, user and password, scanning a
 * printed code, address mode, and a 4G code that ends in a QR to share. Each test starts signed in
 * and then reads the account's devices back from the server. Devices and Screens drive the form.
 * The scan helper fakes the scan screen's result, and the device list is opened only to check the
 * names shown and is closed again in stop.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.Player.web.response.DevItemInfo;
import com.evnorel.ui.JsonData.QrInfo;
import com.evnorel.ui.Page.Ac321CustomCaptureActivity;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import testsupport.DeviceList;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;
import utils.AppStorage;
import utils.AppUtil;

/**
 * Adding a device on the add screen: by typing its id, user and password, or by scanning its QR
 * code; the device then shows in the device list. Empty, malformed and already added ids are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac321AddDeviceActivityTest extends ServerTest {

    /**
     * Set only by tests that open the device list, so stop can close it. Tests that never open the
     * list leave it null.
     */
    private DeviceList list;

    @Before
    public void start() {
        TestEnv.signIn(server);
    }

    @After
    public void stop() {
        if (list != null) {
            list.close();
        }
    }

    @Test
    public void deviceAddedByIdUserAndPasswordShowsInTheList() {
        Ac321AddDeviceActivity add = Devices.addScreen();
        Devices.fill(add, "Front", "SIM0000000000000001", "admin", "sim-1234");
        Screens.tap(add, R.id.tsid321_bt_add);

        Devices.goesHome(add);
        assertEquals(add.getString(R.string.add_tsid321_success), ShadowToast.getTextOfLatestToast());
        DevItemInfo node = server.devices(TestEnv.USER).get(0);
        assertEquals("SIM0000000000000001", node.umid);
        assertEquals("sim-1234", node.dev_passaword);
        // In these tests the argument to DeviceList.open always matches the number of devices the
        // account holds at that point.
        list = DeviceList.open(1);
        assertEquals(List.of("Front"), list.names());
    }

    @Test
    public void scannedQrCodeFillsTheFormAndAddsTheDevice() {
        Ac321AddDeviceActivity add = Devices.addScreen();
        // The code printed on a device: its id with the account and password to reach it.
        scan(add, "{\"dev_umid\":\"SIM0000000000000004\",\"user_id\":\"admin\",\"password\":\"sim-2468\"}");
        assertEquals("without a name in the code the id names the device", "SIM0000000000000004", Screens.text(add, R.id.tsid321_et_dev_name));
        assertEquals("SIM0000000000000004", Screens.text(add, R.id.tsid321_et_umid));
        assertEquals("sim-2468", Screens.text(add, R.id.tsid321_et_pwd));

        Screens.tap(add, R.id.tsid321_bt_add);
        Devices.goesHome(add);
        DevItemInfo node = server.devices(TestEnv.USER).get(0);
        // All three fields of the code reach the server node unchanged.
        assertEquals(List.of("SIM0000000000000004", "admin", "sim-2468"), List.of(node.umid, node.dev_user, node.dev_passaword));
        list = DeviceList.open(1);
        assertEquals(List.of("SIM0000000000000004"), list.names());
    }

    @Test
    public void addressModeAsksForAddressAndPortInsteadOfTheId() {
        Ac321AddDeviceActivity add = Devices.addScreen();
        // The address radio swaps the id row for the address and port row, and the P2P radio swaps
        // them back.
        Screens.tap(add, R.id.tsid321_rb_ip_address);
        assertEquals(android.view.View.VISIBLE, add.findViewById(R.id.tsid321_ll_ip_port).getVisibility());
        assertEquals(android.view.View.GONE, add.findViewById(R.id.tsid321_ll_umid).getVisibility());
        Screens.tap(add, R.id.tsid321_rb_p2p);
        assertEquals(android.view.View.GONE, add.findViewById(R.id.tsid321_ll_ip_port).getVisibility());
        assertEquals(android.view.View.VISIBLE, add.findViewById(R.id.tsid321_ll_umid).getVisibility());
    }

    @Test
    public void emptyMalformedAndAlreadyAddedIdsAreRefused() {
        Ac321AddDeviceActivity add = Devices.addScreen();
        Devices.fill(add, "Front", "", "admin", "sim-1234");
        Screens.tap(add, R.id.tsid321_bt_add);
        // An empty id is answered with a toast on the same screen, which is reused for the next
        // attempts.
        assertEquals(add.getString(R.string.dev_uid_tsid321_empty), ShadowToast.getTextOfLatestToast());

        // A QR code that is not a device code: its whole text becomes the id, too long for one.
        scan(add, "https://example.com/not-a-device-code?id=12345");
        Screens.tap(add, R.id.tsid321_bt_add);
        Screens.expectToast(R.string.tsid321_add_failed);
        // The failure toast and the still-empty server show that the long id was refused and not
        // stored.
        assertTrue(server.devices(TestEnv.USER).isEmpty());

        Devices.fill(add, "Front", "SIM0000000000000001", "admin", "sim-1234");
        Screens.tap(add, R.id.tsid321_bt_add);
        Devices.goesHome(add);
        // A second add screen is needed because the first one went home after its success.
        Ac321AddDeviceActivity again = Devices.addScreen();
        Devices.fill(again, "Front again", "SIM0000000000000001", "admin", "sim-1234");
        Screens.tap(again, R.id.tsid321_bt_add);
        Screens.expectToast(R.string.tsid321_add_failed);
        // On refusal the screen stays open so the entry can be corrected, and the account keeps
        // just the first device.
        assertFalse(again.isFinishing());
        assertEquals(1, server.devices(TestEnv.USER).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fourGDeviceAddedFromItsCodeShowsItsQrToShareAndSavesIt() {
        // As the scan screen opens this screen for a 4G device's code (Ac321AddDeviceActivity.startWithQrInfo).
        QrInfo code = QrInfo.parseQrCode("{\"qrCodeType\":1,\"uid\":\"SIM0000000000000005\",\"dev_name\":\"Door\",\"user_id\":\"admin\",\"dev_type\":2}");
        // The parsed code travels in the qrInfo extra, as it would when the scan screen opens this
        // screen.
        Ac321AddDeviceActivity add = Screens.open(Ac321AddDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321AddDeviceActivity.class).putExtra("qrInfo", code));
        Screens.tap(add, R.id.tsid321_bt_add);
        // The wait also requires the dialog_qr view, so another dialog that happens to be the
        // latest does not end it. The device is already on the server by then.
        TestEnv.waitUntil("QR dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qr) != null);
        assertEquals(1, server.devices(TestEnv.USER).size());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("SIM0000000000000005", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // The screen goes home only after the dialog's positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Devices.goesHome(add);
        // The file filter keeps names that start with the id and an underscore, whatever follows,
        // and exactly one such image must exist.
        File[] saved = new File(AppStorage.getImageDir(add)).listFiles((dir, name) -> name.startsWith("SIM0000000000000005_"));
        assertEquals(1, saved.length);
        // Decoding the saved image and parsing its text shows that the shared code keeps the uid,
        // name and device type.
        QrInfo shared = QrInfo.parseQrCode(AppUtil.decodeQrFromImage(saved[0].getPath()).getText());
        assertEquals("SIM0000000000000005", shared.uid);
        assertEquals("Door", shared.dev_name);
        assertEquals(2, shared.dev_type);
    }

    /** Taps the scan button; the scan screen (tested on its own) answers with the code's text. */
    private static void scan(Activity add, String code) {
        // Drains the intents already started for a result, so the one read after the tap belongs
        // to the scan button.
        while (shadowOf(add).getNextStartedActivityForResult() != null) {
            // screens started before this one
        }
        Screens.tap(add, R.id.tsid321_bt_scan);
        ShadowActivity.IntentForResult scan = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Ac321CustomCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The code's text comes back as SCAN_RESULT with RESULT_OK, the way a finished scan would.
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }
}
