/*
 * Binds a layout with a LinearLayout root to a back button, a RecyclerView, a title text and its
 * title layout. Creation runs inflate then bind, or bind alone on a supplied tree. bind returns
 * only once all four children are found; otherwise it throws, naming the first id missing. The ids
 * match those in SelectWeekBinding, but each lookup searches only the tree passed in.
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

public final class SelectTimeZoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Stores the four views and the root unchanged. Nothing here verifies that they belong to the
   * same tree.
   */
  public SelectTimeZoneBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView recycler, @NonNull BaseAc321TextView title,
      @NonNull BaseAc321RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recycler = recycler;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The actual attach is the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_xmp321activity_select_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeZoneBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view being resolved.
    // Success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type raises a ClassCastException
      // here.
      return new SelectTimeZoneBinding((LinearLayout) rootView, backButton, recycler, title,
          titleLayout);
    }
    // Builds the error from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
