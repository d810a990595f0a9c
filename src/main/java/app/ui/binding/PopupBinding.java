/*
 * Inflates or wraps the popup layout and exposes its LinearLayout root, a confirm button, a cancel
 * button and a text input. inflate loads R.layout.lay_xmp321popup, optionally attaches it, and
 * passes the root to bind, which looks up the three children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;

/**
 * Binding 可以很容易地引用布局中的视图，而无需使用 findViewById
 */
public final class PopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button sureButton;
    @NonNull
    public final Button cancelButton;
    /**
     * Resolved from R.id.tsid321_server_id; bind holds it in a local named serverId before passing
     * it in here.
     */
    @NonNull
    public final EditText serverIdInput;

    public PopupBinding(@NonNull LinearLayout rootView, @NonNull Button sureButton,
            @NonNull Button cancelButton,
            @NonNull EditText serverIdInput) {
        this.rootView = rootView;
        this.sureButton = sureButton;
        this.cancelButton = cancelButton;
        this.serverIdInput = serverIdInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the check below does it, so a parent is
        // used only for layout params unless attachToParent is true.
        View root = inflater.inflate(R.layout.lay_xmp321popup, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // After a break, id holds whichever of the confirm button, cancel button or server-id
        // input was looked up last and not found, checked in that order.
        missingId: {
            id = R.id.tsid321_button1_sure;
            Button sureButton = ViewBindings.findChildViewById(rootView, id);
            if (sureButton == null) {
                break missingId;
            }

            id = R.id.tsid321_button2_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tsid321_server_id;
            EditText serverId = ViewBindings.findChildViewById(rootView, id);
            if (serverId == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new PopupBinding((LinearLayout) rootView, sureButton, cancelButton, serverId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
