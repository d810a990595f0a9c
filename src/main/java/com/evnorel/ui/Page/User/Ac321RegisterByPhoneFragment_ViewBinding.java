/*
 * Wires a registration fragment's views to its fields and click handlers through ButterKnife, then
 * removes that wiring. The constructor looks up each view under the given root and stores twelve
 * of them on the fragment. It attaches debouncing click listeners to four views, which forward to
 * onViewClicked, onViewClicked0 or register. Those four clickable views are also kept here so that
 * unbind can detach their listeners. unbind may run only once, and afterwards the fragment's bound
 * fields are null.
 */
package com.evnorel.ui.Page.User;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321RegisterByPhoneFragment_ViewBinding implements Unbinder {

    /**
     * The fragment that receives the views. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    public Ac321RegisterByPhoneFragment target;

    /**
     * Clickable views are kept only so that unbind can remove their listeners. The get-code button
     * is also stored on the fragment, but the three views below it are not.
     */
    public View viewGetCode;
    public View viewHyperlink1;
    public View viewHyperlink2;
    public View viewRegister;

    @UiThread
    public Ac321RegisterByPhoneFragment_ViewBinding(final Ac321RegisterByPhoneFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException, naming the field in its description
        // string, if the id is absent under source. The AsType form and castView also throw if the
        // view is not of the given class.
        target.xmp321etCode = Utils.findRequiredViewAsType(source, R.id.tsid321_et_code, "field 'xmp321etCode'", EditText.class);
        // Looked up as a plain View because it serves twice: as a fragment field after the cast
        // below, and as a click source.
        view = Utils.findRequiredView(source, R.id.tsid321_btn_get_code, "field 'xmp321getVercode' and method 'onViewClicked'");
        target.xmp321getVercode = Utils.castView(view, R.id.tsid321_btn_get_code, "field 'xmp321getVercode'", Button.class);
        viewGetCode = view;
        // The debouncing listener ignores further clicks on any debounced view until a re-enable
        // posted to the main thread runs, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.xmp321tvPhone = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_phone, "field 'xmp321tvPhone'", TextView.class);
        target.xmp321etPwd = Utils.findRequiredViewAsType(source, R.id.tsid321_et_pwd, "field 'xmp321etPwd'", EditText.class);
        target.xmp321cbEye = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye, "field 'xmp321cbEye'", CheckBox.class);
        target.xmp321etConpwd = Utils.findRequiredViewAsType(source, R.id.tsid321_et_conpwd, "field 'xmp321etConpwd'", EditText.class);
        target.xmp321cbEye1 = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye1, "field 'xmp321cbEye1'", CheckBox.class);
        target.xmp321llRegister = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_register, "field 'xmp321llRegister'", LinearLayout.class);
        target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
        target.select_see0806_country_code = Utils.findRequiredViewAsType(source, R.id.select_see0806_country_code, "field 'select_see0806_country_code'", LinearLayout.class);
        target.see0806_country_code = Utils.findRequiredViewAsType(source, R.id.see0806_country_code, "field 'see0806_country_code'", TextView.class);
        target.see0806_country_name = Utils.findRequiredViewAsType(source, R.id.see0806_country_name, "field 'see0806_country_name'", TextView.class);
        // Both hyperlink views share onViewClicked0, so that handler must tell them apart by the
        // View it receives.
        view = Utils.findRequiredView(source, R.id.id__txtHyperlink1, "method 'onViewClicked0'");
        viewHyperlink1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked0(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id__txtHyperlink2, "method 'onViewClicked0'");
        viewHyperlink2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked0(v);
            }
        });
        // register takes no argument, so the clicked view is dropped here.
        view = Utils.findRequiredView(source, R.id.tsid321_btn_register, "method 'register'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
    }

    @Override
    public void unbind() {
        Ac321RegisterByPhoneFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that this binding no longer holds the fragment.
        this.target = null;

        target.xmp321etCode = null;
        target.xmp321getVercode = null;
        target.xmp321tvPhone = null;
        target.xmp321etPwd = null;
        target.xmp321cbEye = null;
        target.xmp321etConpwd = null;
        target.xmp321cbEye1 = null;
        target.xmp321llRegister = null;
        target.ck_agree = null;
        target.select_see0806_country_code = null;
        target.see0806_country_code = null;
        target.see0806_country_name = null;

        // Removing the listeners stops the anonymous listeners, which capture target, from keeping
        // the fragment reachable through views that may outlive it.
        this.viewGetCode.setOnClickListener(null);
        this.viewGetCode = null;
        this.viewHyperlink1.setOnClickListener(null);
        this.viewHyperlink1 = null;
        this.viewHyperlink2.setOnClickListener(null);
        this.viewHyperlink2 = null;
        this.viewRegister.setOnClickListener(null);
        this.viewRegister = null;
    }
}
