package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Binds the selector dialog layout: a LinearLayout root with a cancel text, an item container and
 * a title.
 */
public final class DialogSelectorBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final BaseAc321TextView tsid321BtnCancel;

  @l0_2
  public final LinearLayout tsid321LlItemView;

  @l0_2
  public final BaseAc321TextView tsid321TvTitle;

  public DialogSelectorBinding(@l0_2 LinearLayout rootView,
      @l0_2 BaseAc321TextView tsid321BtnCancel, @l0_2 LinearLayout tsid321LlItemView,
      @l0_2 BaseAc321TextView tsid321TvTitle) {
    this.rootView = rootView;
    this.tsid321BtnCancel = tsid321BtnCancel;
    this.tsid321LlItemView = tsid321LlItemView;
    this.tsid321TvTitle = tsid321TvTitle;
  }

  @Override
  @l0_2
  public LinearLayout a() {
    return rootView;
  }

  @l0_2
  public static DialogSelectorBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DialogSelectorBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters without adding the
    // view. The addView below adds it only when asked.
    View root = inflater.inflate(R.layout.lay_xmp321dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DialogSelectorBinding bind(@l0_2 View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // The order is cancel, item container, then title. A layout missing both the first and the
    // last reports tsid321_btn_cancel.
    missingId: {
      id = R.id.tsid321_btn_cancel;
      BaseAc321TextView tsid321BtnCancel = c_2.a(rootView, id);
      if (tsid321BtnCancel == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_item_view;
      LinearLayout tsid321LlItemView = c_2.a(rootView, id);
      if (tsid321LlItemView == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_title;
      BaseAc321TextView tsid321TvTitle = c_2.a(rootView, id);
      if (tsid321TvTitle == null) {
        break missingId;
      }

      return new DialogSelectorBinding((LinearLayout) rootView, tsid321BtnCancel, tsid321LlItemView,
          tsid321TvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
