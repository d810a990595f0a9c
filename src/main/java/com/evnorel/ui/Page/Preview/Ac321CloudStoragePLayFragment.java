/*
 * Lists cloud-stored event recordings for one device channel and plays the one the user picks.
 * getData sends a date range and channel to the cloud service and fills the list, labelling each
 * entry by its type code. Tapping an entry goes through getCloudFileDetail, which fetches a
 * playback address by event id, caches it and hands it to the player. The range comes first from
 * the constructor or setData, then from a strip of day tabs or a calendar popup, while the channel
 * dialog changes only the channel and reuses the stored range. Replies arrive on Handlers that
 * check the fragment still has an activity before touching views.
 */
package com.evnorel.ui.Page.Preview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Source.TDateTime;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.QueryVideoUrlRequest;
import com.BrilaRia.Xmp321play.QueryVideoUrlResponse;
import com.BrilaRia.Xmp321play.ResultCallback;
import com.BrilaRia.base.Ac321BaseFragment;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Adapter.CloudFileAdapter;
import com.evnorel.ui.CustomWidget.VideoLayout;
import com.evnorel.ui.JsonData.Ac321QueryFileRequest;
import com.evnorel.ui.JsonData.Ac321QueryFileResult;

import app.client.SdkClient;
import app.stream.SnapshotListener;

import logging.Logger;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.AppLogger;
import utils.TimeZoneUtil;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Implements DeviceSelectCallback with an empty selectDevice, so that callback has no effect on
 * this screen.
 */
public class Ac321CloudStoragePLayFragment extends Ac321BaseFragment implements DeviceSelectCallback {


    VideoLayout player;
    ImageButton btnRecord, btnAudio;
    CommonTabLayout tabDate;
    HorizontalScrollView tab_HorizontalScrollView;
    ImageView tv_date_select;
    CloudFileAdapter mAdapter;
    RecyclerView recyclerView;
    LinearLayout ll_no_file;
    /**
     * Calendar popup built once by initPopupFilteTime during xmp321initWidget; it must exist
     * before the date icon is tapped.
     */
    private PopupWindow xmp321popupFilteTime;



    /**
     * Playback replies keyed by event id. Only replies that passed the checks in
     * getCloudFileDetail are stored, and entries are never removed, so tapping the same event
     * again plays without a new request.
     */
    Map<String, QueryVideoUrlResponse> fileUrl = new HashMap<>();


    Ac321PlayNode playNode;
    /**
     * One-based channel number sent to the cloud query: 1 for a DVR node, otherwise the node's
     * dev_ch_no plus one, e.g. dev_ch_no 2 gives channel 3.
     */
    int channel;
    String umid;


    /**
     * Derives umid and channel the same way setData does, but sends no request; the first query
     * runs from xmp321initWidget once the list exists.
     */
    public Ac321CloudStoragePLayFragment(Ac321PlayNode playNode, TDateTime startTime, TDateTime endTime) {
        this.playNode = playNode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.umid = playNode.getUmid();
        if (playNode.isDvr()) {
            this.channel = 1;
        } else {
            this.channel = playNode.getDev_ch_no() + 1;
        }
        // Also kept as arguments, which the system hands to the copy it rebuilds.
        Bundle args = new Bundle();
        args.putSerializable("playNode", playNode);
        args.putSerializable("startTime", startTime);
        args.putSerializable("endTime", endTime);
        args.putInt("channel", channel);
        setArguments(args);
    }

    public Ac321CloudStoragePLayFragment() {
        super();
    }

    /**
     * A copy the system rebuilt with the no-argument constructor takes its node, range and channel
     * from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when playNode is still unset, so an instance built with the full
        // constructor keeps its fields; umid is not stored and is read again from the restored
        // node.
        if (playNode == null && getArguments() != null) {
            playNode = (Ac321PlayNode) getArguments().getSerializable("playNode");
            startTime = (TDateTime) getArguments().getSerializable("startTime");
            endTime = (TDateTime) getArguments().getSerializable("endTime");
            channel = getArguments().getInt("channel");
            umid = playNode.getUmid();
        }
    }

    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.id__btn_select_ch:
                // Only a camera under a DVR offers a channel choice; its choices are the nodes in
                // the application's list with the same parent id, the current node included.
                if (playNode.isCamera() && playNode.parentIsDvr) {
                    List<Ac321PlayNode> data = new ArrayList<>();
                    List<Ac321PlayNode> nodes = ((Ac321MyApplication) requireActivity().getApplicationContext()).getPlayNodes();
                    for (int i = 0; i < nodes.size(); i++) {
                        Ac321PlayNode p = nodes.get(i);

                        if (p.getParentId().equals(playNode.getParentId())) {
                            data.add(p);
                        }
                    }
                    if (!data.isEmpty()) {
                        int i = 0;
                        int selected = 0;
                        String[] items = new String[data.size()];
                        for (; i < data.size(); i++) {
                            items[i] = data.get(i).getName();
                            // Preselects the entry whose list position matches the channel, taking
                            // position i as channel i+1; with no match the first entry stays
                            // selected.
                            if (channel == (i + 1)) {
                                selected = i;
                            }
                        }
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.select_channel)
                                .setSingleChoiceItems(items, selected, (dialog, which) -> {
                                    dialog.dismiss();
                                    // The new channel comes from the picked node's dev_ch_no, not
                                    // its list position, and the list reloads for the stored
                                    // startTime/endTime range.
                                    channel = data.get(which).getDev_ch_no() + 1;
                                    getData(startTime, endTime, channel);
                                }).show();
                    }

                }
                break;


            case R.id.id__id__btn_snap:
                doSnap();
                break;
            case R.id.img_date_select:
                // Shows the calendar popup just below the date icon, offset 10 pixels down.
                xmp321popupFilteTime.showAsDropDown(tv_date_select, 0, 10);
                break;
            case R.id.id__btn_audio:
                // The icon follows the state returned by the toggle.
                if (player.toggleAudio()) {
                    btnAudio.setImageResource(R.drawable.ic_xmp321btn_voice_open_sel);
                } else {
                    btnAudio.setImageResource(R.drawable.ic_xmp321btn_voice_close_nor);
                }
                break;
            case R.id.id__id__btn_record:

                // toggleRecord returns the new recording state; when a recording finishes saving,
                // setRecodeVideoListener also resets the icon.
                if (player.toggleRecord(setRecodeVideoListener)) {
                    btnRecord.setImageResource(R.drawable.ic_xmp321btn_recording);
                } else {
                    btnRecord.setImageResource(R.drawable.ic_xmp321btn_record_new);
                }
                break;
        }
    }

    private void doSnap() {

        try {
            // Failure shows the returned code in a toast and success shows the saved file path
            // after the localized prefix; an exception thrown by setSnap itself is only printed.
            player.setSnap(new ResultCallback() {
                @Override
                public void onFailed(Integer ret) {
                    xmp321toast(ret);
                }

                @Override
                public void onSuccess(String filepath) {
                    xmp321toast(getString(R.string.image_tsid321_save_in) + filepath);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays the list entry at position, either from the fileUrl cache or after asking the cloud
     * for its address with the entry's id as event_id. showError decides whether a failed lookup
     * shows a toast, and the item click passes true. An empty list returns before position is
     * read.
     */
    @SuppressLint("HandlerLeak")
    private void getCloudFileDetail(boolean showError, int position) {

        if (mAdapter.getData().size() == 0) {
            return;
        }

        SdkClient sdkClient = SdkClient.getInstance();

        String id = mAdapter.getData().get(position).id;

        if (fileUrl.containsKey(id)) {
            playFileUrl(fileUrl.get(id));
        } else {
            QueryVideoUrlRequest q = new QueryVideoUrlRequest();
            q.event_id = id;
            q.url_type = 2;
            String sendCloudJsonStr = JSON.toJSONString(q);
            Logger.debug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
            // The no-argument Handler binds to the calling thread's Looper, so when this runs from
            // the item click the reply is handled on the main thread and may touch views.
            sdkClient.loginWithUserInfo("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (getActivity() == null) {
                        return;
                    }
                    ResponseNewBaseDictionary ret = (ResponseNewBaseDictionary) msg.obj;
                    if (ret == null) {
                        Logger.debug("ResponseNewBaseDictionary is null!!");
                        return;
                    }
                    Object dataObj = ret.data;
                    // A reply without data is only logged; no toast appears even when showError is
                    // true.
                    if (dataObj == null) {
                        Logger.debug("ResponseNewBaseDictionary.data is null!!");
                    } else {
                        String jsonString = dataObj.toString();
                        Logger.log("QueryVideoUrlResponse.data:" + jsonString);
                        QueryVideoUrlResponse response = JSON.parseObject(jsonString, QueryVideoUrlResponse.class);
                        // An address is accepted only when the code is 200, file_url is non-empty,
                        // file_type is 1 and file_code is 6; only then is it cached and played,
                        // and every other case at most shows the no-file toast.
                        if (ret.code == 200) {
                            if (!TextUtils.isEmpty(response.file_url) && response.file_type == 1 && response.file_code == 6) {
                                mAdapter.notifyDataSetChanged();
                                fileUrl.put(id, response);
                                playFileUrl(response);
                            } else {
                                if (showError) {
                                    Toast.makeText(getContext(), R.string.no_video_tsid321_file, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (showError) {
                                Toast.makeText(getContext(), R.string.no_video_tsid321_file, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Does nothing when there is no player, so a reply that arrives without one is dropped.
     */
    private void playFileUrl(QueryVideoUrlResponse response) {
        if (player == null) return;
        player.playUrl(response.file_url);
    }

    /**
     * Current query range, set by the constructor, setData and tab selection and reused by the
     * channel dialog. The calendar popup queries its own range without storing it here.
     */
    TDateTime startTime, endTime;


    /**
     * Queries the cloud for the channel's events in the range and shows them in the list. The
     * progress dialog opens before the request and is closed first thing in the reply handler,
     * ahead of the activity check, so it goes away even when the reply is dropped.
     */
    @SuppressLint({"SimpleDateFormat", "DefaultLocale", "HandlerLeak"})
    private void getData(TDateTime startTime, TDateTime endTime, int channel) {


        xmp321showProgressDialog();

        // Each field is zero-padded to two digits, so month 3, day 5 and hour 0 become "03", "05"
        // and "00"; a four-digit year stays whole because %02d only sets a minimum width.
        String start = String.format("%02d-%02d-%02d %02d:%02d:%02d", startTime.iYear, startTime.iMonth, startTime.iDay, startTime.iHour, startTime.iMinute, startTime.iSecond);
        String end = String.format("%02d-%02d-%02d %02d:%02d:%02d", endTime.iYear, endTime.iMonth, endTime.iDay, endTime.iHour, endTime.iMinute, endTime.iSecond);

        StringBuilder timeStr = new StringBuilder();
        timeStr.append(start).append("----------------").append(end);

        Ac321QueryFileRequest body = new Ac321QueryFileRequest();
        body.is_url = 1;
        body.page_no = 0;
        // One request for page 0 with up to 1000 entries; no further pages are asked for, so
        // events beyond the first 1000 in the range are not listed.
        body.page_size = 1000;
        body.uid = umid;
        body.channel = channel;
        body.start_time = start;
        body.end_time = end;

        String sendCloudJsonStr = JSON.toJSONString(body);
        Logger.debug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
        SdkClient sdkClient = SdkClient.getInstance();

        sdkClient.loginWithUserInfo("1.0.2", "/oss/event/get", sendCloudJsonStr, new Handler() {

            // Used for an empty result: toasts, clears the list so entries from an earlier range
            // or channel do not linger, and shows the empty-state view.
            public void showNoFile() {
                Toast.makeText(getContext(), R.string.no_video_tsid321_file, Toast.LENGTH_SHORT).show();
                mAdapter.replaceData(new ArrayList<>());
                ll_no_file.setVisibility(View.VISIBLE);
            }

            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                xmp321dismissProgressDialog();
                // The user may have left the screen before the reply came.
                if (getActivity() == null) {
                    return;
                }

                ResponseNewBaseDictionary ret = (ResponseNewBaseDictionary) msg.obj;
                if (ret == null) {
                    Logger.debug("ResponseNewBaseDictionary is null!!");
                    return;
                }
                Object dataObj = ret.data;
                // Null data only logs; the list keeps whatever it showed before.
                if (dataObj == null) {
                    Logger.debug("ResponseNewBaseDictionary is null!!");
                } else {
                    String jsonString = dataObj.toString();
                    Logger.log("ResponseNewBaseDictionary.data:" + jsonString);
                    try {
                        List<Ac321QueryFileResult> queryFileResults = JSON.parseArray(jsonString, Ac321QueryFileResult.class);
                        if (queryFileResults == null || queryFileResults.size() == 0) {
                            Logger.debug("queryFileResults is null");
                            showNoFile();
                        } else {

                            // Each result gets a readable label from its type code; every code not
                            // matched below falls back to the move label.
                            for (Ac321QueryFileResult ls : queryFileResults) {
                                int alarmType = ls.type;
                                if (alarmType == 3) {
                                    ls.setAlarmType(getString(R.string.tsid321_alarminfo_video_cover));
                                } else if (alarmType == 1) {
                                    ls.setAlarmType(getString(R.string.tsid321_alarminfo_equipment));
                                } else if (alarmType == 4) {
                                    ls.setAlarmType(getString(R.string.tsid321_alarminfo_video_lose));
                                } else if (alarmType == 5) {
                                    ls.setAlarmType(getString(R.string.tsid321_alarminfo_probe));
                                } else if (alarmType == 10) {
                                    ls.setAlarmType(getString(R.string.tsid321_alarminfo_cross_line));
                                } else if (alarmType == 11) {
                                    ls.setAlarmType(getString(R.string.tsid321_alarminfo_area_intrusion));
                                } else if (alarmType == 12) {
                                    ls.setAlarmType(getString(R.string.alarminfo_area_tsid321_in));
                                } else if (alarmType == 13) {
                                    ls.setAlarmType(getString(R.string.alarminfo_area_tsid321_out));
                                } else if (alarmType == 14) {
                                    ls.setAlarmType(getString(R.string.tsid321_alarminfo_object_forget));
                                } else if (alarmType == 15) {
                                    ls.setAlarmType(getString(R.string.alarminfo_object_tsid321_pickup));
                                } else if (alarmType == 17) {
                                    ls.setAlarmType(getString(R.string.alarminfo_object_tsid321_face_recoginition));
                                } else if (alarmType == 30) {
                                    ls.setAlarmType(getString(R.string.alarminfo_object_tsid321_person_alert));
                                } else if (alarmType == 26) {
                                    ls.setAlarmType(getString(R.string.alarminfo_object_tsid321_temperature));
                                } else if (alarmType == 38) {
                                    ls.setAlarmType(getString(R.string.alarminfo_object_tsid321_uvlight));
                                } else if (alarmType == 36) {
                                    ls.setAlarmType(getString(R.string.alarminfo_object_tsid321_vehicle));
                                } else {
                                    ls.setAlarmType(getString(R.string.tsid321_alarminfo_move));
                                }
                            }

                            // Hides the empty-state view before replacing the data, undoing any
                            // earlier showNoFile.
                            ll_no_file.setVisibility(View.GONE);
                            mAdapter.replaceData(queryFileResults);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.data_tsid321_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }


    /**
     * Releases the player when the fragment is destroyed; pause and resume below follow the
     * fragment's lifecycle, and each skips a null player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) player.resume();
    }

    /**
     * Replaces node and range and fetches at once, deriving umid and channel as the constructor
     * does. The arguments bundle keeps the constructor's values, and mAdapter and ll_no_file must
     * already exist because the reply handler fills them.
     */
    public void setData(Ac321PlayNode playNode, TDateTime startTime, TDateTime endTime) {
        this.playNode = playNode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.umid = playNode.getUmid();
        if (playNode.isDvr()) {
            this.channel = 1;
        } else {
            this.channel = playNode.getDev_ch_no() + 1;
        }
        getData(startTime, endTime, channel);
    }

    /**
     * Builds the calendar popup with today preselected and the no-filter label hidden. Picking a
     * day selects its tab when it is among the day tabs, queries that whole day for the current
     * channel, then closes the popup.
     */
    private void initPopupFilteTime() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lay_xmp321layout_filte_time, null);
        xmp321popupFilteTime = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //需要设置一下此参数，点击外边可消失
        xmp321popupFilteTime.setOutsideTouchable(true);
        //设置点击menu以外其他地方以及返回键退出
        xmp321popupFilteTime.setFocusable(true);


        MaterialCalendarView widget = view.findViewById(R.id.tsid321_calendarView);
        widget.setSelectedDate(new Date());
        TextView tsid321_tv_no_filte_time = view.findViewById(R.id.tsid321_tv_no_filte_time);
        tsid321_tv_no_filte_time.setVisibility(View.GONE);
        widget.setOnDateChangedListener((widget1, day, selected) -> {
            AppLogger.log("selectDate: " + TimeZoneUtil.format(day.getDate(), new SimpleDateFormat("yyyy-MM-dd")));
            for (int i = 0; i < tabEntities.size(); i++) {
                TDateTime d = ((Ac321PlayBackActivity.TabItem) tabEntities.get(i)).getDate();
                // One is added to day.getMonth() to match the 1-based months in the tab dates; a
                // day older than the tab strip matches no tab, yet the query below still runs.
                if (d.iDay == day.getDay() && d.iYear == day.getYear() && d.iMonth == day.getMonth() + 1) {
                    setTab(i);
                    break;
                }
            }

            // Only the date is set on the start, so its time fields keep TDateTime's defaults,
            // while the end is pinned to 23:59:59. These ranges stay local, so the stored
            // startTime/endTime do not change.
            TDateTime startTime = new TDateTime();
            startTime.iYear = day.getYear();
            startTime.iMonth = day.getMonth() + 1;
            startTime.iDay = day.getDay();
            TDateTime endTime = new TDateTime();
            endTime.iYear = day.getYear();
            endTime.iMonth = day.getMonth() + 1;
            endTime.iDay = day.getDay();
            endTime.iHour = 23;
            endTime.iMinute = 59;
            endTime.iSecond = 59;
            getData(startTime, endTime, channel);

            xmp321popupFilteTime.dismiss();
        });
    }

    /**
     * Day tabs, oldest first, with index size-1 being today; setTab and the calendar popup find
     * tabs by index here.
     */
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Number of day tabs built by initDateTab.
     */
    int size = 30;

    /**
     * 加载截至今天最近size天的日期tab
     */
    private void initDateTab() {
        // Steps back size days, then forward one day per tab: with size 30 the first tab is 29
        // days ago and the last is today, e.g. from day 31 of a month it steps back to day 1 and
        // the tabs run from day 2 to day 31.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -size);
        for (int i = 0; i < size; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Ac321PlayBackActivity.TabItem item = new Ac321PlayBackActivity.TabItem("sss", 0, 0);
            TDateTime d = new TDateTime();
            d.iYear = calendar.get(Calendar.YEAR);
            d.iMonth = calendar.get(Calendar.MONTH) + 1;
            d.iDay = calendar.get(Calendar.DAY_OF_MONTH);
            // The stored 23:59:59 is not used for queries; onTabSelect rebuilds both ends from the
            // date alone.
            d.iHour = 23;
            d.iMinute = 59;
            d.iSecond = 59;
            item.setDate(d);
            tabEntities.add(item);
        }


        tabDate.setTabData(tabEntities);
        tabDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Builds a full-day range from 00:00:00 to 23:59:59 and stores it in the fields,
                // so a later channel change reloads the same day.
                TDateTime item = ((Ac321PlayBackActivity.TabItem) tabEntities.get(position)).getDate();

                TDateTime endTime = new TDateTime();
                endTime.iYear = item.iYear;
                endTime.iMonth = item.iMonth;
                endTime.iDay = item.iDay;
                endTime.iHour = 23;
                endTime.iMinute = 59;
                endTime.iSecond = 59;

                TDateTime startTime = new TDateTime();
                startTime.iYear = item.iYear;
                startTime.iMonth = item.iMonth;
                startTime.iDay = item.iDay;
                startTime.iHour = 0;
                startTime.iMinute = 0;
                startTime.iSecond = 0;
                Ac321CloudStoragePLayFragment.this.startTime = startTime;
                Ac321CloudStoragePLayFragment.this.endTime = endTime;
                getData(startTime, endTime, channel);
            }
        });
        // Selects today's tab after a short delay, so the tab views have been laid out and their
        // getLeft() positions are meaningful for scrolling. Skipped once the view is gone.
        tabDate.postDelayed(() -> {
            if (tabDate != null) {
                setTab(tabEntities.size() - 1);
            }
        }, 100);
    }

    /**
     * Marks tab index as current and scrolls the strip so that tab is in view.
     */
    public void setTab(int index) {
        tabDate.setCurrentTab(index);
        // 通过反射取tab容器，把选中的tab滚动到可见位置
        try {
            // Reads CommonTabLayout's private mTabsContainer by name; if the field is missing or
            // inaccessible the exception is swallowed and only the current tab changes, with no
            // scrolling.
            Field mTabsContainer = tabDate.getClass().getDeclaredField("mTabsContainer");
            mTabsContainer.setAccessible(true);
            LinearLayout ll = (LinearLayout) mTabsContainer.get(tabDate);
            if (ll != null) {
                if (ll.getChildCount() > index) {
                    int x = 0;
                    // Tabs up to index 4 scroll the strip to its start; later ones scroll so the
                    // tab before the selected one sits at the left edge, e.g. index 29 scrolls to
                    // child 28. The child-count check keeps x in range because x never exceeds
                    // index.
                    if (index > 4) {
                        x = index - 1;
                    }
                    View view = ll.getChildAt(x);
                    tab_HorizontalScrollView.scrollTo(view.getLeft(), 0);

                }

            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    /**
     * Passed to toggleRecord: a successful save resets the record icon to idle, a failed save
     * leaves it as it is, and snapshots are ignored.
     */
    SnapshotListener setRecodeVideoListener = new SnapshotListener() {


        @Override
        public void onSnapshot(boolean b, Bitmap bitmap) {

        }

        @Override
        public void onSnapshotSaved(boolean b, String s) {
            if (b) {
                btnRecord.setImageResource(R.drawable.ic_xmp321btn_record_new);
            }
        }
    };

    /**
     * Hides the title bar and the channel button, then sets up the player node, list, popup and
     * day tabs before the first query. The adapter is bound before getData because its reply fills
     * mAdapter.
     */
    @Override
    public void xmp321initWidget(View view) {
        super.xmp321initWidget(view);
        view.findViewById(R.id.rlrpid98title).setVisibility(View.GONE);
        view.findViewById(R.id.id__btn_select_ch).setVisibility(View.GONE);
        player.setPlayNode(playNode);
        recyclerView = view.findViewById(R.id.rpid98rv);
        mAdapter = new CloudFileAdapter(R.layout.item_video_file);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> getCloudFileDetail(true, position));
        initPopupFilteTime();

        initDateTab();
        // First load uses the range given at construction or by setData.
        getData(startTime, endTime, channel);
    }

    @Override
    public void selectDevice() {

    }

    /**
     * Layout resource for this fragment's content.
     */
    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.storage_fragment;
    }
}
