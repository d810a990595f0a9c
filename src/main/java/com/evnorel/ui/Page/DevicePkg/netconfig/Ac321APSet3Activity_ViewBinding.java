/*
 * Looks up the pairing screen's animation ImageView and four step TextViews under a root view and
 * writes them into the activity's fields; unbind clears them again.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321APSet3Activity_ViewBinding implements Unbinder {
  public Ac321APSet3Activity target;

  @UiThread
  public Ac321APSet3Activity_ViewBinding(Ac321APSet3Activity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321APSet3Activity_ViewBinding(Ac321APSet3Activity target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.tsid321_gif_config_device, "field 'xmp321gif_config_device'", ImageView.class);
    // The order here sets the indices the activity uses: tv_step1 is index 0 and tv_step4 is index
    // 3.
    target.stepViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_steps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_steps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_steps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tv_steps'", TextView.class));
  }

  @Override
  public void unbind() {
    Ac321APSet3Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.stepViews = null;
  }
}
