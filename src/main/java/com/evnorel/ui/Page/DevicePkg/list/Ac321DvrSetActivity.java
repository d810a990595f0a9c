/*
 * Shows the settings screen for one device node (a DVR or a camera) and decides which setting rows
 * to show from what the device reports. Setup: isIntentValid reads the node and the Wi-Fi flag.
 * initData then builds listChannels, picks selectedNode and calls loadDeviceInfo. Loading runs as
 * a chain of background calls, each posting back to the UI thread: fetchDevInfo, then
 * onDevVersionResult, fetchAbilityLevel, applyAbilityLevel, fetchDeviceAttribute and finally
 * applyChannelAttributes. The fields dev, devAbilityLevel, the static reqDevAttribute and
 * selectedNode are shared across these steps. The two click handlers open sub-screens with intents
 * that carry connection parameters, and renaming goes through either a device attribute command or
 * a RenameDeviceRequest.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import app.client.SdkClient;
import device.DeviceClient;
import event.DevNodeChangedEvent;
import logging.Logger;
import app.stream.AppLog;
import utils.AppLogger;
import task.TaskRunner;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.UserInfo;
import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321ReqDevAbilityLevel;
import com.BrilaRia.Xmp321play.QueryUidInfo;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.BrilaRia.Xmp321play.RepDevAttribute;
import com.BrilaRia.Xmp321play.ReqDevAttribute;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.Ac321AcDevImageControl;
import com.evnorel.ui.Page.DevicePkg.Ac321AcDevInfoNew;
import com.evnorel.ui.Page.DevicePkg.Ac321AcDevSetPassword;
import com.evnorel.ui.Page.DevicePkg.Ac321AcDevTime;
import com.evnorel.ui.Page.DevicePkg.Ac321AcDevTimeNew;
import com.evnorel.ui.Page.DevicePkg.Ac321ChAdvanceSettings;
import com.evnorel.ui.Page.DevicePkg.Ac321DevAdvanceSettings;
import com.evnorel.ui.Page.DevicePkg.Ac321VideoPlanActivity;
import com.evnorel.ui.Page.DevicePkg.AcApWifiList;
import com.evnorel.ui.Page.DevicePkg.AcCallSettings;
import com.evnorel.ui.Page.DevicePkg.AcCloseScreenSettings;
import com.evnorel.ui.Page.DevicePkg.AcNetConfig;
import com.evnorel.ui.Page.DevicePkg.AcRecordStorageManage;
import com.evnorel.ui.Page.DevicePkg.AcSmsSetting;
import com.evnorel.ui.Page.DevicePkg.multiAlarm.Ac321AcAlertSettings;
import com.evnorel.ui.Page.DevicePkg.multiAlarm.AcMultiAlarmSettings;
import com.evnorel.ui.Page.cloudStorage.Ac321PayYunServiceActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Ac321DvrSetActivity extends Ac321WithBackActivity {

    public Ac321MyApplication app;
    /**
     * Replaced with a fresh object on each load, filled by getDevInfo on a background thread, and
     * set to null when the version query fails.
     */
    public DevInfo dev;
    /**
     * Static, so it is shared by every instance of this screen. loadDeviceInfo clears it before
     * each load, and the UI-thread post in fetchDeviceAttribute checks it again before applying.
     */
    public static RepDevAttribute reqDevAttribute;
    /**
     * Taken from the intent and false when the screen was opened with start(). It hides the
     * password and channel rows, and it chooses which ability flag controls the Wi-Fi row.
     */
    public boolean isWifiConnect;
    /**
     * The device node this screen was opened for. Password, Wi-Fi, network, time, SMS and share
     * use it rather than the selected channel.
     */
    public Ac321PlayNode node;
    /**
     * Child channels of a DVR, the sibling channels of a camera, or only the camera itself when it
     * is a full camera.
     */
    public List<Ac321PlayNode> listChannels;
    /**
     * The channel the channel-scoped rows act on. It stays null when a DVR has no child nodes in
     * the application's list.
     */
    public Ac321PlayNode selectedNode;
    /**
     * Set by onDevVersionResult to true when the device version number is below 535. It stays
     * false until the first version reply arrives.
     */
    public boolean isOldDev;
    /**
     * Not cleared when another channel is loaded. It keeps the previous reply until a new ability
     * reply is parsed, and it is never set for old devices.
     */
    public Ac321DevAbilityLevel devAbilityLevel;


    public TextView devName;

    public LinearLayout devLayout;

    public LinearLayout passwordLayout;

    public LinearLayout llDevShare;

    public LinearLayout llWifi;

    public LinearLayout llNet;

    public LinearLayout llRecordStorageManagement;

    public LinearLayout llCall;

    /**
     * Shows a one-based "CH" label, for example "CH1" for channel number 0.
     */
    public TextView tvChannelNum;

    public TextView tvChannelName;

    /**
     * Hidden at the start of every loadDeviceInfo. Only the ability and attribute replies can make
     * it visible again.
     */
    public LinearLayout llChadvanceSetting;

    /**
     * Hidden in initData. Only applyChannelAttributes shows it again.
     */
    public LinearLayout llStreamAttribute;

    public LinearLayout llVideoImageControl;

    public LinearLayout llSms;

    /**
     * Stores the node as a serializable extra under "node", which isIntentValid reads back.
     */
    public static void start(Context context, Ac321PlayNode node) {
        Intent starter = new Intent(context, Ac321DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Same as start, but also passes isWifiConnect.
     */
    public static void startWithWifi(Context context, Ac321PlayNode node, boolean isWifiConnect) {
        Intent starter = new Intent(context, Ac321DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putBoolean("isWifiConnect", isWifiConnect);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }


    /**
     * Posts {"uid": id} to the registration query path. It looks for an "iccid" in the attr JSON
     * of the first returned record; if one is found it opens the payment screen, otherwise it
     * shows the not-4G toast.
     */
    @SuppressLint("HandlerLeak")
    public final void queryCloudRegistration(final String id) {
        SdkClient sdkClient = SdkClient.getInstance();
        String sendCloudJsonStr = "{ \"uid\":\"" + id + "\"}";
        AppLogger.log("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
        // The anonymous Handler is bound to the looper of the thread that calls this method, so
        // the reply is handled there.
        sdkClient.loginWithUserInfo("1.0.1", "/iot/uid/reg/query", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary responseDictionary = (ResponseNewBaseDictionary) msg.obj;
                String iccid = null;
                if (responseDictionary != null) {
                    // Only a 200 code with non-empty data is parsed. Every other reply leaves
                    // iccid null.
                    if (responseDictionary.code == 200 && !TextUtils.isEmpty(responseDictionary.data.toString())) {
                        AppLog.logBlue("/iot/uid/reg/query", responseDictionary.data.toString());
                        dismissProgressDialog();
                        try {
                            List<QueryUidInfo> listUidInfos = JSON.parseArray(responseDictionary.data.toString(), QueryUidInfo.class);
                            if (listUidInfos != null && listUidInfos.size() > 0) {
                                // Only the first record is read; any further records are ignored.
                                JSONObject jb = JSON.parseObject(listUidInfos.get(0).attr);
                                if (jb != null) {
                                    iccid = jb.getString("iccid");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppLog.logRed("QueryUidInfo", e.getMessage());
                        }
                    }
                }

                // A null reply, a non-200 code, a parse error or a missing iccid all end here in
                // the toast.
                if (!TextUtils.isEmpty(iccid)) {
                    Intent intent = new Intent(getActivity(), Ac321PayYunServiceActivity.class);
                    intent.putExtra("name", "");
                    intent.putExtra("umid", id);
                    intent.putExtra("pt", 105);
                    intent.putExtra("iccid", iccid);
                    startActivity(intent);
                } else {
                    toast(Ac321DvrSetActivity.this.getString(R.string.dev_not_4G));
                }
            }
        });
    }

    /**
     * Each case builds one intent, and a single startActivity at the end launches it. Share and 4G
     * recharge start their own flow and leave intent null.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tsid321_ll_pwd_manager:
                // For a camera, password settings target its parent device. A full camera starts
                // out as its own parent, but any node in the list whose id matches the camera's
                // parent id replaces it. If no parent is found, nothing opens.
                if (node.isCamera()) {
                    Ac321PlayNode parent = null;
                    if (node.isFullCamera()) {
                        parent = node;
                    }
                    List<Ac321PlayNode> devNodes = app.getAllNodes();
                    for (int i = 0; i < devNodes.size(); i++) {
                        Ac321PlayNode n = devNodes.get(i);
                        if (n.getNode().dwNodeId.equals(node.getParentId())) {
                            parent = n;
                            break;
                        }
                    }
                    if (parent != null) {
                        intent = new Intent(Ac321DvrSetActivity.this, Ac321AcDevSetPassword.class);
                        intent.putExtra("currentId", parent.getConnParams());
                        intent.putExtra("devuser", parent.dev_user);
                        intent.putExtra("nodeId", parent.getNode().dwNodeId);
                        intent.putExtra("deviceName", parent.getName());
                    }
                } else {
                    intent = new Intent(Ac321DvrSetActivity.this, Ac321AcDevSetPassword.class);
                    intent.putExtra("currentId", node.getConnParams());
                    intent.putExtra("devuser", node.dev_user);
                    intent.putExtra("nodeId", node.getNode().dwNodeId);
                    intent.putExtra("deviceName", node.getName());
                }
                break;
            case R.id.tsid321_ll_wifi:
                intent = new Intent(Ac321DvrSetActivity.this, AcApWifiList.class);
                intent.putExtra("currentId", node.getConnParams());
                break;
            case R.id.tsid321_ll_net:
                intent = new Intent(Ac321DvrSetActivity.this, AcNetConfig.class);
                intent.putExtra("currentId", node.getConnParams());
                break;
            case R.id.tsid321_ll_dev_info:
                intent = new Intent(Ac321DvrSetActivity.this, Ac321AcDevInfoNew.class);
                intent.putExtra("currentId", node.getConnParams());
                intent.putExtra("deviceName", node.getName());
                intent.putExtra("isOldDev", isOldDev);

                break;
            case R.id.tsid321_ll_time_set:
                // isOldDev is false until the version reply arrives, so a tap before that opens
                // the newer time screen.
                if (isOldDev) {
                    intent = new Intent(Ac321DvrSetActivity.this, Ac321AcDevTime.class);
                    intent.putExtra("currentId", node.getConnParams());
                    intent.putExtra("title", node.getName());
                } else {
                    intent = new Intent(Ac321DvrSetActivity.this, Ac321AcDevTimeNew.class);
                    intent.putExtra("currentId", node.getConnParams());
                    intent.putExtra("title", node.getName());
                }
                break;
            case R.id.tsid321_ll_dev_share:
                ShareDevActivity.launch(this, this.node);
                break;
            case R.id.tsid321_ll_record_storage:
                intent = new Intent(Ac321DvrSetActivity.this, AcRecordStorageManage.class);
                intent.putExtra("DevAbilityLevel", devAbilityLevel);
                // The selected channel and the ability level are passed, together with the
                // connection parameters of the opened node.
                intent.putExtra("node", selectedNode);
                intent.putExtra("currentId", node.getConnParams());
                break;

            case R.id.tsid321_ll_call:
                intent = new Intent(Ac321DvrSetActivity.this, AcCallSettings.class);
                intent.putExtra("playNode", node);
                break;
            case R.id.tsid321_ll_4g_recharge:
                // Uses the umid of the selected channel, not that of the opened node.
                queryCloudRegistration(selectedNode.getUmid());
                break;
            case R.id.tsid321_ll_close_screen:
                intent = new Intent(Ac321DvrSetActivity.this, AcCloseScreenSettings.class);
                intent.putExtra("currentId", node.getConnParams());
                break;
            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Handles channel-scoped rows, which mostly act on selectedNode instead of node.
     */
    public void onViewClicked1(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tsid321_ll_channel:
                // Labels come from list position, not from dev_ch_no. With three channels and the
                // second one selected, select becomes 1 and "CH2" is preselected. When the list is
                // empty, no dialog opens.
                if (!listChannels.isEmpty()) {
                    String[] channelNames = new String[listChannels.size()];
                    int select = 0;
                    for (int i = 0; i < listChannels.size(); i++) {
                        channelNames[i] = "CH" + (i + 1);
                        if (selectedNode.getNodeId().equals(listChannels.get(i).getNodeId())) {
                            select = i;
                        }
                    }

                    new AlertDialog.Builder(Ac321DvrSetActivity.this)
                            .setTitle(R.string.select_channel)
                            .setSingleChoiceItems(channelNames, select, (dialog, which) -> {
                                dialog.dismiss();
                                // Picking a channel makes it the selected one and starts a full
                                // reload of version, ability and attributes for it.
                                selectedNode = listChannels.get(which);
                                tvChannelName.setText("" + selectedNode.getName());
                                tvChannelNum.setText("CH" + (which + 1));

                                loadDeviceInfo(selectedNode);

                            })
                            .show();
                }
                break;
            case R.id.tsid321_ll_dev_advance_setting:
                intent = new Intent(Ac321DvrSetActivity.this, Ac321DevAdvanceSettings.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                intent.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                intent.putExtra("deviceName", selectedNode.getName());
                intent.putExtra("devAbilityLevel", devAbilityLevel);
                intent.putExtra("node", selectedNode);
                break;
            case R.id.tsid321_ll_ch_advance_setting:
                intent = new Intent(Ac321DvrSetActivity.this, Ac321ChAdvanceSettings.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                intent.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                intent.putExtra("deviceName", selectedNode.getName());
                intent.putExtra("devAbilityLevel", devAbilityLevel);
                intent.putExtra("node", selectedNode);

                break;
            case R.id.tsid321_ll_common_alarm:
                // The multi-alarm screen is used only when the ability reply sets
                // Enable_Milti_Alarm to 1, and only that screen receives the ability object.
                if (devAbilityLevel != null && devAbilityLevel.getValue() != null && devAbilityLevel.getValue().getEnable_Milti_Alarm() == 1) {
                    intent = new Intent(Ac321DvrSetActivity.this, AcMultiAlarmSettings.class);
                    intent.putExtra("DevAbilityLevel", devAbilityLevel);
                } else {
                    intent = new Intent(Ac321DvrSetActivity.this, Ac321AcAlertSettings.class);
                }
                intent.putExtra("currentId", selectedNode.getConnParams());
                intent.putExtra("sDevId", selectedNode.getNode().sDevId);
                intent.putExtra("dwNodeId", selectedNode.getNode().dwNodeId);
                intent.putExtra("deviceName", selectedNode.getName());
                break;
            case R.id.tsid321_ll_modify_name:
                // Nodes with a non-empty share_to cannot be renamed from here.
                if (TextUtils.isEmpty(selectedNode.share_to)) {
                    showRenameDialog();
                } else {
                    toast(getString(R.string.not_support_modify));
                }
                break;
            case R.id.tsid321_ll_video_plan:
                if (isOldDev) {
                    ToastUtil.show(this, R.string.dev_nottsid321__support);
                } else {
                    intent = new Intent(Ac321DvrSetActivity.this, Ac321VideoPlanActivity.class);
                    intent.putExtra("currentId", selectedNode.getConnParams());
                    // Passes the parent node id under the key "dwNodeId", together with the
                    // channel number.
                    intent.putExtra("dwNodeId", selectedNode.getNode().dwParentNodeId);
                    intent.putExtra("iChNo",selectedNode.getDev_ch_no());
                }
                break;

            case R.id.tsid321_ll_sms:
                // SMS settings use the opened node, unlike the other cases in this method.
                intent = new Intent(Ac321DvrSetActivity.this, AcSmsSetting.class);
                intent.putExtra("currentId", node.getConnParams());
                break;
            case R.id.tsid321_ll_video_image_control:
                intent = new Intent(Ac321DvrSetActivity.this, Ac321AcDevImageControl.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                // The reversion extra is added only once an ability reply has been parsed.
                if (devAbilityLevel != null)
                    intent.putExtra("reversion", devAbilityLevel.getValue().getEnable_Inversion());
                intent.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                intent.putExtra("deviceName", selectedNode.getName());
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }

    }

    /**
     * The input starts with the current channel name. Confirming empty text shows a hint toast and
     * closes the dialog without renaming; any other text goes to modifyChannelName.
     */
    private void showRenameDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.modify_tsid321_nickname)
                .input("", selectedNode.getName(), (dialog, input) ->
                        onInputChanged(dialog, input))
                .cancelable(true)
                .positiveText(R.string.confirmtsid321_)
                .negativeText(R.string.stringtsid321__cancel)
                .onPositive((dialog, which) -> {
                    String s = dialog.getInputEditText().getText().toString();
                    AppLogger.log("输入的内容=" + s);
                    if (TextUtils.isEmpty(s)) {
                        Toast.makeText(getActivity(), R.string.sensor_tsid321_inputname_hint, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        return;
                    }
                    modifyChannelName(s);
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    /**
     * Picks the rename path. When the ability reply lists a "chs_name" property, the name is sent
     * as a device attribute on a background task. Otherwise a RenameDeviceRequest runs, and on
     * success it updates the node, the label and the event bus.
     */
    private void modifyChannelName(final String name) {
        showProgressDialog();
        if (hasChannelNameAbility()) {
            // Captures the node now, so switching channels before the task runs does not change
            // which channel is sent.
            final Ac321PlayNode target = selectedNode;
            TaskRunner.execute(() -> sendChannelName(target, name));
            return;
        }
        RenameDeviceRequest request = new RenameDeviceRequest();
        request.setNode(selectedNode);
        request.setName(name);
        AsyncTaskRunner.execute(request, new Callbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer errorCode) {
                dismissProgressDialog();
                toast(errorCode);
            }

            @Override
            public void onSuccess(Integer responseInfo) {
                dismissProgressDialog();
                toast(responseInfo);
                // Only this success branch changes the local name, and it posts
                // DevNodeChangedEvent on the default EventBus.
                selectedNode.setName(name);
                tvChannelName.setText(name);
                EventBus.getDefault().post(new DevNodeChangedEvent(selectedNode));
            }
        });
    }

    /**
     * Scans the ability properties for the key "chs_name". It returns false when no ability reply
     * is loaded or when properties are null or empty.
     */
    public boolean hasChannelNameAbility() {
        if (devAbilityLevel != null && devAbilityLevel.getValue() != null) {
            Ac321DevAbilityLevel.Property[] properties = devAbilityLevel.getValue().getProperties();
            if (properties != null && properties.length > 0)
                for (int i = 0; i < properties.length; i++) {
                    if ("chs_name".equals(properties[i].k))
                        return true;
                }
        }
        return false;
    }

    /**
     * A no-op callback that the input builder requires; typed text is read only on confirm.
     */
    public static void onInputChanged(MaterialDialog dialog, CharSequence input) {
    }

    public static void onNegativeClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_dvr_set;
    }

    /**
     * Releases the application's shared device client after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        app.getDeviceClient().release();
    }

    /**
     * Reads the extras put in by start and startWithWifi; isWifiConnect defaults to false.
     */
    @Override
    public boolean isIntentValid(Intent intent) {
        this.node = (Ac321PlayNode) intent.getSerializableExtra("node");
        this.isWifiConnect = intent.getBooleanExtra("isWifiConnect", false);
        return super.isIntentValid(intent);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();
        app = (Ac321MyApplication) getApplicationContext();
        List<Ac321PlayNode> allNodes = app.getAllNodes();
        devName.setText(node.getName());

        // A changeDevicePwd value of 2 hides the password row.
        if (node.changeDevicePwd == 2) {
            passwordLayout.setVisibility(View.GONE);
        }

        // In Wi-Fi connect mode the password row and the whole channel section are hidden.
        if (isWifiConnect) {
            passwordLayout.setVisibility(View.GONE);
            findViewById(R.id.tsid321_ll_channel_content).setVisibility(View.GONE);
        }

        // devLayout is shown only for dev_type 2.
        if (node.dev_type == 2) {
            devLayout.setVisibility(View.VISIBLE);
        } else {
            devLayout.setVisibility(View.GONE);
        }

        llStreamAttribute.setVisibility(View.GONE);

        listChannels = new ArrayList<>();
        // For a DVR, the channels are the nodes whose parent id equals the DVR's node id, and the
        // first one found becomes selected.
        if (node.isDvr()) {
            for (int i = 0; i < allNodes.size(); i++) {
                Ac321PlayNode ch = allNodes.get(i);
                if (ch.getParentId().equals(node.getNode().dwNodeId)) {
                    listChannels.add(ch);
                }
            }
            if (listChannels.size() > 0) {
                selectedNode = listChannels.get(0);
            }
        } else if (node.isCamera()) {
            selectedNode = node;
            if (node.isFullCamera()) {
                listChannels.add(node);
            } else {
                for (int i = 0; i < allNodes.size(); i++) {
                    Ac321PlayNode ch = allNodes.get(i);
                    if (ch.getParentId().equals(node.getParentId())) {
                        listChannels.add(ch);
                    }
                }
            }
        }


        if (listChannels.size() > 0) {
            // The label comes from the zero-based dev_ch_no, so dev_ch_no 0 shows "CH1". Nothing
            // loads when the list is empty.
            tvChannelNum.setText("CH" + (selectedNode.getDev_ch_no() + 1));
            tvChannelName.setText("" + selectedNode.getName());
            loadDeviceInfo(selectedNode);

        }
    }

    /**
     * Resets the per-channel state: it hides the channel-advance row, replaces dev and clears
     * reqDevAttribute. It then shows progress and moves the version query off the UI thread.
     */
    public final void loadDeviceInfo(Ac321PlayNode node) {
        llChadvanceSetting.setVisibility(View.GONE);

        dev = new DevInfo();
        reqDevAttribute = null;
        DeviceClient client = app.getDeviceClient();
        showProgressDialog();
        TaskRunner.execute(() -> fetchDevInfo(client, node));

    }

    /**
     * Runs in the background and fills dev through getDevInfo. The result code is posted to the
     * inherited handler, which runs onDevVersionResult.
     */
    public final void fetchDevInfo(DeviceClient client, Ac321PlayNode node) {
        client.prepare();
        int result = client.getDevInfo(node.getConnParams(), dev);

        handler.post(() -> onDevVersionResult(result, client, node));

    }

    /**
     * A result of 0 is success. A version of 534 marks the device old and stops the chain there,
     * while 535 or above continues to the ability query. On failure dev is set to null and
     * isOldDev is left as it was.
     */
    public final void onDevVersionResult(int result, DeviceClient client, Ac321PlayNode node) {
        dismissProgressDialog();
        if (result == 0) {
            Logger.log("devVersion: " + dev.usDevVerNo);
            if (dev.usDevVerNo < 535) {
                isOldDev = true;
            } else {
                isOldDev = false;

                // loadDeviceAbility
                TaskRunner.execute(() -> {
                    fetchAbilityLevel(client, node);
                });
            }
        } else {
            dev = null;
            ToastUtil.show(getActivity(), R.string.get_dev_versiontsid321__failed);
        }
    }

    /**
     * Runs in the background. The request goes out with command CMD_JSON, the same code the
     * attribute query and the rename use. A null reply or ret -1 leaves devAbilityLevel as it was. The value
     * is read before the UI-thread post.
     */
    public final void fetchAbilityLevel(DeviceClient client, Ac321PlayNode node) {
        Ac321ReqDevAbilityLevel req = new Ac321ReqDevAbilityLevel();
        req.setOperation(109);
        req.setRequest_Type(0);

        DevResponse devResponse = client.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, req.toBytes());

        if (devResponse != null && devResponse.ret != -1) {
            AppLog.logBlue("devAbilityLevel", "devAbilityLevel:" + devResponse.responseJson);
            devAbilityLevel = JSON.parseObject(devResponse.responseJson, Ac321DevAbilityLevel.class);
            Ac321DevAbilityLevel.ValueBean value = devAbilityLevel.getValue();
            runOnUiThread(() -> {
                applyAbilityLevel(value,node);
            });
        }
    }

    /**
     * Each ability flag equal to 1 shows its row, and any other value hides it. A null value
     * changes nothing, so every row keeps its visibility.
     */
    public final void applyAbilityLevel(Ac321DevAbilityLevel.ValueBean abilityLevel,Ac321PlayNode node) {
        if (abilityLevel != null) {

            if (abilityLevel.getEnable_Storage() == 1) {
                llRecordStorageManagement.setVisibility(View.VISIBLE);
            } else {
                llRecordStorageManagement.setVisibility(View.GONE);
            }

            if (abilityLevel.getESms() == 1)
                llSms.setVisibility(View.VISIBLE);
            else
                llSms.setVisibility(View.GONE);

            // Over an AP Wi-Fi connection the Wi-Fi row follows Enable_ApList; otherwise it
            // follows EWireLessNet.
            if (isWifiConnect) {
                if (abilityLevel.getEnable_ApList() == 1) {
                    llWifi.setVisibility(View.VISIBLE);
                } else {
                    llWifi.setVisibility(View.GONE);
                }
            } else {
                if (abilityLevel.getEWireLessNet() == 1) {
                    llWifi.setVisibility(View.VISIBLE);
                } else {
                    llWifi.setVisibility(View.GONE);
                }
            }

            if (abilityLevel.getPicture_Ctrl() == 1) {
                llVideoImageControl.setVisibility(View.VISIBLE);
            } else {
                llVideoImageControl.setVisibility(View.GONE);
            }

            // The channel-advance row shows for dev_type 8 or when any of the lamp, RTMP or
            // shrink-frame flags is 1. Otherwise Light_Conf is indexed by the channel number: with
            // [0,1], channel 1 shows the row, while channel 2 is out of range and stays hidden.
            // This method only ever shows this row.
            if (node.dev_type == 8 ||
                    abilityLevel.getLamp_Light() == 1 ||
                    abilityLevel.getRtmp() == 1||
                    abilityLevel.getShrink_frame()==1) {
                llChadvanceSetting.setVisibility(View.VISIBLE);
            } else {
                List<Integer> lightConfList = abilityLevel.getLight_Conf();
                if (lightConfList != null && lightConfList.size() > node.getDev_ch_no() && lightConfList.get(node.getDev_ch_no()) == 1) {
                    llChadvanceSetting.setVisibility(View.VISIBLE);
                }
            }

            if (abilityLevel.getEWireNet() == 1) {
                llNet.setVisibility(View.VISIBLE);
            } else {
                llNet.setVisibility(View.GONE);
            }

            // Screen_talk shows the call row. The share row additionally needs a logged-in,
            // non-local user whose full name equals the opened node's share_sou.
            if (abilityLevel.getScreen_talk() == 1) {
                UserInfo userInfo = UserInfo.getUserInfo(getActivity());
                if (userInfo != null && !userInfo.isLocalMode() && !TextUtils.isEmpty(userInfo.getFullName())) {
                    AppLog.logBlue("userInfo", "xmp321node.share_sou=" + this.node.share_sou + ",userInfo=" + userInfo.getFullName());
                    if (!TextUtils.isEmpty(this.node.share_sou) && this.node.share_sou.equals(userInfo.getFullName())) {
                        llDevShare.setVisibility(View.VISIBLE);
                    } else {
                        llDevShare.setVisibility(View.GONE);
                    }

                } else {
                    llDevShare.setVisibility(View.GONE);
                }
                llCall.setVisibility(View.VISIBLE);
            } else {
                llDevShare.setVisibility(View.GONE);
                llCall.setVisibility(View.GONE);
            }

            // Only the Aggregate flag leads on to the attribute query.
            if(abilityLevel.getAggregate()==1){
                TaskRunner.execute(() -> fetchDeviceAttribute(node));
            }
        }
    }

    /**
     * Asks for stream, silent-mode and channel-name attributes of the node's channel. A null
     * reply, a ret of -1 or a parse error leaves the screen unchanged.
     */
    public final void fetchDeviceAttribute(Ac321PlayNode node) {

        DeviceClient client = app.getDeviceClient();
        ReqDevAttribute req = new ReqDevAttribute();
        ReqDevAttribute.ValueBean value = new ReqDevAttribute.ValueBean();
        value.stream = 1;
        value.silent_mode = 1;
        value.chs_name = 1;
        value.channel = node.dev_ch_no;
        req.setValue(value);

        DevResponse devResponse = client.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, req.toBytes());
        if (devResponse != null) {
            if (devResponse.ret != -1) {
                AppLog.logBlue("getDeviceAttribute", "reqDevAttribute:" + devResponse.responseJson);
                try {
                    reqDevAttribute = JSON.parseObject(devResponse.responseJson, RepDevAttribute.class);
                    if (reqDevAttribute != null && reqDevAttribute.getValue() != null) {
                        // A new channel's load may clear the field before this runs.
                        runOnUiThread(() -> {
                            if (reqDevAttribute != null) {
                                applyChannelAttributes();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Only shows rows and never hides them. Channel names are applied by list position: with four
     * names and two channels, only the first two channels are renamed and the extra names are
     * ignored.
     */
    public final void applyChannelAttributes(){
        if (reqDevAttribute.getValue().stream != null) {
            if (reqDevAttribute.getValue().stream.standard_base != 0) {
                llStreamAttribute.setVisibility(View.VISIBLE);
            }
            if (reqDevAttribute.getValue().stream.standard_ch != 0) {
                llChadvanceSetting.setVisibility(View.VISIBLE);
            }
        }

        if (reqDevAttribute.getValue().silent_mode != 0) {
            llStreamAttribute.setVisibility(View.VISIBLE);
        }

        if (reqDevAttribute.getValue().chs_name != null) {
            String[] names = reqDevAttribute.getValue().chs_name;
            for (int i = 0; i < names.length; i++) {
                if (listChannels.size() > i) {
                    Ac321PlayNode n = listChannels.get(i);
                    n.setName(names[i]);
                }
            }
            tvChannelName.setText("" + selectedNode.getName());
        }

    }

    /**
     * Sends the new channel name to the device.
     */
    public final void sendChannelName(final Ac321PlayNode node, final String imageName) {
        DeviceClient client = app.getDeviceClient();
        RepDevAttribute req = new RepDevAttribute();
        // Request type 1 with only chs_name and channel set. The reply, even a null one, is always
        // posted to onModifyNameResult.
        req.setRequest_Type(1);
        RepDevAttribute.ValueBean value = new RepDevAttribute.ValueBean();
        value.chs_name = new String[]{imageName};
        value.channel = node.dev_ch_no;
        req.setValue(value);

        DevResponse devResponse = client.callCustomFunc(node.getConnParams(), TaskRunner.CMD_JSON, req.toBytes());
        runOnUiThread(() -> {
            onModifyNameResult(devResponse, imageName);
        });
    }

    /**
     * Always dismisses progress. A result of 1 applies the name to the currently selected channel
     * and posts DevNodeChangedEvent. A result of 4 shows the unsupported dialog, and any other
     * result, a null reply or a ret of -1 changes nothing.
     */
    public final void onModifyNameResult(DevResponse devResponse, String imageName) {
        dismissProgressDialog();
        if (devResponse != null && devResponse.ret != -1) {
            AppLog.logBlue("setDeviceAttribute", "ModifyChName:" + devResponse.responseJson);
            try {
                RepDevAttribute attribute = JSON.parseObject(devResponse.responseJson, RepDevAttribute.class);
                if (attribute.getResult() == 1) {
                    selectedNode.setName(imageName);
                    tvChannelName.setText(imageName);
                    EventBus.getDefault().post(new DevNodeChangedEvent(selectedNode));
                } else if (attribute.getResult()==4) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.error_tsid321_promot)
                            .setMessage(R.string.unsupport_modify_ch_name)
                            .setPositiveButton(R.string.confirmtsid321_, new DialogDismissListener(Ac321DvrSetActivity.this))
                            .show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}
