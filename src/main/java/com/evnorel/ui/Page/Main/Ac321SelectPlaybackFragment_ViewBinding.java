/*
 * Binds Ac321SelectPlaybackFragment's views with no click handlers. The constructor assigns nine
 * fields from the inflated source view: a time picker, two time checkboxes, two radio groups, a
 * swipe-refresh layout, a list, a button and a stream-selector layout. unbind sets the same nine
 * fields to null, and calling it a second time throws IllegalStateException.
 */
package com.evnorel.ui.Page.Main;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.Ac321SimpleSwipeRefreshLayout;
import com.evnorel.ui.CustomWidget.Ac321TimePickerView;

public class Ac321SelectPlaybackFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  public Ac321SelectPlaybackFragment target;

  @UiThread
  public Ac321SelectPlaybackFragment_ViewBinding(Ac321SelectPlaybackFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the given description, if the layout has no such id or the view has
    // the wrong type.
    target.xmp321timePickerView = Utils.findRequiredViewAsType(source, R.id.tsid321_time_picker, "field 'xmp321timePickerView'", Ac321TimePickerView.class);
    target.xmp321cbox_time_start = Utils.findRequiredViewAsType(source, R.id.tsid321_cbox_time_start, "field 'xmp321cbox_time_start'", CheckBox.class);
    target.xmp321cbox_time_end = Utils.findRequiredViewAsType(source, R.id.tsid321_cbox_time_end, "field 'xmp321cbox_time_end'", CheckBox.class);
    target.xmp321rg_stream_no = Utils.findRequiredViewAsType(source, R.id.rgtsid321_pb_steam_no, "field 'xmp321rg_stream_no'", RadioGroup.class);
    target.xmp321swipeLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_swipe_container, "field 'xmp321swipeLayout'", Ac321SimpleSwipeRefreshLayout.class);
    target.xmp321listView = Utils.findRequiredViewAsType(source, R.id.tsid321_lvLive, "field 'xmp321listView'", ListView.class);
    target.xmp321btnAdd = Utils.findRequiredViewAsType(source, R.id.tsid321_start_liveview, "field 'xmp321btnAdd'", Button.class);
    target.xmp321rg_playback = Utils.findRequiredViewAsType(source, R.id.rgtsid321_rg_playback, "field 'xmp321rg_playback'", RadioGroup.class);
    // Kept as a plain View, so nothing is cast.
    target.xmp321LayoutStream = Utils.findRequiredView(source, R.id.latsid321_pb_stream_no_checker, "field 'xmp321LayoutStream'");
  }

  @Override
  public void unbind() {
    Ac321SelectPlaybackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment must not touch these views after unbind.
    target.xmp321timePickerView = null;
    target.xmp321cbox_time_start = null;
    target.xmp321cbox_time_end = null;
    target.xmp321rg_stream_no = null;
    target.xmp321swipeLayout = null;
    target.xmp321listView = null;
    target.xmp321btnAdd = null;
    target.xmp321rg_playback = null;
    target.xmp321LayoutStream = null;
  }
}
