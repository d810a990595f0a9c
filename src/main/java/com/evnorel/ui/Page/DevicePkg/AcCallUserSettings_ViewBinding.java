/*
 * Connects AcCallUserSettings to its layout. The constructor finds the required RecyclerView and
 * the set-user button in the given root view, which defaults to the window's decor view. Button
 * clicks go through a debouncing listener to onViewClicked. unbind clears those references and the
 * listener.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcCallUserSettings_ViewBinding implements Unbinder {
    public AcCallUserSettings target;

    public View setUserButton;

    @UiThread
    public AcCallUserSettings_ViewBinding(AcCallUserSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcCallUserSettings_ViewBinding(final AcCallUserSettings target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSetUser, "method 'onViewClicked'");
        setUserButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        AcCallUserSettings target = this.target;
        // The stored target also serves as the bound flag. Nulling it first makes any second
        // unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        setUserButton.setOnClickListener(null);
        setUserButton = null;

    }
}
