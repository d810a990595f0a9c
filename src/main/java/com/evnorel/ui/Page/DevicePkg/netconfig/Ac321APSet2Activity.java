/*
 * Walks the user through setting up a device over its own Wi-Fi hotspot. On each resume it checks
 * location services and location permission, then a background thread polls the current SSID every
 * 100 ms and shows it on screen. When the SSID contains SSID_PREFIX, LAN mode starts with
 * pollHandler (an ApSetHandler). That handler either pushes the router SSID and password through
 * configureDeviceWifi on a worker task, or, in hotspot mode, probes the device ability level and
 * opens playback. resultHandler turns the push outcome into a toast and the wait page, and the
 * running flag ties the polling thread to startWifiPolling and onPause.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import app.common.CredentialUtils;
import app.common.WifiConnector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.stream.AppLog;

import wifi.WifiUtil;

import app.account.Callbacks;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevItemInfo;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321ReqDevAbilityLevel;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.BrilaRia.utils.NetworkChangeBroadcast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.meye.evnorel.R;
import com.evnorel.ui.JsonData.DevSetWifiReq;
import com.evnorel.ui.Page.Ac321CustomCaptureActivity;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import androidx.annotation.NonNull;

import app.client.SdkClient;

import permission.ExtendedPermissionCallbacks;
import permission.PermissionCallbacks;

import dialog.ConfirmDialog;

import task.TaskRunner;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import device.DeviceClient;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 热点配网：设置设备WiFi账号密码的页面
 */
public class Ac321APSet2Activity extends Ac321WithBackActivity {

    /**
     * pollCurrentWifi treats any SSID containing this string as the device hotspot, and it is also
     * formatted into the QR error message.
     */
    public static final String SSID_PREFIX = "EVNOREL";

    /**
     * Request code sent with the location permission request in checkLocationAndPermission.
     */
    public static final int PERMISSION_REQUEST_LOCATION = 1000;

    /**
     * Message codes posted to resultHandler by configureDeviceWifi; the success message carries
     * the credential token in obj.
     */
    public static final int MSG_CONNECT_OK = 0;
    public static final int MSG_CONNECT_FAIL = 1;
    public static final int MSG_PENDING = 2;

    /**
     * Router credentials read from the launching intent; only startWithWifiInfo fills them, so
     * they stay null when the page is opened with startForWifiConnect.
     */
    public String wifiSsid;
    public String wifiPwd;

    /**
     * Forwarded to the wait page on success; defaults to 1 when the extra is missing.
     */
    public int devType;

    public TextView tvCurrentWifi;

    /**
     * Loop condition of pollCurrentWifi: the polling thread reads it, while the UI thread writes
     * it in startWifiPolling and onPause.
     */
    public boolean running = true;

    /**
     * Created on the first valid QR result; configureDeviceWifi uses a non-null value to decide
     * whether to reset the process network binding.
     */
    public WifiConnector wifiConnector;
    /** ----是否为WiFi热点模式----*/
    public boolean isWifiConnect;

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_apset2;
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // Reads the extras from getIntent() rather than the intent parameter, then leaves the
        // validity decision to the superclass.
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        devType = getIntent().getIntExtra("devType", 1);
        isWifiConnect = getIntent().getBooleanExtra("isWifiConnect",false);
        return super.isIntentValid(intent);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @SuppressLint("HandlerLeak")
    public Handler pollHandler = new ApSetHandler(this);

    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoadingAfterMessage(Ac321APSet2Activity.this);

            switch (msg.what) {
                case MSG_CONNECT_OK:
                    ToastUtil.show(getActivityForSuccess(Ac321APSet2Activity.this), R.string.wifi_set_successtsid321_);
                    devType = getIntent().getIntExtra("devType", 1);
                    // msg.obj is the token made in configureDeviceWifi; finishing afterwards
                    // removes this page from the back stack.
                    Ac321APSetWaitActivity.startWait(getActivityForWaitPage(Ac321APSet2Activity.this), (String) msg.obj,
                            devType);

                    finish();
                    break;

                case MSG_CONNECT_FAIL:
                    ToastUtil.show(getActivityForFailToast(Ac321APSet2Activity.this), R.string.wifi_set_failtsid321_);
                    break;
            }
        }
    };

    // 供同包的 Handler 与回调类访问
    public static Activity getActivityForNodeName(Ac321APSet2Activity activity) {
        return activity.getActivity();
    }

    public static void dismissLoadingOf(Ac321APSet2Activity activity) {
        activity.dismissProgressDialog();
    }

    public static Activity getActivityForFailToast(Ac321APSet2Activity activity) {
        return activity.getActivity();
    }

    public static Activity getActivityForAbilityNode(Ac321APSet2Activity activity) {
        return activity.getActivity();
    }

    public static Activity getActivityForAbilityFail(Ac321APSet2Activity activity) {
        return activity.getActivity();
    }

    public static Activity getActivityForAbilityError(Ac321APSet2Activity activity) {
        return activity.getActivity();
    }

    /**
     * Routes ApSetHandler's ability probe to sendAbilityRequest, which also supplies this
     * activity's requestOwner.
     */
    public static void requestDevAbility(Ac321APSet2Activity activity, Ac321PlayNode node,
                                         Callbacks.ResultCallback<DevResponse, Integer> callback) {
        activity.sendAbilityRequest(node, callback);
    }

    public static void dismissLoadingAfterMessage(Ac321APSet2Activity activity) {
        activity.dismissProgressDialog();
    }

    public static Activity getActivityForSuccess(Ac321APSet2Activity activity) {
        return activity.getActivity();
    }

    public static Activity getActivityForWaitPage(Ac321APSet2Activity activity) {
        return activity.getActivity();
    }


    //判断定位服务是否开启
    public static boolean isLocationEnabled(Context context) {
        if(context != null){
            boolean locationGps = false;
            boolean locationNetwork = false;
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                locationGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                locationNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
            if (locationGps || locationNetwork) {
                AppLog.logBlue("isOpenLocService","isOpenLocService is true");
                return true;
            }
        }
        AppLog.logBlue("isOpenLocService","isOpenLocService is false");
        return false;
    }

    /**
     * Opens the page without router credentials, and isWifiConnect=true makes ApSetHandler take
     * the ability-probe path.
     */
    public static void startForWifiConnect(Context context){
        Intent intent = new Intent(context, Ac321APSet2Activity.class);
        intent.putExtra("isWifiConnect",true);
        context.startActivity(intent);
    }

    /**
     * 携带WiFi名称、密码和设备类型打开页面
     * @param context
     */
    public static void startWithWifiInfo(Context context, String wifiName, String wifiPwd,int devType){
        Intent intent = new Intent(context, Ac321APSet2Activity.class);
        intent.putExtra("wifiSSid",wifiName);
        intent.putExtra("wifiPwd",wifiPwd);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    /**
     * 请求设备能力级
     */
    public final void sendAbilityRequest(final Ac321PlayNode mCurrentNode,
                                    Callbacks.ResultCallback<DevResponse, Integer> abilityLevelCallback) {
        // The serialized request goes over the node's connection parameters, and the reply reaches
        // the callback, which in the hotspot path is DevAbilityCallback.
        final Ac321ReqDevAbilityLevel reqDevAbilityLevel = new Ac321ReqDevAbilityLevel();
        reqDevAbilityLevel.setOperation(109);
        reqDevAbilityLevel.setRequest_Type(0);
        TaskRunner.sendDevRequest(mCurrentNode.connParams, reqDevAbilityLevel.toBytes(), requestOwner, abilityLevelCallback);
    }



    // 轮询当前连接的WiFi
    public void startWifiPolling() {
        running = true; // 必须重置状态，否则onPause的false会一直绑着不放

        if (isWifiConnect){
            AppLog.logBlue("APSet2Activity","进入WiFi热点模式");
        }else {
            AppLog.logBlue("APSet2Activity","进入到设置WiFi SSID和密码界面");
        }
       // A thread starts only while NetworkChangeBroadcast.d is false; in this file
       // pollCurrentWifi sets it to true (when not in hotspot mode) and configureDeviceWifi sets
       // it back to false when it ends.
       if (!NetworkChangeBroadcast.d){
           // Each call starts a fresh thread; onResume can reach this on every return to the page.
           new Thread(() -> pollCurrentWifi()).start();
       }
    }

    /**
     * Touches a view, so it is called only through runOnUiThread from the polling thread.
     */
    public final void showCurrentWifi(String text) {
        tvCurrentWifi.setText(getString(R.string.current_tsid321_wifi)+text);
        AppLog.logBlue("APSet2Activity",getString(R.string.current_tsid321_wifi)+text);
    }

    /**
     * Runs on the background thread until running turns false or an interrupt ends the loop; an
     * SSID match starts LAN mode once and stops polling.
     */
    public final void pollCurrentWifi() {
        try {
            while (running) {
                Thread.sleep(100);
                // Re-checked after the sleep so that an onPause during the 100 ms wait ends the
                // loop without another SSID read.
                if (!running) return;
                String wifiText = WifiUtil.getCurrentSsid(getActivity());
                runOnUiThread(() -> showCurrentWifi(wifiText));
                //连接到设备热点时  切换到局域网模式
                if (wifiText.contains(SSID_PREFIX)) {
                    AppLog.logBlue("APSet2Activity", "无网络，当前连接的WiFi是" + wifiText);
                    //如果是直接点进来设置WiFi的 需要开始判断网络状态
                    if (!isWifiConnect){
                        NetworkChangeBroadcast.d = true;
                    }
                    // Clearing running right after this keeps the loop from starting LAN mode a
                    // second time.
                    SdkClient.getInstance().startLanMode(pollHandler);
                    running = false;
                    return;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on a TaskRunner worker started by startWifiSetting, and always ends by posting
     * MSG_CONNECT_OK or MSG_CONNECT_FAIL to resultHandler.
     */
    public final void configureDeviceWifi(String wifiPwd) {
        try {
            DeviceClient devClient = new DeviceClient();

            // 第一次尝试：APTest / admin123
            String defaultConnectParams = DevItemInfo.toConnectParams(
                    1009,
                    "",
                    "172.20.120.1",      // 设备局域网地址（SoftAP）
                    5800,                // 端口
                    "APTest",            // 用户名
                    "admin123",          // 密码
                    0,
                    0,
                    1
            );
            //生成一个验证码
            String pinCode = String.format(Locale.getDefault(), "%04d", new SecureRandom().nextInt(9999));
            final DevSetWifiReq devSetWifiReq = new DevSetWifiReq();
            DevSetWifiReq.ValueBean valueBean = new DevSetWifiReq.ValueBean(wifiSsid, wifiPwd, pinCode);
            devSetWifiReq.setValue(valueBean);
            DevResponse response = devClient.callCustomFunc(
                    defaultConnectParams,
                    TaskRunner.CMD_JSON,
                    devSetWifiReq.toBytes()
            );
            devClient.close();

            // 第一次设置 WiFi 失败 → 尝试 admin / admin123
            if (response != null && response.ret == -1) {
                String fallbackConnectParams = DevItemInfo.toConnectParams(
                        1009, "", "172.20.120.1", 5800, "admin", "admin123", 0, 0, 1
                );

                response = devClient.callCustomFunc(fallbackConnectParams, TaskRunner.CMD_JSON, devSetWifiReq.toBytes());
                devClient.close();
            }
            //下发完成后  如已绑定网络则解除绑定
            if (wifiConnector != null){
                // Only the QR path binds through WifiConnector, so the binding is lifted only
                // then. This happens before connectRtsHost, so that connection does not go through
                // the hotspot network.
                ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // 恢复到系统默认网络（让系统自动决定最合适的网络）
                cm.bindProcessToNetwork(null);
            }
            // Called whatever the outcome, before the result is posted.
            SdkClient.getInstance().connectRtsHost(SdkClient.bestUstIp, SdkClient.bestUstPort);
            // Failure means no response or ret still -1 after the retry; otherwise arg1=1 and the
            // token built from SSID, password and pin go to MSG_CONNECT_OK.
            if (response == null || response.ret == -1) {
                resultHandler.sendEmptyMessage(MSG_CONNECT_FAIL);
            } else {
                String token = CredentialUtils.createToken(wifiSsid, wifiPwd, pinCode);
                resultHandler.sendMessage(Message.obtain(resultHandler, MSG_CONNECT_OK, 1, 0, token));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the device calls or token creation is reported as a failed setup.
            resultHandler.sendEmptyMessage(MSG_CONNECT_FAIL);
        }
         // Reset on every path, including failure, so startWifiPolling can launch polling again.
         NetworkChangeBroadcast.d = false;
    }


    /**
     * Click target wired by Ac321APSet2Activity_ViewBinding for both buttons; the Wi-Fi button
     * confirms first, then opens the system Wi-Fi settings.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tsid321_bt_set_wifi) {
                // 前往 WiFi 设置
                showConfirmDialog("", getString(R.string.AP_set_tip2tsid321_), false, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }
                });
        } else if (id == R.id.tsid321_bt_qrcode) {
                // 扫码：动态相机权限 → 启动扫码页
                if (checkPermissions(R.string.permissions_camera, 10, new PermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        startQrScan();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        toast(getString(R.string.permission_tsid321_camrea));
                    }
                }, Manifest.permission.CAMERA)) {
                    startQrScan();
                }
        }
    }


    /**
     * Runs on every onResume; with location services off it only opens the location settings, and
     * polling starts only once the location permission is granted.
     */
    public void checkLocationAndPermission() {
        if(isLocationEnabled(this)){
            //如果开启定位 需要动态监测权限
            boolean isPermission = checkPermissions(R.string.permissionstsid321__wifi, PERMISSION_REQUEST_LOCATION, new ExtendedPermissionCallbacks() {
                @Override
                public void onPermissionsGranted(int requestCode, List<String> perms) {
                    startWifiPolling();
                }

                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {

                }

                @Override
                public void onPermissionsNeverAskAgain(int requestCode, List<String> perms) {

                }

                @Override
                public void onRequestCancelled() {

                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            if(isPermission){
                startWifiPolling();
            }
        }else {
            Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK lets the settings screen open as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * 直接把数据下发到设备热点
     * @param wifiPwd
     */
    public void sendWifiPasswordDirect(@NonNull String wifiPwd) {
        // Connects the local server first, sends the raw password bytes as the JSON command with
        // the first user name, closes the client, then connects the RTS host.
        SdkClient.getInstance().connectLocalServer();
        DeviceClient devClient = new DeviceClient();

        // 使用 APTest / admin123 连接
        String defaultConnectParams = DevItemInfo.toConnectParams(
                1009,
                "",
                "172.20.120.1",      // 设备局域网地址（SoftAP）
                5800,                // 端口
                "APTest",            // 用户名
                "admin123",          // 密码
                0,
                0,
                1
        );
        //生成一个验证码
        String pinCode = String.format(Locale.getDefault(), "%04d", new Random().nextInt(9999));
        devClient.callCustomFunc(
                defaultConnectParams,
                TaskRunner.CMD_JSON,
                wifiPwd.getBytes()
        );
        devClient.close();
        SdkClient.getInstance().connectRtsHost(SdkClient.bestUstIp, SdkClient.bestUstPort);
    }
    /** 打开自定义扫码界面（Zxing 集成） */
    public void startQrScan() {
        // Limits scanning to QR codes on camera 0 with a beep, and the result returns to
        // onActivityResult under IntentIntegrator.REQUEST_CODE.
        new IntentIntegrator(getActivity())
                .setCaptureActivity(Ac321CustomCaptureActivity.class)
                .setDesiredBarcodeFormats("QR_CODE")
                .setPrompt("")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true)
                .initiateScan();
    }

    /** 校验 SSID 后在后台下发 WiFi 配置 */
    public void startWifiSetting() {
        // Copies the password into a local before posting the task; an empty SSID shows a toast
        // and returns before any progress dialog appears.
        String pwd = wifiPwd;
        if (TextUtils.isEmpty(wifiSsid)) {
            ToastUtil.show(this, R.string.wifi_enter_tsid321_ssid);
            return;
        }
        showProgressDialog();
        AppLog.logBlue("APSet2Activity", "开始设置 WiFi");
        TaskRunner.execute(() -> configureDeviceWifi(pwd));
    }

    /** 接收扫码结果，连接二维码中的WiFi热点 */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects JSON with an "ssid" key, e.g. {"ssid":"X"} gives qrSsid "X"; non-JSON text, a
        // missing key or an empty value all show the dialog that leads to the Wi-Fi settings.
        if (resultCode == RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                String content = result.getContents();
                String qrSsid = "";

                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject obj = JSON.parseObject(content);
                        if (obj != null && obj.containsKey("ssid")) {
                            qrSsid = obj.getString("ssid");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (TextUtils.isEmpty(qrSsid)) {
                    new AlertDialog.Builder(this)
                            .setMessage(String.format(getString(R.string.qrcode_not_ssid), SSID_PREFIX))
                            .setPositiveButton(R.string.confirmtsid321_, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                                }
                            }).show();
                }
                else
                {
                    // One connector is reused across scans, but init runs on every valid result.
                    if (wifiConnector == null) {
                        wifiConnector = new WifiConnector();
                    }

                    wifiConnector.init(this);
                    // Without fine location permission the method asks for it and returns; qrSsid
                    // is held only in this local, so connecting needs another scan after the
                    // grant.
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
                        return;
                    }
                    // Joins the scanned SSID with an empty password string.
                    wifiConnector.connect(qrSsid,"");


                }
            }

        }
    }
    /**
     * ------------------- 生命周期 -------------------
     */
    @Override
    public void onPause() {
        // Ends the polling loop while the page is not visible.
        running = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, and startWifiPolling resets running, so polling restarts
        // each time the page comes back.
        checkLocationAndPermission();
        super.onResume();
    }
}
