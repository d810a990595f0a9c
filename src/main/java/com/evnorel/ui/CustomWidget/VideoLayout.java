/*
 * Shows frames in a full-size ImageView with a centred spinner above it. It drives a cloud-type
 * ConnectListener, and each playUrl call creates a new one. playUrl always releases the previous
 * player first, then picks snapshot and record folders from the play node's route and starts
 * playback. The spinner stays until the player reports progress 100. Every other method acts on
 * the current player and does nothing, or reports failure, when there is none. release also runs
 * on detach, so a running recording is always reported before the player stops.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.PlayerView;
import com.BrilaRia.Xmp321play.ResultCallback;
import com.meye.evnorel.R;

import app.stream.SnapshotListener;
import app.stream.SnapshotResultListener;
import core.ConnectListener;
import utils.AppStorage;

/**
 * Player of one cloud recording (an HLS address): shows its pictures, and offers pause and resume,
 * sound, snapshots and local recording. getStatus answers the player core's state (6 paused).
 */
public class VideoLayout extends FrameLayout {

    public final ImageView videoView;
    public final ProgressBar loadingView;
    /**
     * Null before the first playUrl and after release.
     */
    public ConnectListener player;
    public Ac321PlayNode playNode;
    public String url;
    /**
     * Set by toggleRecord, then used once by stopRecord and cleared there.
     */
    public SnapshotListener recordListener;

    public VideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        videoView = new ImageView(context);
        videoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayNode(Ac321PlayNode playNode) {
        this.playNode = playNode;
    }

    /**
     * Plays the recording at url, replacing what was playing.
     */
    public void playUrl(String url) {
        // Release comes first, so even an empty url stops the old player and leaves nothing
        // playing.
        release();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        player = new ConnectListener(getContext(), ConnectListener.TYPE_CLOUD);
        // With no play node the folder is "cloud". If the node gives an empty route, the app-wide
        // photo and video folders are used.
        String folder = playNode == null ? "cloud" : playNode.getRoute();
        player.setSnapshotDir(TextUtils.isEmpty(folder) ? AppStorage.getPhotoDir() : PlayerView.snapshotDir(folder));
        player.setRecordDir(TextUtils.isEmpty(folder) ? AppStorage.getVideoDir() : PlayerView.recordDir(folder));
        player.initPlay(url, -1, videoView);
        loadingView.setVisibility(VISIBLE);
        // Any progress below 100 keeps the spinner visible: 40 shows it, 100 hides it.
        player.setProgressListener((listener, progress) -> loadingView.setVisibility(progress >= 100 ? GONE : VISIBLE));
        player.play();
    }

    public int getStatus() {
        // STATE_READY is reported whenever no player exists.
        return player == null ? ConnectListener.STATE_READY : player.getState();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        // play is called only from the paused state, so resuming while loading or playing starts
        // nothing twice.
        if (player != null && player.getState() == ConnectListener.STATE_PAUSED) {
            player.play();
        }
    }

    /**
     * Stops playing; a running recording is ended and reported first.
     */
    public void release() {
        loadingView.setVisibility(GONE);
        if (player != null) {
            // The recording is stopped while the player still exists, because stopRecord reads its
            // recordFile.
            if (player.isRecording()) {
                stopRecord();
            }
            player.stop();
            // Once this is null, every other method is a no-op until the next playUrl.
            player = null;
        }
    }

    public boolean isAudioOn() {
        return player != null && !player.isAudioClosed();
    }

    /**
     * Switches the sound; returns whether it is now on.
     */
    public boolean toggleAudio() {
        if (player == null) {
            return false;
        }
        if (player.isAudioClosed()) {
            player.openAudio();
        } else {
            player.closeAudio();
        }
        // Reads the state back instead of assuming the switch took effect.
        return isAudioOn();
    }

    /**
     * Starts or ends a local recording; returns whether one is running now. The listener hears
     * when the file is saved.
     */
    public boolean toggleRecord(SnapshotListener listener) {
        // && binds tighter than ||, so this returns false when there is no player, or when it is
        // neither playing nor recording. A running recording can still be stopped after playback
        // has left the playing state.
        if (player == null || player.getState() != ConnectListener.STATE_PLAYING && !player.isRecording()) {
            return false;
        }
        if (player.isRecording()) {
            stopRecord();
            return false;
        }
        recordListener = listener;
        player.setRecording(true);
        return true;
    }

    /**
     * Needs a non-null player. It reads the file name before recording is switched off and always
     * reports success to the listener.
     */
    public final void stopRecord() {
        String file = player.recordFile;
        player.setRecording(false);
        if (recordListener != null) {
            recordListener.onSnapshotSaved(true, file);
            recordListener = null;
        }
    }

    /**
     * Saves a snapshot of the picture shown. The callback hears the saved path, or a status
     * message id when nothing is playing or saving failed.
     */
    public void setSnap(final ResultCallback callback) throws Exception {
        // Snapshots are taken only while playing; otherwise the callback gets a string resource
        // id.
        if (player == null || player.getState() != ConnectListener.STATE_PLAYING) {
            if (callback != null) {
                callback.onFailed(R.string.tsid321_only_play_record);
            }
            return;
        }
        // Replaces any earlier snapshot listener on this player, so only the latest request is
        // answered.
        player.setSnapshotListener(new SnapshotResultListener() {
            @Override
            public void onSnapshotResult(boolean captureSuccess, String filePath, Bitmap bitmap) {
                if (callback == null) {
                    return;
                }
                if (captureSuccess) {
                    callback.onSuccess(filePath);
                } else {
                    callback.onFailed(R.string.data_tsid321_error);
                }
            }
        });
        player.requestSnapshot(true);
    }

    @Override
    public void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
