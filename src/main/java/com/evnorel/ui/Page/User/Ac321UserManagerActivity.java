/*
 * Account screen offering logout, account deletion and password change. The companion binding
 * class fills the view fields and wires clicks. The logout button calls logout, and the two rows
 * call onViewClicked, which opens the matching screen. logout sends the request through SdkClient
 * and handles the reply on a Handler. On success it clears notifications and the saved
 * credentials, closes the activity stack and restarts at the login screen; on any failure it only
 * shows a toast.
 */
package com.evnorel.ui.Page.User;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.UserInfo;
import com.BrilaRia.base.ActivityStack;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import app.account.AccountManager;
import app.client.SdkClient;

public class Ac321UserManagerActivity extends Ac321WithBackActivity {
    public Button btnLogout;
    public LinearLayout llDeleteAccount;
    public LinearLayout llModifyPsw;

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, Ac321UserManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_user_manager;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // Relies on llDeleteAccount and llModifyPsw already being set when this runs. In local
        // mode both rows are hidden and only logout stays available.
        if (SdkClient.getInstance().isLocalMode()) {
            llDeleteAccount.setVisibility(View.GONE);
            llModifyPsw.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a progress dialog that the reply handler dismisses first, whatever the outcome.
     */
    @SuppressLint("HandlerLeak")
    public void logout() {
        showProgressDialog();
        SdkClient.getInstance().logoutUser(1, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                dismissProgressDialog();
                // A null reply or a missing header gets the same network-error toast as a non-200
                // result code.
                ResponseCommon responseCommon = (ResponseCommon) msg.obj;
                if (responseCommon != null && responseCommon.h != null) {
                    int resultCode = responseCommon.h.e;
                    // Only result code 200 counts as a successful logout.
                    if (resultCode == 200) {
                        //关闭通知栏
                        NotificationManager mNotifyManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (mNotifyManager != null) {
                            mNotifyManager.cancelAll();
                        }
                        //清除授权
                        AccountManager.password = "";
                        // The static account fields are changed first so that saveAccountPrefs
                        // writes the cleared password and the disabled auto-login.
                        AccountManager.autoLogin = false;
                        AccountManager.saveAccountPrefs(getActivity());
                        ActivityStack.getInstance().finishAll();
                        UserInfo.setUserInfo(Ac321UserManagerActivity.this, null);
                        Intent intent = new Intent(getActivity(), Ac321UserLoginActivity.class);
                        // NEW_TASK with CLEAR_TASK starts login as the root of a fresh task, so
                        // Back cannot return to screens from the signed-in session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), R.string.tsid321_net_tsid321_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.tsid321_net_tsid321_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only the two row ids are handled; any other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_ll_delete_account: {
                Intent intent = new Intent(getActivity(), Ac321UnRegisterActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tsid321_ll_modify_psw: {
                Intent intent = new Intent(getActivity(), Ac321ModifyPwdActivity.class);
                startActivity(intent);
                break;
            }
        }
    }
}
