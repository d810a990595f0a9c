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

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Binds lay_xmp321fragment_forget_pwd_by_account: the root plus nine required children. bind
 * throws if any one of them is missing.
 */
public final class ForgetPwdByAccountBinding implements b_2 {
  @l0_2
  public final FrameLayout rootView;

  @l0_2
  public final Button findPwdButton;

  @l0_2
  public final Button getCodeButton;

  @l0_2
  public final CheckBox eyeCheckBox;

  @l0_2
  public final CheckBox eyeConfirmCheckBox;

  @l0_2
  public final EditText codeEdit;

  @l0_2
  public final EditText confirmPwdEdit;

  @l0_2
  public final EditText emailEdit;

  @l0_2
  public final EditText pwdEdit;

  @l0_2
  public final BaseAc321TextView codeText;

  public ForgetPwdByAccountBinding(@l0_2 FrameLayout rootView, @l0_2 Button findPwdButton,
      @l0_2 Button getCodeButton, @l0_2 CheckBox eyeCheckBox,
      @l0_2 CheckBox eyeConfirmCheckBox, @l0_2 EditText codeEdit,
      @l0_2 EditText confirmPwdEdit, @l0_2 EditText emailEdit, @l0_2 EditText pwdEdit,
      @l0_2 BaseAc321TextView codeText) {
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
  @l0_2
  public FrameLayout a() {
    return rootView;
  }

  @l0_2
  public static ForgetPwdByAccountBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ForgetPwdByAccountBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching is done by hand below,
    // and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lay_xmp321fragment_forget_pwd_by_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ForgetPwdByAccountBinding bind(@l0_2 View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so the error can name the exact missing view. The
    // lookups stop at the first miss.
    missingId: {
      id = R.ViewIds.tsid321_btn_find_pwd;
      Button findPwdButton = (Button) c_2.a(rootView, id);
      if (findPwdButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_btn_get_code;
      Button getCodeButton = (Button) c_2.a(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_cb_eye;
      CheckBox eyeCheckBox = (CheckBox) c_2.a(rootView, id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_cb_eye1;
      CheckBox eyeConfirmCheckBox = (CheckBox) c_2.a(rootView, id);
      if (eyeConfirmCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_et_code;
      EditText codeEdit = (EditText) c_2.a(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_et_conpwd;
      EditText confirmPwdEdit = (EditText) c_2.a(rootView, id);
      if (confirmPwdEdit == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_et_email;
      EditText emailEdit = (EditText) c_2.a(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_et_pwd;
      EditText pwdEdit = (EditText) c_2.a(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_tv_code;
      BaseAc321TextView codeText = (BaseAc321TextView) c_2.a(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a FrameLayout. The four
      // EditText parameters are positional, so swapping pwdEdit and confirmPwdEdit would compile
      // and bind the wrong fields.
      return new ForgetPwdByAccountBinding((FrameLayout) rootView, findPwdButton, getCodeButton,
          eyeCheckBox, eyeConfirmCheckBox, codeEdit, confirmPwdEdit, emailEdit, pwdEdit, codeText);
    }
    // This is reached only through a break. id names the first of the nine lookups that returned
    // null, and getResourceName throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
