/*
 * Connects the login activity to its inflated layout using ButterKnife helpers. The constructor
 * looks up each required view by id, stores it in the activity's public fields, and wires nine
 * clickable views to onViewClicked or onViewClicked0 through debouncing listeners. The clickable
 * views are also kept in this object's fields so that unbind can detach their listeners. unbind
 * then clears the activity's fields and drops the stored views. The constructor must run before
 * the activity uses any view field, and unbind can succeed only once per instance.
 */
package com.evnorel.ui.Page.User;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

/**
 * 登录界面ui绑定
 */
public class Ac321UserLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    public Ac321UserLoginActivity target;

    public View viewLoginType;//切换登陆方式按钮的点击

    public View viewLogin;//登录按钮的点击
    public View viewRegister;//注册按钮的点击
    public View viewForgetPassword;//忘记密码的点击
    public View viewLocalLogin;//本地登录的点击
    public View viewWeixinLogin;//微信登陆的点击
    public View viewWifi;//wifi配网的点击
    public View viewPrivacyPolicy;//隐私协议的点击
    public View viewUserAgreement;//用户协议的点击

    @UiThread
    public Ac321UserLoginActivity_ViewBinding(Ac321UserLoginActivity target) {
        // Searches from the window's decor view, so the content layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321UserLoginActivity_ViewBinding(final Ac321UserLoginActivity target, View source) {
        this.target = target;

        View view;

        // Each findRequired call throws when the id is absent, and the typed variant also throws
        // when the view has another class. The quoted text names the member in that error.
        target.xmp321loginUsername = Utils.findRequiredViewAsType(source, R.id.tsid321_login_username, "field 'xmp321loginUsername'", EditText.class);
        target.xmp321loginPassword = Utils.findRequiredViewAsType(source, R.id.tsid321_login_password, "field 'xmp321loginPassword'", EditText.class);
        target.xmp321cbEye = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye, "field 'xmp321cbEye'", CheckBox.class);
        target.xmp321tv_login_type = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_login_type, "field 'xmp321tv_login_type'", TextView.class);

        target.xmp321ll_login_type = Utils.findRequiredView(source, R.id.tsid321_ll_login_type, "field 'xmp321ll_login_type'");
        target.id__ll_protocol = Utils.findRequiredView(source, R.id.id__ll_protocol, "field 'id__ll_protocol'");
        target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", AppCompatCheckBox.class);
        // These error descriptions use the layout id names rather than the field names, so a
        // failure here names the id.
        target.xmp321ServerBtn = Utils.findRequiredViewAsType(source, R.id.tsid321_server_btn, "field 'tsid321_server_btn'", Button.class);
        target.xmp321select_country_code = Utils.findRequiredViewAsType(source, R.id.select_see0806_country_code, "field 'select_see0806_country_code'", LinearLayout.class);
        target.xmp321country_code = Utils.findRequiredViewAsType(source, R.id.see0806_country_code, "field 'see0806_country_code'", TextView.class);
        target.xmp321country_name = Utils.findRequiredViewAsType(source, R.id.see0806_country_name, "field 'see0806_country_name'", TextView.class);

        // The shared local is reused for each clickable view. Each reference is saved to its own
        // field before the listener is set, so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tsid321_iv_login_type, "method 'onViewClicked'");//切换登陆方式按钮的点击
        viewLoginType = view;
        // ButterKnife's debouncing listener ignores further clicks on such listeners until a reset
        // posted to the main thread runs. This keeps a rapid double tap from starting login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tsid321_btnLogin, "method 'onViewClicked'");//登录按钮的点击
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tsid321_register_user, "method 'onViewClicked'");//注册按钮的点击
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tsid321_forget_password, "method 'onViewClicked'");//忘记密码的点击
        viewForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tsid321_Local_login, "method 'onViewClicked'");//本地登录的点击
        viewLocalLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tsid321_weixin_login, "method 'onViewClicked'");//微信登陆的点击
        viewWeixinLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tsid321_ll_WIFI, "method 'onViewClicked'");//wifi配网的点击
        viewWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Only the two hyperlinks route to onViewClicked0; all other clickable views go to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.id__txtHyperlink1, "method 'onViewClicked0'");//隐私协议的点击
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked0(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id__txtHyperlink2, "method 'onViewClicked0'");//用户协议的点击
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked0(p0);
            }
        });

    }

    @Override
    public void unbind() {
        Ac321UserLoginActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call fails the null check above.
        this.target = null;

        // Activity code that runs after unbind sees null view fields and must not touch them.
        target.xmp321loginUsername = null;
        target.xmp321loginPassword = null;
        target.xmp321cbEye = null;
        target.xmp321tv_login_type = null;
        target.xmp321ll_login_type = null;
        target.id__ll_protocol = null;
        target.ck_agree = null;
        target.xmp321ServerBtn = null;
        target.xmp321select_country_code = null;
        target.xmp321country_code = null;
        target.xmp321country_name = null;

        // Each listener is detached before the reference is dropped, so the views no longer hold
        // the activity through the anonymous listeners.
        viewLoginType.setOnClickListener(null);
        viewLoginType = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        viewLocalLogin.setOnClickListener(null);
        viewLocalLogin = null;
        viewWeixinLogin.setOnClickListener(null);
        viewWeixinLogin = null;

        viewWifi.setOnClickListener(null);
        viewWifi = null;

        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
    }
}
