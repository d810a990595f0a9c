/*
 * Wraps the views of one inflated registration-by-phone layout in final fields so callers reach
 * each widget without their own lookups. The two inflate methods create the layout from its
 * resource and hand the new root to bind, which finds every required child by ID, fails fast on
 * the first one absent and passes them all to the constructor. The instance only holds references:
 * it keeps no state beyond these fields and does nothing to the views. Callers obtain one through
 * inflate or bind and then use getRoot as the content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for lay_xmp321fragment_register_by_phone.xml
 */
public final class RegisterByPhoneBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; bind passes the same FrameLayout here and to rootFrame, so both
     * fields refer to one object.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final BaseAc321TextView codeText;

    @NonNull
    public final Button getCodeButton;

    @NonNull
    public final EditText codeEditText;

    @NonNull
    public final BaseAc321TextView passwordText;

    @NonNull
    public final BaseAc321TextView confirmPasswordText;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final EditText confirmPasswordEditText;

    @NonNull
    public final AppCompatCheckBox agreeCheckBox;

    @NonNull
    public final TextView serviceAgreementText;

    @NonNull
    public final LinearLayout protocolLayout;

    @NonNull
    public final TextView hyperlink1Text;

    @NonNull
    public final TextView hyperlink2Text;

    @NonNull
    public final CheckBox eyeCheckBox;

    @NonNull
    public final CheckBox eyeConfirmCheckBox;

    @NonNull
    public final Button registerButton;

    /**
     * Same instance as rootLayout, not a separate child view, because bind reuses its cast root
     * for this parameter.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final LinearLayout registerLayout;

    @NonNull
    public final TextView countryCodeText;

    @NonNull
    public final TextView countryNameText;

    @NonNull
    public final ImageView countryNextImage;

    @NonNull
    public final LinearLayout countryCodeLayout;

    /**
     * Stores every view as given, with no null checks or lookups. Parameter order differs from
     * field order, so callers must pass by position exactly as bind does: the first FrameLayout
     * becomes rootLayout and the eighteenth of the twenty-three parameters becomes rootFrame.
     */
    public RegisterByPhoneBinding(@NonNull FrameLayout rootView,
                                  @NonNull AppCompatCheckBox agreeCheckBox,
                                  @NonNull TextView serviceAgreementText,
                                  @NonNull LinearLayout protocolLayout,
                                  @NonNull TextView hyperlink1Text,
                                  @NonNull TextView hyperlink2Text,
                                  @NonNull TextView countryCodeText,
                                  @NonNull TextView countryNameText,
                                  @NonNull ImageView countryNextImage,
                                  @NonNull LinearLayout countryCodeLayout,
                                  @NonNull Button getCodeButton,
                                  @NonNull Button registerButton,
                                  @NonNull CheckBox eyeCheckBox,
                                  @NonNull CheckBox eyeConfirmCheckBox,
                                  @NonNull EditText codeEditText,
                                  @NonNull EditText confirmPasswordEditText,
                                  @NonNull EditText passwordEditText,
                                  @NonNull FrameLayout rootFrame,
                                  @NonNull LinearLayout registerLayout,
                                  @NonNull BaseAc321TextView codeText,
                                  @NonNull EditText phoneEditText,
                                  @NonNull BaseAc321TextView passwordText,
                                  @NonNull BaseAc321TextView confirmPasswordText) {
        this.rootLayout = rootView;
        this.phoneEditText = phoneEditText;
        this.codeText = codeText;
        this.getCodeButton = getCodeButton;
        this.codeEditText = codeEditText;
        this.passwordText = passwordText;
        this.confirmPasswordText = confirmPasswordText;
        this.passwordEditText = passwordEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.agreeCheckBox = agreeCheckBox;
        this.serviceAgreementText = serviceAgreementText;
        this.protocolLayout = protocolLayout;
        this.hyperlink1Text = hyperlink1Text;
        this.hyperlink2Text = hyperlink2Text;
        this.eyeCheckBox = eyeCheckBox;
        this.eyeConfirmCheckBox = eyeConfirmCheckBox;
        this.registerButton = registerButton;
        this.rootFrame = rootFrame;
        this.registerLayout = registerLayout;
        this.countryCodeText = countryCodeText;
        this.countryNameText = countryNameText;
        this.countryNextImage = countryNextImage;
        this.countryCodeLayout = countryCodeLayout;
    }

    /** Returns the root view of this binding. */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the root stored at construction, which is the view bind received.
        return rootLayout;
    }

    @NonNull
    public static RegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. Passing parent only lets it build matching layout
        // params for the root, and attachment is left to the explicit addView below.
        View rootView = inflater.inflate(R.layout.lay_xmp321fragment_register_by_phone, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Binding runs on the freshly inflated root, so a layout missing any expected ID fails
        // right after inflation.
        return bind(rootView);
    }

    /**
     * Searches the given view's hierarchy for each required child in a fixed order and throws on
     * the first lookup that returns null. The message therefore names only that first missing ID.
     * id is reassigned before every lookup so that missingRequiredView reports the ID just
     * searched.
     */
    @NonNull
    public static RegisterByPhoneBinding bind(@NonNull View view) {
        int id = R.id.ck_agree;
        // The cast assumes the view found under this ID is this widget type; a view of another
        // type gives ClassCastException instead of the missing-view error.
        AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        if (agreeCheckBox == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.id__ckbServiceAgreement;
        TextView serviceAgreementText = (TextView) ViewBindings.findChildViewById(view, id);
        if (serviceAgreementText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.id__ll_protocol;
        LinearLayout protocolLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (protocolLayout == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.id__txtHyperlink1;
        TextView hyperlink1Text = (TextView) ViewBindings.findChildViewById(view, id);
        if (hyperlink1Text == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.id__txtHyperlink2;
        TextView hyperlink2Text = (TextView) ViewBindings.findChildViewById(view, id);
        if (hyperlink2Text == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.see0806_country_code;
        TextView countryCodeText = (TextView) ViewBindings.findChildViewById(view, id);
        if (countryCodeText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.see0806_country_name;
        TextView countryNameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (countryNameText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.see0806_country_next;
        ImageView countryNextImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (countryNextImage == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.select_see0806_country_code;
        LinearLayout countryCodeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (countryCodeLayout == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_btn_get_code;
        Button getCodeButton = (Button) ViewBindings.findChildViewById(view, id);
        if (getCodeButton == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_btn_register;
        Button registerButton = (Button) ViewBindings.findChildViewById(view, id);
        if (registerButton == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_cb_eye;
        CheckBox eyeCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (eyeCheckBox == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_cb_eye1;
        CheckBox eyeConfirmCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (eyeConfirmCheckBox == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_et_code;
        EditText codeEditText = (EditText) ViewBindings.findChildViewById(view, id);
        if (codeEditText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_et_conpwd;
        EditText confirmPasswordEditText = (EditText) ViewBindings.findChildViewById(view, id);
        if (confirmPasswordEditText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_et_pwd;
        EditText passwordEditText = (EditText) ViewBindings.findChildViewById(view, id);
        if (passwordEditText == null) {
            throw missingRequiredView(view, id);
        }

        // The bound view itself serves as the root frame rather than a looked-up child. This cast
        // runs only after the sixteen lookups above succeed, and it throws ClassCastException if
        // the view passed to bind is not a FrameLayout.
        FrameLayout rootFrame = (FrameLayout) view;

        // The five lookups from here on can only fail once the root cast has succeeded.
        id = R.id.tsid321_ll_register;
        LinearLayout registerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (registerLayout == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_tv_code;
        BaseAc321TextView codeText = (BaseAc321TextView) ViewBindings.findChildViewById(view, id);
        if (codeText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_tv_phone;
        EditText phoneEditText = (EditText) ViewBindings.findChildViewById(view, id);
        if (phoneEditText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_tv_pwd;
        BaseAc321TextView passwordText = (BaseAc321TextView) ViewBindings.findChildViewById(view, id);
        if (passwordText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_tv_pwd1;
        BaseAc321TextView confirmPasswordText = (BaseAc321TextView) ViewBindings.findChildViewById(view, id);
        if (confirmPasswordText == null) {
            throw missingRequiredView(view, id);
        }

        // rootFrame is passed twice, first for rootView and then for the rootFrame parameter, so
        // twenty-one looked-up children plus the root fill twenty-three slots.
        return new RegisterByPhoneBinding(
                rootFrame, agreeCheckBox, serviceAgreementText, protocolLayout,
                hyperlink1Text, hyperlink2Text, countryCodeText, countryNameText,
                countryNextImage, countryCodeLayout, getCodeButton, registerButton,
                eyeCheckBox, eyeConfirmCheckBox, codeEditText, confirmPasswordEditText,
                passwordEditText, rootFrame, registerLayout, codeText, phoneEditText,
                passwordText, confirmPasswordText
        );
    }

    /**
     * Builds the exception rather than throwing it, so every check in bind reads as throw
     * missingRequiredView(view, id).
     */
    @NonNull
    private static NullPointerException missingRequiredView(@NonNull View rootView, int id) {
        // getResourceName turns the numeric ID into its full resource name, which makes the
        // message readable. It resolves against the resources of the view that was searched.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
