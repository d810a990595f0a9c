/*
 * Shows the Wi-Fi networks a device reports and lets the user send one network's name and password
 * back to it. onCreate sets up the list and the back button, reads the device id from the intent,
 * and then calls loadWifiList. loadWifiList fills the adapter from the device's reply. Tapping a
 * row opens a password dialog, and confirming it calls submitWifiConfig. Both device requests go
 * through TaskRunner with the shared app, currentId and a Handler created on the calling thread,
 * and the replies come back to the callbacks defined here.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.Callbacks;
import app.stream.AppLog;
import app.ui.binding.ApWifiListBinding;

import logging.Logger;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.DevWifiList;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonParseException;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.JsonData.DevSetWifiReq;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import dialog.LoadingDialog;

import java.util.List;

import utils.AppLogger;
import task.TaskRunner;

import device.DeviceClient;

public class AcApWifiList extends Ac321WithBackActivity
{
    /**
     * The last parsed reply from loadWifiList, or null before the first successful parse.
     */
    public DevWifiList wifiList;
    /**
     * Shows one row per network: the SSID, a signal icon from rssiIcons, and a tick on the network
     * the device is currently connected to.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<DevWifiList.WifiInfo, BaseViewHolder> {
        /**
         * The signal icons, from weakest to strongest, indexed by Rssi / 25 in convert.
         */
        public int[] rssiIcons = {R.drawable.wifi_0, R.drawable.wifi_1, R.drawable.wifi_2, R.drawable.wifi_3};
        public DevNameAdapter()
        {
            super(R.layout.item_wifi_list);

        }

        @Override
        public void convert(BaseViewHolder helper, DevWifiList.WifiInfo item) {
            helper.setText(R.id.tv_wifi_ssid, item.Ssid);

            // The integer division turns Rssi into steps of 25, clamped to 0..3 below. For
            // example, 60 gives 2 (wifi_2), 100 gives 4 and is clamped to 3, and -30 gives -1 and
            // is raised to 0.
            int index = item.Rssi / 25;
            if (index < 0) {
                index = 0;
            }

            //the last one
            if (index >= rssiIcons.length) {
                index = rssiIcons.length - 1;
            }

            helper.setBackgroundRes(R.id.iv_rssi, rssiIcons[index]);

            // Rows that are not the current network get the trans drawable, so that a recycled row
            // does not keep an old tick.
            helper.setBackgroundRes(R.id.iv_select, item.isCurrentSelect ? R.drawable.ic_wifi_selected : R.drawable.trans);

        }
    }
    public DevNameAdapter adapter;
    public Ac321MyApplication app;
    public String currentId;
    public ApWifiListBinding binding;
    public LoadingDialog loadingDialog;
    @Override
    public View getContentView() {

        // binding is assigned only here. onCreate uses binding.rlApList after super.onCreate, so
        // this must have run by then.
        binding = ApWifiListBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
    }

    /**
     * Sends a read request (Request_Type 0) and shows a progress dialog until either callback
     * closes it. The list changes only when the reply parses, has Result 1 and a non-null value,
     * and that value has a positive Count and a non-null WifiList. In every other case the adapter
     * keeps what it already showed.
     */
    public final void loadWifiList()
    {

        DeviceClient deviceClient = app.getDeviceClient();

        DevWifiList getList = new DevWifiList();
        getList.setRequest_Type(0);
        Logger.debug("getWifiList: " + getList.toString());
        showProgressDialog();
        TaskRunner.execute(deviceClient, currentId, getList.toBytes(), new Handler(), new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                dismissProgressDialog();

                AppLog.logBlue("getWifiList", devResponse.responseJson + "   " + devResponse.ret);

                try {
                    // A reply that fails to parse is caught below and only printed, so the screen
                    // stays as it was.
                    wifiList = JSON.parseObject(devResponse.responseJson, DevWifiList.class);
                    DevWifiList.ValueBean value = wifiList.getValue();
                    if (wifiList.getResult() == 1 && value != null) {
                        List<DevWifiList.WifiInfo> wifiInfoList = wifiList.getValue().WifiList;

                        // mark the network the device is currently connected to
                        if (!TextUtils.isEmpty(value.CurSsid) && wifiInfoList != null) {
                            // Only the first entry whose Ssid equals CurSsid is marked. If two
                            // entries share that name, the later one stays unmarked.
                            for (DevWifiList.WifiInfo info : wifiInfoList)
                            {
                                if (value.CurSsid.equals(info.Ssid))
                                {
                                    info.isCurrentSelect = true;
                                    break;
                                }
                            }
                        }

                        if (value.Count > 0 && wifiInfoList != null) {
                            adapter.replaceData(wifiInfoList);
                        }
                    }
                } catch (JsonParseException | JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Integer errorCode) {
                // failures are not reported here
                dismissProgressDialog();
            }
        });
    }

    /**
     * super.onCreate must come first, because binding is only set in getContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding.rlApList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DevNameAdapter();
        binding.rlApList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Reads the row from the outer adapter field rather than the adapter1 argument;
                // both refer to the same list here. Rows with an empty SSID are ignored.
                DevWifiList.WifiInfo item = (DevWifiList.WifiInfo) adapter.getData().get(position);

                final String ssid = item.Ssid;

                if (TextUtils.isEmpty(ssid)) {
                    return;
                }

                new MaterialDialog.Builder(AcApWifiList.this).title(R.string.wifi_password).titleGravity(GravityEnum.CENTER).input(
                        getString(R.string.wifi_enter_tsid321_pass), "", (dialog, input) ->
                                onWifiPasswordInput(dialog, input)).cancelable(true)
                        .positiveText(R.string.confirmtsid321_)
                        .negativeText(R.string.stringtsid321__cancel)
                        .onPositive((dialog, which) -> onPasswordConfirm(ssid, dialog, which))
                        .onNegative((dialog, which) -> onPasswordCancel(dialog, which))
                        .build().show();
            }

            // Whatever text is in the dialog's input box is sent as the password, including an
            // empty string.
            private void onPasswordConfirm(String ssid, MaterialDialog dialog, DialogAction which) {
                //get password

                EditText editText = dialog.getInputEditText();
                String input = editText.getText().toString();

                AppLogger.log("输入的内容=" + input);
                submitWifiConfig(ssid, input);
            }
            private void onPasswordCancel(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
            private void onWifiPasswordInput(MaterialDialog dialog, CharSequence input) {
            }
        });

        binding.tsid321BackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // app and currentId are set before loadWifiList, which needs both to build its request.
        app = (Ac321MyApplication) this.getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        loadWifiList();
    }

    /**
     * Sends the chosen SSID and password to the device and blocks the screen with a new
     * LoadingDialog. Both callbacks cancel that dialog. Only a reply with Result 1 shows the
     * config_net_tips alert, and pressing its button closes this screen. A failed call shows a
     * toast, while a parsed reply with any other result closes the loading dialog and shows
     * nothing.
     */
    public void submitWifiConfig(String ssid, String password)
    {
        loadingDialog = new LoadingDialog(AcApWifiList.this);
        loadingDialog.show();

        DeviceClient client = app.getDeviceClient();

        DevSetWifiReq setWifi = new DevSetWifiReq();
        DevSetWifiReq.ValueBean valueBean = new DevSetWifiReq.ValueBean(ssid, password, "");
        setWifi.setValue(valueBean);

        TaskRunner.execute(client, currentId, setWifi.toBytes(), new Handler(), new Callbacks.ResultCallback<DevResponse, Integer>(){
            @Override
            public void onSuccess(DevResponse devResponse) {
                loadingDialog.cancel();
                AppLog.logBlue("setWifi", "setWifi:" + devResponse.responseJson + "   " + devResponse.ret);

                try {
                    DevSetWifiReq setAp = JSON.parseObject(devResponse.responseJson, DevSetWifiReq.class);
                    if (setAp != null && setAp.getResult() == 1)
                    {
                        new AlertDialog.Builder(AcApWifiList.this)
                                .setMessage(R.string.config_net_tips)
                                .setPositiveButton(R.string.confirmtsid321_, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();

                                        finish();
                                    }
                                }).show();
                    }


                } catch (JsonParseException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer errorCode) {
                loadingDialog.cancel();
                ToastUtil.show(AcApWifiList.this, getString(R.string.set_net_failed1));
            }
        });
    }
}
