/*
 * Shows a paged grid of live or replay camera views in a ViewPager and routes user actions to the
 * selected view. setupPlayer creates one PlayerView per grid cell, starts a stream for each node
 * and registers a listener that reads signal and call data from device JSON messages.
 * rebuildPageLayouts places the cells into one RelativeLayout per page, and the page listener
 * reconnects cells on the visible page while releasing the rest. A background polling thread reads
 * each visible cell's play status, feeds the retry logic in updateChannelState and posts the
 * status to messageHandler. Touch input selects cells, switches layouts by double tap or pinch,
 * and sends PTZ commands by swipe.
 */
package com.BrilaRia.Xmp321play;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Source.TDateTime;
import com.BrilaRia.entity.SupportStreamType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import app.account.AccountManager;
import core.ConnectListener;
import com.meye.evnorel.R;
import app.stream.AudioSink;
import utils.NetworkInfoUtil;

import java.util.List;
import java.util.Locale;

/**
 * Implements Runnable only so clickHandler can post this object as the double-tap timeout; run()
 * clears clickCount. Most public methods index canvases with currentIndex, so they need
 * setupPlayer to have run first: until then canvases is an empty array and any such index throws
 * ArrayIndexOutOfBoundsException.
 */
@SuppressLint("HandlerLeak")
public class Ac321PlayLayout extends Ac321CustomViewPager implements Runnable {
    /**
     * Gesture codes that the swipe handler sends as PTZ commands through sendControl; GESTURE_STOP
     * is 0, and command 0 is the one that skips the 500 ms throttle and ends a movement.
     */
    public static final byte GESTURE_STOP = 0;
    public static final byte GESTURE_LEFT = 11;
    public static final byte GESTURE_RIGHT = 12;
    public static final byte GESTURE_UP = 9;
    public static final byte GESTURE_DOWN = 10;
    public static final byte GESTURE_UP_LEFT = 35;
    public static final byte GESTURE_UP_RIGHT = 36;
    public static final byte GESTURE_DOWN_LEFT = 37;
    public static final byte GESTURE_DOWN_RIGHT = 38;
    public static final byte PTZ_CMD_6 = 6;
    public static final byte PTZ_CMD_5 = 5;
    public static final byte PTZ_CMD_7 = 7;
    public static final byte PTZ_CMD_8 = 8;
    public static final byte PTZ_CMD_13 = 13;
    public static final byte PTZ_CMD_14 = 14;
    public static final int PTZ_CMD_39 = 39;
    public static final int PTZ_CMD_15 = 15;
    public static final int PTZ_CMD_16 = 16;
    public static final int PTZ_CMD_102 = 102;
    /**
     * Grid sizes; applyChannelCount maps 1, 4, 8, 9, 12 and 16 to a row count, while 25 falls into
     * its default branch and leaves rowCount and totalChannels unchanged.
     */
    public static final int VIEW_COUNT_1 = 1;
    public static final int VIEW_COUNT_4 = 4;
    public static final int VIEW_COUNT_8 = 8;
    public static final int VIEW_COUNT_9 = 9;
    public static final int VIEW_COUNT_12 = 12;
    public static final int VIEW_COUNT_16 = 16;
    public static final int VIEW_COUNT_25 = 25;
    /**
     * Values returned by PlayerView.getPlayStatus, which the class compares as literals: 2
     * (playing) enables stats text and zoom, 6 (paused) makes a resume call applyPlayMode, and 0
     * or 4 let toggleCurrentChannel start a cell again.
     */
    public static final int PLAY_STATE_READY = 0;
    public static final int PLAY_STATE_CONNECTING = 1;
    public static final int PLAY_STATE_PLAYING = 2;
    public static final int PLAY_STATE_CONNECT_FAIL = 3;
    public static final int PLAY_STATE_STOP = 4;
    public static final int PLAY_STATE_5 = 5;
    public static final int PLAY_STATE_PAUSE = 6;
    /**
     * Values kept in channelStates: reconnects and resets write 1, stops write 4, and 4 makes
     * updateChannelState ignore every later poll until a reconnect writes 1 again; a stored 12
     * makes each poll post a ChannelResetTask.
     */
    public static final byte CHANNEL_STATE_IDLE = 0;
    public static final byte CHANNEL_STATE_CONNECTING = 1;
    public static final byte CHANNEL_STATE_2 = 2;
    public static final byte CHANNEL_STATE_STOPPED = 4;
    public static final byte CHANNEL_STATE_3 = 3;
    public static final byte CHANNEL_STATE_RESET = 12;
    /**
     * Login and access errors. updateChannelState stores -101, -102 and -6154 and returns before
     * its timer logic, so those polls never start the retry countdown; getStateText shows a
     * specific message for -101, -102 and -111.
     */
    public static final int ERROR_USER = -101;
    public static final int ERROR_PASSWORD = -102;
    public static final int ERROR_REJECT_ACCESS = -111;
    public static final int ERROR_6151 = -6151;
    public static final int ERROR_6154 = -6154;
    public static final int TRANSMIT_MODE_1 = 1;
    public static final int TRANSMIT_MODE_2 = 2;

    public final int swipeThreshold = 120;
    public PageAdapter adapter;
    // 页数
    public int pageCount = 0;
    // 每一页显示的画面数量
    public int onePageNum = 4;
    // 当前页
    public int currentPage = 0;
    // 每一页的布局数组，与ViewPager交互
    public RelativeLayout[] pageLayouts;
    // 存放各个格子显示内容的数组
    public PlayerView[] canvases = new PlayerView[0];
    /**
     * Set by setupPlayer; rebuildPageLayouts uses context to create new cells and page layouts,
     * and the polling thread passes application to the network availability check.
     */
    public Context context;
    public Application application;
    /**
     * Run flag of the polling thread: startSwitchThread returns early when it is already set,
     * which keeps repeated calls from starting a second poller, and clearing it through setRun,
     * scheduleDelay or a StopAllTask failure ends the poller's loop.
     */
    public boolean isUpdating = false;
    public boolean isReplay;
    /**
     * Absolute index into canvases, not a position within the page; the current page is derived
     * from it by dividing by onePageNum.
     */
    public int currentIndex = 0; // 当前index
    /**
     * Double-tap state: handleDoubleClick sets clickCount to 1 and records lastClickTime on the
     * first tap, and run() sets clickCount back to 0 200 ms later.
     */
    public int clickCount = 0;
    public long lastClickTime = 0L;
    public float touchX = 0f;
    public float touchY = 0f;
    public boolean hasPendingTouch = false;
    public ShowListener showListener;
    //是否是单屏视频
    public boolean isSingleVideo;
    //是否是双屏视频
    public boolean isDualScreen;
    //画面页码指示器
    public Ac321PageIndicatorView pageIndicator;
    /**
     * True while the grid shows one cell per page, either from a one-channel count in
     * applyChannelCount or after setOnePageOneNum; a double tap reads it to choose between
     * entering single view and restoring savedOnePageNum.
     */
    public boolean singlePageMode = false;
    public boolean isLandscape = false;
    public boolean reservedFlag = false;
    public boolean isSelected = false;
    /**
     * delayHandler runs stopAllTask after the delay given to scheduleDelay; keeping one task
     * instance is what lets removeCallbacks cancel a pending stop.
     */
    public Handler delayHandler = new Handler();
    public StopAllTask stopAllTask = new StopAllTask();
    public boolean useHardwareDecode;
    public PageChangeListener pageChangeListener;
    public Handler clickHandler = new Handler();
    /**
     * Pixel size of one page, written by updateLayoutSize and read by layoutChannels; setLand
     * zeroes both until its posted update runs.
     */
    public int layoutWidth = 0, layoutHeight = 0;
    public int rowCount = 0;
    //播放总路数
    public int totalChannels = 0;
    public int viewCount;
    public int reservedCount;
    public boolean hasDelay = false;
    public TouchListener touchListener;
    /**
     * In portrait, the height measured on the first updateLayoutSize call is kept in fixedHeight
     * and reused on every later call, so the grid returns to that height after landscape.
     */
    public int fixedHeight = 0;//固定高度
    public boolean firstLayout = true;
    public Ac321SeekTimeBar seekBar;
    public Handler refreshHandler;
    public SnapCallListener snapCallListener;
    public PlayStateListener<Ac321MenuBean.MenuType> stateChangeListener;
    public SelectChangeListener selectChangeListener;
    public SelectNumListener selectNumListener;
    public List<Ac321PlayNode> nodeList;
    public IntChangeListener channelTouchListener;
    public VideoCallHangUpListener videoCallHangUpListener;
    /**
     * Parallel to canvases and resized together with it in rebuildPageLayouts: channelStates holds
     * each cell's retry state, and lastErrorTime the moment its current failure run began, or 0
     * when no failure is being timed.
     */
    public int[] channelStates;
    public long[] lastErrorTime;
    /**
     * Copied into each player's subTransmit when a cell is created, so changing it through
     * setIn_bSubTransmit only affects cells created afterwards.
     */
    public int subTransmitMode = 2;
    /**
     * Runs on the thread that created the layout and receives messages from the polling thread and
     * from every cell through setEventHandler. what 0 carries a cell index in arg1 and its play
     * status in arg2; what 1 to 6 each re-read one ability of the current cell and hand it to
     * stateChangeListener.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    int index = msg.arg1;
                    if (index >= canvases.length) {
                        return;
                    }
                    int status = msg.arg2;
                    // The status text is followed by a space and, only while playing (status 2),
                    // the cell's stats string. Every polled cell gets this text on its signal
                    // icon, but listeners hear only about the selected cell.
                    String tips = getStateText(status) + " ";
                    tips += status == 2 ? canvases[msg.arg1].getStatsString() : "";
                    canvases[index].updateSignalIcon(tips);
                    int channel = msg.arg1;
                    if (currentIndex == channel) {
                        onChannelStatus(channel, msg.arg2);
                    }
                    break;
                }
                case 1: {
                    if (stateChangeListener != null) {
                        int index = currentIndex;
                        stateChangeListener.onMultiSwitch(index, canvases[index].hasMultiSwitch());
                    }
                    break;
                }
                // In dual-screen mode the lower or right half mirrors the current cell's privacy
                // setting: Enable equal to 1 shows the privacy view on canvases[1], and any other
                // value or missing privacy data hides it.
                case 2: {
                    if (stateChangeListener != null) {
                        stateChangeListener.onPrivacyAbility(currentIndex, canvases[currentIndex].hasPrivacyAbility());
                    }
                    if (isDualScreen) {
                        DevPrivacy privacy = canvases[currentIndex].getPrivacy();
                        if (privacy != null && privacy.getValue().Enable == 1) {
                            canvases[1].setPrivacyView(true);
                        } else {
                            canvases[1].setPrivacyView(false);
                        }
                    }
                    break;
                }
                case 3: {
                    if (stateChangeListener != null) {
                        stateChangeListener.onDetectorAbility(currentIndex, canvases[currentIndex].hasDetectorEnabled());
                    }
                    break;
                }
                // Reports PTZ capability only for the second dual-screen cell, index 1, whatever
                // the current index is.
                case 4: {
                    if (stateChangeListener != null) {
                        if (isDualScreen && canvases.length > 1) {
                            stateChangeListener.onPtzDevice(1, canvases[1].isPtzDevice());
                        }
                    }
                    break;
                }
                case 5: {
                    if (stateChangeListener != null && canvases[currentIndex].getDevAbility() != null) {
                        stateChangeListener.onStreamType(currentIndex, canvases[currentIndex].getStreamType());
                    }
                    break;
                }
                // The SMS menu is enabled only when the ability data and its value both exist and
                // ESms equals 1; in every other case false is sent.
                case 6: {
                    if (stateChangeListener != null) {
                        boolean support = false;
                        if (canvases[currentIndex].getDevAbility() != null) {
                            if (canvases[currentIndex].getDevAbility().getValue() != null
                                    && canvases[currentIndex].getDevAbility().getValue().getESms() == 1) {
                                support = true;
                            }
                        }
                        stateChangeListener.onMenuEnabled(Ac321MenuBean.MenuType.SMS, currentIndex, support);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Grid size in force before setOnePageOneNum switched to one cell per page; a double tap in
     * single view passes it back to setOnePageNum.
     */
    public int savedOnePageNum = 1;
    /**
     * Time of the last non-zero PTZ command that sendControl actually sent, used for its 500 ms
     * throttle.
     */
    public long lastSnapTime = 0L;
    /**
     * Only the value 1 lets ACTION_MOVE treat two fingers as a pinch, measured against
     * startPinchDistance; a completed pinch, or a move with any other value while pager scrolling
     * is allowed, sets it back to -1.
     */
    public int pinchState = -1;
    public float startPinchDistance, currentPinchDistance;
    /**
     * 是否翻页中
     */
    public boolean pageScrolling = false;

    /**
     * Both constructors install PageScrollListener so that page changes reconnect and release
     * cells; no grid exists until setupPlayer runs.
     */
    public Ac321PlayLayout(Context context) {
        super(context);
        setOnPageChangeListener(new PageScrollListener());
    }

    public Ac321PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new PageScrollListener());
    }

    /**
     * Acts only on the selected cell, and only when it has a player and a connected device;
     * otherwise nothing happens.
     */
    public void startAutoCheck() {
        if (canvases[currentIndex].hasPlayer() && canvases[currentIndex].isDeviceConnected()) {
            canvases[currentIndex].requestAutoCheck();
        }
    }

    /**
     * 创建一页的格子布局
     *
     * @param page 第page页
     */
    public void layoutChannels(RelativeLayout layout, int page, int channelNum) {
        // Cell sizes come from layoutWidth and layoutHeight, so updateLayoutSize must have run for
        // cells to get a nonzero size. Dual screen ignores page and channelNum and always places
        // canvases 0 and 1, side by side in landscape or stacked in portrait.
        int w = layoutWidth;
        int h = layoutHeight;
        PlayerView canvas;
        int childW = (int) (w / 2.0);
        int childH = (int) (h / 2.0);
        if (isDualScreen && canvases.length >= 2) { //双屏
            if (isLandscape) {
                //左边一半
                childW = (int) (w / 2.0);
                canvas = canvases[0];
                layout.addView(placeCanvas(canvas, 0, 0, childW, h).getRoot());
                //右边一半
                canvas = canvases[1];
                layout.addView(placeCanvas(canvas, childW, 0, childW, h).getRoot());
            } else {
                //上边一半
                canvas = canvases[0];
                layout.addView(placeCanvas(canvas, 0, 0, w, childH).getRoot());
                //下边一半
                canvas = canvases[1];
                layout.addView(placeCanvas(canvas, 0, childH, w, childH).getRoot());
            }
            return;
        }
        //其他的通用情况
        int childRowsCount;
        // The grid has floor(sqrt(channelNum)) cells per row and per column, each w/rows by
        // h/rows; for 9 cells on a 1080 by 810 page that gives 3 rows of 360 by 270. Both
        // orientation branches compute the same values, and counts that are not squares, such as 8
        // or 12, truncate to 2 or 3 per row.
        int childWidth;
        int childHeight;
        if (isLandscape) {
            childRowsCount = (int) Math.sqrt(channelNum);
            childHeight = h / childRowsCount;
            childWidth = w / childRowsCount;
        } else {
            childRowsCount = (int) Math.sqrt(channelNum);
            childWidth = w / childRowsCount;
            childHeight = h / childRowsCount;
        }
        //每行第x个,第y行
        int x = 0, y = 0;
        // Cells come from the absolute range starting at page*channelNum. The row break tests the
        // absolute index, which lines up with the page because page*channelNum is a multiple of
        // the row count for square counts. With 4 per page on page 1: i = 4 goes to (0,0), 5 to
        // (1,0), then 6 wraps to (0,1) and 7 to (1,1).
        for (int i = page * channelNum; i < page * channelNum + channelNum; i++) {
            // Stops at the end of canvases or at a null slot, leaving the rest of the page empty.
            if (i >= canvases.length) break;
            canvas = canvases[i];
            if (canvas == null) {
                break;
            }
            // placeCanvas also records the cell's bounds in its helper, which findChannelAt later
            // uses for hit testing.
            View container = placeCanvas(canvas, x * childWidth, y * childHeight, childWidth, childHeight).getRoot();
            layout.addView(container);
            x++;
            //取满一行后换到下一行
            if ((i + 1) % childRowsCount == 0) {
                y++;
                x = 0;
            }
        }
    }

    /**
     * 更新布局大小
     */
    public void updateLayoutSize() {
        // Width is always the display's full real x extent. In landscape the height is the real y
        // extent; in portrait the first call with no fixed height records the view's current
        // height and later calls reuse it. On a 1080 by 2400 screen turned to landscape, the real
        // size is 2400 by 1080, so the page becomes 2400 by 1080.
        int w;
        int h;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        h = realSize.x;
        w = realSize.y;
        // The parent must be a FrameLayout; any other layout params type makes this cast throw
        // ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.topMargin = 0;
        lp.rightMargin = 0;
        if (isLandscape) {
            lp.height = w;
            layoutHeight = lp.height;
        } else {
            if (fixedHeight == 0 && firstLayout) {
                fixedHeight = getHeight();
                lp.height = fixedHeight;
                firstLayout = false;
            } else if (fixedHeight != 0) {
                lp.height = fixedHeight;
            } else {
                lp.height = getHeight();
            }
        }
        layoutHeight = lp.height;
        layoutWidth = h;
        lp.width = h;
        lp.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(lp);
    }

    /**
     * 根据触摸的坐标
     *
     * @param x x坐标
     * @param y y坐标
     * @return 下标
     */
    public int findChannelAt(float x, float y) {
        // In right-to-left locales the x coordinate is mirrored, because the stored cell bounds
        // run left to right. Only cells on currentPage are tested, edges count as inside, and the
        // first match wins; -1 means no cell, and the touch handler then consumes the event
        // without selecting anything.
        float drawX = x;
        if (isRtlLayout()) {
            drawX = getWidth() - x;
        }
        for (int j = 0; j < canvases.length; j++) {
            //只查找当前页的格子
            if (j >= currentPage * onePageNum && j < currentPage * onePageNum + onePageNum) {
                CanvasInfo info = canvases[j].helper;
                new StringBuilder().append("x=").append(drawX).append(",-------------->").append(j).append("  ").append(info.toString());
                if (drawX >= info.left && drawX <= info.right && y >= info.top && y <= info.bottom) {
                    return j;
                }
            }
        }

        return -1;
    }

    /**
     * 启动播放
     */
    public void setupPlayer(Activity activity, List<Ac321PlayNode> nodes, int supportStreamType, boolean replay) {
        // Null nodes closes the activity and leaves the layout empty, while an empty list is
        // treated as 16 idle channels. Pages round up: 10 nodes at 4 per page give (9/4)+1 = 3
        // pages and 12 cells, the last two idle.
        isReplay = replay;
        context = activity;
        application = activity.getApplication();
        if (nodes == null) {
            activity.finish();
            return;
        }
        nodeList = nodes;
        totalChannels = nodes.size();
        // Dual screen forces two cells per page and turns single-video mode off; a single node
        // then overrides this with one cell per page.
        if (isDualScreen) {
            //双屏视频，每页显示2个
            isSingleVideo = false;
            onePageNum = 2;
        }
        if (totalChannels == 1) {
            onePageNum = 1;
        } else if (totalChannels == 0) {
            totalChannels = 16;
        }
        //设置共有多少页
        pageCount = (((totalChannels - 1) / onePageNum) + 1);
        currentPage = 0; // 默认显示第一页
        currentIndex = 0; //当前选中的视频下标
        pageLayouts = new RelativeLayout[pageCount];
        canvases = new PlayerView[pageCount * onePageNum];
        channelStates = new int[pageCount * onePageNum];
        lastErrorTime = new long[pageCount * onePageNum];
        // Each cell gets its index as mode, the shared UI and event handlers and the current
        // landscape flag for privacy; only cell 1 in dual-screen mode gets true as the last
        // constructor argument. useHardwareDecode must be set before this call, as it is read
        // here.
        for (int i = 0; i < pageCount * onePageNum; i++) {
            PlayerView view = new PlayerView(0, 0, activity, replay, isSingleVideo, i == 1 && isDualScreen);
            canvases[i] = view;
            canvases[i].setRecIconVisible(useHardwareDecode);
            canvases[i].setPrivacyOn(isLandscape);
            canvases[i].player.subTransmit = subTransmitMode;
            canvases[i].setMode(i);
            canvases[i].setUiHandler(refreshHandler);
            canvases[i].setEventHandler(messageHandler);
        }
        //启动播放
        for (int i = 0; i < nodes.size(); i++) {
            Ac321PlayNode deviceNode = nodes.get(i);
            if (deviceNode == null) continue;
            canvases[i].setFolder(deviceNode.node.dwParentNodeId);
            canvases[i].startPlay(deviceNode.getName(), deviceNode.getConnParams(), deviceNode.getRoute(), true, supportStreamType, deviceNode, snapCallListener);
        }
        // applyChannelCount calls setLand, which zeroes the page size and posts a resize plus a
        // rebuild with reconnection. The synchronous rebuild just after therefore lays cells out
        // with zero size, and the posted one, which runs later, gives them their real size.
        applyChannelCount(totalChannels);//画面总路数
        rebuildPageLayouts(false);
        // Registers a listener through the static ConnectListener.setDataListener. Each payload is
        // turned into a String and parsed as JSON; empty text is ignored, and text the parser
        // cannot read throws JSONException, which is caught and printed.
        ConnectListener.setDataListener(new AudioSink() {
            @Override
            public void consumeAudio(long handle, int datatype, byte[] audio, int size) {
                try {
                    String info = new String(audio);
                    if (TextUtils.isEmpty(info)) {
                        return;
                    }
                    JSONObject json = JSON.parseObject(info);
                    int Operation = json.getIntValue("Operation");
                    switch (Operation) {
                        // Operation 113 carries signal strengths and call state for the cell whose
                        // player handle equals handle. A positive signal_4g wins, then a positive
                        // signal_wifi, then Signal when zero or more; a missing key reads as 0.
                        // Example: signal_4g 0, signal_wifi 0 and Signal 3 store 3 in wifiSignal
                        // of the matching cell.
                        case 113: {
                            JSONObject Value = json.getJSONObject("Value");
                            if (Value != null) {
                                int signal = Value.getIntValue("Signal");
                                int signal4g = Value.getIntValue("signal_4g");
                                int wifiSignal = Value.getIntValue("signal_wifi");
                                if (signal4g > 0) {//4G
                                    for (int i = 0; i < canvases.length; i++) {
                                        if (canvases[i].player != null) {
                                            if (canvases[i].player.getHandle() == handle) {
                                                canvases[i].mobileSignal = signal4g;
                                                break;
                                            }
                                        }
                                    }
                                } else {//wifi
                                    if (wifiSignal > 0) { //优先取signal_wifi
                                        for (int i = 0; i < canvases.length; i++) {
                                            if (canvases[i].player != null) {
                                                if (canvases[i].player.getHandle() == handle) {
                                                    canvases[i].wifiSignalAlt = wifiSignal;
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (signal >= 0) {
                                        for (int i = 0; i < canvases.length; i++) {
                                            if (canvases[i].player != null) {
                                                if (canvases[i].player.getHandle() == handle) {
                                                    canvases[i].wifiSignal = signal;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Checked for every 113 message whatever the signal values:
                                // call_signal 2 notifies the hang-up listener, if one is set.
                                int callSignal = Value.getIntValue("call_signal");
                                if (callSignal == 2 && videoCallHangUpListener != null) {
                                    videoCallHangUpListener.onHangUp();
                                }
                            }
                            break;
                        }

                        default: {
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void consumeTimestamps(long handle, int type, long timestamp, int serialId) {

            }
        });
    }

    /**
     * 渲染多少路：单路，四路，16路，9路等
     *
     * @param viewCount 画面总路数
     */
    public void applyChannelCount(int viewCount) {
        // Maps a channel count to rows and totalChannels, and 1 also enters single-page mode
        // without changing onePageNum; other counts such as 10 leave both fields as they were. It
        // always ends with setLand, which rebuilds the pages once the posted work runs, and with
        // scheduleDelay(false, 0), which cancels any pending timed stop.
        this.viewCount = viewCount;
        //设定显示多少列,多少路
        switch (viewCount) {
            case 1: {
                rowCount = 1;
                totalChannels = 1;
                singlePageMode = true;
                break;
            }
            case 4: {
                rowCount = 2;
                totalChannels = 4;
                break;
            }
            case 8: {
                rowCount = 2;
                totalChannels = 8;
                break;
            }
            case 9: {
                rowCount = 3;
                totalChannels = 9;
                break;
            }
            case 12: {
                rowCount = 3;
                totalChannels = 12;
                break;
            }
            case 16: {
                rowCount = 4;
                totalChannels = 16;
                break;
            }
            default: {
                break;
            }
        }
        setLand(isLandscape);
        scheduleDelay(false, 0);
    }

    /**
     * 画面布局重新规划
     */
    public final void rebuildPageLayouts(boolean bk) {
        // Expects pageCount and onePageNum to be up to date and pageLayouts to hold at least
        // pageCount slots, as setOnePageNum and setOnePageOneNum arrange before calling. Existing
        // cells keep their index, state and error time; growing adds idle cells, and shrinking
        // leaves the cells past the new end out of canvases.
        if (pageLayouts != null) {
            for (int i = 0; i < pageLayouts.length; i++) {
                if (pageLayouts[i] != null) {
                    pageLayouts[i].removeAllViews();
                }
            }
        }
        PlayerView[] tempNodes = new PlayerView[onePageNum * pageCount];
        int[] tempStates = new int[pageCount * onePageNum];
        long[] tempTimes = new long[pageCount * onePageNum];
        // Cells past the old length start with state 0 and no error time; every cell, old or new,
        // has its privacy flag set from the landscape flag again.
        for (int m = 0; m < tempNodes.length; m++) {
            if (m < canvases.length) {
                tempNodes[m] = canvases[m];
                tempStates[m] = channelStates[m];
                tempTimes[m] = lastErrorTime[m];
            } else {
                PlayerView view = new PlayerView(0, 0, context, isReplay, isSingleVideo, false);
                tempNodes[m] = view;
                tempNodes[m].setRecIconVisible(useHardwareDecode);
                tempNodes[m].player.subTransmit = subTransmitMode;
                tempStates[m] = 0;
                tempTimes[m] = 0L;
            }

            tempNodes[m].setPrivacyOn(isLandscape);
        }
        channelStates = tempStates;
        lastErrorTime = tempTimes;
        canvases = tempNodes;
        // A page layout is built when the loop reaches the first index of that page: 12 cells at 4
        // per page build pages 0, 1 and 2 at i = 0, 4 and 8. Each page gets its own
        // PlayerTouchListener, so swipe state is kept per page.
        for (int i = 0; i < canvases.length; i++) {
            int page = i / onePageNum;
            if (i % onePageNum == 0) {
                RelativeLayout layout = new RelativeLayout(context);
                layoutChannels(layout, page, onePageNum);
                layout.setOnTouchListener(new PlayerTouchListener());
                pageLayouts[page] = layout;
            }
        }
        // 设置adapter
        adapter = new PageAdapter(pageLayouts);
        this.setAdapter(adapter);
        currentPage = currentIndex / onePageNum;
        // With bk set, visible cells within totalChannels that are not connected, not buffering
        // (status 10), have a player and are inactive get reconnected, while connected cells on
        // other pages are deactivated and reloaded; refreshVisibleChannels applies the same rule
        // on its own.
        if (bk) {
            for (int i = 0; i < canvases.length; i++) {
                if (i < totalChannels) {
                    if (i >= currentPage * onePageNum && i < currentPage * onePageNum + onePageNum) {
                        if (!canvases[i].isDeviceConnected() && canvases[i].getPlayStatus() != 10) {
                            if (canvases[i].hasPlayer()) {
                                if (!canvases[i].active) {
                                    reconnectChannel(i);
                                }
                            }
                        }
                    } else if (canvases[i].isDeviceConnected()) {
                        try {
                            canvases[i].setActive(false);
                            canvases[i].reloadPlayer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        setCurrentItem(currentPage); // 设置默认当前页
        if (pageIndicator != null) {
            pageIndicator.buildIndicators(currentPage, pageCount);
        }
    }

    public boolean isPtzCurrent() {
        return canvases[currentIndex].isPaused();
    }

    /**
     * Counts only taps on the cell that is already selected. The first arms a 200 ms timer whose
     * run() clears clickCount, so a second tap returns true only if it comes before that timer
     * fires. Example: taps at 0 and 150 ms return true on the second; at 0 and 250 ms the second
     * starts a new pair. A true result leaves clickCount at 1 until the timer clears it.
     */
    public boolean handleDoubleClick(int index, int n) {
        if (clickCount == 0 && currentIndex == index) {
            clickCount++;
            lastClickTime = System.currentTimeMillis();
            clickHandler.postDelayed(this, 200);
        } else if (clickCount == 1 && currentIndex == index) {
            long diff = System.currentTimeMillis() - lastClickTime;
            if (diff < 500) {
                return true;
            } else {
                clickCount = 0;
            }
        }
        return false;
    }

    public boolean isLandscapeMode() {
        return this.isLandscape;
    }

    public boolean isTalkingCurrent() {
        return canvases[currentIndex].isTalking();
    }

    public boolean isCurrentWindowReady() {
        return canvases[currentIndex].isDeviceConnected();
    }

    public boolean isCurrentHasPlayer() {
        return canvases[currentIndex].hasPlayer();
    }

    /**
     * Uses the default locale's text direction, not the view's own layout direction.
     */
    public final boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public boolean isUpdatingState() {
        return isUpdating;
    }

    public boolean isCurrentSoundOn() {
        return canvases[currentIndex].hasAutoCheckService();
    }

    public boolean isPresetEnabled() {
        if (canvases[currentIndex].getDevAbility() != null
                && canvases[currentIndex].getDevAbility().getValue() != null
                && canvases[currentIndex].getDevAbility().getValue().getEnable_Preset() == 1) {
            return true;
        }
        return false;
    }

    public SupportStreamType getCurrentStreamType() {
        return canvases[currentIndex].getStreamType();
    }

    /**
     * Sets the view's position and size and stores the same rectangle in its helper: x 540, y 405,
     * w 540 and h 405 give left 540, top 405, right 1080 and bottom 810.
     */
    public final PlayerView placeCanvas(PlayerView canvas, int x, int y, int w, int h) {
        canvas.setPosition(x, y);
        canvas.setSize(w, h);
        CanvasInfo p = canvas.helper;
        p.left = x;
        p.right = x + w;
        p.top = y;
        p.bottom = y + h;
        return canvas;
    }

    public void retryCurrent() {
        if (canvases[currentIndex].hasPlayer()) {
            reconnectChannel(currentIndex);
        }
    }

    /**
     * Marks the cell inactive and connecting (state 1), clears its error timer, asks it to play
     * again through applyPlayMode and makes sure the poller is running so the new status gets
     * picked up.
     */
    public void reconnectChannel(int index) {
        canvases[index].setActive(false);
        channelStates[index] = 1;
        lastErrorTime[index] = 0L;
        canvases[index].applyPlayMode();
        startSwitchThread();
    }

    /**
     * Works as a start/stop switch. A cell that is neither stopped (4) nor ready (0) is marked
     * stopped, reloaded and set active, returning false, and an exception from reloadPlayer is
     * printed with the same result. A stopped or ready cell is reconnected, the select-number
     * listener is called and true is returned.
     */
    public boolean toggleCurrentChannel() {
        if (canvases[currentIndex].getPlayStatus() != 4 && canvases[currentIndex].getPlayStatus() != 0) {
            try {
                channelStates[currentIndex] = 4;
                canvases[currentIndex].reloadPlayer();
                canvases[currentIndex].setActive(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        reconnectChannel(currentIndex);
        if (selectNumListener != null) {
            selectNumListener.onSelectNumRequested();
        }
        return true;
    }

    /**
     * Skips cells with no player or that are already connecting (status 1); otherwise syncs the
     * play state and reconnects the cell.
     */
    public void refreshChannel(int channel) {
        if (!canvases[channel].hasPlayer() || canvases[channel].getPlayStatus() == 1) {
            return;
        }
        try {
            if (canvases[channel].hasPlayer()) {
                canvases[channel].syncPlayState();
                reconnectChannel(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A paused cell (status 6) resumes through applyPlayMode. Any other cell is deactivated, gets
     * playback position 1 and the current time as timestamp, and then playBack is called.
     */
    public void pauseOrResumeChannel(int channel) {
        if (canvases[channel].getPlayStatus() == 6) {
            canvases[channel].applyPlayMode();
            return;
        }
        canvases[channel].setActive(false);
        canvases[channel].playPosition = 1;
        canvases[channel].timestamp = System.currentTimeMillis();
        canvases[channel].playBack();
    }

    /**
     * Paused cells with a player are resumed and playing cells (status 2) get a key-frame request;
     * cells in any other state are left alone.
     */
    public void retryOrReconnectCurrent() {
        if (canvases[currentIndex].getPlayStatus() == 6) {
            if (canvases[currentIndex].hasPlayer()) {
                pauseOrResumeChannel(currentIndex);
            }
        } else if (canvases[currentIndex].getPlayStatus() == 2) {
            try {
                canvases[currentIndex].requestKeyFrame();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setPageAndLayout(int num) {
        applyChannelCount(num);
    }

    /**
     * Walks indices 0 to onePageNum - 1, the cells of the first page whatever currentPage is,
     * limited to totalChannels. Each cell with a player is stopped, and once that stop completes
     * ChannelRefreshCallback reconnects it.
     */
    public void restartVisibleChannels() {
        for (int i = 0; i < onePageNum; i++) {
            if (i < totalChannels) {
                if (canvases[i].hasPlayer()) {
                    canvases[i].runAfterStop(new ChannelRefreshCallback(i));
                }
            }
        }
    }

    public void restartCurrent() {
        stopChannel(currentIndex);
    }

    /**
     * Called by the poller for each visible cell. A cell in state 4 is left alone, and statuses
     * -101, -102 and -6154 are stored as the state with nothing else done. A stored 12 posts a
     * reset on every poll. Any other negative status, or 3, starts the error timer when it is not
     * already running.
     */
    public final void updateChannelState(int channel, int state) {
        if (channel >= channelStates.length) {
            return;
        }
        int current = channelStates[channel];
        if (current == 4) {
            return;
        }
        if (state == -101 || state == -102 || state == -6154) {
            channelStates[channel] = state;
            return;
        }
        if (current == 12) {
            messageHandler.post(new ChannelResetTask(channel));
        }
        long systemTime = System.currentTimeMillis();
        if (state < 0 || state == 3) {
            if (lastErrorTime[channel] == 0L) {
                lastErrorTime[channel] = systemTime;
            }
        }
        // When more than 6000 ms have passed since the timer started, it is cleared, a
        // ChannelResetTask is posted and the state becomes 1. Example: a failure seen at 1000 ms
        // and a poll at 7100 ms trigger the reset. Only a reset or reconnect clears the timer, so
        // a cell that recovers earlier is still reset once the time runs out.
        long errorTime = lastErrorTime[channel];
        if (systemTime - errorTime > 6000L && errorTime != 0L) {
            lastErrorTime[channel] = 0L;
            messageHandler.post(new ChannelResetTask(channel));
            channelStates[channel] = 1;
        }
    }

    /**
     * Synchronized on the layout. Points a cell at startTime for replay: marks it inactive, syncs
     * its state when connected, resets position and timestamp and refreshes the stream; cells
     * without a player are left untouched.
     */
    public synchronized void playAtTime(int channel, TDateTime startTime) {
        if (canvases.length == 0) {
            return;
        }
        if (canvases[channel].hasPlayer()) {
            canvases[channel].active = false;
            if (canvases[channel].isDeviceConnected()) {
                canvases[channel].syncPlayState();
            }
            canvases[channel].playPosition = 1;
            canvases[channel].timestamp = 0L;
            canvases[channel].startTime = startTime;
            canvases[channel].refreshStream();
        }
    }

    /**
     * Records only when the selected cell has a connected device, and in dual-screen mode cell 1
     * is toggled as well when it is connected. A disconnected cell shows a toast and returns
     * false, and a cell without a player also returns false.
     */
    public boolean toggleRecord() throws Exception {
        if (canvases[currentIndex].hasPlayer()) {
            if (canvases[currentIndex].isDeviceConnected()) {
                canvases[currentIndex].recordVideo();
                if (isDualScreen && canvases != null && canvases.length > 1) {
                    if (canvases[1] != null && canvases[1].isDeviceConnected()) {
                        canvases[1].recordVideo();
                    }
                }
                return true;
            } else {
                ToastUtil.show(context, R.string.tsid321_only_play_record);
            }
        }
        return false;
    }

    public void refreshAllChannels() {
        for (int i = 0; i < canvases.length; i++) {
            if (canvases[i].hasPlayer()) {
                canvases[i].setClearView();
            }
        }
    }

    /**
     * Reconnects the visible cells within totalChannels, then marks every cell inactive, including
     * those just reconnected. startSwitchThread runs on each pass, but after the first it returns
     * at once because isUpdating is already set.
     */
    public void reconnectVisiblePages() {

        for (int i = 0; i < canvases.length; i++) {
            if (i >= currentPage * onePageNum && i < currentPage * onePageNum + onePageNum) {
                if (i < totalChannels) {
                    reconnectChannel(i);
                }
            }
            canvases[i].setActive(false);
            startSwitchThread();
        }

    }

    /**
     * Returns the selected cell to fit-centre, passing the replay flag to setFitCenter, when a
     * pinch had switched it to matrix scaling, and always sets its renderer scale back to 1.
     */
    public void resetScale() {
        if (canvases[currentIndex].videoView.getScaleType() == ImageView.ScaleType.MATRIX) {
            canvases[currentIndex].setFitCenter(isReplay);
        }
        canvases[currentIndex].renderer.scale = 1.0f;
    }

    public void pauseCurrent() {
        if (canvases[currentIndex].hasPlayer()) {
            canvases[currentIndex].pause();
        }
    }

    /**
     * No bounds check is needed here for a valid currentPage, as canvases holds exactly
     * pageCount*onePageNum cells.
     */
    public void refreshPageChannels() {
        for (int i = currentPage * onePageNum; i < currentPage * onePageNum + onePageNum; ++i) {
            refreshChannel(i);
        }
    }

    public void refreshVisibleChannels() {
        for (int i = 0; i < canvases.length; i++) {
            if (i < totalChannels) {
                if (i >= currentPage * onePageNum && i < currentPage * onePageNum + onePageNum) {
                    if (!canvases[i].isDeviceConnected() && canvases[i].getPlayStatus() != 10) {
                        if (canvases[i].hasPlayer()) {
                            if (!canvases[i].active) {
                                reconnectChannel(i);
                            }
                        }
                    }
                } else {
                    if (canvases[i].isDeviceConnected()) {
                        try {
                            canvases[i].setActive(false);
                            canvases[i].reloadPlayer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the selected cell has a player that is not muted.
     */
    public boolean getAudio() {
        if (canvases[currentIndex].hasPlayer()) {
            return !canvases[currentIndex].player.isMute();
        }
        return false;
    }

    public IntChangeListener getChannelTouchListener() {
        return channelTouchListener;
    }

    /**
     * Native handle of the selected cell's player, the same value the data listener compares
     * against.
     */
    public long getCurrentCamrea() {
        return canvases[currentIndex].player.getHandle();
    }

    public Ac321PlayNode getCurrentNode() {
        return canvases[currentIndex].playNode;
    }

    public List<Ac321PlayNode> getCurrentNodeList() {
        return nodeList;
    }

    public PlayerView getCurrentVideoCanvas() {
        return canvases[currentIndex];
    }

    public long getDataCount() {
        return canvases[currentIndex].resolveTimeOffset();
    }

    public Ac321DevAbilityLevel getDevAbilityLevelInfo() {
        PlayerView layout = canvases[currentIndex];
        return layout != null ? layout.getDevAbility() : null;
    }

    /**
     * In dual-screen layouts the second screen's data lives on cell 1; null when there is no
     * second cell.
     */
    public DevDoubleScreen getDevDoubleScreen() {
        if (canvases != null && canvases.length > 1) {
            PlayerView layout = canvases[1];
            return layout != null ? layout.getDoubleScreen() : null;
        }
        return null;
    }

    public int getIn_bSubTransmit() {
        return subTransmitMode;
    }

    public int getIndex() {
        return currentIndex;
    }

    public int getOnePageNums() {
        return onePageNum;
    }

    public Ac321PageIndicatorView getPageIndicatorView() {
        return pageIndicator;
    }

    public int[] getPlayRate() {
        if (canvases[currentIndex].hasPlayer()) {
            if (!canvases[currentIndex].isDeviceConnected()) {
                return null;
            } else {
                return canvases[currentIndex].getStatsValues();
            }
        } else {
            return null;
        }
    }

    public Handler getRefreshListhandler() {
        return refreshHandler;
    }

    public PlayerView getSecondVideoCanvas() {
        if (canvases != null && canvases.length > 1) {
            PlayerView layout = canvases[1];
            return layout != null ? layout : null;
        }
        return null;
    }

    public ShowListener getShowListener() {
        return this.showListener;
    }

    public PlayStateListener getStateChangeListener() {
        return stateChangeListener;
    }

    /**
     * Falls back to 1 when the selected slot is null.
     */
    public int getStreamType() {
        PlayerView video = canvases[currentIndex];
        return video != null ? video.getCurrentChannel() : 1;
    }

    public TouchListener getTouchListener() {
        return touchListener;
    }

    public int gettotal() {
        return totalChannels;
    }

    /**
     * Notifies selectChangeListener only when the index actually changes, but always pushes the
     * cell's multi-switch, privacy, detector, stream type (when ability data exists) and SMS
     * state, so calling it with the same index refreshes the menus. It then takes currentPage from
     * the pager, clears all highlights, highlights the cell only in a multi-cell grid and brings
     * it to the front.
     */
    public void setCurrentIndex(final int n) {
        if (currentIndex != n) {
            currentIndex = n;
            if (selectChangeListener != null) {
                selectChangeListener.onSelectChanged(n);
            }
        }
        PlayStateListener<Ac321MenuBean.MenuType> listener = stateChangeListener;
        if (listener != null) {
            listener.onMultiSwitch(n, canvases[n].hasMultiSwitch());
            listener.onPrivacyAbility(n, canvases[n].hasPrivacyAbility());
            listener.onDetectorAbility(n, canvases[n].hasDetectorEnabled());
            if (canvases[n].getDevAbility() != null) {
                listener.onStreamType(n, canvases[n].getStreamType());
            }
            boolean support = canvases[n].getDevAbility() != null
                    && canvases[n].getDevAbility().getValue() != null
                    && canvases[n].getDevAbility().getValue().getESms() == 1;
            listener.onMenuEnabled(Ac321MenuBean.MenuType.SMS, n, support);
        }
        currentPage = getCurrentItem();
        this.hideAllCanvases();
        if (!isDualScreen && !isSingleVideo && !singlePageMode) {
            canvases[n].setBackgroundSelected(true);
        }
        canvases[n].getRoot().bringToFront();
    }

    public void hideAllCanvases() {
        for (int i = 0; i < canvases.length; ++i) {
            //隐藏所有视频的选择状态
            if (canvases[i] != null) {
                canvases[i].setBackgroundSelected(false);
            }
        }
    }

    /**
     * Zeroes the page size at once; the resize, the rebuild with reconnection and the reselection
     * of the current cell are posted to the view and run later on the UI thread.
     */
    public void setLand(final boolean b) {
        isLandscape = b;
        layoutHeight = 0;
        layoutWidth = 0;
        this.post(new Runnable() {
            @Override
            public void run() {
                updateLayoutSize();
                rebuildPagesOf(Ac321PlayLayout.this, true);
                setCurrentIndex(currentIndex);
            }
        });
    }

    /**
     * Pushes one cell's state to stateChangeListener: the status with its stats only while playing
     * (2), then talk, playing, recording, paused and channel info; nothing happens without a
     * listener.
     */
    public void onChannelStatus(final int channel, final int n) {
        new StringBuilder().append(channel).append("画面").append(canvases[channel].title).append("状态是：").append(n);
        if (stateChangeListener != null) {
            stateChangeListener.onStatusChanged(channel, n, n == 2 ? canvases[channel].getStatsString() : "", canvases[channel].title, onePageNum);
            stateChangeListener.onTalkChanged(channel, canvases[channel].isTalking());
            stateChangeListener.onPlayingChanged(channel, n == 2);
            stateChangeListener.onRecordState(channel, canvases[channel].isRecording());
            stateChangeListener.onSoundChanged(channel, canvases[channel].isPaused());
            stateChangeListener.onChannelInfo(channel, canvases[channel].channel);
        }
    }

    public void setPlaySound(boolean b) {
        if (canvases[currentIndex].hasPlayer()) {
            canvases[currentIndex].setAudioOn(b);
        }
    }

    /**
     * Works only for a connected selected cell. A non-zero command is dropped when the previous
     * one went out less than 500 ms earlier, so moves at 0, 300 and 600 ms send at 0 and 600 only.
     * Command 0 always passes with the caller's value; the touch handler uses it on lift or cancel
     * to stop a movement.
     */
    public void sendControl(int cmd, int value) {
        if (canvases[currentIndex].isDeviceConnected()) {
            if (cmd != 0) {
                long interval = System.currentTimeMillis() - this.lastSnapTime;
                if (interval > 500) {
                    lastSnapTime = System.currentTimeMillis();
                } else {
                    return;
                }
                // Only 15, 16 and 39 pass the caller's value. Every other command uses the
                // user's PTZ step (AccountManager.ptzLength), so the 3 passed from the swipe
                // handler is not used.
                if (cmd == 15 || cmd == 16 || cmd == 39) {
                    canvases[currentIndex].player.sendPtzCommand(cmd, value);
                } else {
                    canvases[currentIndex].player.sendPtzCommand(cmd, AccountManager.ptzLength);
                }
            } else {
                canvases[currentIndex].player.sendPtzCommand(cmd, value);
            }
        }
    }

    /**
     * Toggles privacy on the selected cell when its device is connected or its status is -6154.
     */
    public void resumeIfAvailable() {
        if (canvases[currentIndex].hasPlayer()) {
            if (canvases[currentIndex].isDeviceConnected()
                    || canvases[currentIndex].getPlayStatus() == -6154) {
                canvases[currentIndex].togglePrivacy();
            }
        }
    }

    /**
     * Static variant that needs only a Context; 1 gives an empty string and any code not listed
     * falls back to the stop text.
     */
    public static String getStatusText(Context context, int status) {
        String text = context.getString(R.string.tsid321_stop);
        switch (status) {
            case 0:
                return context.getString(R.string.rtsid321_eady);
            case 1:
                return "";
            case 2:
                return context.getString(R.string.tsid321_stop);
            case 3:
                return context.getString(R.string.tsid321_connect_fail);
            case -13:
                return context.getString(R.string.tsid321_max_channel);
            case -12:
                return context.getString(R.string.tsid321_unsupport_device);
            case -11:
                return context.getString(R.string.tsid321_exception_error);
            case -10:
                context.getString(R.string.tsid321_no_data);
                return context.getString(R.string.tsid321_exception_error);
            case -9:
                return context.getString(R.string.tsid321_net_error);
            default:
                return text;
        }
    }

    /**
     * Maps getPlayStatus values to the text shown on each cell's signal icon; playing (2) and
     * -6154 give an empty string, and any code not listed reads as a connection failure.
     */
    public String getStateText(int i) {
        String text;
        switch (i) {
            case 1:
                text = context.getString(R.string.tsid321_connecting);
                break;
            case 2:
                text = "";
                break;
            case 3:
                text = context.getString(R.string.tsid321_connect_fail);
                break;
            case 4:
                text = context.getString(R.string.tsid321_stop);
                break;
            case ERROR_PASSWORD:
                text = context.getString(R.string.tsid321_passworderro);
                break;
            case ERROR_USER:
                text = context.getString(R.string.tsid321_usererro);
                break;
            case ERROR_REJECT_ACCESS:
                text = context.getString(R.string.tsid321_NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
                break;
            case 0:
                text = context.getString(R.string.rtsid321_eady);
                break;
            case 10:
                text = context.getString(R.string.tsid321_buffering);
                break;
            case 7:
                text = context.getString(R.string.tsid321_stop);
                break;
            case -6154:
                text = "";
                break;
            default:
                text = context.getString(R.string.tsid321_connect_fail);
                break;
        }
        return text;
    }

    /**
     * 截图
     *
     * @throws Exception
     */
    public void takeSnapshot() throws Exception {
        // Saves a snapshot only from a connected selected cell; a disconnected one shows a toast,
        // and a cell without a player does nothing.
        if (canvases[currentIndex].hasPlayer()) {
            if (canvases[currentIndex].isDeviceConnected()) {
                canvases[currentIndex].saveSnapshot();
            } else {
                Toast.makeText(context, R.string.tsid321_only_play_snap, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Double-tap timeout posted by handleDoubleClick through clickHandler.
     */
    @Override
    public void run() {
        clickCount = 0;
    }

    /**
     * 截图
     *
     * @throws Exception
     */
    public void captureSnapshot(ResultCallback callback) throws Exception {
        // Only the selected cell's result reaches callback; in dual-screen mode cell 1 is captured
        // too, with a callback that ignores the outcome. callback is never called when the cell
        // has no player or is not connected, and the latter shows a toast instead.
        if (canvases[currentIndex].hasPlayer()) {
            if (canvases[currentIndex].isDeviceConnected()) {
                canvases[currentIndex].takeConvertedSnapshot(canvases[currentIndex].snapshotPath, callback);
                if (isDualScreen && canvases != null && canvases.length > 1) {
                    if (canvases[1] != null && canvases[1].isDeviceConnected()) {
                        canvases[1].takeConvertedSnapshot(canvases[1].snapshotPath, new ResultCallback() {
                            @Override
                            public void onFailed(Integer code) {

                            }

                            @Override
                            public void onSuccess(String path) {

                            }
                        });
                    }
                }
            } else {
                Toast.makeText(context, R.string.tsid321_only_play_snap, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setChannelTouchListener(IntChangeListener channelTouchListener) {
        this.channelTouchListener = channelTouchListener;
    }

    public void setIn_bSubTransmit(int in_bSubTransmit) {
        subTransmitMode = in_bSubTransmit;
    }

    /**
     * Sets the index only, with no listeners, highlight or page sync, unlike setCurrentIndex.
     */
    public void setIndex(int index) {
        currentIndex = index;
    }

    /**
     * Audio ends up enabled on the selected cell at most: all others are disabled and the selected
     * one gets b.
     */
    public void setIsAudio(boolean b) {
        for (int i = 0; i < canvases.length; i++) {
            if (currentIndex != i) {
                canvases[i].setAudioEnabled(false);
            } else {
                canvases[i].setAudioEnabled(b);
            }
        }
    }

    public void setLightValue(int iLevel) {
        //设置补光灯
        if (canvases[currentIndex].hasPlayer()) {
            if (canvases[currentIndex].isDeviceConnected()) {
                canvases[currentIndex].toggleLight(iLevel);
            }
        }
    }

    /**
     * Resets the selected cell's renderer and switches its stream; in dual-screen mode cell 0
     * switches as well.
     */
    public void setMediaStreamType(int supportStreamType) {
        if (canvases[currentIndex] != null) {
            canvases[currentIndex].renderer.reset(isReplay);
            canvases[currentIndex].changeChannel(supportStreamType);
            if (isDualScreen) {
                if (canvases[0] != null) {
                    canvases[0].changeChannel(supportStreamType);
                }
            }
        }
    }

    public void setOnSelectNumListener(SelectNumListener listener) {
        selectNumListener = listener;
    }

    /**
     * The listener is told about nums and the renderer is reset even when nums equals the current
     * size, which then returns early. Otherwise pages are recomputed and rebuilt with
     * reconnection, keeping the selection clamped to the last channel. Example: 10 channels at 9
     * per page give (9/9)+1 = 2 pages and 18 cells, and a selection of 11 becomes 9.
     */
    public void setOnePageNum(int nums) {
        int temp = currentIndex;
        canvases[temp].renderer.reset(isReplay);
        if (selectNumListener != null) {
            selectNumListener.onOnePageNumChanged(nums);
        }
        if (nums == onePageNum) {
            return;
        }
        singlePageMode = false;//非单屏模式
        onePageNum = nums;//设置一页几个方块
        pageCount = ((totalChannels - 1) / nums) + 1; // 更新总页数
        isSelected = false;
        if (stateChangeListener != null) {
            stateChangeListener.onSelected(temp, false);
        }
        // 在改变之前先删除所有界面
        for (int m = 0; m < pageLayouts.length; m++) {
            pageLayouts[m].removeAllViews();
        }
        pageLayouts = new RelativeLayout[pageCount];
        rebuildPageLayouts(true);
        //重设当前选中的格子显示框
        int index = totalChannels - 1;
        if (temp > index) {
            temp = index;
        }
        currentIndex = temp;
        setCurrentIndex(currentIndex);
    }

    /**
     * Switches to one cell per page, remembers the previous size in savedOnePageNum and makes the
     * chosen channel current before the rebuild, so the pager opens on that channel's page.
     */
    public void setOnePageOneNum(int channel) {
        // 每页只显示一个摄像头
        singlePageMode = true;
        savedOnePageNum = onePageNum;
        onePageNum = 1;
        if (selectNumListener != null) {
            selectNumListener.onOnePageNumChanged(1);
        }
        // Multiplying keeps the cell count unchanged: 3 pages of 4 become 12 pages of 1.
        pageCount = pageCount * savedOnePageNum; // 更新总页数
        currentIndex = channel;
        // 在改变之前先删除所有界面
        for (int i = 0; i < pageLayouts.length; i++) {
            pageLayouts[i].removeAllViews();
        }
        pageLayouts = new RelativeLayout[pageCount];
        rebuildPageLayouts(true);
        //重设当前选中的格子显示框
        setCurrentIndex(channel);
    }

    public void setPPT(boolean b) {
        // 设置是否发送数据
        if (canvases[currentIndex].hasPlayer()) {
            canvases[currentIndex].startTalk(b);
        }
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setPageIndicatorView(Ac321PageIndicatorView page_img_layout) {
        pageIndicator = page_img_layout;
    }

    public void setRefreshListhandler(Handler handler) {
        refreshHandler = handler;
    }

    public void setRun(boolean run) {
        this.isUpdating = run;
    }

    public void setScreenScale(boolean fitCenter) {
        canvases[currentIndex].setFitCenter(fitCenter);
    }

    public void setSelectChangeListener(SelectChangeListener listener) {
        selectChangeListener = listener;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    public void setSnapCallListner(final SnapCallListener call) {
        this.snapCallListener = call;
    }

    public void setStateChangeListener(PlayStateListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setVideoCallHangUpListener(VideoCallHangUpListener videoCallHangUpListener) {
        this.videoCallHangUpListener = videoCallHangUpListener;
    }

    public void settotal(int nums) {
        this.totalChannels = nums;
    }


    /**
     * Unlike captureSnapshot, always answers: a PNG snapshot from a connected cell, onFailed with
     * the only-play-snap string resource id when disconnected, and onFailed(0) when the cell has
     * no player.
     */
    public void captureFrame(ResultCallback callback) throws Exception {
        if (canvases[currentIndex].hasPlayer()) {
            if (canvases[currentIndex].isDeviceConnected()) {
                canvases[currentIndex].takePngSnapshot(canvases[currentIndex].snapshotPath, callback);
            } else {
                callback.onFailed(R.string.tsid321_only_play_snap);
            }
        } else {
            callback.onFailed(0);
        }
    }

    /**
     * Straight-line distance between the first two pointers, so the event must carry at least two.
     */
    public final float getFingerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public interface PageChangeListener {
        /**
         * 页码改变时被回调
         *
         * @param index 新页面第一个画面的索引
         */
        void onPageChanged(int index);
    }

    public interface ShowListener {
        void onVideoShowChanged(boolean isShow);

        void onControlsShowChanged(boolean isShow);

        void onBottomShowChanged(boolean isShow);
    }

    /**
     * The poller holds the lock of the array canvases referred to at start and loops while
     * isUpdating. For each cell of the current page it updates the retry state and posts a what-0
     * message, then waits 500 ms per cell in single view and 100 ms otherwise. With no network or
     * a null canvases it goes round again at once without sleeping.
     */
    public void startSwitchThread() {
        if (isUpdating)
            return;
        isUpdating = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (canvases) {
                        while (isRunningOf(Ac321PlayLayout.this)) {
                            if (!NetworkInfoUtil.isAvailable(getApplicationOf(Ac321PlayLayout.this))) {
                                continue;
                            }
                            if (canvases == null) {
                                continue;
                            }
                            int start = currentPage * onePageNum;
                            for (int i = start; i < onePageNum + start; i++) {
                                if (i >= canvases.length && i >= totalChannels) {
                                    break;
                                }
                                PlayerView c = canvases[i];
                                if (c == null) {
                                    break;
                                }
                                int status = c.getPlayStatus();
                                updateChannelStatus(Ac321PlayLayout.this, i, status);
                                Message msg = new Message();
                                msg.what = 0;
                                msg.arg1 = i;
                                msg.arg2 = status;
                                messageHandler.sendMessage(msg);
                                if (onePageNum == 1) {
                                    Thread.sleep(500);
                                } else if (onePageNum == 4) {
                                    Thread.sleep(100);
                                } else {
                                    Thread.sleep(100);
                                }
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Marks the cell stopped, which makes updateChannelState ignore it, reloads the player on a
     * new thread and reports status 4 to the listeners at once, without waiting for that thread.
     */
    public void stopChannel(final int channel) {
        channelStates[channel] = 4;
        new Thread() {
            @Override
            public void run() {
                if (canvases[channel].hasPlayer()) {
                    try {
                        canvases[channel].reloadPlayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        onChannelStatus(channel, channelStates[channel]);
    }

    /**
     * Static accessors through which inner classes and the poller reach the layout's fields and
     * methods.
     */
    public static void updateChannelStatus(Ac321PlayLayout playLayout, int index, int status) {
        playLayout.updateChannelState(index, status);
    }

    public static boolean isRunningOf(Ac321PlayLayout ac321PlayLayout) {
        return ac321PlayLayout.isUpdating;
    }

    public static Application getApplicationOf(Ac321PlayLayout ac321PlayLayout) {
        return ac321PlayLayout.application;
    }

    public static Context getContextOf(Ac321PlayLayout layout) {
        return layout.context;
    }

    public static TouchListener getTouchListenerOf(Ac321PlayLayout playLayout) {
        return playLayout.touchListener;
    }

    public static IntChangeListener getChannelTouchListenerOf(Ac321PlayLayout playLayout) {
        return playLayout.channelTouchListener;
    }

    public static boolean isReplayOf(Ac321PlayLayout playLayout) {
        return playLayout.isReplay;
    }

    public static int setClickCountOf(Ac321PlayLayout playLayout, int num) {
        playLayout.clickCount = num;
        return num;
    }

    public static float getCurrentPinchDistanceOf(Ac321PlayLayout playLayout) {
        return playLayout.currentPinchDistance;
    }

    public static float setCurrentPinchDistanceOf(Ac321PlayLayout playLayout, float distance) {
        playLayout.currentPinchDistance = distance;
        return distance;
    }

    public static float getStartPinchDistance(Ac321PlayLayout playLayout) {
        return playLayout.startPinchDistance;
    }

    public static float pinchDistanceOf(Ac321PlayLayout playLayout, MotionEvent event) {
        return playLayout.getFingerDistance(event);
    }

    public static boolean setRunningOf(Ac321PlayLayout playLayout, boolean b) {
        playLayout.isUpdating = b;
        return b;
    }

    public static void rebuildPagesOf(Ac321PlayLayout playLayout, boolean bk) {
        playLayout.rebuildPageLayouts(bk);
    }

    public interface SelectNumListener {
        void onSelectNumRequested();

        /**
         * 画面显示路数改变回调
         */
        void onOnePageNumChanged(int size);
    }

    public interface TouchListener {
        /**
         * 用户手势操作回调
         */
        void onTouchEvent();
    }

    public interface SnapCallListener {
        /**
         * 提供截图信息
         */
        void onSnapResult(long cameraId, UserImgCompareInfo userImgCompareInfo, String path);
    }

    /**
     * Turns talk off on every other cell and flips it on the selected one.
     */
    public void disablePptOthers() {
        for (int i = 0; i < canvases.length; i++) {

            if (currentIndex != i) {
                canvases[i].startTalk(false);
            } else {
                if (canvases[i].isTalking()) {
                    canvases[i].startTalk(false);
                } else {
                    canvases[i].startTalk(true);
                }
            }
        }

    }

    /**
     * Same pattern as disablePptOthers, applied through startAllAudio.
     */
    public void setPlaybackAll() {
        for (int i = 0; i < canvases.length; i++) {
            if (currentIndex != i) {
                canvases[i].startAllAudio(false);
            } else {
                if (canvases[i].isTalking()) {
                    canvases[i].startAllAudio(false);
                } else {
                    canvases[i].startAllAudio(true);
                }
            }
        }
    }

    /**
     * Same pattern as disablePptOthers, but starting talk goes through startPptAudioStream with
     * the given width and height.
     */
    public void startAllWithSize(int original_width, int original_height) {
        for (int i = 0; i < canvases.length; i++) {
            if (currentIndex != i) {
                canvases[i].startTalk(false);
            } else {
                if (canvases[i].isTalking()) {
                    canvases[i].startTalk(false);
                } else {
                    canvases[i].startPptAudioStream(true, original_width,
                            original_height);
                }
            }
        }
    }

    /**
     * Synchronously marks, deactivates and reloads every cell with a player, then sends an empty
     * what-0 message, which messageHandler reads as cell 0 with status 0 and so shows the ready
     * text on that cell.
     */
    public void stopAllChannels() {
        for (int i = 0; i < canvases.length; i++) {
            if (!canvases[i].hasPlayer()) {
                continue;
            }
            try {
                channelStates[i] = 4;
                canvases[i].setActive(false);
                canvases[i].reloadPlayer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        messageHandler.sendEmptyMessage(0);
    }

    /**
     * Runs on a new thread and, instead of reloading, sets each cell with a player active and
     * syncs its play state; h receives an empty message 0 once every cell is done.
     */
    public void stopAllAsync(final Handler h) {
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < canvases.length; i++) {
                    if (!canvases[i].hasPlayer()) {
                        continue;
                    }
                    try {
                        channelStates[i] = 4;
                        canvases[i].setActive(true);
                        canvases[i].syncPlayState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                h.sendEmptyMessage(0);
            }

        }.start();

    }

    /**
     * No zero padding: month 3 and day 7 appear as 3 and 7, not 03 and 07.
     */
    public String formatDate(TDateTime time) {
        return time.iYear + "-" + time.iMonth + "-" + time.iDay;
    }

    /**
     * Only the selected cell may have audio, and only while it is not paused.
     */
    public void setAudioExclusive() {
        for (int i = 0; i < canvases.length; i++) {
            if (currentIndex != i) {
                canvases[i].setAudioEnabled(false);
            } else {
                if (canvases[i].isPaused()) {
                    canvases[i].setAudioEnabled(false);
                } else {
                    canvases[i].setAudioEnabled(true);
                }
            }
        }
    }

    /**
     * Acts on the selected cell only when its device is connected, calling its toggleAlerter.
     */
    public void resetCurrentScale() {
        if (canvases[currentIndex].hasPlayer()) {
            if (canvases[currentIndex].isDeviceConnected()) {
                canvases[currentIndex].toggleAlerter();
            }
        }
    }

    /**
     * ViewPager的监听器
     */
    public class PageScrollListener implements ViewPager.OnPageChangeListener {
        /**
         * Reconnects cells of the new page that are within totalChannels, not connected, have a
         * player and are inactive, and releases connected or stopped cells on other pages. The
         * page's first cell becomes current and is reported to pageChangeListener, and in single
         * view its zoom is reset.
         */
        @Override
        public void onPageSelected(int position) {
            pageScrolling = false;
            currentPage = position;
            for (int i = 0; i < canvases.length; i++) {
                //根据当前页码处理对应的格子
                if (i >= currentPage * onePageNum && i < currentPage * onePageNum + onePageNum) {
                    if (i < totalChannels && !canvases[i].isDeviceConnected() && canvases[i].hasPlayer()) {
                        if (!canvases[i].active) {
                            reconnectChannel(i);
                        }
                    }
                } else {
                    if (canvases[i].isDeviceConnected()
                            || canvases[i].isStopped()) {
                        try {
                            canvases[i].setActive(false);
                            canvases[i].reloadPlayer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            setCurrentIndex(currentPage * onePageNum);
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(currentPage * onePageNum);
            }
            if (pageIndicator != null) {
                pageIndicator.buildIndicators(currentPage, pageCount);
            }
            if (onePageNum == 1) {
                canvases[currentIndex].renderer.reset(isReplayOf(Ac321PlayLayout.this));
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Every scroll-state change, including the return to idle, sets the flag; only
            // onPageSelected clears it.
            pageScrolling = true;
        }
    }

    /**
     * Only grid modes react; in single-video and dual-screen modes the touch listener is notified
     * on down and the event is consumed with nothing else done. Always returning true keeps the
     * rest of each gesture coming to this listener.
     */
    public class PlayerTouchListener implements View.OnTouchListener {
        public float startX_1;
        public float startY_1;
        /**
         * Last swipe direction; it stays set across moves until up or cancel sends the stop
         * command, so a held swipe keeps repeating through sendControl's throttle.
         */
        public byte gesture = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int tempPage = onePageNum;
            if (getTouchListenerOf(Ac321PlayLayout.this) != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                getTouchListenerOf(Ac321PlayLayout.this).onTouchEvent();
            }
            if (!isSingleVideo && !isDualScreen) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        float x = event.getX();
                        this.startX_1 = x;
                        float y = event.getY();
                        this.startY_1 = y;
                        // A touch outside every cell of the page is consumed here, before
                        // selection and before the renderer sees it.
                        int temp = findChannelAt(this.startX_1, startY_1);
                        if (temp == -1) return true;
                        if (getChannelTouchListenerOf(Ac321PlayLayout.this) != null) {
                            getChannelTouchListenerOf(Ac321PlayLayout.this).onChanged(temp);
                        }
                        // A double tap toggles between one cell per page and the saved grid; in
                        // single view with the picture zoomed, it only resets the zoom.
                        if (handleDoubleClick(temp, savedOnePageNum)) {
                            if (onePageNum == 1 && canvases[currentIndex].renderer.isZoomed()) {
                                canvases[currentIndex].renderer.reset(isReplayOf(Ac321PlayLayout.this));
                            } else {
                                if (!singlePageMode) {
                                    setOnePageOneNum(temp);
                                } else {
                                    setOnePageNum(savedOnePageNum);
                                }
                            }
                        }
                        // Tapping the already selected cell in single view toggles isSelected and
                        // reports the new value.
                        if (currentIndex != temp) {
                            setCurrentIndex(temp);
                        } else if (onePageNum == 1) {
                            if (isSelected) {
                                isSelected = false;
                            } else {
                                isSelected = true;
                            }
                            if (stateChangeListener != null) {
                                stateChangeListener.onSelected(currentIndex, isSelected);
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (gesture != -1) {
                            sendControl(0, 0);
                            gesture = -1;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // A second finger on the selected, playing cell switches its image to
                        // matrix scaling in single view, ready for pinch zoom.
                        if (getCanScroll()) {
                            if (event.getPointerCount() > 1) {
                                int index2 = findChannelAt(event.getX(1), event.getY(1));
                                if (index2 == currentIndex) {
                                    //有数据时才能放大
                                    if (canvases[currentIndex].getPlayStatus() == 2) {
                                        if (onePageNum == 1) {
                                            canvases[currentIndex].videoView.setScaleType(ImageView.ScaleType.MATRIX);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // With pager scrolling off, a drag beyond 120 px becomes a PTZ gesture;
                        // vertical movement is checked first and combined with horizontal for
                        // diagonals. Example: from (100,100) to (260,300) is +160 and +200, so
                        // GESTURE_DOWN_RIGHT. Any recognised swipe also cancels a pending double
                        // tap.
                        if (!getCanScroll()) {
                            float x = event.getX();
                            float y = event.getY();
                            if (y - this.startY_1 > 120.0F) {
                                setClickCountOf(Ac321PlayLayout.this, 0);
                                if (x - this.startX_1 > 120.0F) {
                                    gesture = GESTURE_DOWN_RIGHT;
                                } else if (this.startX_1 - x > 120.0F) {
                                    gesture = GESTURE_DOWN_LEFT;
                                } else {
                                    gesture = GESTURE_DOWN;
                                }
                            } else if (this.startY_1 - y > 120.0F) {
                                setClickCountOf(Ac321PlayLayout.this, 0);
                                if (x - this.startX_1 > 120.0F) {
                                    gesture = GESTURE_UP_RIGHT;
                                } else if (this.startX_1 - x > 120.0F) {
                                    gesture = GESTURE_UP_LEFT;
                                } else {
                                    gesture = GESTURE_UP;
                                }
                            } else if (x - this.startX_1 > 120.0F) {
                                setClickCountOf(Ac321PlayLayout.this, 0);
                                gesture = GESTURE_RIGHT;
                            } else if (this.startX_1 - x > 120.0F) {
                                setClickCountOf(Ac321PlayLayout.this, 0);
                                gesture = GESTURE_LEFT;
                            }
                            if (gesture != -1) {
                                sendControl(gesture, 3);
                            }
                        } else if (pinchState == 1) {
                            if (event.getPointerCount() > 1) {
                                setCurrentPinchDistanceOf(Ac321PlayLayout.this, pinchDistanceOf(Ac321PlayLayout.this, event));
                                if (getCurrentPinchDistanceOf(Ac321PlayLayout.this) > getStartPinchDistance(Ac321PlayLayout.this)
                                        && getCurrentPinchDistanceOf(Ac321PlayLayout.this) - getStartPinchDistance(Ac321PlayLayout.this) > 100.0F) {
                                    //两指距离变大
                                    if (onePageNum == 4) {
                                        setOnePageOneNum(currentIndex);
                                    } else if (onePageNum == 16) {
                                        singlePageMode = false;
                                        setOnePageNum(9);
                                    } else if (onePageNum == 9) {
                                        singlePageMode = false;
                                        setOnePageNum(4);
                                    }
                                    pinchState = -1;
                                } else if (getCurrentPinchDistanceOf(Ac321PlayLayout.this) < getStartPinchDistance(Ac321PlayLayout.this)
                                        && getStartPinchDistance(Ac321PlayLayout.this) - getCurrentPinchDistanceOf(Ac321PlayLayout.this) > 100.0F) {
                                    //两指距离变小
                                    if (onePageNum == 4) {
                                        singlePageMode = false;
                                        setOnePageNum(9);
                                    } else if (onePageNum == 9) {
                                        singlePageMode = false;
                                        setOnePageNum(16);
                                    }
                                    pinchState = -1;
                                }
                            }
                        } else {
                            pinchState = -1;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        if (gesture != -1) {
                            sendControl(0, 0);
                            gesture = -1;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Every grid-mode event, swipes included, also goes to the selected cell's
                // renderer for zoom and pan; a true result resets its zoom.
                PlayerView canvas = canvases[currentIndex];
                if (canvas.renderer.handleTouch(canvas.videoView, event, Ac321PlayLayout.this)) {//同时处理缩放，移动等
                    canvases[currentIndex].renderer.reset(isReplayOf(Ac321PlayLayout.this));
                }
            }
            return true;
        }
    }

    /**
     * Run by delayHandler after scheduleDelay: reports stop (4) for each cell with a player and
     * reloads it, without changing channelStates. An exception also clears isUpdating.
     */
    public class StopAllTask implements Runnable {
        @Override
        public void run() {
            for (int i = 0; i < canvases.length; i++) {
                if (!canvases[i].hasPlayer()) {
                    continue;
                }
                try {
                    if (stateChangeListener != null) {
                        stateChangeListener.onStatusChanged(i, 4, "", canvases[i].title, onePageNum);
                    }
                    canvases[i].reloadPlayer();
                } catch (Exception e) {
                    e.printStackTrace();
                    setRunningOf(Ac321PlayLayout.this, false);
                }
            }
        }
    }

    /**
     * Completion callback for runAfterStop; reconnectChannel is posted to the view, so it runs on
     * the UI thread whatever thread finishes the stop.
     */
    public class ChannelRefreshCallback implements DeviceTask<PlayerView> {
        public int channel;

        public ChannelRefreshCallback(int channel) {
            this.channel = channel;
        }

        @Override
        public void onComplete(PlayerView x) {
            Ac321PlayLayout.this.post(new Runnable() {
                @Override
                public void run() {
                    reconnectChannel(channel);
                }
            });
        }
    }

    /**
     * Posted to messageHandler by updateChannelState, a new instance each time. For a cell with a
     * player it sets state 1, clears the error timer and refreshes the player.
     */
    public class ChannelResetTask implements Runnable {
        public int channel;

        public ChannelResetTask(int channel) {
            this.channel = channel;
        }

        public synchronized void resetChannel(final int channel) {
            if (canvases[channel].hasPlayer()) {
                channelStates[channel] = 1;
                lastErrorTime[channel] = 0L;
                canvases[channel].refreshPlayer();
            }
        }

        @Override
        public void run() {
            resetChannel(channel);
        }
    }

    /**
     * Makes its cell current through setCurrentIndex, which also refreshes menus and highlight;
     * the layout's context must be an Activity for the cast to succeed.
     */
    public class ChannelClickListener implements View.OnClickListener {
        public int channel;

        public ChannelClickListener(int channel) {
            this.channel = channel;
        }

        @Override
        public void onClick(View view) {
            Ac321PlayLayout.this.setCurrentIndex(channel);
            Activity activity = (Activity) getContextOf(Ac321PlayLayout.this);
        }
    }

    /**
     * 定时关闭
     */
    public void scheduleDelay(boolean hasDelay, int delayMillis) {
        // Always cancels a pending timed stop first. With hasDelay, it stops the status poller at
        // once and schedules StopAllTask after delayMillis; without it, nothing more is scheduled.
        this.hasDelay = hasDelay;
        delayHandler.removeCallbacks(stopAllTask);
        if (hasDelay) {
            isUpdating = false;//关闭状态刷新线程
            delayHandler.postDelayed(stopAllTask, delayMillis);
        }
    }

}
