/*
 * Runs the login screen. It takes optional prefill credentials from the launching intent, or
 * otherwise shows the stored account. It checks the typed account and password, builds a login
 * credential from the account and the shown phone country code, and passes both to AccountManager;
 * on success it opens the home activity and finishes. Two pickers return through onActivityResult:
 * request code 1 changes the server region and re-queries the server, and request code 2 changes
 * the phone country. The companion binding class assigns the view fields, and EventBus
 * registration in bindViews is paired with unregistration in onDestroy.
 */
package com.evnorel.ui.Page.User;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.account.AccountManager;
import app.account.CountryCodes;
import app.account.Callbacks;
import app.stream.AppLog;

import com.Player.web.response.ResponseServer;
import com.Player.web.response.UserInfo;
import com.BrilaRia.Xmp321play.CountryInfo;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.BrilaRia.base.mvp.ResultCallbacks;
import com.cretin.tools.select.model.SelectModel;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321PrivacyPolicyActivity;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321APSet2Activity;

import androidx.annotation.NonNull;

import db.PushTokenHolder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import utils.AppLogger;
import utils.AppStorage;
import app.util.PhoneCodeHelper;
import utils.ServerAddress;
import util.Session;
import util.StatusBarHelper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import wechat.WxLoginEvent;

/**
 * 登陆界面
 */
public class Ac321UserLoginActivity extends Ac321WithBackActivity {


    public EditText xmp321loginUsername;         //用户名输入框

    public EditText xmp321loginPassword;     //密码输入框

    public CheckBox xmp321cbEye;         //是否显示密码

    public TextView xmp321tv_login_type; //当前的登录方式

    public View xmp321ll_login_type; //当前的登录方式，界面容器

    public View id__ll_protocol;         //隐私保护服务界面容器

    public AppCompatCheckBox ck_agree;   //是否同意隐私保护服务

    public Button xmp321ServerBtn;          //切换服务器按钮

    public LinearLayout xmp321select_country_code;           //选择国家的界面容器

    public TextView xmp321country_code;           //国家区号

    /**
     * Shows the selected country name. onResume sets it from the stored selection, and a request
     * code 2 result sets it with any parenthesised suffix removed.
     */
    public TextView xmp321country_name;


    /**
     * Prefill values, read from the intent extras in isIntentValid and again in onNewIntent;
     * either is null when its extra is absent.
     */
    public String uname;
    public String pwd;

    //登录方式
    public int loginType;

    //登录凭证
    public String loginCredential = "";

    /**
     * 登录
     *
     * @param act       上下文
     * @param loginType 方式类型
     * @param uname     用户名 邮箱
     * @param pwd       密码
     * @param areaCode  手机区号
     */
    public static void start(Context act, int loginType, String uname, String pwd, String areaCode) {
        Intent intent = new Intent(act, Ac321UserLoginActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("uname", uname);
        intent.putExtra("pwd", pwd);
        intent.putExtra("areaCode", areaCode);
        act.startActivity(intent);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        // A null or empty uname means no credentials were passed in, so only the stored account is
        // shown and the password field keeps whatever it holds.
        if (!TextUtils.isEmpty(uname)) {
            xmp321loginUsername.setText(uname);
            xmp321loginPassword.setText(pwd);
        } else {
            xmp321loginUsername.setText(AccountManager.account);
        }
    }

    /**
     * 应用主题
     */
    @Override
    public void applyTheme() {
        super.applyTheme();

        StatusBarHelper.setLightStatusBar(getActivity(), true);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        // When no country code is needed, the username hint is replaced with the plain-username
        // string instead of the layout default.
        if (!PhoneCodeHelper.isCountryCodeRequired(getActivity())) {
            xmp321loginUsername.setHint(getString(R.string.input_tsid321_username));
        }

        // isAgreementRequired returns false, so the agreement row is hidden and onViewClicked
        // calls login without looking at ck_agree.
        if (isAgreementRequired()) {//需要同意用户协议
            id__ll_protocol.setVisibility(View.VISIBLE);
        } else {
            id__ll_protocol.setVisibility(View.GONE);
        }


        // The check prevents a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }

        xmp321cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The cursor position is saved because swapping the transformation method can move the
            // cursor; it is restored after the swap.
            int index = xmp321loginPassword.getSelectionStart();//获取光标位置
            if (isChecked) {
                //显示密码
                xmp321loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                xmp321loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            xmp321loginPassword.setSelection(index);
        });

        // Request code 2 marks this as the phone-country picker; onActivityResult updates the
        // country labels from its result.
        xmp321select_country_code.setOnClickListener(v ->
                SelectCountryActivity.launchForPhoneCode(this, 2, true));

        initServerButton();
    }


    public final void initServerButton() {
        // The label is the stored country name, and onResume refreshes it. Request code 1 opens
        // the server-region picker, whose result onActivityResult handles.
        xmp321ServerBtn.setText(AccountManager.countryName);
        xmp321ServerBtn.setOnClickListener(v -> SelectCountryActivity.launch(this, 1));
    }


    /**
     * 点击登录
     */
    @SuppressLint("HandlerLeak")
    public final void login() {

        // Stored user info is cleared before validation, so even an attempt rejected for empty
        // fields leaves it cleared.
        UserInfo.setUserInfo(this, null);
        loginType = 2;//邮箱登录
        String account = xmp321loginUsername.getText().toString();//手机号或者邮箱
        String password = xmp321loginPassword.getText().toString();

        // Both checks return before the progress dialog is shown, so an empty field never leaves a
        // dialog open.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(this, R.string.input_phone_tsid321_uname);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, R.string.please_input_tsid321_pwd);
            return;
        }

        showProgressDialog();//等待对话框

        // The credential combines the typed account with the country code currently shown in the
        // label. It is kept in loginCredential and passed alongside the raw account.
        this.loginCredential = PhoneCodeHelper.buildLoginCredential(getActivity(), account, xmp321country_code.getText().toString());//生成相应对的登录凭证
        // Both callbacks post to the UI thread before touching the dialog, toasts or activities.
        // err and ack are integer codes handed straight to toast.
        AccountManager.loginAtUserId(getActivity(), loginType, account, password, loginCredential, true, ServerAddress.defaultHost, PushTokenHolder.getToken(), new Callbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer err) {             //登录错误返回
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        toast(err);
                    }
                });
            }

            @Override
            public void onSuccess(Integer ack) {               //登陆成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Push-token bookkeeping runs before navigation. Finishing after starting
                        // the home activity removes the login screen from the back stack.
                        PushTokenHolder.onLoginSuccess(getActivity());
                        dismissProgressDialog();
                        toast(ack);

                        Intent intent = new Intent(getActivity(), Ac321MainHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });


            }
        });


    }


    /**
     * 微信登录
     */
    public void weixinLogin() {


    }

    public void onViewClicked(View view) {
        // Every view bound to onViewClicked by the binding class arrives here and is dispatched by
        // view id; an id not listed does nothing.
        switch (view.getId()) {

            case R.id.tsid321_iv_login_type:          //点击登录类型切换按钮
                switchLoginType();
                break;
            case R.id.tsid321_btnLogin:              //登录
                if (isAgreementRequired()) {
                    if (!ck_agree.isChecked()) {
                        toast(R.string.tsid321_please_agreed_user_agreement);
                    } else {
                        login();
                    }
                } else {
                    login();
                }
                break;
            case R.id.tsid321_register_user:         //注册
                Ac321UserRegisterActivity.launch(getActivity());
                break;
            case R.id.tsid321_forget_password:       //忘记密码
                Ac321ForgetPwdActivity.start(getActivity());
                break;
            case R.id.tsid321_Local_login:           //本地登录
                localLogin();
                break;
            case R.id.tsid321_weixin_login://微信登陆
                weixinLogin();
                break;
            case R.id.tsid321_ll_WIFI://进入wifi配网

                // Stores nologinuser on the default host as the last user before opening network
                // setup, the same value localLogin saves.
                AppStorage.saveLastUser(this, ServerAddress.defaultHost, "nologinuser");
                Ac321APSet2Activity.startForWifiConnect(this);
                break;
        }
    }

    public void onViewClicked0(View view) {
        // Both hyperlinks open the same policy activity, differing only in the ProtocolType
        // passed.
        switch (view.getId()) {
            case R.id.id__txtHyperlink1://隐私协议

                Ac321PrivacyPolicyActivity.startWithProtocol(this, Ac321PrivacyPolicyActivity.ProtocolType.PrivacyPolicy);
                break;
            case R.id.id__txtHyperlink2://用户协议
                Ac321PrivacyPolicyActivity.startWithProtocol(this, Ac321PrivacyPolicyActivity.ProtocolType.UserAgreement);
                break;
        }
    }

    /**
     * 读取传入的用户名和密码
     *
     * @param intent 意图
     * @return 检查结果
     */
    @Override
    public boolean isIntentValid(Intent intent) {
        // The prefill values are read before the base check, and the result is whatever the base
        // class returns; these extras never make the intent invalid.
        uname = intent.getStringExtra("uname");
        pwd = intent.getStringExtra("pwd");

        return super.isIntentValid(intent);
    }


    /**
     * 获取布局id
     *
     * @return 布局ID
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321login_page;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this new one instead of
        // the original launch intent.
        setIntent(intent);///用于重新设置意图[重新传进来的意图给设置回去]
        uname = intent.getStringExtra("uname");
        pwd = intent.getStringExtra("pwd");

        // Unlike initData, an empty uname leaves both fields untouched rather than restoring the
        // stored account.
        if (!TextUtils.isEmpty(uname)) {
            xmp321loginUsername.setText(uname);
            xmp321loginPassword.setText(pwd);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the server label and the country labels follow any selection
        // saved while this screen was in the background.
        xmp321ServerBtn.setText(AccountManager.countryName);
        CountryInfo info = CountryCodes.getSelectedCountry(this);
        xmp321country_name.setText(info.getName());
        xmp321country_code.setText(info.phoneCode);
    }

    /**
     * 切换登录方式
     */
    public final void switchLoginType() {
    }

    public final void updateLoginType() {
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the server-region picker. The country name and the model's extra, cast
        // to String, are saved, the button is relabelled, and the server is queried again for that
        // region.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            // Same view id as xmp321ServerBtn, looked up again here.
            Button btn_server = findViewById(R.id.tsid321_server_btn);
            SelectModel model = (SelectModel) data.getSerializableExtra("model");
            // A null model returns before anything is saved, so the previous region stays in
            // effect.
            if (model == null) {
                return;
            }
            AccountManager.saveCountry(this, model.getName(), (String) model.getExtra());
            btn_server.setText(model.getName());

            //查询服务器
            AccountManager.restartServerForRegion(this, new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);

                    // msg.obj is cast directly. A null response or missing header falls to the
                    // last branch, which reports msg.what instead of a header code.
                    ResponseServer rpServer = (ResponseServer) msg.obj;

                    if (rpServer != null && rpServer.h != null) {
                        if (rpServer.h.e == 200) {
                            ServerAddress.payServer = rpServer.b.pay_ip + ":" + rpServer.b.pay_port;
                        } else {
                            AppLogger.error("获取服务器失败! code=" + rpServer.h.e);
                            toast(getString(R.string.tsid321_con_server_fail) + " code:" + rpServer.h.e);
                        }
                    } else {
                        AppLogger.error("获取服务器失败! error=" + msg.what);
                        toast(getString(R.string.tsid321_con_server_fail) + " e:" + msg.what);
                    }
                }
            });

        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            SelectModel model = (SelectModel) data.getSerializableExtra("model");

            if (model != null) {
                String name = model.getName();
                // Keeps only the text before the first parenthesis, trimmed; for example "Name
                // (X)" becomes "Name". A name with no parenthesis is used unchanged.
                if (name.contains("(")) {
                    name = name.substring(0, name.indexOf("(")).trim();
                }
                // The model's extra, cast to String, is saved as the selected country, and the
                // code label comes from getCountryPhone1.
                CountryCodes.saveSelectedCountry(this, (String) model.getExtra());
                xmp321country_name.setText(name);
                xmp321country_code.setText(model.getCountryPhone1());
            }


        }

    }


    /**
     * 判断是否需要同意用户协议，当前始终返回false
     *
     * @return false
     */
    public final boolean isAgreementRequired() {
        PhoneCodeHelper.isCountryCodeRequired(getActivity());
        return false;
    }

    /**
     * 调用本地登录
     */
    public final void localLogin() {
        // Uses the fixed nologinuser name as both account and password and skips all input checks.
        // The last user is stored before the call, matching the network-setup path.
        showProgressDialog();//等待对话框

        AppStorage.saveLastUser(this, ServerAddress.defaultHost, "nologinuser");
        AccountManager.loginAccount(getActivity(), "nologinuser", "nologinuser", true, PushTokenHolder.getToken(), new ResultCallbacks.ValueCallback<Boolean>() {
            @Override
            public void onError(int i) {
                dismissProgressDialog();
                toast(i);
            }

            @SuppressLint("HandlerLeak")
            @Override
            public void onSuccess(Boolean aBoolean) {
                // On success it does what login does: push-token bookkeeping, then the home
                // screen, then finish. Errors toast the integer code.
                PushTokenHolder.onLoginSuccess(getActivity());
                dismissProgressDialog();
                Intent intent = new Intent(getActivity(), Ac321MainHomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    public Session createSession() {
        // Session.active is static, so clearing it affects every reader and not only the returned
        // instance.
        Session.active = false;
        Session session = new Session();
        return session;
    }

    /**
     * 向服务器发送固定的测试请求并打印结果
     */
    public String httpsPost() {
        // Sends a plain HTTP POST to defaultHost:port/user_api with a fixed JSON body. execute()
        // blocks the calling thread, so this must not be called on the Android main thread.
        String url = "http://" + ServerAddress.defaultHost + ":" + ServerAddress.port + "/user_api";
        String json = "{\"b\":{\"client_id\":\"CLIENT_ID_PLACEHOLDER\",\"client_type\":3,\"custom_flag\":\"CUSTOM_FLAG_PLACEHOLDER\",\"no_login_mode\":0,\"user_id\":\"demo_user\"},\"h\":{\"c\":1,\"count\":0,\"e\":0,\"i\":100,\"m\":1,\"s\":\"\",\"v\":4},\"r\":{\"k\":\"SIGNATURE_PLACEHOLDER\",\"t\":\"1680083815313\"}}";
        AppLog.logGreen("httpsPost", url + "->" + json);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                json);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().post(requestBody)
                .url(url)
                .build();

        try {
            // The status code and body are only logged. An IOException is printed, and the method
            // returns null in every case.
            Response response = client.newCall(request).execute();
            int code = response.code();
            String body = response.body().string();
            AppLog.logGreen("httpsPost", url + "->response.code()=" + code + "," + body);

        } catch (IOException e) {
            e.printStackTrace();
        }


        return null;
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeiXinEvent(WxLoginEvent event) {


    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in bindViews so the bus no longer holds this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
