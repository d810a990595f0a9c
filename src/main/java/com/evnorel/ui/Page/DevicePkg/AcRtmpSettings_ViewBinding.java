/*
 * Connects AcRtmpSettings to its layout. It stores the switch, url box and three labels on the
 * activity and routes clicks on the switch, the slot, channel and stream rows and the save button
 * to onViewClicked through debouncing listeners. The second constructor does the work; the first
 * roots every lookup at the activity window's decor view. unbind clears the activity's view fields
 * and every listener so the activity is no longer referenced, and it may be called only once.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcRtmpSettings_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public AcRtmpSettings target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  public View enableSwitchView;

  public View numView;

  public View channelView;

  public View streamView;

  public View saveView;

  @UiThread
  public AcRtmpSettings_ViewBinding(AcRtmpSettings target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcRtmpSettings_ViewBinding(final AcRtmpSettings target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description text goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.scRtmpEnable, "field 'scRtmpEnable' and method 'onViewClicked'");
    target.enableSwitch = Utils.castView(view, R.id.scRtmpEnable, "field 'scRtmpEnable'", SwitchCompat.class);
    enableSwitchView = view;
    // Repeated clicks in quick succession are dropped, so a fast double tap on save does not start
    // two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views only need a reference and get no click listener.
    target.urlEdit = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.serialText = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tv_serial'", TextView.class);
    target.streamText = Utils.findRequiredViewAsType(source, R.id.tv_stream, "field 'tv_stream'", TextView.class);
    target.channelText = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tsid321_ll_num, "method 'onViewClicked'");
    numView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_ll_channel, "method 'onViewClicked'");
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_ll_stream, "method 'onViewClicked'");
    streamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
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
    AcRtmpSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableSwitch = null;
    target.urlEdit = null;
    target.serialText = null;
    target.streamText = null;
    target.channelText = null;
    // Detaching listeners stops the views from holding the activity through the anonymous classes.
    enableSwitchView.setOnClickListener(null);
    enableSwitchView = null;
    numView.setOnClickListener(null);
    numView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    streamView.setOnClickListener(null);
    streamView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
