/*
 * Tests the album tab of the home screen against media files written straight into the app's photo
 * and video folders. save writes the simulated camera's picture into a device folder under a
 * timestamp name. The two page helpers find the album's photo or video child fragment and its
 * recycler. The tests then tap rows, check the detail and player intents, and delete through the
 * edit bar and the confirmation dialog. NATIVE graphics mode lets the saved picture really be
 * decoded.
 */
package com.evnorel.ui.Page.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnorel.ui.Adapter.Ac321MediaAdapter;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321MediaDetailsActivity;
import com.evnorel.ui.Page.Preview.Ac321VideoPlayActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.meye.evnorel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import device.SimulatedDevice;
import dialog.ConfirmDialog;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;
import utils.AppStorage;

/** The album (home tab 3): the snapshots and recordings saved by live view, by day; open one, select several and delete them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Ac321AlbumFragmentTest extends ServerTest {

    @Before
    public void start() throws Exception {
        // Marks external storage as mounted before the app reads its album folders.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Signs in against the simulated server so that the home screen can open.
        TestEnv.signIn(server);
    }

    @Test
    public void savedMediaListedByDayOpenedAndDeleted() throws Exception {
        // Named and placed as live view saves them: <album>/<device>/yyyyMMddHHmmss.jpg|mp4
        File older = save(AppStorage.getPhotoDir() + "Front/20240102101010.jpg");
        // Three photos over two days plus one video; the two photos of the newer day sit in
        // different device folders.
        File front = save(AppStorage.getPhotoDir() + "Front/20240103090000.jpg");
        File back = save(AppStorage.getPhotoDir() + "Back/20240103100000.jpg");
        File video = save(AppStorage.getVideoDir() + "Front/20240103110000.mp4");

        Ac321MainHomeActivity home = Screens.open(Ac321MainHomeActivity.class);
        Ac321AlbumFragment album = (Ac321AlbumFragment) Screens.homeTab(home, R.string.tab_tsid321_album);
        RecyclerView photos = page(album, Ac321PhotoFragment.class);
        // Five rows: a header for each of the two days plus the three photos.
        TestEnv.waitUntil("photos", () -> photos.getAdapter().getItemCount() == 5);
        // Newest day first: the newer day's header, its two photos, then the older day's header
        // and its one photo; photo rows have an empty date.
        assertEquals(List.of("2024-01-03", "", "", "2024-01-02", ""), Screens.texts(photos, R.id.tsid321_tv_date));

        // Opening a photo shows it among the photos (headers left out) with its device folder.
        Screens.tap(Screens.row(photos, 2));
        // The tapped row 2 is the newer day's second photo, which is the second of three photos
        // once headers are skipped, hence 2/3 below.
        Intent details = TestEnv.nextActivity(home);
        assertEquals(Ac321MediaDetailsActivity.class.getName(), details.getComponent().getClassName());
        Ac321MediaDetailsActivity shown = Screens.open(Ac321MediaDetailsActivity.class, details);
        assertEquals("2/3", ((TextView) shown.findViewById(R.id.tsid321_tv_index)).getText().toString());
        // The name shown is the tapped file's parent folder, that is, its device folder.
        String opened = ((Ac321MediaAdapter) photos.getAdapter()).getData().get(2).getPath();
        assertEquals(new File(opened).getParentFile().getName(), ((TextView) shown.findViewById(R.id.tsid321_tv_name)).getText().toString());
        PhotoView picture = ((ViewPager) shown.findViewById(R.id.tsid321_viewPager)).getChildAt(0).findViewById(R.id.tsid321_photoView);
        // The photo view gets a bitmap drawable only once the saved JPEG bytes are decoded.
        TestEnv.waitUntil("the photo shown", () -> picture.getDrawable() instanceof BitmapDrawable);

        // A recording opens the player with the file.
        album.xmp321mViewPager.setCurrentItem(1);
        // Page 1 is the video fragment; its two rows are one day header and the recording.
        RecyclerView videos = page(album, Ac321VideoFragment.class);
        TestEnv.waitUntil("videos", () -> videos.getAdapter().getItemCount() == 2);
        Screens.tap(Screens.row(videos, 1));
        Intent play = TestEnv.nextActivity(home);
        assertEquals(Ac321VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the file's full path and the name of its device folder.
        assertEquals(video.getPath(), play.getStringExtra("fileName"));
        assertEquals("Front", play.getStringExtra("cameraName"));

        // Edit: select two photos of the 3rd and delete them after the confirmation.
        album.xmp321mViewPager.setCurrentItem(0);
        // Edit mode shows the menu bar and the rows' checkboxes; checkBox asserts that each box is
        // visible before it is clicked.
        Screens.tap(album.requireView().findViewById(R.id.tsid321_ib_edit));
        assertEquals(View.VISIBLE, album.xmp321rl_menu_local_media.getVisibility());
        // Rows 1 and 2 are the newer day's two photos, one in the Front folder and one in Back.
        checkBox(photos, 1).performClick();
        checkBox(photos, 2).performClick();
        Screens.tap(album.requireView().findViewById(R.id.tsid321_edit_delete));
        // The confirmation is the first child fragment of the photo page; confirming deletes the
        // checked files.
        ConfirmDialog confirm = (ConfirmDialog) page(album, 0).getChildFragmentManager().getFragments().get(0);
        ((AlertDialog) confirm.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the reload only the older day's header and photo remain, and only the older file
        // is left on disk.
        TestEnv.waitUntil("list reloaded", () -> photos.getAdapter().getItemCount() == 2);
        assertFalse(front.exists());
        assertFalse(back.exists());
        assertTrue(older.exists());
        assertEquals(List.of("2024-01-02", ""), Screens.texts(photos, R.id.tsid321_tv_date));
    }

    @Test
    public void deletedPhotosStayGoneWhenTheDayFilterIsChanged() throws Exception {
        // One photo gives two rows: its day header and the photo itself.
        File photo = save(AppStorage.getPhotoDir() + "Front/20240103090000.jpg");
        Ac321MainHomeActivity home = Screens.open(Ac321MainHomeActivity.class);
        Ac321AlbumFragment album = (Ac321AlbumFragment) Screens.homeTab(home, R.string.tab_tsid321_album);
        RecyclerView photos = page(album, Ac321PhotoFragment.class);
        TestEnv.waitUntil("photos", () -> photos.getAdapter().getItemCount() == 2);

        // Select all and delete, then pick "no time filter" in the day filter.
        Screens.tap(album.requireView().findViewById(R.id.tsid321_ib_edit));
        // Select takes every photo, so the delete that follows empties the list.
        Screens.tap(album.requireView().findViewById(R.id.tsid321_edit_select));
        Screens.tap(album.requireView().findViewById(R.id.tsid321_edit_delete));
        ConfirmDialog confirm = (ConfirmDialog) page(album, 0).getChildFragmentManager().getFragments().get(0);
        ((AlertDialog) confirm.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("list emptied", () -> ((Ac321MediaAdapter) photos.getAdapter()).getData().isEmpty());
        assertFalse(photo.exists());
        // After the deletion, picking no time filter in the day popup applies a new filter; the
        // list must still be empty.
        Screens.tap(page(album, 0).requireView(), R.id.tsid321_tv_filte_time);
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tsid321_tv_no_filte_time);
        assertTrue("the deleted photo is not listed again", ((Ac321MediaAdapter) photos.getAdapter()).getData().isEmpty());
    }

    /**
     * Creates the device folder if needed and writes the first simulated device's picture(0, 0)
     * bytes, so even a .mp4 path holds those JPEG bytes.
     */
    private static File save(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), SimulatedDevice.all().get(0).picture(0, 0)); // the test picture

        return file;
    }

    private static Fragment page(Ac321AlbumFragment album, int index) {
        // Index 0 picks the photo fragment, and any other index picks the first media fragment
        // that is not a photo fragment; get() throws if no such fragment is attached.
        return album.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Ac321MediaFragment && ((index == 0) == (f instanceof Ac321PhotoFragment))).findFirst().get();
    }

    private static RecyclerView page(Ac321AlbumFragment album, Class<? extends Ac321MediaFragment> type) {
        // Waits until a fragment of the asked type is attached, then maps the type to its index
        // and returns that page's recycler.
        TestEnv.waitUntil(type.getSimpleName(), () -> album.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return page(album, type == Ac321PhotoFragment.class ? 0 : 1).requireView().findViewById(R.id.tsid321_recycler);
    }

    private static View checkBox(RecyclerView list, int position) {
        // A checkbox counts only when it is visible, as in edit mode; the assertion fails the test
        // otherwise.
        View box = Screens.row(list, position).findViewById(R.id.tsid321_checkBox);
        assertEquals(View.VISIBLE, box.getVisibility());
        return box;
    }
}
