/*
 * Lets the user change a device's video standard and silent mode. The rows appear only when the
 * attributes cached in Ac321DvrSetActivity.reqDevAttribute carry values for them. isIntentValid
 * reads the node from the launch intent, and initData takes the application, the cached stream and
 * the silent-mode value. onViewClicked turns user choices into requests. Each request builds a
 * RepDevAttribute or Ac321ShrinkFrame and sends its bytes through the application's DeviceClient
 * on a TaskRunner worker. The silent-mode and shrink-frame paths pass the DevResponse back to the
 * main thread with runOnUiThread, where the progress dialog is dismissed and the JSON reply is
 * parsed.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321ShrinkFrame;
import com.BrilaRia.Xmp321play.RepDevAttribute;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321DvrSetActivity;

import task.TaskRunner;
import device.DeviceClient;
import app.stream.AppLog;

public class Ac321DevAdvanceSettings extends Ac321WithBackActivity {
    /**
     * Set in initData. Every request method calls getDeviceClient on it, so the requests rely on
     * initData having run first.
     */
    public Ac321MyApplication app;
    /**
     * Read from the "node" extra in isIntentValid. Its getConnParams addresses the requests, and
     * its dev_ch_no fills the channel field of the attribute requests.
     */
    public Ac321PlayNode playNode;
    /**
     * The same object as the stream inside the cached reqDevAttribute value. When it is null, the
     * standard row stays hidden and a click on it does nothing.
     */
    public RepDevAttribute.VideoStream videoStream;
    @BindView(R.id.tsid321_ll_video_standard)
    public LinearLayout standardLayout;
    @BindView(R.id.tsid321_llSilent_mode)
    public LinearLayout silentModeLayout;

    /**
     * Holds the last shrink-frame reply parsed in onShrinkFrameResponse. sendShrinkFrame edits and
     * resends this object, so it must be non-null and carry a value first.
     */
    public Ac321ShrinkFrame shrinkFrame;
    /**
     * Read from the "currentId" and "dev_ch_no" extras. launch puts neither, so a screen started
     * through launch has null and 0 here.
     */
    public String currentId;
    public int devChannelNo;
    @BindView(R.id.tsid321_title)
    public TextView titleView;
    @BindView(R.id.tv_standard)
    public TextView standardText;
    @BindView(R.id.scSilentMode)
    public SwitchCompat silentModeSwitch;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_dev_advance_setting;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The switch's isChecked already shows the new state when the click arrives. Checked sends
     * mode 1 and unchecked sends mode 2, which matches initData, where mode 1 means checked.
     */
    @OnClick({R.id.tsid321_ll_video_standard, R.id.scSilentMode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scSilentMode:
                requestSilentMode(playNode, silentModeSwitch.isChecked() ? 1 : 2);
                break;
            case R.id.tsid321_ll_video_standard:
                if (videoStream == null)
                    break;
                // The dialog index maps to standard_base as index + 1, so picking "NTSC" at index
                // 1 stores 2. The preselected item is standard_base - 1, so a stored 1 opens with
                // PAL checked.
                final String[] player_video_standards = {"PAL", "NTSC"};
                new android.app.AlertDialog.Builder(getActivity())
                        .setTitle(R.string.video_standard)
                        .setSingleChoiceItems(player_video_standards, videoStream.standard_base - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final int value = which + 1;
                                // videoStream is the same object held by
                                // Ac321DvrSetActivity.reqDevAttribute, so this also changes that
                                // cached value before the device answers.
                                videoStream.standard_base = value;
                                standardText.setText(value == 1 ? "PAL" : "NTSC");
                                // Runs on a TaskRunner worker with no progress dialog. Its only
                                // main-thread effect is the possible reboot prompt.
                                TaskRunner.execute(() -> setVideoStandard(playNode, videoStream));
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Starts this screen for a result with request code 1. The node and ability level go in as
     * Serializable extras under the keys that isIntentValid and initData read.
     */
    public static void launch(Activity activity, Ac321PlayNode node, Ac321DevAbilityLevel ret) {
        Intent intent = new Intent(activity, Ac321DevAdvanceSettings.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("devAbilityLevel", ret);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * The progress dialog is shown before the work is dispatched. onSilentModeResponse dismisses
     * it on the main thread, whatever the reply.
     */
    public final void requestSilentMode(Ac321PlayNode node, final int mode) {
        showProgressDialog();
        TaskRunner.execute(() -> setSilentMode(node, mode));
    }

    /**
     * Sends only the standard: a fresh VideoStream gets just standard_base copied from the passed
     * stream, so no other stream field goes into the request. A reply counts only when it is
     * non-null and its ret is not -1. If the parsed result is 1 and value.reboot is 1, the reboot
     * dialog follows. Parse errors are printed and dropped.
     */
    private void setVideoStandard(Ac321PlayNode node, RepDevAttribute.VideoStream stream) {
        DeviceClient client = app.getDeviceClient();
        RepDevAttribute devAttribute = new RepDevAttribute();
        devAttribute.setRequest_Type(1);
        RepDevAttribute.ValueBean valueBean = new RepDevAttribute.ValueBean();
        RepDevAttribute.VideoStream stream1 = new RepDevAttribute.VideoStream();
        valueBean.stream = stream1;
        valueBean.channel = node.dev_ch_no;
        stream1.standard_base = stream.standard_base;
        devAttribute.setValue(valueBean);
        // This runs on the TaskRunner worker, so the reboot dialog below has to go through
        // runOnUiThread.
        DevResponse repDevAttribute = client.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, devAttribute.toBytes());
        if (repDevAttribute != null && repDevAttribute.ret != -1) {
            AppLog.logBlue("setDeviceAttribute", "RepDevAttribute:" + repDevAttribute.responseJson);
            try {
                RepDevAttribute rs = JSON.parseObject(repDevAttribute.responseJson, RepDevAttribute.class);
                if (rs.getResult() == 1 && rs.getValue() != null) {
                    if (rs.getValue().reboot == 1) {
                        runOnUiThread(() -> showRebootDialog());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The confirm button gets DismissClickListener built on this activity, and the title reuses
     * the video-standard string.
     */
    private void showRebootDialog() {
        new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.video_standard)
                .setMessage(R.string.device_reboot_tips)
                .setPositiveButton(R.string.confirmtsid321_, new DismissClickListener(this))
                .show();
    }

    /**
     * The request carries only the channel and silent_mode, with no stream. The raw reply and the
     * requested mode are then posted to the main thread.
     */
    public final void setSilentMode(Ac321PlayNode node, int mode) {
        DeviceClient client = app.getDeviceClient();
        RepDevAttribute devAttribute = new RepDevAttribute();
        devAttribute.setRequest_Type(1);
        RepDevAttribute.ValueBean valueBean = new RepDevAttribute.ValueBean();
        valueBean.channel = node.dev_ch_no;
        valueBean.silent_mode = mode;
        devAttribute.setValue(valueBean);
        DevResponse repDevAttribute = client.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, devAttribute.toBytes());
        runOnUiThread(() -> onSilentModeResponse(repDevAttribute, mode));
    }

    /**
     * The dialog is dismissed first so that it closes on every path, including a null reply or ret
     * == -1. Only a parsed result of 1 writes the mode into the shared reqDevAttribute, which is
     * how the settings list sees the new value.
     */
    public final void onSilentModeResponse(DevResponse repDevAttribute, int mode) {
        dismissProgressDialog();
        if (repDevAttribute == null || repDevAttribute.ret == -1)
            return;
        AppLog.logBlue("setDeviceAttribute", "SilentMode:" + repDevAttribute.responseJson);
        try {
            RepDevAttribute rs = JSON.parseObject(repDevAttribute.responseJson, RepDevAttribute.class);
            if (rs.getResult() == 1) {
                if (Ac321DvrSetActivity.reqDevAttribute != null && Ac321DvrSetActivity.reqDevAttribute.getValue() != null) {
                    Ac321DvrSetActivity.reqDevAttribute.getValue().silent_mode = mode;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The read goes through the same dialog, worker and main-thread pattern as silent mode. The
     * parsed reply lands in the shrinkFrame field.
     */
    private void requestShrinkFrame(Ac321PlayNode node) {
        showProgressDialog();
        TaskRunner.execute(() -> fetchShrinkFrame(node));
    }

    public final void fetchShrinkFrame(Ac321PlayNode node) {
        DeviceClient client = app.getDeviceClient();
        Ac321ShrinkFrame shrinkFrame = new Ac321ShrinkFrame();
        shrinkFrame.setRequest_Type(0);
        // Request type 0 is paired with a ValueBean of the playNode field's channel and 0. The
        // connection itself comes from the node argument.
        shrinkFrame.setValue(new Ac321ShrinkFrame.ValueBean(playNode.getDev_ch_no(), 0));
        DevResponse repDevAttribute = client.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, shrinkFrame.toBytes());
        runOnUiThread(() -> {
            onShrinkFrameResponse(repDevAttribute);
        });
    }

    public final void onShrinkFrameResponse(DevResponse repDevAttribute) {
        dismissProgressDialog();
        if (repDevAttribute == null || repDevAttribute.ret == -1)
            return;
        try {
            AppLog.logBlue("repShrinkFrame", "repShrinkFrame:" + repDevAttribute.responseJson);
            // This replaces the field on every successful parse, and sendShrinkFrame later reuses
            // the object as its request body.
            shrinkFrame = JSON.parseObject(repDevAttribute.responseJson, Ac321ShrinkFrame.class);
            shrinkFrame.getValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both null checks are needed because sendShrinkFrame calls setRequest_Type on the field and
     * serializes it.
     */
    private void sendShrinkFrameIfReady(Ac321PlayNode node) {
        showProgressDialog();
        if (shrinkFrame == null || shrinkFrame.getValue() == null) {
            return;
        }
        TaskRunner.execute(() -> sendShrinkFrame(node));
    }

    /**
     * The fetched frame is switched to request type 1 in place, so the values the device returned
     * are sent back unchanged unless something edits them in between.
     */
    public final void sendShrinkFrame(Ac321PlayNode node) {
        DeviceClient client = app.getDeviceClient();
        shrinkFrame.setRequest_Type(1);
        DevResponse repDevAttribute = client.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, shrinkFrame.toBytes());
        runOnUiThread(() -> onShrinkFrameSent(repDevAttribute));
    }

    /**
     * Dismisses the progress dialog, then logs and parses the reply only when it is non-null and
     * its ret is not -1.
     */
    public final void onShrinkFrameSent(DevResponse repDevAttribute) {
        dismissProgressDialog();
        if (repDevAttribute == null || repDevAttribute.ret == -1)
            return;
        try {
            AppLog.logBlue("repShrinkFrame", "repShrinkFrame:" + repDevAttribute.responseJson);
            Ac321ShrinkFrame result = JSON.parseObject(repDevAttribute.responseJson, Ac321ShrinkFrame.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields are filled from getIntent() rather than the intent argument, and the validity
     * decision is left to the base class. playNode stays null if the "node" extra is absent.
     */
    @Override
    public boolean isIntentValid(Intent intent) {
        currentId = getIntent().getStringExtra("currentId");
        devChannelNo = getIntent().getIntExtra("dev_ch_no", 0);
        playNode = (Ac321PlayNode) getIntent().getSerializableExtra("node");
        return super.isIntentValid(intent);
    }

    /**
     * Both rows start hidden. Each is shown only when the ability extra is present, the cached
     * attribute and its value exist, and that row's field is non-zero. For example, silent_mode 2
     * shows the row with the switch off, while 0 keeps it hidden. Any standard_base other than 0
     * or 1 is labelled NTSC.
     */
    @Override
    public void initData() {
        super.initData();
        app = (Ac321MyApplication) getApplicationContext();
        Ac321DevAbilityLevel ability = (Ac321DevAbilityLevel) getIntent().getSerializableExtra("devAbilityLevel");
        standardLayout.setVisibility(View.GONE);
        silentModeLayout.setVisibility(View.GONE);
        if (ability != null){
            if (Ac321DvrSetActivity.reqDevAttribute != null && Ac321DvrSetActivity.reqDevAttribute.getValue() != null) {
                videoStream = Ac321DvrSetActivity.reqDevAttribute.getValue().stream;
                if (videoStream != null && videoStream.standard_base != 0) {
                    standardLayout.setVisibility(View.VISIBLE);
                    standardText.setText(videoStream.standard_base == 1 ? "PAL" : "NTSC");
                }
                int mode = Ac321DvrSetActivity.reqDevAttribute.getValue().silent_mode;
                if (mode != 0) {
                    silentModeLayout.setVisibility(View.VISIBLE);
                    silentModeSwitch.setChecked(mode == 1);
                }
            }
        }

    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
    }
}
