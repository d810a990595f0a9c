/*
 * Shows the settings menu for one camera channel, described by an Ac321PlayNode passed as a
 * serialized "node" extra. On start, initData calls loadDevInfoAsync, which shows a progress
 * dialog and hands fetchDevAbility to TaskRunner; that method queries the device's info and, from
 * version 535, its ability set, then returns to the UI thread to show or hide rows and to record
 * whether video plans are supported. onViewClicked opens a sub-screen for each row, passing the
 * node's connection parameters and the parsed abilities. Renaming goes through an input dialog and
 * an async request, and on success updates the title and posts a DevNodeChangedEvent. onDestroy
 * releases the application's device client.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321ReqDevAbilityLevel;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.Ac321AcDevImageControl;
import com.evnorel.ui.Page.DevicePkg.Ac321ChAdvanceSettings;
import com.evnorel.ui.Page.DevicePkg.Ac321VideoPlanActivity;
import com.evnorel.ui.Page.DevicePkg.multiAlarm.Ac321AcAlertSettings;
import com.evnorel.ui.Page.DevicePkg.multiAlarm.AcMultiAlarmSettings;

import logging.Logger;
import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import event.DevNodeChangedEvent;
import org.greenrobot.eventbus.EventBus;
import device.DeviceClient;

import java.util.List;

import task.TaskRunner;
import utils.AppLogger;

public class Ac321CameraSetActivity extends Ac321WithBackActivity {

    /**
     * Set in initData; fetchDevAbility and onDestroy both use it, so it must be assigned before
     * loadDevInfoAsync runs.
     */
    public Ac321MyApplication app;

    /**
     * Read from the intent in isIntentValid; the title, every click route and the rename flow use
     * it.
     */
    public Ac321PlayNode playNode;

    /**
     * Also acts as a loading flag: non-null once a load has started, and reset to null on failure
     * so a later loadDevInfoAsync can start again.
     */
    public DevInfo devInfo;
    /**
     * Null until the ability response parses; the click handlers test for null before reading it.
     */
    public Ac321DevAbilityLevel devAbilityLevel;

    public TextView title;
    public LinearLayout videoImageControlLayout;
    public LinearLayout chAdvanceSettingLayout;


    /**
     * Launched for a result with request code 1, carrying the node as a Serializable extra under
     * "node".
     */
    public static void start(Activity context, Ac321PlayNode node) {
        Intent intent = new Intent(context, Ac321CameraSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_camera_set;
    }

    /**
     * The null check keeps a second call from starting another load while one is pending or after
     * one succeeded.
     */
    public final void loadDevInfoAsync() {
        if (devInfo == null) {
            this.devInfo = new DevInfo();
            showProgressDialog();
            // fetchDevAbility makes blocking device calls and passes its UI work back through
            // runOnUiThread and the handler, so it is meant to run off the UI thread.
            TaskRunner.execute(this::fetchDevAbility);
        }
    }

    public final void updateAbilityViews() {
        // Only reached after devAbilityLevel was parsed; a null value bean leaves both rows at
        // their layout default.
        Ac321DevAbilityLevel.ValueBean bean = this.devAbilityLevel.getValue();
        if (bean != null) {
            if (bean.getPicture_Ctrl() == 1) {
                videoImageControlLayout.setVisibility(View.VISIBLE);
            } else {
                videoImageControlLayout.setVisibility(View.GONE);
            }
        }
        // The advanced row shows if Lamp_Light is 1, or else if Light_Conf holds 1 at this
        // channel's index. For Light_Conf [0, 1]: channel 1 finds 1 and shows it, while channel 2
        // fails the size check (2 is not greater than 2) and hides it.
        boolean canDevChAdvanceSetting = false;
        if (bean != null) {
            if (bean.getLamp_Light() == 1) {
                // 包含 通道补光灯  转灯泡
                canDevChAdvanceSetting = true;
            } else {
                // 补光灯通道支持列表 , 0 - 不支持 , 1 - 支持
                List<Integer> setList = bean.getLight_Conf();
                if (setList != null) {
                    if (setList.size() > playNode.getDev_ch_no()) {
                        int curIndValue = setList.get(playNode.getDev_ch_no());
                        if (curIndValue == 1) {
                            canDevChAdvanceSetting = true;
                        }
                    }
                }
            }
        }
        if (canDevChAdvanceSetting) {
            chAdvanceSettingLayout.setVisibility(View.VISIBLE);
        } else {
            chAdvanceSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stays false until a version arrives, so the video plan screen opens while the version is
     * still unknown.
     */
    public boolean videoPlanUnsupported;

    /**
     * Runs on the UI thread through the handler; errorCode is getDevInfo's return, and 0 means
     * devInfo was filled.
     */
    public final void onDevVersionResult(int errorCode) {
        dismissProgressDialog();
        if (errorCode == 0) {
            Logger.log("devVersion: " + this.devInfo.usDevVerNo);
            // The video-plan threshold: version 534 makes the video plan row show a not-supported
            // toast, while 535 opens the plan screen.
            if (this.devInfo.usDevVerNo < 535) {
                videoPlanUnsupported = true;
            } else {
                videoPlanUnsupported = false;
            }
        } else {
            this.devInfo = null;
            ToastUtil.show(getActivity(), R.string.get_dev_versiontsid321__failed);
        }
    }

    /**
     * getDevInfo fills the shared devInfo object in place; its return code is held and reported
     * only after the ability request.
     */
    public final void fetchDevAbility() {
        DeviceClient client = app.getDeviceClient();
        int ret = client.getDevInfo(playNode.getConnParams(), this.devInfo);
        // 535 版本才有 能力集
        if (this.devInfo.usDevVerNo >= 535) {
            Ac321ReqDevAbilityLevel abilityRequest = new Ac321ReqDevAbilityLevel();
            abilityRequest.setOperation(109);// 获取设备能力集
            abilityRequest.setRequest_Type(0);
            // The request (operation 109, type 0) is sent as bytes under the JSON custom command;
            // a null response or ret of -1 leaves devAbilityLevel unchanged and the rows
            // untouched.
            DevResponse response = client.callCustomFunc(playNode.getConnParams(), TaskRunner.CMD_JSON, abilityRequest.toBytes());
            if (response != null && response.ret != -1) {
                devAbilityLevel = JSON.parseObject(response.responseJson, Ac321DevAbilityLevel.class);
                // Views are changed only on the UI thread.
                runOnUiThread(this::updateAbilityViews);
            }
        }
        // Posted after the ability request, so the progress dialog stays up through both device
        // calls.
        handler.post(() -> onDevVersionResult(ret));
    }

    /**
     * Each case builds its own intent; a case that leaves it null (renaming, or an unsupported
     * video plan) starts nothing.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tsid321_ll_modify_name:
                showRenameDialog();
                break;
            case R.id.tsid321_ll_video_image_control:
                intent = new Intent(this, Ac321AcDevImageControl.class);
                intent.putExtra("currentId", playNode.getConnParams());
                // The inversion flag is added only when abilities are known; otherwise the extra
                // is omitted.
                if (this.devAbilityLevel != null && this.devAbilityLevel.getValue() != null) {
                    intent.putExtra("reversion", this.devAbilityLevel.getValue().getEnable_Inversion());
                }
                intent.putExtra("dev_ch_no", playNode.dev_ch_no);
                intent.putExtra("deviceName", playNode.getName());
                break;
            case R.id.tsid321_ll_ch_advance_setting:
                intent = new Intent(this, Ac321ChAdvanceSettings.class);
                intent.putExtra("currentId", playNode.getConnParams());
                intent.putExtra("dev_ch_no", playNode.dev_ch_no);
                intent.putExtra("deviceName", playNode.getName());
                intent.putExtra("devAbilityLevel", this.devAbilityLevel);
                intent.putExtra("node", playNode);
                break;
            case R.id.tsid321_ll_common_alarm:
                // Uses the single-alarm screen unless the abilities exist and report
                // Enable_Milti_Alarm as 1.
                if (this.devAbilityLevel == null ||
                        this.devAbilityLevel.getValue() == null ||
                        this.devAbilityLevel.getValue().getEnable_Milti_Alarm() != 1) {
                    intent = new Intent(this, Ac321AcAlertSettings.class);
                } else {
                    // multi_alarm
                    intent = new Intent(this, AcMultiAlarmSettings.class);
                }
                intent.putExtra("currentId", playNode.getConnParams());
                intent.putExtra("sDevId", playNode.node.sDevId);
                intent.putExtra("dwNodeId", playNode.node.dwNodeId);
                intent.putExtra("deviceName", playNode.getName());
                break;
            case R.id.tsid321_ll_video_plan:
                if (videoPlanUnsupported) {
                    ToastUtil.show(this, R.string.dev_nottsid321__support);
                } else {
                    intent = new Intent(this, Ac321VideoPlanActivity.class);
                    intent.putExtra("currentId", playNode.getConnParams());
                    // Unlike the alarm case, the video plan screen gets the parent node id under
                    // "dwNodeId", plus the channel number.
                    intent.putExtra("dwNodeId", playNode.node.dwParentNodeId);
                    intent.putExtra("iChNo", playNode.getDev_ch_no());
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public boolean isIntentValid(Intent _intent) {
        // Stored before the base check so later lifecycle steps can read the node.
        this.playNode = (Ac321PlayNode) _intent.getSerializableExtra("node");
        return super.isIntentValid(_intent);
    }

    @Override
    public void initData() {
        super.initData();
        this.app = (Ac321MyApplication) getApplicationContext();
        // Called after app is assigned, since fetchDevAbility reads the device client from it.
        loadDevInfoAsync();

    }

    @Override
    public void bindViews(Bundle bundle) {
        super.bindViews(bundle);
        // Depends on playNode having been read from the intent.
        title.setText(playNode.getName());
    }

    /**
     * 弹出一个只有编辑的窗口
     */
    public final void showRenameDialog() {
        // The input callback does nothing; the text is read from the dialog's edit field when the
        // positive button is pressed.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.modify_tsid321_nickname)
                .input("", playNode.getName(),
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            }
                        })
                .cancelable(true)
                .positiveText(R.string.confirmtsid321_)
                .negativeText(R.string.stringtsid321__cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String inputName = dialog.getInputEditText().getText().toString();
                        AppLogger.log("输入的内容=" + inputName);
                        // An empty name shows a hint and closes the dialog without sending any
                        // request.
                        if (TextUtils.isEmpty(inputName)) {
                            Toast.makeText(getActivity(), R.string.sensor_tsid321_inputname_hint, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        } else {
                            renameDevice(inputName);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * The local name changes only in onSuccess, so a failed request leaves the node, title and
     * other screens as they were.
     */
    public final void renameDevice(final String name) {
        RenameDeviceRequest request =
                new RenameDeviceRequest();
        request.setNode(this.playNode);
        request.setName(name);
        AsyncTaskRunner.execute(request, new Callbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer error) {
                dismissProgressDialog();
                toast(error);
            }

            @Override
            public void onSuccess(Integer integer) {
                dismissProgressDialog();
                toast(integer);
                playNode.setName(name);
                title.setText(playNode.getName());
                // Other subscribers learn of the new name through this event.
                EventBus.getDefault().post(new DevNodeChangedEvent(playNode));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the application's device client when this screen is destroyed.
        app.getDeviceClient().release();
    }
}
