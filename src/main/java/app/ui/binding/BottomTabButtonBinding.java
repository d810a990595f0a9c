/*
 * Binds the bottom tab button layout: a LinearLayout root holding an image and three text views.
 * inflate always inflates detached and then attaches by hand if asked, and both paths finish in
 * bind. bind reuses the root itself as the tab layout and looks up the four children by id. If any
 * child is not found, it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class BottomTabButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both fields from the root.
   */
  @NonNull
  public final LinearLayout tsid321TabLayout;

  @NonNull
  public final ImageView tsid321TabImage;

  @NonNull
  public final BaseAc321TextView tsid321TabTvBottom;

  @NonNull
  public final BaseAc321TextView tsid321TabTvLeft;

  @NonNull
  public final BaseAc321TextView tsid321TabTvRight;

  public BottomTabButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tsid321TabLayout, @NonNull ImageView tsid321TabImage,
      @NonNull BaseAc321TextView tsid321TabTvBottom,
      @NonNull BaseAc321TextView tsid321TabTvLeft,
      @NonNull BaseAc321TextView tsid321TabTvRight) {
    this.rootView = rootView;
    this.tsid321TabLayout = tsid321TabLayout;
    this.tsid321TabImage = tsid321TabImage;
    this.tsid321TabTvBottom = tsid321TabTvBottom;
    this.tsid321TabTvLeft = tsid321TabTvLeft;
    this.tsid321TabTvRight = tsid321TabTvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up layout params for that parent
    // without being added to it; the addView below does the adding, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lay_xmp321bottom_tab_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabButtonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is the tab layout, so it is cast rather than looked up and has no
      // missing-id check; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout tsid321TabLayout = (LinearLayout) rootView;

      id = R.id.tsid321_tab_image;
      ImageView tsid321TabImage = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TabImage == null) {
        break missingId;
      }

      id = R.id.tsid321_tab_tv_bottom;
      BaseAc321TextView tsid321TabTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TabTvBottom == null) {
        break missingId;
      }

      id = R.id.tsid321_tab_tv_left;
      BaseAc321TextView tsid321TabTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TabTvLeft == null) {
        break missingId;
      }

      id = R.id.tsid321_tab_tv_right;
      BaseAc321TextView tsid321TabTvRight = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TabTvRight == null) {
        break missingId;
      }

      return new BottomTabButtonBinding((LinearLayout) rootView, tsid321TabLayout, tsid321TabImage,
          tsid321TabTvBottom, tsid321TabTvLeft, tsid321TabTvRight);
    }
    // Reachable only through a break, with id naming the first of the four children that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
