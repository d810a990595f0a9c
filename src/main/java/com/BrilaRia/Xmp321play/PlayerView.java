/*
 * Drives one video cell. It builds the cell's view tree: a status line, the video image, a REC
 * label and an overlay icon, plus a second image and a touch overlay in the PTZ layout. It also
 * wraps a ConnectListener that plays into those images. Restarts run on short-lived threads that
 * set busy, call the synchronized syncPlayState to save the time position and stop, then post a
 * MSG_* code so the follow-up runs on the view's thread. Device settings go out as JSON requests
 * through TaskRunner.request, and replies are cached in fields and announced to eventHandler by
 * message code. startPlay must run before most other calls, and polling getPlayStatus starts the
 * one-time ability fetch.
 */
package com.BrilaRia.Xmp321play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import logging.Logger;

import app.stream.AppLog;
import app.stream.IntPredicate;
import app.stream.PlayerEventListener;
import app.stream.SnapshotResultListener;

import app.client.HashUtil;

import com.meye.evnorel.R;

import app.account.AccountManager;
import app.account.Callbacks;

import utils.AppLogger;
import utils.AppStorage;
import utils.FileUtil;
import utils.NetworkInfoUtil;
import task.TaskRunner;

import app.util.DrawableUtil;

import core.VideoSizeListener;

import core.ConnectListener;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.Utils.ControlView;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.web.request.ConnectInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.UserInfo;
import com.BrilaRia.entity.SupportStreamType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.stream.TsCustomRtc;

import java.io.File;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One cell owns one player, one root layout and its own cached device state. Callers place the
 * cell by editing root's RelativeLayout.LayoutParams through setSize and setPosition. The getters
 * getWidth, getViewHeight, getLeftMargin and getTopMargin read those same params back, so the root
 * must keep RelativeLayout params or those casts fail.
 */
public class PlayerView {

    /**
     * State codes compared with player.getState(). isDeviceConnected tests PLAY_STATE_PLAYING and
     * isStopped tests PLAY_STATE_STOPPED. getPlayStatus compares other raw codes directly instead
     * of through these names.
     */
    public static final int PLAY_STATE_IDLE = 0;
    public static final int PLAY_STATE_CONNECTING = 1;
    public static final int PLAY_STATE_PLAYING = 2;
    public static final int PLAY_STATE_STOPPED = 10;
    /**
     * The "what" codes handled by handler. The worker threads send them after stopping the stream:
     * reloadPlayer sends MSG_RESET, refreshPlayer and restartAndPlay send MSG_PLAY, refreshStream
     * sends MSG_PLAYBACK, and reconnect sends MSG_CLEAR.
     */
    public static final int MSG_RESET = 0;
    public static final int MSG_PLAY = 1;
    public static final int MSG_PLAYBACK = 3;
    public static final int MSG_CLEAR = 4;
    public static final int MSG_UPDATE = 2;
    public static final String CHANNEL_SEPARATOR = "-";
    public static final int SNAPSHOT_EVENT = 65541;
    public static final int RECORD_EVENT = 65542;
    /**
     * Directory built by snapshotDir in startPlay. saveSnapshot, takeSnapshot,
     * takeConvertedSnapshot and takePngSnapshot create it on demand and fail when that cannot be
     * done.
     */
    public String snapshotPath;
    /**
     * Directory built by recordDir in startPlay. recordVideo creates it before starting or
     * stopping a recording.
     */
    public String recordPath;
    /**
     * Mirror of the last setAudioEnabled call. startPlay resets it to false because it closes the
     * player's audio.
     */
    public boolean audioEnabled;
    /**
     * Rebuilt on every size change of a non-PTZ cell and on every setSize call, so it always wraps
     * the current videoView.
     */
    public VideoRenderer renderer;
    public Handler uiHandler;
    /**
     * Playback window set by setPlaybackRange and read by playBack. updateStartTime moves
     * startTime's time of day forward to the player's current time before each stop, so a
     * restarted playback resumes where it was.
     */
    public TDateTime startTime;
    public TDateTime endTime;
    /**
     * Set once setPlaybackRange has run; updateStartTime does nothing while it is false.
     */
    public boolean timeRangeSet;
    /**
     * reconnect drops multiData from this result when one is present.
     */
    public Ac321VideoListResult videoListResult;
    /**
     * Device node for this cell, assigned at the end of startPlay. Many methods dereference it
     * without a null check, so they need startPlay to have run.
     */
    public Ac321PlayNode playNode;
    /**
     * Sub-directory of the cover directory used by applyPlayMode. It must be set through setFolder
     * before MSG_PLAY is handled.
     */
    public String folder;
    public int displayMode;
    /**
     * Parsed reply of fetchAbilityLevel. It gates the has* checks, decides which other settings
     * are queried, and is tested before any eventHandler message is sent.
     */
    public Ac321DevAbilityLevel devAbilityLevel;
    /**
     * Cached device replies filled by the fetch* methods. The toggle methods overwrite only the
     * Enable or LampState value, and only after the device confirms with result 1.
     */
    public DevLightSwitch lightSwitch;
    public DevPrivacy privacy;
    public DevDoubleScreen doubleScreen;
    public DevAlerter alerter;
    /**
     * Receives plain message codes: 1 after light changes, 2 after privacy changes, 3 after
     * alerter changes, 4 after double-screen changes, 5 once the ability level is loaded, and 6
     * when the ability reports ESms. The callbacks use it without a null check once
     * devAbilityLevel is set, so it must be set beforehand.
     */
    public Handler eventHandler;
    public long timestamp;
    /**
     * Looked up from the ability's stream_support array by channel number, and left null when the
     * channel is outside that array.
     */
    public SupportStreamType streamType;
    /**
     * Inflated privacy overlay, non-null only between setPrivacyView(true) and a later
     * setPrivacyView(false) that removes it.
     */
    public View privacyView;
    public String title;
    /**
     * The device string exactly as passed to startPlay, before any stream-number override rebuilds
     * it.
     */
    public String connectInfo;
    public int frameCount;
    public int retryCount;
    public int connectingPosition;
    // Device coordinate range used for double-screen seek positions
    public final float coordScale;
    /**
     * Builds a fourteen-digit year-to-second stamp. Two snapshots requested within the same second
     * therefore get the same file name.
     */
    public SimpleDateFormat fileNameFormat;
    public int playerCurrentWindow;
    public boolean ready;
    public boolean playing;
    /**
     * startPlay resets it to 0 and sets playing to true.
     */
    public int playPosition;
    /**
     * Tracks setFullScreen, which drops the one-pixel padding that otherwise lets the root
     * background show as a border.
     */
    public boolean borderless;
    /**
     * Only stored and read back here; it does not change the player's audio.
     */
    public boolean soundOff;
    public boolean fastPlay;
    /**
     * Re-entry guard around stopping. refreshStream, refreshPlayer, restartAndPlay, reloadPlayer
     * and runAfterStop drop their work while it is set, rather than queue it. playBack returns
     * early while it is set, and reconnect sets it without checking.
     */
    public boolean busy;
    public boolean fitCenter;
    /**
     * Played time collected across stops. syncPlayState adds the player's played time at each
     * stop: stopping after 30 and then after 20 gives 50. resolveTimeOffset treats 0 as unset.
     */
    public long timeOffset;
    /**
     * Eight slots that the owner fills. setButtonsVisibility walks all eight, so every slot must
     * hold a button first.
     */
    public ImageButton[] controlButtons;
    public MotionAlarmState viewStatus;
    /**
     * Starts at 1. getCurrentChannel overrides it with the device node's stream type whenever that
     * node is known.
     */
    public int channel;
    /**
     * Cleared whenever applyPlayMode or playBack actually starts a stream.
     */
    public boolean needRefresh;
    public ExecutorService executor;
    /**
     * Makes getPlayStatus call fetchAbilityLevel at most once for the life of this object.
     */
    public boolean serviceChecked;
    /**
     * Signal levels from 1 to 100; -1 means unknown. updateSignalIcon prefers mobileSignal, then
     * wifiSignalAlt, then wifiSignal.
     */
    public int wifiSignal;
    public int mobileSignal;
    public int wifiSignalAlt;
    public boolean privacyOn;
    /**
     * Stored by startPlay for the owning layout.
     */
    public Ac321PlayLayout.SnapCallListener listener;
    /**
     * Bound to the constructing thread. Every TaskRunner.request in this class is given this
     * handler together with its callback.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler;
    /**
     * Set once the device's snap_convert table has been loaded into
     * ConnectListener.snapConvertSizes, so takeConvertedSnapshot does not ask again.
     */
    public boolean snapConvertDone;
    /**
     * Volatile because the switch thread in changeChannel writes it while the calling thread reads
     * it. changeChannel ignores requests while a switch is running.
     */
    public volatile boolean switching;
    /**
     * Starts true. setActive keeps it and player.setActive in step, and MSG_RESET blanks the image
     * only while it is true.
     */
    public boolean active;
    public Context context;
    /**
     * Outer container of the cell. Its RelativeLayout params carry the cell's size and margins.
     */
    public RelativeLayout root;
    /**
     * Chooses the dual-image layout built in the constructor. startPlay then calls initDualPlay
     * instead of initPlay.
     */
    public boolean hasPtz;
    public boolean useControl;
    /**
     * Status line holding the device info and the signal prefix, with the signal icon drawn at its
     * end by updateSignalIcon.
     */
    public TextView statusText;
    public ImageView correctIcon;
    /**
     * REC marker shown by setRecVisible. recordVideo, syncRecordIcon and the stop paths keep it in
     * step with player.isRecording().
     */
    public TextView recLabel;
    public ImageView videoView;
    public ConnectListener player;
    /**
     * Created only in the PTZ layout; it is the second target of initDualPlay and is hidden while
     * privacy is on.
     */
    public ImageView secondaryView;
    /**
     * Touch overlay built in the PTZ and control layouts and left null in the plain layout. The
     * double-screen code shows and hides it.
     */
    public ControlView controlView;
    // Cell bounds in its page, set by Ac321PlayLayout.placeCanvas and hit-tested by findChannelAt
    public CanvasInfo helper = new CanvasInfo();

    /**
     * width and height become the root size. A true scaleType selects FIT_CENTER, otherwise
     * FIT_XY, for the video image. hasPTZ wins over hasControl. The PTZ path builds two stacked
     * images with a ConnectListener made with an extra argument. hasControl alone adds a hidden
     * touch overlay that turns taps into double-screen seek requests. With neither flag set, only
     * the plain image is built.
     */
    public PlayerView(int width, int height, Context ctx, boolean scaleType, boolean hasPTZ, boolean hasControl) {
        this.coordScale = 8192.0f;
        this.fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        this.playerCurrentWindow = 0;
        this.ready = false;
        this.playing = false;
        this.playPosition = 0;
        this.borderless = false;
        this.soundOff = false;
        this.fastPlay = false;
        this.busy = false;
        this.fitCenter = false;
        this.timeOffset = 0L;
        this.controlButtons = new ImageButton[8];
        this.viewStatus = new MotionAlarmState();
        this.channel = 1;
        this.needRefresh = false;
        this.executor = Executors.newSingleThreadExecutor();
        this.serviceChecked = false;
        // Three -1 values mean no signal is known yet, so updateSignalIcon shows no prefix and no
        // icon until the owner stores levels.
        this.wifiSignal = -1;
        this.mobileSignal = -1;
        this.wifiSignalAlt = -1;
        this.privacyOn = false;
        this.listener = null;
        // No Looper is passed, so this handler is bound to the thread that constructs the view,
        // and worker threads post here to touch views. Any other message value is ignored.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    // Blanks the picture after reloadPlayer's stop, but only while the cell is
                    // active.
                    case MSG_RESET:
                        if (PlayerView.this.active) {
                            PlayerView.this.videoView.setImageBitmap(null);
                            return;
                        }
                        return;
                    // Starts a fresh live stream after a stop-and-restart.
                    case MSG_PLAY:
                        PlayerView.this.applyPlayMode();
                        return;
                    // Pushes the current active flag into the player again, then replays the
                    // startTime to endTime window.
                    case MSG_PLAYBACK:
                        PlayerView.this.setActive(PlayerView.this.active);
                        PlayerView.this.playBack();
                        return;
                    // Nulling connectParams makes hasPlayer false. Play, playback, audio and
                    // status calls then do nothing until startPlay runs again.
                    case MSG_CLEAR:
                        PlayerView.this.videoView.setImageBitmap(null);
                        PlayerView.this.setActive(PlayerView.this.active);
                        PlayerView.this.player.connectParams = null;
                        return;
                }
            }
        };
        this.snapConvertDone = false;
        this.switching = false;
        this.active = true;
        this.context = ctx;
        this.fitCenter = scaleType;
        this.root = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams init = new RelativeLayout.LayoutParams(width, height);
        this.hasPtz = hasPTZ;
        this.useControl = hasControl;
        this.root.setLayoutParams(init);
        this.statusText = new TextView(ctx);
        // The status line needs this id because the video layout is positioned against it further
        // down.
        int id = R.id.tsid321_camrea_img;
        this.statusText.setId(id);
        this.statusText.setTextSize(10.0f);
        this.statusText.setText(ctx.getResources().getString(R.string.rtsid321_eady));
        this.statusText.setTextColor(this.context.getResources().getColor(R.color.color_tsid321_white));
        this.statusText.setSingleLine();
        this.statusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.statusText.setMarqueeRepeatLimit(-1);
        // Marquee text only scrolls while the TextView has focus or selection, hence the focus
        // flags.
        this.statusText.setFocusable(true);
        this.statusText.setFocusableInTouchMode(true);
        this.statusText.setGravity(8388627);
        RelativeLayout.LayoutParams textInit = new RelativeLayout.LayoutParams(-2, -2);
        textInit.addRule(12);
        textInit.setMarginStart(5);
        this.root.addView(this.statusText, textInit);
        RelativeLayout videoLayout = new RelativeLayout(ctx);
        ImageView correctView = new ImageView(ctx);
        this.correctIcon = correctView;
        correctView.setImageResource(R.drawable.img_correct);
        RelativeLayout.LayoutParams correctInit = new RelativeLayout.LayoutParams(-2, -2);
        correctInit.addRule(13);
        this.recLabel = new TextView(ctx);
        this.recLabel.setTextColor(ColorStateList.valueOf(-65536));
        RelativeLayout.LayoutParams recInit = new RelativeLayout.LayoutParams(-2, -2);
        recInit.addRule(6);
        recInit.addRule(11);
        this.recLabel.setPadding(0, 2, 7, 0);
        this.recLabel.setText("●REC");
        this.recLabel.setTextSize(15.0f);
        this.recLabel.setLayoutParams(recInit);
        // The label starts hidden and is shown only by recording paths.
        setRecVisible(false);
        this.videoView = new ImageView(ctx);
        // Dual layout: a vertical LinearLayout with two weight-1, zero-height rows that split the
        // height evenly. secondaryView is on top, and a stack of videoView under controlView is at
        // the bottom, offset by a small top margin.
        if (hasPTZ) {
            this.player = new ConnectListener(this.context, 3);
            this.secondaryView = new ImageView(ctx);
            this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            this.secondaryView.setLayoutParams(new RelativeLayout.LayoutParams(-1, 0));
            this.controlView = new ControlView(ctx);
            this.controlView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            LinearLayout ptzControlLayout = new LinearLayout(ctx);
            ptzControlLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            ptzControlLayout.setOrientation(1);
            LinearLayout.LayoutParams topInit = new LinearLayout.LayoutParams(-1, 0);
            topInit.weight = 1.0f;
            ptzControlLayout.addView(this.secondaryView, topInit);
            FrameLayout ptzStack = new FrameLayout(ctx);
            ptzStack.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            LinearLayout.LayoutParams bottomInit = new LinearLayout.LayoutParams(-1, 0);
            bottomInit.weight = 1.0f;
            bottomInit.topMargin = 2;
            ptzStack.addView(this.videoView);
            // controlView is added after videoView, so it draws on top and sees touches first.
            ptzStack.addView(this.controlView);
            ptzControlLayout.addView(ptzStack, bottomInit);
            videoLayout.addView(ptzControlLayout);
        } else if (hasControl) {
            this.player = new ConnectListener(this.context);
            if (needsSoftwareLayer()) {
                this.videoView.setLayerType(1, null);
            }
            this.videoView.setScaleType(scaleType ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
            this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            this.controlView = new ControlView(ctx);
            this.controlView.setLocationListener(new ControlView.LocationListener() {
                @Override
                public void onLocation(PointF point) {
                    // Taps only act for channel 1 of a device with type 8. The tap is scaled to
                    // the 0..8192 device range: x=150 in a 600-pixel-wide overlay gives
                    // 150*8192/600 = 2048.
                    if (PlayerView.this.playNode.getDev_ch_no() == 1 && PlayerView.this.playNode.dev_type == 8) {
                        DevDoubleScreen.ValueBean value = new DevDoubleScreen.ValueBean();
                        value.Enable = 1;
                        value.Type = 2;
                        value.Seek = new int[]{(int) ((point.x * 8192.0f) / ((float) PlayerView.this.controlView.getWidth())), (int) ((point.y * 8192.0f) / ((float) PlayerView.this.controlView.getHeight()))};
                        PlayerView.this.setDoubleScreenState(value, null);
                    }
                }
            });
            this.controlView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            this.controlView.setVisibility(View.GONE);
            videoLayout.addView(this.videoView);
            videoLayout.addView(this.controlView);
        } else {
            this.player = new ConnectListener(this.context);
            if (needsSoftwareLayer()) {
                this.videoView.setLayerType(1, null);
            }
            this.videoView.setScaleType(scaleType ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
            this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            videoLayout.addView(this.videoView);
        }
        // Added after the video views, so the label and the icon draw above the picture.
        videoLayout.addView(this.recLabel);
        videoLayout.addView(this.correctIcon, correctInit);
        RelativeLayout.LayoutParams placeBelowStatus = new RelativeLayout.LayoutParams(-1, -1);
        // Places the video area relative to the status line through the id assigned above.
        placeBelowStatus.addRule(2, id);
        this.root.addView(videoLayout, placeBelowStatus);
        this.player.autoReconnect = true;
        // Assignment through the class name, so the setting covers every TsCustomRtc use in the
        // process, not just this cell.
        TsCustomRtc.logEnabled = false;
        // Each size change of a non-PTZ cell attaches a new VideoRenderer and applies fitCenter.
        // PTZ cells get no renderer here.
        this.player.setVideoSizeListener(new VideoSizeListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onSizeChanged(int w, int h) {
                if (!PlayerView.this.hasPtz && PlayerView.this.videoView != null) {
                    PlayerView.this.renderer = VideoRenderer.attach(PlayerView.this.videoView);
                    PlayerView.this.renderer.setFitCenter(PlayerView.this.fitCenter);
                }
            }
        });
    }

    /**
     * Each "###" in the key becomes a path separator under the photo directory, with a trailing
     * slash. For example, "abc###2" becomes photoDir + "abc/2/". The result is also printed to
     * standard output.
     */
    public static String snapshotDir(String filename) {
        String folder = AppStorage.getPhotoDir() + filename.replace("###", "/") + "/";
        StringBuilder sb = new StringBuilder();
        sb.append("图片地址：");
        sb.append(folder);
        System.out.println(sb.toString());
        return folder;
    }

    /**
     * Same mapping as snapshotDir, but under the video directory.
     */
    public static String recordDir(String filename) {
        String folder = AppStorage.getVideoDir() + filename.replace("###", "/") + "/";
        StringBuilder sb = new StringBuilder();
        sb.append("录像地址：");
        sb.append(folder);
        System.out.println(sb.toString());
        return folder;
    }

    /**
     * Reads the device type from playNode, unlike hasPtz, which reflects the layout chosen at
     * construction.
     */
    public boolean isPtzDevice() {
        return this.playNode.dev_type == 8;
    }

    /**
     * Recording, talk and audio are ended on the calling thread, and title and multiData are
     * cleared. A worker then stops the stream and sends MSG_CLEAR, which detaches the connect
     * parameters. Unlike the refresh methods, it runs even while busy is set.
     */
    public void reconnect() {
        this.title = "";
        Ac321VideoListResult ac321VideoListResult = this.videoListResult;
        if (ac321VideoListResult != null) {
            ac321VideoListResult.multiData = null;
        }
        if (this.player.isRecording()) {
            this.player.setRecording(false);
            setRecVisible(false);
        }
        if (this.player.isTalking()) {
            this.player.stopTalk();
        }
        if (!this.player.isAudioClosed()) {
            this.player.closeAudio();
        }
        new Thread() {
            @Override
            public void run() {
                PlayerView.this.busy = true;
                PlayerView.this.syncPlayState();
                PlayerView.this.busy = false;
                PlayerView.this.handler.sendEmptyMessage(MSG_CLEAR);
            }
        }.start();
    }

    /**
     * True only when the ability allows the multi-switch and a light reply has already been cached
     * by fetchLightState.
     */
    public boolean hasMultiSwitch() {
        return getDevAbility() != null && getDevAbility().getValue() != null && getDevAbility().getValue().getEnable_MSwitch() == 1 && getLightSwitch() != null;
    }

    /**
     * Scans the ability's property list for a "chs_name" key. It returns false before the ability
     * is loaded or when the list is null or empty.
     */
    public boolean hasChsName() {
        Ac321DevAbilityLevel ability = this.devAbilityLevel;
        if (!(ability == null || ability.getValue() == null)) {
            Ac321DevAbilityLevel.Property[] properties = this.devAbilityLevel.getValue().getProperties();
            if (properties != null && properties.length > 0) {
                for (int i = 0; i < properties.length; i++) {
                    if ("chs_name".equals(properties[i].k)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Requires both the privacy ability and a cached privacy reply, which fetchAbilityLevel only
     * requests when the share source matches the user's name.
     */
    public boolean hasPrivacyAbility() {
        return getDevAbility() != null && getDevAbility().getValue() != null && getDevAbility().getValue().getEnable_Privacy() == 1 && this.privacy != null;
    }

    /**
     * Shows the overlay and marks the cached reply as enabled without sending anything to the
     * device. getPlayStatus posts it when the player reports its privacy-related state.
     */
    public final void enablePrivacy() {
        setPrivacyView(true);
        if (this.privacy != null) {
            this.privacy.getValue().Enable = 1;
        }
    }

    /**
     * Asks only while the device is playing; otherwise it does nothing.
     */
    public void requestKeyFrame() {
        if (hasPlayer() && isDeviceConnected()) {
            this.player.requestIFrame();
        }
    }

    /**
     * Detaches the connect parameters, so hasPlayer turns false until startPlay runs again.
     */
    public void setClearView() {
        this.player.connectParams = null;
    }

    public void setSoundOff(boolean soundOff) {
        this.soundOff = soundOff;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.root.setOnClickListener(listener);
    }

    /**
     * Only touches the overlay icon. Hiding skips the call when the icon is already gone.
     */
    public void setRecIconVisible(boolean visible) {
        if (visible) {
            this.correctIcon.setVisibility(View.VISIBLE);
        } else if (this.correctIcon.getVisibility() != View.GONE) {
            this.correctIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the "auto_check" service command for this node's channel. A malformed reply is caught
     * and printed, and a transport failure is ignored.
     */
    public void requestAutoCheck() {
        ControlService controlService = new ControlService();
        ControlService.ValueBean valueBean = new ControlService.ValueBean();
        valueBean.channel = this.playNode.dev_ch_no;
        valueBean.k = "auto_check";
        controlService.setValue(valueBean);
        TaskRunner.request(this.player, controlService.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                AppLog.logBlue("autoCheck", "autoCheck:" + devResponse.responseJson + "   " + devResponse.ret);
                try {
                    JSON.parseObject(devResponse.responseJson, ControlService.class).getValue();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer integer) {
            }
        });
    }

    public void setTimeOffset(long offset) {
        this.timeOffset = offset;
    }

    /**
     * Forwarded only while the device is playing; otherwise the refusal is only logged.
     */
    public void setRecorder(int iMediaType, int iCtrlType) {
        if (isDeviceConnected()) {
            AppLog.logBlue("SetRecorder", "in_iMediaType=" + iMediaType + ",in_iCtrlType=" + iCtrlType);
            this.player.setRecorder(iMediaType, iCtrlType);
        } else {
            AppLog.logRed("SetRecorder", "Device not connected");
        }
    }

    public void setEventHandler(Handler handler) {
        this.eventHandler = handler;
    }

    /**
     * Deletes the first file whose name, up to the first "-", equals prefix, then stops. With
     * prefix "cam1", "cam1-001.jpg" goes, while "cam10-x.jpg" and "cam1.jpg" stay. A missing
     * directory makes listFiles return null, and the method returns.
     */
    public void deleteFileByPrefix(String dir, String prefix) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            new StringBuilder().append("listFile:").append(file.getName());
            if (file.getName().contains("-") && prefix.equals(file.getName().split("-")[0])) {
                file.delete();
                return;
            }
        }
    }

    /**
     * Sends the opposite switch value, 2 when Enable is 1 and 1 otherwise, so Enable 0 or 2 both
     * turn into 1. The cache changes only when the reply carries result 1, then message 3 goes
     * out. Without a cached alerter nothing is sent.
     */
    public void toggleAlerter() {
        int newSwitch;
        if (this.alerter != null) {
            if (this.alerter.getValue().Enable == 1) {
                newSwitch = 2;
            } else {
                newSwitch = 1;
            }
            DevAlerter alerter2 = new DevAlerter();
            alerter2.setOperation(118);
            alerter2.setRequest_Type(1);
            alerter2.setValue(new DevAlerter.ValueBean(newSwitch));
            AppLog.logBlue("setDevAlerter", "setDevAlerter: " + alerter2.toString());
            final int finalNewSwitch = newSwitch;
            TaskRunner.request(this.player, alerter2.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
                @Override
                public void onSuccess(DevResponse devResponse) {
                    AppLog.logBlue("setDevAlerter", "setDevAlerter:" + devResponse.responseJson + "   " + devResponse.ret);
                    if (JSON.parseObject(devResponse.responseJson, DevAlerter.class).getResult() == 1) {
                        PlayerView.this.alerter.getValue().Enable = finalNewSwitch;
                        if (PlayerView.this.devAbilityLevel != null) {
                            PlayerView.this.eventHandler.sendEmptyMessage(3);
                        }
                    }
                }

                @Override
                public void onFailure(Integer integer) {
                }
            });
        }
    }

    /**
     * Writes the double-screen value to the device. Local state and overlay visibility follow only
     * a result of 1. The caller's onSuccess is still called with 0 for any delivered reply, and
     * onFailure with 0 on transport failure.
     */
    public void setDoubleScreenState(final DevDoubleScreen.ValueBean value, final Callbacks.ResultCallback<Integer, Integer> resultCallback) {
        AppLog.logBlue("setDevDoubleScreenState", "setDevDoubleScreenState:");
        DevDoubleScreen doubleScreen2 = new DevDoubleScreen();
        doubleScreen2.setRequest_Type(1);
        doubleScreen2.setValue(value);
        TaskRunner.request(this.player, doubleScreen2.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                AppLog.logBlue("setDevDoubleScreenState", "setDevDoubleScreenState:" + devResponse.responseJson + "   " + devResponse.ret);
                if (JSON.parseObject(devResponse.responseJson, DevDoubleScreen.class).getResult() == 1) {
                    PlayerView.this.setDoubleScreenEnable(value.Enable);
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(0);
                }
            }

            @Override
            public void onFailure(Integer integer) {
                if (resultCallback != null) {
                    resultCallback.onFailure(0);
                }
            }
        });
    }

    /**
     * Flips the lamp between 1 and 2 using the cached LampState, with the request carrying
     * playNode's channel number. The cache is updated and message 1 sent only after result 1.
     * Without a cached light reply nothing is sent.
     */
    public void toggleLight(int channel) {
        if (this.lightSwitch != null) {
            int newSwitch = this.lightSwitch.getValue().LampState == 1 ? 2 : 1;
            DevLightSwitch lightSwitch2 = new DevLightSwitch();
            lightSwitch2.setOperation(114);
            lightSwitch2.setRequest_Type(1);
            lightSwitch2.setValue(new DevLightSwitch.ValueBean(this.playNode.dev_ch_no, newSwitch));
            Logger.log("setDevLight: " + lightSwitch2.toString());
            final int finalNewSwitch = newSwitch;
            TaskRunner.request(this.player, lightSwitch2.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
                @Override
                public void onSuccess(DevResponse devResponse) {
                    Logger.log("setDevLight:" + devResponse.responseJson + "   " + devResponse.ret);
                    if (JSON.parseObject(devResponse.responseJson, DevLightSwitch.class).getResult() == 1) {
                        PlayerView.this.lightSwitch.getValue().LampState = finalNewSwitch;
                        if (PlayerView.this.devAbilityLevel != null) {
                            PlayerView.this.eventHandler.sendEmptyMessage(1);
                        }
                    }
                }

                @Override
                public void onFailure(Integer integer) {
                }
            });
        }
    }

    /**
     * A stored offset of 0 counts as unset, so the player's live played time is returned instead.
     */
    public long resolveTimeOffset() {
        long offset = this.timeOffset;
        return offset == 0 ? this.player.getPlayedTime() : offset;
    }

    /**
     * Flips Enable between 1 and 2 for this node's channel. After result 1, the cache is updated
     * and message 2 sent. The overlay follows the cached reply: Enable 1 shows it, while any other
     * value restarts the stream through refreshPlayer and removes the overlay.
     */
    public void togglePrivacy() {
        int newSwitch;
        if (this.privacy != null) {
            if (this.privacy.getValue().Enable == 1) {
                newSwitch = 2;
            } else {
                newSwitch = 1;
            }
            DevPrivacy privacy2 = new DevPrivacy();
            privacy2.setOperation(117);
            privacy2.setRequest_Type(1);
            privacy2.setValue(new DevPrivacy.ValueBean(this.playNode.dev_ch_no, newSwitch));
            AppLog.logBlue("setDevPrivacy", "setDevPrivacy: " + privacy2.toString());
            final int finalNewSwitch = newSwitch;
            TaskRunner.request(this.player, privacy2.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
                @Override
                public void onSuccess(DevResponse devResponse) {
                    AppLog.logBlue("setDevPrivacy", "setDevPrivacy:" + devResponse.responseJson + "   " + devResponse.ret);
                    if (JSON.parseObject(devResponse.responseJson, DevPrivacy.class).getResult() == 1) {
                        PlayerView.this.privacy.getValue().Enable = finalNewSwitch;
                        if (PlayerView.this.devAbilityLevel != null) {
                            PlayerView.this.eventHandler.sendEmptyMessage(2);
                        }
                        if (PlayerView.this.privacy.getResult() == 1 && PlayerView.this.privacy.getValue() != null) {
                            if (PlayerView.this.privacy.getValue().Enable == 1) {
                                PlayerView.this.setPrivacyView(true);
                            } else {
                                PlayerView.this.refreshPlayer();
                                PlayerView.this.setPrivacyView(false);
                            }
                        } else {
                            PlayerView.this.setPrivacyView(false);
                        }
                    }
                }

                @Override
                public void onFailure(Integer integer) {
                }
            });
        }
    }

    /**
     * Loads the ability level and starts the follow-up queries it allows. A result of -1 or a
     * missing value stops here, and a JSON error is printed. Privacy is queried only for the
     * owner: the node's share source must equal the signed-in user's full name.
     */
    public final void fetchAbilityLevel() {
        Ac321ReqDevAbilityLevel capability = new Ac321ReqDevAbilityLevel();
        capability.setOperation(109);
        capability.setRequest_Type(0);
        TaskRunner.request(this.player, capability.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                AppLog.logBlue("getDevAbilityLevel", devResponse.responseJson + "   " + devResponse.ret);
                try {
                    PlayerView.this.devAbilityLevel = JSON.parseObject(devResponse.responseJson, Ac321DevAbilityLevel.class);
                    if (PlayerView.this.devAbilityLevel.getResult() != -1 && PlayerView.this.devAbilityLevel.getValue() != null) {
                        if (PlayerView.this.devAbilityLevel.getValue().getEnable_MSwitch() == 1) {
                            PlayerView.this.fetchLightState();
                        }
                        // A Ptz_Ctrl value of 2 turns off PTZ on the player.
                        if (PlayerView.this.devAbilityLevel.getValue().getPtz_Ctrl() == 2) {
                            PlayerView.this.player.ptzEnabled = false;
                        }
                        UserInfo userInfo = UserInfo.getUserInfo(PlayerView.this.context);
                        String owner = null;
                        if (userInfo != null) {
                            owner = userInfo.getFullName();
                        }
                        if (PlayerView.this.devAbilityLevel.getValue().getEnable_Privacy() == 1 && !TextUtils.isEmpty(PlayerView.this.playNode.share_sou) && !TextUtils.isEmpty(owner) && PlayerView.this.playNode.share_sou.equals(owner)) {
                            PlayerView.this.fetchPrivacyState();
                        }
                        if (PlayerView.this.devAbilityLevel.getValue().getEDetector() == 1) {
                            PlayerView.this.fetchAlerterState();
                        }
                        // Double-screen state applies only to channel 1 of a device with type 8,
                        // the same case that the tap handler in the constructor acts on.
                        if (PlayerView.this.playNode.getDev_ch_no() == 1) {
                            if (PlayerView.this.playNode.dev_type == 8) {
                                PlayerView.this.fetchDoubleScreenState();
                            }
                        }
                        // Indexed by the channel number. With two entries, channel 1 reads entry
                        // 1, while channel 2 is out of range and leaves streamType unchanged.
                        int[] support = PlayerView.this.devAbilityLevel.getValue().getStream_support();
                        if (!(support == null || support.length <= 0 || PlayerView.this.playNode.getDev_ch_no() >= support.length)) {
                            PlayerView.this.streamType = SupportStreamType.getType(support[PlayerView.this.playNode.getDev_ch_no()]);
                        }
                        if (PlayerView.this.devAbilityLevel != null) {
                            PlayerView.this.eventHandler.sendEmptyMessage(5);
                        }
                        if (PlayerView.this.devAbilityLevel.getValue().getESms() == 1 && PlayerView.this.devAbilityLevel != null) {
                            PlayerView.this.eventHandler.sendEmptyMessage(6);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer integer) {
            }
        });
    }

    /**
     * Full screen removes the one-pixel padding; otherwise the root's background shows around the
     * video as a frame.
     */
    public void setFullScreen(boolean full) {
        this.borderless = full;
        if (full) {
            this.root.setPadding(0, 0, 0, 0);
        } else {
            this.root.setPadding(1, 1, 1, 1);
        }
    }

    public Ac321DevAbilityLevel getDevAbility() {
        return this.devAbilityLevel;
    }

    /**
     * Swaps the background that the one-pixel padding from setFullScreen exposes.
     */
    public void setBackgroundSelected(boolean selected) {
        if (selected) {
            this.root.setBackgroundResource(R.drawable.ic_xmp321video_sel_bg);
        } else {
            this.root.setBackgroundResource(R.drawable.ic_xmp321video_nor_bg);
        }
    }

    /**
     * Replaces the cached alerter with the device's reply, even one without result 1, and sends
     * message 3 once the ability is loaded.
     */
    public final void fetchAlerterState() {
        DevAlerter alerter2 = new DevAlerter();
        alerter2.setOperation(118);
        alerter2.setRequest_Type(0);
        TaskRunner.request(this.player, alerter2.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                AppLog.logBlue("getDevAlerter", "getDevAlerter:" + devResponse.responseJson + "   " + devResponse.ret);
                PlayerView.this.alerter = JSON.parseObject(devResponse.responseJson, DevAlerter.class);
                if (PlayerView.this.devAbilityLevel != null) {
                    PlayerView.this.eventHandler.sendEmptyMessage(3);
                }
                if (PlayerView.this.alerter.getResult() == 1 && PlayerView.this.alerter.getValue() != null) {
                    int enable = PlayerView.this.alerter.getValue().Enable;
                }
            }

            @Override
            public void onFailure(Integer integer) {
            }
        });
    }

    /**
     * The count is fixed at eight, matching the array built in the constructor.
     */
    public void setButtonsVisibility(int visibility) {
        for (int i = 0; i < 8; i++) {
            this.controlButtons[i].setVisibility(visibility);
        }
    }

    public DevAlerter getAlerter() {
        return this.alerter;
    }

    public void setMode(int m) {
        this.displayMode = m;
    }

    public DevDoubleScreen getDoubleScreen() {
        return this.doubleScreen;
    }

    /**
     * Returns the player's audio-closed flag after the change, so true means silent. Without a
     * player, the flag is stored and true is returned.
     */
    public boolean setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
        if (hasPlayer()) {
            if (audioEnabled) {
                this.player.openAudio();
            } else {
                this.player.closeAudio();
            }
            return this.player.isAudioClosed();
        }
        return true;
    }

    /**
     * Caches the reply and shows the touch overlay when Enable is 1, otherwise hides it.
     * controlView must exist, which holds for the PTZ and control layouts.
     */
    public final void fetchDoubleScreenState() {
        AppLog.logBlue("getDevDoubleScreenState", "getDevDoubleScreenState:");
        DevDoubleScreen request = new DevDoubleScreen();
        request.setRequest_Type(0);
        TaskRunner.request(this.player, request.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                AppLog.logBlue("getDevDoubleScreenState", "getDevDoubleScreenState:" + devResponse.responseJson + "   " + devResponse.ret);
                PlayerView.this.doubleScreen = JSON.parseObject(devResponse.responseJson, DevDoubleScreen.class);
                if (!(PlayerView.this.doubleScreen == null || PlayerView.this.doubleScreen.getValue() == null)) {
                    if (PlayerView.this.doubleScreen.getValue().Enable == 1) {
                        PlayerView.this.controlView.setVisibility(View.VISIBLE);
                    } else {
                        PlayerView.this.controlView.setVisibility(View.GONE);
                    }
                }
                if (PlayerView.this.devAbilityLevel != null) {
                    PlayerView.this.eventHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void onFailure(Integer integer) {
            }
        });
    }

    /**
     * Acts only in the PTZ layout. While privacy is on, the overlay's touch listener returns true,
     * which consumes every event, and the top image is hidden. Turning privacy off shows the image
     * again and installs a listener that returns false, so touches reach the overlay's own
     * handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setPrivacyOn(boolean privacyOn) {
        this.privacyOn = privacyOn;
        if (this.hasPtz && this.secondaryView != null) {
            if (privacyOn) {
                if (this.controlView != null) {
                    this.controlView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
                this.secondaryView.setVisibility(View.GONE);
                return;
            }
            this.secondaryView.setVisibility(View.VISIBLE);
            if (this.controlView != null) {
                this.controlView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Caches the device's light reply whatever its result, then sends message 1 once the ability
     * is loaded.
     */
    public final void fetchLightState() {
        DevLightSwitch lightSwitch2 = new DevLightSwitch();
        lightSwitch2.setOperation(114);
        lightSwitch2.setRequest_Type(0);
        TaskRunner.request(this.player, lightSwitch2.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                AppLog.logBlue("getDevLight", "getDevLight:" + devResponse.responseJson + "   " + devResponse.ret);
                PlayerView.this.lightSwitch = JSON.parseObject(devResponse.responseJson, DevLightSwitch.class);
                if (PlayerView.this.devAbilityLevel != null) {
                    PlayerView.this.eventHandler.sendEmptyMessage(1);
                }
                PlayerView.this.lightSwitch.getResult();
            }

            @Override
            public void onFailure(Integer integer) {
            }
        });
    }

    /**
     * While playing, the switch runs on a worker thread through switchStream, one at a time.
     * Otherwise the stream type is set on the player and the stream is restarted through
     * refreshPlayer. The assignment in the condition first refreshes channel from the device node.
     */
    public void changeChannel(final int newChannel) {
        if (isDeviceConnected()) {
            if (!this.switching) {
                new Thread() {
                    @Override
                    public void run() {
                        PlayerView.this.switching = true;
                        PlayerView.this.switchChannel(newChannel);
                        PlayerView.this.switching = false;
                        super.run();
                    }
                }.start();
            }
        } else {
            if ((this.channel = getCurrentChannel()) == newChannel) {
                return;
            }
            this.channel = newChannel;
            this.player.setStreamType(newChannel);
            refreshPlayer();
        }
    }

    public DevLightSwitch getLightSwitch() {
        return this.lightSwitch;
    }

    public void setTouchListener(View.OnTouchListener listener) {
        this.root.setOnTouchListener(listener);
    }

    /**
     * Caches the reply. The overlay is shown only for result 1 with Enable 1; every other reply
     * removes it.
     */
    public final void fetchPrivacyState() {
        DevPrivacy privacy2 = new DevPrivacy();
        privacy2.setOperation(117);
        privacy2.setRequest_Type(0);
        TaskRunner.request(this.player, privacy2.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                AppLog.logBlue("getDevPrivacy", "getDevPrivacy:" + devResponse.responseJson + "   " + devResponse.ret);
                PlayerView.this.privacy = JSON.parseObject(devResponse.responseJson, DevPrivacy.class);
                if (PlayerView.this.devAbilityLevel != null) {
                    PlayerView.this.eventHandler.sendEmptyMessage(2);
                }
                if (PlayerView.this.privacy.getResult() != 1 || PlayerView.this.privacy.getValue() == null || PlayerView.this.privacy.getValue().Enable != 1) {
                    PlayerView.this.setPrivacyView(false);
                } else {
                    PlayerView.this.setPrivacyView(true);
                }
            }

            @Override
            public void onFailure(Integer integer) {
            }
        });
    }

    /**
     * Starts or stops two-way talk, and does nothing without connect parameters.
     */
    public void startTalk(boolean isStart) {
        if (hasPlayer()) {
            if (isStart) {
                this.player.startTalk(new IntPredicate() {
                    @Override
                    public boolean test(int i) {
                        return false;
                    }
                });
                return;
            }
            this.player.stopTalk();
        }
    }

    public DevPrivacy getPrivacy() {
        return this.privacy;
    }

    /**
     * aiVoiceType 1 adds 30000 and 2 adds 20000 to the id, so camera 5 with type 1 becomes 30005;
     * other types leave it unchanged. With originalVoice false it stops talk instead. It differs
     * from startPptAudioStream only in passing true as the second argument.
     */
    public void startPptAudio(boolean originalVoice, int cameraID, int aiVoiceType) {
        if (aiVoiceType == 1) {
            cameraID += 30000;
        } else if (aiVoiceType == 2) {
            cameraID += 20000;
        }
        if (hasPlayer()) {
            if (originalVoice) {
                this.player.startPptTalk(cameraID, true, new IntPredicate() {
                    @Override
                    public boolean test(int i) {
                        return false;
                    }
                });
                AppLogger.log("player.StartPPTAudio(ch); ch = " + cameraID);
                return;
            }
            this.player.stopTalk();
        }
    }

    /**
     * Reads the height held in the layout params, not the measured height.
     */
    public int getViewHeight() {
        return ((RelativeLayout.LayoutParams) this.root.getLayoutParams()).height;
    }

    /**
     * Starts talk with -1 in place of a camera id and false as the second argument.
     */
    public void startAllAudio(boolean isStart) {
        if (hasPlayer()) {
            if (isStart) {
                this.player.startPptTalk(-1, false, new IntPredicate() {
                    @Override
                    public boolean test(int i) {
                        return false;
                    }
                });
                return;
            }
            this.player.stopTalk();
        }
    }

    /**
     * Returns -1 when not playing and 0 when already on the requested channel, else the player's
     * switchStream result. channel is updated before the switch is attempted, so a failed switch
     * still leaves the new value.
     */
    public int switchChannel(int newChannel) {
        if (!isDeviceConnected()) {
            return -1;
        }
        if ((this.channel = getCurrentChannel()) == newChannel) {
            return 0;
        }
        this.channel = newChannel;
        StringBuilder sb = new StringBuilder();
        sb.append("CameraSwitchChannel:");
        sb.append(this.channel);
        return this.player.switchStream(this.channel);
    }

    public int getMode() {
        return this.displayMode;
    }

    /**
     * Same id offsets as startPptAudio, but passes false as the second argument to startPptTalk.
     */
    public void startPptAudioStream(boolean originalVoice, int cameraID, int aiVoiceType) {
        if (aiVoiceType == 1) {
            cameraID += 30000;
        } else if (aiVoiceType == 2) {
            cameraID += 20000;
        }
        if (hasPlayer()) {
            if (originalVoice) {
                this.player.startPptTalk(cameraID, false, new IntPredicate() {
                    @Override
                    public boolean test(int i) {
                        return false;
                    }
                });
                AppLogger.log("player.StartPPTAudio(ch); ch = " + cameraID);
                return;
            }
            this.player.stopTalk();
        }
    }

    public boolean isRecording() {
        return this.player.isRecording();
    }

    public int getLeftMargin() {
        return ((RelativeLayout.LayoutParams) this.root.getLayoutParams()).getMarginStart();
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     * Reports whether the player's audio is open, and false when there are no connect parameters.
     */
    public boolean isPaused() {
        if (hasPlayer()) {
            return !this.player.isAudioClosed();
        }
        return false;
    }

    /**
     * Builds frame rate, bit rate and the player's video info, as in "25fps 512Kbps " followed by
     * that info. It returns an empty string unless the device is playing.
     */
    public String getStatsString() {
        if (!hasPlayer() || !isDeviceConnected()) {
            return "";
        }
        return this.player.getFrameRate() + "fps " + this.player.getBitRate() + "Kbps " + this.player.getVideoInfo();
    }

    /**
     * Setting the params again makes the parent lay the cell out at the new offsets.
     */
    public void setPosition(int left, int top) {
        RelativeLayout.LayoutParams root2 = (RelativeLayout.LayoutParams) this.root.getLayoutParams();
        root2.setMarginStart(left);
        root2.topMargin = top;
        this.root.setLayoutParams(root2);
    }

    public boolean isSoundOff() {
        return this.soundOff;
    }

    /**
     * Returns {frame rate, bit rate} while playing and null otherwise, so callers must check for
     * null.
     */
    public int[] getStatsValues() {
        if (hasPlayer() && isDeviceConnected()) {
            return new int[]{this.player.getFrameRate(), this.player.getBitRate()};
        }
        return null;
    }

    /**
     * Hides with GONE, so the label takes no space in the video layout.
     */
    public void setRecVisible(boolean visible) {
        if (visible) {
            this.recLabel.setVisibility(View.VISIBLE);
        } else {
            this.recLabel.setVisibility(View.GONE);
        }
    }

    public boolean isBorderless() {
        return this.borderless;
    }

    public Handler getUiHandler() {
        return this.uiHandler;
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public boolean isTalking() {
        if (hasPlayer()) {
            return this.player.isTalking();
        }
        return false;
    }

    public boolean needsSoftwareLayer() {
        return false;
    }

    public void setScaleType(ImageView.ScaleType type) {
        StringBuilder sb = new StringBuilder();
        sb.append("isScreenScale : ");
        sb.append(type);
    }

    /**
     * Sets play model 1 when AccountManager.playFluent is set, otherwise 0, before play().
     * folder must be set first, or the cover lands in a directory named "null".
     */
    public void applyPlayMode() {
        if (hasPlayer()) {
            this.player.setPlayModel(AccountManager.playFluent ? 1 : 0);
            AppLog.logBlue("SetPlayModel", "SetPlayModel:" + (AccountManager.playFluent ? 1 : 0));
            this.player.play();
            // Saves a cover frame right after play starts, using the fixed device-and-channel name
            // built by saveSnapshotTo.
            saveSnapshotTo(AppStorage.getCoverDir() + this.folder + "/");
            setScaleType(ImageView.ScaleType.FIT_XY);
            this.needRefresh = false;
        }
    }

    /**
     * Asks for stream 1's attributes on this node's channel. A reply without a snap_convert table
     * falls back to a plain snapshot. Otherwise the table is loaded, snapConvertDone is set, and
     * the snapshot is taken. On a JSONException or a transport failure, the callback hears
     * nothing.
     */
    public final void fetchSnapConvert(final String filepath, final ResultCallback snapshotCallback) {
        ReqDevAttribute reqDevAttribute = new ReqDevAttribute();
        ReqDevAttribute.ValueBean valueBean = new ReqDevAttribute.ValueBean();
        valueBean.stream = 1;
        valueBean.channel = this.playNode.dev_ch_no;
        reqDevAttribute.setValue(valueBean);
        TaskRunner.request(this.player, reqDevAttribute.toBytes(), this.handler, new Callbacks.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                AppLog.logBlue("getSnapconvert", "getSnapconvert:" + devResponse.responseJson + "   " + devResponse.ret);
                try {
                    RepDevAttribute snapconvert = JSON.parseObject(devResponse.responseJson, RepDevAttribute.class);
                    if (snapconvert == null || snapconvert.getValue() == null || snapconvert.getValue().stream == null || snapconvert.getValue().stream.snap_convert == null) {
                        PlayerView.this.saveSnapshotInternal(filepath, snapshotCallback);
                        return;
                    }
                    RepDevAttribute.VideoSnap[] videoSnapArr = snapconvert.getValue().stream.snap_convert;
                    // Allocates an n-by-4 table on a static field, so every player in the process
                    // shares it. Each row becomes {src_w, src_h, dst_w, dst_h}.
                    ConnectListener.snapConvertSizes = (int[][]) Array.newInstance(int.class, new int[]{videoSnapArr.length, 4});
                    for (int i = 0; i < videoSnapArr.length; i++) {
                        ConnectListener.snapConvertSizes[i] = new int[]{videoSnapArr[i].src_w, videoSnapArr[i].src_h, videoSnapArr[i].dst_w, videoSnapArr[i].dst_h};
                    }
                    PlayerView.this.snapConvertDone = true;
                    PlayerView.this.saveSnapshotInternal(filepath, snapshotCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer integer) {
            }
        });
    }

    /**
     * Changes only the image's scale type; fitCenter and the renderer keep their values.
     */
    public void setFitCenter(boolean scaleCenter) {
        this.videoView.setScaleType(scaleCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
        StringBuilder sb = new StringBuilder();
        sb.append("isScreenScale : ");
        sb.append(scaleCenter);
    }

    /**
     * Replays the startTime to endTime window, so setPlaybackRange must have run first. The call
     * is skipped while busy is set or when there are no connect parameters.
     */
    public void playBack() {
        if (hasPlayer()) {
            if (this.busy) {
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("PlayBack 不带参数---------->");
            sb2.append(this.startTime.toString());
            sb2.append("\n");
            sb2.append(this.endTime.toString());
            this.player.playBack(this.startTime, this.endTime, 0);
            this.needRefresh = false;
        }
    }

    /**
     * Meant to be polled. A state of 4 during recording ends the recording and hides the label.
     * The first state of 2 or -6154 starts the one-time ability fetch. After that, a -6154 state
     * posts enablePrivacy to the root's message queue, so the overlay is added on the UI thread.
     */
    public int getPlayStatus() {
        if (!hasPlayer()) {
            return 0;
        }
        int status = this.player.getState();
        if (status == 4 && this.player.isRecording()) {
            this.player.setRecording(false);
            setRecVisible(false);
        }
        if (!this.serviceChecked) {
            if (status == 2 || status == -6154) {
                this.serviceChecked = true;
                fetchAbilityLevel();
            }
        } else if (status == -6154) {
            this.root.post(new Runnable() {
                @Override
                public void run() {
                    PlayerView.this.enablePrivacy();
                }
            });
        }
        return status;
    }

    public void setSize(int width, int height) {
        // A new renderer is attached before the resize, matching what the size listener does.
        this.renderer = VideoRenderer.attach(this.videoView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.root.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // Margins are set to minus twice the size, so a cell 300 wide gets a right margin of -600.
        layoutParams.rightMargin = width * -2;
        layoutParams.bottomMargin = height * -2;
        this.root.setLayoutParams(layoutParams);
    }

    /**
     * Stops and then posts MSG_PLAYBACK. syncPlayState has already moved startTime to the current
     * position, so playback resumes there.
     */
    public void refreshStream() {
        new Thread() {
            @Override
            public void run() {
                if (!PlayerView.this.busy) {
                    PlayerView.this.busy = true;
                    PlayerView.this.syncPlayState();
                    PlayerView.this.busy = false;
                    PlayerView.this.handler.sendEmptyMessage(MSG_PLAYBACK);
                }
            }
        }.start();
    }

    /**
     * Prefers the stream type reported in the player's device node. If channel is 1 but the node
     * says 2, it returns 2.
     */
    public int getCurrentChannel() {
        int ch = this.channel;
        ConnectListener connectListener = this.player;
        if (connectListener != null) {
            TDevNodeInfor nodeInfo = connectListener.devNodeInfo;
            if (nodeInfo != null) {
                ch = nodeInfo.streamtype;
            }
        }
        return ch;
    }

    /**
     * Uses the directory from startPlay and reports storage problems as toasts instead of
     * exceptions.
     */
    public void saveSnapshot() throws Exception {
        if (!NetworkInfoUtil.isSdCardAvailable()) {
            Toast.makeText(this.context, R.string.sdcard_tsid321_unavaible, Toast.LENGTH_SHORT).show();
        } else if (!FileUtil.ensureDir(this.snapshotPath)) {
            Toast.makeText(this.context, R.string.tsid321_snap_fail, Toast.LENGTH_SHORT).show();
        } else {
            this.player.setSnapshotDir(this.snapshotPath);
            this.player.requestSnapshot(true);
            Toast.makeText(this.context, getStringRes(R.string.image_tsid321_save_in) + this.snapshotPath, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ordering matters here. The directories are set before the stream is initialised. A
     * streamType other than -1 rebuilds the connect string with that stream number, while -1 keeps
     * deviceId unchanged. The cover path is named by hashing connectParams as it stands after
     * initPlay or initDualPlay. playNode is assigned last, so methods reading it must run after
     * this returns.
     */
    public void startPlay(String deviceInfo, String deviceId, String callbackId, boolean playAudio, int streamType, Ac321PlayNode playNode, Ac321PlayLayout.SnapCallListener l) {
        this.title = deviceInfo;
        this.listener = l;
        this.player.noiseReduce = AccountManager.playAudioNoiseReduce;
        this.player.setReconnect(true);
        this.player.setHardDecode(false);
        this.player.closeAudio();
        this.audioEnabled = false;
        this.snapshotPath = snapshotDir(callbackId);
        this.recordPath = recordDir(callbackId);
        this.player.setSnapshotDir(this.snapshotPath);
        this.player.setRecordDir(this.recordPath);
        this.connectInfo = deviceId;
        if (streamType != -1) {
            ConnectInfo info = ConnectInfo.changetoConnectInfo(deviceId);
            info.DevStreamNo = streamType;
            deviceId = DevItemInfo.toConnectParams(info.VendorId, info.DevId, info.DevIp, info.DevPort, info.DevUserName, info.DevUserPwd, 1, info.DevChNo, streamType);
        }
        if (this.hasPtz) {
            this.player.initDualPlay(deviceId, streamType, this.videoView, this.secondaryView);
            this.player.setControlView(this.controlView);
        } else {
            this.player.initPlay(deviceId, streamType, this.videoView);
        }
        this.player.setSaveCover(true);
        setActive(false);
        this.player.setCoverPath(AppStorage.getCoverDir() + HashUtil.hash(this.player.connectParams) + ".jpg");
        this.playing = true;
        this.playPosition = 0;
        this.playNode = playNode;
    }

    public String getStringRes(int strId) {
        return this.context.getString(strId);
    }

    /**
     * On success the callback receives the directory, not a file name, because the player chooses
     * the file itself.
     */
    public void takeSnapshot(ResultCallback snapshotCallback) throws Exception {
        if (!FileUtil.isMounted()) {
            snapshotCallback.onFailed(R.string.sdcard_tsid321_unavaible);
            return;
        }
        boolean result = FileUtil.ensureDir(this.snapshotPath);
        if (!result) {
            snapshotCallback.onFailed(R.string.tsid321_snap_fail);
            return;
        }
        this.player.setSnapshotDir(this.snapshotPath);
        this.player.requestSnapshot(true);
        snapshotCallback.onSuccess(this.snapshotPath);
    }

    /**
     * Stops and starts a fresh live stream through MSG_PLAY. A call made while busy is set is
     * dropped, not queued.
     */
    public void refreshPlayer() {
        new Thread() {
            @Override
            public void run() {
                if (!PlayerView.this.busy) {
                    PlayerView.this.busy = true;
                    PlayerView.this.syncPlayState();
                    PlayerView.this.busy = false;
                    PlayerView.this.handler.sendEmptyMessage(MSG_PLAY);
                }
            }
        }.start();
    }

    public SupportStreamType getStreamType() {
        return this.streamType;
    }

    /**
     * Connection mode 2 names the file from the umid, as in "ABC_0.png" for channel 0; other modes
     * use ip, port and channel. The name carries no time, so every cover for one device and
     * channel targets the same file.
     */
    public void saveSnapshotTo(String path) {
        if (!NetworkInfoUtil.isSdCardAvailable()) {
            return;
        }
        if (FileUtil.ensureDir(path)) {
            String name;
            if (this.playNode.getConnMode() == 2) {
                name = this.playNode.getUmid() + "_" + this.playNode.getDev_ch_no() + ".png";
            } else {
                name = this.playNode.getIp() + "_" + this.playNode.getPort() + "_" + this.playNode.getDev_ch_no() + ".png";
            }
            this.player.setSnapshotFile(path, name);
            this.player.requestSnapshot(true);
        }
    }

    /**
     * Marks the cell active before stopping, so the following MSG_PLAY runs with the player set
     * active.
     */
    public void restartAndPlay() {
        new Thread() {
            @Override
            public void run() {
                if (!PlayerView.this.busy) {
                    PlayerView.this.busy = true;
                    PlayerView.this.setActive(true);
                    PlayerView.this.syncPlayState();
                    PlayerView.this.busy = false;
                    PlayerView.this.handler.sendEmptyMessage(MSG_PLAY);
                }
            }
        }.start();
    }

    public int getTopMargin() {
        return ((RelativeLayout.LayoutParams) this.root.getLayoutParams()).topMargin;
    }

    /**
     * str is the target directory. When the ability's snap_convert entry for this channel is 1 and
     * the table has not been loaded, the device is asked first. With entries {0,1} on channel 1,
     * only the first call goes through fetchSnapConvert.
     */
    public void takeConvertedSnapshot(String str, ResultCallback snapshotCallback) throws Exception {
        if (!FileUtil.isMounted()) {
            snapshotCallback.onFailed(R.string.sdcard_tsid321_unavaible);
            return;
        }
        boolean result = FileUtil.ensureDir(this.snapshotPath);
        if (!result) {
            snapshotCallback.onFailed(R.string.tsid321_snap_fail);
            return;
        }
        Ac321DevAbilityLevel ability = this.devAbilityLevel;
        if (ability != null && ability.getValue() != null) {
            int[] conver = this.devAbilityLevel.getValue().getSnap_convert();
            if (conver != null && conver.length > this.playNode.dev_ch_no && conver[this.playNode.dev_ch_no] == 1 && !this.snapConvertDone) {
                fetchSnapConvert(str, snapshotCallback);
                return;
            }
        }
        saveSnapshotInternal(str, snapshotCallback);
    }

    public void pause() {
        if (hasPlayer()) {
            this.player.pause();
        }
    }

    public TextView getStatusText() {
        return this.statusText;
    }

    /**
     * Refuses while recording and reports -1. The result is judged by whether the expected file
     * exists, not by the listener's success flag. The listener is removed after its first result
     * so later snapshots do not reach this callback.
     */
    public void takePngSnapshot(final String filepath, final ResultCallback snapshotCallback) throws Exception {
        if (!FileUtil.isMounted()) {
            snapshotCallback.onFailed(R.string.sdcard_tsid321_unavaible);
            return;
        }
        if (!FileUtil.ensureDir(this.snapshotPath)) {
            snapshotCallback.onFailed(R.string.tsid321_snap_fail);
            return;
        }
        if (this.player.isRecording()) {
            snapshotCallback.onFailed(-1);
            return;
        }
        // One name for both the request and the existence check
        String fileName = this.fileNameFormat.format(new Date(System.currentTimeMillis())) + ".png";
        final String imagePath = filepath + fileName;
        this.player.setSnapshotFile(filepath, fileName);
        this.player.setSnapshotListener(new SnapshotResultListener() {
            @Override
            public void onSnapshotResult(boolean success, String strSnapFilePathName, Bitmap snapBitmap) {
                if (new File(imagePath).exists()) {
                    PlayerView.this.player.setSnapshotListener(null);
                    snapshotCallback.onSuccess(imagePath);
                } else {
                    PlayerView.this.player.setSnapshotListener(null);
                    snapshotCallback.onFailed(-1);
                }
            }
        });
        this.player.requestSnapshot(true);
    }

    public void setAudioOn(boolean isAudioOn) {
        if (isAudioOn) {
            this.player.setSoundEnabled(true);
        } else {
            this.player.setSoundEnabled(false);
        }
    }

    /**
     * Syncs the REC label with the player and returns the recording flag; without a player it
     * returns false.
     */
    public boolean syncRecordIcon() {
        if (!hasPlayer()) {
            return false;
        }
        boolean recording2 = this.player.isRecording();
        setRecVisible(recording2);
        return recording2;
    }

    /**
     * The player's current time is in seconds, hence the multiplication by 1000 for Date. Only the
     * local hour, minute and second are copied; the year, month and day keep the range's values.
     */
    public void updateStartTime() {
        if (this.timeRangeSet && hasPlayer() && this.startTime != null) {
            long time_int = this.player.getCurrentTime();
            if (time_int != 0) {
                Date time_date = new Date(1000L * time_int);
                StringBuilder sb = new StringBuilder();
                sb.append("GetCurrentTime_Int");
                sb.append(time_int);
                this.startTime.iHour = time_date.getHours();
                this.startTime.iMinute = time_date.getMinutes();
                this.startTime.iSecond = time_date.getSeconds();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("startTime.iHour :");
                sb2.append(this.startTime.iHour);
            }
        }
    }

    /**
     * Keeps the local flag and the player's flag equal; the MSG handlers rely on the local copy.
     */
    public void setActive(boolean active) {
        this.active = active;
        this.player.setActive(active);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * The prefix is "4G:" for any mobile level, else "WIFI:" for wifiSignalAlt. For wifiSignal
     * alone, it is "WIFI:" except on device type 2, which keeps "4G:". With no level it is empty.
     * The icon uses buckets 1-25, 26-50, 51-75 and 76-100: mobile 60 picks signal_4g3. A level
     * above 100 gives no icon and does not fall through to the next source.
     */
    public void updateSignalIcon(String deviceInfo) {
        String symbol = "4G:";
        if (this.mobileSignal <= 0) {
            if (this.wifiSignalAlt <= 0) {
                if (this.wifiSignal <= 0) {
                    symbol = "";
                } else if (this.playNode.dev_type != 2) {
                    symbol = "WIFI:";
                }
            } else {
                symbol = "WIFI:";
            }
        }
        this.statusText.setText(deviceInfo + " " + symbol);
        Drawable dw = null;
        if (this.playNode != null) {
            if (this.mobileSignal > 0) {
                if (this.mobileSignal <= 25) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_4g1);
                } else if (this.mobileSignal <= 50) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_4g2);
                } else if (this.mobileSignal <= 75) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_4g3);
                } else if (this.mobileSignal <= 100) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_4g4);
                }
            } else if (this.wifiSignalAlt > 0) {
                if (this.wifiSignalAlt <= 25) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_wifi1);
                } else if (this.wifiSignalAlt <= 50) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_wifi2);
                } else if (this.wifiSignalAlt <= 75) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_wifi3);
                } else if (this.wifiSignalAlt <= 100) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_wifi4);
                }
            } else if (this.wifiSignal > 0) {
                if (this.wifiSignal <= 25) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_wifi1);
                } else if (this.wifiSignal <= 50) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_wifi2);
                } else if (this.wifiSignal <= 75) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_wifi3);
                } else if (this.wifiSignal <= 100) {
                    dw = DrawableUtil.getDrawable(this.context, R.drawable.signal_wifi4);
                }
            }
        }
        if (dw != null) {
            // The icon is a square sized from a dimension resource and drawn at the end of the
            // status text.
            int w = (int) this.context.getResources().getDimension(R.dimen.tsid321_14);
            dw.setBounds(0, 0, w, w);
            this.statusText.setCompoundDrawablesRelative(null, null, dw, null);
            return;
        }
        this.statusText.setCompoundDrawablesRelative(null, null, null, null);
    }

    /**
     * The label is hidden on the calling thread at once. The worker ends recording, any
     * push-to-talk and two-way talk, and audio, then stops and sends MSG_RESET. If busy is set,
     * only the label change happens.
     */
    public void reloadPlayer() throws Exception {
        setRecVisible(false);
        new Thread() {
            @Override
            public void run() {
                if (!PlayerView.this.busy) {
                    PlayerView.this.busy = true;
                    if (PlayerView.this.player.isRecording()) {
                        PlayerView.this.player.setRecording(false);
                    }
                    if (PlayerView.this.player != null && PlayerView.this.player.pptActive) {
                        PlayerView.this.player.stopTalk();
                    }
                    if (PlayerView.this.player.isTalking()) {
                        PlayerView.this.player.stopTalk();
                    }
                    if (!PlayerView.this.player.isAudioClosed()) {
                        PlayerView.this.player.closeAudio();
                    }
                    PlayerView.this.syncPlayState();
                    PlayerView.this.busy = false;
                    PlayerView.this.handler.sendEmptyMessage(MSG_RESET);
                }
            }
        }.start();
    }

    public int getWidth() {
        return ((RelativeLayout.LayoutParams) this.root.getLayoutParams()).width;
    }

    /**
     * The listener is installed only if none is present, and it reports only non-PNG results, so
     * PNG cover and PNG snapshot results do not reach this callback. It stays on the player, so
     * later calls keep reporting to the callback given first.
     */
    public final void saveSnapshotInternal(String filepath, final ResultCallback snapshotCallback) {
        if (this.player.getSnapshotListener() == null) {
            this.player.setSnapshotListener(new SnapshotResultListener() {
                @Override
                public void onSnapshotResult(boolean success, String strSnapFilePathName, Bitmap snapBitmap) {
                    if (!strSnapFilePathName.contains(".png")) {
                        snapshotCallback.onSuccess(strSnapFilePathName);
                    }
                }
            });
        }
        String imagefile = this.fileNameFormat.format(new Date(System.currentTimeMillis())) + "." + "jpeg".toLowerCase();
        this.player.setSnapshotFile(filepath, imagefile);
        this.player.requestSnapshot(true);
    }

    /**
     * Stops the stream the way reloadPlayer does, but then calls task.onComplete on the worker
     * thread instead of posting to handler. While busy is set, the task is never called.
     */
    public void runAfterStop(final DeviceTask task) {
        setRecVisible(false);
        new Thread() {
            @Override
            public void run() {
                if (!PlayerView.this.busy) {
                    PlayerView.this.busy = true;
                    if (PlayerView.this.player.isRecording()) {
                        PlayerView.this.player.setRecording(false);
                    }
                    if (PlayerView.this.player.isTalking()) {
                        PlayerView.this.player.stopTalk();
                    }
                    if (!PlayerView.this.player.isAudioClosed()) {
                        PlayerView.this.player.closeAudio();
                    }
                    PlayerView.this.syncPlayState();
                    PlayerView.this.busy = false;
                    task.onComplete(PlayerView.this);
                }
            }
        }.start();
    }

    /**
     * Copies each field into fresh objects, so later updateStartTime changes never reach the
     * caller's TDateTime instances.
     */
    public void setPlaybackRange(TDateTime polarity, TDateTime end) {
        this.timeRangeSet = true;
        TDateTime tdatetime = new TDateTime();
        tdatetime.iDay = polarity.iDay;
        tdatetime.iYear = polarity.iYear;
        tdatetime.iHour = polarity.iHour;
        tdatetime.iMonth = polarity.iMonth;
        tdatetime.iMinute = polarity.iMinute;
        tdatetime.iSecond = polarity.iSecond;
        TDateTime tdatetime2 = new TDateTime();
        tdatetime2.iDay = end.iDay;
        tdatetime2.iYear = end.iYear;
        tdatetime2.iHour = end.iHour;
        tdatetime2.iMonth = end.iMonth;
        tdatetime2.iMinute = end.iMinute;
        tdatetime2.iSecond = end.iSecond;
        this.startTime = tdatetime;
        this.endTime = tdatetime2;
    }

    /**
     * Only the reference is replaced; the new view is not added to the layout, but
     * updateSignalIcon will write into it.
     */
    public void setStatusText(TextView textView) {
        this.statusText = textView;
    }

    public boolean isStopped() {
        return hasPlayer() && this.player.getState() == PLAY_STATE_STOPPED;
    }

    /**
     * Toggles recording and the REC label. It returns false only when storage is missing or the
     * directory cannot be made, and true for both start and stop. The save-location toast appears
     * only on stop.
     */
    public boolean recordVideo() throws Exception {
        if (!NetworkInfoUtil.isSdCardAvailable()) {
            Toast.makeText(this.context, R.string.sdcard_tsid321_unavaible, Toast.LENGTH_SHORT).show();
            return false;
        }
        boolean result = FileUtil.ensureDir(this.recordPath);
        if (!result) {
            Toast.makeText(this.context, R.string.tsid321_snap_fail, Toast.LENGTH_SHORT).show();
            return result;
        }
        if (this.player.isRecording()) {
            this.player.setRecording(false);
            setRecVisible(false);
            Toast.makeText(this.context, getStringRes(R.string.video_savetsid321__in) + this.recordPath, Toast.LENGTH_SHORT).show();
        } else {
            this.player.setRecording(true);
            setRecVisible(true);
        }
        return result;
    }

    /**
     * 0 is the value of View.VISIBLE.
     */
    public boolean isViewVisible() {
        return this.root.getVisibility() == 0;
    }

    /**
     * Both the root and the image get the value, so the image's own visibility changes even when
     * the root is shown again.
     */
    public void setViewVisibility(int visibility) {
        this.root.setVisibility(visibility);
        this.videoView.setVisibility(visibility);
    }

    public boolean isDeviceConnected() {
        return hasPlayer() && this.player.getState() == PLAY_STATE_PLAYING;
    }

    /**
     * Does nothing until fetchDoubleScreenState has cached a reply with a value. It needs
     * controlView, and sends message 4 once the ability is loaded.
     */
    public void setDoubleScreenEnable(int i) {
        if (this.doubleScreen != null && this.doubleScreen.getValue() != null) {
            this.doubleScreen.getValue().Enable = i;
            if (this.doubleScreen.getValue().Enable == 1) {
                this.controlView.setVisibility(View.VISIBLE);
            } else {
                this.controlView.setVisibility(View.GONE);
            }
            if (this.devAbilityLevel != null) {
                this.eventHandler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * The player is created in the constructor, so in practice this depends on connectParams,
     * which MSG_CLEAR and setClearView null out.
     */
    public boolean hasPlayer() {
        ConnectListener connectListener = this.player;
        return connectListener != null && !TextUtils.isEmpty(connectListener.connectParams);
    }

    /**
     * Showing inflates and adds the overlay only once, so repeated calls stack nothing. Hiding
     * removes it only while it is attached to a window; otherwise the reference is kept.
     */
    @SuppressLint("InflateParams")
    public void setPrivacyView(boolean show) {
        if (show) {
            if (this.privacyView == null) {
                this.privacyView = LayoutInflater.from(this.context).inflate(R.layout.view_privacy, (ViewGroup) null);
                this.root.addView(this.privacyView, new RelativeLayout.LayoutParams(-1, -1));
            }
        } else if (this.privacyView != null && this.privacyView.isAttachedToWindow()) {
            this.root.removeView(this.privacyView);
            this.privacyView = null;
        }
    }

    /**
     * Requires the EDetector ability and a cached alerter reply from fetchAlerterState.
     */
    public boolean hasDetectorEnabled() {
        return getDevAbility() != null && getDevAbility().getValue() != null && getDevAbility().getValue().getEDetector() == 1 && this.alerter != null;
    }

    public void setPlayerEventListener(PlayerEventListener eventListener) {
        this.player.setPlayerEventListener(eventListener);
    }

    /**
     * Scans the ability's service list for an "auto_check" key. It returns false before the
     * ability is loaded or when the list is null or empty.
     */
    public boolean hasAutoCheckService() {
        Ac321DevAbilityLevel ability = this.devAbilityLevel;
        if (!(ability == null || ability.getValue() == null)) {
            Ac321DevAbilityLevel.Service[] services = this.devAbilityLevel.getValue().getServices();
            if (services != null && services.length > 0) {
                for (int i = 0; i < services.length; i++) {
                    if ("auto_check".equals(services[i].k)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Synchronized so that overlapping worker threads stop one at a time. startTime is updated and
     * the played time added before stop(), because both read the running player: an offset of 40
     * plus 15 seconds played gives 55.
     */
    public synchronized void syncPlayState() {
        updateStartTime();
        this.timeOffset = this.player.getPlayedTime() + this.timeOffset;
        this.player.stop();
    }
}
