/*
 * Provides typed references for an item layout with a ConstraintLayout root. The root holds a
 * frame layout, three image views and a name text view. Both inflate overloads end in bind, which
 * checks the five ids in order and throws at the first one missing. As a result, a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class PrePointItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout snapLayout;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final ImageView snapImage;

  @NonNull
  public final BaseAc321TextView nameText;

  /**
   * Plain assignment of the supplied views. Only bind enforces that each one comes from the
   * inflated tree.
   */
  public PrePointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout snapLayout, @NonNull ImageView addImage,
      @NonNull ImageView selectImage, @NonNull ImageView snapImage,
      @NonNull BaseAc321TextView nameText) {
    this.rootView = rootView;
    this.snapLayout = snapLayout;
    this.addImage = addImage;
    this.selectImage = selectImage;
    this.snapImage = snapImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // item_pre_point is inflated without attaching. When attachToParent is true, the view is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_pre_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePointItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_snap is checked first, so if it is absent the error names it even when other ids are
      // missing too.
      id = R.id.fl_snap;
      FrameLayout snapLayout = ViewBindings.findChildViewById(rootView, id);
      if (snapLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.iv_snap;
      ImageView snapImage = ViewBindings.findChildViewById(rootView, id);
      if (snapImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BaseAc321TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different root type fails here.
      return new PrePointItemBinding((ConstraintLayout) rootView, snapLayout, addImage, selectImage,
          snapImage, nameText);
    }
    // The id left from the failed step is turned into its resource name and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
