/*
 * Edits a channel's recording plan handed in by the caller and writes it back to the device. The
 * plan arrives as a parcelable; getSchedules returns the slot list stored in the plan's day
 * section, so the tick-box, time and copy edits change planValue itself. Each stream's record mode
 * lives in the plan's switch list and is redrawn by showRecordModes after every change. Nothing
 * reaches the device until savePlan sends the whole object.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.ToastUtil;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Adapter.Ac321VideoPlanAdapter;
import com.evnorel.ui.BdBean.Ac321MultipleSelectBean;
import com.evnorel.ui.BdBean.Ac321SingleSelectBean;
import com.evnorel.ui.JsonData.Ac321VideoPlanInfo;
import com.evnorel.ui.JsonData.Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean;
import com.evnorel.ui.JsonData.Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.Ac321SelectPlanTimeActivity;
import com.evnorel.ui.Page.DevicePkg.Ac321SelectWeekActivity;
import com.evnorel.ui.Page.DevicePkg.Ac321SelectWeeksActivity;
import com.google.gson.Gson;
import com.meye.evnorel.R;

import java.util.ArrayList;
import java.util.List;

import device.DeviceClient;
import task.TaskRunner;

/**
 * Edits a channel's recording plan loaded by the plan screen: per weekday, the time slots and what
 * each records (general, motion, input alarm, analysis alarm); one day's slots can be copied to
 * other days; and each stream's record mode. Save writes the whole plan to the device (operation
 * 106) and returns RESULT_OK.
 */
public class Ac321EditVideoPlanActivity extends Ac321WithBackActivity implements View.OnClickListener {

    /**
     * Request codes for the day picker, the copy-to-days picker and the slot time picker;
     * onActivityResult tells the results apart by them.
     */
    public static final int REQUEST_WEEK = 201;
    public static final int REQUEST_COPY = 202;
    public static final int REQUEST_TIME = 203;
    /**
     * Operation number carried in the JSON body of the save request.
     */
    public static final int OPERATION_PLAN = 106;
    /**
     * Record modes of a stream (record_state): off, by the plan, all the time.
     */
    public static final int RECORD_CLOSE = 0;
    public static final int RECORD_PLAN = 1;
    /**
     * These values double as column indexes in showRecordModes: close 0, plan 1, manual 2.
     */
    public static final int RECORD_MANUAL = 2;

    public Ac321VideoPlanInfo.ValueBean planValue;
    public String deviceId;
    /**
     * Index of the weekday on screen; it also picks the day's name and is the copy source. It
     * starts at 0.
     */
    public int week = 0;
    public String[] weekNames;
    public Ac321VideoPlanAdapter adapter;
    public TextView weekText;

    /**
     * The device id travels under the extra currentId, which isIntentValid reads back.
     */
    public static void start(Activity activity, int requestCode, Ac321VideoPlanInfo.ValueBean planValue, String deviceId) {
        Intent intent = new Intent(activity, Ac321EditVideoPlanActivity.class);
        intent.putExtra("planValue", planValue);
        intent.putExtra("currentId", deviceId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_edit_video_plan;
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        planValue = intent.getParcelableExtra("planValue");
        deviceId = intent.getStringExtra("currentId");
        // A plan without its plan part is rejected, so the methods below call getPlan() without a
        // null check.
        return planValue != null && planValue.getPlan() != null;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        weekNames = getResources().getStringArray(R.array.weeks);
        weekText = findViewById(R.id.tsid321_tv_week);
        findViewById(R.id.tsid321_menu_btn1).setOnClickListener(this);
        findViewById(R.id.tsid321_ll_week).setOnClickListener(this);
        findViewById(R.id.tsid321_ll_copy).setOnClickListener(this);
        int[] modeButtons = {R.id.tsid321_rb_manual_video_main, R.id.tsid321_rb_configure_video_main, R.id.tsid321_rb_close_main,
                R.id.tsid321_rb_manual_video_sub, R.id.tsid321_rb_configure_video_sub, R.id.tsid321_rb_close_sub};
        for (int id : modeButtons) {
            findViewById(id).setOnClickListener(this);
        }

        RecyclerView recyclerView = findViewById(R.id.tsid321_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ac321VideoPlanAdapter(R.layout.lay_xmp321item_video_plan);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                onScheduleClick(view, position);
            }
        });
        // Draws the stream modes and day 0 from the plan as it arrived.
        showRecordModes();
        showWeek(week);
    }

    /**
     * The slots of one weekday, created empty when the plan has none for it.
     */
    public List<ScheduleBean> getSchedules(int day) {
        // A missing section list is created and stored in the plan, so days added later are part
        // of what gets saved.
        List<WeekSectBean> sections = planValue.getPlan().getWeek_sect();
        if (sections == null) {
            sections = new ArrayList<>();
            planValue.getPlan().setWeek_sect(sections);
        }
        for (WeekSectBean section : sections) {
            // The first section with that weekday wins; a null slot list is replaced in place so
            // callers can add to it.
            if (section.getWeek() == day) {
                if (section.getSchedule() == null) {
                    section.setSchedule(new ArrayList<ScheduleBean>());
                }
                return section.getSchedule();
            }
        }
        // Asking for a day with no section adds an empty one to the plan, so just viewing a day
        // makes it part of what savePlan sends.
        WeekSectBean section = new WeekSectBean();
        section.setWeek(day);
        section.setSchedule(new ArrayList<ScheduleBean>());
        sections.add(section);
        return section.getSchedule();
    }

    public void showWeek(int day) {
        week = day;
        // An out-of-range day still loads its slots but keeps the previous label.
        if (day >= 0 && day < weekNames.length) {
            weekText.setText(weekNames[day]);
        }
        adapter.replaceData(getSchedules(day));
    }

    /**
     * A tick box switches its record type for that slot; the time row picks the slot's times.
     * Types the device does not offer (-1) are never shown.
     */
    public void onScheduleClick(View view, int position) {
        ScheduleBean schedule = adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.tsid321_cb_general) {
            // Each tick box flips its flag on the slot bean between 1 and 0; for example, a
            // general flag of 0 becomes 1. notifyItemChanged below redraws the row.
            schedule.setEna_general(schedule.getEna_general() == 1 ? 0 : 1);
        } else if (id == R.id.tsid321_cb_motion) {
            schedule.setEna_motion(schedule.getEna_motion() == 1 ? 0 : 1);
        } else if (id == R.id.tsid321_cb_alarm) {
            schedule.setEna_inputalarm(schedule.getEna_inputalarm() == 1 ? 0 : 1);
        } else if (id == R.id.tsid321_cb_analy) {
            schedule.setEna_analyalarm(schedule.getEna_analyalarm() == 1 ? 0 : 1);
        } else if (id == R.id.tsid321_ll_time) {
            // The slot position goes to the picker and comes back with the times in
            // onActivityResult, so nothing is redrawn here.
            Ac321SelectPlanTimeActivity.start(this, REQUEST_TIME, position);
            return;
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Linear search of the switch list by stream number. It returns null when the list is missing
     * or the stream is absent, and showRecordModes then hides that stream.
     */
    public Ac321VideoPlanInfo.ValueBean.SwtichBean getSwitch(int stream) {
        if (planValue.getSwtich() == null) {
            return null;
        }
        for (Ac321VideoPlanInfo.ValueBean.SwtichBean bean : planValue.getSwtich()) {
            if (bean.getStream() == stream) {
                return bean;
            }
        }
        return null;
    }

    /**
     * A stream the device does not list has its choices hidden.
     */
    public void showRecordModes() {
        // Column order matches the RECORD_ values, so a record_state of 2 checks the third button,
        // manual, and unchecks the other two.
        int[][] buttons = {
                {R.id.tsid321_rb_close_main, R.id.tsid321_rb_configure_video_main, R.id.tsid321_rb_manual_video_main},
                {R.id.tsid321_rb_close_sub, R.id.tsid321_rb_configure_video_sub, R.id.tsid321_rb_manual_video_sub}};
        int[] rows = {R.id.tsid321_ll_main_stream_configuration, R.id.tsid321_ll_sub_stream_configuration};
        // Stream 0 is main and stream 1 is sub, matching the rows array and the callers of
        // setRecordMode.
        for (int stream = 0; stream < 2; stream++) {
            Ac321VideoPlanInfo.ValueBean.SwtichBean bean = getSwitch(stream);
            int visibility = bean == null ? View.GONE : View.VISIBLE;
            findViewById(rows[stream]).setVisibility(visibility);
            for (int mode = 0; mode < 3; mode++) {
                RadioButton button = findViewById(buttons[stream][mode]);
                button.setVisibility(visibility);
                button.setChecked(bean != null && bean.getRecord_state() == mode);
            }
        }
    }

    public void setRecordMode(int stream, int mode) {
        Ac321VideoPlanInfo.ValueBean.SwtichBean bean = getSwitch(stream);
        if (bean != null) {
            bean.setRecord_state(mode);
        }
        // Redrawing from the data keeps exactly one button per stream checked, the one matching
        // the stored record_state.
        showRecordModes();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tsid321_menu_btn1) {
            savePlan();
        } else if (id == R.id.tsid321_ll_week) {
            Ac321SelectWeekActivity.start(this, REQUEST_WEEK);
        } else if (id == R.id.tsid321_ll_copy) {
            Ac321SelectWeeksActivity.start(this, REQUEST_COPY);
        } else if (id == R.id.tsid321_rb_manual_video_main) {
            setRecordMode(0, RECORD_MANUAL);
        } else if (id == R.id.tsid321_rb_configure_video_main) {
            setRecordMode(0, RECORD_PLAN);
        } else if (id == R.id.tsid321_rb_close_main) {
            setRecordMode(0, RECORD_CLOSE);
        } else if (id == R.id.tsid321_rb_manual_video_sub) {
            setRecordMode(1, RECORD_MANUAL);
        } else if (id == R.id.tsid321_rb_configure_video_sub) {
            setRecordMode(1, RECORD_PLAN);
        } else if (id == R.id.tsid321_rb_close_sub) {
            setRecordMode(1, RECORD_CLOSE);
        }
    }

    /**
     * Copies the shown day's slots onto each chosen day, replacing theirs.
     */
    public void copyToWeeks(List<Ac321MultipleSelectBean> days) {
        Gson gson = new Gson();
        List<ScheduleBean> source = getSchedules(week);
        for (Ac321MultipleSelectBean day : days) {
            // The shown day must be skipped: its target list is the source list, and clearing it
            // would erase the slots before they were copied.
            if (day.getIntValue() == week) {
                continue;
            }
            List<ScheduleBean> target = getSchedules(day.getIntValue());
            target.clear();
            for (ScheduleBean schedule : source) {
                // The Gson round trip gives each day its own bean, so a later edit to one day's
                // slot does not show up on another day.
                target.add(gson.fromJson(gson.toJson(schedule), ScheduleBean.class));
            }
        }
        // Shown even when no other day was chosen; nothing reaches the device until save.
        ToastUtil.show(this, R.string.modify_tsid321_success);
    }

    public void savePlan() {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        showProgressDialog();
        // The body holds the operation, request type 1 and the whole plan serialized by Gson. It
        // is built on the UI thread before the worker starts.
        final String inputJson = "{\"Operation\":" + OPERATION_PLAN + ",\"Request_Type\":1,\"Value\":" + new Gson().toJson(planValue) + "}";
        new Thread() {
            @Override
            public void run() {
                DeviceClient client = ((Ac321MyApplication) getApplicationContext()).getDeviceClient();
                DevResponse response = client.callCustomFunc(deviceId, TaskRunner.CMD_JSON, inputJson.getBytes());
                boolean ok = false;
                // Success needs a response, a ret other than -1, a non-empty body and a Result of
                // 1; a parse error counts as failure.
                if (response != null && response.ret != -1 && !TextUtils.isEmpty(response.responseJson)) {
                    try {
                        JSONObject reply = JSON.parseObject(response.responseJson);
                        ok = reply != null && reply.getIntValue("Result") == 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final boolean saved = ok;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        if (saved) {
                            ToastUtil.show(Ac321EditVideoPlanActivity.this, R.string.modify_tsid321_success);
                            setResult(RESULT_OK);
                            // Closing with RESULT_OK tells the caller the device now holds the new
                            // plan.
                            finish();
                        } else {
                            // On failure the screen stays open with the edits kept, so save can be
                            // tried again.
                            ToastUtil.show(Ac321EditVideoPlanActivity.this, R.string.modify_tsid321_failed);
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves everything as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_WEEK) {
            Ac321SingleSelectBean bean = data.getParcelableExtra("SelectWeek");
            if (bean != null) {
                showWeek(bean.getIntValue());
            }
        } else if (requestCode == REQUEST_COPY) {
            List<Ac321MultipleSelectBean> days = data.getParcelableArrayListExtra("SelectWeeks");
            if (days != null) {
                copyToWeeks(days);
            }
        } else if (requestCode == REQUEST_TIME) {
            int position = data.getIntExtra("position", -1);
            // The position came back from another screen, so it is bounds-checked; a missing extra
            // gives -1, which is skipped.
            if (position >= 0 && position < adapter.getData().size()) {
                ScheduleBean schedule = adapter.getData().get(position);
                // A missing time extra keeps the slot's current value.
                schedule.setStart_time(data.getIntExtra("startTime", schedule.getStart_time()));
                schedule.setEnd_time(data.getIntExtra("endTime", schedule.getEnd_time()));
                adapter.notifyItemChanged(position);
            }
        }
    }
}
