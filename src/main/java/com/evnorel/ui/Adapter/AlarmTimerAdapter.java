/*
 * Shows one weekly alarm plan per row: the weekday name plus four time slots, each with a start,
 * an end and an on/off switch. An end of 86400 is clamped to 86399 inside the bean before display,
 * so the row shows 23:59 rather than 24:00. Switch toggles write straight into the item's slot
 * array through static helpers, and taps on each slot row go out as child clicks.
 */
package com.evnorel.ui.Adapter;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;
import com.evnorel.ui.JsonData.MultiChannelAlarm;

/**
 * @Desc: 报警计划
 */
public class AlarmTimerAdapter extends BaseQuickAdapter<MultiChannelAlarm.TimePlan, BaseViewHolder> {
    /**
     * Filled once from the weeks string array; item.getWeek() indexes it directly, so week values
     * must lie within the array's bounds.
     */
    public String[] weekNames;

    public AlarmTimerAdapter(Context context) {
        super(R.layout.layout_alarm_timer_item);
        weekNames = context.getResources().getStringArray(R.array.weeks);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiChannelAlarm.TimePlan item) {
        helper.setText(R.id.tvWeek, this.weekNames[item.getWeek()]);
        // The four slots are read by fixed index, so each plan must carry at least four or binding
        // fails.
        MultiChannelAlarm.TimeSlot[] slots = item.getTime();
        // The clamp mutates the bean itself, so the item keeps 86399 after this bind, not only on
        // screen.
        if (slots[0].getEnd() == 86400){
            slots[0].setEnd(86399);
        }
        if (slots[1].getEnd() == 86400){
            slots[1].setEnd(86399);
        }
        if (slots[2].getEnd() == 86400){
            slots[2].setEnd(86399);
        }
        if (slots[3].getEnd() == 86400){
            slots[3].setEnd(86399);
        }
        helper.setText(R.id.tv_start00, this.formatTime(slots[0].getStart()));
        helper.setText(R.id.tv_end00, this.formatTime(slots[0].getEnd()));
        SwitchCompat swc00 = helper.getView(R.id.tsid321_toggle_action_switch00);
        // 先移除复用视图上的旧监听,避免修改上一条数据
        swc00.setOnCheckedChangeListener(null);
        // setChecked runs while no listener is attached, so restoring the bean's state does not
        // trigger a write back into it.
        swc00.setChecked(slots[0].getEnable() == 1);
        // The lambda captures this row's slots array, so a toggle updates the item bound now even
        // after the view is recycled for another row.
        swc00.setOnCheckedChangeListener((buttonView, isChecked) -> setSlot0Enabled(slots, buttonView, isChecked));

        helper.setText(R.id.tv_start01, this.formatTime(slots[1].getStart()));
        helper.setText(R.id.tv_end01, this.formatTime(slots[1].getEnd()));
        SwitchCompat swc01 = helper.getView(R.id.tsid321_toggle_action_switch01);
        swc01.setOnCheckedChangeListener(null);
        swc01.setChecked(slots[1].getEnable() == 1);
        swc01.setOnCheckedChangeListener((buttonView, isChecked) -> setSlot1Enabled(slots, buttonView, isChecked));

        helper.setText(R.id.tv_start02, this.formatTime(slots[2].getStart()));
        helper.setText(R.id.tv_end02, this.formatTime(slots[2].getEnd()));
        SwitchCompat swc02 = helper.getView(R.id.tsid321_toggle_action_switch02);
        swc02.setOnCheckedChangeListener(null);
        swc02.setChecked(slots[2].getEnable() == 1);
        swc02.setOnCheckedChangeListener((buttonView, isChecked) -> setSlot2Enabled(slots, buttonView, isChecked));

        helper.setText(R.id.tv_start03, this.formatTime(slots[3].getStart()));
        helper.setText(R.id.tv_end03, this.formatTime(slots[3].getEnd()));
        SwitchCompat swc03 = helper.getView(R.id.tsid321_toggle_action_switch03);
        swc03.setOnCheckedChangeListener(null);
        swc03.setChecked(slots[3].getEnable() == 1);
        swc03.setOnCheckedChangeListener((buttonView, isChecked) -> setSlot3Enabled(slots, buttonView, isChecked));

        // Each slot row reports its own child click, so the handler can tell the four slots apart
        // by view ID.
        helper.addOnClickListener(R.id.ll00);
        helper.addOnClickListener(R.id.ll01);
        helper.addOnClickListener(R.id.ll02);
        helper.addOnClickListener(R.id.ll03);
    }

    /**
     * Maps the switch state to the slot's enable code: checked stores 1 and unchecked stores 2,
     * the same codes that set the switch in convert.
     */
    public static void setSlot0Enabled(MultiChannelAlarm.TimeSlot[] slots, CompoundButton buttonView, boolean isChecked) {
        slots[0].setEnable(isChecked ? 1 : 2);
    }
    public static void setSlot1Enabled(MultiChannelAlarm.TimeSlot[] slots, CompoundButton buttonView, boolean isChecked) {
        slots[1].setEnable(isChecked ? 1 : 2);
    }
    public static void setSlot2Enabled(MultiChannelAlarm.TimeSlot[] slots, CompoundButton buttonView, boolean isChecked) {
        slots[2].setEnable(isChecked ? 1 : 2);
    }
    public static void setSlot3Enabled(MultiChannelAlarm.TimeSlot[] slots, CompoundButton buttonView, boolean isChecked) {
        slots[3].setEnable(isChecked ? 1 : 2);
    }
    /**
     * Turns seconds since midnight into "HH:mm" and drops the leftover seconds; for 3725, hours is
     * 1 and minutes is 125 / 60 = 2, giving "01:02".
     */
    public String formatTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;

        return String.format("%02d:%02d", hours, minutes);
    }
}
