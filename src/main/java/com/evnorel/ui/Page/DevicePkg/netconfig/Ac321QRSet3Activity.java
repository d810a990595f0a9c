/*
 * Searches the local network for the device that has just been configured and opens the add-device
 * screen for it. initData creates the search client and runs searchDevices on a single-thread
 * executor, while bindViews plays the configuring animation. searchDevices accepts either the
 * device id passed in the intent or a new device whose id starts with "fam". It then launches
 * add-device or posts a no-device toast through the handler, and onDestroy shuts the executor
 * down.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import app.stream.AppLog;

import com.Player.Source.TSearchDev;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321SearchDeviceBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.meye.evnorel.R;
import com.stream.TsCustomProtocol;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AddDeviceActivity;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import device.DeviceClient;

import app.util.PhoneCodeHelper;

import com.bumptech.glide.request.target.Target;

public class Ac321QRSet3Activity extends Ac321WithBackActivity {

    private static final String EXTRA_MAIN_DEVICE_UMID = "umid";
    public String umid;


    public ImageView gifView;
    public DeviceClient deviceSearcher;


    public ExecutorService executor;
    public Ac321MyApplication app;

    /**
     * Runs on the executor thread and blocks for up to 10 rounds of search(1), stopping after the
     * first round that yields a match. Every result in a round is still examined, so when two
     * devices match, the later one overwrites deviceFile.
     */
    public final void searchDevices() {
        TsCustomProtocol.timeout = 5000;
        Ac321SearchDeviceBean deviceFile = null;
        boolean find = false;
        for (int i = 0; !find && i != 10; i++) {
            int count = deviceSearcher.search(1);
            devices:
            for (int j = 0; j < count; j++) {
                TSearchDev tsearch = deviceSearcher.getDevice(j);
                // choose the best ip address
                String myIp = PhoneCodeHelper.getLocalIpAddress(getActivity());
                String choosedIp;
                // Phone and device are compared by the part of the address before the last dot. A
                // phone at a.b.c.23 and a sIpaddr_1 of a.b.c.50 share a.b.c, so sIpaddr_1 is used;
                // otherwise, or when the phone has no local address, sIpaddr_2 is used.
                if (myIp != null) {
                    String straMyDomainName = myIp.substring(0, myIp.lastIndexOf("."));
                    String straTDomainName = tsearch.sIpaddr_1.substring(0, tsearch.sIpaddr_1.lastIndexOf("."));
                    if (straMyDomainName.equals(straTDomainName)) {
                        choosedIp = tsearch.sIpaddr_1;
                    } else {
                        choosedIp = tsearch.sIpaddr_2;
                    }
                } else {
                    choosedIp = tsearch.sIpaddr_2;
                }
                AppLog.logBlue("StartSearchDev", "tsearch.sDevId:" + tsearch.sDevId + "tsearch.sIpaddr_1 :" + tsearch.sIpaddr_1 + " , " + tsearch.sCloudServerAddr + " , " + tsearch.sDevName + " tsearch.sCustomFlag: " + tsearch.sCustomFlag);
                if (!TextUtils.isEmpty(tsearch.sDevId)) {
                    if (TextUtils.isEmpty(umid)) {
                        // skip devices that are already added; only accept new "fam" devices
                        for (Ac321PlayNode ac321PlayNode : app.getAllNodes()) {
                            if (tsearch.sDevId.equals(ac321PlayNode.getUmid())) {
                                // The labelled continue moves on to the next search result, not to
                                // the next node.
                                continue devices;
                            }
                        }
                        if (!tsearch.sDevId.startsWith("fam")) {
                            continue;
                        }

                    } else if (tsearch.sDevId.equals(umid) || tsearch.sDevId.startsWith("fam")) {
                        // With a umid, the exact id or any fam id is accepted, and every other id
                        // is skipped.
                        AppLog.logBlue("StartSearchDev", "搜索到指定设备：" + tsearch.sDevId);
                    } else {
                        continue;
                    }
                    deviceFile = new Ac321SearchDeviceBean(tsearch.dwVendorId, tsearch.sDevName, tsearch.sDevId, tsearch.sDevUserName, tsearch.bIfSetPwd,
                            tsearch.bIfEnableDhcp, tsearch.sAdapterName_1, tsearch.sAdapterMac_1, choosedIp, tsearch.sNetmask_1, tsearch.sGateway_1,
                            tsearch.usChNum, tsearch.iDevPort, tsearch.sDevModel);
                    find = true;
                }
            }
            // The search is stopped after each round, including rounds with no results.
            deviceSearcher.stopSearch();
        }
        if (deviceFile == null) {
            handler.post(new ShowNoDeviceRunnable(this));
        } else {
            // Skips the launch when the activity is already closing, since the search can still
            // finish after onDestroy: shutdown does not interrupt a running task.
            if (!isFinishing()) {
                Ac321AddDeviceActivity.startWithUmid(getActivity(), deviceFile.sDevId);
            }
        }
    }

    public final void startSearch() {
        // A new executor is created on every call, and onDestroy shuts down only the latest one.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            searchDevices();
        });
    }


    public static void start(Context context, String umid) {
        Intent intent = new Intent(context, Ac321QRSet3Activity.class);
        intent.putExtra(EXTRA_MAIN_DEVICE_UMID, umid);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_qrset3;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        String main_device_umid = intent.getStringExtra(EXTRA_MAIN_DEVICE_UMID);
        // umid may be null or empty, and then searchDevices accepts only new fam devices.
        umid = main_device_umid;
        return super.isIntentValid(intent);
    }

    @Override
    public void initData() {
        super.initData();
        deviceSearcher = new DeviceClient();

        startSearch();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // searchDevices reads this app's nodes when no umid was given.
        app = (Ac321MyApplication) getApplicationContext();

        Glide.with(getActivity()).load(R.drawable.ic_xmp321configuring_device).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only an animated drawable gets the loop count of 15, and returning false lets
                // Glide still place the resource into gifView.
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    gifDrawable.setLoopCount(15);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(gifView);
    }

    /**
     * Counts 120 seconds down on a background thread, publishing the remaining seconds once a
     * second, then shows the no-device string as a timeout message. An interrupt ends the loop
     * early but still returns normally, so onPostExecute runs unless the task was cancelled.
     */
    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        public int count = 2 * 60;

        @Override
        public Void doInBackground(Void... voids) {
            try {
                for (int remaining = count; remaining > 0; remaining--) {
                    publishProgress(remaining);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            showTimeoutMessage(Ac321QRSet3Activity.this, R.string.no_search_tsid321_device);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Both helpers only show a toast with the given string id, and their callers pass the same
     * no-device string.
     */
    public static void showTimeoutMessage(Ac321QRSet3Activity activity, int ids) {
        activity.toast(ids);
    }

    public static void showNoDeviceMessage(Ac321QRSet3Activity activity, int ids) {
        activity.toast(ids);
    }
}
