/*
 * Runs the LAN search from a recorder-type add screen while the account already holds the
 * simulated camera. The add screen is built with a controller so that its instance stays
 * reachable. After a row's add button is pressed, the search screen's Intent is delivered back to
 * that same instance through newIntent. This mirrors a single-task screen returning to the front,
 * and shows which fields the search fills and which typed values it keeps.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.DevItemInfo;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import testsupport.DeviceList;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** LAN search from the add screen: the devices on the network, the ones already added marked, one added. */
@RunWith(RobolectricTestRunner.class)
public class Ac321SearchLocalDevActivityTest extends ServerTest {

    @Test
    public void searchListsTheDevicesOnTheNetworkAndAddsOne() {
        TestEnv.signIn(server);
        Devices.addOnScreen("Front", "SIM0000000000000001", "admin", "sim-1234");
        // Opening the list with one row confirms that the camera is in the account before the
        // search marks it as added.
        DeviceList.open(1).close();

        // An ActivityController keeps this instance so that newIntent can later deliver the search
        // result to it. devType 3 is the recorder kind.
        ActivityController<Ac321AddDeviceActivity> addScreen = Robolectric.buildActivity(Ac321AddDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321AddDeviceActivity.class).putExtra("devType", 3)).setup();
        Ac321AddDeviceActivity add = addScreen.get();
        // The id is left empty for the search to fill, while the password typed here has to
        // survive.
        Devices.fill(add, "Recorder", "", "admin", "sim-5678");
        Intent search = Screens.tapNext(add, R.id.tsid321_bt_local_search);
        assertEquals(Ac321SearchLocalDevActivity.class.getName(), search.getComponent().getClassName());
        Ac321SearchLocalDevActivity found = Screens.open(Ac321SearchLocalDevActivity.class, search);
        RecyclerView rows = found.findViewById(R.id.tsid321_rv_dev);
        // Two rows are expected, one for the simulated camera and one for the recorder.
        TestEnv.waitUntil("devices found", () -> rows.getChildCount() == 2);

        // The simulated camera and recorder answer the search; the camera is already in the account.
        assertEquals("SIM0000000000000001", Screens.text(rows.getChildAt(0), R.id.tsid321_tv_uid));
        // Row 0 is the camera already in the account, so it is marked as added and has no add
        // button.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tsid321_tv_already_add).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tsid321_ib_add).getVisibility());
        assertEquals("192.168.1.65", Screens.text(rows.getChildAt(1), R.id.tsid321_tv_ip));
        // Row 1 is the recorder, recognised by its address, and its add button starts the add
        // screen.
        rows.getChildAt(1).findViewById(R.id.tsid321_ib_add).performClick();

        // The add screen (single task) comes back to the front with the found device's details.
        Intent filled = TestEnv.nextActivity(found);
        assertEquals(Ac321AddDeviceActivity.class.getName(), filled.getComponent().getClassName());
        addScreen.newIntent(filled);
        // The search fills the id and the device's own name, and the name is then typed over
        // before the device is added.
        assertEquals("SIM0000000000000002", Screens.text(add, R.id.tsid321_et_umid));
        assertEquals("SIM-NVR-4", Screens.text(add, R.id.tsid321_et_dev_name));
        assertEquals("what was typed stays", "sim-5678", Screens.text(add, R.id.tsid321_et_pwd));
        Screens.type(add, R.id.tsid321_et_dev_name, "Recorder");
        Screens.tap(add, R.id.tsid321_bt_add);
        Devices.goesHome(add);

        // Index 1 holds the recorder, which follows the camera added first.
        DevItemInfo recorder = server.devices(TestEnv.USER).get(1);
        assertEquals("SIM0000000000000002", recorder.umid);
        assertEquals("its four channels come from the search", 4, recorder.dev_ch_num);
        DeviceList list = DeviceList.open(2);
        // The list shows both devices in the order they were added.
        assertEquals(List.of("Front", "Recorder"), list.names());
        list.close();
    }
}
