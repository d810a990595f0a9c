/*
 * Binds the lay_xmp321activity_web layout, a LinearLayout root, to five typed children, including
 * a WebView and a ProgressBar. inflate creates the tree and passes it to bind. bind looks up the
 * five ids in order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final ProgressBar tsid321ProPb;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @NonNull
  public final BaseAc321TextView tsid321TxTitle;

  @NonNull
  public final WebView tsid321WebProtocol;

  /**
   * Assigns without validation; when built through bind, every field is non-null.
   */
  public WebActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton tsid321BackBtn,
      @NonNull ProgressBar tsid321ProPb,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull BaseAc321TextView tsid321TxTitle, @NonNull WebView tsid321WebProtocol) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321ProPb = tsid321ProPb;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321TxTitle = tsid321TxTitle;
    this.tsid321WebProtocol = tsid321WebProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; the attach step is handled below so that
    // bind gets the inflated root.
    View root = inflater.inflate(R.layout.lay_xmp321activity_web, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If tsid321_back_btn and tsid321_web_protocol were both absent, the error would name
      // tsid321_back_btn, the first one checked.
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

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tx_title;
      BaseAc321TextView tsid321TxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TxTitle == null) {
        break missingId;
      }

      id = R.id.tsid321_web_protocol;
      // A view with this id that is not a WebView throws ClassCastException at this assignment,
      // since the generic lookup casts here.
      WebView tsid321WebProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tsid321WebProtocol == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for a top element other than LinearLayout.
      return new WebActivityBinding((LinearLayout) rootView, tsid321BackBtn, tsid321ProPb,
          tsid321TitleLayout, tsid321TxTitle, tsid321WebProtocol);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
