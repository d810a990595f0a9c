/*
 * Wraps the inflated cloud-screen layout and gives typed references to its root and nine children.
 * Callers get an instance from inflate, which builds the view tree and passes it to bind, or they
 * call bind on a tree they already have. bind looks up each child by id in a fixed order, and the
 * constructor only stores what bind found. The select-tab header is exposed as its own nested
 * binding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.BrilaRia.Xmp321play.Ac321PlayBackLayout;
import com.meye.evnorel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnorel.ui.CustomWidget.VideoLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * ViewBinding for R.layout.lay_xmp321fragment_cloud
 */
public final class CloudBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts from its argument; getRoot returns it so callers
   * can place it on screen.
   */
  @NonNull
  public final BaseAc321RelativeLayout root;

  @NonNull
  public final FrameLayout ivVideo;

  @NonNull
  public final VideoLayout player;

  @NonNull
  public final Ac321PlayBackLayout playbackLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseAc321RelativeLayout rlVideos;

  /**
   * Holds the nested binding built from the view found under tsid321_select_tab, so callers reach
   * the header's own views through it rather than through a plain View.
   */
  @NonNull
  public final MessageListHeaderBinding selectTab;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Stores the references without checking them; bind is the path that confirms each view is
   * present before calling this.
   */
  public CloudBinding(@NonNull BaseAc321RelativeLayout root, @NonNull FrameLayout ivVideo,
      @NonNull VideoLayout player, @NonNull Ac321PlayBackLayout playbackLayout,
      @NonNull RecyclerView recyclerView, @NonNull BaseAc321RelativeLayout rlVideos,
      @NonNull MessageListHeaderBinding selectTab, @NonNull SmartRefreshLayout srl,
      @NonNull BaseAc321TextView title, @NonNull BaseAc321RelativeLayout titleLayout) {
    this.root = root;
    this.ivVideo = ivVideo;
    this.player = player;
    this.playbackLayout = playbackLayout;
    this.recyclerView = recyclerView;
    this.rlVideos = rlVideos;
    this.selectTab = selectTab;
    this.srl = srl;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static CloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; the view is added afterwards, so bind sees the same root
   * either way. Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static CloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is still passed so the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.lay_xmp321fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and stops at the first missing one, so only that id
   * is reported even if later ones are also missing. rootView must be a BaseAc321RelativeLayout,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static CloudBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tsid321_iv_video;
      FrameLayout ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tsid321_player;
      VideoLayout player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tsid321_playlayout;
      Ac321PlayBackLayout playbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_videos;
      BaseAc321RelativeLayout rlVideos = ViewBindings.findChildViewById(rootView, id);
      if (rlVideos == null) {
        break missingId;
      }

      id = R.id.tsid321_select_tab;
      // Looked up as a plain View, because the header is bound separately in the next step once
      // its presence is confirmed.
      View selectTab = ViewBindings.findChildViewById(rootView, id);
      if (selectTab == null) {
        break missingId;
      }
      MessageListHeaderBinding binding_selectTab = MessageListHeaderBinding.bind(selectTab);

      id = R.id.tsid321_srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new CloudBinding((BaseAc321RelativeLayout) rootView, ivVideo, player, playbackLayout,
          recyclerView, rlVideos, binding_selectTab, srl, title, titleLayout);
    }
    // Example: if tsid321_player is absent, id still holds R.id.tsid321_player from the step
    // before the break, so the resolved name ends in id/tsid321_player. id is always set here,
    // because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
