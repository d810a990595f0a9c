/*
 * Wires ShareDevActivity's views: it looks up the required RecyclerView into the activity's field
 * and gives the account-share view a debounced click listener that calls openAccountShare. unbind
 * reverses both steps.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class ShareDevActivity_ViewBinding implements Unbinder {
    public ShareDevActivity target;

    public View accountShareView;

    @UiThread
    public ShareDevActivity_ViewBinding(ShareDevActivity target) {
        // Searches the window's decor view, so this must run after the activity's content view is
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDevActivity_ViewBinding(final ShareDevActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The description string is only used in the exception that findRequiredView throws when
        // the id is absent from the layout.
        accountShareView = Utils.findRequiredView(source, R.id.account_share_tv, "method 'onViewClicked'");
        accountShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openAccountShare();
            }
        });
    }

    @Override
    public void unbind() {
        ShareDevActivity target = this.target;
        // Because target is cleared just below, a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        accountShareView.setOnClickListener(null);
        accountShareView = null;
    }
}
