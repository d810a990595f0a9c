/*
 * Binds the lay_xmp321ptz_control_layout layout, a BaseAc321RelativeLayout root with five
 * ImageButtons, to final fields. inflate builds the layout and passes the root to bind. bind looks
 * up center, down, left, right and up in that order and constructs the binding only when all five
 * are found, otherwise throwing with the name of the first missing id. It shares its ids with
 * PtzControlBinding but expects a different root type, so each class works only with its own
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PtzControlLayoutBinding implements ViewBinding {
    /**
     * Holds the root as BaseAc321RelativeLayout, which is also the type getRoot returns.
     */
    @NonNull
    public final BaseAc321RelativeLayout rootView;

    /**
     * These buttons get no listeners here; the binding only exposes them for the caller to wire.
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
     * All five button parameters share one type, so passing them out of field order compiles but
     * swaps the buttons; bind passes them in matching order.
     */
    public PtzControlLayoutBinding( @NonNull BaseAc321RelativeLayout rootView, @NonNull ImageButton xmp321ptzCenter, @NonNull ImageButton xmp321ptzDown, @NonNull ImageButton xmp321ptzLeft, @NonNull ImageButton xmp321ptzRight, @NonNull ImageButton xmp321ptzUp) {
        this.rootView = rootView;
        this.xmp321ptzCenter = xmp321ptzCenter;
        this.xmp321ptzDown = xmp321ptzDown;
        this.xmp321ptzLeft = xmp321ptzLeft;
        this.xmp321ptzRight = xmp321ptzRight;
        this.xmp321ptzUp = xmp321ptzUp;
    }

    @Override
    @NonNull
    public BaseAc321RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout parameters until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from parent,
        // and the addView below then attaches it only when asked; that call needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.lay_xmp321ptz_control_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzControlLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Reaching the return requires all five lookups to succeed; any null ends the block early
        // and leads to the throw.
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

            // The cast throws ClassCastException for a root of another type, such as the
            // LinearLayout root of lay_xmp321ptz_control.
            return new PtzControlLayoutBinding((BaseAc321RelativeLayout) rootView, xmp321ptzCenter, xmp321ptzDown, xmp321ptzLeft, xmp321ptzRight, xmp321ptzUp);
        }
        // Resolves the id that failed to its full name, for example package:id/xmp321ptz_up when
        // only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
