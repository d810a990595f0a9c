/*
 * Inflates R.layout.lay_xmp321activity_select_ntpserver and binds its LinearLayout root to a back
 * button, a recycler view, and a title text view with its layout. bind resolves the four ids in a
 * fixed order and calls the constructor only when every one is found; both inflate overloads end
 * there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SelectNtpServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Found under R.id.tsid321_recycler, while the other screens here take their lists from
   * R.id.recyclerView or R.id.listView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseAc321TextView titleView;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  public SelectNtpServerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView recyclerView,
      @NonNull BaseAc321TextView titleView, @NonNull BaseAc321RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNtpServerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the inflated root receives no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNtpServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly after inflating with false.
    View root = inflater.inflate(R.layout.lay_xmp321activity_select_ntpserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectNtpServerBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its id.
    int id;
    // Each null lookup breaks to the throw with id unchanged since its assignment. For example, a
    // layout with only the back button and the recycler view fails at tsid321_title.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new SelectNtpServerBinding((LinearLayout) rootView, backButton, recyclerView,
          titleView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, with the resource name from getResourceName appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
