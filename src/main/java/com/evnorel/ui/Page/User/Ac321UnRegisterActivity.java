/*
 * Lets a signed-in user delete their account after confirming in a dialog and retyping their
 * password. bindViews relies on the binding having already filled pwdEditText and eyeCheckBox, and
 * wires the eye checkbox to show or mask the password. A click on the next button calls
 * logoutUserAccount, which shows a non-cancelable confirm dialog. On confirm, the typed password
 * is checked locally against AccountManager.password, and only then is
 * AccountManager.unregisterAccount called while a progress dialog shows. On success, notifications
 * are cleared and the app restarts at the login screen on a fresh task; on failure, only the error
 * is reported.
 */
package com.evnorel.ui.Page.User;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.BrilaRia.base.ActivityStack;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import app.account.AccountManager;
import app.account.Callbacks;
import dialog.ConfirmDialog;

/**
 * 注销用户
 */
public class Ac321UnRegisterActivity extends Ac321WithBackActivity  {
    /**
     * Filled by Ac321UnRegisterActivity_ViewBinding from the layout named in getContentLayoutId.
     * These are null before binding and after unbind.
     */
    public EditText pwdEditText;
    public CheckBox eyeCheckBox;
    public Button nextButton;


    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_unregister;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // super runs first because the listener below dereferences eyeCheckBox, which must already
        // be bound.
        super.bindViews(savedInstanceState);
        eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The caret position is read before the transformation changes and restored
                // afterwards, so the caret ends where it was; for example, index 3 in a
                // six-character password stays at 3.
                int index = pwdEditText.getSelectionStart();

                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    pwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                pwdEditText.setSelection(index);
            }
        });

    }

    public void logoutUserAccount(final View v) {


        // Because of setCancelable(false) together with a cancel button, the dialog closes only
        // through confirm or cancel.
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(getString(R.string.important_tsid321_reminder))
                .setMessage(getString(R.string.unregisted_tsid321_account_tip))
                .setCancelable(false)
                .setShowCancel(true)
                .build();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Validation happens only after the user confirms. An empty field or a
                        // mismatch shows a toast and returns, so no request is sent.
                        if (TextUtils.isEmpty(pwdEditText.getText().toString())) {
                            showEmptyPasswordTip(Ac321UnRegisterActivity.this,R.string.please_input_tsid321_pwd);
                            return ;
                        }

                        // An exact, case-sensitive comparison with the password held in
                        // AccountManager, with no trimming of spaces.
                        if (!pwdEditText.getText().toString().equals(AccountManager.password)) {
                            showWrongPasswordTip(Ac321UnRegisterActivity.this,R.string.password_tsid321_error);
                            return ;
                        }

                        showLoading(Ac321UnRegisterActivity.this);

                        // The callback's Integer values are passed on as string resource ids and
                        // unboxed to int, so the callback must supply a non-null id.
                        AccountManager.unregisterAccount(getContextForToast(Ac321UnRegisterActivity.this), new Callbacks.ResultCallback<Integer, Integer>() {
                            @Override
                            public void onSuccess(Integer msg) {
                                hideLoadingOnSuccess(Ac321UnRegisterActivity.this);
                                showSuccessTip(Ac321UnRegisterActivity.this,msg);

                                // Cancels every notification this app has shown, so none remain
                                // once the account is gone.
                                NotificationManager notificationManager = (NotificationManager) getContextForNotification(Ac321UnRegisterActivity.this).getSystemService(NOTIFICATION_SERVICE);
                                if (notificationManager != null) {
                                    notificationManager.cancelAll();
                                }
                                Intent intent = new Intent(getContextForIntent(Ac321UnRegisterActivity.this), Ac321UserLoginActivity.class);
                                // NEW_TASK combined with CLEAR_TASK starts login as the root of a
                                // new task and removes the existing activities in that task, so
                                // Back cannot return to account screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // After the login screen has been requested, this also finishes
                                // the activities recorded in ActivityStack.
                                ActivityStack.getInstance().finishAll();
                            }

                            @Override
                            public void onFailure(Integer msg) {


                                // On failure the screen stays open with the typed password kept,
                                // so the user can try again.
                                hideLoadingOnFailure(Ac321UnRegisterActivity.this);
                                showFailureTip(Ac321UnRegisterActivity.this,msg);

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        // TAG comes from the base activity and identifies the dialog in the fragment manager.
        dialog.show(getSupportFragmentManager(), TAG);

    }

    /**
     * @param tip string id resource
     */
    public static void showEmptyPasswordTip(Ac321UnRegisterActivity mInstance,int tip) {
        mInstance.toast(tip);
    }

    /**
     *
     * @param tip string id resource
     */
    public static void showWrongPasswordTip(Ac321UnRegisterActivity mInstance,int tip) {
        mInstance.toast(tip);
    }

    /**
     * Shown before the request starts, and dismissed by hideLoadingOnSuccess or
     * hideLoadingOnFailure depending on the outcome.
     */
    public static void showLoading(Ac321UnRegisterActivity mInstance) {
        mInstance.showProgressDialog();
    }

    /**
     *
     * @return the activity used as context for the unregister request.
     */
    public static Activity getContextForToast(Ac321UnRegisterActivity mInstance) {
        // Returns the same activity that getContextForNotification and getContextForIntent return.
        return mInstance.getActivity();
    }

    /**
     * dismissProgressDialog.
     * @param mInstance
     */
    public static void hideLoadingOnSuccess(Ac321UnRegisterActivity mInstance) {
        mInstance.dismissProgressDialog();
    }

    /**
     *
     * @param tip string res id for toast.
     */
    public static void showSuccessTip(Ac321UnRegisterActivity mInstance,int tip) {

       mInstance.toast(tip);
    }

    /**
     *
     * @return return a context for get NotificationManager.
     */
    public static Activity getContextForNotification(Ac321UnRegisterActivity mInstance) {
        return mInstance.getActivity();
    }

    /**
     *
     * @return return a context for get Intent
     */
    public static Activity getContextForIntent(Ac321UnRegisterActivity mInstance) {
        return mInstance.getActivity();
    }

    /**
     * dismissProgressDialog;
     * @param mInstance
     */
    public static void hideLoadingOnFailure(Ac321UnRegisterActivity mInstance) {
        mInstance.dismissProgressDialog();
    }

    /**
     *
     * @param tip string resource id
     */
    public static void showFailureTip(Ac321UnRegisterActivity mInstance,int tip) {
        mInstance.toast(tip);
    }

}
