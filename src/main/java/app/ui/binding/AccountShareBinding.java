/*
 * Gives typed access to the views of the activity_account_share layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up ten children by id and hands
 * them, with the root, to the constructor, and the resulting fields stay fixed for the binding's
 * life. bind also works alone on a view inflated elsewhere, as long as that view is a LinearLayout
 * that holds every listed id.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView clearUserIv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView see0806CountryCode;

  @NonNull
  public final TextView see0806CountryName;

  @NonNull
  public final ImageView see0806CountryNext;

  @NonNull
  public final LinearLayout selectSee0806CountryCode;

  @NonNull
  public final EditText sharUserEt;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  /**
   * Stores the arguments without checking them; bind builds an instance only after every lookup
   * has returned non-null.
   */
  public AccountShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearUserIv,
      @NonNull Button confirmBtn, @NonNull TextView see0806CountryCode,
      @NonNull TextView see0806CountryName, @NonNull ImageView see0806CountryNext,
      @NonNull LinearLayout selectSee0806CountryCode, @NonNull EditText sharUserEt,
      @NonNull ImageButton tsid321BackBtn, @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds getRoot() to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own top view; passing true
    // would make it return parent, which bind could not use, while a non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_account_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountShareBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the same exit, with id still set to the
    // view that was not found.
    missingId: {
      // The lookup order decides the message: if both clear_user_iv and confirm_btn are absent,
      // only clear_user_iv is reported, because the first break leaves the block.
      id = R.id.clear_user_iv;
      ImageView clearUserIv = ViewBindings.findChildViewById(rootView, id);
      if (clearUserIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.see0806_country_code;
      TextView see0806CountryCode = ViewBindings.findChildViewById(rootView, id);
      if (see0806CountryCode == null) {
        break missingId;
      }

      id = R.id.see0806_country_name;
      TextView see0806CountryName = ViewBindings.findChildViewById(rootView, id);
      if (see0806CountryName == null) {
        break missingId;
      }

      id = R.id.see0806_country_next;
      ImageView see0806CountryNext = ViewBindings.findChildViewById(rootView, id);
      if (see0806CountryNext == null) {
        break missingId;
      }

      id = R.id.select_see0806_country_code;
      LinearLayout selectSee0806CountryCode = ViewBindings.findChildViewById(rootView, id);
      if (selectSee0806CountryCode == null) {
        break missingId;
      }

      id = R.id.shar_user_et;
      EditText sharUserEt = ViewBindings.findChildViewById(rootView, id);
      if (sharUserEt == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is some other kind of view, even when every child is present.
      return new AccountShareBinding((LinearLayout) rootView, clearUserIv, confirmBtn,
          see0806CountryCode, see0806CountryName, see0806CountryNext, selectSee0806CountryCode,
          sharUserEt, tsid321BackBtn, tsid321Title, tsid321TitleLayout);
    }
    // getResourceName yields the full package:type/entry form, so a missing confirm_btn produces a
    // message ending in id/confirm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
