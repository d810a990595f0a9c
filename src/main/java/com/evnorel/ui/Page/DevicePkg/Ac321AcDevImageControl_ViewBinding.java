/*
 * Finds the image-control screen's rows and switches under a root view, stores them in the
 * activity's public fields, and sends clicks on the four switches to onViewClicked through
 * debouncing listeners. Each lookup is required, so the constructor throws if the layout lacks one
 * of these ids or a view has the wrong type. unbind clears the activity's fields, removes the
 * click listeners and can be called only once, since it throws when target is already null.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321AcDevImageControl_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public Ac321AcDevImageControl target;

  /**
   * The switch views are also kept here so unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  public View switchPictureFlipView;

  public View switchMirrorFlipView;

  public View switchInversionView;

  public View switchAntiFlickerView;

  @UiThread
  public Ac321AcDevImageControl_ViewBinding(Ac321AcDevImageControl target) {
    // With no root given, the search starts from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321AcDevImageControl_ViewBinding(final Ac321AcDevImageControl target, View source) {
    this.target = target;

    // The flip and inversion rows are bound so loadImageInfo can show one and hide the other.
    target.llFlip = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_flip, "field 'tsid321_ll_flip'", LinearLayout.class);
    target.llInversion = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_inversion, "field 'tsid321_ll_inversion'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is missing, using the description string in its error
    // message.
    view = Utils.findRequiredView(source, R.id.tsid321_switch_picture_flip, "field 'xmp321switch_picture_flip' and method 'onViewClicked'");
    // castView checks that the found view is a SwitchCompat before assigning it.
    target.switchPictureFlip = Utils.castView(view, R.id.tsid321_switch_picture_flip, "field 'xmp321switch_picture_flip'", SwitchCompat.class);
    switchPictureFlipView = view;
    // A debouncing listener collapses rapid repeated taps, so a double tap does not start two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_switch_mirror_flip, "field 'xmp321switch_mirror_flip' and method 'onViewClicked'");
    target.switchMirrorFlip = Utils.castView(view, R.id.tsid321_switch_mirror_flip, "field 'xmp321switch_mirror_flip'", SwitchCompat.class);
    switchMirrorFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_switch_inversion, "field 'tsid321_switch_inversion' and method 'onViewClicked'");
    target.switchInversion = Utils.castView(view, R.id.tsid321_switch_inversion, "field 'tsid321_switch_inversion'", SwitchCompat.class);
    switchInversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The anti-flicker row is bound so loadImageInfo can hide it when the device reports 0.
    target.llAntiFlicker = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_anti_flicker, "field 'tsid321_ll_anti_flicker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tsid321_switch_anti_flicker, "field 'tsid321_switch_anti_flicker' and method 'onViewClicked'");
    target.switchAntiFlicker = Utils.castView(view, R.id.tsid321_switch_anti_flicker, "field 'tsid321_switch_anti_flicker'", SwitchCompat.class);
    switchAntiFlickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321AcDevImageControl target = this.target;
    // Calling unbind a second time throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.llFlip = null;
    target.llInversion = null;
    target.switchPictureFlip = null;
    target.switchMirrorFlip = null;
    target.switchInversion = null;
    target.llAntiFlicker = null;
    target.switchAntiFlicker = null;

    // Detaching each listener stops the views from keeping the listener and, through it, the
    // target.
    switchPictureFlipView.setOnClickListener(null);
    switchPictureFlipView = null;
    switchMirrorFlipView.setOnClickListener(null);
    switchMirrorFlipView = null;
    switchInversionView.setOnClickListener(null);
    switchInversionView = null;
    switchAntiFlickerView.setOnClickListener(null);
    switchAntiFlickerView = null;
  }
}
