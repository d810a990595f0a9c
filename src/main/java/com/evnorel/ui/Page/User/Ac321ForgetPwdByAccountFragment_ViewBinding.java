/*
 * Binds the fragment's email, code and two password fields, their two visibility checkboxes and
 * two buttons, wiring the code button to getCode and the find-password button to onViewClicked;
 * unbind reverses this and may be called only once.
 */
package com.evnorel.ui.Page.User;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321ForgetPwdByAccountFragment_ViewBinding implements Unbinder {
  public Ac321ForgetPwdByAccountFragment target;

  public View getCodeView;
  public View findPwdView;

  @UiThread
  public Ac321ForgetPwdByAccountFragment_ViewBinding(
      final Ac321ForgetPwdByAccountFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is absent or the view has another
    // type, so the layout must contain all of these ids.
    target.xmp321etEmail = Utils.findRequiredViewAsType(source, R.id.tsid321_et_email, "field 'xmp321etEmail'", EditText.class);
    target.xmp321etCode = Utils.findRequiredViewAsType(source, R.id.tsid321_et_code, "field 'xmp321etCode'", EditText.class);
    target.xmp321etPwd = Utils.findRequiredViewAsType(source, R.id.tsid321_et_pwd, "field 'xmp321etPwd'", EditText.class);
    target.xmp321cbEye = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye, "field 'xmp321cbEye'", CheckBox.class);
    target.xmp321etConpwd = Utils.findRequiredViewAsType(source, R.id.tsid321_et_conpwd, "field 'xmp321etConpwd'", EditText.class);
    target.xmp321cbEye1 = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye1, "field 'xmp321cbEye1'", CheckBox.class);
    View view;
    // The code button is both stored in a field, for the countdown to update, and given a click
    // handler; the find-password button only gets a handler.
    view = Utils.findRequiredView(source, R.id.tsid321_btn_get_code, "field 'xmp321getVercode' and method 'getCode'");
    target.xmp321getVercode = Utils.castView(view, R.id.tsid321_btn_get_code, "field 'xmp321getVercode'", Button.class);
    getCodeView = view;
    // Debouncing drops rapid repeat taps, limiting duplicate code requests from a burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_btn_find_pwd, "method 'onViewClicked'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Ac321ForgetPwdByAccountFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xmp321etEmail = null;
    target.xmp321etCode = null;
    target.xmp321etPwd = null;
    target.xmp321cbEye = null;
    target.xmp321etConpwd = null;
    target.xmp321cbEye1 = null;
    // Clearing xmp321getVercode here is the case the countdown's null checks handle.
    target.xmp321getVercode = null;

    // Removing the listeners stops the buttons from keeping a reference to the fragment.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
  }
}
