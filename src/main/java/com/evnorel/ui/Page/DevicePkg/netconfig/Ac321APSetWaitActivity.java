/*
 * Shows a timed 0–100% count while the user waits, then enables the next button. That button
 * forwards the token and device type to Ac321APSet3Activity. A background thread raises progress
 * every 50 ms and posts text updates to the UI thread. The counting flag lets onDestroy stop the
 * thread early.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.stream.AppLog;

import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

public class Ac321APSetWaitActivity extends Ac321WithBackActivity {


    public TextView progressText;
    public Button nextButton;

    public boolean counting = false;
    public int progress = 0;

    /**
     * Uses the same extra keys, token and devType, that Ac321APSet3Activity reads.
     */
    public static void startWait(Context context, String token, int devType) {
        Intent intent = new Intent(context, Ac321APSetWaitActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_apset_wait;
    }

    @Override
    public void onDestroy() {
        counting = false;
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        String token = getIntent().getStringExtra("token");
        // Defaults to type 1 when the extra is absent.
        int devType = getIntent().getIntExtra("devType", 1);
        AppLog.logBlue("Ac321APSetWaitActivity", "指定设备 token：" + token);
        Ac321APSet3Activity.startWithTokenAndType(getActivity(), token, devType);
        finish();
    }

    @Override
    public void initData() {
        counting = true;
        // Disabled before the thread starts, so the user cannot go on until the count reaches 100
        // or is stopped.
        nextButton.setEnabled(false);
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (counting) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progress++;
                    runOnUiThread(() -> updateProgressText());
                    // 100 steps of 50 ms give roughly 5 s before the button is enabled.
                    if (progress == 100) break;
                }
                // Also reached when onDestroy clears counting; the null checks below skip the
                // update if a view field has been cleared.
                runOnUiThread(() -> enableNextButton());
            }

            public final void updateProgressText() {
                if (progressText != null) {
                    progressText.setText(progress + "%");
                }
            }

            public final void enableNextButton() {
                if (nextButton != null) {
                    nextButton.setEnabled(true);
                }
            }
        }.start();
        super.initData();
    }
}
