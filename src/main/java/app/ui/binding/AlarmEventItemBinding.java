/*
 * Gives typed access to the seven child views of the alarm event item layout, which is rooted in a
 * LinearLayout. Both inflate methods inflate the same layout and end in bind, and bind can also be
 * called on a view inflated elsewhere. bind checks the children one by one in a fixed order and
 * returns a binding only if none is missing; otherwise it throws a NullPointerException naming the
 * first absent id. Its fields are final and are set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class AlarmEventItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton tsid321BtnShowpic;

  @NonNull
  public final ImageView tsid321ItemNew;

  @NonNull
  public final ImageView tsid321ItemPlay;

  @NonNull
  public final FrameLayout tsid321LayoutView;

  @NonNull
  public final BaseAc321TextView tsid321ShowName;

  @NonNull
  public final BaseAc321TextView tsid321ShowTime;

  @NonNull
  public final BaseAc321TextView tsid321TvMessage;

  /**
   * Stores the views as given without checking them; bind is the path that ensures none is null.
   */
  public AlarmEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton tsid321BtnShowpic, @NonNull ImageView tsid321ItemNew,
      @NonNull ImageView tsid321ItemPlay, @NonNull FrameLayout tsid321LayoutView,
      @NonNull BaseAc321TextView tsid321ShowName, @NonNull BaseAc321TextView tsid321ShowTime,
      @NonNull BaseAc321TextView tsid321TvMessage) {
    this.rootView = rootView;
    this.tsid321BtnShowpic = tsid321BtnShowpic;
    this.tsid321ItemNew = tsid321ItemNew;
    this.tsid321ItemPlay = tsid321ItemPlay;
    this.tsid321LayoutView = tsid321LayoutView;
    this.tsid321ShowName = tsid321ShowName;
    this.tsid321ShowTime = tsid321ShowTime;
    this.tsid321TvMessage = tsid321TvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, a narrower type than the View that ViewBinding declares, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static AlarmEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left to
    // the explicit addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.lay_xmp321layout_alarm_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmEventItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the remaining lookups and the return,
    // so control falls to the throw with id still set to the view that was missing.
    missingId: {
      id = R.id.tsid321_btn_showpic;
      ImageButton tsid321BtnShowpic = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnShowpic == null) {
        break missingId;
      }

      id = R.id.tsid321_item_new;
      ImageView tsid321ItemNew = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ItemNew == null) {
        break missingId;
      }

      id = R.id.tsid321_item_play;
      ImageView tsid321ItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ItemPlay == null) {
        break missingId;
      }

      id = R.id.tsid321_layout_view;
      FrameLayout tsid321LayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LayoutView == null) {
        break missingId;
      }

      id = R.id.tsid321_show_name;
      BaseAc321TextView tsid321ShowName = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ShowName == null) {
        break missingId;
      }

      id = R.id.tsid321_show_time;
      BaseAc321TextView tsid321ShowTime = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ShowTime == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_message;
      BaseAc321TextView tsid321TvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout; the
      // views are passed in the order of the constructor's parameters.
      return new AlarmEventItemBinding((LinearLayout) rootView, tsid321BtnShowpic, tsid321ItemNew,
          tsid321ItemPlay, tsid321LayoutView, tsid321ShowName, tsid321ShowTime, tsid321TvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
