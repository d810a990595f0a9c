/*
 * Shows alarm records as a filterable list and plays the video linked to the chosen alarm.
 * queryAlarmList fetches a page, and queryAlarmSucceed turns each record into an Ac321AlarmBean
 * tied to a known device and appends it to xmp321alarmInfos. filterAndReplaceData then copies the
 * entries that pass the device, date and type filters into the adapter and, when any pass, loads
 * the first one. getCloudFileDetail either plays a cloud file URL, cached per event in fileUrl, in
 * the VideoLayout, or calls toPlayActivity, which searches the device's recordings on a
 * RecordSearchThread and hands the result back to the UI thread for playback in the
 * Ac321PlayBackLayout. pageIndex and the three filter strings are shared by these steps.
 */
package com.evnorel.ui.Page.Main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.BrilaRia.Xmp321play.Ac321PlayBackLayout;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321VideoListResult;
import com.BrilaRia.Xmp321play.PlaybackFileInfo;
import com.BrilaRia.Xmp321play.QueryFileUrlRequest;
import com.BrilaRia.Xmp321play.QueryVideoUrlRequest;
import com.BrilaRia.Xmp321play.QueryVideoUrlResponse;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.BrilaRia.base.Ac321BaseFragment;
import com.alibaba.fastjson.JSON;
import com.meye.evnorel.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Adapter.Ac321AlarmAdapter;
import com.evnorel.ui.Adapter.Ac321SelectDevAdapter;
import com.evnorel.ui.BdBean.Ac321AlarmBean;
import com.evnorel.ui.CustomWidget.VideoLayout;

import androidx.annotation.NonNull;

import account.AlarmQuery;
import app.account.Callbacks;

import butterknife.BindView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.client.SdkClient;
import app.stream.AppLog;
import utils.AppLogger;
import utils.TimeZoneUtil;
import utils.ServerAddress;

import model.SelectDevBean;

import core.ConnectListener;
import search.RecordSearcher;

/**
 * Hosts two playback views; each playback path shows its own view and hides the other.
 */
public class Ac321CloudFragment extends Ac321BaseFragment {
    @BindView(R.id.tsid321_srl)
    SmartRefreshLayout xmp321srl;
    @BindView(R.id.tsid321_tv_filte_device)
    TextView xmp321tv_filte_device;
    @BindView(R.id.tsid321_tv_filte_time)
    TextView xmp321tv_filte_time;
    @BindView(R.id.tsid321_tv_filte_alarm)
    TextView xmp321tv_filte_alarm;
    @BindView(R.id.tsid321_select_tab)
    LinearLayout xmp321select_tab;
    @BindView(R.id.tsid321_recyclerView)
    RecyclerView xmp321recyclerView;
    /**
     * Built once in xmp321initWidget and shown below xmp321select_tab by onViewClicked; their
     * contents are not rebuilt afterwards.
     */
    private PopupWindow xmp321popupFilteDev, xmp321popupFilteTime, xmp321popupFilteAlarm;

    /**
     * Current filter choices, null until the user picks one. In filterAndReplaceData, a null or
     * empty value, or the matching all-devices, no-time or all-types resource text, turns that
     * filter off.
     */
    private String xmp321selectName,xmp321selectDate,xmp321selectAlarm;
    private Ac321AlarmAdapter xmp321mAdapter;
    /**
     * Unfiltered alarms gathered across all loaded pages; the adapter receives only filtered
     * copies of it. A pull-to-refresh sets it to null so queryAlarmSucceed starts a fresh list,
     * while load-more keeps appending.
     */
    private List<Ac321AlarmBean> xmp321alarmInfos;
    /**
     * Set to the tapped entry, or to the first entry after each filtering that leaves at least one
     * row.
     */
    private Ac321AlarmBean xmp321curAlarmBean;

    private Handler xmp321mHandler=new Handler();
    private Ac321MyApplication xmp321appMain;
    ConnectListener playerCore;
    private List<Ac321PlayNode> xmp321cameraList;
    private Ac321PlayNode xmp321currentPlayNode;
    private ArrayList<Ac321PlayNode> xmp321mPlayNodes;

    public Ac321CloudFragment() {
        xmp321mPlayNodes=new ArrayList<>();
    }


    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.lay_xmp321fragment_cloud;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void xmp321initWidget(View root) {
        super.xmp321initWidget(root);
        // Requires the hosting application to be Ac321MyApplication; its play-node list feeds both
        // the device filter and the matching of alarms to devices.
        xmp321appMain = (Ac321MyApplication) getActivity().getApplication();
        xmp321mAdapter = new Ac321AlarmAdapter(R.layout.lay_xmp321item_alarm);
        xmp321recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xmp321mAdapter.bindToRecyclerView(xmp321recyclerView);

        // These are static fields of the refresh header and footer classes, so the texts apply to
        // every such header and footer created afterwards, not only to this one.
        ClassicsHeader.REFRESH_HEADER_LASTTIME="M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_REFRESHING= getString(R.string.freshingtsid321_);
        ClassicsHeader.REFRESH_HEADER_PULLDOWN= getString(R.string.pull_down_tsid321_fresh);
        ClassicsHeader.REFRESH_HEADER_RELEASE= getString(R.string.smooth_tsid321_fresh);
        ClassicsHeader.REFRESH_HEADER_FINISH= getString(R.string.Searching2tsid321_);
        ClassicsFooter.REFRESH_FOOTER_LOADING= getString(R.string.Loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.Loading_completed);

        // Single selection: the tapped row is marked, every other row is unmarked, and each row is
        // redrawn. The alarm is then opened with isToPlay true, so a tap may fall back to device
        // playback.
        xmp321mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            xmp321curAlarmBean=xmp321mAdapter.getData().get(position);
            for (int i = 0; i < xmp321mAdapter.getData().size(); i++) {
                if (i == position) {
                    xmp321mAdapter.getData().get(i).setSelect(true);
                } else {
                    xmp321mAdapter.getData().get(i).setSelect(false);
                }
                xmp321mAdapter.notifyItemChanged(i);
            }
            getCloudFileDetail(position, true);
        }));

        // A refresh restarts from page 1 and drops the accumulated list, so queryAlarmSucceed
        // builds it anew; without the reset, the new pages would be appended to stale entries.
        xmp321srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                if (xmp321alarmInfos!=null){
                    xmp321alarmInfos.clear();
                    xmp321alarmInfos=null;
                }
                queryAlarmList();
            }
        });
        xmp321srl.setEnableLoadmore(true);
        // pageIndex is raised before the request and is not lowered again if the query fails, so
        // the next load-more asks for the page after it.
        xmp321srl.setOnLoadmoreListener(refreshLayout -> {
            pageIndex++;
            queryAlarmList();
        });

        // These run after xmp321appMain is set above, because the device popup reads its play
        // nodes.
        initPopupFilteDev();
        initPopupFilteTime();
        initPopupFilteAlarm();
    }

    @Override
    public void xmp321onFirstInitData() {
        super.xmp321onFirstInitData();
        // Either callback of queryAlarmList closes this dialog.
        xmp321showProgressDialog();
        queryAlarmList();
        // playFileUrl returns without playing while this is still null, so cloud playback depends
        // on this assignment having run.
        playerCore=new ConnectListener(getContext(),2);
    }

    /**
     * Each filter label opens its popup as a drop-down anchored below the tab row; other view ids
     * are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_tv_filte_device:
                xmp321popupFilteDev.showAsDropDown(xmp321select_tab);
                break;
            case R.id.tsid321_tv_filte_time:
                xmp321popupFilteTime.showAsDropDown(xmp321select_tab);
                break;
            case R.id.tsid321_tv_filte_alarm:
                xmp321popupFilteAlarm.showAsDropDown(xmp321select_tab);
                break;
        }
    }
    /**
     * Caches successful cloud lookups keyed by link_video_id; a hit in getCloudFileDetail plays at
     * once without a network call. A refresh does not clear it.
     */
    Map<String,QueryVideoUrlResponse> fileUrl=new HashMap<>();
    /**
     * Rebuilds the adapter contents from xmp321alarmInfos. Each active filter removes its
     * non-matching entries from one shared copy, so the filters combine as AND; removing an entry
     * that an earlier filter already removed changes nothing.
     */
    private void filterAndReplaceData(){
        // With nothing loaded, the adapter keeps whatever it showed before.
        if (xmp321alarmInfos == null || xmp321alarmInfos.size()==0) return;
        List<Ac321AlarmBean> newList=new ArrayList<>(xmp321alarmInfos);
        // The device filter compares the bean's name, copied from the matching play node in
        // queryAlarmSucceed, with the picked name.
        if (!TextUtils.isEmpty(xmp321selectName) && !xmp321selectName.equals(getString(R.string.all_tsid321_devices))) {
            for (Ac321AlarmBean info : xmp321alarmInfos) {
                if (!xmp321selectName.equals(info.getName())){
                    newList.remove(info);}
            }
        }
        // xmp321selectDate is a day string in yyyy-MM-dd form. An alarm passes when its alarm_time
        // string contains it, so every alarm of that day stays whatever its time part.
        if (!TextUtils.isEmpty(xmp321selectDate) && !xmp321selectDate.equals(getString(R.string.filter_time_tsid321_no))){
            for (Ac321AlarmBean bean : xmp321alarmInfos) {
                if (!bean.getAlarmInfo().alarm_time.contains(xmp321selectDate)){
                    newList.remove(bean);
                }
            }
        }
        // The type filter matches by equal text, so it works only when the popup's entries equal
        // the type strings set in queryAlarmSucceed.
        if (!TextUtils.isEmpty(xmp321selectAlarm) && !xmp321selectAlarm.equals(getString(R.string.all_tsid321_types))){
            for (Ac321AlarmBean bean : xmp321alarmInfos) {
                if (!xmp321selectAlarm.equals(bean.getAlarmType())) {
                    newList.remove(bean);
                }
            }
        }
        xmp321mAdapter.replaceData(newList);
        // The first filtered entry becomes current and selected, all others are unselected, and
        // its cloud detail is loaded without device fallback. An empty result leaves the current
        // entry as it was.
        if (newList.size()>0){
            xmp321curAlarmBean=newList.get(0);
            for (int i = 0; i < xmp321mAdapter.getData().size(); i++) {
                if (i==0) {
                    xmp321mAdapter.getData().get(i).setSelect(true);
                } else {
                    xmp321mAdapter.getData().get(i).setSelect(false);
                }
            }
            xmp321mAdapter.notifyDataSetChanged();
            getCloudFileDetail(0,false);
        }
    }

    @SuppressLint("HandlerLeak")
    private void getCloudFileDetail(int position, boolean isToPlay) {
        if (xmp321mAdapter.getData().size()==0) return;
        Ac321AlarmBean alarmBean = xmp321mAdapter.getData().get(position);
        if (alarmBean != null && alarmBean.getAlarmInfo() != null && !TextUtils.isEmpty(xmp321mAdapter.getData().get(position).getAlarmInfo().link_video_id)) {
            SdkClient xmp321SdkClient = SdkClient.getInstance();
            // In local mode (no cloud account), a user tap goes to recorded playback on the
            // device. Automatic loads (isToPlay false) still fall through to the cloud lookup.
            if(xmp321SdkClient.isLocalMode()&& isToPlay ){
                toPlayActivity(position);
                return;
            }

            final String event_id= xmp321mAdapter.getData().get(position).getAlarmInfo().link_video_id;
            // A cached response skips both the progress dialog and the request.
            if (fileUrl.containsKey(event_id)){
                playFileUrl(fileUrl.get(event_id));
                return;
            }
            xmp321showProgressDialog();
            QueryVideoUrlRequest request = new QueryVideoUrlRequest();
            request.event_id = event_id;
            // Asks /oss/file/getevent for the file behind event_id with url_type 2; fastjson
            // serializes the request to JSON.
            request.url_type = 2;
            String sendCloudJsonStr = JSON.toJSONString(request);
            AppLogger.debug("getCloudFileDetail sendCloudJsonStr: "+sendCloudJsonStr);
            // The reply arrives as msg.obj of this Handler: a ResponseNewBaseDictionary whose data
            // field holds the JSON for a QueryVideoUrlResponse.
            xmp321SdkClient.loginWithUserInfo("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The dialog closes before any check, so a missing or rejected reply ends
                    // without any message to the user.
                    xmp321dismissProgressDialog();
                    ResponseNewBaseDictionary reply = (ResponseNewBaseDictionary) msg.obj;
                    if (reply == null) {
                        AppLogger.debug("ResponseNewBaseDictionary is null!!");
                        return;
                    }
                    Object data = reply.data;
                    if (null==data){
                        AppLogger.debug("ResponseNewBaseDictionary.data is null!!");
                        return;
                    }
                    String dataStr=data.toString();
                    try {
                        AppLogger.log("ResponseNewBaseDictionary.data:"+dataStr);
                        QueryVideoUrlResponse response= JSON.parseObject(dataStr,QueryVideoUrlResponse.class);
                        // Only a code 200 reply with a non-empty file_url, file_type 1 and
                        // file_code 6 is cached and played. Any other reply leaves nothing cached,
                        // so the next open asks again.
                        if (reply.code==200 && !TextUtils.isEmpty(response.file_url) && response.file_type==1 && response.file_code==6){
                            xmp321mAdapter.notifyDataSetChanged();
                            fileUrl.put(event_id,response);
                            playFileUrl(response);
                        }
                    }catch (Exception ex){

                    }
                }
            });

        }else {
            // Without a linked video id, the alarm can only be shown from the device's recordings,
            // and only after a tap.
            if (isToPlay){
                toPlayActivity(position);
            }
        }
    }

    /**
     * Swaps the device playback view for the URL player and streams the response's file_url.
     */
    private void playFileUrl(QueryVideoUrlResponse response) {
        if (playerCore == null) {
            return;
        }
        playLayout.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        player.playUrl(response.file_url);
    }


    /**
     * Builds the device list once, from the play nodes known at this moment, headed by a
     * preselected all-devices entry that turns the device filter off.
     */
    private void initPopupFilteDev() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lay_xmp321layout_filte_dev, null);
        xmp321popupFilteDev =new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        xmp321popupFilteDev.setOutsideTouchable(true);
        xmp321popupFilteDev.setFocusable(true);

        RecyclerView recyclerView = view.findViewById(R.id.tsid321_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Ac321SelectDevAdapter filteAdapter = new Ac321SelectDevAdapter(R.layout.lay_xmp321item_select_dev);
        filteAdapter.bindToRecyclerView(recyclerView);
        // Marks only the tapped entry and copies its name to xmp321selectName and the label. It
        // then redraws the list once, refilters and closes the popup.
        filteAdapter.setOnItemClickListener((adapter, view1, position) -> {
            for (int i = 0; i < filteAdapter.getData().size(); i++) {
                if (i == position) {
                    filteAdapter.getData().get(i).setSelected(true);
                    xmp321selectName = filteAdapter.getData().get(i).getName();
                    xmp321tv_filte_device.setText(xmp321selectName);
                } else {
                    filteAdapter.getData().get(i).setSelected(false);
                }
            }
            filteAdapter.notifyDataSetChanged();
            filterAndReplaceData();
            xmp321popupFilteDev.dismiss();
        });
        List<SelectDevBean> mData = new ArrayList<>();
        SelectDevBean filteBean = new SelectDevBean();
        filteBean.setName(getString(R.string.all_tsid321_devices));
        filteBean.setSelected(true);
        mData.add(filteBean);

        if (xmp321appMain.getPlayNodes() != null) {
            for (Ac321PlayNode bean : xmp321appMain.getPlayNodes()) {
                SelectDevBean xmp321bean = new SelectDevBean();
                xmp321bean.setName(bean.getName());
                mData.add(xmp321bean);
            }
        }
        filteAdapter.replaceData(mData);
    }

    /**
     * Picking a day sets xmp321selectDate in yyyy-MM-dd form for the substring match in
     * filterAndReplaceData, while the label shows TimeZoneUtil.DISPLAY_FORMAT. The no-filter text
     * restores the value that disables the date filter and clears the calendar.
     */
    private void initPopupFilteTime() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lay_xmp321layout_filte_time, null);
        xmp321popupFilteTime=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        xmp321popupFilteTime.setOutsideTouchable(true);
        xmp321popupFilteTime.setFocusable(true);
        MaterialCalendarView calendarView = view.findViewById(R.id.tsid321_calendarView);
        TextView tvNo = view.findViewById(R.id.tsid321_tv_no_filte_time);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date mDate=date.getDate();
                // 格式化日期
                xmp321selectDate = TimeZoneUtil.format(mDate, new SimpleDateFormat("yyyy-MM-dd"));
                // The label uses the display format; only xmp321selectDate is used for matching.
                xmp321tv_filte_time.setText( TimeZoneUtil.format(mDate, TimeZoneUtil.DISPLAY_FORMAT));
                AppLogger.debug("selectDate: "+xmp321selectDate);
                filterAndReplaceData();
                xmp321popupFilteTime.dismiss();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the resource text itself, which filterAndReplaceData treats as no date
                // filter.
                xmp321selectDate = getString(R.string.filter_time_tsid321_no);
                xmp321tv_filte_time.setText(xmp321selectDate);
                calendarView.clearSelection();
                filterAndReplaceData();
                xmp321popupFilteTime.dismiss();
            }
        });
    }

    /**
     * Reuses the device-filter layout and adapter for the alarm types read from R.array.alarms,
     * headed by a preselected all-types entry.
     */
    private void initPopupFilteAlarm() {
        String[] alarmType=getResources().getStringArray(R.array.alarms);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lay_xmp321layout_filte_dev, null);
        xmp321popupFilteAlarm=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        xmp321popupFilteAlarm.setOutsideTouchable(true);
        xmp321popupFilteAlarm.setFocusable(true);

        RecyclerView recyclerView = view.findViewById(R.id.tsid321_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Ac321SelectDevAdapter filteAdapter = new Ac321SelectDevAdapter(R.layout.lay_xmp321item_select_dev);
        filteAdapter.bindToRecyclerView(recyclerView);
        filteAdapter.setOnItemClickListener((adapter, view1, position) -> {
            for (int i = 0; i < filteAdapter.getData().size(); i++) {
                if (i == position) {
                    filteAdapter.getData().get(i).setSelected(true);
                    xmp321selectAlarm = filteAdapter.getData().get(i).getName();
                    xmp321tv_filte_alarm.setText(xmp321selectAlarm);
                } else {
                    filteAdapter.getData().get(i).setSelected(false);
                }
                filteAdapter.notifyItemChanged(i);
            }
            filterAndReplaceData();
            xmp321popupFilteAlarm.dismiss();
        });
        List<SelectDevBean> mData = new ArrayList<>();
        SelectDevBean filteBean = new SelectDevBean();
        filteBean.setName(getString(R.string.all_tsid321_types));
        filteBean.setSelected(true);
        mData.add(filteBean);

        for ( String s :alarmType){
            SelectDevBean xmp321bean = new SelectDevBean();
            xmp321bean.setName(s);
            mData.add(xmp321bean);
        }


        filteAdapter.replaceData(mData);
    }

    @SuppressLint("HandlerLeak")
    private void queryAlarmList() {
        AlarmQuery.queryAlarms(pageIndex, pageSize, new Callbacks.ResultCallback<List<AlarmInfo>,String>() {
            @Override
            public void onFailure(String err) {
                // A failure keeps the current list, and its toast appears only while the view is
                // bound.
                if (xmp321srl != null){
                    xmp321srl.finishRefresh();
                    xmp321srl.finishLoadmore();
                    xmp321dismissProgressDialog();
                    xmp321toast(R.string.get_alarm_tsid321_fail);
                }
            }
            @Override
            public void onSuccess(List<AlarmInfo> alarmInfos) {
                if (xmp321srl != null){
                    xmp321srl.finishRefresh();
                    xmp321srl.finishLoadmore();
                    xmp321dismissProgressDialog();
                }
                // Results are processed even when the view is no longer bound.
                queryAlarmSucceed(alarmInfos);
            }
        });
    }
    /**
     * Page numbers start at 1; refresh resets pageIndex and load-more increments it, with 200
     * records per request.
     */
    int pageIndex = 1, pageSize = 200;

    /**
     * Turns one page of AlarmInfo into beans and appends those whose dev_id matches a known play
     * node, dropping the rest. It then refilters, fetches thumbnails when OSS is enabled, and
     * loads the first entry's cloud detail.
     */
    private void queryAlarmSucceed(List<AlarmInfo> alarmInfos) {
        // This local list shadows the field of the same name.
        List<Ac321PlayNode> xmp321cameraList = xmp321appMain.getPlayNodes();
        Ac321AlarmBean alarmBean;
        if (xmp321alarmInfos == null)
            xmp321alarmInfos = new ArrayList<>();
        for (AlarmInfo con : alarmInfos) {
            alarmBean = new Ac321AlarmBean();
            alarmBean.setAlarmInfo(con);
            // Maps alarm_event codes to type strings; any code not listed falls to the
            // tsid321_alarminfo_move text. These strings are what the type filter compares.
            if (con.alarm_event == 3) {
                alarmBean.setAlarmType(getString(R.string.tsid321_alarminfo_video_cover));

            } else if (con.alarm_event == 1) {
                alarmBean.setAlarmType(getString(R.string.tsid321_alarminfo_equipment));

            } else if (con.alarm_event == 4) {
                alarmBean.setAlarmType(getString(R.string.tsid321_alarminfo_video_lose));

            } else if (con.alarm_event == 5) {
                alarmBean.setAlarmType(getString(R.string.tsid321_alarminfo_probe));

            } else if (con.alarm_event == 10) {
                alarmBean.setAlarmType(getString(R.string.tsid321_alarminfo_cross_line));

            } else if (con.alarm_event == 11) {
                alarmBean.setAlarmType(getString(R.string.tsid321_alarminfo_area_intrusion));

            } else if (con.alarm_event == 12) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_area_tsid321_in));

            } else if (con.alarm_event == 13) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_area_tsid321_out));

            } else if (con.alarm_event == 14) {
                alarmBean.setAlarmType(getString(R.string.tsid321_alarminfo_object_forget));

            } else if (con.alarm_event == 15) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_tsid321_pickup));

            } else if (con.alarm_event == 17) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_tsid321_face_recoginition));

            }else if (con.alarm_event == 30) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_tsid321_person_alert));

            }else if (con.alarm_event == 26) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_tsid321_temperature));

            }else if (con.alarm_event == 38) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_tsid321_uvlight));

            }else if (con.alarm_event == 49) {
                alarmBean.setAlarmType(getString(R.string.helmet_alarm));

            }else if (con.alarm_event == 50) {
                alarmBean.setAlarmType(getString(R.string.flame_alarm));

            }else if (con.alarm_event == 42) {
                alarmBean.setAlarmType(getString(R.string.ebike_alarm));

            }else if (con.alarm_event == 32) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_tsid321_call_info));

            }else if (con.alarm_event == 36) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_tsid321_vehicle));
            } else {
                alarmBean.setAlarmType(getString(R.string.tsid321_alarminfo_move));
            }

            // The first play node with an equal dev id supplies the connection parameters, device
            // id and name; without a match, the bean is not added.
            if (xmp321cameraList != null && xmp321cameraList.size() > 0) {
                for (Ac321PlayNode node : xmp321cameraList) {
                    if (alarmBean.getAlarmInfo().dev_id.equals(node.getDevId())) {
                        alarmBean.setConnParms(node.getConnParams());
                        alarmBean.setDevIds(node.getDevId());
                        alarmBean.setName(node.getName());
                        xmp321alarmInfos.add(alarmBean);
                        break;
                    }
                }
            }
        }
        // xmp321alarmInfos also holds earlier pages, so after a load-more this reselects the first
        // entry overall. While the list is still empty, a toast is shown and nothing else runs.
        if (xmp321alarmInfos.size() >= 1) {
            xmp321curAlarmBean=xmp321alarmInfos.get(0);
            xmp321curAlarmBean.setSelect(true);
        } else {
            xmp321toast(R.string.no_tsid321_alarm_record);
            return;
        }

        // When at least one entry passes the filters, this already starts the detail load for the
        // first filtered row.
        filterAndReplaceData();
        // Thumbnails are requested for every accumulated entry with file_source_type 1 and a
        // link_img_id, not just for the new page.
        if (ServerAddress.ossEnabled && xmp321alarmInfos.size()>0) {
            List<String> ids=new ArrayList<>();
            for (Ac321AlarmBean alarmBean1:xmp321alarmInfos){
                if (alarmBean1.getAlarmInfo()!=null && alarmBean1.getAlarmInfo().file_source_type==1 && !TextUtils.isEmpty(alarmBean1.getAlarmInfo().link_img_id)){
                    ids.add(alarmBean1.getAlarmInfo().link_img_id);
                }
            }
            queryImgByIds(ids,xmp321alarmInfos);
        }
        // Loads the row at adapter position 0, which after filtering may differ from the first
        // entry of xmp321alarmInfos.
        getCloudFileDetail(0,false);

    }
    @SuppressLint("HandlerLeak")
    public void queryImgByIds(List<String> ids,List<Ac321AlarmBean> alarmInfos){
        if (ids.size()>0){
            SdkClient xmp321SdkClient = SdkClient.getInstance();
            QueryFileUrlRequest request=new QueryFileUrlRequest();

            request.file_ids = ids.toArray(new String[0]);

            String sendCloudJsonStr=JSON.toJSONString(request);
            AppLogger.debug("queryImgByIds sendCloudJsonStr: "+sendCloudJsonStr);
            xmp321SdkClient.loginWithUserInfo("1.0.2", "/oss/file/get", sendCloudJsonStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ResponseNewBaseDictionary reply = (ResponseNewBaseDictionary) msg.obj;
                    // A missing or non-200 reply changes nothing.
                    if (reply != null && reply.code== 200) {
                        List<QueryVideoUrlResponse> responses= null;
                        if (alarmInfos==null){
                            return;
                        }
                        // reply.data is parsed as a JSON array of QueryVideoUrlResponse.
                        responses = JSON.parseArray(reply.data.toString(),QueryVideoUrlResponse.class);
                        for (int i = 0; i < responses.size(); i++) {
                            QueryVideoUrlResponse response=responses.get(i);
                            for (Ac321AlarmBean alarmBean:alarmInfos){
                                if(alarmBean.getAlarmInfo()!=null && alarmBean.getAlarmInfo().link_img_id!=null && alarmBean.getAlarmInfo().link_img_id.equals(response.id)){
                                    alarmBean.setImgUrl(response.file_url);
                                    break;
                                }
                            }
                        }
                        // A full redraw lets the rows pick up the new image URLs.
                        xmp321mAdapter.notifyDataSetChanged();
                    }
                }
            });

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (player!=null){
            player.pause();
        }
        if (playLayout!=null){
            playLayout.stopAll(true,0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the player reports status 6; other states are left as they are.
        if (player!=null && player.getStatus()==6){
            player.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player!=null){
            player.release();
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void toPlayActivity(int position) {
        // The device view is shown before the node lookup, so it stays visible even when no node
        // matches and the method returns.
        playLayout.setVisibility(View.VISIBLE);
        player.setVisibility(View.GONE);

        ArrayList<Ac321PlayNode> nodes = new ArrayList<>();
        String devIds = xmp321mAdapter.getData().get(position).getDevIds();
        for (Ac321PlayNode nodeMain : xmp321appMain.getPlayNodes()) {
            if (nodeMain.getDevId().equals(devIds)) {
                nodes.add(nodeMain);
                break;
            }
        }

        // With no node for the alarm's device id, there is nothing to search.
        if (nodes.size() <= 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        Ac321AlarmBean alarmBean = xmp321mAdapter.getData().get(position);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // alarm_time must be in yyyy-MM-dd HH:mm:ss form; a parse failure is only printed, and
            // no search starts.
            Date alarmDate = format.parse(alarmBean.getAlarmInfo().alarm_time);
            if (alarmDate == null) {
                return;
            }
            // start playback five seconds before the alarm
            calendar.setTime(new Date(alarmDate.getTime()-5000));
            // The window is the calendar day of the shifted time: an alarm at 00:00:03 seeks to
            // 23:59:58 and searches the previous day.
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1; getSeekTime subtracts it again.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            TDateTime alarmTime = new TDateTime();
            alarmTime.iYear = (short) year;
            alarmTime.iMonth = (short) month;
            alarmTime.iDay = (byte) day;
            alarmTime.iHour = calendar.get(Calendar.HOUR_OF_DAY);
            alarmTime.iMinute = calendar.get(Calendar.MINUTE);
            alarmTime.iSecond = calendar.get(Calendar.SECOND);

            xmp321showProgressDialog();
            // startTime gets only the date; its hour, minute and second keep the values TDateTime
            // is created with.
            TDateTime startTime =  new TDateTime();
            TDateTime endTime = new TDateTime();
            endTime.iYear = alarmTime.iYear;
            endTime.iMonth = alarmTime.iMonth;
            endTime.iDay = alarmTime.iDay;
            // The search ends at 23:59:59 of the same day.
            endTime.iHour = 23;
            endTime.iMinute = 59;
            endTime.iSecond = 59;
            startTime.iYear = alarmTime.iYear;
            startTime.iMonth = alarmTime.iMonth;
            startTime.iDay = alarmTime.iDay;
            // playLayout is set up for this single node, one per page, before the search thread
            // starts.
            playLayout.initPlayNodes(requireActivity(), nodes, false);
            playLayout.setOnePageNum(1);
            // alarmTime becomes the thread's seekTime.
            new RecordSearchThread(nodes.get(0),startTime,endTime,alarmTime).start();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * Converts a TDateTime to epoch milliseconds in the device's default time zone. Calendar.set
     * leaves the millisecond field at the value of the current instant.
     */
    public long getSeekTime(TDateTime iDateTime){

        Calendar c = Calendar.getInstance();
        c.set( iDateTime.iYear, iDateTime.iMonth-1,iDateTime.iDay ,
                iDateTime.iHour, iDateTime.iMinute, iDateTime.iSecond);
        Date d = c.getTime();

        return  d.getTime();
    }

    /**
     * Runs one recording search on a background thread and posts the outcome to playLayout's UI
     * thread, where the result methods below run. It reads the outer fragment's views and calls
     * requireActivity, so the fragment must stay attached while it runs.
     */
    public class RecordSearchThread extends Thread{

        public Ac321PlayNode playNode;
        /**
         * startTime and endTime bound both the search and the later playback; seekTime is the
         * alarm point within them.
         */
        public TDateTime startTime,endTime,seekTime;

        public RecordSearchThread(Ac321PlayNode node,TDateTime startTime, TDateTime endTime, TDateTime seekTime) {
            this.playNode = node;
            this.startTime = startTime;
            this.endTime = endTime;
            this.seekTime = seekTime;
        }

        @Override
        public void run() {

            RecordSearcher searcher = new RecordSearcher(requireActivity());
            List<TVideoFile> files = new ArrayList<>();
            Date_Time start = toDateTime(startTime);
            Date_Time end = toDateTime(endTime);
            // A positive return value means the search started; anything else goes to
            // onSearchFailed.
            long searchToken = searcher.searchFiles(playNode.getConnParams(), start, end, 0, 0, 0, 0);
            System.out.println("查找设备号：" + playNode.getConnParams() + "("+start.toString()+"-"+end.toString()+")" + ",ret=" + searchToken);
            if (searchToken > 0) {
                while (true) {
                    // Files are read one by one until nextFile returns null; each is logged with
                    // its duration, creation mode and alarm event.
                    TVideoFile file = searcher.nextFile();
                    if (file == null) {//查询记录结束
                        break;
                    }
                    files.add(file);
                    String dateTimeStart = file.shour + ":" + file.sminute + ":" + file.ssecond;
                    String dateTimeEnd = file.ehour + ":" + file.eminute + ":" + file.esecond;
                    int type = file.iCreateMode;
                    int iAlarmEvent = file.iAlarmEvent;
                    System.out.println(dateTimeStart + "--" + dateTimeEnd + "  时长：" + getDuration(file) + ";文件类型:" + type+";报警类型:"+iAlarmEvent);
                }
                System.out.println("查找结点结束:" + files.size());
                // The searcher is released once all files are read, before the result is posted.
                searcher.release();

                // An empty result is reported as no video rather than as a failure.
                if (files.size()==0){
                    playLayout.post(() -> {
                        onNoVideo();
                    });
                    return;
                }

                Ac321VideoListResult videoListResult = new Ac321VideoListResult();
                videoListResult.multiData = files;

                // UI work goes through post because this method runs on the search thread.
                playLayout.post(()->{
                    onSearchResult(videoListResult);
                });
                return;
            }
            playLayout.post(() -> {
                onSearchFailed();

            });
        }

        /**
         * Length in seconds from the start fields to the end fields, using day, hour, minute and
         * second but not month or year. Example: 10:58:30 to 11:00:10 on one day gives 3600 - 3480
         * - 20 = 100.
         */
        public int getDuration(TVideoFile file) {
            int duration = (file.eday - file.sday) * 24 * 60 * 60 + (file.ehour - file.shour) * 60 * 60 + (file.eminute - file.sminute) * 60 + (file.esecond - file.ssecond);
            return duration;
        }

        /**
         * Copies the fields one to one, narrowing year and month to short and day, hour, minute
         * and second to byte; all of their calendar ranges fit.
         */
        public Date_Time toDateTime(TDateTime iDateTime){

            Date_Time dateTime = new Date_Time();
            dateTime.year = (short) iDateTime.iYear;
            dateTime.month =(short) iDateTime.iMonth;
            dateTime.day = (byte) iDateTime.iDay;
            dateTime.hour = (byte) iDateTime.iHour;
            dateTime.minute = (byte) iDateTime.iMinute;
            dateTime.second = (byte) iDateTime.iSecond;
            return dateTime;
        }

        /**
         * End of the file as epoch milliseconds in the default time zone, with the month made
         * zero-based for Calendar.
         */
        public long getEndMillis(TVideoFile file){
            Calendar c = Calendar.getInstance();
            c.set( file.eyear, file.emonth -1, file.eday, file.ehour, file.eminute, file.esecond);
            Date d = c.getTime();
            return d.getTime();
        }

        @SuppressLint("SimpleDateFormat")
        public long getStartMillis(TVideoFile file){
            Calendar c = Calendar.getInstance();
            c.set( file.syear, file.smonth -1, file.sday, file.shour, file.sminute, file.ssecond);
            Date d = c.getTime();
            return d.getTime();
        }

        /**
         * Runs on the UI thread via post; it closes the dialog opened in toPlayActivity and shows
         * the no-video toast.
         */
        public final void onNoVideo() {
            xmp321dismissProgressDialog();
            ToastUtil.show(requireActivity(), R.string.no_video_tsid321_file);

        }

        /**
         * Used as the startPlayback callback; it ignores the info passed in and seeks to the
         * stored seekTime.
         */
        public final void seekToTarget(PlaybackFileInfo info) {
            playLayout.seekTo(seekTime);
        }

        /**
         * Looks for the first file whose start-to-end span contains the seek point, both ends
         * inclusive. On a hit, it restarts playLayout over the whole search window with
         * seekToTarget as the callback and passes 15000 to setEndTimeToStop; otherwise the
         * no-video toast appears.
         */
        public final void onSearchResult(Ac321VideoListResult result ) {

            xmp321dismissProgressDialog();
            // This local shadows the seekTime field and holds it in milliseconds.
            long seekTime = getSeekTime(this.seekTime);
            TVideoFile target = null;
            for (int i = 0; i < result .multiData.size(); i++) {
                TVideoFile info = result .multiData.get(i);
                long start = getStartMillis(info);
                long end = getEndMillis(info);
                if (start <= seekTime && end >= seekTime) {
                    target = info;
                    AppLog.logBlue("StartSearchRecorde",info.toString());
                    playLayout.resetPlayback();
                    // Playback covers startTime to endTime, not just the matched file; the matched
                    // file is used only to confirm that the seek point has recorded video.
                    playLayout.startPlayback(playNode,startTime,endTime,null,null, directoryInfos -> RecordSearchThread.this.seekToTarget(directoryInfos));
                    playLayout.setEndTimeToStop(15000);
                    break;
                }
            }

            if (target == null) {
                ToastUtil.show(requireActivity(), R.string.no_video_tsid321_file);

            }
        }

        /**
         * Shows the same toast as an empty result when the search could not start.
         */
        public final void onSearchFailed() {
            xmp321dismissProgressDialog();
            ToastUtil.show(requireActivity(), R.string.no_video_tsid321_file);

        }
    }

    /**
     * Device playback view and cloud URL player; toPlayActivity and playFileUrl each show one and
     * hide the other.
     */
    Ac321PlayBackLayout playLayout;
    VideoLayout player;
}
