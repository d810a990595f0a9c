/*
 * Wraps the account and device cloud protocol of an Android client. Each sender checks setup,
 * makes sure the shared static ServerClient exists, and starts a background thread. That thread
 * asks queryUserServer for the user's server and then either calls a typed ServerClient method or
 * posts text built by buildRequestText. Most results come back as Handler messages: what is
 * RESULT_OK, RESULT_REDIRECT or a negative error code, and obj is a parsed response, raw text or
 * null. Set* methods stage request parameters in instance fields, so a setter must run before the
 * send that reads them. Server settings, login name and connection are static and shared by every
 * instance.
 */
package app.client;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.stream.AppLog;
import app.util.ConfigUtil;
import logging.Logger;

import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDeleteDeviceCloudStorageMsg;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDeviceHtmlMsg;
import com.Player.web.response.ResponseDeviceLastVersion;
import com.Player.web.response.ResponseGetDeviceCloudStorageMsg;
import com.Player.web.response.ResponseGetDevicePayMsg;
import com.Player.web.response.ResponseGetRooms;
import com.Player.web.response.ResponseGetSences;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ResponseLogin;
import com.Player.web.response.ResponseLoginThirdParty;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseQueryUserInfo;
import com.Player.web.response.ResponseResetPwd;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tool.websocket.WebSocket;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CloudClient {
    /**
     * Command codes. buildRequestText maps a code to a request builder and dispatchResponse maps
     * the same code to a parser. Codes 209, 239 to 248, 280, 281, 302, 304, 3008 and 3014 are
     * instead passed straight to typed ServerClient methods by the matching senders.
     */
    public static final int CMD_401 = 401;
    public static final int CMD_402 = 402;
    public static final int CMD_403 = 403;
    public static final int CMD_404 = 404;
    public static final int CMD_239 = 239;
    public static final int CMD_240 = 240;
    public static final int CMD_241 = 241;
    public static final int CMD_242 = 242;
    public static final int CMD_243 = 243;
    public static final int CMD_244 = 244;
    public static final int CMD_245 = 245;
    public static final int CMD_246 = 246;
    public static final int CMD_247 = 247;
    public static final int CMD_248 = 248;
    public static final int CMD_302 = 302;
    public static final int CMD_303 = 303;
    public static final int CMD_2301 = 2301;
    public static final int CMD_3014 = 3014;
    public static final int CMD_280 = 280;
    public static final int CMD_281 = 281;
    public static final int CMD_3008 = 3008;
    public static final int CMD_304 = 304;
    public static final int CMD_2302 = 2302;
    public static final int CMD_221 = 221;
    public static final int CMD_278 = 278;
    public static final int CMD_164 = 164;
    public static final int CMD_100 = 100;
    public static final int CMD_101 = 101;
    public static final int CMD_103 = 103;
    public static final int CMD_201 = 201;
    public static final int CMD_202 = 202;
    public static final int CMD_203 = 203;
    public static final int CMD_204 = 204;
    public static final int CMD_205 = 205;
    public static final int CMD_206 = 206;
    public static final int CMD_208 = 208;
    public static final int CMD_209 = 209;
    public static final int CMD_210 = 210;
    public static final int CMD_211 = 211;
    public static final int CMD_212 = 212;
    public static final int CMD_213 = 213;
    public static final int CMD_215 = 215;
    public static final int CMD_216 = 216;
    public static final int CMD_217 = 217;
    public static final int CMD_230 = 230;
    public static final int CMD_231 = 231;
    public static final int CMD_232 = 232;
    public static final int CMD_233 = 233;
    public static final int CMD_234 = 234;
    public static final int CMD_235 = 235;
    public static final int CMD_237 = 237;
    public static final int CMD_238 = 238;
    public static final int CMD_261 = 261;
    public static final int CMD_262 = 262;
    public static final int CMD_271 = 271;
    public static final int CMD_272 = 272;
    public static final int CMD_279 = 279;
    public static final int CMD_312 = 312;
    public static final int CMD_20001 = 20001;
    public static final int CMD_20002 = 20002;
    public static final int CMD_20003 = 20003;

    public static String HTTP_PREFIX = "http://";
    public static String HTTPS_PREFIX = "https://";
    public static boolean useSecureConnection = true;

    /**
     * Negative codes are sent as Message.what when a request cannot be made or read. -100 means
     * serverAddress is empty, -101 means the server lookup or post produced nothing, and -103
     * means fastjson threw JSONException while parsing. RESULT_OK is both a what value and the
     * success value compared against a response header's e field.
     */
    public static final int ERROR_EMPTY_ADDRESS = -100;
    public static final int ERROR_REQUEST_FAILED = -101;
    public static final int ERROR_PARSE = -103;
    public static final int ERROR_NETWORK = -102;
    public static final int ERROR_NOT_CONNECTED = -102;
    public static final int ERROR_UNKNOWN = -104;
    public static final int RESULT_OK = 200;
    public static final int RESULT_REDIRECT = 201;

    /**
     * Name passed to queryUserServer by most senders and read by buildRequestText. Logins,
     * register and several setters overwrite it. sendCommand and sendCommandByFlag replace it with
     * the stored full name when the saved UserInfo is marked automatic.
     */
    public static String loginUserName = "";
    //用户服务器地址
    public static String serverAddress;
    //用户服务器端口
    public static int serverPort;
    public static String appKey = "";
    /**
     * Also overwritten by setPushConfig, setUserAndClientType and requestResetPassword, not only
     * by setServerInfo, so the latest writer wins for every instance and every later request.
     */
    public static int clientType;
    //应用标识码
    public static String appId = "";
    public static String clientVersion = "";
    public static String deviceModel = "";
    //用户服务器路由
    public static String serverRoute = "";
    /**
     * Passed as the protocol version to every server lookup and to most built requests. Because it
     * is static, changing it affects all instances at once.
     */
    public static int protocolVersion = 3;
    /**
     * Set by setLoginKey and setPushConfig. It is sent in the CMD_203, CMD_278 and CMD_279
     * requests and becomes the CMD_272 reportId when none was staged.
     */
    public static String pushToken = "";
    //用户服务连接
    public static ServerClient connection;
    /**
     * Set only by loginServer from its flag. While it is true, the generic senders pass 1 instead
     * of 0 as the last queryUserServer argument, and several request builders receive it as well.
     */
    public static boolean encryptEnabled;
    public static int defaultPort = 8300;
    /**
     * Sent with registration, both by register through registerUser and in the CMD_201 request
     * text.
     */
    public static int localPort;
    /**
     * Set through setP2pInfos and sent only with the CMD_272 request.
     */
    public static P2pConnectInfo[] p2pConnectInfos;

    /**
     * Supplies the app context, the initialization check, RTS connection control, session flags
     * and the local node cache. Most senders call its checkInitialized before anything else.
     */
    public SdkClient mainClient;
    /**
     * Second account value for login and registration. It is read through getAccountName and by
     * the CMD_201 and CMD_202 request text, and set by loginServer and register.
     */
    public String accountName = "";
    /**
     * nickname, password, email and retryCount are staged by setProfile, setAccountInfo or
     * setNicknameAndPassword. Only the CMD_210 request text reads them.
     */
    public String nickname = "";
    public String password = "";
    public String email = "";
    public int retryCount = 0;
    /**
     * region through userSuffix are staged by register. They are passed directly to registerUser
     * and are also read again by the CMD_201 request text.
     */
    public String region = "";
    public String countryCode = "";
    public String phoneNumber = "";
    public String verifyCode = "";
    public String registerToken;
    public String userSuffix = "";
    /**
     * Staged by setDictionaryType for the CMD_203 request.
     */
    public int dictionaryType;
    /**
     * Parent node for the CMD_231 device list and node for the CMD_232 detail request. An empty
     * value or "0" makes dispatchResponse mark the returned list as the root directory.
     */
    public String nodeId;
    public int nodeLevel;
    /**
     * Paging mode for CMD_231 and CMD_261. dispatchResponse writes the device list to the local
     * cache only when it is 0.
     */
    public int pageMode;
    /**
     * Last CMD_231 list parsed by dispatchResponse, kept on the instance after the handler has
     * been sent the same object.
     */
    public ResponseDevList devList;
    public String nodeName;
    public int nodeSort;
    /**
     * The device fields from connectType to modelId are staged by setNodeDetail for CMD_232 and,
     * in part, by setChannelParams for CMD_234. setLocalParams also overwrites deviceId.
     */
    public int connectType;
    public String deviceId;
    public String deviceUser;
    public String devicePassword;
    public int devicePort;
    public String deviceAddress;
    public int nodeKind;
    public int streamType;
    public int channelCount;
    public int vendorId;
    public int modelId;
    public int channelIndex;
    public List<String> nodeIdList;
    public int nodeType;
    /**
     * queryStart and queryEnd bound the CMD_233 query. The four-argument setQueryTarget and
     * setQueryTargets overloads reset both to empty strings.
     */
    public String queryStart;
    public String queryEnd;
    /**
     * Single target of CMD_233, CMD_234, CMD_238 and CMD_2301. CMD_233 ignores it while
     * targetNodeIds holds at least one id.
     */
    public String targetNodeId;
    public String[] targetNodeIds;
    /**
     * The snapshot fields, searchText, searchTexts, beginTime and endTime feed the CMD_261 and
     * CMD_262 cloud requests. beginTime and endTime are also the time range of CMD_20003.
     */
    public String snapshotLabel;
    public String snapshotParam;
    /**
     * Shared by the CMD_230 search, CMD_238, CMD_261 and CMD_262. Any setter that writes it
     * changes what all of those requests send next.
     */
    public String searchText;
    /**
     * Opaque payload for CMD_271, handed to the request builder as it is.
     */
    public Object updateInfo;
    public String[] searchTexts;
    public int[] snapshotChannels;
    public String beginTime;
    public String endTime;
    public String snapshotNodeId;
    public String[] snapshotNodeIds;
    public int operateType;
    /**
     * reportId through reportItems are staged by setReportParams or setReportParamsWithMode for
     * CMD_272. An empty reportId is replaced with pushToken when the request is built.
     */
    public String reportId;
    public int reportMode;
    public int reportType;
    public int[] reportChannels;
    public String[] reportItems;
    /**
     * Written by setMobilePush and setPushConfig. It is sent with CMD_279 together with the other
     * push fields staged by setPushConfig.
     */
    public int mobilePushEnabled;
    public int pushMode;
    public String pushSound;
    public int pushInterval;
    public String remark;
    public String extraData;
    public int extraFlag;
    public int extraType;
    public int sceneType;
    public int extraValue;
    public int pushOption;
    /**
     * accountType through accountExtra are staged by setAccountParams for CMD_2302. setLocalParams
     * also overwrites accountId, which CMD_164 reads.
     */
    public int accountType;
    public String accountId;
    public String accountCode;
    public String accountPhone;
    public String accountEmail;
    public String accountExtra;
    /**
     * CMD_235 sends cancelIdList and CMD_237 sends cancelQrList, each with the cancelType last
     * set. setCancelIdList forces that type to 0.
     */
    public List<String> cancelIdList;
    public List<String> cancelQrList;
    public int cancelType;
    /**
     * Network details for CMD_164, staged by the two setLocalParams overloads.
     */
    public String localAddress;
    public String localGateway;
    public String localDns;
    public String localName;
    /**
     * Filled by resolveHost. It is null while a lookup is running and stays null if the host
     * cannot be resolved.
     */
    public InetAddress[] resolvedAddresses = null;
    public String pushStart;
    public String pushEnd;
    /**
     * The media fields are staged by setTokenParams for CMD_20001, setFileParams for CMD_20002 and
     * setStreamParams for CMD_20003. Channel and stream are shared, so each of these setters
     * overwrites what the others staged.
     */
    public String mediaDeviceId;
    public String mediaToken;
    public int mediaChannel;
    public int mediaStream;
    public String[] mediaFiles;
    public int mediaMode;
    public String mediaName;
    public int mediaFlag;

    /**
     * Keeps the SdkClient that every sender depends on. Most senders refuse to run while the
     * static serverAddress is still empty, so setServerInfo is expected to have been called first.
     */
    public CloudClient(SdkClient sdkClient) {
        mainClient = sdkClient;
    }

    /**
     * Stores the key in the static pushToken, the same field setPushConfig writes and the CMD_203,
     * CMD_272, CMD_278 and CMD_279 requests read.
     */
    public static void setLoginKey(String loginKey) {
        pushToken = loginKey;
    }

    /**
     * Sets the static server settings read by every instance. An existing connection keeps its old
     * address until some method builds a new ServerClient: the logins, queryServerByUser, register
     * when the domain is empty, and the ensure helpers when the domain is empty.
     */
    public static void setServerInfo(String serverAddress, int serverPort, String appKey, int clientType, String appId, String clientVersion, String deviceModel, String serverRoute) {
        CloudClient.serverAddress = serverAddress;
        CloudClient.serverPort = serverPort;
        CloudClient.appKey = appKey;
        CloudClient.clientType = clientType;
        CloudClient.appId = appId;
        CloudClient.clientVersion = clientVersion;
        CloudClient.deviceModel = deviceModel;
        CloudClient.serverRoute = serverRoute;
    }

    public static String getAccountName(CloudClient cloudClient) {
        return cloudClient.accountName;
    }

    /**
     * Static bridge to the instance refreshUserInfo. The returned cache key is where the logins
     * later save the chosen server.
     */
    public static String refreshUserInfo(CloudClient cloudClient, String username, ResponseServer responseServer) {
        return cloudClient.refreshUserInfo(username, responseServer);
    }

    public static void setP2pInfos(P2pConnectInfo[] p2pConnectInfos) {
        CloudClient.p2pConnectInfos = p2pConnectInfos;
    }

    /**
     * Posts nine string values under CMD_209 through sendFullRequest after the user server lookup.
     * The reply, as returned, is sent as RESULT_OK. If the lookup fails, a ResponseCommon whose
     * header e holds connection.errorCode is sent as ERROR_REQUEST_FAILED. Unlike sendCommand,
     * this method does not check serverAddress.
     */
    public void sendAccountRequest(final Handler handler, final String firstValue, final String secondValue, final String thirdValue, final String fourthValue, final String fifthValue, final String sixthValue, final String seventhValue, final String eighthValue, final String ninthValue) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.sendFullRequest(CMD_209, appKey, protocolVersion, appId, firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, eighthValue, ninthValue);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Stages values for CMD_20003. begin and end go into beginTime and endTime, which CMD_261 and
     * CMD_262 also read.
     */
    public void setStreamParams(String deviceId, int mode, String name, int flag, int channel, String begin, String end, int stream) {
        mediaDeviceId = deviceId;
        mediaMode = mode;
        mediaName = name;
        mediaFlag = flag;
        mediaChannel = channel;
        mediaStream = stream;
        beginTime = begin;
        endTime = end;
    }

    /**
     * Generic sender for codes handled by both buildRequestText and dispatchResponse. CMD_100 asks
     * queryOptimalServer directly. Every other code first needs queryUserServer to succeed and
     * then posts the staged request text. If the lookup fails with a nonzero errorCode, a
     * synthetic error reply built from -10000 is dispatched like a real one, so handleResponseCode
     * still sees it; errorCode 0 yields ERROR_REQUEST_FAILED.
     */
    public void sendCommand(final int cmd, final Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("ClientCore_error", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        // Rebuilds the shared connection when there is none or its domain is empty. Otherwise the
        // existing one, with the server it already chose, is reused.
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        }
        // With a saved automatic login, the stored full name replaces loginUserName before the
        // thread reads it.
        UserInfo userInfo = UserInfo.getUserInfo(mainClient.getAppContext());
        if (userInfo != null && userInfo.isAuto()) {
            loginUserName = userInfo.getFullName();
        }
        // Holds the connection as it is now. The thread keeps using this instance even if
        // handleResponseCode or a login replaces or nulls the static field meanwhile.
        final ServerClient client = connection;
        new Thread() {
            @Override
            public void run() {
                // CMD_100 skips the user server lookup entirely. An empty answer from
                // queryOptimalServer is reported as ERROR_REQUEST_FAILED with null obj.
                if (cmd == CMD_100) {
                    String text = client.queryOptimalServer(appId, appKey, protocolVersion, 0);
                    if (TextUtils.isEmpty(text)) {
                        handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                    } else {
                        CloudClient.this.dispatchResponse(cmd, text, handler);
                    }
                    return;
                }
                if (client.queryUserServer(loginUserName, appId, appKey, protocolVersion, encryptEnabled ? 1 : 0)) {
                    // The request text comes from the fields staged by the setters. A code that
                    // buildRequestText does not know yields an empty request, which is still
                    // posted.
                    String request = CloudClient.this.buildRequestText(cmd);
                    // Posts to the shared ServerClient.bestServerUrl that queryUserServer
                    // selected. sendCommandToServer posts to the client's own cloudServerUrl instead.
                    String result = ServerClient.sendPost(ServerClient.bestServerUrl, request);
                    // fastjson parse errors raised while dispatching become ERROR_PARSE with null
                    // obj instead of escaping the thread.
                    try {
                        if (TextUtils.isEmpty(result)) {
                            handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                        } else {
                            CloudClient.this.dispatchResponse(cmd, result, handler);
                        }
                    } catch (JSONException e) {
                        handler.sendMessage(Message.obtain(handler, ERROR_PARSE, null));
                    }
                    return;
                }
                if (client.errorCode != 0) {
                    String error = ResponseParser.createErrorResponse(-10000);
                    // An empty synthetic error text is reported the same way as an empty server
                    // reply.
                    if (TextUtils.isEmpty(error)) {
                        handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                    } else {
                        CloudClient.this.dispatchResponse(cmd, error, handler);
                    }
                } else {
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                }
            }
        }.start();
    }

    /**
     * Turns mobile push on or off for userName. mobilePushEnabled keeps the value for later
     * CMD_279 requests, and ensureConnection clears bestServerUrl when it reuses a connection.
     * Inside the thread, refreshUserInfo may apply a cached server for this user before
     * queryUserServer runs. The ServerClient reply is sent as RESULT_OK; a failed lookup sends a
     * ResponseCommon carrying connection.errorCode as ERROR_REQUEST_FAILED.
     */
    public void setMobilePush(final String userName, final String pushId, final int enable, final String pushInfo, final int pushType, final Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("setMobilePush", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        mobilePushEnabled = enable;
        ensureConnection();
        new Thread() {
            @Override
            public void run() {
                refreshUserInfo(CloudClient.this, userName, new ResponseServer());
                if (connection.queryUserServer(userName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.setMobilePush(enable, appId, 3, appKey, 0, pushId, pushInfo, pushType);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Sends a caller-supplied body for any code instead of the staged fields. CMD_100 returns the
     * looked-up server serialized by fastjson, without posting. Other codes post the raw request
     * to bestServerUrl. With rawResult true the handler gets the reply text, otherwise the parsed
     * ResponseCommon; in both cases handleTextMessage applies the 405/451 session rule.
     */
    public void sendCommandByFlag(final int cmd, final String body, final Handler handler, final boolean rawResult) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("ClientCore_error", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        }
        UserInfo userInfo = UserInfo.getUserInfo(mainClient.getAppContext());
        if (userInfo != null && userInfo.isAuto()) {
            loginUserName = userInfo.getFullName();
        }
        final ServerClient client = connection;
        new Thread() {
            @Override
            public void run() {
                // Unlike sendCommand, CMD_100 here still requires queryUserServer to succeed
                // first, and its answer is the server that lookup stored.
                boolean isServerQuery = cmd == CMD_100;
                if (client.queryUserServer(loginUserName, appId, appKey, protocolVersion, encryptEnabled ? 1 : 0)) {
                    if (isServerQuery) {
                        CloudClient.this.handleTextMessage(cmd, JSON.toJSONString(client.server), handler, rawResult);
                        return;
                    }
                    String request = RequestBuilder.buildRawRequest(cmd, body);
                    String result = ServerClient.sendPost(ServerClient.bestServerUrl, request);
                    try {
                        if (TextUtils.isEmpty(result)) {
                            handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                        } else {
                            CloudClient.this.handleTextMessage(cmd, result, handler, rawResult);
                        }
                    } catch (JSONException e) {
                        handler.sendMessage(Message.obtain(handler, ERROR_PARSE, null));
                    }
                    return;
                }
                // The synthetic error text is passed on without an emptiness check.
                // handleTextMessage sends it only if it parses into a non-null response.
                if (client.errorCode != 0) {
                    String error = ResponseParser.createErrorResponse(-10000);
                    CloudClient.this.handleTextMessage(cmd, error, handler, rawResult);
                } else {
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                }
            }
        }.start();
    }

    /**
     * Same flow as sendCommand except that CMD_100 gets no special case and loginUserName is not
     * refreshed from the saved automatic login. The staged request text goes to the captured
     * client's cloudServerUrl, and the reply is routed through dispatchResponse.
     */
    public void sendCommandToServer(final int cmd, final Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("ClientCore_error", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        }
        final ServerClient client = connection;
        new Thread() {
            @Override
            public void run() {
                if (client.queryUserServer(loginUserName, appId, appKey, protocolVersion, encryptEnabled ? 1 : 0)) {
                    String request = CloudClient.this.buildRequestText(cmd);
                    // Posts to this client's cloudServerUrl, not to the shared bestServerUrl used by
                    // sendCommand.
                    String result = ServerClient.sendPost(client.cloudServerUrl, request);
                    try {
                        if (TextUtils.isEmpty(result)) {
                            handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                        } else {
                            CloudClient.this.dispatchResponse(cmd, result, handler);
                        }
                    } catch (JSONException e) {
                        handler.sendMessage(Message.obtain(handler, ERROR_PARSE, null));
                    }
                } else if (client.errorCode != 0) {
                    String error = ResponseParser.createErrorResponse(-10000);
                    CloudClient.this.dispatchResponse(cmd, error, handler);
                } else {
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                }
            }
        }.start();
    }

    /**
     * Stages every CMD_279 push setting. clientType and pushToken are static, so this call also
     * changes what other instances and other requests send.
     */
    public void setPushConfig(int enable, int clientType, String pushToken, int mode, int interval, String start, String end, String sound, int option) {
        mobilePushEnabled = enable;
        pushSound = sound;
        CloudClient.clientType = clientType;
        CloudClient.pushToken = pushToken;
        pushMode = mode;
        pushInterval = interval;
        pushStart = start;
        pushEnd = end;
        pushOption = option;
    }

    /**
     * Posts a verification request built from name, value, nickname and pwd to cloudServerUrl plus
     * path, after the user server lookup. The reply is parsed as a ResponseNewBaseDictionary by
     * handleDictionaryResponse. Session termination here therefore follows the dictionary's code
     * field rather than a response header.
     */
    public void sendQuery(final String name, final String path, final String value, final String nickname, final String pwd, final Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("ClientCore_error", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        }
        final ServerClient client = connection;
        new Thread() {
            @Override
            public void run() {
                if (client.queryUserServer(loginUserName, appId, appKey, protocolVersion, encryptEnabled ? 1 : 0)) {
                    String request = RequestBuilder.buildVerifyRequest(name, value, nickname, pwd);
                    // path is appended to cloudServerUrl as is, with no separator inserted. Callers
                    // must supply any leading slash.
                    String result = ServerClient.sendPost(client.cloudServerUrl + path, request);
                    try {
                        if (TextUtils.isEmpty(result)) {
                            handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                        } else {
                            CloudClient.this.handleDictionaryResponse(result, handler);
                        }
                    } catch (JSONException e) {
                        handler.sendMessage(Message.obtain(handler, ERROR_PARSE, null));
                    }
                } else if (client.errorCode != 0) {
                    String error = ResponseParser.createErrorResponse(-10000);
                    if (TextUtils.isEmpty(error)) {
                        handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                    } else {
                        CloudClient.this.handleDictionaryResponse(error, handler);
                    }
                } else {
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                }
            }
        }.start();
    }

    /**
     * Resolves host on a background thread into resolvedAddresses. The handler gets what 0 once
     * resolution ends, whether or not it succeeded. It gets what 0 again five seconds after the
     * thread starts, through postDelayed. A caller therefore sees two messages and should read
     * resolvedAddresses, which stays null for an unknown host.
     */
    public void resolveHost(final String host, final Handler handler) {
        resolvedAddresses = null;
        new Thread() {
            @Override
            public void run() {
                // The delayed message works as a time limit: even if getAllByName takes longer,
                // the handler hears back after 5000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                    }
                }, 5000L);
                try {
                    CloudClient.this.resolvedAddresses = InetAddress.getAllByName(host);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(0);
                super.run();
            }
        }.start();
    }

    /**
     * Runs on the caller's thread, starts no thread of its own and returns whatever
     * connection.probeDomainServers gives for the handler. It returns null when serverAddress is
     * empty.
     */
    public List<DeviceSession> queryUserInfoList(Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("queryUserInfo", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            return null;
        }
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        }
        return connection.probeDomainServers(handler);
    }

    public SdkClient getClient() {
        return mainClient;
    }

    /**
     * Sets the static loginUserName, which every instance sends. The accountId field read by
     * CMD_164 and CMD_2302 is left unchanged.
     */
    public void setAccountId(String accountId) {
        loginUserName = accountId;
    }

    /**
     * Stages text for CMD_230 and for the other requests that read searchText: CMD_238, CMD_261
     * and CMD_262.
     */
    public void setSearchText(String text) {
        searchText = text;
    }

    public void setCancelQrList(int type, List<String> list) {
        cancelType = type;
        cancelQrList = list;
    }

    public void setCancelIdList(List<String> list) {
        cancelType = 0;
        cancelIdList = list;
    }

    /**
     * Queries cloud storage for the given cameras under CMD_280 once the user server is found.
     * Success and failure both carry a ResponseGetDeviceCloudStorageMsg, so the handler can read
     * msg.obj as that type either way. On failure only its header e, set to connection.errorCode,
     * is filled.
     */
    public void sendCloudStorageQuery(final Handler handler, final List<RequestGetDeviceCloudStorageBody.camera> cameras, final int brand, final int mode, final int date, final int number, final String deviceId, final String deviceSn) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseGetDeviceCloudStorageMsg result = connection.getDeviceCloudStorage(CMD_280, cameras, brand, mode, date, number, deviceId, deviceSn);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseGetDeviceCloudStorageMsg();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Fetches device HTML under CMD_3008 with the given parameters. As with the other typed
     * queries, a failed lookup sends a ResponseDeviceHtmlMsg holding only connection.errorCode,
     * under ERROR_REQUEST_FAILED.
     */
    public void sendDeviceHtmlQuery(final Handler handler, final String cacheStock, final String token, final String host, final String nodeKey, final int role, final int appType, final int routeLed) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseDeviceHtmlMsg result = connection.getDeviceHtml(CMD_3008, cacheStock, token, host, nodeKey, role, appType, routeLed);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseDeviceHtmlMsg();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Asks for the latest device version under CMD_304. Both outcomes carry a
     * ResponseDeviceLastVersion; on failure its header e holds connection.errorCode.
     */
    public void sendDeviceVersionQuery(final Handler handler, final String name, final String version, final int type) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseDeviceLastVersion result = connection.getDeviceLastVersion(CMD_304, name, version, type);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseDeviceLastVersion();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Queries payment state for the listed device nodes under CMD_3014. Both outcomes carry a
     * ResponseGetDevicePayMsg; on failure only the header code is set.
     */
    public void sendDevicePayQuery(final Handler handler, final List<String> deviceNodeList) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseGetDevicePayMsg result = connection.getDevicePay(CMD_3014, deviceNodeList);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseGetDevicePayMsg();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    public void setAccountParams(int accountType, String accountId, String accountCode, String accountPhone, String accountEmail, String accountExtra) {
        this.accountType = accountType;
        this.accountId = accountId;
        this.accountCode = accountCode;
        this.accountPhone = accountPhone;
        this.accountEmail = accountEmail;
        this.accountExtra = accountExtra;
    }

    /**
     * Stages the CMD_231 list request. An empty or "0" nodeId marks the answer as root, and
     * pageMode 0 allows the local cache write.
     */
    public void setDevListParams(String nodeId, int nodeLevel, int pageMode) {
        this.nodeId = nodeId;
        this.nodeLevel = nodeLevel;
        this.pageMode = pageMode;
    }

    /**
     * Lists rooms under CMD_245. Failure sends a plain ResponseCommon rather than a
     * ResponseGetRooms, so a handler must check what before casting msg.obj.
     */
    public void getRooms(final Handler handler) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseGetRooms result = connection.getRooms(CMD_245);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Lists scenes under CMD_241. As in getRooms, the failure message carries a plain
     * ResponseCommon with connection.errorCode, not a ResponseGetSences.
     */
    public void sendSceneQuery(final Handler handler) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseGetSences result = connection.getScenes(CMD_241);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Lists shared devices under CMD_239 with the given flag. Failure again carries a plain
     * ResponseCommon, so msg.what decides the type of msg.obj.
     */
    public void sendShareDeviceQuery(final Handler handler, final int flag) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseGetShareDeviceList result = connection.getShareDeviceList(CMD_239, flag);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Logs in with userId plus userName, or, when flag is true, performs a local login that needs
     * no account. On a successful user server lookup, the chosen server is cached and saved. An
     * optional RESULT_REDIRECT with the auth address may go out and the RTS link may be restarted.
     * RESULT_OK then carries the login result. If the lookup fails, a local login still reports
     * RESULT_OK, while an account login gets ERROR_REQUEST_FAILED with connection.errorCode.
     */
    public void loginServer(final boolean flag, final String userId, final String userName, String full, final String nickName, final int clientType, final Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("loginServerAtUserId", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        // The parts are concatenated without a separator: userId "a" and userName "b" give "ab".
        // flag also switches encryption on for later generic sends, and a fresh ServerClient
        // replaces any old connection.
        loginUserName = userId + userName;
        accountName = full;
        encryptEnabled = flag;
        connection = new ServerClient(serverAddress, serverRoute);

        new Thread() {
            @Override
            public void run() {
                // A local login looks up the server with an empty name, and every later use in
                // this thread sees that empty name.
                if (flag) {
                    loginUserName = "";
                }
                ResponseServer responseServer = new ResponseServer();
                // With appointServer set, the configured address and port are forced onto the
                // connection before the lookup.
                if (SdkClient.appointServer) {
                    AppLog.logBlue("isAppointServer", ConfigUtil.englishEnabled ? "Specify server connection" : "指定穿透服务器连接：" + serverAddress + ":" + serverPort);
                    connection.setServer(serverAddress, serverPort);
                }
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, flag ? 1 : 0)) {
                    // Only a reply with a body and header code 200 is kept and saved. Otherwise
                    // connection.server becomes the empty ResponseServer created above.
                    if (!(connection.server == null || connection.server.b == null || connection.server.h.e != 200)) {
                        SdkClient.bestUstIp = connection.server.b.ust_ip;
                        SdkClient.bestUstPort = connection.server.b.ust_port;
                        SdkClient.bestAuthIp = connection.server.b.auth_ip;
                        // refreshUserInfo may apply a cached server for this name. Its key,
                        // "userInfo-ab" for the name above, is where the fresh server is stored a
                        // few steps later.
                        String key = refreshUserInfo(CloudClient.this, loginUserName, responseServer);
                        connection.server.userName = loginUserName;
                        mainClient.saveServerConfig(connection.server.b.auth_ip, connection.server.b.http_port,
                                connection.server.b.ust_ip, connection.server.b.ust_port, connection.server.b.open_ip, connection.server.b.open_port, connection.server.b.pay_ip, connection.server.b.pay_port, false);

                        // The month, day and hour stamped here let refreshUserInfo accept this
                        // cache entry only within the same clock hour.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-HH");
                        String[] time = sdf.format(new Date(System.currentTimeMillis())).split("-");
                        if (time != null && time.length == 3) {
                            connection.server.month = Integer.parseInt(time[0]);
                            connection.server.day = Integer.parseInt(time[1]);
                            connection.server.hour = Integer.parseInt(time[2]);
                        }
                        ServerCache.saveServer(mainClient.getAppContext(), key, connection.server);
                    } else {
                        connection.server = responseServer;
                    }

                    // The redirect goes out before the final RESULT_OK, so one account login can
                    // produce two messages.
                    if (!flag && SdkClient.loginHandlerBackServer) {
                        if (connection.server != null && connection.server.b != null) {
                            String content = connection.server.b.auth_ip;
                            AppLog.logBlue("isLoginHandlerBackServer", loginUserName + "所在认证服务器连接：" + content);
                            Logger.debug("handler.sendMessage1");
                            handler.sendMessage(Message.obtain(handler, RESULT_REDIRECT, content));
                        }
                    }

                    // isP2pConnected may block this thread for about five seconds. Only when RTS
                    // is still not in state 2 is it torn down and reconnected to the server's ust
                    // address.
                    if (SdkClient.autoReconnect && !SdkClient.loginHandlerBackServer) {
                        if (connection.server != null && connection.server.b != null && !CloudClient.this.isP2pConnected()) {
                            mainClient.disconnectRts();
                            mainClient.connectRtsHost(connection.server.b.ust_ip, connection.server.b.ust_port);
                            SdkClient.bestUstIp = connection.server.b.ust_ip;
                            SdkClient.bestUstPort = connection.server.b.ust_port;
                        }
                    }

                    ResponseCommon responseLogin;
                    // A local login is reported as success without a server login call. It saves
                    // an automatic UserInfo with an empty session id.
                    if (flag) {
                        Logger.debug("locallogin true");
                        responseLogin = new ResponseLogin();
                        responseLogin.h = new Header();
                        responseLogin.isLocalLogin = true;
                        responseLogin.h.e = RESULT_OK;
                        // Route info joins address, port and route with dashes: host "h", port
                        // 8300 and route "r" give "h-8300-r".
                        String routeInfo = serverAddress + "-" + serverPort + "-" + serverRoute;
                        UserInfo userInfo = new UserInfo("", "", "", "", appKey, true, true, "", routeInfo);
                        UserInfo.setUserInfo(mainClient.getAppContext(), userInfo);
                        mainClient.isLocalLogin = true;
                    } else {
                        Logger.debug("locallogin false");
                        responseLogin = connection.loginUser(loginUserName, getAccountName(CloudClient.this), appId, protocolVersion, appKey, clientVersion, userId, nickName, clientType);
                        // The session id is kept only for header code 200 with a nonempty s. Any
                        // other outcome clears it, but the reply, which may be null, is still sent
                        // as RESULT_OK.
                        if (responseLogin == null || responseLogin.h == null || responseLogin.h.e != RESULT_OK
                                || TextUtils.isEmpty(responseLogin.h.s)) {
                            SdkClient.sessionId = "";
                        } else {
                            SdkClient.sessionId = responseLogin.h.s;
                            String routeInfo = serverAddress + "-" + serverPort + "-" + serverRoute;
                            UserInfo userInfo = new UserInfo("", userId, userName, "", appKey, false, true, SdkClient.sessionId, routeInfo);
                            UserInfo.setUserInfo(mainClient.getAppContext(), userInfo);
                            mainClient.isLocalLogin = true;
                        }
                    }
                    Logger.debug("handler.sendMessage2");
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, responseLogin));
                } else if (flag) {
                    ResponseCommon responseLogin = new ResponseLogin();
                    responseLogin.h = new Header();
                    responseLogin.isLocalLogin = true;
                    responseLogin.h.e = RESULT_OK;
                    Logger.debug("handler.sendMessage3");
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, responseLogin));
                    String routeInfo = serverAddress + "-" + serverPort + "-" + serverRoute;
                    UserInfo userInfo = new UserInfo("", "", "", "", appKey, true, true, "", routeInfo);
                    UserInfo.setUserInfo(mainClient.getAppContext(), userInfo);
                    mainClient.isLocalLogin = true;
                } else {
                    ResponseCommon result2 = new ResponseLogin();
                    result2.h = new Header();
                    result2.h.e = connection.errorCode;
                    Logger.debug("handler.sendMessage4 ret=" + result2.h.e);
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result2));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Logs in with a third-party openId and accessToken. An anonymous user server lookup comes
     * first, then getBestServer looks up the server for this openId, accepting code 200 or 406,
     * and the login runs at bestServerUrl. On success the returned user_id becomes loginUserName,
     * UserInfo keeps openId, platform and loginType, and the "loginInfo" cache entry is stamped
     * and saved. A rejected login still arrives as RESULT_OK with the reply; other failures end in
     * ERROR_REQUEST_FAILED.
     */
    public void loginThirdParty(final String openId, final String accessToken, final int loginType, final String platform, final Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("loginServerAtUserId", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        loginUserName = "";
        connection = new ServerClient(serverAddress, serverRoute);

        new Thread() {
            @Override
            public void run() {
                ResponseServer responseServer = new ResponseServer();
                if (SdkClient.appointServer) {
                    AppLog.logBlue("isAppointServer", ConfigUtil.englishEnabled ? "Specify server connection" : "指定穿透服务器连接：" + serverAddress + ":" + serverPort);
                    connection.setServer(serverAddress, serverPort);
                }
                if (connection.queryUserServer("", appId, appKey, protocolVersion, 0)) {
                    if (connection.server != null && connection.server.b != null && connection.server.h.e == 200) {
                        // loginUserName is empty at this point, so the returned key is
                        // "userInfo-". The final save below uses that key even after loginUserName
                        // has been replaced.
                        String key = refreshUserInfo(CloudClient.this, loginUserName, responseServer);
                        mainClient.saveServerConfig(connection.server.b.auth_ip, connection.server.b.http_port,
                                connection.server.b.ust_ip, connection.server.b.ust_port, connection.server.b.open_ip, connection.server.b.open_port, connection.server.b.pay_ip, connection.server.b.pay_port, true);

                        Logger.debug("locallogin false");
                        ResponseServer bestServer = connection.getBestServer(appKey, protocolVersion, appId, platform, openId, "1", encryptEnabled, mainClient.getAppContext().getPackageName());
                        ResponseLoginThirdParty responseLogin = null;
                        if (bestServer != null && bestServer.h != null) {
                            String serverUrl;
                            // Code 406 is also accepted and continues with bestServerUrl. Any
                            // other code ends the login with ERROR_REQUEST_FAILED and a null obj.
                            if (bestServer.b != null && bestServer.h.e == RESULT_OK) {
                                mainClient.saveServerConfig(connection.server.b.auth_ip, connection.server.b.http_port,
                                        connection.server.b.ust_ip, connection.server.b.ust_port, connection.server.b.open_ip, connection.server.b.open_port, connection.server.b.pay_ip, connection.server.b.pay_port, true);
                                serverUrl = ServerClient.bestServerUrl;
                            } else {
                                if (bestServer.h.e != 406) {
                                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                                    return;
                                }
                                serverUrl = ServerClient.bestServerUrl;
                            }

                            // Unlike loginServer, the redirect here depends only on
                            // loginHandlerBackServer, and it again comes before the final message.
                            if (SdkClient.loginHandlerBackServer) {
                                if (connection.server != null && connection.server.b != null) {
                                    String content = connection.server.b.auth_ip;
                                    AppLog.logBlue("isLoginHandlerBackServer", loginUserName + "所在认证服务器连接：" + content);
                                    Logger.debug("handler.sendMessage1");
                                    handler.sendMessage(Message.obtain(handler, RESULT_REDIRECT, content));
                                }
                            }

                            if (SdkClient.autoReconnect && !SdkClient.loginHandlerBackServer) {
                                if (connection.server != null && connection.server.b != null && !CloudClient.this.isP2pConnected()) {
                                    mainClient.disconnectRts();
                                    mainClient.connectRtsHost(connection.server.b.ust_ip, connection.server.b.ust_port);
                                    SdkClient.bestUstIp = connection.server.b.ust_ip;
                                    SdkClient.bestUstPort = connection.server.b.ust_port;
                                }
                            }
                            // An empty bestServerUrl skips the login and falls through to the
                            // ERROR_REQUEST_FAILED sent below.
                            if (!TextUtils.isEmpty(serverUrl)) {
                                Logger.debug("locallogin false");
                                responseLogin = connection.loginThirdParty(serverUrl, appKey, protocolVersion, "", appId, loginType, openId, accessToken, platform, clientVersion);

                                if (responseLogin != null && responseLogin.h != null && responseLogin.h.e == RESULT_OK
                                        && !TextUtils.isEmpty(responseLogin.h.s)) {
                                    SdkClient.sessionId = responseLogin.h.s;
                                    String routeInfo = serverAddress + "-" + serverPort + "-" + serverRoute;
                                    loginUserName = responseLogin.b.user_id;
                                    UserInfo userInfo = new UserInfo("", "", loginUserName, "", appKey, false, true, SdkClient.sessionId, openId, platform, loginType, routeInfo);
                                    UserInfo.setUserInfo(mainClient.getAppContext(), userInfo);
                                    mainClient.isLocalLogin = true;
                                    // The server stored under "loginInfo" replaces the looked-up
                                    // one. It is then stamped with the current hour and saved
                                    // under the key from refreshUserInfo.
                                    connection.server = ServerCache.loadServer(mainClient.getAppContext(), "loginInfo");
                                    connection.server.userName = loginUserName;
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-HH");
                                    String[] time = sdf.format(new Date(System.currentTimeMillis())).split("-");
                                    if (time != null && time.length == 3) {
                                        connection.server.month = Integer.parseInt(time[0]);
                                        connection.server.day = Integer.parseInt(time[1]);
                                        connection.server.hour = Integer.parseInt(time[2]);
                                    }
                                    ServerCache.saveServer(mainClient.getAppContext(), key, connection.server);
                                } else {
                                    SdkClient.sessionId = "";
                                }
                                Logger.debug("handler.sendMessage2");
                                handler.sendMessage(Message.obtain(handler, RESULT_OK, responseLogin));
                                return;
                            }
                        } else {
                            connection.server = responseServer;
                        }
                        handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                    } else {
                        handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                    }
                } else {
                    ResponseCommon result2 = new ResponseLoginThirdParty();
                    result2.h = new Header();
                    result2.h.e = connection.errorCode;
                    Logger.debug("handler.sendMessage4");
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result2));
                }
                super.run();
            }
        }.start();
    }

    public void setDictionaryType(int type) {
        dictionaryType = type;
    }

    /**
     * Stages the node and type sent by CMD_2301.
     */
    public void setSceneParams(String nodeId, int type) {
        targetNodeId = nodeId;
        sceneType = type;
    }

    /**
     * Stages CMD_238. It also overwrites searchText and nodeKind, which CMD_230, CMD_232 and the
     * cloud requests read.
     */
    public void setBindParams(String nodeId, String text, int kind) {
        targetNodeId = nodeId;
        searchText = text;
        nodeKind = kind;
    }

    /**
     * Stages CMD_234. extraData and extraType keep whatever an earlier call left, unlike the
     * sixteen-argument overload, which replaces them.
     */
    public void setChannelParams(String nodeId, String nodeName, int nodeType, int operateType, int connectType, String deviceId, String deviceUser, int devicePort, String devicePassword, String deviceAddress,
            int streamType, int channelCount, String remark, int extraFlag) {
        targetNodeId = nodeId;
        this.nodeName = nodeName;
        this.nodeType = nodeType;
        this.operateType = operateType;
        this.connectType = connectType;
        this.deviceId = deviceId;
        this.deviceUser = deviceUser;
        this.devicePort = devicePort;
        this.devicePassword = devicePassword;
        this.deviceAddress = deviceAddress;
        this.streamType = streamType;
        this.channelCount = channelCount;
        this.remark = remark;
        this.extraFlag = extraFlag;
    }

    public void setChannelParams(String nodeId, String nodeName, int nodeType, int operateType, int connectType, String deviceId, String deviceUser, int devicePort, String devicePassword, String deviceAddress,
            int streamType, int channelCount, String remark, int extraFlag, String extraData, int extraType) {
        targetNodeId = nodeId;
        this.nodeName = nodeName;
        this.nodeType = nodeType;
        this.operateType = operateType;
        this.connectType = connectType;
        this.deviceId = deviceId;
        this.deviceUser = deviceUser;
        this.devicePort = devicePort;
        this.devicePassword = devicePassword;
        this.deviceAddress = deviceAddress;
        this.streamType = streamType;
        this.channelCount = channelCount;
        this.remark = remark;
        this.extraFlag = extraFlag;
        this.extraType = extraType;
        this.extraData = extraData;
    }

    /**
     * Creates the shared connection when it is missing or has no domain. When an existing one is
     * reused, bestServerUrl is always cleared; ensureConnectionWithReset clears it only on
     * request.
     */
    public final void ensureConnection() {
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else {
            ServerClient.bestServerUrl = "";
        }
    }

    public void setNicknameAndPassword(String nickname, String password) {
        this.nickname = nickname;
        this.password = password;
    }

    /**
     * Every caller in this class passes false, so a reused connection keeps the bestServerUrl
     * chosen earlier.
     */
    public final void ensureConnectionWithReset(boolean reset) {
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (reset) {
            ServerClient.bestServerUrl = "";
        }
    }

    /**
     * Also sets the static loginUserName, so the name sent by later queries changes for all
     * instances.
     */
    public void setAccountInfo(String userName, String nickname, String password) {
        loginUserName = userName;
        this.nickname = nickname;
        this.password = password;
    }

    /**
     * Stages the full CMD_210 profile and sets the shared loginUserName that the lookup before
     * that request uses.
     */
    public void setProfile(String userName, String nickname, String email, String password, int retryCount) {
        loginUserName = userName;
        this.nickname = nickname;
        this.email = email;
        this.password = password;
        this.retryCount = retryCount;
    }

    // 返回405或451，或强制时，清除会话并通知监听
    public void handleResponseCode(final ResponseCommon result, Handler handler, final boolean isLogin) {
        // Cleanup is posted to the handler, so it runs on that handler's thread after messages
        // already queued. A result that is null or has no header does not trigger cleanup unless
        // isLogin forces it.
        boolean shouldTerminate = (result != null && result.h != null
                && (result.h.e == 405 || result.h.e == 451)) || isLogin;
        if (!shouldTerminate) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    SdkClient.sessionId = "";
                    // Nulling the shared connection makes the next sender build a fresh
                    // ServerClient. Threads that captured the old one keep using it.
                    connection = null;
                    mainClient.isLocalLogin = false;
                    UserInfo userInfo = UserInfo.getUserInfo(mainClient.getAppContext());
                    if (userInfo != null) {
                        userInfo.setSessionId("");
                        userInfo.setAuto(false);
                        UserInfo.setUserInfo(mainClient.getAppContext(), userInfo);
                    }
                    // result.h is read only when isLogin is false, and shouldTerminate then
                    // guarantees result and its header are non-null. For example, code 451 reaches
                    // onCode(451).
                    if (!isLogin && mainClient.connectListener != null) {
                        mainClient.connectListener.onCode(result.h.e);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stages CMD_232 details. remark and extraData keep earlier values here; the longer overloads
     * replace them.
     */
    public void setNodeDetail(String nodeName, String nodeId, int nodeType, int nodeSort, int connectType, String deviceId, String deviceUser, int devicePort, String devicePassword, String deviceAddress,
            int nodeKind, int streamType, int channelCount, int channelIndex, List<String> list, int vendorId, int modelId) {
        this.nodeId = nodeId;
        this.nodeType = nodeType;
        this.nodeName = nodeName;
        this.nodeSort = nodeSort;
        this.connectType = connectType;
        this.deviceId = deviceId;
        this.deviceUser = deviceUser;
        this.devicePort = devicePort;
        this.devicePassword = devicePassword;
        this.deviceAddress = deviceAddress;
        this.nodeKind = nodeKind;
        this.streamType = streamType;
        this.channelCount = channelCount;
        this.channelIndex = channelIndex;
        this.nodeIdList = list;
        this.vendorId = vendorId;
        this.modelId = modelId;
    }

    /**
     * Same session cleanup as handleResponseCode, but the 405 or 451 test reads the dictionary's
     * code field rather than a header.
     */
    public void handleDictionaryCode(final ResponseNewBaseDictionary result, Handler handler, final boolean isLogin) {
        boolean shouldTerminate = (result != null && (result.code == 405 || result.code == 451)) || isLogin;
        if (!shouldTerminate) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    SdkClient.sessionId = "";
                    connection = null;
                    mainClient.isLocalLogin = false;
                    UserInfo userInfo = UserInfo.getUserInfo(mainClient.getAppContext());
                    if (userInfo != null) {
                        userInfo.setSessionId("");
                        userInfo.setAuto(false);
                        UserInfo.setUserInfo(mainClient.getAppContext(), userInfo);
                    }
                    if (!isLogin && mainClient.connectListener != null) {
                        mainClient.connectListener.onCode(result.code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setNodeDetail(String nodeName, String nodeId, int nodeType, int nodeSort, int connectType, String deviceId, String deviceUser, int devicePort, String devicePassword, String deviceAddress,
            int nodeKind, int streamType, int channelCount, int channelIndex, List<String> list, int vendorId, int modelId, String remark) {
        this.nodeId = nodeId;
        this.nodeType = nodeType;
        this.nodeName = nodeName;
        this.nodeSort = nodeSort;
        this.connectType = connectType;
        this.deviceId = deviceId;
        this.deviceUser = deviceUser;
        this.devicePort = devicePort;
        this.devicePassword = devicePassword;
        this.deviceAddress = deviceAddress;
        this.nodeKind = nodeKind;
        this.streamType = streamType;
        this.channelCount = channelCount;
        this.channelIndex = channelIndex;
        this.nodeIdList = list;
        this.vendorId = vendorId;
        this.modelId = modelId;
        this.remark = remark;
    }

    /**
     * Sends staged request text over the given WebSocket on the caller's thread. An unknown code
     * gives an empty request, which is logged and not sent.
     */
    public void sendTextMessageForCode(int cmd, WebSocket webSocket) {
        String msg = buildRequestText(cmd);
        if (!TextUtils.isEmpty(msg)) {
            webSocket.sendTextMessage(msg);
        } else {
            AppLog.logRed("Error", "请求文本为空");
        }
    }

    public void setNodeDetail(String nodeName, String nodeId, int nodeType, int nodeSort, int connectType, String deviceId, String deviceUser, int devicePort, String devicePassword, String deviceAddress,
            int nodeKind, int streamType, int channelCount, int channelIndex, List<String> list, int vendorId, int modelId, String remark, String extraData) {
        this.nodeId = nodeId;
        this.nodeType = nodeType;
        this.nodeName = nodeName;
        this.nodeSort = nodeSort;
        this.connectType = connectType;
        this.deviceId = deviceId;
        this.deviceUser = deviceUser;
        this.devicePort = devicePort;
        this.devicePassword = devicePassword;
        this.deviceAddress = deviceAddress;
        this.nodeKind = nodeKind;
        this.streamType = streamType;
        this.channelCount = channelCount;
        this.channelIndex = channelIndex;
        this.nodeIdList = list;
        this.vendorId = vendorId;
        this.modelId = modelId;
        this.remark = remark;
        this.extraData = extraData;
    }

    /**
     * Stages CMD_261. A String target fills searchText. Anything else is cast to String[] for
     * searchTexts, so null clears searchTexts and any other type throws ClassCastException. The
     * field not chosen keeps its previous value.
     */
    public void setSnapshotParams(int nodeLevel, int pageMode, String label, String param, Object target, int[] channels, String begin, String end) {
        this.nodeLevel = nodeLevel;
        this.pageMode = pageMode;
        snapshotLabel = label;
        snapshotParam = param;
        if (target instanceof String) {
            searchText = (String) target;
        } else {
            searchTexts = (String[]) target;
        }
        snapshotChannels = channels;
        beginTime = begin;
        endTime = end;
    }

    /**
     * Sends two values under CMD_302 after the lookup. The reply or a header-only error response
     * is passed on as obj.
     */
    public void sendDeviceCommand(final Handler handler, final String first, final String second) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.sendRequest(CMD_302, first, second);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    public void setUpdateInfo(Object info) {
        updateInfo = info;
    }

    /**
     * Creates a room with name, icon and device list under CMD_246. Failure carries a
     * ResponseCommon with connection.errorCode.
     */
    public void addRoom(final Handler handler, final String name, final String icon, final List<String> devices) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.sendRequestWithList(CMD_246, name, icon, devices);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Always replaces the shared connection, then looks up the server for name rather than
     * loginUserName. Success sends connection.server itself; failure sends a ResponseServer
     * holding connection.errorCode.
     */
    public void queryServerByUser(final String name, final Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("queryServerByUser", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        connection = new ServerClient(serverAddress, serverRoute);

        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(name, appId, appKey, protocolVersion, 0)) {
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, connection.server));
                } else {
                    ResponseCommon result2 = new ResponseServer();
                    result2.h = new Header();
                    result2.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result2));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Creates a scene from the given rooms under CMD_242, with the usual RESULT_OK or
     * ERROR_REQUEST_FAILED reply.
     */
    public void addScene(final Handler handler, final String name, final String icon, final List<SenceRoom> rooms) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.sendRequestWithScenes(CMD_242, name, icon, rooms);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Like setMobilePush, it runs refreshUserInfo for name before the lookup, so a same-hour
     * cached server may be applied. Both outcomes carry a ResponseQueryUserInfo.
     */
    public void queryUserInfoAsync(final String name, final Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("queryUserInfo", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        ensureConnectionWithReset(false);

        new Thread() {
            @Override
            public void run() {
                refreshUserInfo(CloudClient.this, name, new ResponseServer());
                if (connection.queryUserServer(name, appId, appKey, protocolVersion, 0)) {
                    ResponseQueryUserInfo result = connection.queryUserInfo(name, appId, 3, appKey);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseQueryUserInfo();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Shares devices and channels with an account under CMD_240. The failure reply carries
     * connection.errorCode.
     */
    public void shareDevices(final Handler handler, final int shareType, final int permission, final List<String> devices, final String account, final List<Integer> channels) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.sendRequestWithIdsAndTypes(CMD_240, shareType, permission, devices, account, channels);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Builds the cache key "userInfo-" plus username and decides whether the cached server may be
     * reused. An entry counts only if its month, day and hour equal the current ones. Then, if it
     * has an auth address and the same user name, setServerIfReachable tries it, and a failure
     * calls ServerCache.clearAll. A stale or missing entry also triggers clearAll. connection must
     * be non-null, and the key is always returned for the caller's later save.
     */
    public final String refreshUserInfo(String username, ResponseServer responseServer) {
        String key = "userInfo-" + username;
        ResponseServer cached = ServerCache.loadServer(mainClient.getAppContext(), key);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-HH");
        String[] time = sdf.format(new Date(System.currentTimeMillis())).split("-");
        int month = 0;
        int day;
        int hour;
        if (time != null && time.length == 3) {
            month = Integer.parseInt(time[0]);
            day = Integer.parseInt(time[1]);
            hour = Integer.parseInt(time[2]);
        } else {
            hour = 0;
            day = 0;
        }
        // Example: an entry stamped during hour 9 is still accepted at 9:59 the same day and
        // rejected from 10:00.
        if (cached != null && month == cached.month && day == cached.day && hour == cached.hour) {
            if (cached.b != null && !TextUtils.isEmpty(cached.b.auth_ip) && username.equals(cached.userName)) {
                if (!connection.setServerIfReachable(cached.b.auth_ip, cached.b.http_port)) {
                    ServerCache.clearAll(mainClient.getAppContext());
                }
            }
        } else {
            ServerCache.clearAll(mainClient.getAppContext());
        }
        return key;
    }

    /**
     * Derives reportMode from type: type 1 gives mode 0 and any other type gives 1.
     * setReportParamsWithMode takes the mode directly instead.
     */
    public void setReportParams(int type, String id, int[] channels, String... items) {
        reportType = type;
        reportId = id;
        reportChannels = channels;
        reportItems = items;
        if (type == 1) {
            reportMode = 0;
        } else {
            reportMode = 1;
        }
    }

    /**
     * Parses any reply as ResponseCommon and sends it as RESULT_OK, or sends the raw text when
     * rawResult is true. When parsing yields null, nothing reaches the handler. Only the header is
     * handed to handleResponseCode, and CMD_203 forces the session cleanup even without 405 or
     * 451.
     */
    public void handleTextMessage(int cmd, String text, Handler handler, boolean rawResult) throws JSONException {
        AppLog.logBlue("ConnectServer", "onTextMessage:" + text);
        boolean terminate = cmd == CMD_203;
        ResponseCommon responseResult = ResponseParser.parseCommon(text);
        ResponseCommon networkResult;
        if (responseResult != null) {
            networkResult = new ResponseCommon();
            networkResult.h = responseResult.h;
            if (rawResult) {
                handler.sendMessage(Message.obtain(handler, RESULT_OK, text));
            } else {
                handler.sendMessage(Message.obtain(handler, RESULT_OK, responseResult));
            }
        } else {
            networkResult = null;
        }
        handleResponseCode(networkResult, handler, terminate);
    }

    /**
     * Picks a parser for each command code and sends the result as RESULT_OK, then lets
     * handleResponseCode clear the session on 405 or 451. Codes without their own case are parsed
     * as ResponseCommon. If that yields null, control falls into the CMD_206 case and no message
     * is sent; CMD_206 itself never sends one.
     */
    public void dispatchResponse(int cmd, String text, Handler handler) throws JSONException {
        ResponseCommon result;
        switch (cmd) {
            case CMD_100:
            case CMD_103:
                //登录
                result = ResponseParser.parseServer(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_101:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_164:
            case CMD_201:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_202:
                result = ResponseParser.parseCommon(text);
                // A login reply stores its session id only for code 200 with a nonempty s.
                // Otherwise the session is cleared.
                if (result != null && result.h != null && result.h.e == RESULT_OK && !TextUtils.isEmpty(result.h.s)) {
                    SdkClient.sessionId = result.h.s;
                } else {
                    SdkClient.sessionId = "";
                }
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_203:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                // CMD_203 always forces cleanup after sending, then returns so the shared check
                // after the switch does not run a second time.
                handleResponseCode(result, handler, true);
                return;
            default: {
                // The handler receives the full parsed object, while result keeps only its header
                // for the check after the switch.
                ResponseCommon parsed = ResponseParser.parseCommon(text);
                if (parsed != null) {
                    result = new ResponseCommon();
                    result.h = parsed.h;
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, parsed));
                    break;
                }
            }
            // 解析失败时与206一样不返回结果
            case CMD_206:
                result = null;
                break;
            case CMD_210:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_211:
                result = ResponseParser.parseResetPwd(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_215:
                result = ResponseParser.parseDeviceStatus(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_216:
            case CMD_217:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_221:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_230:
                result = ResponseParser.parseQueryDevice(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_231:
                // The list is kept in devList so it outlives the message, and it is also the value
                // checked after the switch.
                devList = ResponseParser.parseDevList(cmd, text);
                if (devList != null && (TextUtils.isEmpty(nodeId) || nodeId.equals("0"))) {
                    //主目录标记
                    devList.isRootDir = true;
                }
                // The local node tree is rewritten only when nodes are present, devListPath is
                // nonempty, caching is enabled and pageMode is 0.
                if (devList != null && devList.b != null && devList.b.nodes != null && !TextUtils.isEmpty(mainClient.devListPath)) {
                    //刷新本地数据库目录树缓存
                    if (mainClient.cacheEnabled && pageMode == 0) {
                        mainClient.saveLocalNodeList(mainClient.devListPath, devList.b.nodes);
                    }
                }
                handler.sendMessage(Message.obtain(handler, RESULT_OK, devList));
                result = devList;
                break;
            case CMD_232:
                result = ResponseParser.parseDeviceDetail(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_233:
            case CMD_234:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_235:
            case CMD_237:
                result = ResponseParser.parseDeviceStatus(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_238:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_261:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_262:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_271:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_272:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_278:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_279:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_312:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_401:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_402:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_403:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_404:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_2301:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_2302:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_20001:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_20002:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
            case CMD_20003:
                result = ResponseParser.parseCommon(text);
                handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                break;
        }
        handleResponseCode(result, handler, false);
    }

    /**
     * Same staging as setReportParams, with the mode chosen by the caller instead of derived from
     * type.
     */
    public void setReportParamsWithMode(int type, String id, int[] channels, int mode, String... items) {
        reportType = type;
        reportId = id;
        reportChannels = channels;
        reportItems = items;
        reportMode = mode;
    }

    /**
     * Unlike handleTextMessage, a null parse is reported as ERROR_REQUEST_FAILED.
     * handleDictionaryCode then runs with the possibly null dictionary and ignores it when null.
     */
    public void handleDictionaryResponse(String text, Handler handler) throws JSONException {
        AppLog.logBlue("ConnectServer", "onTextMessage:" + text);
        ResponseNewBaseDictionary dictionary = ResponseParser.parseDictionary(text);
        if (dictionary != null) {
            handler.sendMessage(Message.obtain(handler, RESULT_OK, dictionary));
        } else {
            handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
        }
        handleDictionaryCode(dictionary, handler, false);
    }

    /**
     * Polls getRtsState until it returns 2, at most five more times, with a one-second sleep after
     * each poll, so it blocks the calling thread. The sleep follows a poll even when that poll
     * returned 2. If the second read is 2, the call takes about one second; if 2 never comes, it
     * takes about five seconds and returns false.
     */
    public boolean isP2pConnected() {
        int state = mainClient.getRtsState();
        int attempts = 0;
        while (state != 2 && attempts < 5) {
            state = mainClient.getRtsState();
            attempts++;
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return state == 2;
    }

    /**
     * Single-result counterpart of queryUserInfoList. It runs on the caller's thread and returns
     * null when serverAddress is empty.
     */
    public DeviceSession queryUserInfoSync(Handler handler) {
        mainClient.checkInitialized();
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("queryUserInfo", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            return null;
        }
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        }
        return connection.probeDomainServer(handler);
    }

    /**
     * Dispatches a WebSocket reply and then disconnects. A JSONException from dispatch propagates
     * before disconnect is reached.
     */
    public void handleSocketMessage(int cmd, String text, WebSocket webSocket, Handler handler) throws JSONException {
        dispatchResponse(cmd, text, handler);
        webSocket.disconnect();
    }

    /**
     * Stages the registration fields, which CMD_201 request text also reads, then calls
     * registerUser after an anonymous user server lookup. serverAddress is not checked here. A
     * RESULT_REDIRECT with the auth address may precede the RESULT_OK reply, and the session id is
     * kept only for code 200 with a nonempty s.
     */
    public void register(String userName, String account, final String region, final String countryCode, final String phone, final String code, final String token, final String suffix, final Handler handler) {
        mainClient.checkInitialized();
        loginUserName = userName;
        accountName = account;
        this.region = region;
        this.countryCode = countryCode;
        this.phoneNumber = phone;
        this.verifyCode = code;
        this.registerToken = token;
        this.userSuffix = suffix;
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        }
        if (SdkClient.appointServer) {
            AppLog.logBlue("isAppointServer", ConfigUtil.englishEnabled ? "Specify server connection" : "指定穿透服务器连接：" + serverAddress + ":" + serverPort);
            connection.setServer(serverAddress, serverPort);
        }
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer("", appId, appKey, protocolVersion, 0)) {
                    if (SdkClient.loginHandlerBackServer) {
                        if (connection.server != null && connection.server.b != null) {
                            String content = connection.server.b.auth_ip;
                            AppLog.logBlue("isLoginHandlerBackServer", new StringBuilder().append(loginUserName)
                                    .append(ConfigUtil.englishEnabled ? "Connection to the authentication server" : "所在认证服务器连接：")
                                    .append(content).toString());
                            handler.sendMessage(Message.obtain(handler, RESULT_REDIRECT, content));
                        }
                    }
                    ResponseCommon result = connection.registerUser(loginUserName, getAccountName(CloudClient.this), region, countryCode, phone, code, localPort, clientType, token, suffix);
                    if (result != null && result.h != null && result.h.e == RESULT_OK && !TextUtils.isEmpty(result.h.s)) {
                        SdkClient.sessionId = result.h.s;
                    } else {
                        SdkClient.sessionId = "";
                    }
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result2 = new ResponseCommon();
                    result2.h = new Header();
                    result2.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result2));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Stages CMD_262. It also writes searchText, beginTime and endTime, which CMD_230, CMD_261 and
     * CMD_20003 share.
     */
    public void setSnapshotConfig(String nodeId, String[] nodeIds, String param, String text, int[] channels, String begin, String end) {
        snapshotNodeId = nodeId;
        snapshotNodeIds = nodeIds;
        snapshotParam = param;
        searchText = text;
        snapshotChannels = channels;
        beginTime = begin;
        endTime = end;
    }

    /**
     * Both values are static, so this changes the name and client type sent by every instance.
     */
    public void setUserAndClientType(String userName, int clientType) {
        loginUserName = userName;
        CloudClient.clientType = clientType;
    }

    /**
     * Deletes cloud storage entries under CMD_281. Unlike the other typed senders it skips
     * checkInitialized and looks up the server with an empty name rather than loginUserName. Both
     * outcomes carry a ResponseDeleteDeviceCloudStorageMsg.
     */
    public void sendDeleteCloudStorage(final Handler handler, final List<Integer> list) {
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer("", appId, appKey, protocolVersion, 0)) {
                    ResponseDeleteDeviceCloudStorageMsg result = connection.deleteDeviceCloudStorage(CMD_281, list);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseDeleteDeviceCloudStorageMsg result = new ResponseDeleteDeviceCloudStorageMsg();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Sets loginUserName and clientType before the address check, so they change even when
     * ERROR_EMPTY_ADDRESS is returned. The CMD_211 text built from them is posted to bestServerUrl
     * and parsed with parseResetPwd directly, so dispatchResponse and the 405/451 session check
     * are not involved. Failure sends a ResponseResetPwd with connection.errorCode.
     */
    public void requestResetPassword(String userName, int clientType, final Handler handler) {
        mainClient.checkInitialized();
        loginUserName = userName;
        CloudClient.clientType = clientType;
        if (TextUtils.isEmpty(serverAddress)) {
            AppLog.logRed("ClientCore_error", ConfigUtil.englishEnabled ? "The server address is empty" : "服务器地址为空");
            handler.sendEmptyMessage(ERROR_EMPTY_ADDRESS);
            return;
        }
        if (connection == null) {
            connection = new ServerClient(serverAddress, serverRoute);
        } else if (TextUtils.isEmpty(connection.domain)) {
            connection = new ServerClient(serverAddress, serverRoute);
        }
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, encryptEnabled ? 1 : 0)) {
                    String request = CloudClient.this.buildRequestText(CMD_211);
                    String result = ServerClient.sendPost(ServerClient.bestServerUrl, request);
                    try {
                        if (TextUtils.isEmpty(result)) {
                            handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, null));
                        } else {
                            ResponseResetPwd pwd = ResponseParser.parseResetPwd(result);
                            handler.sendMessage(Message.obtain(handler, RESULT_OK, pwd));
                        }
                    } catch (JSONException e) {
                        handler.sendMessage(Message.obtain(handler, ERROR_PARSE, null));
                    }
                } else {
                    ResponseCommon result2 = new ResponseResetPwd();
                    result2.h = new Header();
                    result2.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result2));
                }
            }
        }.start();
    }

    /**
     * Stages a single-node CMD_233 with an empty time range. targetNodeIds is not reset, so ids
     * from an earlier setQueryTargets still take precedence when the request is built.
     */
    public void setQueryTarget(String nodeId, int nodeType, int operateType, int channelIndex) {
        targetNodeId = nodeId;
        this.nodeType = nodeType;
        this.operateType = operateType;
        this.channelIndex = channelIndex;
        queryStart = "";
        queryEnd = "";
    }

    /**
     * Starts a code-based login. A fresh connection is created, and the lookup uses account only
     * when accountType is 2 and an empty name otherwise. sendSmsCode then requests the code, and
     * serverAddress is not checked. The session id is kept only for code 200 with a nonempty s,
     * and the reply goes out as RESULT_OK, possibly after a RESULT_REDIRECT.
     */
    public void loginByType(final String account, final int codeType, final int accountType, final Handler handler) {
        mainClient.checkInitialized();
        connection = new ServerClient(serverAddress, serverRoute);
        if (SdkClient.appointServer) {
            AppLog.logBlue("isAppointServer", ConfigUtil.englishEnabled ? "Specify server connection" : "指定穿透服务器连接：" + serverAddress + ":" + serverPort);
            connection.setServer(serverAddress, serverPort);
        }

        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(accountType == 2 ? account : "", appId, appKey, protocolVersion, 0)) {
                    if (SdkClient.loginHandlerBackServer) {
                        if (connection.server != null && connection.server.b != null) {
                            String content = connection.server.b.auth_ip;
                            AppLog.logBlue("isLoginHandlerBackServer", loginUserName + "所在认证服务器连接：" + content);
                            handler.sendMessage(Message.obtain(handler, RESULT_REDIRECT, content));
                        }
                    }
                    ResponseCommon responseResult = connection.sendSmsCode(account, codeType, accountType);
                    if (responseResult == null || responseResult.h == null || responseResult.h.e != RESULT_OK || TextUtils.isEmpty(responseResult.h.s)) {
                        SdkClient.sessionId = "";
                    } else {
                        SdkClient.sessionId = responseResult.h.s;
                    }
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, responseResult));
                } else {
                    ResponseCommon result2 = new ResponseCommon();
                    result2.h = new Header();
                    result2.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result2));
                }
                super.run();
            }
        }.start();
    }

    public void setQueryTarget(String nodeId, int nodeType, int operateType, int channelIndex, String start, String end) {
        targetNodeId = nodeId;
        this.nodeType = nodeType;
        this.operateType = operateType;
        this.channelIndex = channelIndex;
        queryStart = start;
        queryEnd = end;
    }

    /**
     * Turns a command code and the fields staged by the setters into request text through
     * RequestBuilder. It reads whatever the fields hold at call time, so an earlier setter's value
     * is sent unless overwritten. Unknown codes, including those used only by typed ServerClient
     * methods, yield an empty string.
     */
    public String buildRequestText(int cmd) {
        String requestText;
        switch (cmd) {
            case CMD_100:
                //用户登录
                requestText = RequestBuilder.buildQueryServerRequest(cmd, loginUserName, appId, appKey, protocolVersion, 0);
                break;
            case CMD_101:
                //用户注册
                requestText = RequestBuilder.buildRegisterRequest(cmd, appId, clientType);
                break;
            case CMD_164:
                requestText = RequestBuilder.buildSetLocalRequest(cmd, localName, localAddress, deviceId, localGateway, accountId, localDns);
                break;
            case CMD_201:
                requestText = RequestBuilder.buildRegisterRequest(cmd, loginUserName, accountName, appId, protocolVersion, appKey,
                        region, countryCode, phoneNumber, verifyCode, localPort, clientType, registerToken, userSuffix);
                break;
            case CMD_202:
                requestText = RequestBuilder.buildLoginRequest(cmd, loginUserName, accountName, appId, protocolVersion, appKey, clientVersion, "", "", 0);
                break;
            case CMD_203:
                requestText = RequestBuilder.buildDictionaryRequest(cmd, appId, protocolVersion, appKey, pushToken, dictionaryType);
                break;
            case CMD_210:
                requestText = RequestBuilder.buildProfileRequest(cmd, loginUserName, appId, protocolVersion, appKey, nickname, email, password, retryCount);
                break;
            case CMD_211:
                //重置密码
                requestText = RequestBuilder.buildResetPwdRequest(cmd, loginUserName, clientType);
                break;
            case CMD_215:
                //获取设备状态
                requestText = RequestBuilder.buildCommandRequest(cmd);
                break;
            case CMD_216:
                requestText = RequestBuilder.buildCommandRequest(cmd);
                break;
            case CMD_221:
                requestText = RequestBuilder.buildBindRequest(cmd, appId);
                break;
            case CMD_230:
                requestText = RequestBuilder.buildSearchRequest(cmd, searchText);
                break;
            case CMD_231:
                //获取设备列表
                requestText = RequestBuilder.buildDeviceListRequest(cmd, nodeId, nodeLevel, pageMode);
                break;
            case CMD_232:
                requestText = RequestBuilder.buildDeviceDetailRequest(cmd, nodeId, nodeType, nodeName, nodeSort, connectType, deviceId, deviceUser, devicePort, devicePassword,
                        deviceAddress, nodeKind, streamType, channelCount, channelIndex, nodeIdList, vendorId, modelId, remark, extraData);
                break;
            case CMD_233: {
                // Several ids select the multi-node builder. null or an empty array falls back to
                // the single targetNodeId.
                String[] ids = targetNodeIds;
                requestText = ids != null && ids.length > 0
                        ? RequestBuilder.buildDeviceSettingsRequest(cmd, ids, nodeType, operateType, channelIndex, queryStart, queryEnd)
                        : RequestBuilder.buildAltRequest(cmd, targetNodeId, nodeType, operateType, channelIndex, queryStart, queryEnd);
                break;
            }
            case CMD_234:
                requestText = RequestBuilder.buildChannelRequest(cmd, targetNodeId, nodeName, nodeType, operateType, connectType, deviceId, deviceUser, devicePort, devicePassword,
                        deviceAddress, streamType, channelCount, remark, extraFlag, extraData, extraType);
                break;
            case CMD_235:
                requestText = RequestBuilder.buildCancelRequest(cmd, appId, cancelType, cancelIdList);
                break;
            case CMD_237:
                requestText = RequestBuilder.buildCancelRequest(cmd, appId, cancelType, cancelQrList);
                break;
            case CMD_238:
                requestText = RequestBuilder.buildAlarmRequest(cmd, targetNodeId, searchText, nodeKind);
                break;
            case CMD_261:
                requestText = RequestBuilder.buildCloudRequest(cmd, nodeLevel, pageMode, snapshotLabel, snapshotParam, searchText, searchTexts, snapshotChannels, beginTime, endTime,
                        appId, protocolVersion, appKey, encryptEnabled);
                break;
            case CMD_262:
                requestText = RequestBuilder.buildCloudConfigRequest(cmd, snapshotNodeId, snapshotNodeIds, snapshotParam, searchText, snapshotChannels, beginTime, endTime,
                        appId, protocolVersion, appKey, encryptEnabled);
                break;
            case CMD_271:
                requestText = RequestBuilder.buildUpdateRequest(cmd, appKey, protocolVersion, updateInfo, appId, encryptEnabled);
                break;
            case CMD_272:
                // Writes pushToken into reportId when it is empty, so that value stays for later
                // CMD_272 requests until a report setter replaces it.
                if (TextUtils.isEmpty(reportId)) {
                    reportId = pushToken;
                }
                requestText = RequestBuilder.buildP2pInfoRequest(cmd, reportType, appKey, protocolVersion, 1, reportId, reportChannels, reportMode, appId, encryptEnabled, p2pConnectInfos, reportItems);
                break;
            case CMD_278:
                requestText = RequestBuilder.buildAddModeRequest(cmd, appKey, protocolVersion, appId, pushToken, encryptEnabled);
                break;
            case CMD_279:
                requestText = RequestBuilder.buildMobilePushRequest(cmd, mobilePushEnabled, appKey, protocolVersion, clientType, pushToken, appId, pushMode, pushInterval, encryptEnabled,
                        pushStart, pushEnd, pushSound, pushOption);
                break;
            case CMD_312:
                requestText = RequestBuilder.buildCloudSyncRequest(cmd, appKey, protocolVersion, appId);
                break;
            // These codes carry nothing beyond the code itself.
            case CMD_205:
            case CMD_401:
            case CMD_402:
            case CMD_403:
            case CMD_404:
                requestText = RequestBuilder.buildCommandRequest(cmd);
                break;
            case CMD_2301:
                requestText = RequestBuilder.buildSceneRequest(cmd, targetNodeId, sceneType);
                break;
            case CMD_2302:
                requestText = RequestBuilder.buildRoomRequest(cmd, accountType, accountId, accountCode, accountPhone, accountEmail, accountExtra, clientType);
                break;
            case CMD_20001:
                requestText = RequestBuilder.buildTokenRequest(cmd, mediaDeviceId, mediaToken, mediaChannel, mediaStream);
                break;
            case CMD_20002:
                requestText = RequestBuilder.buildFileRequest(cmd, mediaDeviceId, mediaFiles, mediaChannel, mediaStream);
                break;
            case CMD_20003:
                requestText = RequestBuilder.buildStreamRequest(cmd, mediaDeviceId, mediaMode, mediaName, mediaFlag, mediaChannel, beginTime, endTime, mediaStream);
                break;
            default:
                requestText = "";
                break;
        }
        return requestText;
    }

    /**
     * Stages a multi-node CMD_233 with the given time range. A non-empty nodeIds makes CMD_233
     * ignore targetNodeId.
     */
    public void setQueryTargets(String[] nodeIds, int nodeType, int operateType, int channelIndex, String start, String end) {
        targetNodeIds = nodeIds;
        this.nodeType = nodeType;
        this.operateType = operateType;
        this.channelIndex = channelIndex;
        queryStart = start;
        queryEnd = end;
    }

    /**
     * Like loginByType, but the lookup name is areaCode followed by account when loginType is 1,
     * so "86" and "123" give "86123". Otherwise the name is empty, and sendSmsTemplate is called
     * instead of sendSmsCode.
     */
    public void loginByCode(final int loginType, final String account, final String areaCode, final Handler handler) {
        mainClient.checkInitialized();
        connection = new ServerClient(serverAddress, serverRoute);
        if (SdkClient.appointServer) {
            AppLog.logBlue("isAppointServer", ConfigUtil.englishEnabled ? "Specify server connection" : "指定穿透服务器连接：" + serverAddress + ":" + serverPort);
            connection.setServer(serverAddress, serverPort);
        }
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginType == 1 ? areaCode + account : "", appId, appKey, protocolVersion, 0)) {
                    if (SdkClient.loginHandlerBackServer) {
                        if (connection.server != null && connection.server.b != null) {
                            String content = connection.server.b.auth_ip;
                            AppLog.logBlue("isLoginHandlerBackServer", loginUserName + "所在认证服务器连接：" + content);
                            handler.sendMessage(Message.obtain(handler, RESULT_REDIRECT, content));
                        }
                    }
                    ResponseCommon responseResult = connection.sendSmsTemplate(loginType, account, areaCode);
                    if (responseResult == null || responseResult.h == null || responseResult.h.e != RESULT_OK || TextUtils.isEmpty(responseResult.h.s)) {
                        SdkClient.sessionId = "";
                    } else {
                        SdkClient.sessionId = responseResult.h.s;
                    }
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, responseResult));
                } else {
                    ResponseCommon result2 = new ResponseCommon();
                    result2.h = new Header();
                    result2.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result2));
                }
                super.run();
            }
        }.start();
    }

    public void setQueryTargets(String[] nodeIds, int nodeType, int operateType, int channelIndex) {
        targetNodeIds = nodeIds;
        this.nodeType = nodeType;
        this.operateType = operateType;
        this.channelIndex = channelIndex;
        queryStart = "";
        queryEnd = "";
    }

    public void setFileParams(String deviceId, String[] files, int channel, int stream) {
        mediaDeviceId = deviceId;
        mediaFiles = files;
        mediaChannel = channel;
        mediaStream = stream;
    }

    /**
     * Deletes the listed rooms under CMD_247, reporting the reply or connection.errorCode.
     */
    public void deleteRooms(final Handler handler, final List<String> rooms) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.sendRequestStrings(CMD_247, rooms);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * This overload sets localName to an empty string. It also overwrites deviceId and accountId,
     * which CMD_232, CMD_234 and CMD_2302 read.
     */
    public void setLocalParams(String localAddress, String deviceId, String localGateway, String accountId, String localDns) {
        this.localAddress = localAddress;
        this.deviceId = deviceId;
        localName = "";
        this.localGateway = localGateway;
        this.accountId = accountId;
        this.localDns = localDns;
    }

    /**
     * Deletes the listed scenes under CMD_243, with the same success and failure messages as
     * deleteRooms.
     */
    public void deleteScenes(final Handler handler, final List<String> scenes) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.sendRequestIdList(CMD_243, scenes);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Same as the five-argument overload, but keeps the given localName for CMD_164.
     */
    public void setLocalParams(String localName, String localAddress, String deviceId, String localGateway, String accountId, String localDns) {
        this.localAddress = localAddress;
        this.localName = localName;
        this.deviceId = deviceId;
        this.localGateway = localGateway;
        this.accountId = accountId;
        this.localDns = localDns;
    }

    /**
     * Updates a room's name, icon and devices under CMD_248. A failed lookup yields a header-only
     * ResponseCommon.
     */
    public void updateRoom(final Handler handler, final String roomId, final String name, final String icon, final List<String> devices) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.sendRequestSubject(CMD_248, roomId, name, icon, devices);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    public void setClient(SdkClient client) {
        this.mainClient = client;
    }

    /**
     * Updates a scene's name, icon and rooms under CMD_244, reporting the reply or
     * connection.errorCode.
     */
    public void updateScene(final Handler handler, final String sceneId, final String name, final String icon, final List<SenceRoom> rooms) {
        mainClient.checkInitialized();
        ensureConnectionWithReset(false);
        new Thread() {
            @Override
            public void run() {
                if (connection.queryUserServer(loginUserName, appId, appKey, protocolVersion, 0)) {
                    ResponseCommon result = connection.sendRequestSceneList(CMD_244, sceneId, name, icon, rooms);
                    handler.sendMessage(Message.obtain(handler, RESULT_OK, result));
                } else {
                    ResponseCommon result = new ResponseCommon();
                    result.h = new Header();
                    result.h.e = connection.errorCode;
                    handler.sendMessage(Message.obtain(handler, ERROR_REQUEST_FAILED, result));
                }
                super.run();
            }
        }.start();
    }

    /**
     * Stages CMD_20001. Its channel and stream also overwrite the values staged for CMD_20002 and
     * CMD_20003.
     */
    public void setTokenParams(String deviceId, String token, int channel, int stream) {
        mediaDeviceId = deviceId;
        mediaToken = token;
        mediaChannel = channel;
        mediaStream = stream;
    }
}
