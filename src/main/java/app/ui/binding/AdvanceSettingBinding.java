/*
 * Binds the advanced-settings screen: the LinearLayout root plus eleven child views. Both inflate
 * overloads end in bind, which looks up each child id in a fixed order and builds the binding only
 * when every lookup succeeds. A single missing child stops the sequence and throws, so any binding
 * returned from inflate or bind holds all eleven children. All fields are final and set once in
 * the constructor, so a binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * {@link ViewBinding} class for the {@code activity_ch_advance_setting} layout resource
 * file.
 */
public final class AdvanceSettingBinding implements ViewBinding {
  /**
   * The root {@link LinearLayout} referenced by this {@link ViewBinding} class.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The {@code scShrinkFrame} child view.
   */
  @NonNull
  public final SwitchCompat shrinkFrameSwitch;

  /**
   * The {@code tsid321_back_btn} child view.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * The {@code tsid321_icon} child view.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * The {@code tsid321_ll_calibration} child view.
   */
  @NonNull
  public final LinearLayout calibrationLayout;

  /**
   * The {@code tsid321_ll_rtmp} child view.
   */
  @NonNull
  public final LinearLayout rtmpLayout;

  /**
   * The {@code tsid321_llShrinkFrame} child view.
   */
  @NonNull
  public final LinearLayout shrinkFrameLayout;

  /**
   * The {@code tsid321_ll_video_light_setting} child view.
   */
  @NonNull
  public final LinearLayout videoLightSettingLayout;

  /**
   * The {@code tsid321_ll_video_standard} child view.
   */
  @NonNull
  public final LinearLayout videoStandardLayout;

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
   * The {@code tv_standard} child view.
   */
  @NonNull
  public final BaseAc321TextView standardTextView;

  /**
   * Stores the given references as they are, with no lookups or null checks of its own; bind is
   * the path that verifies each view exists before calling this, so direct callers take on that
   * check themselves.
   */
  public AdvanceSettingBinding(@NonNull LinearLayout root,
      @NonNull SwitchCompat shrinkFrameSwitch, @NonNull ImageButton backButton,
      @NonNull ImageView iconView, @NonNull LinearLayout calibrationLayout,
      @NonNull LinearLayout rtmpLayout, @NonNull LinearLayout shrinkFrameLayout,
      @NonNull LinearLayout videoLightSettingLayout,
      @NonNull LinearLayout videoStandardLayout, @NonNull BaseAc321TextView titleView,
      @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull BaseAc321TextView standardTextView) {
    this.root = root;
    this.shrinkFrameSwitch = shrinkFrameSwitch;
    this.backButton = backButton;
    this.iconView = iconView;
    this.calibrationLayout = calibrationLayout;
    this.rtmpLayout = rtmpLayout;
    this.shrinkFrameLayout = shrinkFrameLayout;
    this.videoLightSettingLayout = videoLightSettingLayout;
    this.videoStandardLayout = videoStandardLayout;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
    this.standardTextView = standardTextView;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root's
   * layout type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Forwards a null parent and false to the three-argument overload, so the root comes back
   * detached and gets no parent-supplied layout params.
   */
  @NonNull
  public static AdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_ch_advance_setting, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout's root as the value passed to bind; parent must
      // be non-null whenever attachToParent is true, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: the children are searched below it, and it is cast to
   * LinearLayout at the end.
   */
  @NonNull
  public static AdvanceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and lands on
    // the error path with id still holding the last id assigned.
    missingId: {
      // The first missing view in this order is the one reported. If both tsid321_icon and
      // tv_standard are absent, the first two lookups succeed, id is left at tsid321_icon, and
      // only that name reaches the message.
      id = R.id.scShrinkFrame;
      SwitchCompat shrinkFrameSwitch = ViewBindings.findChildViewById(rootView, R.id.scShrinkFrame);
      if (shrinkFrameSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.tsid321_back_btn);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.tsid321_icon);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_calibration;
      LinearLayout calibrationLayout = ViewBindings.findChildViewById(rootView, R.id.tsid321_ll_calibration);
      if (calibrationLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_rtmp;
      LinearLayout rtmpLayout = ViewBindings.findChildViewById(rootView, R.id.tsid321_ll_rtmp);
      if (rtmpLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_llShrinkFrame;
      LinearLayout shrinkFrameLayout = ViewBindings.findChildViewById(rootView, R.id.tsid321_llShrinkFrame);
      if (shrinkFrameLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_video_light_setting;
      LinearLayout videoLightSettingLayout = ViewBindings.findChildViewById(rootView, R.id.tsid321_ll_video_light_setting);
      if (videoLightSettingLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_video_standard;
      LinearLayout videoStandardLayout = ViewBindings.findChildViewById(rootView, R.id.tsid321_ll_video_standard);
      if (videoStandardLayout == null) {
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

      id = R.id.tv_standard;
      BaseAc321TextView standardTextView = ViewBindings.findChildViewById(rootView, R.id.tv_standard);
      if (standardTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast comes last, so a tree
      // that has every child but a different root type fails with ClassCastException rather than
      // the missing-view message.
      return new AdvanceSettingBinding((LinearLayout) rootView, shrinkFrameSwitch, backButton,
          iconView, calibrationLayout, rtmpLayout, shrinkFrameLayout, videoLightSettingLayout,
          videoStandardLayout, titleView, titleLayout, standardTextView);
    }
    // Turns the numeric id back into its full resource name, in the form package:type/entry, so
    // the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
