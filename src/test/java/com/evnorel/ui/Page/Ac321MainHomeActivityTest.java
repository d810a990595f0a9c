/*
 * Signs in, builds the home activity through its full lifecycle, and walks the bottom tabs in the
 * order 0, 1, 2, 3, 1, 0. For each tab it checks the tab label and the fragment registered under
 * the current tab tag: its class, and that it is resumed and shown. Then two Back presses: the
 * first only warns with a toast, the second finishes the activity. The controller is torn down at
 * the end.
 */
package com.evnorel.ui.Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.evnorel.ui.Page.Main.Ac321AlbumFragment;
import com.evnorel.ui.Page.Main.Ac321CloudFragment;
import com.evnorel.ui.Page.Main.Ac321FgDevListManager;
import com.evnorel.ui.Page.Main.Ac321MineFragment;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The main home job: after sign-in, the bottom tabs switch between the four main screens; Back twice leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class Ac321MainHomeActivityTest extends ServerTest {

    @Test
    public void bottomTabsSwitchBetweenTheMainScreensAndBackTwiceLeavesTheApp() {
        TestEnv.signIn(server);
        ActivityController<Ac321MainHomeActivity> controller = Robolectric.buildActivity(Ac321MainHomeActivity.class).setup();
        Ac321MainHomeActivity home = controller.get();
        // Robolectric's TabHost keeps the tab specs itself: a tap on a tab is setCurrentTab.
        FragmentTabHost tabs = home.tabLayout.getFragmentTabHost();
        ShadowTabHost shadowTabs = Shadow.extract(tabs);
        // screens and titles are indexed by tab position, so entry i is what tab i must show.
        Class<?>[] screens = {Ac321FgDevListManager.class, Ac321CloudFragment.class, Ac321AlbumFragment.class, Ac321MineFragment.class};
        int[] titles = {R.string.tab_tsid321_dev, R.string.tab_cloudtsid321_, R.string.tab_tsid321_album, R.string.tab_tsid321_mine};
        // Returning to tabs 1 and 0 checks that fragments already created are shown again, not
        // only freshly added ones.
        for (int i : new int[]{0, 1, 2, 3, 1, 0}) {
            tabs.setCurrentTab(i);
            // Lets the pending fragment transaction run before anything is read.
            Screens.idle();
            ShadowTabHost.ShadowTabSpec tab = Shadow.extract(shadowTabs.getCurrentTabSpec());
            TextView label = tab.getIndicatorAsView().findViewById(R.id.tsid321_tab_text);
            assertEquals(home.getString(titles[i]), label.getText().toString());
            // The fragment is looked up by the current tab tag, so a fragment added under another
            // tag would fail the class check.
            Fragment shown = home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
            assertEquals(screens[i], shown.getClass());
            // Both conditions matter: a fragment can be resumed but hidden behind another tab.
            assertTrue(shown.isResumed() && shown.getView().isShown());
        }

        // The home screen sets exit-on-back: the first Back warns, a second one soon after leaves the app.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The activity is finishing here; the controller still runs pause, stop and destroy so
        // nothing is left behind.
        controller.pause().stop().destroy();
    }
}
