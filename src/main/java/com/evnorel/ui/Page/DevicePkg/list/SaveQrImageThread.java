/*
 * Saves a snapshot of the QR dialog on a background thread. It writes the image as a PNG to the
 * app's image folder, registers the file with the system gallery, then closes the dialog and sends
 * the activity home on the UI thread.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.evnorel.ui.JsonData.QrInfo;

import java.io.FileNotFoundException;

import app.stream.AppLog;
import utils.AppStorage;
import utils.FileUtil;

public class SaveQrImageThread extends Thread {
    private final Ac321AddDeviceActivity activity;
    private final View view;
    private final QrInfo info;
    private final DialogInterface dialog;

    public SaveQrImageThread(
            Ac321AddDeviceActivity activity,
            View view,
            QrInfo info,
            DialogInterface dialog
    ) {
        this.activity = activity;
        this.view = view;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Bitmap bitmap2 = Ac321AddDeviceActivity.drawViewToBitmap(this.view);
        String dir = AppStorage.getImageDir(activity) + "/";
        // File names take the form <uid>_<current millis>.png, so repeated saves of one device do
        // not overwrite each other.
        String fileName = info.uid + "_" + System.currentTimeMillis() + ".png";
        AppLog.logBlue("SaveImage", "" + dir);
        FileUtil.saveBitmap(bitmap2, fileName, dir);
        try {
            // A missing file is only logged, and the flow still continues.
            MediaStore.Images.Media.insertImage(
                    activity.getContentResolver(),
                    dir + fileName,
                    fileName,
                    null
            );
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Runs on the UI thread whether or not the save worked, because the dialog and navigation
        // must not be touched from this thread.
        activity.runOnUiThread(()-> cancelAndNavigateHome(dialog));
    }

    private void cancelAndNavigateHome(DialogInterface dialog) {
        dialog.cancel();
        activity.navigateToHome();
    }
}
