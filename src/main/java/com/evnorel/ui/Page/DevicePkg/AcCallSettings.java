/*
 * Lets the user choose which users belong to each of a device's push groups. bindViews sets up the
 * list and the radio buttons, then starts loadCallSettings. loadCallSettings reads the settings
 * from the device on a worker thread, and if at least one group exists it calls loadShareList.
 * loadShareList fetches the device's share list and filters each group against it to build
 * firstGroupUsers and secondGroupUsers. The set-user button opens the selection screen for the
 * current mode, whose result onActivityResult stores back into the groups. saveCallSettings writes
 * the loaded settings object back to the device.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;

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

import java.util.ArrayList;
import java.util.List;

import device.DeviceClient;
import task.TaskRunner;

/**
 * Edits which shared users belong to two push groups, with the radio buttons switching between
 * them. Settings travel to the device over custom function CMD_JSON, and Request_Type 0 reads
 * while 1 writes.
 */
public class AcCallSettings extends Ac321WithBackActivity
{
    /**
     * The value part of the last successful read. It is null until loadCallSettings succeeds, and
     * openUserSelection does nothing while it is null.
     */
    public CallUserSettings.ValueBean settingsValue;
    public CallUserSettings callSettings;
    public UserInfo userInfo;
    public Ac321MyApplication app;
    public RadioGroup modeGroup;

    /**
     * Lists user ids. The id equal to the signed-in user's full name is shown with the my_account
     * label instead of the raw text.
     */
    public static class UserNameAdapter extends BaseQuickAdapter<String, BaseViewHolder>
    {
        public UserInfo userInfo;
        public UserNameAdapter(UserInfo info)
        {
            super(R.layout.item_user);
            userInfo = info;
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, userInfo.getFullName().equals(item) ? mContext.getString(R.string.my_account) : item);
        }
    }

    public UserNameAdapter userAdapter;
    public RecyclerView userListView;
    public Ac321PlayNode playNode;
    public List<DevShareInfo> shareList;

    /**
     * 0 selects the first group (rBButton1) and 1 the second (rBButton2). It starts at 0 to match
     * the first group shown after loading.
     */
    public int selectedMode = 0;

    public List<String> firstGroupUsers = new ArrayList<>();
    public List<String> secondGroupUsers = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_call_settings;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 carries the chosen ids under "userList". They replace the group for the
        // currently selected mode, in the list and in the loaded settings: 0 is the first group and
        // anything else is the second.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            ArrayList<String> selectedUsers = data.getStringArrayListExtra("userList");
            if (selectedUsers != null)
            {
                if (selectedMode == 0)
                {
                    firstGroupUsers = selectedUsers;
                    settingsValue.push_rela_group[0].user_list = selectedUsers;
                    userAdapter.replaceData(firstGroupUsers);
                }
                else {
                    secondGroupUsers = selectedUsers;
                    settingsValue.push_rela_group[1].user_list = selectedUsers;
                    userAdapter.replaceData(secondGroupUsers);
                }

            }
        }
    }

    /**
     * Returns the group's ids that also appear as to_userid in shareList, in shareList order. Ids
     * in the group with no share entry are dropped. For example, shareList [me, A, B] and
     * user_list [B, X, me] give [me, B]. shareList and the group's user_list must both be
     * non-null.
     */
    public List<String> getUsersInGroup(int groupIndex)
    {
        CallUserSettings.UserGroup userGroup = settingsValue.push_rela_group[groupIndex];
        List<String> userList = userGroup.user_list;
        List<String> selectedList = new ArrayList<>();
        for (int i = 0; i < shareList.size(); i++)
        {
            DevShareInfo shareInfo = shareList.get(i);

            String toUserId = shareInfo.to_userid;
            for (int j = 0; j < userList.size(); j ++)
            {
                String user = userList.get(j);

                if (toUserId.equals(user))
                {
                    selectedList.add(user);
                    break;
                }
            }
        }

        return selectedList;
    }
    @Override
    public void bindViews(Bundle savedInstanceState) {

        // userInfo and app are set before super.bindViews. userListView and modeGroup are used
        // right after it, so they must already be assigned by then, as AcCallSettings_ViewBinding
        // does.
        userInfo = UserInfo.getUserInfo(this.getActivity());

        app = (Ac321MyApplication) AcCallSettings.this.getApplicationContext();

        super.bindViews(savedInstanceState);

        playNode = (Ac321PlayNode) getIntent().getSerializableExtra("playNode");

        userAdapter = new UserNameAdapter(userInfo);
        userListView.setLayoutManager(new LinearLayoutManager(this));
        userListView.setAdapter(userAdapter);

        // Switching modes swaps which group list the adapter shows and which group the next
        // selection or result applies to. Ids other than the two buttons change nothing.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rBButton1)
                {
                    selectedMode = 0;
                    userAdapter.replaceData(firstGroupUsers);
                }
                else if (checkedId == R.id.rBButton2)
                {
                    selectedMode = 1;
                    userAdapter.replaceData(secondGroupUsers);
                }
            }
        });

        loadCallSettings();
    }

    /**
     * Performs the blocking callCustomFunc on a new thread and handles the reply on the UI thread.
     * A null reply, ret -1, a missing parse or a Result other than 1 each show the get_failed
     * toast. The share list is fetched only when the reply has a non-empty push_rela_group array.
     */
    public final void loadCallSettings()
    {
        showProgressDialog();

        new Thread(){
            @Override
            public void run() {

                if (playNode != null && !TextUtils.isEmpty(playNode.getConnParams())) {
                    DeviceClient client = app.getDeviceClient();

                    CallUserSettings request = new CallUserSettings();
                    request.setRequest_Type(0);

                    String json = request.toString();

                    final DevResponse devResponse = client.callCustomFunc(playNode.getConnParams(), TaskRunner.CMD_JSON, json.getBytes());
                    AcCallSettings.this.runOnUiThread(()-> {

                        if (devResponse == null || devResponse.ret == -1)
                        {
                            ToastUtil.show(AcCallSettings.this, R.string.tsid321_get_failed);
                        }
                        else {


                            callSettings = JSON.parseObject(devResponse.responseJson, CallUserSettings.class);
                            if (callSettings == null || callSettings.getResult() != 1)
                            {
                                ToastUtil.show(AcCallSettings.this, R.string.tsid321_get_failed);
                            }
                            else {
                                settingsValue = callSettings.getValue();

                                if (settingsValue != null && settingsValue.push_rela_group != null && settingsValue.push_rela_group.length > 0)
                                {
                                    loadShareList();
                                }
                            }
                        }

                        dismissProgressDialog();
                });

                }
                super.run();
            }
        }.start();
    }

    /**
     * Adds an entry for the signed-in user, using the full name as to_userid, at the front of the
     * fetched list. This lets the user's own account pass the filter in getUsersInGroup and appear
     * first. The first group is shown afterwards, matching the starting mode 0.
     */
    public final void loadShareList()
    {
        if (playNode != null && !TextUtils.isEmpty(playNode.getDevId()))
        {
            showProgressDialog();

            AsyncTaskRunner.fetchShares(playNode.getDevId(), new Callbacks.ResultCallback<List<DevShareInfo>, Integer>() {
                @Override
                public void onSuccess(List<DevShareInfo> datas) {

                    shareList = datas;
                    DevShareInfo info = new DevShareInfo();
                    info.to_userid = userInfo.getFullName();

                    // This inserts into the list returned by fetchShares itself, so that list must
                    // allow adding.
                    shareList.add(0, info);

                    dismissProgressDialog();

                    firstGroupUsers = getUsersInGroup(0);
                    secondGroupUsers = getUsersInGroup(1);

                    List<String> selectedUserList = firstGroupUsers;
                    userAdapter.replaceData(selectedUserList);
                }

                @Override
                public void onFailure(Integer errorCode) {
                    dismissProgressDialog();
                    toast(errorCode);
                }
            });
        }
    }

    /**
     * Passes the current mode, that mode's filtered user list and the whole settings value to the
     * selection screen; onActivityResult handles what it returns. Nothing opens before a
     * successful load.
     */
    public void openUserSelection()
    {
        if (settingsValue != null && settingsValue.push_rela_group != null && settingsValue.push_rela_group.length > 0)
        {
            if (selectedMode == 0)
            {
                AcCallUserSettings.startForResult(AcCallSettings.this, playNode, selectedMode, firstGroupUsers,  settingsValue);
            }
            else {
                AcCallUserSettings.startForResult(AcCallSettings.this, playNode, selectedMode, secondGroupUsers,  settingsValue);
            }

        }
    }

    /**
     * Sends callSettings as loaded, with Request_Type changed to 1 so the device treats it as a
     * write. Any group lists replaced in onActivityResult go out through settingsValue. Failure
     * reuses the get_failed text, and success shows modify_success.
     */
    public final void saveCallSettings(int mode) {

        showProgressDialog("");

        new Thread() {
            @Override
            public void run() {

                if (playNode != null && !TextUtils.isEmpty(playNode.getConnParams())) {
                    DeviceClient client = app.getDeviceClient();

                    // callSettings is only assigned by a successful read in loadCallSettings, so
                    // this must not run before one.
                    callSettings.setRequest_Type(1);

                    String json = callSettings.toString();

                    final DevResponse devResponse = client.callCustomFunc(playNode.getConnParams(), TaskRunner.CMD_JSON, json.getBytes());
                    AcCallSettings.this.runOnUiThread(()-> {

                        if (devResponse == null || devResponse.ret == -1) {
                            ToastUtil.show(AcCallSettings.this, R.string.tsid321_get_failed);
                        } else {


                            CallUserSettings saveSettings = JSON.parseObject(devResponse.responseJson, CallUserSettings.class);
                            if (saveSettings == null || saveSettings.getResult() != 1) {
                                ToastUtil.show(AcCallSettings.this, R.string.tsid321_get_failed);
                            } else {
                                ToastUtil.show(AcCallSettings.this, R.string.modify_tsid321_success);
                            }
                        }
                        dismissProgressDialog();

                    });

                }
                super.run();
            }
        }.start();
    }

}
