/*
 * Binds the lay_xmp321tab_item layout, a LinearLayout root that holds an ImageView and a
 * BaseAc321TextView. Each inflate path ends in bind, which finds both children and constructs the
 * binding, or throws naming whichever id was missing first.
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

public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tsid321Img;

  @NonNull
  public final BaseAc321TextView tsid321TabText;

  public TabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tsid321Img,
      @NonNull BaseAc321TextView tsid321TabText) {
    this.rootView = rootView;
    this.tsid321Img = tsid321Img;
    this.tsid321TabText = tsid321TabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the result is the tab's own root, which addView then attaches when
    // asked.
    View root = inflater.inflate(R.layout.lay_xmp321tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    missingId: {
      // The image is checked before the text, so when both are absent only tsid321_img appears in
      // the error.
      id = R.id.tsid321_img;
      ImageView tsid321Img = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Img == null) {
        break missingId;
      }

      id = R.id.tsid321_tab_text;
      BaseAc321TextView tsid321TabText = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TabText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TabItemBinding((LinearLayout) rootView, tsid321Img, tsid321TabText);
    }
    // Converts the stored id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
