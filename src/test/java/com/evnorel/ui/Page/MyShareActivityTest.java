package com.evnorel.ui.Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AddDeviceActivityTest;
import com.evnorel.ui.Page.DevicePkg.list.ShareDevActivityTest;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import server.AccountServer;
import testsupport.TestEnv;

/** "My shares": the devices this account shares, each with its receiver; removing one takes it from the receiver. */
@RunWith(RobolectricTestRunner.class)
public class MyShareActivityTest {

    private AccountServer server;

    @Before
    public void start() throws Exception {
        server = TestEnv.startServer();
        server.addUser(Ac321AddDeviceActivityTest.USER, Ac321AddDeviceActivityTest.PASSWORD);
        server.addUser(ShareDevActivityTest.FRIEND, ShareDevActivityTest.FRIEND_PASSWORD);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsSharedDevicesAndRemovingOneTakesItFromTheReceiver() {
        TestEnv.signIn(Ac321AddDeviceActivityTest.USER, Ac321AddDeviceActivityTest.PASSWORD);
        RenameDeviceRequest recorder = new RenameDeviceRequest();
        recorder.setUidDeviceInfo("Recorder", "admin", "sim-2468", "SIM0000000000000004", 2, 2, 0);
        Integer[] done = new Integer[1];
        AsyncTaskRunner.addUidDevice(RuntimeEnvironment.getApplication(), recorder, result(done));
        TestEnv.waitUntil("recorder added", () -> done[0] != null);
        done[0] = null;
        String nodeId = server.devices(Ac321AddDeviceActivityTest.USER).get(0).node_id;
        AsyncTaskRunner.shareToAccount(List.of(nodeId), ShareDevActivityTest.FRIEND, result(done));
        TestEnv.waitUntil("recorder shared", () -> done[0] != null);

        MyShareActivity mine = Robolectric.buildActivity(MyShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyShareActivity.class)).setup().get();
        // The share list holds the recorder and its two channels; the screen lists the device.
        TestEnv.waitUntil("shares listed", () -> mine.adapter.getData().size() == 1);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        assertEquals("Recorder", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dev_name)).getText().toString());
        assertEquals(ShareDevActivityTest.FRIEND, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_to_user)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.iv_delete_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("share removed", () -> mine.adapter.getData().isEmpty());
        Ac321AddDeviceActivityTest.toast(mine, R.string.delete_tsid321_success);
        assertTrue(server.sharedWith(nodeId).isEmpty());

        ShareDevActivityTest.signInAs(ShareDevActivityTest.FRIEND, ShareDevActivityTest.FRIEND_PASSWORD);
        assertEquals(List.of(), ShareDevActivityTest.devices(0));
    }

    private static <T> Callbacks.ResultCallback<T, Integer> result(Integer[] done) {
        return new Callbacks.ResultCallback<T, Integer>() {
            @Override
            public void onSuccess(T value) {
                done[0] = 0;
            }

            @Override
            public void onFailure(Integer error) {
                throw new AssertionError(RuntimeEnvironment.getApplication().getString(error));
            }
        };
    }
}
