/*
 * Runs the phone sign-up screen. The user picks a country in SelectCountryActivity;
 * onActivityResult persists it through CountryCodes, and onResume writes the saved country's name
 * and dial code into two labels. getVercode and register use getDistince to turn the displayed
 * dial code into an area code, then send it with the phone number to AccountManager for a
 * verification code or for registration. A successful code request starts PhoneCountdownTask,
 * which disables the code button for 120 seconds, and onDestroy cancels it. A successful
 * registration opens the login screen and finishes the host activity.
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

import app.account.AccountManager;
import app.account.Callbacks;
import app.account.CountryCodes;
import app.stream.AppLog;

import com.BrilaRia.Xmp321play.CountryInfo;
import com.BrilaRia.base.Ac321BaseFragment;
import com.cretin.tools.select.model.SelectModel;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321PrivacyPolicyActivity;

import app.util.PhoneCodeHelper;

public class Ac321RegisterByPhoneFragment extends Ac321BaseFragment {

    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.lay_xmp321fragment_register_by_phone;
    }

    /**
     * These widgets are assigned from the layout before xmp321initWidget runs, and
     * xmp321initWidget dereferences several of them directly.
     */
    Button xmp321getVercode;
    TextView xmp321tvPhone;
    EditText xmp321etCode;
    EditText xmp321etPwd;
    CheckBox xmp321cbEye;
    EditText xmp321etConpwd;
    CheckBox xmp321cbEye1;
    CheckBox ck_agree;
    LinearLayout xmp321llRegister;
    // 倒计时
    private AsyncTask<Void, Integer, Void> xmp321countdownTaskExecute;
    LinearLayout select_see0806_country_code;
    TextView see0806_country_code;
    TextView see0806_country_name;
    //获取验证码
    private void getVercode() {
        // The request is sent only when AccountManager.areBothNonEmpty accepts the area code and
        // the number; otherwise only an error toast is shown.
        String s = xmp321tvPhone.getText().toString();
        if (AccountManager.areBothNonEmpty(getDistince(), s)) {
            xmp321showProgressDialog();
            // The value 2 and the area code are passed to AccountManager unchanged.
            AccountManager.requestValidationCodeForUser(2, s,getDistince(), new Callbacks.ResultCallback<Integer, Integer>() {
                @Override
                public void onFailure(Integer error) {
                    xmp321dismissProgressDialog();
                    xmp321toast(error);
                }

                @Override
                public void onSuccess(Integer result) {
                    xmp321dismissProgressDialog();
                    xmp321toast(result);
                    // Only one countdown at a time: a new task is created just when none exists or
                    // the last one has FINISHED.
                    if (xmp321countdownTaskExecute == null || xmp321countdownTaskExecute.getStatus() == AsyncTask.Status.FINISHED) {
                        //开始执行任务
                        xmp321countdownTaskExecute = new PhoneCountdownTask().execute();
                    }
                }
            });
        } else {
            xmp321toast(R.string.phone_tsid321_error);
        }

    }

    // 获取分区号
    private String getDistince() {
        // The dial code comes from the label that onResume and onActivityResult keep current, so
        // it reflects the last saved country selection.
        String code = see0806_country_code.getText().toString();
        String tp = PhoneCodeHelper.getAreaCode(getContext(), "", code);
        return tp;
    }

    //注册
    public void register() {
        String s = xmp321tvPhone.getText().toString();
        String pwd = xmp321etPwd.getText().toString();
        // Checks run as agreement, then password length 8 to 30 inclusive, then confirmation
        // match; the verification code is not checked for emptiness on this screen.
        if (!ck_agree.isChecked()) {
            xmp321toast(R.string.tsid321_please_agreed_user_agreement);
            return;
        }
        if (pwd.length() >= 8 && pwd.length() <= 30) {
            if(!xmp321etPwd.getText().toString().equals(xmp321etConpwd.getText().toString())){
                xmp321toast(R.string.pwd_not_same_tsid321_error);
                return;
            }
            xmp321showProgressDialog();
            // The area code is recomputed at submit time, so if the country changed after the code
            // request, the new one is used for registration.
            AccountManager.registerWithValidation(getDistince(),s, pwd, xmp321etCode.getText().toString(), new Callbacks.ResultCallback<Integer, Integer>() {
                @Override
                public void onFailure(Integer error) {
                    xmp321dismissProgressDialog();
                    xmp321toast(error);

                }

                @Override
                public void onSuccess(Integer result) {
                    xmp321dismissProgressDialog();
                    xmp321toast(result);
                    // If the fragment has detached before the reply arrives, no navigation
                    // happens.
                    if (getActivity() == null) {
                        return;
                    }
                    // The value 0 is passed to Ac321UserLoginActivity.start together with the
                    // phone number and password, then the host activity is finished.
                    Ac321UserLoginActivity.start(getActivity(), 0, s, pwd, "");
                    getActivity().finish();
                }
            });
        } else {
            xmp321toast(R.string.device_pwd_format_tsid321_error);
        }

    }

    //协议
    public void onViewClicked0(View view) {
        switch (view.getId()) {
            case R.id.id__txtHyperlink1:
                Ac321PrivacyPolicyActivity.startWithProtocol(requireActivity(), Ac321PrivacyPolicyActivity.ProtocolType.PrivacyPolicy);
                break;
            case R.id.id__txtHyperlink2:
                Ac321PrivacyPolicyActivity.startWithProtocol(requireActivity(), Ac321PrivacyPolicyActivity.ProtocolType.UserAgreement);
                break;
        }
    }

    @Override
    public void xmp321initData() {
        super.xmp321initData();
    }

    /**
     * Only the get-code button id is handled; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_btn_get_code:
                getVercode();
                break;
        }

    }

    /**
     * Inner, non-static task so it can update xmp321getVercode; the lint leak warning is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public class PhoneCountdownTask extends AsyncTask<Void, Integer, Void> {
        public int countdownSeconds = 120; // 倒计时120秒

        public PhoneCountdownTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Publishes 120 down to 1, sleeping one second after each value, so the label
                // counts down for about two minutes.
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


            // Only after an uncancelled countdown: re-enables the button and restores its default
            // label.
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
            if(true){
                // Logs every tick value, since the condition is the constant true.
                AppLog.logBlue("onProgressUpdate","onPostExecute: " + values[0]);
            }
            // getString needs an attached activity; the remaining seconds fill the string's
            // placeholder, e.g. the 34th tick shows 121 − 34 = 87.
            if (xmp321getVercode != null && getActivity() != null) {
                // 更新按钮的文本，显示倒计时的值秒
                xmp321getVercode.setText(getActivity().getString(R.string.get_validation_tsid321_again, values[0]));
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

    private ArrayAdapter<String> xmp321mAreaSpinnerAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the launch in xmp321initWidget; the result carries a SelectModel
        // under the key "model".
        switch (requestCode) {

            case 2: {
                if (resultCode == Activity.RESULT_OK) {
                    SelectModel categoryModel = (SelectModel) data.getSerializableExtra("model");
                    if (categoryModel != null) {
                        String nameAddress = categoryModel.getName();
                        // Any parenthesised suffix is cut, so "France (FR)" becomes "France";
                        // names without "(" are kept whole.
                        if (nameAddress.contains("(")) {
                            nameAddress = nameAddress.substring(0, nameAddress.indexOf("(")).trim();
                        }
                        // The model's extra, cast to String, is what CountryCodes stores as the
                        // selected country; onResume reads it back.
                        CountryCodes.saveSelectedCountry(getActivity(), (String) categoryModel.getExtra());
                        see0806_country_name.setText(nameAddress);
                        see0806_country_code.setText(categoryModel.getCountryPhone1());
                    }
                }

            }
            break;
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
    public void onResume() {
        super.onResume();
        CountryInfo countryInfo = CountryCodes.getSelectedCountry(getContext());
        see0806_country_name.setText(countryInfo.getName());
        see0806_country_code.setText(countryInfo.phoneCode);
    }

    @Override
    public void xmp321initWidget(View view) {
        super.xmp321initWidget(view);
        //显示密码
        xmp321cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Cursor position is saved and restored around setTransformationMethod, which
                // would otherwise move it; checked shows the password, unchecked masks it.
                int index = xmp321etPwd.getSelectionStart();
                if (isChecked) {
                    xmp321etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    xmp321etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                xmp321etPwd.setSelection(index);
            }
        });
        xmp321cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = xmp321etConpwd.getSelectionStart();
                if (isChecked) {
                    xmp321etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    xmp321etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                xmp321etConpwd.setSelection(index);
            }
        });
        select_see0806_country_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts SelectCountryActivity with request code 2, which onActivityResult
                // handles; the true flag is passed through unchanged.
                SelectCountryActivity.launchFromFragment(Ac321RegisterByPhoneFragment.this, 2, true);

            }
        });

    }

}
