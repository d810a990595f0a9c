/*
 * Shows and edits a device's recording and storage settings: whether recording is on, all-day
 * versus event recording, the recording stream, and SD card state and formatting. When the screen
 * is created, initData calls loadRecordStorage, which sends a read request (Request_Type 0)
 * through TaskRunner and fills the widgets from the parsed DevStorageManage reply kept in
 * storageInfo. Each user change runs through onViewClicked into saveRecordStorage, which writes
 * the widget state back into that same storageInfo object and sends it as a write request
 * (Request_Type 1). Saving does nothing until a load has stored a reply with a value.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.DevStorageManage;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParseException;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import app.account.Callbacks;
import device.DeviceClient;
import logging.Logger;
import task.TaskRunner;

public class AcRecordStorageManage extends Ac321WithBackActivity {

    public String deviceId;
    /**
     * The last parsed device reply; saves modify this object and send it back, so every field the
     * widgets do not touch is returned to the device as it was read.
     */
    public DevStorageManage storageInfo;
    /**
     * Filled only when the launching intent carries a "DevAbilityLevel" extra; start() does not
     * add one, so it is null for screens opened that way.
     */
    public Ac321DevAbilityLevel devAbilityLevel;
    public Ac321PlayNode playNode;
    public Ac321MyApplication app;

    /**
     * The node goes in the extras under "node", and its connection parameters under "currentId".
     * The screen is started for result with request code 1.
     */
    public static void start(Activity activity, Ac321PlayNode ac321PlayNode) {
        // The caller gets the result through its onActivityResult with request code 1.
        Intent intent = new Intent(activity, AcRecordStorageManage.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", ac321PlayNode);
        bundle.putString("currentId", ac321PlayNode.getConnParams());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // deviceId holds the node's connection parameters, and every request in this screen is
        // addressed by it.
        deviceId = getIntent().getStringExtra("currentId");
        devAbilityLevel = (Ac321DevAbilityLevel) getIntent().getSerializableExtra("DevAbilityLevel");
        playNode = (Ac321PlayNode) getIntent().getSerializableExtra("node");
        return super.isIntentValid(intent);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Must be set before loadRecordStorage, which reads the device client from it.
        app = (Ac321MyApplication) getApplicationContext();

        loadRecordStorage();
    }

    public TextView xmp321title;

    public LinearLayout tsid321_ll_record_mod;

    public LinearLayout tsid321_ll_record_storage_manage_stream;

    public TextView tsid321_tv_stream;

    public RelativeLayout rl_record_storage_remain;

    public SwitchCompat switch_record;

    public AppCompatCheckBox ck_record_all_day;

    public AppCompatCheckBox ck_record_event;

    public TextView tv_storage_volume_total;

    public TextView tv_storage_volume_remain;

    public TextView tv_format_tip;

    public Button btn_format;

    /**
     * Handles clicks for all five views wired by the view binding, and every branch except the
     * stream row with no stream support ends in a save.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_record:
                // The switch has already toggled by the time the click arrives, so isChecked is
                // the new state, and the recording mode section is shown only while recording is
                // on.
                if (switch_record.isChecked()) {
                    tsid321_ll_record_mod.setVisibility(View.VISIBLE);
                } else {
                    tsid321_ll_record_mod.setVisibility(View.GONE);
                }
                saveRecordStorage(1);
                break;
            case R.id.ck_record_all_day:
                // A device with two rec_modes entries stores each checkbox on its own, so both can
                // be on at once.
                if (hasDualRecordModes()) {
                    saveRecordStorage(1);
                } else {
                    // A single-mode device keeps the two boxes exclusive: clicking either one
                    // selects it and clears the other, even when it was already checked.
                    ck_record_all_day.setChecked(true);
                    ck_record_event.setChecked(false);
                    saveRecordStorage(1);
                }
                break;
            case R.id.ck_record_event:
                if (hasDualRecordModes()) {
                    saveRecordStorage(1);
                } else {
                    ck_record_all_day.setChecked(false);
                    ck_record_event.setChecked(true);
                    saveRecordStorage(1);
                }
                break;
            case R.id.btn_format:
                // Formatting is only sent after confirmation, as a save with child 2.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.sd_format_tip)
                        .setPositiveButton(R.string.confirmtsid321_,
                                (dialog, which) -> {
                                    saveRecordStorage(2);
                                    dialog.cancel();
                                })
                        .setNegativeButton(R.string.tsid321_cancel, null).show();
                break;
            case R.id.tsid321_ll_record_storage_manage_stream:
                // Stream type 0 means the device has no stream choice, and the click is ignored
                // then, as it is before any reply has loaded.
                if (storageInfo != null && storageInfo.getValue() != null && storageInfo.getValue().getStream_Type() != 0) { //0x00为不支持
                    int selectionIndex = 0;
                    final String[] bitRateTypes;
                    // Dev_Type 1 offers only the first two entries. Stream type 1 preselects entry
                    // 0, 2 preselects entry 1, and any other value leaves entry 0 selected.
                    if (devAbilityLevel != null && devAbilityLevel.getValue().getDev_Type() == 1) { // 只能使用 主码流 和 辅助流
                        String[] array = getResources().getStringArray(R.array.record_stream_select);
                        bitRateTypes = new String[]{array[0], array[1]};
                        if (storageInfo.getValue().getStream_Type() == 1) {
                            selectionIndex = 0;
                        } else if (storageInfo.getValue().getStream_Type() == 2) {
                            selectionIndex = 1;
                        }
                    } else {
                        // With all entries offered, any stream type other than 1 or 2, such as
                        // 0xFF, preselects the third entry.
                        bitRateTypes = getResources().getStringArray(R.array.record_stream_select);
                        if (storageInfo.getValue().getStream_Type() == 1) {
                            selectionIndex = 0;
                        } else if (storageInfo.getValue().getStream_Type() == 2) {
                            selectionIndex = 1;
                        } else {
                            selectionIndex = 2;
                        }
                    }

                    new AlertDialog.Builder(this)
                            .setTitle(R.string.select_channel)
                            .setSingleChoiceItems(bitRateTypes, selectionIndex, (dialog, which) -> {
                                dialog.dismiss();
                                tsid321_tv_stream.setText(bitRateTypes[which]);
                                // The chosen row maps back to the device code: row 0 to 1, row 1
                                // to 2, row 2 to 255 (0xFF).
                                int type64 = 0;
                                switch (which) {
                                    case 0:
                                        type64 = 1;
                                        break;
                                    case 1:
                                        type64 = 2;
                                        break;
                                    case 2:
                                        type64 =255;
                                        break;
                                }
                                storageInfo.getValue().setStream_Type(type64);
                                saveRecordStorage(1);
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * True only when a reply is loaded and its rec_modes array has at least two entries, which
     * decides whether the checkboxes map to rec_modes or to Storage_Type.
     */
    public boolean hasDualRecordModes() {
        return storageInfo != null
                && storageInfo.getValue() != null
                && storageInfo.getValue().rec_modes != null
                && storageInfo.getValue().rec_modes.length > 1;
    }

    public final void loadRecordStorage() {
        // The handler is created on the calling thread, and it is passed to TaskRunner along with
        // the callback.
        Handler handler = new Handler();
        DeviceClient deviceClient = app.getDeviceClient();
        DevStorageManage manage = new DevStorageManage();
        manage.setRequest_Type(0);
        DevStorageManage.ValueBean valueBean = new DevStorageManage.ValueBean();
        // A read request carries Request_Type 0 and Child 1.
        valueBean.Child =1;
        manage.setValue(valueBean);
        Logger.log("getRecordStorage: " + manage.toString());
        TaskRunner.execute(deviceClient, deviceId, manage.toBytes(), handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                Logger.log("getRecordStorage:" + response.responseJson + "   " + response.ret);
                try {
                    // The reply replaces storageInfo even when its Result is not 1, so a later
                    // save uses whatever was returned, but the widgets are updated only for Result
                    // 1 with a value.
                    storageInfo = JSON.parseObject(response.responseJson, DevStorageManage.class);
                    DevStorageManage.ValueBean value = storageInfo.getValue();
                    if (storageInfo.getResult() == 1 && value != null) {
                        //录像开关 0关闭   1打开
                        if (value.getEnable() == 1) {
                            tsid321_ll_record_mod.setVisibility(View.VISIBLE);
                            switch_record.setChecked(true);
                        } else {
                            switch_record.setChecked(false);
                            tsid321_ll_record_mod.setVisibility(View.GONE);
                        }
                        //录像码流 0录像码流不支持 1主码流 2辅助码流 ff双码流
                        if (value.getStream_Type() !=0) {
                            tsid321_ll_record_storage_manage_stream.setVisibility(View.VISIBLE);
                            final String[] bitRateTypes = getResources().getStringArray(R.array.record_stream_select);
                            // The label is set only if the array has at least three entries, and a
                            // stream type other than 1, 2 or 0xFF leaves the previous text.
                            if (bitRateTypes != null && bitRateTypes.length > 2) {
                                if (value.getStream_Type() == 0xFF) {
                                    tsid321_tv_stream.setText(bitRateTypes[2]);
                                } else if (value.getStream_Type() ==1) {
                                    tsid321_tv_stream.setText(bitRateTypes[0]);
                                } else if (value.getStream_Type() ==2) {
                                    tsid321_tv_stream.setText(bitRateTypes[1]);
                                }
                            }
                        } else {
                            tsid321_ll_record_storage_manage_stream.setVisibility(View.GONE);
                        }
                        if (hasDualRecordModes()) {
                            // In rec_modes, 1 means the mode is on; any other value leaves its box
                            // unchecked.
                            ck_record_all_day.setChecked(value.rec_modes[0]==1);
                            ck_record_event.setChecked(value.rec_modes[1]==1);
                        } else {
                            // For a single-mode device, Storage_Type 0 checks all-day and 1 checks
                            // event; other values leave both boxes unchanged.
                            if (value.getStorage_Type() == 0) {
                                ck_record_all_day.setChecked(true);
                                ck_record_event.setChecked(false);
                            } else if (value.getStorage_Type() == 1) {
                                ck_record_all_day.setChecked(false);
                                ck_record_event.setChecked(true);
                            }
                        }
                        //0无SD卡  1有 2SD卡异常
                        switch (value.Storage_State) {
                            case 0:
                                // With no card, the remaining-space row, the format button and its
                                // tip are hidden.
                                tv_storage_volume_total.setText(R.string.record_storage_no_sdcard);
                                rl_record_storage_remain.setVisibility(View.GONE);
                                btn_format.setVisibility(View.GONE);
                                tv_format_tip.setVisibility(View.GONE);
                                break;
                            case 1:
                                rl_record_storage_remain.setVisibility(View.VISIBLE);
                                tv_storage_volume_total.setText(R.string.normal);
                                // Storage_Size and Storage_Remain are passed as total and remain.
                                tv_storage_volume_remain.setText(formatUsagePercent(value.Storage_Size,value.Storage_Remain));
                                break;
                            case 2:
                                tv_storage_volume_total.setText(R.string.record_storage_sdcard_error);
                                rl_record_storage_remain.setVisibility(View.GONE);
                                break;
                        }
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer ret) {
                // The failure code is passed directly to the toast helper.
                toast(ret);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    public String formatUsagePercent(int total, int remain) {
        // The remaining share of total, as a percentage: total 32000 and remain 8000 give 8000 *
        // 100.0 / 32000 = 25.0.
        double per = remain * 1.0 * 100 / total;
        // One decimal place, so 25.0 becomes "25.0" and the result is "25.0%".
        String usagePercent = String.format("%.1f", per);
        return usagePercent + "%";
    }

    // child: 1 保存设置, 2 格式化SD卡
    public final void saveRecordStorage(int child) {
        // Without a loaded reply there is nothing to send back, so the call is dropped silently.
        if (storageInfo == null || storageInfo.getValue() == null) return;
        Handler handler = new Handler();
        DeviceClient deviceClient = app.getDeviceClient();
        // The loaded reply is reused as the write request: Request_Type 1 marks a write and Result
        // is cleared to 0 before sending.
        storageInfo.setRequest_Type(1);
        storageInfo.setResult(0);
        storageInfo.getValue().setChild(child);
        if (hasDualRecordModes()) {
            // Each mode is sent as 1 when its box is checked and 2 when not.
            storageInfo.getValue().rec_modes[0]=ck_record_all_day.isChecked() ? 1 : 2;
            storageInfo.getValue().rec_modes[1]=ck_record_event.isChecked() ? 1 : 2;
        } else if (ck_record_all_day.isChecked()) {
            // A single-mode device gets Storage_Type 0 for all-day; any other checkbox state sends
            // 1 for event.
            storageInfo.getValue().setStorage_Type(0);
        } else {
            storageInfo.getValue().setStorage_Type(1);
        }
        storageInfo.getValue().setEnable(switch_record.isChecked() ? 1 : 0);

        Logger.log("setRecordStorage: " + storageInfo.toString());
        TaskRunner.execute(deviceClient, deviceId, storageInfo.toBytes(), handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                Logger.log("setRecordStorage:" + response.responseJson + "   " + response.ret);
                // The reply is parsed again only to read its Result, and storageInfo keeps the
                // values just sent.
                if (JSON.parseObject(response.responseJson, DevStorageManage.class).getResult() == 1) {
                    // A successful settings save (child 1) shows nothing, while a successful
                    // format shows a message and closes the screen.
                    if (child == 2) {
                        toast(getString(R.string.record_storage_success));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Integer ret) {
                toast(ret);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_record_storage_setting;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
