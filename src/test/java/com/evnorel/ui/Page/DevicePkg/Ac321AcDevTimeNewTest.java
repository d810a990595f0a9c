/*
 * Covers the device time screens. For the new screen, the test opens it for a simulated camera and
 * picks the zone, time type and NTP server through list screens. It sets the update cycle in a
 * dialog, saves, reads setting 12 from the device and reopens to see the values. The old-firmware
 * screen runs against a recorder whose clock is offset: the sync button brings it back to the
 * phone's time and zone. pick drives one list screen and returns its result, as
 * startActivityForResult would.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Device time: zone, time type, NTP server and update cycle written to the device and shown again; the old-firmware clock sync. */
@RunWith(RobolectricTestRunner.class)
public class Ac321AcDevTimeNewTest extends ServerTest {

    /** Taps a row of the time screen, picks the item at position in the list screen it opens, and returns the pick. */
    private static void pick(Ac321AcDevTimeNew screen, int row, Class<? extends Activity> list, int position) {
        // tapNext taps the row and returns the intent it started, which is reused to route the
        // result back.
        Intent request = Screens.tapNext(screen, row);
        Activity picker = Screens.open(list, request);
        RecyclerView items = picker.findViewById(R.id.tsid321_recycler);
        // Items are bound asynchronously, so it waits until the holder at position exists before
        // clicking it.
        TestEnv.waitUntil("list item", () -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Feeds the picker's result to the time screen as its activity result for request.
        Screens.returnResult(screen, request, picker);
    }

    @Test
    public void zoneTypeServerAndCycleAreWrittenAndShownAgain() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        Intent open = DeviceSettings.open(camera, R.id.tsid321_ll_time_set);
        Ac321AcDevTimeNew screen = Screens.open(Ac321AcDevTimeNew.class, open);
        TestEnv.waitUntil("device time", () -> screen.timeValue != null);
        assertEquals("device without a zone shows the phone's", TimeZone.getDefault().getID(), screen.timeZoneText.getText().toString());

        // Zone item 2 is the one saved as GMT-10:00 below.
        pick(screen, R.id.tsid321_ll_time_zone, Ac321SelectTimeZoneActivity.class, 2);
        // Type item 1 selects NTP, saved as Time_type 2; choosing it makes the NTP server row
        // appear with its default.
        pick(screen, R.id.tsid321_ll_check_time_type, Ac321SelectCheckTimeTypesActivity.class, 1);
        assertEquals(View.VISIBLE, screen.ntpServerLayout.getVisibility());
        assertEquals("pool.ntp.org:123", screen.ntpServerText.getText().toString());
        // Server item 1 is the one saved in srv_list below.
        pick(screen, R.id.tsid321_ll_NTP_server, Ac321SelectNTPServerActivity.class, 1);
        screen.ntpUpdateLayout.performClick();
        MaterialDialog cycle = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A cycle of 0 is refused with a toast, and the dialog stays open, so the same dialog
        // takes the next value.
        cycle.getInputEditText().setText("0");
        cycle.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("cycle refused", () -> screen.getString(R.string.input_text).equals(ShadowToast.getTextOfLatestToast()));
        cycle.getInputEditText().setText("30");
        cycle.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checked with startsWith because the shown text goes on past the number.
        TestEnv.waitUntil("cycle shown", () -> screen.ntpUpdateText.getText().toString().startsWith("30"));
        // The menu button writes everything to the device; the screen finishes after the write.
        screen.findViewById(R.id.tsid321_menu_btn1).performClick();
        TestEnv.waitUntil("saved", screen::isFinishing);
        assertEquals(screen.getString(R.string.modify_tsid321_success), ShadowToast.getTextOfLatestToast());

        // Setting 12 holds what the screen wrote: zone, type, cycle and a server list whose first
        // entry is the chosen server.
        JSONObject time = SimulatedDevice.find(camera.getConnParams()).setting(12);
        assertEquals("GMT-10:00", time.getString("Time_zone"));
        assertEquals(2, time.getIntValue("Time_type"));
        assertEquals(30, time.getIntValue("Srv_UpdateCycle"));
        assertEquals("time.nist.gov", time.getJSONArray("srv_list").getJSONObject(0).getString("srv_addr"));
        // Reopening reads back from the device, so these values come from the written setting, not
        // from the old screen.
        Ac321AcDevTimeNew again = Screens.open(Ac321AcDevTimeNew.class, open);
        TestEnv.waitUntil("device time again", () -> again.timeValue != null);
        assertEquals("GMT-10:00", again.timeZoneText.getText().toString());
        assertEquals("NTP server", again.timeTypeText.getText().toString());
        assertEquals("time.nist.gov:123", again.ntpServerText.getText().toString());
    }

    @Test
    public void oldFirmwareScreenSetsTheDeviceClockToThePhone() {
        Ac321PlayNode recorder = Devices.signInWith(server, "SIM0000000000000002");
        SimulatedDevice device = SimulatedDevice.find(recorder.getConnParams());
        // Puts the device clock 3 * 3600 = 10800 seconds ahead of the phone.
        device.clockOffset = 3 * 3600;
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Ac321AcDevTime.class)
                .putExtra("currentId", recorder.getConnParams()).putExtra("title", recorder.getName());
        Ac321AcDevTime screen = Screens.open(Ac321AcDevTime.class, open);
        TestEnv.waitUntil("device clock", () -> screen.deviceOffset != null);
        // deviceOffset is in milliseconds; divided by 1000, it must be within 5 seconds of 10800.
        assertEquals(3 * 3600, screen.deviceOffset / 1000, 5);
        screen.findViewById(R.id.tsid321_menu_btn1).performClick();
        // The sync button sets the device clock to the phone; the wait ends once the re-read
        // offset is below 5000 ms.
        TestEnv.waitUntil("synced", () -> Math.abs(screen.deviceOffset) < 5000);
        assertEquals(0, device.clockOffset, 5);
        // The old screen also writes the phone's zone, under the key time_zone.
        assertEquals(TimeZone.getDefault().getID(), device.setting(12).getString("time_zone"));
        // Only the first 16 characters of the phone and device time texts are compared.
        assertEquals(screen.phoneTimeText.getText().toString().substring(0, 16), screen.deviceTimeText.getText().toString().substring(0, 16));
    }
}
