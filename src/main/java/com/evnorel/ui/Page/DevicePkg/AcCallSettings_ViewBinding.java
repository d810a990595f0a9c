/*
 * Finds the list and radio group views in the source view and stores them into an AcCallSettings.
 * It also routes debounced taps on btnSetUser to openUserSelection. unbind reverses this and may
 * run only once.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcCallSettings_ViewBinding implements Unbinder {
    public AcCallSettings target;

    public View setUserButton;

    @UiThread
    public AcCallSettings_ViewBinding(AcCallSettings target) {
        // Uses the activity window's decor view as the root that the views are looked up from.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcCallSettings_ViewBinding(final AcCallSettings target, View source) {
        this.target = target;

        View view;
        // The findRequired calls fail when the layout lacks one of these ids, so the activity's
        // layout must define listView, rgButton and btnSetUser.
        target.userListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.modeGroup = Utils.findRequiredViewAsType(source, R.id.rgButton, "field 'rgButton'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btnSetUser, "method 'onViewClicked'");
        setUserButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openUserSelection();
            }
        });
    }

    @Override
    public void unbind() {
        AcCallSettings target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userListView = null;
        target.modeGroup = null;

        setUserButton.setOnClickListener(null);
        setUserButton = null;
    }
}
