/*
 * Connects AcDevAdvanceSettings to its views. The constructor finds the title text and the
 * light-settings row under a root view, casts them and attaches a debounced click listener that
 * forwards to onViewClicked. findRequiredView throws if an id is missing. unbind clears those
 * fields and the listener and may run only once.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

public class AcDevAdvanceSettings_ViewBinding implements Unbinder {
  private AcDevAdvanceSettings target;

  @UiThread
  public AcDevAdvanceSettings_ViewBinding(AcDevAdvanceSettings target) {
    // Uses the activity window's decor view as the root to search under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcDevAdvanceSettings_ViewBinding(final AcDevAdvanceSettings target, View source) {
    this.target = target;

    target.m321title = Utils.findRequiredViewAsType(source, R.id.yp, "field 'm321title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vg, "field 'tsid321_ll_video_light_setting' and method 'onViewClicked'");
    target.tsid321_ll_video_light_setting = Utils.castView(view, R.id.vg, "field 'tsid321_ll_video_light_setting'", LinearLayout.class);
    // Kept so that unbind can detach the listener after the target's field has been cleared.
    this.lightSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcDevAdvanceSettings target = this.target;
    // A second unbind throws, because the first one has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m321title = null;
    target.tsid321_ll_video_light_setting = null;

    lightSettingView.setOnClickListener(null);
    lightSettingView = null;
  }

  private View lightSettingView;
}
