/*
 * Gives typed references to the views of the add-device layout, so callers need no id lookups of
 * their own. inflate builds the layout and passes its root to bind, or a caller can hand bind a
 * root that is already inflated. bind looks up 28 child ids one at a time in a fixed order and
 * builds the binding only when all of them are present. The constructor only stores what bind
 * found, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class AddDeviceBinding implements ViewBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button addButton;

    @NonNull
    public final Button localSearchButton;

    /**
     * Although named as a button, this is held as a plain ImageView, so callers get only the
     * ImageView API here.
     */
    @NonNull
    public final ImageView scanButton;

    @NonNull
    public final TextView defaultPasswordView;

    /**
     * The eight BaseAc321TextView fields share one type, so nothing in the types separates them.
     * Each one is tied to its id only by its argument position in bind's constructor call.
     */
    @NonNull
    public final BaseAc321TextView et1TextView;

    @NonNull
    public final BaseAc321TextView et10TextView;

    @NonNull
    public final BaseAc321TextView et15TextView;

    @NonNull
    public final BaseAc321TextView et2TextView;

    @NonNull
    public final BaseAc321TextView et4TextView;

    @NonNull
    public final BaseAc321TextView et5TextView;

    @NonNull
    public final BaseAc321TextView et7TextView;

    @NonNull
    public final BaseAc321TextView et9TextView;

    /**
     * The six EditText fields can likewise be swapped for one another by type, and each is matched
     * to its id only by position.
     */
    @NonNull
    public final EditText deviceNameField;

    @NonNull
    public final EditText ipAddressField;

    @NonNull
    public final EditText portField;

    @NonNull
    public final EditText passwordField;

    @NonNull
    public final EditText umidField;

    @NonNull
    public final EditText usernameField;

    /**
     * bind casts the view found under this id to LinearLayout. A container of another type under
     * that id therefore throws ClassCastException, not the missing-view exception.
     */
    @NonNull
    public final LinearLayout ipPortLayout;

    @NonNull
    public final LinearLayout umidLayout;

    /**
     * Both radio buttons are looked up by their own ids rather than taken from connectModeGroup,
     * so bind never checks that they sit inside that group.
     */
    @NonNull
    public final RadioButton ipAddressRadio;

    @NonNull
    public final RadioButton p2pRadio;

    @NonNull
    public final BaseAc321TextView titleView;

    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    @NonNull
    public final BaseAc321TextView streamTextView;

    /**
     * This is the first id bind looks up, so a layout without it reports this id before any other
     * is checked.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RadioGroup connectModeGroup;

    /**
     * This is the root view itself: bind receives it as its argument rather than finding it by id.
     * It is declared last but assigned first in the constructor.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Stores each argument with no checks of its own; the non-null guarantee comes from bind. The
     * parameter order differs from the field order. With eight BaseAc321TextView and six EditText
     * parameters, swapping two of the same type still compiles but binds the wrong view.
     */
    public AddDeviceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RadioGroup connectModeGroup, @NonNull ImageButton backButton, @NonNull Button addButton, @NonNull Button localSearchButton, @NonNull ImageView scanButton, @NonNull TextView defaultPasswordView, @NonNull BaseAc321TextView et1TextView, @NonNull BaseAc321TextView et10TextView, @NonNull BaseAc321TextView et15TextView, @NonNull BaseAc321TextView et2TextView, @NonNull BaseAc321TextView et4TextView, @NonNull BaseAc321TextView et5TextView, @NonNull BaseAc321TextView et7TextView, @NonNull BaseAc321TextView et9TextView, @NonNull EditText deviceNameField, @NonNull EditText ipAddressField, @NonNull EditText portField, @NonNull EditText passwordField, @NonNull EditText umidField, @NonNull EditText usernameField, @NonNull LinearLayout ipPortLayout, @NonNull LinearLayout umidLayout, @NonNull RadioButton ipAddressRadio, @NonNull RadioButton p2pRadio, @NonNull BaseAc321TextView titleView, @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView streamTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.connectModeGroup = connectModeGroup;
        this.backButton = backButton;
        this.addButton = addButton;
        this.localSearchButton = localSearchButton;
        this.scanButton = scanButton;
        this.defaultPasswordView = defaultPasswordView;
        this.et1TextView = et1TextView;
        this.et10TextView = et10TextView;
        this.et15TextView = et15TextView;
        this.et2TextView = et2TextView;
        this.et4TextView = et4TextView;
        this.et5TextView = et5TextView;
        this.et7TextView = et7TextView;
        this.et9TextView = et9TextView;
        this.deviceNameField = deviceNameField;
        this.ipAddressField = ipAddressField;
        this.portField = portField;
        this.passwordField = passwordField;
        this.umidField = umidField;
        this.usernameField = usernameField;
        this.ipPortLayout = ipPortLayout;
        this.umidLayout = umidLayout;
        this.ipAddressRadio = ipAddressRadio;
        this.p2pRadio = p2pRadio;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
        this.streamTextView = streamTextView;
    }

    /**
     * Each lookup is nested inside the success of the one before it, so the first missing id ends
     * the walk and control falls through to the throw. The view must be a LinearLayout: the root
     * is cast only in the final constructor call, so a root of another type throws
     * ClassCastException after all 28 lookups have succeeded.
     */
    @NonNull
    public static AddDeviceBinding bind(@NonNull View view) {
        // i tracks the id currently looked up, for the error message
        int i = R.id.recyclerView;
        // findChildViewById returns null when no view under the root has this id. If the id is on
        // a view of a different type, the cast throws ClassCastException instead.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            // Each step overwrites i before its lookup, so whenever a lookup returns null, i holds
            // exactly the id that was not found.
            i = R.id.rg_connect_mode;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
            if (radioGroup != null) {
                i = R.id.tsid321_back_btn;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton != null) {
                    i = R.id.tsid321_bt_add;
                    // A missing button here leaves i set to tsid321_bt_add. The exception then
                    // reports that id, even though the three views before it were found.
                    Button addButton = (Button) ViewBindings.findChildViewById(view, i);
                    if (addButton != null) {
                        i = R.id.tsid321_bt_local_search;
                        Button localSearchButton = (Button) ViewBindings.findChildViewById(view, i);
                        if (localSearchButton != null) {
                            i = R.id.tsid321_bt_scan;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = R.id.tsid321_default_password;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tsid321_et1;
                                    // The lookups for the eight BaseAc321TextView views run in the
                                    // order et1, et10, et15, et2, et4, et5, et7, et9, and the
                                    // constructor call below keeps that same order.
                                    BaseAc321TextView et1TextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                    if (et1TextView != null) {
                                        i = R.id.tsid321_et10;
                                        BaseAc321TextView et10TextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                        if (et10TextView != null) {
                                            i = R.id.tsid321_et15;
                                            BaseAc321TextView et15TextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                            if (et15TextView != null) {
                                                i = R.id.tsid321_et2;
                                                BaseAc321TextView et2TextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                                if (et2TextView != null) {
                                                    i = R.id.tsid321_et4;
                                                    BaseAc321TextView et4TextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                                    if (et4TextView != null) {
                                                        i = R.id.tsid321_et5;
                                                        BaseAc321TextView et5TextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                                        if (et5TextView != null) {
                                                            i = R.id.tsid321_et7;
                                                            BaseAc321TextView et7TextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                                            if (et7TextView != null) {
                                                                i = R.id.tsid321_et9;
                                                                BaseAc321TextView et9TextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                                                if (et9TextView != null) {
                                                                    i = R.id.tsid321_et_dev_name;
                                                                    // The six text fields are checked from device name
                                                                    // through username. If the port field is missing,
                                                                    // the walk stops at tsid321_et_port, and the
                                                                    // password, UMID and username fields are never
                                                                    // looked up.
                                                                    EditText deviceNameField = (EditText) ViewBindings.findChildViewById(view, i);
                                                                    if (deviceNameField != null) {
                                                                        i = R.id.tsid321_et_ip_address;
                                                                        EditText ipAddressField = (EditText) ViewBindings.findChildViewById(view, i);
                                                                        if (ipAddressField != null) {
                                                                            i = R.id.tsid321_et_port;
                                                                            EditText portField = (EditText) ViewBindings.findChildViewById(view, i);
                                                                            if (portField != null) {
                                                                                i = R.id.tsid321_et_pwd;
                                                                                EditText passwordField = (EditText) ViewBindings.findChildViewById(view, i);
                                                                                if (passwordField != null) {
                                                                                    i = R.id.tsid321_et_umid;
                                                                                    EditText umidField = (EditText) ViewBindings.findChildViewById(view, i);
                                                                                    if (umidField != null) {
                                                                                        i = R.id.tsid321_et_uname;
                                                                                        EditText usernameField = (EditText) ViewBindings.findChildViewById(view, i);
                                                                                        if (usernameField != null) {
                                                                                            i = R.id.tsid321_ll_ip_port;
                                                                                            LinearLayout ipPortLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (ipPortLayout != null) {
                                                                                                i = R.id.tsid321_ll_umid;
                                                                                                LinearLayout umidLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (umidLayout != null) {
                                                                                                    i = R.id.tsid321_rb_ip_address;
                                                                                                    // radioButton becomes ipAddressRadio and
                                                                                                    // radioButton2 becomes p2pRadio, purely by their
                                                                                                    // position in the constructor call below.
                                                                                                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                                                                    if (radioButton != null) {
                                                                                                        i = R.id.tsid321_rb_p2p;
                                                                                                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                                                                        if (radioButton2 != null) {
                                                                                                            i = R.id.tsid321_title;
                                                                                                            BaseAc321TextView titleView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (titleView != null) {
                                                                                                                i = R.id.tsid321_title_layout;
                                                                                                                BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                if (titleLayout != null) {
                                                                                                                    i = R.id.tsid321_tv_stream;
                                                                                                                    BaseAc321TextView streamTextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (streamTextView != null) {
                                                                                                                        // Reached only when every lookup above has returned
                                                                                                                        // non-null. The arguments must line up with the
                                                                                                                        // constructor's parameters position by position,
                                                                                                                        // because the view types alone do not fix which
                                                                                                                        // field receives which view.
                                                                                                                        return new AddDeviceBinding((LinearLayout) view, recyclerView, radioGroup, imageButton, addButton, localSearchButton, imageView, textView, et1TextView, et10TextView, et15TextView, et2TextView, et4TextView, et5TextView, et7TextView, et9TextView, deviceNameField, ipAddressField, portField, passwordField, umidField, usernameField, ipPortLayout, umidLayout, radioButton, radioButton2, titleView, titleLayout, streamTextView);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, if the list and radio group are found but
        // tsid321_back_btn is not, i still holds that id, and getResourceName turns it into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so no container's layout parameters are applied and nothing is
     * attached. The caller must add getRoot() to a container itself.
     */
    @NonNull
    public static AddDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * This overload is what the single-argument inflate delegates to.
     */
    @NonNull
    public static AddDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false for attachToRoot, so LayoutInflater returns the layout's own root
        // rather than the parent, which is what bind needs. The parent is still passed so that the
        // root's XML layout parameters are generated for it.
        View inflate = layoutInflater.inflate(R.layout.lay_xmp321activity_add_device, viewGroup, false);
        // Attaching is done here by hand in place of the inflater. This needs a non-null viewGroup
        // whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so if an id is missing the exception is thrown with the root
        // already added to viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Declaring LinearLayout instead of ViewBinding's View return type lets callers use the
        // root without a cast.
        return this.rootView;
    }
}
