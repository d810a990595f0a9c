/*
 * Wraps an inflated dialog_ble_search_help layout so its LinearLayout root, OK button and
 * dialog_qr image can be used as typed fields. Both inflate overloads inflate the layout and pass
 * the root to bind. Callers can also call bind directly on a view inflated elsewhere. bind looks
 * up the two children in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meye.evnorel.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BleSearchHelpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button okButton;

    @NonNull
    public final ImageView qrImage;

    public BleSearchHelpBinding(@NonNull LinearLayout rootLayout,
            @NonNull Button okButton,
            @NonNull ImageView qrImage) {
        this.rootLayout = rootLayout;
        this.okButton = okButton;
        this.qrImage = qrImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BleSearchHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BleSearchHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps the
        // returned view the layout root rather than the parent; attaching is done below only on
        // request, and asking for it with a null parent fails at addView.
        final var root = inflater.inflate(R.layout.dialog_ble_search_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BleSearchHelpBinding bind(@NonNull View rootView) {
        // id keeps the last ID looked up, so a failed check names that view: if btn_ok is found
        // but dialog_qr is not, the message names dialog_qr.
        int id;
        id = R.id.btn_ok;
        final var okButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (okButton != null) {
            id = R.id.dialog_qr;
            final var qrImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (qrImage != null) {
                return new BleSearchHelpBinding((LinearLayout) rootView, okButton, qrImage);
            }
        }
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
