/*
 * Gives fragments a fixed order of hooks: inflate and bind, xmp321initWidget, xmp321initData once
 * the view exists, and xmp321onFirstInitData on the first resume only. It also holds a loading
 * dialog that is built once and dismissed with the view. Its toasts turn resource ids into text
 * through Ac321CommonActivity.textOf. A permission flow keeps each callback under its request code
 * until the result arrives, then hands it to Ac321CommonActivity.dispatchPermissionResult.
 */
package com.BrilaRia.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meye.evnorel.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dialog.LoadingDialog;
import permission.PermissionCallbacks;

/**
 * Base of the app's fragments. The view is inflated from xmp321getContentLayoutId(), its
 * ButterKnife binding applied, then xmp321initWidget(view) and xmp321initData() run. The first
 * time the fragment is resumed, xmp321onFirstInitData() runs (data that is loaded only once a tab
 * is actually shown).
 */
public abstract class Ac321BaseFragment extends Fragment {

    /**
     * Uses the runtime subclass name, so each fragment gets its own tag without writing one.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Set in onCreateView and released in onDestroyView, so it follows the life of the view and
     * not of the fragment.
     */
    public Unbinder unbinder;

    public LoadingDialog progressDialog;

    /**
     * Kept on the fragment and not on the view, so a view rebuilt later still skips
     * xmp321onFirstInitData.
     */
    public boolean firstDataLoaded;

    /**
     * Keyed by request code; an entry lives from the request until its result arrives or the
     * rationale dialog is cancelled.
     */
    public final SparseArray<PermissionCallbacks> permissionCallbacks = new SparseArray<>();

    public abstract int xmp321getContentLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(xmp321getContentLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so the bound fields are already usable in xmp321initWidget.
        xmp321initWidget(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every new view, unlike xmp321onFirstInitData.
        xmp321initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstDataLoaded) {
            // The flag is set before the hook runs, so the hook is not retried on a later resume
            // even if it throws.
            firstDataLoaded = true;
            xmp321onFirstInitData();
        }
    }

    public void xmp321initWidget(View view) {
    }

    public void xmp321initData() {
    }

    public void xmp321onFirstInitData() {
    }

    @Override
    public void onDestroyView() {
        // Dismisses the loading dialog before the view goes; the dialog object itself is kept and
        // reused if a new view is built.
        xmp321dismissProgressDialog();
        if (unbinder != null) {
            // Clears ButterKnife's references to the destroyed view's widgets.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    // ---------------------------------------------------------------- messages

    /**
     * Shows a string resource. Result codes that are not string resources are shown as the number.
     */
    public void xmp321toast(int resId) {
        // A fragment with no context shows nothing.
        if (getContext() == null) {
            return;
        }
        xmp321toast(Ac321CommonActivity.textOf(getContext(), resId));
    }

    public void xmp321toast(String text) {
        if (getContext() == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Uses the application context, so the toast does not hold on to the screen.
        Toast.makeText(getContext().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------- progress

    public void xmp321showProgressDialog() {
        xmp321showProgressDialog(null);
    }

    public void xmp321showProgressDialog(String message) {
        // A missing or finishing activity cannot show a dialog, so the call is ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Built once and reused; later calls only change its message.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        // A dialog that is already showing is not shown again, so repeated calls only update the
        // text.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void xmp321dismissProgressDialog() {
        // Does nothing when no dialog was built or it is already hidden, so it can be called
        // repeatedly.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------- permissions

    public boolean xmp321hasPermissions(String... perms) {
        // An empty perms array returns true, since there is nothing to check.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(requireContext(), perm) != PackageManager.PERMISSION_GRANTED) {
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
    public boolean xmp321checkPermissions(@StringRes int rationaleRes, int requestCode, PermissionCallbacks callback, String... perms) {
        if (xmp321hasPermissions(perms)) {
            return true;
        }
        // Stored before asking, replacing any earlier callback with the same code.
        permissionCallbacks.put(requestCode, callback);
        boolean showRationale = false;
        for (String perm : perms) {
            // One permission that needs an explanation is enough to show the dialog for all of
            // them.
            if (shouldShowRequestPermissionRationale(perm)) {
                showRationale = true;
                break;
            }
        }
        if (showRationale) {
            // The callback hears of the rationale before the dialog appears.
            callback.onRationaleShown();
            // The dialog cannot be dismissed without a choice, so either the request goes out or
            // the callback is removed and told of the cancel.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.permission_tsid321_tip)
                    .setMessage(rationaleRes)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirmtsid321_, (dialog, which) -> requestPermissions(perms, requestCode))
                    .setNegativeButton(R.string.tsid321_cancel, (dialog, which) -> {
                        permissionCallbacks.remove(requestCode);
                        callback.onRequestCancelled();
                    })
                    .show();
        } else {
            requestPermissions(perms, requestCode);
        }
        // False means the answer will come later through the callback.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallbacks callback = permissionCallbacks.get(requestCode);
        // Results for request codes with no stored callback are ignored.
        if (callback != null && getActivity() != null) {
            // Removed before dispatch, so each request is answered once.
            permissionCallbacks.remove(requestCode);
            Ac321CommonActivity.dispatchPermissionResult(getActivity(), callback, requestCode, permissions, grantResults);
        }
    }
}
