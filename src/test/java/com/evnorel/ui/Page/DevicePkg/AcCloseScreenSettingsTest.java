/*
 * Opens the screen-off delay list for a door device and checks that the selected row matches the
 * delay stored on the device. It then clicks a different row, waits for the device to store that
 * option's value, and reopens the screen. The reopened screen must select the new row and show its
 * label.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Screen-off delay of a device with a screen, offered to its owner from the device settings. */
@RunWith(RobolectricTestRunner.class)
public class AcCloseScreenSettingsTest extends ServerTest {

    @Test
    public void chosenDelayIsWrittenToTheDeviceAndCheckedWhenReopened() {
        Ac321PlayNode door = Devices.signInWith(server, "SIM0000000000000005");
        SimulatedDevice device = SimulatedDevice.find(door.getConnParams());
        Intent open = DeviceSettings.open(door, R.id.tsid321_ll_close_screen);

        AcCloseScreenSettings screen = open(open);
        // getSelection is the index into timeOptions of the delay the device reported.
        int current = screen.adapter.getSelection();
        assertEquals(device.setting(125).getIntValue("time"), screen.timeOptions[current]);
        // Index 1 is chosen when the current index is 4, and index 4 otherwise, so the click
        // always changes the stored delay.
        int chosen = current == 4 ? 1 : 4;
        // performItemClick with a null view passes the position and id straight to the list's item
        // listener.
        screen.listView.performItemClick(null, chosen, chosen);
        TestEnv.waitUntil("delay written", () -> device.setting(125).getIntValue("time") == screen.timeOptions[chosen]);

        AcCloseScreenSettings again = open(open);
        assertEquals(chosen, again.adapter.getSelection());
        // Index 4 is labelled 5 minutes and index 1 is labelled 2 minutes.
        assertEquals(chosen == 4 ? "5 minutes" : "2 minutes", again.adapter.getItem(again.adapter.getSelection()));
    }

    private static AcCloseScreenSettings open(Intent intent) {
        AcCloseScreenSettings screen = Screens.open(AcCloseScreenSettings.class, intent);
        TestEnv.waitUntil("screen-off delay read", () -> screen.settings != null);
        return screen;
    }
}
