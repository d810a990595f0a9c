/*
 * Binds the views of the Wi-Fi list layout: a LinearLayout holding a button, a RecyclerView and a
 * title bar with a back button and title text. inflate loads the layout and hands its root to
 * bind. bind finds each child by id in the order btn_format, rl_ap_list, back button, title, title
 * layout, and stops at the first one missing with a NullPointerException that names it. An
 * instance is created only when all five are found.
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

public final class ApWifiListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFormat;

  @NonNull
  public final RecyclerView rlApList;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  public ApWifiListBinding(@NonNull LinearLayout rootView, @NonNull Button btnFormat,
      @NonNull RecyclerView rlApList, @NonNull ImageButton tsid321BackBtn,
      @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout) {
    this.rootView = rootView;
    this.btnFormat = btnFormat;
    this.rlApList = rlApList;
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
  public static ApWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ac_ap_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApWifiListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id the exception names: if btn_format and rl_ap_list are both
      // absent, only btn_format is reported.
      id = R.id.btn_format;
      Button btnFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.rl_ap_list;
      RecyclerView rlApList = ViewBindings.findChildViewById(rootView, id);
      if (rlApList == null) {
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

      // Reached only after all five lookups have succeeded; the cast requires the layout root to
      // be a LinearLayout.
      return new ApWifiListBinding((LinearLayout) rootView, btnFormat, rlApList, tsid321BackBtn,
          tsid321Title, tsid321TitleLayout);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
