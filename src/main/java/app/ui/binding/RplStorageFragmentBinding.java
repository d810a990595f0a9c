/*
 * Binds the lay_rpl98_fg_storage layout, whose root is a ConstraintLayout, to fifteen typed final
 * fields. bind first casts the root, then looks up thirteen child ids in a fixed order. It
 * constructs the binding only when every one is found; the first id that is not found ends the
 * search and is reported through a NullPointerException. inflate is a thin front end that creates
 * the tree, optionally attaches it, and hands the root to bind. The fields rootView and
 * contentLayout refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.VideoLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RplStorageFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns it the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout llNoFile;

  @NonNull
  public final RecyclerView rpid98rv;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final LinearLayout tsid321BottomView;

  @NonNull
  public final ImageButton tsid321BtnAudio;

  @NonNull
  public final ImageButton tsid321BtnFullscreen;

  @NonNull
  public final LinearLayout tsid321CenterMenu;

  @NonNull
  public final VideoLayout tsid321Player;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @NonNull
  public final ImageButton tsid321Tsid321BtnRecord;

  @NonNull
  public final ImageButton tsid321Tsid321BtnSnap;

  @NonNull
  public final BaseAc321TextView tvDateSelect;

  @NonNull
  public final BaseAc321TextView tvLabel;

  /**
   * Stores the arguments without checks; only when built through bind are all fields non-null and
   * contentLayout identical to rootView.
   */
  public RplStorageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout llNoFile,
      @NonNull RecyclerView rpid98rv, @NonNull ImageButton tsid321BackBtn,
      @NonNull LinearLayout tsid321BottomView, @NonNull ImageButton tsid321BtnAudio,
      @NonNull ImageButton tsid321BtnFullscreen, @NonNull LinearLayout tsid321CenterMenu,
      @NonNull VideoLayout tsid321Player, @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull ImageButton tsid321Tsid321BtnRecord,
      @NonNull ImageButton tsid321Tsid321BtnSnap,
      @NonNull BaseAc321TextView tvDateSelect, @NonNull BaseAc321TextView tvLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.llNoFile = llNoFile;
    this.rpid98rv = rpid98rv;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321BottomView = tsid321BottomView;
    this.tsid321BtnAudio = tsid321BtnAudio;
    this.tsid321BtnFullscreen = tsid321BtnFullscreen;
    this.tsid321CenterMenu = tsid321CenterMenu;
    this.tsid321Player = tsid321Player;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321Tsid321BtnRecord = tsid321Tsid321BtnRecord;
    this.tsid321Tsid321BtnSnap = tsid321Tsid321BtnSnap;
    this.tvDateSelect = tvDateSelect;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RplStorageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RplStorageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent,
    // while the returned view stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.lay_rpl98_fg_storage, parent, false);
    // Requires a non-null parent when attachToParent is true; addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RplStorageFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Order matters for the message: with thirteen lookups, if ll_no_file and tv_label were both
      // absent, the error names ll_no_file.
      id = R.id.ll_no_file;
      LinearLayout llNoFile = ViewBindings.findChildViewById(rootView, id);
      if (llNoFile == null) {
        break missingId;
      }

      id = R.id.rpid98rv;
      RecyclerView rpid98rv = ViewBindings.findChildViewById(rootView, id);
      if (rpid98rv == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_bottom_view;
      LinearLayout tsid321BottomView = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BottomView == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_audio;
      ImageButton tsid321BtnAudio = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnAudio == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_fullscreen;
      ImageButton tsid321BtnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnFullscreen == null) {
        break missingId;
      }

      id = R.id.tsid321_center_menu;
      LinearLayout tsid321CenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CenterMenu == null) {
        break missingId;
      }

      id = R.id.tsid321_player;
      // findChildViewById is generic, so a view under this id that is not a VideoLayout fails with
      // ClassCastException at this assignment rather than returning null.
      VideoLayout tsid321Player = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Player == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tsid321_btn_record;
      // Lookup goes by id regardless of visibility, so a view that is hidden still satisfies this
      // check.
      ImageButton tsid321Tsid321BtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Tsid321BtnRecord == null) {
        break missingId;
      }

      id = R.id.tsid321_tsid321_btn_snap;
      ImageButton tsid321Tsid321BtnSnap = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Tsid321BtnSnap == null) {
        break missingId;
      }

      id = R.id.tv_date_select;
      BaseAc321TextView tvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_label;
      BaseAc321TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The repeated cast cannot fail here because the same cast already succeeded at the start of
      // the block.
      return new RplStorageFragmentBinding((ConstraintLayout) rootView, contentLayout, llNoFile,
          rpid98rv, tsid321BackBtn, tsid321BottomView, tsid321BtnAudio, tsid321BtnFullscreen,
          tsid321CenterMenu, tsid321Player, tsid321TitleLayout,
          tsid321Tsid321BtnRecord, tsid321Tsid321BtnSnap,
          tvDateSelect, tvLabel);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
