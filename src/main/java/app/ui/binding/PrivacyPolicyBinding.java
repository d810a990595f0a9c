/*
 * Binds a layout rooted at a BaseAc321RelativeLayout to five required children: an ImageButton, a
 * ProgressBar, a BaseAc321TextView, a nested BaseAc321RelativeLayout and a WebView. inflate builds
 * the tree and hands it to bind. bind finds each child by id in a fixed order and either returns
 * the filled holder or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final ProgressBar tsid321ProPb;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @NonNull
  public final WebView tsid321WebProtocol;

  public PrivacyPolicyBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull ImageButton tsid321BackBtn, @NonNull ProgressBar tsid321ProPb,
      @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout, @NonNull WebView tsid321WebProtocol) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321ProPb = tsid321ProPb;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321WebProtocol = tsid321WebProtocol;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and its root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView does it afterwards and
    // fails if parent is null.
    View root = inflater.inflate(R.layout.lay_xmp321activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_pro_pb;
      ProgressBar tsid321ProPb = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ProPb == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      // This view has the same type as the root but is looked up among the root's descendants. It
      // is therefore a separate view from rootView, unlike the fields in the menu item and phone
      // bindings that alias their root.
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_web_protocol;
      WebView tsid321WebProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tsid321WebProtocol == null) {
        break missingId;
      }

      // The cast requires the root to be a BaseAc321RelativeLayout. Any other root throws
      // ClassCastException once all five lookups have passed.
      return new PrivacyPolicyBinding((BaseAc321RelativeLayout) rootView, tsid321BackBtn,
          tsid321ProPb, tsid321Title, tsid321TitleLayout, tsid321WebProtocol);
    }
    // Reached only through a break, with id holding the view that was not found. For example, it
    // holds R.id.tsid321_web_protocol when every other child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
