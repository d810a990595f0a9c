/*
 * Binds the call settings screen: a linear layout root holding a user button, a RecyclerView list,
 * a radio group with two radio buttons, and a title bar with back button, title text and
 * container. Both inflate overloads build the layout and hand it to bind. bind resolves the eight
 * children by id in the same order as the constructor parameters. It returns a binding only when
 * every lookup found a view; otherwise it throws with the resource name of the first id that
 * failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class CallSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSetUser;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RadioButton rBButton1;

  @NonNull
  public final RadioButton rBButton2;

  @NonNull
  public final RadioGroup rgButton;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Assigns the views as passed, with no checks; bind ensures each is non-null before it calls
   * this.
   */
  public CallSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSetUser,
      @NonNull RecyclerView listView, @NonNull RadioButton rBButton1,
      @NonNull RadioButton rBButton2, @NonNull RadioGroup rgButton,
      @NonNull ImageButton backBtn, @NonNull BaseAc321TextView title,
      @NonNull BaseAc321RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.btnSetUser = btnSetUser;
    this.listView = listView;
    this.rBButton1 = rBButton1;
    this.rBButton2 = rBButton2;
    this.rgButton = rgButton;
    this.backBtn = backBtn;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attachToParent true needs
    // a non-null parent for addView below.
    View root = inflater.inflate(R.layout.ac_call_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A null result from any lookup breaks out with id still set to the failing id. For example,
    // if the button, the list and rBButton1 resolve but rBButton2 does not, id is R.id.rBButton2
    // and the radio group and title bar are never looked up.
    missingId: {
      id = R.id.btnSetUser;
      Button btnSetUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUser == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The radio buttons are looked up before the group that holds them; the lookup goes by id,
      // so this order only decides which missing id gets reported first.
      id = R.id.rBButton1;
      RadioButton rBButton1 = ViewBindings.findChildViewById(rootView, id);
      if (rBButton1 == null) {
        break missingId;
      }

      id = R.id.rBButton2;
      RadioButton rBButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rBButton2 == null) {
        break missingId;
      }

      id = R.id.rgButton;
      RadioGroup rgButton = ViewBindings.findChildViewById(rootView, id);
      if (rgButton == null) {
        break missingId;
      }

      // These title bar ids with the tsid321_ prefix are the same ones the other screen bindings
      // in this package look up.
      id = R.id.tsid321_back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All eight views were found; the root must be a LinearLayout or the cast throws.
      return new CallSettingsBinding((LinearLayout) rootView, btnSetUser, listView, rBButton1,
          rBButton2, rgButton, backBtn, title, titleLayout);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
