/*
 * Binds the playback activity's title bar and tab strip to its fields. Clicks on the menu and
 * full-screen buttons go to its Onclick handler, which tells them apart by view id. unbind clears
 * the fields and listeners and may run only once.
 */
package com.evnorel.ui.Page.Preview;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321PlayBackActivity_ViewBinding implements Unbinder {
  public Ac321PlayBackActivity target;

  public View viewMenu;

  public View viewFullScreen;

  @UiThread
  public Ac321PlayBackActivity_ViewBinding(Ac321PlayBackActivity target) {
    // Given only the activity, the lookups search its window's decor view, which is the whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321PlayBackActivity_ViewBinding(final Ac321PlayBackActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing. The tsid321_title_layout view fills the
    // titleLayout field.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_title_layout, "field 'title_layout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id__tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tsid321_menu_btn1, "method 'Onclick'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_iv_full_screen, "method 'Onclick'");
    viewFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321PlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.titleLayout = null;
    target.tabLayout = null;

    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewFullScreen.setOnClickListener(null);
    viewFullScreen = null;
  }
}
