/*
 * Connects the password-reset fragment to its layout in the ButterKnife style. The constructor
 * looks up each view by id in the given root, casts it and stores it in the fragment's fields. It
 * also attaches debounced click listeners that forward to the fragment's onViewClicked, submit and
 * agree. The four clicked views are kept here as well so that unbind can detach their listeners.
 * unbind clears every bound field on the fragment and can succeed only once per binding.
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

public class Ac321ForgetPwdByPhoneFragment_ViewBinding implements Unbinder {
  public Ac321ForgetPwdByPhoneFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment holds the same view as
   * xmp321getVercode.
   */
  public View getCodeButton;

  public View nextButton;

  public View submitButton;

  public View protocolLayout;

  /**
   * source must be the inflated layout root. findRequiredView throws if an id is missing, and the
   * quoted text names the field or method in that error.
   */
  @UiThread
  public Ac321ForgetPwdByPhoneFragment_ViewBinding(Ac321ForgetPwdByPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    target.xmp321et_phone = Utils.findRequiredViewAsType(source, R.id.tsid321_et_reg_phone_num_new, "field 'xmp321et_phone'", EditText.class);
    target.xmp321etCode = Utils.findRequiredViewAsType(source, R.id.tsid321_et_code, "field 'xmp321etCode'", EditText.class);
    // Looked up as a plain View first because it is both a field and a click target; castView then
    // checks that it really is a Button.
    view = Utils.findRequiredView(source, R.id.tsid321_btn_get_code, "field 'xmp321getVercode' and method 'onViewClicked'");
    target.xmp321getVercode = Utils.castView(view, R.id.tsid321_btn_get_code, "field 'xmp321getVercode'", Button.class);
    getCodeButton = view;
    // DebouncingOnClickListener ignores a repeat click that lands before the previous one has been
    // handled, so a quick double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xmp321llGetVercode = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_get_vercode, "field 'xmp321llGetVercode'", LinearLayout.class);
    target.xmp321tvPhone = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_phone, "field 'xmp321tvPhone'", TextView.class);
    target.xmp321etPwd = Utils.findRequiredViewAsType(source, R.id.tsid321_et_pwd, "field 'xmp321etPwd'", EditText.class);
    target.xmp321cbEye = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye, "field 'xmp321cbEye'", CheckBox.class);
    target.xmp321etConpwd = Utils.findRequiredViewAsType(source, R.id.tsid321_et_conpwd, "field 'xmp321etConpwd'", EditText.class);
    target.xmp321cbEye1 = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye1, "field 'xmp321cbEye1'", CheckBox.class);
    target.xmp321llRegister = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_register, "field 'xmp321llRegister'", LinearLayout.class);
    target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", AppCompatCheckBox.class);
    target.select_see0806_country_code = Utils.findRequiredViewAsType(source, R.id.select_see0806_country_code, "field 'select_see0806_country_code'", LinearLayout.class);
    target.see0806_country_code = Utils.findRequiredViewAsType(source, R.id.see0806_country_code, "field 'see0806_country_code'", TextView.class);
    target.see0806_country_name = Utils.findRequiredViewAsType(source, R.id.see0806_country_name, "field 'see0806_country_name'", TextView.class);
    // The next button has no field. Its listener shares onViewClicked with the get-code button,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tsid321_bt_next, "method 'onViewClicked'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_btn_submit, "method 'submit'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    // The whole protocol row is the click target that opens the privacy policy through agree.
    view = Utils.findRequiredView(source, R.id.tsid321_ll_protocol, "method 'agree'");
    protocolLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agree(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321ForgetPwdByPhoneFragment target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; the null checks on xmp321getVercode in the
    // countdown callbacks guard against running past this point.
    target.xmp321et_phone = null;
    target.xmp321etCode = null;
    target.xmp321getVercode = null;
    target.xmp321llGetVercode = null;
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

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the fragment.
    getCodeButton.setOnClickListener(null);
    getCodeButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
    protocolLayout.setOnClickListener(null);
    protocolLayout = null;
  }
}
