/*
 * Shows one device node passed in through the intent, lets the user edit it, and then saves or
 * unbinds it through asynchronous requests. isIntentValid reads the node and the application
 * first. bindViews fills the form from the node and hides sections by device type. onViewClicked
 * handles delete, save and the stream type chooser. Save and delete both show a progress dialog;
 * on success each posts a device list refresh event and closes the screen. The static helpers let
 * the save callback and DeleteDeviceCallback dismiss the dialog and show the result message.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;

import androidx.appcompat.app.AlertDialog;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import dialog.OptionDialog;

import java.util.List;

import event.DeviceListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class Ac321ModifyDeviceActivity extends Ac321WithBackActivity {

	/**
	 * The node travels as a Serializable extra under the key "node", which isIntentValid reads
	 * back with the same key.
	 */
	public static void startModifyDevice(Context context, Ac321PlayNode node) {
		Intent intent = new Intent(context, Ac321ModifyDeviceActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("node", node);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Returns the value it stored; the stream dialog listener uses it to update streamNo.
	 */
	public static int setStreamNo(Ac321ModifyDeviceActivity activity, int streamNo) {
		activity.streamNo = streamNo;
		return streamNo;
	}

	public EditText devNameEdit;

	public EditText umidEdit;

	public LinearLayout umidLayout;

	public EditText userNameEdit;

	public EditText pwdEdit;

	public TextView channel1Text;
	public TextView channel4Text;
	public TextView channel8Text;
	public TextView channel9Text;
	public TextView channel16Text;
	public TextView channel25Text;
	public TextView channel36Text;
	public TextView channel64Text;
	public TextView channel128Text;

	public LinearLayout channelLayout;

	public Button saveButton;
	public RelativeLayout userNameLayout;
	public RelativeLayout pwdLayout;
	public RelativeLayout streamLayout;

	public TextView streamTypeText;

	public LinearLayout ipPortLayout;
	public EditText ipEdit;
	public EditText portEdit;

	/**
	 * Set by updateChannelSelection to the matched channel count.
	 */
	public int channelMask;

	/**
	 * Stream numbers as stored on the node: 0 for the main stream and 1 for the sub stream.
	 */
	public final int mainStreamNo = 0;
	public final int subStreamNo = 1;
	/**
	 * Loaded from the node in bindViews and changed through the stream dialog. Save writes it to the
	 * node as it stands.
	 */
	public int streamNo;

	public Ac321PlayNode node;
	public Ac321MyApplication app;

	@Override
	public int getContentLayoutId() {
		return R.layout.lay_xmp321activity_modify_device;
	}

	@Override
	public boolean isIntentValid(Intent intent) {
		// bindViews reads node and app, so both must be assigned here before it runs.
		app = (Ac321MyApplication) getApplication();
		node = (Ac321PlayNode) intent.getSerializableExtra("node");
		return super.isIntentValid(intent);
	}
	public OptionDialog streamDialog;
	@Override
	public void bindViews(Bundle savedInstanceState) {
		super.bindViews(savedInstanceState);
		devNameEdit.setText(node.getName());
		pwdEdit.setText(node.getDev_passaword());
		// A changeDevicePwd value of 2 hides the user name and password rows; any other value
		// shows them.
		if(node.changeDevicePwd==2){
			pwdLayout.setVisibility(View.GONE);
			userNameLayout.setVisibility(View.GONE);
		}else{
			pwdLayout.setVisibility(View.VISIBLE);
			userNameLayout.setVisibility(View.VISIBLE);
		}
		userNameEdit.setText(node.getDev_user());
		streamNo = node.getDev_stream_no();
		// Only 0 and 1 change the label; any other stream number keeps the layout's text.
		if(node.getDev_stream_no()==mainStreamNo){
			streamTypeText.setText(R.string.tsid321_maintype);
		}else if(node.getDev_stream_no()==subStreamNo){
			streamTypeText.setText(R.string.tsid321_subtype);
		}

		// A camera that is not a full camera shows only its name and stream, and this branch hides
		// the user name and password rows again even if the check above showed them.
		if (node.isCamera() && !node.isFullCamera()) {
			ipPortLayout.setVisibility(View.GONE);
			umidLayout.setVisibility(View.GONE);
			channelLayout.setVisibility(View.GONE);
			userNameLayout.setVisibility(View.GONE);
			pwdLayout.setVisibility(View.GONE);
		} else {
			// connection mode 0: IP/port, 2: UMID
			if(node.getConnMode()== 0){
				ipEdit.setText(node.getIp());
				portEdit.setText(String.valueOf(node.getPort()));
				ipPortLayout.setVisibility(View.VISIBLE);
				umidLayout.setVisibility(View.GONE);
			}else if(node.getConnMode() == 2){
				umidEdit.setText(node.getUmid());
			}
			// Counts the cameras in the application's node list whose parent id equals this node's
			// id; for example, four child cameras give num 4.
			List<Ac321PlayNode> nodes = app.getPlayNodes();
			int num = 0;
			for (int i = 0; i < nodes.size(); i++) {
				Ac321PlayNode tmpNode = nodes.get(i);
				if (tmpNode.isCamera() && node.node.dwNodeId.equals(tmpNode.node.dwParentNodeId)) {
					num++;
				}
			}
			updateChannelSelection(num);
		}
	}

	/**
	 * Clears every channel option, then activates the one equal to num; a count outside 1, 4, 8,
	 * 9, 16, 25, 36, 64 and 128 leaves none active. Example: num 8 activates channel8Text and sets
	 * channelMask to 8.
	 */
	public final void updateChannelSelection(int num) {
		channel1Text.setActivated(false);
		channel4Text.setActivated(false);
		channel8Text.setActivated(false);
		channel9Text.setActivated(false);
		channel16Text.setActivated(false);
		channel25Text.setActivated(false);
		channel36Text.setActivated(false);
		channel64Text.setActivated(false);
		channel128Text.setActivated(false);
		switch (num) {
			case 1:
				channel1Text.setActivated(true);
				channelMask = 1;
				break;
			case 4:
				channel4Text.setActivated(true);
				channelMask = 4;
				break;
			case 8:
				channel8Text.setActivated(true);
				channelMask = 8;
				break;
			case 9:
				channel9Text.setActivated(true);
				break;
			case 16:
				channel16Text.setActivated(true);
				break;
			case 25:
				channel25Text.setActivated(true);
				channelMask = 25;
				break;
			case 36:
				channel36Text.setActivated(true);
				channelMask = 36;
				break;
			case 64:
				channel64Text.setActivated(true);
				channelMask = 64;
				break;
			case 128:
				channel128Text.setActivated(true);
				channelMask = 128;
				break;
		}
	}
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tsid321_btn_delete:
				showDeleteConfirm(node);
				break;
			case R.id.tsid321_bt_save:
				// Form values are written into node before the request is sent, so node keeps them
				// even if the request fails.
				showProgressDialog();
				RenameDeviceRequest request = new RenameDeviceRequest();
				node.setName(devNameEdit.getText().toString());
				node.setDev_user(userNameEdit.getText().toString());
				node.setDev_passaword(pwdEdit.getText().toString());
				node.setDev_stream_no(streamNo);
				request.setNode(node);
				AsyncTaskRunner.renameDevice(request, new Callbacks.ResultCallback<Integer, Integer>() {
					@Override
					public void onSuccess(Integer message) {
						Ac321ModifyDeviceActivity.hideSaveLoading(Ac321ModifyDeviceActivity.this);
						Ac321ModifyDeviceActivity.showSaveSuccess(Ac321ModifyDeviceActivity.this, message);
						EventBus.getDefault().post(new DeviceListRefreshEvent());
						finish();
					}

					@Override
					public void onFailure(Integer message) {
						Ac321ModifyDeviceActivity.hideSaveLoadingOnError(Ac321ModifyDeviceActivity.this);
						Ac321ModifyDeviceActivity.showSaveError(Ac321ModifyDeviceActivity.this, message);
					}
				});
				break;
			case R.id.tsid321_tv_stream:
				// The dialog is built on the first tap and reused on later taps, keeping the same
				// listener.
				if(streamDialog==null){
					streamDialog = new OptionDialog.Builder()
							.setCancelable(false)
							.setTitle(getString(R.string.tsid321_streamtype1))
							.setItems(new String[]{
									getString(R.string.tsid321_maintype),
									getString(R.string.tsid321_subtype)
							})
							.build();
					streamDialog.setListener(new OptionDialog.OptionListener() {
						@Override
						public void onSelected(int i, String current) {
							streamTypeText.setText(current);
							// The choice is mapped back to a stream number by comparing the chosen
							// text with the two resource strings, so the order of the items does
							// not matter.
							if(getString(R.string.tsid321_maintype).equals(current)){
								Ac321ModifyDeviceActivity.setStreamNo(Ac321ModifyDeviceActivity.this, mainStreamNo);
							}else if(getString(R.string.tsid321_subtype).equals(current)){
								Ac321ModifyDeviceActivity.setStreamNo(Ac321ModifyDeviceActivity.this, subStreamNo);
							}
						}

						@Override
						public void onDismiss() {
						}
					});
				}
				// Preselects the option that matches the label shown now.
				streamDialog.setCurrentValue(streamTypeText.getText().toString());
				streamDialog.show(getSupportFragmentManager(), TAG);
				break;
		}
	}
	public static void showSaveSuccess(Ac321ModifyDeviceActivity activity, int message) {
		activity.toast(message);
	}

	public static void showSaveError(Ac321ModifyDeviceActivity activity, int message) {
		activity.toast(message);
	}

	/**
	 * All four hide helpers only dismiss the progress dialog; the save and delete callbacks call
	 * them.
	 */
	public static void hideSaveLoading(Ac321ModifyDeviceActivity activity) {
		activity.dismissProgressDialog();
	}

	public static void hideSaveLoadingOnError(Ac321ModifyDeviceActivity activity) {
		activity.dismissProgressDialog();
	}

	public static void hideDeleteLoading(Ac321ModifyDeviceActivity activity) {
		activity.dismissProgressDialog();
	}

	public static void hideDeleteLoadingOnError(Ac321ModifyDeviceActivity activity) {
		activity.dismissProgressDialog();
	}
	/**
	 * Delete asks first, and only the positive button goes on to unbind; the dialog has no
	 * negative button.
	 */
	public final void showDeleteConfirm(final Ac321PlayNode node) {
		new AlertDialog.Builder(this, R.style.tsid321_alert_dialog)
				.setTitle(R.string.unbind_tsid321_delete_device)
				.setMessage(R.string.unbind_and_tsid321_delete_device)
				.setPositiveButton(R.string.confirmtsid321_, (dialogInterface, i) ->
						onDeleteConfirmed(node, dialogInterface, i))
				.show();
	}

	/**
	 * Dismisses the confirm dialog before showing the progress dialog, then passes the result to
	 * DeleteDeviceCallback, which closes the progress dialog and, on success, the screen.
	 */
	public final void onDeleteConfirmed(Ac321PlayNode node, DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		showProgressDialog(null);
		AsyncTaskRunner.unbindDevice(node, new DeleteDeviceCallback(this));
	}
}
