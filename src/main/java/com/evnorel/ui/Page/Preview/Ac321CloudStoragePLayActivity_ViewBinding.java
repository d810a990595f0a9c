/*
 * Wires the cloud-storage playback activity to its layout with ButterKnife. It looks up the root
 * layout, video player, date label and audio and record buttons into the activity's fields, and
 * sends clicks from five views (date, audio, record, snap, fullscreen) to the activity's single
 * Onclick through debouncing listeners. It keeps those view references so unbind can detach the
 * listeners and clear the fields, and unbind works only once per binding.
 */
package com.evnorel.ui.Page.Preview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.VideoLayout;

import androidx.annotation.UiThread;

public class Ac321CloudStoragePLayActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where setting it to null marks the binding as cleared.
   */
  public Ac321CloudStoragePLayActivity target;

  /**
   * These view fields exist so unbind can remove the listeners; snap and fullscreen get one here
   * even though the activity keeps no field for them.
   */
  public View viewDateSelect;

  public View viewAudio;

  public View viewRecord;

  public View viewSnap;

  public View viewFullscreen;

  @UiThread
  public Ac321CloudStoragePLayActivity_ViewBinding(Ac321CloudStoragePLayActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321CloudStoragePLayActivity_ViewBinding(Ac321CloudStoragePLayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the cast fails if the view
    // has another type, so a layout change must keep these ids and types.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_player, "field 'player'", VideoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date_select, "field 'tv_date_select' and method 'Onclick'");
    target.dateText = Utils.castView(view, R.id.tv_date_select, "field 'tv_date_select'", TextView.class);
    viewDateSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call this same method, so the activity must tell them apart by the
        // clicked view's id.
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_btn_audio, "field 'btnAudio' and method 'Onclick'");
    target.audioButton = Utils.castView(view, R.id.tsid321_btn_audio, "field 'btnAudio'", ImageButton.class);
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_tsid321_btn_record, "field 'btnRecord' and method 'Onclick'");
    target.recordButton = Utils.castView(view, R.id.tsid321_tsid321_btn_record, "field 'btnRecord'", ImageButton.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_tsid321_btn_snap, "method 'Onclick'");
    viewSnap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_btn_fullscreen, "method 'Onclick'");
    viewFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321CloudStoragePLayActivity target = this.target;
    // A second unbind call stops here instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.videoLayout = null;
    target.dateText = null;
    target.audioButton = null;
    target.recordButton = null;

    // Clearing the listeners drops the anonymous listeners' reference to the activity.
    viewDateSelect.setOnClickListener(null);
    viewDateSelect = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewSnap.setOnClickListener(null);
    viewSnap = null;
    viewFullscreen.setOnClickListener(null);
    viewFullscreen = null;
  }
}
