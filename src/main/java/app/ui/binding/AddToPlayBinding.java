/*
 * Holds typed references to the views of the add-to-play layout, whose root is a
 * BaseAc321RelativeLayout. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up six child views by id and wraps the header child in its own
 * PlaybackChannelHeaderBinding. It builds an instance only once every lookup has succeeded, and
 * otherwise throws, naming the first id it could not find. The fields are final and never change
 * after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.Ac321SimpleSwipeRefreshLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class AddToPlayBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final ListView tsid321LvLive;

  /**
   * Holds the nested binding for the included header, not the header view itself, so the header's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final PlaybackChannelHeaderBinding tsid321SelectTime;

  @NonNull
  public final BaseAc321TextView tsid321StartLiveview;

  @NonNull
  public final Ac321SimpleSwipeRefreshLayout tsid321SwipeContainer;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  public AddToPlayBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull ImageButton tsid321BackBtn, @NonNull ListView tsid321LvLive,
      @NonNull PlaybackChannelHeaderBinding tsid321SelectTime,
      @NonNull BaseAc321TextView tsid321StartLiveview,
      @NonNull Ac321SimpleSwipeRefreshLayout tsid321SwipeContainer,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321LvLive = tsid321LvLive;
    this.tsid321SelectTime = tsid321SelectTime;
    this.tsid321StartLiveview = tsid321StartLiveview;
    this.tsid321SwipeContainer = tsid321SwipeContainer;
    this.tsid321TitleLayout = tsid321TitleLayout;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches; the parent only supplies
    // layout params, and attaching is done by hand below. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lay_xmp321ac_add_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToPlayBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_lvLive;
      ListView tsid321LvLive = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LvLive == null) {
        break missingId;
      }

      id = R.id.tsid321_selectTime;
      // Found as a plain View because it is only passed on to PlaybackChannelHeaderBinding.bind,
      // which runs before the start and swipe lookups below.
      View tsid321SelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tsid321SelectTime == null) {
        break missingId;
      }
      PlaybackChannelHeaderBinding binding_tsid321SelectTime = PlaybackChannelHeaderBinding.bind(tsid321SelectTime);

      id = R.id.tsid321_start_liveview;
      BaseAc321TextView tsid321StartLiveview = ViewBindings.findChildViewById(rootView, id);
      if (tsid321StartLiveview == null) {
        break missingId;
      }

      id = R.id.tsid321_swipe_container;
      Ac321SimpleSwipeRefreshLayout tsid321SwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tsid321SwipeContainer == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a BaseAc321RelativeLayout.
      return new AddToPlayBinding((BaseAc321RelativeLayout) rootView, tsid321BackBtn, tsid321LvLive,
          binding_tsid321SelectTime, tsid321StartLiveview, tsid321SwipeContainer, tsid321TitleLayout);
    }
    // Reached only through a break, so id holds the first id whose lookup failed; for example, if
    // both the back button and the list are absent, only the back button's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
