/*
 * Binds the lay_xmp321login_page layout to typed fields: agreement checkbox and protocol texts,
 * country-code selector, username and password inputs, login and server buttons, area-code
 * spinner, and the alternative login and Wi-Fi rows. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child in a fixed order, with one nested check per
 * required view, and builds the binding only when all are found. The first missing required view
 * ends the chain, and a NullPointerException names its resource ID. rl_login is the only child
 * looked up without a check, so loginLayout may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds each view it is given in a final public field and keeps no other state; views are never
 * looked up again after construction, so the fields reflect the hierarchy as it was when bind ran.
 */
public final class LoginPageBinding implements ViewBinding {
    /**
     * When built by bind this is the same object as contentLayout, since the cast root is passed
     * for both; getRoot returns this field.
     */
    @NonNull
    public final BaseAc321RelativeLayout rootView;

    /**
     * Looked up under ck_agree and checked first, so a layout lacking it fails before any other
     * lookup is made.
     */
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

    /**
     * The only nullable field: bind looks up rl_login without checking the result, so code using
     * it must handle null when the layout has no such view.
     */
    @Nullable
    public final LinearLayout loginLayout;

    /**
     * Looked up under see0806_country_code, the first of four country-selector views checked in a
     * row.
     */
    @NonNull
    public final TextView countryCodeText;

    /**
     * Looked up under see0806_country_name.
     */
    @NonNull
    public final TextView countryNameText;

    /**
     * Looked up under see0806_country_next.
     */
    @NonNull
    public final ImageView countryNextImage;

    /**
     * Looked up under select_see0806_country_code, the last country-selector view checked before
     * the tsid321 views.
     */
    @NonNull
    public final LinearLayout countryCodeLayout;

    /**
     * Looked up under tsid321_auto_login and cast to CheckBox.
     */
    @NonNull
    public final CheckBox autoLoginCheckBox;

    /**
     * Looked up under tsid321_btnLogin.
     */
    @NonNull
    public final Button loginButton;

    /**
     * Looked up under tsid321_cb_eye and cast to CheckBox.
     */
    @NonNull
    public final CheckBox eyeCheckBox;

    @NonNull
    public final ImageView facebookLoginImage;

    /**
     * Looked up under tsid321_forget_password and cast to BaseAc321TextView, so that view must be
     * of that class or a subclass.
     */
    @NonNull
    public final BaseAc321TextView forgetPasswordText;

    @NonNull
    public final ImageView loginTypeImage;

    @NonNull
    public final ImageView logoImage;

    /**
     * Looked up under tsid321_iv_WIFI; it is the last child checked before the root itself is
     * cast.
     */
    @NonNull
    public final ImageView wifiImage;

    /**
     * Not found by ID but taken from the root view itself, cast to BaseAc321RelativeLayout, so it
     * refers to the same object as rootView.
     */
    @NonNull
    public final BaseAc321RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout facebookLoginLayout;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final LinearLayout loginTypeLayout;

    @NonNull
    public final LinearLayout otherLoginWayLayout;

    /**
     * Looked up under tsid321_ll_WIFI.
     */
    @NonNull
    public final LinearLayout wifiLayout;

    @NonNull
    public final LinearLayout wechatLoginLayout;

    @NonNull
    public final ImageView localLoginImage;

    /**
     * Looked up under tsid321_login_password, before usernameEdit, so a layout missing both inputs
     * reports the password ID.
     */
    @NonNull
    public final EditText passwordEdit;

    /**
     * Looked up under tsid321_login_username.
     */
    @NonNull
    public final EditText usernameEdit;

    /**
     * Looked up under tsid321_register_user and cast to BaseAc321TextView.
     */
    @NonNull
    public final BaseAc321TextView registerUserText;

    /**
     * Looked up under tsid321_server1_btn, checked just before serverButton.
     */
    @NonNull
    public final Button server1Button;

    /**
     * Looked up under tsid321_server_btn.
     */
    @NonNull
    public final Button serverButton;

    /**
     * Looked up under tsid321_sp_area_code and cast to Spinner.
     */
    @NonNull
    public final Spinner areaCodeSpinner;

    /**
     * Looked up under tsid321_tv_login_type and cast to BaseAc321TextView.
     */
    @NonNull
    public final BaseAc321TextView loginTypeText;

    /**
     * Looked up under tsid321_tv_WIFI and cast to BaseAc321TextView.
     */
    @NonNull
    public final BaseAc321TextView wifiText;

    /**
     * Looked up under tsid321_weixin_login, the last required view checked; the binding is built
     * only after this lookup succeeds.
     */
    @NonNull
    public final ImageView weixinLoginImage;

    /**
     * Stores each argument as given, with no null checks or lookups; bind is what makes sure every
     * NonNull view exists, so direct callers must supply real views themselves.
     */
    public LoginPageBinding(@NonNull BaseAc321RelativeLayout rootView,
            @NonNull AppCompatCheckBox agreeCheckBox,
            @NonNull TextView serviceAgreementText,
            @NonNull LinearLayout protocolLayout,
            @NonNull TextView hyperlink1Text,
            @NonNull TextView hyperlink2Text,
            @Nullable LinearLayout loginLayout,
            @NonNull TextView countryCodeText,
            @NonNull TextView countryNameText,
            @NonNull ImageView countryNextImage,
            @NonNull LinearLayout countryCodeLayout,
            @NonNull CheckBox autoLoginCheckBox,
            @NonNull Button loginButton,
            @NonNull CheckBox eyeCheckBox,
            @NonNull ImageView facebookLoginImage,
            @NonNull BaseAc321TextView forgetPasswordText,
            @NonNull ImageView loginTypeImage,
            @NonNull ImageView logoImage,
            @NonNull ImageView wifiImage,
            @NonNull BaseAc321RelativeLayout contentLayout,
            @NonNull LinearLayout facebookLoginLayout,
            @NonNull LinearLayout userInfoLayout,
            @NonNull LinearLayout loginTypeLayout,
            @NonNull LinearLayout otherLoginWayLayout,
            @NonNull LinearLayout wifiLayout,
            @NonNull LinearLayout wechatLoginLayout,
            @NonNull ImageView localLoginImage,
            @NonNull EditText passwordEdit,
            @NonNull EditText usernameEdit,
            @NonNull BaseAc321TextView registerUserText,
            @NonNull Button server1Button,
            @NonNull Button serverButton,
            @NonNull Spinner areaCodeSpinner,
            @NonNull BaseAc321TextView loginTypeText,
            @NonNull BaseAc321TextView wifiText,
            @NonNull ImageView weixinLoginImage) {
        // rootView and contentLayout get the same object when bind builds the binding, because
        // both arguments are the cast root.
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.serviceAgreementText = serviceAgreementText;
        this.protocolLayout = protocolLayout;
        this.hyperlink1Text = hyperlink1Text;
        this.hyperlink2Text = hyperlink2Text;
        this.loginLayout = loginLayout;
        this.countryCodeText = countryCodeText;
        this.countryNameText = countryNameText;
        this.countryNextImage = countryNextImage;
        this.countryCodeLayout = countryCodeLayout;
        this.autoLoginCheckBox = autoLoginCheckBox;
        this.loginButton = loginButton;
        this.eyeCheckBox = eyeCheckBox;
        this.facebookLoginImage = facebookLoginImage;
        this.forgetPasswordText = forgetPasswordText;
        this.loginTypeImage = loginTypeImage;
        this.logoImage = logoImage;
        this.wifiImage = wifiImage;
        this.contentLayout = contentLayout;
        this.facebookLoginLayout = facebookLoginLayout;
        this.userInfoLayout = userInfoLayout;
        this.loginTypeLayout = loginTypeLayout;
        this.otherLoginWayLayout = otherLoginWayLayout;
        this.wifiLayout = wifiLayout;
        this.wechatLoginLayout = wechatLoginLayout;
        this.localLoginImage = localLoginImage;
        this.passwordEdit = passwordEdit;
        this.usernameEdit = usernameEdit;
        this.registerUserText = registerUserText;
        this.server1Button = server1Button;
        this.serverButton = serverButton;
        this.areaCodeSpinner = areaCodeSpinner;
        this.loginTypeText = loginTypeText;
        this.wifiText = wifiText;
        this.weixinLoginImage = weixinLoginImage;
    }

    @Override
    @NonNull
    public BaseAc321RelativeLayout getRoot() {
        // Returns the root that bind cast to BaseAc321RelativeLayout, the same view that is held
        // in contentLayout.
        return rootView;
    }

    @NonNull
    public static LoginPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent is passed only so the inflater can create layout params for the root; attach
        // stays false so the call returns the layout root, not the parent, and bind always gets
        // the right view.
        final var root = inflater.inflate(R.layout.lay_xmp321login_page, parent, false);
        // Attaching is done by hand after inflation; attachToParent true with a null parent throws
        // a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginPageBinding bind(@NonNull View rootView) {
        // id is reassigned before each required lookup and left alone when one fails, so the
        // exception after the nested checks names the first required view not found; if ck_agree
        // through tsid321_btnLogin exist but tsid321_cb_eye does not, the message names
        // tsid321_cb_eye and no later IDs are searched.
        int id;
        id = R.id.ck_agree;
        // findChildViewById searches the root's descendants by ID; each cast assumes the view's
        // class matches, so a view of another class raises ClassCastException instead of the
        // missing-view error.
        final var agreeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (agreeCheckBox != null) {
            id = R.id.id__ckbServiceAgreement;
            final var serviceAgreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceAgreementText != null) {
                id = R.id.id__ll_protocol;
                final var protocolLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (protocolLayout != null) {
                    id = R.id.id__txtHyperlink1;
                    final var hyperlink1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (hyperlink1Text != null) {
                        id = R.id.id__txtHyperlink2;
                        final var hyperlink2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (hyperlink2Text != null) {
                            // Optional view: may be absent, so it is not checked
                            final var loginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_login);
                            // The rl_login lookup does not assign id, so a missing rl_login never
                            // appears in the failure message; id still holds id__txtHyperlink2
                            // until it is reassigned here.
                            id = R.id.see0806_country_code;
                            final var countryCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (countryCodeText != null) {
                                id = R.id.see0806_country_name;
                                final var countryNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (countryNameText != null) {
                                    id = R.id.see0806_country_next;
                                    final var countryNextImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (countryNextImage != null) {
                                        id = R.id.select_see0806_country_code;
                                        final var countryCodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (countryCodeLayout != null) {
                                            id = R.id.tsid321_auto_login;
                                            final var autoLoginCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                            if (autoLoginCheckBox != null) {
                                                id = R.id.tsid321_btnLogin;
                                                final var loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (loginButton != null) {
                                                    id = R.id.tsid321_cb_eye;
                                                    final var eyeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                    if (eyeCheckBox != null) {
                                                        id = R.id.tsid321_facebook_login;
                                                        final var facebookLoginImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (facebookLoginImage != null) {
                                                            id = R.id.tsid321_forget_password;
                                                            final var forgetPasswordText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (forgetPasswordText != null) {
                                                                id = R.id.tsid321_iv_login_type;
                                                                final var loginTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (loginTypeImage != null) {
                                                                    id = R.id.tsid321_iv_logo;
                                                                    final var logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (logoImage != null) {
                                                                        id = R.id.tsid321_iv_WIFI;
                                                                        final var wifiImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (wifiImage != null) {
                                                                            // The root itself is cast here, only after the
                                                                            // earlier children were found; if they all exist but
                                                                            // the root is not a BaseAc321RelativeLayout, a
                                                                            // ClassCastException escapes instead of the
                                                                            // NullPointerException below.
                                                                            final var contentLayout = (BaseAc321RelativeLayout) rootView;
                                                                            id = R.id.tsid321_ll_facebook_login;
                                                                            final var facebookLoginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (facebookLoginLayout != null) {
                                                                                id = R.id.tsid321_ll_input_userinformation;
                                                                                final var userInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (userInfoLayout != null) {
                                                                                    id = R.id.tsid321_ll_login_type;
                                                                                    final var loginTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (loginTypeLayout != null) {
                                                                                        id = R.id.tsid321_ll_other_login_way;
                                                                                        final var otherLoginWayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (otherLoginWayLayout != null) {
                                                                                            id = R.id.tsid321_ll_WIFI;
                                                                                            final var wifiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (wifiLayout != null) {
                                                                                                id = R.id.tsid321_ll_wechat_login;
                                                                                                final var wechatLoginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (wechatLoginLayout != null) {
                                                                                                    id = R.id.tsid321_Local_login;
                                                                                                    final var localLoginImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (localLoginImage != null) {
                                                                                                        id = R.id.tsid321_login_password;
                                                                                                        // The password input is checked before the username
                                                                                                        // input, so the reported ID follows this order
                                                                                                        // rather than the order of the fields on screen.
                                                                                                        final var passwordEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (passwordEdit != null) {
                                                                                                            id = R.id.tsid321_login_username;
                                                                                                            final var usernameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (usernameEdit != null) {
                                                                                                                id = R.id.tsid321_register_user;
                                                                                                                final var registerUserText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (registerUserText != null) {
                                                                                                                    id = R.id.tsid321_server1_btn;
                                                                                                                    final var server1Button = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (server1Button != null) {
                                                                                                                        id = R.id.tsid321_server_btn;
                                                                                                                        final var serverButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (serverButton != null) {
                                                                                                                            id = R.id.tsid321_sp_area_code;
                                                                                                                            final var areaCodeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (areaCodeSpinner != null) {
                                                                                                                                id = R.id.tsid321_tv_login_type;
                                                                                                                                final var loginTypeText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (loginTypeText != null) {
                                                                                                                                    id = R.id.tsid321_tv_WIFI;
                                                                                                                                    final var wifiText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (wifiText != null) {
                                                                                                                                        id = R.id.tsid321_weixin_login;
                                                                                                                                        final var weixinLoginImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (weixinLoginImage != null) {
                                                                                                                                            // contentLayout is passed twice, first as the value
                                                                                                                                            // stored in rootView and again as the one stored in
                                                                                                                                            // contentLayout, so both fields point to the root;
                                                                                                                                            // loginLayout is passed even when null.
                                                                                                                                            return new LoginPageBinding(contentLayout, agreeCheckBox, serviceAgreementText, protocolLayout, hyperlink1Text, hyperlink2Text, loginLayout, countryCodeText, countryNameText, countryNextImage, countryCodeLayout, autoLoginCheckBox, loginButton, eyeCheckBox, facebookLoginImage, forgetPasswordText, loginTypeImage, logoImage, wifiImage, contentLayout, facebookLoginLayout, userInfoLayout, loginTypeLayout, otherLoginWayLayout, wifiLayout, wechatLoginLayout, localLoginImage, passwordEdit, usernameEdit, registerUserText, server1Button, serverButton, areaCodeSpinner, loginTypeText, wifiText, weixinLoginImage);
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
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; getResourceName turns the numeric ID
        // into its full resource name for the message, and no partial binding is ever returned.
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
