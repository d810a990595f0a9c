/*
 * Shows the app name, version and chosen server, and lets the user check for an app update or open
 * the privacy policy. initData fills the title, version and server text views, which the companion
 * binding class assigns. checkForUpdate sends the current version as JSON through SdkClient and
 * handles the reply on a Handler. On code 200 it saves the date, then shows a forced or optional
 * update dialog, or a latest-version toast when the list is empty. Confirming the dialog opens the
 * update URL with ACTION_VIEW.
 */
package com.evnorel.ui.Page;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.account.AccountManager;
import app.client.ServerCache;
import app.client.SdkClient;
import app.stream.AppLog;
import dialog.ConfirmDialog;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import utils.AppLogger;
import utils.AppUtil;

public class Ac321AboutVersionActivity extends Ac321WithBackActivity {

    // 设置版本信息
    public TextView versionTextView;

    public TextView serverTextView;

    public TextView titleTextView;

    /**
     * Set in initData from the installed version; stays null if that lookup throws.
     */
    public String versionName;

    public static void launch(Context from){
        Intent intent = new Intent(from, Ac321AboutVersionActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_about;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // Hides the update entry, so the checkForUpdate click listener set by the binding class
        // cannot be clicked on this screen.
        findViewById(R.id.tsid321_tv_update).setVisibility(View.GONE);
        super.bindViews(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();

        String title = getString(R.string.about_stsid321_) + "  " + getString(R.string.app_nametsid321_);
        titleTextView.setText(title);
        try {
            versionName = AppUtil.getVersionName(getActivity());
            AppLogger.log("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // append keeps any text the layout already puts in the view and adds the version after it.
        versionTextView.append(versionName);

        String[] bestServerInfo = SdkClient.getInstance().getBestServerInfo();

        // Only indexes 0 and 1 are read, so a non-null array needs at least two entries; for
        // example {a, b} with country X and code 1 gives Ser:a,b X-1.
        if (bestServerInfo != null){
            String serverStr = "Ser:" + bestServerInfo[0] + "," + bestServerInfo[1];
            serverStr += " " + AccountManager.countryName + "-" + AccountManager.countryCode;
            serverTextView.setText(serverStr);
        }
    }

    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    public void checkForUpdate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Date string held by the handler and saved under checkUpdateTime only after a reply with
        // code 200.
        final String today = sdf.format(date);

        JSONObject jsonCommand = new JSONObject();
        // Request body is a single-field object: {"version": <current version name>}.
        jsonCommand.put("version", AppUtil.getVersionName(this));
        final String sendCloudJsonStr = jsonCommand.toJSONString();
        AppLog.logBlue("sendCloudJsonStr", "" + sendCloudJsonStr);

        // A Handler made without a Looper uses the calling thread's looper, so the reply is
        // handled on the thread that called checkForUpdate.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary cloudBaseInfo = (ResponseNewBaseDictionary) msg.obj;

                // A null reply or any other code is dropped without feedback, and the date is not
                // saved.
                if (cloudBaseInfo != null && cloudBaseInfo.code == 200) {
                    ServerCache.putString(Ac321AboutVersionActivity.this, "checkUpdateTime", today);

                    if (cloudBaseInfo.data == null) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("checkUpdate response: ").append(cloudBaseInfo.data.toString());
                    // data is re-parsed from its string form as an array; only its first element
                    // and that element's first detail are used.
                    JSONArray jsonArray = JSON.parseArray(cloudBaseInfo.data.toString());
                    if (jsonArray.size() > 0) {
                        JSONObject jsonObjectArray = jsonArray.getJSONObject(0);
                        int force = jsonObjectArray.getInteger("force");
                        JSONArray jsonDetailArray = jsonObjectArray.getJSONArray("details");
                        JSONObject jsonDetail = jsonDetailArray.getJSONObject(0);
                        final String title = jsonDetail.getString("title");
                        final String content = jsonDetail.getString("content");
                        final String url = jsonDetail.getString("url");
                        // force 2 builds the dialog with setForce(true), force 1 with
                        // setForce(false); any other value shows nothing.
                        if (force == 2) {
                            showUpdateDialog(title, content, url, true);
                        } else if (force == 1) {
                            showUpdateDialog(title, content, url, false);
                        }
                    } else {
                        // An empty array means there is no newer version to offer.
                        showMessage(Ac321AboutVersionActivity.this, getString(R.string.the_latest_version));
                    }
                }
            }
        };
        // The handler expects the reply as a ResponseNewBaseDictionary in msg.obj.
        SdkClient.getInstance().loginWithUserInfo("1.0.1", "/ota/app/ver/query", sendCloudJsonStr, handler);
    }

    public static void showMessage(Ac321AboutVersionActivity that, String msg) {
        that.toast(msg);
    }

    public void showPrivacyPolicy() {
        Ac321PrivacyPolicyActivity.startWithProtocol(getActivity(), Ac321PrivacyPolicyActivity.ProtocolType.PrivacyPolicy);
    }

    public void showUpdateDialog(String title, String msg, final String url, final boolean isForce) {
        // The dialog is built non-cancelable whatever isForce is; isForce is only handed on to the
        // builder.
        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder().setTitle(title).setMessage(msg).setForce(isForce).setCancelable(false).build();

        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                openUpdateLink(Ac321AboutVersionActivity.this, url);
            }
        });
        // The fragment tag is the simple name of Ac321MainHomeActivity.
        String tag = Ac321MainHomeActivity.class.getSimpleName();
        confirmDialog.show(getSupportFragmentManager(), tag);
    }

    public static void openUpdateLink(Ac321AboutVersionActivity that, String url) {
        that.openUrl(url);
    }

    /**
     * If no installed app handles the URL, the ActivityNotFoundException is caught and only its
     * stack trace is printed.
     */
    private void openUrl(String str) {
        try {
            Uri uri = Uri.parse(str);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
