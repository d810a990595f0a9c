/*
 * Wraps the inflated pay-service layout, giving typed access to its back button, check-order text,
 * title bar, title text and WebView. inflate creates the tree and passes it to bind. bind finds
 * five children by id in order and builds the binding only when all are present; otherwise it
 * throws, naming the first missing id.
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

/**
 * ViewBinding for R.layout.lay_xmp321activity_pay_yun_service
 */
public final class PayYunServiceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final BaseAc321TextView checkOrder;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Found under tsid321_tx_title, whereas the other title text views in these layouts use
   * tsid321_title.
   */
  @NonNull
  public final BaseAc321TextView txTitle;

  /**
   * Located like any other child; bind does not configure it.
   */
  @NonNull
  public final WebView webView;

  public PayYunServiceBinding(@NonNull LinearLayout root, @NonNull ImageButton backBtn,
      @NonNull BaseAc321TextView checkOrder, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull BaseAc321TextView txTitle, @NonNull WebView webView) {
    this.root = root;
    this.backBtn = backBtn;
    this.checkOrder = checkOrder;
    this.titleLayout = titleLayout;
    this.txTitle = txTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayYunServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when asked; a true attachToParent
   * requires a non-null parent.
   */
  @NonNull
  public static PayYunServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321activity_pay_yun_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the back button, check-order text, title layout, title text and then the WebView.
   * rootView must be a LinearLayout.
   */
  @NonNull
  public static PayYunServiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_check_order;
      BaseAc321TextView checkOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkOrder == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tx_title;
      BaseAc321TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tsid321_webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PayYunServiceBinding((LinearLayout) rootView, backBtn, checkOrder, titleLayout,
          txTitle, webView);
    }
    // Example: if only tsid321_webview is missing, the four earlier lookups succeed and the
    // message ends in id/tsid321_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
