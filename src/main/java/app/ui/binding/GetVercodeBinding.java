/*
 * Holds typed references to the root LinearLayout of lay_xmp321layout_get_vercode and the child
 * views it must contain: a check box, text views, an icon, buttons, edit fields and nested
 * layouts. Both inflate overloads inflate the layout and pass the root to bind. bind checks each
 * required child in a fixed order and fails with a NullPointerException naming the first ID it
 * cannot find. A successful bind stores every view in a final public field, and it stores the root
 * twice, as rootView and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * {@link ViewBinding} for {@code lay_xmp321layout_get_vercode}
 */
public final class GetVercodeBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the single cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final ImageView countryNextIcon;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final BaseAc321TextView serviceAgreementText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneNumEdit;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final BaseAc321TextView codeText;

  @NonNull
  public final BaseAc321TextView hyperlinkText;

  /**
   * The argument order in bind must match these parameters. Several neighbouring parameters share
   * a type, so a swap would compile yet bind the wrong views.
   */
  public GetVercodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox agreeCheckBox, @NonNull TextView countryCodeText,
      @NonNull TextView countryNameText, @NonNull ImageView countryNextIcon,
      @NonNull LinearLayout countryCodeLayout, @NonNull Button nextButton,
      @NonNull Button getCodeButton, @NonNull BaseAc321TextView serviceAgreementText,
      @NonNull EditText codeEdit, @NonNull EditText phoneNumEdit,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout protocolLayout,
      @NonNull BaseAc321TextView codeText, @NonNull BaseAc321TextView hyperlinkText) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.countryCodeText = countryCodeText;
    this.countryNameText = countryNameText;
    this.countryNextIcon = countryNextIcon;
    this.countryCodeLayout = countryCodeLayout;
    this.nextButton = nextButton;
    this.getCodeButton = getCodeButton;
    this.serviceAgreementText = serviceAgreementText;
    this.codeEdit = codeEdit;
    this.phoneNumEdit = phoneNumEdit;
    this.rootLayout = rootLayout;
    this.protocolLayout = protocolLayout;
    this.codeText = codeText;
    this.hyperlinkText = hyperlinkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetVercodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout parameters for the root from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetVercodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root as its argument.
    View root = inflater.inflate(R.layout.lay_xmp321layout_get_vercode, parent, false);
    if (attachToParent) {
      // Attaching is left to this branch; a null parent here fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetVercodeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block can report which one was
    // missing.
    int id;
    missingId: {
      id = R.id.ck_agree;
      // findChildViewById infers its return type from the variable, so a view with this ID but of
      // another class fails the cast rather than yielding null.
      AppCompatCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.see0806_country_code;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.see0806_country_name;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.see0806_country_next;
      ImageView countryNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryNextIcon == null) {
        break missingId;
      }

      id = R.id.select_see0806_country_code;
      LinearLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_bt_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_get_code;
      Button getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.tsid321_ckbServiceAgreement;
      BaseAc321TextView serviceAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementText == null) {
        break missingId;
      }

      id = R.id.tsid321_et_code;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_reg_phone_num_new;
      EditText phoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here only if the ten lookups above all succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tsid321_ll_protocol;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_code;
      BaseAc321TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tsid321_txtHyperlink;
      BaseAc321TextView hyperlinkText = ViewBindings.findChildViewById(rootView, id);
      if (hyperlinkText == null) {
        break missingId;
      }

      // rootLayout is passed both as the root and as its own field.
      return new GetVercodeBinding(rootLayout, agreeCheckBox, countryCodeText, countryNameText,
          countryNextIcon, countryCodeLayout, nextButton, getCodeButton, serviceAgreementText,
          codeEdit, phoneNumEdit, rootLayout, protocolLayout, codeText, hyperlinkText);
    }
    // getResourceName turns the numeric ID into its full resource name; for a missing
    // tsid321_tv_code, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
