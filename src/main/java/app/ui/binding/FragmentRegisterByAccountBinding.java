/*
 * Gives typed, final access to the seventeen views of the lay_xmp321fragment_register_by_account
 * layout under a FrameLayout root: a checkbox and text views carrying the id__ ids, two buttons,
 * two CheckBoxes, four EditTexts and four BaseAc321TextViews. The inflate methods create the tree
 * and pass it to bind. bind searches for every required id in a fixed order and constructs the
 * binding only when none is missing. getRoot returns the FrameLayout, which a fragment can hand
 * back as its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class FragmentRegisterByAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed AppCompatCheckBox, so the view found under ck_agree must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox ckAgree;

  @NonNull
  public final TextView ckbServiceAgreement;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView txtHyperlink1;

  @NonNull
  public final TextView txtHyperlink2;

  @NonNull
  public final Button tsid321BtnGetCode;

  @NonNull
  public final Button tsid321BtnRegister;

  /**
   * tsid321CbEye and tsid321CbEye1 are distinct CheckBoxes found under separate ids,
   * tsid321_cb_eye and tsid321_cb_eye1.
   */
  @NonNull
  public final CheckBox tsid321CbEye;

  @NonNull
  public final CheckBox tsid321CbEye1;

  @NonNull
  public final EditText tsid321EtCode;

  @NonNull
  public final EditText tsid321EtConpwd;

  @NonNull
  public final EditText tsid321EtEmail;

  @NonNull
  public final EditText tsid321EtPwd;

  @NonNull
  public final BaseAc321TextView tsid321TvCode;

  @NonNull
  public final BaseAc321TextView tsid321TvEmail;

  @NonNull
  public final BaseAc321TextView tsid321TvPwd;

  @NonNull
  public final BaseAc321TextView tsid321TvPwd1;

  /**
   * Arguments must come in the same order as the fields. Several share a type, such as four
   * EditTexts and four BaseAc321TextViews, so a swapped pair would compile and silently bind the
   * wrong views.
   */
  public FragmentRegisterByAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox ckAgree, @NonNull TextView ckbServiceAgreement,
      @NonNull LinearLayout llProtocol, @NonNull TextView txtHyperlink1,
      @NonNull TextView txtHyperlink2, @NonNull Button tsid321BtnGetCode,
      @NonNull Button tsid321BtnRegister, @NonNull CheckBox tsid321CbEye,
      @NonNull CheckBox tsid321CbEye1, @NonNull EditText tsid321EtCode,
      @NonNull EditText tsid321EtConpwd, @NonNull EditText tsid321EtEmail,
      @NonNull EditText tsid321EtPwd, @NonNull BaseAc321TextView tsid321TvCode,
      @NonNull BaseAc321TextView tsid321TvEmail, @NonNull BaseAc321TextView tsid321TvPwd,
      @NonNull BaseAc321TextView tsid321TvPwd1) {
    this.rootView = rootView;
    this.ckAgree = ckAgree;
    this.ckbServiceAgreement = ckbServiceAgreement;
    this.llProtocol = llProtocol;
    this.txtHyperlink1 = txtHyperlink1;
    this.txtHyperlink2 = txtHyperlink2;
    this.tsid321BtnGetCode = tsid321BtnGetCode;
    this.tsid321BtnRegister = tsid321BtnRegister;
    this.tsid321CbEye = tsid321CbEye;
    this.tsid321CbEye1 = tsid321CbEye1;
    this.tsid321EtCode = tsid321EtCode;
    this.tsid321EtConpwd = tsid321EtConpwd;
    this.tsid321EtEmail = tsid321EtEmail;
    this.tsid321EtPwd = tsid321EtPwd;
    this.tsid321TvCode = tsid321TvCode;
    this.tsid321TvEmail = tsid321TvEmail;
    this.tsid321TvPwd = tsid321TvPwd;
    this.tsid321TvPwd1 = tsid321TvPwd1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. A non-null parent still supplies
    // layout params, which matters when the root is added to that parent below or later.
    View root = inflater.inflate(R.layout.lay_xmp321fragment_register_by_account, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterByAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the search, so when any lookup yields null, the break leaves
    // id set to that first missing view. Later ids are never searched once one fails.
    missingId: {
      id = R.id.ck_agree;
      AppCompatCheckBox ckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ckAgree == null) {
        break missingId;
      }

      // The ids prefixed id__ are looked up exactly as named, alongside the tsid321_ ones.
      id = R.id.id__ckbServiceAgreement;
      TextView ckbServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ckbServiceAgreement == null) {
        break missingId;
      }

      id = R.id.id__ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.id__txtHyperlink1;
      TextView txtHyperlink1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHyperlink1 == null) {
        break missingId;
      }

      id = R.id.id__txtHyperlink2;
      TextView txtHyperlink2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHyperlink2 == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_get_code;
      Button tsid321BtnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnGetCode == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_register;
      Button tsid321BtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnRegister == null) {
        break missingId;
      }

      id = R.id.tsid321_cb_eye;
      CheckBox tsid321CbEye = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CbEye == null) {
        break missingId;
      }

      id = R.id.tsid321_cb_eye1;
      CheckBox tsid321CbEye1 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CbEye1 == null) {
        break missingId;
      }

      id = R.id.tsid321_et_code;
      // The EditTexts are searched in the order code, conpwd, email and pwd, which decides which
      // id is reported when several are missing at once.
      EditText tsid321EtCode = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EtCode == null) {
        break missingId;
      }

      id = R.id.tsid321_et_conpwd;
      EditText tsid321EtConpwd = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EtConpwd == null) {
        break missingId;
      }

      id = R.id.tsid321_et_email;
      EditText tsid321EtEmail = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EtEmail == null) {
        break missingId;
      }

      id = R.id.tsid321_et_pwd;
      EditText tsid321EtPwd = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EtPwd == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_code;
      BaseAc321TextView tsid321TvCode = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvCode == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_email;
      BaseAc321TextView tsid321TvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvEmail == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_pwd;
      BaseAc321TextView tsid321TvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvPwd == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_pwd1;
      BaseAc321TextView tsid321TvPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvPwd1 == null) {
        break missingId;
      }

      // The tree's root must be a FrameLayout or this cast throws ClassCastException. Argument
      // order here must follow the constructor's parameter order exactly.
      return new FragmentRegisterByAccountBinding((FrameLayout) rootView, ckAgree, ckbServiceAgreement,
          llProtocol, txtHyperlink1, txtHyperlink2, tsid321BtnGetCode, tsid321BtnRegister,
          tsid321CbEye, tsid321CbEye1, tsid321EtCode, tsid321EtConpwd, tsid321EtEmail,
          tsid321EtPwd, tsid321TvCode, tsid321TvEmail, tsid321TvPwd, tsid321TvPwd1);
    }
    // Example: if everything through tsid321_et_email is found but tsid321_et_pwd is absent, id
    // equals R.id.tsid321_et_pwd, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
