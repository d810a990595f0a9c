/*
 * Runs the launch screen. It first requires a stored privacy consent, then asks for location,
 * storage, camera and audio permissions. It then asks the server client for server details and,
 * from the reply and the auto-login settings, opens the login screen, opens the main home screen
 * or stays where it is. Control passes from initData to checkPermissions, then connectToServer,
 * then the Handler reply, and finally requestStartupPermissions for auto-login modes 0 and 2. The
 * auto-login mode and credentials come from static fields on AutoLogin.
 */
package com.evnorel.ui.Page;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.Player.web.response.ResponseServer;
import com.Player.web.websocket.Header;
import com.BrilaRia.Xmp321Base.Ac321CommonActivity;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321PrivacyPolicyActivity;
import com.evnorel.ui.Page.User.Ac321UserLoginActivity;

import lib.app.login.AutoLogin;
import lib.app.login.LoginCallbacks;
import lib.app.permission.callback.PermissionCallback;
import lib.app.util.AppConfig;
import lib.app.util.DeviceUtil;
import lib.app.util.Logger;
import lib.app.util.ServerTask;
import lib.app.util.TextUtil;
import lib.ext.session.core.SessionHelper;
import lib.net.server.client.ServerClient;
import lib.net.setup.NetSetup;
import lib.privacy.PrivacyDialog;

import java.util.List;

public class Ac321LaunchActivity extends Ac321CommonActivity {
    /**
     * When false, connectToServer skips network setup and the background ServerTask but still
     * configures and queries the server client.
     */
    public boolean startBackgroundTask = true;
    private static final String[] PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    private static final int REQUEST_CODE_PERMISSIONS = 256;

    @Override
    public int getLayoutId() {
        return R.layout.bx;
    }

    @Override
    public void initData() {
        super.initData();
        // IS_AGREE in the private showPolicyPrivacy preferences defaults to false, so on a first
        // launch, or after app data is cleared, the privacy dialog appears before anything else.
        final SharedPreferences sharedPreferences = getSharedPreferences("showPolicyPrivacy",Context.MODE_PRIVATE);
        boolean isAgree = sharedPreferences.getBoolean("IS_AGREE",false);
        if(!isAgree) {
            PrivacyDialog.show(this, TextUtil.getPrivacyText(Ac321LaunchActivity.this), new PrivacyDialog.Listener() {
                @Override
                public void onDisagree() {
                    // 退出应用
                    finish();
                }

                @Override
                public void onAgree() {
                    // Consent is saved before the libraries start, so later launches take the else
                    // branch straight to checkPermissions; apply writes in the background.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_AGREE", true);
                    editor.apply();
                    Ac321MyApplication.initLibraries(getApplication());
                    checkPermissions();
                }

                @Override
                public void onViewPolicy() {
                    // 跳转到隐私协议
                    Intent intent = new Intent(Ac321LaunchActivity.this, Ac321PrivacyPolicyActivity.class);
                    startActivity(intent);
                }

            });
        } else {
        checkPermissions();
        }
    }



    @SuppressLint("HandlerLeak")
    public void connectToServer() {
        // NetSetup is initialized before the task starts; if starting the task throws, the
        // exception is printed and startup goes on to the server request.
        if (startBackgroundTask) {
            NetSetup.init(getApplicationContext());
            try {
                createServerTask().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ServerClient serverClient = ServerClient.getInstance();
        // The client is configured before requestServer is called; the device type argument is 2
        // on a tablet and 1 otherwise.
        serverClient.configure(AppConfig.appId, 0, DeviceUtil.getLanguage(this), DeviceUtil.isTablet(this) ? 2 : 1, AppConfig.appKey, DeviceUtil.getVersionName(this), "","");
        serverClient.requestServer(new Handler() {
            @Override
            public void handleMessage(Message message) {
                ResponseServer responseServer = (ResponseServer) message.obj;
                // A missing response or header counts as a network failure: show an error toast,
                // open the login screen and finish this one.
                if (responseServer == null || responseServer.h == null) {
                    Logger.log("获取服务器失败! error=" + message.what);
                    showNetworkErrorToast(Ac321LaunchActivity.this, R.string.pm);
                    Intent intent = new Intent(getActivityForFailedLogin(Ac321LaunchActivity.this), Ac321UserLoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Header header = responseServer.h;
                    // Any header code other than 200 only shows a toast; the activity neither
                    // navigates nor finishes, so the launch screen stays up.
                    if (header.e != 200) {
                        Logger.log("获取服务器失败! code=" + responseServer.h.e);
                        showServerErrorToast(Ac321LaunchActivity.this, R.string.pm);
                    } else {
                        // Stores the pay server as host and port joined by a colon; for example,
                        // pay_ip "host" and pay_port 9000 give "host:9000".
                        AppConfig.payServer = responseServer.b.pay_ip + ":" + responseServer.b.pay_port;
                        // With auto-login on, mode 1 runs an empty method and leaves this screen
                        // showing, modes 0 and 2 try to log in, and any other mode does nothing.
                        // With auto-login off, the login screen opens and this one finishes.
                        if (AutoLogin.autoLogin) {
                            int i = AutoLogin.loginMode;
                            if (i == 1) {
                                runIdleStartup(Ac321LaunchActivity.this);
                            } else
                                if (i == 0 || i == 2) {
                                    runStartupPermissions(Ac321LaunchActivity.this);
                                }
                        } else {
                            startActivity(new Intent(getActivityForServerLogin(Ac321LaunchActivity.this), Ac321UserLoginActivity.class));
                            finish();
                        }
                    }
                }
            }
        });
    }

    public ServerTask createServerTask() {
        // Clears the static stopped flag before creating the task; the flag belongs to the
        // ServerTask class, not to each task.
        ServerTask.stopped = false;
        return new ServerTask();
    }

    public void checkPermissions() {

        // Both the denied and the granted callback go on to connectToServer, so refused
        // permissions never block startup. When the call itself returns true, the connection
        // starts at once below.
        boolean isPermission = requestPermissionsIfNeeded(R.string.kk, 256, new PermissionCallback() {
            @Override
            public void onPermissionsDenied(int i, List<String> list) {
                connectToServer();
            }

            @Override
            public void onPermissionsGranted(int i, List<String> list) {
                connectToServer();
            }
        }, PERMISSIONS);
        if (isPermission) {
            connectToServer();
        }
    }

    @SuppressLint("HandlerLeak")
    private void requestStartupPermissions() {
        // Logs in with the mode, account, password, account type and token stored on AutoLogin,
        // plus the app id and the current session token. On success the session is marked logged
        // in before the main home screen opens. Either outcome finishes this activity, so Back
        // does not return to it.
        AutoLogin.login(getActivity(), AutoLogin.loginMode, AutoLogin.account, AutoLogin.password, AutoLogin.accountType, AutoLogin.loginToken,
                AppConfig.appId, SessionHelper.getToken(), new LoginCallbacks.ResultListener<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer result) {
                        startActivity(new Intent(getActivityForPermissionLogin(Ac321LaunchActivity.this), Ac321UserLoginActivity.class));
                        finish();
                    }
                    @Override
                    public void onSuccess(Integer result) {
                        SessionHelper.onLoggedIn(getActivityForCleanup(Ac321LaunchActivity.this));
                        startActivity(new Intent(getActivityForMainHome(Ac321LaunchActivity.this), Ac321MainHomeActivity.class));
                        finish();
                    }
                });
    }
    public static void runStartupPermissions(Ac321LaunchActivity launchActivity) {
        launchActivity.requestStartupPermissions();
    }
    /**
     * Has no body, so the auto-login mode 1 path through runIdleStartup leaves the launch screen
     * open with nothing further happening.
     */
    @SuppressLint("HandlerLeak")
    private void doNothingOnStartup() {
    }
    public static void runIdleStartup(Ac321LaunchActivity launchActivity) {
        launchActivity.doNothingOnStartup();
    }
    /**
     * This helper and those below only return getActivity() or call showToast on the activity
     * passed in, so the two toast helpers behave the same.
     */
    public static Activity getActivityForServerLogin(Ac321LaunchActivity launchActivity) {
        return launchActivity.getActivity();
    }
    public static void showServerErrorToast(Ac321LaunchActivity launchActivity, int strId) {
        launchActivity.showToast(strId);
    }
    public static void showNetworkErrorToast(Ac321LaunchActivity launchActivity, int strId) {
        launchActivity.showToast(strId);
    }
    public static Activity getActivityForFailedLogin(Ac321LaunchActivity launchActivity) {
        return launchActivity.getActivity();
    }
    public static Activity getActivityForCleanup(Ac321LaunchActivity launchActivity) {
        return launchActivity.getActivity();
    }
    public static Activity getActivityForMainHome(Ac321LaunchActivity launchActivity) {
        return launchActivity.getActivity();
    }
    public static Activity getActivityForPermissionLogin(Ac321LaunchActivity launchActivity) {
        return launchActivity.getActivity();
    }
}
