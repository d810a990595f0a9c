/*
 * Binds the AP setup waiting screen: a relative layout root with a title bar (back button, title
 * text and their container), a success button and two status text views. Inflating goes through
 * bind. bind resolves the six children by id one after another and returns a binding that holds
 * them all, or throws naming the first id it could not find. The fields are public and final, so
 * callers use the views directly after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ApSetWaitBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btAPSetSucceed;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView tvListenFail;

  @NonNull
  public final BaseAc321TextView tvShowProgress;

  /**
   * Stores the views exactly as given, without checks; bind is the path that makes sure none of
   * them is null before calling this.
   */
  public ApSetWaitBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull Button btAPSetSucceed,
      @NonNull BaseAc321TextView title, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull BaseAc321TextView tvListenFail, @NonNull BaseAc321TextView tvShowProgress) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btAPSetSucceed = btAPSetSucceed;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvListenFail = tvListenFail;
    this.tvShowProgress = tvShowProgress;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSetWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSetWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching is the separate step
    // below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_xmp321activity_apset_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSetWaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block with id left on the failing id, so only the first
    // missing view is reported. For example, if backBtn and btAPSetSucceed resolve but title does
    // not, id is R.id.tsid321_title and the last three lookups are skipped.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_bt_AP_set_succeed;
      Button btAPSetSucceed = ViewBindings.findChildViewById(rootView, id);
      if (btAPSetSucceed == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_listen_fail;
      BaseAc321TextView tvListenFail = ViewBindings.findChildViewById(rootView, id);
      if (tvListenFail == null) {
        break missingId;
      }

      // Unlike its neighbours this id has no tsid321_ prefix; it must match the id used in
      // lay_xmp321activity_apset_wait.
      id = R.id.tv_show_progress;
      BaseAc321TextView tvShowProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvShowProgress == null) {
        break missingId;
      }

      // Only reached after all six lookups returned views; the root must be a
      // BaseAc321RelativeLayout or the cast throws.
      return new ApSetWaitBinding((BaseAc321RelativeLayout) rootView, backBtn, btAPSetSucceed,
          title, titleLayout, tvListenFail, tvShowProgress);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
