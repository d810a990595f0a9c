/*
 * Binds the product screen layout, whose root is a LinearLayout, to a back button, a title bar,
 * its title text and a WebView. inflate builds the tree from lay_xmp321activity_cs_product and
 * passes the root to bind. bind finds the four children in turn and builds the binding only if
 * every one is present; otherwise it throws, naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class CsProductActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView titleText;

  /**
   * The WebView is stored as found; no settings or content are applied to it here.
   */
  @NonNull
  public final WebView webView;

  public CsProductActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull BaseAc321TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params, and the view is
    // added below when attachToParent is true.
    View root =inflater.inflate(R.layout.lay_xmp321activity_cs_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsProductActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return, so the lines after it run only when a lookup
    // came back null.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The title text is found under tsid321_tx_title, not the tsid321_title id that other
      // bindings use, so the layout must define this exact id.
      id = R.id.tsid321_tx_title;
      BaseAc321TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tsid321_webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new CsProductActivityBinding((LinearLayout) rootView, backButton, titleLayout,
          titleText, webView);
    }
    // id still holds the lookup that failed, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
