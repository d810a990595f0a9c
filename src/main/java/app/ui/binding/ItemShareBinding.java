/*
 * Binds the item_share layout, whose root is a ConstraintLayout, to public final references for
 * the root and its child views. inflate produces the tree and passes its root to bind, which
 * resolves the children by ID and builds the object. shareLayout is not looked up but taken from
 * the root itself, so it and rootView are the same object.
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

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteShareImage;

  @NonNull
  public final ImageView selectImage;

  /**
   * Same reference as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final BaseAc321TextView shareTimeText;

  @NonNull
  public final BaseAc321TextView toUserText;

  public ItemShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteShareImage, @NonNull ImageView selectImage,
      @NonNull ConstraintLayout shareLayout, @NonNull BaseAc321TextView shareTimeText,
      @NonNull BaseAc321TextView toUserText) {
    this.rootView = rootView;
    this.deleteShareImage = deleteShareImage;
    this.selectImage = selectImage;
    this.shareLayout = shareLayout;
    this.shareTimeText = shareTimeText;
    this.toUserText = toUserText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params when given, but attaching waits for the addView below, so
    // bind receives the item's own root.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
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

      // The root is used directly, not looked up. Because this cast sits between lookups, a root
      // of another class throws ClassCastException here even when tv_share_time or tv_to_user is
      // also missing.
      ConstraintLayout shareLayout = (ConstraintLayout) rootView;

      id = R.id.tv_share_time;
      BaseAc321TextView shareTimeText = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeText == null) {
        break missingId;
      }

      id = R.id.tv_to_user;
      BaseAc321TextView toUserText = ViewBindings.findChildViewById(rootView, id);
      if (toUserText == null) {
        break missingId;
      }

      return new ItemShareBinding((ConstraintLayout) rootView, deleteShareImage, selectImage,
          shareLayout, shareTimeText, toUserText);
    }
    // For example, with iv_select missing, id stays R.id.iv_select and the message names that
    // resource; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
