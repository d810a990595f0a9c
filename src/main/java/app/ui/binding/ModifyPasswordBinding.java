/*
 * Binds the password-change screen: the LinearLayout root, a back and a submit button, three check
 * boxes and three text fields for the old, new and confirmed password, plus the title text and
 * title layout. inflate creates the view tree detached and hands it to bind. bind looks up the ten
 * children in a fixed order and either builds the binding from them or throws with the resource
 * name of the first child it could not find. The constructor only stores what it is given, so the
 * completeness guarantee comes from going through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * {@link ViewBinding} class for the {@code lay_xmp321activity_modify_pwd} layout resource
 * file.
 */
public final class ModifyPasswordBinding implements ViewBinding {
  /**
   * The root {@link LinearLayout} referenced by this {@link ViewBinding} class.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The {@code tsid321_back_btn} child view.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * The {@code tsid321_btn_submit} child view.
   */
  @NonNull
  public final Button submitButton;

  /**
   * The {@code tsid321_cb_eye} child view.
   */
  @NonNull
  public final CheckBox eyeCheckBox;

  /**
   * The {@code tsid321_cb_eye1} child view.
   */
  @NonNull
  public final CheckBox eye1CheckBox;

  /**
   * The {@code tsid321_cb_eye2} child view.
   */
  @NonNull
  public final CheckBox eye2CheckBox;

  /**
   * The {@code tsid321_et_new_conpwd} child view.
   */
  @NonNull
  public final EditText newConfirmPasswordEdit;

  /**
   * The {@code tsid321_et_new_pwd} child view.
   */
  @NonNull
  public final EditText newPasswordEdit;

  /**
   * The {@code tsid321_et_old_pwd} child view.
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
   * Plain assignment of each argument to its final field; nothing here checks that the views are
   * non-null or belong to one tree, so that rests on the caller or on bind.
   */
  public ModifyPasswordBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull Button submitButton, @NonNull CheckBox eyeCheckBox,
      @NonNull CheckBox eye1CheckBox, @NonNull CheckBox eye2CheckBox,
      @NonNull EditText newConfirmPasswordEdit, @NonNull EditText newPasswordEdit,
      @NonNull EditText oldPasswordEdit, @NonNull BaseAc321TextView titleView,
      @NonNull BaseAc321RelativeLayout titleLayout) {
    this.root = root;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.eyeCheckBox = eyeCheckBox;
    this.eye1CheckBox = eye1CheckBox;
    this.eye2CheckBox = eye2CheckBox;
    this.newConfirmPasswordEdit = newConfirmPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.oldPasswordEdit = oldPasswordEdit;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the stored root as a LinearLayout, which is narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then has no layout params
   * taken from a parent.
   */
  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout's own root; when a parent is
    // given, it only shapes that root's layout params here.
    View root = inflater.inflate(R.layout.lay_xmp321activity_modify_pwd, parent, false);
    // The manual addView makes parent a requirement whenever attachToParent is true; a null parent
    // in that case fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the root of this layout, because the children are found below it and it is
   * cast to LinearLayout at the end.
   */
  @NonNull
  public static ModifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves the block before the return, so control reaches the exception code with id
    // set to the lookup that just failed.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.tsid321_back_btn);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, R.id.tsid321_btn_submit);
      if (submitButton == null) {
        break missingId;
      }

      // The three check boxes are looked up as eye, eye1, eye2, and each is required separately.
      // If tsid321_cb_eye1 is absent, the back button, submit button and first check box are
      // found, then id stays at tsid321_cb_eye1 and the message names it.
      id = R.id.tsid321_cb_eye;
      CheckBox eyeCheckBox = ViewBindings.findChildViewById(rootView, R.id.tsid321_cb_eye);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.id.tsid321_cb_eye1;
      CheckBox eye1CheckBox = ViewBindings.findChildViewById(rootView, R.id.tsid321_cb_eye1);
      if (eye1CheckBox == null) {
        break missingId;
      }

      id = R.id.tsid321_cb_eye2;
      CheckBox eye2CheckBox = ViewBindings.findChildViewById(rootView, R.id.tsid321_cb_eye2);
      if (eye2CheckBox == null) {
        break missingId;
      }

      id = R.id.tsid321_et_new_conpwd;
      EditText newConfirmPasswordEdit = ViewBindings.findChildViewById(rootView, R.id.tsid321_et_new_conpwd);
      if (newConfirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_new_pwd;
      EditText newPasswordEdit = ViewBindings.findChildViewById(rootView, R.id.tsid321_et_new_pwd);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_old_pwd;
      EditText oldPasswordEdit = ViewBindings.findChildViewById(rootView, R.id.tsid321_et_old_pwd);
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

      // Runs only once all ten children were found; the cast to LinearLayout comes after them, so
      // a different root type throws ClassCastException here instead.
      return new ModifyPasswordBinding((LinearLayout) rootView, backButton, submitButton,
          eyeCheckBox, eye1CheckBox, eye2CheckBox, newConfirmPasswordEdit, newPasswordEdit,
          oldPasswordEdit, titleView, titleLayout);
    }
    // Resolves the failing id to its package:type/entry name, so the message points at the view in
    // the layout rather than at an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
