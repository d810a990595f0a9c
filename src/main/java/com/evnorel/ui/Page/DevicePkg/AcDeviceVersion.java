/*
 * Queries a device for its firmware version and, on request, asks the device to upgrade. bindViews
 * reads the device id from the "currentId" extra and starts the check, which sends an operation 21
 * read through the application's device client. handleVersionCheckResponse fills the two version
 * texts and keeps the reply's value in versionInfo. An update click sends an operation 22 write
 * that copies the new version and reserved value from versionInfo, and handleUpdateResponse shows
 * a dialog whose button closes the screen.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.JsonData.DevVersionCheckRep;
import com.evnorel.ui.JsonData.DevVersionCheckReq;
import com.evnorel.ui.JsonData.DevVersionUpdateRep;
import com.evnorel.ui.JsonData.DevVersionUpdateReq;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import task.TaskRunner;

public class AcDeviceVersion extends Ac321WithBackActivity {

    public TextView currentVersionText;
    public TextView newVersionText;
    public Button updateButton;

    public Ac321MyApplication app;
    public String deviceId;
    public DevVersionCheckRep.ValueBean versionInfo;

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_device_version;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // Set before startVersionCheck runs, because every device request goes through app.
        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);
        // A missing extra leaves deviceId null, and it is passed as is to callCustomFunc.
        deviceId = getIntent().getStringExtra("currentId");
        startVersionCheck();
    }

    public final void startVersionCheck() {
        showProgressDialog();
        TaskRunner.execute(this::requestVersionCheck);
    }

    public final void requestVersionCheck() {
        DevVersionCheckReq request = new DevVersionCheckReq();
        request.setOperation(21);
        request.setRequest_Type(0);
        DevVersionCheckReq.ValueBean value = new DevVersionCheckReq.ValueBean();
        value.setOta_type(1);
        request.setValue(value);
        // callCustomFunc returns the reply directly, and the handler is posted with runOnUiThread
        // because it changes views.
        DevResponse response = app.getDeviceClient().callCustomFunc(deviceId, TaskRunner.CMD_JSON, request.toBytes());
        runOnUiThread(() -> handleVersionCheckResponse(response));
    }

    public final void handleVersionCheckResponse(DevResponse response) {
        dismissProgressDialog();
        // No reply, or a ret of -1, counts as failure; the screen closes because it has nothing to
        // show.
        if (response == null || response.ret == -1) {
            toast(R.string.tsid321_get_failed);
            finish();
        } else {
            DevVersionCheckRep checkResponse = JSON.parseObject(response.responseJson, DevVersionCheckRep.class);
            versionInfo = checkResponse.getValue();
            if (versionInfo != null) {
                // An upgrade value of 1 marks a newer version; any other value leaves the button's
                // visibility as the layout set it.
                if (versionInfo.getUpgrade() == 1) {
                    updateButton.setVisibility(View.VISIBLE);
                }
                currentVersionText.setText(versionInfo.getCur_version());
                newVersionText.setText(versionInfo.getNew_version());
            } else {
                // With no value in the reply the button is hidden, so an update cannot start
                // without versionInfo.
                updateButton.setVisibility(View.GONE);
            }
        }
    }

    public void onViewClicked(View view) {
        // The upgrade request copies new_version and reserved from versionInfo, so nothing is sent
        // before a successful check.
        if (versionInfo == null) return;
        showProgressDialog();
        TaskRunner.execute(this::requestUpdate);
    }

    public final void requestUpdate() {
        DevVersionUpdateReq updateRequest = new DevVersionUpdateReq();
        updateRequest.setOperation(22);
        updateRequest.setRequest_Type(1);
        DevVersionUpdateReq.ValueBean value = new DevVersionUpdateReq.ValueBean();
        value.setOta_type(1);
        value.setNew_version(versionInfo.getNew_version());
        value.setReserved(versionInfo.getReserved());
        updateRequest.setValue(value);
        DevResponse response = app.getDeviceClient().callCustomFunc(deviceId, TaskRunner.CMD_JSON, updateRequest.toBytes());
        runOnUiThread(() -> handleUpdateResponse(response));
    }

    public final void handleUpdateResponse(DevResponse response) {
        dismissProgressDialog();
        // Unlike a failed check, a failed update keeps the screen open.
        if (response == null || response.ret == -1) {
            toast(getString(R.string.device_upgrade_failed));
        } else {
            DevVersionUpdateRep updateResponse = JSON.parseObject(response.responseJson, DevVersionUpdateRep.class);
            // The dialog appears only when the reply carries a value; otherwise the progress
            // dialog closes and nothing else is shown.
            if (updateResponse.getValue() != null) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.device_update_tips)
                        .setPositiveButton(R.string.confirmtsid321_, new FinishDialogListener(this))
                        .show();
            }
        }
    }
}
