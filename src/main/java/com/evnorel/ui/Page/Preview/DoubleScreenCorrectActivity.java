/*
 * Calibration screen that plays the nodes passed in the intent in a dual-screen player layout, two
 * per page, locked to portrait. Direction buttons send a control command on press and a stop on
 * release. The correct button sends an enable request to the second video canvas: on success it
 * waits 2 s, dismisses the progress dialog, returns RESULT_OK and finishes; on failure it only
 * dismisses the dialog. nodes, filled by isIntentValid, feeds setupPlayLayout.
 */
package com.evnorel.ui.Page.Preview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.account.AccountManager;
import app.account.Callbacks;

import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.DevDoubleScreen;
import com.BrilaRia.Xmp321play.PlayerView;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.util.ArrayList;
import java.util.List;

public class DoubleScreenCorrectActivity extends Ac321WithBackActivity {


    public Ac321PlayLayout playLayout;
    public Button correctButton;
    public Button cancelButton;

    public List<Ac321PlayNode> nodes;


    @Override
    public int getContentLayoutId() {
        return R.layout.layout_double_screen_correct;
    }

    @Override
    public void bindViews(Bundle bundle) {
        super.bindViews(bundle);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        playLayout.setKeepScreenOn(true);
        // These flags are set before setupPlayLayout runs.
        playLayout.isDualScreen = true;
        playLayout.useHardwareDecode = true;

        setupPlayLayout();
    }


    public void setupPlayLayout() {

        // Starts at node index 0, with the scale type read from AccountManager's static field.
        playLayout.setupPlayer(this, nodes, 0, AccountManager.playScaleType);
        playLayout.setOnePageNum(2);

    }

    /**
     * The centre button returns true and consumes the touch. Direction buttons return false, which
     * leaves the rest of the gesture to the view's own handling. Every command is sent with the
     * same second argument, 6.
     */
    public boolean onPtzTouch(View v, MotionEvent e) {


        int preset = 6;
        switch (v.getId()) {
            case R.id.tsid321_ptz_center:
                handlePtzEvent(e, 102, preset);
                return true;
            case R.id.tsid321_ptz_down:
                handlePtzEvent(e, 10, preset);
                break;
            case R.id.tsid321_ptz_left:
                handlePtzEvent(e, 11, preset);
                break;
            case R.id.tsid321_ptz_right:
                handlePtzEvent(e, 12, preset);
                break;
            case R.id.tsid321_ptz_up:
                handlePtzEvent(e, 9, preset);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Press sends the command; release or cancel sends command 0 with the same argument. Moves and
     * other actions send nothing, so one gesture yields at most one command and one 0.
     */
    public void handlePtzEvent(MotionEvent e, int action, int par) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                playLayout.sendControl(action, par);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                playLayout.sendControl(0, par);
                break;
            default:
                break;
        }
    }


    public void onClick(View v) {
        if (v.getId() == R.id.btn_correct) {
            showProgressDialog(getString(R.string.screen_calibration));
            DevDoubleScreen devDoubleScreen = playLayout.getDevDoubleScreen();
            // With no dual-screen configuration loaded the dialog is closed and nothing is sent.
            if (devDoubleScreen == null || devDoubleScreen.getValue() == null) {
                dismissProgressDialog();
                return;
            }

            // A new bean with Enable and Type set to 1; nothing is copied from the current value.
            DevDoubleScreen.ValueBean valueBean = new DevDoubleScreen.ValueBean();
            valueBean.Enable = 1;
            valueBean.Type = 1;
            PlayerView secondVideoCanvas = playLayout.getSecondVideoCanvas();
            if (secondVideoCanvas != null) {
                secondVideoCanvas.setDoubleScreenState(valueBean, new Callbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer error) {
                        onCalibrationFailed(DoubleScreenCorrectActivity.this);
                    }

                    // Not an interface method; here it is reached only through onSuccess.
                    public final void onDone() {
                        onCalibrationDone(DoubleScreenCorrectActivity.this);
                        DoubleScreenCorrectActivity.this.setResult(RESULT_OK);
                        DoubleScreenCorrectActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(Integer tryCount) {
                        // `this` is the callback, not the activity. Posting on cancelButton runs
                        // onDone on the main thread 2000 ms later.
                        cancelButton.postDelayed(() -> this.onDone(), 2000);
                    }
                });
            } else {
                dismissProgressDialog();
            }
        } else if (v.getId() == R.id.btn_correct_cancel) {
            finish();
        }
    }

    /**
     * Only closes the progress dialog; the screen stays open for another attempt.
     */
    public static void onCalibrationFailed(DoubleScreenCorrectActivity activity) {
        activity.dismissProgressDialog();
    }

    public static void onCalibrationDone(DoubleScreenCorrectActivity activity) {
        activity.dismissProgressDialog();

    }

    @Override
    public void onPause() {
        // Calls the layout before super.onPause, as onResume restarts its switch thread before
        // super.onResume.
        playLayout.scheduleDelay(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startSwitchThread();
        super.onResume();
    }

    /**
     * Expects an ArrayList of Ac321PlayNode under "nodes". Without that extra it returns false and
     * nodes stays null.
     */
    @Override
    public boolean isIntentValid(Intent intent) {

        @SuppressWarnings("unchecked")
        ArrayList<Ac321PlayNode> nodes = (ArrayList<Ac321PlayNode>) intent.getSerializableExtra("nodes");
        this.nodes = nodes;
        if (nodes == null) {
            return false;
        }

        return true;

    }
}
