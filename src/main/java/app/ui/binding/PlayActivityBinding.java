/*
 * Binds the views of R.layout.lay_xmp321activity_play, a tree with a ConstraintLayout root, into
 * final fields. The inflate overloads inflate the layout and pass its root to bind, which fills
 * thirty-one fields: twenty-eight child views found by id, and two nested bindings built by
 * handing their found container views to PtzControlLayoutBinding.bind and
 * QualityControlBinding.bind. The last field, containerLayout, is the root itself. Lookups run in
 * a fixed order and stop at the first missing id, which is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton talkPressButton;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton snapButton;

  /**
   * Same object as rootView. bind assigns it from a cast of the root, not from a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout playViewContainer;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout landControlLayout1;

  @NonNull
  public final BaseAc321RelativeLayout landControlLayout2;

  @NonNull
  public final LinearLayout landTalkLayout;

  @NonNull
  public final ImageButton ptzButton;

  @NonNull
  public final ImageButton soundButton;

  @NonNull
  public final ImageButton streamButton;

  @NonNull
  public final ImageButton talkButton;

  /**
   * A nested binding over the view with id rg_ptz. Its own fields come from
   * PtzControlLayoutBinding.bind, not from this class.
   */
  @NonNull
  public final PtzControlLayoutBinding ptzBinding;

  @NonNull
  public final QualityControlBinding streamBinding;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton audioButton;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageButton talkIconButton;

  @NonNull
  public final LinearLayout centerMenuLayout;

  /**
   * Held as a plain View. bind stores the lookup result without a cast, so a view of any type with
   * this id is accepted.
   */
  @NonNull
  public final View centerMenuDivider;

  @NonNull
  public final ImageButton exitFullScreenButton;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final Ac321PlayLayout playLayout;

  @NonNull
  public final BaseAc321TextView titleText;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final ImageButton recordIconButton;

  @NonNull
  public final ImageButton snapIconButton;

  @NonNull
  public final TextView warningText;

  /**
   * A CameraX PreviewView. Like every other child it is required, so a layout without view_finder
   * cannot be bound.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Stores each argument as given. bind passes the same object for rootView and containerLayout,
   * but the constructor itself does not check that when called directly.
   */
  public PlayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton talkPressButton, @NonNull ImageButton recordButton,
      @NonNull ImageButton snapButton, @NonNull ConstraintLayout containerLayout,
      @NonNull FrameLayout playViewContainer, @NonNull LinearLayout settingLayout,
      @NonNull LinearLayout landControlLayout1, @NonNull BaseAc321RelativeLayout landControlLayout2,
      @NonNull LinearLayout landTalkLayout, @NonNull ImageButton ptzButton,
      @NonNull ImageButton soundButton, @NonNull ImageButton streamButton,
      @NonNull ImageButton talkButton, @NonNull PtzControlLayoutBinding ptzBinding,
      @NonNull QualityControlBinding streamBinding, @NonNull ImageButton backButton,
      @NonNull ImageButton audioButton, @NonNull ImageView settingsIcon,
      @NonNull ImageButton talkIconButton, @NonNull LinearLayout centerMenuLayout,
      @NonNull View centerMenuDivider, @NonNull ImageButton exitFullScreenButton,
      @NonNull ImageButton fullScreenButton, @NonNull LinearLayout menuLayout,
      @NonNull Ac321PlayLayout playLayout, @NonNull BaseAc321TextView titleText,
      @NonNull BaseAc321RelativeLayout titleLayout, @NonNull ImageButton recordIconButton,
      @NonNull ImageButton snapIconButton, @NonNull TextView warningText,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.talkPressButton = talkPressButton;
    this.recordButton = recordButton;
    this.snapButton = snapButton;
    this.containerLayout = containerLayout;
    this.playViewContainer = playViewContainer;
    this.settingLayout = settingLayout;
    this.landControlLayout1 = landControlLayout1;
    this.landControlLayout2 = landControlLayout2;
    this.landTalkLayout = landTalkLayout;
    this.ptzButton = ptzButton;
    this.soundButton = soundButton;
    this.streamButton = streamButton;
    this.talkButton = talkButton;
    this.ptzBinding = ptzBinding;
    this.streamBinding = streamBinding;
    this.backButton = backButton;
    this.audioButton = audioButton;
    this.settingsIcon = settingsIcon;
    this.talkIconButton = talkIconButton;
    this.centerMenuLayout = centerMenuLayout;
    this.centerMenuDivider = centerMenuDivider;
    this.exitFullScreenButton = exitFullScreenButton;
    this.fullScreenButton = fullScreenButton;
    this.menuLayout = menuLayout;
    this.playLayout = playLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.recordIconButton = recordIconButton;
    this.snapIconButton = snapIconButton;
    this.warningText = warningText;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller attaches getRoot(), for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params. Because attachToRoot is false, the
    // inflater returns the root itself. The addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lay_xmp321activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id set to the missing view's
    // resource id. A successful pass returns from inside, so the throw after the block is reached
    // only when a view is missing.
    missingId: {
      // The first id checked. If several views are absent, the error names the earliest one in
      // this sequence. For example, a tree lacking both btn_talk_press_land and view_finder
      // reports btn_talk_press_land.
      id = R.id.btn_talk_press_land;
      ImageButton talkPressButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (talkPressButton == null) {
        break missingId;
      }

      id = R.id.btnxmp321record;
      ImageButton recordButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.btnxmp321snap;
      ImageButton snapButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (snapButton == null) {
        break missingId;
      }

      // The root doubles as containerLayout. This is a cast, not a lookup, so no break can happen
      // here and id keeps its previous value. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before any later lookup runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.fl_play_view;
      FrameLayout playViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playViewContainer == null) {
        break missingId;
      }

      id = R.id.ll_btn_setting;
      LinearLayout settingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.ll_land_control_layout1;
      LinearLayout landControlLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (landControlLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_land_control_layout2;
      BaseAc321RelativeLayout landControlLayout2 = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (landControlLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_talk_press_land;
      LinearLayout landTalkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (landTalkLayout == null) {
        break missingId;
      }

      id = R.id.playviewxmp321cloud_ptz;
      ImageButton ptzButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ptzButton == null) {
        break missingId;
      }

      id = R.id.playviewxmp321cloud_sound;
      ImageButton soundButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (soundButton == null) {
        break missingId;
      }

      id = R.id.playviewxmp321cloud_stream;
      ImageButton streamButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (streamButton == null) {
        break missingId;
      }

      id = R.id.playviewxmp321cloud_talk;
      ImageButton talkButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (talkButton == null) {
        break missingId;
      }

      id = R.id.rg_ptz;
      // Only the container view is found here, with no cast. The nested bind call below resolves
      // its children, and any exception that call throws passes straight out of this method
      // instead of through the missing-view path.
      View ptzView = ViewBindings.findChildViewById(rootView, id);
      if (ptzView == null) {
        break missingId;
      }
      PtzControlLayoutBinding ptzBinding = PtzControlLayoutBinding.bind(ptzView);

      // Same two-step pattern as rg_ptz. If rg_stream is absent, id equals R.id.rg_stream at the
      // break and that name is reported; otherwise QualityControlBinding.bind handles its
      // contents.
      id = R.id.rg_stream;
      View streamView = ViewBindings.findChildViewById(rootView, id);
      if (streamView == null) {
        break missingId;
      }
      QualityControlBinding streamBinding = QualityControlBinding.bind(streamView);

      id = R.id.tsid321_back_btn;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_audio;
      ImageButton audioButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_setting;
      // Cast to ImageView rather than ImageButton. Since ImageButton extends ImageView, either
      // kind of view with this id passes the cast.
      ImageView settingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_talk;
      ImageButton talkIconButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (talkIconButton == null) {
        break missingId;
      }

      id = R.id.tsid321_center_menu;
      LinearLayout centerMenuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerMenuLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_center_menu_bottom_line;
      // No cast, so any view carrying tsid321_center_menu_bottom_line is accepted.
      View centerMenuDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerMenuDivider == null) {
        break missingId;
      }

      id = R.id.tsid321_ib_exit_full_screen;
      ImageButton exitFullScreenButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exitFullScreenButton == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_full_screen;
      ImageButton fullScreenButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_menu;
      LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_playLayout;
      // A view with this id of any class other than Ac321PlayLayout fails with ClassCastException,
      // not with the missing-view error.
      Ac321PlayLayout playLayout = (Ac321PlayLayout) ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tsid321_btn_record;
      ImageButton recordIconButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (recordIconButton == null) {
        break missingId;
      }

      id = R.id.tsid321_tsid321_btn_snap;
      ImageButton snapIconButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (snapIconButton == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. rootView is cast again here; that cast
      // already succeeded when containerLayout was set, so it cannot fail now.
      return new PlayActivityBinding((ConstraintLayout) rootView, talkPressButton, recordButton,
          snapButton, containerLayout, playViewContainer, settingLayout, landControlLayout1,
          landControlLayout2, landTalkLayout, ptzButton, soundButton, streamButton, talkButton,
          ptzBinding, streamBinding, backButton, audioButton, settingsIcon, talkIconButton,
          centerMenuLayout, centerMenuDivider, exitFullScreenButton, fullScreenButton, menuLayout,
          playLayout, titleText, titleLayout, recordIconButton, snapIconButton, warningText,
          viewFinder);
    }
    // Builds the message from the id of the lookup that failed. For example, a missing tv_warning
    // leaves id at R.id.tv_warning, and the message ends with that entry's name. The label and
    // this String share the name missingId without clashing, because Java keeps labels apart from
    // variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
