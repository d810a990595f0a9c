/*
 * Wraps the lay_xmp321ac_alert_settings layout so that callers reach its fourteen child views
 * through typed final fields. inflate builds the tree, adds it to a parent if asked, and always
 * ends in bind. bind resolves each id beneath the given root and only then calls the constructor.
 * Four of the fields are ToggleButton instances, and the rest are text views and relative layouts;
 * all are fixed once the binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final BaseAc321TextView tsid321Et1;

  @NonNull
  public final BaseAc321TextView tsid321Et2;

  @NonNull
  public final BaseAc321RelativeLayout tsid321LayoutBottomPtz;

  @NonNull
  public final BaseAc321RelativeLayout tsid321RlActionToggle;

  @NonNull
  public final BaseAc321RelativeLayout tsid321RlSensorLevel;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  /**
   * The four ToggleButton fields are the very view instances found in the tree, so a checked state
   * set through them is what the screen shows.
   */
  @NonNull
  public final ToggleButton tsid321ToggleActionSwitch;

  @NonNull
  public final ToggleButton tsid321ToggleNotify;

  @NonNull
  public final ToggleButton tsid321ToggleVideoHideSwitch;

  @NonNull
  public final ToggleButton tsid321ToggleVideoLoseSwitch;

  @NonNull
  public final BaseAc321TextView tsid321TvName;

  @NonNull
  public final BaseAc321TextView tsid321TvSensor;

  /**
   * Argument order must match the call at the end of bind; several parameters share a type, so
   * swapping two BaseAc321TextView or ToggleButton arguments would still compile but bind the
   * wrong views.
   */
  public AlertSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton tsid321BackBtn,
      @NonNull BaseAc321TextView tsid321Et1, @NonNull BaseAc321TextView tsid321Et2,
      @NonNull BaseAc321RelativeLayout tsid321LayoutBottomPtz,
      @NonNull BaseAc321RelativeLayout tsid321RlActionToggle,
      @NonNull BaseAc321RelativeLayout tsid321RlSensorLevel,
      @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull ToggleButton tsid321ToggleActionSwitch, @NonNull ToggleButton tsid321ToggleNotify,
      @NonNull ToggleButton tsid321ToggleVideoHideSwitch,
      @NonNull ToggleButton tsid321ToggleVideoLoseSwitch,
      @NonNull BaseAc321TextView tsid321TvName, @NonNull BaseAc321TextView tsid321TvSensor) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321Et1 = tsid321Et1;
    this.tsid321Et2 = tsid321Et2;
    this.tsid321LayoutBottomPtz = tsid321LayoutBottomPtz;
    this.tsid321RlActionToggle = tsid321RlActionToggle;
    this.tsid321RlSensorLevel = tsid321RlSensorLevel;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321ToggleActionSwitch = tsid321ToggleActionSwitch;
    this.tsid321ToggleNotify = tsid321ToggleNotify;
    this.tsid321ToggleVideoHideSwitch = tsid321ToggleVideoHideSwitch;
    this.tsid321ToggleVideoLoseSwitch = tsid321ToggleVideoLoseSwitch;
    this.tsid321TvName = tsid321TvName;
    this.tsid321TvSensor = tsid321TvSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates with no parent and no attaching, which leaves placement of
    // getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so that inflate returns the layout's own top
    // view rather than parent; attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.lay_xmp321ac_alert_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must supply a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    // bind runs in both cases, so a layout lacking any required id fails here whether or not the
    // view was attached.
    return bind(root);
  }

  @NonNull
  public static AlertSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // Each break carries control past the return to the throw, with id still naming the lookup
    // that failed.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type, so a different widget class under
      // tsid321_et1 fails with ClassCastException rather than with the missing-view message.
      id = R.id.tsid321_et1;
      BaseAc321TextView tsid321Et1 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Et1 == null) {
        break missingId;
      }

      id = R.id.tsid321_et2;
      BaseAc321TextView tsid321Et2 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Et2 == null) {
        break missingId;
      }

      id = R.id.tsid321_layout_bottom_ptz;
      BaseAc321RelativeLayout tsid321LayoutBottomPtz = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LayoutBottomPtz == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_action_toggle;
      BaseAc321RelativeLayout tsid321RlActionToggle = ViewBindings.findChildViewById(rootView, id);
      if (tsid321RlActionToggle == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_sensor_level;
      BaseAc321RelativeLayout tsid321RlSensorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tsid321RlSensorLevel == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch;
      ToggleButton tsid321ToggleActionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleActionSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_notify;
      ToggleButton tsid321ToggleNotify = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleNotify == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_video_hide_switch;
      ToggleButton tsid321ToggleVideoHideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleVideoHideSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_video_lose_switch;
      ToggleButton tsid321ToggleVideoLoseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleVideoLoseSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_name;
      BaseAc321TextView tsid321TvName = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvName == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_sensor;
      BaseAc321TextView tsid321TvSensor = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvSensor == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; reaching this line means all
      // fourteen lookups returned non-null.
      return new AlertSettingsBinding((LinearLayout) rootView, tsid321BackBtn, tsid321Et1,
          tsid321Et2, tsid321LayoutBottomPtz, tsid321RlActionToggle, tsid321RlSensorLevel,
          tsid321Title, tsid321TitleLayout, tsid321ToggleActionSwitch, tsid321ToggleNotify,
          tsid321ToggleVideoHideSwitch, tsid321ToggleVideoLoseSwitch, tsid321TvName,
          tsid321TvSensor);
    }
    // Turns the failed id back into its resource name; for example, a missing tsid321_tv_sensor,
    // the last lookup, yields a message ending in id/tsid321_tv_sensor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
