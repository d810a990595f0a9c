/*
 * Gives typed access to the views of the lay_xmp321fragment_list_manager layout. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up six required children by
 * id, casts the root to BaseAc321RelativeLayout and stores everything in final fields; bind also
 * works on a tree inflated elsewhere. A missing child ends bind with a NullPointerException naming
 * it, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.Ac321SimpleSwipeRefreshLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321Button;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListManagerBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final ImageButton scanPwdButton;

  @NonNull
  public final ListView liveListView;

  @NonNull
  public final BaseAc321Button startLiveviewButton;

  @NonNull
  public final Ac321SimpleSwipeRefreshLayout swipeContainer;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  public ListManagerBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull ImageButton addButton, @NonNull ImageButton scanPwdButton,
      @NonNull ListView liveListView, @NonNull BaseAc321Button startLiveviewButton,
      @NonNull Ac321SimpleSwipeRefreshLayout swipeContainer,
      @NonNull BaseAc321RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.scanPwdButton = scanPwdButton;
    this.liveListView = liveListView;
    this.startLiveviewButton = startLiveviewButton;
    this.swipeContainer = swipeContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent; the parent, when given, only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.lay_xmp321fragment_list_manager, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListManagerBinding bind(@NonNull View rootView) {
    // The first required child that is not found ends the lookup and is reported by its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the child that failed: if
    // tsid321_btn_add is found but tsid321_ib_scan_pwd is not, id ends as R.id.tsid321_ib_scan_pwd
    // and the later four lookups never run.
    missingId: {
      id = R.id.tsid321_btn_add;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tsid321_ib_scan_pwd;
      ImageButton scanPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (scanPwdButton == null) {
        break missingId;
      }

      id = R.id.tsid321_lvLive;
      ListView liveListView = ViewBindings.findChildViewById(rootView, id);
      if (liveListView == null) {
        break missingId;
      }

      id = R.id.tsid321_start_liveview;
      BaseAc321Button startLiveviewButton = ViewBindings.findChildViewById(rootView, id);
      if (startLiveviewButton == null) {
        break missingId;
      }

      id = R.id.tsid321_swipe_container;
      Ac321SimpleSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a BaseAc321RelativeLayout, so bind
      // only fits a root of that type.
      return new ListManagerBinding((BaseAc321RelativeLayout) rootView, addButton, scanPwdButton,
          liveListView, startLiveviewButton, swipeContainer, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
