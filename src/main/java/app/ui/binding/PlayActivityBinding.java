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

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Binds lay_xmp321activity_play: the root plus thirty looked-up children, two of which are wrapped
 * as sub-bindings. All of them must be present or bind throws, so a binding built by bind has no
 * null field.
 */
public final class PlayActivityBinding implements b_2 {
  @l0_2
  public final ConstraintLayout rootView;

  @l0_2
  public final ImageButton talkPressButton;

  @l0_2
  public final ImageButton recordButton;

  @l0_2
  public final ImageButton snapButton;

  @l0_2
  public final ConstraintLayout containerLayout;

  @l0_2
  public final FrameLayout playViewContainer;

  @l0_2
  public final LinearLayout settingLayout;

  @l0_2
  public final LinearLayout landControlLayout1;

  @l0_2
  public final BaseAc321RelativeLayout landControlLayout2;

  @l0_2
  public final LinearLayout landTalkLayout;

  @l0_2
  public final ImageButton ptzButton;

  @l0_2
  public final ImageButton soundButton;

  @l0_2
  public final ImageButton streamButton;

  @l0_2
  public final ImageButton talkButton;

  @l0_2
  public final PtzControlLayoutBinding ptzBinding;

  @l0_2
  public final QualityControlBinding streamBinding;

  @l0_2
  public final ImageButton backButton;

  @l0_2
  public final ImageButton audioButton;

  @l0_2
  public final ImageView settingsIcon;

  @l0_2
  public final ImageButton talkIconButton;

  @l0_2
  public final LinearLayout centerMenuLayout;

  @l0_2
  public final View centerMenuDivider;

  @l0_2
  public final ImageButton exitFullScreenButton;

  @l0_2
  public final ImageButton fullScreenButton;

  @l0_2
  public final LinearLayout menuLayout;

  @l0_2
  public final Ac321PlayLayout playLayout;

  @l0_2
  public final BaseAc321TextView titleText;

  @l0_2
  public final BaseAc321RelativeLayout titleLayout;

  @l0_2
  public final ImageButton recordIconButton;

  @l0_2
  public final ImageButton snapIconButton;

  @l0_2
  public final TextView warningText;

  @l0_2
  public final PreviewView viewFinder;

  public PlayActivityBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ImageButton talkPressButton, @l0_2 ImageButton recordButton,
      @l0_2 ImageButton snapButton, @l0_2 ConstraintLayout containerLayout,
      @l0_2 FrameLayout playViewContainer, @l0_2 LinearLayout settingLayout,
      @l0_2 LinearLayout landControlLayout1, @l0_2 BaseAc321RelativeLayout landControlLayout2,
      @l0_2 LinearLayout landTalkLayout, @l0_2 ImageButton ptzButton,
      @l0_2 ImageButton soundButton, @l0_2 ImageButton streamButton,
      @l0_2 ImageButton talkButton, @l0_2 PtzControlLayoutBinding ptzBinding,
      @l0_2 QualityControlBinding streamBinding, @l0_2 ImageButton backButton,
      @l0_2 ImageButton audioButton, @l0_2 ImageView settingsIcon,
      @l0_2 ImageButton talkIconButton, @l0_2 LinearLayout centerMenuLayout,
      @l0_2 View centerMenuDivider, @l0_2 ImageButton exitFullScreenButton,
      @l0_2 ImageButton fullScreenButton, @l0_2 LinearLayout menuLayout,
      @l0_2 Ac321PlayLayout playLayout, @l0_2 BaseAc321TextView titleText,
      @l0_2 BaseAc321RelativeLayout titleLayout, @l0_2 ImageButton recordIconButton,
      @l0_2 ImageButton snapIconButton, @l0_2 TextView warningText,
      @l0_2 PreviewView viewFinder) {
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
  @l0_2
  public ConstraintLayout a() {
    // When built by bind, this is the same object as containerLayout.
    return rootView;
  }

  @l0_2
  public static PlayActivityBinding inflate(@l0_2 LayoutInflater inflater) {
    // The view is inflated with no parent, so no LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PlayActivityBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which is what bind and the casts
    // expect. parent only supplies layout params here. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lay_xmp321activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PlayActivityBinding bind(@l0_2 View rootView) {
    int id;
    // Each ID is written to id before its lookup, so one break can report the exact missing view.
    // The lookups run top to bottom and stop at the first miss.
    missingId: {
      id = R.ViewIds.btn_talk_press_land;
      ImageButton talkPressButton = (ImageButton) c_2.a(rootView, id);
      if (talkPressButton == null) {
        break missingId;
      }

      id = R.ViewIds.btnxmp321record;
      ImageButton recordButton = (ImageButton) c_2.a(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.ViewIds.btnxmp321snap;
      ImageButton snapButton = (ImageButton) c_2.a(rootView, id);
      if (snapButton == null) {
        break missingId;
      }

      // No lookup is done here: containerLayout is rootView itself, so containerLayout and the
      // rootView field are the same object. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException before any later view is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.fl_play_view;
      FrameLayout playViewContainer = (FrameLayout) c_2.a(rootView, id);
      if (playViewContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ll_btn_setting;
      LinearLayout settingLayout = (LinearLayout) c_2.a(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.ViewIds.ll_land_control_layout1;
      LinearLayout landControlLayout1 = (LinearLayout) c_2.a(rootView, id);
      if (landControlLayout1 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_land_control_layout2;
      BaseAc321RelativeLayout landControlLayout2 = (BaseAc321RelativeLayout) c_2.a(rootView, id);
      if (landControlLayout2 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_talk_press_land;
      LinearLayout landTalkLayout = (LinearLayout) c_2.a(rootView, id);
      if (landTalkLayout == null) {
        break missingId;
      }

      id = R.ViewIds.playviewxmp321cloud_ptz;
      ImageButton ptzButton = (ImageButton) c_2.a(rootView, id);
      if (ptzButton == null) {
        break missingId;
      }

      id = R.ViewIds.playviewxmp321cloud_sound;
      ImageButton soundButton = (ImageButton) c_2.a(rootView, id);
      if (soundButton == null) {
        break missingId;
      }

      id = R.ViewIds.playviewxmp321cloud_stream;
      ImageButton streamButton = (ImageButton) c_2.a(rootView, id);
      if (streamButton == null) {
        break missingId;
      }

      id = R.ViewIds.playviewxmp321cloud_talk;
      ImageButton talkButton = (ImageButton) c_2.a(rootView, id);
      if (talkButton == null) {
        break missingId;
      }

      // rg_ptz is kept only through ptzBinding, so this class stores no direct field for the
      // rg_ptz view itself.
      id = R.ViewIds.rg_ptz;
      View ptzView = c_2.a(rootView, id);
      if (ptzView == null) {
        break missingId;
      }
      // This runs only after the null check, so PtzControlLayoutBinding.bind never receives null.
      // Anything it throws passes out of this method unchanged and is not turned into the message
      // below.
      PtzControlLayoutBinding ptzBinding = PtzControlLayoutBinding.bind(ptzView);

      id = R.ViewIds.rg_stream;
      View streamView = c_2.a(rootView, id);
      if (streamView == null) {
        break missingId;
      }
      // The stream sub-binding follows the same rule as the PTZ one: only its root view is checked
      // here, and the wrapper is stored instead of the view.
      QualityControlBinding streamBinding = QualityControlBinding.bind(streamView);

      id = R.ViewIds.tsid321_back_btn;
      ImageButton backButton = (ImageButton) c_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_btn_audio;
      ImageButton audioButton = (ImageButton) c_2.a(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_btn_setting;
      ImageView settingsIcon = (ImageView) c_2.a(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_btn_talk;
      ImageButton talkIconButton = (ImageButton) c_2.a(rootView, id);
      if (talkIconButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_center_menu;
      LinearLayout centerMenuLayout = (LinearLayout) c_2.a(rootView, id);
      if (centerMenuLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_center_menu_bottom_line;
      View centerMenuDivider = c_2.a(rootView, id);
      if (centerMenuDivider == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ib_exit_full_screen;
      ImageButton exitFullScreenButton = (ImageButton) c_2.a(rootView, id);
      if (exitFullScreenButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_iv_full_screen;
      ImageButton fullScreenButton = (ImageButton) c_2.a(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ll_menu;
      LinearLayout menuLayout = (LinearLayout) c_2.a(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_playLayout;
      Ac321PlayLayout playLayout = (Ac321PlayLayout) c_2.a(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_title;
      BaseAc321TextView titleText = (BaseAc321TextView) c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout) c_2.a(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_tsid321_btn_record;
      ImageButton recordIconButton = (ImageButton) c_2.a(rootView, id);
      if (recordIconButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_tsid321_btn_snap;
      ImageButton snapIconButton = (ImageButton) c_2.a(rootView, id);
      if (snapIconButton == null) {
        break missingId;
      }

      id = R.ViewIds.tv_warning;
      TextView warningText = (TextView) c_2.a(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.ViewIds.view_finder;
      PreviewView viewFinder = (PreviewView) c_2.a(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The arguments are positional, and fourteen parameters are ImageButton, so swapping two of
      // them compiles but binds the wrong buttons. The rootView cast yields the same object
      // already held as containerLayout.
      return new PlayActivityBinding((ConstraintLayout) rootView, talkPressButton, recordButton,
          snapButton, containerLayout, playViewContainer, settingLayout, landControlLayout1,
          landControlLayout2, landTalkLayout, ptzButton, soundButton, streamButton, talkButton,
          ptzBinding, streamBinding, backButton, audioButton, settingsIcon, talkIconButton,
          centerMenuLayout, centerMenuDivider, exitFullScreenButton, fullScreenButton, menuLayout,
          playLayout, titleText, titleLayout, recordIconButton, snapIconButton, warningText,
          viewFinder);
    }
    // This is reached only through a break. id holds the ID of the first of the thirty lookups
    // that returned null, in the order written above, and no later lookup ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
