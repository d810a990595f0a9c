/*
 * Lists the devices found by a local-network search and lets the user either add one or trace its
 * log. initData creates a single-thread executor and starts a search through AsyncTaskRunner; the
 * result either replaces the adapter's list or shows an empty view. Pull-to-refresh and the
 * search-again button repeat the search. Tapping a child view in a row opens
 * Ac321AddDeviceActivity with that device's details and closes this screen. A long press can start
 * a background trace that appends the device's log to a file while the shared tracing flag is
 * true; leaving the screen while a trace is running clears the flag and offers to email the file.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.BrilaRia.Xmp321play.Ac321LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meye.evnorel.R;
import com.evnorel.ui.Adapter.Ac321LocalDevAdapter;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import utils.AppStorage;
import task.TaskRunner;
import device.DeviceClient;

public class Ac321SearchLocalDevActivity extends Ac321WithBackActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in bindViews; searchDevices fills it, and the click handlers read its data by
     * position.
     */
    public Ac321LocalDevAdapter localDevAdapter;
    /**
     * Extra keys under which the chosen device's id, model, IP, port and channel count are passed
     * to the add-device screen.
     */
    public static final String UMID_EXTRA = "UMID";
    public static final String DEV_NAME_EXTRA = "DEV_NAME";
    public static final String DEV_IP_EXTRA = "DEV_IP";
    public static final String DEV_PORT_EXTRA = "DEV_PORT";
    public static final String DEV_CH_NUM_EXTRA = "DEV_CH_NUM";
    /**
     * Assigned from TaskRunner in initData. The trace thread creates its own DeviceClient instead
     * of using this one.
     */
    public DeviceClient devSession;
    /**
     * Created in initData before the first search, then shut down and set to null in onDestroy.
     */
    public ExecutorService executor;

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_search_local_dev;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Clearing tracing ends the trace thread's polling loop, which then closes the log file and
     * releases its DeviceClient.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        tracing = false;
        executor.shutdown();
        executor = null;
    }

    /**
     * Back key: if a trace is running and both the device id and the log path are known, shows the
     * send-log dialog and consumes the key. Otherwise it stops any trace and lets the default
     * handling close the screen. logFilePath is set only after startTrace succeeds, so a back
     * press before that falls through and the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (tracing && !TextUtils.isEmpty(selectedDevId) && !TextUtils.isEmpty(logFilePath))
            {
                    showSendLogDialog();
                    return true;
            }
            else
            {
                tracing = false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toolbar back button, with the same check as onKeyDown. showSendLogDialog clears tracing, so
     * a second press after the dialog simply finishes.
     */
    private void onBackClicked(View view)
    {
        if (tracing && !TextUtils.isEmpty(selectedDevId) && !TextUtils.isEmpty(logFilePath))
        {

            showSendLogDialog();
        }
        else
        {
            finish();
        }
    }

    public void onViewClicked(View view) {
        // Returning early while the spinner is showing prevents a second search from overlapping
        // one that is still running.
        if (view.getId() == R.id.btn_search_again) {
            if (swipeRefreshLayout.isRefreshing())
                return;
            swipeRefreshLayout.setRefreshing(true);
            searchDevices();
        }else if(view.getId() == R.id.tsid321_tv_no_found)
        {
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();

        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_tsid321_colorPrimary));
        devSession = TaskRunner.getDeviceClient();
        executor = Executors.newSingleThreadExecutor();
        // The executor must exist before this call, because searchDevices hands it to
        // AsyncTaskRunner.
        searchDevices();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        // The adapter is attached to the RecyclerView here, so searchDevices can update it once
        // initData runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        localDevAdapter = new Ac321LocalDevAdapter(R.layout.lay_xmp321item_local_dev);
        localDevAdapter.bindToRecyclerView(recyclerView);

        // Any child click in a row sends that row's device to the add-device screen.
        localDevAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(Ac321SearchLocalDevActivity.this, Ac321AddDeviceActivity.class);

                intent.putExtra(UMID_EXTRA, localDevAdapter.getData().get(position).getsDevId());
                intent.putExtra(DEV_NAME_EXTRA, localDevAdapter.getData().get(position).getsDevModel());
                intent.putExtra(DEV_IP_EXTRA, localDevAdapter.getData().get(position).getsIpaddr_1());
                intent.putExtra(DEV_PORT_EXTRA, localDevAdapter.getData().get(position).getiDevPort());
                intent.putExtra(DEV_CH_NUM_EXTRA, localDevAdapter.getData().get(position).getUsChNum());

                // devType comes from launch's extra. When the screen was started by
                // launchForResult, which adds no such extra, 3 is used instead.
                int dev_type = getIntent().getIntExtra("devType", 3);
                intent.putExtra("devType", dev_type);
                Ac321SearchLocalDevActivity.this.startActivity(intent);
                // Finishing this screen removes it from the back stack, so pressing back on the
                // add-device screen does not return here.
                Ac321SearchLocalDevActivity.this.finish();
            }
        });

        localDevAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one trace may run at a time. While tracing is true, a long press just shows
                // a toast.
                if (!tracing){
                    new AlertDialog.Builder(Ac321SearchLocalDevActivity.this)
                            .setMessage(getString(R.string.trace_dev_log))
                            .setPositiveButton(R.string.confirmtsid321_, (dialog, which) -> {
                                Ac321LocalDevBean info = localDevAdapter.getData().get(position);
                                // Stored so that the back handlers and sendLogEmail can name the
                                // device whose log was traced.
                                selectedDevId = info.getsDevId();
                                startDeviceTrace(info.getsDevId(), info.sAdapterMac_1);
                                dialog.cancel();
                            })
                            .setNegativeButton(R.string.tsid321_cancel, null)
                            .show();
                }else {
                    showMessage(Ac321SearchLocalDevActivity.this, "已经开启了一个设备日志跟踪");
                }
                return true;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // By the time this listener is called, the layout already shows its spinner, so it
                // only needs to start a new search.
                triggerRefresh(Ac321SearchLocalDevActivity.this);
            }
        });

        // If the layout has no back button, findViewById returns null. The resulting exception is
        // swallowed, which leaves back handling to onKeyDown.
        try
        {
            findViewById(R.id.tsid321_back_btn).setOnClickListener(this::onBackClicked);
        }catch (Exception ex)
        {

        }
    }
    /**
     * Runs the search on the executor. A failure passes the integer code to toast. A success stops
     * the spinner and then either shows the empty view (zero devices) or replaces the list with
     * the results.
     */
    public final void searchDevices() {
        AsyncTaskRunner.searchLocalDevices(getActivity(), executor, new Callbacks.ResultCallback<List<Ac321LocalDevBean>, Integer>() {

            @Override
            public void onFailure(Integer result) {
                reportSearchError(Ac321SearchLocalDevActivity.this, result);
            }

            @Override
            public void onSuccess(List<Ac321LocalDevBean> result) {
                // Returns early if the swipe layout reference has been cleared by the time the
                // result arrives.
                if (swipeRefreshLayout == null)
                    return;
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                if (result.size() == 0) {
                    getAdapter(Ac321SearchLocalDevActivity.this).setEmptyView(R.layout.lay_xmp321layout_empty_view);
                }
                else
                    getAdapter(Ac321SearchLocalDevActivity.this).replaceData(result);
            }
        });
    }

    /**
     * Static helpers that forward to the given activity instance; the anonymous callbacks call
     * them with this activity.
     */
    public static Ac321LocalDevAdapter getAdapter(Ac321SearchLocalDevActivity homepageFragment) {
        return homepageFragment.localDevAdapter;
    }

    public static void showMessage(Ac321SearchLocalDevActivity homepageFragment, String erroMessage) {
        homepageFragment.toast(erroMessage);
    }

    public static void triggerRefresh(Ac321SearchLocalDevActivity homepageFragment) {
        homepageFragment.searchDevices();
    }

    public static void reportSearchError(Ac321SearchLocalDevActivity homepageFragment, int errorCode) {
        homepageFragment.toast(errorCode);
    }

    /**
     * Shared by the UI thread and the trace thread. The trace thread sets it to true once
     * startTrace succeeds; the UI sets it to false to end the polling loop.
     */
    public boolean tracing = false;
    /**
     * Set by the trace thread when it opens the file, as AppStorage.LOG_DIR + deviceId + "_" +
     * yyyy-MM-dd-HHmmss + ".txt". For example, device D1 traced at 09:05:07 gets a name ending in
     * D1_<date>-090507.txt.
     */
    public String logFilePath;
    public String selectedDevId;
    /**
     * Clears tracing first, so the trace thread stops writing and closes the file within one poll
     * interval. Confirming the dialog then passes the device id and path to sendLogEmail.
     */
    public void showSendLogDialog()
    {
        tracing = false;
        new AlertDialog.Builder(this).setMessage("LOG:\n" + logFilePath + "\n\n是否发送邮件到logs@example.com")
                .setPositiveButton(R.string.confirmtsid321_, (dialog, which) ->
                {
                    sendLogEmail(selectedDevId, logFilePath);
                    dialog.cancel();
                }).setNegativeButton(R.string.tsid321_cancel, null).show();
    }

    @SuppressLint("IntentReset")
    public final void sendLogEmail(String cloudName, String aFile)
    {

        Uri fileUri = null;

        String cloudNameTmp = "FEEDBACK From " + getString(R.string.app_nametsid321_) + " LocalDeviceTrace-" + cloudName;
        String[] sendTo = new String[] {"logs@example.com", "logs2@example.com"};

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, cloudNameTmp);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_EMAIL, sendTo);

        ArrayList<Uri> refStorageList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", new File(aFile));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(new File(aFile));
        }
        intent.setType("*/*");
        refStorageList.add(fileUri);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,refStorageList);
        startActivity(Intent.createChooser(intent, "Please choose the Email type"));

    }

    /**
     * devType travels through this screen to the item-click handler, which passes it on to the
     * add-device screen.
     */
    public static void launch(Activity launcherActivity, int devType) {
        Intent intent = new Intent(launcherActivity, Ac321SearchLocalDevActivity.class);
        intent.putExtra("devType", devType);
        launcherActivity.startActivity(intent);
    }

    /**
     * Adds no devType extra, so the item-click handler falls back to 3.
     */
    public static void launchForResult(Activity launcherActivity, int requestCode) {
        launcherActivity.startActivityForResult(new Intent(launcherActivity, Ac321SearchLocalDevActivity.class), requestCode);
    }

    /**
     * Runs on a new thread with its own DeviceClient. It calls initialize, then startTrace with
     * the adapter MAC; only if that returns true does it set tracing, open the log file and poll.
     * release runs whether or not the trace started.
     */
    public void startDeviceTrace(String deviceId, String adapterMac)
    {
        Thread thread = new Thread() {
            @Override
            public void run() {

                FileOutputStream netLog = null;
                DeviceClient devClient = new DeviceClient();
                devClient.initialize();
                if(devClient.startTrace(adapterMac)) {
                    String netTraceLog = "";
                    tracing = true;
                    try {
                        // Each non-empty chunk is written with the platform line separator
                        // appended, so successive reads appear on separate lines.
                        String newLine = System.getProperty("line.separator");
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                        logFilePath = AppStorage.LOG_DIR + deviceId + "_" + format.format(new Date()) + ".txt";
                        netLog = new FileOutputStream(logFilePath);
                        // Poll the device trace output every 200 ms and append it to the file until tracing stops
                        while (tracing) {
                            netTraceLog = devClient.readTraceLog();
                            if (!TextUtils.isEmpty(netTraceLog)) {
                                netLog.write((netTraceLog + newLine).getBytes());
                            }

                            // An interrupt is only printed, and the loop keeps going; only the
                            // tracing flag ends it.
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // Runs once tracing is cleared, so the file has been written out before
                        // the chooser attaches it.
                        netLog.flush();
                        netLog.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Called on both paths, so the client is released even when startTrace returns
                // false.
                devClient.release();

            }
        };
        thread.start();

    }
}
