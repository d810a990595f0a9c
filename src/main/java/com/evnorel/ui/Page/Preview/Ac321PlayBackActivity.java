/*
 * Hosts device playback with two tabs: tab 0 shows a remote playback fragment and tab 1 a
 * cloud-storage playback fragment, both placed in the ll_content container. The node and time
 * range arrive as intent extras set by start and are read in initData. They are then passed to
 * whichever fragment is first created for a tab. The menu button opens a device picker, and its
 * result is routed by request code to the remote fragment (several nodes) or the cloud fragment
 * (one node). Rotating to landscape hides the title and tabs for an immersive view.
 */
package com.evnorel.ui.Page.Preview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.Player.Source.TDateTime;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321VideoListResult;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AcAddToPlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Ac321PlayBackActivity extends Ac321WithBackActivity {
    public Ac321PlayNode playNode;
    public TDateTime startTime, endTime;
    public RelativeLayout titleLayout;
    public CommonTabLayout tabLayout;

    public Ac321RemotePlayFragment remoteFragment;
    public Ac321CloudStoragePLayFragment cloudFragment;

    public DeviceSelectCallback tabHelper;

    /**
     * The extra keys set here must match the ones initData reads back.
     */
    public static void start(Context context, Ac321PlayNode playNode, TDateTime startTime, TDateTime endTime) {
        Intent intent = new Intent(context, Ac321PlayBackActivity.class);
        intent.putExtra("playNode", playNode);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }


    /**
     * Landscape hides the title bar and tab strip and switches to immersive mode. Any other
     * orientation restores both and calls setFullscreen.
     */
    public void applyOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            setImmersiveMode();
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            setFullscreen();
        }
    }

    /**
     * showType 0 selects the remote fragment and any other value the cloud fragment, matching tab
     * positions. Each fragment is built once and cached in its field, so switching back reuses the
     * same instance with the node and times it was built with. replace swaps it into ll_content
     * under its class name as the tag.
     */
    public void showFragment(int showType) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (showType == 0) {
            if (remoteFragment == null) {
                // The remote fragment takes a list of nodes, which starts here with only the node
                // from the intent.
                List<Ac321PlayNode> playNodes = new ArrayList<>(4);
                playNodes.add(playNode);
                remoteFragment = new Ac321RemotePlayFragment(playNodes, startTime, endTime);
            }
            fragmentTransaction.replace(com.meye.evnorel.R.id.ll_content, remoteFragment, Ac321RemotePlayFragment.class.getName());
        } else {
            if (cloudFragment == null) {
                cloudFragment = new Ac321CloudStoragePLayFragment(playNode, startTime, endTime);
            }
            fragmentTransaction.replace(com.meye.evnorel.R.id.ll_content, cloudFragment, Ac321CloudStoragePLayFragment.class.getName());
        }
        fragmentTransaction.commit();
    }

    /**
     * Dispatches clicks from the menu and full-screen views by id. On tab 0 the picker may return
     * several nodes, under request code 3. Otherwise it is opened with isSingleSelect under code
     * 5. Tab 1 becomes current through onTabSelect, which calls showFragment(1), so cloudFragment
     * exists before code 5 is sent.
     */
    public void Onclick(View view) {
        int viewId = view.getId();
        if (viewId == com.meye.evnorel.R.id.tsid321_menu_btn1) {
            if (tabLayout.getCurrentTab() == 0) {
                startActivityForResult(new Intent(this, Ac321AcAddToPlay.class).putExtra("isPlayBack", true), 3);
            } else {
                startActivityForResult(new Intent(this, Ac321AcAddToPlay.class).putExtra("isPlayBack", true).putExtra("isSingleSelect", true), 5);
            }
        } else if (viewId == com.meye.evnorel.R.id.tsid321_iv_full_screen) {
            lockOrientationTemporarily();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored. Code 3 carries a
        // node list, times, a stream type (0 if absent) and a video list for the remote fragment.
        // Code 5 carries one node and its times for the cloud fragment.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                List<Ac321PlayNode> pickedNodes = (List<Ac321PlayNode>) data.getSerializableExtra("playNodes");
                TDateTime curTime = (TDateTime) data.getSerializableExtra("startDateTime");
                TDateTime endTime = (TDateTime) data.getSerializableExtra("endTDateTime");
                List videoList = (List) data.getSerializableExtra("videoList");
                int streamType = data.getIntExtra("tmpStreamType", 0);
                // A missing or empty node list leaves the current remote playback unchanged.
                if (pickedNodes != null && pickedNodes.size() > 0) {
                    remoteFragment.toPlayBackList(pickedNodes, curTime, endTime, streamType, videoList);
                }
            } else if (requestCode == 5) {//单选
                Ac321PlayNode pickedNode = (Ac321PlayNode) data.getSerializableExtra("playNode");
                TDateTime curTime = (TDateTime) data.getSerializableExtra("startDateTime");
                TDateTime endTime = (TDateTime) data.getSerializableExtra("endTDateTime");
                Ac321VideoListResult videoList = (Ac321VideoListResult) data.getSerializableExtra("videoList");
                if (pickedNode != null) {
                    cloudFragment.setData(pickedNode,curTime,endTime);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs for configuration changes the activity handles itself; title and tab visibility
        // follow the new orientation.
        applyOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getContentLayoutId() {
        return com.meye.evnorel.R.layout.lay_xmp321ac_video_playback;
    }

    @Override
    public void initData() {
        super.initData();
        // tabLayout must already be bound here. Showing tab 0 first also creates remoteFragment,
        // which the code 3 result path depends on.
        Intent intent = getIntent();
        playNode = (Ac321PlayNode) intent.getSerializableExtra("playNode");
        startTime = (TDateTime) intent.getSerializableExtra("startTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTime");
        tabLayout.setVisibility(View.VISIBLE);
        showFragment(0);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // When the activity is recreated from saved state, it finishes instead of rebuilding its
        // tabs and fragments.
        if (savedInstanceState != null) {
            finish();
        }
        // Two tabs without icons. Their order fixes the positions passed to showFragment: 0 for
        // storage playback, 1 for cloud playback.
        final ArrayList<CustomTabEntity> tabItems = new ArrayList<CustomTabEntity>();
        tabItems.add(new TabItem(getString(com.meye.evnorel.R.string.tsid321_storage_playback), 0, 0));
        tabItems.add(new TabItem(getString(com.meye.evnorel.R.string.tsid321_Cloud_playback), 0, 0));
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            // Only onTabSelect switches the content. onTabReselect does nothing.
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }
        });
    }

    /**
     * Tab entry for CommonTabLayout holding a title, icon resources and an optional date.
     */
    public static class TabItem implements CustomTabEntity {
        public String title;
        public int selectedIcon, unselectedIcon;

        public TDateTime date;

        public TabItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        public TDateTime getDate() {
            return date;
        }

        /**
         * Replaces the title with the date's zero-padded month and day: iMonth 3 and iDay 7 give
         * "03/07". date must not be null, since its fields are read.
         */
        public void setDate(TDateTime date) {
            this.date = date;
            this.title = String.format(Locale.getDefault(), "%02d/%02d", date.iMonth, date.iDay);
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

}
