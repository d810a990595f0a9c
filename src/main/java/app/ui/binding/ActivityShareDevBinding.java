/*
 * Gives typed, final access to the views of the activity_share_dev layout, a LinearLayout root
 * holding a RecyclerView, a text view and a title bar. The inflate methods produce the view tree
 * and pass it to bind. bind looks up six required ids in order and builds an instance only when
 * all are found. getRoot returns the root for display.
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

public final class ActivityShareDevBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseAc321TextView accountShareTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shareTypeLl;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  public ActivityShareDevBinding(@NonNull LinearLayout rootView,
      @NonNull BaseAc321TextView accountShareTv, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout shareTypeLl, @NonNull ImageButton tsid321BackBtn,
      @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout) {
    this.rootView = rootView;
    this.accountShareTv = accountShareTv;
    this.recyclerView = recyclerView;
    this.shareTypeLl = shareTypeLl;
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
  public static ActivityShareDevBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. This keeps the returned view as the layout root,
    // and any attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_share_dev, parent, false);
    // A null parent with attachToParent true fails here, so callers must supply a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDevBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to that view's id, so on a break it names the first absent
    // view. A complete set returns from inside this block.
    missingId: {
      id = R.id.account_share_tv;
      BaseAc321TextView accountShareTv = ViewBindings.findChildViewById(rootView, id);
      if (accountShareTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_type_ll;
      LinearLayout shareTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (shareTypeLl == null) {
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

      // The tree's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityShareDevBinding((LinearLayout) rootView, accountShareTv, recyclerView,
          shareTypeLl, tsid321BackBtn, tsid321Title, tsid321TitleLayout);
    }
    // Example: with account_share_tv and recyclerView present but share_type_ll missing, id is
    // R.id.share_type_ll, and its package:type/entry name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
