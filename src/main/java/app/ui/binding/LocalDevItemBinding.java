/*
 * Binds a list item layout with a ConstraintLayout root to an add button, an image and four text
 * views. An item is created either by inflate or by calling bind on an existing tree. Both routes
 * return a binding only when all six children are present. A missing child stops bind with an
 * exception naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class LocalDevItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BaseAc321TextView alreadyAddText;

  @NonNull
  public final BaseAc321TextView devNameText;

  @NonNull
  public final BaseAc321TextView ipText;

  @NonNull
  public final BaseAc321TextView uidText;

  /**
   * Assigns the views as given. No lookup or type check happens here, so callers that skip bind
   * must supply the right views themselves.
   */
  public LocalDevItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addButton,
      @NonNull ImageView imageView, @NonNull BaseAc321TextView alreadyAddText,
      @NonNull BaseAc321TextView devNameText, @NonNull BaseAc321TextView ipText,
      @NonNull BaseAc321TextView uidText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.imageView = imageView;
    this.alreadyAddText = alreadyAddText;
    this.devNameText = devNameText;
    this.ipText = ipText;
    this.uidText = uidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDevItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater itself. The optional addView below is the
    // only place the view joins parent, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_xmp321item_local_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDevItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order, so when several ids are absent only the first in this order
      // is reported. For example, tsid321_ib_add is named ahead of tsid321_tv_uid.
      id = R.id.tsid321_ib_add;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tsid321_imageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_already_add;
      BaseAc321TextView alreadyAddText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAddText == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_dev_name;
      BaseAc321TextView devNameText = ViewBindings.findChildViewById(rootView, id);
      if (devNameText == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_ip;
      BaseAc321TextView ipText = ViewBindings.findChildViewById(rootView, id);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_uid;
      BaseAc321TextView uidText = ViewBindings.findChildViewById(rootView, id);
      if (uidText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws before any binding is returned.
      return new LocalDevItemBinding((ConstraintLayout) rootView, addButton, imageView,
          alreadyAddText, devNameText, ipText, uidText);
    }
    // Reached only after a break. It converts the id still held in id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
