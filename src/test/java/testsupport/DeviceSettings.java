package testsupport;

import android.content.Intent;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.evnorel.ui.Page.DevicePkg.list.Ac321DvrSetActivity;
import com.evnorel.ui.Page.DevicePkg.multiAlarm.AcMultiAlarmSettings;
import com.meye.evnorel.R;

import org.robolectric.RuntimeEnvironment;

import device.SimulatedDevice;

/** A device's settings screens as the app reaches them: its settings menu (Ac321DvrSetActivity), the screens its rows open, the alarm hub. */
public final class DeviceSettings {

    private DeviceSettings() {
    }

    /** The device's settings menu as the device list opens it. */
    public static Ac321DvrSetActivity menu(Ac321PlayNode node) {
        return Screens.open(Ac321DvrSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321DvrSetActivity.class).putExtra("node", node));
    }

    /** Opens the menu, waits for the row to show and taps it; the intent of the screen it opens. */
    public static Intent open(Ac321PlayNode node, int rowId) {
        Ac321DvrSetActivity settings = menu(node);
        TestEnv.waitUntil("device abilities", () -> settings.devAbilityLevel != null);
        View row = settings.findViewById(rowId);
        TestEnv.waitUntil("row shown", () -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        return TestEnv.nextActivity(settings);
    }

    /** The alarm hub, opened from the settings menu, once it shows the device's alarm settings. */
    public static AcMultiAlarmSettings openHub(Ac321PlayNode node) {
        AcMultiAlarmSettings.currentAlarm = null;
        AcMultiAlarmSettings hub = Screens.open(AcMultiAlarmSettings.class, open(node, R.id.tsid321_ll_common_alarm));
        TestEnv.waitUntil("alarm settings", () -> AcMultiAlarmSettings.currentAlarm != null && !hub.progressDialog.isShowing());
        Screens.idle();
        return hub;
    }

    /** The device's alarm settings (operation 112) as it keeps them now. */
    public static JSONObject alarm(Ac321PlayNode node) {
        return SimulatedDevice.find(node.getConnParams()).setting(112);
    }

    /** The trip-wire part of the device's alarm settings. */
    public static JSONObject tripWire(Ac321PlayNode node) {
        return alarm(node).getJSONObject("TripWire").getJSONObject("PicFrame");
    }
}
