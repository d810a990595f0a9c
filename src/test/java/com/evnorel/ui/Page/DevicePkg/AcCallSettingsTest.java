package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import device.SimulatedDevice;
import server.AccountServer;
import testsupport.TestEnv;

/** Video-call settings: the accounts a door station calls, chosen from the owner and the accounts it is shared with. */
@RunWith(RobolectricTestRunner.class)
public class AcCallSettingsTest {

    private static final String FRIEND = "friend@example.com";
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
    public void chosenCallUsersAreWrittenToTheDeviceAndListedWhenReopened() {
        Ac321PlayNode door = DeviceSettingsFixture.addDevice(server, "SIM0000000000000005");
        SimulatedDevice device = SimulatedDevice.find(door.getConnParams());
        server.addUser(FRIEND, "pw-5678");
        boolean[] shared = new boolean[1];
        AsyncTaskRunner.shareToAccount(Collections.singletonList(door.getNodeId()), FRIEND, new Callbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer message) {
                shared[0] = true;
            }
        });
        TestEnv.waitUntil("device shared", () -> shared[0]);
        Intent open = DeviceSettingsFixture.openFromDeviceSettings(door, R.id.tsid321_ll_call);

        AcCallSettings settings = open(open);
        assertEquals(0, settings.userAdapter.getData().size());
        settings.findViewById(R.id.btnSetUser).performClick();
        Intent choose = TestEnv.nextActivity(settings);
        AcCallUserSettings users = DeviceSettingsFixture.open(AcCallUserSettings.class, choose);
        TestEnv.waitUntil("accounts listed", () -> users.userAdapter.getData().size() == 2);
        assertEquals(users.getString(R.string.my_account), rowText(users.listView, 0));
        assertEquals(FRIEND, rowText(users.listView, 1));
        users.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        users.listView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        users.findViewById(R.id.btnSetUser).performClick();
        TestEnv.waitUntil("saved and closed", users::isFinishing);
        assertEquals(Arrays.asList(DeviceSettingsFixture.USER, FRIEND),
                device.setting(124).getJSONArray("push_rela_group").getJSONObject(0).getJSONArray("user_list"));
        DeviceSettingsFixture.returnResult(settings, choose, users);
        assertEquals(2, settings.userAdapter.getData().size());

        AcCallSettings again = open(open);
        assertEquals(Arrays.asList(DeviceSettingsFixture.USER, FRIEND), again.userAdapter.getData());
        assertEquals(settings.getString(R.string.my_account), rowText(again.userListView, 0));
    }

    private static AcCallSettings open(Intent intent) {
        AcCallSettings screen = DeviceSettingsFixture.open(AcCallSettings.class, intent);
        TestEnv.waitUntil("call settings and shares read", () -> screen.shareList != null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String rowText(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
