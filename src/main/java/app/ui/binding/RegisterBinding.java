/*
 * Binds the lay_xmp321activity_register layout. It gives callers its root LinearLayout and six
 * child views: a relative layout, a server button, a custom title widget, email and phone text
 * views, and a ViewPager. Both inflate overloads end in bind, which looks up each child by id in
 * order. bind throws with the resource name of the first child it cannot find, so a returned
 * binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.BrilaRia.widget.Ac321CommonTitle;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BaseAc321RelativeLayout turnToOtherRegister;

  @NonNull
  public final Button serverBtn;

  /**
   * Typed as Ac321CommonTitle but found under tsid321_title_layout, so the view with that id in
   * this layout must be an Ac321CommonTitle, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Ac321CommonTitle title;

  @NonNull
  public final BaseAc321TextView tvEmail;

  @NonNull
  public final BaseAc321TextView tvPhone;

  /**
   * Only the pager view is bound here; no adapter or pages are set.
   */
  @NonNull
  public final ViewPager viewPager;

  public RegisterBinding(@NonNull LinearLayout root,
      @NonNull BaseAc321RelativeLayout turnToOtherRegister, @NonNull Button serverBtn,
      @NonNull Ac321CommonTitle title, @NonNull BaseAc321TextView tvEmail,
      @NonNull BaseAc321TextView tvPhone, @NonNull ViewPager viewPager) {
    this.root = root;
    this.turnToOtherRegister = turnToOtherRegister;
    this.serverBtn = serverBtn;
    this.title = title;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.lay_xmp321activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tsid321_rl_turn_to_other_register;
      BaseAc321RelativeLayout turnToOtherRegister = ViewBindings.findChildViewById(rootView, id);
      if (turnToOtherRegister == null) {
        break missingId;
      }

      id = R.id.tsid321_server_btn;
      Button serverBtn = ViewBindings.findChildViewById(rootView, id);
      if (serverBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      Ac321CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_email;
      BaseAc321TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_phone;
      BaseAc321TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tsid321_viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast needs the layout's root element to be a
      // LinearLayout.
      return new RegisterBinding((LinearLayout) rootView, turnToOtherRegister, serverBtn, title,
          tvEmail, tvPhone, viewPager);
    }
    // id still holds the lookup that failed, so if tsid321_tv_email were missing the message would
    // name that id and not any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
