/*
 * Binds the fragment's grid, filter bar and the two filter labels from its inflated view, and
 * sends clicks on both labels to onViewClicked. unbind clears those fields and listeners so the
 * fragment holds no views afterwards.
 */
package com.evnorel.ui.Page.Main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321MediaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  public Ac321MediaFragment target;
  public View xmp321tv_filte_time;
  public View xmp321tv_filte_device;

  @UiThread
  public Ac321MediaFragment_ViewBinding(Ac321MediaFragment target, View source) {
    this.target = target;

    target.xmp321mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tsid321_recycler, "field 'xmp321mRecyclerView'", RecyclerView.class);
    target.xmp321ll_filte_area = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_filte_area, "field 'xmp321ll_filte_area'", LinearLayout.class);
    // Fails when the id is missing from the layout, and the message names the field and method to
    // help find it.
    View view = Utils.findRequiredView(source, R.id.tsid321_tv_filte_time, "field 'xmp321tv_filte_time' and method 'onViewClicked'");
    target.xmp321tv_filte_time = Utils.castView(view, R.id.tsid321_tv_filte_time, "field 'xmp321tv_filte_time'", TextView.class);
    this.xmp321tv_filte_time = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_tv_filte_device, "field 'xmp321tv_filte_device' and method 'onViewClicked'");
    target.xmp321tv_filte_device = Utils.castView(view, R.id.tsid321_tv_filte_device, "field 'xmp321tv_filte_device'", TextView.class);
    this.xmp321tv_filte_device = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321MediaFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the grid field is what makes getMultiMediaSucceed drop a load result that arrives
    // late.
    target.xmp321mRecyclerView = null;
    target.xmp321ll_filte_area = null;
    target.xmp321tv_filte_time = null;
    target.xmp321tv_filte_device = null;

    // Clears the click listeners kept on this binding so the views stop calling back into the
    // fragment.
    this.xmp321tv_filte_time.setOnClickListener(null);
    this.xmp321tv_filte_time = null;
    this.xmp321tv_filte_device.setOnClickListener(null);
    this.xmp321tv_filte_device = null;
  }
}
