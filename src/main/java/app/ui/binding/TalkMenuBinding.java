package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import s4.ViewBinding;
import s4.ViewBindings;

/**
 * Holds the talk menu layout: a press-to-talk button and a close image. menuLayout is the root
 * itself.
 */
public final class TalkMenuBinding implements ViewBinding {
  @d.NonNull
  public final LinearLayout rootView;

  @d.NonNull
  public final ImageButton talkPressButton;

  @d.NonNull
  public final ImageView closeImage;

  @d.NonNull
  public final LinearLayout menuLayout;

  public TalkMenuBinding(@d.NonNull LinearLayout rootView, @d.NonNull ImageButton talkPressButton,
      @d.NonNull ImageView closeImage, @d.NonNull LinearLayout menuLayout) {
    this.rootView = rootView;
    this.talkPressButton = talkPressButton;
    this.closeImage = closeImage;
    this.menuLayout = menuLayout;
  }

  @Override
  @d.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @d.NonNull
  public static TalkMenuBinding inflate(@d.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.NonNull
  public static TalkMenuBinding inflate(@d.NonNull LayoutInflater inflater,
      @d.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the menu root is returned for binding. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_menu_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.NonNull
  public static TalkMenuBinding bind(@d.NonNull View rootView) {
    // The first required child that is not found ends the lookup and is reported by its id.
    int id;
    // Only the two children are looked up. A miss breaks out with id naming that child.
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

      // menuLayout is the root itself, so it and rootView are the same object. The cast throws if
      // the root is not a LinearLayout.
      LinearLayout menuLayout = (LinearLayout) rootView;

      return new TalkMenuBinding((LinearLayout) rootView, talkPressButton, closeImage, menuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
