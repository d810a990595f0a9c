/*
 * Shows and edits a device's alarm settings and whether this phone receives its alarm pushes.
 * initData starts two reads together. The account-server query fills alarmSetInfor and posts to
 * messageHandler, which sets the notify toggle. The device read fills alarmValue on a worker
 * thread, and showAlarmValue draws the motion, cover and loss controls from it. Edits to those
 * controls change alarmValue in place and write the whole object back, and a failed write starts a
 * fresh read. The notify toggle goes its own way, through add and remove requests that are given
 * messageHandler.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.meye.evnorel.R;

import app.client.SdkClient;
import common.DeviceAddRequest;
import common.DeviceRemoveRequest;
import db.PushTokenHolder;
import device.DeviceClient;
import utils.AppStorage;
import utils.AppUtil;
import task.TaskRunner;

/**
 * Alarm settings of devices without the multi-alarm ability: motion detection on/off and its
 * sensitivity, video cover and video loss alarms (the device's alarm settings, operation 112), and
 * whether this phone gets the device's alarm pushes (account server).
 */
public class Ac321AcAlertSettings extends Ac321WithBackActivity {

    /**
     * Command id passed to callCustomFunc for every device request here; the operation and whether
     * it reads or writes travel inside the JSON body.
     */
    public static final int FUNCTION_ID = TaskRunner.CMD_JSON;
    public static final int OPERATION_ALARM = 0x70;
    /**
     * Request code for the sensitivity screen; onActivityResult matches it before reading the
     * chosen level.
     */
    public static final int REQUEST_SENSOR_LEVEL = 111;

    public ToggleButton notifyToggle;
    public ToggleButton motionToggle;
    public ToggleButton videoHideToggle;
    public ToggleButton videoLoseToggle;
    public TextView nameText;
    public TextView sensorText;

    public Ac321MyApplication app;
    /**
     * Id the device client is addressed by; when it is empty, sendAlarmRequest returns at once and
     * no device request runs.
     */
    public String currentId;
    /**
     * Id used with the account server for the push query and for the add and remove requests; when
     * it is empty, the push query is skipped.
     */
    public String devId;
    public String deviceName;
    /**
     * Null when no node matches dwNodeId, in which case getChannel falls back to channel 0.
     */
    public Ac321PlayNode playNode;
    /**
     * Set only by a successful push query, and MSG_STATE_SYNCED is sent only after that
     * assignment, so the handler can read it.
     */
    public TAlarmSetInfor alarmSetInfor;
    /**
     * Sensitivity names indexed from zero, while the device's Level counts from one.
     */
    public String[] levelNames;
    /**
     * The device's alarm settings (the reply's Value) as last read; edits change it and the
     * whole of it is written back.
     */
    public JSONObject alarmValue;

    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // MSG_QUERY_FAILED and any other code fall to default, so they only close the progress
            // dialog.
            switch (msg.what) {
                case AcMultiAlarmSettings.MSG_NOTIFY_SAVED:
                    ToastUtil.show(Ac321AcAlertSettings.this, R.string.modify_tsid321_success);
                    break;
                case AcMultiAlarmSettings.MSG_NOTIFY_REVERT:
                    // The click flipped the toggle before the request ran.
                    notifyToggle.setChecked(!notifyToggle.isChecked());
                    ToastUtil.show(Ac321AcAlertSettings.this, R.string.modify_tsid321_failed);
                    break;
                case AcMultiAlarmSettings.MSG_STATE_SYNCED:
                    // Checked only when the server has alarms set for the device and AppUtil also
                    // reports pushes on for this phone's token.
                    notifyToggle.setChecked(alarmSetInfor.bIfSetAlarm == 1
                            && AppUtil.isPushEnabled(Ac321AcAlertSettings.this, alarmSetInfor, PushTokenHolder.getToken()));
                    break;
                default:
                    break;
            }
            // Runs for every message, so the dialog closes after a failure as well as after a
            // success.
            dismissProgressDialog();
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321ac_alert_settings;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        app = (Ac321MyApplication) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        devId = getIntent().getStringExtra("sDevId");
        deviceName = getIntent().getStringExtra("deviceName");
        playNode = AppStorage.findNode(app.getAllNodes(), getIntent().getStringExtra("dwNodeId"));
        levelNames = getResources().getStringArray(R.array.sensor_type);

        nameText = findViewById(R.id.tsid321_tv_name);
        sensorText = findViewById(R.id.tsid321_tv_sensor);
        notifyToggle = findViewById(R.id.tsid321_toggle_notify);
        motionToggle = findViewById(R.id.tsid321_toggle_action_switch);
        videoHideToggle = findViewById(R.id.tsid321_toggle_video_hide_switch);
        videoLoseToggle = findViewById(R.id.tsid321_toggle_video_lose_switch);
        nameText.setText(deviceName);

        notifyToggle.setOnClickListener(this::onNotifyToggle);
        // The click listener runs after the toggle has flipped, so its checked state is the wanted
        // value: checking motion writes Motion.Enable = 1.
        motionToggle.setOnClickListener(v -> setSectionValue("Motion", "Enable", motionToggle.isChecked() ? 1 : 0));
        videoHideToggle.setOnClickListener(v -> setSectionValue("VideoBlind", "Enable", videoHideToggle.isChecked() ? 1 : 0));
        videoLoseToggle.setOnClickListener(v -> setSectionValue("VideoLose", "Enable", videoLoseToggle.isChecked() ? 1 : 0));
        // Sensitivity is picked on another screen, and its result comes back through
        // onActivityResult under REQUEST_SENSOR_LEVEL.
        findViewById(R.id.tsid321_rl_sensor_level).setOnClickListener(v ->
                startActivityForResult(new Intent(this, Ac321AcAlarmMotionDetect.class)
                        .putExtra("currentId", currentId).putExtra("deviceName", deviceName), REQUEST_SENSOR_LEVEL));
    }

    @Override
    public void initData() {
        super.initData();
        // The push query and the device read run side by side and update different controls.
        queryAlarmSettings();
        loadAlarmSettings();
    }

    public int getChannel() {
        // Channel 0 is used when no node was found.
        return playNode == null ? 0 : playNode.getDev_ch_no();
    }

    /**
     * Whether the account server sends this device's alarms to this phone.
     */
    @SuppressLint("HandlerLeak")
    public void queryAlarmSettings() {
        if (TextUtils.isEmpty(devId)) {
            return;
        }
        showProgressDialog();
        SdkClient.getInstance().queryDeviceRecord(devId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarmSettings response = (ResponseQueryAlarmSettings) msg.obj;
                // Any missing layer or a header code other than 200 counts as failure; only the
                // first listed record is used.
                if (response != null && response.h != null && response.h.e == 200 && response.b != null
                        && response.b.devs != null && response.b.devs.length > 0) {
                    alarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(response.b.devs[0]);
                    messageHandler.sendEmptyMessage(AcMultiAlarmSettings.MSG_STATE_SYNCED);
                } else {
                    messageHandler.sendEmptyMessage(AcMultiAlarmSettings.MSG_QUERY_FAILED);
                }
            }
        });
    }

    /**
     * The toggle has already changed, so its state is the wanted one. Without a push token
     * nothing is sent.
     */
    public void onNotifyToggle(View v) {
        String token = PushTokenHolder.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        showProgressDialog();
        // Checked now means pushes were just turned on, so the token is registered with the
        // server; unchecked removes it.
        if (notifyToggle.isChecked()) {
            new DeviceAddRequest(this, devId, token, playNode, messageHandler).execute();
        } else {
            new DeviceRemoveRequest(this, devId, token, playNode, messageHandler).execute();
        }
    }

    public void loadAlarmSettings() {
        // A read sends only the channel as its Value.
        JSONObject value = new JSONObject();
        value.put("Channel", getChannel());
        // Request type 0 reads. With isSave false, a failure shows the read error and does not
        // start another load, so a silent device causes no reload loop.
        sendAlarmRequest(0, value, false);
    }

    /**
     * Changes one field of one section of the loaded settings and writes them to the device. With
     * nothing loaded, or a section the device does not have, only the control changes.
     */
    public void setSectionValue(String section, String key, int newValue) {
        // The section is edited in place, so without it there is no object to take the value.
        if (alarmValue == null || alarmValue.getJSONObject(section) == null) {
            return;
        }
        // alarmValue now holds the unsaved edit; if the write fails, the reload in
        // sendAlarmRequest replaces it with what the device reports.
        alarmValue.getJSONObject(section).put(key, newValue);
        // Request type 1 writes the full settings object, not just the changed field.
        sendAlarmRequest(1, alarmValue, true);
    }

    /**
     * Runs one operation-112 request off the UI thread; a good reply refreshes the controls.
     */
    public void sendAlarmRequest(final int requestType, final JSONObject value, final boolean isSave) {
        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        showProgressDialog();
        new Thread() {
            @Override
            public void run() {
                // Built on the worker thread from the given value; for a save that is alarmValue
                // itself, edit included.
                JSONObject request = new JSONObject();
                request.put("Operation", OPERATION_ALARM);
                request.put("Request_Type", requestType);
                request.put("Channel", getChannel());
                request.put("Value", value);
                DeviceClient deviceClient = app.getDeviceClient();
                // This call blocks until the device answers, which is why the request runs on its
                // own thread.
                DevResponse response = deviceClient.callCustomFunc(currentId, FUNCTION_ID, request.toJSONString().getBytes());
                JSONObject reply = null;
                // A ret of -1, an empty body, unparsable JSON, a Result other than 1 or a missing
                // Value all leave reply null, and null counts as failure.
                if (response != null && response.ret != -1 && !TextUtils.isEmpty(response.responseJson)) {
                    try {
                        JSONObject json = JSON.parseObject(response.responseJson);
                        if (json != null && json.getIntValue("Result") == 1) {
                            reply = json.getJSONObject("Value");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final JSONObject answer = reply;
                // Views and alarmValue are touched only after returning to the UI thread.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (answer == null) {
                        ToastUtil.show(Ac321AcAlertSettings.this, isSave ? R.string.modify_tsid321_failed : R.string.tsid321_get_failed);
                        // Reload so the controls show the device's real state again.
                        if (isSave) {
                            loadAlarmSettings();
                        }
                        return;
                    }
                    if (isSave) {
                        ToastUtil.show(Ac321AcAlertSettings.this, R.string.modify_tsid321_success);
                    }
                    // After a save, the device's reply, not the local edit, becomes the settings
                    // shown.
                    alarmValue = answer;
                    showAlarmValue();
                });
            }
        }.start();
    }

    /**
     * A section the device does not report hides its row.
     */
    public void showAlarmValue() {
        JSONObject motion = alarmValue.getJSONObject("Motion");
        findViewById(R.id.tsid321_rl_action_toggle).setVisibility(motion == null ? View.GONE : View.VISIBLE);
        motionToggle.setVisibility(motion == null ? View.GONE : View.VISIBLE);
        if (motion != null) {
            motionToggle.setChecked(motion.getIntValue("Enable") == 1);
        }
        // With no Motion section the level is 0, which hides the sensitivity row.
        int level = motion == null ? 0 : motion.getIntValue("Level");
        findViewById(R.id.tsid321_rl_sensor_level).setVisibility(level > 0 ? View.VISIBLE : View.GONE);
        // Level counts from one, so Level 3 shows levelNames[2]. A level above the name count
        // keeps the row visible but leaves its old text.
        if (level > 0 && level <= levelNames.length) {
            sensorText.setText(levelNames[level - 1]);
        }
        JSONObject blind = alarmValue.getJSONObject("VideoBlind");
        // Unlike motion, only the toggle is hidden here, not a surrounding row.
        videoHideToggle.setVisibility(blind == null ? View.GONE : View.VISIBLE);
        if (blind != null) {
            videoHideToggle.setChecked(blind.getIntValue("Enable") == 1);
        }
        JSONObject lose = alarmValue.getJSONObject("VideoLose");
        videoLoseToggle.setVisibility(lose == null ? View.GONE : View.VISIBLE);
        if (lose != null) {
            videoLoseToggle.setChecked(lose.getIntValue("Enable") == 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SENSOR_LEVEL && resultCode == Activity.RESULT_OK && data != null) {
            // A missing Sensor extra writes level 1. Like the toggles, this has no effect until
            // settings have loaded.
            setSectionValue("Motion", "Level", data.getIntExtra("Sensor", 1));
        }
    }
}
