/*
 * Shows recording schedule entries, one per row, numbered from 1 and with a start-end range
 * formatted from second counts. Each of four trigger checkboxes is hidden when its value is -1,
 * checked when it is 1 and unchecked otherwise. The checkboxes and the time area report taps as
 * child clicks.
 */
package com.evnorel.ui.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;
import com.evnorel.ui.JsonData.Ac321VideoPlanInfo;

import utils.TimeZoneUtil;

public class Ac321VideoPlanAdapter extends BaseQuickAdapter<Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean, BaseViewHolder> {
    public Ac321VideoPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean item) {
        // The addition runs before the string concatenation because Java evaluates left to right,
        // so position 0 shows "1", not "01".
        helper.setText(R.id.tsid321_tv_plan, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.tsid321_tv_time, TimeZoneUtil.formatSeconds(item.getStart_time()) + "-" + TimeZoneUtil.formatSeconds(item.getEnd_time()))
                .setGone(R.id.tsid321_cb_general, !(item.getEna_general() == -1))
                .setGone(R.id.tsid321_cb_alarm, !(item.getEna_inputalarm() == -1))
                .setGone(R.id.tsid321_cb_motion, !(item.getEna_motion() == -1))
                .setGone(R.id.tsid321_cb_analy, !(item.getEna_analyalarm() == -1))
                .setChecked(R.id.tsid321_cb_general, item.getEna_general() == 1)
                .setChecked(R.id.tsid321_cb_alarm, item.getEna_inputalarm() == 1)
                .setChecked(R.id.tsid321_cb_motion, item.getEna_motion() == 1)
                .setChecked(R.id.tsid321_cb_analy, item.getEna_analyalarm() == 1)
                .addOnClickListener(R.id.tsid321_cb_general)
                .addOnClickListener(R.id.tsid321_cb_alarm)
                .addOnClickListener(R.id.tsid321_cb_motion)
                .addOnClickListener(R.id.tsid321_cb_analy)
                .addOnClickListener(R.id.tsid321_ll_time);
    }
}
