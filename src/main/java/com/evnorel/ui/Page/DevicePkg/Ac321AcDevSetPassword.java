/*
 * Changes a device's login password and then saves the new password into the app's stored node
 * record. A Save click checks that the new and confirm fields match and picks the old password. It
 * then calls DeviceClient.modifyPassword on a worker thread, which maps the return code to one of
 * three what-codes for uiHandler. On success, the handler updates the node through SdkClient,
 * posts a DeviceListRefreshEvent when the server answers 200, and finishes with RESULT_OK.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.stream.AppLog;

import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TFileListNode;
import com.Player.web.response.ResponseCommon;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import app.client.SdkClient;

import utils.AppStorage;

import dialog.LoadingDialog;

import event.DeviceListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import device.DeviceClient;

public class Ac321AcDevSetPassword extends Ac321WithBackActivity implements
        OnClickListener, OnFocusChangeListener {
    /**
     * Posted when modifyPassword returns 1.
     */
    public static final int msgSuccess = 2;
    public Ac321MyApplication app;
    public String currentId;
    public String newPassword;

    public EditText oldPasswordEdit;
    public EditText newPasswordEdit;
    public EditText confirmPasswordEdit;

    public LoadingDialog progressDialog3;

    public Button saveButton;
    /**
     * From the defaultPassword extra; when true, the old-password row is hidden and the old
     * password comes from the stored node instead of the form.
     */
    public boolean isDefaultPassword;
    public Ac321PlayNode playNode;
    public String nodeId;
    /**
     * Old password sent to the device; set on the main thread before the worker starts, which
     * reads it together with newPassword.
     */
    public String devPassword;
    public Button actionButton;
    /**
     * Equal to the modifyPassword return code it stands for, so 111 from the device is forwarded
     * with the same value.
     */
    public static final int msgReject = 111;
    public static final int msgFailed = 3;

    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every outcome dismisses the progress dialog first; any what-code other than
            // msgFailed and msgReject is handled as success.
            progressDialog3.dismiss();
            if (msg.what == msgFailed) {
                ToastUtil.show(Ac321AcDevSetPassword.this, R.string.modify_tsid321_failed);
            } else if (msg.what == msgReject) {
                ToastUtil.show(Ac321AcDevSetPassword.this, R.string.tsid321_NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
            } else {
                ToastUtil.show(Ac321AcDevSetPassword.this, R.string.modify_tsid321_success);
                SdkClient client = SdkClient.getInstance();
                // The node is looked up again by nodeId so the update uses its current connection
                // params; every field except the password is passed through from the node.
                playNode = AppStorage.findNode(app.getAllNodes(), nodeId);
                TDevNodeInfor info = TDevNodeInfor.changeToTDevNodeInfor(playNode.getConnParams(), playNode.node.iConnMode);
                TFileListNode node = playNode.node;
                AppLog.logBlue("modifyNodeInfo", "修改设备：" + playNode.getName());

                // newPassword replaces the stored password, so the saved node record carries the
                // password just set on the device.
                client.updateNodeParamsWithType(node.dwNodeId, playNode.getName(), node.iNodeType, node.id_type, node.usVendorId, info.pDevId, info.pAddress, info.devport, info.pDevUser, newPassword, 0, info.streamtype, playNode.custom_param, 1, "", 1, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseCommon c = (ResponseCommon) msg.obj;
                        // The refresh event is posted only when the response header code e is 200;
                        // the screen closes with RESULT_OK in either case.
                        if (c != null && c.h != null) {
                            if (c.h.e == 200) {
                                EventBus.getDefault().post(new DeviceListRefreshEvent());
                            }
                        }
                        setResult(RESULT_OK);
                        finish();
                        super.handleMessage(msg);
                    }
                });
            }
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321ac_dev_set_password;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        currentId = getIntent().getStringExtra("currentId");
        nodeId = getIntent().getStringExtra("nodeId");
        isDefaultPassword = getIntent().getBooleanExtra("defaultPassword", false);
        if (isDefaultPassword) {
            findViewById(R.id.rl_old_password).setVisibility(View.GONE);
        }
        app = (Ac321MyApplication) getApplicationContext();

        oldPasswordEdit = (EditText) findViewById(R.id.tsid321_old_password);
        newPasswordEdit = (EditText) findViewById(R.id.tsid321_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.tsid321_again_password);

        oldPasswordEdit.setOnFocusChangeListener(this);
        newPasswordEdit.setOnFocusChangeListener(this);
        confirmPasswordEdit.setOnFocusChangeListener(this);
        saveButton = (Button) findViewById(R.id.tsid321_btnSave);
        saveButton.setOnClickListener(this);

        progressDialog3 = new LoadingDialog(this);
        progressDialog3.setMessage(R.string.modify_tsid321_pass);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tsid321_btnSave:
                // Fields are compared before trimming and stored trimmed afterwards, so "abc " in
                // both fields matches and "abc" is sent.
                if (newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                    progressDialog3.show();
                    // With the old-password row hidden, the password already saved in the node
                    // record is used; if the node cannot be found, no request is sent.
                    if (isDefaultPassword) {
                        playNode = AppStorage.findNode(app.getAllNodes(), nodeId);
                        if (playNode == null) {
                            return;
                        }
                        devPassword = playNode.dev_passaword;
                    } else {
                        devPassword = oldPasswordEdit.getText().toString().trim();
                    }
                    newPassword = newPasswordEdit.getText().toString().trim();
                    new Thread() {
                        public void run() {
                            // A new DeviceClient is created here rather than taken from the
                            // application.
                            DeviceClient deviceClient = new DeviceClient();
                            // The device user name comes from the devuser extra, not from this
                            // screen.
                            String devUser = getIntent().getStringExtra("devuser");
                            int v = deviceClient.modifyPassword(currentId, devUser, devPassword, newPassword);
                            if (v == 1) {
                                uiHandler.sendEmptyMessage(msgSuccess);
                            } else if (v == 111) {
                                uiHandler.sendEmptyMessage(msgReject);
                            } else {
                                uiHandler.sendEmptyMessage(msgFailed);
                            }

                        }

                    }.start();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.pwd_not_same_tsid321_error), Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }

    /**
     * Registered on all three password fields but takes no action.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
