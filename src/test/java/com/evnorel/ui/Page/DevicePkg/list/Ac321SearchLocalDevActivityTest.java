package com.evnorel.ui.Page.DevicePkg.list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.DevItemInfo;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.AccountServer;
import testsupport.TestEnv;

/** LAN search from the add screen: the devices on the network, the ones already added marked, one added. */
@RunWith(RobolectricTestRunner.class)
public class Ac321SearchLocalDevActivityTest {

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
    public void searchListsTheDevicesOnTheNetworkAndAddsOne() {
        TestEnv.signIn(Ac321AddDeviceActivityTest.USER, Ac321AddDeviceActivityTest.PASSWORD);
        Ac321AddDeviceActivityTest.addThroughScreen("Front", "SIM0000000000000001", "admin", "sim-1234");
        DeviceListScreen.open(1).close();

        ActivityController<Ac321AddDeviceActivity> addScreen = Robolectric.buildActivity(Ac321AddDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321AddDeviceActivity.class).putExtra("devType", 3)).setup();
        Ac321AddDeviceActivity add = addScreen.get();
        Ac321AddDeviceActivityTest.type(add, "Recorder", "", "admin", "sim-5678");
        Ac321AddDeviceActivityTest.tap(add, R.id.tsid321_bt_local_search);
        Intent search = TestEnv.nextActivity(add);
        assertEquals(Ac321SearchLocalDevActivity.class.getName(), search.getComponent().getClassName());
        Ac321SearchLocalDevActivity found = Robolectric.buildActivity(Ac321SearchLocalDevActivity.class, search).setup().get();
        RecyclerView rows = found.findViewById(R.id.tsid321_rv_dev);
        TestEnv.waitUntil("devices found", () -> rows.getChildCount() == 2);

        // The simulated camera and recorder answer the search; the camera is already in the account.
        assertEquals("SIM0000000000000001", text(rows.getChildAt(0), R.id.tsid321_tv_uid));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tsid321_tv_already_add).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tsid321_ib_add).getVisibility());
        assertEquals("192.168.1.65", text(rows.getChildAt(1), R.id.tsid321_tv_ip));
        rows.getChildAt(1).findViewById(R.id.tsid321_ib_add).performClick();

        // The add screen (single task) comes back to the front with the found device's details.
        Intent filled = TestEnv.nextActivity(found);
        assertEquals(Ac321AddDeviceActivity.class.getName(), filled.getComponent().getClassName());
        addScreen.newIntent(filled);
        assertEquals("SIM0000000000000002", Ac321AddDeviceActivityTest.text(add, R.id.tsid321_et_umid));
        assertEquals("SIM-NVR-4", Ac321AddDeviceActivityTest.text(add, R.id.tsid321_et_dev_name));
        assertEquals("what was typed stays", "sim-5678", Ac321AddDeviceActivityTest.text(add, R.id.tsid321_et_pwd));
        ((EditText) add.findViewById(R.id.tsid321_et_dev_name)).setText("Recorder");
        Ac321AddDeviceActivityTest.tap(add, R.id.tsid321_bt_add);
        Ac321AddDeviceActivityTest.goesHome(add);

        DevItemInfo recorder = server.devices(Ac321AddDeviceActivityTest.USER).get(1);
        assertEquals("SIM0000000000000002", recorder.umid);
        assertEquals("its four channels come from the search", 4, recorder.dev_ch_num);
        DeviceListScreen list = DeviceListScreen.open(2);
        assertEquals(List.of("Front", "Recorder"), list.names());
        list.close();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
