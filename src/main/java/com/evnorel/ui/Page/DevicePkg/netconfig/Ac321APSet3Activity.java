/*
 * Runs the last step of access-point pairing. After two 2 s delays it marks steps one and two,
 * then a single background thread keeps asking the cloud whether the device token has been bound.
 * Each check posts checkTokenBind to the UI thread. A returned record marks step three and starts
 * a node update, and that update's success sets tokenBound and marks step four. The flags
 * checkingToken, tokenBound and isExit are shared between the polling thread and the UI-thread
 * callbacks, and they decide whether polling waits, stops or is ignored. When polling ends,
 * onSetupFinished either moves on to adding the device or shows a failure dialog.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.SdkClient;
import app.stream.AppLog;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.BrilaRia.Xmp321play.QueryToken;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.meye.evnorel.R;
import com.stream.TsCustomProtocol;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.list.AddAPDevActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.AppLogger;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.request.target.Target;

public class Ac321APSet3Activity extends Ac321WithBackActivity {
    /**
     * Extra key under which both launchers store the token string; isIntentValid reads it back.
     */
    private static final String KEY_SSID = "token";

    private static final String KEY_DEV_TYPE = "devType";
    public ExecutorService executor;
    public ImageView gifView;
    public Handler mHandler;
    public List<TextView> stepViews;
    public Ac321MyApplication instance;
    /**
     * The polling thread sets this before each check, and whichever callback ends that check
     * clears it. While it is true the poller sleeps instead of issuing another check.
     */
    public boolean checkingToken = false;
    public String token;
    public int devType;
    public QueryToken queryToken;
    /**
     * Set only after the node update succeeds; it ends the polling loop and lets onSetupFinished
     * move on.
     */
    public boolean tokenBound = false;

    /*标志是否已经退出该界面，如果为true则忽略所有异步逻辑*/
    public boolean isExit = false;

    /**
     * Launches without a device type, so goToAddDevice later falls back to type 1.
     */
    public static void startWithToken(Context context, String token) {
        Intent intent = new Intent(context, Ac321APSet3Activity.class);
        intent.putExtra(KEY_SSID, token);
        context.startActivity(intent);
    }

    public static void startWithTokenAndType(Context context, String token, int devType) {
        Intent intent = new Intent(context, Ac321APSet3Activity.class);
        intent.putExtra(KEY_SSID, token);
        intent.putExtra(KEY_DEV_TYPE, devType);
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    public final void checkTokenBind(String token) {
        String sendCloudJsonStr = "{ \"token\":\"" + token + "\"}";

        AppLogger.debug("checkToken sendCloudJsonStr: " + sendCloudJsonStr);
        // Asks the bind endpoint for records tied to the token. The no-argument Handler runs on
        // the thread that created it, which here is the UI thread because retryCheckToken is
        // posted with runOnUiThread.
        SdkClient.getInstance().loginWithUserInfo("1.0.1", "/iot/uid/token/bind", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Replies that arrive after the screen starts leaving are dropped. checkingToken
                // stays set, and the poller also stops on isExit.
                if (isExit) {
                    AppLog.logBlue("checkToken", "isExit 已退出界面 ");
                    return;
                }
                ResponseNewBaseDictionary rsp = (ResponseNewBaseDictionary) msg.obj;
                // Any reply other than code 200 with non-empty data counts as not yet bound.
                // checkingToken is cleared so the poller issues another check.
                if (rsp != null && rsp.code == 200 && !TextUtils.isEmpty(rsp.data.toString())) {
                    try {
                        List<QueryToken> queryTokenArr = JSON.parseArray(rsp.data.toString(), QueryToken.class);
                        if (queryTokenArr != null && queryTokenArr.size() > 0) {

                            // Only the first record is used; it is kept for goToAddDevice, which
                            // hands it to AddAPDevActivity.
                            queryToken = queryTokenArr.get(0);
                            AppLog.logBlue("检查checkToken", " " + queryToken.toString());
                            stepViews.get(2).setSelected(true);
                            // checkingToken stays set through this nested request, so the poller
                            // keeps sleeping until this second reply clears it. The record's uid
                            // and pk and the public key from TsCustomProtocol are sent with it.
                            SdkClient.getInstance().updateNodeName("9", queryToken.uid, queryToken.pk, "", TsCustomProtocol.GetRsaPublicKey(), new Handler() {
                                @Override
                                public void handleMessage(@NonNull Message msg) {
                                    if (isExit) {
                                        AppLog.logBlue("clearUserByDeviceId", "isExit 已退出界面 ");
                                        return;
                                    }
                                    // Cleared whatever the outcome, so a failed update leads to a
                                    // fresh bind check on the next poll.
                                    checkingToken = false;
                                    ResponseCommon rsp = (ResponseCommon) msg.obj;
                                    if (rsp != null && rsp.h != null) {
                                        // Success is judged by the header code h.e; msg.what is
                                        // only logged when there is no header.
                                        if (rsp.h.e == 200) {
                                            tokenBound = true;
                                            stepViews.get(3).setSelected(true);
                                        } else {
                                            AppLog.logRed("clearUserByDeviceId", "解除绑定失败!code=" + rsp.h.e);
                                        }
                                    } else {
                                        AppLog.logRed("clearUserByDeviceId", "解除绑定失败! error=" + msg.what);
                                    }
                                    super.handleMessage(msg);
                                }
                            });
                        } else {
                            checkingToken = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        checkingToken = false;
                    }
                } else {
                    checkingToken = false;
                }
            }
        });
    }

    public final void retryCheckToken() {
        checkTokenBind(token);
    }

    /**
     * isExit is set first so that a second call or any late callback does nothing, and so the
     * polling loop stops.
     */
    public final void goToAddDevice() {
        if (!isExit) {
            isExit = true;
            AppLog.logBlue("start AddAPDevActivity", " " + queryToken.toString());
            // Read from the intent rather than the devType field, with a default of 1 when the
            // screen was launched through startWithToken.
            int devType = getIntent().getIntExtra(KEY_DEV_TYPE, 1);
            AddAPDevActivity.launch(this, queryToken, devType);
            finish();
        }
    }

    public final void onDialogCancel(DialogInterface dialog, int which) {
        dialog.cancel();
        finish();
    }

    /**
     * Runs on the UI thread after polling ends for one of three reasons: the token is bound, 60
     * checks are used up, or the screen is exiting. In the last case it does nothing.
     */
    public final void onSetupFinished() {
        if (!isExit) {
            if (tokenBound && queryToken != null) {
                // Waits one second before handing off to the add-device screen.
                mHandler.postDelayed(() -> goToAddDevice(), 1000);
            } else {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.set_net_failed)
                        .setPositiveButton(R.string.confirmtsid321_, (dialog, which) -> {
                            onDialogCancel(dialog, which);
                        }).show();
            }
        }
    }

    /**
     * Runs on the executor thread. Each pass either starts a check and counts it, or sleeps 3 s
     * while a check is in flight, so a new check goes out only after the previous one has been
     * answered. Example: if every reply arrives within one sleep, 60 checks take about 60 × 3 s =
     * 180 s before giving up.
     */
    public final void pollSetupResult() {
        int timeoutCount = 0;
        try {
            // timeoutCount counts checks issued, not sleeps.
            while (!isExit && !tokenBound && timeoutCount != 60) {
                if (!checkingToken) {
                    // Set on the polling thread before the check is posted, so the very next pass
                    // sleeps instead of issuing a duplicate.
                    checkingToken = true;
                    runOnUiThread(() -> {
                        retryCheckToken();
                    });
                    ++timeoutCount;
                } else {
                    Thread.sleep(3000);
                }
            }

            runOnUiThread(() -> {
                onSetupFinished();
            });

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void enterStepTwo() {
        if (!isExit) {
            // Keeps the screen on while polling runs.
            gifView.setKeepScreenOn(true);
            stepViews.get(1).setSelected(true);
            startPollingThread();
        }
    }

    public final void enterStepOne() {
        if (!isExit) {
            stepViews.get(0).setSelected(true);
            // The steps chain through 2 s delays: initData waits 2 s before enterStepOne, and
            // enterStepOne waits another 2 s before enterStepTwo. Polling therefore starts about 4
            // s after initData.
            mHandler.postDelayed(() -> enterStepTwo(), 2000);
        }
    }

    @SuppressLint("HandlerLeak")
    public final void startPollingThread() {
        // Creates a new single-thread executor on each call. Polling runs there so that
        // Thread.sleep does not block the UI.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            pollSetupResult();
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_apset3;
    }

    @Override
    public void onDestroy() {
        isExit = true;
        super.onDestroy();
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // Reads the token from the activity's own intent, not from the parameter.
        token = getIntent().getStringExtra(KEY_SSID);
        return super.isIntentValid(intent);
    }

    @Override
    public void initData() {
        super.initData();
        mHandler = new Handler();
        mHandler.postDelayed(() -> enterStepOne(), 2000);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        instance = (Ac321MyApplication) getApplicationContext();
        // Loads the configuring animation. For a GIF the listener limits playback to 10 loops, and
        // returning false from both callbacks lets Glide show the result or the failure as usual.
        Glide.with(getActivity())
                .load(R.drawable.ic_xmp321configuring_device)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable drawable = (GifDrawable) resource;
                            drawable.setLoopCount(10);
                        }
                        return false;
                    }
                })
                .into(gifView);

    }
}
