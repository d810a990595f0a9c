/*
 * Signs in, adds a device and shares it with a second account from the share screen that the
 * device-list row opens. It then checks that the share is listed, that the second account sees the
 * device, and that the device disappears for it once the owner deletes the share. Each screen
 * controller is destroyed before the next sign-in, so only one account's screens are alive at a
 * time.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnorel.ui.Page.DevicePkg.AccountShareActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.DeviceList;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Sharing a device from its row in the device list with another account, which sees it until the share is removed. */
@RunWith(RobolectricTestRunner.class)
public class ShareDevActivityTest extends ServerTest {

    @Test
    public void sharedDeviceShowsForTheOtherAccountUntilTheShareIsRemoved() {
        // The friend account must exist on the server before the share form names it, or the share
        // would have no target.
        server.addUser(TestEnv.FRIEND, TestEnv.FRIEND_PASSWORD);
        TestEnv.signIn(server);
        Devices.addOnScreen("Front", "SIM0000000000000001", "admin", "sim-1234");
        // The share list comes from the device list's only row, which is "Front", added on the
        // line above.
        ActivityController<ShareDevActivity> shares = openShares();
        AccountShareActivity share = Screens.open(AccountShareActivity.class, Screens.tapNext(shares.get(), R.id.account_share_tv));
        Screens.type(share, R.id.shar_user_et, TestEnv.FRIEND);
        Screens.tap(share, R.id.confirm_btn);
        Screens.expectToast(R.string.share_tsid321_success);
        assertTrue(share.isFinishing());
        // The share form finished, so pausing and resuming the list screen runs its resume path
        // again; the wait below then sees the new share.
        shares.pause().resume();
        TestEnv.waitUntil("share listed", () -> shares.get().shareAdapter.getData().size() == 1);
        RecyclerView rows = shares.get().findViewById(R.id.recyclerView);
        assertEquals(TestEnv.FRIEND, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_to_user)).getText().toString());
        String time = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_share_time)).getText().toString();
        // The share time must be a full timestamp: a four-digit year, then two-digit fields down
        // to seconds.
        assertTrue("shared at " + time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        shares.pause().stop().destroy();

        // Signing in as the friend with a list expected to hold one row proves that the share
        // reached the other account.
        TestEnv.signInAs(TestEnv.FRIEND, TestEnv.FRIEND_PASSWORD);
        assertEquals(List.of("Front"), DeviceList.namesOf(1));

        TestEnv.signInAs(TestEnv.USER, TestEnv.PASSWORD);
        ActivityController<ShareDevActivity> again = openShares();
        TestEnv.waitUntil("share listed", () -> again.get().shareAdapter.getData().size() == 1);
        RecyclerView listed = again.get().findViewById(R.id.recyclerView);
        // The delete icon asks first; only the positive button of that dialog removes the share.
        listed.getChildAt(0).findViewById(R.id.iv_delete_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("share removed", () -> again.get().shareAdapter.getData().isEmpty());
        again.pause().stop().destroy();

        TestEnv.signInAs(TestEnv.FRIEND, TestEnv.FRIEND_PASSWORD);
        // With the share gone, the friend's list is expected to be empty.
        assertEquals(List.of(), DeviceList.namesOf(0));
    }

    /** The share screen the share button of the device list's only row opens. */
    private static ActivityController<ShareDevActivity> openShares() {
        // One row is expected, so row 0 is the shared device.
        DeviceList list = DeviceList.open(1);
        list.row(0).findViewById(R.id.tsid321_share).performClick();
        Intent intent = TestEnv.nextActivity(list.home.get());
        // The list is closed before the share screen is built from the captured intent, so no
        // leftover list activity stays open.
        list.close();
        return Robolectric.buildActivity(ShareDevActivity.class, intent).setup();
    }
}
