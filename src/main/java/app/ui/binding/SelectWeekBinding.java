/*
 * Gives typed access to a layout's back button, RecyclerView, title and title layout under a
 * LinearLayout root. The steps match the time zone binding: inflate builds the tree and bind
 * resolves the four ids in order. The first id not found ends bind with an exception instead of a
 * binding with null fields.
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

public final class SelectWeekBinding implements ViewBinding {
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
   * Assigns the views directly. It does no lookups, so the views are only guaranteed present when
   * the binding comes from bind.
   */
  public SelectWeekBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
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
  public static SelectWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.lay_xmp321activity_select_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWeekBinding bind(@NonNull View rootView) {
    int id;
    // The ids are looked up in order: back button, recycler, title, title layout. If both the
    // recycler and the title are missing, only tsid321_recycler is reported.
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

      // The cast requires the root to be a LinearLayout. Any other root type throws before a
      // binding exists.
      return new SelectWeekBinding((LinearLayout) rootView, backButton, recycler, title,
          titleLayout);
    }
    // Runs only after a break. It names the missing view by its resource name in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
