/*
 * Binds a small LinearLayout-rooted layout to an ImageView and a BaseAc321TextView found by id,
 * and exposes the root a second time as container. inflate builds the tree and passes it to bind,
 * which throws with the missing id's name if either lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BaseAc321TextView tsid321TvName;

  public MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull LinearLayout container, @NonNull BaseAc321TextView tsid321TvName) {
    this.rootView = rootView;
    this.btn = btn;
    this.container = container;
    this.tsid321TvName = tsid321TvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321layout_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, because the id search covers only the
      // root's descendants. container and rootView are the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tsid321_tv_name;
      BaseAc321TextView tsid321TvName = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvName == null) {
        break missingId;
      }

      // The root is cast twice, once above for container and once here. A non-LinearLayout root
      // throws ClassCastException at the earlier cast, after btn was found.
      return new MenuItemBinding((LinearLayout) rootView, btn, container, tsid321TvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
