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

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Binds the alert settings screen: the root plus fourteen children, each checked in bind before
 * the constructor runs.
 */
public final class AlertSettingsBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final ImageButton tsid321BackBtn;

  @l0_2
  public final BaseAc321TextView tsid321Et1;

  @l0_2
  public final BaseAc321TextView tsid321Et2;

  @l0_2
  public final BaseAc321RelativeLayout tsid321LayoutBottomPtz;

  @l0_2
  public final BaseAc321RelativeLayout tsid321RlActionToggle;

  @l0_2
  public final BaseAc321RelativeLayout tsid321RlSensorLevel;

  @l0_2
  public final BaseAc321TextView tsid321Title;

  @l0_2
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @l0_2
  public final ToggleButton tsid321ToggleActionSwitch;

  @l0_2
  public final ToggleButton tsid321ToggleNotify;

  @l0_2
  public final ToggleButton tsid321ToggleVideoHideSwitch;

  @l0_2
  public final ToggleButton tsid321ToggleVideoLoseSwitch;

  @l0_2
  public final BaseAc321TextView tsid321TvName;

  @l0_2
  public final BaseAc321TextView tsid321TvSensor;

  /**
   * Arguments must follow the field order. Several parameters share a type: five
   * BaseAc321TextView, four BaseAc321RelativeLayout and four ToggleButton. A swap among them still
   * compiles.
   */
  public AlertSettingsBinding(@l0_2 LinearLayout rootView, @l0_2 ImageButton tsid321BackBtn,
      @l0_2 BaseAc321TextView tsid321Et1, @l0_2 BaseAc321TextView tsid321Et2,
      @l0_2 BaseAc321RelativeLayout tsid321LayoutBottomPtz,
      @l0_2 BaseAc321RelativeLayout tsid321RlActionToggle,
      @l0_2 BaseAc321RelativeLayout tsid321RlSensorLevel,
      @l0_2 BaseAc321TextView tsid321Title,
      @l0_2 BaseAc321RelativeLayout tsid321TitleLayout,
      @l0_2 ToggleButton tsid321ToggleActionSwitch, @l0_2 ToggleButton tsid321ToggleNotify,
      @l0_2 ToggleButton tsid321ToggleVideoHideSwitch,
      @l0_2 ToggleButton tsid321ToggleVideoLoseSwitch,
      @l0_2 BaseAc321TextView tsid321TvName, @l0_2 BaseAc321TextView tsid321TvSensor) {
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
  @l0_2
  public LinearLayout a() {
    return rootView;
  }

  @l0_2
  public static AlertSettingsBinding inflate(@l0_2 LayoutInflater inflater) {
    // Shorthand for a detached inflate, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static AlertSettingsBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Adding to it happens below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.lay_xmp321ac_alert_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static AlertSettingsBinding bind(@l0_2 View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // Checks run in declaration order and stop at the first null, starting from tsid321_back_btn.
    // A layout lacking several of these ids reports only the earliest.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = c_2.a(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_et1;
      BaseAc321TextView tsid321Et1 = c_2.a(rootView, id);
      if (tsid321Et1 == null) {
        break missingId;
      }

      id = R.id.tsid321_et2;
      BaseAc321TextView tsid321Et2 = c_2.a(rootView, id);
      if (tsid321Et2 == null) {
        break missingId;
      }

      id = R.id.tsid321_layout_bottom_ptz;
      BaseAc321RelativeLayout tsid321LayoutBottomPtz = c_2.a(rootView, id);
      if (tsid321LayoutBottomPtz == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_action_toggle;
      BaseAc321RelativeLayout tsid321RlActionToggle = c_2.a(rootView, id);
      if (tsid321RlActionToggle == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_sensor_level;
      BaseAc321RelativeLayout tsid321RlSensorLevel = c_2.a(rootView, id);
      if (tsid321RlSensorLevel == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = c_2.a(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = c_2.a(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch;
      ToggleButton tsid321ToggleActionSwitch = c_2.a(rootView, id);
      if (tsid321ToggleActionSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_notify;
      ToggleButton tsid321ToggleNotify = c_2.a(rootView, id);
      if (tsid321ToggleNotify == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_video_hide_switch;
      ToggleButton tsid321ToggleVideoHideSwitch = c_2.a(rootView, id);
      if (tsid321ToggleVideoHideSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_video_lose_switch;
      ToggleButton tsid321ToggleVideoLoseSwitch = c_2.a(rootView, id);
      if (tsid321ToggleVideoLoseSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_name;
      BaseAc321TextView tsid321TvName = c_2.a(rootView, id);
      if (tsid321TvName == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_sensor;
      BaseAc321TextView tsid321TvSensor = c_2.a(rootView, id);
      if (tsid321TvSensor == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new AlertSettingsBinding((LinearLayout) rootView, tsid321BackBtn, tsid321Et1,
          tsid321Et2, tsid321LayoutBottomPtz, tsid321RlActionToggle, tsid321RlSensorLevel,
          tsid321Title, tsid321TitleLayout, tsid321ToggleActionSwitch, tsid321ToggleNotify,
          tsid321ToggleVideoHideSwitch, tsid321ToggleVideoLoseSwitch, tsid321TvName,
          tsid321TvSensor);
    }
    // The message carries the resource name, such as "<package>:id/tsid321_tv_sensor" when only
    // the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
