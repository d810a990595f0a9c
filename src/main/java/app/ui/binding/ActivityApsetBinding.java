/*
 * Gives typed, final access to the views of the lay_xmp321activity_apset2 layout so callers avoid
 * repeated lookups. Both inflate methods end in bind, and callers holding a view tree can call
 * bind directly. bind searches for seven required child ids in a fixed order and builds an
 * instance only once every one is found. getRoot returns the top-level view, which can be set as a
 * screen's content or added to another container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ActivityApsetBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final Button tsid321BtQrcode;

  @NonNull
  public final Button tsid321BtSetWifi;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @NonNull
  public final BaseAc321TextView tsid321TvCurrentWifi;

  @NonNull
  public final BaseAc321TextView tsid321TvListenFail;

  public ActivityApsetBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull ImageButton tsid321BackBtn, @NonNull Button tsid321BtQrcode,
      @NonNull Button tsid321BtSetWifi, @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull BaseAc321TextView tsid321TvCurrentWifi,
      @NonNull BaseAc321TextView tsid321TvListenFail) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321BtQrcode = tsid321BtQrcode;
    this.tsid321BtSetWifi = tsid321BtSetWifi;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321TvCurrentWifi = tsid321TvCurrentWifi;
    this.tsid321TvListenFail = tsid321TvListenFail;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A given parent only supplies layout params
    // here, and attaching is done separately below, so the inflated root rather than the parent is
    // what reaches bind.
    View root = inflater.inflate(R.layout.lay_xmp321activity_apset2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApsetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id that was
    // not found. On success the return inside the block is reached and the throw below never runs.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_bt_qrcode;
      Button tsid321BtQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtQrcode == null) {
        break missingId;
      }

      id = R.id.tsid321_bt_set_wifi;
      Button tsid321BtSetWifi = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtSetWifi == null) {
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

      id = R.id.tsid321_tv_current_wifi;
      BaseAc321TextView tsid321TvCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvCurrentWifi == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_listen_fail;
      BaseAc321TextView tsid321TvListenFail = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvListenFail == null) {
        break missingId;
      }

      // The root of the given tree must be a BaseAc321RelativeLayout. Any other root type fails
      // this cast with a ClassCastException, even after every child was found.
      return new ActivityApsetBinding((BaseAc321RelativeLayout) rootView, tsid321BackBtn,
          tsid321BtQrcode, tsid321BtSetWifi, tsid321Title, tsid321TitleLayout, tsid321TvCurrentWifi,
          tsid321TvListenFail);
    }
    // Example: if the back button, QR code and set-wifi views are found but tsid321_title is not,
    // id still equals R.id.tsid321_title. The message then ends with that id's full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
