/*
 * Binds the layout_video_call layout to typed fields. These are six image buttons, a frame
 * container, an Ac321PlayLayout, a title text and title layout, and a CameraX PreviewView. inflate
 * creates the tree and delegates to bind, which searches for eleven views by id in a fixed order.
 * It returns a binding only when all are found; otherwise it throws a NullPointerException naming
 * the first missing id. The resulting object keeps final references and exposes the LinearLayout
 * root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class VideoCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton hangupButton;

  @NonNull
  public final ImageButton openCameraButton;

  @NonNull
  public final ImageButton openSoundButton;

  @NonNull
  public final ImageButton openTalkButton;

  @NonNull
  public final FrameLayout playViewContainer;

  @NonNull
  public final Ac321PlayLayout playLayout;

  @NonNull
  public final ImageButton switchCameraButton;

  @NonNull
  public final BaseAc321TextView titleText;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Looked up like any other view; nothing in this class starts a camera or connects one to it.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Parameters follow the lookup order in bind rather than the field order, with backButton placed
   * after the frame container. Five of them are ImageButtons, so a swapped argument compiles and
   * wires the wrong button.
   */
  public VideoCallBinding(@NonNull LinearLayout rootView, @NonNull ImageButton hangupButton,
      @NonNull ImageButton openCameraButton, @NonNull ImageButton openSoundButton,
      @NonNull ImageButton openTalkButton, @NonNull ImageButton switchCameraButton,
      @NonNull FrameLayout playViewContainer, @NonNull ImageButton backButton,
      @NonNull Ac321PlayLayout playLayout, @NonNull BaseAc321TextView titleText,
      @NonNull BaseAc321RelativeLayout titleLayout, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.hangupButton = hangupButton;
    this.openCameraButton = openCameraButton;
    this.openSoundButton = openSoundButton;
    this.openTalkButton = openTalkButton;
    this.playViewContainer = playViewContainer;
    this.playLayout = playLayout;
    this.switchCameraButton = switchCameraButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its search so that, on a break, it names the failing view. For
    // example, with btnOpenSound missing, the hangup and open camera buttons are found, id stays
    // at R.id.btnOpenSound, and the later lookups are skipped.
    missingId: {
      id = R.id.btnHangup;
      ImageButton hangupButton = ViewBindings.findChildViewById(rootView, id);
      if (hangupButton == null) {
        break missingId;
      }

      id = R.id.btnOpenCamera;
      ImageButton openCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (openCameraButton == null) {
        break missingId;
      }

      id = R.id.btnOpenSound;
      ImageButton openSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (openSoundButton == null) {
        break missingId;
      }

      id = R.id.btnOpenTalk;
      ImageButton openTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (openTalkButton == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.fl_play_view;
      FrameLayout playViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playViewContainer == null) {
        break missingId;
      }

      // AlarmTimerBinding also uses tsid321_back_btn, tsid321_title and tsid321_title_layout. Each
      // bind searches only under its own rootView, so these shared ids resolve to the views of
      // this layout.
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_playLayout;
      Ac321PlayLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eleven lookups have succeeded.
      return new VideoCallBinding((LinearLayout) rootView, hangupButton, openCameraButton,
          openSoundButton, openTalkButton, switchCameraButton, playViewContainer, backButton,
          playLayout, titleText, titleLayout, viewFinder);
    }
    // getResourceName gives the package, type and entry of the id, which the exception message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
