/*
 * Inflates or wraps a layout and holds typed references to its back button, three LinearLayout
 * rows, four SwitchCompat toggles and the title text and title container. Either inflate overload
 * builds the root view and hands it to bind. bind looks up each child by id and stops at the first
 * one that is absent, throwing an exception that gives that id's resource name. On success every
 * field is final and non-null, and callers read the fields directly and use getRoot as the view to
 * show or attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ImageControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout antiFlickerLayout;

    @NonNull
    public final LinearLayout flipLayout;

    @NonNull
    public final LinearLayout inversionLayout;

    @NonNull
    public final SwitchCompat antiFlickerSwitch;

    @NonNull
    public final SwitchCompat inversionSwitch;

    @NonNull
    public final SwitchCompat mirrorFlipSwitch;

    @NonNull
    public final SwitchCompat pictureFlipSwitch;

    @NonNull
    public final BaseAc321TextView titleText;

    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    /**
     * Assigns each view exactly as passed, with no null check of its own; only bind confirms that
     * each view exists before calling this.
     */
    public ImageControlBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageButton backButton, @NonNull LinearLayout antiFlickerLayout,
            @NonNull LinearLayout flipLayout, @NonNull LinearLayout inversionLayout,
            @NonNull SwitchCompat antiFlickerSwitch, @NonNull SwitchCompat inversionSwitch,
            @NonNull SwitchCompat mirrorFlipSwitch, @NonNull SwitchCompat pictureFlipSwitch,
            @NonNull BaseAc321TextView titleText, @NonNull BaseAc321RelativeLayout titleLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.antiFlickerLayout = antiFlickerLayout;
        this.flipLayout = flipLayout;
        this.inversionLayout = inversionLayout;
        this.antiFlickerSwitch = antiFlickerSwitch;
        this.inversionSwitch = inversionSwitch;
        this.mirrorFlipSwitch = mirrorFlipSwitch;
        this.pictureFlipSwitch = pictureFlipSwitch;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast rootView to, so this is the top of the
        // inflated tree itself, not a container around it.
        return rootLayout;
    }

    @NonNull
    public static ImageControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root's layout_ width and height attributes
        // have no parent to build params from, and the caller gets a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so a given parent only supplies layout params
        // and inflate returns the layout root rather than the parent; the explicit addView below
        // does any attaching.
        View root = inflater.inflate(R.layout.lay_xmp321activity_image_control, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageControlBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the id it is about to search into id before the lookup, so a null
        // result that breaks out of this block leaves id naming the missing view; the first
        // missing view in this order is the one reported, even if later ones are absent too.
        missingId: {
            id = R.id.tsid321_back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_anti_flicker;
            LinearLayout antiFlickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (antiFlickerLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_flip;
            LinearLayout flipLayout = ViewBindings.findChildViewById(rootView, id);
            if (flipLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_inversion;
            LinearLayout inversionLayout = ViewBindings.findChildViewById(rootView, id);
            if (inversionLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_switch_anti_flicker;
            SwitchCompat antiFlickerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (antiFlickerSwitch == null) {
                break missingId;
            }

            id = R.id.tsid321_switch_inversion;
            SwitchCompat inversionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (inversionSwitch == null) {
                break missingId;
            }

            id = R.id.tsid321_switch_mirror_flip;
            SwitchCompat mirrorFlipSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mirrorFlipSwitch == null) {
                break missingId;
            }

            id = R.id.tsid321_switch_picture_flip;
            SwitchCompat pictureFlipSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pictureFlipSwitch == null) {
                break missingId;
            }

            id = R.id.tsid321_title;
            BaseAc321TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast assumes the layout's root is a
            // LinearLayout and throws ClassCastException for any other root type.
            return new ImageControlBinding((LinearLayout) rootView, backButton, antiFlickerLayout,
                    flipLayout, inversionLayout, antiFlickerSwitch, inversionSwitch,
                    mirrorFlipSwitch, pictureFlipSwitch, titleText, titleLayout);
        }
        // Turns the numeric id into its package:type/name resource name, so a missing title is
        // reported by the name tsid321_title rather than by an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
