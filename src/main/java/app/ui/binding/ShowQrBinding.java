/*
 * Binds the layout_show_qr layout to typed fields: a LinearLayout root, the dialog_qr image and
 * two BaseAc321TextView views with IDs dialog_title and dialog_title1. inflate creates the layout
 * and hands the root to bind. bind can also be called on a view inflated elsewhere. bind finds the
 * three children in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowQrBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final BaseAc321TextView titleText;

    @NonNull
    public final BaseAc321TextView subtitleText;

    public ShowQrBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView qrImage,
            @NonNull BaseAc321TextView titleText,
            @NonNull BaseAc321TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.qrImage = qrImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShowQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params and the call
        // returns the layout root; the view is added below on request, which needs a non-null
        // parent.
        final var root = inflater.inflate(R.layout.layout_show_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowQrBinding bind(@NonNull View rootView) {
        // Holds the current lookup's ID, so the failure message names the first missing view; for
        // example, dialog_title if dialog_qr was found but dialog_title was not.
        int id;
        id = R.id.dialog_qr;
        final var qrImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (qrImage != null) {
            id = R.id.dialog_title;
            final var titleText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.dialog_title1;
                final var subtitleText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // The root is cast rather than looked up, so a root that is not a LinearLayout
                    // raises ClassCastException rather than the missing-view error.
                    return new ShowQrBinding((LinearLayout) rootView, qrImage, titleText, subtitleText);
                }
            }
        }
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
