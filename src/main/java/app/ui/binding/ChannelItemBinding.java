/*
 * Gives typed access to the four child views of the lay_xmp321item_channel_list2 layout under a
 * LinearLayout root: two image views, a button and a text view. inflate builds the tree and hands
 * its root to bind. bind finds each child by id in order and builds the binding only when all four
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImageAlt;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final BaseAc321TextView showName;

  /**
   * Stores the views as given with no check. Only bind guarantees they are non-null and come from
   * one tree, so a direct caller must keep that rule.
   */
  public ChannelItemBinding(@NonNull LinearLayout root, @NonNull ImageView itemImage,
      @NonNull ImageView itemImageAlt, @NonNull Button selectButton,
      @NonNull BaseAc321TextView showName) {
    this.root = root;
    this.itemImage = itemImage;
    this.itemImageAlt = itemImageAlt;
    this.selectButton = selectButton;
    this.showName = showName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.lay_xmp321item_channel_list2, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.tsid321_item_img;
      // findChildViewById returns null for an absent id, and its generic result is cast to the
      // declared type on assignment. A view with this id but of an unrelated class therefore
      // throws ClassCastException instead of leaving through break.
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // itemImageAlt is found by tsid321_item_img1, an id separate from itemImage's
      // tsid321_item_img. If only this one is absent, the error names tsid321_item_img1.
      id = R.id.tsid321_item_img1;
      ImageView itemImageAlt = ViewBindings.findChildViewById(rootView, id);
      if (itemImageAlt == null) {
        break missingId;
      }

      id = R.id.tsid321_item_select;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.tsid321_show_name;
      BaseAc321TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      return new ChannelItemBinding((LinearLayout) rootView, itemImage, itemImageAlt, selectButton,
          showName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
