/*
 * Connects AcRecordStorageManage to its layout with the Butterknife Unbinder pattern: the
 * constructor looks up each view by id, stores it in the activity's public fields, and routes
 * clicks on five of them to onViewClicked. It keeps its own references to those five clickable
 * views so that unbind can detach their listeners, and unbind also sets every bound field of the
 * activity to null.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcRecordStorageManage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public AcRecordStorageManage target;

  public View streamView;

  public View recordSwitchView;

  public View allDayCheckView;

  public View eventCheckView;

  public View formatButtonView;

  @UiThread
  public AcRecordStorageManage_ViewBinding(AcRecordStorageManage ac) {
    // Binds against the activity's whole decor view, so the content layout must already be set
    // when this runs.
    this(ac, ac.getWindow().getDecorView());
  }

  @UiThread
  public AcRecordStorageManage_ViewBinding(final AcRecordStorageManage target, View view) {
    this.target = target;

    // Each required lookup fails when the id is missing from the layout, naming the field in the
    // message it throws.
    target.xmp321title = Utils.findRequiredViewAsType(view, R.id.tsid321_title, "field 'xmp321title'", TextView.class);
    target.tsid321_ll_record_mod = Utils.findRequiredViewAsType(view, R.id.tsid321_ll_record_mod, "field 'tsid321_ll_record_mod'", LinearLayout.class);
    // A clickable view is found first as a plain View, then cast, and kept in streamView for
    // listener removal.
    View view1 = Utils.findRequiredView(view, R.id.tsid321_ll_record_storage_manage_stream, "field 'tsid321_ll_record_storage_manage_stream' and method 'onViewClicked'");
    target.tsid321_ll_record_storage_manage_stream = Utils.castView(view1, R.id.tsid321_ll_record_storage_manage_stream, "field 'tsid321_ll_record_storage_manage_stream'", LinearLayout.class);
    this.streamView = view1;
    // The debouncing listener passes each accepted click to onViewClicked, which dispatches on the
    // view id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tsid321_tv_stream = Utils.findRequiredViewAsType(view, R.id.tsid321_tv_stream, "field 'tsid321_tv_stream'", TextView.class);
    target.rl_record_storage_remain = Utils.findRequiredViewAsType(view, R.id.rl_record_storage_remain, "field 'rl_record_storage_remain'", RelativeLayout.class);
    View view2 = Utils.findRequiredView(view, R.id.switch_record, "field 'switch_record' and method 'onViewClicked'");
    target.switch_record = Utils.castView(view2, R.id.switch_record, "field 'switch_record'", SwitchCompat.class);
    this.recordSwitchView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The two checkboxes get click listeners, not checked-change listeners, so their states set
    // from device data in loadRecordStorage trigger no save.
    View view3 = Utils.findRequiredView(view, R.id.ck_record_all_day, "field 'ck_record_all_day' and method 'onViewClicked'");
    target.ck_record_all_day = Utils.castView(view3, R.id.ck_record_all_day, "field 'ck_record_all_day'", AppCompatCheckBox.class);
    this.allDayCheckView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.ck_record_event, "field 'ck_record_event' and method 'onViewClicked'");
    target.ck_record_event = Utils.castView(view4, R.id.ck_record_event, "field 'ck_record_event'", AppCompatCheckBox.class);
    this.eventCheckView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_storage_volume_total = Utils.findRequiredViewAsType(view, R.id.tv_storage_volume_total, "field 'tv_storage_volume_total'", TextView.class);
    target.tv_storage_volume_remain = Utils.findRequiredViewAsType(view, R.id.tv_storage_volume_remain, "field 'tv_storage_volume_remain'", TextView.class);
    target.tv_format_tip = Utils.findRequiredViewAsType(view, R.id.tv_format_tip, "field 'tv_format_tip'", TextView.class);
    // The format button is the fifth and last view routed to onViewClicked.
    View view5 = Utils.findRequiredView(view, R.id.btn_format, "field 'btn_format' and method 'onViewClicked'");
    target.btn_format = Utils.castView(view5, R.id.btn_format, "field 'btn_format'", Button.class);
    this.formatButtonView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    AcRecordStorageManage target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared so the activity holds no view references after unbinding.
    target.xmp321title = null;
    target.tsid321_ll_record_mod = null;
    target.tsid321_ll_record_storage_manage_stream = null;
    target.tsid321_tv_stream = null;
    target.rl_record_storage_remain = null;
    target.switch_record = null;
    target.ck_record_all_day = null;
    target.ck_record_event = null;
    target.tv_storage_volume_total = null;
    target.tv_storage_volume_remain = null;
    target.tv_format_tip = null;
    target.btn_format = null;

    // Removing each listener stops clicks from calling onViewClicked on an activity whose fields
    // are now null.
    this.streamView.setOnClickListener(null);
    this.streamView = null;
    this.recordSwitchView.setOnClickListener(null);
    this.recordSwitchView = null;
    this.allDayCheckView.setOnClickListener(null);
    this.allDayCheckView = null;
    this.eventCheckView.setOnClickListener(null);
    this.eventCheckView = null;
    this.formatButtonView.setOnClickListener(null);
    this.formatButtonView = null;
  }
}
