/*
 * Covers the network screens of a simulated camera. The first test reads the wired settings, turns
 * DHCP off, and enters a malformed address that must be refused. It then saves a valid address and
 * checks that the device stores it and a reopened screen shows it. The second test joins the other
 * of two Wi-Fi networks with a password and confirms the device marks it current. Both wait on
 * asynchronous reads and on the screen finishing before they check the device.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.afollestad.materialdialogs.MaterialDialog;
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

/** The device's network: wired addresses (a malformed one refused) and the Wi-Fi network it joins. */
@RunWith(RobolectricTestRunner.class)
public class AcNetConfigTest extends ServerTest {

    @Test
    public void addressesAreCheckedWrittenAndShownAgain() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        Intent open = DeviceSettings.open(camera, R.id.tsid321_ll_net);
        AcNetConfig screen = Screens.open(AcNetConfig.class, open);
        TestEnv.waitUntil("network settings", () -> screen.netConfig != null);
        // The simulated camera starts with this address, this MAC and DHCP on.
        assertEquals("192.168.1.64", screen.ipAddressEdit.getText().toString());
        assertEquals("02:00:5e:00:00:01", screen.macText.getText().toString());
        assertTrue(screen.dhcpSwitch.isChecked());
        // With DHCP on the address field is disabled, so no static address can be typed.
        assertFalse("DHCP leaves the address to the device", screen.ipAddressEdit.isEnabled());

        // Turning DHCP off enables the field so that a static address can be entered.
        screen.dhcpSwitch.setChecked(false);
        // 300 is outside 0-255 for an octet, so saving must set an error on the field instead of
        // writing.
        screen.ipAddressEdit.setText("192.168.1.300");
        screen.findViewById(R.id.tsid321_setting).performClick();
        // Refusal shows as an error on the field, and the screen stays open for a corrected entry.
        TestEnv.waitUntil("malformed address refused", () -> screen.ipAddressEdit.getError() != null);
        screen.ipAddressEdit.setText("192.168.1.80");
        screen.findViewById(R.id.tsid321_setting).performClick();
        // The screen finishes only after a successful write, so the device is read after that.
        TestEnv.waitUntil("saved", screen::isFinishing);
        SimulatedDevice device = SimulatedDevice.find(camera.getConnParams());
        // Setting 3 holds the wired address under Net_IPAddr.
        assertEquals("192.168.1.80", device.setting(3).getString("Net_IPAddr"));

        AcNetConfig again = Screens.open(AcNetConfig.class, open);
        TestEnv.waitUntil("network settings again", () -> again.netConfig != null);
        assertEquals("192.168.1.80", again.ipAddressEdit.getText().toString());
        // The device kept DHCP off along with the static address.
        assertFalse(again.dhcpSwitch.isChecked());
    }

    @Test
    public void chosenWifiIsJoinedAndMarkedAsCurrent() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        Intent open = DeviceSettings.open(camera, R.id.tsid321_ll_wifi);
        AcApWifiList screen = Screens.open(AcApWifiList.class, open);
        // The simulated device reports two networks, and the first one is the network it is joined
        // to.
        TestEnv.waitUntil("networks", () -> screen.adapter.getData().size() == 2);
        assertTrue("sim-home is current", screen.adapter.getData().get(0).isCurrentSelect);

        RecyclerView list = screen.binding.rlApList;
        // Rows are bound after layout, so the second row's holder may not exist yet just after the
        // data arrives.
        TestEnv.waitUntil("rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
        password.getInputEditText().setText("guest-pass");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The password prompt is a MaterialDialog; the wait ends when a plain AlertDialog
        // confirming the join is showing.
        TestEnv.waitUntil("joined", () -> ShadowDialog.getLatestDialog().getClass() == AlertDialog.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("closed", screen::isFinishing);
        // Setting 115 records the joined network under CurSsid.
        assertEquals("sim-guest", SimulatedDevice.find(camera.getConnParams()).setting(115).getString("CurSsid"));

        AcApWifiList again = Screens.open(AcApWifiList.class, open);
        TestEnv.waitUntil("networks again", () -> again.adapter.getData().size() == 2);
        // Reopened, the list marks the second network as current instead of the first.
        assertTrue("sim-guest is current", again.adapter.getData().get(1).isCurrentSelect);
    }
}
