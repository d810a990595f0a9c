/*
 * Follows the add button of an empty device list to the choose screen. It checks the help dialog,
 * then taps each kind of device and inspects the Intent it starts. Screens.tapNext returns that
 * Intent, and only the cloud and outdoor choices are opened further, into the shared
 * Wi-Fi-or-wired screen whose title tells them apart. A separate test opens the setup guide
 * directly for a simulated camera. It fakes the time-zone picker's answer and checks the zone
 * written to the device on finish.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Player.web.response.DevItemInfo;
import com.cretin.tools.select.model.SelectModel;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.DevicePkg.SelectTimeZoneActivity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321APSet1Activity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321DevPrepareActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import device.SimulatedDevice;
import testsupport.DeviceList;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/**
 * Choosing how to add a device, from the device list's add button: the kinds of device with their
 * help, each opening its way of adding; and the time-zone step the setup ends with.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac321ChooseAddDevActivityTest extends ServerTest {

    @Test
    public void eachKindOfDeviceOpensItsWayOfAdding() {
        TestEnv.signIn(server);
        DeviceList list = DeviceList.open(0);
        // The list is opened expecting no rows. The tapped view makes the home activity start the
        // choose screen, and the list is closed once that Intent has been taken.
        list.list.getView().findViewById(R.id.tsid321_start_liveview).performClick();
        Ac321ChooseAddDevActivity choose = Screens.open(Ac321ChooseAddDevActivity.class, TestEnv.nextActivity(list.home.get()));
        list.close();

        Screens.tap(choose, R.id.tv_search_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.btn_ok).performClick();
        // The help dialog's OK button dismisses it.
        assertFalse(help.isShowing());

        Intent nvr = Screens.tapNext(choose, R.id.tsid321_add_NVR_dev);
        assertEquals(Ac321AddDeviceActivity.class.getName(), nvr.getComponent().getClassName());
        // The recorder kind goes straight to the add screen and carries devType 3 in its Intent.
        assertEquals(3, nvr.getIntExtra("devType", 0));

        Ac321ChooseAddWifiOrLineDevActivity cloud = Screens.open(Ac321ChooseAddWifiOrLineDevActivity.class, Screens.tapNext(choose, R.id.tsid321_add_cloud_dev));
        // Cloud and outdoor open the same screen class, and the title is what distinguishes them.
        assertEquals(choose.getString(R.string.cloud_tsid321_dev), ((TextView) cloud.findViewById(R.id.tsid321_title)).getText().toString());
        Intent ap = Screens.tapNext(cloud, R.id.tsid321_AP_connect);
        assertEquals(Ac321APSet1Activity.class.getName(), ap.getComponent().getClassName());

        Ac321ChooseAddWifiOrLineDevActivity outdoor = Screens.open(Ac321ChooseAddWifiOrLineDevActivity.class, Screens.tapNext(choose, R.id.tsid321_add_outdoor_dev));
        assertEquals(choose.getString(R.string.outdoor_tsid321_dev), ((TextView) outdoor.findViewById(R.id.tsid321_title)).getText().toString());
        assertEquals("no QR setup for outdoor devices", View.GONE, outdoor.findViewById(R.id.tsid321_qr_set_net).getVisibility());
        Intent wired = Screens.tapNext(outdoor, R.id.tsid321_add_line_dev);
        assertEquals(Ac321DevPrepareActivity.class.getName(), wired.getComponent().getClassName());
        // The wired outdoor path reaches the prepare screen with devType 4.
        assertEquals(4, wired.getIntExtra("devType", 0));
    }

    @Test
    public void guideSetsTheChosenTimeZoneOnTheDeviceThenGoesHome() {
        // This test does not sign in. The guide is opened directly with connection params built
        // from the first simulated device's id, user and password.
        SimulatedDevice camera = SimulatedDevice.all().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDevGuideActivity.class).putExtra("connectParam",
                DevItemInfo.toConnectParams(0, camera.id, "", 0, camera.user, camera.password, 1, 0, 0));
        AddDevGuideActivity guide = Screens.open(AddDevGuideActivity.class, intent);

        Screens.tap(guide, R.id.ll_city_zone);
        ShadowActivity.IntentForResult pick = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(SelectTimeZoneActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker's result is faked. The model's first string is what the row shows, and the
        // second is the zone that finish writes to the device.
        shadowOf(guide).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("model", new SelectModel("Japan Standard Time\nAsia/Tokyo", "Asia/Tokyo")));
        assertEquals("Japan Standard Time\nAsia/Tokyo", ((TextView) guide.findViewById(R.id.tv_city_zone)).getText().toString());

        Intent home = Screens.tapNext(guide, R.id.btn_finish);
        assertEquals(Ac321MainHomeActivity.class.getName(), home.getComponent().getClassName());
        // Finish both starts the home screen and stores the zone in the device's time setting,
        // then closes the guide.
        assertEquals("Asia/Tokyo", camera.setting(129).getJSONObject("time").getString("zone_info"));
        assertTrue(guide.isFinishing());
    }
}
