/*
 * Binds the video call notification layout: a linear layout root with answer and hang-up image
 * buttons and a title bar (title text and its container). Both inflate overloads produce the
 * layout and pass it to bind. bind finds the four children by id in order and returns the binding
 * only when all are present. Otherwise it throws, naming the first id it could not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class VideoCallNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAnswer;

  @NonNull
  public final ImageButton btnHangup;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  public VideoCallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAnswer, @NonNull ImageButton btnHangup,
      @NonNull BaseAc321TextView title, @NonNull BaseAc321RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnHangup = btnHangup;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.layout_video_call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any null lookup breaks out with id left on the id that failed. For example, if btnAnswer
    // resolves but btnHangup does not, id is R.id.btnHangup and the title lookups are skipped.
    missingId: {
      id = R.id.btnAnswer;
      ImageButton btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btnHangup;
      ImageButton btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      // Unlike the buttons, the title views use the shared tsid321_ ids that the other screen
      // bindings here also resolve.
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

      // All four lookups succeeded; the root must be a LinearLayout or the cast throws.
      return new VideoCallNotificationBinding((LinearLayout) rootView, btnAnswer, btnHangup, title,
          titleLayout);
    }
    // The failing id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
