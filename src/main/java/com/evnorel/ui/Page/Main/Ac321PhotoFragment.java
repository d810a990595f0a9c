/*
 * Photo tab of the media gallery. It gives the shared Ac321MediaFragment the photo directory, a
 * type filter, a share action and a details launcher. Share sends the selected photos in one
 * multi-item intent, and the details launcher removes section-header rows and shifts the tapped
 * position to match. Two static helpers give an image file a media content URI or send one image
 * straight to a fixed external share component.
 */
package com.evnorel.ui.Page.Main;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.BrilaRia.Xmp321play.Ac321MultiMediaBean;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321MediaDetailsActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import utils.AppStorage;

import app.media.MediaEntry;

public class Ac321PhotoFragment extends Ac321MediaFragment {
    @Override
    public String getMediaDir() {
        return AppStorage.getPhotoDir();
    }

    @Override
    public boolean checkType(MediaEntry loader) {
        // Accepts only type 0 entries; the video tab uses 1.
        return loader.getType() == 0;
    }


    /**
     * For each selected bean, N and later copy the image into the media store with insertImage and
     * use the returned URI string; a null result or a missing file skips that bean. Below N it
     * uses raw file URIs. When no URI is collected, nothing is shown.
     */
    @Override
    public void share(List<Ac321MultiMediaBean> beanList) {

        ArrayList<Uri> imageUris = new ArrayList<>();

        for (Ac321MultiMediaBean bean : beanList) {
            if (bean.isSelected()) {
                File photoFile = new File(bean.getPath());
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        String insertImage = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), photoFile.getAbsolutePath(), photoFile.getName(), null);
                        if (insertImage != null) {
                            uri = Uri.parse(insertImage);
                            imageUris.add(uri);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                } else {
                    uri = Uri.fromFile(photoFile);
                    imageUris.add(uri);
                }
            }
        }

        if (imageUris.size() == 0) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // NEW_TASK starts the chooser as a new task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("image/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.sharetsid321_)));
    }

    /**
     * Rows with a non-empty header are section headers and are left out. pos drops by one for each
     * header before it. Example: [H, p1, p2, H, p3] with pos 4 has headers at 0 and 3, so adj is 2
     * and realData [p1, p2, p3] opens at p3.
     */
    @Override
    public void toDetailsPage(List<Ac321MultiMediaBean> beanList, int pos) {

        ArrayList<Ac321MultiMediaBean> realData = new ArrayList<>();

        int adj = pos;
        for (int i = 0; i < beanList.size(); i++) {

            if (TextUtils.isEmpty(beanList.get(i).getHeader())) {
                realData.add(beanList.get(i));
            } else {
                if (i < pos) {
                    adj--;
                }
            }
        }

        Ac321MediaDetailsActivity.launch(getActivity(), realData, adj);
    }


    /**
     * Looks up a media row whose DATA column equals the file's absolute path and builds its
     * content URI from the _ID. When there is no row, it inserts one with that path. The result
     * can still be null if the insert fails.
     */
    public static Uri UrigetImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri baseUri;
        Uri contentUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // If the image file has been added to the media library, return the image content path.
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                baseUri = Uri.parse("content://media/external/images/media");
                contentUri = Uri.withAppendedPath(baseUri, "" + id);
            }
            cursor.close();
        }
        if (contentUri == null) {
            // Otherwise insert the image path into the media library.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            contentUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return contentUri;
    }


    /**
     * 分享微信朋友圈
     *
     * @param context   上下文
     * @param imagePath 分享的图片路径
     */
    public static void shareWechatMoment(Context context, String imagePath) {
        Intent intent = new Intent();
        // An explicit component targets one activity of one app, so startActivity below throws
        // ActivityNotFoundException when that app is not installed.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        Uri uri = null;
        if (imagePath != null) {
            try {
                // Both the target SDK and the running SDK must be at least N to use a media-store
                // copy titled "share"; otherwise a file URI is used.
                if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String insertImage = MediaStore.Images.Media.insertImage(context.getContentResolver(), new File(imagePath).getAbsolutePath(), "share", null);
                    uri = Uri.parse(insertImage);

                } else {
                    uri = Uri.fromFile(new File(imagePath));
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The stream is set again outside the try, so a null path or a failed insert sends a null
        // stream.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(intent);
    }


}
