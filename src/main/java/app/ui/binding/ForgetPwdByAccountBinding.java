/*
 * Binds the views of R.layout.lay_xmp321fragment_forget_pwd_by_account, whose root is a
 * FrameLayout, into one object with a final field per view. The inflate overloads create the tree
 * and hand its root to bind. bind finds nine child views by id in a fixed order. It then either
 * builds the binding through the constructor or, at the first id it cannot find, throws a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForgetPwdByAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button findPwdButton;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final CheckBox eyeCheckBox;

  @NonNull
  public final CheckBox eyeConfirmCheckBox;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText confirmPwdEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final BaseAc321TextView codeText;

  /**
   * Only assigns fields. bind is the path that checks each reference is present before calling it.
   */
  public ForgetPwdByAccountBinding(@NonNull FrameLayout rootView, @NonNull Button findPwdButton,
      @NonNull Button getCodeButton, @NonNull CheckBox eyeCheckBox,
      @NonNull CheckBox eyeConfirmCheckBox, @NonNull EditText codeEdit,
      @NonNull EditText confirmPwdEdit, @NonNull EditText emailEdit, @NonNull EditText pwdEdit,
      @NonNull BaseAc321TextView codeText) {
    this.rootView = rootView;
    this.findPwdButton = findPwdButton;
    this.getCodeButton = getCodeButton;
    this.eyeCheckBox = eyeCheckBox;
    this.eyeConfirmCheckBox = eyeConfirmCheckBox;
    this.codeEdit = codeEdit;
    this.confirmPwdEdit = confirmPwdEdit;
    this.emailEdit = emailEdit;
    this.pwdEdit = pwdEdit;
    this.codeText = codeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // while still returning the root rather than the parent. The attach is done by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_xmp321fragment_forget_pwd_by_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdByAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's resource id.
    // Success returns from inside, so falling past the block always means a view was missing.
    missingId: {
      id = R.id.tsid321_btn_find_pwd;
      Button findPwdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (findPwdButton == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_get_code;
      Button getCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.tsid321_cb_eye;
      // The two checkboxes have separate ids and separate checks. If both are absent, only
      // tsid321_cb_eye is reported, because it is checked first.
      CheckBox eyeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.id.tsid321_cb_eye1;
      CheckBox eyeConfirmCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (eyeConfirmCheckBox == null) {
        break missingId;
      }

      id = R.id.tsid321_et_code;
      EditText codeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_conpwd;
      EditText confirmPwdEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_email;
      EditText emailEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_pwd;
      EditText pwdEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_code;
      BaseAc321TextView codeText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine children are found. A root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new ForgetPwdByAccountBinding((FrameLayout) rootView, findPwdButton, getCodeButton,
          eyeCheckBox, eyeConfirmCheckBox, codeEdit, confirmPwdEdit, emailEdit, pwdEdit, codeText);
    }
    // Example: in a tree where every view before tsid321_et_email is present but that one is not,
    // id was set just before its lookup, so the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
