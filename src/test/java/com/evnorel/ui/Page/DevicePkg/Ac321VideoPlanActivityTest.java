/*
 * Walks through the recording-plan flow of a door device across several activities: the plan
 * screen, a channel picker, the plan editor, and the week, time and copy-days pickers. Each picker
 * is opened from the intent its parent started, and returnResult then hands the picker's result
 * back to that parent. The order open, act, return must be kept, or the parent never sees the
 * choice. After saving, the test reads the stored plan of the second channel from the device for
 * two days, then reopens the plan screen to check both channels.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.evnorel.ui.JsonData.Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321EditVideoPlanActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/**
 * Recording plan of a channel: pick the channel, then in the editor pick a weekday, give the
 * day's unused slot a time and a record type (add), clear the record types of the other (delete),
 * copy the day to another, save; the device keeps it and the plan screen shows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac321VideoPlanActivityTest extends ServerTest {

    @Test
    public void slotAddedEditedAndClearedInTheEditorIsSavedAndShownAgain() {
        Ac321PlayNode door = Devices.signInWith(server, "SIM0000000000000005");
        SimulatedDevice device = SimulatedDevice.find(door.getConnParams());
        // The intent is reused for the second plan screen, so both open on the same device.
        Intent open = DeviceSettings.open(door, R.id.tsid321_ll_video_plan);
        Ac321VideoPlanActivity plan = openPlan(open);

        selectSecondChannel(plan);
        // The channel label is followed by the one-based channel number, so the second channel
        // shows 2.
        assertEquals(plan.getString(R.string.channeltsid321_) + 2, plan.channelText.getText().toString());

        Intent edit = Screens.tapNext(plan, R.id.tsid321_menu_btn1);
        Ac321EditVideoPlanActivity editor = Screens.open(Ac321EditVideoPlanActivity.class, edit);
        Intent pickWeek = Screens.tapNext(editor, R.id.tsid321_ll_week);
        Ac321SelectWeekActivity weeks = Screens.open(Ac321SelectWeekActivity.class, pickWeek);
        // Row 1 of the week list selects Monday, the weekday the editor then edits.
        Screens.row(weeks.findViewById(R.id.tsid321_recycler), 1).performClick();
        Screens.returnResult(editor, pickWeek, weeks);
        assertEquals("Monday", editor.weekText.getText().toString());

        RecyclerView slots = editor.findViewById(R.id.tsid321_recycler);
        // Row 1 is the slot this test fills in, and row 0 is the one it clears.
        Screens.tap(Screens.row(slots, 1), R.id.tsid321_ll_time);
        Intent pickTime = TestEnv.nextActivity(editor);
        Ac321SelectPlanTimeActivity time = Screens.open(Ac321SelectPlanTimeActivity.class, pickTime);
        // The start minute stays at 0; only the end minute is changed, which gives the 08:00-12:30
        // checked below.
        time.startPicker.setHour(8);
        time.endPicker.setHour(12);
        time.endPicker.setMinute(30);
        time.findViewById(R.id.tsid321_menu_btn1).performClick();
        Screens.returnResult(editor, pickTime, time);
        // These taps toggle check boxes: row 1 gains motion recording, and row 0's general and
        // motion boxes are each tapped once, which clears both only if both started on.
        Screens.tap(Screens.row(slots, 1), R.id.tsid321_cb_motion);
        Screens.tap(Screens.row(slots, 0), R.id.tsid321_cb_general);
        Screens.tap(Screens.row(slots, 0), R.id.tsid321_cb_motion);
        assertEquals("08:00-12:30", Screens.text(Screens.row(slots, 1), R.id.tsid321_tv_time));

        Intent pickDays = Screens.tapNext(editor, R.id.tsid321_ll_copy);
        Ac321SelectWeeksActivity days = Screens.open(Ac321SelectWeeksActivity.class, pickDays);
        // Row 2 of the day list is checked so that Monday's slots are copied to the following day,
        // which is why the loop checks week_sect entries 1 and 2.
        Screens.tap(Screens.row(days.findViewById(R.id.tsid321_recycler), 2), R.id.tsid321_checkBox);
        days.findViewById(R.id.tsid321_menu_btn1).performClick();
        Screens.returnResult(editor, pickDays, days);
        editor.findViewById(R.id.tsid321_menu_btn1).performClick();
        // The editor finishes only after the save completes, so waiting on isFinishing keeps the
        // device checks after the write.
        TestEnv.waitUntil("plan saved", editor::isFinishing);

        for (int day = 1; day <= 2; day++) {
            // setting(106, 1) reads the plan of channel index 1, the second channel picked above.
            List<JSONObject> saved = device.setting(106, 1).getJSONObject("plan").getJSONArray("week_sect")
                    .getJSONObject(day).getJSONArray("schedule").toJavaList(JSONObject.class);
            assertEquals(0, saved.get(0).getIntValue("ena_general") + saved.get(0).getIntValue("ena_motion"));
            // Times are stored in seconds from midnight: 8 * 3600 = 28800 for 08:00 and 12 * 3600
            // + 30 * 60 = 45000 for 12:30.
            assertEquals(8 * 3600, saved.get(1).getIntValue("start_time"));
            assertEquals(12 * 3600 + 30 * 60, saved.get(1).getIntValue("end_time"));
            assertEquals(1, saved.get(1).getIntValue("ena_motion"));
        }
        Screens.returnResult(plan, edit, editor);

        Ac321VideoPlanActivity again = openPlan(open);
        // The reopened screen starts on the first channel; timeViews is indexed by day like
        // week_sect, and Monday's first slot there still records generally.
        assertEquals("channel 1 keeps its plan", 1, again.timeViews[1].scheduleList.get(0).getEna_general());
        selectSecondChannel(again);
        ScheduleBean monday = again.timeViews[1].scheduleList.get(1);
        assertEquals(8 * 3600, monday.getStart_time());
        assertEquals(1, monday.getEna_motion());
        // Day 0 was neither edited nor a copy target, so its second slot still has motion
        // recording off.
        assertEquals(0, again.timeViews[0].scheduleList.get(1).getEna_motion());
    }

    private static Ac321VideoPlanActivity openPlan(Intent intent) {
        Ac321VideoPlanActivity plan = Screens.open(Ac321VideoPlanActivity.class, intent);
        // planValue is set once the device's plan reply has been parsed.
        TestEnv.waitUntil("plan read", () -> plan.planValue != null);
        return plan;
    }

    private static void selectSecondChannel(Ac321VideoPlanActivity plan) {
        Intent pick = Screens.tapNext(plan, R.id.tsid321_ll_channel);
        Ac321SelectChannelActivity channels = Screens.open(Ac321SelectChannelActivity.class, pick);
        assertEquals(2, channels.adapter.getData().size());
        Screens.row(channels.findViewById(R.id.tsid321_recycler), 1).performClick();
        Screens.returnResult(plan, pick, channels);
        // Picking a channel triggers a new plan read, and the second channel is channel 1 counted
        // from zero.
        TestEnv.waitUntil("channel 2 plan read", () -> plan.planValue.getChannel() == 1);
    }
}
