/*
 * Holds typed references to the views of the layout_double_screen_correct layout so callers can
 * reach them without their own id lookups. Callers get an instance from inflate, which builds the
 * view tree and hands its root to bind, or from bind directly with a tree they already have. bind
 * finds each required child by id, casts it to its declared class and reaches the constructor only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first id it
 * could not find. Every field is final and set once.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoubleScreenCorrectBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. The container field below refers to this same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnCorrect;

  @NonNull
  public final Button btnCorrectCancel;

  /**
   * This is not a child lookup. bind fills it by casting the root view itself, so it is the same
   * instance as root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flPlayView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final LinearLayout tsid321LlMenu;

  @NonNull
  public final Ac321PlayLayout tsid321PlayLayout;

  @NonNull
  public final ImageButton tsid321PtzCenter;

  @NonNull
  public final ImageButton tsid321PtzDown;

  @NonNull
  public final ImageButton tsid321PtzLeft;

  @NonNull
  public final ImageButton tsid321PtzRight;

  @NonNull
  public final ImageButton tsid321PtzUp;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  /**
   * Stores each reference as given and checks none of them. The non-null guarantee comes from
   * bind, which calls this only after all 13 child lookups have succeeded.
   */
  public DoubleScreenCorrectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCorrect,
      @NonNull Button btnCorrectCancel, @NonNull ConstraintLayout container,
      @NonNull FrameLayout flPlayView, @NonNull ImageButton tsid321BackBtn,
      @NonNull LinearLayout tsid321LlMenu, @NonNull Ac321PlayLayout tsid321PlayLayout,
      @NonNull ImageButton tsid321PtzCenter, @NonNull ImageButton tsid321PtzDown,
      @NonNull ImageButton tsid321PtzLeft, @NonNull ImageButton tsid321PtzRight,
      @NonNull ImageButton tsid321PtzUp, @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout) {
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

  /**
   * The return type is narrowed to ConstraintLayout, which the ViewBinding interface allows, so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for a tree with no parent. The inflater then has no container to build layout
   * parameters for the root, and nothing is attached.
   */
  @NonNull
  public static DoubleScreenCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleScreenCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs. The parent is still passed so that the root gets
    // layout parameters suited to it.
    View root = inflater.inflate(R.layout.layout_double_screen_correct, parent, false);
    // If attachToParent is true, parent must be non-null. A null parent throws a
    // NullPointerException here, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and search the children of rootView, not rootView itself. Each cast
   * trusts the layout: a view found under the expected id but of another class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DoubleScreenCorrectBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_correct;
      Button btnCorrect = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCorrect == null) {
        break missingId;
      }

      id = R.id.btn_correct_cancel;
      Button btnCorrectCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCorrectCancel == null) {
        break missingId;
      }

      // The root itself serves as container, so this cast runs only after the first two lookups
      // succeed. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_play_view;
      FrameLayout flPlayView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_menu;
      LinearLayout tsid321LlMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlMenu == null) {
        break missingId;
      }

      id = R.id.tsid321_playLayout;
      Ac321PlayLayout tsid321PlayLayout = (Ac321PlayLayout) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PlayLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_center;
      ImageButton tsid321PtzCenter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzCenter == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_down;
      ImageButton tsid321PtzDown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzDown == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_left;
      ImageButton tsid321PtzLeft = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzLeft == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_right;
      ImageButton tsid321PtzRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzRight == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_up;
      ImageButton tsid321PtzUp = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzUp == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned views. The root is cast again for the root
      // field, so root and container hold the same object.
      return new DoubleScreenCorrectBinding((ConstraintLayout) rootView, btnCorrect,
          btnCorrectCancel, container, flPlayView, tsid321BackBtn, tsid321LlMenu, tsid321PlayLayout,
          tsid321PtzCenter, tsid321PtzDown, tsid321PtzLeft, tsid321PtzRight, tsid321PtzUp,
          tsid321Title, tsid321TitleLayout);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // a tree that has both buttons but lacks fl_play_view yields a name of the form
    // package:id/fl_play_view. Ids after the missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
