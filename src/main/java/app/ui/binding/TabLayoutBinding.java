/*
 * Inflates R.layout.lay_xmp321myfragment_tab_layout, whose root is itself a FragmentTabHost. It
 * binds the tab content frame and the tab widget found under android.R.id.tabcontent and
 * android.R.id.tabs. bind checks both children and builds the binding with the root passed twice,
 * once as root and once as tab host.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  public final FragmentTabHost rootView;

  @NonNull
  public final FrameLayout tabContent;

  /**
   * Same object as rootView; bind casts the root once for each of the two fields.
   */
  @NonNull
  public final FragmentTabHost tabHost;

  @NonNull
  public final TabWidget tabWidget;

  public TabLayoutBinding(@NonNull FragmentTabHost rootView, @NonNull FrameLayout tabContent,
      @NonNull FragmentTabHost tabHost, @NonNull TabWidget tabWidget) {
    this.rootView = rootView;
    this.tabContent = tabContent;
    this.tabHost = tabHost;
    this.tabWidget = tabWidget;
  }

  @Override
  @NonNull
  public FragmentTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321myfragment_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its id.
    // The root itself is the tab host.
    int id;
    missingId: {
      // tabcontent and tabs come from android.R.id, not from R.id like the ids in the other
      // bindings.
      id = android.R.id.tabcontent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // This cast runs after the tabcontent check, so a root that lacks that child reports the
      // missing id rather than failing on the cast.
      FragmentTabHost tabHost = (FragmentTabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      return new TabLayoutBinding((FragmentTabHost) rootView, tabContent, tabHost, tabWidget);
    }
    // id here is either android.R.id.tabcontent or android.R.id.tabs, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
