/*
 * Binds the lay_xmp321activity_unregister layout, a BaseAc321RelativeLayout root with six
 * children, to final fields. inflate builds the layout and calls bind. bind looks up each child by
 * id in a fixed order and returns a binding only when all six exist; otherwise it throws a
 * NullPointerException naming the first missing id. The binding sets up no behaviour between its
 * views, such as between tsid321CbEye and tsid321EtPwd; any link is made by whoever holds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnregisterBinding implements ViewBinding {
    /**
     * The root view returned by getRoot, and a separate view from tsid321TitleLayout even though
     * both have the same type.
     */
    @NonNull
    public final BaseAc321RelativeLayout rootView;

    @NonNull
    public final ImageButton tsid321BackBtn;

    @NonNull
    public final CheckBox tsid321CbEye;

    /**
     * Exposes the EditText as is; reading or clearing its text is left to the caller.
     */
    @NonNull
    public final EditText tsid321EtPwd;

    @NonNull
    public final Button tsid321NextBtn;

    @NonNull
    public final BaseAc321TextView tsid321Title;

    @NonNull
    public final BaseAc321RelativeLayout tsid321TitleLayout;

    /**
     * rootView and tsid321TitleLayout share a type, so swapping those two arguments compiles
     * without error; bind passes the inflated root first and the looked-up child last.
     */
    public UnregisterBinding( @NonNull BaseAc321RelativeLayout rootView, @NonNull ImageButton tsid321BackBtn, @NonNull CheckBox tsid321CbEye, @NonNull EditText tsid321EtPwd, @NonNull Button tsid321NextBtn, @NonNull BaseAc321TextView tsid321Title, @NonNull BaseAc321RelativeLayout tsid321TitleLayout) {
        this.rootView = rootView;
        this.tsid321BackBtn = tsid321BackBtn;
        this.tsid321CbEye = tsid321CbEye;
        this.tsid321EtPwd = tsid321EtPwd;
        this.tsid321NextBtn = tsid321NextBtn;
        this.tsid321Title = tsid321Title;
        this.tsid321TitleLayout = tsid321TitleLayout;
    }

    @Override
    @NonNull
    public BaseAc321RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnregisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout parameters until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout parameters for the root during inflation, and the addView
        // below attaches it only on request; a true flag with a null parent fails at that call.
        View root = inflater.inflate(R.layout.lay_xmp321activity_unregister, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnregisterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // The labelled block gives all six failed lookups one exit to the shared error path,
        // skipping the constructor call.
        missingId: {
            id = R.id.tsid321_back_btn;
            ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
            if (tsid321BackBtn == null) {
                break missingId;
            }

            id = R.id.tsid321_cb_eye;
            CheckBox tsid321CbEye = ViewBindings.findChildViewById(rootView, id);
            if (tsid321CbEye == null) {
                break missingId;
            }

            id = R.id.tsid321_et_pwd;
            EditText tsid321EtPwd = ViewBindings.findChildViewById(rootView, id);
            if (tsid321EtPwd == null) {
                break missingId;
            }

            id = R.id.tsid321_next_btn;
            Button tsid321NextBtn = ViewBindings.findChildViewById(rootView, id);
            if (tsid321NextBtn == null) {
                break missingId;
            }

            id = R.id.tsid321_title;
            BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
            if (tsid321Title == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (tsid321TitleLayout == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed; the cast throws ClassCastException if the
            // root passed to bind is not a BaseAc321RelativeLayout.
            return new UnregisterBinding((BaseAc321RelativeLayout) rootView, tsid321BackBtn, tsid321CbEye, tsid321EtPwd, tsid321NextBtn, tsid321Title, tsid321TitleLayout);
        }
        // Example: with tsid321_et_pwd absent, id was last set to R.id.tsid321_et_pwd, so the
        // message names that resource and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
