/*
 * Inflates R.layout.lay_xmp321item_channel_list and holds typed references to its LinearLayout
 * root and eleven child views: image views, buttons, layouts and text views. The inflate overloads
 * hand the new root to bind. bind looks up all eleven ids in a fixed order and builds the binding
 * only if none is absent; the constructor just stores what it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ChannelListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView editIcon;

  /**
   * itemImage and itemImage1 share the RoundedImageView type and differ only by id,
   * tsid321_item_img versus tsid321_item_img1, so swapping the two ids in the layout would pass
   * bind unnoticed.
   */
  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final RoundedImageView itemImage1;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final ImageButton setButton;

  /**
   * Bound from R.id.tsid321_rl_rights as a LinearLayout. findChildViewById returns a generic type,
   * so a view of another class under that id fails with ClassCastException at the assignment in
   * bind, not with the missing-view exception.
   */
  @NonNull
  public final LinearLayout rightsLayout;

  @NonNull
  public final ImageView shareImageView;

  /**
   * Same pairing as the images: showNameView and showName1View are both BaseAc321TextView, told
   * apart only by tsid321_show_name and tsid321_show_name1.
   */
  @NonNull
  public final BaseAc321TextView showNameView;

  @NonNull
  public final BaseAc321TextView showName1View;

  /**
   * Parameter order has to match the call in bind; parameters of equal type, such as the two
   * RoundedImageView ones, would still compile if swapped.
   */
  public ChannelListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIcon,
      @NonNull RoundedImageView itemImage, @NonNull RoundedImageView itemImage1,
      @NonNull ImageButton playButton, @NonNull LinearLayout previewLayout,
      @NonNull Button selectButton, @NonNull ImageButton setButton,
      @NonNull LinearLayout rightsLayout, @NonNull ImageView shareImageView,
      @NonNull BaseAc321TextView showNameView, @NonNull BaseAc321TextView showName1View) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.itemImage = itemImage;
    this.itemImage1 = itemImage1;
    this.playButton = playButton;
    this.previewLayout = previewLayout;
    this.selectButton = selectButton;
    this.setButton = setButton;
    this.rightsLayout = rightsLayout;
    this.shareImageView = shareImageView;
    this.showNameView = showNameView;
    this.showName1View = showName1View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation. Attaching happens
    // through addView afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_xmp321item_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelListItemBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, and id still holds the id
    // assigned just before it. If only tsid321_share is absent, the eight lookups before it
    // succeed and the message names tsid321_share.
    missingId: {
      id = R.id.tsid321_item_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.tsid321_item_img;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.tsid321_item_img1;
      RoundedImageView itemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage1 == null) {
        break missingId;
      }

      id = R.id.tsid321_item_play;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tsid321_item_preview;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_item_select;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.tsid321_item_set;
      ImageButton setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_rights;
      LinearLayout rightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightsLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_share;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.tsid321_show_name;
      BaseAc321TextView showNameView = ViewBindings.findChildViewById(rootView, id);
      if (showNameView == null) {
        break missingId;
      }

      id = R.id.tsid321_show_name1;
      BaseAc321TextView showName1View = ViewBindings.findChildViewById(rootView, id);
      if (showName1View == null) {
        break missingId;
      }

      return new ChannelListItemBinding((LinearLayout) rootView, editIcon, itemImage, itemImage1,
          playButton, previewLayout, selectButton, setButton, rightsLayout, shareImageView,
          showNameView, showName1View);
    }
    // getResourceName gives the full package:type/entry name, so for a missing share view the
    // message ends in id/tsid321_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
