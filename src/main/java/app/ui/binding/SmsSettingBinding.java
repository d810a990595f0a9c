/*
 * Binds a settings layout made of two EditText fields, a switch, a save button, a back button, two
 * text views and the title views, all under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind checks the nine child ids in a fixed order and throws with the resource
 * name of the first one it cannot find. Once built, every field is final and non-null, so code
 * that reads the edits or listens to the save button needs no null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class SmsSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText unameNumber1Edit;

    @NonNull
    public final EditText unameNumber2Edit;

    @NonNull
    public final SwitchCompat smsSwitch;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final BaseAc321TextView text4;

    @NonNull
    public final BaseAc321TextView text5;

    @NonNull
    public final Button saveSmsButton;

    @NonNull
    public final BaseAc321TextView titleText;

    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    /**
     * Keeps each reference as given; nothing here checks for null, so the non-null guarantee holds
     * only for instances built through bind.
     */
    public SmsSettingBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText unameNumber1Edit, @NonNull EditText unameNumber2Edit,
            @NonNull SwitchCompat smsSwitch, @NonNull ImageButton backButton,
            @NonNull BaseAc321TextView text4, @NonNull BaseAc321TextView text5,
            @NonNull Button saveSmsButton, @NonNull BaseAc321TextView titleText,
            @NonNull BaseAc321RelativeLayout titleLayout) {
        this.rootLayout = rootLayout;
        this.unameNumber1Edit = unameNumber1Edit;
        this.unameNumber2Edit = unameNumber2Edit;
        this.smsSwitch = smsSwitch;
        this.backButton = backButton;
        this.text4 = text4;
        this.text5 = text5;
        this.saveSmsButton = saveSmsButton;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SmsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes have no parent to build params from,
        // and the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmsSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so inflate returns the layout root
        // itself rather than the parent; any attaching is done separately below.
        View root = inflater.inflate(R.layout.ac_sms_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmsSettingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups search the descendants of rootView. The id variable is reassigned before every
        // lookup, so the code after this block can name whichever view was missing first in this
        // order, starting with the first number field.
        missingId: {
            id = R.id.et_uname_number1;
            EditText unameNumber1Edit = ViewBindings.findChildViewById(rootView, id);
            if (unameNumber1Edit == null) {
                break missingId;
            }

            id = R.id.et_uname_number2;
            EditText unameNumber2Edit = ViewBindings.findChildViewById(rootView, id);
            if (unameNumber2Edit == null) {
                break missingId;
            }

            id = R.id.sw_sms;
            SwitchCompat smsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (smsSwitch == null) {
                break missingId;
            }

            id = R.id.tsid321_back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tsid321_et4;
            BaseAc321TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.tsid321_et5;
            BaseAc321TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.tsid321_save_sms;
            Button saveSmsButton = ViewBindings.findChildViewById(rootView, id);
            if (saveSmsButton == null) {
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

            // Reached only after all nine lookups found their views; the cast requires the layout
            // root to be a LinearLayout.
            return new SmsSettingBinding((LinearLayout) rootView, unameNumber1Edit, unameNumber2Edit,
                    smsSwitch, backButton, text4, text5, saveSmsButton, titleText, titleLayout);
        }
        // getResourceName turns the stored id into a readable name for the exception message, for
        // example one ending in sw_sms when the switch is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
