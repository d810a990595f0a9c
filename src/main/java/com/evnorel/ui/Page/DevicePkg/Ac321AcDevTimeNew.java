/*
 * Shows and edits a device's clock settings (time zone, sync type, manual time, NTP server and NTP
 * update cycle) in one screen. On start it sends a JSON read request (Operation 12, Request_Type
 * 0) to the device on a background thread and posts the parsed value to messageHandler, which
 * stores it in timeValue and fills the views. The picker screens, the time picker and the
 * update-cycle dialog each change timeValue or selectedServer in place and redraw. Saving copies
 * those fields into a Request_Type 1 request on another thread, and the handler closes the screen
 * on success.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.BdBean.Ac321SingleSelectBean;
import com.evnorel.ui.CustomWidget.Ac321TimePickerView;
import com.evnorel.ui.JsonData.Ac321DevTimeModify;
import com.evnorel.ui.JsonData.Ac321DevTimeRep;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import utils.AppLogger;
import utils.TimeZoneUtil;

import dialog.LoadingDialog;

import logging.Logger;

import app.common.DateTimePicker.TimePickerListener;

import device.DeviceClient;
import task.TaskRunner;

public class Ac321AcDevTimeNew extends Ac321WithBackActivity implements View.OnClickListener {
    /**
     * Request codes that let onActivityResult tell which selection screen returned.
     */
    public static final int REQUEST_CHECK_TIME_TYPE = 0x65;
    public static final int REQUEST_TIME_ZONE = 0x66;
    public static final int REQUEST_NTP_SERVER = 0x67;
    /**
     * Handler message codes posted by the two background threads; MSG_DEVICE_TIME_UPDATED is not
     * handled by the handler's switch.
     */
    public static final int MSG_MODIFY_SUCCESS = 0;
    public static final int MSG_MODIFY_FAILED = 1;
    public static final int MSG_GET_FAILED = 2;
    public static final int MSG_DEVICE_TIME_UPDATED = 3;
    public static final int MSG_VALUE_LOADED = 4;
    public TextView timeZoneText;
    public TextView timeTypeText;
    public TextView deviceTimeText;
    public TextView ntpServerText;
    public LinearLayout ntpServerLayout;
    public LinearLayout deviceTimeLayout;

    /**
     * Shared by displayTimeValue and the time picker callback, so a timestamp is shown and parsed
     * in the same zone; displayTimeValue resets its zone to the device's zone on every redraw.
     */
    public SimpleDateFormat dateFormat;

    public String deviceId;
    public LoadingDialog loadingDialog;

    /**
     * The device settings being edited; null until MSG_VALUE_LOADED arrives, after which every
     * edit writes into it and saveDeviceTime reads it.
     */
    public Ac321DevTimeRep.ValueBean timeValue;

    public Ac321MyApplication app;

    public String[] timeTypeNames;

    public Ac321TimePickerView timePickerView;
    public DatePickerDialog datePickerDialog;
    public TimePickerDialog timePickerDialog;

    public TextView ntpUpdateText;
    public LinearLayout ntpUpdateLayout;

    /**
     * Points at the first entry of timeValue's server list, so changing it also changes that list
     * entry.
     */
    public Ac321DevTimeRep.ValueBean.SrvListBean selectedServer;

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message ends a load or a save, so the loading dialog shown before the thread
            // started is closed first.
            loadingDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_FAILED:
                    ToastUtil.show(Ac321AcDevTimeNew.this, R.string.tsid321_get_failed);
                    // Without settings there is nothing to edit, so a failed read closes the
                    // screen.
                    Ac321AcDevTimeNew.this.finish();
                    break;

                case MSG_MODIFY_FAILED:
                    ToastUtil.show(Ac321AcDevTimeNew.this, R.string.modify_tsid321_failed);
                    break;
                case MSG_MODIFY_SUCCESS:
                    ToastUtil.show(Ac321AcDevTimeNew.this, R.string.modify_tsid321_success);
                    Ac321AcDevTimeNew.this.finish();
                    break;
                case MSG_VALUE_LOADED:
                    // The read thread cannot touch views, so it hands the parsed value here to be
                    // stored and drawn on the main thread.
                    timeValue = (Ac321DevTimeRep.ValueBean) msg.obj;
                    displayTimeValue(timeValue);
                    break;
            }
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321ac_dev_time_new_device;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the settings unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHECK_TIME_TYPE) {
                Ac321SingleSelectBean checkTypeBean = data.getParcelableExtra("SelectCheckTimeType");
                int timeType = checkTypeBean.getIntValue();
                // Assumes timeValue has been loaded; the redraw then also switches which rows are
                // visible for the new sync type.
                timeValue.setTime_type(timeType);
                displayTimeValue(timeValue);
            } else if (requestCode == REQUEST_NTP_SERVER) {
                Ac321SingleSelectBean ntpServerBean = data.getParcelableExtra("SelectNTPServer");
                // With no server taken from the list there is no entry to overwrite, so the choice
                // is dropped.
                if (selectedServer != null) {
                    selectedServer.setSrv_addr(ntpServerBean.getStringValue());
                    selectedServer.setSrv_port(ntpServerBean.getIntValue());
                    ntpServerText.setText(selectedServer.getSrv_addr() + ":" + selectedServer.getSrv_port());
                }
            } else if (requestCode == REQUEST_TIME_ZONE) {
                Ac321SingleSelectBean timeZoneBean = data.getParcelableExtra("SelectTimeZone");
                String time = timeZoneBean.getStringValue();
                // Redrawing also moves dateFormat to the new zone, so the same stored timestamp is
                // shown as a different wall-clock time.
                timeValue.setTime_zone(time);
                displayTimeValue(timeValue);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tsid321_menu_btn1:
                saveDeviceTime();
                break;
            case R.id.tsid321_ll_time_zone:
                Ac321SelectTimeZoneActivity.start(this, REQUEST_TIME_ZONE);
                break;
            case R.id.tsid321_ll_check_time_type:
                Ac321SelectCheckTimeTypesActivity.launch(this, REQUEST_CHECK_TIME_TYPE);
                break;
            case R.id.tsid321_ll_device_time:
                // Opens the inline picker; onTouchEvent hides it again.
                timePickerView.setVisibility(View.VISIBLE);
                break;

            //NTP服务器

            case R.id.tsid321_ll_NTP_server:
                // The current server list is passed so the chooser can offer the device's entries.
                List<Ac321DevTimeRep.ValueBean.SrvListBean> list = timeValue.getSrv_list();

                Ac321SelectNTPServerActivity.launch(this, REQUEST_NTP_SERVER, list);
                break;

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside any view closes an open picker and is consumed, so it goes no further.
        if (timePickerView.getVisibility() == View.VISIBLE) {
            timePickerView.setVisibility(View.GONE);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // The application object supplies the DeviceClient used by both background threads.
        app = (Ac321MyApplication) getApplicationContext();
        deviceId = getIntent().getStringExtra("currentId");
        timeTypeNames = getResources().getStringArray(R.array.check_time_types);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Until the device's zone is known, times are formatted in the zone TimeZoneUtil reports.
        dateFormat.setTimeZone(TimeZone.getTimeZone(TimeZoneUtil.getTimeZoneId()));
        // initViews must run before loadDeviceTime because it creates the loadingDialog that
        // loadDeviceTime shows.
        initViews();
        loadDeviceTime();
    }

    public final void loadDeviceTime() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                // The do-while(false) block lets break jump straight to the end of the thread body
                // when there is no device id.
                do {
                    if (TextUtils.isEmpty(deviceId)) {
                        break;
                    }
                    DeviceClient deviceClient = app.getDeviceClient();
                    // Operation 12 with Request_Type 0 reads the device time settings
                    JSONObject getParamJson = new JSONObject();
                    getParamJson.put("Operation", 12);
                    getParamJson.put("Request_Type", 0);

                    String inputJson = getParamJson.toString();
                    DevResponse response = deviceClient.callCustomFunc(deviceId, TaskRunner.CMD_JSON, inputJson.getBytes());
                    // A missing response or ret of -1 counts as a transport failure; a reply
                    // counts as successful only when it parses and its Result is 1.
                    if (response != null && response.ret != -1) {
                        Ac321DevTimeRep devTimeRep = JSON.parseObject(response.responseJson, Ac321DevTimeRep.class);
                        if (devTimeRep != null && devTimeRep.getResult() == 1) {
                            // The parsed value travels as msg.obj so the handler can store it.
                            messageHandler.sendMessage(Message.obtain(messageHandler, MSG_VALUE_LOADED, devTimeRep.getValue()));
                        } else {
                            messageHandler.sendEmptyMessage(MSG_GET_FAILED);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_GET_FAILED);
                    }
                }
                while (false);
                super.run();
            }

        }.start();
    }

    public final void displayTimeValue(Ac321DevTimeRep.ValueBean value) {
        if (value == null) {
            return;
        }
        try {
            //时区
            String timeZone;
            // A device without a zone gets the phone's zone, written back into the value so a
            // later save sends it.
            if (TextUtils.isEmpty(value.getTime_zone())) {
                timeZone = TimeZoneUtil.getTimeZoneId();
                timeZoneText.setText(timeZone);
                value.setTime_zone(timeZone);
            } else {
                timeZone = value.getTime_zone();
                timeZoneText.setText(value.getTime_zone());
            }
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));

            //校时方式
            timeTypeText.setText(timeTypeNames[value.getTime_type() - 1]);

            // The update-cycle row applies only to network sync (type 2).
            if (value.getTime_type() == 2) {
                ntpUpdateLayout.setVisibility(View.VISIBLE);
            } else {
                ntpUpdateLayout.setVisibility(View.GONE);
            }

            // A cycle of 0 is treated as unset and replaced by 10 minutes, which a save then
            // sends.
            if (value.getSrv_UpdateCycle() == 0) {
                value.setSrv_UpdateCycle(10);
            }
            ntpUpdateText.setText(value.getSrv_UpdateCycle() + getString(R.string.min));

            // Timestamps are whole seconds kept as strings; with none present the phone's current
            // time is used, e.g. 90,500 ms is shown and stored as "90".
            if (TextUtils.isEmpty(value.getTime_stamp())) {
                long stamp = System.currentTimeMillis();
                Date date = new Date(stamp);
                String dateString = dateFormat.format(date);
                deviceTimeText.setText(dateString);
                value.setTime_stamp(String.valueOf(stamp / 1000));
            } else {
                // Seconds are multiplied by 1000 because Date takes milliseconds.
                Date date = new Date(Long.parseLong(value.getTime_stamp()) * 1000);
                String dateString = dateFormat.format(date);
                deviceTimeText.setText(dateString);
            }
            showTimeTypeLayout(value.getTime_type());

            List<Ac321DevTimeRep.ValueBean.SrvListBean> list = value.getSrv_list();
            if (list != null && list.size() > 0) {
                // Only the first server is shown and later saved, and it is picked again on every
                // redraw.
                selectedServer = list.get(0);
                ntpServerText.setText(selectedServer.getSrv_addr() + ":" + selectedServer.getSrv_port());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click target for the update-cycle row, wired in the view binding; ignored until settings
     * have loaded.
     */
    public void update(View view) {
        if (timeValue != null) {
            showUpdateCycleDialog(timeValue);
        }
    }

    public final void initViews() {
        loadingDialog = new LoadingDialog(this);
        this.timeZoneText = (TextView) this.findViewById(R.id.tsid321_tv_time_zone);
        this.timeTypeText = (TextView) this.findViewById(R.id.tsid321_tv_check_time_type);
        this.deviceTimeText = (TextView) this.findViewById(R.id.tsid321_tv_device_time);
        this.ntpServerText = (TextView) this.findViewById(R.id.tsid321_tv_NTP_server);
        this.ntpServerLayout = (LinearLayout) this.findViewById(R.id.tsid321_ll_NTP_server);
        this.deviceTimeLayout = (LinearLayout) this.findViewById(R.id.tsid321_ll_device_time);

        this.findViewById(R.id.tsid321_menu_btn1).setOnClickListener(this);
        this.findViewById(R.id.tsid321_ll_time_zone).setOnClickListener(this);
        this.findViewById(R.id.tsid321_ll_check_time_type).setOnClickListener(this);
        this.findViewById(R.id.tsid321_ll_device_time).setOnClickListener(this);
        this.findViewById(R.id.tsid321_ll_NTP_server).setOnClickListener(this);

        timePickerView = (Ac321TimePickerView) this.findViewById(R.id.tsid321_time_picker);
        // The picker reports numeric fields; they are rebuilt into dateFormat's pattern with
        // two-digit padding (month 3 becomes "03", minute 7 becomes "07") and parsed in the
        // device's zone.
        timePickerView.setmCallBack(new TimePickerListener() {
            @Override
            public void onTimeSelected(int year, int month, int day, int h, int m) {
                String date = year + "-" + String.format("%02d", month) + "-"
                        + String.format("%02d", day) + " " + String.format("%02d", h) + ":" + String.format("%02d", m);
                try {
                    Date d = dateFormat.parse(date);
                    Logger.debug("date.getTime():  " + d.getTime());
                    // Stored as seconds, matching what displayTimeValue reads back.
                    timeValue.setTime_stamp(d.getTime() / 1000 + "");
                    displayTimeValue(timeValue);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles the dialog's confirm button: reads the typed text, checks it and writes it into the
     * given value, which is timeValue when reached through update.
     */
    public final void applyUpdateCycleInput(Ac321DevTimeRep.ValueBean deviceName, MaterialDialog dialog, DialogAction which) {
        EditText editText = dialog.getInputEditText();
        String input = editText.getText().toString();
        AppLogger.log("输入的内容=" + input);
        // Empty input only warns and closes the dialog, leaving the cycle unchanged.
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(getActivity(), R.string.input_text, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else {
            try {
                int cycle = Integer.parseInt(input);
                // Accepts 1 to 10000 minutes, matching the dialog hint; anything else only warns
                // and nothing is stored.
                if (cycle <= 0 || cycle > 10000) {
                    Toast.makeText(getActivity(), R.string.input_text, Toast.LENGTH_SHORT).show();
                    return;
                }
                deviceName.setSrv_UpdateCycle(cycle);
                ntpUpdateText.setText(deviceName.getSrv_UpdateCycle() + getString(R.string.min));
            } catch (NumberFormatException e) {
                // Digits too long for an int fail parsing and are ignored, leaving the cycle
                // unchanged.
                e.printStackTrace();
            }
        }
    }

    public final void saveDeviceTime() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                do {
                    if (TextUtils.isEmpty(deviceId)) {
                        break;
                    }
                    // The request copies the zone, timestamp, type and update cycle from
                    // timeValue, plus the server only when one was selected.
                    DeviceClient deviceClient = app.getDeviceClient();
                    // Operation 12 with Request_Type 1 writes the device time settings
                    Ac321DevTimeModify modify = new Ac321DevTimeModify();
                    modify.setOperation(12);
                    modify.setRequest_Type(1);
                    Ac321DevTimeModify.ValueBean mValue = new Ac321DevTimeModify.ValueBean();
                    mValue.setTime_zone(timeValue.getTime_zone());
                    mValue.setTime_stamp(timeValue.getTime_stamp());
                    mValue.setTime_type(timeValue.getTime_type());
                    mValue.setSrv_UpdateCycle(timeValue.getSrv_UpdateCycle());
                    if (selectedServer != null) {
                        mValue.setSrv_addr(selectedServer.getSrv_addr());
                        mValue.setSrv_port(selectedServer.getSrv_port());
                    }
                    modify.setValue(mValue);
                    // Gson serialises the request object's fields as the JSON keys the device
                    // reads.
                    Gson gson = new Gson();
                    String inputJson = gson.toJson(modify);
                    DevResponse response = deviceClient.callCustomFunc(deviceId, TaskRunner.CMD_JSON, inputJson.getBytes());
                    if (response != null && response.ret != -1) {
                        // The write reply is read with the same response class as the read, and
                        // only its Result is used.
                        Ac321DevTimeRep devTimeRep = JSON.parseObject(response.responseJson, Ac321DevTimeRep.class);
                        if (devTimeRep != null && devTimeRep.getResult() == 1) {
                            // Success closes the screen through the handler; failure keeps it open
                            // so the user can retry.
                            messageHandler.sendEmptyMessage(MSG_MODIFY_SUCCESS);
                        } else {
                            messageHandler.sendEmptyMessage(MSG_MODIFY_FAILED);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_MODIFY_FAILED);
                    }
                }
                while (false);
                super.run();
            }

        }.start();
    }

    public final void showUpdateCycleDialog(final Ac321DevTimeRep.ValueBean value) {
        // The dialog is prefilled with the current cycle and limited to digits; the input callback
        // does nothing because the value is read only when confirm is pressed.
        MaterialDialog updateDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.NTP_update)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("1~10000", String.valueOf(value.getSrv_UpdateCycle()),
                        (dialog, input) -> {

                        })
                .cancelable(true)
                .positiveText(R.string.confirmtsid321_)
                .negativeText(R.string.stringtsid321__cancel)
                .onPositive((dialog, which) -> applyUpdateCycleInput(value, dialog, which))
                .onNegative((dialog, which) -> dialog.dismiss())
                .build();
        updateDialog.show();
    }

    public final void showTimeTypeLayout(int time_type) {
        // Type 2 (network sync) shows the NTP server row, type 1 (device local time) shows the
        // manual time row, and any other type hides both.
        if (time_type == 2) {
            //对时方式为网络对时
            ntpServerLayout.setVisibility(View.VISIBLE);
            deviceTimeLayout.setVisibility(View.GONE);
        } else if (time_type == 1) {
            //对时方式为设备本地时间
            ntpServerLayout.setVisibility(View.GONE);
            deviceTimeLayout.setVisibility(View.VISIBLE);
        } else {
            ntpServerLayout.setVisibility(View.GONE);
            deviceTimeLayout.setVisibility(View.GONE);
        }
    }
}
