/*
 * Wires the cloud-storage playback fragment's layout to its fields and its click handling through
 * ButterKnife. The constructor looks up each required view by id and casts it to the field's type.
 * Clicks on the date picker, audio, record, snapshot and channel buttons all go to the fragment's
 * single Onclick handler. The views that carry listeners are also kept in this object so that
 * unbind can detach them; unbind may run only once, and afterwards the fragment's view fields are
 * null.
 */
package com.evnorel.ui.Page.Preview;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.VideoLayout;

import androidx.annotation.UiThread;

public class Ac321CloudStoragePLayFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind clears it, and a null value marks the binding as already
   * released.
   */
  public Ac321CloudStoragePLayFragment target;

  /**
   * Each view with a click listener is held here so unbind can remove the listener, even the
   * snapshot and channel buttons that have no field on the fragment.
   */
  public View viewDateSelect;

  public View viewAudio;

  public View viewRecord;

  public View viewSnap;

  public View viewSelectChannel;

  @UiThread
  public Ac321CloudStoragePLayFragment_ViewBinding(final Ac321CloudStoragePLayFragment target,
      View source) {
    this.target = target;

    View view;
    target.player = Utils.findRequiredViewAsType(source, R.id.id__player, "field 'player'", VideoLayout.class);
    target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", CommonTabLayout.class);
    target.tab_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.tab_HorizontalScrollView, "field 'tab_HorizontalScrollView'", HorizontalScrollView.class);
    target.ll_no_file = Utils.findRequiredViewAsType(source, R.id.ll_no_file, "field 'll_no_file'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field and method in that error. The img_date_select view is stored in the tv_date_select
    // field as an ImageView.
    view = Utils.findRequiredView(source, R.id.img_date_select, "field 'tv_date_select' and method 'Onclick'");
    target.tv_date_select = Utils.castView(view, R.id.img_date_select, "field 'tv_date_select'", ImageView.class);
    viewDateSelect = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches Onclick once. Every button here shares Onclick, which
    // must branch on v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__btn_audio, "field 'btnAudio' and method 'Onclick'");
    target.btnAudio = Utils.castView(view, R.id.id__btn_audio, "field 'btnAudio'", ImageButton.class);
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__id__btn_record, "field 'btnRecord' and method 'Onclick'");
    target.btnRecord = Utils.castView(view, R.id.id__id__btn_record, "field 'btnRecord'", ImageButton.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__id__btn_snap, "method 'Onclick'");
    viewSnap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__btn_select_ch, "method 'Onclick'");
    viewSelectChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321CloudStoragePLayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the nulling below makes a second unbind call throw rather than touch
    // the views again.
    this.target = null;

    target.player = null;
    target.tabDate = null;
    target.tab_HorizontalScrollView = null;
    target.ll_no_file = null;
    target.tv_date_select = null;
    target.btnAudio = null;
    target.btnRecord = null;

    // Removing the listeners drops the anonymous classes' references to the fragment along with
    // the stored views.
    viewDateSelect.setOnClickListener(null);
    viewDateSelect = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewSnap.setOnClickListener(null);
    viewSnap = null;
    viewSelectChannel.setOnClickListener(null);
    viewSelectChannel = null;
  }
}
