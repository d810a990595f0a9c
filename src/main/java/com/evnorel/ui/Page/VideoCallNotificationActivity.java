/*
 * Incoming video-call prompt for an alarm message: shows the camera name, cancels the matching
 * notification after 3 seconds when the message has a nonzero notification id, and closes itself
 * after 60 seconds. The message comes from the "message" extra both on first start and in
 * onNewIntent, and each time scheduleAutoDismiss restarts the timers. Hang-up sends a JSON command
 * to the device and closes; answer asks for microphone and camera permissions and then opens
 * VideoCallActivity for the play node whose id matches the message's camera.
 */
package com.evnorel.ui.Page;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.stream.AppLog;
import app.client.SdkClient;
import utils.AppStorage;
import permission.PermissionCallback;

import com.Player.web.response.UserInfo;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.meye.evnorel.R;
import com.evnorel.push.tools.Ac321AlarmMessage;
import com.evnorel.ui.Ac321MyApplication;

import java.util.List;

public class VideoCallNotificationActivity extends Ac321WithBackActivity {
    /**
     * Request code handed to checkPermissions and passed back to the permission callbacks.
     */
    public static final int REQUEST_CODE = 1;

    public TextView titleText;

    public Ac321AlarmMessage       alarmMessage;

    /**
     * Kept as one instance so removeCallbacks can find the copy that was posted.
     */
    public Runnable  dismissRunnable = () -> dismissIfRunning();
    public NotificationManager notificationManager;
    public Ac321MyApplication  app;

    public VideoCallNotificationActivity() {
    }

    public static void launch(Context context) {
        // No "message" extra is added here, so a screen opened this way has no alarm message and
        // only the 60-second close is scheduled.
        Intent intent = new Intent(context, VideoCallNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_video_call_notification;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        app = (Ac321MyApplication) getApplicationContext();

        // A missing extra leaves alarmMessage null, and the title keeps its layout text.
        alarmMessage = (Ac321AlarmMessage) getIntent().getSerializableExtra("message");
        if (alarmMessage!=null) {
            titleText.setText(alarmMessage.CameraName);
        }
        scheduleAutoDismiss();
    }


    public final void dismissIfRunning() {
        // Guards against finishing twice when the timer fires after the screen is already closing.
        if(!isFinishing()) {
            finish();
        }
    }

    public final void cancelNotification() {
        // Runs 3 seconds after scheduling and is skipped once the screen is finishing.
        if(!isFinishing()){
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(alarmMessage.notificationId);
        }
    }

    public void    openCallScreen() {
        // The node is looked up by the message's camera id among the app's play nodes; with no
        // message or no match nothing happens and the prompt stays open.
        Ac321PlayNode node = alarmMessage != null ? AppStorage.findNode(app.getPlayNodes(), alarmMessage.CameraId) : null;
        if(alarmMessage!=null && node !=null){
            VideoCallActivity.start(VideoCallNotificationActivity.this,  node);
            // Finishing here takes the prompt off the back stack once the call screen starts.
            finish();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void scheduleAutoDismiss() {
        // Only the next statement depends on this test; the 60-second close below is scheduled
        // with or without a message.
        if (alarmMessage != null && alarmMessage.notificationId!=0)
        titleText.postDelayed(this::cancelNotification, 3000);
        if (titleText!=null) {
            // Removing the pending close first makes each new message restart the window, so a
            // second message 50 seconds in moves the close to 60 seconds after that message.
            titleText.removeCallbacks(dismissRunnable);
            titleText.postDelayed(dismissRunnable, 60000);
        }
    }

    @Override
    public void onDestroy() {
        if (titleText!=null) {
            // Stops the pending close from running after the screen is destroyed.
            titleText.removeCallbacks(dismissRunnable);
        }
        super.onDestroy();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new message replaces the current one; a missing extra sets it to null, so hang-up
        // then skips the device command.
        alarmMessage = (Ac321AlarmMessage) intent.getSerializableExtra("message");
        if (alarmMessage!=null) {
            titleText.setText(alarmMessage.CameraName);
        }
        scheduleAutoDismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnHangup:
                if(alarmMessage!=null) {
                    UserInfo currentUser = UserInfo.getUserInfo(getActivity());
                    // The user name stays empty when there is no saved user, the user is in local
                    // mode, or the full name is empty.
                    String userName="";
                    if (currentUser != null && !currentUser.isLocalMode() && !TextUtils.isEmpty(currentUser.getFullName()))
                    {
                        userName = currentUser.getFullName();
                    }
                    // Channel is fixed at 1 and the user name fills the "user" field of the
                    // command.
                    String text =   "{\"cmd\":4,\"op\": 2,\"param\":{\"ch_no\":1,\"user\":\"" + userName + "\"}}";
                    AppLog.logBlue("SendTransDataToDevice", text );
                    // The command text is sent with code 102 to the device named by the message's
                    // DevUmid.
                    SdkClient.getInstance().sendRtsData(alarmMessage.DevUmid, 102, text);
                }
                // The prompt closes on hang-up whether or not a command was sent.
                finish();
                break;
            case R.id.btnAnswer:

                // If checkPermissions returns true, openCallScreen runs at once; otherwise it runs
                // later from onPermissionsGranted.
                if (checkPermissions(R.string.video_call_permissions, REQUEST_CODE, new PermissionCallback() {
                    @Override
                    public void onRationaleShown() {
                    }

                    @Override
                    public void onPermissionsNeverAskAgain(int requestCode, List<String> deniedPermissions) {
                        // When a permission can no longer be requested, a dialog is shown instead
                        // of asking again.
                        showAppSettingsDialog(R.string.permissions_tsid321_denied, R.string.permission_tsid321_content, 2);
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
                        // A plain denial only shows a toast and leaves the prompt open.
                        Toast.makeText(getActivity(), R.string.video_call_permissions, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> permissions) {
                        openCallScreen();
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {

                    openCallScreen();
                }
                break;
            default:
                break;
        }
    }
}
