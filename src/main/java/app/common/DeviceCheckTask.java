/*
 * Checks a device before it is opened: a loading dialog is shown, a background thread gets the
 * node's channel count and device info from DeviceClient, and the UI thread acts on that count.
 * Devices at version 535 or later also report ability levels, which set each channel node's stream
 * support and, when aggregate is 1, trigger a channel-name query. A positive count calls
 * VerifyCallback.onVerified, except that some fixed passwords first raise a tip until the device
 * is saved as ignored. Known negative codes show error dialogs; anything else shows a toast and,
 * for device type 2, checks the remaining flow.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321ReqDevAbilityLevel;
import com.BrilaRia.Xmp321play.RepDevAttribute;
import com.BrilaRia.Xmp321play.ReqDevAttribute;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.BrilaRia.entity.FlowInfo;
import com.BrilaRia.entity.SupportStreamType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.meye.evnorel.R;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.CustomWidget.CustomAlertDialog;
import com.evnorel.ui.FlowDb.IgnoreDevice;
import com.evnorel.ui.FlowDb.IgnoreDevice_Table;
import com.evnorel.ui.Page.cloudStorage.Ac321PayYunServiceActivity;

import app.account.AccountManager;
import app.account.Callbacks;
import app.stream.AppLog;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import device.DeviceClient;

import dialog.LoadingDialog;

import java.util.ArrayList;
import task.TaskRunner;

public class DeviceCheckTask extends AsyncTask<Void, Void, Integer> {
    public String devUmid, devNickname, password;
    public int devType, channelNo;
    public String devIp;
    public Activity activity;
    public int devPort;
    public boolean flowCheck;
    public String devAddress;
    public LoadingDialog loadingDialog;
    public Ac321PlayNode node;
    public VerifyCallback callback;


    /**
     * Of the values passed here, only node, activity, password and callback are read later in this
     * class; the others are just stored.
     */
    public DeviceCheckTask(Activity activity, Ac321PlayNode node, String devUmid,
                           String ip, int port, int channelNo, String devNickname, String password, int devType, VerifyCallback callback) {
        this.activity = activity;
        this.devUmid = devUmid;
        this.devNickname = devNickname;
        this.password = password;
        this.devType = devType;
        this.devIp = ip;
        this.devPort = port;
        this.channelNo = channelNo;
        flowCheck = true;
        this.node = node;
        this.callback = callback;
    }

    /**
     * Stores ip as devAddress rather than devIp, and leaves flowCheck false.
     */
    public DeviceCheckTask(Activity activity, Ac321PlayNode node, String devUmid,
                           String ip, String devNickname, String password, int devType, VerifyCallback callback) {
        this.activity = activity;
        this.devUmid = devUmid;
        this.devNickname = devNickname;
        this.password = password;
        this.devType = devType;
        flowCheck = false;
        this.devAddress = ip;
        this.node = node;
        this.callback = callback;
    }

    /**
     * Takes the password from the node; the other string and int fields stay at their defaults.
     */
    public DeviceCheckTask(Activity activity, Ac321PlayNode node, VerifyCallback callback) {
        this.node = node;
        this.activity = activity;
        this.password = node.getDev_passaword();
        this.callback = callback;
    }


    @Override
    public void onPreExecute() {
        // The dialog is created on the UI thread here and dismissed first in onPostExecute.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage(R.string.preconnect_tsid321_monitor);
        loadingDialog.show();
        super.onPreExecute();
    }

    @Override
    public Integer doInBackground(Void... params) {
        DeviceClient deviceClient = new DeviceClient();
        // The channel count becomes the task's result whatever happens in the info and ability
        // steps below; onPostExecute treats only a positive count as success.
        int chalNo = deviceClient.getChannelCount(node.getConnParams());
        // 获取设备信息
        DevInfo struDeviceInfo = new DevInfo();
        int devCon = deviceClient.getDevInfo(node.getConnParams(), struDeviceInfo);
        if (devCon == 0) {
            if (struDeviceInfo.usDevVerNo >= 535) {
                //能力集
                Ac321DevAbilityLevel.ValueBean valueBean = fetchAbilityLevel(deviceClient);
                // fetchAbilityLevel never returns null; when the query fails it returns a freshly
                // constructed ValueBean, and the aggregate value then comes from that bean's
                // defaults.
                if (valueBean.getAggregate() == 1) {
                    //聚合
                    fetchDeviceAttribute(deviceClient);
                }
            }
        }
        return chalNo;

    }

    /**
     * A null response, a ret of -1, a missing value or a JSONException all end in a new empty
     * ValueBean; stream support is applied only when the array is non-empty.
     */
    public final Ac321DevAbilityLevel.ValueBean fetchAbilityLevel(DeviceClient deviceClient) {
        try {
            Ac321ReqDevAbilityLevel ac321ReqDevAbilityLevel = new Ac321ReqDevAbilityLevel();
            ac321ReqDevAbilityLevel.setOperation(109);
            ac321ReqDevAbilityLevel.setRequest_Type(0);
            // The same command code fetchDeviceAttribute sends with a different payload.
            DevResponse response = deviceClient.callCustomFunc(node.getConnParams(),
                    TaskRunner.CMD_JSON, ac321ReqDevAbilityLevel.toBytes());
            if (response != null && response.ret != -1) {
                Ac321DevAbilityLevel abilityLevel = JSON.parseObject(response.responseJson, Ac321DevAbilityLevel.class);
                if (abilityLevel.getValue() != null) {
                    int[] stream_support = abilityLevel.getValue().getStream_support();
                    if (stream_support != null && stream_support.length > 0) {
                        Ac321MyApplication application = (Ac321MyApplication) activity.getApplicationContext();
                        // Entry i of stream_support applies to the i-th node in the application's
                        // channel list for this device, and entries beyond that list are ignored.
                        // The cast requires the application context to be Ac321MyApplication.
                        ArrayList<Ac321PlayNode> nodes = application.getChannelNodes(node);
                        for (int i = 0; i < stream_support.length; i++) {
                            if (nodes.size() > i) {
                                nodes.get(i).setSupportStream(SupportStreamType.getType(stream_support[i]));
                            }
                        }
                    }
                    return abilityLevel.getValue();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Ac321DevAbilityLevel.ValueBean();
    }


    /**
     * Asks for channel names (chs_name set to 1) for the node's dev_ch_no; a null response, a ret
     * of -1 or a JSONException leaves every name unchanged.
     */
    public void fetchDeviceAttribute(DeviceClient deviceClient) {
        ReqDevAttribute reqDevAttribute = new ReqDevAttribute();
        ReqDevAttribute.ValueBean valueBean = new ReqDevAttribute.ValueBean();
        valueBean.chs_name = 1;
        valueBean.channel = node.dev_ch_no;
        reqDevAttribute.setValue(valueBean);
        DevResponse response = deviceClient.callCustomFunc(node.getConnParams(),
                TaskRunner.CMD_JSON, reqDevAttribute.toBytes());
        if (response != null && response.ret != -1) {
            AppLog.logBlue("getDeviceAttribute", "reqDevAttribute:" + response.responseJson);
            try {
                RepDevAttribute attribute = JSON.parseObject(response.responseJson, RepDevAttribute.class);
                if (attribute != null) {
                    if (attribute.getValue() != null && attribute.getValue().chs_name != null) {
                        String[] chs_name = attribute.getValue().chs_name;
                        Ac321MyApplication application = (Ac321MyApplication) activity.getApplicationContext();
                        ArrayList<Ac321PlayNode> nodes = application.getChannelNodes(node);
                        for (int i = 0; i < chs_name.length; i++) {
                            // Names map to channel nodes by index, as stream support does; empty
                            // names and entries past the end of the node list keep the existing
                            // name.
                            if (nodes.size() > i && !TextUtils.isEmpty(chs_name[i])) {
                                nodes.get(i).setName(chs_name[i]);
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public static void dismissDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Saving this record means the next showIgnoreDialog for the same node id finds it and calls
     * the callback directly; confirming here only saves and dismisses, and does not call the
     * callback.
     */
    public final void ignoreDevice(DialogInterface dialog, int i) {
        FlowManager.getModelAdapter(IgnoreDevice.class).save(new IgnoreDevice(node.getNodeId(), true));
        dialog.dismiss();
    }


    @Override
    public void onPostExecute(final Integer result) {
        loadingDialog.dismiss();
        // For example, 4 channels with password "123456" take the tip path, while 4 channels with
        // any password other than "admin123", "123456" or the empty string verify at once. A
        // result of 0 is not success and reaches the final else.
        if (result > 0) {
            if ("admin123".equals(password) || "".equals(password) || "123456".equals(password)) {
                showIgnoreDialog(activity.getString(R.string.safe_tips), activity.getString(R.string.safe_tips1));
            } else {
                if (callback != null) {
                    callback.onVerified();
                }
            }
        } else if (result == -102) {
            showErrorDialog(activity.getString(R.string.error_tsid321_promot), activity.getString(R.string.password_tsid321_error3));
        } else if (result == -101) {
            showErrorDialog(activity.getString(R.string.error_tsid321_promot), activity.getString(R.string.Invaled_tsid321_UserName));
        } else if (result == -10002) {
            showErrorDialog(activity.getString(R.string.error_tsid321_promot), activity.getString(R.string._the_ID_connection_is_restricted_please_contact_your_administrator));
        } else {
            // 没有连接设备
            ToastUtil.show(activity, R.string.tsid321_alarminfo_equipment);
            // For type 2 the callback is not called in this branch, and the flow result only
            // decides which recharge prompt, if any, appears; other types still verify after the
            // toast.
            if (node.dev_type == 2) {
                AccountManager.queryFlowInfo(null, node.umid, new Callbacks.ResultCallback<FlowInfo, Integer>() {
                    @Override
                    public void onFailure(Integer code) {

                    }

                    @Override
                    public void onSuccess(FlowInfo t) {
                        // An empty surplus counts as 0. A surplus above 0 and up to 100 shows
                        // flow_run_out even when expired, while 0 or a passed expiry (seconds
                        // compared with seconds) shows flow_run_out1. For example, "50" gives the
                        // first, "0" or "" gives the second, and "500" gives the second only if
                        // expired.
                        double st = 0;
                        if (!TextUtils.isEmpty(t.getSurplus_flow())) {
                            st = Double.parseDouble(t.getSurplus_flow());
                        }
                        long et = t.getGmt_expiry();
                        long ct = System.currentTimeMillis() / 1000;
                        if (st > 0 && st <= 100) {
                            showFlowDialog(activity, t, R.string.flow_run_out);
                        } else if (st == 0 || et < ct) {
                            showFlowDialog(activity, t, R.string.flow_run_out1);
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onVerified();
                }
            }

        }
        super.onPostExecute(result);
    }

    public void showFlowDialog(final Activity activity, final FlowInfo flowInfo, int promot) {
        new AlertDialog.Builder(activity)
                .setMessage(promot).setPositiveButton(R.string.recharge, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The payment screen gets an empty name, the flow record's uid as umid, pt
                        // 105 and the ICCID from the flow record.
                        Intent intent = new Intent(activity, Ac321PayYunServiceActivity.class);
                        intent.putExtra("name", "");
                        intent.putExtra("umid", flowInfo.getUid());
                        intent.putExtra("pt", 105);
                        intent.putExtra("iccid", flowInfo.getIcc_id());
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.tsid321_cancel, null)
                .show();
    }


    public void showIgnoreDialog(String title, String msg) {
        // Looks up a saved IgnoreDevice row for this node id; only when none exists is the tip
        // built, with a confirm button that saves the row.
        IgnoreDevice ignoreDevice = SQLite.select().from(IgnoreDevice.class)
                .where(IgnoreDevice_Table.dwNodeId.eq(node.getNodeId())).querySingle();
        if (ignoreDevice == null) {
            DeviceCheckTask that = this;
            new CustomAlertDialog.CustomAlertDialogBuilder(activity)
                    .setMessage(msg)
                    .setTitle(title)
                    .setPositiveButton(R.string.confirmtsid321_, (dialog, i) -> that.ignoreDevice(dialog, i))
                    .create();
        } else {
            if (callback != null) {
                callback.onVerified();
            }
        }

    }

    public void showErrorDialog(String title, String msg) {
        // The only button dismisses the dialog; the verify callback is not involved.
        new CustomAlertDialog.CustomAlertDialogBuilder(activity)
                .setMessage(msg)
                .setTitle(title).setPositiveButton(R.string.confirmtsid321_, (dialog, i) -> dismissDialog(dialog, i))
                .create();
    }


    /**
     * Called from onPostExecute or showIgnoreDialog, both on the UI thread, when the device may be
     * opened.
     */
    public interface VerifyCallback {
        void onVerified();
    }


}
