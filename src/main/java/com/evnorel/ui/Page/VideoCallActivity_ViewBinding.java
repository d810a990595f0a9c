/*
 * Binds VideoCallActivity's title, play layout, camera preview and four image buttons from a root
 * view into the activity's fields, and sends clicks on those buttons and on the hang-up button to
 * onViewClicked. The hang-up button is wired only for clicks and never stored in the activity.
 * Each lookup is required, so a missing id or wrong type throws in the constructor. unbind nulls
 * the activity's fields, removes all five listeners and throws if called again.
 */
package com.evnorel.ui.Page;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class VideoCallActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind checks this and throws.
   */
  public VideoCallActivity target;

  /**
   * The five button views are kept so unbind can clear their listeners.
   */
  public View btnOpenTalk;

  public View btnOpenCamera;

  public View btnSwitchCamera;

  public View btnOpenSound;

  public View btnHangup;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.tsid321_title, "field 'tvTitle'", TextView.class);
    // The play layout is looked up as the app's own Ac321PlayLayout type, so a different view type
    // under this id throws.
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_playLayout, "field 'playLayout'", Ac321PlayLayout.class);
    // The camera preview is a CameraX PreviewView.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'previewView'", PreviewView.class);
    View view;
    // Each button is found once and then used both for the activity's field and for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnOpenTalk, "field 'btnOpenTalk' and method 'onViewClicked'");
    target.talkButton = Utils.castView(view, R.id.btnOpenTalk, "field 'btnOpenTalk'", ImageButton.class);
    btnOpenTalk = view;
    // Debounced, so rapid repeated taps on a call button are collapsed into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenCamera, "field 'btnOpenCamera' and method 'onViewClicked'");
    target.cameraButton = Utils.castView(view, R.id.btnOpenCamera, "field 'btnOpenCamera'", ImageButton.class);
    btnOpenCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSwitchCamera, "field 'btnSwitchCamera' and method 'onViewClicked'");
    target.switchCameraButton = Utils.castView(view, R.id.btnSwitchCamera, "field 'btnSwitchCamera'", ImageButton.class);
    btnSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenSound, "field 'btnOpenSound' and method 'onViewClicked'");
    target.soundButton = Utils.castView(view, R.id.btnOpenSound, "field 'btnOpenSound'", ImageButton.class);
    btnOpenSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Hang-up has no activity field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnHangup, "method 'onViewClicked'");
    btnHangup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCallActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven activity fields are cleared here; the hang-up button never had one.
    target.titleView = null;
    target.playLayout = null;
    target.previewView = null;
    target.talkButton = null;
    target.cameraButton = null;
    target.switchCameraButton = null;
    target.soundButton = null;

    // Removing each listener releases the reference to the activity held by the listener.
    btnOpenTalk.setOnClickListener(null);
    btnOpenTalk = null;
    btnOpenCamera.setOnClickListener(null);
    btnOpenCamera = null;
    btnSwitchCamera.setOnClickListener(null);
    btnSwitchCamera = null;
    btnOpenSound.setOnClickListener(null);
    btnOpenSound = null;
    btnHangup.setOnClickListener(null);
    btnHangup = null;
  }
}
