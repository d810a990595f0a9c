/*
 * Inflates or wraps the draw-area layout and exposes its LinearLayout root plus nine required
 * children: a background image, a DrawAreaView, a back button, four Buttons and the title text and
 * layout. inflate loads R.layout.ac_draw_area, optionally adds it to a parent and passes the root
 * to bind. bind resolves the children one id at a time in declaration order and constructs the
 * binding only if none is missing; the first absent id ends the process with a
 * NullPointerException carrying its resource name. All fields are final, so the binding always
 * points at the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.DrawAreaView;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding 可以很容易地引用布局中的视图，而无需使用 findViewById
 */
public final class DrawAreaBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView drawAreaBackground;
    /**
     * The lookup is generic, so a view of another class under R.id.drawLines fails with
     * ClassCastException in bind instead of being treated as missing.
     */
    @NonNull
    public final DrawAreaView drawLines;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button directionButton;
    @NonNull
    public final Button restoreButton;
    /**
     * Bound from R.id.tsid321_btn_restore1, a separate id from restoreButton's
     * tsid321_btn_restore, so the two fields refer to different buttons.
     */
    @NonNull
    public final Button secondRestoreButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final BaseAc321TextView titleView;
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    /**
     * Takes the views as already resolved; it performs no null or type checks of its own, which is
     * why bind does the checking first.
     */
    public DrawAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView drawAreaBackground,
            @NonNull DrawAreaView drawLines,
            @NonNull ImageButton backButton, @NonNull Button directionButton, @NonNull Button restoreButton,
            @NonNull Button secondRestoreButton, @NonNull Button saveButton,
            @NonNull BaseAc321TextView titleView, @NonNull BaseAc321RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.drawAreaBackground = drawAreaBackground;
        this.drawLines = drawLines;
        this.backButton = backButton;
        this.directionButton = directionButton;
        this.restoreButton = restoreButton;
        this.secondRestoreButton = secondRestoreButton;
        this.saveButton = saveButton;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by hand below, so the inflater only uses parent, when
        // non-null, to build layout params for the root.
        View root = inflater.inflate(R.layout.ac_draw_area, parent, false);
        // Requires a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawAreaBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // id is overwritten before every lookup; breaking out of the block leaves it pointing at
        // the view that failed, which is what the code after the block reports. Because lookups
        // stop at the first failure, drawAreaBackground missing hides any later missing ids such
        // as tsid321_btn_save.
        missingId: {
            id = R.id.drawAreaBackground;
            ImageView drawAreaBackground = ViewBindings.findChildViewById(rootView, id);
            if (drawAreaBackground == null) {
                break missingId;
            }

            id = R.id.drawLines;
            DrawAreaView drawLines = ViewBindings.findChildViewById(rootView, id);
            if (drawLines == null) {
                break missingId;
            }

            id = R.id.tsid321_back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tsid321_btn_direction;
            Button directionButton = ViewBindings.findChildViewById(rootView, id);
            if (directionButton == null) {
                break missingId;
            }

            id = R.id.tsid321_btn_restore;
            Button restoreButton = ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            id = R.id.tsid321_btn_restore1;
            Button secondRestoreButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRestoreButton == null) {
                break missingId;
            }

            id = R.id.tsid321_btn_save;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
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

            // Reached only when all nine lookups returned views; the root cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new DrawAreaBinding((LinearLayout) rootView, drawAreaBackground, drawLines, backButton,
                    directionButton, restoreButton, secondRestoreButton, saveButton, titleView, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view by resource name, resolved from the id left by the break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
