/*
 * Binds AcDeviceVersion's two version text views and its update button, and routes debounced
 * update-button clicks to onViewClicked. unbind nulls these fields and detaches the listener, and
 * it may run only once.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcDeviceVersion_ViewBinding implements Unbinder {
  public AcDeviceVersion target;

  /**
   * Same view as target.updateButton, kept so unbind can detach the listener after that field is
   * nulled.
   */
  public View updateVersionView;

  @UiThread
  public AcDeviceVersion_ViewBinding(AcDeviceVersion target) {
    // Searches the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcDeviceVersion_ViewBinding(final AcDeviceVersion target, View source) {
    this.target = target;

    View view;
    target.currentVersionText = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.newVersionText = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tsid321_update_version, "field 'tsid321_update_version' and method 'onViewClicked'");
    target.updateButton = Utils.castView(view, R.id.tsid321_update_version, "field 'tsid321_update_version'", Button.class);
    updateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcDeviceVersion target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentVersionText = null;
    target.newVersionText = null;
    target.updateButton = null;

    updateVersionView.setOnClickListener(null);
    updateVersionView = null;
  }
}
