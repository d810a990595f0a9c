/*
 * Binds the views of Ac321ChAdvanceSettings into its public fields and routes clicks on five of
 * them to onViewClicked. The one-argument constructor looks the views up under the activity
 * window's decor view, and each required lookup throws if its id is missing from the layout.
 * unbind clears every bound field and click listener and works only once, because a second call
 * throws.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321ChAdvanceSettings_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public Ac321ChAdvanceSettings target;

  /**
   * These views are kept so unbind can remove their listeners after the target's fields have been
   * cleared.
   */
  public View lightSettingView;
  public View rtmpView;
  public View calibrationView;
  public View shrinkFrameSwitchView;
  public View videoStandardView;

  @UiThread
  public Ac321ChAdvanceSettings_ViewBinding(Ac321ChAdvanceSettings target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321ChAdvanceSettings_ViewBinding(final Ac321ChAdvanceSettings target, View source) {
    this.target = target;

    // The title, the shrink-frame row container and tv_standard get no click listener; only the
    // other rows and the switch forward clicks.
    target.xmp321title = Utils.findRequiredViewAsType(source, R.id.tsid321_title, "field 'xmp321title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tsid321_ll_video_light_setting, "field 'tsid321_ll_video_light_setting' and method 'onViewClicked'");
    target.tsid321_ll_video_light_setting = Utils.castView(view, R.id.tsid321_ll_video_light_setting, "field 'tsid321_ll_video_light_setting'", LinearLayout.class);
    lightSettingView = view;
    // DebouncingOnClickListener ignores further clicks until the main looper has handled the
    // previous one, so a double tap does not open two screens or start two device calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsid321_llShrinkFrame = Utils.findRequiredViewAsType(source, R.id.tsid321_llShrinkFrame, "field 'tsid321_llShrinkFrame'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tsid321_ll_rtmp, "field 'tsid321_ll_rtmp' and method 'onViewClicked'");
    target.tsid321_ll_rtmp = Utils.castView(view, R.id.tsid321_ll_rtmp, "field 'tsid321_ll_rtmp'", LinearLayout.class);
    rtmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_ll_calibration, "field 'tsid321_ll_calibration' and method 'onViewClicked'");
    target.tsid321_ll_calibration = Utils.castView(view, R.id.tsid321_ll_calibration, "field 'tsid321_ll_calibration'", LinearLayout.class);
    calibrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener is set on the switch itself, so onViewClicked receives the id scShrinkFrame
    // rather than a row id.
    view = Utils.findRequiredView(source, R.id.scShrinkFrame, "field 'scShrinkFrame' and method 'onViewClicked'");
    target.scShrinkFrame = Utils.castView(view, R.id.scShrinkFrame, "field 'scShrinkFrame'", SwitchCompat.class);
    shrinkFrameSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_ll_video_standard, "field 'tsid321_ll_video_standard' and method 'onViewClicked'");
    target.tsid321_ll_video_standard = Utils.castView(view, R.id.tsid321_ll_video_standard, "field 'tsid321_ll_video_standard'", LinearLayout.class);
    videoStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
  }

  @Override
  public void unbind() {
    Ac321ChAdvanceSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xmp321title = null;
    target.tsid321_ll_video_light_setting = null;
    target.tsid321_llShrinkFrame = null;
    target.tsid321_ll_rtmp = null;
    target.tsid321_ll_calibration = null;
    target.scShrinkFrame = null;
    target.tsid321_ll_video_standard = null;
    target.tv_standard = null;

    // Listeners are removed through the saved views because the target's fields were set to null
    // just above.
    lightSettingView.setOnClickListener(null);
    lightSettingView = null;
    rtmpView.setOnClickListener(null);
    rtmpView = null;
    calibrationView.setOnClickListener(null);
    calibrationView = null;
    shrinkFrameSwitchView.setOnClickListener(null);
    shrinkFrameSwitchView = null;
    videoStandardView.setOnClickListener(null);
    videoStandardView = null;
  }
}
