/*
 * Plays cloud-stored event clips for one device channel: it lists the events recorded in a time
 * range and plays the one the user taps. The flow is launch → initData, which reads the extras,
 * sets up the list and date popup, then calls queryFiles. Each query posts a JSON request through
 * SdkClient and gets its reply on a Handler. A tap goes to loadCloudFileDetail, which resolves the
 * event's playback URL (from responseCache or a second request) and hands it to playVideoUrl.
 * Orientation changes swap between a full-screen player and a 16:9 player with its controls, and
 * lifecycle callbacks are passed on to the shared VideoLayout.
 */
package com.evnorel.ui.Page.Preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Source.TDateTime;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.QueryVideoUrlRequest;
import com.BrilaRia.Xmp321play.QueryVideoUrlResponse;
import com.BrilaRia.Xmp321play.ResultCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meye.evnorel.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.evnorel.ui.Adapter.CloudFileAdapter;
import com.evnorel.ui.CustomWidget.VideoLayout;
import com.evnorel.ui.JsonData.Ac321QueryFileRequest;
import com.evnorel.ui.JsonData.Ac321QueryFileResult;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import androidx.annotation.NonNull;
import app.client.SdkClient;
import logging.Logger;
import app.stream.SnapshotListener;
import utils.AppLogger;
import utils.TimeZoneUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class Ac321CloudStoragePLayActivity extends Ac321WithBackActivity {


    /**
     * Parent ConstraintLayout that onConfigurationChanged clones and edits to resize the player.
     */
    public ConstraintLayout rootLayout;

    /**
     * Its icon follows the recording state, set both by the click handler and by recordCallback.
     */
    public ImageButton recordButton;
    public ImageButton audioButton;
    public RecyclerView recyclerView;
    public CloudFileAdapter fileAdapter;
    /**
     * Read from the "umid" extra and sent as the uid of every file query.
     */
    public String deviceUid;
    /**
     * One-based: launch stores the caller's channel plus one, and initData falls back to 1 when
     * the extra is absent, so a caller passing 0 ends up querying channel 1.
     */
    public int channel;
    /**
     * Range of the first query; the date picker later queries a new range without updating these
     * fields.
     */
    public TDateTime startTime;
    public TDateTime endTime;
    public Ac321PlayNode playNode;

    /**
     * Resolved playback responses keyed by event id, so tapping the same event again skips the
     * network request. Only responses that passed the checks in loadCloudFileDetail are stored, so
     * an event that failed is requested again on its next tap.
     */
    public Map<String,QueryVideoUrlResponse> responseCache=new HashMap<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_rpl98_fg_storage;
    }

    /**
     * Packs the arguments as extras under the keys that initData reads back. The node and both
     * times are passed as Serializable extras, so they reach the activity as deserialized copies.
     */
    public static void launch(Context context, Ac321PlayNode node, String deviceUid, int channel, TDateTime startTime, TDateTime endTime) {
        Intent intent = new Intent(context, Ac321CloudStoragePLayActivity.class);
        intent.putExtra("playnode", node);
        intent.putExtra("umid", deviceUid);
        intent.putExtra("channel", channel+1);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    /**
     * Asks the player to save a frame and reports the result as a toast: the error code on
     * failure, or the saved path after the localized prefix on success. Any exception thrown while
     * starting the snapshot is printed rather than passed on.
     */
    public final void takeSnapshot() {
        try {
            videoLayout.setSnap(new ResultCallback() {
                @Override
                public void onFailed(Integer result) {
                    toast(result);
                }

                @Override
                public void onSuccess(String path) {
                    toast(getString(R.string.image_tsid321_save_in) + path);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Landscape hides the title and bottom bars and ties the player's start and end to the parent
     * (id 0 in ConstraintSet is the parent). Its ratio becomes "h,0:0", so the player fills the
     * screen. Portrait shows the bars again and restores the 16:9 ratio. The landscape flag is set
     * before the immersive or fullscreen call, in case those inherited methods read it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            setImmersiveMode();
            findViewById(R.id.tsid321_title_layout).setVisibility(View.GONE);
            findViewById(R.id.tsid321_bottom_view).setVisibility(View.GONE);
            ConstraintSet c = new ConstraintSet();
            c.clone(rootLayout);
            c.setDimensionRatio(R.id.tsid321_player, "h,0:0");
            c.connect(R.id.tsid321_player,  ConstraintSet.START, 0,  ConstraintSet.START, 0);
            c.connect(R.id.tsid321_player,  ConstraintSet.END, 0,  ConstraintSet.END, 0);
            c.applyTo(rootLayout);
        } else {
            landscape = false;
            setFullscreen();
            findViewById(R.id.tsid321_title_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.tsid321_bottom_view).setVisibility(View.VISIBLE);
            ConstraintSet c = new ConstraintSet();
            c.clone(rootLayout);
            c.setDimensionRatio(R.id.tsid321_player, "h,16:9");
            c.applyTo(rootLayout);
        }
        super.onConfigurationChanged(newConfig);
    }

    public VideoLayout videoLayout;
    public TextView dateText;
    public PopupWindow datePopup;

    /**
     * Resume, pause and destroy are passed on to the player; the null checks cover a player view
     * that was never bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoLayout != null) {
            videoLayout.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoLayout != null) {
            videoLayout.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoLayout != null) {
            videoLayout.pause();
        }
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        playNode = (Ac321PlayNode) intent.getSerializableExtra("playnode");
        deviceUid = intent.getStringExtra("umid");
        channel = intent.getIntExtra("channel", 1);
        startTime = (TDateTime) intent.getSerializableExtra("startTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTime");
        videoLayout.setPlayNode(playNode);

        dateText.setText(startTime.iYear + "-" + startTime.iMonth + "-" + startTime.iDay);
        recyclerView = findViewById(R.id.rpid98rv);
        fileAdapter = new CloudFileAdapter(R.layout.item_video_file);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter.bindToRecyclerView(recyclerView);
        // Taps are routed by position so loadCloudFileDetail can read the matching event from the
        // adapter's current data.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> onFileItemClick(adapter, view, position));
        // The popup is built before the first query, so the date label is clickable as soon as
        // results start to load.
        initDatePicker();
        queryFiles(startTime, endTime);
    }

    /**
     * Builds the date popup once and reuses it for every show. It is focusable and dismisses on
     * outside touches, and it hides the "no filter" option so a date must always be chosen.
     */
    public final void initDatePicker() {
        View view = LayoutInflater.from(this).inflate(R.layout.lay_xmp321layout_filte_time, null);
        datePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);

        MaterialCalendarView calendarView = view.findViewById(R.id.tsid321_calendarView);
        // Preselects today, whatever date the activity was launched with.
        calendarView.setSelectedDate(new Date());
        view.findViewById(R.id.tsid321_tv_no_filte_time).setVisibility(View.GONE);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                // Turns the chosen day into a full-day range, from 00:00:00 (the TDateTime fields
                // are left at their defaults) to 23:59:59. It then re-queries and closes the
                // popup. The month gets one added, which treats the calendar's month as
                // zero-based, so the third month arrives as 2 and is sent as 3.
                Date date1 = date.getDate();
                String time = TimeZoneUtil.format(date1, new SimpleDateFormat("yyyy-MM-dd"));
                dateText.setText(TimeZoneUtil.format(date1, TimeZoneUtil.dateFormat));
                AppLogger.log("selectDate: " + time);
                TDateTime startTime = new TDateTime();
                startTime.iYear = date.getYear();
                startTime.iMonth = date.getMonth() + 1;
                startTime.iDay = date.getDay();
                TDateTime endTime = new TDateTime();
                endTime.iYear = date.getYear();
                endTime.iMonth = date.getMonth() + 1;
                endTime.iDay = date.getDay();
                endTime.iHour = 23;
                endTime.iMinute = 59;
                endTime.iSecond = 59;
                queryFiles(startTime, endTime);
                datePopup.dismiss();
            }
        });
    }

    /**
     * Only the position is passed on. The lookup, caching and playback all happen in
     * loadCloudFileDetail with isShowError set, so a missing video is reported to the user.
     */
    public final void onFileItemClick(BaseQuickAdapter adapter, View view, int position) {
        Ac321QueryFileResult file = fileAdapter.getData().get(position);
        loadCloudFileDetail(true,position);
    }

    /**
     * Passed to toggleRecord. Once a recording is saved successfully, it puts the idle record icon
     * back.
     */
    public SnapshotListener recordCallback = new SnapshotListener() {
        @Override
        public void onSnapshot(boolean isSuccess, Bitmap bitmap) {
        }

        @Override
        public void onSnapshotSaved(boolean isSuccess, String path) {
            if (isSuccess) {
                recordButton.setImageResource(R.drawable.ic_xmp321btn_record_new);
            }
        }
    };

    /**
     * Click handler for the player controls and the date label. The audio and record cases choose
     * their icon from the boolean that the toggle returns, so the button shows the state the
     * player reports rather than a locally tracked flag.
     */
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tsid321_tsid321_btn_snap:
                takeSnapshot();
                break;
            case R.id.tsid321_btn_audio:

                boolean audioOn = videoLayout.toggleAudio();
                if(audioOn){
                    audioButton.setImageResource(R.drawable.ic_xmp321btn_voice_open_sel);
                }else{
                    audioButton.setImageResource(R.drawable.ic_xmp321btn_voice_close_nor);
                }

                break;
            case R.id.tsid321_tsid321_btn_record:

                // A true result means recording has started. A false result means it stopped or
                // could not start, and in either case the idle icon is shown.
                if (videoLayout.toggleRecord(recordCallback)) {
                    recordButton.setImageResource(R.drawable.ic_xmp321btn_recording);
                } else {
                    recordButton.setImageResource(R.drawable.ic_xmp321btn_record_new);
                }
                break;
            case R.id.tsid321_btn_fullscreen:
                lockOrientationTemporarily();
                break;
            case R.id.tv_date_select:
                // Opens the date popup 10 pixels below the date label.
                datePopup.showAsDropDown(dateText, 0, 10);
                break;
        }

    }

    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    public final void queryFiles(TDateTime start, TDateTime endTime) {
        showProgressDialog();

        SdkClient sdkClient = SdkClient.getInstance();
        // Each field is zero-padded to at least two digits, so month 3, day 5 at 7:00:00 becomes
        // "...-03-05 07:00:00". The year keeps all its digits.
        String startStr = String.format("%02d-%02d-%02d %02d:%02d:%02d", start.iYear, start.iMonth, start.iDay, start.iHour, start.iMinute, start.iSecond);
        String endStr = String.format("%02d-%02d-%02d %02d:%02d:%02d", endTime.iYear, endTime.iMonth, endTime.iDay, endTime.iHour, endTime.iMinute, endTime.iSecond);

        Ac321QueryFileRequest request = new Ac321QueryFileRequest();
        // The request also sets is_url and is_user to 1.
        request.is_url = 1;
        request.page_no = 0;
        request.page_size = 1000;
        request.uid = deviceUid;
        request.channel = channel;
        request.start_time = startStr;
        request.end_time = endStr;
        request.is_user = 1;
        String sendCloudJsonStr = JSON.toJSONString(request);
        Logger.error("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
        sdkClient.loginWithUserInfo("1.0.2",
                "/oss/event/get", sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        dismissProgressDialog();
                        // A null reply or null data is only logged. In that case the list and the
                        // empty-state view keep whatever they showed before.
                        ResponseNewBaseDictionary responseNewBaseDictionary = (ResponseNewBaseDictionary) msg.obj;
                        if (responseNewBaseDictionary != null) {
                            Object data = responseNewBaseDictionary.data;
                            if (data != null) {
                                String dataStr = data.toString();
                                Logger.debug("ResponseNewBaseDictionary.data:" + dataStr);
                                try {
                                    // Each parsed event gets a localized label chosen from its
                                    // numeric type. Any type not matched below, including 0, falls
                                    // through to the final else and gets the move-alarm label.
                                    List<Ac321QueryFileResult> queryFileResults = JSON.parseArray(dataStr, Ac321QueryFileResult.class);
                                    if (queryFileResults != null && queryFileResults.size() != 0) {
                                        for (Ac321QueryFileResult queryFileResult : queryFileResults) {
                                            int type = queryFileResult.type;
                                            if (type == 3) {
                                                queryFileResult.setAlarmType(getString(R.string.tsid321_alarminfo_video_cover));
                                            } else if (type == 1) {
                                                queryFileResult.setAlarmType(getString(R.string.tsid321_alarminfo_equipment));
                                            } else if (type == 4) {
                                                queryFileResult.setAlarmType(getString(R.string.tsid321_alarminfo_video_lose));
                                            } else if (type == 5) {
                                                queryFileResult.setAlarmType(getString(R.string.tsid321_alarminfo_probe));
                                            } else if (type == 10) {
                                                queryFileResult.setAlarmType(getString(R.string.tsid321_alarminfo_cross_line));
                                            } else if (type == 11) {
                                                queryFileResult.setAlarmType(getString(R.string.tsid321_alarminfo_area_intrusion));
                                            } else if (type == 12) {
                                                queryFileResult.setAlarmType(getString(R.string.alarminfo_area_tsid321_in));
                                            } else if (type == 13) {
                                                queryFileResult.setAlarmType(getString(R.string.alarminfo_area_tsid321_out));
                                            } else if (type == 14) {
                                                queryFileResult.setAlarmType(getString(R.string.tsid321_alarminfo_object_forget));
                                            } else if (type == 15) {
                                                queryFileResult.setAlarmType(getString(R.string.alarminfo_object_tsid321_pickup));
                                            } else if (type == 17) {
                                                queryFileResult.setAlarmType(getString(R.string.alarminfo_object_tsid321_face_recoginition));
                                            } else if (type == 30) {
                                                queryFileResult.setAlarmType(getString(R.string.alarminfo_object_tsid321_person_alert));
                                            } else if (type == 26) {
                                                queryFileResult.setAlarmType(getString(R.string.alarminfo_object_tsid321_temperature));
                                            } else if (type == 38) {
                                                queryFileResult.setAlarmType(getString(R.string.alarminfo_object_tsid321_uvlight));
                                            } else if (type == 49) {
                                                queryFileResult.setAlarmType(getString(R.string.helmet_alarm));
                                            } else if (type == 50) {
                                                queryFileResult.setAlarmType(getString(R.string.flame_alarm));
                                            } else if (type == 42) {
                                                queryFileResult.setAlarmType(getString(R.string.ebike_alarm));
                                            } else if (type == 32) {
                                                queryFileResult.setAlarmType(getString(R.string.alarminfo_object_tsid321_call_info));
                                            } else if (type == 36) {
                                                queryFileResult.setAlarmType(getString(R.string.alarminfo_object_tsid321_vehicle));
                                            } else {
                                                queryFileResult.setAlarmType(getString(R.string.tsid321_alarminfo_move));
                                            }
                                        }

                                        // A non-empty result hides the empty-state view and
                                        // replaces the whole list. An empty or null array clears
                                        // the list through showNoFiles. A parse failure shows a
                                        // data-error toast and leaves the list unchanged.
                                        findViewById(R.id.ll_no_file).setVisibility(View.GONE);
                                        fileAdapter.replaceData(queryFileResults);
                                    } else {
                                        Logger.error("queryFileResults is null");
                                        showNoFiles();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(Ac321CloudStoragePLayActivity.this, R.string.data_tsid321_error, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Logger.error("ResponseNewBaseDictionary is null!!");
                            }
                        } else {
                            Logger.error("ResponseNewBaseDictionary is null!!");
                        }
                    }

                    // Clears the adapter before showing the empty-state view, so events from a
                    // previous date do not stay listed under the placeholder.
                    public void showNoFiles() {
                        fileAdapter.replaceData(new ArrayList<Ac321QueryFileResult>());
                        findViewById(R.id.ll_no_file).setVisibility(View.VISIBLE);
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    public final void loadCloudFileDetail(boolean isShowError, int position) {

        if(fileAdapter.getData().size()==0){
            return;
        }

        SdkClient sdkClient = SdkClient.getInstance();
        String id=fileAdapter.getData().get(position).id;
        // Reuse a previously resolved playback URL for this event
        if(responseCache.containsKey(id)){
            playVideoUrl(responseCache.get(id));
        }else{
            QueryVideoUrlRequest request = new QueryVideoUrlRequest();
            request.event_id = id;
            // The request asks for url_type 2 for the given event id and is posted to
            // "/oss/file/getevent".
            request.url_type = 2;
            String sendCloudJsonStr = JSON.toJSONString(request);
            Logger.error("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
            sdkClient.loginWithUserInfo("1.0.2",
                    "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            ResponseNewBaseDictionary responseNewBaseDictionary = (ResponseNewBaseDictionary) msg.obj;
                            if (responseNewBaseDictionary != null) {
                                Object data = responseNewBaseDictionary.data;
                                if (data != null) {
                                    String dataStr = data.toString();
                                    Logger.debug("QueryVideoUrlResponse.data:" + dataStr);
                                    // A response is accepted only when all of these hold: the
                                    // reply code is 200, the JSON parses, file_url is non-empty,
                                    // file_type is 1 and file_code is 6. Any other reply counts as
                                    // "no video file". A parse failure leaves the response null
                                    // and ends up in the same branch.
                                    if (responseNewBaseDictionary.code == 200) {
                                        QueryVideoUrlResponse queryVideoUrlResponse = null;
                                        try {
                                            queryVideoUrlResponse = JSON.parseObject(dataStr, QueryVideoUrlResponse.class);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        if (queryVideoUrlResponse != null && !TextUtils.isEmpty(queryVideoUrlResponse.file_url) && queryVideoUrlResponse.file_type == 1 && queryVideoUrlResponse.file_code == 6) {
                                            // The list is refreshed, then the response is cached
                                            // before playing, so repeat taps on this event use the
                                            // stored URL.
                                            fileAdapter.notifyDataSetChanged();
                                            responseCache.put(id,queryVideoUrlResponse);
                                            playVideoUrl(queryVideoUrlResponse);
                                        } else {
                                            if (isShowError) {
                                                Toast.makeText(Ac321CloudStoragePLayActivity.this, R.string.no_video_tsid321_file, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        if (isShowError) {
                                            Toast.makeText(Ac321CloudStoragePLayActivity.this, R.string.no_video_tsid321_file, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Logger.error("ResponseNewBaseDictionary.data is null!!");
                                }
                            } else {
                                Logger.error("ResponseNewBaseDictionary is null!!");
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing when the player view is absent. Otherwise it plays the response's file_url,
     * which comes either from the cache or from a reply that just passed the checks above.
     */
    public final void playVideoUrl(QueryVideoUrlResponse queryVideoUrlResponse) {
        if(videoLayout==null){
            return;
        }
        videoLayout.playUrl(queryVideoUrlResponse.file_url);
    }

}
