/*
 * Inflates R.layout.ac_call_user_settings and keeps typed references to its LinearLayout root and
 * five child views, so callers need no id lookups of their own. Both inflate overloads end in
 * bind, which resolves every child by id and constructs the binding only when all five are
 * present. If one is missing, an exception is thrown and no instance is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class CallUserSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.btnSetUser, and listView below from R.id.listView; the other three views
   * come from the tsid321_ ids.
   */
  @NonNull
  public final Button setUserButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseAc321TextView titleView;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  public CallUserSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button setUserButton,
      @NonNull RecyclerView listView, @NonNull ImageButton backButton,
      @NonNull BaseAc321TextView titleView, @NonNull BaseAc321RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.setUserButton = setUserButton;
    this.listView = listView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards still lets a non-null parent supply
    // LayoutParams. When attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.ac_call_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallUserSettingsBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, with id
    // left at the value set before the failed lookup; for example, a missing list view leaves id
    // equal to R.id.listView.
    missingId: {
      id = R.id.btnSetUser;
      Button setUserButton = ViewBindings.findChildViewById(rootView, id);
      if (setUserButton == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all five children were found.
      return new CallUserSettingsBinding((LinearLayout) rootView, setUserButton, listView,
          backButton, titleView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
