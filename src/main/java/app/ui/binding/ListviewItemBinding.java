/*
 * Gives typed access to the two child views of the lay_xmp321listview_item_layout layout, a
 * BaseAc321TextView and a CheckBox, under a BaseAc321RelativeLayout root. Inflation passes the new
 * root to bind. bind finds both required ids in order and throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ListviewItemBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final BaseAc321TextView tsid321Author;

  @NonNull
  public final CheckBox tsid321Radio;

  public ListviewItemBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull BaseAc321TextView tsid321Author, @NonNull CheckBox tsid321Radio) {
    this.rootView = rootView;
    this.tsid321Author = tsid321Author;
    this.tsid321Radio = tsid321Radio;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attaching left false gives the row layout params from that parent
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.lay_xmp321listview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the missing view's id to the throw.
    missingId: {
      id = R.id.tsid321_author;
      BaseAc321TextView tsid321Author = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Author == null) {
        break missingId;
      }

      id = R.id.tsid321_radio;
      CheckBox tsid321Radio = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Radio == null) {
        break missingId;
      }

      // The root must be a BaseAc321RelativeLayout or this cast throws ClassCastException.
      return new ListviewItemBinding((BaseAc321RelativeLayout) rootView, tsid321Author,
          tsid321Radio);
    }
    // Example: if tsid321_author is present but tsid321_radio is not, the message names
    // tsid321_radio in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
