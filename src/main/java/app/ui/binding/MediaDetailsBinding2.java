/*
 * Binds the lay_xmp321activity_media_details layout and exposes seven of its children as final
 * fields, among them an Ac321CustomViewPager and the delete and share image views. Either inflate
 * overload inflates detached, adds the root to a parent only when asked, then hands it to bind.
 * bind resolves the ids in a fixed order under the root and builds the binding only when all of
 * them are present; otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.BrilaRia.Xmp321play.Ac321CustomViewPager;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root here is a ConstraintLayout, so rootView and getRoot() are typed to it rather than to a
 * LinearLayout.
 */
public final class MediaDetailsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final ImageView tsid321IvDelete;

  @NonNull
  public final ImageView tsid321IvShare;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @NonNull
  public final BaseAc321TextView tsid321TvIndex;

  @NonNull
  public final BaseAc321TextView tsid321TvName;

  /**
   * Held as the custom pager class itself, so callers can use its own methods without casting; the
   * lookup in bind enforces that type.
   */
  @NonNull
  public final Ac321CustomViewPager tsid321ViewPager;

  /**
   * Stores each argument as given; only bind checks that none is null before calling this.
   */
  public MediaDetailsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton tsid321BackBtn, @NonNull ImageView tsid321IvDelete,
      @NonNull ImageView tsid321IvShare,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull BaseAc321TextView tsid321TvIndex, @NonNull BaseAc321TextView tsid321TvName,
      @NonNull Ac321CustomViewPager tsid321ViewPager) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321IvDelete = tsid321IvDelete;
    this.tsid321IvShare = tsid321IvShare;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321TvIndex = tsid321TvIndex;
    this.tsid321TvName = tsid321TvName;
    this.tsid321ViewPager = tsid321ViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the ConstraintLayout root
    // rather than parent.
    View root = inflater.inflate(R.layout.lay_xmp321activity_media_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaDetailsBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // The label makes each failed check exit to the throw below, with id still set to that
    // lookup's resource id.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_delete;
      ImageView tsid321IvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tsid321IvDelete == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_share;
      ImageView tsid321IvShare = ViewBindings.findChildViewById(rootView, id);
      if (tsid321IvShare == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_index;
      BaseAc321TextView tsid321TvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvIndex == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_name;
      BaseAc321TextView tsid321TvName = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvName == null) {
        break missingId;
      }

      // Checked last, so the view pager is reported only when every earlier id in this block was
      // found.
      id = R.id.tsid321_viewPager;
      Ac321CustomViewPager tsid321ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ViewPager == null) {
        break missingId;
      }

      // Cast to ConstraintLayout to match the field type; if bind is given a view of another
      // class, it fails here after all the lookups have succeeded.
      return new MediaDetailsBinding2((ConstraintLayout) rootView, tsid321BackBtn, tsid321IvDelete,
          tsid321IvShare, tsid321TitleLayout, tsid321TvIndex, tsid321TvName, tsid321ViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
