/*
 * Profile-and-settings page that shows the signed-in user's full name, sends taps on its rows to
 * other screens and gathers feedback. The feedback row opens a two-item dialog. The first item
 * zips app storage on a background thread, then hands the archive back on the UI thread to the
 * mail-building feedback(File), which turns it into a shareable URI through createUriMediaStore.
 * The second item opens a screen for device logs. Ac321MineFragment_ViewBinding assigns the two
 * view fields and xmp321initData dereferences them, so binding has to happen before init.
 */
package com.evnorel.ui.Page.Main;

import app.util.ConfigUtil;

import app.common.ZipUtils;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.BrilaRia.base.Ac321BaseFragment;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321AboutVersionActivity;
import com.evnorel.ui.Page.Ac321NativeSettingActivity;
import com.evnorel.ui.Page.MyShareActivity;
import com.evnorel.ui.Page.PermissionsActivity;
import com.evnorel.ui.Page.User.Ac321UserManagerActivity;
import com.evnorel.ui.Page.feedback.AcUm1012SearchLocalDevLogActivity;

import app.client.SdkClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import utils.AppLogger;
import utils.AppStorage;
import utils.AppUtil;
import app.stream.AppLog;

public class Ac321MineFragment extends Ac321BaseFragment {

    TextView xmp321tvPersonalCenter;
    /**
     * Hidden by xmp321initData when the session is a local login.
     */
    LinearLayout rl_my_share;

    /**
     * Stays null if the version lookup throws, and the mail subject then ends in "Android-null"
     * through string concatenation.
     */
    private String xmp321versionName;


    /**
     * Called from the binding's debounced listeners; an id without a case is ignored. The
     * permission row uses requireActivity, which throws when the fragment is detached, while the
     * other rows pass getActivity unchecked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_rl_personal_center:
                Ac321UserManagerActivity.launch(getActivity());
                break;
            case R.id.tsid321_ll_about:
                Ac321AboutVersionActivity.launch(getActivity());
                break;
            case R.id.tsid321_ll_feedback:
                feedback();
                break;
            case R.id.tsid321_ll_settings:
                Ac321NativeSettingActivity.launch(getActivity());
                break;

            case R.id.rl_my_share:
                MyShareActivity.launch(getActivity());
                break;
            case R.id.ll_permission:
                PermissionsActivity.launch(requireActivity());
                break;
        }
    }

    @Override
    public int xmp321getContentLayoutId() {
        return R.layout.lay_xmp321fragment_mine;
    }

    @Override
    public void xmp321initData() {
        super.xmp321initData();
        // A failed version lookup is only printed, so the name and share-row setup below still
        // run.
        try {
            xmp321versionName = AppUtil.getVersionName(getActivity());
            AppLogger.log("versionName:" + xmp321versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user-info object is dereferenced directly, so a client with no user info fails here.
        xmp321tvPersonalCenter.setText(SdkClient.getInstance().getUserInfo().getFullName());

        // The row is only ever hidden here and never shown again, so a reused view keeps it
        // hidden.
        if (SdkClient.getInstance().isLocalLogin()) {
            rl_my_share.setVisibility(View.GONE);
        }

    }

    private void feedback() {

        // The item order fixes the meaning of which in the listener: index 0 sends app logs and
        // index 1 opens the device-log screen.
        new AlertDialog.Builder(getActivity()).setTitle(R.string.permission_tsid321_tip).setItems(new String[]{getString(R.string.sendapplog)
                , getString(R.string.sendLANdevlog)

        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any other index, such as a dismissal, does nothing.
                if (which == 0) {
                    sendAppLogs();
                } else if (which == 1) {
                    getDeviceLogs();
                }
            }
        }).create().show();
    }


    /**
     * Builds an ACTION_SEND mail with subject "FeedBacK from <app name> Android-<version>", a
     * fixed body and fixed recipients. A null file sends the chooser without a stream. Otherwise
     * the file goes through createUriMediaStore, and a null URI ends the method with nothing
     * shown.
     */
    private void feedback(File attachFile) {
        String appName = getString(R.string.app_nametsid321_);
        String subject = "FeedBacK from " + appName + " Android-" + xmp321versionName;
        String[] receiverAddress = {"support@feedback.example", "support2@feedback.example"};
        Intent intent = new Intent(Intent.ACTION_SEND);
        final Uri tel = Uri.parse("mailto:");
        intent.setData(tel);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "feedback：");
        intent.putExtra(Intent.EXTRA_EMAIL, receiverAddress);
        // Lets the app chosen in the chooser read the attached content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (attachFile == null) {
            getActivity().startActivity(Intent.createChooser(intent, ""));
        } else {
            ArrayList<Uri> imageUris = new ArrayList<>();
            Uri imageUri = createUriMediaStore(attachFile);
            if (imageUri != null) {
                imageUris.add(imageUri);
            }
            // The attachment is the zip built by sendAppLogs, so no narrower type is given.
            intent.setType("*/*");
            if (imageUris.isEmpty()) {
                return;
            }
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            getActivity().startActivity(Intent.createChooser(intent, ""));
        }
    }


    /**
     * Gives a URI for a file in three ways by SDK level, and returns null when the file does not
     * exist. On Q and later it adds a Downloads entry under Download/Log with the file's name,
     * copies the bytes through a write descriptor in 1024-byte chunks, then sets IS_PENDING to 0.
     * From N to P it uses FileProvider, whose authority packageName + ".FileProvider" must match a
     * provider declared in the manifest. Below N it returns a plain file URI.
     */
    public Uri createUriMediaStore(File file) {
        if (!file.exists()) {
            return null;
        }
        Uri uriTarget = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String fileName = file.getName();
            ContentValues values = new ContentValues();
            Uri external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Log");
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            values.put(MediaStore.Downloads.TITLE, fileName);
            uriTarget = getActivity().getContentResolver().insert(external, values);
            try {
                ParcelFileDescriptor pf = getActivity().getContentResolver().openFileDescriptor(uriTarget, "w");
                FileOutputStream outputStream = new FileOutputStream(pf.getFileDescriptor());
                FileInputStream bis = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int length = 0;
                while ((length = bis.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.close();
                bis.close();
                pf.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            values.clear();
            values.put(MediaStore.Downloads.IS_PENDING, 0);
            getActivity().getContentResolver().update(uriTarget, values, null, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriTarget = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", file);
        } else {
            uriTarget = Uri.fromFile(file);
        }
        return uriTarget;
    }

    private void getDeviceLogs() {
        startActivity(new Intent(getActivity(), AcUm1012SearchLocalDevLogActivity.class));
    }


    /**
     * Runs on a new thread because it deletes, lists and zips files on disk. The archive is named
     * LOG_ plus the date and a seconds timestamp, so two runs in the same second share a name.
     */
    private void sendAppLogs() {
        new Thread() {
            @Override
            public void run() {

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                String zipDir = ConfigUtil.getLogZipDir(getContext());
                String destPath = zipDir + "/LOG_" + formatter.format(new Date()) + ".zip";

                File zipFolder = new File(zipDir);
                // Deletes every earlier .zip in the directory first, so at most the new archive is
                // left. listFiles gives null when the directory is missing, and the loop is then
                // skipped.
                File[] files = zipFolder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String name = file.getName();
                        if (name.endsWith(".zip")) {
                            file.delete();
                        }
                    }
                }

                String logPath = AppLog.getLogPath();

                File logFile = new File(logPath);
                // Stays the empty string unless the AppLog path exists; in that case its parent
                // directory becomes the second argument to zipFolders.
                String exculdParent = "";
                if (logFile.exists()) {
                    exculdParent = logFile.getParent();
                }
                ZipUtils.zipFolders(AppStorage.getRootDir(), exculdParent, destPath, null);

                File destFile = new File(destPath);
                // A missing or zero-length archive counts as failure and falls back to a mail
                // without attachment, offered the same way as the archive.
                if (destFile.exists() && destFile.length() > 0) {
                    // The result is used only while the fragment is visible and attached;
                    // otherwise it is dropped with no message.
                    if (isVisible() && getActivity() != null) {
                        // Moved to the UI thread because feedback shows a chooser through the
                        // activity.
                        getActivity().runOnUiThread(() -> feedbackWithFile(destFile));
                    }
                } else if (isVisible() && getActivity() != null) {
                    getActivity().runOnUiThread(() -> feedback(null));
                }
            }

            private void feedbackWithFile(File destFile) {
                feedback(destFile);
            }
        }.start();


    }
}
