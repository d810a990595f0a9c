/*
 * Lets the user choose which accounts belong to one entry of a device's group list, then writes
 * that choice to the device. A caller opens it with startForResult, passing the node, the group
 * index, the names already chosen and the settings bean. Each time the activity resumes, it
 * fetches the device's shares, puts the own account first and ticks rows whose names were passed
 * in. Tapping a row flips its tick, and the set-user button runs saveCallUsers. saveCallUsers
 * sends the ticked names on a background thread and, when the device reports success, returns them
 * to the caller and closes.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import device.DeviceClient;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.UserInfo;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.CallUserSettings;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.list.ShareDevActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import task.TaskRunner;

public class AcCallUserSettings extends Ac321WithBackActivity {

    /**
     * Row model for the list. Only userName and checked are read when saving; nodeId and shareTime
     * are carried from the share record.
     */
    public static class UserItem {
        public String nodeId, userName, shareTime;
        public boolean checked = false;
        public UserItem(String userName) { this.userName = userName; }
        public UserItem(String nodeId, String userName, String shareTime) {
            this.nodeId = nodeId; this.userName = userName; this.shareTime = shareTime;
        }
        public UserItem(String nodeId, String userName, String shareTime, boolean checked) {
            this.nodeId = nodeId; this.userName = userName; this.shareTime = shareTime; this.checked = checked;
        }
    }

    public RecyclerView listView;
    
    public UserNameAdapter userAdapter;
    public Ac321PlayNode playNode;
    public CallUserSettings.ValueBean valueBean;
    public int index = 0;
    public Ac321MyApplication app;
    public UserInfo currentUser;
    public List<String> selectedUsers;

    /**
     * The extras use the same keys that bindViews reads back, and the request code is 1. userList
     * is cast to Serializable, so the list passed in must be a serializable implementation.
     */
    public static void startForResult(Activity context, Ac321PlayNode playNode, int index, List<String> userList, CallUserSettings.ValueBean value) {
        Intent intent = new Intent(context, AcCallUserSettings.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("playNode", playNode);
        bundle.putInt("index", index);
        bundle.putSerializable("userList", (Serializable) userList);
        bundle.putSerializable("valueBean", value);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_call_user_settings;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt every time the activity comes back to the front, for example after
        // the add-account footer has opened another screen.
        loadSharedUsers();
    }

    private void loadSharedUsers() {
        // With no node or an empty device id nothing is fetched and no progress dialog is shown.
        if (playNode != null && !TextUtils.isEmpty(playNode.getDevId())) {
            showProgressDialog();
            AsyncTaskRunner.fetchShares(playNode.getDevId(), new Callbacks.ResultCallback<List<DevShareInfo>, Integer>() {
                @Override
                public void onSuccess(List<DevShareInfo> result) {
                    hideLoadingForShares(AcCallUserSettings.this);
                    List<UserItem> items = new ArrayList<>();

                    // The own account is always listed first
                    if (currentUser != null) {
                        // Only to_userid is set on this entry, and it is inserted into the
                        // callback's own result list.
                        DevShareInfo currentItem = new DevShareInfo();
                        currentItem.to_userid = currentUser.getFullName();
                        result.add(0, currentItem);
                    }

                    for (int i = 0; i < result.size(); i++) {
                        DevShareInfo shareInfo = result.get(i);
                        // Names are matched by exact string equality. For example, with
                        // selectedUsers ["userB"] and rows ownName, userB and userC, only the
                        // userB row starts ticked. A null selectedUsers leaves every row unticked.
                        boolean checked = (selectedUsers != null) && selectedUsers.contains(shareInfo.to_userid);
                        items.add(new UserItem(shareInfo.node_id, shareInfo.to_userid, shareInfo.share_time, checked));
                    }

                    // replaceData swaps the whole list, so ticks changed but not saved are reset
                    // to selectedUsers on each resume.
                    getUserAdapter(AcCallUserSettings.this).replaceData(items);
                }

                @Override
                public void onFailure(Integer reason) {
                    hideLoadingForCallback(AcCallUserSettings.this);
                    // The integer failure reason is handed on unchanged to toast.
                    reportShareError(AcCallUserSettings.this, reason);
                }
            });
        }
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        currentUser = UserInfo.getUserInfo(getActivity());
        app = (Ac321MyApplication) getApplicationContext();
        // currentUser and app are set before super.bindViews, and listView is used only after it
        // returns.
        super.bindViews(savedInstanceState);
        Intent intent = getIntent();
        index = intent.getIntExtra("index", 0);
        playNode = (Ac321PlayNode) intent.getSerializableExtra("playNode");
        // Either list may be absent from the intent. A null selectedUsers is handled when ticks
        // are computed.
        selectedUsers = (List<String>) intent.getSerializableExtra("userList");
        valueBean = (CallUserSettings.ValueBean) intent.getSerializableExtra("valueBean");
        // The adapter needs the current user so it can show the own row under the "my account"
        // label.
        userAdapter = new UserNameAdapter(currentUser);
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_add_other_account, null);
        footerView.setOnClickListener(this::onAddAccountClicked);
        userAdapter.setFooterView(footerView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(userAdapter);
        // Receives taps on the item_layout child that convert registers for each row.
        userAdapter.setOnItemChildClickListener(this::onItemCheckToggled);
    }

    public void onViewClicked() {
        saveCallUsers();
    }

    public final void onAddAccountClicked(View view) {
        ShareDevActivity.launch(this, playNode);
    }

    /**
     * XOR with true flips the flag. notifyItemChanged makes convert run again, which redraws the
     * checkbox from the new value.
     */
    public final void onItemCheckToggled(BaseQuickAdapter adapter, View view, int position) {
        UserItem item = userAdapter.getData().get(position);
        item.checked ^= true;
        userAdapter.notifyItemChanged(position);
    }

    public final void saveCallUsers() {
        // Does nothing unless the settings bean was passed in and the node has non-empty
        // connection parameters.
        if (valueBean != null && !TextUtils.isEmpty(playNode.getConnParams())) {
            showProgressDialog();
            // callCustomFunc returns its reply directly, so the call runs on a new thread and the
            // result is posted back with runOnUiThread.
            new Thread() {
                @Override
                public void run() {
                    DeviceClient m_321Device = getApp(AcCallUserSettings.this).getDeviceClient();
                    CallUserSettings settings = new CallUserSettings();
                    // Request type 1 is used here and in saveScreenTime to write settings, while
                    // AcCloseScreenSettings queries with type 0.
                    settings.setRequest_Type(1);
                    ArrayList<String> names = new ArrayList<>();
                    List<UserItem> data = getUserAdapter(AcCallUserSettings.this).getData();

                    // Keeps list order. For example, rows ownName, userB and userC with the first
                    // and last ticked give names [ownName, userC].
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).checked) {
                            names.add(data.get(i).userName);
                        }
                    }

                    // Only the group at index is replaced; all other groups in the bean are sent
                    // as they were. index must lie within push_rela_group.
                    valueBean.push_rela_group[index].user_list = names;
                    settings.setValue(valueBean);
                    String json = settings.toString();
                    // The JSON text is sent as bytes with the CMD_JSON command to the node's
                    // connection parameters.
                    DevResponse response = m_321Device.callCustomFunc(playNode.getConnParams(), TaskRunner.CMD_JSON, json.getBytes());
                    runOnUiThread(() -> onSaveResult(response, names));
                    super.run();
                }

                public final void onSaveResult(DevResponse response, ArrayList userList) {
                    hideLoadingForSave(AcCallUserSettings.this);

                    // A null reply or ret of -1 counts as failure. Otherwise the reply is parsed
                    // as CallUserSettings, and a result of 1 means success.
                    if (response != null && response.ret != -1) {
                        CallUserSettings userSettings = JSON.parseObject(response.responseJson, CallUserSettings.class);
                        
                        if (userSettings != null && userSettings.getResult() == 1) {
                            ToastUtil.show(AcCallUserSettings.this, R.string.modify_tsid321_success);
                            Intent resultData = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("userList", userList);
                            resultData.putExtras(bundle);
                            // -1 is Activity.RESULT_OK. The caller gets the saved names under the
                            // same "userList" key it used as input.
                            setResult(-1, resultData);
                            finish();
                        } else {
                            ToastUtil.show(AcCallUserSettings.this, R.string.tsid321_get_failed);
                        }
                    } else {
                        ToastUtil.show(AcCallUserSettings.this, R.string.tsid321_get_failed);
                    }
                }
            }.start();
        }
    }

    /**
     * These static helpers read fields or dismiss the dialog for a given instance. The anonymous
     * callback and thread classes call them with AcCallUserSettings.this.
     */
    public static UserNameAdapter getUserAdapter(AcCallUserSettings settings) {
        return settings.userAdapter;
    }

    public static void hideLoadingForSave(AcCallUserSettings settings) {
        settings.dismissProgressDialog();
    }

    public static void hideLoadingForShares(AcCallUserSettings settings) {
        settings.dismissProgressDialog();
    }

    public static void hideLoadingForCallback(AcCallUserSettings settings) {
        settings.dismissProgressDialog();
    }

    public static void reportShareError(AcCallUserSettings settings, int error) {
        settings.toast(error);
    }

    public static Ac321MyApplication getApp(AcCallUserSettings settings) {
        return settings.app;
    }

    /**
     * Renders each UserItem with the item_select_user layout.
     */
    public static class UserNameAdapter extends BaseQuickAdapter<UserItem, BaseViewHolder> {
        public UserInfo currentUser;

        public UserNameAdapter(UserInfo currentUser) {
            super(R.layout.item_select_user);
            this.currentUser = currentUser;
        }

        @Override
        public void convert(BaseViewHolder helper, UserItem item) {
            // A row whose name equals the current user's full name, such as the entry
            // loadSharedUsers puts first, shows the my_account string. Registering item_layout as
            // a clickable child sends row taps to onItemCheckToggled.
            helper.setText(R.id.tv_name, currentUser.getFullName().equals(item.userName) ? mContext.getString(R.string.my_account) : item.userName)
                    .addOnClickListener(R.id.item_layout);
            ((CheckBox) helper.getView(R.id.ckSelect)).setChecked(item.checked);
        }
    }
}
