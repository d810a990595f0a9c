/*
 * Handles the result of unbinding a device from the edit screen. In either case it dismisses the
 * progress dialog and shows the message as a toast; on success it also posts a device list refresh
 * event and finishes the activity.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.widget.Toast;

import app.account.Callbacks;

import event.DeviceListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class DeleteDeviceCallback implements Callbacks.ResultCallback<Integer, Integer> {

	public final Ac321ModifyDeviceActivity activity;

	public DeleteDeviceCallback(Ac321ModifyDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Integer message) {
		Ac321ModifyDeviceActivity.hideDeleteLoadingOnError(activity);
		// message unboxes to an int, so it is shown as a string resource id.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Integer message) {
		Ac321ModifyDeviceActivity.hideDeleteLoading(activity);
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		EventBus.getDefault().post(new DeviceListRefreshEvent());
		activity.finish();
	}
}
