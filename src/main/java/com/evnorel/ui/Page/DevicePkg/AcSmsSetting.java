/*
 * Reads and writes a device's SMS setting: an on/off switch and up to two phone numbers. bindViews
 * takes the device id from the "currentId" extra and starts a read with request type 0 on a
 * TaskRunner thread. handleGetResponse fills the views and keeps settingValue, or leaves the
 * screen on failure. Saving is allowed only after settingValue exists: each non-empty number must
 * be 12 characters, then both boxes are sent with request type 1. The screen closes only when the
 * reply parses with result 1.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import app.stream.AppLog;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.DevSMSSetting;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import task.TaskRunner;

public class AcSmsSetting extends Ac321WithBackActivity {

    public Ac321MyApplication app;

    /**
     * Passed to callCustomFunc as the target of every request.
     */
    public String deviceId;
    public SwitchCompat enableSwitch;

    public EditText number1Edit;
    public EditText number2Edit;

    /**
     * Null until a read returns a value; onViewClicked uses it as the gate for saving.
     */
    public DevSMSSetting.ValueBean settingValue;

    @Override
    public int getContentLayoutId() {
        return com.meye.evnorel.R.layout.ac_sms_setting;
    }


    @Override
    public void bindViews(Bundle savedInstanceState) {
        // Set before anything else so the fetch started below can reach the device client.
        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        loadSms();


    }

    public final void loadSms() {
        showProgressDialog();

        TaskRunner.execute(() -> fetchSms());
    }

    public final void handleGetResponse(DevResponse response) {
        dismissProgressDialog();
        // A missing reply or ret -1 is treated as fatal, with a toast and finish; a parse error is
        // only printed and leaves the fields empty.
        if ((response != null) && (response.ret != -1)) {
            AppLog.logBlue("CallCustomFunc", "CallCustomFunc:" + response.responseJson);
            try {
                DevSMSSetting sySetting = JSON.parseObject(response.responseJson, DevSMSSetting.class);
                settingValue = sySetting != null ? sySetting.getValue() : null;
                if(settingValue!=null){
                    enableSwitch.setChecked(settingValue.Enable == 1);
                    String[] numberArray = settingValue.Number;
                    if(numberArray!=null){
                        // One number fills the first box and two fill both; any other length
                        // leaves both boxes as they are.
                        if(numberArray.length==1){
                            number1Edit.setText(numberArray[0]);
                        }else if(numberArray.length==2){
                            number1Edit.setText(numberArray[0]);
                            number2Edit.setText(settingValue.Number[1]);
                        }
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            toast(com.meye.evnorel.R.string.tsid321_get_failed);
            finish();
        }
    }

    public final void fetchSms() {
        DevSMSSetting smsSetting = new DevSMSSetting();
        smsSetting.setRequest_Type(0);
        // Blocking call on the worker thread; the reply is handled on the UI thread because it
        // updates views.
        DevResponse response = app.getDeviceClient().callCustomFunc(deviceId, TaskRunner.CMD_JSON, smsSetting.toBytes());
        runOnUiThread(() -> handleGetResponse(response));
    }

    private void sendSms() {
        DevSMSSetting smsSetting = new DevSMSSetting();
        smsSetting.setRequest_Type(1);
        DevSMSSetting.ValueBean valueBean = new DevSMSSetting.ValueBean();

        // 1 means on and 2 off, matching how the read compares Enable with 1.
        valueBean.Enable = enableSwitch.isChecked()?1:2;
        String  number1 = number1Edit.getText().toString();
        String  number2 = number2Edit.getText().toString();
        // Both boxes are always sent, empty ones as empty strings.
        valueBean.Number = new String[]{number1,number2};
        smsSetting.setValue(valueBean);
        DevResponse response = app.getDeviceClient().callCustomFunc(deviceId, TaskRunner.CMD_JSON, smsSetting.toBytes());

        runOnUiThread(() -> handleSetResponse(response));
    }

    private void handleSetResponse(DevResponse response) {
        dismissProgressDialog();
        if ((response != null) && (response.ret != -1)) {
            DevSMSSetting sySetting = JSON.parseObject(response.responseJson, DevSMSSetting.class);
            // Unlike the read, a write also needs result 1 in the parsed reply, not just a ret
            // other than -1.
            if((sySetting!=null)&&(sySetting.getResult()==1)){
                finish();
            }else{
                toast(getString(com.meye.evnorel.R.string.modify_tsid321_failed));
            }
        }else{
            toast(getString(com.meye.evnorel.R.string.modify_tsid321_failed));
        }

    }



    /**
     * Empty numbers pass; a non-empty one must be exactly 12 characters, e.g. an 11-character
     * entry shows the number error and sends nothing.
     */
    public void onViewClicked(View v) {
        if (settingValue==null)
            return;

        String  number1 = number1Edit.getText().toString();
        if(!TextUtils.isEmpty(number1)){
            if(number1.length()!=12){
                toast(getString(com.meye.evnorel.R.string.phone_number_error));
                return;
            }
        }

        String  number2 = number2Edit.getText().toString();
        if(!TextUtils.isEmpty(number2)){
            if(number2.length()!=12){
                toast(getString(com.meye.evnorel.R.string.phone_number_error));
                return;
            }
        }


        showProgressDialog();
        TaskRunner.execute(() -> sendSms());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the device client held by the application when this screen is destroyed.
        app.getDeviceClient().close();
    }
}
