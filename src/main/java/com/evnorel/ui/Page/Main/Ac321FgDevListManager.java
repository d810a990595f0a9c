/*
 * Shows the account's devices and channels in a pull-to-refresh list, lets the user play, expand
 * or unbind them, and keeps their online state current. A load (first widget setup, swipe, event
 * or activity result) asks SdkClient for the device list; the reply reaches getDevList through a
 * Handler, which converts it to play nodes, saves them and hands them to the application, after
 * which LoadNodesTask reads the top-level nodes into xmp321nodeList and ThumbnailTask attaches
 * cover images. A separate polling cycle runs DevStateRunnable to query device states and
 * reschedules itself every 30 seconds while xmp321isAlive is true. onPause and onDestroy clear
 * that flag, and onResume starts the cycle again.
 */
package com.evnorel.ui.Page.Main;

import app.common.DeviceCheckTask;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Player.Source.TDevNodeInfor;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDevStateBody;
import com.Player.web.websocket.Header;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.base.Ac321BaseFragment;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.CustomWidget.Ac321SimpleSwipeRefreshLayout;
import com.evnorel.ui.Page.Ac321ScanQRCodeActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321ChooseAddDevActivity;
import com.evnorel.ui.Page.Preview.Ac321PlayActivity;
import com.evnorel.ui.Page.VideoCallNotificationActivity;
import com.evnorel.ui.ui.Ac321LaunchActivity;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.devicelist.DeviceSelectionCallback;
import app.devicelist.DeviceChannelAdapter;
import app.client.SdkClient;
import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import utils.AppStorage;
import permission.PermissionCallbacks;
import event.DeviceListRefreshEvent;
import event.DevNodeChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, swipe-refresh and list item listener; all of these are wired in
 * xmp321initWidget, so none fire before that runs.
 */
public class Ac321FgDevListManager extends Ac321BaseFragment implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
    public Ac321MyApplication xmp321appMain;
    private View xmp321view;

    public DeviceChannelAdapter xmp321selectChannelAdapter;
    /**
     * Reassigned (not edited in place) by LoadNodesTask.onPreExecute on each redraw; item clicks
     * index it by list position, so it must hold the same nodes the adapter shows.
     */
    public List<Ac321PlayNode> xmp321nodeList = new ArrayList<Ac321PlayNode>();
    private Ac321SimpleSwipeRefreshLayout xmp321swipeLayout;
    private TextView xmp321btnPlay;
    private ImageButton xmp321btnAdd, xmp321ib_scan_pwd;
    private LoadingDialog xmp321progressDialog;
    private ListView xmp321listView;
    public int xmp321currentParent;

    public int xmp321clickPosition = 0;
    public boolean xmp321isExanble = false;
    private Activity hostActivity;
    DeviceSelectionCallback onClickItemToAddListenerxmp321;

    /**
     * Request code passed to the camera permission check and echoed back to its callbacks.
     */
    private static final int xmp321RC_CAMERA = 1000;

    @SuppressLint("HandlerLeak")
    private Handler xmp321GetDevListhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getDevList(msg);
        }
    };

    /**
     * Asks for confirmation first and unbinds only on confirm; the returned Integer is shown as a
     * string resource id on both success and failure.
     */
    private void deleteNode(final Ac321PlayNode node) {
        final ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(getString(R.string.unbind_tsid321_delete_device))
                .setMessage(getString(R.string.unbind_and_tsid321_delete_device))
                .setCancelable(false)
                .setShowCancel(true)
                .build();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                xmp321showProgressDialog(null);
                AsyncTaskRunner.unbindDevice(node, new Callbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer code) {
                        xmp321dismissProgressDialog();
                        Toast.makeText(hostActivity,
                                code.intValue(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onSuccess(Integer code) {
                        xmp321dismissProgressDialog();
                        Toast.makeText(hostActivity,
                                code.intValue(), Toast.LENGTH_SHORT).show();
                        // This fragment is itself a subscriber, so a successful unbind ends in
                        // onRefresh and a fresh server load.
                        EventBus.getDefault().post(new DeviceListRefreshEvent());
                    }
                });
            }
        });
        // Using the child fragment manager ties the dialog to this fragment's lifecycle.
        confirmDialog.show(getChildFragmentManager(), Ac321FgDevListManager.class.getSimpleName());
    }

    /**
     * Delivered on the main thread because onRefresh updates the button text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDevEvent(DeviceListRefreshEvent event) {
        onRefresh();
    }

    /**
     * Fetches nothing from the server; it re-reads nodes already held by the application and
     * redraws them.
     */
    public void RefreshListView() {
        new LoadNodesTask().execute();
    }

    /**
     * With a node, only its name is copied onto the first list entry with the same node id; with
     * no node, the whole list is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(DevNodeChangedEvent event) {
        if (event.getNode() != null) {
            for (int i = 0; i < xmp321nodeList.size(); i++) {
                Ac321PlayNode node = xmp321nodeList.get(i);
                if (node.getNodeId().equals(event.getNode().getNodeId())) {
                    new StringBuilder().append("RefreshNodeEvent").append(event.getNode().getName());
                    node.setName(event.getNode().getName());
                    break;
                }
            }
            // Runs even when no id matched, which simply redraws unchanged data.
            xmp321selectChannelAdapter.notifyDataSetChanged();
        } else {
            RefreshListView();
        }
    }

    /**
     * Accepts only replies whose header code is 200; null device entries are skipped, so 3 entries
     * with one null give 2 nodes. Any other reply just stops the spinner and leaves the current
     * list as it was.
     */
    public void getDevList(Message message) {
        ResponseDevList responseDevList = (ResponseDevList) message.obj;
        if (responseDevList != null && responseDevList.h != null) {
            if (responseDevList.h.e == 200) {
                List<DevItemInfo> devs = responseDevList.b.nodes;
                List<Ac321PlayNode> ac321PlayNodeList = new ArrayList<Ac321PlayNode>();
                for (int i = 0; i < devs.size(); i++) {
                    DevItemInfo d = devs.get(i);
                    if (d != null) {
                        ac321PlayNodeList.add(Ac321PlayNode.ChangeData(d));
                    }
                }
                // Saved to storage and placed in the application before RefreshListView, whose
                // task reads them back from the application.
                AppStorage.saveNodes(ac321PlayNodeList);
                xmp321appMain.setAllNodes(ac321PlayNodeList);
                RefreshListView();
                // Restarts polling at 100 ms so the new list gets its states right away instead of
                // waiting out a 30-second gap.
                xmp321updateDevStateHandler.removeCallbacks(xmp321refreshDevRunnable);
                refreshDevState(100);
                // The pending alarm from the launch screen is consumed once and cleared, so later
                // loads do not open the call screen again.
                if (Ac321LaunchActivity.alarmMessage != null) {
                    //如果存在，则进行跳转
                    if (!requireActivity().isFinishing())
                        startActivity(new Intent(requireActivity(), VideoCallNotificationActivity.class)
                                .putExtra("message", Ac321LaunchActivity.alarmMessage)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    Ac321LaunchActivity.alarmMessage = null;
                }

            } else {
                if (xmp321swipeLayout.isRefreshing()) {
                    xmp321swipeLayout.setRefreshing(false);
                }
            }
        } else {
            if (xmp321swipeLayout.isRefreshing()) {
                xmp321swipeLayout.setRefreshing(false);
            }
        }
    }

    public DeviceSelectionCallback getOnClickItemToAddListener() {
        return onClickItemToAddListenerxmp321;
    }

    /**
     * Results other than RESULT_OK return early without reaching super; only request code 10001
     * triggers a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 10001) {
            reGetDevList();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The add button opens the device chooser; the scan button needs camera permission; the
     * live-view button plays the selected cameras.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tsid321_btn_add) {
            test();
            Ac321ChooseAddDevActivity.launch(getActivity());
        } else if (id == R.id.tsid321_ib_scan_pwd) {
            // When this returns false, the permission request is still pending, so the scan is
            // left to onPermissionsGranted and not started here.
            if (!xmp321checkPermissions(R.string.permissions_camera, xmp321RC_CAMERA, new PermissionCallbacks() {
                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {
                    xmp321toast(getString(R.string.permission_tsid321_camrea));
                }

                @Override
                public void onPermissionsGranted(int requestCode, List<String> perms) {
                    Ac321ScanQRCodeActivity.startScan(getActivity());
                }
            }, Manifest.permission.CAMERA)) {
                return;
            }
            Ac321ScanQRCodeActivity.startScan(getActivity());
        } else if (id == R.id.tsid321_start_liveview) {
            // Selection is read from every node in the application, not just the top-level list;
            // cameras with selectState 1 open together in multi view, and an empty selection leads
            // to the add-device screen.
            List<Ac321PlayNode> nodes = xmp321appMain.getAllNodes();
            ArrayList<Ac321PlayNode> selectNode = new ArrayList<>();
            for (int i = 0; i < nodes.size(); i++) {
                Ac321PlayNode node = nodes.get(i);
                if (node.isCamera() && node.selectState == 1) {
                    selectNode.add(node);
                }
            }
            if (selectNode.size() > 0) {
                Ac321PlayActivity.startMulti(getActivity(), selectNode);
            } else {
                Ac321ChooseAddDevActivity.launch(getActivity());
            }
        }
    }

    @Override
    public void onDestroy() {
        // The poll handler checks this flag before rescheduling, so clearing it stops the
        // 30-second cycle after any request already in flight.
        xmp321isAlive = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Cases are tried in order: a DVR expands or collapses, a single-channel device is checked
     * before playing, and a channel node plays at once. Other node types do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Ac321PlayNode node = xmp321nodeList.get(position);
        // 若是设备,展开列表
        if (node.isDvr()) {
            // Collapsing takes effect at once; expanding waits for DeviceCheckTask to verify the
            // device, and onVerified toggles the flag rather than setting it.
            if (node.isExanble) {
                node.isExanble = false;
                RefreshListView();
            } else {
                DeviceCheckTask.VerifyCallback verifyCallback = new DeviceCheckTask.VerifyCallback() {
                    @Override
                    public void onVerified() {
                        // Read at callback time, so a second tap made before verification finishes
                        // can flip the flag back.
                        node.isExanble = !node.isExanble;
                        RefreshListView();
                    }
                };
                if (node.node.iConnMode == 0) {
                    new DeviceCheckTask(requireActivity(), node, verifyCallback).execute();
                } else {
                    new DeviceCheckTask(requireActivity(), node, verifyCallback).execute();
                }
            }
            return;
        }

        //如果是单通道的，直接进行连接播放
        if (node.isFullCamera()) {
            // The player opens only after DeviceCheckTask reports the device verified.
            DeviceCheckTask.VerifyCallback verifyCallback = new DeviceCheckTask.VerifyCallback() {
                @Override
                public void onVerified() {
                    ArrayList<Ac321PlayNode> list = new ArrayList<>();
                    list.add(node);
                    Ac321PlayActivity.start(getActivity(), list);
                }
            };
            if (node.node.iConnMode == 0) {
                new DeviceCheckTask(requireActivity(), node, verifyCallback).execute();
            } else {
                new DeviceCheckTask(requireActivity(), node, verifyCallback).execute();
            }
            return;
        }

        //如果是多通道子节点直接播放
        if (node.isCamera()) {
            ArrayList<Ac321PlayNode> list = new ArrayList<>();
            list.add(node);
            Ac321PlayActivity.start(getActivity(), list);
        }
    }

    /**
     * Any node type goes to the unbind dialog; returning true consumes the press so onItemClick
     * does not also fire.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {

        Ac321PlayNode node = xmp321nodeList.get(position);
        deleteNode(node);

        return true;
    }

    /**
     * Clearing the flag and the pending runnable stops polling while hidden; a state reply already
     * in flight still redraws once but does not reschedule.
     */
    @Override
    public void onPause() {
        xmp321isAlive = false;
        xmp321updateDevStateHandler.removeCallbacks(xmp321refreshDevRunnable);

        super.onPause();
    }

    /**
     * Resets the play button text and asks for the device list; the reply arrives in
     * xmp321GetDevListhandler.
     */
    @Override
    public void onRefresh() {
        xmp321btnPlay.setText(getString(R.string.add_tsid321_device));
        SdkClient.getInstance().loadDeviceList("", 0 , 0, xmp321GetDevListhandler);
    }

    /**
     * Starts polling 100 ms after the fragment becomes visible, setting xmp321isAlive back to
     * true.
     */
    @Override
    public void onResume() {
        refreshDevState(100);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Same request as onRefresh, but leaves the button text unchanged.
     */
    public void reGetDevList() {
        SdkClient.getInstance().loadDeviceList("", 0, 0, xmp321GetDevListhandler);
    }

    String testStr = null;

    /**
     * Removing before posting keeps at most one pending DevStateRunnable, so repeated calls reset
     * the timer instead of stacking queries; delay is in milliseconds.
     */
    public void refreshDevState(int delay) {
        xmp321isAlive = true;
        xmp321updateDevStateHandler.removeCallbacks(xmp321refreshDevRunnable);
        xmp321updateDevStateHandler.postDelayed(xmp321refreshDevRunnable, delay);
    }

    DevStateRunnable xmp321refreshDevRunnable = new DevStateRunnable();
    boolean xmp321isAlive = false;

    @SuppressLint("HandlerLeak")
    Handler xmp321updateDevStateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (xmp321isAlive) {
                refreshDevState(30000);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds a list of distinct, non-empty umids from the current top-level nodes; for umids A, A
     * and empty, only [A] is queried. With no umids, it skips the query but still signals the poll
     * handler, so the cycle keeps running.
     */
    public class DevStateRunnable implements Runnable {
        @SuppressLint("HandlerLeak")
        @Override
        public void run() {
            SdkClient sdkClient = SdkClient.getInstance();
            if (xmp321nodeList == null) {
                return;
            }
            List<String> uids = new ArrayList<String>();
            for (int i = 0; i < xmp321nodeList.size(); i++) {
                String umid = xmp321nodeList.get(i).umid;
                String sDevId = xmp321nodeList.get(i).node.sDevId;
                if (!uids.contains(umid) && !TextUtils.isEmpty(umid)) {
                    uids.add(umid);
                }
            }
            if (uids.size() > 0) {
                // The reply updates ucDevState on every application node whose umid matches a
                // returned dev_id, including duplicates and nodes outside the visible list, then
                // redraws.
                sdkClient.queryRealTimeSnap(uids, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseDevState responseDevState = (ResponseDevState) msg.obj;
                        if (responseDevState != null && responseDevState.h != null) {
                            if (responseDevState.h.e == 200
                                    && responseDevState.b != null
                                    && responseDevState.b.devs != null) {
                                List<DevState> devs = responseDevState.b.devs;
                                List<Ac321PlayNode> nodeslist = xmp321appMain.getAllNodes();
                                for (int i = 0; i < devs.size(); i++) {
                                    DevState devState = devs.get(i);
                                    for (int j = 0; j < nodeslist.size(); j++) {
                                        Ac321PlayNode node = nodeslist.get(j);
                                        if (devState.dev_id.equals(nodeslist.get(j).umid)) {
                                            node.node.ucDevState = devState.state;
                                        }
                                    }
                                }
                                RefreshListView();
                            }
                        }
                        // Sent whether the reply succeeded or not, so a failed query does not end
                        // the polling cycle.
                        xmp321updateDevStateHandler.sendEmptyMessage(0);
                        super.handleMessage(msg);
                    }
                });
            } else {
                xmp321updateDevStateHandler.sendEmptyMessage(0);
            }
        }
    }

    public void test() {

    }

    /**
     * Stores the callback that getOnClickItemToAddListener hands back.
     */
    public void setOnClickItemToAddListener(
            DeviceSelectionCallback onClickItemToAddListener) {
        this.onClickItemToAddListenerxmp321 = onClickItemToAddListener;
    }

    /**
     * Dismisses only while the host is alive and the dialog is showing; calling it with no dialog
     * created does nothing.
     */
    @Override
    public void xmp321dismissProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && xmp321progressDialog != null && xmp321progressDialog.isShowing()) {
            xmp321progressDialog.dismiss();
        }
    }

    @Override
    public void xmp321initWidget(View xmp321root) {
        super.xmp321initWidget(xmp321root);
        this.xmp321view = xmp321root;
        xmp321appMain = (Ac321MyApplication) (hostActivity = getActivity()).getApplication();
        xmp321ib_scan_pwd = (ImageButton) xmp321view.findViewById(R.id.tsid321_ib_scan_pwd);
        xmp321btnAdd = (ImageButton) xmp321view.findViewById(R.id.tsid321_btn_add);
        xmp321btnPlay = (TextView) xmp321view.findViewById(R.id.tsid321_start_liveview);

        xmp321ib_scan_pwd.setOnClickListener(this);
        xmp321btnAdd.setOnClickListener(this);
        xmp321btnPlay.setOnClickListener(this);

        xmp321listView = (ListView) xmp321view.findViewById(R.id.tsid321_lvLive);

        xmp321swipeLayout = (Ac321SimpleSwipeRefreshLayout) xmp321view.findViewById(R.id.tsid321_swipe_container);
        xmp321swipeLayout.setOnRefreshListener(this);
        xmp321swipeLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        xmp321selectChannelAdapter = new DeviceChannelAdapter(
                hostActivity, false, Ac321FgDevListManager.this);
        xmp321selectChannelAdapter.setCountView(xmp321btnPlay);
        xmp321listView.setOnItemClickListener(this);
        xmp321listView.setOnItemLongClickListener(this);
        xmp321listView.setAdapter(xmp321selectChannelAdapter);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //为SwipeRefreshLayout设置Loading界面
        xmp321swipeLayout.measure(0, 0);
        xmp321swipeLayout.setRefreshing(true);

        onRefresh();
    }

    @Override
    public void xmp321showProgressDialog(String message) {
        if (!getActivity().isFinishing()) {
            if (xmp321progressDialog == null) {
                xmp321progressDialog = new LoadingDialog(getActivity());
                xmp321progressDialog.setCanceledOnTouchOutside(false);
            }
            xmp321progressDialog.setMessage(message);
            xmp321progressDialog.show();
        }
    }

    /**
     * Does no background work; the node read happens on the main thread in onPreExecute and the
     * adapter update in onPostExecute, and the AsyncTask only orders these and starts the
     * thumbnail pass.
     */
    public class LoadNodesTask extends
            AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (xmp321swipeLayout.isRefreshing()) {
                xmp321swipeLayout.setRefreshing(false);
            }
            xmp321selectChannelAdapter.setNodes(xmp321nodeList);
            new ThumbnailTask().execute();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Parent id 0 selects the top-level nodes; children of expanded devices are left to
            // the application's getChildNodes.
            xmp321nodeList = xmp321appMain.getChildNodes(0);
            new StringBuilder().append("GetList:").append(xmp321nodeList.size());
            super.onPreExecute();
        }
    }

    /**
     * Looks up cover files off the main thread, writing thumbFile and the image time onto each
     * node, then triggers one adapter redraw through publishProgress.
     */
    public class ThumbnailTask extends
            AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            List<Ac321PlayNode> nodes = xmp321nodeList;
            if (nodes == null) {
                return null;
            }
            for (int i = 0; i < nodes.size(); i++) {
                Ac321PlayNode node = nodes.get(i);
                // A node with no cover gets null here, and its image time is left as it was.
                node.thumbFile = snapFilePath(node);
                if (!TextUtils.isEmpty(node.thumbFile)) {
                    node.setImgTime(new File(node.thumbFile).lastModified());
                }
            }
            publishProgress();
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            xmp321selectChannelAdapter.notifyDataSetChanged();
            super.onProgressUpdate(values);
        }
    }

    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.lay_xmp321fragment_list_manager;
    }

    /**
     * A DVR uses its own id and channel 0, while a channel uses its parent id and channel number.
     * For connection mode 2, channel 3 of parent P with umid U maps to coverDir/P/U_3.png; other
     * modes use ip_port_channel.png. If that file is missing, it falls back to scanning the
     * directory, and it returns null when the directory is absent or nothing matches.
     */
    public String snapFilePath(Ac321PlayNode node) {
        String nodeId, dirPath, fileName;
        int DevChNo;
        if (node.isDvr()) {
            nodeId = node.getNodeId();
            DevChNo = 0;
        } else {
            nodeId = node.getParentId();
            DevChNo = node.getDev_ch_no();
        }
        dirPath = AppStorage.getCoverDir() + nodeId
                + "/";
        if (node.getConnMode() == 2) {
            fileName = node.getUmid() + "_" + DevChNo + ".png";
        } else {
            fileName = node.getIp() + "_" + node.getPort() + "_" + DevChNo + ".png";
        }
        File file = new File(dirPath + fileName);
        if (file.exists()) {
            return file.getAbsolutePath();
        }

        File dir = new File(dirPath);
        if (!dir.exists()) {
            return null;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (int j = 0; j < files.length; j++) {

            String path = files[j].toString();
            // Returns the first listed path containing "DevChNo=" plus the channel number parsed
            // from the connection parameters; File.listFiles gives no fixed order.
            if (path.contains("DevChNo="
                    + TDevNodeInfor.changeToTDevNodeInfor(node.getConnParams(), node.node.iConnMode).iChNo)) {
                return path;
            }
        }
        return null;
    }
}
