/*
 * Video call screen for one play node passed in the launching intent. bindViews reads the node,
 * and startPlayback shows it in a single-slot player layout. listenVideoProgress waits for that
 * player's load progress to reach 100, then builds a CameraStreamer over the player and the local
 * preview and sends a command whose reply comes back through onCallInfoReady. The reply is posted
 * to the UI thread: state 1 starts the local camera and talk session, and state 108 shows a
 * non-cancelable call_busy dialog that finishes the screen. The hang-up button, the back key, the
 * back button and the player's own hang-up all go through hangUp.
 */
package com.evnorel.ui.Page;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import app.account.AccountManager;
import app.camera.CameraStreamer;
import app.stream.AppLog;

import com.Player.Source.MediaTalkInfo;
import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.PlayerView;
import com.meye.evnorel.R;

import core.ConnectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * VideoCallActivity - 视频通话页面
 *
 * 核心功能：
 * 1. 初始化视频通话界面
 * 2. 管理音频/摄像头/通话状态
 * 3. 处理用户交互（挂断、静音、切换摄像头等）
 */
public class VideoCallActivity extends Ac321WithBackActivity {

    public TextView titleView;
    public PreviewView previewView;
    public Ac321PlayLayout playLayout;
    public ImageButton soundButton;
    public ImageButton talkButton;
    public ImageButton cameraButton;
    public ImageButton switchCameraButton;

    /**
     * Read from the intent in bindViews; stays null if the extra is missing.
     */
    public Ac321PlayNode playNode;
    /**
     * Null until load progress reaches 100. Every button handler checks for null, so those buttons
     * do nothing before then.
     */
    public CameraStreamer callController;

    public static void start(Context context, Ac321PlayNode node) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        // The node must be Serializable, because bindViews reads it back with
        // getSerializableExtra.
        intent.putExtra("playNode", node);
        context.startActivity(intent);
    }

    public void hangUp() {
        // With a controller, release runs at once and finishing waits 1000 ms, posted through
        // titleView. Without one, the screen finishes immediately.
        if (callController != null) {
            callController.release();
            titleView.postDelayed(this::finish, 1000);
        } else {
            finish();
        }
    }

    public void startPlayback(Ac321PlayNode node) {
        if (titleView != null) {
            titleView.setText(node.getName());
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The player's hang-up callback goes through runOnUiThread before hangUp touches views and
        // the controller.
        playLayout.setVideoCallHangUpListener(() -> hangUpOnMainThread());
        playLayout.setKeepScreenOn(true);

        List<Ac321PlayNode> nodeList = new ArrayList<>();
        nodeList.add(node);

        // The list holds just this node and index 0 selects it; setOnePageNum(1) shows one video
        // at a time.
        playLayout.setupPlayer(this, nodeList, 0, AccountManager.playScaleType);
        playLayout.setOnePageNum(1);
        playLayout.setAudioExclusive();
        // This has to come after setupPlayer because it reads the current canvas. If there is no
        // canvas yet, no listener is set and the call controller is never created.
        listenVideoProgress();
    }

    public final void hangUpOnMainThread() {
        runOnUiThread(this::hangUp);
    }

    public final void handleCallState(int callState, MediaTalkInfo info) {
        if (callState == 1) {
            // The preview is shown and the talk info is set before the camera is bound and the
            // talk session starts. States other than 1 and 108 are ignored.
            previewView.setVisibility(View.VISIBLE);
            callController.setTalkInfo(info);
            callController.bindCamera();
            callController.startTalkSession();
        } else if (callState == 108) {
            // Because the dialog is not cancelable, its button is the only way out, and
            // CallBusyDismissListener finishes the activity.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("")
                    .setMessage(R.string.call_busy)
                    .setPositiveButton(R.string.confirmtsid321_, new CallBusyDismissListener(this))
                    .show();
        }
    }

    /**
     * Always returns true. The work is posted through playLayout so handleCallState runs on the UI
     * thread; if playLayout is null, the reply is dropped.
     */
    public final boolean onCallInfoReady(MediaTalkInfo info, int callState) {
        if (playLayout != null) {
            playLayout.post(() -> handleCallState(callState, info));
        }
        return true;
    }

    public final void onVideoLoadProgress(PlayerView currentCanvas, ConnectListener listener, int progress) {
        AppLog.logBlue("LoadProgeress", "progress=" + progress);
        // Only an exact 100 builds the controller. For example, 40 or 99 are only logged.
        if (progress == 100) {
            callController = new CameraStreamer(
                    VideoCallActivity.this,
                    currentCanvas.player,
                    previewView
            );
            // The controller must exist before this call, because handleCallState uses it without
            // a null check when state 1 arrives.
            callController.sendCommand((info, state) -> onCallInfoReady(info, state));
        }
    }

    public void listenVideoProgress() {
        PlayerView currentCanvas = playLayout.getCurrentVideoCanvas();
        if (currentCanvas == null) {
            return;
        }
        ConnectListener connectListener = currentCanvas.player;
        if (connectListener != null) {
            // The listener hands back the player and load values, and they are passed on with the
            // canvas captured here.
            connectListener.setProgressListener((player, load) -> onVideoLoadProgress(currentCanvas, player, load));
        }
    }

    // ============================================================
    // 生命周期方法
    // ============================================================

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_video_call;
    }

    @Override
    public void onBackPressed() {
        // The system back key hangs up instead of closing straight away.
        hangUp();
    }

    @Override
    public void onDestroy() {
        // Leaving without hang-up still ends the call and frees the camera.
        if (callController != null) {
            // Also runs after hangUp has already released the controller, since the field is not
            // set back to null.
            callController.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        playLayout.scheduleDelay(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.startSwitchThread();
        super.onResume();
    }

    // ============================================================
    // 视图点击事件
    // ============================================================

    public void onViewClicked(View view) {
        // For each toggle, the return value picks the icon: true shows the plain drawable and
        // false shows the _h variant.
        switch (view.getId()) {
            case R.id.btnHangup:
                hangUp();
                break;

            case R.id.btnOpenCamera:
                if (callController != null) {
                    if (callController.toggleCamera()) {
                        cameraButton.setImageResource(R.drawable.ic_call_camera);
                    } else {
                        cameraButton.setImageResource(R.drawable.ic_call_camera_h);
                    }
                }
                break;

            case R.id.btnOpenTalk:
                if (callController != null) {
                    if (callController.toggleTalk()) {
                        talkButton.setImageResource(R.drawable.ic_call_talk);
                    } else {
                        talkButton.setImageResource(R.drawable.ic_call_talk_h);
                    }
                }
                break;

            case R.id.btnSwitchCamera:
                if (callController != null) {
                    callController.switchLens();
                }
                break;

            case R.id.btnOpenSound:
                // Audio is requested again, and the icon is then chosen from getAudio's result
                // rather than from the request.
                playLayout.setAudioExclusive();
                if (playLayout.getAudio()) {
                    soundButton.setImageResource(R.drawable.ic_call_sound);
                } else {
                    soundButton.setImageResource(R.drawable.ic_call_sound_h);
                }
                break;
        }
    }

    // ============================================================
    // 初始化方法
    // ============================================================

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        playNode = (Ac321PlayNode) getIntent().getSerializableExtra("playNode");

        if (playNode != null) {
            // Without a node, nothing plays and no call starts; the page only offers hang-up.
            startPlayback(playNode);
        }

        // This replaces the finish listener set by the base class, so the back button hangs up
        // through hangUp.
        findViewById(R.id.tsid321_back_btn).setOnClickListener(view -> onBackButtonClicked(view));
    }

    private void onBackButtonClicked(View view) {
        hangUp();
    }
}
