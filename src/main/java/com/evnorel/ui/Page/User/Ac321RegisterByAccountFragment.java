/*
 * Drives the email sign-up screen. getCode validates the address and asks AccountManager for a
 * verification code. On success it starts AccountCountdownTask, which disables the code button and
 * rewrites its label every second for 120 seconds. onViewClicked checks agreement, code, password
 * length and confirmation, then calls AccountManager.registerQuick; on success it opens the login
 * screen and finishes the host activity. An external binder fills the widget fields before
 * xmp321initWidget wires the two eye checkboxes, and onDestroy cancels any running countdown.
 */
package com.evnorel.ui.Page.User;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.account.AccountManager;
import app.account.Callbacks;
import app.common.EmailValidator;

import com.BrilaRia.base.Ac321BaseFragment;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321PrivacyPolicyActivity;

import java.util.UnknownFormatConversionException;

public class Ac321RegisterByAccountFragment extends Ac321BaseFragment {

    /**
     * Package-private so Ac321RegisterByAccountFragment_ViewBinding can assign them from the
     * layout and null them again on unbind.
     */
    Button xmp321getVercode;
    EditText xmp321etCode;
    EditText etEmail;
    EditText etPwd;
    CheckBox cbEye;
    EditText etConpwd;
    CheckBox cbEye1;
    CheckBox ck_agree;

    // 倒计时
    private AsyncTask<Void, Integer, Void> xmp321countdownTaskExecute;

    //获取验证码
    public void getCode() {
        // The address is read as typed; an invalid one only shows a toast and no request is sent.
        String email = etEmail.getText().toString();
        if (!EmailValidator.isValid(email)) {
            xmp321toast(getString(R.string.email_tsid321_error));
            return;
        }
        xmp321showProgressDialog();
        // The value 1 is passed to AccountManager unchanged; both callbacks dismiss the progress
        // dialog first and then toast the Integer they receive.
        AccountManager.requestValidationCode(getActivity(), 1, email, new Callbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer error) {
                        xmp321dismissProgressDialog();
                        xmp321toast(error);
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        xmp321dismissProgressDialog();
                        xmp321toast(result);
                        // A new countdown is created only when none exists or the previous one has
                        // FINISHED, so a second successful request during a running countdown does
                        // not start another task.
                        if (xmp321countdownTaskExecute == null || xmp321countdownTaskExecute.getStatus() == AsyncTask.Status.FINISHED) {
                            //开始执行任务
                            xmp321countdownTaskExecute = new AccountCountdownTask().execute();
                        }
                    }
                }
        );
    }

    //协议
    public void onViewClicked0(View view) {
        // Both links open Ac321PrivacyPolicyActivity with a different ProtocolType; any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.id__txtHyperlink1:
                Ac321PrivacyPolicyActivity.startWithProtocol(requireActivity(), Ac321PrivacyPolicyActivity.ProtocolType.PrivacyPolicy);
                break;
            case R.id.id__txtHyperlink2:
                Ac321PrivacyPolicyActivity.startWithProtocol(requireActivity(), Ac321PrivacyPolicyActivity.ProtocolType.UserAgreement);
                break;
        }
    }
    //注册按钮
    public void onViewClicked() {
        // Checks stop at the first failure, in this order: agreement box, non-empty code, password
        // length, then confirmation match.
        if (!ck_agree.isChecked()) {
            xmp321toast(R.string.tsid321_please_agreed_user_agreement);
            return;
        }
        String code = xmp321etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            xmp321toast(R.string.input_tsid321_vercode);
            return;
        }
        String email = etEmail.getText().toString();
        String pwd = etPwd.getText().toString();
        // Length bounds are inclusive: 7 characters gives the format error, 8 through 30 continue,
        // and 31 fails again.
        if (pwd.length() >= 8 && pwd.length() <= 30) {
            if(!etPwd.getText().toString().equals(etConpwd.getText().toString())){
                xmp321toast(R.string.pwd_not_same_tsid321_error);
                return;
            }
            xmp321showProgressDialog();
            // email and pwd are captured by the callback and reused to pre-fill the login screen
            // after success.
            AccountManager.registerQuick(email, pwd, code, new Callbacks.ResultCallback<Integer, Integer>() {
                        @Override
                        public void onFailure(Integer error) {
                            xmp321dismissProgressDialog();
                            xmp321toast(error);
                        }

                        @Override
                        public void onSuccess(Integer result) {
                            xmp321dismissProgressDialog();
                            xmp321toast(result);
                            // The reply can arrive after the fragment has detached; then
                            // getActivity() is null and no navigation happens.
                            if (getActivity() != null) {
                                // The value 2 is passed unchanged to Ac321UserLoginActivity.start
                                // together with the new credentials.
                                Ac321UserLoginActivity.start(getActivity(), 2, email, pwd, "");
                                getActivity().finish();
                            }
                        }
                    }
            );
        } else {
            xmp321toast(R.string.device_pwd_format_tsid321_error);
        }

    }
    /**
     * Inner, non-static task so it can reach xmp321getVercode and getActivity(); the lint leak
     * warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public class AccountCountdownTask extends AsyncTask<Void, Integer, Void> {
        public int countdownSeconds = 120; // 倒计时120秒
        public AccountCountdownTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Publishes 120, 119, …, 1 with a one-second sleep after each, so the loop ends
                // about 120 seconds after start; 0 is never published.
                for (int i = countdownSeconds; i > 0; i--) {
                    publishProgress(i); // 更新倒计时的值
                    Thread.sleep(1000); // 暂停1秒钟
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt(); // 恢复中断状态
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (xmp321getVercode != null) {
                xmp321getVercode.setEnabled(true);
                xmp321getVercode.setText(R.string.get_tsid321_ver);
            }
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (xmp321getVercode != null && getActivity() != null) {
                // 更新按钮的文本，显示倒计时的值秒
                try {
                    // A format string whose placeholder does not fit an Integer throws this; it is
                    // printed and the label stays as it was for that tick.
                    xmp321getVercode.setText(getActivity().getString(R.string.get_validation_tsid321_again, values[0]));
                } catch (UnknownFormatConversionException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (xmp321getVercode != null) {
                xmp321getVercode.setEnabled(true);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (xmp321getVercode != null) {
                xmp321getVercode.setEnabled(false);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (xmp321countdownTaskExecute != null) {
            xmp321countdownTaskExecute.cancel(true);
        }
    }

    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.lay_xmp321fragment_register_by_account;
    }

    @Override
    public void xmp321initWidget(View view) {
        super.xmp321initWidget(view);
        //显示密码
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setTransformationMethod moves the cursor, so its position is saved first and
                // restored after; checked shows plain text, unchecked masks it.
                int index = etPwd.getSelectionStart();
                if (isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPwd.setSelection(index);
            }
        });

        cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = etConpwd.getSelectionStart();

                if (isChecked) {
                    // 设置EditText的文本为可见的
                    etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 设置EditText的文本为隐藏的
                    etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etConpwd.setSelection(index);
            }
        });
    }

}
