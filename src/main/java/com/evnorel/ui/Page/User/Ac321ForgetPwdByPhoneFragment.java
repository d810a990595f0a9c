/*
 * Runs a two-step password reset by phone. First the user picks a country, enters a number and
 * requests a validation code. Then, after ticking the agreement box, the user moves to a second
 * panel to enter that code and a new password twice. The dialling code shown in
 * see0806_country_code feeds getDistince, which both network requests use. A CountdownTask held in
 * xmp321countdownTaskExecute locks the get-code button for 120 seconds after each successful
 * request, and onDestroy cancels it. submit reads the phone number from xmp321tvPhone, so it
 * relies on the next step having copied the number there.
 */
package com.evnorel.ui.Page.User;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.account.AccountManager;
import app.account.Callbacks;
import app.account.CountryCodes;

import com.BrilaRia.Xmp321play.CountryInfo;
import com.BrilaRia.base.Ac321BaseFragment;
import com.cretin.tools.select.model.SelectModel;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321PrivacyPolicyActivity;

import app.util.PhoneCodeHelper;

public class Ac321ForgetPwdByPhoneFragment extends Ac321BaseFragment {

    private ArrayAdapter<String> xmp321mAreaSpinnerAdapter;

    /**
     * These view fields are assigned by Ac321ForgetPwdByPhoneFragment_ViewBinding and set back to
     * null by its unbind, so they are only usable between those two points.
     */
    EditText xmp321et_phone;
    EditText xmp321etCode;

    Button xmp321getVercode;

    LinearLayout xmp321llGetVercode;

    TextView xmp321tvPhone;

    EditText xmp321etPwd;

    CheckBox xmp321cbEye;

    EditText xmp321etConpwd;

    CheckBox xmp321cbEye1;

    LinearLayout xmp321llRegister;

    AppCompatCheckBox ck_agree;
    LinearLayout select_see0806_country_code;
    TextView see0806_country_code;
    TextView see0806_country_name;


    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.lay_xmp321fragment_forget_pwd_by_phone;
    }

    /**
     * Maps the dialling code text currently shown in see0806_country_code to an area code through
     * PhoneCodeHelper. It is read afresh on every call, so a country change takes effect at the
     * next request.
     */
    private String getDistince() {
        return PhoneCodeHelper.getAreaCode(getContext()
                , "", see0806_country_code.getText().toString());
    }

    /**
     * 获取验证码
     */
    private void getVercode() {
        String url = xmp321et_phone.getText().toString();
        // Rejects the request when either the area code or the typed number is empty, before the
        // progress dialog is shown, so no dialog is left open on this path.
        if (!AccountManager.areBothNonEmpty(getDistince(), url)) {
            xmp321toast(R.string.phone_tsid321_error);
            return;
        }
        xmp321showProgressDialog();
        // On both callback paths the dialog is dismissed and the Integer supplied by
        // AccountManager is passed straight to xmp321toast as the message to show.
        AccountManager.requestValidationCodeForUser(1, url, getDistince(), new Callbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer integer) {
                xmp321dismissProgressDialog();
                xmp321toast(integer);
            }

            @Override
            public void onSuccess(Integer integer) {
                xmp321dismissProgressDialog();
                xmp321toast(integer);
                // Starts a new countdown only when none exists or the previous one has FINISHED. A
                // task still PENDING or RUNNING is left alone, so two countdowns never drive the
                // button at once.
                if (xmp321countdownTaskExecute == null || xmp321countdownTaskExecute.getStatus() == AsyncTask.Status.FINISHED) {
                    xmp321countdownTaskExecute = new CountdownTask();
                    xmp321countdownTaskExecute.execute();
                }
            }
        });

    }

    /**
     * The countdown currently or last run, kept so getVercode can check its status and onDestroy
     * can cancel it.
     */
    private AsyncTask<Void, Integer, Void> xmp321countdownTaskExecute;

    /**
     * Declared as an inner, non-static class so it can reach the fragment's button and
     * getActivity. The leak lint warning is suppressed, and onDestroy cancels the task.
     */
    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        public int seconds = 120;

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Publishes 120, 119 and so on down to 1, sleeping one second after each, so the
                // button counts down for about two minutes before onPostExecute runs.
                for (int i = seconds; i > 0; i--) {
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
            // 倒计时完成后，允许重新获取验证码
            if (xmp321getVercode != null) {
                xmp321getVercode.setEnabled(true);
                xmp321getVercode.setText(R.string.get_tsid321_ver);
            }
        }

        @Override
        @SuppressLint("StringFormatInvalid")
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Ticks arrive on the main thread after the background step has moved on, so both the
            // button and the host activity may already be gone. values[0] is the number of seconds
            // remaining, formatted into the string.
            if (xmp321getVercode != null && getActivity() != null) {
                xmp321getVercode.setText(getActivity().getString(R.string.get_validation_tsid321_again, values[0]));
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // 取消任务时也要重置按钮状态
            if (xmp321getVercode != null) {
                xmp321getVercode.setEnabled(true);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // 任务开始前禁用按钮
            if (xmp321getVercode != null) {
                xmp321getVercode.setEnabled(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (xmp321countdownTaskExecute != null) {
            // cancel(true) interrupts the background thread, so the sleeping loop stops instead of
            // ticking against a destroyed fragment.
            xmp321countdownTaskExecute.cancel(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x02 is the request code passed to SelectCountryActivity.launchFromFragment in
        // xmp321initWidget; any other result is ignored.
        if (requestCode == 0x02 && resultCode == Activity.RESULT_OK) {
            SelectModel t = (SelectModel) data.getSerializableExtra("model");
            if (t != null) {
                String name = t.getName();
                // Drops a bracketed suffix from the display name, so "Spain (ES)" becomes "Spain".
                // Names without "(" are shown unchanged.
                if (name.contains("(")) {
                    name = name.substring(0, name.indexOf("("));
                    name = name.trim();
                }
                // The choice is saved before the labels are set because onResume reloads both
                // labels from the saved country.
                CountryCodes.saveSelectedCountry(getActivity(), (String) t.getExtra());
                see0806_country_name.setText(name);
                see0806_country_code.setText(t.getCountryPhone1());
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes both labels from the stored selection every time the fragment resumes, so they
        // always match what CountryCodes last saved.
        CountryInfo info = CountryCodes.getSelectedCountry(getContext());
        see0806_country_name.setText(info.getName());
        see0806_country_code.setText(info.phoneCode);

    }

    /**
     * The binding sends clicks from both the get-code and the next buttons here, and the two are
     * told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_btn_get_code:
                getVercode();
                break;
            case R.id.tsid321_bt_next:
                // The agreement box gates the move to the second panel. If it is unchecked, the
                // panels stay as they are and only a toast is shown.
                if (ck_agree.isChecked()) {
                    xmp321llGetVercode.setVisibility(View.GONE);
                    xmp321llRegister.setVisibility(View.VISIBLE);
                    xmp321tvPhone.setText(xmp321et_phone.getText());
                } else {
                    xmp321toast(R.string.tsid321_please_agreed_user_agreement);
                }
                break;
        }
    }

    /**
     * Validates the new password, then asks AccountManager to reset it using the code typed in
     * xmp321etCode and the number shown in xmp321tvPhone.
     */
    public void submit() {
        String url = xmp321tvPhone.getText().toString();
        String name = xmp321etPwd.getText().toString();
        // Length must be 8 to 30 inclusive: a 7-character password gets the format error, 8 and 30
        // pass, and 31 fails.
        if (name.length() >= 8 && name.length() <= 30) {
            if (!xmp321etPwd.getText().toString().equals(xmp321etConpwd.getText().toString())) {
                xmp321toast(R.string.pwd_not_same_tsid321_error);
                return;
            }
            xmp321showProgressDialog();
            // The account key is the result of getDistince placed directly in front of the number,
            // with no separator between them.
            AccountManager.resetPassword(getDistince() + url, xmp321etCode.getText().toString(), xmp321etPwd.getText().toString(), 1, new Callbacks.ResultCallback<Integer, Integer>() {
                @Override
                public void onFailure(Integer integer) {
                    xmp321dismissProgressDialog();
                    // Failure code 514 gets the validation-code message; every other code gets the
                    // generic reset-failed message.
                    if (integer == 514) {
                        xmp321toast(R.string.validation_tsid321_error);
                    } else {
                        xmp321toast(R.string.reset_pwd_tsid321_failed);
                    }
                }

                @Override
                public void onSuccess(Integer integer) {

                    xmp321dismissProgressDialog();
                    xmp321toast(integer);

                    // The fragment may have been detached while the request ran; in that case
                    // nothing is launched.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // Opens the login screen with the phone number and the password just set, then
                    // finishes the host activity to leave the reset flow.
                    Ac321UserLoginActivity.start(activity, 0
                            , url, name, "");
                    activity.finish();

                }
            });

        } else {
            xmp321toast(R.string.device_pwd_format_tsid321_error);
        }

    }

    public void agree(View view) {
        Ac321PrivacyPolicyActivity.startWithProtocol(getContext(), Ac321PrivacyPolicyActivity.ProtocolType.PrivacyPolicy);
    }

    @Override
    public void xmp321initWidget(View root) {
        super.xmp321initWidget(root);
        // The two eye boxes follow the same pattern, and each one changes only the masking of its
        // own field: the first the new password, the second the confirmation.
        xmp321cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // 获取光标位置
                int cursorPosition = xmp321etPwd.getSelectionStart();
                if (isChecked) {
                    // 复选框被选中，设置输入框为可见
                    xmp321etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 复选框被取消选中，设置输入框为隐藏
                    xmp321etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 恢复光标位置
                xmp321etPwd.setSelection(cursorPosition);
            }
        });
        xmp321cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 获取光标位置
                int cursorPosition = xmp321etConpwd.getSelectionStart();
                if (isChecked) {
                    // 复选框被选中，设置输入框为可见
                    xmp321etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 复选框被取消选中，设置输入框为隐藏
                    xmp321etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 恢复光标位置
                xmp321etConpwd.setSelection(cursorPosition);
            }
        });

        // Opens the country picker with request code 0x02, whose result onActivityResult handles.
        select_see0806_country_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCountryActivity.launchFromFragment(Ac321ForgetPwdByPhoneFragment.this, 0x02, true);
            }
        });
    }

}
