/*
 * Gives typed access to the views of the ac_multi_alarm layout: the containers, divider-like plain
 * views, rows, switches and text labels. Control runs from either inflate overload into bind, and
 * then into the constructor. bind looks up each required ID under the root in a fixed order and
 * builds the object only once every lookup has succeeded. If any ID is absent, bind throws a
 * NullPointerException naming that resource, so a caller never gets a half-filled instance. All
 * fields are final and are set once in the constructor; the object holds no other state and does
 * no work after it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Final, with only final fields, so an instance is a fixed snapshot of one inflated tree.
 * Implementing ViewBinding lets generic host code reach the root through getRoot without knowing
 * this layout's shape.
 */
public final class MultiAlarmBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts it to LinearLayout, so this type is fixed by the root
   * element of ac_multi_alarm; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This and the eight ConstraintLayout fields after it are resolved from IDs beginning with cl_.
   * bind casts each one to ConstraintLayout, so changing a container's type in the layout means
   * changing this field's type too.
   */
  @NonNull
  public final ConstraintLayout clEbike;

  @NonNull
  public final ConstraintLayout clFaceDetect;

  @NonNull
  public final ConstraintLayout clFlame;

  @NonNull
  public final ConstraintLayout clHelmet;

  @NonNull
  public final ConstraintLayout clHumanMotion;

  @NonNull
  public final ConstraintLayout clMotion;

  @NonNull
  public final ConstraintLayout clTripWire;

  @NonNull
  public final ConstraintLayout clVehicle;

  @NonNull
  public final ConstraintLayout clVideoHide;

  /**
   * This and the other lineView fields are held as plain View, the widest type. Any element placed
   * under their IDs in the layout satisfies the cast, so these fields never cause a
   * ClassCastException.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView01;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView10;

  @NonNull
  public final View lineView11;

  @NonNull
  public final View lineView12;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView21;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView31;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView41;

  @NonNull
  public final View lineView5;

  @NonNull
  public final View lineView51;

  @NonNull
  public final View lineView61;

  @NonNull
  public final View lineView71;

  @NonNull
  public final View lineView72;

  @NonNull
  public final View lineView73;

  @NonNull
  public final View lineView74;

  @NonNull
  public final View lineView77;

  @NonNull
  public final View lineView8;

  @NonNull
  public final View lineView81;

  /**
   * The LinearLayout fields from here down to llShow2, and the four trip-wire and video-hide rows
   * further down, come from IDs beginning with ll_. Each is cast to LinearLayout when bind stores
   * it.
   */
  @NonNull
  public final LinearLayout llAlarmType;

  @NonNull
  public final LinearLayout llDefineAudio;

  @NonNull
  public final LinearLayout llEbikeLevel;

  @NonNull
  public final LinearLayout llEbikeTimer;

  @NonNull
  public final LinearLayout llFaceDetectLevel;

  @NonNull
  public final LinearLayout llFaceDetectTimer;

  @NonNull
  public final LinearLayout llFlameLevel;

  @NonNull
  public final LinearLayout llFlameTimer;

  @NonNull
  public final LinearLayout llHelmetLevel;

  @NonNull
  public final LinearLayout llHelmetTimer;

  @NonNull
  public final LinearLayout llHumanMotionLevel;

  @NonNull
  public final LinearLayout llHumanMotionRelay;

  @NonNull
  public final LinearLayout llHumanMotionTimer;

  @NonNull
  public final LinearLayout llHumanMotionVoice;

  @NonNull
  public final LinearLayout llMotionLevel;

  @NonNull
  public final LinearLayout llMotionTimer;

  @NonNull
  public final LinearLayout llMoveDistance;

  @NonNull
  public final LinearLayout llPictureFrame;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llShow1;

  @NonNull
  public final LinearLayout llShow2;

  /**
   * Despite the ll prefix, this field and llShow4, llShow5, llShow6 and llShow8 are typed
   * BaseAc321TextView, unlike llShow, llShow1 and llShow2. Code that treats them as LinearLayout
   * will not compile, and a layout change that puts a LinearLayout under ll_show3 would make the
   * cast in bind fail.
   */
  @NonNull
  public final BaseAc321TextView llShow3;

  @NonNull
  public final BaseAc321TextView llShow4;

  @NonNull
  public final BaseAc321TextView llShow5;

  @NonNull
  public final BaseAc321TextView llShow6;

  @NonNull
  public final BaseAc321TextView llShow8;

  @NonNull
  public final LinearLayout llTripWireLevel;

  @NonNull
  public final LinearLayout llTripWireTimer;

  @NonNull
  public final LinearLayout llVideoHideLevel;

  @NonNull
  public final LinearLayout llVideoHideTimer;

  /**
   * Both rl fields are typed BaseAc321RelativeLayout. The element under rl_smart_track and
   * rl_video_loss must therefore be that class or a subclass of it.
   */
  @NonNull
  public final BaseAc321RelativeLayout rlSmartTrack;

  @NonNull
  public final BaseAc321RelativeLayout rlVideoLoss;

  /**
   * The only ImageButton in the binding; bind finds it under tsid321_back_btn.
   */
  @NonNull
  public final ImageButton tsid321BackBtn;

  /**
   * Typed BaseAc321TextView, the same as tsid321Et2. Only TextView-level behaviour inherited
   * through BaseAc321TextView can be relied on from this field.
   */
  @NonNull
  public final BaseAc321TextView tsid321Et1;

  @NonNull
  public final BaseAc321TextView tsid321Et2;

  /**
   * Like tsid321TitleLayout, this is a BaseAc321RelativeLayout. Its children are reached through
   * their own fields, not through this container.
   */
  @NonNull
  public final BaseAc321RelativeLayout tsid321LayoutBottomPtz;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  /**
   * This and every other tsid321Toggle field are SwitchCompat. A platform Switch placed under one
   * of these IDs would fail the cast, because the two classes are separate CompoundButton
   * subclasses.
   */
  @NonNull
  public final SwitchCompat tsid321ToggleActionSwitch;

  @NonNull
  public final SwitchCompat tsid321ToggleEbikeSwitch;

  @NonNull
  public final SwitchCompat tsid321ToggleFaceDetectSwitch;

  @NonNull
  public final SwitchCompat tsid321ToggleFlameSwitch;

  @NonNull
  public final SwitchCompat tsid321ToggleHelmetSwitch;

  @NonNull
  public final SwitchCompat tsid321ToggleHumanMotionSwitch;

  @NonNull
  public final SwitchCompat tsid321ToggleHumanMotionVoice;

  @NonNull
  public final SwitchCompat tsid321ToggleNotify;

  @NonNull
  public final SwitchCompat tsid321TogglePictureFrame;

  @NonNull
  public final SwitchCompat tsid321ToggleSmartTrackSwitch;

  @NonNull
  public final SwitchCompat tsid321ToggleTripWire;

  @NonNull
  public final SwitchCompat tsid321ToggleVehicle;

  @NonNull
  public final SwitchCompat tsid321ToggleVideoHideSwitch;

  @NonNull
  public final SwitchCompat tsid321ToggleVideoLoseSwitch;

  /**
   * Text view found under tsid321_tv_name; together with the tv fields below, it is one of the
   * labels read or written by code that uses this binding.
   */
  @NonNull
  public final BaseAc321TextView tsid321TvName;

  /**
   * The tv fields are all BaseAc321TextView. Each one is resolved from the ID of the same name in
   * snake_case, for example tvMoveDistance from tv_move_distance.
   */
  @NonNull
  public final BaseAc321TextView tvAlarmType;

  @NonNull
  public final BaseAc321TextView tvEbikeLevel;

  @NonNull
  public final BaseAc321TextView tvFaceDetectLevel;

  @NonNull
  public final BaseAc321TextView tvFlameLevel;

  @NonNull
  public final BaseAc321TextView tvHelmetLevel;

  @NonNull
  public final BaseAc321TextView tvHumanMotionLevel;

  @NonNull
  public final BaseAc321TextView tvMotionLevel;

  @NonNull
  public final BaseAc321TextView tvMoveDistance;

  @NonNull
  public final BaseAc321TextView tvTripWireLevel;

  @NonNull
  public final BaseAc321TextView tvVideoHideLevel;

  public MultiAlarmBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clEbike,
      @NonNull ConstraintLayout clFaceDetect, @NonNull ConstraintLayout clFlame,
      @NonNull ConstraintLayout clHelmet, @NonNull ConstraintLayout clHumanMotion,
      @NonNull ConstraintLayout clMotion, @NonNull ConstraintLayout clTripWire,
      @NonNull ConstraintLayout clVehicle, @NonNull ConstraintLayout clVideoHide,
      @NonNull View lineView, @NonNull View lineView01, @NonNull View lineView1,
      @NonNull View lineView10, @NonNull View lineView11, @NonNull View lineView12,
      @NonNull View lineView2, @NonNull View lineView21, @NonNull View lineView3,
      @NonNull View lineView31, @NonNull View lineView4, @NonNull View lineView41,
      @NonNull View lineView5, @NonNull View lineView51, @NonNull View lineView61,
      @NonNull View lineView71, @NonNull View lineView72, @NonNull View lineView73,
      @NonNull View lineView74, @NonNull View lineView77, @NonNull View lineView8,
      @NonNull View lineView81, @NonNull LinearLayout llAlarmType,
      @NonNull LinearLayout llDefineAudio, @NonNull LinearLayout llEbikeLevel,
      @NonNull LinearLayout llEbikeTimer, @NonNull LinearLayout llFaceDetectLevel,
      @NonNull LinearLayout llFaceDetectTimer, @NonNull LinearLayout llFlameLevel,
      @NonNull LinearLayout llFlameTimer, @NonNull LinearLayout llHelmetLevel,
      @NonNull LinearLayout llHelmetTimer, @NonNull LinearLayout llHumanMotionLevel,
      @NonNull LinearLayout llHumanMotionRelay, @NonNull LinearLayout llHumanMotionTimer,
      @NonNull LinearLayout llHumanMotionVoice, @NonNull LinearLayout llMotionLevel,
      @NonNull LinearLayout llMotionTimer, @NonNull LinearLayout llMoveDistance,
      @NonNull LinearLayout llPictureFrame, @NonNull LinearLayout llShow,
      @NonNull LinearLayout llShow1, @NonNull LinearLayout llShow2,
      @NonNull BaseAc321TextView llShow3, @NonNull BaseAc321TextView llShow4,
      @NonNull BaseAc321TextView llShow5, @NonNull BaseAc321TextView llShow6,
      @NonNull BaseAc321TextView llShow8, @NonNull LinearLayout llTripWireLevel,
      @NonNull LinearLayout llTripWireTimer, @NonNull LinearLayout llVideoHideLevel,
      @NonNull LinearLayout llVideoHideTimer, @NonNull BaseAc321RelativeLayout rlSmartTrack,
      @NonNull BaseAc321RelativeLayout rlVideoLoss, @NonNull ImageButton tsid321BackBtn,
      @NonNull BaseAc321TextView tsid321Et1, @NonNull BaseAc321TextView tsid321Et2,
      @NonNull BaseAc321RelativeLayout tsid321LayoutBottomPtz,
      @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull SwitchCompat tsid321ToggleActionSwitch,
      @NonNull SwitchCompat tsid321ToggleEbikeSwitch,
      @NonNull SwitchCompat tsid321ToggleFaceDetectSwitch,
      @NonNull SwitchCompat tsid321ToggleFlameSwitch,
      @NonNull SwitchCompat tsid321ToggleHelmetSwitch,
      @NonNull SwitchCompat tsid321ToggleHumanMotionSwitch,
      @NonNull SwitchCompat tsid321ToggleHumanMotionVoice,
      @NonNull SwitchCompat tsid321ToggleNotify,
      @NonNull SwitchCompat tsid321TogglePictureFrame,
      @NonNull SwitchCompat tsid321ToggleSmartTrackSwitch,
      @NonNull SwitchCompat tsid321ToggleTripWire, @NonNull SwitchCompat tsid321ToggleVehicle,
      @NonNull SwitchCompat tsid321ToggleVideoHideSwitch,
      @NonNull SwitchCompat tsid321ToggleVideoLoseSwitch,
      @NonNull BaseAc321TextView tsid321TvName, @NonNull BaseAc321TextView tvAlarmType,
      @NonNull BaseAc321TextView tvEbikeLevel, @NonNull BaseAc321TextView tvFaceDetectLevel,
      @NonNull BaseAc321TextView tvFlameLevel, @NonNull BaseAc321TextView tvHelmetLevel,
      @NonNull BaseAc321TextView tvHumanMotionLevel, @NonNull BaseAc321TextView tvMotionLevel,
      @NonNull BaseAc321TextView tvMoveDistance, @NonNull BaseAc321TextView tvTripWireLevel,
      @NonNull BaseAc321TextView tvVideoHideLevel) {
    // The assignments copy each parameter into its same-named field. Many neighbouring parameters
    // share a type, such as the run of View lineView parameters. If the argument order at the call
    // in bind is swapped, the code still compiles but silently binds the wrong view to a field.
    this.rootView = rootView;
    this.clEbike = clEbike;
    this.clFaceDetect = clFaceDetect;
    this.clFlame = clFlame;
    this.clHelmet = clHelmet;
    this.clHumanMotion = clHumanMotion;
    this.clMotion = clMotion;
    this.clTripWire = clTripWire;
    this.clVehicle = clVehicle;
    this.clVideoHide = clVideoHide;
    this.lineView = lineView;
    this.lineView01 = lineView01;
    this.lineView1 = lineView1;
    this.lineView10 = lineView10;
    this.lineView11 = lineView11;
    this.lineView12 = lineView12;
    this.lineView2 = lineView2;
    this.lineView21 = lineView21;
    this.lineView3 = lineView3;
    this.lineView31 = lineView31;
    this.lineView4 = lineView4;
    this.lineView41 = lineView41;
    this.lineView5 = lineView5;
    this.lineView51 = lineView51;
    this.lineView61 = lineView61;
    this.lineView71 = lineView71;
    this.lineView72 = lineView72;
    this.lineView73 = lineView73;
    this.lineView74 = lineView74;
    this.lineView77 = lineView77;
    this.lineView8 = lineView8;
    this.lineView81 = lineView81;
    this.llAlarmType = llAlarmType;
    this.llDefineAudio = llDefineAudio;
    this.llEbikeLevel = llEbikeLevel;
    this.llEbikeTimer = llEbikeTimer;
    this.llFaceDetectLevel = llFaceDetectLevel;
    this.llFaceDetectTimer = llFaceDetectTimer;
    this.llFlameLevel = llFlameLevel;
    this.llFlameTimer = llFlameTimer;
    this.llHelmetLevel = llHelmetLevel;
    this.llHelmetTimer = llHelmetTimer;
    this.llHumanMotionLevel = llHumanMotionLevel;
    this.llHumanMotionRelay = llHumanMotionRelay;
    this.llHumanMotionTimer = llHumanMotionTimer;
    this.llHumanMotionVoice = llHumanMotionVoice;
    this.llMotionLevel = llMotionLevel;
    this.llMotionTimer = llMotionTimer;
    this.llMoveDistance = llMoveDistance;
    this.llPictureFrame = llPictureFrame;
    this.llShow = llShow;
    this.llShow1 = llShow1;
    this.llShow2 = llShow2;
    this.llShow3 = llShow3;
    this.llShow4 = llShow4;
    this.llShow5 = llShow5;
    this.llShow6 = llShow6;
    this.llShow8 = llShow8;
    this.llTripWireLevel = llTripWireLevel;
    this.llTripWireTimer = llTripWireTimer;
    this.llVideoHideLevel = llVideoHideLevel;
    this.llVideoHideTimer = llVideoHideTimer;
    this.rlSmartTrack = rlSmartTrack;
    this.rlVideoLoss = rlVideoLoss;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321Et1 = tsid321Et1;
    this.tsid321Et2 = tsid321Et2;
    this.tsid321LayoutBottomPtz = tsid321LayoutBottomPtz;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321ToggleActionSwitch = tsid321ToggleActionSwitch;
    this.tsid321ToggleEbikeSwitch = tsid321ToggleEbikeSwitch;
    this.tsid321ToggleFaceDetectSwitch = tsid321ToggleFaceDetectSwitch;
    this.tsid321ToggleFlameSwitch = tsid321ToggleFlameSwitch;
    this.tsid321ToggleHelmetSwitch = tsid321ToggleHelmetSwitch;
    this.tsid321ToggleHumanMotionSwitch = tsid321ToggleHumanMotionSwitch;
    this.tsid321ToggleHumanMotionVoice = tsid321ToggleHumanMotionVoice;
    this.tsid321ToggleNotify = tsid321ToggleNotify;
    this.tsid321TogglePictureFrame = tsid321TogglePictureFrame;
    this.tsid321ToggleSmartTrackSwitch = tsid321ToggleSmartTrackSwitch;
    this.tsid321ToggleTripWire = tsid321ToggleTripWire;
    this.tsid321ToggleVehicle = tsid321ToggleVehicle;
    this.tsid321ToggleVideoHideSwitch = tsid321ToggleVideoHideSwitch;
    this.tsid321ToggleVideoLoseSwitch = tsid321ToggleVideoLoseSwitch;
    this.tsid321TvName = tsid321TvName;
    this.tvAlarmType = tvAlarmType;
    this.tvEbikeLevel = tvEbikeLevel;
    this.tvFaceDetectLevel = tvFaceDetectLevel;
    this.tvFlameLevel = tvFlameLevel;
    this.tvHelmetLevel = tvHelmetLevel;
    this.tvHumanMotionLevel = tvHumanMotionLevel;
    this.tvMotionLevel = tvMotionLevel;
    this.tvMoveDistance = tvMoveDistance;
    this.tvTripWireLevel = tvTripWireLevel;
    this.tvVideoHideLevel = tvVideoHideLevel;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout through a covariant override, so
   * callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; nothing is inflated or looked up again.
    return rootView;
  }

  /**
   * The convenience form passes no parent and no attach, so the root is inflated standalone. Per
   * LayoutInflater's rules, its layout_ attributes that need a parent are then not applied. The
   * caller becomes responsible for adding getRoot() to a container.
   */
  @NonNull
  public static MultiAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so inflation and binding follow one path.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the LayoutParams for the root even when attachToParent is false.
   * This matters for match_parent or weight on the root element.
   */
  @NonNull
  public static MultiAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false every time. With true, LayoutInflater would return the
    // parent rather than the layout root, and bind would then cast the parent to LinearLayout and
    // search the wrong tree.
    View root = inflater.inflate(R.layout.ac_multi_alarm, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws NullPointerException before any binding takes place.
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing ID, the root stays
      // attached to parent with no binding returned.
      parent.addView(root);
    }
    // The result of bind is passed through unchanged. A missing view therefore surfaces as the
    // NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Takes a tree that is already inflated, such as a fragment's view or a recycled row, and wraps
   * it without inflating. Every lookup must succeed; the first null ends the search at once and
   * later IDs are never tried.
   */
  @NonNull
  public static MultiAlarmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it stays in scope after a break. At that point it
    // holds the ID whose lookup just returned null, which the error message reports.
    int id;
    // A labeled block in place of nested ifs. Each break jumps straight past the return to the
    // error code at the end, so the block finishes only by returning a fully built binding.
    missingId: {
      // The lookups run in the order written here. When several IDs are missing, only the first
      // one in this order is reported; for example, with cl_ebike and tv_motion_level both absent,
      // the message names cl_ebike.
      id = R.id.cl_ebike;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is cast to the declared type on assignment, so a
      // view of another class under this ID throws ClassCastException instead of breaking out.
      ConstraintLayout clEbike = ViewBindings.findChildViewById(rootView, id);
      if (clEbike == null) {
        break missingId;
      }

      // A worked case: if cl_ebike was found but this lookup returns null, id still holds
      // R.id.cl_face_detect at the break. The exception text then ends with that resource's full
      // name in the form package:id/cl_face_detect.
      id = R.id.cl_face_detect;
      ConstraintLayout clFaceDetect = ViewBindings.findChildViewById(rootView, id);
      if (clFaceDetect == null) {
        break missingId;
      }

      id = R.id.cl_flame;
      ConstraintLayout clFlame = ViewBindings.findChildViewById(rootView, id);
      if (clFlame == null) {
        break missingId;
      }

      id = R.id.cl_helmet;
      ConstraintLayout clHelmet = ViewBindings.findChildViewById(rootView, id);
      if (clHelmet == null) {
        break missingId;
      }

      id = R.id.cl_human_motion;
      ConstraintLayout clHumanMotion = ViewBindings.findChildViewById(rootView, id);
      if (clHumanMotion == null) {
        break missingId;
      }

      id = R.id.cl_motion;
      ConstraintLayout clMotion = ViewBindings.findChildViewById(rootView, id);
      if (clMotion == null) {
        break missingId;
      }

      // Resource IDs are case-sensitive. cl_TripWire must match the layout exactly, and renaming
      // it there to cl_trip_wire would make this lookup return null and the bind fail.
      id = R.id.cl_TripWire;
      ConstraintLayout clTripWire = ViewBindings.findChildViewById(rootView, id);
      if (clTripWire == null) {
        break missingId;
      }

      id = R.id.cl_vehicle;
      ConstraintLayout clVehicle = ViewBindings.findChildViewById(rootView, id);
      if (clVehicle == null) {
        break missingId;
      }

      id = R.id.cl_video_hide;
      ConstraintLayout clVideoHide = ViewBindings.findChildViewById(rootView, id);
      if (clVideoHide == null) {
        break missingId;
      }

      // From here through line_view81 the lookups assign to View. A type mismatch cannot happen
      // for these, so the only way they fail is an ID absent from the tree.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view01;
      View lineView01 = ViewBindings.findChildViewById(rootView, id);
      if (lineView01 == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view10;
      View lineView10 = ViewBindings.findChildViewById(rootView, id);
      if (lineView10 == null) {
        break missingId;
      }

      id = R.id.line_view11;
      View lineView11 = ViewBindings.findChildViewById(rootView, id);
      if (lineView11 == null) {
        break missingId;
      }

      id = R.id.line_view12;
      View lineView12 = ViewBindings.findChildViewById(rootView, id);
      if (lineView12 == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view21;
      View lineView21 = ViewBindings.findChildViewById(rootView, id);
      if (lineView21 == null) {
        break missingId;
      }

      id = R.id.line_view3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.line_view31;
      View lineView31 = ViewBindings.findChildViewById(rootView, id);
      if (lineView31 == null) {
        break missingId;
      }

      id = R.id.line_view4;
      View lineView4 = ViewBindings.findChildViewById(rootView, id);
      if (lineView4 == null) {
        break missingId;
      }

      id = R.id.line_view41;
      View lineView41 = ViewBindings.findChildViewById(rootView, id);
      if (lineView41 == null) {
        break missingId;
      }

      id = R.id.line_view5;
      View lineView5 = ViewBindings.findChildViewById(rootView, id);
      if (lineView5 == null) {
        break missingId;
      }

      id = R.id.line_view51;
      View lineView51 = ViewBindings.findChildViewById(rootView, id);
      if (lineView51 == null) {
        break missingId;
      }

      id = R.id.line_view61;
      View lineView61 = ViewBindings.findChildViewById(rootView, id);
      if (lineView61 == null) {
        break missingId;
      }

      id = R.id.line_view71;
      View lineView71 = ViewBindings.findChildViewById(rootView, id);
      if (lineView71 == null) {
        break missingId;
      }

      id = R.id.line_view72;
      View lineView72 = ViewBindings.findChildViewById(rootView, id);
      if (lineView72 == null) {
        break missingId;
      }

      id = R.id.line_view73;
      View lineView73 = ViewBindings.findChildViewById(rootView, id);
      if (lineView73 == null) {
        break missingId;
      }

      id = R.id.line_view74;
      View lineView74 = ViewBindings.findChildViewById(rootView, id);
      if (lineView74 == null) {
        break missingId;
      }

      id = R.id.line_view77;
      View lineView77 = ViewBindings.findChildViewById(rootView, id);
      if (lineView77 == null) {
        break missingId;
      }

      id = R.id.line_view8;
      View lineView8 = ViewBindings.findChildViewById(rootView, id);
      if (lineView8 == null) {
        break missingId;
      }

      id = R.id.line_view81;
      View lineView81 = ViewBindings.findChildViewById(rootView, id);
      if (lineView81 == null) {
        break missingId;
      }

      // This begins the LinearLayout lookups. Each result is cast to LinearLayout, so every
      // element under these ll_ IDs must be a LinearLayout or a subclass.
      id = R.id.ll_alarm_type;
      LinearLayout llAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmType == null) {
        break missingId;
      }

      id = R.id.ll_define_audio;
      LinearLayout llDefineAudio = ViewBindings.findChildViewById(rootView, id);
      if (llDefineAudio == null) {
        break missingId;
      }

      id = R.id.ll_ebike_level;
      LinearLayout llEbikeLevel = ViewBindings.findChildViewById(rootView, id);
      if (llEbikeLevel == null) {
        break missingId;
      }

      id = R.id.ll_ebike_timer;
      LinearLayout llEbikeTimer = ViewBindings.findChildViewById(rootView, id);
      if (llEbikeTimer == null) {
        break missingId;
      }

      id = R.id.ll_face_detect_level;
      LinearLayout llFaceDetectLevel = ViewBindings.findChildViewById(rootView, id);
      if (llFaceDetectLevel == null) {
        break missingId;
      }

      id = R.id.ll_face_detect_timer;
      LinearLayout llFaceDetectTimer = ViewBindings.findChildViewById(rootView, id);
      if (llFaceDetectTimer == null) {
        break missingId;
      }

      id = R.id.ll_flame_level;
      LinearLayout llFlameLevel = ViewBindings.findChildViewById(rootView, id);
      if (llFlameLevel == null) {
        break missingId;
      }

      id = R.id.ll_flame_timer;
      LinearLayout llFlameTimer = ViewBindings.findChildViewById(rootView, id);
      if (llFlameTimer == null) {
        break missingId;
      }

      id = R.id.ll_helmet_level;
      LinearLayout llHelmetLevel = ViewBindings.findChildViewById(rootView, id);
      if (llHelmetLevel == null) {
        break missingId;
      }

      id = R.id.ll_helmet_timer;
      LinearLayout llHelmetTimer = ViewBindings.findChildViewById(rootView, id);
      if (llHelmetTimer == null) {
        break missingId;
      }

      // The four human-motion rows (level, relay, timer and voice) are each required. Hiding one
      // with visibility keeps it in the tree and bind still succeeds, but removing it from the
      // layout makes bind throw here.
      id = R.id.ll_human_motion_level;
      LinearLayout llHumanMotionLevel = ViewBindings.findChildViewById(rootView, id);
      if (llHumanMotionLevel == null) {
        break missingId;
      }

      id = R.id.ll_human_motion_relay;
      LinearLayout llHumanMotionRelay = ViewBindings.findChildViewById(rootView, id);
      if (llHumanMotionRelay == null) {
        break missingId;
      }

      id = R.id.ll_human_motion_timer;
      LinearLayout llHumanMotionTimer = ViewBindings.findChildViewById(rootView, id);
      if (llHumanMotionTimer == null) {
        break missingId;
      }

      id = R.id.ll_human_motion_voice;
      LinearLayout llHumanMotionVoice = ViewBindings.findChildViewById(rootView, id);
      if (llHumanMotionVoice == null) {
        break missingId;
      }

      id = R.id.ll_motion_level;
      LinearLayout llMotionLevel = ViewBindings.findChildViewById(rootView, id);
      if (llMotionLevel == null) {
        break missingId;
      }

      id = R.id.ll_motion_timer;
      LinearLayout llMotionTimer = ViewBindings.findChildViewById(rootView, id);
      if (llMotionTimer == null) {
        break missingId;
      }

      id = R.id.ll_move_distance;
      LinearLayout llMoveDistance = ViewBindings.findChildViewById(rootView, id);
      if (llMoveDistance == null) {
        break missingId;
      }

      id = R.id.ll_picture_frame;
      LinearLayout llPictureFrame = ViewBindings.findChildViewById(rootView, id);
      if (llPictureFrame == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.ll_show1;
      LinearLayout llShow1 = ViewBindings.findChildViewById(rootView, id);
      if (llShow1 == null) {
        break missingId;
      }

      id = R.id.ll_show2;
      LinearLayout llShow2 = ViewBindings.findChildViewById(rootView, id);
      if (llShow2 == null) {
        break missingId;
      }

      // ll_show3 is cast to BaseAc321TextView, not LinearLayout. This lookup and the next four
      // depend on the layout keeping text views under these ll_ IDs.
      id = R.id.ll_show3;
      BaseAc321TextView llShow3 = ViewBindings.findChildViewById(rootView, id);
      if (llShow3 == null) {
        break missingId;
      }

      id = R.id.ll_show4;
      BaseAc321TextView llShow4 = ViewBindings.findChildViewById(rootView, id);
      if (llShow4 == null) {
        break missingId;
      }

      id = R.id.ll_show5;
      BaseAc321TextView llShow5 = ViewBindings.findChildViewById(rootView, id);
      if (llShow5 == null) {
        break missingId;
      }

      id = R.id.ll_show6;
      BaseAc321TextView llShow6 = ViewBindings.findChildViewById(rootView, id);
      if (llShow6 == null) {
        break missingId;
      }

      id = R.id.ll_show8;
      BaseAc321TextView llShow8 = ViewBindings.findChildViewById(rootView, id);
      if (llShow8 == null) {
        break missingId;
      }

      // The trip-wire IDs mix spelling: ll_trip_wire_level here, ll_TripWire_timer below, and
      // cl_TripWire and tsid321_toggle_TripWire elsewhere. Each must be written exactly as it
      // appears in the layout.
      id = R.id.ll_trip_wire_level;
      LinearLayout llTripWireLevel = ViewBindings.findChildViewById(rootView, id);
      if (llTripWireLevel == null) {
        break missingId;
      }

      id = R.id.ll_TripWire_timer;
      LinearLayout llTripWireTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTripWireTimer == null) {
        break missingId;
      }

      // The video-hide level and timer rows end the LinearLayout lookups; the remaining lookups
      // cover the other view types.
      id = R.id.ll_video_hide_level;
      LinearLayout llVideoHideLevel = ViewBindings.findChildViewById(rootView, id);
      if (llVideoHideLevel == null) {
        break missingId;
      }

      id = R.id.ll_video_hide_timer;
      LinearLayout llVideoHideTimer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoHideTimer == null) {
        break missingId;
      }

      // Cast to BaseAc321RelativeLayout, as is rl_video_loss next; a plain RelativeLayout under
      // either ID would not satisfy the cast.
      id = R.id.rl_smart_track;
      BaseAc321RelativeLayout rlSmartTrack = ViewBindings.findChildViewById(rootView, id);
      if (rlSmartTrack == null) {
        break missingId;
      }

      id = R.id.rl_video_loss;
      BaseAc321RelativeLayout rlVideoLoss = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoLoss == null) {
        break missingId;
      }

      // Cast to ImageButton, so an ImageView or Button under tsid321_back_btn would fail the cast.
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_et1;
      BaseAc321TextView tsid321Et1 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Et1 == null) {
        break missingId;
      }

      id = R.id.tsid321_et2;
      BaseAc321TextView tsid321Et2 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Et2 == null) {
        break missingId;
      }

      // This lookup and tsid321_title_layout below resolve to BaseAc321RelativeLayout. Any child
      // IDs inside them are still found, because findChildViewById searches the whole subtree.
      id = R.id.tsid321_layout_bottom_ptz;
      BaseAc321RelativeLayout tsid321LayoutBottomPtz = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LayoutBottomPtz == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      // The switch lookups run from here through tsid321_toggle_video_lose_switch, and each is
      // cast to SwitchCompat.
      id = R.id.tsid321_toggle_action_switch;
      SwitchCompat tsid321ToggleActionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleActionSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_ebike_switch;
      SwitchCompat tsid321ToggleEbikeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleEbikeSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_face_detect_switch;
      SwitchCompat tsid321ToggleFaceDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleFaceDetectSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_flame_switch;
      SwitchCompat tsid321ToggleFlameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleFlameSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_helmet_switch;
      SwitchCompat tsid321ToggleHelmetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleHelmetSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_human_motion_switch;
      SwitchCompat tsid321ToggleHumanMotionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleHumanMotionSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_human_motion_voice;
      SwitchCompat tsid321ToggleHumanMotionVoice = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleHumanMotionVoice == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_notify;
      SwitchCompat tsid321ToggleNotify = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleNotify == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_picture_frame;
      SwitchCompat tsid321TogglePictureFrame = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TogglePictureFrame == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_smart_track_switch;
      SwitchCompat tsid321ToggleSmartTrackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleSmartTrackSwitch == null) {
        break missingId;
      }

      // As with the other mixed-case IDs, tsid321_toggle_TripWire is matched exactly, including
      // its capital letters.
      id = R.id.tsid321_toggle_TripWire;
      SwitchCompat tsid321ToggleTripWire = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleTripWire == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_vehicle;
      SwitchCompat tsid321ToggleVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleVehicle == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_video_hide_switch;
      SwitchCompat tsid321ToggleVideoHideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleVideoHideSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_video_lose_switch;
      SwitchCompat tsid321ToggleVideoLoseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleVideoLoseSwitch == null) {
        break missingId;
      }

      // The text lookups start here and run to the end of the block, each cast to
      // BaseAc321TextView.
      id = R.id.tsid321_tv_name;
      BaseAc321TextView tsid321TvName = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      BaseAc321TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_ebike_level;
      BaseAc321TextView tvEbikeLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEbikeLevel == null) {
        break missingId;
      }

      id = R.id.tv_face_detect_level;
      BaseAc321TextView tvFaceDetectLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceDetectLevel == null) {
        break missingId;
      }

      id = R.id.tv_flame_level;
      BaseAc321TextView tvFlameLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlameLevel == null) {
        break missingId;
      }

      id = R.id.tv_helmet_level;
      BaseAc321TextView tvHelmetLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHelmetLevel == null) {
        break missingId;
      }

      id = R.id.tv_human_motion_level;
      BaseAc321TextView tvHumanMotionLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanMotionLevel == null) {
        break missingId;
      }

      id = R.id.tv_motion_level;
      BaseAc321TextView tvMotionLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionLevel == null) {
        break missingId;
      }

      id = R.id.tv_move_distance;
      BaseAc321TextView tvMoveDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDistance == null) {
        break missingId;
      }

      id = R.id.tv_trip_wire_level;
      BaseAc321TextView tvTripWireLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTripWireLevel == null) {
        break missingId;
      }

      // The last required lookup. Getting past this check means every field of the binding has a
      // non-null view of the expected type.
      id = R.id.tv_video_hide_level;
      BaseAc321TextView tvVideoHideLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHideLevel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // LinearLayout happens last, so a root of another type is reported as ClassCastException
      // only after every child was found. The arguments follow the constructor's parameter order
      // exactly.
      return new MultiAlarmBinding((LinearLayout) rootView, clEbike, clFaceDetect, clFlame,
          clHelmet, clHumanMotion, clMotion, clTripWire, clVehicle, clVideoHide, lineView,
          lineView01, lineView1, lineView10, lineView11, lineView12, lineView2, lineView21,
          lineView3, lineView31, lineView4, lineView41, lineView5, lineView51, lineView61,
          lineView71, lineView72, lineView73, lineView74, lineView77, lineView8, lineView81,
          llAlarmType, llDefineAudio, llEbikeLevel, llEbikeTimer, llFaceDetectLevel,
          llFaceDetectTimer, llFlameLevel, llFlameTimer, llHelmetLevel, llHelmetTimer,
          llHumanMotionLevel, llHumanMotionRelay, llHumanMotionTimer, llHumanMotionVoice,
          llMotionLevel, llMotionTimer, llMoveDistance, llPictureFrame, llShow, llShow1, llShow2,
          llShow3, llShow4, llShow5, llShow6, llShow8, llTripWireLevel, llTripWireTimer,
          llVideoHideLevel, llVideoHideTimer, rlSmartTrack, rlVideoLoss, tsid321BackBtn,
          tsid321Et1, tsid321Et2, tsid321LayoutBottomPtz, tsid321Title, tsid321TitleLayout,
          tsid321ToggleActionSwitch, tsid321ToggleEbikeSwitch, tsid321ToggleFaceDetectSwitch,
          tsid321ToggleFlameSwitch, tsid321ToggleHelmetSwitch, tsid321ToggleHumanMotionSwitch,
          tsid321ToggleHumanMotionVoice, tsid321ToggleNotify, tsid321TogglePictureFrame,
          tsid321ToggleSmartTrackSwitch, tsid321ToggleTripWire, tsid321ToggleVehicle,
          tsid321ToggleVideoHideSwitch, tsid321ToggleVideoLoseSwitch, tsid321TvName, tvAlarmType,
          tvEbikeLevel, tvFaceDetectLevel, tvFlameLevel, tvHelmetLevel, tvHumanMotionLevel,
          tvMotionLevel, tvMoveDistance, tvTripWireLevel, tvVideoHideLevel);
    }
    // Runs only after a break, when id holds the ID that failed. getResourceName turns the integer
    // into a readable name, so the message shows the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException, not as a checked exception. inflate
    // propagates it as well, so callers that treat an incomplete layout as recoverable need to
    // catch it around either entry point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
