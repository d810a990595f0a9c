/*
 * Keeps the signed-in account, the country and the player and alarm preferences in static fields,
 * moves them between those fields and PrefsUtil storage, and wraps SdkClient calls for login,
 * registration, verification codes, password changes, flow-card queries and cloud-order queries.
 * Each network method hands SdkClient an anonymous Handler. The reply arrives as msg.obj and is
 * turned into a string resource id or a numeric code for the caller's callback. A successful login
 * goes through saveLoginState, which sets the account fields, persists them and runs loadSettings,
 * which in turn fires requestAuthInfo to fill authResponse. initCountry should run before
 * restartServerForRegion, because that method does nothing while countryCode is empty and picks
 * the server host from it.
 */
package app.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.stream.AppLog;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.Header;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.base.mvp.ResultCallbacks;
import com.BrilaRia.entity.AuthInfo;
import com.BrilaRia.entity.AuthResponse;
import com.BrilaRia.entity.CloudOrder;
import com.BrilaRia.entity.DevChannelInfo;
import com.BrilaRia.entity.FlowInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import androidx.annotation.NonNull;

import app.client.CloudClient;
import app.client.SdkClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.AppLogger;
import utils.AppStorage;
import app.util.DeviceUtil;
import app.util.LoginSessionUtil;
import utils.NetworkInfoUtil;
import app.util.PhoneCodeHelper;
import app.util.PrefsUtil;
import utils.ServerAddress;

import com.meye.evnorel.R;

/**
 * 账号登录相关业务封装
 */
@SuppressLint("HandlerLeak")
public class AccountManager {

    // 音频降噪
    public static boolean playAudioNoiseReduce;
    // 播放器默认开启音频
    public static boolean playDefaultAudio;
    // 回放默认开启音频
    public static boolean playbackDefaultAudio;
    // 报警勿扰
    public static boolean alarmNoDisturb;
    // 报警铃声
    public static boolean alarmBell;
    // 是否流畅
    public static boolean playFluent;
    // 画面缩放类型
    public static boolean playScaleType;
    // 工程师模式
    public static boolean engineerMode;
    // 云台转动长度
    public static int ptzLength;

    // 国家名称存储键
    public static final String KEY_COUNTRY_NAME = "COUNTRY_NAME";

    // 国家名称
    public static String countryName = "";

    // 国家码存储键
    public static final String KEY_COUNTRY_CODE = "COUNTRY_CODE";

    //国家码
    public static String countryCode = "";

    /**
     * Filled only by the handler in requestAuthInfo, so it stays null until a reply parses. It
     * keeps its previous value when a reply is missing, has null data or fails to parse.
     */
    public static AuthResponse authResponse = null;

    /**
     * 请求验证信息
     */
    public static void requestAuthInfo(Context context) {
        // The request body holds the client id, package name and version name, plus the fixed
        // values client_type 3 and oss_type 2. It is serialized with toJsonString and sent to the
        // /auth/app path.
        AuthInfo authInfo = new AuthInfo();
        authInfo.client_id = DeviceUtil.getClientId(context);
        authInfo.client_package = context.getPackageName();
        authInfo.ver = DeviceUtil.getVersionName(context);
        authInfo.client_type = 3;
        authInfo.oss_type = 2;
        String sendCloudJsonStr = authInfo.toJsonString();
        AppLog.logBlue("AuthInfo", "AuthInfo sendCloudJsonStr: " + sendCloudJsonStr);
        SdkClient.getInstance().loginWithUserInfo("1.0.1", "/auth/app", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The reply is cast straight from msg.obj. A null reply or null data leaves
                // authResponse untouched, and nothing is reported to any caller.
                ResponseNewBaseDictionary responseData = (ResponseNewBaseDictionary) msg.obj;
                if (responseData != null) {
                    if (responseData.data != null) {
                        try {
                            String resolver_Ip = responseData.data.toString();
                            AppLog.logBlue("AuthInfo", "AuthInfo.handleMessage:" + resolver_Ip);
                            // The data text is parsed into AuthResponse. A JSONException is only
                            // printed, so code that reads authResponse must cope with it being
                            // null or stale.
                            authResponse = JSON.parseObject(resolver_Ip, AuthResponse.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Preference keys. The stored strings are used exactly as written, so changing the text of any
     * key makes values saved under the old text unreadable on the next load.
     */
    public static final String KEY_IS_REMEMBER = "isRemeber";
    public static final String KEY_IS_LOCAL = "isLocal";

    public static final String KEY_AREA_CODE = "AREA_CODE";
    public static final String KEY_ACCOUNT = "ACCOUNT";
    public static final String KEY_PWD = "PWD";
    public static final String KEY_IS_REM_PWD = "IS_REM_PWD";
    public static final String KEY_IS_AUTO_LOGIN = "IS_AUTO_LOGIN";

    public static final String KEY_LOGIN_TYPE = "LOGIN_TYPE";
    public static final String KEY_PLAY_DEFAULT_AUDIO = "PLAY_DEFAULT_AUDIO";
    /**
     * The key text differs from the constant name. Keep the text as it is so that previously saved
     * playback-audio values still load.
     */
    public static final String KEY_PLAYBACK_DEFAULT_AUDIO = "PLAYBLACK_DEFAULT_AUDIO";
    public static final String KEY_ALARM_NO_DISTURB = "ALARM_NO_DISTURB";
    public static final String KEY_ALARM_BELL = "ALARM_BELL";
    public static final String KEY_PLAY_FLUENT = "PLAY_FLUENT";
    public static final String KEY_PLAY_AUDIO_NOISE_REDUCE = "PLAY_AUDIO_NOISE_REDUCE";
    public static final String KEY_PLAY_SCALE_TYPE = "PLAY_SCALE_TYPE";
    public static final String KEY_ENGINEER_MODE = "ENGINEER_MODE";
    public static final String KEY_PTZ_LENGTH = "PTZ_LENGTH";

    /**
     * Values stored under KEY_LOGIN_TYPE. loadAccountPrefs falls back to LOGIN_TYPE_PHONE when
     * nothing has been saved yet.
     */
    public static final int LOGIN_TYPE_NONE = 0;
    public static final int LOGIN_TYPE_ACCOUNT = 1;
    public static final int LOGIN_TYPE_PHONE = 2;

    /**
     * In-memory account state. loadAccountPrefs loads it, saveLoginState sets it and
     * unregisterAccount clears it. It reaches storage only through saveAccountPrefs.
     */
    public static String areaCode = "";
    public static String account = "";
    public static String password = "";

    public static boolean rememberPassword; //是否记住密码
    public static boolean autoLogin;    //是否自动登录

    public static int loginType;    //登录类型


    /**
     * 保存账号到本地
     */
    public static void rememberAccount(Context context, String areaCode, int loginType, String account, String password, boolean isRememberPassword, String extra1Key, String extra1Value) {
        // Delegates entirely to saveLoginState. Remembering an account therefore also forces
        // autoLogin to true, persists the account prefs, writes extra1Key and reloads settings,
        // which sends a new auth request.
        saveLoginState(context, areaCode, loginType, account, password, isRememberPassword, extra1Key, extra1Value);
    }

    /**
     * Only looks for an '@' character anywhere in the text. For example, "a@" returns true and
     * "name" returns false. No other address format is checked.
     */
    public static boolean isEmailValid(String email) {
        // 简单判断是否包含@
        return email.contains("@");
    }

    /**
     * 检查两者是否均非空
     */
    public static boolean areBothNonEmpty(String email, String password) {
        // TextUtils.isEmpty treats null and "" alike, so a null or empty value in either argument
        // gives false.
        return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password);
    }

    /**
     * 找回密码
     */
    @SuppressLint("HandlerLeak")
    public static void sendPasswordResetCode(Context context, String account, int type, Callbacks.ResultCallback<String, Integer> callback) {
        // The account and type go to queryUserPasswordCode unchanged. The result comes back
        // through the handler below on the handler's thread.
        SdkClient.getInstance().queryUserPasswordCode(account, type, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                Header header;
                // header is assigned inside the condition, so one check covers both a null reply
                // and a null header. Either case is reported as the network-error message.
                if (response != null && (header = response.h) != null) {
                    if (header.e == 200) {
                        // On header 200, the success text is built from send_tsid321_email, with
                        // account passed to String.format as its single argument.
                        callback.onSuccess(String.format(context.getString(R.string.send_tsid321_email), account));
                    } else if (header.e == 406) {
                        // Header 406 maps to the nonexistent-user message. Every other code maps
                        // to the network-error message.
                        callback.onFailure(R.string.username_tsid321_nonexistent);
                    } else {
                        callback.onFailure(R.string.tsid321_net_error);
                    }
                } else {
                    callback.onFailure(R.string.tsid321_net_error);
                }

                super.handleMessage(msg);
            }
        });
    }

    /**
     * 查询流量卡信息
     */
    public static void queryFlowInfo(String icc_id, String uid, Callbacks.ResultCallback<FlowInfo, Integer> callback) {
        // A signed-in user is required. Without UserInfo, the method reports -4 before any request
        // body is built or sent.
        SdkClient clientCore = SdkClient.getInstance();

        JSONObject jsonObject = new JSONObject();
        if (clientCore.getUserInfo() == null) {
            AppLog.logRed("get4GFlow", "clientCore.getUserInfo()==null ,用户为空，重新登录");
            callback.onFailure(-4);
            return;
        }
        // icc_id is optional and left out of the body when null or empty, while uid is always put.
        if (!TextUtils.isEmpty(icc_id)) {
            jsonObject.put("icc_id", icc_id);
        }
        jsonObject.put("uid", uid);
        clientCore.loginWithUserInfo("1.0.1", "/mall/celluar/iccid/info", jsonObject.toJSONString(), new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary responseData = (ResponseNewBaseDictionary) msg.obj;
                if (responseData != null) {
                    // Success needs both code 200 and non-empty data text. FlowInfo is then parsed
                    // from that same text.
                    if (responseData.code == 200 && !TextUtils.isEmpty(responseData.data.toString())) {
                        AppLog.logBlue("get4GFlow", responseData.data.toString());
                        try {
                            FlowInfo flowInfo = JSON.parseObject(responseData.data.toString(), FlowInfo.class);
                            callback.onSuccess(flowInfo);
                        } catch (JSONException e) {
                            // Failure codes from this method: -4 means no user, -1 means the data
                            // could not be parsed, -3 means no reply, and any other value is the
                            // server's own code.
                            callback.onFailure(-1);
                            e.printStackTrace();
                        }
                    } else {
                        callback.onFailure(responseData.code);
                    }
                } else {
                    callback.onFailure(-3);
                }
            }
        });
    }


    /**
     * 重置密码
     */
    @SuppressLint("HandlerLeak")
    public static void resetPassword(String phone, String pwd, String validateCode, int type, Callbacks.ResultCallback<Integer, Integer> callback) {
        // Passes phone, an empty second argument, the new password, the validation code and type
        // to queryCloudRecord.
        SdkClient.getInstance().queryCloudRecord(phone, "", pwd, validateCode, type, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if (response != null && response.h != null) {
                    // Success returns the reset_pwd_tsid321_succeed string id. Any other header
                    // code, 514 included, is returned raw through onFailure, and 0 means there was
                    // no reply or header.
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.reset_pwd_tsid321_succeed);
                    } else if (response.h.e == 514) {
                        callback.onFailure(response.h.e);
                    } else {
                        callback.onFailure(response.h.e);
                    }
                } else {
                    callback.onFailure(0);
                }
            }
        });
    }

    /**
     * 查询设备绑定的套餐信息
     */
    public static void queryCloudOrders(@NonNull List<Ac321PlayNode> deviceList, Callbacks.ResultCallback<List<CloudOrder>, Integer> callback) {
        // Local (no-login) mode cannot fetch cloud plans, so the method fails with -2 before it
        // looks at the devices or the user.
        SdkClient clientCore = SdkClient.getInstance();
        if (clientCore.isLocalMode()) {
            AppLog.logRed("getCloudOrder", "免登陆模式无法获取云存套餐");
            callback.onFailure(-2);
            return;
        }
        List<DevChannelInfo> devChannelInfos = new ArrayList<>();
        // Only devices that report isSupportOss and connection mode 2 are sent. For example, if
        // three devices are passed and one matches, devs holds a single umid and channel pair.
        for (Ac321PlayNode dev : deviceList) {
            if (dev.isSupportOss() && dev.getConnMode() == 2) {
                devChannelInfos.add(new DevChannelInfo(dev.umid, dev.dev_ch_no));
            }
        }
        JSONObject jsonObject = new JSONObject();
        // The user check comes after the device filter but before any request. A missing user
        // gives -4.
        if (clientCore.getUserInfo() == null) {
            AppLog.logRed("getCloudOrder", "clientCore.getUserInfo()==null ,用户为空，重新登录");
            callback.onFailure(-4);
            return;
        }
        // user_id is the UserInfo full name, not the session id.
        jsonObject.put("user_id", clientCore.getUserInfo().getFullName());

        // When no device matches, devs is left out entirely and only user_id is sent.
        if (devChannelInfos.size() > 0) {
            jsonObject.put("devs", devChannelInfos);
        }
        clientCore.loginWithUserInfo("1.0.1", "/mall/oss/order/state/query", jsonObject.toJSONString(), new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary responseData = (ResponseNewBaseDictionary) msg.obj;
                // A missing reply, a non-200 code and empty data all collapse to -3 here.
                // queryFlowInfo, by contrast, passes the server code back.
                if (responseData != null && responseData.code == 200 && !TextUtils.isEmpty(responseData.data.toString())) {
                    AppLog.logBlue("getCloudOrder", responseData.data.toString());
                    try {
                        // The data text is parsed as a JSON array of CloudOrder. A JSONException
                        // becomes -1.
                        List<CloudOrder> list = JSON.parseArray(responseData.data.toString(), CloudOrder.class);
                        if (list != null && list.size() > 0) {
                            callback.onSuccess(list);
                        }
                    } catch (JSONException e) {
                        callback.onFailure(-1);
                        e.printStackTrace();
                    }
                } else {
                    callback.onFailure(-3);
                }
            }
        });
    }


    /**
     * 初始化国家名称
     */
    public static void initCountry(Context context) {
        // A stored code takes priority. It is upper-cased so that it compares equal to Locale
        // country codes in the lookup below.
        countryCode = PrefsUtil.getString(context, KEY_COUNTRY_CODE, "").toUpperCase();
        if (TextUtils.isEmpty(countryCode)) {
            // With no stored code, the SIM country ISO is tried first, then the device locale's
            // country. The result is named and saved, so later starts take the stored-code branch.
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = telManager.getSimCountryIso().toUpperCase();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = context.getResources().getConfiguration().locale.getCountry().toUpperCase();
            }
            // For example, a SIM ISO of "de" becomes "DE", and new Locale("",
            // "DE").getDisplayCountry() returns that country's name in the default locale's
            // language.
            countryName = new Locale("", countryCode).getDisplayCountry();
            saveCountry(context, countryName, countryCode);
        } else {
            // With a stored code, only the name is rebuilt. The available locales are scanned for
            // the first one with a non-empty display country and a matching code. If none matches,
            // countryName keeps whatever it held before.
            for (Locale language : Locale.getAvailableLocales()) {
                if (!TextUtils.isEmpty(language.getDisplayCountry())) {
                    if (countryCode.equals(language.getCountry())) {
                        countryName = language.getDisplayCountry();
                        break;
                    }
                }
            }
        }
        AppLog.logBlue("getCountry", countryName + "-" + countryCode);
    }

    public static void loadAccountPrefs(Context context) {
        // Every read has a first-launch default: empty strings for the account fields,
        // remember-password and auto-login off, and the phone login type.
        account = PrefsUtil.getString(context, KEY_ACCOUNT, "");
        areaCode = PrefsUtil.getString(context, KEY_AREA_CODE, "");
        password = PrefsUtil.getString(context, KEY_PWD, "");
        rememberPassword = PrefsUtil.getBoolean(context, KEY_IS_REM_PWD, false);

        autoLogin = PrefsUtil.getBoolean(context, KEY_IS_AUTO_LOGIN, false);

        loginType = PrefsUtil.getInt(context, KEY_LOGIN_TYPE, LOGIN_TYPE_PHONE);

        // Noise reduction is read here with a default of on, not in loadSettings, even though
        // saveSettings writes it together with the other settings.
        playAudioNoiseReduce = PrefsUtil.getBoolean(context, KEY_PLAY_AUDIO_NOISE_REDUCE, true);
    }


    /**
     * 加载设置
     */
    public static void loadSettings(Context context) {
        // Defaults when unset: PTZ length 3, alarm bell on, fluent play on, and every other flag
        // off.
        ptzLength = PrefsUtil.getInt(context, KEY_PTZ_LENGTH, 3);
        playDefaultAudio = PrefsUtil.getBoolean(context, KEY_PLAY_DEFAULT_AUDIO, false);
        playbackDefaultAudio = PrefsUtil.getBoolean(context, KEY_PLAYBACK_DEFAULT_AUDIO, false);
        alarmNoDisturb = PrefsUtil.getBoolean(context, KEY_ALARM_NO_DISTURB, false);
        alarmBell = PrefsUtil.getBoolean(context, KEY_ALARM_BELL, true);
        playFluent = PrefsUtil.getBoolean(context, KEY_PLAY_FLUENT, true);
        playScaleType = PrefsUtil.getBoolean(context, KEY_PLAY_SCALE_TYPE, false);
        engineerMode = PrefsUtil.getBoolean(context, KEY_ENGINEER_MODE, false);
        // Every settings load also re-sends the auth request. Each login through saveLoginState
        // therefore refreshes authResponse.
        requestAuthInfo(context);
    }


    /**
     * 登录账号
     */
    @SuppressLint("HandlerLeak")
    public static void loginAccount(Context context, String account, String password, boolean isRememberAccount, String rememberKey, final ResultCallbacks.ValueCallback<Boolean> callback) {
        // Turns local-login mode on in both LoginSessionUtil and SdkClient and sets forceOnline
        // before logging in with an empty area code.
        SdkClient sdkClient = SdkClient.getInstance();

        LoginSessionUtil.setLocalLogin(true);
        sdkClient.setLocalLoginMode(true);

        SdkClient.forceOnline = true;
        sdkClient.loginUser("", account, password, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // On header 200, settings are loaded before the callback, so listeners see the
                // current flags. Any other header, or no reply, gives login_tsid321_fail through
                // onError.
                super.handleMessage(msg);

                ResponseCommon response = (ResponseCommon) msg.obj;

                if (response != null && response.h != null) {
                    if (response.h.e == 200) {
                        loadSettings(context);

                        callback.onSuccess(Boolean.TRUE);
                    } else {
                        callback.onError(R.string.login_tsid321_fail);
                    }
                } else {
                    callback.onError(R.string.login_tsid321_fail);
                }
            }
        });
    }

    /**
     * 账号登录
     *
     * @param isRememberPassword 是否记住密码
     */
    @SuppressLint("HandlerLeak")
    public static void loginAtUserId(Context context, int loginType, String username_or_account, String password,
                                     String area_code, boolean isRememberPassword, String extra1Key, String extra1Value, Callbacks.ResultCallback<Integer, Integer> callback) {
        SdkClient sdkClient = SdkClient.getInstance();

        // This path clears local-login mode, the opposite of loginAccount. That also matters to
        // queryCloudOrders, which refuses to run in local mode.
        sdkClient.setLocalLoginMode(false);

        UserInfo userInfo = SdkClient.getInstance().getUserInfo();

        // If an existing session id is present, the network login is skipped. The supplied values
        // are saved and success is reported at once, without a server round trip.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getSessionId())) {
            AppLog.logBlue("loginServerAtUserId", "session login_success ");
            saveLoginState(context, area_code, loginType, username_or_account, password, isRememberPassword, extra1Key, extra1Value);
            callback.onSuccess(R.string.login_tsid321_success);
        } else {
            sdkClient.loginUser(area_code, username_or_account, password, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ResponseCommon response = (ResponseCommon) msg.obj;
                    if (response != null && response.h != null) {
                        if (response.h.e == 200) {
                            AppLogger.log("------------------------- login_success ------------------------------");
                            // Success runs rememberAccount, which does the same work as
                            // saveLoginState in the session branch above.
                            rememberAccount(context, area_code, loginType, username_or_account, password, isRememberPassword, extra1Key, extra1Value);
                            callback.onSuccess(R.string.login_tsid321_success);
                        } else if (response.h.e == 512) {
                            AppLogger.log("登录失败!code=" + response.h.e);
                            callback.onFailure(R.string.tsid321_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR);
                        } else if (response.h.e == 406) {
                            AppLogger.log("登录失败!code=" + response.h.e);
                            callback.onFailure(R.string.user_name_no_tsid321_exists);
                        } else {
                            AppLogger.log("登录失败!code=" + response.h.e);
                            callback.onFailure(R.string.tsid321_net_error);
                        }
                    } else {
                        AppLogger.log("登录失败! error=" + msg.what);
                        callback.onFailure(R.string.tsid321_net_error);
                    }
                }
            });
        }
    }

    /**
     * 注销
     */
    @SuppressLint("HandlerLeak")
    public static void unregisterAccount(Context context, Callbacks.ResultCallback<Integer, Integer> callback) {
        SdkClient clientCore = SdkClient.getInstance();
        // The unregister request goes through getAlarmSettings. Only header 200 clears the stored
        // credentials; every other outcome leaves them unchanged.
        clientCore.getAlarmSettings(new Handler() {
            @Override
            public void handleMessage(Message msg) {

                ResponseCommon response = (ResponseCommon) msg.obj;
                if (response != null && response.h != null) {
                    if (response.h.e == 200) {
                        // Clears the in-memory account, area code and password and turns off
                        // remember and auto-login before persisting. loginType keeps its current
                        // value.
                        areaCode = "";
                        account = "";
                        password = "";
                        rememberPassword = false;
                        autoLogin = false;
                        // Because rememberPassword is now false, saveAccountPrefs writes an empty
                        // password string.
                        saveAccountPrefs(context);
                        callback.onSuccess(R.string.tsid321_unregsited_account_success);
                    } else {
                        AppLogger.log("注销账户失败!code=" + response.h.e);
                        callback.onFailure(R.string.unregsitedtsid321__account_fail);
                    }
                } else {
                    AppLogger.log("注销账户失败!code=" + msg.what);
                    callback.onFailure(R.string.unregsitedtsid321__account_fail);
                }
                super.handleMessage(msg);
            }
        });

    }

    /**
     * 修改密码
     */
    @SuppressLint("HandlerLeak")
    public static void modifyPassword(String oldPassword, String newPassword, Callbacks.ResultCallback<Integer, Integer> callback) {
        // The old and new passwords go to querySenceShare. Header 200 is success; any other result
        // is one failure message, and the code is only logged.
        SdkClient.getInstance().querySenceShare(oldPassword, newPassword, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if (response != null && response.h != null) {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.modify_tsid321_success);
                    } else {
                        AppLogger.log("修改密码失败!code=" + response.h.e);
                        callback.onFailure(R.string.modify_tsid321_failed);
                    }
                } else {
                    AppLogger.log("修改密码失败!code=" + msg.what);
                    callback.onFailure(R.string.modify_tsid321_failed);
                }
                super.handleMessage(msg);
            }
        });
    }

    /**
     * Writes the account fields. The password is stored only while rememberPassword is true;
     * otherwise an empty string overwrites any earlier saved password.
     */
    public static void saveAccountPrefs(Context context) {
        PrefsUtil.putString(context, KEY_ACCOUNT, account);
        PrefsUtil.putString(context, KEY_AREA_CODE, areaCode);
        PrefsUtil.putString(context, KEY_PWD, rememberPassword ? password : "");
        PrefsUtil.putBoolean(context, KEY_IS_REM_PWD, rememberPassword);
        PrefsUtil.putBoolean(context, KEY_IS_AUTO_LOGIN, autoLogin);
        PrefsUtil.putInt(context, KEY_LOGIN_TYPE, loginType);
    }

    /**
     * Settings reach storage only when this method is called. A static flag changed without
     * calling it is overwritten from storage the next time loadSettings runs, which happens on
     * every login.
     */
    public static void saveSettings(Context context) {
        PrefsUtil.putBoolean(context, KEY_PLAY_AUDIO_NOISE_REDUCE, playAudioNoiseReduce);
        PrefsUtil.putBoolean(context, KEY_PLAY_DEFAULT_AUDIO, playDefaultAudio);
        PrefsUtil.putBoolean(context, KEY_PLAYBACK_DEFAULT_AUDIO, playbackDefaultAudio);
        PrefsUtil.putBoolean(context, KEY_ALARM_NO_DISTURB, alarmNoDisturb);
        PrefsUtil.putBoolean(context, KEY_ALARM_BELL, alarmBell);
        PrefsUtil.putBoolean(context, KEY_PLAY_FLUENT, playFluent);
        PrefsUtil.putBoolean(context, KEY_PLAY_SCALE_TYPE, playScaleType);
        PrefsUtil.putBoolean(context, KEY_ENGINEER_MODE, engineerMode);
        PrefsUtil.putInt(context, KEY_PTZ_LENGTH, ptzLength);
    }

    /**
     * 注册账号
     */
    @SuppressLint("HandlerLeak")
    public static void registerAccount(String userName, String userPwd, String email
            , String phone, String code, String spw, Callbacks.ResultCallback<Integer, Integer> callback) {
        SdkClient sdkClient = SdkClient.getInstance();

        // All six fields go to loginByPassword. Header 200 is success, 409 maps to the
        // already-exists message, and everything else maps to the network error.
        sdkClient.loginByPassword(userName, userPwd, email, phone, code, spw, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                ResponseCommon response = (ResponseCommon) msg.obj;

                if (response != null && response.h != null) {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.register_tsid321_success);
                    } else if (response.h.e == 409) {
                        callback.onFailure(R.string.user_name_already_tsid321_exists);
                    } else {
                        callback.onFailure(R.string.tsid321_net_error);
                    }
                } else {
                    callback.onFailure(R.string.tsid321_net_error);
                }
            }
        });
    }

    /**
     * 快速注册
     */
    @SuppressLint("HandlerLeak")
    public static void registerQuick(String account, String code, String uuid, Callbacks.ResultCallback<Integer, Integer> callback) {
        SdkClient sdkClient = SdkClient.getInstance();

        // The account and code are passed, followed by three empty strings and then uuid, to
        // loginByAccount. The result mapping is the same as in registerAccount.
        sdkClient.loginByAccount(account, code, "", "", "", uuid, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;

                if (response != null && response.h != null) {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.register_tsid321_success);
                    } else if (response.h.e == 409) {
                        callback.onFailure(R.string.user_name_already_tsid321_exists);
                    } else {
                        callback.onFailure(R.string.tsid321_net_error);
                    }
                } else {
                    callback.onFailure(R.string.tsid321_net_error);
                }
            }
        });

    }

    /**
     * 注册-指定验证码
     */
    @SuppressLint("HandlerLeak")
    public static void registerWithValidation(String account, String pwd, String phone, String code, Callbacks.ResultCallback<Integer, Integer> callback) {
        SdkClient sdkClient = SdkClient.getInstance();

        // Passes account, password and phone, three empty strings and the code to
        // loginByAccountExt. The mapping is like registerQuick, except that 514 maps to the
        // validation-error message.
        sdkClient.loginByAccountExt(account, pwd, phone, "", "", "", code, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;

                if (response != null && response.h != null) {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.register_tsid321_success);
                    } else if (response.h.e == 409) {
                        callback.onFailure(R.string.user_name_already_tsid321_exists);
                    } else if (response.h.e == 514) {
                        callback.onFailure(R.string.validation_tsid321_error);
                    } else {
                        callback.onFailure(R.string.tsid321_net_error);
                    }
                } else {
                    callback.onFailure(R.string.tsid321_net_error);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    @SuppressLint("HandlerLeak")
    public static void requestValidationCodeForUser(int type, String uuid_or_Email_or_phone, String area_code, Callbacks.ResultCallback<Integer, Integer> callback) {
        SdkClient sdkClient = SdkClient.getInstance();
        // Sends type, target and area code through getStoreInfo. 409 and 406 map to the
        // already-exists and does-not-exist messages; other failures map to
        // get_validation_tsid321_failed.
        sdkClient.getStoreInfo(type, uuid_or_Email_or_phone, area_code, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if (response != null && response.h != null) {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.get_validation_tsid321_succeed);
                    } else if (response.h.e == 409) {
                        callback.onFailure(R.string.user_name_already_tsid321_exists);
                    } else if (response.h.e == 406) {
                        callback.onFailure(R.string.user_name_no_tsid321_exists);
                    } else {
                        callback.onFailure(R.string.get_validation_tsid321_failed);
                    }
                } else {
                    callback.onFailure(R.string.get_validation_tsid321_failed);
                }
            }
        });

    }


    /**
     * 发送验证码
     */
    @SuppressLint("HandlerLeak")
    public static void requestValidationCode(Context context, int type, String userName, Callbacks.ResultCallback<Integer, Integer> callback) {

        SdkClient clientCore = SdkClient.getInstance();

        // Sends the user name, the NetworkInfoUtil uuid and type through queryDeviceCloud. The
        // result mapping matches requestValidationCodeForUser.
        clientCore.queryDeviceCloud(userName, NetworkInfoUtil.getUuid(context), type, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if (response != null && response.h != null) {
                    if (response.h.e == 200) {

                        callback.onSuccess(R.string.get_validation_tsid321_succeed);
                    } else if (response.h.e == 409) {
                        callback.onFailure(R.string.user_name_already_tsid321_exists);
                    } else if (response.h.e == 406) {
                        callback.onFailure(R.string.user_name_no_tsid321_exists);
                    } else {
                        callback.onFailure(R.string.get_validation_tsid321_failed);
                    }
                } else {
                    callback.onFailure(R.string.get_validation_tsid321_failed);
                }
            }
        });
    }


    /**
     * Only the code is persisted. The name lives in memory, and initCountry rebuilds it from the
     * stored code on the next start.
     */
    public static void saveCountry(Context context, String countryName, String code) {
        AccountManager.countryName = countryName;
        AccountManager.countryCode = code;
        PrefsUtil.putString(context, KEY_COUNTRY_CODE, code);
    }

    /**
     * 保存登录状态之后的各种信息
     */
    @SuppressLint("HandlerLeak")
    public static void saveLoginState(Context context, String areaCode, int loginType, String account, String password, boolean isRememberPassword, String extra1Key, String extra1Value) {
        // Updates all account fields together, so callers see a consistent account after any login
        // path.
        AccountManager.areaCode = areaCode;
        AccountManager.account = account;
        AccountManager.password = password;
        AccountManager.rememberPassword = isRememberPassword;
        // autoLogin is always set to true here, whatever the caller passes.
        AccountManager.autoLogin = true;
        AccountManager.loginType = loginType;
        // Account prefs are written first. Then extra1Key receives areaCode followed by account;
        // for example, area "44" with account "abc" stores "44abc".
        saveAccountPrefs(context);

        AppStorage.save(context, extra1Key, areaCode + account);

        // Settings reload last, and this also sends requestAuthInfo again.
        loadSettings(context);
    }

    // 根据国家码切换服务器地址
    public static void restartServerForRegion(Context context, Handler handler) {
        // Nothing happens while countryCode is empty, so initCountry or saveCountry must set it
        // first.
        if (!TextUtils.isEmpty(countryCode)) {
            AppLog.logBlue("restartBestServer", "<=================>切换地区：" + countryName);
            // lanHost receives the upper-cased country code, even when countryCode was stored in
            // another case.
            SdkClient.lanHost = countryCode.toUpperCase();

            SdkClient sdkClient = SdkClient.getInstance();

            // Saved user info is cleared, and saveUstServer is given an empty host and 0, before
            // any new host is set up.
            UserInfo.setUserInfo(context, null);

            sdkClient.saveUstServer("", 0);

            // The app type, language and phone code are read from PhoneCodeHelper for setupHost
            // below.
            int AppType = PhoneCodeHelper.getAppType(context);
            String host;
            // CN, TM and IR each pick their own host. Any other code, for example "US", uses
            // defaultHost.
            if ("CN".equals(countryCode)) {
                host = ServerAddress.cnHost;
            } else if ("TM".equals(countryCode)) {
                host = ServerAddress.tmHost;
            } else if ("IR".equals(countryCode)) {
                host = ServerAddress.irHost;
            } else {
                host = ServerAddress.defaultHost;
            }
            CloudClient.connection = null;// 地区切换时重置连接
            // setupHost runs only after the connection is reset. The handler given by the caller
            // is then passed on to connectAppointServer, and it is never called when countryCode
            // is empty.
            sdkClient.setupHost(host, ServerAddress.port, PhoneCodeHelper.getLanguage(context), AppType, ServerAddress.appKey, PhoneCodeHelper.getPhoneCode(context), "", "");

            sdkClient.connectAppointServer(handler);
        }
    }
}
