/*
 * Edits the three repeater switches of the human-detection alarm for one device channel and sends
 * the change to the device. launch passes the play node in the intent. bindViews reads the node's
 * connection parameters and takes the Enable block from AcMultiAlarmSettings.currentAlarm, so that
 * alarm must already be loaded, then applyRepeater mirrors it on the switches. saveRepeater, wired
 * to the save button, writes the switch states back into that array on a worker thread and sends
 * it as JSON through DeviceClient. The screen closes only when the device reports success.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.JsonData.Ac321ChannelInfoRep;
import com.evnorel.ui.JsonData.MultiChannelAlarm;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import device.DeviceClient;
import task.TaskRunner;

public class AcAlarmRepeater extends Ac321WithBackActivity {

    //UI
    public SwitchCompat[] scEnables;

    //data
    public Ac321MyApplication app;
    public Ac321PlayNode playNode;
    public String connParams;
    public MultiChannelAlarm.Enable enable;

    public static void launch(Context context, Ac321PlayNode playNode) {
        Intent intent = new Intent(context, AcAlarmRepeater.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ac_alarm_repeater;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {

        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);

        // Without a node, connParams stays null and saveRepeater sends nothing.
        playNode = (Ac321PlayNode) getIntent().getSerializableExtra("node");
        if (playNode != null) {
            connParams = playNode.getConnParams();
        }
        MultiChannelAlarm multiChannelAlarm = AcMultiAlarmSettings.currentAlarm;
        if (multiChannelAlarm != null) enable = multiChannelAlarm.getValue().getHuman();
        // If no current alarm is loaded, enable is null, applyRepeater returns at once, and the
        // switches keep their layout defaults.
        applyRepeater(enable);
    }

    public void applyRepeater(MultiChannelAlarm.Enable enable) {
        if (enable == null) return;
        int[] repeater = enable.getRepeater();
        if (null == repeater) return;
        // Only a three-entry array lines up with the three switches; any other length is ignored
        // rather than indexing past scEnables.
        if (repeater.length != 3) return;
        for (int i=0 ;i<repeater.length;i++){
            // A stored 1 turns the switch on, and any other value, such as 2, turns it off.
            scEnables[i].setChecked(repeater[i] == 1);
        }
    }

    public void saveRepeater() {
        if (enable == null) return;
        int[] repeater = enable.getRepeater();
        if (repeater == null) return;
        if (repeater.length != 3) return;
        // Needs connection parameters and a loaded alarm; otherwise nothing is sent and no
        // progress dialog appears.
        if (!TextUtils.isEmpty(connParams) && AcMultiAlarmSettings.currentAlarm != null && enable != null) {
            showProgressDialog();

            // callCustomFunc blocks, so it runs on a new thread and every UI change is posted back
            // through runOnUiThread.
            new Thread() {
                @Override
                public void run() {
                    DeviceClient deviceClient = app.getDeviceClient();
                    MultiChannelAlarm multiChannelAlarm = new MultiChannelAlarm();
                    multiChannelAlarm.setOperation(112);
                    multiChannelAlarm.setRequest_Type(1);
                    MultiChannelAlarm.ValueBean valueBean = new MultiChannelAlarm.ValueBean();
                    // 1 = enabled, 2 = disabled
                    repeater[0] = scEnables[0].isChecked()? 1:2;
                    repeater[1] = scEnables[1].isChecked()? 1:2;
                    repeater[2] = scEnables[2].isChecked()? 1:2;
                    valueBean.setHuman(enable);
                    // The channel number from the play node tells the device which channel these
                    // settings apply to.
                    valueBean.setChannel(playNode.getDev_ch_no());
                    multiChannelAlarm.setValue(valueBean);
                    Gson gson = new Gson();
                    String inputJson = gson.toJson(multiChannelAlarm);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("inputJson:").append(inputJson);
                    // The Enable object, now holding the updated repeater values, is sent as JSON
                    // bytes with TaskRunner.CMD_JSON. The progress dialog is dismissed whatever
                    // the outcome.
                    DevResponse devResponse = deviceClient.callCustomFunc(connParams, TaskRunner.CMD_JSON, inputJson.getBytes());

                    runOnUiThread(() -> hideLoading());

                    // A null response or a ret of -1 counts as a connection failure. A response
                    // that parses to a result other than 1 leaves the screen open with no message.
                    if (devResponse != null && devResponse.ret != -1) {
                        stringBuilder.append("CallCustomFunc:").append(devResponse.responseJson);
                        Ac321ChannelInfoRep channelInfoRep = JSON.parseObject(devResponse.responseJson, Ac321ChannelInfoRep.class);
                        if (channelInfoRep != null && channelInfoRep.getResult() == 1) {
                            stringBuilder.append(channelInfoRep.toString());
                            runOnUiThread(() -> finishActivity());
                        }
                    } else {
                        runOnUiThread(() -> showConnectFailure());
                    }
                    super.run();
                }

                // Called only through runOnUiThread, since toast touches the UI.
                public final void showConnectFailure() {
                    toast(R.string.tsid321_connect_fail);
                }

                public final void finishActivity() {
                    AcAlarmRepeater.this.finish();
                }

                public final void hideLoading() {
                    dismissProgressDialog();
                }
            }.start();
        }
    }
}
