/*
 * Plays recorded video for one or more playback nodes inside an Ac321PlayBackLayout. On creation
 * bindViews reads the launching intent. A single node is searched on a background
 * VideoSearchThread, whose result is posted back through handler to playSearchResult, while a node
 * list with a prepared video list goes straight to playMultipleNodes. The time window comes from
 * getDefaultTimeRange, and seekTime decides whether single playback seeks or starts at the
 * beginning. Clicks drive the layout, PlayStateListener turns the layout's state callbacks back
 * into icons and status text, and lifecycle callbacks pause and resume playback.
 */
package com.evnorel.ui.Page.Preview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.BrilaRia.Xmp321play.Ac321PlayBackLayout;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321SeekTimeBar;
import com.BrilaRia.Xmp321play.Ac321VideoListResult;
import com.BrilaRia.Xmp321play.SearchDone;
import com.BrilaRia.Xmp321play.StateChangeListener;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AcAddToPlay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dialog.LoadingDialog;
import search.RecordSearcher;

public class Ac321AcRemotePlay2 extends Ac321WithBackActivity implements View.OnClickListener {

    public static final int REQUEST_UNUSED_2 = 2;
    /**
     * Request code used when the menu button opens Ac321AcAddToPlay; onActivityResult matches it
     * to play the returned node list.
     */
    public static final int REQUEST_ADD_TO_PLAY = 3; //添加回放节点
    public static final int REQUEST_UNUSED_4 = 4;
    /**
     * 播放按钮
     */
    public ImageButton playButton;


    public static final byte MODE_UNUSED_0 = 0;
    public static final byte MODE_UNUSED_1 = 1;
    public static final byte MODE_UNUSED_2 = 2;
    public static final byte MODE_UNUSED_4 = 4;
    public static final byte MODE_UNUSED_3 = 3;
    /**
     * 播放的回放节点
     */
    public List<Ac321PlayNode> playNodes = new ArrayList<>(16);
    /**
     * Created while the activity is constructed, so it posts to the main thread; VideoSearchThread
     * uses it for every dialog and view change.
     */
    public Handler handler = new Handler();
    /**
     * progressDialog5 is created lazily by searchNodes and reused across searches; search threads
     * dismiss it through handler.
     */
    public LoadingDialog progressDialog5, pendingDialog;
    public Ac321MyApplication app;
    public int streamType;
    /**
     * 回放界面
     */
    public Ac321PlayBackLayout playLayout;
    public Ac321SeekTimeBar seekBar;
    public ImageButton voiceButton, recordButton, snapButton, fullScreenButton;
    public ImageView menuButton;
    public TextView infoView, statusView, titleView;


    /**
     * Window read from the startDateTime and endTDateTime extras; when both are set
     * getDefaultTimeRange returns them unchanged.
     */
    public TDateTime startTime;
    public TDateTime endTime;
    /**
     * Position single playback starts at: falls back to startTime when the intent has no seekTime,
     * and null means play from the start.
     */
    public TDateTime seekTime;
    public String currentNodeName;
    public static final int NO_FLAGS = 0;

    /**
     * Joins year, month and day with dashes and no zero padding, so month 3 and day 7 end in
     * "-3-7".
     */
    public String formatDate(TDateTime date) {
        StringBuilder sb = new StringBuilder();
        sb.append(date.iYear).append("-");
        sb.append(date.iMonth).append("-");
        sb.append(date.iDay);
        return sb.toString();
    }

    /**
     * Starts this screen for one node with no seek position, so bindViews searches that node and,
     * with no startDateTime extra either, playback starts at the beginning.
     */
    public static void launch2(Context context, Ac321PlayNode node) {
        Intent intent = new Intent(context, Ac321AcRemotePlay2.class);
        intent.putExtra("node", node);
        context.startActivity(intent);
    }

    /**
     * Like launch2 but also passes seekTime, which both sets the default search day and makes
     * playSearchResult seek to it.
     */
    public static void launch(Context context, Ac321PlayNode node, TDateTime seekTime) {
        Intent intent = new Intent(context, Ac321AcRemotePlay2.class);
        intent.putExtra("seekTime", seekTime);
        intent.putExtra("node", node);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321ac_remote_play2;
    }

    /**
     * Flips FLAG_FULLSCREEN in the window attributes and reapplies them with setAttributes, since
     * editing the copy alone does not change the window; FLAG_LAYOUT_NO_LIMITS is added or cleared
     * in step so the content may extend past the screen decorations while full screen.
     */
    public void setFullScreenFlags(boolean isFullScreen) {

        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();

        if (isFullScreen) {

            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;

            window.setAttributes(attributes);

            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        } else {
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;

            window.setAttributes(attributes);

            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    /**
     * Returns the intent's startTime and endTime when both exist, otherwise a whole day from
     * 00:00:00 to 23:59:59: seekTime's date when set, else today. For example a seekTime at
     * 14:30:00 gives 00:00:00 to 23:59:59 on that same day.
     */
    public TDateTime[] getDefaultTimeRange() {
        app = (Ac321MyApplication) getApplicationContext();

        TDateTime[] times = new TDateTime[2];
        if (startTime != null && endTime != null) {
            times[0] = startTime;
            times[1] = endTime;
        } else {
            TDateTime start = new TDateTime();
            TDateTime end = new TDateTime();
            if (this.seekTime != null) {
                end.iYear = this.seekTime.iYear;
                end.iMonth = this.seekTime.iMonth;
                end.iDay = this.seekTime.iDay;
                end.iHour = 23;
                end.iMinute = 59;
                end.iSecond = 59;
                start.iYear = this.seekTime.iYear;
                start.iMonth = this.seekTime.iMonth;
                start.iDay = this.seekTime.iDay;
            } else {
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                int year = c.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, hence the +1 for the one-based month TDateTime
                // holds.
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DATE);
                end.iYear = (short) year;
                end.iMonth = (short) month;
                end.iDay = (byte) day;
                end.iHour = 23;
                end.iMinute = 59;
                end.iSecond = 59;
                start.iYear = year;
                start.iMonth = month;
                start.iDay = day;
            }
            // Set once here for both branches so the start is always midnight.
            start.iHour = 0;
            start.iMinute = 0;
            start.iSecond = 0;
            times[0] = start;
            times[1] = end;
        }
        return times;
    }

    /**
     * Re-runs multi-node playback over the field's playNodes; completion only refreshes the layout
     * through onSingleSearchDone.
     */
    public void searchVideos(TDateTime start, TDateTime end, int streamType, List<Ac321VideoListResult> videoList) {
        if (playNodes != null) {
            playLayout.playMultiple(playNodes, start, end, seekBar,
                    streamType, videoList, result -> onSingleSearchDone(result));
        }
    }

    /**
     * Both done callbacks only refresh the layout; the result itself is not read.
     */
    public final void onSingleSearchDone(SearchDone result) {
        playLayout.refresh();
    }

    public final void onMultiSearchDone(SearchDone result) {
        playLayout.refresh();
    }


    /**
     * Hands one node and its found recordings to the layout, shows the node name as title, then
     * seeks to seekTime if present or else plays from the start; audio always begins off.
     */
    public void playSearchResult(Ac321PlayNode model, TDateTime start, TDateTime end, Ac321VideoListResult videoList) {
        playLayout.playSingle(model, start, end, seekBar, videoList);
        titleView.setText(model.getName());
        if (this.seekTime != null) {
            playLayout.seekTo(this.seekTime);
        } else {
            playLayout.playFromStart();
        }
        playLayout.setIsAudio(false);
    }

    /**
     * Copies the given nodes into the field's own list, creating it if null, so later changes to
     * the caller's list do not reach it; passing the field list itself would leave it empty
     * because clear runs first.
     */
    public void setPlayNodes(List<Ac321PlayNode> playNodes) {
        if (this.playNodes == null) {
            this.playNodes = new ArrayList<>();
        }
        this.playNodes.clear();
        this.playNodes.addAll(playNodes);
    }

    /**
     * Shows the shared loading dialog, then starts one VideoSearchThread per node; each thread
     * dismisses the dialog and either plays its result or shows a toast.
     */
    public void searchNodes(TDateTime start, TDateTime end, Ac321PlayNode... nodes) {
        if (progressDialog5 == null) {
            progressDialog5 = new LoadingDialog(this);
            progressDialog5.setMessage(R.string.Searching2tsid321_);
        }

        progressDialog5.show();
        for (int i = 0; i < nodes.length; i++) {
            Ac321PlayNode model = nodes[i];
            VideoSearchThread thread = new VideoSearchThread(model, start, end);
            thread.start();
        }

    }

    // 回放多个
    public void playMultipleNodes(List<Ac321PlayNode> playNodes, TDateTime start, TDateTime end, int i, List<Ac321VideoListResult> videoList) {
        // Null or empty lists are ignored; otherwise the nodes are stored first so the field
        // matches what the layout plays, then handed over with onMultiSearchDone as completion.
        if (playNodes != null && playNodes.size() > 0) {
            setPlayNodes(playNodes);
            playLayout.playMultiple(playNodes, start, end, seekBar, i, videoList, result -> onMultiSearchDone(result));
            new StringBuilder().append("多选播放节点名称是： ").append(playNodes.get(0).getName());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. REQUEST_ADD_TO_PLAY brings back a node list with a shared
        // window, video list and stream type (default 0); request code 5 brings back a single node
        // with its own window and result.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_TO_PLAY) {
                List<Ac321PlayNode> playNodes = (List<Ac321PlayNode>) data.getSerializableExtra("playNodes");
                TDateTime startDateTime = (TDateTime) data.getSerializableExtra("startDateTime");
                // This local shadows the endTime field, so the field keeps the window the activity
                // was started with.
                TDateTime endTime = (TDateTime) data.getSerializableExtra("endTDateTime");
                List<Ac321VideoListResult> videoList = (List<Ac321VideoListResult>) data.getSerializableExtra("videoList");
                int tmpStreamType = data.getIntExtra("tmpStreamType", 0);
                if (playNodes != null && playNodes.size() > 0) {
                    playMultipleNodes(playNodes, startDateTime, endTime, tmpStreamType, videoList);
                }
            } else if (requestCode == 5) {
                Ac321PlayNode playNode = (Ac321PlayNode) data.getSerializableExtra("playNode");
                TDateTime startDateTime = (TDateTime) data.getSerializableExtra("startDateTime");
                TDateTime endTime = (TDateTime) data.getSerializableExtra("endTDateTime");
                Ac321VideoListResult videoList = (Ac321VideoListResult) data.getSerializableExtra("videoList");
                if (playNode != null) {
                    playSearchResult(playNode, startDateTime, endTime, videoList);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Handles clicks from the views registered in bindViews; the full-screen button only locks
        // orientation, and the layout change follows in onConfigurationChanged.
        switch (view.getId()) {

            case R.id.tsid321_back_btn:
                finish();
                break;

            case R.id.tsid321_btn_play:// 播放
                playLayout.togglePause();
                break;
            case R.id.tsid321_btn_voice:
                // Flips audio from the layout's current state; the icon follows through
                // onVoiceStateChanged.
                boolean audioOn = playLayout.getAudio();
                if (audioOn) {
                    playLayout.setIsAudio(false);
                } else {
                    playLayout.setIsAudio(true);
                }
                break;
            case R.id.tsid321_iv_full_screen:
                lockOrientationTemporarily();
                break;

            case R.id.tsid321_menu_btn1:
                Intent intent = new Intent(this, Ac321AcAddToPlay.class);
                intent.putExtra("isPlayBack", true);
                startActivityForResult(intent, REQUEST_ADD_TO_PLAY);
                break;
            case R.id.tsid321_tsid321_btn_record:
                try {
                    // When toggleRecord returns false the record icon is reset here, otherwise
                    // onRecordStateChanged sets it. Exceptions from recording or snapshot are
                    // printed and swallowed so the screen keeps running.
                    if (!playLayout.toggleRecord()) {
                        recordButton.setImageResource(R.drawable.ic_xmp321btn_record);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tsid321_tsid321_btn_snap:
                try {
                    playLayout.snapshot();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title and bottom bars and tells the layout it is landscape; portrait
        // restores both bars. The landscape field is inherited from the base class.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏时
            landscape = true;
            setImmersiveMode();
            findViewById(R.id.tsid321_title_layout).setVisibility(View.GONE);
            findViewById(R.id.tsid321_bottom_view).setVisibility(View.GONE);
            playLayout.setLand(true);
        } else {
            landscape = false;
            setFullscreen();
            findViewById(R.id.tsid321_title_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.tsid321_bottom_view).setVisibility(View.VISIBLE);
            playLayout.setLand(false);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        playLayout.setPause(true, 5000);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing runs before super.onPause, and in onResume unpausing plus resume run before
        // super.onResume; the null check skips the layout while playLayout is still unset.
        if (playLayout != null) {
            playLayout.setPause(true, 5000);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (playLayout != null) {
            playLayout.setPause(false, 0);
            playLayout.resume();
        }
        super.onResume();
    }

    /**
     * Maps the layout's record, play and voice callbacks onto button icons and status text; the
     * channel argument is ignored and the other callbacks do nothing.
     */
    public class PlayStateListener implements StateChangeListener {
        @Override
        public void onRecordStateChanged(int channel, boolean record) {
            if (record) {
                recordButton.setImageResource(R.drawable.ic_xmp321btn_recording);
            } else {
                recordButton.setImageResource(R.drawable.ic_xmp321btn_record_new);
            }
        }

        @Override
        public void onPlayStateChanged(int channel, boolean playing) {
            // While playing, the button gets the play image and the status the pause label; when
            // not playing, the pause image and the play label.
            if (playing) {
                playButton.setImageResource(R.drawable.ic_xmp321playback_play_nor);
                statusView.setText(R.string.tsid321_pause);
            } else {
                playButton.setImageResource(R.drawable.ic_xmp321playback_pause_sel);
                statusView.setText(R.string.playtsid321_);
            }
        }

        @Override
        public void onVoiceStateChanged(int channel, boolean activity) {
            if (activity) {
                voiceButton.setImageResource(R.drawable.ic_xmp321btn_voice_open_sel);
            } else {
                voiceButton.setImageResource(R.drawable.ic_xmp321btn_voice_close_nor);
            }
        }

        @Override
        public void onChannelStateChanged(int channel, boolean playing) {
        }

        @Override
        public void onChannelInfo(int channel, int state, String hex, String time, int recordType) {
        }

        @Override
        public void onChannelStatus(int channel, int state) {
        }

        @Override
        public void onPlayComplete(int channel, boolean complete) {
        }

        @Override
        public void onPlayStarted(int channel) {
        }

        @Override
        public void onPlayStopped(int channel) {
        }
    }

    /**
     * Searches one node's recordings off the main thread and posts every UI change through
     * handler, since views and dialogs must be touched on the main thread.
     */
    public class VideoSearchThread extends Thread {
        public Ac321PlayNode node;
        public TDateTime startTime;
        public TDateTime endTime;

        public VideoSearchThread(Ac321PlayNode model, TDateTime start, TDateTime end) {
            this.node = model;
            this.startTime = start;
            this.endTime = end;
        }

        /**
         * Seconds between a file's start and end, taking each unit's difference separately so
         * negative parts borrow from larger ones: 10:58:30 to 11:02:15 on one day gives 3600 -
         * 3360 - 15 = 225.
         */
        public int durationOf(TVideoFile file) {
            return (file.eday - file.sday) * 24 * 3600 +
                    (file.ehour - file.shour) * 3600 +
                    (file.eminute - file.sminute) * 60 +
                    (file.esecond - file.ssecond);
        }

        /**
         * Narrows each field into the device type's short or byte slots.
         */
        public Date_Time toDeviceDateTime(TDateTime time) {
            Date_Time retTime = new Date_Time();
            retTime.year = (short) time.iYear;
            retTime.month = (short) time.iMonth;
            retTime.day = (byte) time.iDay;
            retTime.hour = (byte) time.iHour;
            retTime.minute = (byte) time.iMinute;
            retTime.second = (byte) time.iSecond;
            return retTime;
        }

        @Override
        public void run() {
            RecordSearcher searcher = new RecordSearcher(Ac321AcRemotePlay2.this);
            TVideoFile file;
            List<TVideoFile> fileList = new ArrayList<>();
            Date_Time dtStart = toDeviceDateTime(startTime);
            Date_Time dtEnd = toDeviceDateTime(endTime);
            // A positive ret means files can be read with nextFile until it returns null; any
            // other value goes straight to the no-file toast.
            int ret = (int) searcher.searchFiles(node.getConnParams(), dtStart, dtEnd, 255, 0, 0, 0);
            System.out.println("查找设备号：" + node.getConnParams() + "(" + dtStart.hour + ":" + dtStart.minute + "--" + dtEnd.hour + ":" + dtEnd.minute + "),ret=" + ret);
            if (ret > 0) {
                while ((file = searcher.nextFile()) != null) {
                    // 将录像节点加入列表
                    fileList.add(file);
                    StringBuilder str1 = new StringBuilder();
                    str1.append((int) file.shour).append(":")
                            .append((int) file.sminute).append(":")
                            .append((int) file.ssecond);
                    StringBuilder str2 = new StringBuilder();
                    str2.append((int) file.ehour).append(":")
                            .append((int) file.eminute).append(":")
                            .append((int) file.esecond);
                    int duration = durationOf(file);
                    System.out.println(str1 + "--" + str2 + "  时长：" + duration + ";文件类型:" + file.iCreateMode + ";报警类型:" + file.iAlarmEvent);
                }
                System.out.println("查找结点结束:" + fileList.size());
                searcher.release();
                // A positive search result may still yield no files, so the empty case is checked
                // again.
                if (fileList.size() == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog5.dismiss();
                            ToastUtil.show(Ac321AcRemotePlay2.this, R.string.no_video_tsid321_file);
                        }
                    });
                } else {
                    // The list is wrapped in a result and passed with node to playSearchResult on
                    // the main thread, using this thread's own window rather than the activity
                    // fields.
                    final Ac321VideoListResult result = new Ac321VideoListResult();
                    result.multiData = fileList;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog5.dismiss();
                            playSearchResult(node, startTime, endTime, result);
                        }
                    });
                }
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog5.dismiss();
                        ToastUtil.show(Ac321AcRemotePlay2.this, R.string.no_video_tsid321_file);
                    }
                });
            }
        }
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        app = (Ac321MyApplication) this.getApplicationContext();

        seekBar = findViewById(R.id.tsid321_seekbar);

        playButton = findViewById(R.id.tsid321_btn_play);
        voiceButton = findViewById(R.id.tsid321_btn_voice);
        recordButton = findViewById(R.id.tsid321_tsid321_btn_record);
        snapButton = findViewById(R.id.tsid321_tsid321_btn_snap);
        statusView = findViewById(R.id.tsid321_tv_play_status);
        titleView = findViewById(R.id.tsid321_tv_title);

        menuButton = findViewById(R.id.tsid321_menu_btn1);
        menuButton.setOnClickListener(this);

        // The intent carries either one node or a node list; the local playNodes shadows the
        // field, which stays empty until setPlayNodes fills it.
        Ac321PlayNode model = (Ac321PlayNode) getIntent().getSerializableExtra("node");
        List<Ac321PlayNode> playNodes = (List<Ac321PlayNode>) getIntent().getSerializableExtra("playNodes");
        startTime = (TDateTime) getIntent().getSerializableExtra("startDateTime");
        endTime = (TDateTime) getIntent().getSerializableExtra("endTDateTime");

        // A missing seekTime falls back to startTime, which is itself null when the intent has no
        // startDateTime.
        seekTime = (TDateTime) getIntent().getSerializableExtra("seekTime");
        if (seekTime == null) {
            seekTime = startTime;
        }
        List<Ac321VideoListResult> videoList = (List<Ac321VideoListResult>) getIntent().getSerializableExtra("videoList");
        int tmpStreamType = getIntent().getIntExtra("tmpStreamType", 0);

        playLayout = findViewById(R.id.tsid321_play_layout);


        playLayout.setKeepScreenOn(true);
        playLayout.setTitleView(titleView);
        // The state listener is installed before playback starts, so the first callbacks already
        // update the buttons.
        playLayout.setStateChangeListener(new PlayStateListener());
        recordButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        snapButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        findViewById(R.id.tsid321_back_btn).setOnClickListener(this);

        TDateTime[] times = getDefaultTimeRange();

        // Given the field list, still empty here; playMultipleNodes below refills that same list
        // through setPlayNodes.
        playLayout.initPlayNodes(this, this.playNodes, false);
        // A single node wins: one view per page and an asynchronous search. Otherwise a node list
        // plays directly, one per page only when the video list has exactly one entry.
        if (model != null) {
            playLayout.setOnePageNum(1);
            searchNodes(times[0], times[1], model);
        } else if (playNodes != null && playNodes.size() > 0) {
            if (videoList.size() == 1) {
                playLayout.setOnePageNum(1);
            }
            playMultipleNodes(playNodes, times[0], times[1], tmpStreamType, videoList);
        }
    }
}
