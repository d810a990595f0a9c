package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Main.Ac321FgDevListManager;
import com.meye.evnorel.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestEnv;

/** The home screen's device list as the signed-in user sees it: its rows and their buttons. */
public final class DeviceListScreen {

    public final ActivityController<Ac321MainHomeActivity> home;
    public final Ac321FgDevListManager list;

    private DeviceListScreen(ActivityController<Ac321MainHomeActivity> home) {
        this.home = home;
        this.list = (Ac321FgDevListManager) home.get().getSupportFragmentManager()
                .findFragmentByTag(home.get().getString(R.string.tab_tsid321_dev));
    }

    /** Opens the home screen and waits until its device list has loaded the given number of rows. */
    public static DeviceListScreen open(int rows) {
        DeviceListScreen screen = new DeviceListScreen(Robolectric.buildActivity(Ac321MainHomeActivity.class).setup());
        TestEnv.waitUntil("device list", () -> screen.names().size() == rows
                && !((SwipeRefreshLayout) screen.list.getView().findViewById(R.id.tsid321_swipe_container)).isRefreshing());
        return screen;
    }

    public View row(int position) {
        ListView rows = list.getView().findViewById(R.id.tsid321_lvLive);
        return rows.getAdapter().getView(position, null, rows);
    }

    public List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.xmp321selectChannelAdapter.getCount(); i++) {
            names.add(((TextView) row(i).findViewById(R.id.tsid321_show_name)).getText().toString());
        }
        return names;
    }

    public void close() {
        home.pause().stop().destroy();
    }
}
