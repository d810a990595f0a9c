/*
 * Captures a device's live log into a file while showing it on screen, and mails the file when the
 * user stops. onCreate reads the devName, macAddress and sIpaddr_1 extras set by actionStart,
 * shows the name and IP, creates the main-thread handler and then starts a capture thread. That
 * thread connects by MAC, writes each non-empty line to a timestamped file in the log directory
 * and posts the line as a what=1 message, which the handler appends to the text view. The
 * isLogging flag, shared by both threads, ends the loop when stop is pressed or the activity is
 * destroyed.
 */
package com.evnorel.ui.Page.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import device.DeviceClient;
import utils.AppLogger;
import utils.AppStorage;
import utils.AppUtil;

public class LogViewerActivity extends Ac321WithBackActivity {

    public TextView logTextView;
    public Button stopLogButton;
    /**
     * Assigned only after the path passes checkInLogDir. While it is null, finishLog sends
     * nothing.
     */
    public        String logFilePath;
    /**
     * Starts true and is set true again after a connection succeeds. The stop button and onDestroy
     * clear it, which ends the capture loop.
     */
    public        boolean isLogging = true;
    public Handler mHandler;


    public String versionName;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_log_viewer;
    }

    @Override
    @SuppressLint({"SetTextI18n", "HandlerLeak"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayoutId());

        try {
            // On failure versionName stays null and the mail subject ends in "Android-null".
            versionName = AppUtil.getVersionName(this);
            AppLogger.log("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        logTextView = findViewById(R.id.log_text_view);
        stopLogButton = findViewById(R.id.stop_log_button);

        ImageView img_gif = findViewById(R.id.img_gif);
        Glide.with(this).asGif()
                .load(R.drawable.loading)
                .into(img_gif);
        // The back button only finishes the activity, and onDestroy then stops the capture without
        // sending the file.
        findViewById(R.id.id__back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        String devName = intent.getStringExtra("devName");
        String macAddress = intent.getStringExtra("macAddress");
        String sIpaddr_1 = intent.getStringExtra("sIpaddr_1");

        TextView et1 = findViewById(R.id.id__et1);
        et1.setText(devName);

        TextView et2 = findViewById(R.id.id__et2);
        et2.setText(sIpaddr_1);


        stopLogButton.setOnClickListener(v -> onStopClicked(v));


        // The handler is built with the no-argument constructor on the main thread, so its
        // messages are handled there. It must exist before startLogCapture runs, because the
        // capture thread posts to it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Appends each received line and then scrolls to the bottom so the newest line
                // stays visible.
                if (msg.what == 1) {
                    String log = (String) msg.obj;
                    logTextView.append(log);
                    logTextView.append("\n");
                    ((ScrollView) findViewById(R.id.log_scrollView)).fullScroll(View.FOCUS_DOWN);
                }
            }
        };

        startLogCapture(devName, macAddress);


    }



    /**
     * Stores devName, macAddress and sIpaddr_1 as the extras that onCreate reads. Any Context can
     * start the viewer.
     */
    public static void actionStart(Context context, String devName, String macAddress, String sIpaddr_1) {
        Intent intent = new Intent(context, LogViewerActivity.class);
        intent.putExtra("devName", devName);
        intent.putExtra("macAddress", macAddress);
        intent.putExtra("sIpaddr_1", sIpaddr_1);
        context.startActivity(intent);
    }

    private void startLog(String devName, String macAddress) {
        new Thread() {
            @Override
            public void run() {

                // Each capture gets a fresh DeviceClient, released at the end whether or not the
                // connection succeeded.
                DeviceClient deviceClient = new DeviceClient();
                deviceClient.init();

                boolean connectStatus = deviceClient.connect(macAddress);
                if (connectStatus) {
                    isLogging = true;
                    FileOutputStream logFile;
                    try {
                        //在windows上读行是\r\n,linux上是\n
                        String line_separator = System.lineSeparator();


                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss");


                        // With devName "cam1" the file is LOG_DIR + "cam1_" + a yyyy-MM-dd-HHmmss
                        // timestamp + ".txt". The reference path is the same name without the
                        // device part.
                        String fileSuffix = "_" + simpleDateFormat.format(new Date()) + ".txt";
                        String candidatePath = AppStorage.LOG_DIR + devName + fileSuffix;
                        // A devName with a separator, such as "a/b", puts the candidate in
                        // LOG_DIR/a, so the check throws. The catch prints the error, no file is
                        // written and logFilePath stays null.
                        checkInLogDir(candidatePath, AppStorage.LOG_DIR + fileSuffix);
                        logFilePath = candidatePath;

                        logFile = new FileOutputStream(logFilePath);
                        // Empty or null lines are skipped, so they are neither written nor posted.
                        while (isLogging) {
                            String line = deviceClient.readLine();

                            if (!TextUtils.isEmpty(line)) {
                                String text = line + line_separator;
                                logFile.write(text.getBytes());

                                // Each line goes to the file first and then to the handler as a
                                // what=1 message.
                                Message msg = mHandler.obtainMessage(1, text);
                                mHandler.sendMessage(msg);
                            }
                        }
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

    /**
     * Resolves both paths canonically, which folds ".." and symbolic links, and compares their
     * parent directories. A missing reference parent or any difference throws IOException.
     */
    private static void checkInLogDir(String path, String referencePath) throws IOException {
        File expectedDir = new File(referencePath).getCanonicalFile().getParentFile();
        File actualDir = new File(path).getCanonicalFile().getParentFile();
        if (expectedDir == null || !expectedDir.equals(actualDir)) {
            throw new IOException("Log file outside log directory: " + path);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the capture loop so the thread closes the file and releases the device.
        isLogging = false;
        super.onDestroy();
    }

    public final void onStopClicked(View view) {
        //完成采集
        finishLog();
    }


    /**
     * Stops the capture and, only when a file path exists, opens the mail chooser for that file.
     */
    public final void finishLog() {
        isLogging = false;
        if (logFilePath == null) {
            return;
        }
        sendLogFile(logFilePath);
    }

    public final void sendLogFile(String filePath) {
        Intent intent;
        Uri uri;
        (intent = new Intent("android.intent.action.SEND")).setFlags(268435456);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", new File(filePath));
            intent.setFlags(1);
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("*/*");


        String str = "FEEDBACK From " + this.getString(R.string.app_nametsid321_) + " Android-" + versionName;
        String[] emailArr = {"helpdesk@mail.example","helpdesk2@mail.example"};
        intent.putExtra(Intent.EXTRA_SUBJECT, str);
        intent.putExtra(Intent.EXTRA_TEXT, "feedback：");
        intent.putExtra(Intent.EXTRA_EMAIL, emailArr);
        startActivity(Intent.createChooser(intent, "请选择邮件应用"));
    }


    /**
     * This public entry point only forwards to the private startLog.
     */
    public final void startLogCapture(String devName, String macAddress){
        startLog(devName, macAddress);
    }


}
