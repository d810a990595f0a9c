/*
 * Builds an album screen with two pages, photos at index 0 and videos at index 1, whose tab strip
 * and ViewPager follow each other, plus an edit mode that swaps the tab bar for an edit menu. The
 * view fields are filled by Ac321AlbumFragment_ViewBinding. xmp321initWidget then wires the tabs,
 * the adapter and both change listeners. The edit menu's select, delete and share actions are not
 * carried out here. Each one is posted on the default EventBus with the current page index, and
 * every mode change is announced with an EditStateEvent. Selecting a page always drops back to
 * normal mode.
 */
package com.evnorel.ui.Page.Main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import com.BrilaRia.base.Ac321BaseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;

import java.util.ArrayList;

import events.DeleteEvent;
import events.EditStateEvent;
import events.SelectEvent;
import events.ShareEvent;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class Ac321AlbumFragment extends Ac321BaseFragment {

    /**
     * Mode values carried by EditStateEvent. changeNormalState posts 0 and changeEditState posts
     * 1.
     */
    public static final int xmp321STATE_NORMAL = 0;
    public static final int xmp321STATE_EDIT = 1;
    /**
     * These view fields stay null until the binding class assigns them. Its unbind clears them
     * again, so they must not be used after that.
     */
    ViewPager xmp321mViewPager;
    CommonTabLayout xmp321mTabLayout;
    View xmp321rl_menu_local_media;
    View xmp321ib_edit;
    View xmp321fl_tab;


    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.lay_xmp321fragment_album;
    }

    @Override
    public void xmp321initData() {
        super.xmp321initData();
        changeNormalState();
    }

    @Override
    public void xmp321initWidget(View root) {
        super.xmp321initWidget(root);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab order must match the cases in TabPagerAdapter.getItem, where 0 is photos and 1 is videos.
        // tabId and badge count are both 0.
        tabEntities.add(new TabEntity(getString(R.string.phototsid321_), 0, 0));
        tabEntities.add(new TabEntity(getString(R.string.tsid321_record), 0, 0));
        xmp321mTabLayout.setTabData(tabEntities);
        // The titles are copied into an array because the adapter takes its page count from this
        // array's length. Two entries give two pages.
        String[] charSequences = new String[tabEntities.size()];
        for (int i = 0; i < tabEntities.size(); i++) {
            charSequences[i] = tabEntities.get(i).getTabTitle();
        }
        xmp321mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), charSequences));
        // This listener drives the tabs-to-pager direction, and the page listener below drives
        // pager-to-tabs, so the two widgets stay in step whichever one the user touches.
        xmp321mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Only onTabSelect moves the pager. onTabReselect is left empty.
                xmp321mViewPager.setCurrentItem(position);
            }
        });
        xmp321mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                xmp321mTabLayout.setCurrentTab(position);
                // Any page change leaves edit mode. An edit menu opened on photos therefore never
                // acts on videos after a swipe.
                changeNormalState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the photos tab so the strip matches the pager's first page.
        xmp321mTabLayout.setCurrentTab(0);
        // getCount() returns the title count, so two tabs give a limit of 1 and both pages are kept
        // alive.
        xmp321mViewPager.setOffscreenPageLimit( xmp321mViewPager.getAdapter().getCount()-1);
        xmp321mTabLayout.setIndicatorAnimEnable(true);
        xmp321mTabLayout.setIndicatorBounceEnable(true);

    }


    /**
     * FragmentPagerAdapter calls getItem only when the fragment for a position is not already held
     * by the child FragmentManager. Each page is therefore created once and then reused.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public CharSequence[] titles;

        public TabPagerAdapter(FragmentManager fragmentManager, CharSequence[] charSequences) {
            super(fragmentManager);
            titles = charSequences;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // The title array built in xmp321initWidget has exactly two entries, so only positions
            // 0 and 1 are requested.
            switch (position) {
                case 0: {
                    return new Ac321PhotoFragment();
                }
                case 1: {
                    return new Ac321VideoFragment();
                }
            }
            return null;

        }
    }


    /**
     * Dispatches clicks forwarded by the binding class by view id. Select, delete and share are
     * tagged with the pager's current item, so the receiving page can tell whether the event is
     * meant for it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_ib_edit:
                changeEditState();
                break;
            case R.id.tsid321_edit_select:
                // The pager index is passed through as the event argument, for example a select on
                // the videos page posts SelectEvent(1). Any other index posts nothing.
                switch (xmp321mViewPager.getCurrentItem()) {
                    case 0:
                        EventBus.getDefault().post(new SelectEvent(0));
                        break;
                    case 1:
                        EventBus.getDefault().post(new SelectEvent(1));
                        break;
                }

                break;
            case R.id.tsid321_edit_delete:
                switch (xmp321mViewPager.getCurrentItem()) {
                    case 0:
                        EventBus.getDefault().post(new DeleteEvent(0));
                        break;
                    case 1:
                        EventBus.getDefault().post(new DeleteEvent(1));
                        break;
                }

                break;
            case R.id.tsid321_edit_share:
                switch (xmp321mViewPager.getCurrentItem()) {
                    case 0:
                        EventBus.getDefault().post(new ShareEvent(0));
                        break;
                    case 1:
                        EventBus.getDefault().post(new ShareEvent(1));
                        break;
                }

                break;
            case R.id.tsid321_edit_cancle:
                changeNormalState();
                break;
        }
    }

    public void changeEditState() {
        // The tab bar and the edit menu are always toggled as opposite pairs, here and in
        // changeNormalState, so exactly one of them is visible.
        xmp321fl_tab.setVisibility(View.GONE);
        xmp321rl_menu_local_media.setVisibility(View.VISIBLE);
        // tell the photo and video tabs to switch to edit mode
        EventBus.getDefault().post(new EditStateEvent(xmp321STATE_EDIT));

    }


    public void changeNormalState() {
        xmp321fl_tab.setVisibility(View.VISIBLE);
        xmp321rl_menu_local_media.setVisibility(View.GONE);
        EventBus.getDefault().post(new EditStateEvent(xmp321STATE_NORMAL));

    }

    /**
     * Tab data for CommonTabLayout. getTabSelectedIcon() returns tabId, getTabTitle() the label and
     * getTabUnselectedIcon() the badge count.
     */
    public class TabEntity implements CustomTabEntity {
        /**
         * tabId and badgeCount are returned from the icon getters that CommonTabLayout reads, as
         * the class comment above describes.
         */
        public String label;
        public int tabId;
        public int badgeCount;

        public TabEntity(String label, int tabId, int badgeCount) {
            this.label = label;
            this.tabId = tabId;
            this.badgeCount = badgeCount;
        }

        @Override
        public int getTabSelectedIcon() {
            return tabId;
        }

        @Override
        public String getTabTitle() {
            return label;
        }

        @Override
        public int getTabUnselectedIcon() {
            return badgeCount;
        }
    }


}
