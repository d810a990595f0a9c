/*
 * Holds file helpers for the album: folder creation, PNG saving, background deletion and a
 * recursive media scan. The scan tags each file MEDIA_PHOTO or MEDIA_VIDEO by its extension. Only
 * deleteFiles leaves the calling thread, and it posts its result back to the main looper.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.BrilaRia.Xmp321play.Ac321MultiMediaBean;
import com.meye.evnorel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.account.Callbacks;

/**
 * File helpers for snapshots, recordings and saved pictures.
 */
public class FileUtil {

    /** Media type of a picture in the album. */
    public static final int MEDIA_PHOTO = 0;
    /** Media type of a video in the album. */
    public static final int MEDIA_VIDEO = 1;

    /** Whether the shared storage is mounted. */
    public static boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Makes the folder (and its parents) if needed; true when it is there afterwards. */
    public static boolean ensureDir(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        // mkdirs returns false when the folder already exists, so the last isDirectory still
        // reports true if another thread made the folder between the first check and mkdirs.
        return dir.isDirectory() || dir.mkdirs() || dir.isDirectory();
    }

    /** Writes bitmap as PNG to dir + fileName (dir ends in "/"); true on success. */
    public static boolean saveBitmap(Bitmap bitmap, String fileName, String dir) {
        if (bitmap == null || !ensureDir(dir)) {
            return false;
        }
        // File(dir, fileName) puts the separator in itself. The stream is closed by
        // try-with-resources whether compress succeeds, fails or throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // PNG is lossless, so the quality value 100 does not change the output.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the files off the main thread. The callback runs on the main thread: onSuccess with
     * the "deleted" message, or onFailure with the path that could not be deleted.
     */
    public static void deleteFiles(final Context context, final List<String> paths,
                                   final Callbacks.ResultCallback<Integer, String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call starts a new thread rather than using a pool.
        new Thread(() -> {
            String failed = null;
            for (String path : paths) {
                File file = new File(path);
                // A path that is already missing counts as deleted. The loop stops at the first
                // file that cannot be removed: files before it stay deleted and files after it are
                // left alone.
                if (file.exists() && !file.delete()) {
                    failed = path;
                    break;
                }
            }
            final String failedPath = failed;
            main.post(() -> {
                if (failedPath == null) {
                    callback.onSuccess(R.string.delete_tsid321_success);
                } else {
                    callback.onFailure(failedPath);
                }
            });
        }).start();
    }

    /**
     * Adds the pictures and videos under dir (sub-folders included) to list and returns it. Only
     * files whose names start with their yyyyMMdd date are taken, as the album sorts and groups by
     * that date.
     */
    public static List<Ac321MultiMediaBean> getMediaFiles(List<Ac321MultiMediaBean> list, String dir) {
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The recursion adds into the same list, so files from sub-folders are mixed in
                // with the others in listing order.
                getMediaFiles(list, file.getAbsolutePath());
                continue;
            }
            String name = file.getName();
            int type = mediaTypeOf(name);
            // The name must start with eight digits, so "snap.jpg" is skipped while
            // "12345678_a.jpg" is taken.
            if (type < 0 || !name.matches("\\d{8}.*")) {
                continue;
            }
            Ac321MultiMediaBean bean = new Ac321MultiMediaBean();
            bean.setPath(file.getAbsolutePath());
            bean.setName(name);
            bean.setMediaType(type);
            list.add(bean);
        }
        return list;
    }

    /** MEDIA_PHOTO, MEDIA_VIDEO, or -1 for any other file. */
    public static int mediaTypeOf(String name) {
        // Locale.US keeps lowercasing the same on every phone language, so "A.JPG" is always seen
        // as a photo.
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".bmp")) {
            return MEDIA_PHOTO;
        }
        if (lower.endsWith(".mp4") || lower.endsWith(".avi") || lower.endsWith(".h264") || lower.endsWith(".ts")) {
            return MEDIA_VIDEO;
        }
        return -1;
    }
}
