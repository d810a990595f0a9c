/*
 * Binds the lay_xmp321ptz_control layout, a LinearLayout root with five ImageButtons, to final
 * fields. inflate creates the layout and calls bind. bind finds each button by id in the order
 * center, down, left, right, up, and builds the binding only when all five exist; otherwise it
 * throws, naming the first missing id. PtzControlLayoutBinding looks up the same five ids in a
 * different layout whose root is a BaseAc321RelativeLayout, so the two classes cannot be used for
 * each other's layouts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.meye.evnorel.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PtzControlBinding implements ViewBinding {
    /**
     * The LinearLayout root, also returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The five buttons are separate fields with no click handling attached here; the caller sets
     * any listeners after binding.
     */
    @NonNull
    public final ImageButton xmp321ptzCenter;

    @NonNull
    public final ImageButton xmp321ptzDown;

    @NonNull
    public final ImageButton xmp321ptzLeft;

    @NonNull
    public final ImageButton xmp321ptzRight;

    @NonNull
    public final ImageButton xmp321ptzUp;

    /**
     * Arguments are all ImageButtons after the root, so their order must match the field order or
     * buttons end up in the wrong fields without any compile error.
     */
    public PtzControlBinding(@NonNull LinearLayout rootView, @NonNull ImageButton xmp321ptzCenter,
                             @NonNull ImageButton xmp321ptzDown, @NonNull ImageButton xmp321ptzLeft,
                             @NonNull ImageButton xmp321ptzRight, @NonNull ImageButton xmp321ptzUp) {
        this.rootView = rootView;
        this.xmp321ptzCenter = xmp321ptzCenter;
        this.xmp321ptzDown = xmp321ptzDown;
        this.xmp321ptzLeft = xmp321ptzLeft;
        this.xmp321ptzRight = xmp321ptzRight;
        this.xmp321ptzUp = xmp321ptzUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PtzControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container layout parameters are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzControlBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters during inflation; attaching
        // happens in the addView below, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.lay_xmp321ptz_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzControlBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // With every button present, all five lookups run and control reaches the return; the
        // first null jumps straight past it.
        missingId: {
            id = R.id.xmp321ptz_center;
            ImageButton xmp321ptzCenter = ViewBindings.findChildViewById(rootView, id);
            if (xmp321ptzCenter == null) {
                break missingId;
            }

            id = R.id.xmp321ptz_down;
            ImageButton xmp321ptzDown = ViewBindings.findChildViewById(rootView, id);
            if (xmp321ptzDown == null) {
                break missingId;
            }

            id = R.id.xmp321ptz_left;
            ImageButton xmp321ptzLeft = ViewBindings.findChildViewById(rootView, id);
            if (xmp321ptzLeft == null) {
                break missingId;
            }

            id = R.id.xmp321ptz_right;
            ImageButton xmp321ptzRight = ViewBindings.findChildViewById(rootView, id);
            if (xmp321ptzRight == null) {
                break missingId;
            }

            id = R.id.xmp321ptz_up;
            ImageButton xmp321ptzUp = ViewBindings.findChildViewById(rootView, id);
            if (xmp321ptzUp == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind is given a root that is not a
            // LinearLayout, such as the root of lay_xmp321ptz_control_layout.
            return new PtzControlBinding((LinearLayout) rootView, xmp321ptzCenter, xmp321ptzDown,
                    xmp321ptzLeft, xmp321ptzRight, xmp321ptzUp);
        }
        // Example: if only xmp321ptz_left is missing, id holds R.id.xmp321ptz_left and the message
        // ends with its full name, such as package:id/xmp321ptz_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
