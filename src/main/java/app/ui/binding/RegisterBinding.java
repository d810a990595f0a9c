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

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Binding for lay_xmp321activity_register, with six child views plus the root. All are final.
 */
public final class RegisterBinding implements b_2 {
  @l0_2
  public final LinearLayout root;

  @l0_2
  public final BaseAc321RelativeLayout turnToOtherRegister;

  @l0_2
  public final Button serverBtn;

  @l0_2
  public final Ac321CommonTitle title;

  @l0_2
  public final BaseAc321TextView tvEmail;

  @l0_2
  public final BaseAc321TextView tvPhone;

  @l0_2
  public final ViewPager viewPager;

  public RegisterBinding(@l0_2 LinearLayout root,
      @l0_2 BaseAc321RelativeLayout turnToOtherRegister, @l0_2 Button serverBtn,
      @l0_2 Ac321CommonTitle title, @l0_2 BaseAc321TextView tvEmail,
      @l0_2 BaseAc321TextView tvPhone, @l0_2 ViewPager viewPager) {
    this.root = root;
    this.turnToOtherRegister = turnToOtherRegister;
    this.serverBtn = serverBtn;
    this.title = title;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.viewPager = viewPager;
  }

  @Override
  @l0_2
  public LinearLayout a() {
    return root;
  }

  @l0_2
  public static RegisterBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static RegisterBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what gets bound. Adding to parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_xmp321activity_register, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static RegisterBinding bind(@l0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first lookup returning null ends the block, and its id names the missing view. Later
    // views are not checked.
    missingId: {
      id = R.id.tsid321_rl_turn_to_other_register;
      BaseAc321RelativeLayout turnToOtherRegister = c_2.a(rootView, id);
      if (turnToOtherRegister == null) {
        break missingId;
      }

      id = R.id.tsid321_server_btn;
      Button serverBtn = c_2.a(rootView, id);
      if (serverBtn == null) {
        break missingId;
      }

      // The title field is read from tsid321_title_layout, and that view must be an
      // Ac321CommonTitle. This layout has no separate tsid321_title lookup.
      id = R.id.tsid321_title_layout;
      Ac321CommonTitle title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_email;
      BaseAc321TextView tvEmail = c_2.a(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_phone;
      BaseAc321TextView tvPhone = c_2.a(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tsid321_viewPager;
      ViewPager viewPager = c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException here.
      return new RegisterBinding((LinearLayout) rootView, turnToOtherRegister, serverBtn, title,
          tvEmail, tvPhone, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
