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

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Binding class for lay_xmp321fragment_register_by_phone.xml
 */
public final class RegisterByPhoneBinding implements b_2 {
    /**
     * This is the same object as rootFrame, since bind passes the one root view into both slots.
     */
    @l0_2
    public final FrameLayout rootLayout;

    @l0_2
    public final EditText phoneEditText;

    @l0_2
    public final BaseAc321TextView codeText;

    @l0_2
    public final Button getCodeButton;

    @l0_2
    public final EditText codeEditText;

    @l0_2
    public final BaseAc321TextView passwordText;

    @l0_2
    public final BaseAc321TextView confirmPasswordText;

    @l0_2
    public final EditText passwordEditText;

    @l0_2
    public final EditText confirmPasswordEditText;

    @l0_2
    public final AppCompatCheckBox agreeCheckBox;

    @l0_2
    public final TextView serviceAgreementText;

    @l0_2
    public final LinearLayout protocolLayout;

    @l0_2
    public final TextView hyperlink1Text;

    @l0_2
    public final TextView hyperlink2Text;

    @l0_2
    public final CheckBox eyeCheckBox;

    @l0_2
    public final CheckBox eyeConfirmCheckBox;

    @l0_2
    public final Button registerButton;

    @l0_2
    public final FrameLayout rootFrame;

    @l0_2
    public final LinearLayout registerLayout;

    @l0_2
    public final TextView countryCodeText;

    @l0_2
    public final TextView countryNameText;

    @l0_2
    public final ImageView countryNextImage;

    @l0_2
    public final LinearLayout countryCodeLayout;

    /**
     * Parameter order differs from field order, and many neighbouring parameters share a type. A
     * positional swap, for example of two EditTexts, still compiles and binds the wrong views.
     */
    public RegisterByPhoneBinding(@l0_2 FrameLayout rootView,
                                  @l0_2 AppCompatCheckBox agreeCheckBox,
                                  @l0_2 TextView serviceAgreementText,
                                  @l0_2 LinearLayout protocolLayout,
                                  @l0_2 TextView hyperlink1Text,
                                  @l0_2 TextView hyperlink2Text,
                                  @l0_2 TextView countryCodeText,
                                  @l0_2 TextView countryNameText,
                                  @l0_2 ImageView countryNextImage,
                                  @l0_2 LinearLayout countryCodeLayout,
                                  @l0_2 Button getCodeButton,
                                  @l0_2 Button registerButton,
                                  @l0_2 CheckBox eyeCheckBox,
                                  @l0_2 CheckBox eyeConfirmCheckBox,
                                  @l0_2 EditText codeEditText,
                                  @l0_2 EditText confirmPasswordEditText,
                                  @l0_2 EditText passwordEditText,
                                  @l0_2 FrameLayout rootFrame,
                                  @l0_2 LinearLayout registerLayout,
                                  @l0_2 BaseAc321TextView codeText,
                                  @l0_2 EditText phoneEditText,
                                  @l0_2 BaseAc321TextView passwordText,
                                  @l0_2 BaseAc321TextView confirmPasswordText) {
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
    @l0_2
    @Override
    public FrameLayout a() {
        return rootLayout;
    }

    /**
     * The root is inflated without a parent, so it gets no layout params from one and is not
     * attached anywhere.
     */
    @l0_2
    public static RegisterByPhoneBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent may be null only when attachToParent is false. Attachment is done with addView after
     * inflating, so the returned root is the layout's own view rather than the parent.
     */
    @l0_2
    public static RegisterByPhoneBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.lay_xmp321fragment_register_by_phone, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Views are checked in a fixed order, and the first null result throws NullPointerException
     * naming that ID. No binding is ever built from a partly found layout.
     */
    @l0_2
    public static RegisterByPhoneBinding bind(@l0_2 View view) {
        // The id variable keeps the last ID tried, and each null check passes it on so the message
        // names that exact view.
        int id = R.id.ck_agree;
        AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) c_2.a(view, id);
        if (agreeCheckBox == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.id__ckbServiceAgreement;
        TextView serviceAgreementText = (TextView) c_2.a(view, id);
        if (serviceAgreementText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.id__ll_protocol;
        LinearLayout protocolLayout = (LinearLayout) c_2.a(view, id);
        if (protocolLayout == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.id__txtHyperlink1;
        TextView hyperlink1Text = (TextView) c_2.a(view, id);
        if (hyperlink1Text == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.id__txtHyperlink2;
        TextView hyperlink2Text = (TextView) c_2.a(view, id);
        if (hyperlink2Text == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.see0806_country_code;
        TextView countryCodeText = (TextView) c_2.a(view, id);
        if (countryCodeText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.see0806_country_name;
        TextView countryNameText = (TextView) c_2.a(view, id);
        if (countryNameText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.see0806_country_next;
        ImageView countryNextImage = (ImageView) c_2.a(view, id);
        if (countryNextImage == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.select_see0806_country_code;
        LinearLayout countryCodeLayout = (LinearLayout) c_2.a(view, id);
        if (countryCodeLayout == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_btn_get_code;
        Button getCodeButton = (Button) c_2.a(view, id);
        if (getCodeButton == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_btn_register;
        Button registerButton = (Button) c_2.a(view, id);
        if (registerButton == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_cb_eye;
        CheckBox eyeCheckBox = (CheckBox) c_2.a(view, id);
        if (eyeCheckBox == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_cb_eye1;
        CheckBox eyeConfirmCheckBox = (CheckBox) c_2.a(view, id);
        if (eyeConfirmCheckBox == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_et_code;
        EditText codeEditText = (EditText) c_2.a(view, id);
        if (codeEditText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_et_conpwd;
        EditText confirmPasswordEditText = (EditText) c_2.a(view, id);
        if (confirmPasswordEditText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_et_pwd;
        EditText passwordEditText = (EditText) c_2.a(view, id);
        if (passwordEditText == null) {
            throw missingRequiredView(view, id);
        }

        // The root is cast between lookups. A root that is not a FrameLayout therefore throws
        // ClassCastException only after the first sixteen views were all found, and before the
        // remaining five are checked.
        FrameLayout rootFrame = (FrameLayout) view;

        id = R.id.tsid321_ll_register;
        LinearLayout registerLayout = (LinearLayout) c_2.a(view, id);
        if (registerLayout == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_tv_code;
        BaseAc321TextView codeText = (BaseAc321TextView) c_2.a(view, id);
        if (codeText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_tv_phone;
        EditText phoneEditText = (EditText) c_2.a(view, id);
        if (phoneEditText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_tv_pwd;
        BaseAc321TextView passwordText = (BaseAc321TextView) c_2.a(view, id);
        if (passwordText == null) {
            throw missingRequiredView(view, id);
        }

        id = R.id.tsid321_tv_pwd1;
        BaseAc321TextView confirmPasswordText = (BaseAc321TextView) c_2.a(view, id);
        if (confirmPasswordText == null) {
            throw missingRequiredView(view, id);
        }

        // Arguments follow the constructor's parameter order, not the field order, and rootFrame
        // fills both the rootView and rootFrame slots.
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
     * Returns the exception instead of throwing it, so each call site writes throw itself and the
     * compiler sees that branch end. getResourceName throws Resources.NotFoundException for an id
     * absent from the resources.
     */
    @l0_2
    private static NullPointerException missingRequiredView(@l0_2 View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
