/*
 * Butter Knife binding that fills the activity's fullScreenButton with the required view
 * tsid321_iv_full_screen and clears it again on unbind.
 */
package com.evnorel.ui.Page.Preview;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321AcRemotePlay2_ViewBinding implements Unbinder {
  public Ac321AcRemotePlay2 target;

  @UiThread
  public Ac321AcRemotePlay2_ViewBinding(Ac321AcRemotePlay2 target) {
    // Without an explicit root, the view is looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321AcRemotePlay2_ViewBinding(Ac321AcRemotePlay2 target, View source) {
    this.target = target;

    target.fullScreenButton = Utils.findRequiredViewAsType(source, R.id.tsid321_iv_full_screen, "field 'btnFullScreen'", ImageButton.class);
  }

  @Override
  public void unbind() {
    Ac321AcRemotePlay2 target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullScreenButton = null;
  }
}
