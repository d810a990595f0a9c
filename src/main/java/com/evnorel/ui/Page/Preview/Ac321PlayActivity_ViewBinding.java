/*
 * Binds the controls of an activity's inflated layout to that activity. The constructor looks up
 * each control by resource id and writes most of them into fields of the activity. It also
 * attaches listeners that forward clicks or touches to one of four activity handlers:
 * onViewClicked, onLandViewClick, onPtzViewClicked and onPtzTouch. The holder keeps its own
 * reference to every view that got a listener, so that unbind can detach those listeners and clear
 * the activity's fields. Both steps are marked for the UI thread, the constructor needs the layout
 * to exist already, and unbind succeeds only once per holder.
 */
package com.evnorel.ui.Page.Preview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.meye.evnorel.R;

import androidx.annotation.UiThread;

/**
 * Every lookup goes through ButterKnife's Utils, which throws IllegalStateException quoting the
 * description string when the id is absent from the searched tree or the view has the wrong class.
 * Those strings appear only in the messages and often name fields such as 'btnTalk' that differ
 * from the activity fields actually assigned, such as talkButton.
 */
public class Ac321PlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and stays non-null until unbind sets it
   * to null, and that null is how a second unbind is detected and rejected.
   */
  public Ac321PlayActivity target;

  /**
   * Each public View field from here down holds one control that received a listener in the
   * constructor. unbind dereferences all of them without null checks, so none may be cleared
   * elsewhere before unbind runs.
   */
  public View btnTalk;

  public View btnAudio;

  public View btnRecord;

  public View btnSnap;

  public View btnSetting;

  /**
   * Holds the same view object that the constructor also stores as the activity's landPanelA.
   */
  public View exitFullScreen;

  public View btnRecordLand;

  public View btnAudioLand;

  public View btnTalkLand;

  public View mainStreamRadio;

  /**
   * Shares its name with the activity's subStreamRadio field but holds a different view: this one
   * is xmp321quality_clear, while the activity's field receives tsid321_rb_stream1.
   */
  public View subStreamRadio;

  public View fhdQualityRadio;

  public View presetEdit;

  public View streamRadio1;

  public View streamRadio2;

  public View streamRadio3;

  public View btnAutoCheck;

  /**
   * From this field down, each view is bound only for its listener and is written to no activity
   * field, so this holder is the binding's only reference to it.
   */
  public View fullScreenIcon;

  public View lightRadio1;

  public View lightRadio2;

  public View lightRadio3;

  public View menuPtzRadio;

  public View menuPresetRadio;

  public View presetDelete;

  public View presetCancel;

  public View snapLand;

  public View ptzLand;

  public View streamLand;

  public View closeIcon1;

  public View closeIcon2;

  public View closeIcon3;

  public View closeIcon4;

  /**
   * The views from here to the end receive touch listeners rather than click listeners, and unbind
   * clears them with setOnTouchListener.
   */
  public View ptzLandUp;

  public View ptzLandLeft;

  public View ptzLandRight;

  public View ptzLandDown;

  public View ptzUp;

  public View ptzRight;

  public View ptzDown;

  public View ptzLeft;

  public View ptzAddZoom;

  public View ptzAddnZoom;

  public View ptzAddFocus;

  public View ptzAddnFocus;

  public View ptzAddAperture;

  public View ptzAddnAperture;

  public View ptzCenter;

  public View btnTalkPress;

  public View btnTalkPressLand;

  @UiThread
  public Ac321PlayActivity_ViewBinding(Ac321PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint suppression covers the touch listeners below, which handle events themselves without
   * calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public Ac321PlayActivity_ViewBinding(final Ac321PlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup with the typed cast, so a missing id or a view of
    // another class fails on this one call.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tsid321_title, "field 'title'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_playLayout, "field 'playLayout'", Ac321PlayLayout.class);
    target.talkPreview = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'previewView'", PreviewView.class);
    // Views that need both a field and a handler follow the same pattern: look the view up once
    // untyped, cast it for the activity field, keep the untyped reference in the holder, then
    // attach the listener.
    View talkButtonView = Utils.findRequiredView(source, R.id.tsid321_btn_talk, "field 'btnTalk' and method 'onViewClicked'");
    target.talkButton = Utils.castView(talkButtonView, R.id.tsid321_btn_talk, "field 'btnTalk'", ImageButton.class);
    btnTalk = talkButtonView;
    // ButterKnife's DebouncingOnClickListener ignores clicks on every debounced listener after one
    // click until a re-enable posted to the main thread runs. Two quick taps on different buttons
    // here therefore deliver only the first.
    talkButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Many views share onViewClicked, and each passes the tapped view as v, so v is the only
        // thing that tells the calls apart.
        target.onViewClicked(v);
      }
    });
    View audioButtonView = Utils.findRequiredView(source, R.id.tsid321_btn_audio, "field 'btnAudio' and method 'onViewClicked'");
    target.soundButton = Utils.castView(audioButtonView, R.id.tsid321_btn_audio, "field 'btnAudio'", ImageButton.class);
    btnAudio = audioButtonView;
    audioButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View recordButtonView = Utils.findRequiredView(source, R.id.tsid321_tsid321_btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.recordButton = Utils.castView(recordButtonView, R.id.tsid321_tsid321_btn_record, "field 'btnRecord'", ImageButton.class);
    btnRecord = recordButtonView;
    recordButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View snapButtonView = Utils.findRequiredView(source, R.id.tsid321_tsid321_btn_snap, "field 'btnSnap' and method 'onViewClicked'");
    target.snapButton = Utils.castView(snapButtonView, R.id.tsid321_tsid321_btn_snap, "field 'btnSnap'", ImageButton.class);
    btnSnap = snapButtonView;
    snapButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View settingButtonView = Utils.findRequiredView(source, R.id.tsid321_btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    // The setting button is stored in target.fullScreenView and cast to ImageView. castView throws
    // IllegalStateException, quoting this description, if the inflated view is not an ImageView or
    // a subclass of it.
    target.fullScreenView = Utils.castView(settingButtonView, R.id.tsid321_btn_setting, "field 'btnSetting'", ImageView.class);
    btnSetting = settingButtonView;
    settingButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView for id tsid321_layout_bottom_menu2 is stored as menuRecycler.
    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.tsid321_layout_bottom_menu2, "field 'layoutMenu2'", RecyclerView.class);
    // Stored untyped, with no cast, so any view class at this id is accepted. The matching
    // activity field must be declared as View for the assignment to compile.
    target.ptzPanel = Utils.findRequiredView(source, R.id.tsid321_layout_bottom_ptz, "field 'layoutPtz'");
    // The view with id tsid321_layout_bottom_light_lamp is stored in presetListPanel, so any code
    // reading presetListPanel acts on that layout.
    target.presetListPanel = Utils.findRequiredView(source, R.id.tsid321_layout_bottom_light_lamp, "field 'layout_light_lamp'");
    target.talkPanel = Utils.findRequiredView(source, R.id.tsid321_layout_bottom_talk, "field 'layoutTalk'");
    // The view with id tsid321_layout_bootom_stream is stored as expandPanel, again untyped.
    target.expandPanel = Utils.findRequiredView(source, R.id.tsid321_layout_bootom_stream, "field 'layoutStream'");
    target.lightModeGroup = Utils.findRequiredViewAsType(source, R.id.tsid321_rg_light, "field 'rg_light'", RadioGroup.class);
    target.lightSeekBar = Utils.findRequiredViewAsType(source, R.id.tsid321_seekbar_light, "field 'seekBarLight'", SeekBar.class);
    target.lightValueText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_light_time, "field 'tv_light_time'", TextView.class);
    // The title layout and the menu row are stored untyped as portraitPanelA and portraitPanelB.
    target.portraitPanelA = Utils.findRequiredView(source, R.id.tsid321_title_layout, "field 'title_layout'");
    target.portraitPanelB = Utils.findRequiredView(source, R.id.tsid321_ll_menu, "field 'll_menu'");
    View exitFullScreenView = Utils.findRequiredView(source, R.id.tsid321_ib_exit_full_screen, "field 'ib_exit_full_screen' and method 'onViewClicked'");
    // The exit button itself is stored untyped as landPanelA and also gets a click listener.
    // Changing the visibility of landPanelA therefore shows or hides this button directly.
    target.landPanelA = exitFullScreenView;
    exitFullScreen = exitFullScreenView;
    exitFullScreenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three landscape buttons from here route to onLandViewClick, not onViewClicked, even
    // though their portrait counterparts above carry similar field names.
    View recordLandButtonView = Utils.findRequiredView(source, R.id.btnxmp321record, "field 'btnRecordLand' and method 'onLandViewClick'");
    target.recordTintButton = Utils.castView(recordLandButtonView, R.id.btnxmp321record, "field 'btnRecordLand'", ImageButton.class);
    btnRecordLand = recordLandButtonView;
    recordLandButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandViewClick(v);
      }
    });
    View audioLandButtonView = Utils.findRequiredView(source, R.id.playviewxmp321cloud_sound, "field 'btnAudioLand' and method 'onLandViewClick'");
    target.soundTintButton = Utils.castView(audioLandButtonView, R.id.playviewxmp321cloud_sound, "field 'btnAudioLand'", ImageButton.class);
    btnAudioLand = audioLandButtonView;
    audioLandButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandViewClick(v);
      }
    });
    View talkLandButtonView = Utils.findRequiredView(source, R.id.playviewxmp321cloud_talk, "field 'btnTalkLand' and method 'onLandViewClick'");
    target.talkTintButton = Utils.castView(talkLandButtonView, R.id.playviewxmp321cloud_talk, "field 'btnTalkLand'", ImageButton.class);
    btnTalkLand = talkLandButtonView;
    talkLandButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandViewClick(v);
      }
    });
    // The three xmp321quality radios route to onLandViewClick. The tsid321_rb_stream radios bound
    // further down are separate views that route to onViewClicked.
    View mainStreamRadioView = Utils.findRequiredView(source, R.id.xmp321quality_high, "field 'xmp321rbMainStream' and method 'onLandViewClick'");
    // The view with id xmp321quality_high is written to target.streamHighRadio1, while this
    // holder keeps it as mainStreamRadio.
    target.streamHighRadio1 = Utils.castView(mainStreamRadioView, R.id.xmp321quality_high, "field 'xmp321rbMainStream'", RadioButton.class);
    mainStreamRadio = mainStreamRadioView;
    mainStreamRadioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandViewClick(v);
      }
    });
    View subStreamRadioView = Utils.findRequiredView(source, R.id.xmp321quality_clear, "field 'xmp321rbSubStream' and method 'onLandViewClick'");
    // The view with id xmp321quality_clear is written to target.subStreamRadio1, while the
    // holder keeps it as subStreamRadio.
    target.subStreamRadio1 = Utils.castView(subStreamRadioView, R.id.xmp321quality_clear, "field 'xmp321rbSubStream'", RadioButton.class);
    subStreamRadio = subStreamRadioView;
    subStreamRadioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandViewClick(v);
      }
    });
    View fhdQualityRadioView = Utils.findRequiredView(source, R.id.xmp321quality_fhd, "field 'xmp321quality_fhd' and method 'onLandViewClick'");
    // The FHD quality radio is stored as streamFHDRadio1, completing the set of three activity
    // fields ending in 1.
    target.streamFHDRadio1 = Utils.castView(fhdQualityRadioView, R.id.xmp321quality_fhd, "field 'xmp321quality_fhd'", RadioButton.class);
    fhdQualityRadio = fhdQualityRadioView;
    fhdQualityRadioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandViewClick(v);
      }
    });
    // Two landscape control layouts are stored untyped as landPanelB and landPanelC.
    target.landPanelB = Utils.findRequiredView(source, R.id.ll_land_control_layout1, "field 'll_land_control_layout1'");
    target.landPanelC = Utils.findRequiredView(source, R.id.ll_land_control_layout2, "field 'll_land_control_layout2'");
    // These views get fields but no listeners, so unbind only nulls their activity fields.
    target.prePointRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_prepoint, "field 'recycler_prepoint'", RecyclerView.class);
    View presetEditButton = Utils.findRequiredView(source, R.id.tv_preset_edit, "field 'tv_preset_edit' and method 'onViewClicked'");
    // The cast requires the view at tv_preset_edit to be an ImageButton or a subclass of it. Any
    // other class makes castView throw here.
    target.presetMenuButton = Utils.castView(presetEditButton, R.id.tv_preset_edit, "field 'tv_preset_edit'", ImageButton.class);
    presetEdit = presetEditButton;
    presetEditButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The warning text, the landscape talk layout, the ptz seek bar and its length label get typed
    // fields and no listeners.
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", TextView.class);
    target.talkLayout = Utils.findRequiredViewAsType(source, R.id.ll_talk_press_land, "field 'll_talk_press_land'", LinearLayout.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_ptz, "field 'seekPTZ'", SeekBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.tv_ptz_length, "field 'tv_ptz_length'", TextView.class);
    View rb1View = Utils.findRequiredView(source, R.id.tsid321_rb_stream1, "field 'rb_stream1' and method 'onViewClicked'");
    // rb_stream1 goes to target.subStreamRadio, and rb_stream2 below goes to
    // target.streamHighRadio. The activity field that is read, not the digit in the id, decides
    // which button a check sees.
    target.subStreamRadio = Utils.castView(rb1View, R.id.tsid321_rb_stream1, "field 'rb_stream1'", RadioButton.class);
    streamRadio1 = rb1View;
    rb1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View rb2View = Utils.findRequiredView(source, R.id.tsid321_rb_stream2, "field 'rb_stream2' and method 'onViewClicked'");
    // tsid321_rb_stream2 is stored as streamHighRadio.
    target.streamHighRadio = Utils.castView(rb2View, R.id.tsid321_rb_stream2, "field 'rb_stream2'", RadioButton.class);
    streamRadio2 = rb2View;
    rb2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View rb3View = Utils.findRequiredView(source, R.id.tsid321_rb_stream3, "field 'rb_stream3' and method 'onViewClicked'");
    // tsid321_rb_stream3 is stored as streamFHDRadio, which parallels the landscape
    // streamFHDRadio1 bound above.
    target.streamFHDRadio = Utils.castView(rb3View, R.id.tsid321_rb_stream3, "field 'rb_stream3'", RadioButton.class);
    streamRadio3 = rb3View;
    rb3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The auto-check button is cast to Button, stored as cloudOptionButton, and routed to
    // onPtzViewClicked rather than onViewClicked.
    View autoCheckButton = Utils.findRequiredView(source, R.id.btn_auto_check, "field 'btn_auto_check' and method 'onPtzViewClicked'");
    target.cloudOptionButton = Utils.castView(autoCheckButton, R.id.btn_auto_check, "field 'btn_auto_check'", Button.class);
    btnAutoCheck = autoCheckButton;
    autoCheckButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPtzViewClicked(v);
      }
    });
    // The description names only the method, because the activity has no field for this icon. The
    // holder field exists solely so unbind can detach the listener.
    View iv_full_screenView = Utils.findRequiredView(source, R.id.tsid321_iv_full_screen, "method 'onViewClicked'");
    fullScreenIcon = iv_full_screenView;
    iv_full_screenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the three light radios gets its own debounced click listener. The RadioGroup that
    // contains the light choices is bound separately as lightModeGroup, with no listener.
    View lightRadio1View = Utils.findRequiredView(source, R.id.tsid321_rb_light1, "method 'onViewClicked'");
    lightRadio1 = lightRadio1View;
    lightRadio1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View lightRadio2View = Utils.findRequiredView(source, R.id.tsid321_rb_light2, "method 'onViewClicked'");
    lightRadio2 = lightRadio2View;
    lightRadio2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View lightRadio3View = Utils.findRequiredView(source, R.id.tsid321_rb_light3, "method 'onViewClicked'");
    lightRadio3 = lightRadio3View;
    lightRadio3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ptz and preset menu radios route to onViewClicked, just as the preset delete and cancel
    // views below do.
    View rb_menu_ptzView = Utils.findRequiredView(source, R.id.rb_menu_ptz, "method 'onViewClicked'");
    menuPtzRadio = rb_menu_ptzView;
    rb_menu_ptzView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View rb_menu_presetView = Utils.findRequiredView(source, R.id.rb_menu_preset, "method 'onViewClicked'");
    menuPresetRadio = rb_menu_presetView;
    rb_menu_presetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tv_preset_deleteView = Utils.findRequiredView(source, R.id.tv_preset_delete, "method 'onViewClicked'");
    presetDelete = tv_preset_deleteView;
    tv_preset_deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tv_preset_cancelView = Utils.findRequiredView(source, R.id.tv_preset_cancel, "method 'onViewClicked'");
    presetCancel = tv_preset_cancelView;
    tv_preset_cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The landscape snap, ptz and stream buttons route to onLandViewClick and get no activity
    // fields.
    View snapLandView = Utils.findRequiredView(source, R.id.btnxmp321snap, "method 'onLandViewClick'");
    snapLand = snapLandView;
    snapLandView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandViewClick(v);
      }
    });
    View ptzLandView = Utils.findRequiredView(source, R.id.playviewxmp321cloud_ptz, "method 'onLandViewClick'");
    ptzLand = ptzLandView;
    ptzLandView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandViewClick(v);
      }
    });
    View streamLandView = Utils.findRequiredView(source, R.id.playviewxmp321cloud_stream, "method 'onLandViewClick'");
    streamLand = streamLandView;
    streamLandView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandViewClick(v);
      }
    });
    // The four close icons all route to onPtzViewClicked, so the handler can tell which panel's
    // icon was tapped only from v.
    View iv_closeView = Utils.findRequiredView(source, R.id.tsid321_iv_close, "method 'onPtzViewClicked'");
    closeIcon1 = iv_closeView;
    iv_closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPtzViewClicked(v);
      }
    });
    View iv_close1View = Utils.findRequiredView(source, R.id.tsid321_iv_close1, "method 'onPtzViewClicked'");
    closeIcon2 = iv_close1View;
    iv_close1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPtzViewClicked(v);
      }
    });
    View iv_close2View = Utils.findRequiredView(source, R.id.tsid321_iv_close2, "method 'onPtzViewClicked'");
    closeIcon3 = iv_close2View;
    iv_close2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPtzViewClicked(v);
      }
    });
    View iv_close3View = Utils.findRequiredView(source, R.id.tsid321_iv_close3, "method 'onPtzViewClicked'");
    closeIcon4 = iv_close3View;
    iv_close3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPtzViewClicked(v);
      }
    });
    // Touch listeners are not debounced, so onPtzTouch receives each MotionEvent of a gesture,
    // both press and release. By Android's rules, returning false for ACTION_DOWN stops the rest
    // of that gesture from reaching this listener and lets the view's own onTouchEvent handle it.
    View ptzLandUpView = Utils.findRequiredView(source, R.id.xmp321ptz_up, "method 'onPtzTouch'");
    ptzLandUp = ptzLandUpView;
    ptzLandUpView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzLandLeftView = Utils.findRequiredView(source, R.id.xmp321ptz_left, "method 'onPtzTouch'");
    ptzLandLeft = ptzLandLeftView;
    ptzLandLeftView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzLandRightView = Utils.findRequiredView(source, R.id.xmp321ptz_right, "method 'onPtzTouch'");
    ptzLandRight = ptzLandRightView;
    ptzLandRightView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzLandDownView = Utils.findRequiredView(source, R.id.xmp321ptz_down, "method 'onPtzTouch'");
    ptzLandDown = ptzLandDownView;
    ptzLandDownView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    // The tsid321_ptz direction arrows repeat the xmp321ptz set above and share the same handler
    // with it.
    View ptzUpView = Utils.findRequiredView(source, R.id.tsid321_ptz_up, "method 'onPtzTouch'");
    ptzUp = ptzUpView;
    ptzUpView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzRightView = Utils.findRequiredView(source, R.id.tsid321_ptz_right, "method 'onPtzTouch'");
    ptzRight = ptzRightView;
    ptzRightView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzDownView = Utils.findRequiredView(source, R.id.tsid321_ptz_down, "method 'onPtzTouch'");
    ptzDown = ptzDownView;
    ptzDownView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzLeftView = Utils.findRequiredView(source, R.id.tsid321_ptz_left, "method 'onPtzTouch'");
    ptzLeft = ptzLeftView;
    ptzLeftView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    // Zoom, focus and aperture each have an add and an addn control, and every one of them goes to
    // onPtzTouch.
    View ptzAddZoomView = Utils.findRequiredView(source, R.id.tsid321_ptz_add_zoom, "method 'onPtzTouch'");
    ptzAddZoom = ptzAddZoomView;
    ptzAddZoomView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzAddnZoomView = Utils.findRequiredView(source, R.id.tsid321_ptz_addn_zoom, "method 'onPtzTouch'");
    ptzAddnZoom = ptzAddnZoomView;
    ptzAddnZoomView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzAddFocusView = Utils.findRequiredView(source, R.id.tsid321_ptz_add_focus, "method 'onPtzTouch'");
    ptzAddFocus = ptzAddFocusView;
    ptzAddFocusView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzAddnFocusView = Utils.findRequiredView(source, R.id.tsid321_ptz_addn_focus, "method 'onPtzTouch'");
    ptzAddnFocus = ptzAddnFocusView;
    ptzAddnFocusView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzAddApertureView = Utils.findRequiredView(source, R.id.tsid321_ptz_add_aperture, "method 'onPtzTouch'");
    ptzAddAperture = ptzAddApertureView;
    ptzAddApertureView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View ptzAddnApertureView = Utils.findRequiredView(source, R.id.tsid321_ptz_addn_aperture, "method 'onPtzTouch'");
    ptzAddnAperture = ptzAddnApertureView;
    ptzAddnApertureView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    // The center control also uses the touch path rather than a click listener.
    View ptzCenterView = Utils.findRequiredView(source, R.id.tsid321_ptz_center, "method 'onPtzTouch'");
    ptzCenter = ptzCenterView;
    ptzCenterView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    // Both talk press buttons go to onPtzTouch as well, so that handler receives press and release
    // events for talking as well as for ptz movement.
    View btnTalkPressView = Utils.findRequiredView(source, R.id.btn_talk_press, "method 'onPtzTouch'");
    btnTalkPress = btnTalkPressView;
    btnTalkPressView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
    View btnTalkPressLandView = Utils.findRequiredView(source, R.id.btn_talk_press_land, "method 'onPtzTouch'");
    btnTalkPressLand = btnTalkPressLandView;
    btnTalkPressLandView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPtzTouch(v, event);
      }
    });
  }

  /**
   * Detaches everything the constructor attached. It must run on the UI thread and only once.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled. A second call then finds null
    // and throws "Bindings already cleared." instead of dereferencing views that are already
    // cleared.
    Ac321PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views. Activity code that reads
    // these fields after unbind will get null.
    target.titleText = null;
    target.rootLayout = null;
    target.playLayout = null;
    target.talkPreview = null;
    target.talkButton = null;
    target.soundButton = null;
    target.recordButton = null;
    target.snapButton = null;
    target.fullScreenView = null;
    target.menuRecycler = null;
    target.ptzPanel = null;
    target.presetListPanel = null;
    target.talkPanel = null;
    target.expandPanel = null;
    target.lightModeGroup = null;
    target.lightSeekBar = null;
    target.lightValueText = null;
    target.portraitPanelA = null;
    target.portraitPanelB = null;
    target.landPanelA = null;
    target.recordTintButton = null;
    target.soundTintButton = null;
    target.talkTintButton = null;
    target.streamHighRadio1 = null;
    target.subStreamRadio1 = null;
    target.streamFHDRadio1 = null;
    target.landPanelB = null;
    target.landPanelC = null;
    target.prePointRecycler = null;
    target.presetMenuButton = null;
    target.tipText = null;
    target.talkLayout = null;
    target.progressSeekBar = null;
    target.progressText = null;
    target.subStreamRadio = null;
    target.streamHighRadio = null;
    target.streamFHDRadio = null;
    target.cloudOptionButton = null;

    // Every anonymous listener captured target, so removing it stops the views from calling into
    // the activity and from keeping it reachable through the listener. The holder's reference is
    // nulled right after.
    btnTalk.setOnClickListener(null);
    btnTalk = null;
    btnAudio.setOnClickListener(null);
    btnAudio = null;
    btnRecord.setOnClickListener(null);
    btnRecord = null;
    btnSnap.setOnClickListener(null);
    btnSnap = null;
    btnSetting.setOnClickListener(null);
    btnSetting = null;
    exitFullScreen.setOnClickListener(null);
    exitFullScreen = null;
    btnRecordLand.setOnClickListener(null);
    btnRecordLand = null;
    btnAudioLand.setOnClickListener(null);
    btnAudioLand = null;
    btnTalkLand.setOnClickListener(null);
    btnTalkLand = null;
    mainStreamRadio.setOnClickListener(null);
    mainStreamRadio = null;
    subStreamRadio.setOnClickListener(null);
    subStreamRadio = null;
    fhdQualityRadio.setOnClickListener(null);
    fhdQualityRadio = null;
    presetEdit.setOnClickListener(null);
    presetEdit = null;
    streamRadio1.setOnClickListener(null);
    streamRadio1 = null;
    streamRadio2.setOnClickListener(null);
    streamRadio2 = null;
    streamRadio3.setOnClickListener(null);
    streamRadio3 = null;
    btnAutoCheck.setOnClickListener(null);
    btnAutoCheck = null;
    // These views have no activity field, so clearing the listener and the holder field here is
    // the whole cleanup for each of them.
    fullScreenIcon.setOnClickListener(null);
    fullScreenIcon = null;
    lightRadio1.setOnClickListener(null);
    lightRadio1 = null;
    lightRadio2.setOnClickListener(null);
    lightRadio2 = null;
    lightRadio3.setOnClickListener(null);
    lightRadio3 = null;
    menuPtzRadio.setOnClickListener(null);
    menuPtzRadio = null;
    menuPresetRadio.setOnClickListener(null);
    menuPresetRadio = null;
    presetDelete.setOnClickListener(null);
    presetDelete = null;
    presetCancel.setOnClickListener(null);
    presetCancel = null;
    snapLand.setOnClickListener(null);
    snapLand = null;
    ptzLand.setOnClickListener(null);
    ptzLand = null;
    streamLand.setOnClickListener(null);
    streamLand = null;
    closeIcon1.setOnClickListener(null);
    closeIcon1 = null;
    closeIcon2.setOnClickListener(null);
    closeIcon2 = null;
    closeIcon3.setOnClickListener(null);
    closeIcon3 = null;
    closeIcon4.setOnClickListener(null);
    closeIcon4 = null;
    // The touch-bound views are cleared with setOnTouchListener(null), which matches the listener
    // type attached. Clearing a click listener instead would leave the touch listener, and with it
    // the reference to the activity, in place.
    ptzLandUp.setOnTouchListener(null);
    ptzLandUp = null;
    ptzLandLeft.setOnTouchListener(null);
    ptzLandLeft = null;
    ptzLandRight.setOnTouchListener(null);
    ptzLandRight = null;
    ptzLandDown.setOnTouchListener(null);
    ptzLandDown = null;
    ptzUp.setOnTouchListener(null);
    ptzUp = null;
    ptzRight.setOnTouchListener(null);
    ptzRight = null;
    ptzDown.setOnTouchListener(null);
    ptzDown = null;
    ptzLeft.setOnTouchListener(null);
    ptzLeft = null;
    ptzAddZoom.setOnTouchListener(null);
    ptzAddZoom = null;
    ptzAddnZoom.setOnTouchListener(null);
    ptzAddnZoom = null;
    ptzAddFocus.setOnTouchListener(null);
    ptzAddFocus = null;
    ptzAddnFocus.setOnTouchListener(null);
    ptzAddnFocus = null;
    ptzAddAperture.setOnTouchListener(null);
    ptzAddAperture = null;
    ptzAddnAperture.setOnTouchListener(null);
    ptzAddnAperture = null;
    // The center control and both talk press buttons are cleared last, so every view the
    // constructor gave a touch listener has it removed.
    ptzCenter.setOnTouchListener(null);
    ptzCenter = null;
    btnTalkPress.setOnTouchListener(null);
    btnTalkPress = null;
    btnTalkPressLand.setOnTouchListener(null);
    btnTalkPressLand = null;
  }
}
