/*
 * Lists local media files from a directory that the subclass supplies, in a three-column grid
 * where a full-width date header row starts each day, and lets the user filter by device and by
 * day through two popups. xmp321initWidget builds the adapter, grid and popups and registers for
 * EventBus. xmp321initData calls getMedia, which scans the directory on a background task and
 * posts the result to getMultiMediaSucceed. That method sorts the files newest first, inserts the
 * header rows, keeps the full list in xmp321multiMediaBeanList and calls filter, which pushes the
 * visible subset into the adapter. The saved device and date choices are applied again on every
 * reload. EventBus events drive edit mode, select all, delete and share, and checkType decides
 * whether an event belongs to this page.
 */
package com.evnorel.ui.Page.Main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.Ac321MultiMediaBean;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.base.Ac321BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meye.evnorel.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Adapter.Ac321MediaAdapter;
import com.evnorel.ui.Adapter.Ac321SelectDevAdapter;

import app.task.MainThreadHelper;

import app.task.Action;

import androidx.annotation.NonNull;

import dialog.ConfirmDialog;

import app.account.Callbacks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import utils.AppLogger;
import utils.FileUtil;
import task.TaskRunner;
import utils.TimeZoneUtil;

import model.SelectDevBean;

import org.greenrobot.eventbus.ThreadMode;

import events.DeleteEvent;
import events.EditStateEvent;
import app.media.MediaEntry;
import events.SelectEvent;
import events.ShareEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses supply the folder, the share action, the detail page and the event routing, and this
 * class holds the list, the filters and the selection logic.
 */
public abstract class Ac321MediaFragment extends Ac321BaseFragment {
    public Ac321MyApplication xmp321appMain;
    RecyclerView xmp321mRecyclerView;
    LinearLayout xmp321ll_filte_area;
    TextView xmp321tv_filte_time;
    TextView xmp321tv_filte_device;
    private Ac321MediaAdapter xmp321mAdapter;
    /**
     * Unfiltered rows, both headers and media, rebuilt on each load; filter copies references from
     * it, so selection flags set through the adapter land on these same objects.
     */
    private List<Ac321MultiMediaBean> xmp321multiMediaBeanList;

    private PopupWindow xmp321popupFilteDev;
    private PopupWindow xmp321popupFilteTime;
    /**
     * Either the yyyyMMdd key from the calendar or the no-filter label text; null before any
     * choice, and null, empty or the label all mean no date filter.
     */
    private String xmp321selectDate;
    /**
     * Device name from the popup, or the all-devices label, which filter treats the same as no
     * choice.
     */
    private String xmp321selectName;

    /**
     * When non-empty, getMedia reads this subfolder of getMediaDir instead of the folder itself.
     */
    private String xmp321cameraName;

    /**
     * Set from EditStateEvent: 0 turns edit flags off in changeState and any other value turns
     * them on, but only 1 makes taps toggle selection and new rows start in edit mode.
     */
    private int xmp321currentState;

    /**
     * Return Layout ID
     */
    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.lay_xmp321fragment_media;
    }

    @Override
    public void xmp321initData() {
        super.xmp321initData();
        // Starts the background load, which needs the adapter created in xmp321initWidget to exist
        // by the time its result is posted.
        getMedia();
    }

    @Override
    public void xmp321initWidget(View view) {
        super.xmp321initWidget(view);
        // Needed before initPopupFilteDev at the end of this method, which reads the device nodes
        // from the application.
        this.xmp321appMain = (Ac321MyApplication) getActivity().getApplication();
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Starts with no data, and replaceData fills it after each load or filter.
        xmp321mAdapter = new Ac321MediaAdapter(null);
        xmp321mAdapter.bindToRecyclerView(xmp321mRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With no data the only row is the empty view, so it spans all three columns, and
                // this return also avoids get(position) on an empty list.
                if (xmp321mAdapter.getData().size() == 0) return 3;
                // Date headers (type 2) take the whole row so each day starts on a new line, and
                // media items take one column each.
                if (xmp321mAdapter.getData().get(position).getItemType() == 2) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        xmp321mRecyclerView.setLayoutManager(gridLayoutManager);

        xmp321mAdapter.setEmptyView(R.layout.lay_xmp321layout_empty_view);
        xmp321mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only headers carry a date, so tapping a header does nothing.
                if(!TextUtils.isEmpty(xmp321mAdapter.getData().get(position).getDate())) return;
                if (xmp321currentState == 1) {
                    Ac321MultiMediaBean mediaBean = xmp321mAdapter.getData().get(position);
                    mediaBean.setSelected(!mediaBean.isSelected());
                    xmp321mAdapter.notifyDataSetChanged();
                } else {
                    // Outside selection mode, passes the visible list and a position that counts
                    // header rows too.
                    toDetailsPage(xmp321mAdapter.getData(), position);
                }
            }
        });
        xmp321mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child view toggles selection without checking xmp321currentState or the item
                // type.
                Ac321MultiMediaBean mediaBean = xmp321mAdapter.getData().get(position);
                mediaBean.setSelected(!mediaBean.isSelected());
                xmp321mAdapter.notifyDataSetChanged();
            }
        });

        // Both popups are built once, so the device list is a snapshot of the nodes at this point.
        initPopupFilteDev();
        initPopupFilteTime();
    }

    /**
     * PopupWindow - Device
     */
    private void initPopupFilteDev() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.lay_xmp321layout_filte_dev, null);
        xmp321popupFilteDev = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        xmp321popupFilteDev.setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        xmp321popupFilteDev.setFocusable(true);

        RecyclerView recyclerView = popupView.findViewById(R.id.tsid321_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Ac321SelectDevAdapter adapter = new Ac321SelectDevAdapter(R.layout.lay_xmp321item_select_dev);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped row ends up selected, and its name becomes both
                // the label and the filter key.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        ((SelectDevBean) adapter.getData().get(i)).setSelected(true);
                        xmp321selectName = ((SelectDevBean) adapter.getData().get(i)).getName();
                        xmp321tv_filte_device.setText(xmp321selectName);

                    } else {
                        ((SelectDevBean) (adapter.getData().get(i))).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Applies the new device choice before closing, so the grid updates at once.
                filter();
                xmp321popupFilteDev.dismiss();
            }
        });

        List<SelectDevBean> selectDevList = new ArrayList<>();

        // The first row is preselected and named with the same label that filter treats as no
        // device filter.
        SelectDevBean selectDevBean = new SelectDevBean();
        selectDevBean.setName(getString(R.string.all_tsid321_devices));
        selectDevBean.setSelected(true);
        selectDevList.add(selectDevBean);

        List<Ac321PlayNode> data = xmp321appMain.getAllNodes();
        for (Ac321PlayNode item : data) {
            // Only nodes reporting isDvr get a row, and their names are later matched as
            // substrings of file paths.
            if (!item.isDvr()) {
                continue;
            }
            SelectDevBean bean = new SelectDevBean();
            bean.setName(item.getName());
            selectDevList.add(bean);
        }
        adapter.replaceData(selectDevList);
    }

    /**
     * PopupWindow - date
     */
    private void initPopupFilteTime() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.lay_xmp321layout_filte_time, null);
        xmp321popupFilteTime = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        xmp321popupFilteTime.setOutsideTouchable(true);
        xmp321popupFilteTime.setFocusable(true);

        MaterialCalendarView calendarView = popupView.findViewById(R.id.tsid321_calendarView);
        TextView tvNoFilteTime = popupView.findViewById(R.id.tsid321_tv_no_filte_time);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date selectTime = date.getDate();
                // The yyyyMMdd key matches the date prefix of file names, because filter compares
                // it against each path as a substring.
                xmp321selectDate = TimeZoneUtil.format(selectTime, new SimpleDateFormat("yyyyMMdd"));
                // The label uses the display format, while the filter key stays in yyyyMMdd.
                xmp321tv_filte_time.setText(TimeZoneUtil.format(selectTime, TimeZoneUtil.DATE_FORMAT));
                AppLogger.log("selectDate: " + xmp321selectDate);
                filter();
                xmp321popupFilteTime.dismiss();
            }
        });

        tvNoFilteTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the label text itself, which filter recognises as no date filter.
                xmp321selectDate = getString(R.string.filter_time_tsid321_no);
                xmp321tv_filte_time.setText(xmp321selectDate);
                filter();
                xmp321popupFilteTime.dismiss();
            }
        });
    }

    /**
     * Click
     * @param view clicked filter view
     */
    public void onViewClicked(View view) {
        // Both popups open below the filter bar, and other ids fall through unhandled.
        switch (view.getId()) {
            case R.id.tsid321_tv_filte_device:
                xmp321popupFilteDev.showAsDropDown(xmp321ll_filte_area);
                break;
            case R.id.tsid321_tv_filte_time:
                xmp321popupFilteTime.showAsDropDown(xmp321ll_filte_area);
                break;
        }
    }

    /**
     * Directory that holds the local media files
     */
    public abstract String getMediaDir();

    /**
     * Share media
     *
     * @param data data
     */
    public abstract void share(List<Ac321MultiMediaBean> data);

    /**
     * Jump photo details page
     *
     * @param data     data
     * @param position position
     */
    public abstract void toDetailsPage(List<Ac321MultiMediaBean> data, int position);

    /**
     * 批量删除并更新界面
     */
    private void delete() {
        // Collects the paths of every selected row in the visible list, so rows hidden by a filter
        // are never deleted.
        final ArrayList<String> selectedPaths = new ArrayList<>();
        List<Ac321MultiMediaBean> list = xmp321mAdapter.getData();
        for (Ac321MultiMediaBean multiMediaBean : list) {
            if (multiMediaBean.isSelected()) {
                selectedPaths.add(multiMediaBean.getPath());
            }
        }

        // With nothing selected the user gets a toast and no dialog.
        if (selectedPaths.size() == 0) {
            Toast.makeText(getActivity(), R.string.no_file_tsid321_selected, Toast.LENGTH_SHORT).show();
            return;
        }

        ConfirmDialog deleteFileDialog = new ConfirmDialog.ConfirmDialogBuilder().setMessage(getString(R.string.tsid321_sure_delete)).setShowTitle(false).setShowCancel(true).build();
        deleteFileDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // The progress dialog stays up until one of the two callbacks below dismisses it.
                xmp321showProgressDialog();
                FileUtil.deleteFiles(getActivity(), selectedPaths, new Callbacks.ResultCallback<Integer, String>() {
                    @Override
                    public void onFailure(String err_msg) {
                        xmp321dismissProgressDialog();
                        xmp321toast(err_msg);
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        xmp321dismissProgressDialog();
                        xmp321toast(result);
                        // Reloads from disk so the removed files disappear and the current filters
                        // are applied again.
                        getMedia();
                    }
                });
            }
        });
        // Child fragment manager ties the dialog to this fragment, and TAG comes from the base
        // class.
        deleteFileDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * Whether the event is meant for this page
     *
     * @param event event
     * @return true if this page handles the event
     */
    public abstract boolean checkType(MediaEntry event);

    /**
     * Checks the event type and ignores events meant for another page
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeletePhotoEvent(DeleteEvent event) {
        // Several media pages may be subscribed at once, so each one acts only on events its
        // checkType accepts.
        if (!checkType(event)) {
            return;
        }
        delete();
    }

    /**
     * State switch
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaPageStatusChangeEvent(EditStateEvent event) {
        // No checkType here, so every subscribed page switches state on this event.
        xmp321currentState = event.getState();
        changeState();
    }

    /**
     * Whether all be selected
     *
     * @return isSelectAll
     */
    private boolean isSelectAll() {
        // Headers are skipped, so an empty list or one holding only headers counts as all
        // selected.
        for (Ac321MultiMediaBean data : xmp321mAdapter.getData()) {
            if(!TextUtils.isEmpty(data.getDate())) continue;
            if (!data.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * SelectAll/NoSelectAll
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAllPhotoEvent(SelectEvent event) {
        if (!checkType(event)) {
            return;
        }

        // Works as a toggle: with 3 media rows and 2 selected, the first branch is skipped and all
        // 3 become selected, and a second event clears all 3.
        if (isSelectAll()) {
            for (Ac321MultiMediaBean data : xmp321mAdapter.getData()) {
                if(!TextUtils.isEmpty(data.getDate())) continue;
                data.setSelected(false);
            }
            xmp321mAdapter.notifyDataSetChanged();
        } else {
            for (Ac321MultiMediaBean data : xmp321mAdapter.getData()) {
                if(!TextUtils.isEmpty(data.getDate())) continue;
                data.setSelected(true);
            }
            xmp321mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 分享媒体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SharePhotoEvent(ShareEvent event) {
        if (!checkType(event)) {
            return;
        }
        // Hands over the whole visible list, headers and unselected rows included, and the
        // subclass picks what to share.
        share(xmp321mAdapter.getData());
    }

    /**
     * State switch - change adapter data
     */
    public void changeState() {
        // Leaving edit mode clears the edit flags, and entering it also clears selection so
        // editing starts with nothing picked; rows hidden by a filter keep their old flags.
        if (xmp321currentState == 0) {
            for (int i = 0; i < xmp321mAdapter.getData().size(); i++) {
                (xmp321mAdapter.getData().get(i)).setEditing(false);
            }
            xmp321mAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < xmp321mAdapter.getData().size(); i++) {
                (xmp321mAdapter.getData().get(i)).setEditing(true);
                (xmp321mAdapter.getData().get(i)).setSelected(false);
            }
            xmp321mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取媒体文件 onSucceeded
     *
     * @param mediaList media files found in the media directory
     */
    public void getMultiMediaSucceed(List<Ac321MultiMediaBean> mediaList) {
        // The binding nulls this view on unbind, so a result that arrives after the view is gone
        // is dropped.
        if (xmp321mRecyclerView == null) {
            return;
        }
        // Shows the empty view and clears xmp321multiMediaBeanList.
        if (mediaList == null || mediaList.size() == 0) {
            // The empty view is shown, filter is not called, and the full list is reset so a later
            // filter leaves the adapter alone.
            xmp321multiMediaBeanList = new ArrayList<>();
            xmp321mAdapter.replaceData(new ArrayList<>());
        } else {
            List<String> tempList = new ArrayList<>();
            xmp321multiMediaBeanList = new ArrayList<>();

            // Headers can only be inserted once per day because sorting puts all files of a day
            // next to each other.
            mediaList = SortingByTime(mediaList);

            for (Ac321MultiMediaBean multiMediaBean : mediaList) {
                // The day comes from the first eight characters of the file name after the last
                // slash: a name starting "12345678" gives "1234-56-78".
                int index = multiMediaBean.getPath().lastIndexOf("/");
                String currentdate = multiMediaBean.getPath().substring(index + 1, index + 5)
                        + "-" + multiMediaBean.getPath().substring(index + 5, index + 7)
                        + "-" + multiMediaBean.getPath().substring(index + 7, index + 9);
                // Because the list is sorted by day, each header is added once, just before the
                // first file of its day.
                if (!tempList.contains(currentdate)) {
                    tempList.add(currentdate);

                    // Date header item
                    Ac321MultiMediaBean multiMediaBeanDate = new Ac321MultiMediaBean();
                    // The header takes the path of the first file of its day, because the date
                    // filter in filter() matches headers by path like any other item.
                    multiMediaBeanDate.setPath(multiMediaBean.getPath());
                    // Type 2 sets the full-width span, and the non-empty date is how every other
                    // method tells a header apart.
                    multiMediaBeanDate.setItemType(2);
                    multiMediaBeanDate.setDate(currentdate);
                    // A reload during edit mode keeps both headers and items in edit mode.
                    multiMediaBeanDate.setEditing(xmp321currentState == 1);
                    xmp321multiMediaBeanList.add(multiMediaBeanDate);
                }

                // New beans copy only path, name and media type, so selection starts cleared after
                // every load.
                Ac321MultiMediaBean multiMediaBeanMedia = new Ac321MultiMediaBean();
                multiMediaBeanMedia.setItemType(1);
                multiMediaBeanMedia.setPath(multiMediaBean.getPath());
                multiMediaBeanMedia.setName(multiMediaBean.getName());
                multiMediaBeanMedia.setMediaType(multiMediaBean.getMediaType());
                multiMediaBeanMedia.setEditing(xmp321currentState == 1);
                xmp321multiMediaBeanList.add(multiMediaBeanMedia);
            }

            // filter is what finally puts the new rows into the adapter.
            filter();
        }
    }

    /**
     * Loads the media files off the main thread and shows them on the main thread
     */
    private void getMedia() {
        // The folder is read on the calling thread, and only the scan runs in the task.
        final String dir = getMediaDir();
        xmp321showProgressDialog();
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                final String fileDir = TextUtils.isEmpty(xmp321cameraName) ? dir : (dir + "/" + xmp321cameraName);
                AppLogger.log("getMedia dir: " + fileDir);
                // The scan runs off the main thread, and the result is handed back through
                // MainThreadHelper because the adapter must be touched on the main thread.
                final List<Ac321MultiMediaBean> mediaList = FileUtil.getMediaFiles(new ArrayList<Ac321MultiMediaBean>(), fileDir);
                MainThreadHelper.post(new Action() {
                    @Override
                    public void call() {
                        AppLogger.log("getMedia onSucceed");
                        xmp321dismissProgressDialog();
                        getMultiMediaSucceed(mediaList);
                    }
                });
            }
        });
    }

    /**
     * Sorts by the yyyyMMdd date at the start of the file name, newest first
     */
    private static List<Ac321MultiMediaBean> SortingByTime(List<Ac321MultiMediaBean> files) {
        // Stores the eight characters after the last slash as the sort key, the same yyyyMMdd
        // prefix used for the day headers.
        for (Ac321MultiMediaBean fileInfo : files) {
            int index = fileInfo.getPath().lastIndexOf("/");
            String time = fileInfo.getPath().substring(index + 1, index + 9);
            fileInfo.setTime(time);
        }

        // Compares o2 against o1 to sort newest first: for keys 12345679 and 12345678 the result
        // is negative, so the larger key comes first. Eight-digit keys cannot overflow the
        // subtraction, and a key that does not parse returns 1.
        Collections.sort(files, new Comparator<Ac321MultiMediaBean>() {
            @Override
            public int compare(Ac321MultiMediaBean o1, Ac321MultiMediaBean o2) {
                int lo1, lo2;
                try {
                    lo1 = Integer.parseInt(o2.getTime());
                    lo2 = Integer.parseInt(o1.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    return 1;
                }
                return lo1 - lo2;
            }
        });

        return files;
    }

    /**
     * Applies the device and date filters to the media list
     */
    private void filter() {
        // Nothing has been loaded yet, so the adapter is left as it is.
        if (xmp321multiMediaBeanList == null || xmp321multiMediaBeanList.size() == 0) {
            return;
        }
        // Copying the list means removals below never touch the full list, while the row objects
        // stay shared with it.
        List<Ac321MultiMediaBean> newList = new ArrayList<>(xmp321multiMediaBeanList);

        // Device filter: keeps items whose path contains the chosen name, and the headers of days
        // that still have items. An empty name or the "all devices" label keeps everything.
        if (!TextUtils.isEmpty(xmp321selectName) && !xmp321selectName.equals(getString(R.string.all_tsid321_devices))) {
            for (Ac321MultiMediaBean multiMediaBean : xmp321multiMediaBeanList) {
                // The first pass skips headers, and the loop below removes the ones left without
                // items.
                if (!TextUtils.isEmpty(multiMediaBean.getDate())) continue;
                if (!multiMediaBean.getPath().contains(xmp321selectName)) {
                    newList.remove(multiMediaBean);
                }
            }
            // Walks backward so removals don't shift rows not yet visited, and drops any header
            // that is last or is followed by another header. For example, [H1, a, H2] loses H2.
            for (int i = newList.size() - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(newList.get(i).getDate())
                        && (i + 1 == newList.size() || !TextUtils.isEmpty(newList.get(i + 1).getDate()))) {
                    newList.remove(i);
                }
            }
        }

        // Headers hold the path of their day's first file, so they match or drop along with their
        // day and need no separate cleanup.
        if (!TextUtils.isEmpty(xmp321selectDate) && !xmp321selectDate.equals(getString(R.string.filter_time_tsid321_no))) {
            for (Ac321MultiMediaBean multiMediaBean : xmp321multiMediaBeanList) {
                if (!multiMediaBean.getPath().contains(xmp321selectDate)) {
                    newList.remove(multiMediaBean);
                }
            }
        }

        // Replaces the adapter contents with the filtered copy, which also shows the empty view
        // when no row passes.
        xmp321mAdapter.replaceData(newList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, mirroring the guard in xmp321initWidget.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
