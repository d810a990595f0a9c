/*
 * Loads the camera channels of all the user's devices into a list whose rows match the nodes list
 * by index, and keeps a start and an end TDateTime, both edited through one shared time picker. On
 * the start button it checks the selection and range, then searches each chosen channel in turn on
 * a worker thread. Back on the main thread, it puts the channels with recordings into the result
 * intent. The picker callback writes into whichever end pickingStart names, so pickTime must set
 * that flag before showing the picker.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321VideoListResult;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.CustomWidget.Ac321SimpleSwipeRefreshLayout;
import com.evnorel.ui.CustomWidget.Ac321TimePickerView;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.meye.evnorel.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import search.RecordSearcher;

/**
 * Picks the channels and the time range to play back (one channel with "isSingleSelect"), searches
 * each chosen channel's recordings in that range and returns them: "playNodes" (or "playNode"),
 * "startDateTime", "endTDateTime", "videoList" (a list, or one result when single) and
 * "tmpStreamType" (0 main stream, 1 sub stream). Channels without recordings are left out; with
 * none left the screen stays open.
 */
public class Ac321AcAddToPlay extends Ac321WithBackActivity {

    public ListView listView;
    public Ac321SimpleSwipeRefreshLayout swipeLayout;
    public CheckBox startTimeBox;
    public CheckBox endTimeBox;
    public RadioButton subStreamButton;
    public Ac321TimePickerView timePicker;

    public boolean singleSelect;
    /**
     * Row i of the adapter shows nodes.get(i); loadNodes fills both together, and getSelectedNodes
     * relies on that match.
     */
    public final List<Ac321PlayNode> nodes = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public TDateTime startTime;
    public TDateTime endTime;
    /**
     * Which end of the range the time picker is choosing.
     */
    public boolean pickingStart = true;
    /**
     * Bound to the main looper so the search thread can post its result back to the UI.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321ac_add_to_play;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        singleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
        listView = findViewById(R.id.tsid321_lvLive);
        swipeLayout = findViewById(R.id.tsid321_swipe_container);
        startTimeBox = findViewById(R.id.tsid321_cbox_time_start);
        endTimeBox = findViewById(R.id.tsid321_cbox_time_end);
        subStreamButton = findViewById(R.id.btntsid321_pb_stram_type_1);
        ((RadioButton) findViewById(R.id.btntsid321_pb_stram_type_0)).setChecked(true);
        timePicker = findViewById(R.id.tsid321_time_picker);
        timePicker.setVisibility(View.GONE);

        // Today, the whole day.
        Calendar calendar = Calendar.getInstance();
        startTime = new TDateTime();
        startTime.iYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to store 1 to 12; pickTime and toMillis
        // subtract it again.
        startTime.iMonth = calendar.get(Calendar.MONTH) + 1;
        startTime.iDay = calendar.get(Calendar.DAY_OF_MONTH);
        endTime = new TDateTime();
        endTime.iYear = startTime.iYear;
        endTime.iMonth = startTime.iMonth;
        endTime.iDay = startTime.iDay;
        endTime.iHour = 23;
        endTime.iMinute = 59;
        endTime.iSecond = 59;
        showTimes();

        startTimeBox.setOnClickListener(v -> pickTime(true));
        endTimeBox.setOnClickListener(v -> pickTime(false));
        timePicker.setmCallBack((year, month, day, h, m) -> {
            TDateTime time = pickingStart ? startTime : endTime;
            time.iYear = year;
            time.iMonth = month;
            time.iDay = day;
            time.iHour = h;
            time.iMinute = m;
            // The picker gives no seconds, so a start gets :00 and an end :59; picking 10:15 as
            // the end includes that whole minute, up to 10:15:59.
            time.iSecond = pickingStart ? 0 : 59;
            showTimes();
        });

        listView.setChoiceMode(singleSelect ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, singleSelect ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(() -> {
            loadNodes();
            // loadNodes runs synchronously, so the spinner can be stopped right after it.
            swipeLayout.setRefreshing(false);
        });
        findViewById(R.id.tsid321_start_liveview).setOnClickListener(v -> searchAndReturn());
        loadNodes();
    }

    /**
     * Every camera channel of the user's devices.
     */
    public void loadNodes() {
        nodes.clear();
        adapter.clear();
        // The old checked positions would point at the wrong rows after the refill, so they are
        // dropped.
        listView.clearChoices();
        List<Ac321PlayNode> all = ((Ac321MyApplication) getApplicationContext()).getAllNodes();
        if (all != null) {
            for (Ac321PlayNode node : all) {
                // Null entries and nodes that are not cameras are skipped.
                if (node != null && node.isCamera()) {
                    nodes.add(node);
                    adapter.add(node.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void pickTime(boolean start) {
        pickingStart = start;
        showTimes();
        TDateTime time = start ? startTime : endTime;
        Calendar calendar = Calendar.getInstance();
        calendar.set(time.iYear, time.iMonth - 1, time.iDay, time.iHour, time.iMinute, time.iSecond);
        timePicker.setTime(calendar);
        timePicker.setVisibility(View.VISIBLE);
    }

    /**
     * The boxes show the range; the ticked one is the end being picked.
     */
    public void showTimes() {
        startTimeBox.setText(getString(R.string.start_time_tsid321_) + " " + format(startTime));
        endTimeBox.setText(getString(R.string.end_time_tsid321_) + " " + format(endTime));
        // A box is ticked only while the picker is visible, so the tick shows which end is being
        // edited.
        boolean picking = timePicker != null && timePicker.getVisibility() == View.VISIBLE;
        startTimeBox.setChecked(picking && pickingStart);
        endTimeBox.setChecked(picking && !pickingStart);
    }

    public static String format(TDateTime time) {
        // Seconds are not shown, so an end of 23:59:59 reads 23:59.
        return String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", time.iYear, time.iMonth, time.iDay, time.iHour, time.iMinute);
    }

    public static long toMillis(TDateTime time) {
        Calendar c = Calendar.getInstance();
        // clear resets the milliseconds and other fields, so two equal TDateTimes give equal
        // millisecond values.
        c.clear();
        c.set(time.iYear, time.iMonth - 1, time.iDay, time.iHour, time.iMinute, time.iSecond);
        return c.getTimeInMillis();
    }

    public static Date_Time toDateTime(TDateTime time) {
        Date_Time dateTime = new Date_Time();
        // Narrowing casts; the year fits a short, and the month, day and time parts fit their
        // fields for any calendar value.
        dateTime.year = (short) time.iYear;
        dateTime.month = (short) time.iMonth;
        dateTime.day = (byte) time.iDay;
        dateTime.hour = (byte) time.iHour;
        dateTime.minute = (byte) time.iMinute;
        dateTime.second = (byte) time.iSecond;
        return dateTime;
    }

    public List<Ac321PlayNode> getSelectedNodes() {
        List<Ac321PlayNode> selected = new ArrayList<>();
        // Works in both single and multiple choice modes; the null check covers a list with no
        // choice mode.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < nodes.size(); i++) {
            if (checked != null && checked.get(i)) {
                selected.add(nodes.get(i));
            }
        }
        return selected;
    }

    public void searchAndReturn() {
        final List<Ac321PlayNode> selected = getSelectedNodes();
        if (selected.isEmpty()) {
            ToastUtil.show(this, R.string.no_channel_tsid321_selected);
            return;
        }
        // The end must be strictly later; the same minute picked for both ends still passes,
        // because the start has :00 and the end :59 seconds.
        if (toMillis(endTime) <= toMillis(startTime)) {
            ToastUtil.show(this, R.string.time_range_tsid321_error);
            return;
        }
        // Read on the UI thread before the worker starts, so the search uses the choice made at
        // the press.
        final int streamType = subStreamButton.isChecked() ? 1 : 0;
        showProgressDialog();
        new Thread() {
            @Override
            public void run() {
                final ArrayList<Ac321PlayNode> found = new ArrayList<>();
                final ArrayList<Ac321VideoListResult> results = new ArrayList<>();
                for (Ac321PlayNode node : selected) {
                    Ac321VideoListResult result = search(node, streamType);
                    // Only channels with at least one file are kept, and found and results grow
                    // together so their indexes stay matched.
                    if (result.multiData.size() > 0) {
                        found.add(node);
                        results.add(result);
                    }
                }
                // Posted to the main handler because dismissing the dialog and finishing must
                // happen on the UI thread.
                handler.post(() -> {
                    dismissProgressDialog();
                    if (found.isEmpty()) {
                        ToastUtil.show(Ac321AcAddToPlay.this, R.string.no_video_tsid321_file);
                        return;
                    }
                    returnResult(found, results, streamType);
                });
            }
        }.start();
    }

    /**
     * One channel's recordings in the range; state is the search's answer (negative on errors).
     */
    public Ac321VideoListResult search(Ac321PlayNode node, int streamType) {
        RecordSearcher searcher = new RecordSearcher(this);
        List<TVideoFile> files = new ArrayList<>();
        long ret = searcher.searchFiles(node.getConnParams(), toDateTime(startTime), toDateTime(endTime), streamType, 0, 0, 0);
        // Files are pulled with nextFile until it returns null, but only when searchFiles returned
        // a positive value; otherwise the list stays empty and state keeps the returned code.
        if (ret > 0) {
            TVideoFile file;
            while ((file = searcher.nextFile()) != null) {
                files.add(file);
            }
        }
        // Released after every search, whatever it returned.
        searcher.release();
        Ac321VideoListResult result = new Ac321VideoListResult();
        result.multiData = files;
        result.state = (int) ret;
        return result;
    }

    public void returnResult(ArrayList<Ac321PlayNode> found, ArrayList<Ac321VideoListResult> results, int streamType) {
        Intent intent = new Intent();
        intent.putExtra("startDateTime", startTime);
        intent.putExtra("endTDateTime", endTime);
        intent.putExtra("tmpStreamType", streamType);
        if (singleSelect) {
            // get(0) is safe because searchAndReturn returns early when nothing was found, and
            // single mode has at most one selected channel.
            intent.putExtra("playNode", found.get(0));
            intent.putExtra("videoList", results.get(0));
        } else {
            intent.putExtra("playNodes", found);
            // In multiple mode, videoList is the list of results, in the same order as playNodes.
            intent.putExtra("videoList", results);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
