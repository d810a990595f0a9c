/*
 * Connects an Ac321SearchLocalDevActivity to its layout. It looks up the device list and the
 * pull-to-refresh view and stores them in the activity's fields, then attaches click handlers to
 * the search-again button and the not-found text. Both clicks go to the activity's onViewClicked,
 * which receives the clicked view. unbind reverses this and may run only once per binding.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321SearchLocalDevActivity_ViewBinding implements Unbinder {
  public Ac321SearchLocalDevActivity target;

  public View searchAgainView;

  public View noFoundView;

  @UiThread
  public Ac321SearchLocalDevActivity_ViewBinding(Ac321SearchLocalDevActivity target) {
    // With no explicit root, every lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321SearchLocalDevActivity_ViewBinding(final Ac321SearchLocalDevActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text only labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tsid321_rv_dev, "field 'xmp321mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_srl, "field 'xmp321srl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_again, "method 'onViewClicked'");
    searchAgainView = view;
    // A debouncing listener ignores further clicks until the main thread has handled the current
    // one, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_tv_no_found, "method 'onViewClicked'");
    noFoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321SearchLocalDevActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Clearing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    searchAgainView.setOnClickListener(null);
    searchAgainView = null;
    noFoundView.setOnClickListener(null);
    noFoundView = null;
  }
}
