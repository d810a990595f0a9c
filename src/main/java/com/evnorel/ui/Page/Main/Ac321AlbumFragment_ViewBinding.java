/*
 * Assigns Ac321AlbumFragment's view fields from an inflated layout and forwards clicks on the edit
 * button and on the four edit-menu items to target.onViewClicked. Lookups use Butter Knife's
 * findRequiredView family, which throws when an id is missing from source and names the field or
 * method in the message. Each clickable view is also kept in a field of this binder so unbind can
 * detach its listener. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.evnorel.ui.Page.Main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321AlbumFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public Ac321AlbumFragment target;

    public View editButtonView;

    public View editSelectView;

    public View editDeleteView;

    public View editShareView;

    public View editCancelView;

    @UiThread
    public Ac321AlbumFragment_ViewBinding(final Ac321AlbumFragment target, View source) {
        this.target = target;

        View view;
        target.xmp321mViewPager = Utils.findRequiredViewAsType(source, R.id.tsid321_viewPager, "field 'xmp321mViewPager'", ViewPager.class);
        target.xmp321mTabLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_tabLayout, "field 'xmp321mTabLayout'", CommonTabLayout.class);
        target.xmp321rl_menu_local_media = Utils.findRequiredView(source, R.id.tsid321_rl_menu_local_media, "field 'xmp321rl_menu_local_media'");
        // This view is both a field and a click target, so it is stored on the fragment and in
        // editButtonView.
        view = Utils.findRequiredView(source, R.id.tsid321_ib_edit, "field 'xmp321ib_edit' and method 'onViewClicked'");
        target.xmp321ib_edit = view;
        editButtonView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so one tap yields one onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.xmp321fl_tab = Utils.findRequiredView(source, R.id.tsid321_fl_tab, "field 'xmp321fl_tab'");
        // The edit-menu items have no fragment field. They are looked up only to attach click
        // forwarding, and the binder's own fields are their only references.
        view = Utils.findRequiredView(source, R.id.tsid321_edit_select, "method 'onViewClicked'");
        editSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_edit_delete, "method 'onViewClicked'");
        editDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_edit_share, "method 'onViewClicked'");
        editShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_edit_cancle, "method 'onViewClicked'");
        editCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321AlbumFragment target = this.target;
        // Captures target locally before clearing it, so the remaining lines can still null its
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xmp321mViewPager = null;
        target.xmp321mTabLayout = null;
        target.xmp321rl_menu_local_media = null;
        target.xmp321ib_edit = null;
        target.xmp321fl_tab = null;

        // Removing the listeners breaks the link from the views back to the fragment, because each
        // anonymous listener holds target.
        editButtonView.setOnClickListener(null);
        editButtonView = null;
        editSelectView.setOnClickListener(null);
        editSelectView = null;
        editDeleteView.setOnClickListener(null);
        editDeleteView = null;
        editShareView.setOnClickListener(null);
        editShareView = null;
        editCancelView.setOnClickListener(null);
        editCancelView = null;
    }
}
