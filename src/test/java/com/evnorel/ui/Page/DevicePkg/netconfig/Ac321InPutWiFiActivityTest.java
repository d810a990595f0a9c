/*
 * Checks that the Wi-Fi entry screen refuses to go on without a network name or a password. The
 * next helper opens the screen with devType 1, types the password, idles, presses next and asserts
 * that nothing was started. Each case then reads the spinner and the latest toast.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.open;

import android.content.Intent;

import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.NewCamera;
import testsupport.Screens;
import testsupport.ServerTest;

/** The Wi-Fi entry every setup flow starts with refuses an empty network name or password. */
@RunWith(RobolectricTestRunner.class)
public class Ac321InPutWiFiActivityTest extends ServerTest {

    private static Ac321APSet1Activity next(String password) {
        Ac321APSet1Activity wifi = open(Ac321APSet1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321APSet1Activity.class).putExtra("devType", 1));
        wifi.pwdEdit.setText(password);
        // Idles first so the spinner has been filled from the phone's current Wi-Fi before next is
        // pressed.
        Screens.idle();
        wifi.findViewById(R.id.tsid321_next).performClick();
        assertNull("stays on the screen", shadowOf(wifi).getNextStartedActivity());
        return wifi;
    }

    @Test
    public void emptyWifiNameOrPasswordIsRefused() {
        // With the phone on no Wi-Fi the spinner stays empty, so the name check refuses even
        // though a password is given.
        NewCamera.phone();
        Ac321APSet1Activity noWifi = next("home-pass");
        assertEquals(0, noWifi.wifiNameSpinner.getCount());
        assertEquals(noWifi.getString(R.string.wifi_enter_tsid321_ssid), ShadowToast.getTextOfLatestToast());

        NewCamera.phoneOnWifi(NewCamera.HOME_WIFI);
        // On the home Wi-Fi the network name is selected, so the empty password is what gets
        // refused.
        Ac321APSet1Activity noPassword = next("");
        assertEquals(NewCamera.HOME_WIFI, noPassword.wifiNameSpinner.getSelectedItem());
        assertEquals(noPassword.getString(R.string.wifi_enter_tsid321_pass), ShadowToast.getTextOfLatestToast());
    }
}
