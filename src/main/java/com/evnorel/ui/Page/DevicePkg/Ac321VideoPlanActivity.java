/*
 * Shows one channel's weekly recording plan in seven time views, and lets the user switch channel
 * or open the plan editor. bindViews reads the device id and node id from the intent, looks up the
 * play node and wires the views, then calls loadPlan. loadPlan sends a JSON request for the
 * current channel to the device on a worker thread and posts the outcome to handler. handler
 * dismisses the dialog and then either stores the plan in planValue and fills the week views, or
 * shows a failure toast. An OK result from the channel picker or the editor triggers a reload;
 * editing is allowed only once planValue is loaded.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.BdBean.Ac321SingleSelectBean;
import com.evnorel.ui.CustomWidget.Ac321VideoPlanTimeView;
import com.evnorel.ui.JsonData.Ac321ChannelInfoReq;
import com.evnorel.ui.JsonData.Ac321VideoPlanInfo;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321EditVideoPlanActivity;

import device.DeviceClient;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import dialog.LoadingDialog;
import task.TaskRunner;

public class Ac321VideoPlanActivity extends Ac321WithBackActivity implements View.OnClickListener{

    /**
     * Request codes that onActivityResult uses to tell the channel picker's result from the
     * editor's.
     */
    public final static int REQUEST_CHANNEL = 101;
    public final static int REQUEST_EDIT_PLAN = 102;
    /**
     * Message codes that carry the worker thread's outcome to handler.
     */
    public final int msgPlanLoaded = 1;
    public final int msgLoadFailed = 2;

    public Ac321MyApplication app;
    public String deviceId;
    public LoadingDialog progressDialog4;
    /**
     * Zero-based channel index sent to the device; the label shows it plus one.
     */
    public int channel = 0;

    /**
     * Indexed by the week value in the device response. Indices 1 to 6 map to views 1 to 6, and
     * index 0 maps to the seventh view.
     */
    public Ac321VideoPlanTimeView[] timeViews = new Ac321VideoPlanTimeView[7];

    public Ac321PlayNode playNode;

    public TextView channelText;
    /**
     * Null until the first successful load. A later failed load leaves the previously loaded value
     * in place.
     */
    public Ac321VideoPlanInfo.ValueBean planValue;

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_video_plan;
    }


    @Override
    public void bindViews(Bundle bundle) {
        super.bindViews(bundle);

        app = (Ac321MyApplication) getApplicationContext();
        progressDialog4 = new LoadingDialog(this);
        deviceId = getIntent().getStringExtra("currentId");
        String dwNodeId = getIntent().getStringExtra("dwNodeId");
        // selectChannel does nothing while playNode is null, because the channel count comes from
        // it.
        playNode = utils.AppStorage.findNode(app.getAllNodes(), dwNodeId);
        // Must run before loadPlan, which writes to channelText.
        bindViews();
        loadPlan();
    }


    private void bindViews() {
        findViewById(R.id.tsid321_menu_btn1).setOnClickListener(this);
        findViewById(R.id.tsid321_ll_channel).setOnClickListener(this);
        channelText = (TextView) findViewById(R.id.tsid321_tv_channel);

        timeViews[1] = (Ac321VideoPlanTimeView) findViewById(R.id.tsid321_videoPlanTimeView_1);
        timeViews[2] = (Ac321VideoPlanTimeView) findViewById(R.id.tsid321_videoPlanTimeView_2);
        timeViews[3] = (Ac321VideoPlanTimeView) findViewById(R.id.tsid321_videoPlanTimeView_3);
        timeViews[4] = (Ac321VideoPlanTimeView) findViewById(R.id.tsid321_videoPlanTimeView_4);
        timeViews[5] = (Ac321VideoPlanTimeView) findViewById(R.id.tsid321_videoPlanTimeView_5);
        timeViews[6] = (Ac321VideoPlanTimeView) findViewById(R.id.tsid321_videoPlanTimeView_6);
        // the seventh view holds week index 0
        timeViews[0] = (Ac321VideoPlanTimeView) findViewById(R.id.tsid321_videoPlanTimeView_7);
    }

    public final void editPlan() {
        // planValue is set only by a successful load, so the editor cannot open before the plan
        // has arrived.
        if (planValue == null) {
            ToastUtil.show(this, R.string.tsid321_get_failed);
            return;
        }
        Ac321EditVideoPlanActivity.start(this, REQUEST_EDIT_PLAN, planValue, deviceId);
    }
    public final void loadPlan() {
        // Channel 0 is labelled with the suffix 1, channel 1 with 2, and so on.
        channelText.setText(getString(R.string.channeltsid321_) + (channel+1));
        // The dialog is dismissed only in handler. When deviceId is null or empty, the thread
        // posts no message for this call.
        progressDialog4.show();
        // The device call blocks, so it runs off the main thread. Results go back through handler
        // because views may only be touched on the main thread.
        new Thread(){
            public void run() {
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceClient client = app.getDeviceClient();
                    Ac321ChannelInfoReq req = new Ac321ChannelInfoReq();
                    req.setOperation(106);
                    req.setRequest_Type(0);
                    Ac321ChannelInfoReq.ValueBean value = new Ac321ChannelInfoReq.ValueBean();
                    value.setChannel(channel);
                    req.setValue(value);
                    // The request is serialized with Gson, while the reply below is parsed with
                    // fastjson.
                    String inputJson = new com.google.gson.Gson().toJson(req);
                    DevResponse devResponse = client.callCustomFunc(deviceId, TaskRunner.CMD_JSON, inputJson.getBytes());
                    // A null response or ret of -1 counts as failure; any other ret value goes on
                    // to parsing.
                    if (devResponse == null || devResponse.ret == -1) {
                        handler.sendEmptyMessage(msgLoadFailed);
                    } else {
                        Ac321VideoPlanInfo videoPlanInfo = JSON.parseObject(devResponse.responseJson, Ac321VideoPlanInfo.class);
                        // Only a parsed reply whose result equals 1 counts as success; anything
                        // else, including a failed parse, is reported as a load failure.
                        if (videoPlanInfo != null && videoPlanInfo.getResult() == 1) {
                            new StringBuilder().append("").append(videoPlanInfo.toString());
                            // The plan's ValueBean travels to the main thread as msg.obj.
                            handler.sendMessage(Message.obtain(handler, msgPlanLoaded, videoPlanInfo.getValue()));
                        } else {
                            handler.sendEmptyMessage(msgLoadFailed);
                        }
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * A Handler made with the no-argument constructor binds to the looper of the thread creating
     * the activity, so handleMessage runs on the main thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            // Dismissed for every message, so both success and failure close the loading dialog.
            progressDialog4.dismiss();
            super.handleMessage(msg);
            switch(msg.what){
                case msgPlanLoaded:
                    planValue = (Ac321VideoPlanInfo.ValueBean) msg.obj;
                    fillWeekSchedules(planValue);
                    break;
                case msgLoadFailed:
                    ToastUtil.show(Ac321VideoPlanActivity.this, R.string.tsid321_get_failed);
                    break;
            }
        }
    };


    public final void fillWeekSchedules(Ac321VideoPlanInfo.ValueBean value) {
        for (Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean bean : value.getPlan().getWeek_sect()) {
            // The week value is used directly as an array index, so it must be 0 to 6; any other
            // value throws ArrayIndexOutOfBoundsException. Views for weeks absent from the reply
            // keep their earlier schedules.
            timeViews[bean.getWeek()].setSchedules(bean.getSchedule());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the current plan stays on screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHANNEL) {
                Ac321SingleSelectBean bean = data.getParcelableExtra("SelectChannel");
                // The new channel is stored before the reload, so the label and the request both
                // use it.
                channel = bean.getIntValue();
                loadPlan();
            } else if (requestCode == REQUEST_EDIT_PLAN) {
                // Reloads from the device so the views show the plan as it stands after editing.
                loadPlan();
            }
        }
    }

    public final void selectChannel() {
        if (playNode != null) {
            ArrayList<Integer> channelIds = new ArrayList<>();
            // Offers channel ids 0 to dev_ch_num-1; for example, a dev_ch_num of 4 gives 0, 1, 2
            // and 3. Zero channels gives an empty list.
            for (int i=0; i<playNode.dev_ch_num; i++) {
                channelIds.add(i);
            }
            Ac321SelectChannelActivity.launch(this, REQUEST_CHANNEL, channelIds);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closes the page without setting a result.
        if (id == R.id.tsid321_back_btn) {
            finish();
        } else if (id == R.id.tsid321_ll_channel) {
            selectChannel();
        } else if (id == R.id.tsid321_menu_btn1) {
            editPlan();
        }
    }

}
