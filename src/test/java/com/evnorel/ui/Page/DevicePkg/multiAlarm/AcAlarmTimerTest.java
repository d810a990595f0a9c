/*
 * Drives the alarm schedule screen and the repeat-switch screen, both opened from the alarm hub,
 * against a simulated camera. Each test edits values, saves, and waits for the screen to finish.
 * It then reads the device's alarm JSON to check what was sent, and reopens the screen to check
 * that the same values come back. The `open` helper captures the intent a hub row starts, and
 * `setTimes` fills in the time dialog that a tapped slot shows.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.DeviceSettings.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Job 4: the alarm schedule of a detection and the repeat (relay) switches of human detection. */
@RunWith(RobolectricTestRunner.class)
public class AcAlarmTimerTest extends ServerTest {

    @Test
    public void weekScheduleIsSentAndShownAgain() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        AcAlarmTimer timer = open(DeviceSettings.openHub(camera), R.id.ll_motion_timer, AcAlarmTimer.class);
        // Before any edit, a slot covers the whole day, from 00:00 to 23:59.
        assertEquals("00:00", timer.startTexts[1].getText().toString());
        assertEquals("23:59", timer.endTexts[1].getText().toString());
        Screens.tap(timer.startTexts[1]);
        // The slot tapped was index 1; ticking ck_week3 copies the same times to index 3, which
        // the next assertion checks.
        setTimes(8, 30, 17, 45, R.id.ck_week3);
        assertEquals("08:30", timer.startTexts[3].getText().toString());
        // Holds the state switch 0 will have after the tap below, so the later checks stay valid
        // whatever the camera started with.
        boolean sunday = !timer.enableSwitches[0].isChecked();
        Screens.tap(timer.enableSwitches[0]);
        timer.findViewById(R.id.tsid321_btn_save).performClick();
        TestEnv.waitUntil("schedule saved", timer::isFinishing);

        JSONArray plan = alarm(camera).getJSONObject("Motion").getJSONObject("Timer").getJSONArray("TimePlan");
        for (int day : new int[]{1, 3}) {
            JSONObject slot = plan.getJSONObject(day).getJSONArray("Time").getJSONObject(0);
            // Start is sent as seconds of the day: 8:30 gives 8*3600 + 30*60 = 30600.
            assertEquals(8 * 3600 + 30 * 60, slot.getIntValue("Start"));
            // End counts the whole last minute: 17:45 becomes 63900 + 59 = 63959 seconds.
            assertEquals(17 * 3600 + 45 * 60 + 59, slot.getIntValue("End"));
        }
        // Day enable is sent as 1 for on and 2 for off.
        assertEquals(sunday ? 1 : 2, plan.getJSONObject(0).getIntValue("Enable"));
        // Index 2 was not edited, so it keeps the default end of 23:59:59, which is 86399 seconds.
        assertEquals(86399, plan.getJSONObject(2).getJSONArray("Time").getJSONObject(0).getIntValue("End"));

        AcAlarmTimer again = open(DeviceSettings.openHub(camera), R.id.ll_motion_timer, AcAlarmTimer.class);
        assertEquals("08:30", again.startTexts[3].getText().toString());
        // The trailing 59 seconds are dropped on display, so 63959 shows again as 17:45.
        assertEquals("17:45", again.endTexts[1].getText().toString());
        assertEquals(sunday, again.enableSwitches[0].isChecked());
    }

    @Test
    public void severalSlotsADayAreListedEditedAndSent() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        AcAlarmTimer timer = open(DeviceSettings.openHub(camera), R.id.ll_human_motion_timer, AcAlarmTimer.class);
        // Human detection lists its days in a recycler of seven rows, one per day.
        assertEquals(View.VISIBLE, timer.recyclerView.getVisibility());
        assertEquals(7, timer.adapter.getItemCount());
        timer.recyclerView.scrollToPosition(2);
        // Scrolling is settled on the main looper so that a view holder exists for position 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View tuesday = timer.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Tuesday", ((TextView) tuesday.findViewById(R.id.tvWeek)).getText().toString());
        // ll02 is the row's third slot, which is why Time index 2 is checked below.
        Screens.tap(tuesday, R.id.ll02);
        // 19:00 to 21:30 is sent as 68400 and 75600 + 1800 + 59 = 77459 seconds.
        setTimes(19, 0, 21, 30);
        CompoundButton slotSwitch = tuesday.findViewById(R.id.tsid321_toggle_action_switch02);
        Screens.tap(slotSwitch);
        boolean on = slotSwitch.isChecked();
        timer.findViewById(R.id.tsid321_btn_save).performClick();
        TestEnv.waitUntil("schedule saved", timer::isFinishing);

        JSONObject slot = alarm(camera).getJSONObject("Human").getJSONObject("Timer").getJSONArray("TimePlan")
                .getJSONObject(2).getJSONArray("Time").getJSONObject(2);
        assertEquals(19 * 3600, slot.getIntValue("Start"));
        assertEquals(21 * 3600 + 30 * 60 + 59, slot.getIntValue("End"));
        // Within a slot the key is lowercase "enable", with 1 for on and 2 for off.
        assertEquals(on ? 1 : 2, slot.getIntValue("enable"));
        AcAlarmTimer again = open(DeviceSettings.openHub(camera), R.id.ll_human_motion_timer, AcAlarmTimer.class);
        again.recyclerView.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View shown = again.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("19:00", ((TextView) shown.findViewById(R.id.tv_start02)).getText().toString());
        assertEquals(on, ((CompoundButton) shown.findViewById(R.id.tsid321_toggle_action_switch02)).isChecked());
    }

    @Test
    public void repeatSwitchesAreSentAndShownAgain() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        AcAlarmRepeater repeater = open(DeviceSettings.openHub(camera), R.id.ll_human_motion_relay, AcAlarmRepeater.class);
        // Clicking switches 0 and 2 flips them; expected is read back afterwards rather than
        // assumed.
        repeater.scEnables[0].performClick();
        repeater.scEnables[2].performClick();
        int[] expected = new int[3];
        for (int i = 0; i < 3; i++) {
            // If all three switches started off, expected becomes [1, 2, 1].
            expected[i] = repeater.scEnables[i].isChecked() ? 1 : 2;
        }
        repeater.findViewById(R.id.tsid321_btn_save).performClick();
        TestEnv.waitUntil("repeater saved", repeater::isFinishing);

        // The repeater is compared as a whole JSON array string, so order and length must match.
        assertEquals(JSONArray.toJSONString(expected), alarm(camera).getJSONObject("Human").getJSONArray("Repeater").toJSONString());
        AcAlarmRepeater again = open(DeviceSettings.openHub(camera), R.id.ll_human_motion_relay, AcAlarmRepeater.class);
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i] == 1, again.scEnables[i].isChecked());
        }
    }

    /** Clicks a row of the hub and opens the screen it starts. */
    private static <T extends Activity> T open(AcMultiAlarmSettings hub, int row, Class<T> screen) {
        hub.findViewById(row).performClick();
        // The hub's next started intent builds the screen; the short idle lets its loads settle.
        T opened = Screens.open(screen, shadowOf(hub).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return opened;
    }

    /** Sets start and end in the time dialog that is showing, ticks the extra days, confirms. */
    private static void setTimes(int startHour, int startMinute, int endHour, int endMinute, int... days) {
        // The time dialog must already be showing, because the last dialog is taken.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker start = dialog.findViewById(R.id.tsid321_tp_start);
        start.setHour(startHour);
        start.setMinute(startMinute);
        TimePicker end = dialog.findViewById(R.id.tsid321_tp_end);
        end.setHour(endHour);
        end.setMinute(endMinute);
        // Each extra day is a checkbox id in the dialog, ticked before confirming.
        for (int day : days) {
            ((CheckBox) dialog.findViewById(day)).setChecked(true);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the dialog's results reach the screen before the
        // caller asserts.
        Screens.idle();
    }
}
