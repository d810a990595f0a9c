/*
 * Binds the alarm list item layout: a constraint layout holding a selection image, a rounded video
 * thumbnail and two text views for date and description. The inflate overloads create the layout
 * and pass it to bind. bind looks up the four children by id in a fixed order and builds the
 * binding only when all of them are present. A missing child ends the lookups at once and is
 * reported by its resource name.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class AlarmItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final BaseAc321TextView tvDate;

  @NonNull
  public final BaseAc321TextView tvDesc;

  public AlarmItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RoundedImageView ivVideo, @NonNull BaseAc321TextView tvDate,
      @NonNull BaseAc321TextView tvDesc) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivVideo = ivVideo;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // or addView below throws.
    View root = inflater.inflate(R.layout.lay_xmp321item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labelled block is the single failure exit: any null lookup breaks out while id still
    // holds the id that failed. For example, if ivSelect and ivVideo resolve but tvDate does not,
    // the block is left with id equal to R.id.tsid321_tv_date, and ivDesc is never looked up.
    missingId: {
      id = R.id.tsid321_iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_video;
      RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_date;
      BaseAc321TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_desc;
      BaseAc321TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new AlarmItemBinding((ConstraintLayout) rootView, ivSelect, ivVideo, tvDate, tvDesc);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
