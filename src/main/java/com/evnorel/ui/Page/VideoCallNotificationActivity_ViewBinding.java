/*
 * Binds the call prompt's title into titleText and sends clicks on the answer and hang-up buttons
 * to onViewClicked through debouncing listeners. Both buttons are kept only here, so unbind can
 * remove their listeners after clearing titleText, and a second unbind throws.
 */
package com.evnorel.ui.Page;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class VideoCallNotificationActivity_ViewBinding implements Unbinder {
  public VideoCallNotificationActivity target;

  public View btnAnswer;

  public View btnHangup;

  @UiThread
  public VideoCallNotificationActivity_ViewBinding(VideoCallNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallNotificationActivity_ViewBinding(final VideoCallNotificationActivity target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tsid321_title, "field 'tvTitle'", TextView.class);
    View view;
    // The answer and hang-up buttons have no activity fields; onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btnAnswer, "method 'onViewClicked'");
    btnAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHangup, "method 'onViewClicked'");
    btnHangup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCallNotificationActivity target = this.target;
    // A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    // Removing the listeners stops the buttons from holding the activity through them.
    btnAnswer.setOnClickListener(null);
    btnAnswer = null;
    btnHangup.setOnClickListener(null);
    btnHangup = null;
  }
}
