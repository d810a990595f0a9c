/*
 * Binds a LinearLayout-rooted layout to fifteen required children found by id: three ImageViews,
 * five ImageButtons, two LinearLayouts, two BaseAc321TextViews, a BaseAc321RelativeLayout, an
 * Ac321PlayBackLayout and an Ac321SeekTimeBar. inflate turns the layout resource into a view tree
 * and passes it to bind. bind checks each child in a fixed order, stops at the first absent one
 * and throws with its resource name; only when all fifteen are present does it build the holder.
 * The view under tsid321_back_btn is typed ImageView here, while the camera and privacy bindings
 * type the same id as ImageButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.BrilaRia.Xmp321play.Ac321PlayBackLayout;
import com.BrilaRia.Xmp321play.Ac321SeekTimeBar;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RemotePlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tsid321BackBtn;

  @NonNull
  public final LinearLayout tsid321BottomView;

  @NonNull
  public final ImageButton tsid321BtnPlay;

  @NonNull
  public final ImageButton tsid321BtnVoice;

  @NonNull
  public final LinearLayout tsid321CenterMenu;

  @NonNull
  public final ImageButton tsid321IvFullScreen;

  @NonNull
  public final ImageView tsid321MenuBtn1;

  @NonNull
  public final Ac321PlayBackLayout tsid321PlayLayout;

  @NonNull
  public final Ac321SeekTimeBar tsid321Seekbar;

  @NonNull
  public final ImageView tsid321TitleBottom;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @NonNull
  public final ImageButton tsid321TsidBtnRecord;

  @NonNull
  public final ImageButton tsid321TsidBtnSnap;

  @NonNull
  public final BaseAc321TextView tsid321TvPlayStatus;

  @NonNull
  public final BaseAc321TextView tsid321TvTitle;

  /**
   * Assigns the root and the fifteen views without any checks. bind is the path that makes them
   * non-null and drawn from one tree.
   */
  public RemotePlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView tsid321BackBtn,
      @NonNull LinearLayout tsid321BottomView, @NonNull ImageButton tsid321BtnPlay,
      @NonNull ImageButton tsid321BtnVoice, @NonNull LinearLayout tsid321CenterMenu,
      @NonNull ImageButton tsid321IvFullScreen, @NonNull ImageView tsid321MenuBtn1,
      @NonNull Ac321PlayBackLayout tsid321PlayLayout, @NonNull Ac321SeekTimeBar tsid321Seekbar,
      @NonNull ImageView tsid321TitleBottom,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull ImageButton tsid321TsidBtnRecord, @NonNull ImageButton tsid321TsidBtnSnap,
      @NonNull BaseAc321TextView tsid321TvPlayStatus,
      @NonNull BaseAc321TextView tsid321TvTitle) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321BottomView = tsid321BottomView;
    this.tsid321BtnPlay = tsid321BtnPlay;
    this.tsid321BtnVoice = tsid321BtnVoice;
    this.tsid321CenterMenu = tsid321CenterMenu;
    this.tsid321IvFullScreen = tsid321IvFullScreen;
    this.tsid321MenuBtn1 = tsid321MenuBtn1;
    this.tsid321PlayLayout = tsid321PlayLayout;
    this.tsid321Seekbar = tsid321Seekbar;
    this.tsid321TitleBottom = tsid321TitleBottom;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321TsidBtnRecord = tsid321TsidBtnRecord;
    this.tsid321TsidBtnSnap = tsid321TsidBtnSnap;
    this.tsid321TvPlayStatus = tsid321TvPlayStatus;
    this.tsid321TvTitle = tsid321TvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemotePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemotePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attaching is left to
    // addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.lay_xmp321ac_remote_play2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemotePlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tsid321_back_btn;
      // findChildViewById is generic, and its result is cast to the declared type on assignment.
      // If the view under this id were not an ImageView, this line would throw ClassCastException
      // instead of breaking out.
      ImageView tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_bottom_view;
      LinearLayout tsid321BottomView = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BottomView == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_play;
      ImageButton tsid321BtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnPlay == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_voice;
      ImageButton tsid321BtnVoice = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnVoice == null) {
        break missingId;
      }

      id = R.id.tsid321_center_menu;
      LinearLayout tsid321CenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CenterMenu == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_full_screen;
      ImageButton tsid321IvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tsid321IvFullScreen == null) {
        break missingId;
      }

      id = R.id.tsid321_menu_btn1;
      ImageView tsid321MenuBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321MenuBtn1 == null) {
        break missingId;
      }

      id = R.id.tsid321_play_layout;
      // The same implicit cast applies to the custom widgets. A layout whose view under this id
      // has another class fails here with ClassCastException, not with the missing-view message.
      Ac321PlayBackLayout tsid321PlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321PlayLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_seekbar;
      Ac321SeekTimeBar tsid321Seekbar = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Seekbar == null) {
        break missingId;
      }

      id = R.id.tsid321_title_bottom;
      ImageView tsid321TitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleBottom == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      // Lookups continue in declaration order. If, say, both the record button and the title text
      // are absent, the break happens here and only this id is reported.
      id = R.id.tsid321_tsid321_btn_record;
      ImageButton tsid321TsidBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TsidBtnRecord == null) {
        break missingId;
      }

      id = R.id.tsid321_tsid321_btn_snap;
      ImageButton tsid321TsidBtnSnap = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TsidBtnSnap == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_play_status;
      BaseAc321TextView tsid321TvPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvPlayStatus == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_title;
      BaseAc321TextView tsid321TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvTitle == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded by this point. The root cast then requires a
      // LinearLayout root, and the constructor stores each reference in a final field, so a holder
      // built by bind has no null field.
      return new RemotePlayBinding((LinearLayout) rootView, tsid321BackBtn, tsid321BottomView,
          tsid321BtnPlay, tsid321BtnVoice, tsid321CenterMenu, tsid321IvFullScreen, tsid321MenuBtn1,
          tsid321PlayLayout, tsid321Seekbar, tsid321TitleBottom, tsid321TitleLayout,
          tsid321TsidBtnRecord, tsid321TsidBtnSnap, tsid321TvPlayStatus, tsid321TvTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
