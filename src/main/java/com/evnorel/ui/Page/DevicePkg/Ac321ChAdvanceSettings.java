/*
 * Shows per-channel advanced settings for a device node and hides each row unless the ability
 * level passed in the intent allows it. isIntentValid reads the node, connection string and
 * channel from the extras written by start, and initData uses them to set row visibility and,
 * where shrink frame is supported, to query its state. Device calls go through the application's
 * DeviceClient on TaskRunner threads, and their replies return to the UI thread via runOnUiThread.
 * The shrinkFrame field filled by that query is the same object a toggle later changes and sends
 * back, so toggling does nothing until a query has succeeded.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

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
import com.evnorel.ui.Page.Preview.DoubleScreenCorrectActivity;

import java.util.ArrayList;
import java.util.List;

import device.DeviceClient;
import app.stream.AppLog;
import task.TaskRunner;

public class Ac321ChAdvanceSettings extends Ac321WithBackActivity {


    /**
     * Connection string read from the "currentId" extra; it is passed on unchanged to the light
     * settings screen.
     */
    public String deviceId;
    /**
     * Channel index from the "dev_ch_no" extra, 0 when absent; initData uses it as an index into
     * Light_Conf.
     */
    public int devChNo;
    public Ac321MyApplication app;
    /**
     * Last shrink-frame state parsed from the device; it stays null until a query succeeds, and
     * toggleShrinkFrame returns early while it or its value is null.
     */
    public Ac321ShrinkFrame shrinkFrame;
    public Ac321PlayNode node;
    /**
     * Assigned in initData only when the attribute held by Ac321DvrSetActivity has a non-zero
     * standard; while null, tapping the video standard row does nothing.
     */
    public RepDevAttribute.VideoStream videoStream;

    public TextView xmp321title;
    public LinearLayout tsid321_ll_video_light_setting;

    public LinearLayout tsid321_llShrinkFrame;
    public LinearLayout tsid321_ll_rtmp;
    public LinearLayout tsid321_ll_calibration;
    public SwitchCompat scShrinkFrame;
    public LinearLayout tsid321_ll_video_standard;
    public TextView tv_standard;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ch_advance_setting;
    }

    /**
     * Passes the node, its connection parameters and channel, and "devAbilityLevel"; results come
     * back to the caller under request code 1.
     */
    public static void start(Activity context, Ac321PlayNode node, Ac321DevAbilityLevel devAbilityLevel) {

        // The node travels both as a serializable object and as its connection string, and
        // isIntentValid reads them back under these same keys.
        Intent intent = new Intent(context, Ac321ChAdvanceSettings.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("node", node);
        bundle.putString("currentId", node.getConnParams());
        bundle.putInt("dev_ch_no", node.dev_ch_no);
        bundle.putSerializable("devAbilityLevel", devAbilityLevel);

        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches clicks by view id: the rtmp, shrink-frame and video standard branches act at
     * once, while the light and calibration branches only build an intent that is started after
     * the switch.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tsid321_ll_rtmp:
                AcRtmpSettings.start(this, node);
                break;
            case R.id.tsid321_ll_video_light_setting:
                intent = new Intent(this, AcDevLightSettings.class);
                intent.putExtra("currentId", deviceId);
                intent.putExtra("dev_ch_no", devChNo);
                break;

            // By the time this runs the switch has already flipped its checked state, which
            // setShrinkFrame reads to choose the value it sends.
            case R.id.scShrinkFrame:
                toggleShrinkFrame(node);
                break;

            case R.id.tsid321_ll_calibration:
                // Gathers every play node with this node's parent id, this node included. For
                // example, two nodes under one parent both go to the correction screen.
                ArrayList<Ac321PlayNode> list = new ArrayList<>();

                List<Ac321PlayNode> dataList = app.getPlayNodes();
                for (int i = 0; i < dataList.size(); i++) {
                    // This local shadows the field, which is why the comparison spells out
                    // this.node.
                    Ac321PlayNode node = dataList.get(i);
                    if (node.getParentId().equals(this.node.getParentId())) {
                        list.add(node);
                    }
                }

                intent = new Intent(this, DoubleScreenCorrectActivity.class);

                intent.putExtra("nodes", list);
                break;


            case R.id.tsid321_ll_video_standard:
                if (videoStream != null) {
                    // Index 0 is PAL and 1 is NTSC, so the stored standard_ch of 1 or 2 preselects
                    // item standard_ch - 1, and picking NTSC (which 1) stores 2.
                    final String[] items = new String[]{"PAL", "NTSC"};
                    AlertDialog.Builder singleChoiceDialog =
                            new AlertDialog.Builder(getActivity());
                    singleChoiceDialog.setTitle(R.string.video_standard);
                    singleChoiceDialog.setSingleChoiceItems(items, videoStream.standard_ch - 1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // This writes into the object shared with
                            // Ac321DvrSetActivity.reqDevAttribute, so that screen sees the change
                            // too.
                            videoStream.standard_ch = which + 1;

                            tv_standard.setText(videoStream.standard_ch == 1 ? "PAL" : "NTSC");
                            // The task reads the videoStream field when it runs, so it sends the
                            // value just stored.
                            TaskRunner.execute(new VideoStandardSettingTask());

                            dialog.dismiss();
                        }
                    });
                    singleChoiceDialog.show();
                }
                break;

        }
        // Only the light settings and calibration branches set an intent.
        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    public boolean isIntentValid(Intent intent) {
        // Reads the extras under the keys used by start.
        deviceId = getIntent().getStringExtra("currentId");
        devChNo = getIntent().getIntExtra("dev_ch_no", 0);
        node = (Ac321PlayNode) getIntent().getSerializableExtra("node");
        return super.isIntentValid(intent);
    }

    @Override
    public void initData() {
        super.initData();
        app = (Ac321MyApplication) getApplicationContext();
        Ac321DevAbilityLevel devAbilityLevel = (Ac321DevAbilityLevel) getIntent().getSerializableExtra("devAbilityLevel");

        // Without an ability level only the light row is hidden; the rtmp, shrink-frame and
        // calibration rows keep the visibility set here or in the layout.
        if (devAbilityLevel != null) {
            Ac321DevAbilityLevel.ValueBean valueBean = devAbilityLevel.getValue();

            if (valueBean == null) {
                tsid321_ll_video_light_setting.setVisibility(View.GONE);
            } else if (valueBean.getLamp_Light() != 1) {
                List<Integer> lightConf = valueBean.getLight_Conf();
                if (lightConf == null) {
                    tsid321_ll_video_light_setting.setVisibility(View.GONE);
                } else {
                    if (lightConf.size() > devChNo) {
                        Integer integer = lightConf.get(devChNo);
                        if (integer == 1) {//补光灯出现
                            tsid321_ll_video_light_setting.setVisibility(View.VISIBLE);
                        } else {
                            tsid321_ll_video_light_setting.setVisibility(View.GONE);
                        }
                    } else {
                        tsid321_ll_video_light_setting.setVisibility(View.GONE);
                    }
                }
            } else {
                tsid321_ll_video_light_setting.setVisibility(View.VISIBLE);
            }

            //推流
            if (valueBean != null && valueBean.getRtmp() == 1) {
                tsid321_ll_rtmp.setVisibility(View.VISIBLE);
            } else {
                tsid321_ll_rtmp.setVisibility(View.GONE);
            }


            // The query starts only when the row is shown, so shrinkFrame stays null on devices
            // without this ability.
            if (valueBean != null && valueBean.getShrink_frame() == 1) {
                tsid321_llShrinkFrame.setVisibility(View.VISIBLE);
                loadShrinkFrame(node);
            } else {
                tsid321_llShrinkFrame.setVisibility(View.GONE);
            }

            // Reuses the attribute already held by Ac321DvrSetActivity instead of querying the
            // device; a standard of 0 leaves the row hidden as bindViews left it.
            if (Ac321DvrSetActivity.reqDevAttribute != null && Ac321DvrSetActivity.reqDevAttribute.getValue() != null
                    && Ac321DvrSetActivity.reqDevAttribute.getValue().stream != null
                    && Ac321DvrSetActivity.reqDevAttribute.getValue().stream.standard_ch != 0) {

                videoStream = Ac321DvrSetActivity.reqDevAttribute.getValue().stream;

                tsid321_ll_video_standard.setVisibility(View.VISIBLE);
                tv_standard.setText(videoStream.standard_ch == 1 ? "PAL" : "NTSC");

            }

        } else {
            tsid321_ll_video_light_setting.setVisibility(View.GONE);
        }


        //多通道双目校正
        if (node.dev_type == 8) {
            tsid321_ll_calibration.setVisibility(View.VISIBLE);
        } else {
            tsid321_ll_calibration.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // Hidden up front so the row appears only if initData finds a stored standard.
        tsid321_ll_video_standard.setVisibility(View.GONE);
    }


    /**
     * 查询收缩帧状态,用来初始化开关
     */
    public final void loadShrinkFrame(Ac321PlayNode node) {
        // The progress dialog is closed by onShrinkFrameLoaded once the background query returns.
        showProgressDialog();
        TaskRunner.execute(() -> requestShrinkFrame(node));

    }

    /**
     * Runs on the UI thread. A null response or a ret of -1 leaves shrinkFrame and the switch
     * unchanged, and a JSON parse failure is only printed.
     */
    public final void onShrinkFrameLoaded(DevResponse devResponse) {

        dismissProgressDialog();

        if (devResponse != null && devResponse.ret != -1) {
            try {
                AppLog.logBlue("repShrinkFrame", "repShrinkFrame:" + devResponse.responseJson);
                // Replaces the field, so a later toggle changes and resends exactly what the
                // device returned.
                shrinkFrame = JSON.parseObject(devResponse.responseJson, Ac321ShrinkFrame.class);
                if (shrinkFrame.getValue() != null) {
                    //开启为1,关闭为2
                    scShrinkFrame.setChecked(shrinkFrame.getValue().enable == 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocking device call made on a TaskRunner thread: it builds a get request for the channel
     * and hands the reply back to the UI thread.
     */
    public final void requestShrinkFrame(Ac321PlayNode node) {

        DeviceClient deviceClient = app.getDeviceClient();

        Ac321ShrinkFrame shrinkFrame = new Ac321ShrinkFrame();
        //0为获取1为设置
        shrinkFrame.setRequest_Type(0);

        // The channel comes from the field node; initData passes that same object as the
        // parameter.
        shrinkFrame.setValue(new Ac321ShrinkFrame.ValueBean(this.node.getDev_ch_no(), 0));

        DevResponse devResponse = deviceClient.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, shrinkFrame.toBytes());

        runOnUiThread(() -> onShrinkFrameLoaded(devResponse));
    }

    /**
     * Reuses the object from the last query and turns it into a set request in place, so the field
     * itself now holds request type 1 and the new enable value.
     */
    public final void setShrinkFrame(Ac321PlayNode node) {


        DeviceClient deviceClient = app.getDeviceClient();

        shrinkFrame.setRequest_Type(1);
        //开启为1,关闭为2
        shrinkFrame.getValue().enable = scShrinkFrame.isChecked() ? 1 : 2;

        DevResponse devResponse = deviceClient.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, shrinkFrame.toBytes());

        runOnUiThread(() -> onShrinkFrameSet(devResponse));
    }

    /**
     * Closes the progress dialog and logs the reply; the switch keeps the state the user gave it,
     * whatever the device answers.
     */
    public final void onShrinkFrameSet(final DevResponse devResponse) {

        dismissProgressDialog();

        if (devResponse != null && devResponse.ret != -1) {
            try {
                AppLog.logBlue("repShrinkFrame", "repShrinkFrame:" + devResponse.responseJson);
                Ac321ShrinkFrame ac321ShrinkFrame = JSON.parseObject(devResponse.responseJson, Ac321ShrinkFrame.class);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换收缩帧状态
     */
    public final void toggleShrinkFrame(Ac321PlayNode node) {
        // The dialog is shown before the check, so the early return closes it as well.
        showProgressDialog();
        if (shrinkFrame == null || shrinkFrame.getValue() == null) {
            dismissProgressDialog();
            return;
        }
        TaskRunner.execute(() -> setShrinkFrame(node));
    }


    /**
     * Sends a new set request that carries only the channel and the chosen standard, not the rest
     * of the stored attribute. It runs off the UI thread and shows the reboot notice only when the
     * reply parses with result 1, a value, and reboot 1.
     */
    public final void setVideoStandardDevice(Ac321PlayNode node, RepDevAttribute.VideoStream videoStream) {//0获取,1设置

        DeviceClient deviceClient = app.getDeviceClient();

        RepDevAttribute repDevAttribute = new RepDevAttribute();
        repDevAttribute.setRequest_Type(1);

        RepDevAttribute.ValueBean valueBean = new RepDevAttribute.ValueBean();
        RepDevAttribute.VideoStream stream = new RepDevAttribute.VideoStream();
        valueBean.stream = stream;

        valueBean.channel = node.dev_ch_no;
        stream.standard_ch = videoStream.standard_ch;


        repDevAttribute.setValue(valueBean);

        DevResponse devResponse = deviceClient.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, repDevAttribute.toBytes());

        if (devResponse != null && devResponse.ret != -1) {
            AppLog.logBlue("setDeviceAttribute", "RepDevAttribute:" + devResponse.responseJson);
            try {

                RepDevAttribute responseDevAttribute = JSON.parseObject(devResponse.responseJson, RepDevAttribute.class);
                if (responseDevAttribute.getResult() == 1 && responseDevAttribute.getValue() != null) {

                    if (responseDevAttribute.getValue().reboot==1){
                        runOnUiThread(this::showRebootDialog);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Its only button just dismisses the dialog.
     */
    public final void showRebootDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.video_standard)
                .setMessage(R.string.device_reboot_tips)
                .setPositiveButton(R.string.confirmtsid321_, new DismissClickListener(this))
                .show();
    }


    /**
     * Reads node and videoStream when it runs, not when it is created.
     */
    private final class VideoStandardSettingTask implements Runnable {


        public VideoStandardSettingTask() {
        }

        @Override
        public void run() {
            setVideoStandardDevice(node,videoStream);
        }
    }

}
