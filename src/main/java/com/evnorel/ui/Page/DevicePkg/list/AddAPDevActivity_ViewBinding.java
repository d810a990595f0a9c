/*
 * Binds an AddAPDevActivity to its layout. It stores the name field and the room-name grid in the
 * activity and wires the add button to submitAddDevice through a debouncing listener. unbind
 * clears both fields and the listener, and throws if called twice.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AddAPDevActivity_ViewBinding implements Unbinder {
  public AddAPDevActivity target;

  public View addView;

  @UiThread
  public AddAPDevActivity_ViewBinding(AddAPDevActivity target) {
    // Without an explicit root, the views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAPDevActivity_ViewBinding(final AddAPDevActivity target, View source) {
    this.target = target;

    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    addView = view;
    // Debouncing keeps a quick double tap from calling submitAddDevice twice and starting two add
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAddDevice();
      }
    });
  }

  @Override
  public void unbind() {
    AddAPDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.recyclerView = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
