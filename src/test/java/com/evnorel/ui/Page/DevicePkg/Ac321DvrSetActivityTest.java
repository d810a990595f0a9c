/*
 * Robolectric tests of the device settings menus, each driven by a simulated device signed in
 * through the test server. A test picks a device by its id, opens the menu through DeviceSettings,
 * waits on fields the screen fills asynchronously, then checks row visibility or the class of the
 * activity a row tap starts. Recorder tests also choose a channel from a list dialog and rename
 * one, reading the stored names back from the SimulatedDevice. A device that does not answer is
 * checked by the failure toast each settings screen shows.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evnorel.ui.Page.DevicePkg.list.Ac321CameraSetActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321DvrSetActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The settings menus of a camera and of a recorder: rows follow the device's abilities, each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class Ac321DvrSetActivityTest extends ServerTest {

    /**
     * Taps a row and returns the class name of the activity it asked to start, so the target is
     * checked without building that screen.
     */
    private static String opens(Ac321DvrSetActivity menu, int row) {
        return Screens.tapNext(menu, row).getComponent().getClassName();
    }

    @Test
    public void cameraMenuHidesWhatItsAbilitiesLackAndOpensEachScreen() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        Ac321DvrSetActivity menu = DeviceSettings.menu(camera);
        // The assertions below run only after both conditions hold, because the abilities arrive
        // asynchronously and the rows are laid out from them.
        TestEnv.waitUntil("abilities", () -> menu.devAbilityLevel != null && menu.llSms.getVisibility() == View.GONE);
        assertEquals("no call ability", View.GONE, menu.llCall.getVisibility());
        assertEquals(View.VISIBLE, menu.llChadvanceSetting.getVisibility());
        assertEquals(Ac321AcDevInfoNew.class.getName(), opens(menu, R.id.tsid321_ll_dev_info));
        assertEquals(Ac321AcDevTimeNew.class.getName(), opens(menu, R.id.tsid321_ll_time_set));
        assertEquals(AcNetConfig.class.getName(), opens(menu, R.id.tsid321_ll_net));
        assertEquals(AcRecordStorageManage.class.getName(), opens(menu, R.id.tsid321_ll_record_storage));
        assertEquals(Ac321ChAdvanceSettings.class.getName(), opens(menu, R.id.tsid321_ll_ch_advance_setting));
    }

    @Test
    public void recorderMenuListsItsChannelsAndOldFirmwareGetsTheOldTimeScreen() {
        Ac321PlayNode recorder = Devices.signInWith(server, "SIM0000000000000002");
        Ac321DvrSetActivity menu = DeviceSettings.menu(recorder);
        // Waits for the firmware check first, since isOldDev decides which time screen the time
        // row opens later in this test.
        TestEnv.waitUntil("firmware version", () -> menu.isOldDev);
        assertEquals("Simulated recorder 1", menu.tvChannelName.getText().toString());
        menu.findViewById(R.id.tsid321_ll_channel).performClick();
        AlertDialog channels = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(4, channels.getListView().getAdapter().getCount());
        // Items are counted from zero, so index 2 is the third channel, which the menu shows as
        // CH3 with its own name.
        shadowOf(channels).clickOnItem(2);
        assertEquals("CH3", menu.tvChannelNum.getText().toString());
        assertEquals("Simulated recorder 3", menu.tvChannelName.getText().toString());
        assertEquals(Ac321AcDevTime.class.getName(), opens(menu, R.id.tsid321_ll_time_set));
        assertEquals("no ability set hides it", AcSmsSetting.class.getName(), opens(menu, R.id.tsid321_ll_sms));
    }

    @Test
    public void channelRenamedInTheMenuGetsItsOwnNameOnTheDevice() {
        Ac321PlayNode recorder = Devices.signInWith(server, "SIM0000000000000004");
        // Opens the menu on channel 1, so the rename below must change only index 1 of the
        // device's name list while index 0 keeps its name.
        Ac321DvrSetActivity menu = DeviceSettings.menu(recorder, 1);
        Screens.tap(menu, R.id.tsid321_ll_modify_name);
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        rename.getInputEditText().setText("Workshop");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("channel renamed", () -> "Workshop".equals(menu.tvChannelName.getText().toString()));
        // Reads the setting straight from the simulated device, proving the new name reached the
        // device and not only the label.
        assertEquals(List.of("Porch", "Workshop"), SimulatedDevice.find(recorder.getConnParams()).setting(129).getJSONArray("chs_name"));
    }

    @Test
    public void screensOfADeviceThatDoesNotAnswerShowTheirFailureMessage() {
        Ac321PlayNode offline = Devices.signInWith(server, "SIM0000000000000003");
        Ac321DvrSetActivity menu = DeviceSettings.menu(offline);
        // The menu's own version-read failure toast comes first; the screens are opened only after
        // it.
        TestEnv.waitUntil("version failure", () -> menu.getString(R.string.get_dev_versiontsid321__failed).equals(ShadowToast.getTextOfLatestToast()));
        // Pairs each settings screen with the toast it should show when the device is silent; the
        // record storage screen uses a different message from the rest.
        Object[][] screens = {{Ac321AcDevInfoNew.class, R.string.tsid321_get_failed}, {AcDeviceVersion.class, R.string.tsid321_get_failed},
                {Ac321AcDevTimeNew.class, R.string.tsid321_get_failed}, {Ac321AcDevTime.class, R.string.tsid321_get_failed},
                {AcNetConfig.class, R.string.tsid321_get_failed}, {AcSmsSetting.class, R.string.tsid321_get_failed},
                {AcRecordStorageManage.class, R.string.tsid321_connect_fail}};
        for (Object[] screen : screens) {
            // Clears the last toast so a message left by the previous screen cannot satisfy this
            // screen's wait.
            ShadowToast.reset();
            // Each screen is started with the device's connection parameters under currentId and
            // the node under node.
            Screens.open(new Intent(menu, (Class<?>) screen[0]).putExtra("currentId", offline.getConnParams()).putExtra("node", offline));
            String expected = menu.getString((Integer) screen[1]);
            TestEnv.waitUntil(screen[0] + " failure", () -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void cameraChannelMenuShowsTheRowsItsAbilitiesAllow() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        // This menu is opened directly from an intent carrying only the node, not through
        // DeviceSettings.
        Ac321CameraSetActivity menu = Screens.open(Ac321CameraSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321CameraSetActivity.class).putExtra("node", camera));
        TestEnv.waitUntil("abilities", () -> menu.devAbilityLevel != null);
        assertEquals("Simulated camera", menu.title.getText().toString());
        // A separate wait, because the row can still be hidden just after devAbilityLevel is set.
        TestEnv.waitUntil("rows", () -> menu.chAdvanceSettingLayout.getVisibility() == View.VISIBLE);
        menu.chAdvanceSettingLayout.performClick();
        Intent advanced = TestEnv.nextActivity(menu);
        assertEquals(Ac321ChAdvanceSettings.class.getName(), advanced.getComponent().getClassName());
        // Building the advanced screen from the captured intent checks that the node it receives
        // has the camera's name.
        assertEquals(camera.getName(), Screens.open(Ac321ChAdvanceSettings.class, advanced).node.getName());
    }
}
