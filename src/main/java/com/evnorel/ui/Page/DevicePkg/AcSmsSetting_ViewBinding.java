/*
 * Connects AcSmsSetting to its layout. It stores the switch and two number boxes on the activity
 * and sends save-button clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor roots lookups at the window decor view. unbind nulls those fields and the listener,
 * and throws if called twice.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcSmsSetting_ViewBinding implements Unbinder {
  public AcSmsSetting target;

  /**
   * Held only so unbind can detach the save listener.
   */
  public View saveView;

  @UiThread
  public AcSmsSetting_ViewBinding(AcSmsSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcSmsSetting_ViewBinding(final AcSmsSetting target, View source) {
    this.target = target;

    target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.sw_sms, "field 'sw_sms'", SwitchCompat.class);
    target.number1Edit = Utils.findRequiredViewAsType(source, R.id.et_uname_number1, "field 'et_uname_number1'", EditText.class);
    target.number2Edit = Utils.findRequiredViewAsType(source, R.id.et_uname_number2, "field 'et_uname_number2'", EditText.class);
    View view;
    // The description string appears only in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tsid321_save_sms, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AcSmsSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableSwitch = null;
    target.number1Edit = null;
    target.number2Edit = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
