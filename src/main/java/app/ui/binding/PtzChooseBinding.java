/*
 * Inflates or wraps the PTZ-choose layout and exposes its LinearLayout root, cancel and confirm
 * buttons, an Ac321WheelView and a title text view. inflate loads
 * R.layout.lay_xmp321ptz_choose_layout, optionally attaches it, then calls bind. bind resolves
 * each child by id, cancel first and title last, and throws a NullPointerException naming the
 * first missing id, so a binding exists only when all four children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;
import com.evnorel.ui.CustomWidget.wheelview.Ac321WheelView;

/**
 * Binding 可以很容易地引用布局中的视图，而无需使用 findViewById
 */
public final class PtzChooseBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button sureButton;
    /**
     * Resolved from R.id.tsid321_ptz; the generic lookup means a view of another class under that
     * id fails with ClassCastException in bind.
     */
    @NonNull
    public final Ac321WheelView ptzWheel;
    @NonNull
    public final BaseAc321TextView titleView;

    /**
     * Assigns the resolved views as given; no validation here, bind does it beforehand.
     */
    public PtzChooseBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
            @NonNull Button sureButton, @NonNull Ac321WheelView ptzWheel,
            @NonNull BaseAc321TextView titleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.sureButton = sureButton;
        this.ptzWheel = ptzWheel;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PtzChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; a non-null parent contributes only layout params.
        View root = inflater.inflate(R.layout.lay_xmp321ptz_choose_layout, parent, false);
        // Attaching needs a non-null parent, because addView is invoked on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzChooseBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // id is set before each lookup, so a break leaves the failed id in place for the error
        // below; with both buttons missing, only tsid321_btn_cancel is reported.
        missingId: {
            id = R.id.tsid321_btn_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tsid321_btn_sure;
            Button sureButton = ViewBindings.findChildViewById(rootView, id);
            if (sureButton == null) {
                break missingId;
            }

            id = R.id.tsid321_ptz;
            Ac321WheelView ptzWheel = ViewBindings.findChildViewById(rootView, id);
            if (ptzWheel == null) {
                break missingId;
            }

            id = R.id.tsid321_title;
            BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Only reached when all four children were found; rootView must be a LinearLayout for
            // the cast to succeed.
            return new PtzChooseBinding((LinearLayout) rootView, cancelButton, sureButton, ptzWheel, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
