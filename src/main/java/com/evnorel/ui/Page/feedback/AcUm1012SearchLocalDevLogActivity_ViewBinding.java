/*
 * Binds the recycler view and the swipe-refresh layout of AcUm1012SearchLocalDevLogActivity from
 * its window's decor view, and unbind clears them again. Utils.findRequiredViewAsType throws when
 * a required view is missing, and a second unbind throws IllegalStateException.
 */
package com.evnorel.ui.Page.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcUm1012SearchLocalDevLogActivity_ViewBinding implements Unbinder {
  public AcUm1012SearchLocalDevLogActivity target;


  @UiThread
  public AcUm1012SearchLocalDevLogActivity_ViewBinding(AcUm1012SearchLocalDevLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }


  @Override
  public void unbind() {
    AcUm1012SearchLocalDevLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.um1012srl = null;
  }

  @UiThread
  public AcUm1012SearchLocalDevLogActivity_ViewBinding(AcUm1012SearchLocalDevLogActivity target,
      View source) {
    this.target = target;

    // img_gif is not bound here; the activity looks it up itself in bindViews.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id__rv_dev_log, "field 'um1012mRecyclerView'", RecyclerView.class);
    target.um1012srl = Utils.findRequiredViewAsType(source, R.id.id__srl, "field 'um1012srl'", SwipeRefreshLayout.class);

  }
}
