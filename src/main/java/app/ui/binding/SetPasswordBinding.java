/*
 * Binds the device password-setting layout: the LinearLayout root and eleven children, including
 * the old, new and repeated password fields, three text views, a save button and the title row.
 * Both inflate overloads route their tree through bind, which checks each child in a fixed
 * sequence starting with rl_old_password and ends by building the binding. The first absent child
 * aborts the sequence with an exception that names it. Because all fields are final and assigned
 * once, the binding keeps referring to the views it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * {@link ViewBinding} class for the {@code lay_xmp321ac_dev_set_password} layout resource
 * file.
 */
public final class SetPasswordBinding implements ViewBinding {
  /**
   * The root {@link LinearLayout} referenced by this {@link ViewBinding} class.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The {@code rl_old_password} child view.
   */
  @NonNull
  public final BaseAc321RelativeLayout oldPasswordLayout;

  /**
   * The {@code tsid321_again_password} child view.
   */
  @NonNull
  public final EditText againPasswordEdit;

  /**
   * The {@code tsid321_back_btn} child view.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * The {@code tsid321_btnSave} child view.
   */
  @NonNull
  public final Button saveButton;

  /**
   * The {@code tsid321_et1} child view.
   */
  @NonNull
  public final BaseAc321TextView et1Text;

  /**
   * The {@code tsid321_et2} child view.
   */
  @NonNull
  public final BaseAc321TextView et2Text;

  /**
   * The {@code tsid321_et3} child view.
   */
  @NonNull
  public final BaseAc321TextView et3Text;

  /**
   * The {@code tsid321_new_password} child view.
   */
  @NonNull
  public final EditText newPasswordEdit;

  /**
   * The {@code tsid321_old_password} child view.
   */
  @NonNull
  public final EditText oldPasswordEdit;

  /**
   * The {@code tsid321_title} child view.
   */
  @NonNull
  public final BaseAc321TextView titleView;

  /**
   * The {@code tsid321_title_layout} child view.
   */
  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Takes all twelve references and stores them unchanged; there is no lookup or validation here,
   * which is why bind performs every check before calling it.
   */
  public SetPasswordBinding(@NonNull LinearLayout root,
      @NonNull BaseAc321RelativeLayout oldPasswordLayout,
      @NonNull EditText againPasswordEdit, @NonNull ImageButton backButton,
      @NonNull Button saveButton, @NonNull BaseAc321TextView et1Text,
      @NonNull BaseAc321TextView et2Text, @NonNull BaseAc321TextView et3Text,
      @NonNull EditText newPasswordEdit, @NonNull EditText oldPasswordEdit,
      @NonNull BaseAc321TextView titleView,
      @NonNull BaseAc321RelativeLayout titleLayout) {
    this.root = root;
    this.oldPasswordLayout = oldPasswordLayout;
    this.againPasswordEdit = againPasswordEdit;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.et1Text = et1Text;
    this.et2Text = et2Text;
    this.et3Text = et3Text;
    this.newPasswordEdit = newPasswordEdit;
    this.oldPasswordEdit = oldPasswordEdit;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  /**
   * Gives callers the root as a LinearLayout without a cast, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the three-argument overload with no parent, which leaves the returned root
    // detached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root, never parent;
    // parent, if present, only provides layout params.
    View root = inflater.inflate(R.layout.lay_xmp321ac_dev_set_password, parent, false);
    if (attachToParent) {
      // Adding the root by hand requires a non-null parent whenever attachToParent is true,
      // because addView is called on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, since the children are searched beneath it and it is cast
   * to LinearLayout once they are all found.
   */
  @NonNull
  public static SetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block, skipping the return and reaching the exception
    // code with id naming the failed lookup.
    missingId: {
      // This lookup runs first, so when it fails the message names rl_old_password even if later
      // children are missing too.
      id = R.id.rl_old_password;
      BaseAc321RelativeLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, R.id.rl_old_password);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_again_password;
      EditText againPasswordEdit = ViewBindings.findChildViewById(rootView, R.id.tsid321_again_password);
      if (againPasswordEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.tsid321_back_btn);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_btnSave;
      Button saveButton = ViewBindings.findChildViewById(rootView, R.id.tsid321_btnSave);
      if (saveButton == null) {
        break missingId;
      }

      // tsid321_et1 to tsid321_et3 are each required on their own. If only tsid321_et2 is missing,
      // the first five lookups succeed, id is left at tsid321_et2, and the message reports that
      // name alone.
      id = R.id.tsid321_et1;
      BaseAc321TextView et1Text = ViewBindings.findChildViewById(rootView, R.id.tsid321_et1);
      if (et1Text == null) {
        break missingId;
      }

      id = R.id.tsid321_et2;
      BaseAc321TextView et2Text = ViewBindings.findChildViewById(rootView, R.id.tsid321_et2);
      if (et2Text == null) {
        break missingId;
      }

      id = R.id.tsid321_et3;
      BaseAc321TextView et3Text = ViewBindings.findChildViewById(rootView, R.id.tsid321_et3);
      if (et3Text == null) {
        break missingId;
      }

      id = R.id.tsid321_new_password;
      EditText newPasswordEdit = ViewBindings.findChildViewById(rootView, R.id.tsid321_new_password);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_old_password;
      EditText oldPasswordEdit = ViewBindings.findChildViewById(rootView, R.id.tsid321_old_password);
      if (oldPasswordEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, R.id.tsid321_title);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.tsid321_title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; the cast is the last step, so a
      // wrong root type raises ClassCastException rather than the missing-view message.
      return new SetPasswordBinding((LinearLayout) rootView, oldPasswordLayout, againPasswordEdit,
          backButton, saveButton, et1Text, et2Text, et3Text, newPasswordEdit, oldPasswordEdit,
          titleView, titleLayout);
    }
    // Converts the int id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
