/*
 * Drives AP-mode setup end to end against the simulated account server and one simulated camera
 * that is signed in before each test. The hotspotScreen helper walks the Wi-Fi entry and prepare
 * screens. It returns the hotspot screen with the phone already on the camera's hotspot. The tests
 * then advance that screen and check the camera's stored settings, the toasts and the screen
 * started next. The direct-play test instead opens the hotspot screen alone with the isWifiConnect
 * extra.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.NewCamera.click;
import static testsupport.Screens.open;

import android.content.Intent;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.PlayerView;
import com.Player.web.response.DevItemInfo;
import com.evnorel.ui.Page.Preview.Ac321PlayActivity;
import com.meye.evnorel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import device.SimulatedDevice;
import testsupport.DeviceList;
import testsupport.NewCamera;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/**
 * AP mode: the phone joins the new camera's hotspot, the app hands it the home Wi-Fi, waits for it
 * to come online and adds it; a camera that never answers fails the setup. Without setup, the
 * phone on the hotspot plays the camera directly.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac321APSet2ActivityTest extends ServerTest {

    private SimulatedDevice camera;

    @Before
    public void start() throws Exception {
        camera = NewCamera.signIn(server);
    }

    /** Wi-Fi entry and the prepare screen, up to the hotspot screen polling the phone's Wi-Fi. */
    private Ac321APSet2Activity hotspotScreen() {
        // devType 1 is carried from this first screen on. The wait for the home Wi-Fi name comes
        // before the switch to the camera's hotspot, so the screen has shown the home network
        // before the phone leaves it.
        Ac321APSet1Activity wifi = open(Ac321APSet1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321APSet1Activity.class).putExtra("devType", 1));
        wifi.pwdEdit.setText("home-pass");
        Ac321DevPrepareActivity prepare = open(Ac321DevPrepareActivity.class, click(wifi, R.id.tsid321_next));
        Ac321APSet2Activity ap = open(Ac321APSet2Activity.class, click(prepare, R.id.tsid321_tv_next));
        TestEnv.waitUntil("current Wi-Fi shown", () -> ap.tvCurrentWifi.getText().toString().endsWith(NewCamera.HOME_WIFI));
        NewCamera.phoneOnWifi(camera.hotspotSsid);
        return ap;
    }

    @Test
    public void cameraGetsTheWifiThroughItsHotspotComesOnlineAndIsAdded() {
        Ac321APSet2Activity ap = hotspotScreen();
        // NewCamera.next(ap) yields the intent the hotspot screen starts, and opening that intent
        // gives the wait screen.
        Ac321APSetWaitActivity wait = open(Ac321APSetWaitActivity.class, NewCamera.next(ap));
        assertEquals(ap.getString(R.string.wifi_set_successtsid321_), ShadowToast.getTextOfLatestToast());
        // The home network name reached the camera; it is read back from the camera's setting 115
        // under the key CurSsid.
        assertEquals(NewCamera.HOME_WIFI, camera.setting(115).getString("CurSsid"));

        // The next button is enabled only once the wait screen's count is done, which the
        // following line checks as the text 100%.
        TestEnv.waitUntil("wait screen counted to 100%", () -> wait.nextButton.isEnabled());
        assertEquals("100%", wait.progressText.getText().toString());
        // Tapping the success button gives the intent that bindAndAdd follows to bind the camera
        // to the account under the name Garden, and the returned record carries that name.
        DevItemInfo added = NewCamera.bindAndAdd(server, click(wait, R.id.tsid321_bt_AP_set_succeed), "Garden");
        assertEquals("Garden", added.node_name);

        // With one device on the account, row 0 is the new camera.
        DeviceList list = DeviceList.open(1);
        list.click(0);
        // The camera still has its default password: the app warns once, then opens live view.
        TestEnv.waitUntil("safety prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tsid321_positiveButton) != null);
        // Confirming the prompt does not open live view by itself; the second click on row 0 does,
        // as the next activity started from the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tsid321_positiveButton).performClick();
        list.click(0);
        Ac321PlayActivity play = (Ac321PlayActivity) Screens.open(TestEnv.nextActivity(list.home.get()));
        // Canvas 0 is the first player cell of the live view layout; the wait passes when its
        // video view shows the camera's picture(0, 0) bytes.
        PlayerView cell = play.playLayout.canvases[0];
        TestEnv.waitUntil("the added camera's picture", () -> Screens.showing(cell.videoView, camera.picture(0, 0)));
        // Stops the player and closes the list so no playback or home screen outlives the test.
        cell.player.stop();
        list.close();
    }

    @Test
    public void phoneOnTheCameraHotspotOpensItsLivePictureDirectly() {
        // As the login screen's Wi-Fi entry opens this screen (Ac321APSet2Activity.startForWifiConnect).
        Ac321APSet2Activity ap = open(Ac321APSet2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321APSet2Activity.class).putExtra("isWifiConnect", true));
        // With the isWifiConnect extra the screen does no setup, so joining the hotspot is enough
        // for next to start live view.
        NewCamera.phoneOnWifi(camera.hotspotSsid);
        Intent play = NewCamera.next(ap);
        assertEquals(Ac321PlayActivity.class.getName(), play.getComponent().getClassName());
        // The nodes extra is a serialized list holding exactly one node, which is named after the
        // hotspot SSID.
        List<?> nodes = (List<?>) play.getSerializableExtra("nodes");
        assertEquals(1, nodes.size());
        assertEquals(camera.hotspotSsid, ((Ac321PlayNode) nodes.get(0)).getName());
        // The camera was never given a network, so it stays in setup mode.
        assertTrue("not given any Wi-Fi", camera.inSetup());
    }

    @Test
    public void cameraThatNeverAnswersFailsTheSetup() {
        // Set before the flow starts, so the camera never comes online after it receives the
        // Wi-Fi.
        camera.online = false;
        Ac321APSet2Activity ap = hotspotScreen();
        String failed = ap.getString(R.string.wifi_set_failtsid321_);
        // The hotspot screen reports the failure by toast; the wait ends when the latest toast
        // equals the failure text.
        TestEnv.waitUntil("failure shown", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // No wait screen or other activity was started from the hotspot screen.
        assertNull(shadowOf(ap).getNextStartedActivity());
        assertTrue("still waiting to be set up", camera.inSetup());
    }
}
