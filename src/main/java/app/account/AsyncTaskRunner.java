/*
 * Runs the account's device operations and answers each one on the main thread. Every server call
 * gets a Handler on the main looper from SdkClient or from a new CloudClient. The reply arrives as
 * a Message. succeeded accepts it only when msg.obj is a ResponseCommon whose header code is 200.
 * resultHandler turns that outcome into the success or failure string id of the operation.
 * getNodes, getDeviceNodes, fetchShares and searchLocalDevices all read the shared list
 * Ac321MyApplication.allNodes, so their answers depend on what the device list last loaded.
 */
package app.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.BrilaRia.Xmp321play.Ac321LocalDevBean;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.BrilaRia.entity.CustomParam;
import com.Player.Source.TSearchDev;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ShareDeviceBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnorel.ui.Ac321MyApplication;
import com.meye.evnorel.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.client.CloudClient;
import app.client.SdkClient;
import app.stream.AppLog;
import device.DeviceClient;

/**
 * The account's device operations behind the device screens: add, rename, change and delete
 * devices, share them with other accounts, and search the LAN. Each call returns at once and
 * answers the callback on the main thread: success with a string resource id to show (or the
 * data asked for), failure with a string resource id.
 */
public class AsyncTaskRunner {
    /**
     * Log tag for the failure lines written through AppLog.logBlue.
     */
    private static final String TAG = "AsyncTaskRunner";

    /** Share a node with an account / take the share back (CloudClient.shareDevices). */
    public static final int SHARE_TYPE_ADD = 1;
    public static final int SHARE_TYPE_REMOVE = 2;
    /** Share with full viewing rights. */
    public static final int SHARE_PERMISSION_VIEW = 0;
    /** Shared-device list: the nodes this account has shared with others. */
    public static final int SHARE_LIST_MINE = 3;

    /**
     * Used only by searchLocalDevices to post its result from the executor thread. The other
     * methods create their own main-looper Handler because they need handleMessage.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Only static methods; the class is never instantiated.
     */
    private AsyncTaskRunner() {
    }

    // ------------------------------------------------------------------ node list

    /**
     * Every node of the account (devices and channels), as last loaded by the device list.
     */
    public static List<Ac321PlayNode> getNodes() {
        // Returns the application's list itself, not a copy, so any change a caller makes changes
        // the shared node list.
        return Ac321MyApplication.allNodes;
    }

    /**
     * The playable nodes of the account: single cameras and channels.
     */
    public static List<Ac321PlayNode> getDeviceNodes() {
        // Builds a new list on each call, keeping allNodes order and only the nodes whose isCamera
        // is true. It is empty when nothing is loaded.
        List<Ac321PlayNode> leaves = new ArrayList<>();
        for (Ac321PlayNode node : Ac321MyApplication.allNodes) {
            if (node.isCamera()) {
                leaves.add(node);
            }
        }
        return leaves;
    }

    // ------------------------------------------------------------------ add

    /**
     * Checks what the user typed for a new device. type 2 is a P2P device (uid), any other an IP
     * device (ip and port). A failure is reported through callback.onFailure and false returned.
     */
    public static boolean checkDeviceParams(int type, String name, String user, String password, String uid,
                                            String ip, String port, Callbacks.ResultCallback<Callbacks.SuccessData, Integer> callback) {
        // 0 means no problem found. The checks run in order and only the first failure is
        // reported. With type 2, an empty name and an empty uid, the name message is sent. User
        // and password are never checked.
        int error = 0;
        if (TextUtils.isEmpty(name)) {
            error = R.string.dev_name_tsid321_empty;
        } else if (type == 2) {
            if (TextUtils.isEmpty(uid)) {
                error = R.string.dev_uid_tsid321_empty;
            }
        } else if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {
            error = R.string.dev_ip_tsid321_empty;
        }
        if (error != 0) {
            callback.onFailure(error);
            return false;
        }
        return true;
    }

    /**
     * Adds a device (one just set up over AP / QR: its P2P id, the token's password and the
     * device type found in the token; or one entered by id or IP). A device with more than one
     * channel is added as a device node (its channels follow); a single camera as a channel node
     * of its own.
     */
    public static void addDevice(RenameDeviceRequest request, Callbacks.ResultCallback<Callbacks.SuccessData, Integer> callback) {
        // A parent of "0" makes the new node top-level. The reply is checked through succeeded,
        // like every other server call.
        DevItemInfo info = new DevItemInfo();
        info.node_name = request.getName();
        info.parent_node_id = "0";
        // A request with a channel count of 4 becomes a device node; a count of 1 or 0 becomes a
        // channel node.
        info.node_type = request.getChannelCount() > 1 ? Ac321PlayNode.NODE_TYPE_DEVICE : Ac321PlayNode.NODE_TYPE_CHANNEL;
        info.conn_mode = request.getConnMode();
        info.vendor_id = request.getVendorId();
        info.dev_type = request.getDevType();
        info.umid = request.getUmid();
        info.ip = request.getAddress();
        info.port = request.getPort();
        info.dev_user = request.getUser();
        info.dev_passaword = request.getPassword();
        info.dev_ch_num = request.getChannelCount();
        // The device node and a single camera are channel 0; the screens pass the channel count
        // as channel number too.
        info.dev_ch_no = 0;
        info.dev_stream_no = request.getStreamType();
        // The same JSON is stored on the node and also passed to addNodeInfo as its own argument.
        info.custom_param = customParam(request);
        SdkClient.getInstance().addNodeInfo(info, info.custom_param, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any failure gives the same add-failed message; describe writes the reply code to
                // the log only.
                if (succeeded(msg)) {
                    callback.onSuccess(new Callbacks.SuccessData(R.string.add_tsid321_success));
                } else {
                    AppLog.logBlue(TAG, "add device failed: " + describe(msg));
                    callback.onFailure(R.string.tsid321_add_failed);
                }
            }
        });
    }

    /**
     * custom_param of a new node: cloud storage off, whether the password can be changed, and the
     * aggregate flag of the device's attributes when it has one.
     */
    private static String customParam(RenameDeviceRequest request) {
        // Starts from CustomParam's own JSON. A parse result of null falls back to an empty
        // object, so the extra keys can still be added.
        JSONObject object = JSON.parseObject(new CustomParam(0, request.getModifyPwd()).toJsonString());
        if (object == null) {
            object = new JSONObject();
        }
        // 0 means no aggregate and leaves the key out. With aggregate 3 and pk "x", both keys are
        // added to the object.
        if (request.getAggregate() != 0) {
            object.put("aggregate", request.getAggregate());
        }
        if (!TextUtils.isEmpty(request.getPk())) {
            object.put("pk", request.getPk());
        }
        return object.toJSONString();
    }

    // ------------------------------------------------------------------ change

    /**
     * Saves the node as edited: name, user, password and stream.
     */
    public static void renameDevice(RenameDeviceRequest request, Callbacks.ResultCallback<Integer, Integer> callback) {
        // Every field sent is read from request.getNode() and request.getName() is not read, so
        // the edits must already be set on that node before this is called.
        Ac321PlayNode node = request.getNode();
        SdkClient.getInstance().updateDeviceNode(node.getNodeId(), node.getName(), node.node.iNodeType, node.getConnMode(),
                node.node.usVendorId, node.getUmid(), node.getIp(), node.getPort(), node.getDev_user(), node.getDev_passaword(),
                node.getDev_ch_num(), node.getDev_stream_no(), "", 0, resultHandler(callback,
                        R.string.modify_tsid321_success, R.string.modify_tsid321_failed));
    }

    /**
     * Renames a node to the request's name; on success the node in memory takes the new name.
     */
    public static void execute(RenameDeviceRequest request, Callbacks.ResultCallback<Integer, Integer> callback) {
        // The in-memory name changes only after the server accepts it. A failed rename leaves the
        // node as it was.
        final Ac321PlayNode node = request.getNode();
        final String name = request.getName();
        SdkClient.getInstance().updateNodeName(node.getNodeId(), String.valueOf(node.node.iNodeType),
                String.valueOf(node.getConnMode()), name, "", new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (succeeded(msg)) {
                            node.setName(name);
                            callback.onSuccess(R.string.modify_tsid321_success);
                        } else {
                            AppLog.logBlue(TAG, "rename failed: " + describe(msg));
                            callback.onFailure(R.string.modify_tsid321_failed);
                        }
                    }
                });
    }

    // ------------------------------------------------------------------ delete

    /**
     * Removes the device (with its channels) from the account.
     */
    public static void unbindDevice(Ac321PlayNode node, Callbacks.ResultCallback<Integer, Integer> callback) {
        // Only the server is asked; allNodes is not touched here, so the list shows the change
        // only when it is loaded again.
        SdkClient.getInstance().deleteNode(node.getNodeId(), node.node.iNodeType, 0,
                resultHandler(callback, R.string.delete_tsid321_success, R.string.delete_tsid321_failed));
    }

    // ------------------------------------------------------------------ shares

    /**
     * The nodes of a kind (SHARE_LIST_MINE: shared by this account) from the share list.
     */
    public static void loadDevices(int flag, Callbacks.ResultCallback<List<ShareDeviceBean>, Integer> callback) {
        // A new CloudClient wraps the SdkClient singleton on each call; flag goes to the server as
        // the last argument.
        new CloudClient(SdkClient.getInstance()).sendShareDeviceQuery(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Both a 200 header and the right reply type are needed; anything else reports the
                // get-failed message.
                if (succeeded(msg) && msg.obj instanceof ResponseGetShareDeviceList) {
                    ResponseGetShareDeviceList response = (ResponseGetShareDeviceList) msg.obj;
                    // A missing body or node list becomes an empty list, so callers can always
                    // iterate the result.
                    List<ShareDeviceBean> nodes = response.b != null && response.b.nodes != null
                            ? response.b.nodes : new ArrayList<ShareDeviceBean>();
                    callback.onSuccess(nodes);
                } else {
                    AppLog.logBlue(TAG, "share list failed: " + describe(msg));
                    callback.onFailure(R.string.tsid321_get_failed);
                }
            }
        }, flag);
    }

    /**
     * The accounts a device is shared with: the entries of this account's share list that belong
     * to the device (its own node or one of its channels).
     */
    public static void fetchShares(String devId, Callbacks.ResultCallback<List<DevShareInfo>, Integer> callback) {
        // Collects every node id belonging to devId. A channel under a DVR also adds its parent's
        // id, so share entries made for the device node match as well. For example, channels c1
        // and c2 under d give {c1, c2, d}. A null devId leaves the set empty, and the result is
        // then an empty list after the load.
        final Set<String> nodeIds = new HashSet<>();
        for (Ac321PlayNode node : Ac321MyApplication.allNodes) {
            if (devId != null && devId.equals(node.getDevId())) {
                nodeIds.add(node.getNodeId());
                if (node.parentIsDvr) {
                    nodeIds.add(node.getParentId());
                }
            }
        }
        loadDevices(SHARE_LIST_MINE, new Callbacks.ResultCallback<List<ShareDeviceBean>, Integer>() {
            @Override
            public void onSuccess(List<ShareDeviceBean> shared) {
                List<DevShareInfo> shares = new ArrayList<>();
                Set<String> accounts = new HashSet<>();
                for (ShareDeviceBean bean : shared) {
                    // A shared device is listed with its channels: one entry per account.
                    if ((nodeIds.contains(bean.node_id) || nodeIds.contains(bean.parent_node_id)) && accounts.add(bean.share_to)) {
                        DevShareInfo info = new DevShareInfo();
                        info.node_id = bean.node_id;
                        info.to_userid = bean.share_to;
                        info.share_time = bean.share_time;
                        shares.add(info);
                    }
                }
                callback.onSuccess(shares);
            }

            @Override
            public void onFailure(Integer error) {
                // Passes on loadDevices' get-failed message unchanged.
                callback.onFailure(error);
            }
        });
    }

    /**
     * Shares the given nodes with account at SHARE_PERMISSION_VIEW. The reply maps to the share
     * success or failure message through resultHandler.
     */
    public static void shareToAccount(List<String> nodeIds, String account, Callbacks.ResultCallback<Integer, Integer> callback) {
        new CloudClient(SdkClient.getInstance()).shareDevices(resultHandler(callback,
                R.string.share_tsid321_success, R.string.share_tsid321_failed),
                SHARE_TYPE_ADD, SHARE_PERMISSION_VIEW, nodeIds, account, null);
    }

    /**
     * Takes back the share of the nodes from an account.
     */
    public static void removeShares(List<String> nodeIds, String account, Callbacks.ResultCallback<Integer, Integer> callback) {
        new CloudClient(SdkClient.getInstance()).shareDevices(resultHandler(callback,
                R.string.delete_tsid321_success, R.string.delete_tsid321_failed),
                SHARE_TYPE_REMOVE, SHARE_PERMISSION_VIEW, nodeIds, account, null);
    }

    // ------------------------------------------------------------------ LAN search

    /**
     * Searches the LAN for devices on the executor; each found device is marked when it is
     * already in the device list. Answers on the main thread; a failed search gives an empty list.
     */
    public static void searchLocalDevices(Context context, ExecutorService executor,
                                          Callbacks.ResultCallback<List<Ac321LocalDevBean>, Integer> callback) {
        // With no usable executor the method returns at once and the callback is never called.
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.execute(() -> {
            List<Ac321LocalDevBean> found = new ArrayList<>();
            // Built on the executor thread from the umids of all loaded nodes. It is later matched
            // against each found device's sDevId.
            Set<String> known = new HashSet<>();
            for (Ac321PlayNode node : Ac321MyApplication.allNodes) {
                if (!TextUtils.isEmpty(node.getUmid())) {
                    known.add(node.getUmid());
                }
            }
            DeviceClient searcher = new DeviceClient();
            try {
                // A count of 0 or less skips the loop, so the callback gets an empty list.
                int count = searcher.search(1);
                for (int i = 0; i < count; i++) {
                    TSearchDev dev = searcher.getDevice(i);
                    if (dev == null) {
                        continue;
                    }
                    Ac321LocalDevBean bean = new Ac321LocalDevBean(dev.dwVendorId, dev.sDevName, dev.sDevId, dev.sDevUserName,
                            dev.bIfSetPwd, dev.bIfEnableDhcp, dev.sAdapterName_1, dev.sAdapterMac_1, dev.sIpaddr_1,
                            dev.sNetmask_1, dev.sGateway_1, dev.usChNum, dev.iDevPort, dev.sDevModel);
                    // A device without an id is never marked as already added.
                    bean.setAdd(dev.sDevId != null && known.contains(dev.sDevId));
                    found.add(bean);
                }
            } finally {
                // Runs even when getDevice or the bean constructor throws, so the search is always
                // stopped.
                searcher.stopSearch();
            }
            // found is complete before the post and is not changed afterwards.
            MAIN.post(() -> callback.onSuccess(found));
        });
    }

    // ------------------------------------------------------------------ replies

    /**
     * The account server and the local node store answer with msg.obj a reply whose header code
     * is 200 on success.
     */
    private static boolean succeeded(Message msg) {
        // A null msg.obj fails the instanceof test, so an empty reply counts as a failure.
        return msg.obj instanceof ResponseCommon && ((ResponseCommon) msg.obj).h != null
                && ((ResponseCommon) msg.obj).h.e == 200;
    }

    private static String describe(Message msg) {
        // Gives log text such as "what 3 code 500", or only "what 3" when there is no readable
        // header.
        if (msg.obj instanceof ResponseCommon && ((ResponseCommon) msg.obj).h != null) {
            return "what " + msg.what + " code " + ((ResponseCommon) msg.obj).h.e;
        }
        return "what " + msg.what;
    }

    private static Handler resultHandler(final Callbacks.ResultCallback<Integer, Integer> callback,
                                         final int successRes, final int failureRes) {
        // A new main-looper Handler is made on each call. successRes and failureRes are fixed when
        // it is created.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (succeeded(msg)) {
                    callback.onSuccess(successRes);
                } else {
                    AppLog.logBlue(TAG, "request failed: " + describe(msg));
                    callback.onFailure(failureRes);
                }
            }
        };
    }
}
