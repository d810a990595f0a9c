/*
 * Drives app start-up: it asks once for privacy consent, initialises the SDK, requests storage
 * permissions, resolves the server for the account's country, and then opens the home screen or
 * the login screen. initData gates everything on the "IS_AGREE" flag. Once that flag is set,
 * initSdk and continueLaunch run, and continueLaunch reaches checkServer whether the permissions
 * are granted or refused. The handler in checkServer chooses the next screen, logging in with the
 * saved account when autoLogin allows it. An alarm passed from a notification is kept in the
 * static alarmMessage.
 */
package com.evnorel.ui.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.account.AccountManager;
import app.account.Callbacks;
import app.client.SdkClient;
import app.stream.AppLog;

import app.util.ConfigUtil;

import com.Player.web.response.ResponseServer;
import com.Player.web.response.UserInfo;
import com.BrilaRia.base.ActivityStack;
import com.BrilaRia.base.Ac321CommonActivity;
import com.meye.evnorel.R;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.evnorel.push.tools.Ac321AlarmMessage;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321PrivacyPolicyActivity;
import com.evnorel.ui.Page.User.Ac321UserLoginActivity;

import db.PushTokenHolder;

import java.util.List;
import java.util.Locale;

import utils.AppLogger;
import utils.AppStorage;
import app.util.DeviceUtil;
import utils.NetworkInfoUtil;
import app.util.PhoneCodeHelper;
import utils.ServerAddress;
import utils.StartupTask;
import utils.AppUtil;

import permission.PermissionCallback;
import privacy.PrivacyDialog;

import core.ConnectListener;
import device.DeviceClient;

public class Ac321LaunchActivity extends Ac321CommonActivity {


	public static final int REQUEST_CODE = 0x100;
	public static final String[] REQUIRED_PERMISSIONS = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	/**
	 * Set from the launching intent in initData; it is null when the app is not opened from an
	 * alarm notification.
	 */
	public static Ac321AlarmMessage alarmMessage=null;
	/**
	 * Must run before any SDK use and only after privacy consent. AccountManager.initCountry fills
	 * countryCode, which becomes SdkClient.lanHost for the host choice in checkServer. Saved
	 * account prefs are loaded here so checkServer can read autoLogin and loginType. The database
	 * and PushTokenHolder are set up last.
	 */
	public static void initSdk(Application app) {
		// 最前端加载 设置Ui名字 国家码
		AppStorage.appName = app.getString(R.string.app_nametsid321_);
		String langaugeCountry = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
		String[] countries = Locale.getISOCountries();

		AccountManager.initCountry(app);
		SdkClient.lanHost = AccountManager.countryCode;
		System.out.println("语言和国家：" + langaugeCountry);

		SdkClient.getInstance().init2(app);

		// 设置连接监听器，强制下线时回调
		SdkClient.getInstance().setConnectListener(errorCode -> {
			forceLogout(app, errorCode);
		});
		ConfigUtil.initialized = true;
		AppStorage.LOG_DIR = ConfigUtil.getDataDir(app) + "/DevLog/";
		AppLog.logBlue("Version", AppStorage.appName + ":" + AppUtil.getVersionName(app));

		// 初始化本模块使用的DeviceClient
		Ac321MyApplication.deviceClient =  new DeviceClient();
		ConnectListener.connectTimeout = 12_000;
		SdkClient.getInstance().setServerList(true, new String[]{"www.alarmhub.example"});

		// 加载SP里面的登录信息
		AccountManager.loadAccountPrefs(app);

		FlowManager.init(new FlowConfig.Builder(app)
				.openDatabasesOnInit(true).build());
		PushTokenHolder.init(app);
	}
	/**
	 * 强制下线时回调：清除登录信息，关闭所有页面并跳转到登录页
	 * @param app 全局app     ApplicationContext
	 * @param errorCode 登出的具体错误码
	 */
	public static void forceLogout(Application app, int errorCode) {
		UserInfo.setUserInfo(app, null);
		Toast.makeText(app, R.string.tsid321_note_login_again, Toast.LENGTH_SHORT).show();
		ActivityStack.getInstance().finishAll();

		// autoLogin is cleared and saved so the next launch does not log in again automatically.
		// FLAG_ACTIVITY_NEW_TASK is required because the login screen is started from the
		// application context rather than an activity.
		AccountManager.autoLogin = false;
		AccountManager.saveAccountPrefs(app.getApplicationContext());
		Intent i2 = new Intent(app.getApplicationContext(), Ac321UserLoginActivity.class);
		i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		app.getApplicationContext().startActivity(i2);
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Logs in with the stored credentials plus the client id and the current push token. On
	 * success it calls PushTokenHolder.onLoginSuccess and opens home; on failure it opens the
	 * login screen.
	 */
	@SuppressLint("HandlerLeak")
	private void loginWithSavedAccount() {
		AccountManager.loginAtUserId(getActivity(), AccountManager.loginType,
				AccountManager.account, AccountManager.password, AccountManager.areaCode,
				AccountManager.rememberPassword, ServerAddress.clientId, PushTokenHolder.getToken(), new Callbacks.ResultCallback<Integer, Integer>() {
					@Override
					public void onFailure(Integer errorCode) {
						openNextScreen(false);
					}

					@Override
					public void onSuccess(Integer result) {
						PushTokenHolder.onLoginSuccess(getActivity());
						openNextScreen(true);
					}
				});
	}

	public boolean shouldStartServices=true;
	public void continueLaunch(){
		// Startup goes on whether the permissions are granted or refused.
		if (checkPermissions(R.string.kk, REQUEST_CODE, new PermissionCallback() {
			@Override
			public void onPermissionsGranted(int requestCode, List<String> perms) {
				checkServer();
			}

			@Override
			public void onPermissionsDenied(int requestCode, List<String> perms) {
				checkServer();
			}
		}, REQUIRED_PERMISSIONS)) {
			checkServer();
		}
	}


	public int delay = 100;

	/**
	 * Clears the static StartupTask.running flag before a new task is built.
	 */
	public StartupTask createStartupTask() {
		StartupTask.running = false;
		return new StartupTask();
	}



	@SuppressLint("HandlerLeak")
	public void checkServer() {
		// Logging and the startup task start only while shouldStartServices is set. If the task
		// fails to start, the error is printed and start-up continues.
		if (shouldStartServices) {
			AppLog.init(this.getApplicationContext());// 初始化基础参数

			try {
				final StartupTask startupTask = createStartupTask();
				startupTask.start();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 获取 控头服务信息
		SdkClient sdkClient = SdkClient.getInstance();
		SdkClient.customVerifyEnabled = true;
		// The country code is upper-cased, so "cn" selects cnHost, while "TM" and "IR" select
		// their own hosts. Any other code, or an empty one, keeps defaultHost.
		String host = ServerAddress.defaultHost;
		if (!TextUtils.isEmpty(SdkClient.lanHost)) {
			SdkClient.lanHost = SdkClient.lanHost.toUpperCase();
			if ("CN".equals(SdkClient.lanHost)) {
				host = ServerAddress.cnHost;
			} else if ("TM".equals(SdkClient.lanHost)) {
				host = ServerAddress.tmHost;
			}else if ("IR".equals(SdkClient.lanHost)) {
				host = ServerAddress.irHost;
			}
		}
		sdkClient.setupHost(host, ServerAddress.port,
				DeviceUtil.getClientId(this), NetworkInfoUtil.getNetworkType(this),
				ServerAddress.appKey, DeviceUtil.getDeviceType(this), "", "");
		// The handler receives a ResponseServer in msg.obj. Header code 200 records the pay server
		// as "ip:port" and moves on. Any other code, or a missing response or header, shows a
		// toast and opens the login screen.
		sdkClient.connectAppointServer(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				ResponseServer rs = (ResponseServer) msg.obj;
				if (rs != null && rs.h != null) {
					if (rs.h.e == 200) {// 如果返回的是成功
						ServerAddress.payServer= rs.b.pay_ip+":"+rs.b.pay_port;
						// Login types 0 and 2 reuse the saved account. With autoLogin off, the
						// user goes straight to the login screen.
						if (AccountManager.autoLogin){
							switch (AccountManager.loginType){
							case 0:
							case 2:
								loginWithSavedAccount();
								break;
							case 1:
								onLoginTypeChanged();
								break;
							default:
								break;
							}
						} else {
							openNextScreen(false);
						}
					} else {
						AppLogger.error("获取服务器失败! code=" + rs.h.e);
						toast(R.string.tsid321_con_server_fail);
						openNextScreen(false);
					}
				} else {
					AppLogger.error("获取服务器失败! error=" + msg.what);
					toast(R.string.tsid321_con_server_fail);
					openNextScreen(false);
				}
			}
		});
	}

	/**
	 * finish() removes the launch screen, so Back from home or login does not return to it.
	 */
	public void openNextScreen(boolean isLogin) {
		Intent intent;
		if (isLogin) {
			intent = new Intent(getActivity(), Ac321MainHomeActivity.class);
		} else {
			intent = new Intent(getActivity(), Ac321UserLoginActivity.class);
		}
		startActivity(intent);
		finish();
	}


	@SuppressLint("HandlerLeak")
	public final void onLoginTypeChanged() {
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.lay_xmp321activity_launch;
	}


	/**
	 * 1. 获取服务器IP 端口号
	 *
	 */
	@Override
	public void initData() {
		super.initData();
		// Opened from an alarm notification: the device list takes the alarm on once it has loaded.
		alarmMessage = (Ac321AlarmMessage) getIntent().getSerializableExtra("message");
		// Consent is stored in the "showPolicyPrivacy" prefs, and the dialog appears on every
		// launch until IS_AGREE is true. Declining closes the screen. Agreeing saves the flag and
		// then takes the same path as the else branch.
		SharedPreferences prefs = getSharedPreferences("showPolicyPrivacy", MODE_PRIVATE);
		if (!prefs.getBoolean("IS_AGREE", false)) {
			PrivacyDialog.show(this, PhoneCodeHelper.getPrivacyText(this), new PrivacyDialog.Listener() {
				@Override
				public void onDecline() {
					finish();
				}

				@Override
				public void onAgree() {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("IS_AGREE", true);
					editor.apply();
					initSdk(getApplication());
					continueLaunch();
				}

				@Override
				public void onPolicyClick() {
					Intent intent = new Intent(Ac321LaunchActivity.this, Ac321PrivacyPolicyActivity.class);
					startActivity(intent);
				}
			});
		} else {
			initSdk(getApplication());
			continueLaunch();
		}

	}

	@Override
	public void bindViews(Bundle savedInstanceState) {
		super.bindViews(savedInstanceState);
	}
}
