package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Binds the account share screen. When the binding is built through bind, all eleven child fields
 * are non-null; the public constructor does not check this.
 */
public final class AccountShareBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final ImageView clearUserIv;

  @l0_2
  public final Button confirmBtn;

  @l0_2
  public final TextView see0806CountryCode;

  @l0_2
  public final TextView see0806CountryName;

  @l0_2
  public final ImageView see0806CountryNext;

  @l0_2
  public final LinearLayout selectSee0806CountryCode;

  @l0_2
  public final EditText sharUserEt;

  @l0_2
  public final ImageButton tsid321BackBtn;

  @l0_2
  public final BaseAc321TextView tsid321Title;

  @l0_2
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  public AccountShareBinding(@l0_2 LinearLayout rootView, @l0_2 ImageView clearUserIv,
      @l0_2 Button confirmBtn, @l0_2 TextView see0806CountryCode,
      @l0_2 TextView see0806CountryName, @l0_2 ImageView see0806CountryNext,
      @l0_2 LinearLayout selectSee0806CountryCode, @l0_2 EditText sharUserEt,
      @l0_2 ImageButton tsid321BackBtn, @l0_2 BaseAc321TextView tsid321Title,
      @l0_2 BaseAc321RelativeLayout tsid321TitleLayout) {
    this.rootView = rootView;
    this.clearUserIv = clearUserIv;
    this.confirmBtn = confirmBtn;
    this.see0806CountryCode = see0806CountryCode;
    this.see0806CountryName = see0806CountryName;
    this.see0806CountryNext = see0806CountryNext;
    this.selectSee0806CountryCode = selectSee0806CountryCode;
    this.sharUserEt = sharUserEt;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
  }

  @Override
  @l0_2
  public LinearLayout a() {
    return rootView;
  }

  @l0_2
  public static AccountShareBinding inflate(@l0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static AccountShareBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_share, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static AccountShareBinding bind(@l0_2 View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // id is set before every lookup, so after a break it still names the view that was not found.
    // When several views are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.clear_user_iv;
      ImageView clearUserIv = c_2.a(rootView, id);
      if (clearUserIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = c_2.a(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.see0806_country_code;
      TextView see0806CountryCode = c_2.a(rootView, id);
      if (see0806CountryCode == null) {
        break missingId;
      }

      id = R.id.see0806_country_name;
      TextView see0806CountryName = c_2.a(rootView, id);
      if (see0806CountryName == null) {
        break missingId;
      }

      id = R.id.see0806_country_next;
      ImageView see0806CountryNext = c_2.a(rootView, id);
      if (see0806CountryNext == null) {
        break missingId;
      }

      id = R.id.select_see0806_country_code;
      LinearLayout selectSee0806CountryCode = c_2.a(rootView, id);
      if (selectSee0806CountryCode == null) {
        break missingId;
      }

      id = R.id.shar_user_et;
      EditText sharUserEt = c_2.a(rootView, id);
      if (sharUserEt == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = c_2.a(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = c_2.a(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = c_2.a(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails with
      // ClassCastException instead of the missing-view message.
      return new AccountShareBinding((LinearLayout) rootView, clearUserIv, confirmBtn,
          see0806CountryCode, see0806CountryName, see0806CountryNext, selectSee0806CountryCode,
          sharUserEt, tsid321BackBtn, tsid321Title, tsid321TitleLayout);
    }
    // Turns the numeric id into a readable name for the exception text, such as
    // "<package>:id/confirm_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
