/*
 * Lets a signed-in user change the password. Three masked fields hold the current, new and
 * confirmation passwords, and each has an eye box that toggles its visibility. modifyPwd is wired
 * by the view binding to the submit button; it checks the input locally before calling
 * AccountManager.modifyPassword. The current password is compared with the value held in
 * AccountManager.password. On success, that value and the saved prefs are updated before the
 * screen closes.
 */
package com.evnorel.ui.Page.User;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.account.AccountManager;
import app.account.Callbacks;

import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

public class Ac321ModifyPwdActivity extends Ac321WithBackActivity {

    /**
     * Assigned and cleared by Ac321ModifyPwdActivity_ViewBinding; each eye box pairs with the edit
     * field in the same position.
     */
    public EditText oldPwdEdit;
    public EditText newPwdEdit;
    public EditText conPwdEdit;
    public CheckBox eyeCheckBox;
    public CheckBox eyeCheckBox1;
    public CheckBox eyeCheckBox2;

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_modify_pwd;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // Each listener affects only its own field and puts the cursor back where it was after the
        // masking changes.
        eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // 获取光标位置
                int cursorPosition = oldPwdEdit.getSelectionStart();
                if (isChecked) {
                    // 复选框被选中，设置输入框为可见
                    oldPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 复选框被取消选中，设置输入框为隐藏
                    oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 恢复光标位置
                oldPwdEdit.setSelection(cursorPosition);
            }
        });
        eyeCheckBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 获取光标位置
                int cursorPosition = newPwdEdit.getSelectionStart();
                if (isChecked) {
                    // 复选框被选中，设置输入框为可见
                    newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 复选框被取消选中，设置输入框为隐藏
                    newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 恢复光标位置
                newPwdEdit.setSelection(cursorPosition);
            }
        });
        eyeCheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 获取光标位置
                int cursorPosition = conPwdEdit.getSelectionStart();
                if (isChecked) {
                    // 复选框被选中，设置输入框为可见
                    conPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 复选框被取消选中，设置输入框为隐藏
                    conPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 恢复光标位置
                conPwdEdit.setSelection(cursorPosition);
            }
        });
    }

    /**
     * Checks run in order: current password, then length, then confirmation. The first failure
     * toasts and returns without any network call.
     */
    public void modifyPwd() {
        String oldPwd = oldPwdEdit.getText().toString();
        String newPwd = newPwdEdit.getText().toString();
        String conPwd = conPwdEdit.getText().toString();
        // The check is against the in-memory AccountManager.password, so a wrong current password
        // is rejected locally before any request is made.
        if (!oldPwd.equals(AccountManager.password)) {
            toast(R.string.password_tsid321_error);
            return;
        }
        // Passwords of 8 to 30 characters inclusive are accepted; a 7-character one gets the
        // format error, for example.
        if (newPwd.length() >= 8 && newPwd.length() <= 30) {
            if (!newPwd.equals(conPwd)) {
                toast(R.string.pwd_not_same_tsid321_error);
                return;
            }
            showProgressDialog();
            // Both outcomes dismiss the dialog and toast the Integer the callback supplies.
            AccountManager.modifyPassword(oldPwd, newPwd, new Callbacks.ResultCallback<Integer, Integer>() {
                @Override
                public void onFailure(Integer integer) {
                    dismissProgressDialog();
                    toast(integer);
                }

                @Override
                public void onSuccess(Integer integer) {
                    dismissProgressDialog();
                    toast(integer);
                    // The stored password is replaced before saveAccountPrefs so the saved prefs
                    // hold the new value, and later old-password checks compare against it.
                    AccountManager.password = newPwd;
                    AccountManager.saveAccountPrefs(getActivity());
                    finish();
                }
            });
        } else {
            toast(R.string.device_pwd_format_tsid321_error);
        }

    }
}
