/*
 * Binds the album fragment layout: the LinearLayout root plus five child views. The inflate
 * overloads create the tree and pass it to bind, which checks the children one by one in a fixed
 * order and only then calls the constructor. When a child is missing, bind throws with that
 * child's resource name instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;

/**
 * {@link ViewBinding} class for the {@code lay_xmp321fragment_album} layout resource file.
 */
public final class AlbumFragmentBinding implements ViewBinding {
  /**
   * The root {@link LinearLayout} referenced by this {@link ViewBinding} class.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The {@code tsid321_fl_tab} child view.
   */
  @NonNull
  public final FrameLayout tabFrameLayout;

  /**
   * The {@code tsid321_ib_edit} child view.
   */
  @NonNull
  public final ImageButton editButton;

  /**
   * The {@code tsid321_rl_menu_local_media} child view.
   */
  @NonNull
  public final BaseAc321RelativeLayout menuLayout;

  /**
   * The {@code tsid321_tabLayout} child view.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * The {@code tsid321_viewPager} child view.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns the references as given, without checking them; only bind confirms that they come from
   * a complete tree.
   */
  public AlbumFragmentBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout tabFrameLayout, @NonNull ImageButton editButton,
      @NonNull BaseAc321RelativeLayout menuLayout, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.tabFrameLayout = tabFrameLayout;
    this.editButton = editButton;
    this.menuLayout = menuLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root unattached, so the root is what is returned; parent
    // only contributes layout params when non-null.
    View root = inflater.inflate(R.layout.lay_xmp321fragment_album, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and goes to the error path, with id naming the
    // lookup that failed.
    missingId: {
      // Lookups stop at the first null. If tsid321_rl_menu_local_media is missing, the tab frame
      // and edit button lookups succeed, id is left at that menu id, and the two remaining views
      // are never searched.
      id = R.id.tsid321_fl_tab;
      FrameLayout tabFrameLayout = ViewBindings.findChildViewById(rootView, R.id.tsid321_fl_tab);
      if (tabFrameLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ib_edit;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, R.id.tsid321_ib_edit);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_menu_local_media;
      BaseAc321RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, R.id.tsid321_rl_menu_local_media);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tsid321_tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.tsid321_viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a wrong root type surfaces as
      // ClassCastException here, not as the missing-view error.
      return new AlbumFragmentBinding((LinearLayout) rootView, tabFrameLayout, editButton, menuLayout,
          tabLayout, viewPager);
    }
    // getResourceName maps the int back to its package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
