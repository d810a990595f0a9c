/*
 * Creates a second account, adds a two-channel recorder to the signed-in account and shares it
 * with that account on the server, then opens the share list and checks its row. Deleting the row
 * through the confirm dialog must empty the adapter and show the success toast. It must also clear
 * the share on the server and leave the receiver with no devices once signed in as them.
 */
package com.evnorel.ui.Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.DeviceList;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** "My shares": the devices this account shares, each with its receiver; removing one takes it from the receiver. */
@RunWith(RobolectricTestRunner.class)
public class MyShareActivityTest extends ServerTest {

    @Test
    public void listsSharedDevicesAndRemovingOneTakesItFromTheReceiver() {
        // The receiver must exist on the server before a share can be made to it.
        server.addUser(TestEnv.FRIEND, TestEnv.FRIEND_PASSWORD);
        TestEnv.signIn(server);
        Devices.add(RuntimeEnvironment.getApplication(), "Recorder", "SIM0000000000000004", "sim-2468", 2);
        // The recorder is the account's only device, so the first entry is its node.
        String nodeId = server.devices(TestEnv.USER).get(0).node_id;
        Devices.share(nodeId, TestEnv.FRIEND);

        MyShareActivity mine = Screens.open(MyShareActivity.class);
        // The share list holds the recorder and its two channels; the screen lists the device.
        TestEnv.waitUntil("shares listed", () -> mine.adapter.getData().size() == 1);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        assertEquals("Recorder", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dev_name)).getText().toString());
        assertEquals(TestEnv.FRIEND, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_to_user)).getText().toString());

        // The delete icon only asks; the share is removed when the dialog's positive button is
        // clicked.
        rows.getChildAt(0).findViewById(R.id.iv_delete_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("share removed", () -> mine.adapter.getData().isEmpty());
        Screens.expectToast(R.string.delete_tsid321_success);
        assertTrue(server.sharedWith(nodeId).isEmpty());

        // Signing in as the receiver checks the removal from their side: the device list as
        // namesOf(0) reads it must be empty.
        TestEnv.signInAs(TestEnv.FRIEND, TestEnv.FRIEND_PASSWORD);
        assertEquals(List.of(), DeviceList.namesOf(0));
    }
}
