/*
 * Plays back recorded video for a list of play nodes over a start and end time. Nodes and the time
 * range come from the constructor, or from the arguments in onCreate when the system rebuilds the
 * fragment. xmp321initWidget then starts multiSearch, which runs one SearchThread per node; each
 * thread writes its slot in multiData, and whichever thread finishes last posts reportResults to
 * the handler. That method shows a message for nodes without files and passes the rest to
 * toPlayBackList, which stops current playback and plays them together. Date tabs and a calendar
 * popup reset the range and search again.
 */
package com.evnorel.ui.Page.Preview;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.BrilaRia.Xmp321play.Ac321PlayBackLayout;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321SeekTimeBar;
import com.BrilaRia.Xmp321play.Ac321VideoListResult;
import com.BrilaRia.Xmp321play.PlayStateChangeListener;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.BrilaRia.base.Ac321BaseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.evnorel.ui.Ac321MyApplication;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import utils.AppLogger;
import task.TaskRunner;
import utils.TimeZoneUtil;

import dialog.LoadingDialog;

import search.RecordSearcher;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

public class Ac321RemotePlayFragment extends Ac321BaseFragment implements View.OnClickListener {
    /**
     * Search states that reportResults compares against a node's result state to pick that node's
     * message; any other state with no files gets the not-found text.
     */
    private static final int xmp321CAMERA_OFFLINE = -112;
    private static final int xmp321NOT_SUPPORT = -144;
    private static final int xmp321NO_PERMISSION = -111;
    private static final int xmp321PASSWORDERR = -102;
    private static final int xmp321SEARCH_NODATA = -139;
    private Ac321MyApplication appMain;
    LinearLayout bottom_view;
    ImageButton btnFast;
    ImageButton btnPlay;
    private ImageButton btnRecord;
    ImageButton btnSnap;
    private ImageButton btnSound;
    Button btn_select_ch;
    /**
     * Nodes to search and play. toPlayBackList replaces this with only the nodes that returned
     * files, so later searches cover just those nodes.
     */
    List<Ac321PlayNode> nodeList;
    private LoadingDialog showProgress;
    CommonTabLayout tabDate;
    HorizontalScrollView tab_HorizontalScrollView;
    ImageView tv_date_select;
    private PopupWindow xmp321popupFilteTime;
    private Ac321PlayBackLayout playLayout;
    ImageView menu_btn1;
    private TextView tvTitle;
    /**
     * Created with the looper of the thread that builds the fragment; reportResults posts through
     * it so its view and toast work runs on that thread instead of a search thread.
     */
    private Handler handler = new Handler();
    /**
     * Stream type sent to every search and to playback; it changes only when toPlayBackList is
     * given another value.
     */
    private int xmp321tmpStreamType = 0;
    boolean isRechargeDialogCancel = false;
    AlertDialog.Builder rechargeDialog;
    RelativeLayout title_layout;
    private TextView tv_play_status;
    /**
     * Number of search threads finished in the current round; multiSearch resets it and each
     * thread increments it under the fragment's lock.
     */
    int searchIndex = 0;
    /**
     * True from multiSearch until the last thread of the round finishes; while set, further
     * multiSearch calls return at once, so tab or calendar picks made during a search are dropped.
     */
    boolean isSearching = false;
    /**
     * Number of day tabs built by initDateTab; also the starting capacity of tabEntities.
     */
    int size = 30;
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(size);
    /**
     * Indexed by speed index 0 to 6 in the same order as the ids in showPopupWindow; index 3 is
     * the x1 image, lower indexes the slow images and higher the fast ones.
     */
    private final int[] speedValuesDrawable = {R.drawable.playback_x8_s, R.drawable.playback_x4_s,
            R.drawable.playback_x2_s, R.drawable.playback_x1, R.drawable.playback_x2, R.drawable.playback_x4,
            R.drawable.playback_x8};
    /**
     * One result per node, at the node's index in nodeList.
     */
    private Ac321VideoListResult[] multiData;
    /**
     * Starts at 3, the x1 entry of speedValuesDrawable.
     */
    int speedIndex = 3;
    PopupWindow popupWindow = null;
    /**
     * Range used by every search. A tab reselect replaces these objects; the calendar listener
     * changes their fields in place.
     */
    public TDateTime startTime;
    public TDateTime endTime;
    private TextView time_pick;
    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.remote_play_fragment;
    }

    @Override
    public void xmp321initWidget(View parentView) {
        super.xmp321initWidget(parentView);
        appMain = (Ac321MyApplication) requireContext().getApplicationContext();

        timeBar = parentView.findViewById(R.id.id__seekbar);
        btnPlay = parentView.findViewById(R.id.id__btn_play);
        btnSound = parentView.findViewById(R.id.id__btn_voice);
        btnRecord = parentView.findViewById(R.id.id__id__btn_record);
        btnSnap = parentView.findViewById(R.id.id__id__btn_snap);

        tv_play_status = parentView.findViewById(R.id.id__tv_play_status);
        tvTitle = parentView.findViewById(R.id.id__tv_title);
        menu_btn1 = parentView.findViewById(R.id.id__menu_btn1);
        menu_btn1.setVisibility(View.GONE);
        title_layout.setVisibility(View.GONE);
        playLayout = parentView.findViewById(R.id.id__play_layout);
        // Keeps the screen from sleeping while this layout is shown.
        playLayout.setKeepScreenOn(true);
        playLayout.setTitleView(tvTitle);
        // The listener mirrors pause, audio, record and speed changes onto the buttons.
        playLayout.setStateChangeListener(new PlayStateListener());
        btnRecord.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
        btnSnap.setOnClickListener(this);
        btnSound.setOnClickListener(this);
        btn_select_ch.setOnClickListener(this);
        tv_date_select.setOnClickListener(this);
        parentView.findViewById(R.id.id__back_btn).setOnClickListener(this);
        playLayout.initPlayNodes(getActivity(), nodeList, false);
        playLayout.setOnePageNum(1);
        multiSearch(nodeList);
        initPopupFilteTime();
        initDateTab();
        // Applies the current orientation once here, because onConfigurationChanged runs only on
        // later changes.
        configuration(getResources().getConfiguration());
    }

    /**
     * Builds one tab per day for the last size days, ending today. The calendar starts size days
     * back and each pass adds a day before reading it: with size 30, tab 0 is 29 days ago and tab
     * 29 is today. Each tab's date is set to 23:59:59.
     */
    private void initDateTab() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -size);
        for (int i = 0; i < size; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Ac321PlayBackActivity.TabItem tabItem = new Ac321PlayBackActivity.TabItem("sss", 0, 0);
            TDateTime tDateTime = new TDateTime();
            tDateTime.iYear = calendar.get(Calendar.YEAR);
            // Calendar months run 0 to 11, so one is added to store months 1 to 12.
            tDateTime.iMonth = calendar.get(Calendar.MONTH) + 1;
            tDateTime.iDay = calendar.get(Calendar.DAY_OF_MONTH);
            tDateTime.iHour = 23;
            tDateTime.iMinute = 59;
            tDateTime.iSecond = 59;
            tabItem.setDate(tDateTime);
            tabEntities.add(tabItem);
        }
        tabDate.setTabData(tabEntities);
        // Only tapping the tab that is already selected builds a range and searches; selecting a
        // different tab runs no code here.
        tabDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                // Turns the tab's date into a full-day range, 00:00:00 to 23:59:59, using new
                // objects that replace the fragment's startTime and endTime.
                Ac321PlayBackActivity.TabItem item = (Ac321PlayBackActivity.TabItem) tabEntities.get(position);
                TDateTime date = item.getDate();
                TDateTime stopTime = new TDateTime();
                stopTime.iYear = date.iYear;
                stopTime.iMonth = date.iMonth;
                stopTime.iDay = date.iDay;
                stopTime.iHour = 23;
                stopTime.iMinute = 59;
                stopTime.iSecond = 59;
                TDateTime startTime = new TDateTime();
                startTime.iYear = date.iYear;
                startTime.iMonth = date.iMonth;
                startTime.iDay = date.iDay;
                startTime.iHour = 0;
                startTime.iMinute = 0;
                startTime.iSecond = 0;
                Ac321RemotePlayFragment.this.startTime = startTime;
                Ac321RemotePlayFragment.this.endTime = stopTime;
                multiSearch(nodeList);

            }
        });
        // Posted 100 ms later so the tab views have been laid out and have positions when setTab
        // scrolls to the last tab, today.
        tabDate.postDelayed(() -> setTab(tabEntities.size() - 1), 100);
    }

    /**
     * Sets up the calendar popup, with today preselected and the no-filter text hidden. Picking a
     * date moves the tab highlight if that day has a tab, sets the range to that day, searches,
     * and closes the popup.
     */
    private void initPopupFilteTime() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.lay_xmp321layout_filte_time, null);
        xmp321popupFilteTime = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        xmp321popupFilteTime.setOutsideTouchable(true);
        xmp321popupFilteTime.setFocusable(true);
        MaterialCalendarView materialCalendarView = view.findViewById(R.id.tsid321_calendarView);
        materialCalendarView.setSelectedDate(new Date());
        TextView view1 = view.findViewById(R.id.tsid321_tv_no_filte_time);
        view1.setVisibility(View.GONE);
        materialCalendarView.setOnDateChangedListener((widget, date, selected) -> {
            Date time = date.getDate();
            // The formatted date is only used for the log line.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String selectDate = TimeZoneUtil.format(time, format);
            AppLogger.log("selectDate: " + selectDate);
            // Looks for a tab with the same day. One is added to the picked month to match the
            // 1-based iMonth that initDateTab stores. A date older than the tab window matches
            // nothing, so the highlight stays where it was but the search still runs.
            for (int i = 0; i < (tabEntities.size()); i++) {
                TDateTime date1 = ((Ac321PlayBackActivity.TabItem) tabEntities.get(i)).getDate();
                if (date1.iDay == date.getDay()
                        && date1.iYear == date.getYear()
                        && date1.iMonth == date.getMonth() + 1) {
                    setTab(i);
                    break;
                }
            }
            // Only the date fields of startTime are set, so it keeps its current hour, minute and
            // second (00:00:00 after a tab reselect). Both objects are changed in place.
            startTime.iYear = date.getYear();
            startTime.iMonth = date.getMonth() + 1;
            startTime.iDay = date.getDay();
            endTime.iYear = date.getYear();
            endTime.iMonth = date.getMonth() + 1;
            endTime.iDay = date.getDay();
            endTime.iHour = 23;
            endTime.iMinute = 59;
            endTime.iSecond = 59;
            multiSearch(nodeList);
            xmp321popupFilteTime.dismiss();
        });
    }

    /**
     * Length in seconds from the day to second fields; year and month are ignored. For example,
     * day 5 23:59:50 to day 6 00:00:10 gives 86400 - 82800 - 3540 - 40 = 20. Used only in the
     * search log.
     */
    public int GetLen(TVideoFile lpRecFile) {
        return (lpRecFile.eday - lpRecFile.sday) * 86400 + (lpRecFile.ehour - lpRecFile.shour) * 3600
                + (lpRecFile.eminute - lpRecFile.sminute) * 60 + (lpRecFile.esecond - lpRecFile.ssecond);
    }

    /**
     * Copies a TDateTime into the Date_Time the searcher takes, narrowing year and month to short
     * and the other fields to byte; normal calendar values fit in these types.
     */
    public Date_Time changevalue(TDateTime dt) {
        Date_Time dateTime = new Date_Time();
        dateTime.year = (short) dt.iYear;
        dateTime.month = (short) dt.iMonth;
        dateTime.day = (byte) dt.iDay;
        dateTime.hour = (byte) dt.iHour;
        dateTime.minute = (byte) dt.iMinute;
        dateTime.second = (byte) dt.iSecond;
        return dateTime;
    }

    /**
     * Landscape hides the bottom bar and turns on full screen; any other orientation shows the bar
     * and turns it off. The play layout is told which mode is active.
     */
    public void configuration(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 当前为横屏
            bottom_view.setVisibility(View.GONE);
            fullScreenChange(true);
            playLayout.setLand(true);
        } else
        {// 当前为竖屏
            bottom_view.setVisibility(View.VISIBLE);
            fullScreenChange(false);
            playLayout.setLand(false);
        }
    }

    /**
     * Sets or clears FLAG_FULLSCREEN through the window attributes, and adds or clears
     * FLAG_LAYOUT_NO_LIMITS with it.
     */
    public void fullScreenChange(boolean enable) {
        final Window window = requireActivity().getWindow();
        final WindowManager.LayoutParams attrs = window.getAttributes();
        if (!enable) {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(attrs);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(attrs);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Starts one round of searches, one thread per node. The result array and counter are reset
     * before any thread starts, because each thread writes its slot and then compares the counter
     * with the array length.
     */
    public void multiSearch(List<Ac321PlayNode> nodeList) {
        if (isSearching) {
            return;
        }
        isSearching = true;
        multiData = new Ac321VideoListResult[nodeList.size()];
        xmp321showProgressDialog();
        searchIndex = 0;
        for (int i = 0; i < nodeList.size(); i++) {
            new SearchThread(i).start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id__btn_play:
                playLayout.togglePause();
                break;
            case R.id.id__btn_voice:
                // Flips audio; the button image follows through onAudioChanged.
                if (!playLayout.getAudio()) {
                    playLayout.setIsAudio(true);
                } else {
                    playLayout.setIsAudio(false);
                }
                break;
            case R.id.id__id__btn_record:
                try {
                    // A false return resets the record image here; other image changes arrive
                    // through onRecordStateChanged.
                    boolean ret = playLayout.toggleRecord();
                    if (!ret) {
                        btnRecord.setImageResource(R.drawable.ic_xmp321btn_record);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.id__id__btn_snap:
                try {
                    playLayout.snapshot();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_date_select:
                // Opens the calendar popup 10 pixels below the date icon.
                xmp321popupFilteTime.showAsDropDown(tv_date_select, 0, 10);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout is applied before the superclass call.
        configuration(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives play layout callbacks and updates the buttons to match. The canvas index is
     * ignored, and several callbacks do nothing.
     */
    public class PlayStateListener implements PlayStateChangeListener {
        @Override
        public void onZoomChanged(int videoCanvasIndex, boolean isZoom) {
        }

        @Override
        public void onCanvasChanged(int videoCanvasIndex) {

        }

        @Override
        public void onSpeedChanged(int videoCanvasIndex) {
            if (playLayout != null && playLayout.getCurrentVideoCanvas() != null) {
                // The canvas speed index is used to index speedValuesDrawable, so it must stay
                // within 0 to 6.
                btnFast.setImageResource(speedValuesDrawable[playLayout.getCurrentVideoCanvas().getSpeedIndex()]);
            }
        }

        @Override
        public void onRecordStateChanged(int videoCanvasIndex, boolean isRecording) {
            if (isRecording) {
                btnRecord.setImageResource(R.drawable.ic_xmp321btn_recording);
            } else {
                btnRecord.setImageResource(R.drawable.ic_xmp321btn_record_new);
            }
        }

        @Override
        public void onAudioChanged(int videoCanvasIndex, boolean isOpenAudio) {
            if (isOpenAudio) {
                btnSound.setImageResource(R.drawable.ic_xmp321btn_voice_open_sel);
            } else {
                btnSound.setImageResource(R.drawable.ic_xmp321btn_voice_close_nor);
            }
        }

        @Override
        public void onPauseChanged(int videoCanvasIndex, boolean isPause) {
            if (isPause) {
                btnPlay.setImageResource(R.drawable.ic_xmp321playback_play_nor);
                tv_play_status.setText(R.string.tsid321_pause);
            } else {
                btnPlay.setImageResource(R.drawable.ic_xmp321playback_pause_sel);
                tv_play_status.setText(R.string.playtsid321_);
            }
        }

        @Override
        public void onOpenChanged(int videoCanvasIndex, boolean isOpen) {

        }

        @Override
        public void onStateChanged(int videoCanvasIndex, int state) {

        }

        @Override
        public void onFileProgress(int videoCanvasIndex, int status, String fileName, String time, int progress) {
        }
    }

    /**
     * Pauses playback before the fragment pauses; onResume below unpauses it and resumes the
     * layout.
     */
    public void onPause() {
        if (playLayout != null) {
            playLayout.setPause(true, 0);
        }
        super.onPause();
    }

    public void onResume() {
        if (playLayout != null) {
            playLayout.setPause(false, 0);
            playLayout.resume();
        }
        super.onResume();
    }

    public void setNodeList(List<Ac321PlayNode> nodeList) {
        this.nodeList = nodeList;
    }

    /**
     * No-argument constructor the system uses to rebuild the fragment; onCreate then fills the
     * fields from the arguments.
     */
    public Ac321RemotePlayFragment() {
    }

    /**
     * Seek bar passed to every playback call and zoomed by zoom().
     */
    Ac321SeekTimeBar timeBar;

    public Ac321RemotePlayFragment(List<Ac321PlayNode> nodeList, TDateTime startTime, TDateTime endTime) {
        // The field holds its own list, so later changes to the caller's list do not affect it.
        this.nodeList = new ArrayList<>(nodeList);
        this.startTime = startTime;
        this.endTime = endTime;
        // Also kept as arguments, which the system hands to the copy it rebuilds.
        Bundle args = new Bundle();
        args.putSerializable("nodeList", new ArrayList<>(nodeList));
        args.putSerializable("startTime", startTime);
        args.putSerializable("endTime", endTime);
        setArguments(args);
    }

    /**
     * A copy the system rebuilt with the no-argument constructor takes its nodes and range from
     * the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are empty only on the no-argument path, so a fragment built with the list
        // constructor keeps its fields. The list is cast back without a type check.
        if (nodeList == null && getArguments() != null) {
            nodeList = (List<Ac321PlayNode>) getArguments().getSerializable("nodeList");
            startTime = (TDateTime) getArguments().getSerializable("startTime");
            endTime = (TDateTime) getArguments().getSerializable("endTime");
        }
    }

    /**
     * Searches one node's recordings on its own thread and stores the result in multiData at
     * index. Whichever thread finishes the round reports for all of them.
     */
    public class SearchThread extends Thread {
        public int index;
        public SearchThread(int index) {
            this.index = index;
        }

        /**
         * Runs on the handler's thread and does nothing if the activity is gone or finishing.
         * Nodes with at least one file are added to results and nodes at matching positions; each
         * other node adds one message line chosen by its state. For example, three nodes where
         * only the middle one has files give one result and node, plus two message lines.
         */
        public void reportResults() {
            if (handler != null) {
                handler.post(new Runnable() {
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        xmp321dismissProgressDialog();
                        List<Ac321VideoListResult> results = new ArrayList<Ac321VideoListResult>(
                                multiData.length);
                        List<Ac321PlayNode> nodes = new ArrayList<Ac321PlayNode>();
                        String message = "";
                        for (int i = 0; i < multiData.length; i++) {
                            Ac321VideoListResult result = multiData[i];
                            if (result.multiData.size() > 0) {
                                results.add(multiData[i]);
                                nodes.add(nodeList.get(i));
                            } else {
                                if (!message.equals("")) {
                                    message += "\n";
                                }
                                if (result.state == xmp321CAMERA_OFFLINE) {
                                    if (!message.equals("")) {
                                        message += "\n";
                                    }
                                    message += String.format(getString(R.string.message_tsid321_title),
                                            nodeList.get(i).node.sNodeName)
                                            + getString(R.string.offlinetsid321_);
                                } else if (result.state == xmp321PASSWORDERR) {
                                    if (!message.equals("")) {
                                        message += "\n";
                                    }
                                    message += String.format(getString(R.string.message_tsid321_title),
                                            nodeList.get(i).node.sNodeName)
                                            + getString(R.string.password_tsid321_error);
                                } else if (result.state == xmp321NO_PERMISSION) {
                                    message += String.format(getString(R.string.message_tsid321_title),
                                            nodeList.get(i).node.sNodeName)
                                            + getString(R.string.raiview0707NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
                                } else if (result.state == xmp321NOT_SUPPORT) {
                                    message += String.format(getString(R.string.message_tsid321_title),
                                            nodeList.get(i).node.sNodeName)
                                            + getString(R.string.not_support_subraiview0707);
                                } else {
                                    message += String.format(getString(R.string.message_tsid321_title),
                                            nodeList.get(i).node.sNodeName)
                                            + getString(R.string.not_raiview0707found_record);
                                }
                            }
                        }
                        // One toast lists every node that returned nothing.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.show(requireActivity(), message);
                        }
                        // Playback changes only if at least one node has files; otherwise what is
                        // playing keeps going.
                        if (results.size() > 0) {
                            toPlayBackList(nodes, startTime, endTime,
                                    xmp321tmpStreamType, results);
                        }
                    }
                });
            }
        }

        /**
         * Searches the node's connection over the current range. A positive return means files can
         * be read with nextFile until it returns null. The first file's start and the last file's
         * end are then clamped to the range when their day differs; for example, a file starting
         * on the day before the searched day gets startTime's fields as its start.
         */
        public void run() {
            if (nodeList.get(index) != null) {
                RecordSearcher searcher = new RecordSearcher(
                        getActivity());
                List<TVideoFile> playfilelist = new ArrayList<TVideoFile>();
                Date_Time datetm01 = changevalue(startTime);
                Date_Time datetm02 = changevalue(endTime);
                long ret = searcher.searchFiles(nodeList.get(index).getConnParams(), datetm01,
                        datetm02, xmp321tmpStreamType, 0, 0, 0);
                System.out.println("查找设备号：" + nodeList.get(index).getConnParams() + "("
                        + datetm01.hour + ":" + datetm01.minute + "--" + datetm02.hour
                        + ":" + datetm02.minute + "),StreamType=" + xmp321tmpStreamType + ",ret="
                        + ret);
                if (ret > 0) {
                    TVideoFile obtainfile = searcher.nextFile();
                    while (obtainfile != null) {
                        playfilelist.add(obtainfile);
                        String filestime = obtainfile.smonth + "-"
                                + obtainfile.sday + " " + obtainfile.shour
                                + ":" + obtainfile.sminute + ":"
                                + obtainfile.ssecond;
                        String fileetime = obtainfile.emonth + "-"
                                + obtainfile.eday + " " + obtainfile.ehour
                                + ":" + obtainfile.eminute + ":"
                                + obtainfile.esecond;
                        System.out.println(filestime + "------" + fileetime
                                + "  时长：" + GetLen(obtainfile) + ";文件类型:"
                                + obtainfile.iCreateMode + ";报警类型:"
                                + obtainfile.iAlarmEvent);
                        obtainfile = searcher.nextFile();
                    }
                    System.out.println("查找结点结束:" + playfilelist.size());
                    if (playfilelist.size() > 0) {
                        TVideoFile testfile = playfilelist.get(0);
                        if (testfile.sday != startTime.iDay) {
                            testfile.syear = (short) startTime.iYear;
                            testfile.smonth = (short) startTime.iMonth;
                            testfile.sday = (byte) startTime.iDay;
                            testfile.shour = (byte) startTime.iHour;
                            testfile.sminute = (byte) startTime.iMinute;
                            testfile.ssecond = (byte) startTime.iSecond;
                        }
                        testfile = playfilelist.get(playfilelist.size() - 1);
                        if (testfile.eday != endTime.iDay) {
                            testfile.eyear = (short) endTime.iYear;
                            testfile.emonth = (short) endTime.iMonth;
                            testfile.eday = (byte) endTime.iDay;
                            testfile.ehour = (byte) endTime.iHour;
                            testfile.eminute = (byte) endTime.iMinute;
                            testfile.esecond = (byte) endTime.iSecond;
                        }
                    }
                }
                // The searcher is released whatever the search returned.
                searcher.release();
                Ac321VideoListResult result = new Ac321VideoListResult();
                result.multiData = playfilelist;
                // The search return is stored so reportResults can match it against the state
                // constants.
                result.state = ret;
                multiData[index] = result;
            }
            boolean last;
            // The lock makes exactly one thread see the count reach the array length. Because each
            // slot is written before this block, the slot writes are visible to that thread.
            synchronized (Ac321RemotePlayFragment.this) {
                searchIndex++;
                last = searchIndex == multiData.length;
            }
            if (last) {
                isSearching = false;
                // Clearing the flag before reporting lets a new search start as soon as the round
                // ends.
                reportResults();
            }
            super.run();
        }
    }

    /**
     * Selects tab i and scrolls the strip. The tab views are read from the tab layout's private
     * mTabsContainer field by reflection; if that fails, only the selection changes. Tabs 0 to 4
     * scroll to the first tab, and later ones scroll to the tab before i, so i = 29 scrolls to the
     * left edge of tab 28.
     */
    public void setTab(int i) {
        tabDate.setCurrentTab(i);
        try {
            Field mTabsContainer = tabDate.getClass().getDeclaredField("mTabsContainer");
            mTabsContainer.setAccessible(true);
            LinearLayout tabsContainer = (LinearLayout) mTabsContainer.get(tabDate);
            if (tabsContainer != null) {
                if (tabsContainer.getChildCount() > i) {
                    int scrollOffset = 0;
                    if (i > 4) {
                        scrollOffset = i - 1;
                    }
                    tab_HorizontalScrollView.scrollTo(tabsContainer.getChildAt(scrollOffset).getLeft(), 0);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    /**
     * Builds a new speed popup each call. A tap finds its position in ids, which is also the speed
     * index. setSpeed runs on a TaskRunner task, and the icon update and dismiss go back to the UI
     * thread only while the fragment is still attached with a view.
     */
    public void showPopupWindow() {
        int[] ids = {
                R.id.playback_x8_ns,
                R.id.playback_x4_ns,
                R.id.playback_x2_ns,
                R.id.playback_x1_nn,
                R.id.playback_x2_nn,
                R.id.playback_x4_nn,
                R.id.playback_x8_nn,
        };
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_select_speed, null);
        for (int i = 0; i < ids.length; i++) {
            // The loop variable is not captured; the handler scans ids again to find the tapped
            // position.
            contentView.findViewById(ids[i]).setOnClickListener(v -> {
                for (int i1 = 0; i1 < ids.length; i1++) {
                    if (v.getId() == ids[i1]) {
                        speedIndex = i1;
                        TaskRunner.execute(() -> {
                            playLayout.setSpeed(speedIndex);
                            if (isAdded() && getView() != null && !isDetached() && !isRemoving()) {
                                requireActivity().runOnUiThread(() -> {
                                    btnFast.setImageResource(speedValuesDrawable[speedIndex]);
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                });
                            }
                        });
                        break;
                    }
                }
            });
        }
        // 创建 PopupWindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);// 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置背景，使其空白
        // The negative y offset shifts the popup up by the dimension from its default place under
        // the play layout.
        popupWindow.showAsDropDown(playLayout, 0, (int) -getResources().getDimension(R.dimen.tsid321_dimen_size_50));
    }

    /**
     * Plays a single node; once playback is set up, the callback sets the title, refreshes the
     * play state and turns audio off.
     */
    public void toPlayBack(Ac321PlayNode playNode, TDateTime startTime, TDateTime endTime, Ac321VideoListResult result) {
        playLayout.playBack(playNode, startTime, endTime, timeBar, result,
                w -> {
                    tvTitle.setText(playNode.getName());
                    playLayout.updatePlayState();
                    playLayout.setIsAudio(false);
                });
    }

    /**
     * Returns at once for a null or empty list. Otherwise it keeps the stream type, replaces
     * nodeList, uses four per page for several nodes and one for a single node, and stops all
     * playback. The handler callback then loads the new nodes and starts playing them together;
     * returning true marks the message handled.
     */
    public void toPlayBackList(List<Ac321PlayNode> nodeList, TDateTime startTimer0, TDateTime stopTimer0,
                               int streamType, List<Ac321VideoListResult> multiData) {
        if (nodeList == null || nodeList.size() <= 0) {
            return;
        }
        this.xmp321tmpStreamType = streamType;
        setNodeList(nodeList);
        if (nodeList.size() > 1) {
            playLayout.setOnePageNum(4);
        } else {
            playLayout.setOnePageNum(1);
        }
        playLayout.stopAll(new Handler(msg -> {
            playLayout.initPlayNodes(requireActivity(), nodeList, false);
            playLayout.playMultiple(nodeList, startTimer0, stopTimer0, timeBar, streamType, multiData,
                    w -> playLayout.updateAllPlayStates());
            Ac321PlayNode playNode = nodeList.get(0);
            new StringBuilder().append("多选播放节点名称是： ").append(playNode.getName());
            return true;
        }));
    }

    /**
     * Zooms the seek bar in or out. The fast button opens the speed popup only while something is
     * playing.
     */
    public void zoom(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                timeBar.zoomIn();
                break;
            case R.id.btn_sub:
                timeBar.zoomOut();
                break;
            case R.id.id__btn_fast:
                if (playLayout.isPlaying()) {
                    showPopupWindow();
                }
                break;
            default:
                break;
        }
    }
}
