package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.BrilaRia.widget.Ac321MediaViewPager;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * The root here is a ConstraintLayout, so rootView and a() are typed to it rather than to a
 * LinearLayout.
 */
public final class MediaDetailsBinding2 implements b_2 {
  @l0_2
  public final ConstraintLayout rootView;

  @l0_2
  public final ImageButton tsid321BackBtn;

  @l0_2
  public final ImageView tsid321IvDelete;

  @l0_2
  public final ImageView tsid321IvShare;

  @l0_2
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @l0_2
  public final BaseAc321TextView tsid321TvIndex;

  @l0_2
  public final BaseAc321TextView tsid321TvName;

  @l0_2
  public final Ac321MediaViewPager tsid321ViewPager;

  public MediaDetailsBinding2(@l0_2 ConstraintLayout rootView,
      @l0_2 ImageButton tsid321BackBtn, @l0_2 ImageView tsid321IvDelete,
      @l0_2 ImageView tsid321IvShare,
      @l0_2 BaseAc321RelativeLayout tsid321TitleLayout,
      @l0_2 BaseAc321TextView tsid321TvIndex, @l0_2 BaseAc321TextView tsid321TvName,
      @l0_2 Ac321MediaViewPager tsid321ViewPager) {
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
  @l0_2
  public ConstraintLayout a() {
    return rootView;
  }

  @l0_2
  public static MediaDetailsBinding2 inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static MediaDetailsBinding2 inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is always false on this call. Attaching is done separately so bind gets the inflated
    // view, not the parent.
    View root = inflater.inflate(R.layout.lay_xmp321activity_media_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static MediaDetailsBinding2 bind(@l0_2 View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // Seven children are checked, ending with tsid321_viewPager. The first missing one is the one
    // named in the exception.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = c_2.a(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_delete;
      ImageView tsid321IvDelete = c_2.a(rootView, id);
      if (tsid321IvDelete == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_share;
      ImageView tsid321IvShare = c_2.a(rootView, id);
      if (tsid321IvShare == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = c_2.a(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_index;
      BaseAc321TextView tsid321TvIndex = c_2.a(rootView, id);
      if (tsid321TvIndex == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_name;
      BaseAc321TextView tsid321TvName = c_2.a(rootView, id);
      if (tsid321TvName == null) {
        break missingId;
      }

      id = R.id.tsid321_viewPager;
      Ac321MediaViewPager tsid321ViewPager = c_2.a(rootView, id);
      if (tsid321ViewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view message, if the layout root is not a
      // ConstraintLayout.
      return new MediaDetailsBinding2((ConstraintLayout) rootView, tsid321BackBtn, tsid321IvDelete,
          tsid321IvShare, tsid321TitleLayout, tsid321TvIndex, tsid321TvName, tsid321ViewPager);
    }
    // For a missing pager, the text ends with "id/tsid321_viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
