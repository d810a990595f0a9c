/*
 * Shows and edits a device's RTMP push addresses, held in five numbered slots. isIntentValid reads
 * the node from the intent, works out the channel count and builds the label arrays. initData then
 * starts a background fetch, and handleRtmpResponse on the UI thread spreads the returned
 * addresses into the addresses array by serial. currentNum picks the slot that every dialog and
 * refreshRtmpView act on, and edits change that slot's RtmpAddress in place. saveRtmp sends all
 * non-null slots back with request type 1 and closes the screen once a reply arrives whose ret is
 * not -1.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.stream.AppLog;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321Rtmp;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.util.List;

import task.TaskRunner;
import device.DeviceClient;

public class AcRtmpSettings extends Ac321WithBackActivity {

    public Ac321MyApplication app;
    public Ac321PlayNode node;
    /**
     * Starts at 1 and changes only for a camera node that is not a full camera, which takes its
     * parent node's channel count; while it stays 1 the slot and channel rows are hidden.
     */
    public int maxChannel = 1;

    public SwitchCompat enableSwitch;
    public EditText urlEdit;

    public TextView serialText;
    public TextView streamText;
    public TextView channelText;

    /**
     * Labels for the five slots; its length also sizes addresses, so slot index i holds the
     * address whose serial is i+1.
     */
    public String[] numNames =   {"RTMP 1","RTMP 2","RTMP 3","RTMP 4","RTMP 5"};
    /**
     *   "全通道" 會儲存在 channelNames[maxChannel] 最後一項。
     */
    public String[] channelNames;
    /**
     * Index 0 holds the sub stream label and index 1 the main one, so a stored stream value minus
     * one indexes this array.
     */
    public String[] streamNames;

    /**
     * Index into numNames and addresses of the slot on screen, starting at the first slot.
     */
    public int currentNum = 0;
    /**
     * Index into streamNames shown while the current slot has no address.
     */
    public int defaultStream = 0;


    /**
     * Request code 1 lets the caller tell this screen's result apart in onActivityResult.
     */
    public static void start(Activity act, Ac321PlayNode node){
        Intent intent = new Intent(act,AcRtmpSettings.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node",node);
        intent.putExtras(bundle);
        act.startActivityForResult(intent,1);
    }

    @Override
    public int getContentLayoutId() {
        return com.meye.evnorel.R.layout.activity_rtmp_setting;
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        app = (Ac321MyApplication) getApplicationContext();
        node = (Ac321PlayNode) getIntent().getSerializableExtra("node");
        if(node==null)
            finish();
        /*
        * 若是完整的攝像機，則最多通道數爲1
        * 否則查看父設備的最大通道數。
        * */
        if(node.isCamera()){
            if(!node.isFullCamera()){
                // Scans every loaded node for the one whose id equals this camera's parent id; if
                // none matches, maxChannel stays 1.
                for (int i = 0; i < app.getAllNodes().size(); i++) {
                    Ac321PlayNode temp_node = (Ac321PlayNode) app.getAllNodes().get(i);
                    if(temp_node.getNodeId().equals(node.getParentId())){
                        maxChannel = temp_node.getDev_ch_num(); //通道數
                        break;
                    }
                }
            }else{
                maxChannel = 1;
            }
        }

        /*  從通道1 到 通道maxChannel*/
        channelNames = new String[maxChannel+1];
        // Labels are 1-based, e.g. maxChannel 4 gives channel labels ending 1 to 4, and the
        // all-channel entry goes to index 4.
        for (int i = 0; i < maxChannel; i++) {
            channelNames[i] = getString(com.meye.evnorel.R.string.channeltsid321_)+(i+1);
        }
        /* 最後一項爲 全通道*/
        channelNames[maxChannel] = "全通道";

        streamNames = new String[2];
        streamNames[0] = getString(com.meye.evnorel.R.string.tsid321_subtype);
        streamNames[1] = getString(com.meye.evnorel.R.string.tsid321_maintype);
        AppLog.logBlue("getRtmp","maxChannel:"+maxChannel);
        return super.isIntentValid(intent);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // With one channel there is nothing to choose, so only slot 0 is edited and both pickers
        // are hidden.
        if(maxChannel==1){
            findViewById(com.meye.evnorel.R.id.tsid321_ll_num).setVisibility(View.GONE);
            findViewById(com.meye.evnorel.R.id.tsid321_ll_channel).setVisibility(View.GONE);
        }
        loadRtmp(node);
    }

    /**
     * The progress dialog opens before the fetch leaves the UI thread; handleRtmpResponse
     * dismisses it whatever the outcome.
     */
    public final void loadRtmp(final Ac321PlayNode node) {
        showProgressDialog();
        TaskRunner.execute(() -> fetchRtmp(node));
    }

    /**
     * Last parsed reply from the device; saveRtmp sends nothing until it and its value are
     * present.
     */
    public Ac321Rtmp rtmpInfo;
    /**
     * Rebuilt by applyRtmp from the parsed list, which holds the same RtmpAddress objects, so
     * in-place edits to switch, channel and stream survive a slot switch.
     */
    public Ac321Rtmp.RtmpAddress[] addresses;


    /**
     * Sets the slot label, then places each returned address at index serial minus one, e.g.
     * serial 3 lands at index 2. The view is refreshed only when the device list is non-null;
     * otherwise every slot stays null.
     */
    public void applyRtmp(int selectNum,Ac321Rtmp rtmp){
        serialText.setText(numNames[selectNum]);
        List<Ac321Rtmp.RtmpAddress> rtmpAddresses = rtmp.getValue().rtmp;
        addresses = new Ac321Rtmp.RtmpAddress[numNames.length];
        if(rtmpAddresses!=null){
            /*  將取得的 rtmpAddresses 依據自己的serial放入addresses中*/
            for (int i = 0; i < rtmpAddresses.size(); i++) {
                Ac321Rtmp.RtmpAddress rtmpAddress = rtmpAddresses.get(i);
                addresses[rtmpAddress.serial-1] = rtmpAddress;
            }

            refreshRtmpView();
        }
    }

    public final void handleRtmpResponse(DevResponse response) {
        dismissProgressDialog();

        // A missing reply or ret -1 leaves the screen unchanged with no message, and a parse error
        // is only printed.
        if (response != null && response.ret != -1) {
            try {
                AppLog.logBlue("getRtmp","getRtmp:"+response.responseJson);
                rtmpInfo = com.alibaba.fastjson.JSON.parseObject(response.responseJson, Ac321Rtmp.class);
                if (rtmpInfo.getValue() != null){
                    applyRtmp(currentNum,rtmpInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the TaskRunner thread: request type 0 reads the settings, callCustomFunc blocks
     * until the reply, and handling moves back to the UI thread because it touches views.
     */
    public final void fetchRtmp(Ac321PlayNode node) {
        DeviceClient client = app.getDeviceClient();

        Ac321Rtmp ac321Rtmp = new Ac321Rtmp();
        ac321Rtmp.setRequest_Type(0);
        DevResponse response = client.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, ac321Rtmp.toBytes());
        runOnUiThread(() -> handleRtmpResponse(response));
    }


    /**
     * Picking the slot already shown does nothing and leaves the dialog open; any other choice
     * closes it and redraws from rtmpInfo.
     */
    private void selectRtmpNum(DialogInterface dialog ,int which){
        int selectNum = which;
        if(currentNum!=selectNum){
            dialog.dismiss();
            currentNum = selectNum;
            Ac321Rtmp loadRtmp = rtmpInfo;
            applyRtmp(currentNum,loadRtmp);
        }
    }

    /**
     * A choice at or past maxChannel is the all-channel entry and is stored as -1; others store
     * the 0-based index, e.g. the third channel stores 2.
     */
    public final void selectChannel(DialogInterface dialog, int which) {
        int   selectChannel = which;
        dialog.dismiss();
        if (selectChannel >=maxChannel){
            addresses[currentNum].channel = -1;
        }else{
            addresses[currentNum].channel = selectChannel;
        }
        refreshRtmpView();
    }

    /**
     * Stores the list index plus one, so sub becomes 1 and main 2.
     */
    public final void selectStream(DialogInterface dialog, int which) {
        int selectStream = which;
        dialog.dismiss();
        addresses[currentNum].stream = (selectStream+1);
        refreshRtmpView();
    }



    /**
     * Only non-null slots are sent, in slot order, and count is set to how many there are.
     */
    public final void sendRtmp(Ac321PlayNode node) {
        DeviceClient client = app.getDeviceClient();

        Ac321Rtmp ac321Rtmp = new Ac321Rtmp();
        ac321Rtmp.setRequest_Type(1);
        Ac321Rtmp.ValueBean rtmpValueBean = new Ac321Rtmp.ValueBean();

        for (Ac321Rtmp.RtmpAddress address : addresses) {
            if(address!=null)
                rtmpValueBean.rtmp.add(address);
        }
        rtmpValueBean.count = rtmpValueBean.rtmp.size();
        ac321Rtmp.setValue(rtmpValueBean);

        AppLog.logBlue("reqRtmp","reqRtmp:"+ac321Rtmp.toString());
        DevResponse response = client.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, ac321Rtmp.toBytes());
        runOnUiThread(() -> handleSaveResponse(response));
    }

    /**
     * Success closes the screen; a missing reply or ret -1 keeps it open with a failure toast.
     */
    public final void handleSaveResponse(DevResponse response) {
        dismissProgressDialog();
        if(response!=null&&response.ret!=-1){
            toast(com.meye.evnorel.R.string.modify_tsid321_success);
            finish();
        }else{
            toast(com.meye.evnorel.R.string.modify_tsid321_failed);
        }
    }

    /**
     * Refresh View
     */
    public void refreshRtmpView() {
        // Channel -1 shows the all-channel text and other values are shown 1-based; the stream
        // label changes only for values up to 2. An empty slot shows the switch off, a blank url
        // and the default stream.
        if(addresses[currentNum]!=null){
            int channel = addresses[currentNum].channel;
            if(channel==-1){
                channelText.setText(com.meye.evnorel.R.string.allCh);
            }else{
                channelText.setText(String.valueOf(channel+1));
            }
            enableSwitch.setChecked(addresses[currentNum].enable==1);
            urlEdit.setText(addresses[currentNum].url);
            int streamNum = addresses[currentNum].stream;
            if(streamNum <=2){
                streamText.setText(streamNames[streamNum-1]);
            }
        }else{
            enableSwitch.setChecked(false);
            urlEdit.setText("");
            streamText.setText(streamNames[defaultStream]);
        }

    }



    /**
     * False before a reply has been applied, while addresses is still null, and for empty slots;
     * the switch and pickers use it so they never touch a missing address.
     */
    private boolean hasCurrentAddress() {
        return addresses!=null&&addresses[currentNum]!=null;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case com.meye.evnorel.R.id.scRtmpEnable:
                // Enable is stored as 1 for on and 2 for off; on an empty slot the switch moves
                // but nothing is recorded.
                if(hasCurrentAddress())
                    addresses[currentNum].enable = enableSwitch.isChecked()?1:2;
                break;
            case com.meye.evnorel.R.id.tsid321_ll_num:
                // The slot picker opens once any reply has been applied, even when the current
                // slot is empty.
                if(addresses==null)
                    break;
                new AlertDialog.Builder(this)
                        .setTitle(com.meye.evnorel.R.string.rtmp_num)
                        .setSingleChoiceItems(numNames, currentNum, (dialog, which) -> selectRtmpNum(dialog,which))
                        .setNegativeButton(com.meye.evnorel.R.string.tsid321_cancel, null)
                        .show();
                break;
            case com.meye.evnorel.R.id.tsid321_ll_channel:
                if(!hasCurrentAddress())
                    break;
                int checkId = addresses[currentNum].channel;
                // Maps the stored -1 back to the last list entry so the dialog checks the
                // all-channel item.
                int showCheckId = checkId==-1?maxChannel:checkId;
                new AlertDialog.Builder(this)
                        .setTitle(com.meye.evnorel.R.string.channeltsid321_)
                        .setSingleChoiceItems(channelNames, showCheckId, (dialog, which) -> selectChannel(dialog,which))
                        .setNegativeButton(com.meye.evnorel.R.string.tsid321_cancel, null)
                        .show();
                break;
            case com.meye.evnorel.R.id.tsid321_ll_stream:
                if(!hasCurrentAddress())
                    break;
                // The checked item is the stored stream minus one.
                new AlertDialog.Builder(this)
                        .setTitle(com.meye.evnorel.R.string.tsid321_streamtype1)
                        .setSingleChoiceItems(streamNames, addresses[currentNum].stream-1, (dialog, which) -> selectStream(dialog,which))
                        .setNegativeButton(com.meye.evnorel.R.string.tsid321_cancel, null)
                        .show();
                break;
            case com.meye.evnorel.R.id.btn_save:
                saveRtmp(node);
                break;
        }

    }

    /**
     * The url is copied from the box only at save time and only into the current slot, so text
     * typed for another slot before switching is replaced by refreshRtmpView and lost. Without a
     * parsed reply nothing is sent and no message appears.
     */
    public final void saveRtmp(Ac321PlayNode node) {
        if(hasCurrentAddress())
            addresses[currentNum].url = urlEdit.getText().toString();

        if(rtmpInfo!=null&&rtmpInfo.getValue()!=null){
            showProgressDialog();
            TaskRunner.execute( ()-> sendRtmp(node));
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
