package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.evnorel.ui.JsonData.Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321EditVideoPlanActivity;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import device.SimulatedDevice;
import server.AccountServer;
import testsupport.TestEnv;

/**
 * Recording plan of a channel: pick the channel, then in the editor pick a weekday, give the
 * day's unused slot a time and a record type (add), clear the record types of the other (delete),
 * copy the day to another, save; the device keeps it and the plan screen shows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac321VideoPlanActivityTest {

    private AccountServer server;

    @Before
    public void start() throws Exception {
        server = TestEnv.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void slotAddedEditedAndClearedInTheEditorIsSavedAndShownAgain() {
        Ac321PlayNode door = DeviceSettingsFixture.addDevice(server, "SIM0000000000000005");
        SimulatedDevice device = SimulatedDevice.find(door.getConnParams());
        Intent open = DeviceSettingsFixture.openFromDeviceSettings(door, R.id.tsid321_ll_video_plan);
        Ac321VideoPlanActivity plan = openPlan(open);

        selectSecondChannel(plan);
        assertEquals(plan.getString(R.string.channeltsid321_) + 2, plan.channelText.getText().toString());

        plan.findViewById(R.id.tsid321_menu_btn1).performClick();
        Intent edit = TestEnv.nextActivity(plan);
        Ac321EditVideoPlanActivity editor = DeviceSettingsFixture.open(Ac321EditVideoPlanActivity.class, edit);
        editor.findViewById(R.id.tsid321_ll_week).performClick();
        Intent pickWeek = TestEnv.nextActivity(editor);
        Ac321SelectWeekActivity weeks = DeviceSettingsFixture.open(Ac321SelectWeekActivity.class, pickWeek);
        row(weeks.findViewById(R.id.tsid321_recycler), 1).performClick();
        DeviceSettingsFixture.returnResult(editor, pickWeek, weeks);
        assertEquals("Monday", editor.weekText.getText().toString());

        RecyclerView slots = editor.findViewById(R.id.tsid321_recycler);
        click(slots, 1, R.id.tsid321_ll_time);
        Intent pickTime = TestEnv.nextActivity(editor);
        Ac321SelectPlanTimeActivity time = DeviceSettingsFixture.open(Ac321SelectPlanTimeActivity.class, pickTime);
        time.startPicker.setHour(8);
        time.endPicker.setHour(12);
        time.endPicker.setMinute(30);
        time.findViewById(R.id.tsid321_menu_btn1).performClick();
        DeviceSettingsFixture.returnResult(editor, pickTime, time);
        click(slots, 1, R.id.tsid321_cb_motion);
        click(slots, 0, R.id.tsid321_cb_general);
        click(slots, 0, R.id.tsid321_cb_motion);
        assertEquals("08:00-12:30", text(slots, 1, R.id.tsid321_tv_time));

        editor.findViewById(R.id.tsid321_ll_copy).performClick();
        Intent pickDays = TestEnv.nextActivity(editor);
        Ac321SelectWeeksActivity days = DeviceSettingsFixture.open(Ac321SelectWeeksActivity.class, pickDays);
        click(days.findViewById(R.id.tsid321_recycler), 2, R.id.tsid321_checkBox);
        days.findViewById(R.id.tsid321_menu_btn1).performClick();
        DeviceSettingsFixture.returnResult(editor, pickDays, days);
        editor.findViewById(R.id.tsid321_menu_btn1).performClick();
        TestEnv.waitUntil("plan saved", editor::isFinishing);

        for (int day = 1; day <= 2; day++) {
            List<JSONObject> saved = device.setting(106).getJSONObject("plan").getJSONArray("week_sect")
                    .getJSONObject(day).getJSONArray("schedule").toJavaList(JSONObject.class);
            assertEquals(0, saved.get(0).getIntValue("ena_general") + saved.get(0).getIntValue("ena_motion"));
            assertEquals(8 * 3600, saved.get(1).getIntValue("start_time"));
            assertEquals(12 * 3600 + 30 * 60, saved.get(1).getIntValue("end_time"));
            assertEquals(1, saved.get(1).getIntValue("ena_motion"));
        }
        DeviceSettingsFixture.returnResult(plan, edit, editor);

        Ac321VideoPlanActivity again = openPlan(open);
        selectSecondChannel(again);
        ScheduleBean monday = again.timeViews[1].scheduleList.get(1);
        assertEquals(8 * 3600, monday.getStart_time());
        assertEquals(1, monday.getEna_motion());
        assertEquals(0, again.timeViews[0].scheduleList.get(1).getEna_motion());
    }

    private static Ac321VideoPlanActivity openPlan(Intent intent) {
        Ac321VideoPlanActivity plan = DeviceSettingsFixture.open(Ac321VideoPlanActivity.class, intent);
        TestEnv.waitUntil("plan read", () -> plan.planValue != null);
        return plan;
    }

    private static void selectSecondChannel(Ac321VideoPlanActivity plan) {
        plan.findViewById(R.id.tsid321_ll_channel).performClick();
        Intent pick = TestEnv.nextActivity(plan);
        Ac321SelectChannelActivity channels = DeviceSettingsFixture.open(Ac321SelectChannelActivity.class, pick);
        assertEquals(2, channels.adapter.getData().size());
        row(channels.findViewById(R.id.tsid321_recycler), 1).performClick();
        DeviceSettingsFixture.returnResult(plan, pick, channels);
        TestEnv.waitUntil("channel 2 plan read", () -> plan.planValue.getChannel() == 1);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position, int viewId) {
        row(list, position).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }
}
