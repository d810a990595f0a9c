/*
 * Binds the draw-lines screen to its activity. The constructor looks up the drawing view, its
 * background image and five buttons in the given root, and stores three of them on the activity.
 * It routes every button tap to the activity's single onClick handler. unbind reverses this and
 * may run only once per binding; after it, no button calls back.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.DrawLinesView;

import androidx.annotation.UiThread;

public class AcDrawLines_ViewBinding implements Unbinder {
    public AcDrawLines target;

    public View wireNumView;

    public View directionView;

    public View restoreView;

    public View restore1View;

    public View saveView;

    /**
     * Searches the window's decor view, so the activity's content view must be set before this
     * constructor runs.
     */
    @UiThread
    public AcDrawLines_ViewBinding(final AcDrawLines target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws with the quoted description if the id is missing from source or, for
     * castView, has another type. A layout that drops any of these ids therefore fails here, at
     * binding time.
     */
    @UiThread
    public AcDrawLines_ViewBinding(final AcDrawLines target, View source) {
        this.target = target;

        View view;
        target.drawLines = Utils.findRequiredViewAsType(source, R.id.drawLines, "field 'drawLinesView'", DrawLinesView.class);
        target.backgroundView = Utils.findRequiredViewAsType(source, R.id.drawAreaBackground, "field 'drawAreaBackground'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tsid321_btn_wire_num, "field 'btnNum' and method 'onClick'");
        target.numButton = Utils.castView(view, R.id.tsid321_btn_wire_num, "field 'btnNum'", Button.class);
        // Kept in the binding as well as on the activity so unbind can still reach the button
        // after clearing target.numButton.
        wireNumView = view;
        // A tap arriving before the previous one's re-enable has run on the main thread is
        // dropped, so a quick double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four buttons get no activity field; the binding's own fields are the only handles
        // unbind has on them.
        view = Utils.findRequiredView(source, R.id.tsid321_btn_direction, "method 'onClick'");
        directionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_btn_restore, "method 'onClick'");
        restoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_btn_restore1, "method 'onClick'");
        restore1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_btn_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AcDrawLines target = this.target;
        // Nulling target right after this check makes a second unbind fail here instead of
        // touching already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.drawLines = null;
        target.backgroundView = null;
        target.numButton = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        wireNumView.setOnClickListener(null);
        wireNumView = null;
        directionView.setOnClickListener(null);
        directionView = null;
        restoreView.setOnClickListener(null);
        restoreView = null;
        restore1View.setOnClickListener(null);
        restore1View = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
