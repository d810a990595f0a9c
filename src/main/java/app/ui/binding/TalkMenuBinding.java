/*
 * Wraps the layout_menu_talk layout in typed fields. inflate builds the tree from it and passes
 * the root to bind, which requires two children, a press button and a close image, and uses the
 * root LinearLayout itself as menuLayout. If either child is missing, bind throws a
 * NullPointerException naming that child's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TalkMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton talkPressButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout menuLayout;

  public TalkMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton talkPressButton,
      @NonNull ImageView closeImage, @NonNull LinearLayout menuLayout) {
    this.rootView = rootView;
    this.talkPressButton = talkPressButton;
    this.closeImage = closeImage;
    this.menuLayout = menuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the menu root itself, which addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.layout_menu_talk, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMenuBinding bind(@NonNull View rootView) {
    // The first required child that is not found ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_talk_press;
      ImageButton talkPressButton = ViewBindings.findChildViewById(rootView, id);
      if (talkPressButton == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_close2;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // No lookup and no break for this one: the root is cast here and reused, so menuLayout and
      // rootView are the same object.
      LinearLayout menuLayout = (LinearLayout) rootView;

      return new TalkMenuBinding((LinearLayout) rootView, talkPressButton, closeImage, menuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
