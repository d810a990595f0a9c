/*
 * Binds Ac321ModifyPwdActivity's three password fields, three eye boxes and submit button by id,
 * and routes debounced submit clicks to modifyPwd. unbind nulls those fields, detaches the submit
 * listener, and succeeds only once per binding.
 */
package com.evnorel.ui.Page.User;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321ModifyPwdActivity_ViewBinding implements Unbinder {
  public Ac321ModifyPwdActivity target;

  public View submitButton;

  /**
   * The one-argument form searches the activity's decor view, so the activity's content must
   * already be set or the required lookups throw.
   */
  @UiThread
  public Ac321ModifyPwdActivity_ViewBinding(Ac321ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321ModifyPwdActivity_ViewBinding(Ac321ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // The quoted names appear only in the error thrown when a view is missing, and here they
    // differ from the field names actually assigned.
    target.oldPwdEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_old_pwd, "field 'xmp321oldPwd'", EditText.class);
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_new_pwd, "field 'xmp321newPwd'", EditText.class);
    target.conPwdEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_new_conpwd, "field 'xmp321reNewPwd'", EditText.class);
    target.eyeCheckBox = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye, "field 'xmp321cb_eye'", CheckBox.class);
    target.eyeCheckBox1 = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye1, "field 'xmp321cb_eye1'", CheckBox.class);
    target.eyeCheckBox2 = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye2, "field 'xmp321cb_eye2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tsid321_btn_submit, "method 'modifyPwd'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyPwd();
      }
    });
  }

  @Override
  public void unbind() {
    Ac321ModifyPwdActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at once instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwdEdit = null;
    target.newPwdEdit = null;
    target.conPwdEdit = null;
    target.eyeCheckBox = null;
    target.eyeCheckBox1 = null;
    target.eyeCheckBox2 = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
