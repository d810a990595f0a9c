/*
 * Holds typed references to the views of the lay_xmp321layout_ptz layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes its root to bind, and bind can also be
 * called on an existing tree. bind resolves 32 child views by id in field order, casting each to
 * its declared class, and uses the root itself for both root and scrollView. If any child is
 * absent, it stops at that id and throws a NullPointerException naming it, so a returned binding
 * always has every field filled. Fields are final and set only in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PtzLayoutBinding implements ViewBinding {
  /**
   * The layout root as returned by getRoot. The scrollView field holds this same object, because
   * bind fills both from rootView.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final Button btnAutoCheck;

  @NonNull
  public final BaseAc321RelativeLayout llEditView;

  @NonNull
  public final LinearLayout llPresetMenu;

  @NonNull
  public final LinearLayout llPtzMenu;

  @NonNull
  public final RadioButton rbMenuPreset;

  @NonNull
  public final RadioButton rbMenuPtz;

  @NonNull
  public final RecyclerView recyclerPrepoint;

  @NonNull
  public final RadioGroup rgMenuPtz;

  @NonNull
  public final SeekBar seekPtz;

  @NonNull
  public final BaseAc321TextView tsid321AddAperture;

  @NonNull
  public final BaseAc321TextView tsid321AddFocus;

  @NonNull
  public final ImageView tsid321IvClose;

  /**
   * Not looked up by id. bind casts rootView into this field, so it always equals root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button tsid321PtzAddAperture;

  @NonNull
  public final Button tsid321PtzAddFocus;

  @NonNull
  public final Button tsid321PtzAddZoom;

  @NonNull
  public final Button tsid321PtzAddnAperture;

  @NonNull
  public final Button tsid321PtzAddnFocus;

  @NonNull
  public final Button tsid321PtzAddnZoom;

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
  public final BaseAc321RelativeLayout tsid321RlAperture;

  @NonNull
  public final LinearLayout tsid321RlFoucs;

  @NonNull
  public final LinearLayout tsid321RlPtzControl;

  @NonNull
  public final LinearLayout tsid321RlZoom;

  @NonNull
  public final BaseAc321TextView tsid321Zoom;

  @NonNull
  public final BaseAc321TextView tvPresetCancel;

  @NonNull
  public final BaseAc321TextView tvPresetDelete;

  /**
   * Despite its tv prefix, this field is typed ImageButton, and bind casts to that class. A plain
   * TextView under tv_preset_edit would throw ClassCastException.
   */
  @NonNull
  public final ImageButton tvPresetEdit;

  /**
   * Unlike the other text fields, this is a plain TextView, so a BaseAc321TextView placed here
   * still passes the cast only if it extends TextView.
   */
  @NonNull
  public final TextView tvPtzLength;

  /**
   * Assigns all 34 references without validation. Only bind guarantees that they are non-null and
   * that root and scrollView are the same view.
   */
  public PtzLayoutBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAutoCheck,
      @NonNull BaseAc321RelativeLayout llEditView, @NonNull LinearLayout llPresetMenu,
      @NonNull LinearLayout llPtzMenu, @NonNull RadioButton rbMenuPreset,
      @NonNull RadioButton rbMenuPtz, @NonNull RecyclerView recyclerPrepoint,
      @NonNull RadioGroup rgMenuPtz, @NonNull SeekBar seekPtz,
      @NonNull BaseAc321TextView tsid321AddAperture, @NonNull BaseAc321TextView tsid321AddFocus,
      @NonNull ImageView tsid321IvClose, @NonNull NestedScrollView scrollView,
      @NonNull Button tsid321PtzAddAperture, @NonNull Button tsid321PtzAddFocus,
      @NonNull Button tsid321PtzAddZoom, @NonNull Button tsid321PtzAddnAperture,
      @NonNull Button tsid321PtzAddnFocus, @NonNull Button tsid321PtzAddnZoom,
      @NonNull ImageButton tsid321PtzCenter, @NonNull ImageButton tsid321PtzDown,
      @NonNull ImageButton tsid321PtzLeft, @NonNull ImageButton tsid321PtzRight,
      @NonNull ImageButton tsid321PtzUp, @NonNull BaseAc321RelativeLayout tsid321RlAperture,
      @NonNull LinearLayout tsid321RlFoucs, @NonNull LinearLayout tsid321RlPtzControl,
      @NonNull LinearLayout tsid321RlZoom, @NonNull BaseAc321TextView tsid321Zoom,
      @NonNull BaseAc321TextView tvPresetCancel, @NonNull BaseAc321TextView tvPresetDelete,
      @NonNull ImageButton tvPresetEdit, @NonNull TextView tvPtzLength) {
    this.root = rootView;
    this.btnAutoCheck = btnAutoCheck;
    this.llEditView = llEditView;
    this.llPresetMenu = llPresetMenu;
    this.llPtzMenu = llPtzMenu;
    this.rbMenuPreset = rbMenuPreset;
    this.rbMenuPtz = rbMenuPtz;
    this.recyclerPrepoint = recyclerPrepoint;
    this.rgMenuPtz = rgMenuPtz;
    this.seekPtz = seekPtz;
    this.tsid321AddAperture = tsid321AddAperture;
    this.tsid321AddFocus = tsid321AddFocus;
    this.tsid321IvClose = tsid321IvClose;
    this.scrollView = scrollView;
    this.tsid321PtzAddAperture = tsid321PtzAddAperture;
    this.tsid321PtzAddFocus = tsid321PtzAddFocus;
    this.tsid321PtzAddZoom = tsid321PtzAddZoom;
    this.tsid321PtzAddnAperture = tsid321PtzAddnAperture;
    this.tsid321PtzAddnFocus = tsid321PtzAddnFocus;
    this.tsid321PtzAddnZoom = tsid321PtzAddnZoom;
    this.tsid321PtzCenter = tsid321PtzCenter;
    this.tsid321PtzDown = tsid321PtzDown;
    this.tsid321PtzLeft = tsid321PtzLeft;
    this.tsid321PtzRight = tsid321PtzRight;
    this.tsid321PtzUp = tsid321PtzUp;
    this.tsid321RlAperture = tsid321RlAperture;
    this.tsid321RlFoucs = tsid321RlFoucs;
    this.tsid321RlPtzControl = tsid321RlPtzControl;
    this.tsid321RlZoom = tsid321RlZoom;
    this.tsid321Zoom = tsid321Zoom;
    this.tvPresetCancel = tvPresetCancel;
    this.tvPresetDelete = tvPresetDelete;
    this.tvPresetEdit = tvPresetEdit;
    this.tvPtzLength = tvPtzLength;
  }

  /**
   * The return type is narrowed to NestedScrollView so callers get scrolling methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Delegates with no parent and no attaching, so the root receives no layout parameters from a
   * container.
   */
  @NonNull
  public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // requires, while the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.lay_xmp321layout_ptz, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws a
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, assigns id first and then breaks on a null result. The
   * error path therefore always knows which id failed. A view present under the right id but of
   * the wrong class fails with ClassCastException instead.
   */
  @NonNull
  public static PtzLayoutBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The first id checked, so an empty tree or a root with no children reports btn_auto_check.
      id = R.id.btn_auto_check;
      Button btnAutoCheck = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAutoCheck == null) {
        break missingId;
      }

      id = R.id.ll_edit_view;
      BaseAc321RelativeLayout llEditView = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEditView == null) {
        break missingId;
      }

      id = R.id.ll_preset_menu;
      LinearLayout llPresetMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPresetMenu == null) {
        break missingId;
      }

      id = R.id.ll_ptz_menu;
      LinearLayout llPtzMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPtzMenu == null) {
        break missingId;
      }

      // The two radio buttons are looked up on their own, separately from the radio group further
      // down. A tree must contain all three views for bind to succeed.
      id = R.id.rb_menu_preset;
      RadioButton rbMenuPreset = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMenuPreset == null) {
        break missingId;
      }

      id = R.id.rb_menu_ptz;
      RadioButton rbMenuPtz = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMenuPtz == null) {
        break missingId;
      }

      id = R.id.recycler_prepoint;
      RecyclerView recyclerPrepoint = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrepoint == null) {
        break missingId;
      }

      // If both radio buttons were found but this group is missing, the exception names
      // rg_menu_ptz, in the form package:id/rg_menu_ptz, and seek_ptz is never looked up.
      id = R.id.rg_menu_ptz;
      RadioGroup rgMenuPtz = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgMenuPtz == null) {
        break missingId;
      }

      // The cast requires a SeekBar. A subclass passes, but a different progress widget under
      // seek_ptz throws ClassCastException.
      id = R.id.seek_ptz;
      SeekBar seekPtz = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekPtz == null) {
        break missingId;
      }

      id = R.id.tsid321_add_aperture;
      BaseAc321TextView tsid321AddAperture = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (tsid321AddAperture == null) {
        break missingId;
      }

      id = R.id.tsid321_add_focus;
      BaseAc321TextView tsid321AddFocus = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (tsid321AddFocus == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_close;
      ImageView tsid321IvClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tsid321IvClose == null) {
        break missingId;
      }

      // The root cast sits between the lookups in field order. It runs only after the first 12
      // lookups succeed, and a root that is not a NestedScrollView throws ClassCastException here
      // rather than reporting a missing id.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The six aperture, focus and zoom buttons that follow are all plain Buttons. Each must
      // exist under its exact id, including the addn variants, or binding stops at the first one
      // missing.
      id = R.id.tsid321_ptz_add_aperture;
      Button tsid321PtzAddAperture = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzAddAperture == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_add_focus;
      Button tsid321PtzAddFocus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzAddFocus == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_add_zoom;
      Button tsid321PtzAddZoom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzAddZoom == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_addn_aperture;
      Button tsid321PtzAddnAperture = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzAddnAperture == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_addn_focus;
      Button tsid321PtzAddnFocus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzAddnFocus == null) {
        break missingId;
      }

      id = R.id.tsid321_ptz_addn_zoom;
      Button tsid321PtzAddnZoom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tsid321PtzAddnZoom == null) {
        break missingId;
      }

      // These five ids also appear in the double-screen binding. Each binding searches only under
      // its own root, so the two layouts do not interfere.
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

      // The aperture row is a BaseAc321RelativeLayout, while the focus, control and zoom rows that
      // follow are LinearLayouts. Each cast must match the class the layout actually uses under
      // that id.
      id = R.id.tsid321_rl_aperture;
      BaseAc321RelativeLayout tsid321RlAperture = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tsid321RlAperture == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_foucs;
      LinearLayout tsid321RlFoucs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tsid321RlFoucs == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_ptz_control;
      LinearLayout tsid321RlPtzControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tsid321RlPtzControl == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_zoom;
      LinearLayout tsid321RlZoom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tsid321RlZoom == null) {
        break missingId;
      }

      id = R.id.tsid321_zoom;
      BaseAc321TextView tsid321Zoom = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (tsid321Zoom == null) {
        break missingId;
      }

      // The preset cancel and delete fields are BaseAc321TextViews, while the edit control after
      // them is an ImageButton.
      id = R.id.tv_preset_cancel;
      BaseAc321TextView tvPresetCancel = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPresetCancel == null) {
        break missingId;
      }

      id = R.id.tv_preset_delete;
      BaseAc321TextView tvPresetDelete = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPresetDelete == null) {
        break missingId;
      }

      id = R.id.tv_preset_edit;
      ImageButton tvPresetEdit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tvPresetEdit == null) {
        break missingId;
      }

      // The last lookup. The constructor is reached only if this succeeds as well.
      id = R.id.tv_ptz_length;
      TextView tvPtzLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPtzLength == null) {
        break missingId;
      }

      // Casts rootView again for the root field. scrollView received the same object earlier, so
      // the two fields are identical.
      return new PtzLayoutBinding((NestedScrollView) rootView, btnAutoCheck, llEditView,
          llPresetMenu, llPtzMenu, rbMenuPreset, rbMenuPtz, recyclerPrepoint, rgMenuPtz, seekPtz,
          tsid321AddAperture, tsid321AddFocus, tsid321IvClose, scrollView, tsid321PtzAddAperture,
          tsid321PtzAddFocus, tsid321PtzAddZoom, tsid321PtzAddnAperture, tsid321PtzAddnFocus,
          tsid321PtzAddnZoom, tsid321PtzCenter, tsid321PtzDown, tsid321PtzLeft, tsid321PtzRight,
          tsid321PtzUp, tsid321RlAperture, tsid321RlFoucs, tsid321RlPtzControl, tsid321RlZoom,
          tsid321Zoom, tvPresetCancel, tvPresetDelete, tvPresetEdit, tvPtzLength);
    }
    // id is left at the failing lookup, and the method throws a NullPointerException naming that
    // id's resource name. No partially filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
