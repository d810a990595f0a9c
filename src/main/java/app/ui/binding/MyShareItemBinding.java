/*
 * Binds one share row, layout item_my_share, to a delete image, a select image, a device name text
 * and a recipient text, and exposes the row root twice. bind finds the four children in order and
 * takes the root itself as itemLayout. If any lookup returns null, it throws with the name of that
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class MyShareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteShareImage;

  @NonNull
  public final ImageView selectImage;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final BaseAc321TextView devNameText;

  @NonNull
  public final BaseAc321TextView toUserText;

  public MyShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteShareImage, @NonNull ImageView selectImage,
      @NonNull ConstraintLayout itemLayout, @NonNull BaseAc321TextView devNameText,
      @NonNull BaseAc321TextView toUserText) {
    this.rootView = rootView;
    this.deleteShareImage = deleteShareImage;
    this.selectImage = selectImage;
    this.itemLayout = itemLayout;
    this.devNameText = devNameText;
    this.toUserText = toUserText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the row joins the parent on the next line, and
    // only when attachToParent is true.
    View root =inflater.inflate(R.layout.item_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShareItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, which skips the return and leads to the exception
    // built from the id set just before that lookup.
    missingId: {
      id = R.id.iv_delete_share;
      ImageView deleteShareImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteShareImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps the iv_select value and no missing-view
      // error can arise here; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_dev_name;
      BaseAc321TextView devNameText = ViewBindings.findChildViewById(rootView, id);
      if (devNameText == null) {
        break missingId;
      }

      id = R.id.tv_to_user;
      BaseAc321TextView toUserText = ViewBindings.findChildViewById(rootView, id);
      if (toUserText == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and itemLayout refer to the same
      // view.
      return new MyShareItemBinding((ConstraintLayout) rootView, deleteShareImage, selectImage,
          itemLayout, devNameText, toUserText);
    }
    // If tv_to_user is the only child absent, id still holds R.id.tv_to_user here, and the message
    // ends with id/tv_to_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
