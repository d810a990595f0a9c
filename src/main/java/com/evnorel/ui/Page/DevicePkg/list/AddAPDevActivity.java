/*
 * Lets the user name a device found through a query token, then registers that device with the
 * account. launch puts the token in the intent extras, and isIntentValid unpacks it into the uid,
 * the channel count and an encrypted password. bindViews fills a four-column grid of room names;
 * tapping one copies it into the name field. submitAddDevice builds a RenameDeviceRequest from the
 * token, the typed name and the token's attr and capacity JSON, and sends it through
 * AsyncTaskRunner. On success it posts a DeviceListRefreshEvent and moves on to the time zone
 * guide or the home screen. Hardware back and the back button both ask before leaving.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import app.common.CredentialUtils;
import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import event.DeviceListRefreshEvent;
import org.greenrobot.eventbus.EventBus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.DevItemInfo;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Capacity;
import com.BrilaRia.Xmp321play.QueryToken;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddAPDevActivity extends Ac321WithBackActivity {

    /**
     * recyclerView and nameEditText are set by AddAPDevActivity_ViewBinding; they are null until
     * binding and again after unbind.
     */
    public RecyclerView recyclerView;

    public EditText nameEditText;
    public DevNameAdapter devNameAdapter;

    public String uid;
    /**
     * Derived once in isIntentValid from the token's user_password and CredentialUtils.appKey;
     * this derived value, not user_password, goes into the add request.
     */
    public String encryptedPassword;
    public int devType;
    public int channelNum;

    public QueryToken queryToken;

    public AlertDialog.Builder dialogBuilder;
    /**
     * Filled once by loadRoomNames; bindViews then hands this list to the adapter through
     * replaceData.
     */
    public List<String> roomNames = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_dev;
    }

    @Override
    public void onBackPressed() {
        // Hardware back does not finish at once; it shows the same confirmation as the back
        // button.
        confirmExit();
    }

    public static void launch(Context context, QueryToken queryToken, int devType) {
        Intent i = new Intent(context, AddAPDevActivity.class);
        i.putExtra("queryToken", queryToken);
        i.putExtra("devType", devType);
        context.startActivity(i);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        queryToken = (QueryToken) intent.getSerializableExtra("queryToken");
        // A missing devType extra defaults to 1.
        devType = getIntent().getIntExtra("devType", 1);
        // With no token, a non-cancelable dialog appears whose only button finishes the activity.
        // uid and the other derived fields stay unset, and submitAddDevice then just shows
        // device_auth_failed.
        if (queryToken == null) {
            new AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.tsid321_get_failed)
                    .setPositiveButton(R.string.confirmtsid321_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    }).show();
        } else {
            uid = queryToken.uid;
            encryptedPassword = CredentialUtils.encryptPassword(queryToken.user_password, CredentialUtils.appKey);
            channelNum = queryToken.ch_num;
        }
        return super.isIntentValid(intent);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        loadRoomNames();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        devNameAdapter = new DevNameAdapter();
        recyclerView.setAdapter(devNameAdapter);
        // loadRoomNames must run first, because the adapter is seeded from roomNames here and the
        // list is not filled again later.
        devNameAdapter.replaceData(roomNames);

        // A tap only fills the text field, so the user can still edit the name before submitting.
        devNameAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = devNameAdapter.getData().get(position);
            nameEditText.setText(name);
        });
        // findViewById returns null when the layout has no view with this id, and
        // setOnClickListener on null would throw. The exception is swallowed so binding still
        // completes.
        try {
            findViewById(R.id.tsid321_back_btn).setOnClickListener(v -> {
                confirmExit();
            });
        } catch (Exception ignored) {
        }
    }

    // Offers only room names not already used by an existing device
    private void loadRoomNames() {
        String[] roomNameArray = getResources().getStringArray(R.array.room);
        List<Ac321PlayNode> myNodes = AsyncTaskRunner.getNodes();
        // Example: the room array holds A, B and C and one existing node is named B, so the grid
        // offers A and C. With a null or empty node list, every room name is offered.
        if (myNodes != null && myNodes.size() > 0) {
            for (String roomName : roomNameArray) {
                boolean nameExist = false;
                for (Ac321PlayNode node : myNodes) {
                    if (roomName.equals(node.getName())) {
                        nameExist = true;
                        break;
                    }
                }
                if (!nameExist) {
                    roomNames.add(roomName);
                }
            }
        } else {
            roomNames.addAll(Arrays.asList(roomNameArray));
        }
    }

    public void submitAddDevice() {
        if (queryToken != null) {
            // Both callbacks below dismiss this progress dialog before doing anything else.
            showProgressDialog();
            final RenameDeviceRequest request = new RenameDeviceRequest();

            request.setPk(queryToken.pk);
            // The name is read from the edit text at submit time, and the password passed here is
            // the encrypted one from isIntentValid.
            request.setConnectInfo(
                    nameEditText.getText().toString(), queryToken.user_id, encryptedPassword,
                    uid,
                    channelNum,
                    channelNum,
                    1);
            // eyes stays 0 when attr is empty, lacks the key or is not valid JSON. A parse error
            // is only logged, and aggregate is set only when its key is present.
            int eyes = 0;
            if (!TextUtils.isEmpty(queryToken.attr)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(queryToken.attr);
                    if (jsonObject != null && jsonObject.containsKey("eyes")) {
                        eyes = jsonObject.getInteger("eyes");
                    }
                    if (jsonObject != null && jsonObject.containsKey("aggregate")) {
                        request.setAggregate(jsonObject.getInteger("aggregate"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The device type is chosen in priority order. Example: attr {"eyes":2} gives 8 even
            // when category is 11. With no eyes key and dev_type 11 it gives 11. Otherwise the
            // intent's devType is used, defaulting to 1.
            if (eyes == 1) {
                request.setDevType(7);
            } else if (eyes == 2) {
                request.setDevType(8);
            } else if (queryToken.category == 11 || queryToken.dev_type == 11) {
                request.setDevType(11);
            } else {
                request.setDevType(getIntent().getIntExtra("devType", 1));
            }

            // modifyPwd is 1 only when capacity parses and its modify_pwd is 1. An empty capacity
            // string, any other value or a JSON error gives 2.
            if (TextUtils.isEmpty(queryToken.capacity)) {
                request.setModifyPwd(2);
            } else {
                try {
                    Capacity capacity = JSON.parseObject(queryToken.capacity, Capacity.class);

                    request.setModifyPwd(capacity.modify_pwd == 1 ? 1 : 2);

                } catch (JSONException e) {
                    request.setModifyPwd(2);
                }
            }


            AsyncTaskRunner.addDevice(request, new Callbacks.ResultCallback<Callbacks.SuccessData, Integer>() {
                @Override
                public void onFailure(Integer errCode) {
                    dismissProgressDialog();
                    // The failure path shows a toast for the error code and leaves the screen
                    // open, so the user can retry.
                    toast(errCode);

                }

                @Override
                public void onSuccess(Callbacks.SuccessData successData) {
                    dismissProgressDialog();
                    toast(successData.messageResId);
                    // Notifies any EventBus subscriber of DeviceListRefreshEvent before this
                    // screen finishes.
                    EventBus.getDefault().post(new DeviceListRefreshEvent());
                    if (request.getAddMode() == 1) {
                        //走引导页
                        String connectParams = DevItemInfo.toConnectParams(request.getVendorId(), request.getUmid(), request.getAddress(), request.getPort(),
                                request.getUser(), request.getPassword(), request.getChannelCount(), request.getChannelNo(), request.getStreamType());
                        // The guide receives the request's connection fields packed by
                        // DevItemInfo.toConnectParams and passes them to DeviceClient; any other
                        // add mode goes straight home.
                        AddDevGuideActivity.launch(AddAPDevActivity.this, connectParams);
                        finish();
                    } else {
                        startActivity(new Intent(getActivity(), Ac321MainHomeActivity.class));
                        finish();
                    }
                }
            });
            // Returning here limits the failure toast below to the no-token case.
            return;
        }
        toast(getString(R.string.device_auth_failed));
    }

    public void confirmExit() {
        // The negative button has a null listener, so it only dismisses the dialog and the screen
        // stays open.
        new AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.device_not_save_tips)
                .setPositiveButton(R.string.confirmtsid321_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton(R.string.tsid321_cancel, null).show();
    }

    /**
     * Binds each room name string to the tv_name text of item_dev_name and keeps no state beyond
     * the adapter's data list.
     */
    public class DevNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DevNameAdapter() {
            super(R.layout.item_dev_name);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }
}
