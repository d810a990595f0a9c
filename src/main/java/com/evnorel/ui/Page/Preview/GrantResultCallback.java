/*
 * Routes permission results for the play activity. A denial shows the activity's permission
 * message as a toast, and a grant starts the video call. The request code and the permission list
 * are not consulted.
 */
package com.evnorel.ui.Page.Preview;

import com.meye.evnorel.R;

import permission.PermissionCallbacks;

import java.util.List;

public class GrantResultCallback extends PermissionCallbacks {
    public final Ac321PlayActivity activity;


    public GrantResultCallback(Ac321PlayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        activity.toast(activity.getString(R.string.permission_tsid321_camrea));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        activity.startVideoCall();
    }
}
