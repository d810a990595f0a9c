/*
 * Edits a device that was added through the add screen, starting from the pen on its row in the
 * device list. Each edit screen comes from openFromList, which opens a new list and closes it once
 * the edit Intent is taken. The screen therefore always reflects the server's current node. The
 * tests save a name, user and password, confirm a delete, and check that a rename keeps a sub
 * stream saved earlier.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.Player.web.response.DevItemInfo;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321ModifyDeviceActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.DeviceList;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Editing a device from its row in the device list: its name, user and password; then deleting it. */
@RunWith(RobolectricTestRunner.class)
public class Ac321ModifyDeviceActivityTest extends ServerTest {

    @Test
    public void editsNameUserAndPasswordThenDeletesTheDevice() {
        TestEnv.signIn(server);
        // Adds exactly one device, so the list that openFromList opens has the single row it
        // expects.
        Devices.addOnScreen("Front", "SIM0000000000000001", "admin", "sim-1234");

        Ac321ModifyDeviceActivity edit = openFromList();
        assertEquals("Front", Screens.text(edit, R.id.tsid321_et_dev_name));
        // The edit screen is filled from the stored node, password included.
        assertEquals("sim-1234", Screens.text(edit, R.id.tsid321_et_pwd));
        Screens.type(edit, R.id.tsid321_et_dev_name, "Porch");
        Screens.type(edit, R.id.tsid321_et_uname, "viewer");
        Screens.type(edit, R.id.tsid321_et_pwd, "new-pw-1");
        Screens.tap(edit, R.id.tsid321_bt_save);
        Screens.expectToast(R.string.modify_tsid321_success);
        assertTrue(edit.isFinishing());
        DevItemInfo node = server.devices(TestEnv.USER).get(0);
        // One save reports success, closes the screen, and leaves all three new values on the
        // server node.
        assertEquals(List.of("Porch", "viewer", "new-pw-1"), List.of(node.node_name, node.dev_user, node.dev_passaword));

        Ac321ModifyDeviceActivity again = openFromList();
        Screens.tap(again, R.id.tsid321_btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.expectToast(R.string.delete_tsid321_success);
        assertTrue(again.isFinishing());
        assertTrue(server.devices(TestEnv.USER).isEmpty());
        // Opening the list with zero expected rows shows the deleted device is gone from the list
        // too.
        DeviceList.open(0).close();
    }

    @Test
    public void renamingKeepsTheSubStreamChosenBefore() {
        TestEnv.signIn(server);
        Devices.addOnScreen("Front", "SIM0000000000000001", "admin", "sim-1234");

        Ac321ModifyDeviceActivity edit = openFromList();
        Screens.tap(edit, R.id.tsid321_tv_stream);
        // Item 1 of the stream dialog is the sub stream, which is saved as dev_stream_no 1.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Screens.tap(edit, R.id.tsid321_bt_save);
        Screens.expectToast(R.string.modify_tsid321_success);
        assertEquals(1, server.devices(TestEnv.USER).get(0).dev_stream_no);

        Ac321ModifyDeviceActivity again = openFromList();
        // The reopened screen shows the sub stream label. The rename that follows is then saved
        // without touching the stream control, and the server must keep stream 1.
        assertEquals(again.getString(R.string.tsid321_subtype), Screens.text(again, R.id.tsid321_tv_stream));
        Screens.type(again, R.id.tsid321_et_dev_name, "Porch");
        Screens.tap(again, R.id.tsid321_bt_save);
        Screens.expectToast(R.string.modify_tsid321_success);
        DevItemInfo node = server.devices(TestEnv.USER).get(0);
        assertEquals(List.of("Porch", 1), List.of(node.node_name, node.dev_stream_no));
    }

    /** The edit screen the pen of the list's only row opens. */
    private static Ac321ModifyDeviceActivity openFromList() {
        // A new list is opened on each call, so the row reflects the server's current node, and it
        // is closed once the edit Intent has been taken.
        DeviceList list = DeviceList.open(1);
        list.row(0).findViewById(R.id.tsid321_item_edit).performClick();
        Intent intent = TestEnv.nextActivity(list.home.get());
        list.close();
        return Screens.open(Ac321ModifyDeviceActivity.class, intent);
    }
}
