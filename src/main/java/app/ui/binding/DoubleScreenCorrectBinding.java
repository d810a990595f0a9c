package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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
 * Holds typed references to the views of R.layout.layout_double_screen_correct, resolved once in
 * bind. The direction buttons share their field names with PtzLayoutBinding but are looked up in
 * this layout.
 */
public final class DoubleScreenCorrectBinding implements b_2 {
  @l0_2
  public final ConstraintLayout root;

  @l0_2
  public final Button btnCorrect;

  @l0_2
  public final Button btnCorrectCancel;

  @l0_2
  public final ConstraintLayout container;

  @l0_2
  public final FrameLayout flPlayView;

  @l0_2
  public final ImageButton tsid321BackBtn;

  @l0_2
  public final LinearLayout tsid321LlMenu;

  @l0_2
  public final Ac321PlayLayout tsid321PlayLayout;

  @l0_2
  public final ImageButton tsid321PtzCenter;

  @l0_2
  public final ImageButton tsid321PtzDown;

  @l0_2
  public final ImageButton tsid321PtzLeft;

  @l0_2
  public final ImageButton tsid321PtzRight;

  @l0_2
  public final ImageButton tsid321PtzUp;

  @l0_2
  public final BaseAc321TextView tsid321Title;

  @l0_2
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  /**
   * The five ImageButton parameters are positional and of one type. A swapped pair compiles but
   * binds the wrong direction button, so keep this order equal to the call in bind.
   */
  public DoubleScreenCorrectBinding(@l0_2 ConstraintLayout rootView, @l0_2 Button btnCorrect,
      @l0_2 Button btnCorrectCancel, @l0_2 ConstraintLayout container,
      @l0_2 FrameLayout flPlayView, @l0_2 ImageButton tsid321BackBtn,
      @l0_2 LinearLayout tsid321LlMenu, @l0_2 Ac321PlayLayout tsid321PlayLayout,
      @l0_2 ImageButton tsid321PtzCenter, @l0_2 ImageButton tsid321PtzDown,
      @l0_2 ImageButton tsid321PtzLeft, @l0_2 ImageButton tsid321PtzRight,
      @l0_2 ImageButton tsid321PtzUp, @l0_2 BaseAc321TextView tsid321Title,
      @l0_2 BaseAc321RelativeLayout tsid321TitleLayout) {
    this.root = rootView;
    this.btnCorrect = btnCorrect;
    this.btnCorrectCancel = btnCorrectCancel;
    this.container = container;
    this.flPlayView = flPlayView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321LlMenu = tsid321LlMenu;
    this.tsid321PlayLayout = tsid321PlayLayout;
    this.tsid321PtzCenter = tsid321PtzCenter;
    this.tsid321PtzDown = tsid321PtzDown;
    this.tsid321PtzLeft = tsid321PtzLeft;
    this.tsid321PtzRight = tsid321PtzRight;
    this.tsid321PtzUp = tsid321PtzUp;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
  }

  @Override
  @l0_2
  public ConstraintLayout a() {
    return root;
  }

  @l0_2
  public static DoubleScreenCorrectBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DoubleScreenCorrectBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_double_screen_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id in this order is reported.
   */
  @l0_2
  public static DoubleScreenCorrectBinding bind(@l0_2 View rootView) {
    // The first child view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.ViewIds.btn_correct;
      Button btnCorrect = (Button) c_2.a(rootView, id);
      if (btnCorrect == null) {
        break missingId;
      }

      id = R.ViewIds.btn_correct_cancel;
      Button btnCorrectCancel = (Button) c_2.a(rootView, id);
      if (btnCorrectCancel == null) {
        break missingId;
      }

      // container is the root itself, cast rather than looked up, so root and container are the
      // same ConstraintLayout. A root of another type throws ClassCastException here, after
      // btnCorrect and btnCorrectCancel were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.ViewIds.fl_play_view;
      FrameLayout flPlayView = (FrameLayout) c_2.a(rootView, id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_back_btn;
      ImageButton tsid321BackBtn = (ImageButton) c_2.a(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ll_menu;
      LinearLayout tsid321LlMenu = (LinearLayout) c_2.a(rootView, id);
      if (tsid321LlMenu == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_playLayout;
      Ac321PlayLayout tsid321PlayLayout = (Ac321PlayLayout) c_2.a(rootView, id);
      if (tsid321PlayLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ptz_center;
      ImageButton tsid321PtzCenter = (ImageButton) c_2.a(rootView, id);
      if (tsid321PtzCenter == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ptz_down;
      ImageButton tsid321PtzDown = (ImageButton) c_2.a(rootView, id);
      if (tsid321PtzDown == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ptz_left;
      ImageButton tsid321PtzLeft = (ImageButton) c_2.a(rootView, id);
      if (tsid321PtzLeft == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ptz_right;
      ImageButton tsid321PtzRight = (ImageButton) c_2.a(rootView, id);
      if (tsid321PtzRight == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ptz_up;
      ImageButton tsid321PtzUp = (ImageButton) c_2.a(rootView, id);
      if (tsid321PtzUp == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_title;
      BaseAc321TextView tsid321Title = (BaseAc321TextView) c_2.a(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = (BaseAc321RelativeLayout) c_2.a(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      return new DoubleScreenCorrectBinding((ConstraintLayout) rootView, btnCorrect,
          btnCorrectCancel, container, flPlayView, tsid321BackBtn, tsid321LlMenu, tsid321PlayLayout,
          tsid321PtzCenter, tsid321PtzDown, tsid321PtzLeft, tsid321PtzRight, tsid321PtzUp,
          tsid321Title, tsid321TitleLayout);
    }
    // id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
