/*
 * Shows one camera channel's image settings (flip, mirror, inversion, anti-flicker) as switches,
 * read from and written to a device with a JSON custom-function call. bindViews takes the device
 * id, channel and reversion mode from the intent and starts loadImageInfo, whose parsed reply is
 * kept in imageInfo and drives which rows show and how the switches are set. A tap on any switch
 * reaches onViewClicked, which calls saveImageInfo only after a successful load; the save sends
 * imageInfo's value with the current switch states. Both calls block on a new thread and post
 * their results back with runOnUiThread, where the progress dialog is dismissed.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321VideoImageInfo;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import device.DeviceClient;
import task.TaskRunner;

public class Ac321AcDevImageControl extends Ac321WithBackActivity {

    public SwitchCompat switchPictureFlip;

    public SwitchCompat switchMirrorFlip;

    public SwitchCompat switchInversion;

    public SwitchCompat switchAntiFlicker;
    public LinearLayout llAntiFlicker;

    public LinearLayout llInversion;

    public LinearLayout llFlip;
    /**
     * Last settings read from the device; stays null until a load parses, and saveImageInfo builds
     * its request from it.
     */
    public Ac321VideoImageInfo imageInfo;

    public String deviceId;

    public int channelNo;
    public Ac321MyApplication app;
    /**
     * Taken from the "reversion" extra, default 0; 1 shows the inversion row and hides the flip
     * row, and any other value does the reverse.
     */
    public int reversionMode;


    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_image_control;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // The worker threads use app to get the DeviceClient.
        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        // Channel 0 is used when the intent has no "dev_ch_no" extra.
        channelNo = getIntent().getIntExtra("dev_ch_no", 0);
        reversionMode = getIntent().getIntExtra("reversion",0);
        // Loading right away makes the switches show the device's state before the user can change
        // them.
        loadImageInfo();
    }

    public final void loadImageInfo() {
        showProgressDialog("");
        new Thread() {

            @Override
            public void run() {
                // With an empty device id no request is sent and no UI callback is posted.
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceClient deviceClient = app.getDeviceClient();
                    Ac321VideoImageInfo request = new Ac321VideoImageInfo();
                    // Operation 13 with request type 0 reads the settings; saveImageInfo sends the
                    // same operation with type 1.
                    request.setOperation(13);
                    request.setRequest_Type(0);
                    request.setValue(new Ac321VideoImageInfo.ValueBean().setChannel(channelNo));
                    String inputJson = request.toString();
                    // Blocking call, so it runs off the UI thread; a null response or ret of -1
                    // counts as failure below.
                    DevResponse response = deviceClient.callCustomFunc(deviceId, TaskRunner.CMD_JSON, inputJson.getBytes());
                    // Views may only be touched on the UI thread, so all handling of the reply
                    // happens here.
                    runOnUiThread(() -> {
                        if (response != null && response.ret != -1) {
                            try {
                                // Malformed JSON leaves imageInfo null and leads to the failure
                                // toast.
                                imageInfo = JSON.parseObject(response.responseJson, Ac321VideoImageInfo.class);
                            } catch (JSONException e) {
                                imageInfo = null;
                            }
                            if (imageInfo != null ) {
                                // Only a result of 1 counts as success; any other value shows the
                                // same failure toast.
                                if (imageInfo.getResult() == 1) {
                                    if (reversionMode==1){
                                        llFlip.setVisibility(View.GONE);
                                        llInversion.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        llFlip.setVisibility(View.VISIBLE);
                                        llInversion.setVisibility(View.GONE);
                                    }
                                    // anti-flicker 0 hides the option, 1 means on
                                    if (imageInfo.getValue().getAntiFlicker() == 0) {
                                        llAntiFlicker.setVisibility(View.GONE);
                                    } else {
                                        // Any nonzero value other than 1 leaves the switch off;
                                        // saveImageInfo writes 2 for off, so a reply of 2 shows
                                        // the row with the switch off.
                                        switchAntiFlicker.setChecked(imageInfo.getValue().getAntiFlicker() == 1);
                                    }
                                    // Each switch is checked only when its field is exactly 1.
                                    switchInversion.setChecked(imageInfo.getValue().getInversion() == 1);
                                    switchPictureFlip.setChecked(imageInfo.getValue().getPictureFlip() == 1);
                                    switchMirrorFlip.setChecked(imageInfo.getValue().getMirror() == 1);
                                } else {
                                    ToastUtil.show(Ac321AcDevImageControl.this, R.string.tsid321_get_failed);
                                }
                            } else {
                                ToastUtil.show(Ac321AcDevImageControl.this, R.string.tsid321_get_failed);
                            }
                        } else {
                            ToastUtil.show(Ac321AcDevImageControl.this, R.string.tsid321_get_failed);
                        }

                        // Runs after every outcome of a reply, success or any of the three failure
                        // toasts.
                        dismissProgressDialog();
                    });
                }
                // The thread was made without a Runnable, so Thread.run does nothing here.
                super.run();
            }
        }.start();
    }

    public final void saveImageInfo() {
        showProgressDialog("");
        new Thread() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceClient deviceClient = app.getDeviceClient();
                    Ac321VideoImageInfo request = new Ac321VideoImageInfo();
                    // Starting from the value last read means fields not set below go back to the
                    // device as they were read; imageInfo is non-null because onViewClicked checks
                    // it first.
                    request.setValue(imageInfo.getValue());
                    request.setOperation(13);
                    request.setRequest_Type(1);
                    // These three switches map to 1 when on and 0 when off.
                    request.getValue().setInversion(switchInversion.isChecked()?1:0);
                    request.getValue().setPictureFlip(switchPictureFlip.isChecked()?1:0);
                    request.getValue().setMirror(switchMirrorFlip.isChecked()?1:0);
                    // Anti-flicker is written only when the device reported it as nonzero, that is
                    // when its row is shown; off is sent as 2 rather than 0, so a reply of 1 with
                    // the switch turned off sends 2.
                    if (imageInfo.getValue().getAntiFlicker()!=0) {
                        request.getValue().setAntiFlicker(switchAntiFlicker.isChecked() ? 1 : 2);
                    }
                    String inputJson = request.toString();
                    DevResponse response = deviceClient.callCustomFunc(deviceId, TaskRunner.CMD_JSON, inputJson.getBytes());
                    runOnUiThread(() -> {
                        if (response != null && response.ret != -1) {
                            Ac321VideoImageInfo  result;
                            try {
                                result = JSON.parseObject(response.responseJson, Ac321VideoImageInfo.class);
                            } catch (JSONException e) {
                                result = null;
                            }
                            // The change counts as done only when the reply parses and its result
                            // is 1.
                            if (result != null && result.getResult() == 1) {
                                ToastUtil.show(Ac321AcDevImageControl.this, R.string.modify_tsid321_success);
                            } else {
                                ToastUtil.show(Ac321AcDevImageControl.this, R.string.tsid321_get_failed);
                            }
                        } else {
                            ToastUtil.show(Ac321AcDevImageControl.this, R.string.tsid321_get_failed);
                        }
                        dismissProgressDialog();
                    });
                }
                super.run();
            }
        }.start();
    }

    public void onViewClicked(View view) {
        // Taps are ignored until a load has succeeded, which keeps saveImageInfo from reading a
        // null imageInfo.
        if (imageInfo==null || imageInfo.getResult()!=1) return;
        switch (view.getId()) {
            case R.id.tsid321_switch_picture_flip:
            case R.id.tsid321_switch_mirror_flip:
            case R.id.tsid321_switch_inversion:
            case R.id.tsid321_switch_anti_flicker:
                    // Any of the four switches saves all settings in one request.
                    saveImageInfo();
                break;
            default:
                break;
        }
    }
}
