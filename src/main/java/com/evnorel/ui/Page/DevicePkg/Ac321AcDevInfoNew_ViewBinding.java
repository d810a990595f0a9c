/*
 * Binds Ac321AcDevInfoNew's version-check button. The constructor looks the view up under the
 * given root, stores it in checkVersionButton and routes debounced clicks to checkVersion. unbind
 * clears both and may run only once.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321AcDevInfoNew_ViewBinding implements Unbinder {
  public Ac321AcDevInfoNew target;

  public View view;

  @UiThread
  public Ac321AcDevInfoNew_ViewBinding(Ac321AcDevInfoNew target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321AcDevInfoNew_ViewBinding(final Ac321AcDevInfoNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tsid321_btn_check_version, "field 'tsid321_btn_check_version' and method 'checkVersion'");
    target.checkVersionButton = Utils.castView(view, R.id.tsid321_btn_check_version, "field 'tsid321_btn_check_version'", Button.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321AcDevInfoNew target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkVersionButton = null;

    this.view.setOnClickListener(null);
    this.view = null;
  }
}
