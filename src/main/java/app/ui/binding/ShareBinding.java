package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Typed references for R.layout.activity_my_share, which needs a LinearLayout root. The root is
 * cast only in the return statement, so a root of another type throws ClassCastException after all
 * four lookups succeed.
 */
public final class ShareBinding implements b_2 {
  @l0_2
  public final LinearLayout root;

  @l0_2
  public final RecyclerView recyclerView;

  @l0_2
  public final ImageButton tsid321BackBtn;

  @l0_2
  public final BaseAc321TextView tsid321Title;

  @l0_2
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  public ShareBinding(@l0_2 LinearLayout rootView, @l0_2 RecyclerView recyclerView,
      @l0_2 ImageButton tsid321BackBtn, @l0_2 BaseAc321TextView tsid321Title,
      @l0_2 BaseAc321RelativeLayout tsid321TitleLayout) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
  }

  @Override
  @l0_2
  public LinearLayout a() {
    return root;
  }

  @l0_2
  public static ShareBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ShareBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ShareBinding bind(@l0_2 View rootView) {
    // The first child view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_back_btn;
      ImageButton tsid321BackBtn = (ImageButton) c_2.a(rootView, id);
      if (tsid321BackBtn == null) {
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

      return new ShareBinding((LinearLayout) rootView, recyclerView, tsid321BackBtn, tsid321Title,
          tsid321TitleLayout);
    }
    // id holds the first id whose lookup returned null. Its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
