/*
 * Drives the home screen's device-list fragment under Robolectric for tests. open builds and sets
 * up the home activity, finds the list fragment, and waits until the list holds the expected
 * number of rows and its pull-to-refresh has stopped. names, row and click then read and tap rows
 * through the list's adapter. close takes the activity through pause, stop and destroy, so namesOf
 * can read the names and release the screen in one call.
 */
package testsupport;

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

/** The home screen's device list as the signed-in user sees it: its rows and their buttons. */
public final class DeviceList {

    public final ActivityController<Ac321MainHomeActivity> home;
    public final Ac321FgDevListManager list;

    private DeviceList(ActivityController<Ac321MainHomeActivity> home) {
        this.home = home;
        // The list fragment is found under the device tab's title string as its fragment tag.
        this.list = (Ac321FgDevListManager) home.get().getSupportFragmentManager()
                .findFragmentByTag(home.get().getString(R.string.tab_tsid321_dev));
    }

    /** Opens the home screen and waits until its device list has loaded the given number of rows. */
    public static DeviceList open(int rows) {
        DeviceList screen = new DeviceList(Robolectric.buildActivity(Ac321MainHomeActivity.class).setup());
        // The wait also needs the swipe container to stop refreshing, so a matching count reached
        // while a refresh still runs does not end it. A list that never reaches that count times
        // out in TestEnv.waitUntil.
        TestEnv.waitUntil("device list", () -> screen.names().size() == rows
                && !((SwipeRefreshLayout) screen.list.getView().findViewById(R.id.tsid321_swipe_container)).isRefreshing());
        return screen;
    }

    /** The names in the signed-in account's device list of that many rows. */
    public static List<String> namesOf(int rows) {
        DeviceList screen = open(rows);
        List<String> names = screen.names();
        screen.close();
        return names;
    }

    public ListView rows() {
        return list.getView().findViewById(R.id.tsid321_lvLive);
    }

    public View row(int position) {
        // The adapter builds a fresh view for the position, with no recycled view passed in, so
        // rows that are not laid out can be read too.
        return rows().getAdapter().getView(position, null, rows());
    }

    public List<String> names() {
        List<String> names = new ArrayList<>();
        // Counts from the fragment's adapter rather than the ListView's children, so every row the
        // adapter holds is named.
        for (int i = 0; i < list.xmp321selectChannelAdapter.getCount(); i++) {
            names.add(((TextView) row(i).findViewById(R.id.tsid321_show_name)).getText().toString());
        }
        return names;
    }

    /** A tap on the row. */
    public void click(int position) {
        // The position is passed as the item id as well, so a listener that reads the id sees the
        // position.
        rows().performItemClick(row(position), position, position);
    }

    public void close() {
        home.pause().stop().destroy();
    }
}
