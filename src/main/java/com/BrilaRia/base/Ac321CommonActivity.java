/*
 * Shared behaviour for the app's screens: a template onCreate that subclasses fill through hook
 * methods, plus helpers for toasts, a reused loading dialog, confirm and settings dialogs,
 * full-screen modes and runtime permissions. Each instance registers in ActivityStack on create
 * and leaves it on destroy, which is what lets the double-Back exit close every screen. A
 * permission request keeps its callback in permissionCallbacks under its request code. The
 * callback stays there until the system answer reaches onRequestPermissionsResult, or until the
 * rationale dialog is cancelled. onDestroy dismisses the loading dialog and releases the
 * ButterKnife binding before the platform teardown runs.
 */
package com.BrilaRia.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.meye.evnorel.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dialog.ConfirmDialog;
import dialog.LoadingDialog;
import permission.PermissionCallbacks;

/**
 * Base of every screen. onCreate runs the template in this order: applyTheme, isIntentValid (a
 * false answer finishes the screen before any layout is set), setContentView(getContentLayoutId(),
 * or getContentView() when the id is 0),
 * ButterKnife binding (the generated X_ViewBinding class, if any), onContentSet, bindViews,
 * initListener, initData.
 */
public abstract class Ac321CommonActivity extends AppCompatActivity {

    /**
     * Simple name of the runtime subclass, so log lines and the confirm dialog's fragment tag name
     * the concrete screen.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Kept so onDestroy can release what onCreate bound; it is null before binding and after
     * onDestroy.
     */
    public Unbinder unbinder;

    /**
     * Created on the first showProgressDialog call and reused for the life of the screen.
     */
    public LoadingDialog progressDialog;

    /**
     * Owner passed with device requests; a reply arriving after the screen is finishing is
     * dropped.
     */
    public final Object requestOwner = this;

    /**
     * Main-thread handler for work posted from background threads.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The screen is shown in landscape (full-screen playback).
     */
    public boolean landscape;

    /**
     * When set, Back closes every open screen of the app instead of only this one.
     */
    public boolean exitOnBackPressed;
    /**
     * Time of the last warning Back, in elapsedRealtime milliseconds. Starting at -2000 makes the
     * gap for the first press at least 2000, so the first press always only warns.
     */
    private long lastBackPressed = -2000;

    /**
     * Pending runtime permission requests, by request code.
     */
    public final SparseArray<PermissionCallbacks> permissionCallbacks = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the intent check, so a screen that finishes at once still reaches
        // onDestroy, which removes it again.
        ActivityStack.getInstance().add(this);
        applyTheme();
        if (!isIntentValid(getIntent())) {
            finish();
            return;
        }
        // A layout id wins. Only when it is 0 is getContentView asked, and if that is also null no
        // content is set here.
        int layoutId = getContentLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            View content = getContentView();
            if (content != null) {
                setContentView(content);
            }
        }
        // Binding runs after the content is set, so the views it looks up already exist.
        unbinder = ButterKnife.bind(this);
        // The hooks run in this fixed order, each once per creation, and only after the intent was
        // accepted.
        onContentSet();
        bindViews(savedInstanceState);
        initListener();
        initData();
    }

    /**
     * Layout of the screen; 0 means the screen sets its own content.
     */
    public int getContentLayoutId() {
        return 0;
    }

    /**
     * Content of a screen that inflates its own view (a view binding) instead of naming a layout;
     * used when the layout id is 0.
     */
    public View getContentView() {
        return null;
    }

    /**
     * Called before the layout is set, so window flags and themes still take effect.
     */
    public void applyTheme() {
    }

    /**
     * Reads the launching intent. Returning false closes the screen.
     */
    public boolean isIntentValid(Intent intent) {
        return true;
    }

    /**
     * The layout is set and the ButterKnife fields are bound.
     */
    public void onContentSet() {
    }

    public void bindViews(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public Ac321CommonActivity getActivity() {
        return this;
    }

    public void setExitOnBackPressed(boolean exitOnBackPressed) {
        this.exitOnBackPressed = exitOnBackPressed;
    }

    @Override
    public void onBackPressed() {
        // Example: a warning at 10000 ms and the next press at 11500 ms gives a gap of 1500 <
        // 2000, so every registered screen is finished. A press at 12500 ms instead gives a gap of
        // 2500, so it warns again and restarts the window.
        if (!exitOnBackPressed) {
            super.onBackPressed();
        } else if (SystemClock.elapsedRealtime() - lastBackPressed < 2000) {
            ActivityStack.getInstance().finishAll();
        } else {
            // The first Back only warns; a second one within two seconds leaves the app.
            lastBackPressed = SystemClock.elapsedRealtime();
            toast(R.string.press_back_again_to_exit);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists. unbinder is cleared afterwards,
        // so a second pass does nothing.
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Removed before super.onDestroy. If finishAll already cleared the list, this does
        // nothing.
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    // ---------------------------------------------------------------- messages

    /**
     * Shows a string resource. Result codes that are not string resources are shown as the number.
     */
    public void toast(int resId) {
        // Example: a valid string id shows its text, while a code such as -3 that is no string
        // resource is shown as "-3".
        toast(textOf(this, resId));
    }

    public void toast(String text) {
        // Null or empty text shows nothing, which also covers a string resource that is empty.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from referring to this screen after the screen
        // closes.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static so callers without a screen can use it. getString throws NotFoundException for an id
     * that is not a string resource, and the id itself is then returned as text.
     */
    public static String textOf(android.content.Context context, int resId) {
        try {
            return context.getString(resId);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(resId);
        }
    }

    // ---------------------------------------------------------------- progress

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        // Nothing is shown on a finishing screen, since its window is going away.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and cannot be closed by tapping outside it. Later calls only
        // change its message, and a null message is passed on unchanged.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        // Calling again while the dialog is shown only updates the message.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------- dialogs

    public void showConfirmDialog(String title, String content, boolean showCancel, ConfirmDialog.ConfirmDialogListener listener) {
        // The title row is shown only when a title is given; the cancel button follows showCancel.
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(title)
                .setMessage(content)
                .setShowTitle(!TextUtils.isEmpty(title))
                .setShowCancel(showCancel)
                .build();
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Explains that a permission was refused for good and offers the app's system settings page;
     * the settings screen is started with requestCode.
     */
    public void showAppSettingsDialog(@StringRes int titleRes, @StringRes int messageRes, int requestCode) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.go_setting, (dialog, which) -> {
                    // Opens the system details page of this app's own package. Its result comes
                    // back in onActivityResult under requestCode, where the caller can test
                    // hasPermissions again.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, requestCode);
                })
                .setNegativeButton(R.string.tsid321_cancel, null)
                .show();
    }

    // ---------------------------------------------------------------- screen modes

    /**
     * Landscape playback: hides the status and navigation bars until the user swipes them in.
     */
    public void setImmersiveMode() {
        // FLAG_FULLSCREEN hides the status bar for the window. The UI flags lay the content under
        // both bars and hide them. IMMERSIVE_STICKY lets a swipe show the bars briefly without
        // leaving the mode.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Portrait playback: the normal full-window layout with the system bars shown again.
     */
    public void setFullscreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * The full-screen button: turns the screen to the other orientation and holds it there, so the
     * sensor does not turn it straight back.
     */
    public void lockOrientationTemporarily() {
        // Example: in landscape this requests portrait; in portrait it requests sensor landscape,
        // which allows either landscape side. The request stays in force until the next
        // setRequestedOrientation call.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    // ---------------------------------------------------------------- permissions

    public boolean hasPermissions(String... perms) {
        // Stops at the first permission that is not granted. Called with no permissions, it
        // returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when every permission is already held (the callback is then not called).
     * Otherwise asks for them, first explaining why with rationaleRes when the system says so, and
     * answers through the callback.
     */
    public boolean checkPermissions(@StringRes int rationaleRes, int requestCode, PermissionCallbacks callback, String... perms) {
        if (hasPermissions(perms)) {
            return true;
        }
        // The callback is stored before asking, so onRequestPermissionsResult can find it. A
        // second request with the same code replaces the first callback.
        permissionCallbacks.put(requestCode, callback);
        boolean showRationale = false;
        // One permission that needs an explanation is enough to show the dialog for the whole set.
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                showRationale = true;
                break;
            }
        }
        if (showRationale) {
            callback.onRationaleShown();
            // The dialog cannot be cancelled, so the user must choose. Confirm starts the system
            // request; cancel drops the stored callback and reports the cancel.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_tsid321_tip)
                    .setMessage(rationaleRes)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirmtsid321_, (dialog, which) ->
                            ActivityCompat.requestPermissions(this, perms, requestCode))
                    .setNegativeButton(R.string.tsid321_cancel, (dialog, which) -> {
                        permissionCallbacks.remove(requestCode);
                        callback.onRequestCancelled();
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, perms, requestCode);
        }
        // false means the answer arrives later through the callback.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers for codes not asked through checkPermissions have no callback and are ignored.
        // The entry is removed before dispatch, so each request is answered once.
        PermissionCallbacks callback = permissionCallbacks.get(requestCode);
        if (callback != null) {
            permissionCallbacks.remove(requestCode);
            dispatchPermissionResult(this, callback, requestCode, permissions, grantResults);
        }
    }

    /**
     * Splits a system answer into granted and refused permissions and tells the callback.
     */
    public static void dispatchPermissionResult(Activity activity, PermissionCallbacks callback, int requestCode,
                                                String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean neverAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            // The index check counts a permission with no matching result as refused.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                // After a refusal the system stops offering the rationale only when "don't ask
                // again" was chosen.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        // Example: asking for camera and audio, with audio refused and the rationale still
        // offered, gives granted [camera], denied [audio] and neverAskAgain false.
        if (permissions.length == 0) {
            // The request was interrupted; nothing was granted.
            callback.onRequestCancelled();
            return;
        }
        callback.onResult(requestCode, granted, denied, neverAskAgain);
    }
}
