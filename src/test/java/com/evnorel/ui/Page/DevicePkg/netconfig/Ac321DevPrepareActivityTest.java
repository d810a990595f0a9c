/*
 * Walks the wired path from the Wi-Fi-or-cable choice screen, opened with devType 1, through the
 * prepare screen in its cabled form. From there it goes to the LAN search, the add-device form and
 * the main home screen. Each click returns the intent its screen starts, and the next step opens
 * that intent. The final check reads the account's devices from the simulated server.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.NewCamera.click;
import static testsupport.Screens.open;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AddDeviceActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321ChooseAddWifiOrLineDevActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321SearchLocalDevActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import testsupport.NewCamera;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Wired: the prepare screen leads to the LAN search, which finds the cabled camera; it is added. */
@RunWith(RobolectricTestRunner.class)
public class Ac321DevPrepareActivityTest extends ServerTest {

    @Test
    public void wiredCameraIsFoundOnTheLanAndAdded() {
        NewCamera.signIn(server);
        Ac321ChooseAddWifiOrLineDevActivity choose = open(Ac321ChooseAddWifiOrLineDevActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321ChooseAddWifiOrLineDevActivity.class).putExtra("devType", 1));
        Ac321DevPrepareActivity prepare = open(Ac321DevPrepareActivity.class, click(choose, R.id.tsid321_add_line_dev));
        // Reached through the cabled button, the prepare screen shows the second tip and hides the
        // hint.
        assertEquals(prepare.getString(R.string.dev_prepare_tsid321_tip2), prepare.tipText.getText().toString());
        assertEquals(View.GONE, prepare.hintText.getVisibility());

        Ac321SearchLocalDevActivity search = open(Ac321SearchLocalDevActivity.class, click(prepare, R.id.tsid321_tv_next));
        // The search fills its adapter asynchronously; the wait ends when at least one found
        // camera is listed.
        TestEnv.waitUntil("cameras on the LAN", () -> !search.localDevAdapter.getData().isEmpty());
        // Advances the main looper by 100 ms so work posted after the search result has run before
        // the add button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent found = click(search, R.id.tsid321_ib_add);
        // Both the found camera's umid and the devType 1 given to the first screen travel in the
        // intent to the add form.
        assertEquals("SIM0000000000000001", found.getStringExtra(Ac321SearchLocalDevActivity.UMID_EXTRA));
        assertEquals(1, found.getIntExtra("devType", 0));

        Ac321AddDeviceActivity add = open(Ac321AddDeviceActivity.class, found);
        ((EditText) add.findViewById(R.id.tsid321_et_uname)).setText("admin");
        ((EditText) add.findViewById(R.id.tsid321_et_pwd)).setText("sim-1234");
        // Adding with the camera's own user name and password returns to the main home screen, and
        // the server then holds the camera as the account's first device.
        assertEquals(Ac321MainHomeActivity.class.getName(), click(add, R.id.tsid321_bt_add).getComponent().getClassName());
        assertEquals("SIM0000000000000001", server.devices(TestEnv.USER).get(0).umid);
    }
}
