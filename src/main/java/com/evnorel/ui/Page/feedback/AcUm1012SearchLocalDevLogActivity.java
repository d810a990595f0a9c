/*
 * Lists the devices found by a local search in a pull-to-refresh list and lets the user open a
 * live log for one of them. initData starts the first search on a single-thread executor, request
 * repeats it on each pull, and each non-empty result replaces the adapter data. A tap on a row's
 * show-log view records that device id, opens LogViewerActivity and sets a RESULT_OK result with
 * the device's id, model, IP, port and channel count. The isLogging, selectedDevId and logFileName
 * fields link startLog's capture thread to the back handling, which offers to email the log file
 * while a capture is running.
 */
package com.evnorel.ui.Page.feedback;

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
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.BrilaRia.Xmp321play.Ac321LocalDevBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import device.DeviceClient;
import app.account.Callbacks;
import app.account.AsyncTaskRunner;
import utils.AppLogger;
import utils.AppStorage;
import utils.AppUtil;
import task.TaskRunner;

public class AcUm1012SearchLocalDevLogActivity extends Ac321WithBackActivity {


    /**
     * Holds the app version read in initData. It goes into the email subject and, in startLog,
     * becomes the log file name prefix, so it is null in both places if the lookup threw.
     */
    public String                versionName;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout um1012srl;
    public Um1012LocalDevLogAdapter um1012DeviceAdapter;

    public DeviceClient                                          deviceClientJni;

    /**
     * Runs the local searches one at a time. It is created in initData and shut down and cleared
     * in onDestroy.
     */
    public ExecutorService mThreadPool;
    /**
     * These result-intent extra keys are filled by the item click handler for the activity that
     * started this screen.
     */
    public static final String UMID     = "UMID";
    public static final String DEV_NAME = "DEV_NAME";
    public static final String DEV_IP   = "DEV_IP";
    public static final String DEV_PORT = "DEV_PORT";
    public static final String DEV_CH_NUM = "DEV_CH_NUM";




    /**
     * Opens this screen for a result, so the caller gets the extras set by the item click handler
     * under requestCode.
     */
    public static void actionStart(Activity context,int requestCode) {
        Intent i = new Intent(context, AcUm1012SearchLocalDevLogActivity.class);
        context.startActivityForResult(i, requestCode);
    }



    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_search_local_devlog;
    }


    /**
     * Uses img_gif, um1012srl and the adapter, all of which bindViews assigns. It turns the
     * refresh spinner on so it shows until the first search reports success.
     */
    @Override
    public void initData() {
        super.initData();
        try {
            // A failed version lookup is only printed, and versionName then stays null.
            versionName = AppUtil.getVersionName(this);
            AppLogger.log("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(this).asGif()
                .load(R.drawable.animation)
                .into(img_gif);
        um1012srl.measure(0, 0);
        um1012srl.setRefreshing(true);
        um1012srl.setColorSchemeColors(getResources().getColor(R.color.color_tsid321_colorPrimary));

        deviceClientJni = TaskRunner.getDeviceClient();

        // The executor is created before request so the first search has an executor to run on.
        mThreadPool = Executors.newSingleThreadExecutor();

        request();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        um1012DeviceAdapter = new Um1012LocalDevLogAdapter(R.layout.um1012_item_local_dev_log);
        um1012DeviceAdapter.bindToRecyclerView(mRecyclerView);
        img_gif = findViewById(R.id.img_gif);

        // The adapter registers only id__show_log for child clicks, so this handler runs for that
        // view. It stores the row's device id in selectedDevId before anything else.
        um1012DeviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Ac321LocalDevBean ac321LocalDevBean = um1012DeviceAdapter.getData().get(position);
                selectedDevId =ac321LocalDevBean.getsDevId();

                if (view.getId() == R.id.id__show_log) {
                    // Passes the device id as the viewer's devName, which the viewer displays and
                    // uses in its log file name, along with the row's MAC and IP.
                    LogViewerActivity.actionStart(AcUm1012SearchLocalDevLogActivity.this.getActivity(),selectedDevId,ac321LocalDevBean.sAdapterMac_1,ac321LocalDevBean.sIpaddr_1);
                }
                // Each click replaces the pending result, which reaches the caller only when this
                // activity finishes.
                Intent intent = new Intent();
                intent.putExtra(UMID, um1012DeviceAdapter.getData().get(position).getsDevId());
                intent.putExtra(DEV_NAME, um1012DeviceAdapter.getData().get(position).getsDevModel());
                intent.putExtra(DEV_IP, um1012DeviceAdapter.getData().get(position).getsIpaddr_1());
                intent.putExtra(DEV_PORT, um1012DeviceAdapter.getData().get(position).getiDevPort());
                intent.putExtra(DEV_CH_NUM, um1012DeviceAdapter.getData().get(position).getUsChNum());



                setResult(RESULT_OK, intent);
            }
        });
        // A pull repeats the search, and onSuccess turns the spinner off again.
        um1012srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        });
        // If the layout has no back button, the NullPointerException from the null view is caught
        // and ignored, and the button stays unbound.
        try {
            findViewById(R.id.id__back_btn)
                    .setOnClickListener(this::onClick_back);
        } catch (Exception e) {
        }
    }

    /**
     * Submits a search on mThreadPool and reports back through the callback. The result list may
     * be empty.
     */
    private void request() {

        AsyncTaskRunner.searchLocalDevices(getActivity(), mThreadPool, new Callbacks.ResultCallback<List<Ac321LocalDevBean>, Integer>() {


            @Override
            public void onFailure(Integer error) {
                toast(error);
            }

            @Override
            public void onSuccess(List<Ac321LocalDevBean> data) {
                // Skips the update once the view binding has been cleared, because unbind sets
                // um1012srl to null.
                if (um1012srl == null) return;
                if (um1012srl.isRefreshing()) {
                    um1012srl.setRefreshing(false);
                }
                // For an empty result only the empty layout is set, and replaceData runs only for
                // a non-empty list.
                if (data.size() == 0) {
                    um1012DeviceAdapter.setEmptyView(R.layout.lay_xmp321layout_empty_view);
                } else {
                    um1012DeviceAdapter.replaceData(data);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * While a capture is running and both a device id and a file name are known, this offers the
     * email dialog; otherwise it closes the screen.
     */
    private void onClick_back(View view) {

        if (isLogging && !TextUtils.isEmpty(selectedDevId) && !TextUtils.isEmpty(logFileName)) {
            //提示发送email

            sendEmailDialog();
        } else {
            //结束当前
            AcUm1012SearchLocalDevLogActivity.this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any capture loop so it closes its file and releases the device connection.
        isLogging = false;
        // shutdown lets an already submitted search finish but accepts no new one. The field is
        // nulled afterwards, so request must not run after this point.
        mThreadPool.shutdown();
        mThreadPool = null;
    }

    /**
     * The hardware back key follows the same rule as the back button and consumes the event while
     * the dialog is offered. Otherwise it also clears isLogging before the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLogging && !TextUtils.isEmpty(selectedDevId) && !TextUtils.isEmpty(logFileName)) {
                sendEmailDialog();
                return true;
            }
            isLogging = false;
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 显示邮件发送dialog
     */
    public void sendEmailDialog() {
        // Clears isLogging before showing the dialog, so a running capture loop stops and closes
        // its file whether or not the user confirms. Confirm mails the current logFileName for
        // selectedDevId, and cancel only dismisses.
        isLogging = false;
        new AlertDialog.Builder(this)
                .setMessage("LOG:\n" + logFileName+"\n\n"+"Whether or not to send an email to helpdesk@mail.example")
                .setPositiveButton(R.string.confirmtsid321_, (dialog, which) -> {
                    sendEmail(selectedDevId, logFileName);
                    dialog.cancel();
                })
                .setNegativeButton(R.string.tsid321_cancel, null)
                .show();
    }


    /**
     * send email
     */
    @SuppressLint("IntentReset")
    private void sendEmail(String devId, String logFilePath) {
        // For version 1.2 the subject ends in "Android-1.2". A null versionName gives
        // "Android-null".
        String subject = "FEEDBACK From " + this.getString(R.string.app_nametsid321_) + " Android-" + versionName;
        String[] emailArr = {"helpdesk@mail.example","helpdesk2@mail.example"};
        // SEND_MULTIPLE, with a one-item EXTRA_STREAM list, carries the log file as an attachment.
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        Uri data = Uri.parse("mailto:");
        intent.setData(data);

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "feedback：");
        intent.putExtra(Intent.EXTRA_EMAIL, emailArr);
         Uri uri = null;
         // On Android N and later the file is shared as a content URI from the FileProvider whose
         // authority is the package name plus ".FileProvider". getUriForFile throws
         // IllegalArgumentException if that provider does not cover the path. The read-grant flag
         // lets the chosen app open the file, and older versions get a plain file URI.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(

                    this,  this.getPackageName() + ".FileProvider", new File(logFilePath));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(logFilePath));
        }
        ArrayList<Uri> uris = new ArrayList<>();
        intent.setType("text/plain");

        uris.add(uri);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The chooser lets the user pick which app sends the message.
        this.startActivity(Intent.createChooser(intent, "Please choose the Email type"));
    }

    /**
     * Holds the device id of the last tapped row and is one of the conditions for offering the
     * email dialog.
     */
    public        String                                   selectedDevId;
    public        ImageView                                img_gif;
    /**
     * This capture flag is shared with startLog's thread. In this class it is set true only after
     * a device connection succeeds, and it is cleared by the dialog, the back key and onDestroy.
     */
    public        boolean                                  isLogging = false;
    /**
     * Holds the full path of the current capture file, which in this class only startLog assigns.
     */
    public        String                                   logFileName;

    //打开dvr日志
    public void startLog(String devId, String macAddress) {
        // Capture runs off the main thread and polls until isLogging is cleared by sendEmailDialog,
        // the back key or onDestroy.
        new Thread() {
            @Override
            public void run() {

                // Each capture opens, connects and later releases its own DeviceClient, addressed
                // by MAC. release runs even when the connection fails.
                DeviceClient deviceClient = new DeviceClient();
                deviceClient.init();
                boolean connectStatus = deviceClient.connect(macAddress);
                if (connectStatus) {
                    isLogging = true;
                    FileOutputStream logFile;
                    try {
                        String line_separator = System.lineSeparator();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                        // For version 1.2 the path is LOG_DIR + "1.2_" + a yyyy-MM-dd-HHmmss
                        // timestamp + ".txt", so captures started in different seconds get
                        // different files.
                        logFileName = AppStorage.LOG_DIR + versionName + "_" + simpleDateFormat.format(new Date()) + ".txt";
                        logFile = new FileOutputStream(logFileName);
                        // poll the device log until logging is switched off
                        while (isLogging) {
                            // Each pass writes at most one non-empty line and then sleeps 200 ms,
                            // so the file grows by at most five lines per second.
                            String line = deviceClient.readLine();
                            if (!TextUtils.isEmpty(line)) {
                                logFile.write((line + line_separator).getBytes());
                            }
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs once isLogging is false. An IOException from opening or
                        // writing skips the flush and close and goes straight to the catch.
                        logFile.flush();
                        logFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                deviceClient.release();
            }
        }.start();
    }



}
