/*
 * Loads a device's hardware details on a worker thread and shows them in nine text views, with a
 * reboot action and a QR popup of the serial. bindViews wires the views, reads the intent extras
 * and then calls requestDeviceInfo. Worker threads never touch views; they post what-codes to
 * uiHandler, which fills the views, shows a toast or finishes. After a successful info fetch, a
 * second call asks for the ability level, and its result toggles the version-check button through
 * runOnUiThread.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321ReqDevAbilityLevel;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.BrilaRia.entity.Ac321DevHardInfo;
import com.BrilaRia.entity.Ac321DevHardInfoRet;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import utils.AppUtil;

import dialog.LoadingDialog;

import device.DeviceClient;
import task.TaskRunner;

/**
 * Screen showing a device's hardware info, fetched through the custom-function call CMD_JSON.
 * It also offers a reboot, a QR code of the device serial, and a version-check button shown only when
 * the device reports OTA support.
 */
public class Ac321AcDevInfoNew extends Ac321WithBackActivity implements OnClickListener {

    /**
     * Loading dialog shown at the start of each device call; uiHandler dismisses it on every
     * message it handles, whatever the what-code.
     */
    public LoadingDialog progressDialog2;


    public String deviceName;
    public String currentId;
    public Button checkVersionButton;

    /** The handler switches on these values. */
    public final int msgClose = 0;
    public final int msgIdle = 1;
    public final int msgHardInfo = 2;
    public final int msgGetFailed = 3;
    /**
     * Outcome codes for the reboot call; only success closes the screen, so after a failed reboot
     * the user stays here and can tap reboot again.
     */
    public final int msgRebootOk = 4;
    public final int msgRebootFailed = 5;


    public Activity activity;
    /**
     * Set from the isOldDev extra; picks Dev_Serial over P2p_Serial both in the serial row and in
     * the QR popup.
     */
    public boolean isOldDevice;

    /**
     * Label arrays loaded from resources in bindViews; cloudStatus and cloudFails are indexed by
     * Cloud_State and Cloud_Fail in showDeviceInfo.
     */
    public String[] p2pStates;
    public String[] cloudStatus;
    public String[] cloudFails;

    public TextView titleView;

    /**
     * Filled in bindViews from the nine tsid321_tv_ch ids in order; showDeviceInfo writes fixed
     * slots: 0 name, 1 model, 2 system version, 3 extern version, 4 publish date, 5 channel count,
     * 6 P2P version, 7 serial, 8 cloud state.
     */
    public TextView[] infoViews = new TextView[9];

    public Ac321MyApplication app;

    /**
     * Last hardware info received; null until the first successful fetch, so the QR click handler
     * does nothing before then.
     */
    public Ac321DevHardInfo devHardInfo;

    public int pendingCount;

    public int channelIndex = 0;

    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            progressDialog2.dismiss();
            // Runs on the main thread, so view updates, toasts and finish happen only here or
            // through runOnUiThread.
            switch (msg.what) {
                case msgClose:
                    finish();
                    break;
                case msgIdle:

                    break;
                case msgHardInfo:
                    // msg.obj carries hardInfo.Value, as posted by requestDeviceInfo.
                    devHardInfo = (Ac321DevHardInfo) msg.obj;
                    showDeviceInfo(channelIndex);

                    break;
                case msgGetFailed:

                    // A failed fetch closes the screen, since there is nothing to show.
                    ToastUtil.show(activity, R.string.tsid321_get_failed);
                    finish();
                    break;
                case msgRebootOk:
                    ToastUtil.show(activity, R.string.device_reboot_stsid321_);
                    finish();
                    break;
                case msgRebootFailed:

                    ToastUtil.show(activity, R.string.device_tsid321_reboot_f);
                    break;
            }
        }
    };

    /**
     * Sends two CMD_JSON requests in order on a new thread. The first is
     * {"Operation":7,"Request_Type":0} for hardware info. Only if that succeeds does it send an
     * ability request with operation 109. msgHardInfo is posted before the second call, so the
     * info is displayed without waiting for it. Nothing is requested and no message is posted when
     * currentId is empty.
     */
    public void requestDeviceInfo() {
        progressDialog2.show();
        new Thread() {
            @Override
            public void run() {

                if (!TextUtils.isEmpty(currentId)) {
                    DeviceClient deviceClient = app.getDeviceClient();
                    JSONObject object = new JSONObject();
                    object.put("Operation", 7);
                    object.put("Request_Type", 0);
                    String inputJson = object.toString();
                    DevResponse infoResponse = deviceClient.callCustomFunc(currentId, TaskRunner.CMD_JSON, inputJson.getBytes());
                    // A null response and ret == -1 from callCustomFunc are both treated as a
                    // failed call.
                    if (infoResponse == null || infoResponse.ret == -1) {
                        uiHandler.sendEmptyMessage(msgGetFailed);
                        return;
                    }
                    Ac321DevHardInfoRet hardInfo = JSON.parseObject(infoResponse.responseJson, Ac321DevHardInfoRet.class);
                    // Result must be exactly 1; any other value, or JSON that parses to null,
                    // counts as failure.
                    if (hardInfo == null || hardInfo.Result != 1) {
                        uiHandler.sendEmptyMessage(msgGetFailed);
                    } else {
                        uiHandler.sendMessage(Message.obtain(uiHandler, msgHardInfo, hardInfo.Value));
                        Ac321ReqDevAbilityLevel abilityRequest = new Ac321ReqDevAbilityLevel();
                        abilityRequest.setOperation(109);
                        abilityRequest.setRequest_Type(0);
                        DevResponse abilityResponse = deviceClient.callCustomFunc(currentId, TaskRunner.CMD_JSON, abilityRequest.toBytes());
                        // A failed ability call is ignored: no message is posted and the button
                        // keeps its layout visibility.
                        if (abilityResponse != null && abilityResponse.ret != -1) {
                            final Ac321DevAbilityLevel info = JSON.parseObject(abilityResponse.responseJson, Ac321DevAbilityLevel.class);
                            // applyOtaVisibility changes a view, so it is posted to the main
                            // thread instead of running on this worker.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyOtaVisibility(info);
                                }
                            });

                        }
                    }
                }
                super.run();
            }

            private void applyOtaVisibility(Ac321DevAbilityLevel info) {
                // Shown only when the ability Value is present and Enable_Ota equals 1; a missing
                // Value or any other number hides it with GONE.
                if (info.getValue() != null && info.getValue().getEnable_Ota() == 1) {
                    checkVersionButton.setVisibility(View.VISIBLE);
                } else {
                    checkVersionButton.setVisibility(View.GONE);
                }
            }
        }.start();


    }

    /**
     * Each value is concatenated with an empty string so numbers become text and a null String
     * field shows as "null".
     */
    public void showDeviceInfo(int index) {
        if (devHardInfo != null) {
            infoViews[0].setText(devHardInfo.Dev_Name + "");
            infoViews[1].setText(devHardInfo.Dev_Model + "");
            infoViews[2].setText(devHardInfo.SYS_Version + "");
            infoViews[3].setText(devHardInfo.Extern_Version + "");
            infoViews[4].setText(devHardInfo.Publish_Date + "");
            infoViews[6].setText(devHardInfo.P2P_Version + "");
            // Both indices must fall inside their label arrays. For example, with three
            // cloudStatus labels and Cloud_State 3, the check fails and the fixed fallback text is
            // shown instead of throwing ArrayIndexOutOfBoundsException.
            if (devHardInfo.Cloud_State >= 0 && devHardInfo.Cloud_State < cloudStatus.length && devHardInfo.Cloud_Fail >= 0 && devHardInfo.Cloud_Fail < cloudFails.length) {
                infoViews[8].setText(cloudStatus[devHardInfo.Cloud_State] + ":" + cloudFails[devHardInfo.Cloud_Fail]);
            } else {
                infoViews[8].setText("No serial number");
            }
            infoViews[5].setText(devHardInfo.Channel_Num + "");
            // The serial text ends with a hint string about the QR code, which appears when the
            // tsid321_layout_m_code_8 row is tapped.
            if (isOldDevice) {
                infoViews[7].setText(devHardInfo.Dev_Serial + " " + getString(R.string.device_tsid321_show_QR));
            } else {
                infoViews[7].setText(devHardInfo.P2p_Serial + " " + getString(R.string.device_tsid321_show_QR));
            }

        }
    }


    /**
     * Sends {"Operation":11,"Request_Type":1,"Value":{"Child":1}} through CMD_JSON on a new thread
     * and reports through uiHandler: msgRebootOk closes the screen, msgRebootFailed keeps it open.
     */
    public void rebootDevice() {
        progressDialog2.show();
        new Thread() {
            public void run() {

                if (!TextUtils.isEmpty(currentId)) {
                    DeviceClient deviceClient = app.getDeviceClient();
                    JSONObject object = new JSONObject();
                    object.put("Operation", 11);
                    object.put("Request_Type", 1);
                    JSONObject value = new JSONObject();
                    value.put("Child", 1);
                    object.put("Value", value);
                    String inputJson = object.toString();
                    DevResponse rebootResponse = deviceClient.callCustomFunc(currentId, TaskRunner.CMD_JSON, inputJson.getBytes());
                    if (rebootResponse == null || rebootResponse.ret == -1) {
                        uiHandler.sendEmptyMessage(msgRebootFailed);

                        return;
                    }
                    // The reply is read with the hardware-info result type. Only its Result field
                    // decides success; Value is passed along, but the handler does not read it for
                    // this code.
                    Ac321DevHardInfoRet rebootResult = JSON.parseObject(rebootResponse.responseJson, Ac321DevHardInfoRet.class);
                    if (rebootResult == null || rebootResult.Result != 1) {
                        uiHandler.sendEmptyMessage(msgRebootFailed);
                    } else {
                        uiHandler.sendMessage(Message.obtain(uiHandler, msgRebootOk, rebootResult.Value));
                    }
                }
                super.run();
            }

        }.start();


    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321ac_dev_info_new_device;
    }

    /**
     * Order matters: label arrays, app, infoViews and progressDialog2 must all be set before
     * requestDeviceInfo. Its thread uses app, and its replies show and dismiss the dialog and
     * write to infoViews.
     */
    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        activity = this;
        p2pStates = getResources().getStringArray(R.array.p2p_state);
        cloudStatus = getResources().getStringArray(R.array.cloud_status);
        cloudFails = getResources().getStringArray(R.array.cloud_fails);
        app = (Ac321MyApplication) getApplicationContext();
        // Tapping the serial row builds a QR bitmap of the same serial shown in infoViews[7] and
        // shows it in a dialog. Nothing appears if info has not loaded, the serial is empty or the
        // bitmap comes back null.
        findViewById(R.id.tsid321_layout_m_code_8).setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                if (isOldDevice) {
                    if (devHardInfo != null) {
                        if (!TextUtils.isEmpty(devHardInfo.Dev_Serial)) {
                            Bitmap b = AppUtil.createQrBitmap(devHardInfo.Dev_Serial);
                            if (b != null) {
                                ImageView iv = new ImageView(activity);
                                iv.setImageBitmap(b);
                                new AlertDialog.Builder(Ac321AcDevInfoNew.this).setView(iv)
                                        .setTitle(getString(R.string.device_tsid321_Cloud_ID)).setNegativeButton(R.string.stringtsid321__cancel, null).show();//取消按钮就不给出响应,null
                            }
                        }
                    }
                } else {
                    if (devHardInfo != null) {
                        if (!TextUtils.isEmpty(devHardInfo.P2p_Serial)) {
                            Bitmap b = AppUtil.createQrBitmap(devHardInfo.P2p_Serial);
                            if (b != null) {
                                ImageView iv = new ImageView(activity);
                                iv.setImageBitmap(b);
                                new AlertDialog.Builder(Ac321AcDevInfoNew.this).setView(iv)
                                        .setTitle(getString(R.string.device_tsid321_Cloud_ID)).setNegativeButton(R.string.stringtsid321__cancel, null).show();//取消按钮就不给出响应,null
                            }
                        }
                    }
                }
            }
        });
        findViewById(R.id.tsid321_btn_reboot).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                rebootDevice();

            }
        });


        findViewById(R.id.tsid321_back_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.tsid321_tv_title);
        // Slot order here fixes which view each showDeviceInfo index writes to; the array must
        // hold at least infoViews.length ids.
        int[] titleID = {R.id.tsid321_tv_ch1, R.id.tsid321_tv_ch2, R.id.tsid321_tv_ch3, R.id.tsid321_tv_ch4, R.id.tsid321_tv_ch5, R.id.tsid321_tv_ch6, R.id.tsid321_tv_ch7, R.id.tsid321_tv_ch8, R.id.tsid321_tv_ch9};
        for (int i = 0; i < infoViews.length; i++) {
            infoViews[i] = (TextView) findViewById(titleID[i]);
        }

        // isOldDev defaults to false, so callers that omit it get the P2P serial.
        deviceName = getIntent().getStringExtra("deviceName");
        currentId = getIntent().getStringExtra("currentId");
        isOldDevice = getIntent().getBooleanExtra("isOldDev", false);
        progressDialog2 = new LoadingDialog(this);
        requestDeviceInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Click target for the version-check button, wired by Ac321AcDevInfoNew_ViewBinding; passes
     * currentId so AcDeviceVersion works on the same device.
     */
    public void checkVersion(View view) {
        startActivity(new Intent(this, AcDeviceVersion.class).putExtra("currentId", currentId));
    }
}
