/*
 * Binds an AddDevGuideActivity to its layout. It stores the time zone label in the activity and
 * wires the city row, Skip and Finish to updateTimeZone, which tells them apart by the clicked
 * view's id. unbind clears the label field and all three listeners, and throws if the binding was
 * already cleared.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AddDevGuideActivity_ViewBinding implements Unbinder {
  public AddDevGuideActivity target;

  public View cityZoneView;

  public View skipView;

  public View finishView;

  @UiThread
  public AddDevGuideActivity_ViewBinding(AddDevGuideActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDevGuideActivity_ViewBinding(final AddDevGuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_city_zone is missing or is not a TextView, so a layout without it fails at
    // binding time.
    target.cityZoneText = Utils.findRequiredViewAsType(source, R.id.tv_city_zone, "field 'tv_city_zone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city_zone, "method 'updateTimeZone'");
    cityZoneView = view;
    // Each listener passes its own view, so updateTimeZone's switch sees ll_city_zone, btn_skip or
    // btn_finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTimeZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'updateTimeZone'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTimeZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'updateTimeZone'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTimeZone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDevGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityZoneText = null;

    // Clearing each listener drops that listener's reference to the activity.
    cityZoneView.setOnClickListener(null);
    cityZoneView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
