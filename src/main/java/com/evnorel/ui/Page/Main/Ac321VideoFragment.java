/*
 * Video tab of the media gallery. It gives the shared Ac321MediaFragment the video directory, a
 * type filter, a single-video share and a playback launcher. On N and later, sharing goes through
 * videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ. That helper copies the file into the media
 * store on Q and later, and returns a FileProvider URI below Q.
 */
package com.evnorel.ui.Page.Main;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.BrilaRia.Xmp321play.Ac321MultiMediaBean;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Preview.Ac321VideoPlayActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import utils.AppStorage;

import app.media.MediaEntry;

public class Ac321VideoFragment extends Ac321MediaFragment {
    @Override
    public String getMediaDir() {
        return AppStorage.getVideoDir();
    }

    @Override
    public boolean checkType(MediaEntry loader) {
        // Accepts only type 1 entries; the photo tab uses 0.
        return loader.getType() == 1;
    }

    /**
     * Every selected bean is converted before the count is checked, so on Q and later each
     * selected video is copied into the media store even when the share is then refused. With zero
     * URIs nothing happens, and with more than one a toast is shown and nothing is shared.
     */
    @Override
    public void share(List<Ac321MultiMediaBean> beanList) {
        ArrayList<Uri> imageUris = new ArrayList<>();

        for (Ac321MultiMediaBean bean : beanList) {
            if (bean.isSelected()) {
                File photoFile = new File(bean.getPath());
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(getContext(), photoFile);
                } else {
                    uri = Uri.fromFile(photoFile);
                }

                imageUris.add(uri);
            }
        }

        if (imageUris.size() == 0) {
            return;
        }

        if (imageUris.size() > 1) {
            xmp321toast(R.string.share_tsid321_video_must_1);
            return;
        }

        Uri imageUri = imageUris.get(0);

        Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
        shareVideoIntent.setType("video/*");
        shareVideoIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareVideoIntent, getString(R.string.sharetsid321_)));

    }

    /**
     * Unlike the photo tab, header rows are not removed here, so pos must point at a video row.
     * The camera name is taken from that row's path.
     */
    @Override
    public void toDetailsPage(List<Ac321MultiMediaBean> beanList, int pos) {
        String camName = getCameraName(beanList.get(pos).getPath());
        Ac321VideoPlayActivity.launch(getActivity(), camName, beanList.get(pos).getPath());

    }


    /**
     * Returns the second-to-last "/" segment. Example: "/x/Cam1/a.mp4" splits into ["", "x",
     * "Cam1", "a.mp4"], and index 2 gives "Cam1". A path without "/" or a null path throws inside
     * the try and gives "".
     */
    private String getCameraName(String dirName) {
        String name = "";
        try {
            String[] split = dirName.split("/");
            name = split[split.length - 2];
        } catch (Exception e) {
            name = "";
        }
        return name;
    }


    /**
     * On Q and later it adds an mp4 row under Movies/Folder in the primary external video
     * collection, copies the file in 8192-byte chunks and then sets IS_PENDING to 0. Below Q it
     * returns a FileProvider URI whose authority is packageName + ".FileProvider".
     */
    public static Uri videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(Context context, File videoFile) {

        ContentValues values;
        Uri saveUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values = new ContentValues();
            values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Folder");
            values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
            values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // DATE_ADDED is stored in seconds, so the milliseconds are divided by 1000.
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            Uri external = MediaStore.Video.Media.getContentUri("external_primary");
            saveUri = context.getContentResolver().insert(external, values);

            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Video.Media.IS_PENDING, 1);
            try {
                ParcelFileDescriptor pf = context.getContentResolver().openFileDescriptor(saveUri, "w");
                FileOutputStream outputStream = new FileOutputStream(pf.getFileDescriptor());
                FileInputStream bis = new FileInputStream(videoFile);
                byte[] buffer = new byte[8192];
                int length = 0;
                while ((length = bis.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);

                }
                outputStream.close();
                bis.close();
                pf.close();
            } catch (Exception e) {
                // A copy error is only printed; the pending flag is still cleared and the URI
                // returned.
                e.printStackTrace();
            }
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(saveUri, values, null, null);
        } else {
            saveUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", videoFile);
        }

        return saveUri;
    }
}
