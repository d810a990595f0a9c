/*
 * Readies the phone and the account for the camera setup flows, and steps through their screens.
 * signIn signs the test user in, grants location and Bluetooth permissions, turns GPS on, joins
 * the home Wi-Fi through Robolectric's shadows and picks the simulated device that has a hotspot.
 * click and next move from screen to screen while advancing the main looper's clock, so the setup
 * screens' timed work runs. bindAndAdd finishes a flow, from the bind screen to the account
 * server's record of the added camera.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.Player.web.response.DevItemInfo;
import com.evnorel.ui.Page.DevicePkg.list.AddAPDevActivity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321APSet3Activity;
import com.meye.evnorel.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import device.SimulatedDevice;
import server.AccountServer;

/**
 * The setup flows' world: a signed-in account, the phone (Robolectric's radios: location on, on the
 * home Wi-Fi, its permissions granted) and the new camera waiting to be set up (the simulated device
 * with a hotspot).
 */
public final class NewCamera {

    public static final String HOME_WIFI = "home-net";

    private NewCamera() {
    }

    /** Signs in and readies the phone; returns the new camera. */
    public static SimulatedDevice signIn(AccountServer server) {
        TestEnv.signIn(server);
        phone();
        phoneOnWifi(HOME_WIFI);
        // The first simulated device with a hotspot SSID is taken as the camera. If there is none,
        // get() throws.
        return SimulatedDevice.all().stream().filter(d -> d.hotspotSsid != null).findFirst().get();
    }

    /** The phone with location on and the app's location and Bluetooth permissions granted, on no Wi-Fi. */
    public static void phone() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The permissions are granted on the application, so every screen sees them. Only the GPS
        // provider is switched on.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The phone joins the Wi-Fi network of that name. */
    public static void phoneOnWifi(String ssid) {
        // A fresh WifiInfo gets the SSID through its shadow and becomes the connection info the
        // WifiManager reports.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Taps the view and returns the screen it opens, waiting as the app works (its timers included). */
    public static Intent click(Activity activity, int id) {
        Screens.tap(activity, id);
        return next(activity);
    }

    /** The screen the activity opens next, running the main looper and its clock meanwhile. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        TestEnv.waitUntil("next screen of " + activity.getClass().getSimpleName(), () -> {
            // Unlike TestEnv.nextActivity, each poll also moves the looper's clock on by 200 ms,
            // so delayed posts fire. A screen that starts the next one after a 1 s timer does so
            // within about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /**
     * The end the flows share: the bind screen opened with the setup token sees the camera come
     * online, the user names it and adds it. Returns the account's record of the camera.
     */
    public static DevItemInfo bindAndAdd(AccountServer server, Intent bind, String name) {
        // Fails at once when the flow ended on some screen other than the bind screen.
        assertEquals(Ac321APSet3Activity.class.getName(), bind.getComponent().getClassName());
        // The bind screen opens the add screen once it sees the camera online, and next waits for
        // that while the clock runs.
        AddAPDevActivity add = Screens.open(AddAPDevActivity.class, next(Screens.open(Ac321APSet3Activity.class, bind)));
        add.nameEditText.setText(name);
        // The returned intent is not used, but waiting for the next screen means the add has
        // answered before the server is asked.
        click(add, R.id.btn_add);
        // Returns null rather than throwing when the account holds no device with that umid, so
        // the caller's assertion reports the failure.
        return server.devices(TestEnv.USER).stream().filter(d -> "SIM0000000000000006".equals(d.umid)).findFirst().orElse(null);
    }
}
