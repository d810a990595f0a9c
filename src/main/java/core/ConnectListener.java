/*
 * Drives one video view's connection. initPlay, plus optional listeners, sets the target, then
 * play or playBack start a daemon worker that runs runConnection. That loop connects, pumps frames
 * until the connection ends and retries when reconnect is on. Decoded pictures, sizes and progress
 * are posted to the main thread. Snapshots and covers are written on one shared file thread, and
 * talk and calls run on their own threads. A worker owns the player only while it is the current
 * worker: stop clears it and startWorker replaces it, and an old thread notices this and stops
 * touching the player.
 */
package core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import app.stream.AudioSink;
import app.stream.FpsCounter;
import app.stream.HlsPlayer;
import app.stream.IntPredicate;
import app.stream.PlayerApi;
import app.stream.PlayerEventListener;
import app.stream.SelectListener;
import app.stream.SnapshotResultListener;
import app.stream.StreamPlayer;
import app.stream.TalkInfoFilter;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.Utils.ControlView;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TSourceFrame;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import device.DeviceClient;

/**
 * The player core a video view holds. It owns a PlayerApi (HlsPlayer for type 2, cloud/HLS
 * streams; StreamPlayer for devices otherwise, type 3 being the two-picture PTZ view), runs the
 * connection and the frame loop on a worker thread, shows decoded pictures in the view's
 * ImageView, and keeps the snapshot, cover, recording, audio and talk switches of the view.
 * <p>
 * States (getState): 0 ready, 1 connecting, 2 playing, 3 connect failed, 4 stopped, 6 paused,
 * -101 wrong user, -102 wrong password, -111 access refused.
 */
public class ConnectListener {
    /**
     * The constructor gives TYPE_CLOUD an HlsPlayer; every other type gets a StreamPlayer built
     * with that type.
     */
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_CLOUD = 2;

    /**
     * State 5 is never set here; negative values come straight from the player's play status.
     */
    public static final int STATE_READY = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_PAUSED = 6;

    /** Milliseconds a connection attempt may take before it counts as failed; shared by all players. */
    public static int connectTimeout = 10_000;
    /**
     * Snapshot size conversions shared by all players, rows of {src_w, src_h, dst_w, dst_h}: a
     * snapshot of src size is saved at dst size.
     */
    public static int[][] snapConvertSizes;
    /** Receives device messages of all players (JSON text), tagged with the player's handle. */
    public static AudioSink dataListener;

    /**
     * Handles start at 1 and are unique across all instances in the process; they name the threads
     * and identify the player.
     */
    private static final AtomicLong lastHandle = new AtomicLong();
    /**
     * A single thread, so pictures are written one at a time in the order requested; as a daemon
     * it does not keep the process alive.
     */
    private static final ExecutorService fileWriter = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ConnectListener-files");
            t.setDaemon(true);
            return t;
        }
    });

    public final Context context;
    public final int type;
    public final long handle;
    public final PlayerApi player;
    /**
     * Reset at the start of each connection and restarted every two-second window by countFrame.
     */
    public final FpsCounter fpsCounter = new FpsCounter();
    /**
     * Views and listeners are only called through posts to this handler, because frames arrive on
     * the worker thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DeviceClient deviceClient = new DeviceClient();

    /** Connection parameters set by initPlay; empty means no player for the view. */
    public String connectParams;
    /**
     * Parsed from connectParams by initPlay; its iChNo is the channel used for the open check and
     * for talk.
     */
    public TDevNodeInfor devNodeInfo;
    /**
     * -1 keeps the stream named in the parameters; any other value is written into them as
     * DevStreamNo.
     */
    public int streamType = -1;
    public ImageView videoView;
    public ImageView secondaryView;
    public ControlView controlView;

    /**
     * Read after each failure or drop: when false, the worker ends instead of retrying.
     */
    public boolean autoReconnect;
    public boolean hardDecode;
    public int playModel;
    public boolean active;
    public boolean ptzEnabled = true;
    public boolean noiseReduce;
    public int subTransmit;
    /** Playback volume handed to the stream when not 0. */
    public int volume;
    /**
     * True from a successful connect until the connection ends; it gates PTZ commands and call
     * video.
     */
    public volatile boolean isConnected;
    /**
     * volatile because the talk thread polls it to know when to stop.
     */
    public volatile boolean isTalking;
    public volatile boolean pptActive;
    public int pptChannel = -1;
    public IntPredicate talkResultFilter;
    public TalkInfoFilter talkInfoFilter;
    /**
     * 1 means on; setMediaSwitch changes these two values.
     */
    public int cameraSwitch = 1;
    public int talkSwitch = 1;
    public int recorderMediaType;
    public int recorderCtrlType;

    public boolean audioOpen;
    public boolean soundEnabled = true;

    public String snapshotDir;
    public String snapshotFileDir;
    public String snapshotFileName;
    public SnapshotResultListener snapshotListener;
    public boolean saveCover;
    public String coverPath;
    /**
     * Makes the cover be saved only once per initPlay or setCoverPath.
     */
    public boolean coverSaved;
    public String recordDir;
    public volatile boolean recording;
    public String recordFile;
    /** The file of the running local recording. */
    private Mp4Writer recordWriter;
    /** Plays the stream's sound while the audio is open (worker thread only). */
    private AudioTrack speaker;
    /** Captures the microphone and sends it to the device while talking. */
    private Thread talkThread;

    public VideoSizeListener videoSizeListener;
    public PlayerEventListener playerEventListener;
    public SelectListener progressListener;

    public TDateTime playbackStart;
    public TDateTime playbackEnd;
    public boolean playback;
    /** Playback speed: 2^playSpeed times normal (-3 to 3). */
    public int playSpeed;
    /** Time stamp (ms after playbackStart) of the last recorded picture shown, -1 before the first. */
    private volatile long shownPts = -1;

    /**
     * Plain volatile state: setState stores it without telling any listener, and readers poll
     * getState.
     */
    private volatile int state = STATE_READY;
    private volatile boolean running;
    private volatile boolean paused;
    /**
     * The thread that currently owns the player; stop sets it to null and startWorker replaces it,
     * and keepRunning and superseded compare against it.
     */
    private volatile Thread worker;
    /**
     * Wall-clock start and end of the last connection; 0 means not set, as getPlayedTime expects.
     */
    private volatile long playStartMillis;
    private volatile long playEndMillis;
    /**
     * The newest decoded picture; snapshots and getVideoInfo read it from any thread.
     */
    private volatile Bitmap lastPicture;
    private volatile int frameRate;
    private volatile int bitRate;
    /**
     * Bytes counted in the current two-second window, used only by the worker thread.
     */
    private long windowBytes;

    public ConnectListener(Context context) {
        this(context, TYPE_DEVICE);
    }

    public ConnectListener(Context context, int type) {
        this.context = context;
        this.type = type;
        // incrementAndGet makes the first player's handle 1.
        this.handle = lastHandle.incrementAndGet();
        this.player = type == TYPE_CLOUD ? new HlsPlayer() : new StreamPlayer(type);
    }

    public static void setDataListener(AudioSink listener) {
        dataListener = listener;
    }

    public long getHandle() {
        return handle;
    }

    // ---- set-up ----

    /**
     * Sets what to play and where to show it. A streamType of -1 keeps the stream the parameters
     * name; any other value replaces it.
     */
    public void initPlay(String connParams, int streamType, ImageView view) {
        this.connectParams = connParams;
        this.streamType = streamType;
        this.videoView = view;
        // The parsed node supplies the channel number; an explicit streamType also overrides its
        // stream.
        this.devNodeInfo = TDevNodeInfor.changeToTDevNodeInfor(connParams, 0);
        if (streamType != -1) {
            devNodeInfo.streamtype = streamType;
        }
        // A new target gets its own cover from its first picture.
        this.coverSaved = false;
        setState(STATE_READY);
    }

    /** As initPlay, with a second picture above the main one (PTZ views). */
    public void initDualPlay(String connParams, int streamType, ImageView view, ImageView secondView) {
        initPlay(connParams, streamType, view);
        // Set after initPlay, because initPlay does not touch secondaryView.
        this.secondaryView = secondView;
    }

    public void setControlView(ControlView view) {
        this.controlView = view;
    }

    public void setVideoSizeListener(VideoSizeListener listener) {
        this.videoSizeListener = listener;
    }

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.playerEventListener = listener;
    }

    /** Told the load progress of each connection: 0 when it starts, 100 when pictures can come. */
    public void setProgressListener(SelectListener listener) {
        this.progressListener = listener;
    }

    public void setReconnect(boolean reconnect) {
        this.autoReconnect = reconnect;
    }

    public void setHardDecode(boolean hardDecode) {
        this.hardDecode = hardDecode;
    }

    /** 0 plays smoothly, 1 plays with the least delay. */
    public void setPlayModel(int model) {
        this.playModel = model;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Stream to ask for at the next play. */
    public void setStreamType(int streamType) {
        this.streamType = streamType;
        // The parsed node is changed too, so the stream number reaches both the node and the
        // parameters built for the next connect.
        if (devNodeInfo != null) {
            devNodeInfo.streamtype = streamType;
        }
    }

    /** Switches the running connection to another stream; returns 0, or -1 without a connection. */
    public int switchStream(int streamType) {
        setStreamType(streamType);
        // The new stream is stored even when nothing is running, so the next play uses it.
        if (!running) {
            return -1;
        }
        // Keeps live or recordings mode across the restart; stop waits up to 3 s for the old
        // worker.
        boolean wasPlayback = playback;
        stop();
        startWorker(wasPlayback);
        return 0;
    }

    // ---- play ----

    public int getState() {
        return state;
    }

    /** Starts live play, or resumes the paused play (live or recordings). */
    public synchronized void play() {
        // Only a running, paused player resumes in place; in all other cases a fresh worker
        // connects again.
        if (paused && running) {
            paused = false;
            setState(STATE_PLAYING);
            return;
        }
        // startWorker stops any current worker first.
        startWorker(false);
    }

    /** Plays the device's recordings between start and end. */
    public synchronized void playBack(TDateTime start, TDateTime end, int flags) {
        this.playbackStart = start;
        this.playbackEnd = end;
        startWorker(true);
    }

    /**
     * Sets the playback speed (2^speed times normal); recordings being played go on at that speed
     * from the time shown.
     */
    public synchronized void setPlaySpeed(int speed) {
        playSpeed = speed;
        long now = getCurrentTime();
        // The restart happens only while recordings play and a picture has been shown; otherwise
        // the speed waits for the next start.
        if (playback && running && now > 0) {
            Calendar c = Calendar.getInstance();
            // getCurrentTime gives seconds, Calendar wants milliseconds, and the month is stored
            // 1-based. If 12:00:30 is shown, playback restarts from 12:00:30 with the new
            // PlayBackSpeed.
            c.setTimeInMillis(now * 1000);
            TDateTime from = new TDateTime();
            from.iYear = c.get(Calendar.YEAR);
            from.iMonth = c.get(Calendar.MONTH) + 1;
            from.iDay = c.get(Calendar.DAY_OF_MONTH);
            from.iHour = c.get(Calendar.HOUR_OF_DAY);
            from.iMinute = c.get(Calendar.MINUTE);
            from.iSecond = c.get(Calendar.SECOND);
            playbackStart = from;
            startWorker(true);
        }
    }

    public synchronized void pause() {
        // Only a playing stream pauses; while connecting or after a failure this does nothing.
        if (running && state == STATE_PLAYING) {
            paused = true;
            setState(STATE_PAUSED);
        }
    }

    /** Stops play and waits for the connection to close. */
    public void stop() {
        Thread t;
        // Only the flags and the worker swap happen under the lock. Once worker is null, the old
        // thread's keepRunning is false even if it misses the interrupt.
        synchronized (this) {
            running = false;
            paused = false;
            t = worker;
            worker = null;
        }
        // A worker calling stop on itself is not joined, because it would wait for itself. The
        // interrupt cuts short the sleeps in the retry pause and the frame loop.
        if (t != null && t != Thread.currentThread()) {
            t.interrupt();
            try {
                // Waits at most 3 s. A worker still inside a blocking player call then carries on
                // alone, and its keepRunning checks are already false.
                t.join(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A local recording ends with the play, and its file is finished.
        if (recording) {
            setRecording(false);
        }
        // A video call answered on this player ends with it.
        deviceClient.endCall();
        setState(STATE_STOPPED);
    }

    private synchronized void startWorker(final boolean playback) {
        // Without parameters nothing starts and the state stays as it was.
        if (TextUtils.isEmpty(connectParams)) {
            return;
        }
        if (worker != null) {
            stop();
        }
        this.playback = playback;
        // With shownPts reset, getCurrentTime returns 0 until the new connection shows a picture.
        shownPts = -1;
        running = true;
        paused = false;
        playStartMillis = 0;
        playEndMillis = 0;
        setState(STATE_CONNECTING);
        worker = new Thread("ConnectListener-" + handle) {
            @Override
            public void run() {
                runConnection();
            }
        };
        worker.setDaemon(true);
        worker.start();
    }

    /** Connects, pumps frames while connected, and reconnects when that is switched on. */
    private void runConnection() {
        // Each turn is one connection attempt; the loop ends as soon as this thread is no longer
        // the running worker.
        while (keepRunning()) {
            notifyProgress(0);
            // The parameters carry the stream number and playback range from paramsForStream; this
            // object is passed along with them.
            player.connectByName(paramsForStream(), this);
            // Without node info the open check uses channel 0.
            if (!player.isChannelOpen(devNodeInfo == null ? 0 : devNodeInfo.iChNo)) {
                // A newer worker already owns the player, so this thread leaves without releasing
                // it.
                if (superseded()) {
                    break;
                }
                // The status is read before release() so that the failure reason is kept.
                int status = player.getPlayStatus();
                player.release();
                if (!keepRunning()) {
                    break;
                }
                // Negative statuses such as -102 become the state as they are; all other failures
                // show as 3.
                setState(status < 0 ? status : STATE_FAILED);
                // Wrong credentials do not get better by trying again.
                if (!autoReconnect || status == -101 || status == -102 || status == -111) {
                    running = false;
                    break;
                }
                pauseBeforeRetry();
                continue;
            }
            // stop arrived during the connect, so this thread releases the player unless a newer
            // worker has taken it.
            if (!keepRunning()) {
                if (!superseded()) {
                    player.release();
                }
                break;
            }
            isConnected = true;
            // getPlayedTime counts from here, and playEndMillis is cleared until this connection
            // ends.
            playStartMillis = System.currentTimeMillis();
            playEndMillis = 0;
            setState(paused ? STATE_PAUSED : STATE_PLAYING);
            notifyPrepared();
            notifyProgress(100);
            pumpFrames();
            // A newer worker took over during the pump, so this thread must not release its
            // player.
            if (superseded()) {
                break;
            }
            // The speaker is used only by this worker thread, so it is closed here before the
            // player is released.
            releaseSpeaker();
            playEndMillis = System.currentTimeMillis();
            isConnected = false;
            player.release();
            // Still running at this point means the connection ended without stop: it is shown as
            // failed, then retried or ended.
            if (keepRunning()) {
                // The connection dropped by itself.
                setState(STATE_FAILED);
                if (!autoReconnect) {
                    running = false;
                    break;
                }
                pauseBeforeRetry();
                // Shows connecting again during the pause before the loop reconnects.
                setState(STATE_CONNECTING);
            }
        }
    }

    private void pauseBeforeRetry() {
        try {
            // 10000 / 4 gives 2500 ms; 1000 gives 250, raised to 500; 20000 gives 5000, capped at
            // 3000. An interrupt, as sent by stop, ends the run.
            Thread.sleep(Math.min(3000, Math.max(500, connectTimeout / 4)));
        } catch (InterruptedException e) {
            running = false;
        }
    }

    /** True while play goes on and the calling thread is the player's current worker. */
    private boolean keepRunning() {
        // stop clears running and startWorker replaces worker, so either one ends an older
        // thread's loops.
        return running && worker == Thread.currentThread();
    }

    /** True once a newer worker has taken the player over; this one must then leave it alone. */
    private boolean superseded() {
        // A null worker, right after stop, does not count as taken over.
        Thread w = worker;
        return w != null && w != Thread.currentThread();
    }

    private void pumpFrames() {
        fpsCounter.frames = 0;
        fpsCounter.startTime = System.currentTimeMillis();
        windowBytes = 0;
        while (keepRunning()) {
            // Paused recordings are not read on, so they go on from where they stopped.
            if (paused && playback) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            // Sound is read before each video frame, so audio is drained at the loop's pace.
            boolean sound = playSound();
            TSourceFrame frame;
            try {
                frame = player.getCurrentFrame();
            } catch (RuntimeException e) {
                // A player exception ends this connection, and runConnection handles it like a
                // drop.
                return;
            }
            if (frame == null) {
                int status = player.getPlayStatus();
                // Status 3 or a negative value means the stream is gone, and the pump ends.
                if (status == STATE_FAILED || status < 0) {
                    return;
                }
                // When sound came, the loop turns again at once and does not sleep.
                if (sound) {
                    continue;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            // Frames are counted even while paused, so the rates keep updating.
            countFrame(frame);
            if (!paused) {
                showFrame(frame);
            }
        }
    }

    /** While the audio is open, plays the stream's next sound piece (8 kHz 16-bit mono PCM); true when one came. */
    private boolean playSound() {
        // Closing or muting the audio releases the speaker on the next turn of the loop.
        if (!audioOpen || !soundEnabled) {
            releaseSpeaker();
            return false;
        }
        TSourceFrame piece = player.readFrame();
        if (piece == null || piece.iData == null) {
            return false;
        }
        if (speaker == null) {
            int size = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // The buffer is at least the system minimum and at least the first piece's length.
            speaker = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, piece.iLen), AudioTrack.MODE_STREAM);
            speaker.play();
        }
        // In stream mode write blocks until the data fits in the buffer, which also paces the loop
        // to the sound.
        speaker.write(piece.iData, 0, piece.iLen);
        return true;
    }

    private void releaseSpeaker() {
        if (speaker != null) {
            speaker.stop();
            speaker.release();
            speaker = null;
        }
    }

    private void countFrame(TSourceFrame frame) {
        long now = System.currentTimeMillis();
        fpsCounter.frames++;
        fpsCounter.endTime = now;
        windowBytes += frame.iLen;
        // Each two-second window sets the rates: 500,000 bytes in 2000 ms give 500000 * 8 / 2000 =
        // 2000 kbit/s.
        if (now - fpsCounter.startTime >= 2000) {
            frameRate = fpsCounter.getFps();
            bitRate = (int) (windowBytes * 8 / (now - fpsCounter.startTime));
            fpsCounter.frames = 0;
            fpsCounter.startTime = now;
            windowBytes = 0;
        }
    }

    /** Shows a frame that decodes as a picture. TODO: H.264/H.265 frames (MediaCodec). */
    private void showFrame(TSourceFrame frame) {
        if (frame.iData == null || frame.iLen <= 0) {
            return;
        }
        // decodeByteArray returns null for data it cannot decode as an image, and such frames are
        // skipped without being shown.
        final Bitmap picture = BitmapFactory.decodeByteArray(frame.iData, 0, frame.iLen);
        if (picture == null) {
            return;
        }
        Bitmap previous = lastPicture;
        lastPicture = picture;
        shownPts = frame.iPTS;
        // The size listener fires for the first picture and whenever the width or height changes.
        if (previous == null || previous.getWidth() != picture.getWidth() || previous.getHeight() != picture.getHeight()) {
            final VideoSizeListener l = videoSizeListener;
            if (l != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onSizeChanged(picture.getWidth(), picture.getHeight());
                    }
                });
            }
        }
        // The view is read once, so the posted update uses the view that was current for this
        // frame.
        final ImageView view = videoView;
        if (view != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(picture);
                }
            });
        }
        if (saveCover && !coverSaved && !TextUtils.isEmpty(coverPath)) {
            // coverSaved is set before the asynchronous save, so the next frames do not start
            // another one.
            coverSaved = true;
            savePicture(picture, coverPath, null);
        }
        // Only pictures that were decoded and shown go into the recording.
        recordPicture(frame, picture);
    }

    /**
     * Synchronized with setRecording, so the writer cannot be finished or swapped during a write.
     */
    private synchronized void recordPicture(TSourceFrame frame, Bitmap picture) {
        if (recordWriter == null) {
            return;
        }
        try {
            recordWriter.addPicture(frame.iData, frame.iLen, picture.getWidth(), picture.getHeight(), System.currentTimeMillis());
        } catch (IOException e) {
            // After a write error the file is abandoned and later pictures are not written.
            recordWriter.abandon();
            recordWriter = null;
        }
    }

    /** connectParams with the chosen stream number put in, when one was chosen. */
    private String paramsForStream() {
        // Live play with no chosen stream uses the parameters unchanged.
        if (streamType == -1 && !playback) {
            return connectParams;
        }
        try {
            JSONObject params = JSON.parseObject(connectParams);
            if (streamType != -1) {
                // put replaces any DevStreamNo that the parameters already hold.
                params.put("DevStreamNo", streamType);
            }
            if (playback && playbackStart != null) {
                // The recordings from playbackStart to playbackEnd (device time), at the play speed.
                params.put("PlayBackStart", format(playbackStart));
                if (playbackEnd != null) {
                    params.put("PlayBackEnd", format(playbackEnd));
                }
                params.put("PlayBackSpeed", playSpeed);
            }
            return params.toJSONString();
        } catch (RuntimeException e) {
            return connectParams;
        }
    }

    private void setState(int newState) {
        state = newState;
    }

    private void notifyPrepared() {
        final VideoSizeListener l = videoSizeListener;
        if (l != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onPrepared();
                }
            });
        }
    }

    private void notifyProgress(final int progress) {
        final SelectListener l = progressListener;
        if (l != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onSelect(ConnectListener.this, progress);
                }
            });
        }
    }

    // ---- play figures ----

    /** Seconds played since the last connection reached the playing state. */
    public long getPlayedTime() {
        // 0 before any connection has reached playing.
        long start = playStartMillis;
        if (start == 0) {
            return 0;
        }
        // A dropped connection ends at playEndMillis, and a stopped one that has no end counts 0.
        // Otherwise the time runs to now: started 65 s ago gives 65.
        long end = playEndMillis != 0 ? playEndMillis : (state == STATE_STOPPED ? start : System.currentTimeMillis());
        return (end - start) / 1000;
    }

    /** While playing recordings: the time shown, in seconds since 1970; otherwise 0. */
    public long getCurrentTime() {
        TDateTime start = playbackStart;
        long pts = shownPts;
        if (!playback || start == null || pts < 0) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        // clear() zeroes the milliseconds, and Calendar months are 0-based. A start of 08:00:00
        // with pts 90500 gives the seconds value of 08:01:30.
        c.clear();
        c.set(start.iYear, start.iMonth - 1, start.iDay, start.iHour, start.iMinute, start.iSecond);
        return (c.getTimeInMillis() + pts) / 1000;
    }

    private static String format(TDateTime t) {
        // Locale.US keeps ASCII digits in the yyyy-MM-dd HH:mm:ss text that the device receives.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", t.iYear, t.iMonth, t.iDay, t.iHour, t.iMinute, t.iSecond);
    }

    public int getFrameRate() {
        return frameRate;
    }

    /** kbit/s over the last two seconds. */
    public int getBitRate() {
        return bitRate;
    }

    /** "width x height" of the picture shown, "" before the first one. */
    public String getVideoInfo() {
        Bitmap picture = lastPicture;
        return picture == null ? "" : picture.getWidth() + "x" + picture.getHeight();
    }

    /** TODO: ask the stream for a key frame once frames are decoded from H.264. */
    public void requestIFrame() {
    }

    // ---- snapshots and covers ----

    public void setSnapshotDir(String dir) {
        // Also drops any one-off name set by setSnapshotFile.
        this.snapshotDir = dir;
        this.snapshotFileDir = null;
        this.snapshotFileName = null;
    }

    /** Names the file of the next snapshot only; a name ending in .png is saved as PNG. */
    public void setSnapshotFile(String dir, String name) {
        this.snapshotFileDir = dir;
        this.snapshotFileName = name;
    }

    public void setSnapshotListener(SnapshotResultListener listener) {
        this.snapshotListener = listener;
    }

    public SnapshotResultListener getSnapshotListener() {
        return snapshotListener;
    }

    public void setSaveCover(boolean save) {
        this.saveCover = save;
    }

    public void setCoverPath(String path) {
        this.coverPath = path;
        this.coverSaved = false;
    }

    /**
     * Takes a snapshot of the picture shown. With saveFile it is written to the snapshot file
     * (converted in size by snapConvertSizes); the listener gets the result either way, failure
     * when no picture has been shown yet.
     */
    public void requestSnapshot(boolean saveFile) {
        String path;
        // The one-off name is used once and then cleared. The directory and name are joined
        // directly, so the directory needs its trailing separator; the same holds for snapshotDir.
        if (snapshotFileName != null) {
            path = snapshotFileDir + snapshotFileName;
            snapshotFileDir = null;
            snapshotFileName = null;
        } else {
            path = (snapshotDir == null ? "" : snapshotDir)
                    + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".jpg";
        }
        // The picture and the listener are read once, so a frame arriving meanwhile does not mix
        // with this snapshot.
        Bitmap picture = lastPicture;
        final SnapshotResultListener l = snapshotListener;
        if (picture == null) {
            reportSnapshot(l, false, path, null);
            return;
        }
        // The size conversion applies both to saved snapshots and to those only handed to the
        // listener.
        Bitmap converted = convertForSnapshot(picture);
        if (saveFile) {
            savePicture(converted, path, l);
        } else {
            reportSnapshot(l, true, path, converted);
        }
    }

    private static Bitmap convertForSnapshot(Bitmap picture) {
        int[][] table = snapConvertSizes;
        if (table != null) {
            for (int[] row : table) {
                // The first matching row with a positive target size wins: with row {1920, 1080,
                // 1280, 720}, a 1920x1080 picture becomes 1280x720.
                if (row.length >= 4 && row[0] == picture.getWidth() && row[1] == picture.getHeight() && row[2] > 0 && row[3] > 0) {
                    return Bitmap.createScaledBitmap(picture, row[2], row[3], true);
                }
            }
        }
        return picture;
    }

    private void savePicture(final Bitmap picture, final String path, final SnapshotResultListener l) {
        fileWriter.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                File file = new File(path);
                File dir = file.getParentFile();
                // If the directory cannot be created, the stream below fails and the snapshot is
                // reported as failed.
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    boolean png = path.toLowerCase(Locale.US).endsWith(".png");
                    // Only a .png ending gives PNG, which ignores the quality value; everything
                    // else is JPEG at 90.
                    ok = picture.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    ok = false;
                }
                // The listener hears about failures too, on the main thread.
                reportSnapshot(l, ok, path, picture);
            }
        });
    }

    private void reportSnapshot(final SnapshotResultListener l, final boolean ok, final String path, final Bitmap picture) {
        if (l == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onSnapshotResult(ok, path, picture);
            }
        });
    }

    // ---- local recording ----

    public void setRecordDir(String dir) {
        this.recordDir = dir;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Starts or ends a local recording named by its start time in the record directory: an MP4
     * file of the pictures shown meanwhile (Mp4Writer).
     */
    public synchronized void setRecording(boolean on) {
        // Asking for the state already in effect does nothing.
        if (on == recording) {
            return;
        }
        if (on) {
            recordFile = (recordDir == null ? "" : recordDir)
                    + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".mp4";
            try {
                // If the file cannot be opened, recording stays off.
                recordWriter = new Mp4Writer(recordFile);
            } catch (IOException e) {
                recordWriter = null;
                return;
            }
        } else if (recordWriter != null) {
            try {
                recordWriter.finish();
            } catch (IOException e) {
                // A file that cannot be finished is abandoned, and recording is switched off all
                // the same.
                recordWriter.abandon();
            }
            recordWriter = null;
        }
        // The flag changes only after the writer was opened or closed, so isRecording matches what
        // happened.
        recording = on;
    }

    /** Device-side recorder switch (media type, control type). TODO: send to the device. */
    public int setRecorder(int mediaType, int ctrlType) {
        this.recorderMediaType = mediaType;
        this.recorderCtrlType = ctrlType;
        return 0;
    }

    // ---- audio ----

    /** Plays the stream's sound while open (and the sound is enabled). */
    public void openAudio() {
        // The worker reads the flag on its next turn; no stream request is sent here.
        audioOpen = true;
    }

    public void closeAudio() {
        audioOpen = false;
    }

    public boolean isAudioClosed() {
        return !audioOpen;
    }

    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
    }

    public boolean isMute() {
        // Counts as muted unless the audio is open and sound is enabled.
        return !(audioOpen && soundEnabled);
    }

    // ---- talk and video calls ----

    public boolean isTalking() {
        return isTalking;
    }

    /** Talks to this player's channel: the microphone is sent to the device until stopTalk. */
    public void startTalk(IntPredicate resultFilter) {
        this.talkResultFilter = resultFilter;
        this.isTalking = true;
        // Without node info channel 0 gets the voice.
        startTalkThread(devNodeInfo == null ? 0 : devNodeInfo.iChNo);
    }

    /** Push-to-talk to one channel (-1 for all); original selects the unprocessed voice. */
    public void startPptTalk(int channel, boolean original, IntPredicate resultFilter) {
        this.pptChannel = channel;
        this.talkResultFilter = resultFilter;
        this.pptActive = true;
        this.isTalking = true;
        startTalkThread(channel);
    }

    public void stopTalk() {
        // Only clears the flags; the talk thread notices within one 40 ms piece, then stops the
        // microphone and closes the talk session.
        this.isTalking = false;
        this.pptActive = false;
        this.pptChannel = -1;
    }

    /**
     * Captures the microphone (8 kHz 16-bit mono PCM, 40 ms pieces at the pace it records) and
     * sends it to the device's channel while isTalking; one capture at a time.
     */
    private synchronized void startTalkThread(final int channel) {
        // While a capture thread is alive, a new start only updates the flags and keeps the
        // existing channel.
        if (talkThread != null && talkThread.isAlive()) {
            return;
        }
        talkThread = new Thread("ConnectListener-talk-" + handle) {
            @Override
            public void run() {
                // If the talk session cannot be opened the thread ends without touching the
                // microphone, and isTalking goes false.
                if (deviceClient.openTalk(connectParams) != 0) {
                    isTalking = false;
                    return;
                }
                // 8000 samples/s at 2 bytes each is 16000 bytes/s, so a 640-byte piece holds 40
                // ms.
                int size = Math.max(AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 640);
                AudioRecord mic = null;
                byte[] piece = new byte[640];
                long start = System.currentTimeMillis();
                try {
                    mic = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
                    mic.startRecording();
                    for (long sent = 0; isTalking; sent++) {
                        // Piece n is due at start + n * 40 ms, for example piece 10 at 400 ms.
                        // When the loop runs late there is no sleep, so it catches up.
                        long wait = start + sent * 40 - System.currentTimeMillis();
                        if (wait > 0) {
                            Thread.sleep(wait);
                        }
                        int n = mic.read(piece, 0, piece.length);
                        // isTalking is checked again after the blocking read, so no piece goes out
                        // after stopTalk.
                        if (n > 0 && isTalking) {
                            deviceClient.sendTalkAudio(channel, piece, n);
                        }
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (RuntimeException e) {
                    // The microphone could not be opened or started.
                    isTalking = false;
                } finally {
                    // Runs on every exit path: the microphone is stopped if still recording, then
                    // released, and the talk session is closed.
                    if (mic != null) {
                        if (mic.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                            mic.stop();
                        }
                        mic.release();
                    }
                    deviceClient.closeTalk();
                }
            }
        };
        talkThread.setDaemon(true);
        talkThread.start();
    }

    /**
     * Answers the device's video call; the filter is told, from a worker thread, the size and rate
     * of the pictures the device wants and the call state (1 talking, 108 busy, or a login error).
     */
    public void sendCommand(final TalkInfoFilter filter) {
        this.talkInfoFilter = filter;
        Thread call = new Thread("ConnectListener-call-" + handle) {
            @Override
            public void run() {
                MediaTalkInfo info = new MediaTalkInfo();
                // answerCall fills info with the picture size and rate the device wants, and its
                // return value is the call state.
                int state = deviceClient.answerCall(connectParams, info);
                // The filter runs on this call thread, not the main thread.
                filter.acceptTalkInfo(info, state);
            }
        };
        call.setDaemon(true);
        call.start();
    }

    /** Switches the phone's camera (media 0) or voice (media 1) in a video call on or off. */
    public int setMediaSwitch(int media, int on) {
        // Any media value other than 0 switches the voice.
        if (media == 0) {
            cameraSwitch = on;
        } else {
            talkSwitch = on;
        }
        return 0;
    }

    /** Sends one encoded video frame of a call to the device. */
    public int sendVideoFrame(int channel, int frameType, ByteBuffer buffer, int length) {
        // Call video is sent only while this player is connected.
        if (!isConnected) {
            return -1;
        }
        // Needs a heap ByteBuffer, since array() has no backing array for direct buffers. The
        // bytes are taken from the start of the array whatever the buffer's position.
        return deviceClient.sendCallVideo(buffer.array(), length);
    }

    // ---- device control ----

    /** One PTZ command at the given step (a preset number for 15, 16 and 39) to this player's channel. */
    public int sendPtzCommand(int command, int step) {
        // Refused with -1 when PTZ is switched off or there is no connection.
        if (!ptzEnabled || !isConnected) {
            return -1;
        }
        return deviceClient.ptzControl(connectParams, command, step);
    }

    /** Sends a custom-function request to this player's device and waits for the reply. */
    public DevResponse sendRequest(int command, byte[] data) {
        // Without connection parameters the reply is a DevResponse with code -1 and no data.
        if (TextUtils.isEmpty(connectParams)) {
            return new DevResponse(-1, null);
        }
        return deviceClient.callCustomFunc(connectParams, command, data);
    }
}
