package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Holds a tab item's root and its two children. The fields are assigned once, so a newly inflated
 * item needs a new binding.
 */
public final class TabItemBinding implements b_2 {
  @l0_2
  public final LinearLayout rootView;

  @l0_2
  public final ImageView tsid321Img;

  @l0_2
  public final BaseAc321TextView tsid321TabText;

  public TabItemBinding(@l0_2 LinearLayout rootView, @l0_2 ImageView tsid321Img,
      @l0_2 BaseAc321TextView tsid321TabText) {
    this.rootView = rootView;
    this.tsid321Img = tsid321Img;
    this.tsid321TabText = tsid321TabText;
  }

  @Override
  @l0_2
  public LinearLayout a() {
    return rootView;
  }

  @l0_2
  public static TabItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static TabItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the item root. With true, inflate would
    // return the parent, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.lay_xmp321tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static TabItemBinding bind(@l0_2 View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    missingId: {
      id = R.id.tsid321_img;
      ImageView tsid321Img = c_2.a(rootView, id);
      if (tsid321Img == null) {
        break missingId;
      }

      id = R.id.tsid321_tab_text;
      BaseAc321TextView tsid321TabText = c_2.a(rootView, id);
      if (tsid321TabText == null) {
        break missingId;
      }

      return new TabItemBinding((LinearLayout) rootView, tsid321Img, tsid321TabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
