/*
 * Reads the device's time settings when the screen data loads, keeps the difference between the
 * device and phone clocks, and redraws both clocks every second while the screen is in front.
 * Reads and writes both go through requestTime, which runs the device call on a worker thread and
 * hands back the reply's Value, or null, on the UI thread. A write copies the last settings read,
 * replaces zone, stamp and time_type, and reads again after success to refresh the offset.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.meye.evnorel.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import device.DeviceClient;
import task.TaskRunner;

/**
 * Time screen of older devices: shows the device clock next to the phone clock, both ticking, and
 * the menu button sets the device clock (and zone) to the phone's. Uses the same device request as
 * the newer time screen (operation 12, Request_Type 0 reads, 1 writes).
 */
public class Ac321AcDevTime extends Ac321WithBackActivity {

    /**
     * Every request goes through the device client's custom function call with this function id;
     * the operation inside the JSON selects the time settings.
     */
    public static final int FUNCTION_ID = TaskRunner.CMD_JSON;
    public static final int OPERATION_TIME = 12;

    public TextView deviceTimeText;
    public TextView phoneTimeText;
    public String deviceId;
    /**
     * The device's time settings as last read; a sync writes them back with the phone's time.
     */
    public JSONObject timeValue;
    /**
     * Device clock minus phone clock in milliseconds; null until the device answered.
     */
    public Long deviceOffset;
    /**
     * Starts as the phone's zone and changes only when the device reports a non-empty time_zone.
     */
    public TimeZone deviceZone = TimeZone.getDefault();
    /**
     * Reposts itself every second; onResume starts it and onPause removes it, so it runs only
     * while the screen is shown.
     */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showTimes();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321ac_dev_time;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tsid321_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.time_tsid321_set) : title);
        ((TextView) findViewById(R.id.tsid321_devText)).setText(R.string.device_time_tsid321_);
        ((TextView) findViewById(R.id.tsid321_phoneText)).setText(R.string.phone_time_tsid321_);
        deviceTimeText = findViewById(R.id.tsid321_etYear);
        phoneTimeText = findViewById(R.id.tsid321_mobile_Year);
        Button syncButton = findViewById(R.id.tsid321_menu_btn1);
        syncButton.setText(R.string.sync_time_tsid321_);
        syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncDeviceTime();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Draws the phone clock, and "--" for the device, right away, before the request below
        // answers.
        showTimes();
        loadDeviceTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(ticker);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(ticker);
        super.onPause();
    }

    @SuppressLint("SimpleDateFormat")
    public void showTimes() {
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        phoneTimeText.setText(format.format(new Date(now)));
        if (deviceOffset == null) {
            deviceTimeText.setText("--");
        } else {
            // The device clock is the phone clock shifted by the offset and formatted in the
            // device's zone; with an offset of -60000 and the same zone, the device shows one
            // minute behind.
            format.setTimeZone(deviceZone);
            deviceTimeText.setText(format.format(new Date(now + deviceOffset)));
        }
    }

    public DeviceClient getDeviceClient() {
        return ((Ac321MyApplication) getApplicationContext()).getDeviceClient();
    }

    /**
     * Sends one operation-12 request off the UI thread; the reply's Value, or null on any failure,
     * comes back on the UI thread.
     */
    public void requestTime(final int requestType, final JSONObject value, final TimeResult result) {
        // Without a device id nothing is sent and the callback is never called.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // The dialog is shown here on the calling thread and is always dismissed in the UI-thread
        // callback, on success or failure.
        showProgressDialog();
        new Thread() {
            @Override
            public void run() {
                JSONObject request = new JSONObject();
                request.put("Operation", OPERATION_TIME);
                request.put("Request_Type", requestType);
                if (value != null) {
                    request.put("Value", value);
                }
                JSONObject reply = null;
                DevResponse response = getDeviceClient().callCustomFunc(deviceId, FUNCTION_ID, request.toJSONString().getBytes());
                // A null response, a ret of -1 or an empty body all leave reply null, which
                // callers read as failure.
                if (response != null && response.ret != -1 && !TextUtils.isEmpty(response.responseJson)) {
                    try {
                        JSONObject json = JSON.parseObject(response.responseJson);
                        if (json != null && json.getIntValue("Result") == 1) {
                            reply = json.getJSONObject("Value");
                            // Success without a Value still gives an empty object, so a non-null
                            // reply always means Result was 1.
                            if (reply == null) {
                                reply = new JSONObject();
                            }
                        }
                    } catch (Exception e) {
                        // Text that cannot be parsed is logged and likewise ends as a null reply.
                        e.printStackTrace();
                    }
                }
                final JSONObject answer = reply;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        result.onResult(answer);
                    }
                });
            }
        }.start();
    }

    public interface TimeResult {
        void onResult(JSONObject value);
    }

    public void loadDeviceTime() {
        requestTime(0, null, new TimeResult() {
            @Override
            public void onResult(JSONObject value) {
                if (value == null) {
                    toast(R.string.tsid321_get_failed);
                    return;
                }
                timeValue = value;
                // TimeZone.getTimeZone returns GMT for an ID it does not know.
                String zone = value.getString("time_zone");
                if (!TextUtils.isEmpty(zone)) {
                    deviceZone = TimeZone.getTimeZone(zone);
                }
                String stamp = value.getString("time_stamp");
                try {
                    // The stamp is seconds as text, so "100" gives 100000 ms. An empty stamp
                    // counts as the phone's time, giving an offset near 0.
                    long deviceMs = TextUtils.isEmpty(stamp) ? System.currentTimeMillis() : Long.parseLong(stamp) * 1000;
                    deviceOffset = deviceMs - System.currentTimeMillis();
                } catch (NumberFormatException e) {
                    // A stamp that is not a number leaves the device clock shown as "--".
                    deviceOffset = null;
                }
                showTimes();
            }
        });
    }

    /**
     * Sets the device to the phone's current time and zone, keeping its other time settings.
     */
    public void syncDeviceTime() {
        // Works on a copy so the puts below leave timeValue as it was read; before any successful
        // read it starts from an empty object.
        JSONObject value = timeValue == null ? new JSONObject() : (JSONObject) timeValue.clone();
        value.put("time_type", 1);
        value.put("time_zone", TimeZone.getDefault().getID());
        // Division by 1000 drops the milliseconds, so the stamp is in whole seconds.
        value.put("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
        requestTime(1, value, new TimeResult() {
            @Override
            public void onResult(JSONObject reply) {
                if (reply == null) {
                    toast(R.string.modify_tsid321_failed);
                    return;
                }
                toast(R.string.modify_tsid321_success);
                // Reading again after a write recomputes the offset from the device's new clock.
                loadDeviceTime();
            }
        });
    }
}
