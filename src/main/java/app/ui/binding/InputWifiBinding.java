/*
 * Exposes the ten named children of the lay_xmp321activity_input_wifi layout as typed final
 * fields, with a BaseAc321RelativeLayout as root. inflate creates the view tree and hands it to
 * bind. bind resolves each id in turn and constructs the binding only once all ten are found;
 * otherwise it throws with the name of the first id that could not be resolved. Callers of inflate
 * or bind get either a fully populated instance or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputWifiBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final CheckBox tsid321CbEye;

  @NonNull
  public final EditText tsid321EtPwd;

  @NonNull
  public final ImageView tsid321IvWifi;

  @NonNull
  public final ImageView tsid321IvWifiPassword;

  @NonNull
  public final Button tsid321Next;

  @NonNull
  public final Spinner tsid321SpWifiname;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @NonNull
  public final BaseAc321TextView tsid321TxWifiRequire;

  /**
   * Assigns fields without checking them; bind is the path that guarantees each one is non-null.
   */
  public InputWifiBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull ImageButton tsid321BackBtn, @NonNull CheckBox tsid321CbEye,
      @NonNull EditText tsid321EtPwd, @NonNull ImageView tsid321IvWifi,
      @NonNull ImageView tsid321IvWifiPassword, @NonNull Button tsid321Next,
      @NonNull Spinner tsid321SpWifiname, @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull BaseAc321TextView tsid321TxWifiRequire) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321CbEye = tsid321CbEye;
    this.tsid321EtPwd = tsid321EtPwd;
    this.tsid321IvWifi = tsid321IvWifi;
    this.tsid321IvWifiPassword = tsid321IvWifiPassword;
    this.tsid321Next = tsid321Next;
    this.tsid321SpWifiname = tsid321SpWifiname;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321TxWifiRequire = tsid321TxWifiRequire;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching is done separately so
    // bind sees the inflated root, not the parent.
    View root = inflater.inflate(R.layout.lay_xmp321activity_input_wifi, parent, false);
    // A null parent with attachToParent true would throw NullPointerException from addView, before
    // any binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputWifiBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tsid321_back_btn;
      // findChildViewById searches only within rootView, so tsid321_back_btn, an id the other
      // bindings in this package also use, resolves to this layout's own view.
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      // With ten lookups the first miss decides the error: if tsid321_cb_eye and tsid321_next were
      // both absent, the message names tsid321_cb_eye.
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

      id = R.id.tsid321_iv_wifi;
      ImageView tsid321IvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tsid321IvWifi == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_wifi_password;
      ImageView tsid321IvWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tsid321IvWifiPassword == null) {
        break missingId;
      }

      id = R.id.tsid321_next;
      Button tsid321Next = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Next == null) {
        break missingId;
      }

      id = R.id.tsid321_sp_wifiname;
      Spinner tsid321SpWifiname = ViewBindings.findChildViewById(rootView, id);
      if (tsid321SpWifiname == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      // Found among the root's children, so this is a view separate from rootView even though both
      // share the BaseAc321RelativeLayout type.
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tx_wifi_require;
      BaseAc321TextView tsid321TxWifiRequire = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TxWifiRequire == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is another type; it
      // runs only after every lookup succeeded.
      return new InputWifiBinding((BaseAc321RelativeLayout) rootView, tsid321BackBtn, tsid321CbEye,
          tsid321EtPwd, tsid321IvWifi, tsid321IvWifiPassword, tsid321Next, tsid321SpWifiname,
          tsid321Title, tsid321TitleLayout, tsid321TxWifiRequire);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message points to
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
