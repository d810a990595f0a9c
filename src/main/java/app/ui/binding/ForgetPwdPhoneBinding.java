/*
 * Binds a FrameLayout-rooted layout to a Button, two CheckBoxes, two EditTexts, a LinearLayout and
 * a BaseAc321TextView. inflate builds the tree from the layout resource and passes it to bind.
 * bind looks each child up by id in a fixed order and builds the holder only when all seven
 * lookups succeed; otherwise it throws naming the first missing id. The root is exposed twice, as
 * rootView and as tsid321FlSettings.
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

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForgetPwdPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button tsid321BtnSubmit;

  @NonNull
  public final CheckBox tsid321CbEye;

  @NonNull
  public final CheckBox tsid321CbEye1;

  @NonNull
  public final EditText tsid321EtConpwd;

  @NonNull
  public final EditText tsid321EtPwd;

  @NonNull
  public final FrameLayout tsid321FlSettings;

  @NonNull
  public final LinearLayout tsid321LlRegister;

  @NonNull
  public final BaseAc321TextView tsid321TvPhone;

  public ForgetPwdPhoneBinding(@NonNull FrameLayout rootView, @NonNull Button tsid321BtnSubmit,
      @NonNull CheckBox tsid321CbEye, @NonNull CheckBox tsid321CbEye1,
      @NonNull EditText tsid321EtConpwd, @NonNull EditText tsid321EtPwd,
      @NonNull FrameLayout tsid321FlSettings, @NonNull LinearLayout tsid321LlRegister,
      @NonNull BaseAc321TextView tsid321TvPhone) {
    this.rootView = rootView;
    this.tsid321BtnSubmit = tsid321BtnSubmit;
    this.tsid321CbEye = tsid321CbEye;
    this.tsid321CbEye1 = tsid321CbEye1;
    this.tsid321EtConpwd = tsid321EtConpwd;
    this.tsid321EtPwd = tsid321EtPwd;
    this.tsid321FlSettings = tsid321FlSettings;
    this.tsid321LlRegister = tsid321LlRegister;
    this.tsid321TvPhone = tsid321TvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means the parent, when given, only shapes the
    // layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lay_xmp321fragment_forget_pwd_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tsid321_btn_submit;
      Button tsid321BtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnSubmit == null) {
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

      id = R.id.tsid321_et_conpwd;
      EditText tsid321EtConpwd = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EtConpwd == null) {
        break missingId;
      }

      id = R.id.tsid321_et_pwd;
      EditText tsid321EtPwd = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EtPwd == null) {
        break missingId;
      }

      // There is no lookup here: this field is the root itself, because the id search only covers
      // the root's descendants. The cast runs after the first five lookups, so a missing earlier
      // view is reported before a non-FrameLayout root would throw ClassCastException.
      FrameLayout tsid321FlSettings = (FrameLayout) rootView;

      id = R.id.tsid321_ll_register;
      LinearLayout tsid321LlRegister = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlRegister == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_phone;
      BaseAc321TextView tsid321TvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvPhone == null) {
        break missingId;
      }

      return new ForgetPwdPhoneBinding((FrameLayout) rootView, tsid321BtnSubmit, tsid321CbEye,
          tsid321CbEye1, tsid321EtConpwd, tsid321EtPwd, tsid321FlSettings, tsid321LlRegister,
          tsid321TvPhone);
    }
    // Reached only by a break. The numeric id, for example R.id.tsid321_et_pwd when that view is
    // absent, is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
