/*
 * setNodes builds one VideoCanvas per node and onLayout places the current page of them. Each
 * canvas owns its own ConnectListener: play creates it and stopPlayer hands it to a new thread to
 * stop. While the view is attached, a ticker on the main-thread handler runs once a second. It
 * polls every player's state and time, forwards changes to two optional listener types and moves
 * the time bar. currentIndex is the shared selection that audio, the title, the time bar and most
 * controls act on. Delayed stopping and resuming go through stopAllTask and lastPosition, so a
 * closed cell can restart near where it stopped.
 */
package com.BrilaRia.Xmp321play;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.meye.evnorel.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.stream.SnapshotResultListener;
import core.ConnectListener;

/**
 * Plays device recordings in a grid of cells, one node per cell (one or four cells a page). The
 * selected cell drives the title, the time bar and the play, pause, sound, record, snapshot and
 * speed controls; the time bar shows its recorded spans and seeks it when the user picks a time.
 */
public class Ac321PlayBackLayout extends FrameLayout {

    /**
     * Told when a playback request has been started.
     */
    public interface SearchCallback {
        /**
         * Called synchronously right after the play calls start, with the file lists the cells
         * already hold, not with a fresh search.
         */
        void onSearchDone(SearchDone result);
    }

    /**
     * Told once the started playback shows pictures.
     */
    public interface FileInfoCallback {
        /**
         * Called from tick on the main thread, at most once per play call, because the callback is
         * cleared before it runs.
         */
        void onFileInfo(PlaybackFileInfo info);
    }

    /**
     * Play speeds by speed index: 1/8, 1/4, 1/2, 1, 2, 4, 8 times; the player is given the power
     * of two (SPEED_VALUES).
     */
    public static final int NORMAL_SPEED_INDEX = 3;
    /**
     * For example, index 5 maps to SPEED_VALUES[5] = 2, so the player gets 2 and plays at 4 times;
     * index 0 gives -3, an eighth.
     */
    public static final int[] SPEED_VALUES = {-3, -2, -1, 0, 1, 2, 3};

    /**
     * Holds the cells in node order. A canvas's index equals its position here, which select,
     * onLayout and searchResults rely on.
     */
    public final List<VideoCanvas> canvases = new ArrayList<>();
    /**
     * Uses the main looper, so the ticker, delayed stops and speed notices all run on the UI
     * thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Activity activity;
    /**
     * Starts at 1, and setOnePageNum only ever stores 1 or 4; onLayout reads 1 as one column and
     * anything else as two.
     */
    public int onePageNum = 1;
    /**
     * After setNodes with no nodes this is 0 with no cell behind it, and getCurrentVideoCanvas
     * then returns null.
     */
    public int currentIndex = 0;
    public boolean land = false;
    /**
     * The sound setting survives changes of selection, but only the selected cell's player ever
     * gets audio opened.
     */
    public boolean audio = false;
    public TextView titleView;
    public Ac321SeekTimeBar seekBar;
    public StateChangeListener stateChangeListener;
    public PlayStateChangeListener playStateChangeListener;
    /**
     * Play time after which playback stops by itself, in ms; 0 for none.
     */
    public long endTimeToStop = 0;
    /**
     * Posted with a delay by setPause and stopAll; setPause, both stopAll methods, resetPlayback
     * and onDetachedFromWindow remove it before acting.
     */
    public final Runnable stopAllTask = new Runnable() {
        @Override
        public void run() {
            stopPlayers();
        }
    };
    /**
     * Reposts itself every 1000 ms, so it runs until removed; onAttachedToWindow removes it before
     * posting so attaching again leaves one queued copy.
     */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * One cell: the picture of one node's recordings and its player.
     */
    public class VideoCanvas extends FrameLayout {
        public final int index;
        public final Ac321PlayNode node;
        public final ImageView videoView;
        public final TextView stateText;
        /**
         * Null whenever the cell is not connected; getState then reports STATE_READY, so state
         * checks need no null test.
         */
        public ConnectListener player;
        /**
         * startTime and endTime are this cell's own copies made in play, so later changes to the
         * caller's TDateTime objects do not move the range.
         */
        public TDateTime startTime;
        public TDateTime endTime;
        public Ac321VideoListResult files;
        /**
         * Passed to initPlay. playMultiple sets it for every cell; other paths leave the previous
         * value.
         */
        public int streamType = 0;
        public int speedIndex = NORMAL_SPEED_INDEX;
        /**
         * Reset to Integer.MIN_VALUE in play so the next tick sees a change and reports the new
         * player's state.
         */
        public int lastState = Integer.MIN_VALUE;
        /**
         * Wall-clock ms when this play call first reached STATE_PLAYING, 0 before that;
         * endTimeToStop counts from it, not from the recording time.
         */
        public long playStartedAt = 0;
        public FileInfoCallback fileInfoCallback;
        /**
         * Seconds of the last known play position, to resume after a stop.
         */
        public long lastPosition = 0;

        /**
         * Lays out a black cell with a fit-center picture and a centred state label over it; a tap
         * selects this cell through the outer layout.
         */
        public VideoCanvas(Context context, int index, Ac321PlayNode node) {
            super(context);
            this.index = index;
            this.node = node;
            setBackgroundColor(Color.BLACK);
            videoView = new ImageView(context);
            videoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateText = new TextView(context);
            stateText.setTextColor(Color.WHITE);
            addView(stateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(VideoCanvas.this.index);
                }
            });
        }

        public int getSpeedIndex() {
            return speedIndex;
        }

        public int getState() {
            return player == null ? ConnectListener.STATE_READY : player.getState();
        }

        public boolean isPlaying() {
            return getState() == ConnectListener.STATE_PLAYING;
        }

        public boolean isPaused() {
            return getState() == ConnectListener.STATE_PAUSED;
        }

        /**
         * Plays the node's recordings from start to end, replacing what this cell played.
         */
        public void play(TDateTime start, TDateTime end) {
            // Without a node there are no connection parameters, so the cell stays idle.
            if (node == null) {
                return;
            }
            // Stopping first saves the old position into lastPosition and hands the old player to
            // a thread, so each cell has at most one live player.
            stopPlayer();
            startTime = copy(start);
            endTime = copy(end);
            player = new ConnectListener(getContext());
            String folder = node.getRoute();
            // An empty route gives the folder name "playback" for both snapshots and recordings.
            player.setSnapshotDir(PlayerView.snapshotDir(TextUtils.isEmpty(folder) ? "playback" : folder));
            player.setRecordDir(PlayerView.recordDir(TextUtils.isEmpty(folder) ? "playback" : folder));
            player.initPlay(node.getConnParams(), streamType, videoView);
            // Sound opens only on the selected cell, matching select and setIsAudio.
            if (audio && index == currentIndex) {
                player.openAudio();
            }
            // Every new play starts at normal speed and clears playStartedAt, so the shown speed
            // and the stop timer both restart.
            speedIndex = NORMAL_SPEED_INDEX;
            playStartedAt = 0;
            player.playBack(startTime, endTime, 0);
            lastState = Integer.MIN_VALUE;
            // An immediate tick pushes the new state to the listeners without waiting for the next
            // second.
            tick();
        }

        /**
         * The found recording that holds time, or null.
         */
        public TVideoFile fileAt(TDateTime time) {
            // A null files, a missing list or a null time all give null rather than an error.
            if (files == null || files.multiData == null || time == null) {
                return null;
            }
            long millis = toMillis(time);
            // Both ends count as inside, and with overlapping spans the first in list order wins;
            // a file from 10:00:00 to 10:05:00 holds 10:05:00 itself.
            for (TVideoFile file : files.multiData) {
                if (fileStart(file) <= millis && millis <= fileEnd(file)) {
                    return file;
                }
            }
            return null;
        }

        /**
         * Keeps the last positive position and clears player at once, so the UI sees the cell as
         * stopped. stop then runs on a new thread, so the calling thread does not wait for it.
         */
        public void stopPlayer() {
            if (player != null) {
                long now = player.getCurrentTime();
                if (now > 0) {
                    lastPosition = now;
                }
                final ConnectListener old = player;
                player = null;
                new Thread(old::stop).start();
            }
        }

        /**
         * Follows the player: state text, listeners, the file-info callback and the stop time.
         */
        public void tick() {
            int state = getState();
            // Only a change of state is forwarded, so listeners hear each state once, not every
            // second.
            if (state != lastState) {
                lastState = state;
                stateText.setText(state == ConnectListener.STATE_PLAYING || state == ConnectListener.STATE_READY
                        ? "" : Ac321PlayLayout.getStatusText(getContext(), state));
                onCanvasStateChanged(this, state);
            }
            if (state == ConnectListener.STATE_PLAYING) {
                if (playStartedAt == 0) {
                    playStartedAt = System.currentTimeMillis();
                    // The callback is cleared before it runs, so it fires once even if it starts
                    // another play. It gets the file that holds the start time, which may be null.
                    if (fileInfoCallback != null) {
                        FileInfoCallback callback = fileInfoCallback;
                        fileInfoCallback = null;
                        callback.onFileInfo(new PlaybackFileInfo(node.getName(), fileAt(startTime)));
                    }
                }
                // player is non-null here: with no player getState gives STATE_READY, not
                // STATE_PLAYING.
                long now = player.getCurrentTime();
                if (now > 0) {
                    lastPosition = now;
                }
                // Counts real elapsed time since pictures began, whatever the play speed. With
                // endTimeToStop 30000 the cell pauses once 30 s have passed since playStartedAt.
                // It pauses rather than stops, and once paused this branch no longer runs.
                if (endTimeToStop > 0 && System.currentTimeMillis() - playStartedAt >= endTimeToStop) {
                    player.pause();
                }
            }
        }
    }

    public Ac321PlayBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    // ---------------------------------------------------------------- set-up

    /**
     * Shows one cell per node; nothing plays yet.
     */
    public void initPlayNodes(Activity activity, List<Ac321PlayNode> nodes, boolean replace) {
        this.activity = activity;
        setNodes(nodes);
    }

    /**
     * Stops every old player before dropping the cells, so no connection outlives its view; the
     * selection returns to 0 and the title follows the first node.
     */
    public void setNodes(List<Ac321PlayNode> nodes) {
        for (VideoCanvas canvas : canvases) {
            canvas.stopPlayer();
        }
        canvases.clear();
        removeAllViews();
        if (nodes != null) {
            for (int i = 0; i < nodes.size(); i++) {
                VideoCanvas canvas = new VideoCanvas(getContext(), i, nodes.get(i));
                canvases.add(canvas);
                addView(canvas);
            }
        }
        currentIndex = 0;
        showTitle();
        requestLayout();
    }

    public void setOnePageNum(int onePageNum) {
        // Any value of 1 or less gives one cell a page and any other gives four, so both 2 and 9
        // become 4.
        this.onePageNum = onePageNum <= 1 ? 1 : 4;
        requestLayout();
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
        showTitle();
    }

    public void setStateChangeListener(StateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    /**
     * Has the same name as the other overload; the argument type alone decides which listener is
     * set, and both may be set at once.
     */
    public void setStateChangeListener(PlayStateChangeListener listener) {
        this.playStateChangeListener = listener;
    }

    public void setLand(boolean land) {
        this.land = land;
        requestLayout();
    }

    /**
     * Takes int ms; 0 or less turns the limit off, since tick checks endTimeToStop > 0.
     */
    public void setEndTimeToStop(int millis) {
        this.endTimeToStop = millis;
    }

    public VideoCanvas getCurrentVideoCanvas() {
        // Returns null when no cells exist, so callers must check.
        return currentIndex < canvases.size() ? canvases.get(currentIndex) : null;
    }

    public void select(int index) {
        // Reselecting the current cell, or an index out of range, does nothing, so listeners are
        // not told twice.
        if (index < 0 || index >= canvases.size() || index == currentIndex) {
            return;
        }
        // Sound follows the selected cell.
        VideoCanvas old = getCurrentVideoCanvas();
        if (old != null && old.player != null) {
            old.player.closeAudio();
        }
        currentIndex = index;
        VideoCanvas canvas = getCurrentVideoCanvas();
        if (audio && canvas.player != null) {
            canvas.player.openAudio();
        }
        showTitle();
        bindSeekBar(canvas);
        // The relayout matters in four-cell mode: selecting index 5 moves to the page of cells 4
        // to 7.
        requestLayout();
        if (playStateChangeListener != null) {
            playStateChangeListener.onCanvasChanged(index);
        }
        updatePlayState();
    }

    public void showTitle() {
        VideoCanvas canvas = getCurrentVideoCanvas();
        if (titleView != null && canvas != null && canvas.node != null) {
            titleView.setText(canvas.node.getName());
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Shows only the page that holds the selected cell. With four a page in an 800 x 600 view,
        // cells are 400 x 300, and cell 6 sits on page 1 at slot 2, x 0, y 300; cells of other
        // pages are GONE.
        int width = right - left;
        int height = bottom - top;
        int columns = onePageNum == 1 ? 1 : 2;
        // The zero check keeps this from dividing by zero; setOnePageNum never stores 0.
        int page = onePageNum == 0 ? 0 : currentIndex / onePageNum;
        int cellWidth = width / columns;
        // Height is split by columns too, giving a 2 x 2 grid when columns is 2.
        int cellHeight = height / columns;
        for (int i = 0; i < canvases.size(); i++) {
            VideoCanvas canvas = canvases.get(i);
            int slot = i - page * onePageNum;
            if (slot < 0 || slot >= onePageNum) {
                canvas.setVisibility(GONE);
                continue;
            }
            canvas.setVisibility(VISIBLE);
            int x = (slot % columns) * cellWidth;
            int y = (slot / columns) * cellHeight;
            // A 1-pixel gap on the right and bottom of each cell lets the black background show as
            // thin lines between grid cells; single mode has no gap.
            int gap = columns > 1 ? 1 : 0;
            canvas.measure(MeasureSpec.makeMeasureSpec(cellWidth - gap, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight - gap, MeasureSpec.EXACTLY));
            canvas.layout(x, y, x + cellWidth - gap, y + cellHeight - gap);
        }
    }

    // ---------------------------------------------------------------- playing

    /**
     * Plays one node's recordings between start and end; files are the spans found for it.
     */
    public void playSingle(Ac321PlayNode node, TDateTime start, TDateTime end, Ac321SeekTimeBar seekBar, Ac321VideoListResult files) {
        // Replaces all cells with one for this node and switches to single mode. It stores the
        // time bar before binding, since bindSeekBar does nothing without one.
        List<Ac321PlayNode> nodes = new ArrayList<>();
        nodes.add(node);
        setNodes(nodes);
        setOnePageNum(1);
        this.seekBar = seekBar;
        VideoCanvas canvas = canvases.get(0);
        canvas.files = files;
        canvas.play(start, end);
        bindSeekBar(canvas);
    }

    /**
     * Same as playSingle, then reports the held file list to callback at once.
     */
    public void playBack(Ac321PlayNode node, TDateTime start, TDateTime end, Ac321SeekTimeBar seekBar, Ac321VideoListResult files, SearchCallback callback) {
        playSingle(node, start, end, seekBar, files);
        if (callback != null) {
            callback.onSearchDone(searchResults());
        }
    }

    /**
     * Plays several nodes at once; videoList, when given, holds the spans found for each node in
     * the same order.
     */
    public void playMultiple(List<Ac321PlayNode> nodes, TDateTime start, TDateTime end, Ac321SeekTimeBar seekBar,
                             int streamType, List<Ac321VideoListResult> videoList, SearchCallback callback) {
        setNodes(nodes);
        this.seekBar = seekBar;
        for (int i = 0; i < canvases.size(); i++) {
            VideoCanvas canvas = canvases.get(i);
            canvas.streamType = streamType;
            // A missing or short videoList leaves the later cells with no spans, so their fileAt
            // returns null.
            canvas.files = videoList != null && i < videoList.size() ? videoList.get(i) : null;
            canvas.play(start, end);
        }
        // The time bar follows cell 0, which setNodes selected.
        bindSeekBar(getCurrentVideoCanvas());
        if (callback != null) {
            callback.onSearchDone(searchResults());
        }
    }

    /**
     * Plays the node (in the cells already set, or in a single cell) and tells the callback once
     * pictures come.
     */
    public void startPlayback(Ac321PlayNode node, TDateTime start, TDateTime end, Ac321SeekTimeBar seekBar,
                              Ac321VideoListResult files, FileInfoCallback callback) {
        // Finds the cell by identity (==), not by equals, so an equal but different node object
        // gets a fresh single cell that replaces all current cells.
        VideoCanvas target = null;
        for (VideoCanvas canvas : canvases) {
            if (canvas.node == node) {
                target = canvas;
                break;
            }
        }
        if (target == null) {
            List<Ac321PlayNode> nodes = new ArrayList<>();
            nodes.add(node);
            setNodes(nodes);
            target = canvases.get(0);
        }
        // A null seekBar keeps the one already bound.
        if (seekBar != null) {
            this.seekBar = seekBar;
        }
        target.files = files;
        // Set before play so the first tick that sees pictures delivers it; an earlier callback on
        // this cell that never fired is dropped.
        target.fileInfoCallback = callback;
        target.play(start, end);
        // select does nothing if target is already current, which is why bindSeekBar is called
        // again after it.
        select(target.index);
        bindSeekBar(target);
    }

    /**
     * The recordings known for each cell, in cell order.
     */
    public SearchDone searchResults() {
        // Entries are null for cells with no list, and the list size always equals the cell count.
        List<Ac321VideoListResult> results = new ArrayList<>();
        for (VideoCanvas canvas : canvases) {
            results.add(canvas.files);
        }
        return new SearchDone(results);
    }

    /**
     * Stops every cell and forgets the shown spans; the cells stay.
     */
    public void resetPlayback() {
        // A pending delayed stop is cancelled first, since every cell stops now anyway;
        // lastPosition 0 makes a later resume start from startTime.
        handler.removeCallbacks(stopAllTask);
        for (VideoCanvas canvas : canvases) {
            canvas.stopPlayer();
            canvas.files = null;
            canvas.lastPosition = 0;
        }
        if (seekBar != null) {
            seekBar.clearRecords();
        }
    }

    /**
     * Plays the selected cell from time on, up to its end time.
     */
    public void seekTo(TDateTime time) {
        VideoCanvas canvas = getCurrentVideoCanvas();
        if (canvas == null || time == null) {
            return;
        }
        // Without an end time the seek plays to 23:59:59 of the sought day.
        TDateTime end = canvas.endTime != null ? canvas.endTime : endOfDay(time);
        // A seek is a fresh play from the new time: speed resets to normal and the cell
        // reconnects.
        canvas.play(time, end);
        if (seekBar != null) {
            seekBar.setCurrentTime(toMillis(time));
        }
    }

    public void seekTo(long timeMillis) {
        // timeMillis is the time bar's ms value, turned into calendar fields in the default time
        // zone.
        seekTo(toTDateTime(timeMillis));
    }

    public void playFromStart() {
        VideoCanvas canvas = getCurrentVideoCanvas();
        if (canvas != null && canvas.startTime != null) {
            canvas.play(canvas.startTime, canvas.endTime);
        }
    }

    public boolean isPlaying() {
        VideoCanvas canvas = getCurrentVideoCanvas();
        return canvas != null && canvas.isPlaying();
    }

    /**
     * Pauses the selected cell, or plays it on.
     */
    public void togglePause() {
        VideoCanvas canvas = getCurrentVideoCanvas();
        if (canvas == null) {
            return;
        }
        if (canvas.isPlaying()) {
            canvas.player.pause();
        } else if (canvas.isPaused()) {
            canvas.player.play();
        } else if (canvas.startTime != null) {
            // A cell that is neither playing nor paused but has a start time has no open playback,
            // so it restarts from lastPosition.
            resumeCanvas(canvas);
        }
        updatePlayState();
    }

    /**
     * pause true pauses every cell and, after delay ms (when positive), closes their connections;
     * pause false keeps them open.
     */
    public void setPause(boolean pause, int delay) {
        // Always cancels a pending delayed close first; with pause false that is all it does, so
        // cells stay paused until resume.
        handler.removeCallbacks(stopAllTask);
        if (!pause) {
            return;
        }
        for (VideoCanvas canvas : canvases) {
            if (canvas.isPlaying()) {
                canvas.player.pause();
            }
        }
        // A delay of 0 or less only pauses and leaves the connections open.
        if (delay > 0) {
            handler.postDelayed(stopAllTask, delay);
        }
        updatePlayState();
    }

    /**
     * Plays on every cell that was paused, and restarts the ones whose connection was closed from
     * where they stopped.
     */
    public void resume() {
        // Paused cells continue in place, and cells with no player but a start time reconnect from
        // lastPosition; cells in any other state are left as they are.
        for (VideoCanvas canvas : canvases) {
            if (canvas.isPaused()) {
                canvas.player.play();
            } else if (canvas.player == null && canvas.startTime != null) {
                resumeCanvas(canvas);
            }
        }
        updatePlayState();
    }

    public final void resumeCanvas(VideoCanvas canvas) {
        // lastPosition is in seconds, so it is multiplied by 1000: a position of 90 s becomes
        // 90000 ms. With no position yet, the cell replays from startTime.
        TDateTime from = canvas.lastPosition > 0 ? toTDateTime(canvas.lastPosition * 1000) : canvas.startTime;
        canvas.play(from, canvas.endTime);
    }

    /**
     * Closes every connection now (on a worker thread) and then tells the handler.
     */
    public void stopAll(final Handler done) {
        handler.removeCallbacks(stopAllTask);
        // takePlayers detaches the players on the calling thread first, so the worker only stops
        // them and the cells already read as ready.
        final List<ConnectListener> players = takePlayers();
        new Thread() {
            @Override
            public void run() {
                for (ConnectListener player : players) {
                    player.stop();
                }
                if (done != null) {
                    // The message, with what 0, is sent only after every stop has returned.
                    done.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    /**
     * Closes every connection after delay ms.
     */
    public void stopAll(boolean clear, int delay) {
        handler.removeCallbacks(stopAllTask);
        if (delay > 0) {
            handler.postDelayed(stopAllTask, delay);
        } else {
            stopPlayers();
        }
        // clear wipes the spans from the time bar at once, even when the stop itself is delayed.
        if (clear && seekBar != null) {
            seekBar.clearRecords();
        }
    }

    /**
     * Each cell saves its position and stops on its own thread; then the listeners hear the
     * selected cell's state.
     */
    public final void stopPlayers() {
        for (VideoCanvas canvas : canvases) {
            canvas.stopPlayer();
        }
        updatePlayState();
    }

    /**
     * Saves positions the same way stopPlayer does, but returns the players to the caller instead
     * of stopping them.
     */
    public final List<ConnectListener> takePlayers() {
        List<ConnectListener> players = new ArrayList<>();
        for (VideoCanvas canvas : canvases) {
            if (canvas.player != null) {
                long now = canvas.player.getCurrentTime();
                if (now > 0) {
                    canvas.lastPosition = now;
                }
                players.add(canvas.player);
                canvas.player = null;
            }
        }
        return players;
    }

    /**
     * Re-sends the title, time bar, layout and play state to the views and listeners without
     * touching any player.
     */
    public void refresh() {
        showTitle();
        bindSeekBar(getCurrentVideoCanvas());
        requestLayout();
        updatePlayState();
    }

    /**
     * Sets the play speed of the selected cell by speed index (3 is normal).
     */
    public void setSpeed(int speedIndex) {
        final VideoCanvas canvas = getCurrentVideoCanvas();
        // Indexes outside 0 to 6 are ignored. An index set while no player exists is stored, but
        // the next play resets it to 3.
        if (canvas == null || speedIndex < 0 || speedIndex >= SPEED_VALUES.length) {
            return;
        }
        canvas.speedIndex = speedIndex;
        if (canvas.player != null) {
            canvas.player.setPlaySpeed(SPEED_VALUES[speedIndex]);
        }
        // The listener is told on a later turn of the loop via post, not inside this call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playStateChangeListener != null) {
                    playStateChangeListener.onSpeedChanged(canvas.index);
                }
            }
        });
    }

    // ---------------------------------------------------------------- sound, record, snapshot

    public boolean getAudio() {
        return audio;
    }

    public void setIsAudio(boolean on) {
        audio = on;
        VideoCanvas canvas = getCurrentVideoCanvas();
        if (canvas != null && canvas.player != null) {
            if (on) {
                canvas.player.openAudio();
            } else {
                canvas.player.closeAudio();
            }
        }
        // With no cell, the listeners are told index 0.
        int index = canvas == null ? 0 : canvas.index;
        if (stateChangeListener != null) {
            stateChangeListener.onVoiceStateChanged(index, on);
        }
        if (playStateChangeListener != null) {
            playStateChangeListener.onAudioChanged(index, on);
        }
    }

    /**
     * Starts or ends a local recording of the selected cell; returns whether one runs now.
     */
    public boolean toggleRecord() {
        VideoCanvas canvas = getCurrentVideoCanvas();
        if (canvas == null || canvas.player == null) {
            return false;
        }
        boolean recording;
        // Stopping a recording toasts its file. Starting one needs STATE_PLAYING, so a paused cell
        // cannot start recording.
        if (canvas.player.isRecording()) {
            canvas.player.setRecording(false);
            recording = false;
            toast(getContext().getString(R.string.video_savetsid321__in) + canvas.player.recordFile);
        } else if (canvas.isPlaying()) {
            canvas.player.setRecording(true);
            recording = true;
        } else {
            toast(getContext().getString(R.string.tsid321_only_play_record));
            // Returns before the listeners are told, so a refused start changes no shown state.
            return false;
        }
        if (stateChangeListener != null) {
            stateChangeListener.onRecordStateChanged(canvas.index, recording);
        }
        if (playStateChangeListener != null) {
            playStateChangeListener.onRecordStateChanged(canvas.index, recording);
        }
        return recording;
    }

    /**
     * Saves the selected cell's picture and says where.
     */
    public void snapshot() {
        VideoCanvas canvas = getCurrentVideoCanvas();
        // && binds tighter than ||, so this reads: no canvas, or no player, or neither playing nor
        // paused.
        if (canvas == null || canvas.player == null || !canvas.isPlaying() && !canvas.isPaused()) {
            toast(getContext().getString(R.string.tsid321_only_play_record));
            return;
        }
        canvas.player.setSnapshotListener(new SnapshotResultListener() {
            @Override
            public void onSnapshotResult(boolean captureSuccess, String filePath, Bitmap bitmap) {
                toast(captureSuccess ? getContext().getString(R.string.image_tsid321_save_in) + filePath
                        : getContext().getString(R.string.data_tsid321_error));
            }
        });
        canvas.player.requestSnapshot(true);
    }

    public final void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------- state

    public void updatePlayState() {
        VideoCanvas canvas = getCurrentVideoCanvas();
        if (canvas == null) {
            return;
        }
        // Anything but STATE_PLAYING counts as paused, including having no player at all.
        boolean paused = !canvas.isPlaying();
        if (stateChangeListener != null) {
            stateChangeListener.onPlayStateChanged(canvas.index, paused);
            // Every call also re-sends sound, record and speed, so listeners can rebuild all
            // controls from it.
            stateChangeListener.onVoiceStateChanged(canvas.index, audio);
            stateChangeListener.onRecordStateChanged(canvas.index, canvas.player != null && canvas.player.isRecording());
        }
        if (playStateChangeListener != null) {
            playStateChangeListener.onPauseChanged(canvas.index, paused);
            playStateChangeListener.onAudioChanged(canvas.index, audio);
            playStateChangeListener.onRecordStateChanged(canvas.index, canvas.player != null && canvas.player.isRecording());
            playStateChangeListener.onSpeedChanged(canvas.index);
        }
    }

    public void updateAllPlayStates() {
        // Reports each cell's current state even if it is unchanged, unlike tick.
        for (VideoCanvas canvas : canvases) {
            onCanvasStateChanged(canvas, canvas.getState());
        }
        updatePlayState();
    }

    public void onCanvasStateChanged(VideoCanvas canvas, int state) {
        if (stateChangeListener != null) {
            stateChangeListener.onChannelStatus(canvas.index, state);
            stateChangeListener.onChannelStateChanged(canvas.index, state == ConnectListener.STATE_PLAYING);
            if (state == ConnectListener.STATE_PLAYING) {
                stateChangeListener.onPlayStarted(canvas.index);
            } else if (state == ConnectListener.STATE_STOPPED) {
                stateChangeListener.onPlayStopped(canvas.index);
            }
        }
        if (playStateChangeListener != null) {
            playStateChangeListener.onStateChanged(canvas.index, state);
            // Open means playing or paused, since a paused cell still holds its connection.
            playStateChangeListener.onOpenChanged(canvas.index, state == ConnectListener.STATE_PLAYING || state == ConnectListener.STATE_PAUSED);
        }
        // Only changes on the selected cell refresh the control state.
        if (canvas.index == currentIndex) {
            updatePlayState();
        }
    }

    /**
     * Once a second: follow every player and move the time bar with the selected one.
     */
    public void tick() {
        for (VideoCanvas canvas : canvases) {
            canvas.tick();
        }
        VideoCanvas canvas = getCurrentVideoCanvas();
        if (canvas != null && canvas.player != null && seekBar != null) {
            long now = canvas.player.getCurrentTime();
            if (now > 0) {
                // getCurrentTime is in seconds, hence times 1000 for the bar's ms.
                seekBar.setCurrentTime(now * 1000);
                if (playStateChangeListener != null) {
                    playStateChangeListener.onFileProgress(canvas.index, canvas.getState(), canvas.node == null ? "" : canvas.node.getName(),
                            formatTime(now * 1000), 0);
                }
                // Play counts as complete once the position reaches endTime. This is reported
                // again on every tick while that holds, not just once.
                if (stateChangeListener != null && canvas.endTime != null && now * 1000 >= toMillis(canvas.endTime)) {
                    stateChangeListener.onPlayComplete(canvas.index, true);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single ticker even if the view is attached again.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    public void onDetachedFromWindow() {
        handler.removeCallbacks(ticker);
        handler.removeCallbacks(stopAllTask);
        // Detaching stops every player, so a view taken off screen keeps no connections.
        stopPlayers();
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- time bar

    /**
     * Shows the cell's time range and recorded spans on the time bar; picking a time there seeks
     * the selected cell.
     */
    public void bindSeekBar(VideoCanvas canvas) {
        if (seekBar == null || canvas == null) {
            return;
        }
        // Without both times, only the spans and the listener are set. Otherwise the bar starts at
        // the saved position, or else at startTime.
        if (canvas.startTime != null && canvas.endTime != null) {
            long start = toMillis(canvas.startTime);
            seekBar.setTimeRange(start, toMillis(canvas.endTime));
            seekBar.setCurrentTime(canvas.lastPosition > 0 ? canvas.lastPosition * 1000 : start);
        }
        List<long[]> spans = new ArrayList<>();
        if (canvas.files != null && canvas.files.multiData != null) {
            for (TVideoFile file : canvas.files.multiData) {
                spans.add(new long[]{fileStart(file), fileEnd(file)});
            }
        }
        seekBar.setRecords(spans);
        // Each bind installs a new listener that always seeks the selected cell, which need not be
        // the canvas bound here.
        seekBar.setOnSeekListener(new Ac321SeekTimeBar.OnSeekListener() {
            @Override
            public void onSeek(long timeMillis) {
                seekTo(timeMillis);
            }
        });
    }

    /**
     * Reads the fields in the default time zone, and clear zeroes the milliseconds. The month is
     * shifted because Calendar months start at 0, so month 3 becomes Calendar index 2.
     */
    public static long toMillis(TDateTime time) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(time.iYear, time.iMonth - 1, time.iDay, time.iHour, time.iMinute, time.iSecond);
        return c.getTimeInMillis();
    }

    /**
     * Inverse of toMillis to the second: milliseconds are dropped, so 1500 ms and 1000 ms give the
     * same fields.
     */
    public static TDateTime toTDateTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        TDateTime time = new TDateTime();
        time.iYear = c.get(Calendar.YEAR);
        time.iMonth = c.get(Calendar.MONTH) + 1;
        time.iDay = c.get(Calendar.DAY_OF_MONTH);
        time.iHour = c.get(Calendar.HOUR_OF_DAY);
        time.iMinute = c.get(Calendar.MINUTE);
        time.iSecond = c.get(Calendar.SECOND);
        return time;
    }

    public static TDateTime copy(TDateTime time) {
        // The round trip through ms also normalises out-of-range fields, so second 60 becomes the
        // next minute.
        return time == null ? null : toTDateTime(toMillis(time));
    }

    public static TDateTime endOfDay(TDateTime time) {
        // Keeps the date and sets 23:59:59; time must not be null, because copy would return null
        // and the field writes would fail.
        TDateTime end = copy(time);
        end.iHour = 23;
        end.iMinute = 59;
        end.iSecond = 59;
        return end;
    }

    /**
     * Same conversion as toMillis, over the file's s-prefixed start fields; fileEnd uses the
     * e-prefixed ones.
     */
    public static long fileStart(TVideoFile file) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(file.syear, file.smonth - 1, file.sday, file.shour, file.sminute, file.ssecond);
        return c.getTimeInMillis();
    }

    public static long fileEnd(TVideoFile file) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(file.eyear, file.emonth - 1, file.eday, file.ehour, file.eminute, file.esecond);
        return c.getTimeInMillis();
    }

    public static String formatTime(long millis) {
        // Shows only the time of day in the default zone, so 3723000 ms past a local midnight
        // prints 01:02:03.
        return new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(new java.util.Date(millis));
    }
}
