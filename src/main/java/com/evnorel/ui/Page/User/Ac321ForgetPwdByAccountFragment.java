/*
 * Resets an account password by email: the user requests a code sent to the typed address, then
 * enters it with a new password typed twice. getCode validates the address, calls
 * AccountManager.requestValidationCode and, on success, runs a CountdownTask that disables the
 * code button for 120 seconds while showing the seconds left. onViewClicked checks the code and
 * password locally before AccountManager.resetPassword, and on success opens the login screen with
 * the submitted credentials and closes the host activity. The widget fields are filled by the
 * _ViewBinding class; the countdown checks for them being cleared, and onDestroy cancels it.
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

/**
 * 忘记密码填写新密码界面
 */

public class Ac321ForgetPwdByAccountFragment extends Ac321BaseFragment {

    EditText xmp321etEmail;
    EditText xmp321etCode;
    EditText xmp321etPwd;
    CheckBox xmp321cbEye;
    EditText xmp321etConpwd;
    CheckBox xmp321cbEye1;
    Button xmp321getVercode;

    /**
     * Current countdown, if any; kept so that a second successful request does not start a
     * parallel timer and so that onDestroy can stop it.
     */
    private AsyncTask<Void, Integer, Void> xmp321countdownTaskExecute;

    public void getCode() {
        String mail = xmp321etEmail.getText().toString();
        // An invalid address stops here, before any progress dialog or network call.
        if (!EmailValidator.isValid(mail)) {
            xmp321toast(getString(R.string.email_tsid321_error));
            return;
        }
        xmp321showProgressDialog();
        AccountManager.requestValidationCode(getActivity(), 2, mail, new Callbacks.ResultCallback<Integer, Integer>() {

            @Override
            public void onFailure(Integer result) {
                xmp321dismissProgressDialog();
                xmp321toast(result.intValue());
            }

            @Override
            public void onSuccess(Integer result) {
                xmp321dismissProgressDialog();
                xmp321toast(result.intValue());
                // A new countdown starts only when none exists or the last one has finished; a
                // running one is left alone, so repeated successes do not restart the timer.
                if(xmp321countdownTaskExecute == null || xmp321countdownTaskExecute.getStatus() == AsyncTask.Status.FINISHED){
                    xmp321countdownTaskExecute = new CountdownTask().execute();
                }
            }
        });
    }

    /**
     * The email is not re-validated here; it is sent as typed, together with the code and the new
     * password.
     */
    public void onViewClicked() {
        String mail = xmp321etEmail.getText().toString();
        String pwd = xmp321etPwd.getText().toString();
        String vercode = xmp321etCode.getText().toString();

        if (TextUtils.isEmpty(vercode)) {
            xmp321toast(R.string.input_tsid321_vercode);
            return;
        }

        // Length must be 8 to 30 characters inclusive: a 7-character password is rejected, a
        // 30-character one accepted.
        if (pwd.length() < 8 || pwd.length() > 30) {
            xmp321toast(R.string.device_pwd_format_tsid321_error);
            return;
        }

        // Only the new password and its confirmation are compared, and they must match exactly.
        if (!xmp321etPwd.getText().toString().equals(xmp321etConpwd.getText().toString())) {
            xmp321toast(R.string.pwd_not_same_tsid321_error);
            return;
        }

        xmp321showProgressDialog();
        AccountManager.resetPassword(mail, vercode, xmp321etPwd.getText().toString(), 2, new Callbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer result) {
                xmp321dismissProgressDialog();
                // 514 means the verification code was rejected
                if (result.intValue() == 514) {
                    xmp321toast(R.string.validation_tsid321_error);
                } else {
                    xmp321toast(R.string.reset_pwd_tsid321_failed);
                }
            }

            @Override
            public void onSuccess(Integer result) {
                xmp321dismissProgressDialog();
                xmp321toast(result.intValue());
                // The callback can arrive after the fragment is detached, in which case navigation
                // is skipped.
                if (getActivity() == null) {
                    return;
                }
                // mail and pwd were captured before the request, so the login screen gets the
                // submitted values even if the fields were edited since.
                Ac321UserLoginActivity.start(getActivity(), 2, mail, pwd,"");
                getActivity().finish();
            }
        });
    }


    @Override
    public void xmp321initWidget(View view) {
        super.xmp321initWidget(view);
        // Checked shows the password as plain text, unchecked masks it; the cursor position is
        // saved before the change and restored after it, so it stays where the user left it.
        xmp321cbEye.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            int i = xmp321etPwd.getSelectionStart();
            if (isChecked) {
                xmp321etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                xmp321etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            xmp321etPwd.setSelection(i);
        });

        // Same toggle for the confirmation field, driven by its own checkbox.
        xmp321cbEye1.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            int i = xmp321etConpwd.getSelectionStart();
            if (isChecked) {
                xmp321etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                xmp321etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            xmp321etConpwd.setSelection(i);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the sleeping worker, so the loop ends early and onCancelled runs
        // instead of onPostExecute.
        if (xmp321countdownTaskExecute != null) {
            xmp321countdownTaskExecute.cancel(true);
        }
    }

    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.lay_xmp321fragment_forget_pwd_by_account;
    }

    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {

        /**
         * Length of the lockout in seconds; the loop publishes 120, 119 and so on down to 1, one
         * value per second.
         */
        public int countdownSeconds = 120;

        @Override
        public Void doInBackground(Void... voids) {
            try {
                for (int i = countdownSeconds; i > 0; i--) {
                    publishProgress(i);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The null check covers the button having been cleared by unbind before the task ends.
            if (xmp321getVercode != null) {
                xmp321getVercode.setEnabled(true);
                xmp321getVercode.setText(R.string.get_tsid321_ver);
            }
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (xmp321getVercode != null&&getActivity()!=null) {
                // values[0] is the seconds remaining, formatted into the button label; skipped
                // once the fragment has no activity.
                xmp321getVercode.setText(getActivity().getString(R.string.get_validation_tsid321_again, values[0]));
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // On cancel the button is re-enabled, but its text keeps the last countdown value.
            if (xmp321getVercode != null) {
                xmp321getVercode.setEnabled(true);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Disabling happens on the UI thread before the first tick, so the button cannot be
            // tapped again during the countdown.
            if (xmp321getVercode != null) {
                xmp321getVercode.setEnabled(false);
            }
        }
    }
}
