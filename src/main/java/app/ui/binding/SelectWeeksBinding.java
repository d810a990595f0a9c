/*
 * Inflates or wraps the select-weeks layout and exposes its LinearLayout root, a back ImageButton,
 * a menu Button, a RecyclerView and the title text and layout. inflate loads
 * R.layout.lay_xmp321activity_select_weeks, optionally attaches it to a parent, and passes the
 * root to bind. bind resolves the five children in a fixed order and builds the binding only if
 * every lookup succeeds; the first absent view ends the process with a NullPointerException
 * carrying its resource name. The fields are final, so each binding stays tied to the one view
 * tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding 可以很容易地引用布局中的视图，而无需使用 findViewById
 */
public final class SelectWeeksBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    /**
     * Resolved from R.id.tsid321_menu_btn1 as a plain Button, unlike backButton, which is an
     * ImageButton.
     */
    @NonNull
    public final Button menuButton;
    /**
     * The RecyclerView is returned as found; any adapter or layout manager has to be attached to
     * it by the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseAc321TextView titleView;
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    /**
     * Keeps the views as passed without checking them; bind performs the existence checks before
     * calling this.
     */
    public SelectWeeksBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull Button menuButton, @NonNull RecyclerView recyclerView,
            @NonNull BaseAc321TextView titleView, @NonNull BaseAc321RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectWeeksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectWeeksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so a non-null parent only supplies layout params and
        // the branch below does any attaching.
        View root = inflater.inflate(R.layout.lay_xmp321activity_select_weeks, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectWeeksBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run back button, menu button, recycler, title, title layout, and id is updated
        // before each one, so after a break it holds the first of these that was absent; later
        // missing views are not reported.
        missingId: {
            id = R.id.tsid321_back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tsid321_menu_btn1;
            Button menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.tsid321_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tsid321_title;
            BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all five children exist; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new SelectWeeksBinding((LinearLayout) rootView, backButton, menuButton, recyclerView, titleView,
                    titleLayout);
        }
        // Maps the id left by the break to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
