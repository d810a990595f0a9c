/*
 * Opens a device's settings screens the way the app's own navigation does, and reads the simulated
 * device's stored alarm settings. menu builds the settings activity with the node as its "node"
 * extra. The channel variant then waits for the device abilities, picks a channel in the dialog
 * and waits for that channel's attributes. open taps a row once it is visible and returns the
 * intent it started, which openHub builds into the alarm hub. alarm and tripWire read the device's
 * own state rather than the screen, so a test can check what a screen saved.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.evnorel.ui.Page.DevicePkg.list.Ac321DvrSetActivity;
import com.evnorel.ui.Page.DevicePkg.multiAlarm.AcMultiAlarmSettings;
import com.meye.evnorel.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** The settings menu with the device's abilities read, on the channel (0 is CH1) the user picks. */
    public static Ac321DvrSetActivity menu(Ac321PlayNode node, int channel) {
        Ac321DvrSetActivity settings = menu(node);
        TestEnv.waitUntil("device abilities", () -> settings.devAbilityLevel != null);
        // Channel 0 needs no dialog. For channel 2 the dialog's item at index 2 is clicked, and
        // the wait holds until the shared request attribute reports channel 2.
        if (channel > 0) {
            settings.findViewById(R.id.tsid321_ll_channel).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(channel);
            TestEnv.waitUntil("channel attributes", () -> Ac321DvrSetActivity.reqDevAttribute != null
                    && Ac321DvrSetActivity.reqDevAttribute.getValue().channel == channel);
        }
        return settings;
    }

    /** Opens the menu, waits for the row to show and taps it; the intent of the screen it opens. */
    public static Intent open(Ac321PlayNode node, int rowId) {
        return open(node, 0, rowId);
    }

    /** As open, on the channel (0 is CH1) the user picks in the menu first. */
    public static Intent open(Ac321PlayNode node, int channel, int rowId) {
        Ac321DvrSetActivity settings = menu(node, channel);
        View row = settings.findViewById(rowId);
        // A row that never becomes visible times out here instead of being tapped while hidden.
        TestEnv.waitUntil("row shown", () -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        return TestEnv.nextActivity(settings);
    }

    /** The alarm hub, opened from the settings menu, once it shows the device's alarm settings. */
    public static AcMultiAlarmSettings openHub(Ac321PlayNode node) {
        // Cleared first so the wait below sees the alarm this hub loads, not one left over from an
        // earlier screen or test.
        AcMultiAlarmSettings.currentAlarm = null;
        AcMultiAlarmSettings hub = Screens.open(AcMultiAlarmSettings.class, open(node, R.id.tsid321_ll_common_alarm));
        TestEnv.waitUntil("alarm settings", () -> AcMultiAlarmSettings.currentAlarm != null && !hub.progressDialog.isShowing());
        // Runs queued main-thread work once more, so whatever the load posted has run before the
        // test reads the hub.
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
