/*
 * Binds Ac321MediaDetailsActivity's pager and two labels from the given root, or from the window's
 * decor view, and routes clicks on the share and delete buttons to onViewClicked through
 * DebouncingOnClickListener, which drops quick repeated clicks. Each findRequired call fails when
 * its id is missing. The two button views are kept so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.evnorel.ui.Page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BrilaRia.Xmp321play.Ac321CustomViewPager;
import com.meye.evnorel.R;

public class Ac321MediaDetailsActivity_ViewBinding implements Unbinder {
    private Ac321MediaDetailsActivity target;

    /**
     * Held only so unbind can clear their click listeners, which capture target.
     */
    private View shareView, deleteView;

    @UiThread
    public Ac321MediaDetailsActivity_ViewBinding(Ac321MediaDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321MediaDetailsActivity_ViewBinding(final Ac321MediaDetailsActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.tsid321_viewPager, "field 'xmp321viewPager'", Ac321CustomViewPager.class);
        target.indexText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_index, "field 'xmp321index'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_name, "field 'xmp321tv_name'", TextView.class);
        // The description string names the bound member in the error raised when the view is
        // missing.
        View view = Utils.findRequiredView(source, R.id.tsid321_iv_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_iv_delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321MediaDetailsActivity target = this.target;
        // target doubles as the bound flag: it is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indexText = null;
        target.nameText = null;

        // Removing the listeners drops their captured reference to the activity before the views
        // themselves are released.
        shareView.setOnClickListener(null);
        shareView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
