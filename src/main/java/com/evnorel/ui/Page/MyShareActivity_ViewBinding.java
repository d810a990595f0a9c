/*
 * Binds MyShareActivity.recyclerView to the view with id recyclerView under a root view, and sets
 * that field back to null on unbind.
 */
package com.evnorel.ui.Page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class MyShareActivity_ViewBinding implements Unbinder {
  public MyShareActivity activity;

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity activity) {
    // The window's decor view is the root, so the whole activity layout is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity activity, View source) {
    this.activity = activity;
    // Fails with the given field description if the id is missing or the view is not a
    // RecyclerView.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyShareActivity activity = this.activity;
    // activity is set to null after the first unbind, so a second call throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
  }
}
