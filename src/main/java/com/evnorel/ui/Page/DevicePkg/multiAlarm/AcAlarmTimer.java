/*
 * Lets the user edit the weekly alarm schedule of one detection type (motion, human, flame and so
 * on) for a device channel, then sends it back to the device. It relies on static state in
 * AcMultiAlarmSettings: editTimerType picks which enable block of currentAlarm is edited, so both
 * must be set before start() launches this screen. bindViews picks that block and hands it to
 * loadTimePlan, which shows either fixed week rows or a recycler list. The time picker dialog and
 * switch handlers change the picked block's time slots in place. sendSetting serialises that block
 * to JSON on a worker thread, sends it through DeviceClient and closes the screen when the device
 * reports success.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Adapter.AlarmTimerAdapter;
import com.evnorel.ui.JsonData.Ac321ChannelInfoRep;
import com.evnorel.ui.JsonData.MultiChannelAlarm;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import device.DeviceClient;

import java.io.Serializable;
import java.util.Arrays;
import task.TaskRunner;

public class AcAlarmTimer extends Ac321WithBackActivity {
    /**
     * Puts the node in the extras under "node", the key bindViews reads back.
     */
    public static void start(Context from, Ac321PlayNode node) {
        Intent intent = new Intent(from, AcAlarmTimer.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    public Ac321MyApplication app;
    /**
     * Only created when days have several slots; stays null in week-row mode, which the dialog
     * checks before refreshing.
     */
    public AlarmTimerAdapter adapter;
    /**
     * Read from the node; when empty or null, sendSetting returns without doing anything.
     */
    public String connParams;
    /**
     * The detection-specific block being edited; null when editTimerType matched no branch, and
     * then every edit handler returns at once.
     */
    public MultiChannelAlarm.BaseEnable timerEnable;
    public Ac321PlayNode playNode;

    /**
     * Indexed by weekday 0..6, the same index as the seven entries of the time plan; handlers find
     * a row by comparing view ids.
     */
    public SwitchCompat[] enableSwitches;
    public TextView[] startTexts;
    public TextView[] endTexts;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;

    /**
     * Turns seconds since midnight into HH:MM and drops the seconds, e.g. 3725 gives 01:02 and
     * 86399 gives 23:59; hours are not wrapped, so 86400 would show 24:00.
     */
    public String formatTime(int time) {
        int h = time / 3600;
        int m = (time % 3600) / 60;
        return String.format("%02d:%02d", h, m);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_alarm_timer;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);
        // When the extra is missing, playNode and connParams stay null, and sendSetting then stops
        // at its guard.
        Serializable ses = getIntent().getSerializableExtra("node");
        this.playNode = (Ac321PlayNode) ses;
        if (ses != null) {
            connParams = playNode.getConnParams();
        }

        // currentAlarm.getValue() must be non-null here; an editTimerType matching none of these
        // branches leaves timerEnable null.
        if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.human_motion) {
            this.timerEnable = AcMultiAlarmSettings.currentAlarm.getValue().getHuman();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.motion) {
            this.timerEnable = AcMultiAlarmSettings.currentAlarm.getValue().getMotion();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.video_hide) {
            this.timerEnable = AcMultiAlarmSettings.currentAlarm.getValue().getVideoBlind();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.helmet) {
            this.timerEnable = AcMultiAlarmSettings.currentAlarm.getValue().getHelmet();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.flame) {
            this.timerEnable = AcMultiAlarmSettings.currentAlarm.getValue().getFlame();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.ebike) {
            this.timerEnable = AcMultiAlarmSettings.currentAlarm.getValue().getEbike();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.tripWire) {
            this.timerEnable = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.faceCapture) {
            this.timerEnable = AcMultiAlarmSettings.currentAlarm.getValue().getFaceCapture();
        }
        loadTimePlan(timerEnable);
    }

    /**
     * Uses the tapped row's index as the day and always edits slot 0, the only slot shown in
     * week-row mode.
     */
    public void setEndTime(View v) {
        if (timerEnable == null) return;
        for (int i = 0; i < endTexts.length; i++) {
            if (v.getId() == endTexts[i].getId()) {
                showTimePickerDialog(i, 0);
                break;
            }
        }
    }

    public void setStartTime(View v) {
        if (timerEnable == null) return;
        for (int i = 0; i < startTexts.length; i++) {
            if (v.getId() == startTexts[i].getId()) {
                showTimePickerDialog(i, 0);
                break;
            }
        }
    }

    /**
     * Shows nothing unless there are exactly seven day plans and day 0 has a slot array; day 0's
     * slot count alone decides which layout is used for the whole week.
     */
    public void loadTimePlan(MultiChannelAlarm.BaseEnable timerEnable) {
        if (timerEnable == null) return;
        MultiChannelAlarm.TimePlan[] plan = timerEnable.getTimer().getTimePlan();
        if (plan == null) return;
        if (plan.length != 7) return;
        if (plan[0].getTime() == null) return;
        // a single slot per day is shown in the fixed week list, several slots in the recycler view
        if (plan[0].getTime().length == 1) {
            scrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            for (int i = 0; i < startTexts.length; i++) {
                MultiChannelAlarm.TimeSlot en = plan[i].getTime()[0];
                // Stores 86399 in the slot itself, so the row shows 23:59 instead of 24:00; the
                // clamped value stays in timerEnable and is what sendSetting sends.
                if (en.getEnd() == 86400) {
                    en.setEnd(86400 - 1);
                }
                startTexts[i].setText(formatTime(en.getStart()));
                endTexts[i].setText(formatTime(en.getEnd()));
                enableSwitches[i].setChecked(plan[i].getEnable() == 1);
            }
        } else {
            scrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and listener are made on every call, replacing any earlier ones.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new AlarmTimerAdapter(this);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Child views ll00 to ll03 stand for slot indexes 0 to 3 of the day at this
                    // position.
                    if (view.getId() == R.id.ll00) {
                        showTimePickerDialog(position, 0);
                    } else if (view.getId() == R.id.ll01) {
                        showTimePickerDialog(position, 1);
                    } else if (view.getId() == R.id.ll02) {
                        showTimePickerDialog(position, 2);
                    } else if (view.getId() == R.id.ll03) {
                        showTimePickerDialog(position, 3);
                    }

                }
            });
            // The list items are the TimePlan objects from timerEnable, so edits made by the
            // dialog show after notifyDataSetChanged.
            adapter.replaceData(Arrays.asList(plan));
        }


    }

    public void sendSetting() {
        // Also returns before the progress dialog when there is nothing to send, so no dialog is
        // left open.
        if (TextUtils.isEmpty(connParams) || AcMultiAlarmSettings.currentAlarm == null) return;
        showProgressDialog();
        new Thread() {
            @Override
            public void run() {
                // The device call blocks, so it runs off the UI thread; every UI change goes back
                // through runOnUiThread.
                DeviceClient deviceClient = app.getDeviceClient();
                com.evnorel.ui.JsonData.MultiChannelAlarm sendCmd = new MultiChannelAlarm();
                // 112 and request type 1 are the values this command is sent with, under message
                // id TaskRunner.CMD_JSON below.
                sendCmd.setOperation(112);
                sendCmd.setRequest_Type(1);
                MultiChannelAlarm.ValueBean value = new MultiChannelAlarm.ValueBean();
                // Only the block for the current editTimerType is set on the value; the value's
                // other detection blocks are left unset.
                if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.human_motion) {
                    value.setHuman((MultiChannelAlarm.Enable) timerEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.motion) {
                    value.setMotion((MultiChannelAlarm.Enable) timerEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.video_hide) {
                    value.setVideoBlind((MultiChannelAlarm.Enable) timerEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.helmet) {
                    value.setHelmet((MultiChannelAlarm.Enable) timerEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.flame) {
                    value.setFlame((MultiChannelAlarm.Enable) timerEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.ebike) {
                    value.setEbike((MultiChannelAlarm.Enable) timerEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.tripWire) {
                    // Trip wire is cast to TripWireEnable, every other type to Enable.
                    value.setTripWire((MultiChannelAlarm.TripWireEnable) timerEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.faceCapture) {
                    value.setFaceCapture((MultiChannelAlarm.Enable) timerEnable);
                }
                // playNode is non-null here because connParams, checked above, could only come
                // from it.
                value.setChannel(playNode.getDev_ch_no());
                sendCmd.setValue(value);
                // Serialised with Gson, while the reply is parsed with fastjson below.
                String inputJson = new com.google.gson.Gson().toJson(sendCmd);
                DevResponse response = deviceClient.callCustomFunc(connParams, TaskRunner.CMD_JSON, inputJson.getBytes());
                // Dismisses the progress dialog after every reply, before success or failure is
                // decided.
                runOnUiThread(this::runDismiss);
                // A null response or ret -1 shows a connection-failure toast and keeps the screen
                // open.
                if (response == null || response.ret == -1) {
                    //failed
                    runOnUiThread(this::runToastFail);
                    return;
                }
                Ac321ChannelInfoRep baseResult = JSON.parseObject(response.responseJson, Ac321ChannelInfoRep.class);
                // Only result 1 closes the screen; any other result or an unparsable reply leaves
                // it open with no message.
                if (baseResult != null && baseResult.getResult() == 1) {
                    //success
                    runOnUiThread(this::runFinish);
                }
                super.run();
            }

            // Wrappers so the worker thread can pass method references to runOnUiThread.
            public final void runDismiss() {
                dismissProgressDialog();
            }

            public final void runFinish() {
                AcAlarmTimer.this.finish();
            }

            public final void runToastFail() {
                toast(R.string.tsid321_connect_fail);
            }
        }.start();

    }

    /**
     * Checked maps to 1 and unchecked to 2; loadTimePlan treats only 1 as on.
     */
    public void onSwitchChanged(@NonNull SwitchCompat sw) {
        if (timerEnable == null) return;
        for (int i = 0; i < enableSwitches.length; i++) {
            if (sw.getId() == enableSwitches[i].getId()) {
                timerEnable.getTimer().getTimePlan()[i].setEnable(sw.isChecked() ? 1 : 2);
                break;
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void showTimePickerDialog(final int day, final int index) {
        if (day > enableSwitches.length) {
            return;
        }
        final MultiChannelAlarm.TimeSlot date = timerEnable.getTimer().getTimePlan()[day].getTime()[index];
        int sh = date.getStart();
        int h = sh / 3600;
        int m = (sh % 3600) / 60;
        final int edh = date.getEnd();
        final int edhh = edh / 3600;
        final int edhm = (edh % 3600) / 60;
        @SuppressLint("InflateParams")
        final View dia = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        TimePicker startPicker = dia.findViewById(R.id.tsid321_tp_start);
        startPicker.setCurrentHour(h);
        startPicker.setCurrentMinute(m);
        Boolean d24 = true;
        startPicker.setIs24HourView(d24);
        TimePicker endPicker = dia.findViewById(R.id.tsid321_tp_end);
        endPicker.setIs24HourView(d24);
        endPicker.setCurrentHour(edhh);
        endPicker.setCurrentMinute(edhm);
        // Seven checkboxes, one per day; the edited day starts ticked, and ticking others copies
        // the same times into slot index of those days on confirm.
        @IdRes int[] weeks = new int[]{
          R.id.ck_week0, R.id.ck_week1, R.id.ck_week2, R.id.ck_week3, R.id.ck_week4, R.id.ck_week5, R.id.ck_week6
        };
        final CheckBox[] week = new CheckBox[weeks.length];
        for (int i = 0; i < 7; i++) {
            week[i] = dia.findViewById(weeks[i]);
            if (i == day) {
                week[i].setChecked(true);
            }
        }
        new android.app.AlertDialog.Builder(this).setTitle(R.string.time_tsid321_set)
          .setView(dia)
          .setPositiveButton(R.string.confirmtsid321_, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  // Each ticked day gets start = hour*3600 + minute*60 and end = the same plus 59;
                  // e.g. 08:30 to 17:45 stores 30600 and 63959, and 23:59 stores 86399.
                  for (int i = 0; i < weeks.length; i++) {
                      if (week[i].isChecked()) {
                          startTexts[i].setText(String.format("%02d:%02d", startPicker.getCurrentHour(), startPicker.getCurrentMinute()));
                          endTexts[i].setText(String.format("%02d:%02d", endPicker.getCurrentHour(), endPicker.getCurrentMinute()));

                          MultiChannelAlarm.TimeSlot en = timerEnable.getTimer().getTimePlan()[i].getTime()[index];
                          en.setStart(startPicker.getCurrentMinute() * 60 + startPicker.getCurrentHour() * 3600);
                          // the end covers the whole selected minute
                          en.setEnd(endPicker.getCurrentMinute() * 60 + endPicker.getCurrentHour() * 3600 + 59);
                      }
                  }
                  // Refreshes the recycler list, which exists only in multi-slot mode.
                  if (adapter != null) {
                      adapter.notifyDataSetChanged();
                  }
              }
          })
          .setNegativeButton(R.string.tsid321_cancel, null)
          .show();
    }

}
