/*
 * Fronts a cloud account service, a stream client and an offline device list for an Android app,
 * keeping shared settings in static fields and per-host settings in the instance that getInstance
 * returns. Most request methods create a fresh CloudClient bound to this object, set its
 * parameters and pass a command number with the caller's Handler. While localLoginMode is set and
 * forceOnline is not, many methods answer the Handler directly with LOCAL_CODE. The node-editing
 * methods that take a Handler instead read the stored local list, change it, write it back and
 * then message the Handler. Server discovery through connectAppointServer, startServerSearch and
 * selectBestServer sets bestUstIp and its companions, writes the "loginInfo" cache when a server
 * list arrives, and queues the stream connect on the single-thread executor. init2 must run before
 * any method that calls checkInitialized, and setupHost should come before login and discovery
 * because host, hostPort, appKey and hostKey feed them.
 */
package app.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.web.request.ConnectInfo;
import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseAddNode;
import com.Player.web.response.ResponseAddNodeBody;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevListBody;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.ResponseServerBody;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;
import com.stream.TsCustomProtocol;
import com.stream.TsCustomRtc;

import app.stream.AppLog;
import app.util.ConfigUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * 客户端SDK的管理类
 */
@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class SdkClient {

	/** 自定义的SSL证书校验使能 */
	public static boolean customVerifyEnabled;
	public static int defaultPort = 8000;
	public final static String ERROR_TAG = "WebSdkApi_Error";//错误信息Tag
	public final static int RESULT_ERROR = -1;//SDK返回错误码
	public final static String CORE_ERROR_TAG = "ClientCore_error";//核心库错误信息Tag
	public static String customString;
	/** SDK对象 */
	public static SdkClient instance;
	/** 本地登录模式下仍走云端请求 */
	public static boolean forceOnline;
	public static boolean cloudEnabled;
	/** umid自动处理开关 */
	public static boolean stripSerialEnabled;
	/** umid长度检查使能 */
	public static boolean checkLengthEnabled = true;
	/** 本地模式下不支持的请求返回码 */
	public static final int LOCAL_CODE = 4;
	/** 服务器信息相关 */
	public static String sessionId = "";
	// Filled from a fresh server-list reply or from the cached "loginInfo" record in
	// selectBestServer, and set to host by connectAppointServer. reconnectIfNeeded and
	// refreshServer reconnect to bestUstIp with bestUstPort. When bestUstIp is empty,
	// refreshServer uses the fixed address that startLanMode uses, and reconnectIfNeeded falls
	// back to connectAppointServer.
	public static String bestUstIp = "";
	public static String bestAuthIp = "";
	// Starts at 8300 and is put back to 8300 when selectBestServer finds neither a server reply
	// nor a cached record, so the LAN fallback does not carry over a port from an earlier server.
	public static int bestUstPort = 8300;
	/** 服务器最大支持的字段长度 */
	public static int maxFieldLength = 32;
	// When false, connectRtsServer returns 0 without creating or destroying any stream client, and
	// selectBestServer answers its Handler at once instead of connecting. The constructor still
	// creates a TsCustomProtocol and only logs the setting.
	public static boolean rtsEnabled = true;
	/** 是否指定服务器连接 */
	public static boolean appointServer;
	public static String tempString = "";
	public static boolean lanOnlyFlag;
	public static boolean isStreamModel;
	public static boolean extraFlag;
	// With useTempString set, ServerClient.setServer uses tempString instead of the server's ip.
	public static boolean useTempString;
	/** 与账号服务器的通信是否加密（ServerClient.sendPost） */
	public static boolean encryptEnabled;
	/** ServerClient.sendPost是否使用okhttp3 */
	public static boolean useOkHttp;
	/** 登录后是否重连到返回的UST服务器 */
	public static boolean autoReconnect;
	/** 登录时是否先把认证服务器地址回传给Handler */
	public static boolean loginHandlerBackServer;
	/** 当前地区的国家码，如"CN"，决定使用哪个服务器 */
	public static String lanHost;
	/** 是否安装了SSL证书 */
	public static boolean sslInstalled;
	public final static String OPTION_TAG = "Sdk_Option";
	public final static int MODE_NORMAL = 0;
	public final static int MODE_LOCAL = 1;
	public static String SDK_VERSION = "1.0.1";
	/** RTS调试日志 */
	public static boolean rtsDebugFlag;
	public static int threadCount = 4;
	/** 局域网强制模式 */
	public static volatile boolean forceLanMode;
	/** 自定义的域名校验器 */
	public static HostnameVerifier customVerifier;
	/** 系统默认的域名校验器 */
	private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	// Set by setupHost. connectAppointServer connects the stream client to it, loginUser builds
	// the local node id and devListPath from it, and saveServerConfig and saveUstServer store it
	// in the cached record, so setupHost has to run before those calls.
	public String host;//服务器地址
	// setupHost turns a port of 0 into 8888 before storing it here and in CloudClient; loginUser
	// puts it into the local node id.
	public int hostPort;//端口号
	public String hostKey;//服务器授权码
	// setupHost sets ConfigUtil.encryptEnabled exactly when this is 1, which also switches several
	// log texts in this class to English; queryCloudRecordList forwards it to CloudClient.
	public int hostType;//服务器模式
	// Signs request URLs in sendVerificationCode, starts the signed text in the deprecated
	// cloud-service methods and is the first input of generateDeviceId, so locally generated
	// device ids change if it changes.
	public String appKey;
	public String appSecret;
	public String userToken;//用户授权码
	public int loginType;
	// Application context from initContext; UserInfo and ServerCache calls take it, and it stays
	// null until init2 runs.
	public Context appContext;//上下文
	/** 本地登陆模式 */
	public boolean localLoginMode;
	public ServerCallback listener;
	public ConnectListener connectListener;
	/** 本地模式的本地数据文件路径 */
	public String localDataPath = "";
	/** 是否开启设备列表缓存 */
	public boolean cacheEnabled = false;
	/** 设备列表缓存文件路径 */
	public String devListPath = "";
	// A single worker thread, so every stream connect queued from selectBestServer, refreshServer,
	// startLanMode, reconnectIfNeeded and connectAppointServer runs one at a time in submission
	// order. Their Handler replies are posted from this thread after the connect returns.
	public ExecutorService executor = Executors.newSingleThreadExecutor();
	// Created by the constructor, set to null by disconnectRts and recreated by connectRtsServer.
	// getLogData, setClientOption, setServerList and setClientMode copy it into a local first, so
	// a disconnect on another thread between the null check and the call does not leave them
	// dereferencing null.
	public TsCustomProtocol protocol = null;
	public String deviceGroup = "";
	public String deviceId = "";//设备ID
	// Set to true only by the local branch of loginUser and read back by isLocalLogin(); logout
	// and logoutUser leave it as it is.
	public boolean isLocalLogin = false;
	// Set only by init2; every method that calls checkInitialized throws until then.
	public boolean initialized = false;
	// init2 sets it to 1 before registering lifecycleCallbacks, and onActivityCreated sets it to 1
	// after letting an Activity through. The redirect to the launch Activity only runs while it
	// differs from 1.
	public int foregroundState = 0;
	// Raised by onActivityStarted and lowered by onActivityStopped, so it holds the number of
	// started minus stopped Activities since registration.
	public int startedCount = 0;
	/** RTS重连时用 */
	public String rtsHost = "";
	// Holds the control port of the last connectRtsServer call. Together with rtsHost it decides
	// whether a new connect can return early, and reconnectRts reuses both.
	public int channelIndex = 0;

	// Registered on the Application by init2. Of its callbacks, only onActivityCreated,
	// onActivityStarted and onActivityStopped have a body.
	public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

		public ActivityRecord activityRecord;

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			// Compares the class name of this package's launch Activity with the class of the
			// Activity being created; when they differ and foregroundState is not 1, the Activity
			// was reached without the launch Activity. Example: a restore straight into a detail
			// screen with foregroundState 0 restarts the launch Activity, or calls
			// listener.onLaunchBlocked() when a ServerCallback is set.
			Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
			try {
				String launchName = launchIntent.getComponent().getClassName();
				String actName = activity.getClass().getName();
				if (!launchName.equals(actName)) {
					String msg = launchName + "----" + actName;
					// 应用未经启动页进入时，重新走启动页
					if (foregroundState != 1) {
						if (listener == null) {
							// NEW_TASK with CLEAR_TASK discards the current task, so the launch
							// Activity becomes the new root instead of stacking above the Activity
							// just created.
							launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							activity.startActivity(launchIntent);
						} else {
							listener.onLaunchBlocked();
						}
						// Returning here leaves foregroundState unchanged, so each further
						// Activity created outside the launch Activity is handled the same way
						// until the launch Activity itself is created.
						return;
					}
				}
			} catch (Exception e) {
				// Any exception, for example getComponent called on a null launch intent when the
				// package has none, is printed and the Activity is let through, which also sets
				// foregroundState to 1.
				e.printStackTrace();
			}
			foregroundState = 1;
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
			// Counted on every start and stop, so an Activity started again after being stopped
			// adds one again.
			startedCount++;
		}

		@Override
		public void onActivityStopped(Activity activity) {
			startedCount--;
		}
	};

	// Creates the stream client eagerly, even when rtsEnabled is false, and sets
	// TsCustomProtocol.sdkCreated. getInstance holds the shared instance, but this constructor is
	// public, so a second instance gets its own host settings and stream client while sharing
	// every static field.
	public SdkClient() {
		if (!rtsEnabled) {
			AppLog.logOrange("createClient", "disable RTS_client");
		}
		protocol = new TsCustomProtocol();
		TsCustomProtocol.sdkCreated = true;
	}

	/**
	 * 开启HTTPS证书校验
	 *
	 * @param certInputStream 证书输入流
	 * @param hostnameVerifier 域名校验器，为null时使用内置校验
	 * @return 安装SSL证书是否成功
	 */
	public static boolean setupSslCertificate(final InputStream certInputStream, HostnameVerifier hostnameVerifier) {
		try {
			// A null stream, or one reporting no available bytes, returns false before any global
			// default is touched, and sslInstalled keeps its previous value.
			if (certInputStream != null && certInputStream.available() > 0) {
				SSLContext sslContext = SSLContext.getInstance("TLS");
				// A fresh keystore of the platform default type, loaded with null so it starts
				// empty, receives the single certificate under alias "ca". The TrustManagerFactory
				// built on it therefore accepts only chains that lead to that certificate.
				KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
				keyStore.load(null, null);
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
				Certificate certificate = certificateFactory.generateCertificate(certInputStream);
				keyStore.setCertificateEntry("ca", certificate);
				TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				trustManagerFactory.init(keyStore);
				sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
				// Changes the process-wide default socket factory and, a few lines later, the
				// default host name verifier for HttpsURLConnection, so every later connection
				// that sets neither of its own uses them.
				HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
				HostnameVerifier verifier;
				// A null verifier falls back to platformVerifier, the default verifier captured
				// when the class was loaded, not whatever a previous call installed.
				if (hostnameVerifier == null) {
					verifier = platformVerifier;
				} else {
					verifier = hostnameVerifier;
				}
				HttpsURLConnection.setDefaultHostnameVerifier(verifier);
				// Sets sslInstalled and returns true in one expression. The catch blocks below
				// only print, so a listed failure returns false and leaves sslInstalled unchanged,
				// while exceptions of other types propagate to the caller.
				return sslInstalled = true;
			}
			return false;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 安装使用系统默认证书校验的SSL配置，开启自定义校验时只保存域名校验器
	 */
	public static boolean setupTrustAllSsl(final HostnameVerifier verifier) {
		try {
			// With customVerifyEnabled, only the verifier is stored in customVerifier and the
			// HttpsURLConnection defaults stay as they are, yet sslInstalled still becomes true.
			if (customVerifyEnabled) {
				customVerifier = verifier;
			} else {
				SSLContext sslContext = SSLContext.getInstance("TLS");
				TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// Initialising the factory with a null KeyStore makes it use the platform's
				// default trusted certificates, so this branch installs a context built on the
				// system trust store plus the chosen host name verifier.
				trustManagerFactory.init((KeyStore) null);
				TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
				sslContext.init(null, trustManagers, new SecureRandom());
				HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
				HostnameVerifier hostnameVerifier;
				if (verifier == null) {
					hostnameVerifier = platformVerifier;
				} else {
					hostnameVerifier = verifier;
				}
				HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
			}
			return sslInstalled = true;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		}
		return false;
	}

	// Sets stripSerialEnabled, which queryRealTimeSnap checks before passing 18-character ids to
	// TsCustomProtocol.addSerial.
	public static void setAutoDeleteEnabled(boolean flag) {
		stripSerialEnabled = flag;
	}

	/** RTS调试日志开关 */
	public static void setRtsDebug(boolean isup) {
		// Keeps this class's flag and TsCustomRtc.debugEnabled equal; writing only one of them
		// directly would leave the two out of step.
		rtsDebugFlag = isup;
		TsCustomRtc.debugEnabled = isup;
	}

	/** umid长度限制开关 */
	public static void setCheckLength(boolean flag) {
		// The local flag gates the 18-character check in queryRealTimeSnap, and the
		// TsCustomProtocol copy is given the same value.
		checkLengthEnabled = flag;
		TsCustomProtocol.checkLengthEnabled = flag;
	}

	// Lazily creates the shared instance; synchronizing on the class means two threads calling it
	// at once cannot both create one.
	public synchronized static SdkClient getInstance() {
		if (instance == null) {
			instance = new SdkClient();
		}
		return instance;
	}

	// Writes straight into TsCustomProtocol statics, so the values are not tied to this instance's
	// stream client and remain after disconnectRts drops it.
	public static void setProtocolInfo(String dwDevVendorFlag, int dwDevVendorVer) {
		TsCustomProtocol.vendorFlag = dwDevVendorFlag;
		TsCustomProtocol.vendorVersion = dwDevVendorVer;
	}

	public static String getSdkVersion() {
		return "1.2";
	}

	// Throws a RuntimeException until init2 has set initialized. setupHost, the login calls,
	// server discovery, the server cache writers and the local list reader and writer all call it
	// first.
	public void checkInitialized() {
		if (!initialized) {
			throw new RuntimeException("You must invoke init(Context context) first");
		}
	}

	// Runs once: initContext fills appContext and localDataPath, foregroundState is set to 1, the
	// lifecycle callbacks are registered, and then initialized is set. A second call does nothing,
	// even with another Context.
	public void init2(Context context) {
		if (!initialized) {
			String versionText = "sdk version: " + getSdkVersion();
			initContext(context);
			Application application = (Application) context.getApplicationContext();
			foregroundState = 1;
			application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
			initialized = true;
		}
	}

	public final void initContext(Context context) {
		appContext = context.getApplicationContext();
		// The same string serves as a File path (readLocalNodeList checks and deletes that file)
		// and as the key passed to ServerCache, so changing its form changes which stored list is
		// found. Example: package a.b gives //data//data//a.b//localFile.data.
		localDataPath = "//data//data//" + context.getPackageName() + "//localFile.data";
	}

	public Context getAppContext() {
		return appContext;
	}

	public UserInfo getUserInfo() {
		return UserInfo.getUserInfo(appContext);
	}

	public void setListener(ServerCallback listener) {
		this.listener = listener;
	}

	public void setConnectListener(ConnectListener connectListener) {
		this.connectListener = connectListener;
	}

	/**
	 * 请求服务器列表
	 */
	public void queryServerList(String strComName, String strPassWord, Handler handler) {
		// Sends command 100 through a fresh CloudClient; selectBestServer supplies a Handler that
		// reads msg.obj as a ResponseServer.
		new CloudClient(this).sendCommand(100, handler);
	}

	// Same command 100, with the key stored on the CloudClient through setAccountId first.
	public void queryServerListByKey(String key, Handler handler) {
		CloudClient client = new CloudClient(this);
		client.setAccountId(key);
		client.sendCommand(100, handler);
	}

	public void loginUser(String userName, String password, String seedValue, Handler handler) {
		checkInitialized();
		CloudClient client = new CloudClient(this);
		// With localLoginMode set and forceOnline clear, no request is sent: a local UserInfo is
		// stored, isLocalLogin is set and the Handler gets what 200 with a ResponseCommon whose
		// isLocalLogin is true and whose h.e is 200.
		if (!forceOnline && localLoginMode) {
			// Example: host "hostA", hostPort 8888 and deviceId "d1" give "hostA-8888-d1", which
			// is stored in UserInfo next to hostKey.
			String localNid = host + "-" + hostPort + "-" + deviceId;
			UserInfo info = new UserInfo("", "", "", "", hostKey, true, true, "", localNid);
			UserInfo.setUserInfo(appContext, info);
			isLocalLogin = true;
			ResponseCommon roseCommon = new ResponseCommon();
			roseCommon.h = new Header();
			roseCommon.isLocalLogin = true;
			roseCommon.h.e = 200;
			handler.sendMessage(Message.obtain(handler, 200, roseCommon));
			return;
		}
		// The first argument is localLoginMode itself, so it is true only on the forceOnline path.
		client.loginServer(localLoginMode, userName, password, seedValue, "", 0, handler);
		// devListPath is set after the login request is handed to CloudClient and depends on host
		// and password, so another host or password reads a different cached list in
		// refreshDeviceList. Example: package a.b, host hostA and password p1 give
		// //data//data//a.b//devlisthostAp1.data.
		devListPath = "//data//data//" + appContext.getPackageName() + "//devlist" + host + password + ".data";
	}

	public void loginUserWithToken(String userName, String password, String token, int tokenType, Handler handler) {
		checkInitialized();
		// Always logs in as a cloud user, whatever localLoginMode is, and then sets devListPath
		// the same way as loginUser.
		new CloudClient(this).loginServer(false, userName, password, "", token, tokenType, handler);
		devListPath = "//data//data//" + appContext.getPackageName() + "//devlist" + host + password + ".data";
	}

	public void logoutUser(int logoutType, Handler handler) {
		CloudClient client = new CloudClient(this);
		// In local mode, handleResponseCode is called with a null response, the Handler gets what
		// 200 with a ResponseCommon whose h.e is 200, and localLoginMode is cleared; no request is
		// sent.
		if (localLoginMode) {
			client.handleResponseCode(null, handler, true);
			ResponseCommon roseCommon = new ResponseCommon();
			roseCommon.h = new Header();
			roseCommon.h.e = 200;
			handler.sendMessage(Message.obtain(handler, 200, roseCommon));
			localLoginMode = false;
			return;
		}
		// Unlike logout(), this path neither disconnects the stream client nor clears sessionId or
		// the server cache; it only sends command 203 with logoutType set on the CloudClient.
		client.setDictionaryType(logoutType);
		client.sendCommand(203, handler);
	}

	public DeviceSession queryDeviceSession(Handler handler) {
		CloudClient client = new CloudClient(this);
		// Returns what queryUserInfoSync returns, with handler passed along to it.
		return client.queryUserInfoSync(handler);
	}

	public List<DeviceSession> queryAllSessions(Handler handler) {
		CloudClient client = new CloudClient(this);
		return client.queryUserInfoList(handler);
	}

	public void queryNodeTree(Handler handler, String filter_ids, String node_order_by_name, String node_types, String null_res) {
		CloudClient client = new CloudClient(this);
		// Shares sendAccountRequest with queryNodeDetail: the four filter values take its first
		// four slots and the remaining five are empty strings.
		client.sendAccountRequest(handler, filter_ids, node_order_by_name, node_types, null_res, "", "", "", "", "");
	}

	public void queryNodeDetail(Handler handler, String node_id, String node_type, String vendor_id, String only_umid, String conn_mode, String umid, String ip, String port, String user_name) {
		CloudClient client = new CloudClient(this);
		client.sendAccountRequest(handler, node_id, node_type, vendor_id, only_umid, conn_mode, umid, ip, port, user_name);
	}

	public void queryNodeIds(Handler handler, List<Integer> node_ids) {
		// In local mode without forceOnline the request is refused with an empty message whose
		// what is LOCAL_CODE (4) and whose obj is null. The same refusal appears in many methods
		// below, and a Handler must treat it apart from server replies.
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			new CloudClient(this).sendDeleteCloudStorage(handler, node_ids);
		}
	}

	public void queryNodeById(String node_id, Handler handler) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			// setSnapshotConfig takes node ids, device ids, node type, umids, channel filter, name
			// ordering and null_res in that order. This variant fills only the first slot,
			// queryAllNodes passes seven nulls, and every variant sends command 262.
			client.setSnapshotConfig(node_id, null, null, null, null, null, null);
			client.sendCommand(262, handler);
		}
	}

	public void queryAllNodes(Handler handler) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			client.setSnapshotConfig(null, null, null, null, null, null, null);
			client.sendCommand(262, handler);
		}
	}

	public void queryNodeByFilter(String node_ids, String node_type, String umids, int[] filter_channels, String node_order_by_name, String null_res, Handler handler) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			client.setSnapshotConfig(node_ids, null, node_type, umids, filter_channels, node_order_by_name, null_res);
			client.sendCommand(262, handler);
		}
	}

	public void queryDevices(String[] device_ids, Handler handler) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			client.setSnapshotConfig(null, device_ids, null, null, null, null, null);
			client.sendCommand(262, handler);
		}
	}

	public void queryDeviceList(Handler handler, int page_start, int page_size, List<String> node_ids, String order_by, List<Integer> node_types) {
		// Has no local-mode check, so it reaches CloudClient in local mode too.
		new CloudClient(this).shareDevices(handler, page_start, page_size, node_ids, order_by, node_types);
	}

	// setReportParams receives cmd, param, status and the varargs values, then command 272 is
	// sent. deleteNode and its variants call this in local mode, where the check below answers
	// their throwaway Handler with LOCAL_CODE unless forceOnline is set.
	public void sendDeviceCommand(int cmd, String param, int[] status, Handler handler, String... values) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			client.setReportParams(cmd, param, status, values);
			client.sendCommand(272, handler);
		}
	}

	public void sendDeviceCommandTimed(int cmd, String param, int[] status, int timeout, Handler handler, String... values) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			// Same as sendDeviceCommand, except that the timeout goes into
			// setReportParamsWithMode; the command number is still 272.
			client.setReportParamsWithMode(cmd, param, status, timeout, values);
			client.sendCommand(272, handler);
		}
	}

	/**
	 * 获取最优服务器并启动RTS连接，失败时依次尝试缓存服务器与局域网连接
	 */
	public void selectBestServer(final String strComName, final Handler handler) {
		queryServerList(strComName, "", new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// A null reply object, or one whose b is null, is handled as no server and leads
				// to the cached record or to the LAN connection.
				final ResponseServer result = (ResponseServer) msg.obj;
				if (result != null && result.b != null) {
					bestUstIp = result.b.ust_ip;
					bestUstPort = result.b.ust_port;
					bestAuthIp = result.b.auth_ip;
					int http_port = result.b.http_port;
					// The new addresses are written to the "loginInfo" cache before any connect,
					// so the cached fallback below has a record the next time the list request
					// fails; this call throws if init2 has not run.
					saveServerConfig(bestAuthIp, http_port, bestUstIp, bestUstPort, result.b.open_ip, result.b.open_port, result.b.pay_ip, result.b.pay_port, false);
					if (rtsEnabled) {
						// The connect runs on the executor thread rather than this Handler's
						// thread, and the caller's Handler gets what 200 with the same
						// ResponseServer only after connectBestServer returns.
						executor.execute(new Runnable() {
							@Override
							public void run() {
								long iRet = connectBestServer(result);
								AppLog.logGreen("getCurrentBestServer", "获取到新的UST服务器：" + result.b.ust_ip + ",启动客户端：" + iRet);
								handler.sendMessage(Message.obtain(handler, 200, result));
							}
						});
					} else {
						// With rtsEnabled false the reply is posted straight away and no stream
						// connect is made.
						handler.sendMessage(Message.obtain(handler, 200, result));
					}
				} else {
					//尝试转本地连接
					final ResponseServer loginInfo = ServerCache.loadServer(appContext, "loginInfo");
					if (loginInfo != null && loginInfo.b != null) {
						bestUstIp = loginInfo.b.ust_ip;
						bestUstPort = loginInfo.b.ust_port;
						bestAuthIp = loginInfo.b.auth_ip;
						executor.execute(new Runnable() {
							@Override
							public void run() {
								connectBestServer(loginInfo);
								handler.sendMessage(Message.obtain(handler, 200, loginInfo));
							}
						});
					} else {//启动局域网连接
						// With no reply and no cache, the port goes back to 8300 and startLanMode
						// connects to its fixed address; bestUstIp keeps its previous value.
						bestUstPort = 8300;
						AppLog.logRed("getCurrentBestServer", "获取到新的ust服务器失败,启动局域网连接，外网不可访问！！！");
						startLanMode(handler);
					}
				}
				super.handleMessage(msg);
			}

		});
	}

	public void refreshServer(final Handler handler) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// With an empty bestUstIp the fixed LAN address and port 8300 are used; the
				// Handler gets what 200 with a null obj in both cases.
				if (TextUtils.isEmpty(bestUstIp)) {
					connectRtsHost("1.1.1.1", 8300);
				} else {
					connectRtsHost(bestUstIp, bestUstPort);
				}
				handler.sendMessage(Message.obtain(handler, 200, null));
			}
		});
	}

	/**
	 * 连接服务器信息中的UST服务器
	 *
	 * @return 创建客户端的结果，ust_ip为空时返回-1
	 */
	public long connectBestServer(ResponseServer server) {
		// server must not be null, as server.b is read without a check; an empty ust_ip returns -1
		// without touching the stream client.
		ResponseServerBody body = server.b;
		if (body != null && !TextUtils.isEmpty(body.ust_ip)) {
			return connectRtsServer(server.b.ust_ip, server.b.ust_port);
		}
		return -1L;
	}

	/**
	 * 局域网模式连接
	 */
	public void startLanMode(final Handler handler) {
		// Runs the LAN connect on the executor thread and then posts what 200 with a null obj, so
		// callers of startServerSearch and selectBestServer get the same what as after a server
		// connect, but without a ResponseServer.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				connectRtsHost("1.1.1.1", 8300);
				handler.sendMessage(Message.obtain(handler, 200, null));
			}
		});
	}

	public void connectLocalServer() {
		// Unlike startLanMode, this connects on the calling thread and posts nothing.
		connectRtsHost("1.1.1.1", 8300);
	}

	public long connectRtsHost(String controlHost, int controlPort) {
		return connectRtsServer(controlHost, controlPort);
	}

	/**
	 * 连接RTS，地址未变且已连接时直接返回
	 */
	public final synchronized long connectRtsServer(String controlHost, int controlPort) {
		// Checked first, so with RTS disabled even a changed address leaves the current client,
		// rtsHost and channelIndex alone.
		if (!rtsEnabled) {
			AppLog.logOrange("createClient", "disable RTS_client");
			return 0L;
		}
		if (protocol != null) {
			// The same host and port as the last call, with a client in state 2, returns the
			// result of the earlier create without reconnecting. For the fixed LAN address the
			// state is not checked: a repeat call with the same address and port returns early
			// whenever a client exists.
			if (channelIndex == controlPort && rtsHost.equals(controlHost) && !"1.1.1.1".equals(rtsHost) && getRtsState() == 2) {
				return TsCustomProtocol.createResult;
			} else if (channelIndex == controlPort && rtsHost.equals(controlHost) && "1.1.1.1".equals(rtsHost)) {
				return TsCustomProtocol.createResult;
			}
		}
		// Any other case, including the same server in another state, destroys the current client
		// first. disconnectRts sets protocol to null, so the null check below always builds a
		// fresh TsCustomProtocol.
		disconnectRts();
		if (protocol == null) {
			protocol = new TsCustomProtocol();
		}
		// The host and port are recorded after createClient whatever it returned, so a failed
		// create still counts as the last address for reconnectRts and the early-return check.
		// Example: a call for hostB:8300 after hostA:8300 destroys the hostA client and leaves
		// rtsHost "hostB" and channelIndex 8300.
		long ret = protocol.createClient(controlHost, controlPort);
		channelIndex = controlPort;
		rtsHost = controlHost;
		return ret;
	}

	/**
	 * 获取RTS状态
	 */
	public synchronized int getRtsState() {
		// -1 means no client exists, as after disconnectRts or logout; any other value is the
		// client's own state.
		if (protocol == null) {
			return -1;
		}
		return protocol.getClientState();
	}

	/**
	 * 关闭RTS通道
	 */
	public int disconnectRts() {
		if (protocol != null) {
			// Returns destroyClient's result and drops the client, so getRtsState reports -1 and
			// reconnectIfNeeded does nothing until the next connectRtsServer creates a new one; -1
			// is also returned when there was no client.
			int ret = protocol.destroyClient();
			protocol = null;
			return ret;
		}
		return -1;
	}

	/**
	 * 需要时重连RTS
	 */
	public void reconnectIfNeeded() {
		// Does nothing when no client exists, for example after logout or disconnectRts.
		if (protocol != null) {
			if (!forceLanMode && !TextUtils.isEmpty(bestUstIp)) {
				// A client already in state 2 is left alone; otherwise the reconnect is queued on
				// the executor.
				if (getRtsState() == 2) {
					return;
				}
				executor.execute(new Runnable() {
					@Override
					public void run() {
						// When the client is in state 1, the executor thread sleeps two seconds
						// before reconnecting, which also delays any connect queued behind this
						// one.
						if (getRtsState() == 1) {
							try {
								Thread.sleep(2000L);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						connectRtsHost(bestUstIp, bestUstPort);
					}
				});
			} else {
				// With forceLanMode set or no chosen server, discovery restarts through
				// connectAppointServer with a Handler bound to the calling thread's Looper, whose
				// replies nothing reads; this path throws if init2 has not run.
				connectAppointServer(new Handler());
			}
		}
	}

	/**
	 * 用上次的地址重连RTS
	 */
	public void reconnectRts() {
		// Connects again to the last recorded rtsHost and channelIndex on the calling thread, with
		// the same early-return rules as any other connectRtsServer call.
		connectRtsServer(rtsHost, channelIndex);
	}

	// Data is dropped without notice when no client exists.
	public void sendRtsData(String devSerial, int channelNo, String data) {
		if (protocol != null) {
			protocol.sendData(devSerial, channelNo, data);
		}
	}

	public String getLogData(int index) {
		TsCustomProtocol current = protocol;
		// Returns an empty string here, and the setters below return -1, when no client exists.
		if (current == null) {
			return "";
		}
		return current.CLTGetLogData(index);
	}

	public int setClientOption(int option) {
		TsCustomProtocol current = protocol;
		if (current != null) {
			return current.setOption(option);
		}
		return -1;
	}

	public void setServerList(boolean enabled, String[] servers) {
		// The list is also kept in TsCustomProtocol statics, so it remains after disconnectRts
		// drops the client instance; an existing client is updated at once.
		TsCustomProtocol.serverListEnabled = enabled;
		TsCustomProtocol.serverList = servers;
		TsCustomProtocol current = protocol;
		if (current != null) {
			current.setServerList(enabled, servers);
		}
	}

	public int setClientMode(boolean enabled, int mode) {
		TsCustomProtocol current = protocol;
		if (current != null) {
			return current.setMode(enabled, mode);
		}
		return -1;
	}

	/**
	 * 设置服务器信息
	 */
	public void setupHost(String host, int port, String hostKey, int hostType, String appKey, String appSecret, String token, String devId) {
		checkInitialized();
		this.host = host;
		// 0 means no port was given and becomes 8888; the adjusted value goes both to hostPort and
		// to CloudClient.setServerInfo.
		if (port == 0) {
			port = 8888;
		}
		hostPort = port;
		this.hostKey = hostKey;
		this.hostType = hostType;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.userToken = token;
		this.deviceId = devId;
		ConfigUtil.encryptEnabled = (hostType == 1);
		// The same settings are mirrored into CloudClient statics, so changing one of these fields
		// later without calling setupHost again leaves CloudClient on the old values.
		CloudClient.setServerInfo(host, port, hostKey, hostType, appKey, appSecret, token, devId);
		AppLog.logBlue("setupHost", "setupHost:" + host);
		// Two specific host names set TsCustomProtocol.devVendorFlag, and a third calls
		// setVendorInfo with a different pair. Any other host leaves the vendor settings as they
		// were, including values from an earlier setupHost or setProtocolInfo.
		if ("v4.api.cloud-a.example".equals(host) || "iot.cloud-b.example".equals(host)) {
			AppLog.logBlue("sDevVendorFlag", "sDevVendorFlag: hzts");
			TsCustomProtocol.devVendorFlag = "hzts";
		} else {
			if ("api.cloud-c.example".equals(host)) {
				AppLog.logBlue("sDevVendorFlag", "sDevVendorFlag: tdks");
				TsCustomProtocol.setVendorInfo("tdks", "tiandikuanshi");
			}
		}
		// Restores sessionId from the stored user, which isLoggedIn then reads; a stored
		// local-mode user switches local mode on, but nothing here switches it off.
		UserInfo userInfo = UserInfo.getUserInfo(appContext);
		if (userInfo != null) {
			sessionId = userInfo.getSessionId();
			if (userInfo.isLocalMode()) {
				setLocalLoginMode(true);
			}
		}
	}

	public void setLocalLoginMode(boolean flag) {
		// CloudClient.encryptEnabled follows localLoginMode only through this setter;
		// refreshDeviceList, logoutUser and logout assign localLoginMode directly and leave
		// CloudClient.encryptEnabled as it was.
		localLoginMode = flag;
		CloudClient.encryptEnabled = flag;
	}

	/**
	 * 是否是本地模式
	 */
	public boolean isLocalMode() {
		return localLoginMode;
	}

	/**
	 * 是否已登录，用于判断自动登录
	 */
	public boolean isLoggedIn() {
		// A stored local-mode user counts as logged in only when its isAuto flag is set; otherwise
		// a non-empty sessionId counts, which setupHost and refreshDeviceList load from UserInfo
		// and logout clears.
		UserInfo userInfo = UserInfo.getUserInfo(appContext);
		if (userInfo != null && userInfo.isLocalMode()) {
			return userInfo.isAuto();//记住本地登录状态
		} else {
			return !TextUtils.isEmpty(sessionId);
		}
	}

	/**
	 * 断开RTS并清除登录信息
	 */
	public void logout() {
		// The stream client is closed first, then the server cache is cleared, local mode is
		// turned off, CloudClient.connection is dropped and sessionId is emptied, which is what
		// isLoggedIn checks for cloud users.
		disconnectRts();
		ServerCache.clearAll(appContext);
		localLoginMode = false;
		CloudClient.connection = null;
		sessionId = "";
	}

	/**
	 * 获取本地登录模式
	 */
	public boolean isLocalLogin() {
		return isLocalLogin;
	}

	/**
	 * 短信验证码登录
	 */
	public void loginWithUserInfo(String phone, String countryCode, String verifyCode, Handler handler) {
		// Passes phone, countryCode and verifyCode into sendVerificationCode's account, acountType
		// and areaCode positions with an empty use_third_acount, so nothing is sent unless a
		// UserInfo is stored.
		sendVerificationCode(phone, countryCode, verifyCode, "", handler);
	}

	/**
	 * 密码登录
	 */
	public void loginByAccount(String account, String password, String timedPassCode, String hardInfo, String token, String secretMessage, Handler handler) {
		// Goes through loginCore with accountType 4, so CloudClient.localPort becomes 4 even if
		// the empty-field checks then reject the call.
		loginCore(account, password, account, timedPassCode, hardInfo, token, 4, secretMessage, "", handler);
	}

	/**
	 * 带区号的登录
	 */
	public void loginByAccountExt(String cc, String phone, String password, String timedPassCode, String hardInfo, String token, String secretMessage, Handler handler) {
		// The account sent is cc followed directly by phone, for example cc "86" and phone "555"
		// give "86555"; accountType is 3 and cc is also passed as areaCode.
		loginCore(cc + phone, password, timedPassCode, hardInfo, phone, token, 3, secretMessage, cc, handler);
	}

	public void loginByTimedAccount(String account, String password, String timedPassCode, String hardInfo, String token, String secretMessage, int accountType, int clientType, Handler handler) {
		// CloudClient.clientType is static, so the value stays set after this call returns.
		CloudClient.clientType = clientType;
		loginCore(account, password, timedPassCode, hardInfo, token, secretMessage, accountType, null, "", handler);
	}

	public void loginByPassword(String account, String password, String timedPassCode, String hardInfo, String token, String secretMessage, Handler handler) {
		loginCore(account, password, timedPassCode, hardInfo, token, secretMessage, 0, null, "", handler);
	}

	/**
	 * 登录，帐号或密码为空时返回0
	 */
	@Deprecated
	public void loginCore(String account, String password, String timedPassCode, String hardInfo, String token, String secretMessage, int accountType, String use_third_acount, String areaCode, Handler handler) {
		// accountType is written into CloudClient.localPort before validation, so a rejected call
		// still changes it.
		CloudClient.localPort = accountType;
		CloudClient client = new CloudClient(this);
		// An empty account or password sends an empty message with what 0 and no request is made.
		if (TextUtils.isEmpty(account)) {
			handler.sendEmptyMessage(0);
			return;
		}
		if (TextUtils.isEmpty(password)) {
			handler.sendEmptyMessage(0);
			return;
		}
		client.register(account, password, timedPassCode, hardInfo, token, secretMessage, use_third_acount, areaCode, handler);
	}

	public void regAndForget(String account, String password, int accountType, String confirmPass, Handler handler) {
		checkInitialized();
		new CloudClient(this).loginThirdParty(account, password, accountType, confirmPass, handler);
	}

	public void requestAccountAction(int type, String account, String password, String code, int extra, Handler handler) {
		new CloudClient(this).setMobilePush(account, password, type, code, extra, handler);
	}

	/**
	 * 发送验证码
	 */
	public void sendVerificationCode(String account, String acountType, String areaCode, String use_third_acount, Handler handler) {
		CloudClient client = new CloudClient(this);
		UserInfo userInfo = getUserInfo();
		// Returns silently, with no Handler message, when no UserInfo is stored.
		if (userInfo == null) {
			return;
		}
		// The stored full name is the second input of the signed URL, after appKey and before
		// CloudClient's protocol version and key.
		String ts = userInfo.getFullName();
		try {
			client.sendQuery(account, acountType, areaCode, UrlBuilder.buildSignedUrl(appKey, ts, CloudClient.protocolVersion, CloudClient.appKey), use_third_acount, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void queryUserPasswordCode(String account, int userType, Handler handler) {
		new CloudClient(this).requestResetPassword(account, userType, handler);
	}

	// This and the other one-line wrappers from getServerStatus to getCloudVersion send a fixed
	// command number through a fresh CloudClient, with no parameters and no local-mode check.
	public void getServerStatus(Handler handler) {
		new CloudClient(this).sendCommand(101, handler);
	}

	public void getSystemSettings(Handler handler) {
		new CloudClient(this).sendCommand(103, handler);
	}

	public void queryAlarmSetting(Handler handler) {
		new CloudClient(this).sendCommand(215, handler);
	}

	public void queryDeviceSettings(Handler handler) {
		new CloudClient(this).sendCommand(216, handler);
	}

	public void getCloudTime(Handler handler) {
		new CloudClient(this).sendCommand(221, handler);
	}

	public void queryCloudStorage(Handler handler) {
		new CloudClient(this).sendCommand(278, handler);
	}

	public void getNotifySettings(Handler handler) {
		new CloudClient(this).sendCommand(312, handler);
	}

	public void startDeviceUpdate(Handler handler) {
		new CloudClient(this).sendCommand(401, handler);
	}

	public void stopDeviceUpdate(Handler handler) {
		new CloudClient(this).sendCommand(402, handler);
	}

	public void getCloudStatus(Handler handler) {
		new CloudClient(this).sendCommand(403, handler);
	}

	public void getCloudVersion(Handler handler) {
		new CloudClient(this).sendCommand(404, handler);
	}

	public void getBasicInfo(Handler handler) {
		new CloudClient(this).getRooms(handler);
	}

	public void queryLanDevices(Handler handler, int timeout) {
		new CloudClient(this).sendShareDeviceQuery(handler, timeout);
	}

	public void getAlarmSettings(Handler handler) {
		// CMD_205 is CloudClient's constant for this command; like the wrappers above, there is no
		// local-mode check.
		new CloudClient(this).sendCommand(CloudClient.CMD_205, handler);
	}

	public void getSceneRoomList(Handler handler, String senceId, String page, List<SenceRoom> senceRooms) {
		new CloudClient(this).addScene(handler, senceId, page, senceRooms);
	}

	public void queryScene(Handler handler, String id, String scene_name, String page, List<SenceRoom> senceRooms) {
		new CloudClient(this).updateScene(handler, id, scene_name, page, senceRooms);
	}

	public void querySceneList(Handler handler, String device_id, String group_name, List<String> device_ids) {
		new CloudClient(this).addRoom(handler, device_id, group_name, device_ids);
	}

	public void updateSceneRoomList(Handler handler, String device_id, String scene_id, String group_name, List<String> device_ids) {
		new CloudClient(this).updateRoom(handler, device_id, scene_id, group_name, device_ids);
	}

	public void setAlarmTime(int node_type, int node_id, String config_key, String str_value, int[] param_channels, String start_date, String end_date, Handler handler) {
		CloudClient client = new CloudClient(this);
		// The category "alarm_time" is fixed while node, key, value, channels and date range come
		// from the caller; command 261 is sent even in local mode, unlike clearAlarmTime and
		// setAlarmTimeValue.
		client.setSnapshotParams(node_type, node_id, "alarm_time", config_key, str_value, param_channels, start_date, end_date);
		client.sendCommand(261, handler);
	}

	public void setAlarmTimeArray(int node_type, int node_id, String config_key, String[] str_values, int[] param_channels, String start_date, String end_date, Handler handler) {
		CloudClient client = new CloudClient(this);
		// Same request with an array of values instead of a single string.
		client.setSnapshotParams(node_type, node_id, "alarm_time", config_key, str_values, param_channels, start_date, end_date);
		client.sendCommand(261, handler);
	}

	/**
	 * 清除报警设置
	 */
	public void clearAlarmTime(Handler handler) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			// Node type and id are 0 and every other slot is null.
			client.setSnapshotParams(0, 0, "alarm_time", null, null, null, null, null);
			client.sendCommand(261, handler);
		}
	}

	public void setAlarmTimeValue(String value, Handler handler) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			// Only the value slot is filled; node type and id are 0.
			client.setSnapshotParams(0, 0, "alarm_time", null, value, null, null, null);
			client.sendCommand(261, handler);
		}
	}

	public void removeNodeRecord(String record_id, Handler handler) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			// One record id goes to setUpdateInfo; removeNodeRecords uses the array overload, and
			// both send command 271.
			client.setUpdateInfo(record_id);
			client.sendCommand(271, handler);
		}
	}

	public void removeNodeRecords(String[] record_ids, Handler handler) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			client.setUpdateInfo(record_ids);
			client.sendCommand(271, handler);
		}
	}

	public void queryDevicePrivilege(Handler handler, List<String> share_user_ids) {
		new CloudClient(this).deleteScenes(handler, share_user_ids);
	}

	public void getDeviceStatus(Handler handler, List<String> node_ids) {
		new CloudClient(this).sendDevicePayQuery(handler, node_ids);
	}

	public void queryChannelList(Handler handler, List<String> node_ids) {
		new CloudClient(this).deleteRooms(handler, node_ids);
	}

	@Deprecated
	public void setCloudDevice(String devSn, int accountType, int validDays, String serverKey, Handler handler) {
		CloudClient client = new CloudClient(this);
		UserInfo userInfo = UserInfo.getUserInfo(appContext);
		// Only a stored user with isAuto set gets a request; otherwise nothing is sent and the
		// Handler gets no message.
		if (userInfo != null && userInfo.isAuto()) {
			String ts = userInfo.getFullName();
			try {
				String mac;
				if (!TextUtils.isEmpty(serverKey)) {
					// The text is appKey, the stored full name, CloudClient.protocolVersion,
					// CloudClient.appKey and the current Unix time in seconds, joined by CR LF.
					// With a serverKey it is encrypted with that key, otherwise SignUtil signs it
					// under a fixed label. Example: 5999 ms since the epoch gives the seconds
					// value 5.
					mac = CryptoUtil.encryptWithKey(appKey + "\r\n" + ts + "\r\n" + CloudClient.protocolVersion + "\r\n"
							+ CloudClient.appKey + "\r\n" + System.currentTimeMillis() / 1000L, serverKey);
				} else {
					mac = SignUtil.signWithKey("GetCloudServiceDataRsaPublicKey", "", appKey + "\r\n" + ts + "\r\n" + CloudClient.protocolVersion
							+ "\r\n" + CloudClient.appKey + "\r\n" + System.currentTimeMillis() / 1000L);
				}
				client.setTokenParams(mac, devSn, accountType, validDays);
				// setTokenParams takes the result with the device serial, account type and
				// validity days, and command 20001 goes out through sendCommandToServer.
				client.sendCommandToServer(20001, handler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Deprecated
	public void downloadCloudFiles(String[] url, int hands, int timeout, String serverKey, Handler handler) {
		CloudClient client = new CloudClient(this);
		UserInfo userInfo = UserInfo.getUserInfo(appContext);
		if (userInfo != null && userInfo.isAuto()) {
			String ts = userInfo.getFullName();
			try {
				String signBuffer;//授权缓冲区
				// Same signing scheme as setCloudDevice; only the file parameters and command
				// 20002 differ.
				if (!TextUtils.isEmpty(serverKey)) {
					signBuffer = CryptoUtil.encryptWithKey(appKey + "\r\n" + ts + "\r\n" + CloudClient.protocolVersion + "\r\n" + CloudClient.appKey + "\r\n"
							+ System.currentTimeMillis() / 1000L, serverKey);
				} else {
					signBuffer = SignUtil.signWithKey("GetCloudServiceDataRsaPublicKey", "", appKey + "\r\n" + ts + "\r\n" + CloudClient.protocolVersion
							+ "\r\n" + CloudClient.appKey + "\r\n" + System.currentTimeMillis() / 1000L);
				}
				client.setFileParams(signBuffer, url, hands, timeout);
				client.sendCommandToServer(20002, handler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Deprecated
	public void getRpsServerTask(int record_type, String device_id, String start_time, String end_time, int channel_no, int page_start, int page_size, String serverKey, Handler handler) {
		CloudClient client = new CloudClient(this);
		UserInfo userInfo = UserInfo.getUserInfo(appContext);
		if (userInfo != null && userInfo.isAuto()) {
			String ts = userInfo.getFullName();
			try {
				String signBuffer;//授权缓冲区
				// Same scheme again, with stream query parameters and command 20003; a missing
				// user or an exception leaves the Handler without a reply.
				if (!TextUtils.isEmpty(serverKey)) {
					signBuffer = CryptoUtil.encryptWithKey(appKey + "\r\n" + ts + "\r\n" + CloudClient.protocolVersion + "\r\n" + CloudClient.appKey + "\r\n"
							+ System.currentTimeMillis() / 1000L, serverKey);
				} else {
					signBuffer = SignUtil.signWithKey("GetCloudServiceDataRsaPublicKey", "", appKey + "\r\n" + ts + "\r\n" + CloudClient.protocolVersion
							+ "\r\n" + CloudClient.appKey + "\r\n" + System.currentTimeMillis() / 1000L);
				}
				client.setStreamParams(signBuffer, record_type, device_id, channel_no, page_start, start_time, end_time, page_size);
				client.sendCommandToServer(20003, handler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void queryPushMessages(Handler handler, String accountId, String srcNodeType, String srcNodeId, String general_type, int begin_time, int end_time, int page_start) {
		new CloudClient(this).sendDeviceHtmlQuery(handler, accountId, srcNodeType, srcNodeId, general_type, begin_time, end_time, page_start);
	}

	public void queryCloudRecordList(Handler handler, String node_id, String record_date) {
		// Forwards hostType from setupHost as the last argument.
		new CloudClient(this).sendDeviceVersionQuery(handler, node_id, record_date, hostType);
	}

	public void queryDeviceCloudStorage(Handler handler, List<RequestGetDeviceCloudStorageBody.camera> cameras, int begin_time, int end_time, int page_start, int page_size, String order_by, String extra) {
		// Same LOCAL_CODE refusal as queryNodeIds, checked before any CloudClient is created.
		if (!forceOnline && localLoginMode) {
			handler.sendEmptyMessage(LOCAL_CODE);
		} else {
			new CloudClient(this).sendCloudStorageQuery(handler, cameras, begin_time, end_time, page_start, page_size, order_by, extra);
		}
	}

	public void querySenceShare(String user_name, String token, Handler handler) {
		CloudClient client = new CloudClient(this);
		// This, queryUserCloudRecord and queryCloudRecord all send command 210 and differ only in
		// the setter that fills the CloudClient first.
		client.setNicknameAndPassword(user_name, token);
		client.sendCommand(210, handler);
	}

	public void queryUserCloudRecord(String user_name, String token, String date, Handler handler) {
		CloudClient client = new CloudClient(this);
		client.setAccountInfo(user_name, token, date);
		client.sendCommand(210, handler);
	}

	public void queryCloudRecord(String strComName, String strPassWord, String szServerId, String szChannelId, int nLimitnum, Handler handler) {
		CloudClient client = new CloudClient(this);
		client.setProfile(strComName, strPassWord, szServerId, szChannelId, nLimitnum);
		client.sendCommand(210, handler);
	}

	public void queryDeviceRecord(String node_id, Handler handler) {
		CloudClient client = new CloudClient(this);
		client.setSearchText(node_id);
		client.sendCommand(230, handler);
	}

	public void queryDeviceRecords(int type, List<String> node_ids, Handler handler) {
		CloudClient client = new CloudClient(this);
		client.setCancelQrList(type, node_ids);
		client.sendCommand(237, handler);
	}

	public void queryRealTimeSnap(List<String> device_ids, Handler handler) {
		CloudClient client = new CloudClient(this);
		// Only when stripSerialEnabled and checkLengthEnabled are both set, each non-null id of
		// exactly 18 characters is passed to TsCustomProtocol.addSerial; the list itself goes to
		// the request unchanged. Example: an 18-character id is registered, a 17-character one is
		// not.
		if (stripSerialEnabled && device_ids != null) {
			for (String umid : device_ids) {
				if (umid != null && umid.length() == 18 && checkLengthEnabled) {
					TsCustomProtocol.addSerial(umid);
				}
			}
		}
		client.setCancelIdList(device_ids);
		client.sendCommand(235, handler);
	}

	public void getStoreInfo(int handler_id, String umid, String msg, Handler handler) {
		CloudClient client = new CloudClient(this);
		// An empty umid or msg sends an empty message with what 0 before any request.
		if (TextUtils.isEmpty(umid)) {
			handler.sendEmptyMessage(0);
			return;
		}
		if (TextUtils.isEmpty(msg)) {
			handler.sendEmptyMessage(0);
			return;
		}
		client.loginByCode(handler_id, umid, msg, handler);
	}

	public void queryDeviceShare(String hostId, String usr, Handler handler) {
		new CloudClient(this).sendDeviceCommand(handler, hostId, usr);
	}

	public void queryDeviceCloud(String deviceSn, int devVendor, int accountType, Handler handler) {
		new CloudClient(this).loginByType(deviceSn, devVendor, accountType, handler);
	}

	public void queryDeviceInfoByKey(String key, Handler handler) {
		new CloudClient(this).queryServerByUser(key, handler);
	}

	public void queryUserDeviceNodes(String user, Handler handler) {
		new CloudClient(this).queryUserInfoAsync(user, handler);
	}

	public void getSessionRecord(int limit_time, String user_handle, Handler handler) {
		// The two getSessionRecord variants differ only in the final flag, false here and true in
		// getSessionRecordFull.
		new CloudClient(this).sendCommandByFlag(limit_time, user_handle, handler, false);
	}

	public void getSessionRecordFull(int limit_time, String user_handle, Handler handler) {
		new CloudClient(this).sendCommandByFlag(limit_time, user_handle, handler, true);
	}

	public void updateNodeName(String node_id, String node_type, String conn_mode, String node_name, String node_extra_name, Handler handler) {
		CloudClient client = new CloudClient(this);
		// setLocalParams has a five-value and a six-value form; updateNodeName uses the first and
		// updateNodeConfig the second, both with command 164 and no local-mode check.
		client.setLocalParams(node_id, node_type, conn_mode, node_name, node_extra_name);
		client.sendCommand(164, handler);
	}

	public void updateNodeConfig(String config_index, String node_type, String node_id, String channel_no, String write_value, String config_json, Handler handler) {
		CloudClient client = new CloudClient(this);
		client.setLocalParams(config_index, node_type, node_id, channel_no, write_value, config_json);
		client.sendCommand(164, handler);
	}

	public void setNodeProperty(int type, String node_id, String key, String value, String extra1, String extra2, Handler handler) {
		CloudClient client = new CloudClient(this);
		// Six values go through setAccountParams, then command 2302, with no local-mode check.
		client.setAccountParams(type, node_id, key, value, extra1, extra2);
		client.sendCommand(2302, handler);
	}

	public void setCloudConfig(String value) {
		CloudClient.setLoginKey(value);
	}

	public void writeNodeConfig(int node_type, int node_id, String config_key, int key_type, int key_index, int config_extra, Handler handler) {
		// Passes null for match_json and config_json; writeNodeConfigValue below does the same but
		// also carries a config_value.
		writeNodeConfigParams(node_type, node_id, config_key, key_type, key_index, null, null, config_extra, handler);
	}

	public void writeNodeConfigValue(int node_type, int node_id, String config_key, int key_type, int key_index, String config_value, int config_extra, Handler handler) {
		writeNodeConfigParamsValue(node_type, node_id, config_key, key_type, key_index, null, null, config_value, config_extra, handler);
	}

	public void writeNodeConfigParams(int node_type, int node_id, String config_key, int key_type, int key_index, String match_json, String config_json, int config_extra, Handler handler) {
		CloudClient client = new CloudClient(this);
		// Unlike the other local-mode refusals, this one sends what LOCAL_CODE with a ResponseCommon
		// whose header code is also LOCAL_CODE.
		if (!forceOnline && localLoginMode) {
			ResponseCommon localResponse = new ResponseCommon();
			localResponse.h = new Header();
			localResponse.h.e = LOCAL_CODE;
			handler.sendMessage(Message.obtain(handler, LOCAL_CODE, localResponse));
		} else {
			// config_value is null here; writeNodeConfigParamsValue is identical apart from
			// passing its config_value in that slot.
			client.setPushConfig(node_type, node_id, config_key, key_type, key_index, match_json, config_json, null, config_extra);
			client.sendCommand(279, handler);
		}
	}

	public void writeNodeConfigParamsValue(int node_type, int node_id, String config_key, int key_type, int key_index, String match_json, String config_json, String config_value, int config_extra, Handler handler) {
		CloudClient client = new CloudClient(this);
		if (!forceOnline && localLoginMode) {
			ResponseCommon localResponse = new ResponseCommon();
			localResponse.h = new Header();
			localResponse.h.e = LOCAL_CODE;
			handler.sendMessage(Message.obtain(handler, LOCAL_CODE, localResponse));
		} else {
			client.setPushConfig(node_type, node_id, config_key, key_type, key_index, match_json, config_json, config_value, config_extra);
			client.sendCommand(279, handler);
		}
	}

	/**
	 * 多个P2P设备的接入
	 */
	public void connectP2pDevices(P2pConnectInfo[] p2pConnects) {
		// Stores the array in CloudClient statics; the local delete methods call this right before
		// sending device command 2.
		CloudClient.setP2pInfos(p2pConnects);
	}

	/**
	 * 为P2P设备预先启动连接线程，最多10个
	 */
	public void preconnectDevices(List<DevItemInfo> list, int count) {
		// connParams has count slots, filled in list order from entries with conn_mode 2 whose
		// dev_type is not 10: every node_type 1 entry, and node_type 2 entries only when
		// parent_node_id is empty or "0". Other entries use no slot.
		String[] connParams = new String[count];
		if (list != null) {
			int index = 0;
			for (int i = 0; i < list.size(); i++) {
				DevItemInfo info = list.get(i);
				if (info.conn_mode == 2 && info.dev_type != 10) {
					int node_type = info.node_type;
					if (node_type == 1) {
						connParams[index] = info.conn_params;
						// Stops once the last slot, count - 1, is filled; index is not advanced
						// for skipped entries.
						if (index == count - 1) {
							break;
						}
					} else {
						if (node_type != 2
								|| !TextUtils.isEmpty(info.parent_node_id) && !info.parent_node_id.equals("0")) {
							continue;
						}
						connParams[index] = info.conn_params;
						if (index == count - 1) {
							break;
						}
					}
					index++;
				}
			}
			for (int i = 0; i < count; i++) {
				// Starts one DeviceConnectThread per non-empty slot, and only for the first 10
				// slots. Example: count 3 with entries A (type 1), B (type 2 under parent 7), C
				// (type 2 under 0) and D (type 1) fills the slots with A, C and D, then breaks.
				if (!TextUtils.isEmpty(connParams[i]) && i < 10) {
					String params = connParams[i];
					new DeviceConnectThread(params).start();
				}
			}
		}
	}

	public String generateDeviceId(String node_id, String umid, int channel) {
		// Uses appKey and hostKey from setupHost, so the same node, umid and channel give a
		// different id under other host settings.
		return UrlBuilder.buildDeviceId(appKey, 3, hostKey, node_id, umid, channel);
	}

	public void connectAppointServer(final Handler handler) {
		checkInitialized();
		// With a fixed server, the configured host becomes the UST address and is connected on
		// CloudClient.defaultPort. The reply carries an empty ResponseServer.
		if (appointServer) {
			AppLog.logBlue("isAppointServer", ConfigUtil.encryptEnabled ? "Specify server connection" : "指定穿透服务器连接：" + host + ":" + CloudClient.defaultPort);
			bestUstIp = host;
			executor.execute(new Runnable() {
				@Override
				public void run() {
					connectRtsHost(host, CloudClient.defaultPort);
					handler.sendMessage(Message.obtain(handler, 200, new ResponseServer()));
				}
			});
		} else {
			// Without a fixed server, discovery starts with the stored user's full name when that
			// user has isAuto set, and with an empty name otherwise.
			UserInfo userInfo = UserInfo.getUserInfo(appContext);
			startServerSearch(userInfo != null && userInfo.isAuto() ? userInfo.getFullName() : "", handler);
		}
	}

	public void startServerSearch(final String user, final Handler handler) {
		checkInitialized();
		// forceLanMode skips the external-network check and goes straight to the LAN connection.
		if (forceLanMode) {
			AppLog.logRed(ERROR_TAG, ConfigUtil.encryptEnabled ? "Client specified startup LAN mode" : "客户端指定启动局域网模式");
			startLanMode(handler);
		} else {
			// The Handler created here has no Looper argument, so it is bound to the calling
			// thread's Looper; msg.what 0 from the check starts the LAN connection, and any other
			// value runs selectBestServer.
			ServerChecker.checkExternal(new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == 0) {
						AppLog.logRed(ERROR_TAG, ConfigUtil.encryptEnabled ? "The client did not detect an external network! Start cache server LAN mode" : "客户端没有检测到外网！启动缓存服务器局域网模式");
						startLanMode(handler);
					} else {
						selectBestServer(user, handler);
					}
				}
			});
		}
	}

	// UST address first and authentication address second; both are empty strings until a server
	// is chosen.
	public String[] getBestServerInfo() {
		return new String[]{bestUstIp, bestAuthIp};
	}

	public ResponseServer getLoginServerInfo() {
		return ServerCache.loadServer(appContext, "loginInfo");
	}

	public boolean saveUstServer(String ustIp, int ustPort) {
		checkInitialized();
		ResponseServer loginInfo = ServerCache.loadServer(appContext, "loginInfo");
		// Without a cached record a new one is built with h.e 200, an empty auth_ip, http_port 0,
		// isSelect true and an empty userName; an existing record keeps its other fields and only
		// gets the new UST address and the current host.
		if (loginInfo == null) {
			loginInfo = new ResponseServer();
			loginInfo.h = new Header();
			loginInfo.h.e = 200;
			loginInfo.b = new ResponseServerBody();
			loginInfo.b.ust_ip = ustIp;
			loginInfo.b.ust_port = ustPort;
			loginInfo.b.auth_ip = "";
			loginInfo.b.http_port = 0;
			loginInfo.isSelect = true;
			loginInfo.userName = "";
			loginInfo.host = host;
		} else {
			loginInfo.b.ust_ip = ustIp;
			loginInfo.b.ust_port = ustPort;
			loginInfo.host = host;
		}
		// The save time is stored as three ints split from the "MM-dd-HH" text. Example: month 3,
		// day 7 and hour 14 format as "03-07-14", which splits into 3, 7 and 14.
		String[] dateParams = new SimpleDateFormat("MM-dd-HH").format(new Date(System.currentTimeMillis())).split("-");
		if (dateParams != null && dateParams.length == 3) {
			loginInfo.month = Integer.parseInt(dateParams[0]);
			loginInfo.day = Integer.parseInt(dateParams[1]);
			loginInfo.hour = Integer.parseInt(dateParams[2]);
		}
		String saveText = JSON.toJSONString(loginInfo);
		// The record is stored under the key "loginInfo", which selectBestServer and
		// getLoginServerInfo read back; the return value is whatever ServerCache.saveServer
		// reports.
		return ServerCache.saveServer(appContext, "loginInfo", loginInfo);
	}

	public boolean saveServerConfig(String authIp, int httpPort, String ustIp, int ustPort, String loginIp, int loginPort, String ddnsIp, int ddnsPort, boolean loginIsThirdParty) {
		checkInitialized();
		ResponseServer loginInfo = ServerCache.loadServer(appContext, "loginInfo");
		// An existing record keeps isSelect and userName and has every address field replaced; a
		// new one gets the same defaults as in saveUstServer.
		if (loginInfo != null) {
			loginInfo.b.auth_ip = authIp;
			loginInfo.b.http_port = httpPort;
			loginInfo.b.ust_ip = ustIp;
			loginInfo.b.ust_port = ustPort;
			loginInfo.b.open_ip = loginIp;
			loginInfo.b.open_port = loginPort;
			loginInfo.b.pay_ip = ddnsIp;
			loginInfo.b.pay_port = ddnsPort;
			loginInfo.host = host;
			loginInfo.loginIsThirdParty = loginIsThirdParty;
		} else {
			loginInfo = new ResponseServer();
			loginInfo.h = new Header();
			loginInfo.h.e = 200;
			loginInfo.b = new ResponseServerBody();
			loginInfo.b.auth_ip = authIp;
			loginInfo.b.http_port = httpPort;
			loginInfo.b.ust_ip = ustIp;
			loginInfo.b.ust_port = ustPort;
			loginInfo.b.open_ip = loginIp;
			loginInfo.b.open_port = loginPort;
			loginInfo.b.pay_ip = ddnsIp;
			loginInfo.b.pay_port = ddnsPort;
			loginInfo.isSelect = true;
			loginInfo.userName = "";
			loginInfo.host = host;
			loginInfo.loginIsThirdParty = loginIsThirdParty;
		}
		String[] dateParams = new SimpleDateFormat("MM-dd-HH").format(new Date(System.currentTimeMillis())).split("-");
		if (dateParams != null && dateParams.length == 3) {
			loginInfo.month = Integer.parseInt(dateParams[0]);
			loginInfo.day = Integer.parseInt(dateParams[1]);
			loginInfo.hour = Integer.parseInt(dateParams[2]);
		}
		String saveText = JSON.toJSONString(loginInfo);
		return ServerCache.saveServer(appContext, "loginInfo", loginInfo);
	}

	public void setDeviceGroup(String loginUser) {
		this.deviceGroup = loginUser;
	}

	public String getDeviceGroup() {
		return deviceGroup;
	}

	public void loadDeviceList(String strComName, int start, int size, Handler handler) {
		// Passes the current localLoginMode, so the mode stays as it is.
		refreshDeviceList(localLoginMode, strComName, start, size, handler);
	}

	/**
	 * 本地模式读取本地设备列表，否则先返回缓存（如开启）再请求云端
	 */
	public void refreshDeviceList(boolean localMode, final String strComName, int start, int size, final Handler handler) {
		// The argument overwrites localLoginMode for the whole instance, so calling with true also
		// sends every later node method down the local path.
		this.localLoginMode = localMode;
		if (localMode) {
			// Local data is read on a new thread, and the Handler gets what 200 with the list;
			// locking on the localDataPath string makes overlapping reads started here run one
			// after another.
			new Thread() {
				@Override
				public void run() {
					synchronized (SdkClient.this.localDataPath) {
						ResponseDevList responsedevList = buildDevListResponse(localDataPath);
						// An empty or "0" strComName marks the reply as the root directory.
						if (responsedevList != null && (TextUtils.isEmpty(strComName) || strComName.equals("0"))) {
							responsedevList.isRootDir = true;
						}
						handler.sendMessage(Message.obtain(handler, 200, responsedevList));
					}
					super.run();
				}

			}.start();
		} else {
			UserInfo userInfo = UserInfo.getUserInfo(appContext);
			if (userInfo != null) {
				sessionId = userInfo.getSessionId();
			}
			// With cacheEnabled, a cached copy from devListPath is posted first on the calling
			// thread and marked isDevListCache, and command 231 is still sent afterwards, so the
			// Handler can get two what-200 messages for one call.
			if (cacheEnabled) {
				ResponseDevList responsedevList = buildDevListResponse(devListPath);
				if (responsedevList != null && responsedevList.b.nodes != null) {
					responsedevList.isDevListCache = true;
					if (TextUtils.isEmpty(strComName) || strComName.equals("0")) {
						responsedevList.isRootDir = true;
					}
					handler.sendMessage(Message.obtain(handler, 200, responsedevList));
				}
			}
			CloudClient cloudClient = new CloudClient(this);
			cloudClient.setDevListParams(strComName, start, size);
			cloudClient.sendCommand(231, handler);
		}
	}

	public ResponseDevList buildDevListResponse(String path) {
		// Always builds a new response with h.e 200, so it never returns null; node reading, and
		// the checkInitialized call, come from readLocalNodeList.
		ResponseDevList responsedevList = new ResponseDevList();
		Header h = new Header();
		h.e = 200;
		ResponseDevListBody body = new ResponseDevListBody();
		body.nodes = readLocalNodeList(path);
		responsedevList.b = body;
		responsedevList.h = h;
		return responsedevList;
	}

	/**
	 * 读取本地数据列表，旧的文件数据会转存后删除
	 */
	public final List<DevItemInfo> readLocalNodeList(String path) {
		checkInitialized();
		try {
			// First stage: a plain file still sitting at path is copied into ServerCache with path
			// as key, encrypted when possible, and the file is then deleted whether or not it held
			// text.
			File f = new File(path);
			if (f.exists()) {
				String content = DeviceItemFactory.readText(path);
				if (!TextUtils.isEmpty(content)) {
					AppLog.logGreen("local", "读取到之前设备列表，转存中");
					try {
						AppLog.logGreen("local", "存在文件数据，转写加密数据");
						ServerCache.writeText(appContext, path, CryptoUtil.encryptWithKey(content, CryptoUtil.defaultKey));
					} catch (Exception e) {
						AppLog.logGreen("local", "存在文件数据，转写失败写入原始数据");
						ServerCache.writeText(appContext, path, content);
					}
				}
				f.delete();
			} else {
				AppLog.logGreen("local", "未采用本地文件保存，文件查找失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Second stage: the stored text, "[]" when absent, is used as plain JSON when it starts
		// with "[" and ends with "]", and is decrypted with CryptoUtil.defaultKey otherwise. A
		// failed decryption leaves "[]", which parses to an empty list.
		String jsonString = "[]";
		String content = ServerCache.getString(appContext, path, "[]");
		if (content.startsWith("[") && content.endsWith("]")) {
			AppLog.logGreen("local", "读取未加密数据，使用原始数据");
			jsonString = content;
		} else {
			try {
				AppLog.logGreen("local", "读取加密数据，开始解密");
				jsonString = CryptoUtil.decryptWithKey(content, CryptoUtil.defaultKey);
			} catch (Exception e) {
				AppLog.logGreen("local", "解密失败，数据置空");
				e.printStackTrace();
			}
		}
		List<DevItemInfo> nodes = new ArrayList<DevItemInfo>();
		if (!TextUtils.isEmpty(jsonString)) {
			// When parseArray gives null, the error is logged and that null is returned in place
			// of the empty list.
			nodes = JSON.parseArray(jsonString, DevItemInfo.class);
			if (nodes != null) {
				AppLog.logBlue("DevItemInfo", "DevItemInfo size:" + nodes.size());
				for (int i = 0; i < nodes.size(); i++) {
					DevItemInfo item = nodes.get(i);
					// Fields are derived from conn_params: conn_mode 2 copies DevId into umid,
					// conn_mode 0 copies DevIp into ip, and other modes change nothing; items
					// without conn_params are only logged.
					if (TextUtils.isEmpty(item.conn_params)) {
						AppLog.logOrange("conn_params", item.node_name + ", conn_params is NULL，devItemInfo.node_type:" + item.node_type);
					} else {
						ConnectInfo ci = ConnectInfo.changetoConnectInfo(item.conn_params);
						if (item.conn_mode == 2) {
							item.umid = ci.DevId;
						} else if (item.conn_mode == 0) {
							item.ip = ci.DevIp;
						}
					}
				}
			} else {
				AppLog.logRed("readLocalNodeList", ConfigUtil.encryptEnabled ? "Error reading record" : "读取记录出错");
			}
		}
		return nodes;
	}

	/**
	 * 写入本地数据列表，加密失败时写入原始数据
	 */
	public boolean saveLocalNodeList(String path, List<DevItemInfo> itemList) {
		checkInitialized();
		// A null list returns false and writes nothing; an empty list serialises to "[]", which is
		// non-empty and is written.
		if (itemList == null) {
			return false;
		}
		String toStr = JSON.toJSONString(itemList);
		if (!TextUtils.isEmpty(toStr)) {
			try {
				AppLog.logRed("writeLocalNodeList", ConfigUtil.encryptEnabled ? "Write encrypted data" : "写入加密数据");
				// Returns ServerCache.writeText's result, which the node methods use to choose
				// between a full ResponseCommon reply and an empty what-200 message.
				return ServerCache.writeText(appContext, path, CryptoUtil.encryptWithKey(toStr, CryptoUtil.defaultKey));
			} catch (Exception e) {
				return ServerCache.writeText(appContext, path, toStr);
			}
		}
		return false;
	}

	/**
	 * 选中要播放的节点（仅本地模式）
	 */
	public boolean selectPlayNode(String node_id) {
		// Only acts in local mode: items whose node_id matches as a string get isSelectToPlay true
		// and all others false, so any earlier selection is cleared; an empty list is not saved
		// and returns false.
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				return false;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				if (String.valueOf(item.node_id).equals(node_id)) {
					item.isSelectToPlay = true;
				} else {
					item.isSelectToPlay = false;
				}
			}
			if (!devItemInfoList.isEmpty()) {
				return saveLocalNodeList(localDataPath, devItemInfoList);
			}
		}
		return false;
	}

	public void setNodeOrder(String node_id, int node_order, Handler handler) {
		CloudClient cloudClient = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				// -102 is the empty-message reply when localDataPath is empty; the other local
				// node methods use the same code.
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			// The local branch writes node_order into every stored item; node_id is used only on
			// the cloud path, command 2301.
			for (int i = 0; i < devItemInfoList.size(); i++) {
				devItemInfoList.get(i).node_order = node_order;
			}
			// A successful save answers with what 200 and a ResponseCommon whose h.e is 200, while
			// a failed save answers with an empty what 200 and a null obj, so callers tell them
			// apart only by msg.obj.
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseCommon localResponse = new ResponseCommon();
				localResponse.h = new Header();
				localResponse.h.e = 200;
				handler.sendMessage(Message.obtain(handler, 200, localResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		cloudClient.setSceneParams(node_id, node_order);
		cloudClient.sendCommand(2301, handler);
	}

	/**
	 * 修改设备通道数，本地模式下增删对应的通道节点
	 */
	public void setChannelCount(String node_id, String node_name, int channelCount, Handler handler) {
		CloudClient cloudClient = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			DevItemInfo parentItem = null;
			int parentIndex = 0;
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				if (String.valueOf(item.node_id).equals(node_id)) {
					parentItem = item;
					parentIndex = i;
					break;
				}
			}
			// -103 is sent when no item has this node_id or when the match is not node_type 1.
			if (parentItem == null) {
				handler.sendEmptyMessage(-103);
				return;
			}
			if (parentItem.node_type != 1) {
				handler.sendEmptyMessage(-103);
				return;
			}
			int orignCount = parentItem.dev_ch_num;
			// Shrinking removes child items whose dev_ch_no is at least channelCount. Example:
			// going from 8 channels to 4 removes channels 4 to 7.
			if (orignCount > channelCount) {//缩减
				List<DevItemInfo> deletedChannelItems = new ArrayList<>();
				for (int i = 0; i < devItemInfoList.size(); i++) {
					DevItemInfo item = devItemInfoList.get(i);
					if (String.valueOf(item.parent_node_id).equals(node_id) && item.dev_ch_no >= channelCount) {
						deletedChannelItems.add(item);
					}
				}
				devItemInfoList.removeAll(deletedChannelItems);
			} else if (orignCount < channelCount) {//增加
				List<DevItemInfo> addedChannelItems = new ArrayList<>();
				// Growing creates channels from the old count up to channelCount - 1, each named
				// after the parent with its one-based number and carrying the parent's connection
				// details taken from conn_params.
				for (int channelNo = parentItem.dev_ch_num; channelNo < channelCount; channelNo++) {
					ConnectInfo ci = ConnectInfo.changetoConnectInfo(parentItem.conn_params);
					DevItemInfo item = DeviceItemFactory.create(
							parentItem.node_name + " " + String.valueOf(channelNo + 1),
							parentItem.node_id,
							2,
							parentItem.conn_mode,
							parentItem.vendor_id,
							"0",
							parentItem.umid,
							parentItem.ip,
							ci.DevPort,
							ci.DevUserName,
							ci.DevUserPwd,
							channelNo,
							channelNo,
							ci.DevStreamNo,
							parentItem.dev_type,
							null, parentItem.custom_param
					);
					item.dev_id = generateDeviceId(String.valueOf(item.node_id), parentItem.umid, channelNo);
					addedChannelItems.add(item);
				}
				// New channels go right after the existing ones, at parentIndex + old dev_ch_num +
				// 1, which fits only when the parent's channels directly follow it in the list.
				// Example: a parent at index 5 with 4 channels inserts at 10.
				devItemInfoList.addAll(parentIndex + parentItem.dev_ch_num + 1, addedChannelItems);
			}
			parentItem.dev_ch_num = channelCount;
			// 新增的通道节点分配临时ID
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				// Items with node_id "0" or empty get (int)(now in ms mod 2147483647) + i, so ids
				// within one pass differ by list position; the sum can wrap to a negative number
				// when the first term is near the int maximum.
				if (item.node_id.equals("0") || TextUtils.isEmpty(item.node_id)) {
					String newId = "" + ((int) (System.currentTimeMillis() % 2147483647L) + i);
					String logText = "PlayNode.dwNodeId" + newId;
					item.node_id = newId;
				}
			}
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseCommon localResponse = new ResponseCommon();
				localResponse.h = new Header();
				localResponse.h.e = 200;
				handler.sendMessage(Message.obtain(handler, 200, localResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		// Cloud path: setBindParams with the node, name and new count, then command 238.
		cloudClient.setBindParams(node_id, node_name, channelCount);
		cloudClient.sendCommand(238, handler);
	}

	/**
	 * 更新节点信息，包括主设备与通道
	 */
	public void updateDeviceNode(String node_id, String node_name, int node_type, int conn_mode, int vendor_id, String umid, String ip, int port, String userName, String password, int devChannelCount, int devStreamNo, String node_extra, int use_node_channel_name, Handler handler) {
		CloudClient client = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			// The matching node gets the new name and conn_params built with devChannelCount in
			// both count slots. Each direct child keeps its own DevChNo from its old conn_params
			// and is renamed only when use_node_channel_name is 1. Example: parent renamed "Gate",
			// a child with dev_ch_no 2 becomes "Gate 3".
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				if (String.valueOf(item.node_id).equals(node_id)) {
					item.node_name = node_name;
					item.conn_params = DevItemInfo.toConnectParams(vendor_id, umid, ip, port, userName, password, devChannelCount, devChannelCount, devStreamNo);
				} else if (String.valueOf(item.parent_node_id).equals(node_id)) {
					if (use_node_channel_name == 1) {
						item.node_name = node_name + " " + (item.dev_ch_no + 1);
					}
					int channelNo = ConnectInfo.changetoConnectInfo(item.conn_params).DevChNo;
					item.conn_params = DevItemInfo.toConnectParams(vendor_id, umid, ip, port, userName, password, channelNo, channelNo, devStreamNo);
				}
			}
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseCommon localResponse = new ResponseCommon();
				localResponse.h = new Header();
				localResponse.h.e = 200;
				handler.sendMessage(Message.obtain(handler, 200, localResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		// Cloud path passes every argument to setChannelParams and sends command 234.
		client.setChannelParams(node_id, node_name, node_type, conn_mode, vendor_id, umid, ip, port, userName, password, devChannelCount, devStreamNo, node_extra, use_node_channel_name);
		client.sendCommand(234, handler);
	}

	// Same local update as updateDeviceNode; only the cloud call differs, adding custom_param and
	// custom_type.
	public void updateNodeParamsWithType(String node_id, String node_name, int node_type, int conn_mode, int vendor_id, String umid, String ip, int port, String userName, String password, int devChannelCount, int devStreamNo, String node_extra, int use_node_channel_name, String custom_param, int custom_type, Handler handler) {
		CloudClient cloudClient = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				if (String.valueOf(item.node_id).equals(node_id)) {
					item.node_name = node_name;
					item.conn_params = DevItemInfo.toConnectParams(vendor_id, umid, ip, port, userName, password, devChannelCount, devChannelCount, devStreamNo);
				} else if (String.valueOf(item.parent_node_id).equals(node_id)) {
					if (use_node_channel_name == 1) {
						item.node_name = node_name + " " + (item.dev_ch_no + 1);
					}
					int channelNo = ConnectInfo.changetoConnectInfo(item.conn_params).DevChNo;
					item.conn_params = DevItemInfo.toConnectParams(vendor_id, umid, ip, port, userName, password, channelNo, channelNo, devStreamNo);
				}
			}
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseCommon localResponse = new ResponseCommon();
				localResponse.h = new Header();
				localResponse.h.e = 200;
				handler.sendMessage(Message.obtain(handler, 200, localResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		cloudClient.setChannelParams(node_id, node_name, node_type, conn_mode, vendor_id, umid, ip, port, userName, password, devChannelCount, devStreamNo, node_extra, use_node_channel_name, custom_param, custom_type);
		cloudClient.sendCommand(234, handler);
	}

	// Same local update again; the cloud call passes custom_param with custom_type 0.
	public void updateNodeParams(String node_id, String node_name, int node_type, int conn_mode, int vendor_id, String umid, String ip, int port, String userName, String password, int devChannelCount, int devStreamNo, String node_extra, int use_node_channel_name, String custom_param, Handler handler) {
		CloudClient cloudClient = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				if (String.valueOf(item.node_id).equals(node_id)) {
					item.node_name = node_name;
					item.conn_params = DevItemInfo.toConnectParams(vendor_id, umid, ip, port, userName, password, devChannelCount, devChannelCount, devStreamNo);
				} else if (String.valueOf(item.parent_node_id).equals(node_id)) {
					if (use_node_channel_name == 1) {
						item.node_name = node_name + " " + (item.dev_ch_no + 1);
					}
					int channelNo = ConnectInfo.changetoConnectInfo(item.conn_params).DevChNo;
					item.conn_params = DevItemInfo.toConnectParams(vendor_id, umid, ip, port, userName, password, channelNo, channelNo, devStreamNo);
				}
			}
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseCommon localResponse = new ResponseCommon();
				localResponse.h = new Header();
				localResponse.h.e = 200;
				handler.sendMessage(Message.obtain(handler, 200, localResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		cloudClient.setChannelParams(node_id, node_name, node_type, conn_mode, vendor_id, umid, ip, port, userName, password, devChannelCount, devStreamNo, node_extra, use_node_channel_name, custom_param, 0);
		cloudClient.sendCommand(234, handler);
	}

	/**
	 * 删除节点，包括主设备与其通道
	 */
	public void deleteNode(String node_id, int node_type, int limit_conn, Handler handler) {
		CloudClient cloudClient = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			List<DevItemInfo> devItemInfos = new ArrayList<>();
			List<DevItemInfo> p2pDeviceList = new ArrayList<>();
			// Collects the node and its direct children for removal; the node goes into the P2P
			// list only when its node_type is NodeTypes.deviceNode, while every child does.
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				if (String.valueOf(item.node_id).equals(node_id)) {
					devItemInfos.add(item);
					if (item.node_type == NodeTypes.deviceNode) {
						p2pDeviceList.add(item);
					}
				} else if (String.valueOf(item.parent_node_id).equals(node_id)) {
					devItemInfos.add(item);
					p2pDeviceList.add(item);
				}
			}
			int[] status = new int[0];
			P2pConnectInfo[] p2pConnectInfos = new P2pConnectInfo[p2pDeviceList.size()];
			for (int i = 0; i < p2pConnectInfos.length; i++) {
				DevItemInfo info = p2pDeviceList.get(i);
				P2pConnectInfo pi = new P2pConnectInfo();
				pi.umid = info.umid;
				pi.user = info.dev_user;
				pi.passwd = info.dev_passaword;
				pi.dev_name = info.node_name;
				pi.dev_id = info.dev_id;
				pi.channel = info.dev_ch_no;
				p2pConnectInfos[i] = pi;
			}
			// The P2P list is stored with connectP2pDevices and device command 2 is then issued;
			// because localLoginMode is set here, sendDeviceCommand answers its throwaway Handler
			// with LOCAL_CODE unless forceOnline is set, so without forceOnline only the stored
			// P2P list changes.
			connectP2pDevices(p2pConnectInfos);
			sendDeviceCommand(2, "", status, new Handler(), "");
			// Removal and save happen whatever that command does.
			devItemInfoList.removeAll(devItemInfos);
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseCommon localResponse = new ResponseCommon();
				localResponse.h = new Header();
				localResponse.h.e = 200;
				handler.sendMessage(Message.obtain(handler, 200, localResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		// Cloud path: channel type typeFirst for node_type 1 and typeSecond otherwise, then
		// command 233.
		cloudClient.setQueryTarget(node_id, node_type, limit_conn, node_type == 1 ? ChannelTypes.typeFirst : ChannelTypes.typeSecond);
		cloudClient.sendCommand(233, handler);
	}

	// Local branch works like deleteNode with setting_node_id; the cloud call also carries
	// dev_ch_no, up_umid and up_ip.
	public void deleteDevice(String setting_node_id, int node_type, int limit_conn, int dev_ch_no, String up_umid, String up_ip, Handler handler) {
		CloudClient cloudClient = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			List<DevItemInfo> devItemInfos = new ArrayList<>();
			List<DevItemInfo> p2pDeviceList = new ArrayList<>();
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				if (String.valueOf(item.node_id).equals(setting_node_id)) {
					devItemInfos.add(item);
					if (item.node_type == NodeTypes.deviceNode) {
						p2pDeviceList.add(item);
					}
				} else if (String.valueOf(item.parent_node_id).equals(setting_node_id)) {
					devItemInfos.add(item);
					p2pDeviceList.add(item);
				}
			}
			int[] status = new int[0];
			P2pConnectInfo[] p2pConnectInfos = new P2pConnectInfo[p2pDeviceList.size()];
			for (int i = 0; i < p2pConnectInfos.length; i++) {
				DevItemInfo info = p2pDeviceList.get(i);
				P2pConnectInfo pi = new P2pConnectInfo();
				pi.umid = info.umid;
				pi.user = info.dev_user;
				pi.passwd = info.dev_passaword;
				pi.dev_name = info.node_name;
				pi.dev_id = info.dev_id;
				pi.channel = info.dev_ch_no;
				p2pConnectInfos[i] = pi;
			}
			connectP2pDevices(p2pConnectInfos);
			sendDeviceCommand(2, "", status, new Handler(), "");
			devItemInfoList.removeAll(devItemInfos);
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseCommon localResponse = new ResponseCommon();
				localResponse.h = new Header();
				localResponse.h.e = 200;
				handler.sendMessage(Message.obtain(handler, 200, localResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		cloudClient.setQueryTarget(setting_node_id, node_type, limit_conn, dev_ch_no, up_umid, up_ip);
		cloudClient.sendCommand(233, handler);
	}

	/**
	 * 批量删除节点，包括主设备与通道
	 */
	public void deleteDevices(String[] setting_node_ids, int node_type, int limit_conn, int dev_ch_no, String up_umid, String up_ip, Handler handler) {
		CloudClient cloudClient = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			List<DevItemInfo> devItemInfos = new ArrayList<>();
			List<DevItemInfo> p2pDeviceList = new ArrayList<>();
			// Matching uses contains on the string forms, so an item is removed when its node_id
			// or its parent_node_id is among the given ids; deeper descendants are not followed.
			List<String> devIds = Arrays.asList(setting_node_ids);
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				if (devIds.contains(String.valueOf(item.node_id))) {
					devItemInfos.add(item);
					if (item.node_type == NodeTypes.deviceNode) {
						p2pDeviceList.add(item);
					}
				} else if (devIds.contains(String.valueOf(item.parent_node_id))) {
					devItemInfos.add(item);
					p2pDeviceList.add(item);
				}
			}
			int[] status = new int[0];
			P2pConnectInfo[] p2pConnectInfos = new P2pConnectInfo[p2pDeviceList.size()];
			for (int i = 0; i < p2pConnectInfos.length; i++) {
				DevItemInfo info = p2pDeviceList.get(i);
				P2pConnectInfo pi = new P2pConnectInfo();
				pi.umid = info.umid;
				pi.user = info.dev_user;
				pi.passwd = info.dev_passaword;
				pi.dev_name = info.node_name;
				pi.dev_id = info.dev_id;
				pi.channel = info.dev_ch_no;
				p2pConnectInfos[i] = pi;
			}
			connectP2pDevices(p2pConnectInfos);
			sendDeviceCommand(2, "", status, new Handler(), "");
			devItemInfoList.removeAll(devItemInfos);
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseCommon localResponse = new ResponseCommon();
				localResponse.h = new Header();
				localResponse.h.e = 200;
				handler.sendMessage(Message.obtain(handler, 200, localResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		cloudClient.setQueryTargets(setting_node_ids, node_type, limit_conn, dev_ch_no, up_umid, up_ip);
		cloudClient.sendCommand(233, handler);
	}

	// Local branch works like deleteDevices; the cloud call chooses the channel type from
	// node_type as deleteNode does.
	public void deleteNodes(String[] node_ids, int node_type, int limit_conn, Handler handler) {
		CloudClient cloudClient = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			List<DevItemInfo> devItemInfos = new ArrayList<>();
			List<DevItemInfo> p2pDeviceList = new ArrayList<>();
			List<String> devIds = Arrays.asList(node_ids);
			for (int i = 0; i < devItemInfoList.size(); i++) {
				DevItemInfo item = devItemInfoList.get(i);
				if (devIds.contains(String.valueOf(item.node_id))) {
					devItemInfos.add(item);
					if (item.node_type == NodeTypes.deviceNode) {
						p2pDeviceList.add(item);
					}
				} else if (devIds.contains(String.valueOf(item.parent_node_id))) {
					devItemInfos.add(item);
					p2pDeviceList.add(item);
				}
			}
			int[] status = new int[0];
			P2pConnectInfo[] p2pConnectInfos = new P2pConnectInfo[p2pDeviceList.size()];
			for (int i = 0; i < p2pConnectInfos.length; i++) {
				DevItemInfo info = p2pDeviceList.get(i);
				P2pConnectInfo pi = new P2pConnectInfo();
				pi.umid = info.umid;
				pi.user = info.dev_user;
				pi.passwd = info.dev_passaword;
				pi.dev_name = info.node_name;
				pi.dev_id = info.dev_id;
				pi.channel = info.dev_ch_no;
				p2pConnectInfos[i] = pi;
			}
			connectP2pDevices(p2pConnectInfos);
			sendDeviceCommand(2, "", status, new Handler(), "");
			devItemInfoList.removeAll(devItemInfos);
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseCommon localResponse = new ResponseCommon();
				localResponse.h = new Header();
				localResponse.h.e = 200;
				handler.sendMessage(Message.obtain(handler, 200, localResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		cloudClient.setQueryTargets(node_ids, node_type, limit_conn, node_type == 1 ? ChannelTypes.typeFirst : ChannelTypes.typeSecond);
		cloudClient.sendCommand(233, handler);
	}

	/**
	 * 新增节点，本地模式下主设备会同时生成其通道节点
	 */
	public void addNode(String node_name, String parent_node_id, int node_type, int conn_mode, int vendor_id, String umid, String ip, int port, String user_name, String user_password, int dev_ch_num, int dev_ch_no, int dev_stream_no, int only_umid, int limit_appid, Handler handler) {
		// A umid longer than maxFieldLength (32 by default) gets an empty -104 message before
		// anything else. Example: a 33-character umid is rejected, a 32-character one passes.
		if (!TextUtils.isEmpty(umid) && umid.length() > maxFieldLength) {
			handler.sendEmptyMessage(-104);
			return;
		}
		// formatSerial's result, not the raw umid, is what is stored locally and sent to the
		// cloud.
		String serial = ConfigUtil.formatSerial(umid);
		if (!serial.contains("\n")) {
			serial.contains("\r\n");
		}
		CloudClient client = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			String localIp;
			if (TextUtils.isEmpty(ip)) {
				localIp = "";
			} else {
				localIp = ip;
			}
			if (TextUtils.isEmpty(serial)) {
				serial = "";
			}
			// Node ids are the list size plus a time-based base: with 5 stored items and a base of
			// 1000 the device gets "1005", and since each channel's id is computed after the
			// previous add, its channels get "1006", "1007" and so on.
			int idBase = (int) (System.currentTimeMillis() % 2147483647L);
			DevItemInfo info = DeviceItemFactory.create(node_name, parent_node_id, node_type, conn_mode, vendor_id, "" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name, user_password, dev_ch_num, dev_ch_no, dev_stream_no,
					node_type == 1 ? ChannelTypes.typeFirst : ChannelTypes.typeSecond, null, null);
			// node_type 1 and 2 both derive dev_id from the node id, serial and dev_ch_num; any
			// other node_type keeps the dev_id from DeviceItemFactory.
			if (node_type == 1) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), serial, dev_ch_num);
			} else if (node_type == 2) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), serial, dev_ch_num);
			}
			devItemInfoList.add(info);
			if (node_type == 1) {
				// Only node_type 1 gets child channels: one per dev_ch_num, named "<node_name> 1",
				// "<node_name> 2" and so on, with dev_ch_no equal to the zero-based index.
				for (int i = 0; i < dev_ch_num; i++) {
					DevItemInfo channel = DeviceItemFactory.create(node_name + " " + String.valueOf(i + 1), info.node_id, 2, conn_mode, vendor_id,
							"" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name, user_password, i, i, dev_stream_no, ChannelTypes.typeSecond, null, null);
					channel.dev_id = generateDeviceId(String.valueOf(channel.node_id), serial, i);
					devItemInfoList.add(channel);
				}
			}
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				// The reply carries the new top node's id in a ResponseAddNode; a failed save
				// sends an empty what 200 instead.
				ResponseAddNode addResponse = new ResponseAddNode();
				addResponse.h = new Header();
				addResponse.h.e = 200;
				addResponse.b = new ResponseAddNodeBody();
				addResponse.b.node_id = info.node_id;
				handler.sendMessage(Message.obtain(handler, 200, addResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		// Cloud path: command 232 with the formatted serial and a channel type chosen from
		// node_type.
		client.setNodeDetail(node_name, parent_node_id, node_type, conn_mode, vendor_id, serial, ip, port, user_name, user_password, dev_ch_num, dev_ch_no, dev_stream_no,
				node_type == 1 ? ChannelTypes.typeFirst : ChannelTypes.typeSecond, null, only_umid, limit_appid);
		client.sendCommand(232, handler);
	}

	// Same as addNode, with custom_param given to the device, to each channel and to the cloud
	// call.
	public void addNodeWithParam(String node_name, String parent_node_id, int node_type, int conn_mode, int vendor_id, String umid, String ip, int port, String user_name, String user_password, int dev_ch_num, int dev_ch_no, int dev_stream_no, int only_umid, int limit_appid, String custom_param, Handler handler) {
		if (!TextUtils.isEmpty(umid) && umid.length() > maxFieldLength) {
			handler.sendEmptyMessage(-104);
			return;
		}
		String serial = ConfigUtil.formatSerial(umid);
		if (!serial.contains("\n")) {
			serial.contains("\r\n");
		}
		CloudClient client = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			String localIp;
			if (TextUtils.isEmpty(ip)) {
				localIp = "";
			} else {
				localIp = ip;
			}
			if (TextUtils.isEmpty(serial)) {
				serial = "";
			}
			int idBase = (int) (System.currentTimeMillis() % 2147483647L);
			DevItemInfo info = DeviceItemFactory.create(node_name, parent_node_id, node_type, conn_mode, vendor_id, "" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name, user_password, dev_ch_num, dev_ch_no, dev_stream_no,
					node_type == 1 ? ChannelTypes.typeFirst : ChannelTypes.typeSecond, null, custom_param);
			if (node_type == 1) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), serial, dev_ch_num);
			} else if (node_type == 2) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), serial, dev_ch_num);
			}
			devItemInfoList.add(info);
			if (node_type == 1) {
				for (int i = 0; i < dev_ch_num; i++) {
					DevItemInfo channel = DeviceItemFactory.create(node_name + " " + String.valueOf(i + 1), info.node_id, 2, conn_mode, vendor_id,
							"" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name, user_password, i, i, dev_stream_no, ChannelTypes.typeSecond, null, custom_param);
					channel.dev_id = generateDeviceId(String.valueOf(channel.node_id), serial, i);
					devItemInfoList.add(channel);
				}
			}
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseAddNode addResponse = new ResponseAddNode();
				addResponse.h = new Header();
				addResponse.h.e = 200;
				addResponse.b = new ResponseAddNodeBody();
				addResponse.b.node_id = info.node_id;
				handler.sendMessage(Message.obtain(handler, 200, addResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		client.setNodeDetail(node_name, parent_node_id, node_type, conn_mode, vendor_id, serial, ip, port, user_name, user_password, dev_ch_num, dev_ch_no, dev_stream_no,
				node_type == 1 ? ChannelTypes.typeFirst : ChannelTypes.typeSecond, null, only_umid, limit_appid, custom_param);
		client.sendCommand(232, handler);
	}

	public void addNodeInfo(DevItemInfo info, String custom_param, Handler handler) {
		// A null info returns with no Handler message at all.
		if (info == null) {
			return;
		}
		if (!TextUtils.isEmpty(info.umid) && info.umid.length() > maxFieldLength) {
			handler.sendEmptyMessage(-104);
			return;
		}
		CloudClient client = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			// The caller's info object itself is changed here (ip, umid, node_id, conn_params,
			// dev_id) and added to the list, so the caller sees those values afterwards.
			if (TextUtils.isEmpty(info.ip)) {
				info.ip = "";
			}
			if (TextUtils.isEmpty(info.umid)) {
				info.umid = "";
			}
			int idBase = (int) (System.currentTimeMillis() % 2147483647L);
			info.node_id = "" + (devItemInfoList.size() + idBase);
			info.conn_params = DevItemInfo.toConnectParams(info.vendor_id, info.umid, info.ip, info.port, info.dev_user,
					info.dev_passaword, info.dev_ch_num, info.dev_ch_no, info.dev_stream_no);
			int node_type = info.node_type;
			if (node_type == 1) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), info.umid, info.dev_ch_num);
			} else if (node_type == 2) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), info.umid, info.dev_ch_num);
			}
			devItemInfoList.add(info);
			if (info.node_type == 1) {
				for (int i = 0; i < info.dev_ch_num; i++) {
					List<String> sub_names = info.sub_names;
					DevItemInfo channel;
					// A channel with a non-empty sub_names entry at its index takes that name and
					// channel type typeSecond; otherwise it gets "<node_name> n" and
					// info.dev_type.
					if (sub_names != null && sub_names.size() > i && !TextUtils.isEmpty(info.sub_names.get(i))) {
						channel = DeviceItemFactory.create(info.sub_names.get(i), info.node_id, 2, info.conn_mode, info.vendor_id,
								"" + (devItemInfoList.size() + idBase), info.umid, info.ip, info.port, info.dev_user,
								info.dev_passaword, i, i, info.dev_stream_no, ChannelTypes.typeSecond, null, custom_param);
					} else {
						channel = DeviceItemFactory.create(info.node_name + " " + String.valueOf(i + 1), info.node_id, 2, info.conn_mode,
								info.vendor_id, "" + (devItemInfoList.size() + idBase), info.umid, info.ip, info.port, info.dev_user,
								info.dev_passaword, i, i, info.dev_stream_no, info.dev_type, null, custom_param);
					}
					channel.dev_id = generateDeviceId(String.valueOf(channel.node_id), info.umid, i);
					devItemInfoList.add(channel);
				}
			}
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseAddNode addResponse = new ResponseAddNode();
				addResponse.h = new Header();
				addResponse.h.e = 200;
				addResponse.b = new ResponseAddNodeBody();
				addResponse.b.node_id = info.node_id;
				handler.sendMessage(Message.obtain(handler, 200, addResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		// Cloud path sends info.umid as given, without the formatSerial step that the other add
		// methods apply.
		client.setNodeDetail(info.node_name, info.parent_node_id, info.node_type, info.conn_mode, info.vendor_id, info.umid, info.ip,
				info.port, info.dev_user, info.dev_passaword, info.dev_ch_num, info.dev_ch_no, info.dev_stream_no,
				info.dev_type, info.sub_names, info.only_umid, info.limit_appid, custom_param);
		client.sendCommand(232, handler);
	}

	// Uses loose arguments with the same naming rule as addNodeInfo: sub_names supplies channel
	// names where present, and dev_type is used for the device and for default-named channels.
	public void addNodeWithNames(String node_name, String parent_node_id, int node_type, int conn_mode, int vendor_id, String umid, String ip, int port, String user_name, String user_password, int dev_ch_num, int dev_ch_no, int dev_stream_no, int dev_type, List<String> sub_names, int only_umid, int limit_appid, Handler handler) {
		if (!TextUtils.isEmpty(umid) && umid.length() > maxFieldLength) {
			handler.sendEmptyMessage(-104);
			return;
		}
		String serial = ConfigUtil.formatSerial(umid);
		CloudClient client = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			String localIp;
			if (TextUtils.isEmpty(ip)) {
				localIp = "";
			} else {
				localIp = ip;
			}
			if (TextUtils.isEmpty(serial)) {
				serial = "";
			}
			int idBase = (int) (System.currentTimeMillis() % 2147483647L);
			DevItemInfo info = DeviceItemFactory.create(node_name, parent_node_id, node_type, conn_mode, vendor_id, "" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name, user_password, dev_ch_num, dev_ch_no, dev_stream_no, dev_type,
					sub_names, null);
			if (node_type == 1) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), serial, dev_ch_num);
			} else if (node_type == 2) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), serial, dev_ch_num);
			}
			devItemInfoList.add(info);
			if (node_type == 1) {
				for (int i = 0; i < dev_ch_num; i++) {
					DevItemInfo channel;
					if (sub_names != null && sub_names.size() > i && !TextUtils.isEmpty(sub_names.get(i))) {
						channel = DeviceItemFactory.create(sub_names.get(i), info.node_id, 2, conn_mode, vendor_id, "" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name,
								user_password, i, i, dev_stream_no, ChannelTypes.typeSecond, null, null);
					} else {
						channel = DeviceItemFactory.create(node_name + " " + String.valueOf(i + 1), info.node_id, 2, conn_mode, vendor_id,
								"" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name, user_password, i, i, dev_stream_no, dev_type, null, null);
					}
					channel.dev_id = generateDeviceId(String.valueOf(channel.node_id), serial, i);
					devItemInfoList.add(channel);
				}
			}
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseAddNode addResponse = new ResponseAddNode();
				addResponse.h = new Header();
				addResponse.h.e = 200;
				addResponse.b = new ResponseAddNodeBody();
				addResponse.b.node_id = info.node_id;
				handler.sendMessage(Message.obtain(handler, 200, addResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		client.setNodeDetail(node_name, parent_node_id, node_type, conn_mode, vendor_id, serial, ip, port, user_name, user_password, dev_ch_num, dev_ch_no, dev_stream_no, dev_type, sub_names, only_umid, limit_appid);
		client.sendCommand(232, handler);
	}

	// Same as addNodeWithNames, with custom_param carried into each created item and into the
	// cloud call.
	public void addNodeWithNamesAndParam(String node_name, String parent_node_id, int node_type, int conn_mode, int vendor_id, String umid, String ip, int port, String user_name, String user_password, int dev_ch_num, int dev_ch_no, int dev_stream_no, int dev_type, List<String> sub_names, int only_umid, int limit_appid, String custom_param, Handler handler) {
		if (!TextUtils.isEmpty(umid) && umid.length() > maxFieldLength) {
			handler.sendEmptyMessage(-104);
			return;
		}
		String serial = ConfigUtil.formatSerial(umid);
		CloudClient client = new CloudClient(this);
		if (localLoginMode) {
			if (TextUtils.isEmpty(localDataPath)) {
				handler.sendEmptyMessage(-102);
				return;
			}
			List<DevItemInfo> devItemInfoList = readLocalNodeList(localDataPath);
			String localIp;
			if (TextUtils.isEmpty(ip)) {
				localIp = "";
			} else {
				localIp = ip;
			}
			if (TextUtils.isEmpty(serial)) {
				serial = "";
			}
			int idBase = (int) (System.currentTimeMillis() % 2147483647L);
			DevItemInfo info = DeviceItemFactory.create(node_name, parent_node_id, node_type, conn_mode, vendor_id, "" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name, user_password, dev_ch_num, dev_ch_no, dev_stream_no, dev_type,
					sub_names, custom_param);
			if (node_type == 1) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), serial, dev_ch_num);
			} else if (node_type == 2) {
				info.dev_id = generateDeviceId(String.valueOf(info.node_id), serial, dev_ch_num);
			}
			devItemInfoList.add(info);
			if (node_type == 1) {
				for (int i = 0; i < dev_ch_num; i++) {
					DevItemInfo channel;
					if (sub_names != null && sub_names.size() > i && !TextUtils.isEmpty(sub_names.get(i))) {
						channel = DeviceItemFactory.create(sub_names.get(i), info.node_id, 2, conn_mode, vendor_id, "" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name,
								user_password, i, i, dev_stream_no, ChannelTypes.typeSecond, null, custom_param);
					} else {
						channel = DeviceItemFactory.create(node_name + " " + String.valueOf(i + 1), info.node_id, 2, conn_mode, vendor_id,
								"" + (devItemInfoList.size() + idBase), serial, localIp, port, user_name, user_password, i, i, dev_stream_no, dev_type, null, custom_param);
					}
					channel.dev_id = generateDeviceId(String.valueOf(channel.node_id), serial, i);
					devItemInfoList.add(channel);
				}
			}
			if (saveLocalNodeList(localDataPath, devItemInfoList)) {
				ResponseAddNode addResponse = new ResponseAddNode();
				addResponse.h = new Header();
				addResponse.h.e = 200;
				addResponse.b = new ResponseAddNodeBody();
				addResponse.b.node_id = info.node_id;
				handler.sendMessage(Message.obtain(handler, 200, addResponse));
			} else {
				handler.sendEmptyMessage(200);
			}
			return;
		}
		client.setNodeDetail(node_name, parent_node_id, node_type, conn_mode, vendor_id, serial, ip, port, user_name, user_password, dev_ch_num, dev_ch_no, dev_stream_no, dev_type, sub_names, only_umid, limit_appid, custom_param);
		client.sendCommand(232, handler);
	}
}
