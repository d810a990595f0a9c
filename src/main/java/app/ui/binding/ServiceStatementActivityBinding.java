/*
 * Binds lay_xmp321activity_service_statement, whose LinearLayout root holds a back button, a title
 * layout, a title text view and a WebView, to public final fields. The inflate overloads create
 * the tree and call bind. bind checks the four children in order and throws a NullPointerException
 * naming the first ID it cannot find.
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

public final class ServiceStatementActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  /**
   * Comes from tsid321_tx_title, not the tsid321_title ID used by the other bindings in this
   * package, so the layout XML must use this exact ID for bind to succeed.
   */
  @NonNull
  public final BaseAc321TextView tsid321TxTitle;

  /**
   * The WebView is only held here; the binding neither configures it nor loads anything into it.
   */
  @NonNull
  public final WebView tsid321Webview;

  public ServiceStatementActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton tsid321BackBtn,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull BaseAc321TextView tsid321TxTitle, @NonNull WebView tsid321Webview) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321TxTitle = tsid321TxTitle;
    this.tsid321Webview = tsid321Webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceStatementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStatementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.lay_xmp321activity_service_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStatementActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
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

      id = R.id.tsid321_webview;
      WebView tsid321Webview = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Webview == null) {
        break missingId;
      }

      // All four children exist at this point; a root that is not a LinearLayout throws
      // ClassCastException in this cast.
      return new ServiceStatementActivityBinding((LinearLayout) rootView, tsid321BackBtn,
          tsid321TitleLayout, tsid321TxTitle, tsid321Webview);
    }
    // With tsid321_webview absent, the first three lookups pass and id is left at
    // R.id.tsid321_webview, whose name becomes the reported one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
