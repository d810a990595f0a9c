/*
 * Binds the activity's pager and two tab labels to its fields and routes taps on both labels to
 * onViewClicked; unbind undoes all of it.
 */
package com.evnorel.ui.Page.User;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321ForgetPwdActivity_ViewBinding implements Unbinder {
  public Ac321ForgetPwdActivity target;

  public View phoneTabView;
  public View emailTabView;

  @UiThread
  public Ac321ForgetPwdActivity_ViewBinding(Ac321ForgetPwdActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac321ForgetPwdActivity_ViewBinding(final Ac321ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tsid321_viewPager, "field 'xmp321mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tsid321_tv_phone, "field 'xmp321tv_phone' and method 'onViewClicked'");
    target.phoneTab = Utils.castView(view, R.id.tsid321_tv_phone, "field 'xmp321tv_phone'", TextView.class);
    phoneTabView = view;
    // Both labels share onViewClicked, which tells them apart by view id; the debouncing listener
    // drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid321_tv_email, "field 'xmp321tv_email' and method 'onViewClicked'");
    target.emailTab = Utils.castView(view, R.id.tsid321_tv_email, "field 'xmp321tv_email'", TextView.class);
    emailTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac321ForgetPwdActivity target = this.target;
    // unbind may run only once; a second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.phoneTab = null;
    target.emailTab = null;

    // Listeners are removed so the label views no longer reference the activity.
    phoneTabView.setOnClickListener(null);
    phoneTabView = null;
    emailTabView.setOnClickListener(null);
    emailTabView = null;
  }
}
