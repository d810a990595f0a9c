/*
 * Exposes the views of the lay_xmp321ac_video_playback layout, including a CommonTabLayout from
 * the flyco tab library, as final fields. inflate creates the tree and hands its root to bind,
 * which finds seven required children by id, casts the root to LinearLayout and builds the holder.
 * A binding is only returned when every child was found; otherwise bind throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlaybackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final BaseAc321TextView titleView;

  /**
   * Bound as a plain RelativeLayout here, while the list manager binding binds
   * tsid321_title_layout as BaseAc321RelativeLayout; code using this field gets only
   * RelativeLayout methods.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  public VideoPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tabLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageButton backButton, @NonNull ImageButton fullScreenButton,
      @NonNull ImageView menuButton, @NonNull BaseAc321TextView titleView,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.fullScreenButton = fullScreenButton;
    this.menuButton = menuButton;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from a
    // parent until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the LinearLayout root, not parent; the cast
    // in bind depends on that.
    View root = inflater.inflate(R.layout.lay_xmp321ac_video_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlaybackBinding bind(@NonNull View rootView) {
    // The first required child that is not found ends the lookup and is reported by its id.
    int id;
    // The two ids without the tsid321_ prefix are looked up first, so if id__tabLayout is missing
    // the message names it even when later children are missing too.
    missingId: {
      id = R.id.id__tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_full_screen;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.tsid321_menu_btn1;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and only after all seven
      // children are found.
      return new VideoPlaybackBinding((LinearLayout) rootView, tabLayout, contentLayout, backButton,
          fullScreenButton, menuButton, titleView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
