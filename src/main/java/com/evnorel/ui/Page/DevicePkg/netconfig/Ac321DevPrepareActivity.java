/*
 * Shows the device-preparation screen and sends the user onward based on the action extra and the
 * device type. With an action, the next button opens the AP or QR Wi-Fi setup flow with the stored
 * SSID and password. Without one, type-2 devices go to a QR scanner and other devices go to a
 * local device search. A scanned QR code is parsed and its uid looked up on the cloud. Whether
 * that record carries an iccid, and which button started the scan, decide between adding the
 * device and opening the cloud-service payment screen.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.SdkClient;
import app.stream.AppLog;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.BrilaRia.Xmp321play.QueryUidInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.meye.evnorel.R;
import com.evnorel.ui.JsonData.QrInfo;
import com.evnorel.ui.Page.Ac321CustomCaptureActivity;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AddDeviceActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321SearchLocalDevActivity;
import com.evnorel.ui.Page.cloudStorage.Ac321PayYunServiceActivity;

import androidx.annotation.Nullable;

import java.util.List;

import utils.AppLogger;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.request.target.Target;

public class Ac321DevPrepareActivity extends Ac321WithBackActivity {

    /**
     * Action values compared in onViewClicked; an empty or missing action takes the scan-or-search
     * branch instead.
     */
    public static final String apSetAction = "ACTION_AP_SET";
    public static final String qrSetAction = "ACTION_QR_SET";
    public static final String blueSetAction = "ACTION_BLUE_SET";
    public String action;
    private static final String KEY_SSID = "wifiSSid";
    private static final String KEY_PWD = "wifiPwd";
    public ImageView qrImage;
    public String wifiSsid;
    public String wifiPwd;
    public int devType;
    /**
     * True when the scan was started from the next button and false when it came from the
     * listen-fail button. It is read when the cloud reply arrives to choose where to go.
     */
    public boolean scanningQr;

    public static void startWithAction(Context context, String action, String wifiSsid, String wifiPwd) {
        Intent dev_enter = new Intent(context, Ac321DevPrepareActivity.class);
        dev_enter.putExtra("action", action);
        dev_enter.putExtra(KEY_SSID, wifiSsid);
        dev_enter.putExtra(KEY_PWD, wifiPwd);
        context.startActivity(dev_enter);
    }

    public static void startWithActionAndType(Context context, String action, String wifiSsid, String wifiPwd, int devType) {
        Intent dev_enter = new Intent(context, Ac321DevPrepareActivity.class);
        dev_enter.putExtra("action", action);
        dev_enter.putExtra(KEY_SSID, wifiSsid);
        dev_enter.putExtra(KEY_PWD, wifiPwd);
        dev_enter.putExtra("devType", devType);
        context.startActivity(dev_enter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_dev_prepare;
    }


    @SuppressLint("HandlerLeak")
    public final void queryUidAndAddDevice(String uid, QrInfo qrInfo) {
        String sendCloudJsonStr = "{ \"uid\":\"" + uid + "\"}";

        AppLogger.debug("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
        // The reply Handler is created on the UI thread, so the branch below runs there and can
        // start activities directly.
        SdkClient.getInstance().loginWithUserInfo("1.0.1", "/iot/uid/reg/query", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary rsp = (ResponseNewBaseDictionary) msg.obj;
                // Non-200 or empty replies do nothing further; closeLoading is called only on this
                // path.
                if (rsp != null && rsp.code == 200 && !TextUtils.isEmpty(rsp.data.toString())) {
                    AppLog.logBlue("/iot/uid/reg/query", rsp.data.toString());
                    closeLoading(Ac321DevPrepareActivity.this);
                    // Stays null when there are no records, when the first record's attr has no
                    // iccid or is not a JSON object, or when parsing fails. Null and empty are
                    // treated the same below.
                    String iccid = null;
                    try {
                        List<QueryUidInfo> queryUidArr = JSON.parseArray(rsp.data.toString(), QueryUidInfo.class);
                        if (queryUidArr != null && queryUidArr.size() > 0) {
                            QueryUidInfo info = queryUidArr.get(0);
                            // attr is itself a JSON string nested inside the record.
                            JSONObject root = JSON.parseObject(info.attr);
                            if (root != null) {
                                iccid = root.getString("iccid");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // iccid present and next-button scan: add the device. iccid present and
                    // listen-fail scan: go to payment. No iccid: add the device. When adding, a QR
                    // of type 1 passes the whole QrInfo; any other type passes only the uid with
                    // type 2.
                    if (!TextUtils.isEmpty(iccid) && scanningQr) {
                        if (qrInfo != null && qrInfo.qrCodeType == 1) {
                            Ac321AddDeviceActivity.startWithQrInfo(activityForAddDevice(Ac321DevPrepareActivity.this), qrInfo);
                        } else {
                            Ac321AddDeviceActivity.startWithUmidAndType(activityForAddDeviceRetry(Ac321DevPrepareActivity.this), uid, 2);
                        }
                    } else if (!TextUtils.isEmpty(iccid)) {
                        // The payment screen receives the uid as umid, an empty name, pt 105 and
                        // the iccid.
                        Intent intent = new Intent(activityForPayIntent(Ac321DevPrepareActivity.this), Ac321PayYunServiceActivity.class);
                        intent.putExtra("name", "");
                        intent.putExtra("umid", uid);
                        intent.putExtra("pt", 105);
                        intent.putExtra("iccid", iccid);
                        Ac321DevPrepareActivity.this.startActivity(intent);
                    } else {
                        if (qrInfo != null && qrInfo.qrCodeType == 1) {
                            Ac321AddDeviceActivity.startWithQrInfo(activityForAddDeviceNoIccid(Ac321DevPrepareActivity.this), qrInfo);
                        } else {
                            Ac321AddDeviceActivity.startWithUmidAndType(activityForAddDeviceNoPayment(Ac321DevPrepareActivity.this), uid, 2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started through IntentIntegrator is handled; cancelled scans and
        // other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() != null) {
                    String verifyCode = result.getContents();
                    if (!TextUtils.isEmpty(verifyCode)) {
                        // The parsed uid drives the cloud query, and the full QrInfo is passed
                        // along for the later add-device choice.
                        QrInfo qrInfo = QrInfo.parseQrCode(verifyCode);
                        queryUidAndAddDevice(qrInfo.uid, qrInfo);
                    }
                }
            }
        }
    }

    /**
     * Dismisses the progress dialog once a valid cloud reply arrives.
     */
    public static void closeLoading(Ac321DevPrepareActivity activity) {
        activity.dismissProgressDialog();
    }

    /**
     * These helpers each return getActivity() of the given screen, used as the starting context
     * for one branch of the cloud reply.
     */
    public static Activity activityForAddDevice(Ac321DevPrepareActivity activity) {
        return activity.getActivity();
    }

    public static Activity activityForAddDeviceRetry(Ac321DevPrepareActivity activity) {
        return activity.getActivity();
    }

    public static Activity activityForPayIntent(Ac321DevPrepareActivity activity) {
        return activity.getActivity();
    }

    public static Activity activityForAddDeviceNoIccid(Ac321DevPrepareActivity activity) {
        return activity.getActivity();
    }

    public static Activity activityForAddDeviceNoPayment(Ac321DevPrepareActivity activity) {
        return activity.getActivity();
    }

    public void onViewClicked(View view) {
        // Next button: without an action, type-2 devices open the scanner in next-button mode and
        // other devices go to local search. With an action, the AP or QR setup flow receives the
        // stored Wi-Fi details.
        if (view.getId() == R.id.tsid321_tv_next) {
            if (TextUtils.isEmpty(action)) {
                if (devType == 2) {
                    // Set before the scan so that the cloud reply later treats this as the
                    // next-button path.
                    scanningQr = true;
                    new IntentIntegrator(getActivity())
                            .setCaptureActivity(Ac321CustomCaptureActivity.class)
                            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                            .addExtra("isAdd4GDev", true)//用来区分是否是扫描4G设备接入界面
                            .setPrompt("")
                            .setCameraId(0)
                            .setBeepEnabled(true)
                            .setBarcodeImageEnabled(true)
                            .initiateScan();
                } else {
                    Ac321SearchLocalDevActivity.launch(this, devType);
                }
            } else {
                // Any action other than the AP or QR values leaves the click with no effect.
                if (apSetAction.equals(action)) {
                    // Only the AP flow passes devType on.
                    Ac321APSet2Activity.startWithWifiInfo(getActivity(), wifiSsid, wifiPwd, devType);
                } else if (qrSetAction.equals(action)) {
                    Ac321QRSet2Activity.start(getActivity(), "", wifiSsid, wifiPwd);
                }
            }
        } else if (view.getId() == R.id.tsid321_tv_listen_fail) {
            // Listen-fail button: type-2 devices rescan with scanningQr false, which sends a
            // device with an iccid to payment. Other devices only see the reset-tips dialog.
            if (devType == 2) {
                scanningQr = false;
                new IntentIntegrator(getActivity())
                        .setCaptureActivity(Ac321CustomCaptureActivity.class)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .addExtra("isAdd4GDev", true)//用来区分是否是扫描4G设备接入界面
                        .setPrompt("")
                        .setCameraId(0)
                        .setBeepEnabled(true)
                        .setBarcodeImageEnabled(true)
                        .initiateScan();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.no_sound_or_wait_net))
                        .setMessage(R.string.reset_tips)
                        .setPositiveButton(R.string.confirmtsid321_, null)
                        .show();
            }
        }
    }

    public TextView tipText;

    public TextView hintText;

    @Override
    public boolean isIntentValid(Intent intent) {
        // devType defaults to 1. These fields drive both bindViews and onViewClicked.
        devType = getIntent().getIntExtra("devType", 1);
        action = getIntent().getStringExtra("action");
        wifiSsid = getIntent().getStringExtra(KEY_SSID);
        wifiPwd = getIntent().getStringExtra(KEY_PWD);
        return super.isIntentValid(intent);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // Without an action, a static image is shown, and the hint text stays visible only for
        // type-2 devices; with an action, the animated preparation GIF is shown.
        if(TextUtils.isEmpty(action)){
            if (devType == 2) {
                tipText.setText(getString(R.string.dev_prepare_tsid321_tip4));
                qrImage.setImageResource(R.drawable.ap_wait1);
                hintText.setText(R.string.no_sound_or_wait_net1);
            } else {
                tipText.setText(R.string.dev_prepare_tsid321_tip2);
                qrImage.setImageResource(R.drawable.ap_wait1);
                hintText.setVisibility(View.GONE);
            }
        }else{
            // GIF playback is limited to 20 loops; returning false lets Glide display the image as
            // usual.
            Glide.with(getActivity()).load(R.drawable.ap_wait)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(20);
                            }
                            return false;
                        }
                    })
                    .into(qrImage);
        }

    }
}
