/*
 * Connects Ac321RegisterByAccountFragment to its inflated layout. The constructor looks up each
 * required view by id, assigns the fragment's widget fields and attaches debounced click
 * listeners. Those listeners call getCode, onViewClicked0 for both links, and onViewClicked. The
 * clickable views are also kept in this object's fields so unbind can detach their listeners
 * later. unbind may run once; it clears the fragment reference, nulls every widget field and
 * removes the listeners.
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

public class Ac321RegisterByAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how a second unbind is detected.
   */
  public Ac321RegisterByAccountFragment fragment;

  public View getVercodeView;

  public View hyperlink1View;

  public View hyperlink2View;

  public View registerView;

  @UiThread
  public Ac321RegisterByAccountFragment_ViewBinding(final Ac321RegisterByAccountFragment fragment,
      View source) {
    this.fragment = fragment;

    View view;
    // findRequiredView fails at once when the id is missing from the layout; the description
    // string names the field and method that needed it, for that error message.
    view = Utils.findRequiredView(source, R.id.tsid321_btn_get_code, "field 'xmp321getVercode' and method 'getCode'");
    fragment.xmp321getVercode = Utils.castView(view, R.id.tsid321_btn_get_code, "field 'xmp321getVercode'", Button.class);
    getVercodeView = view;
    // DebouncingOnClickListener ignores a repeat click that lands before the first one has been
    // handled, so a double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.getCode();
      }
    });
    fragment.xmp321etCode = Utils.findRequiredViewAsType(source, R.id.tsid321_et_code, "field 'xmp321etCode'", EditText.class);
    fragment.etEmail = Utils.findRequiredViewAsType(source, R.id.tsid321_et_email, "field 'etEmail'", EditText.class);
    fragment.etPwd = Utils.findRequiredViewAsType(source, R.id.tsid321_et_pwd, "field 'etPwd'", EditText.class);
    fragment.cbEye = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye, "field 'cbEye'", CheckBox.class);
    fragment.etConpwd = Utils.findRequiredViewAsType(source, R.id.tsid321_et_conpwd, "field 'etConpwd'", EditText.class);
    fragment.cbEye1 = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye1, "field 'cbEye1'", CheckBox.class);
    fragment.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
    // Both hyperlinks share onViewClicked0, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.id__txtHyperlink1, "method 'onViewClicked0'");
    hyperlink1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked0(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__txtHyperlink2, "method 'onViewClicked0'");
    hyperlink2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked0(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_btn_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Ac321RegisterByAccountFragment fragment = this.fragment;
    // The first call clears this.fragment, so a second call throws instead of touching
    // already-cleared fields.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.xmp321getVercode = null;
    fragment.xmp321etCode = null;
    fragment.etEmail = null;
    fragment.etPwd = null;
    fragment.cbEye = null;
    fragment.etConpwd = null;
    fragment.cbEye1 = null;
    fragment.ck_agree = null;

        // Listeners are removed through the views saved in the constructor, since the fragment's
        // own fields were just nulled.
        getVercodeView.setOnClickListener(null);
    getVercodeView = null;
        hyperlink1View.setOnClickListener(null);
    hyperlink1View = null;
        hyperlink2View.setOnClickListener(null);
    hyperlink2View = null;
        registerView.setOnClickListener(null);
    registerView = null;
    }
}
