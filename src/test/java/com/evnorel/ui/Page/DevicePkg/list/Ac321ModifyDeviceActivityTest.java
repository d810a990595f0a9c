package com.evnorel.ui.Page.DevicePkg.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.Player.web.response.DevItemInfo;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321ModifyDeviceActivity;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.AccountServer;
import testsupport.TestEnv;

/** Editing a device from its row in the device list: its name, user and password; then deleting it. */
@RunWith(RobolectricTestRunner.class)
public class Ac321ModifyDeviceActivityTest {

    private AccountServer server;

    @Before
    public void start() throws Exception {
        server = TestEnv.startServer();
        server.addUser(Ac321AddDeviceActivityTest.USER, Ac321AddDeviceActivityTest.PASSWORD);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void editsNameUserAndPasswordThenDeletesTheDevice() {
        TestEnv.signIn(Ac321AddDeviceActivityTest.USER, Ac321AddDeviceActivityTest.PASSWORD);
        Ac321AddDeviceActivityTest.addThroughScreen("Front", "SIM0000000000000001", "admin", "sim-1234");

        Ac321ModifyDeviceActivity edit = openFromList();
        assertEquals("Front", Ac321AddDeviceActivityTest.text(edit, R.id.tsid321_et_dev_name));
        assertEquals("sim-1234", Ac321AddDeviceActivityTest.text(edit, R.id.tsid321_et_pwd));
        ((EditText) edit.findViewById(R.id.tsid321_et_dev_name)).setText("Porch");
        ((EditText) edit.findViewById(R.id.tsid321_et_uname)).setText("viewer");
        ((EditText) edit.findViewById(R.id.tsid321_et_pwd)).setText("new-pw-1");
        Ac321AddDeviceActivityTest.tap(edit, R.id.tsid321_bt_save);
        Ac321AddDeviceActivityTest.toast(edit, R.string.modify_tsid321_success);
        assertTrue(edit.isFinishing());
        DevItemInfo node = server.devices(Ac321AddDeviceActivityTest.USER).get(0);
        assertEquals(List.of("Porch", "viewer", "new-pw-1"), List.of(node.node_name, node.dev_user, node.dev_passaword));

        Ac321ModifyDeviceActivity again = openFromList();
        Ac321AddDeviceActivityTest.tap(again, R.id.tsid321_btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ac321AddDeviceActivityTest.toast(again, R.string.delete_tsid321_success);
        assertTrue(again.isFinishing());
        assertTrue(server.devices(Ac321AddDeviceActivityTest.USER).isEmpty());
        DeviceListScreen.open(0).close();
    }

    /** The edit screen the pen of the list's only row opens. */
    private static Ac321ModifyDeviceActivity openFromList() {
        DeviceListScreen list = DeviceListScreen.open(1);
        list.row(0).findViewById(R.id.tsid321_item_edit).performClick();
        Intent intent = TestEnv.nextActivity(list.home.get());
        list.close();
        return Robolectric.buildActivity(Ac321ModifyDeviceActivity.class, intent).setup().get();
    }
}
