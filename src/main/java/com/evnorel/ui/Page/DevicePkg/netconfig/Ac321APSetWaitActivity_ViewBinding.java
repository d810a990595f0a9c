/*
 * Binds the wait screen's progress text and next button under a root view and sends button clicks
 * to onViewClicked through a debouncing listener, which ignores repeated rapid taps. The button
 * view is kept so that unbind can detach the listener and clear the fields.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321APSetWaitActivity_ViewBinding implements Unbinder {
  public Ac321APSetWaitActivity target;

  public View buttonView;

  @UiThread
  public Ac321APSetWaitActivity_ViewBinding(Ac321APSetWaitActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321APSetWaitActivity_ViewBinding(final Ac321APSetWaitActivity target, View source) {
    this.target = target;

    target.progressText = Utils.findRequiredViewAsType(source, R.id.tv_show_progress, "field 'tv_show_progress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tsid321_bt_AP_set_succeed, "field 'btnSet' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.tsid321_bt_AP_set_succeed, "field 'btnSet'", Button.class);
    // Kept only so that unbind can remove the click listener.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321APSetWaitActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressText = null;
    target.nextButton = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
