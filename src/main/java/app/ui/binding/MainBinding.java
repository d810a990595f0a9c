/*
 * Binds the main layout, a FrameLayout root containing one Ac321MyFragmentTabLayout. The inflate
 * methods load the layout and call bind. bind finds the tab layout by id and returns the binding,
 * or throws a NullPointerException naming that id if the tab layout is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.tab.Ac321MyFragmentTabLayout;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Ac321MyFragmentTabLayout tsid321TabLayout;

  /**
   * Stores both views as passed; only bind checks that the tab layout exists.
   */
  public MainBinding(@NonNull FrameLayout rootView,
      @NonNull Ac321MyFragmentTabLayout tsid321TabLayout) {
    this.rootView = rootView;
    this.tsid321TabLayout = tsid321TabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tsid321_tab_layout;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // so the tab layout must sit below the FrameLayout root to be found.
      Ac321MyFragmentTabLayout tsid321TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new MainBinding((FrameLayout) rootView, tsid321TabLayout);
    }
    // Only reached when the tab layout lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
