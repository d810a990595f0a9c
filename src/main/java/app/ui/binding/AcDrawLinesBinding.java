/*
 * Binds the ac_draw_lines layout to public final references so callers reach its ten child views
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each child by ID in a fixed order and only then calls the constructor, so a
 * partly filled binding is never returned. A caller that already holds an inflated tree can call
 * bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.DrawLinesView;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class AcDrawLinesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView drawAreaBackground;

  @NonNull
  public final DrawLinesView drawLines;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final Button tsid321BtnDirection;

  @NonNull
  public final Button tsid321BtnRestore;

  /**
   * tsid321BtnRestore and tsid321BtnRestore1 share the Button type, so the compiler cannot tell
   * them apart; only their positions in the argument list keep each one tied to its own ID.
   */
  @NonNull
  public final Button tsid321BtnRestore1;

  @NonNull
  public final Button tsid321BtnSave;

  @NonNull
  public final Button tsid321BtnWireNum;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  public AcDrawLinesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawAreaBackground, @NonNull DrawLinesView drawLines,
      @NonNull ImageButton tsid321BackBtn, @NonNull Button tsid321BtnDirection,
      @NonNull Button tsid321BtnRestore, @NonNull Button tsid321BtnRestore1,
      @NonNull Button tsid321BtnSave, @NonNull Button tsid321BtnWireNum,
      @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout) {
    this.rootView = rootView;
    this.drawAreaBackground = drawAreaBackground;
    this.drawLines = drawLines;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321BtnDirection = tsid321BtnDirection;
    this.tsid321BtnRestore = tsid321BtnRestore;
    this.tsid321BtnRestore1 = tsid321BtnRestore1;
    this.tsid321BtnSave = tsid321BtnSave;
    this.tsid321BtnWireNum = tsid321BtnWireNum;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDrawLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes from the XML are dropped; use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcDrawLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.ac_draw_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcDrawLinesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it still holds the ID that failed; for
      // example, with drawLines absent, id equals R.id.drawLines when control leaves the block.
      id = R.id.drawAreaBackground;
      // The result type is inferred from this assignment, so a view with this ID but of an
      // unrelated class raises ClassCastException here rather than yielding null.
      ImageView drawAreaBackground = ViewBindings.findChildViewById(rootView, id);
      if (drawAreaBackground == null) {
        break missingId;
      }

      id = R.id.drawLines;
      DrawLinesView drawLines = ViewBindings.findChildViewById(rootView, id);
      if (drawLines == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_direction;
      Button tsid321BtnDirection = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnDirection == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_restore;
      Button tsid321BtnRestore = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnRestore == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_restore1;
      Button tsid321BtnRestore1 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnRestore1 == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_save;
      Button tsid321BtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnSave == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_wire_num;
      Button tsid321BtnWireNum = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnWireNum == null) {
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

      // The root is cast only after all ten children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new AcDrawLinesBinding((LinearLayout) rootView, drawAreaBackground, drawLines,
          tsid321BackBtn, tsid321BtnDirection, tsid321BtnRestore, tsid321BtnRestore1, tsid321BtnSave,
          tsid321BtnWireNum, tsid321Title, tsid321TitleLayout);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
