/*
 * Binds the lay_xmp321fragment_select_playback layout, whose root is a BaseAc321RelativeLayout, to
 * typed fields. These are two radio buttons and their group, a list view, a button, a swipe
 * refresh container, a title layout and a nested binding for a header subtree. inflate produces
 * the tree and passes it to bind. bind searches for eight views by id in a fixed order, wraps one
 * of them in PlaybackChannelHeaderBinding, and builds the object only once all are present. The
 * first missing id ends binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.Ac321SimpleSwipeRefreshLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321Button;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;

public final class SelectPlaybackBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final RadioButton cloudPlaybackRadio;

  @NonNull
  public final RadioButton storagePlaybackRadio;

  @NonNull
  public final RadioGroup playbackGroup;

  @NonNull
  public final ListView liveList;

  /**
   * Not a view but a second binding, whose root is the view found under tsid321_selectTime; its
   * own fields reach the views inside that subtree.
   */
  @NonNull
  public final PlaybackChannelHeaderBinding selectTime;

  @NonNull
  public final BaseAc321Button startLiveviewButton;

  @NonNull
  public final Ac321SimpleSwipeRefreshLayout swipeContainer;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Same-typed parameters, such as the two RadioButtons, can be swapped without a compile error,
   * so callers must keep this exact order.
   */
  public SelectPlaybackBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull RadioButton cloudPlaybackRadio, @NonNull RadioButton storagePlaybackRadio,
      @NonNull RadioGroup playbackGroup, @NonNull ListView liveList,
      @NonNull PlaybackChannelHeaderBinding selectTime,
      @NonNull BaseAc321Button startLiveviewButton,
      @NonNull Ac321SimpleSwipeRefreshLayout swipeContainer,
      @NonNull BaseAc321RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.cloudPlaybackRadio = cloudPlaybackRadio;
    this.storagePlaybackRadio = storagePlaybackRadio;
    this.playbackGroup = playbackGroup;
    this.liveList = liveList;
    this.selectTime = selectTime;
    this.startLiveviewButton = startLiveviewButton;
    this.swipeContainer = swipeContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and never attaches. The optional addView below
    // does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_xmp321fragment_select_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several ids are absent, the first one in this order
    // is the one reported.
    missingId: {
      id = R.id.btntsid321_rb_cloud_playback;
      RadioButton cloudPlaybackRadio = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlaybackRadio == null) {
        break missingId;
      }

      id = R.id.btntsid321_rb_storage_playback;
      RadioButton storagePlaybackRadio = ViewBindings.findChildViewById(rootView, id);
      if (storagePlaybackRadio == null) {
        break missingId;
      }

      id = R.id.rgtsid321_rg_playback;
      RadioGroup playbackGroup = ViewBindings.findChildViewById(rootView, id);
      if (playbackGroup == null) {
        break missingId;
      }

      id = R.id.tsid321_lvLive;
      ListView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.tsid321_selectTime;
      // Fetched as a plain View because only its existence is checked here; its inner views are
      // looked up by the nested bind.
      View selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind leaves this method
      // before the liveview button, swipe container or title layout are searched. Nothing here
      // catches, so any exception it throws propagates unchanged.
      PlaybackChannelHeaderBinding binding_selectTime = PlaybackChannelHeaderBinding.bind(selectTime);

      id = R.id.tsid321_start_liveview;
      BaseAc321Button startLiveviewButton = ViewBindings.findChildViewById(rootView, id);
      if (startLiveviewButton == null) {
        break missingId;
      }

      id = R.id.tsid321_swipe_container;
      Ac321SimpleSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to BaseAc321RelativeLayout here, and the nested binding is passed in
      // place of the raw selectTime view.
      return new SelectPlaybackBinding((BaseAc321RelativeLayout) rootView, cloudPlaybackRadio,
          storagePlaybackRadio, playbackGroup, liveList, binding_selectTime, startLiveviewButton,
          swipeContainer, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
