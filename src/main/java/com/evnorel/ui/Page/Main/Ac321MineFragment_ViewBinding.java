/*
 * Binds Ac321MineFragment to its inflated layout. The constructor looks up the name TextView and
 * six clickable rows, stores them on the fragment and in its own fields, and sends each row's
 * clicks through a DebouncingOnClickListener to target.onViewClicked. unbind undoes this by
 * clearing the fragment's fields and every listener; a second call throws IllegalStateException.
 */
package com.evnorel.ui.Page.Main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

public class Ac321MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public Ac321MineFragment target;

  /**
   * These View fields exist so that unbind can detach the listeners.
   */
  public View rlMyShareView;

  public View personalCenterView;

  public View settingsView;

  public View feedbackView;

  public View aboutView;

  public View permissionView;

  @UiThread
  public Ac321MineFragment_ViewBinding(final Ac321MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView-style lookups throw, with the given description, when the layout lacks the
    // id, so every id here must exist in the fragment's layout.
    target.xmp321tvPersonalCenter = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_personal_center, "field 'xmp321tvPersonalCenter'", TextView.class);
    // The share row is both a fragment field and a click source, so it is looked up once and cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_my_share, "field 'rl_my_share' and method 'onViewClicked'");
    target.rl_my_share = Utils.castView(view, R.id.rl_my_share, "field 'rl_my_share'", LinearLayout.class);
    rlMyShareView = view;
    // The debouncing listener drops a repeat click until the earlier one is handled, which keeps
    // one tap from launching a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_rl_personal_center, "method 'onViewClicked'");
    personalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_ll_settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_ll_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_ll_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permission, "method 'onViewClicked'");
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xmp321tvPersonalCenter = null;
    target.rl_my_share = null;

    // Detaching the listeners drops their anonymous classes' hold on the fragment.
    rlMyShareView.setOnClickListener(null);
    rlMyShareView = null;
    personalCenterView.setOnClickListener(null);
    personalCenterView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
  }
}
