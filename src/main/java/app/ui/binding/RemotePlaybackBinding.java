/*
 * Gives typed access to the 21 child views of the remote_play_fragment layout under a LinearLayout
 * root. Among them are image buttons, text views, an Ac321PlayBackLayout, an Ac321SeekTimeBar, and
 * a CommonTabLayout inside a horizontal scroll view. inflate builds the tree and passes its root
 * to bind, which finds each child by id in a fixed order. bind calls the constructor only when all
 * 21 exist, so every field of a built binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BrilaRia.Xmp321play.Ac321PlayBackLayout;
import com.BrilaRia.Xmp321play.Ac321SeekTimeBar;
import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RemotePlaybackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found by the btn_add id but typed as BaseAc321TextView. The found view must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BaseAc321TextView addText;

  @NonNull
  public final BaseAc321TextView subText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageButton fastButton;

  @NonNull
  public final ImageButton playButton;

  /**
   * The only plain Button here; the other button ids bind to ImageButton.
   */
  @NonNull
  public final Button selectChannelButton;

  @NonNull
  public final ImageButton voiceButton;

  @NonNull
  public final LinearLayout centerMenu;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton snapButton;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final Ac321PlayBackLayout playbackLayout;

  @NonNull
  public final Ac321SeekTimeBar seekBar;

  @NonNull
  public final TextView playStatusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView dateSelectImage;

  @NonNull
  public final TextView playbackFastText;

  @NonNull
  public final CommonTabLayout dateTabLayout;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  /**
   * Bound from tsid321_title_layout, the one id here with the tsid321_ prefix, and typed as a
   * plain RelativeLayout.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Takes the views in the same order bind finds them. It stores them without checks, so a direct
   * caller must pass non-null views from one tree.
   */
  public RemotePlaybackBinding(@NonNull LinearLayout root, @NonNull BaseAc321TextView addText,
      @NonNull BaseAc321TextView subText, @NonNull ImageButton backButton,
      @NonNull LinearLayout bottomView, @NonNull ImageButton fastButton,
      @NonNull ImageButton playButton, @NonNull Button selectChannelButton,
      @NonNull ImageButton voiceButton, @NonNull LinearLayout centerMenu,
      @NonNull ImageButton recordButton, @NonNull ImageButton snapButton,
      @NonNull ImageView menuImage, @NonNull Ac321PlayBackLayout playbackLayout,
      @NonNull Ac321SeekTimeBar seekBar, @NonNull TextView playStatusText,
      @NonNull TextView titleText, @NonNull ImageView dateSelectImage,
      @NonNull TextView playbackFastText, @NonNull CommonTabLayout dateTabLayout,
      @NonNull HorizontalScrollView tabScrollView, @NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.addText = addText;
    this.subText = subText;
    this.backButton = backButton;
    this.bottomView = bottomView;
    this.fastButton = fastButton;
    this.playButton = playButton;
    this.selectChannelButton = selectChannelButton;
    this.voiceButton = voiceButton;
    this.centerMenu = centerMenu;
    this.recordButton = recordButton;
    this.snapButton = snapButton;
    this.menuImage = menuImage;
    this.playbackLayout = playbackLayout;
    this.seekBar = seekBar;
    this.playStatusText = playStatusText;
    this.titleText = titleText;
    this.dateSelectImage = dateSelectImage;
    this.playbackFastText = playbackFastText;
    this.dateTabLayout = dateTabLayout;
    this.tabScrollView = tabScrollView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemotePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root without parent layout parameters and
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemotePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is always false here because inflate would otherwise return the parent, not the
    // new root that bind needs. The parent only shapes the root's layout parameters, and attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.remote_play_fragment, parent, false);
    if (attachToRoot) {
      // Needs a non-null parent whenever attachToRoot is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemotePlaybackBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Each lookup sets id first and leaves the block with break when its view is absent. Example:
    // if only id__seekbar is missing, the first thirteen lookups succeed and id stays at
    // id__seekbar when break runs. The exception then names that resource.
    missingId: {
      id = R.id.btn_add;
      BaseAc321TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      BaseAc321TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.id__back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.id__btn_fast;
      ImageButton fastButton = ViewBindings.findChildViewById(rootView, id);
      if (fastButton == null) {
        break missingId;
      }

      id = R.id.id__btn_play;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.id__btn_select_ch;
      Button selectChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (selectChannelButton == null) {
        break missingId;
      }

      id = R.id.id__btn_voice;
      ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.id__center_menu;
      LinearLayout centerMenu = ViewBindings.findChildViewById(rootView, id);
      if (centerMenu == null) {
        break missingId;
      }

      id = R.id.id__id__btn_record;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.id__id__btn_snap;
      ImageButton snapButton = ViewBindings.findChildViewById(rootView, id);
      if (snapButton == null) {
        break missingId;
      }

      id = R.id.id__menu_btn1;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.id__play_layout;
      // findChildViewById's generic result is cast to Ac321PlayBackLayout on assignment. A view
      // with this id but of an unrelated class throws ClassCastException rather than leaving
      // through break.
      Ac321PlayBackLayout playbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.id__seekbar;
      Ac321SeekTimeBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.id__tv_play_status;
      TextView playStatusText = ViewBindings.findChildViewById(rootView, id);
      if (playStatusText == null) {
        break missingId;
      }

      id = R.id.id__tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.img_date_select;
      ImageView dateSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectImage == null) {
        break missingId;
      }

      id = R.id.playback_fast;
      TextView playbackFastText = ViewBindings.findChildViewById(rootView, id);
      if (playbackFastText == null) {
        break missingId;
      }

      id = R.id.tab_date;
      CommonTabLayout dateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_HorizontalScrollView;
      // tabScrollView and dateTabLayout are found separately by id; bind does not check that one
      // contains the other.
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; another root throws
      // ClassCastException here, after all 21 children were found.
      return new RemotePlaybackBinding((LinearLayout) rootView, addText, subText, backButton,
          bottomView, fastButton, playButton, selectChannelButton, voiceButton, centerMenu,
          recordButton, snapButton, menuImage, playbackLayout, seekBar, playStatusText, titleText,
          dateSelectImage, playbackFastText, dateTabLayout, tabScrollView, titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
