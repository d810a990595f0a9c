/*
 * Binds the remote playback fragment's layout. The title bar, bottom bar, date tab strip with its
 * scroll container, date-select image and channel button go into fields. The fast, add and sub
 * buttons all send their clicks to the fragment's zoom method. Only those three clickable views
 * are kept here, so unbind can detach their listeners after nulling the fragment's fields; calling
 * unbind twice throws.
 */
package com.evnorel.ui.Page.Preview;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321RemotePlayFragment_ViewBinding implements Unbinder {
  public Ac321RemotePlayFragment target;

  public View viewFast;

  public View viewAdd;

  public View viewSub;

  @UiThread
  public Ac321RemotePlayFragment_ViewBinding(final Ac321RemotePlayFragment target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.tsid321_title_layout, "field 'title_layout'", RelativeLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.id__bottom_view, "field 'bottom_view'", LinearLayout.class);
    target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", CommonTabLayout.class);
    target.tab_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.tab_HorizontalScrollView, "field 'tab_HorizontalScrollView'", HorizontalScrollView.class);
    // The date-select and channel views are fields only; this binding attaches no click listener
    // to them.
    target.tv_date_select = Utils.findRequiredViewAsType(source, R.id.img_date_select, "field 'tv_date_select'", ImageView.class);
    target.btn_select_ch = Utils.findRequiredViewAsType(source, R.id.id__btn_select_ch, "field 'btn_select_ch'", Button.class);
    // btnFast is both a field and a click source, while add and sub have no field, only a stored
    // view.
    view = Utils.findRequiredView(source, R.id.id__btn_fast, "field 'btnFast' and method 'zoom'");
    target.btnFast = Utils.castView(view, R.id.id__btn_fast, "field 'btnFast'", ImageButton.class);
    viewFast = view;
    // All three listeners call zoom with the clicked view, so zoom has to tell the buttons apart
    // by that view. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'zoom'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'zoom'");
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoom(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321RemotePlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.bottom_view = null;
    target.tabDate = null;
    target.tab_HorizontalScrollView = null;
    target.tv_date_select = null;
    target.btn_select_ch = null;
    target.btnFast = null;

    // Detaching the listeners releases the anonymous listeners' hold on the fragment.
    viewFast.setOnClickListener(null);
    viewFast = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
  }
}
