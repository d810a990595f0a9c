/*
 * Sends JSON requests to a user server over HTTP or HTTPS and turns the replies into response
 * objects. The static sendPost, or sendHttpsPost when isOverseas is true, carries each request
 * over OkHttp or HttpURLConnection, optionally encrypting the body and decrypting the reply.
 * Before most requests, ensureServerConnected runs queryUserServer. That call first fills the
 * static bestServerUrl through queryOptimalServer if it is empty, then asks for the user's server,
 * and applyServerResponse copies the chosen address into bestServerUrl and cloudServerUrl and sets
 * serverReady. Each request method then builds a body with RequestBuilder, posts it to
 * bestServerUrl and parses the reply, returning null when not connected or when nothing came back.
 */
package app.client;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDeleteDeviceCloudStorageMsg;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDeviceHtmlMsg;
import com.Player.web.response.ResponseDeviceLastVersion;
import com.Player.web.response.ResponseGetDeviceCloudStorageMsg;
import com.Player.web.response.ResponseGetDevicePayMsg;
import com.Player.web.response.ResponseGetRooms;
import com.Player.web.response.ResponseGetSences;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ResponseLogin;
import com.Player.web.response.ResponseLoginThirdParty;
import com.Player.web.response.ResponseQueryUserInfo;
import com.Player.web.response.ResponseServer;
import com.alibaba.fastjson.JSON;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ConnectTimeoutException;

import app.util.ConfigUtil;
import app.stream.AppLog;

/**
 * 服务器客户端类
 */
public class ServerClient {
    /**
     * Shared instance handed out by getInstance. Only the first call creates it, so the domain and
     * accessKey passed to that first call are the ones kept.
     */
    public static ServerClient instance;

    /**用户服务器信息*/
    public ResponseServer server;

    /**超時時間*/
    public static int timeoutMillis = 6000;
    /** 用戶服务器是否已连接 */
    public boolean serverReady;
    public boolean errorFlag;
    /**
     * Static, so every ServerClient shares it. setServer, setServerIfReachable and
     * queryOptimalServer write it, and nearly every request method posts to it. While it is empty,
     * queryUserServer first tries queryOptimalServer and reports failure if it is still empty
     * afterwards.
     */
    public static String bestServerUrl = "";
    /**失败错误码*/
    public int errorCode = 0;

    /** 服务器域名 */
    public String domain = "";
    /**
     * Set by the constructor. sendSmsTemplate takes its own accessKey argument and does not read
     * this field.
     */
    public String accessKey = "";
    public String cloudRegionName = "";
    /**重试次数*/
    public int retryCount = 0;
    /**
     * Built by setCloudServer as a scheme prefix plus open_ip:open_port/api. The request methods
     * shown here all post to bestServerUrl, not to this address.
     */
    public String cloudServerUrl = "";

    /**
     * 判斷是否是國外請求
     */
    public static boolean isOverseas() {
        // Chooses transport and URL scheme. When true, every sendPost is routed whole to
        // sendHttpsPost, and setServer, setCloudServer and setServerIfReachable use HTTPS_PREFIX
        // instead of HTTP_PREFIX.
        return SdkClient.sslInstalled;
    }

    /**
     * Posts content as application/json to SERVER_URL and returns the reply body as a string. When
     * isOverseas is true, the whole call, logging included, goes to sendHttpsPost. Otherwise the
     * result is an empty string when connecting or reading fails, and null when an encrypted
     * exchange cannot be decrypted. Callers check both cases with TextUtils.isEmpty.
     */
    public static String sendPost(String SERVER_URL, String content) {
        if (isOverseas()) {
            return sendHttpsPost(SERVER_URL, content);
        }
        AppLog.logGreen("server_request", SERVER_URL + "\n" + content);
        String value = "";
        boolean isE = false;
        // With encryption on, every ,"m":1, in the body is rewritten to ,"m":2, and the result is
        // encrypted with CryptoUtil.defaultKey. If encryption throws, the exception is swallowed
        // and the plain body is sent. isE then stays false, so the reply is not decrypted either.
        if (SdkClient.encryptEnabled) {
            try {
                content = CryptoUtil.encryptWithKey(content.replace(",\"m\":1,", ",\"m\":2,"), CryptoUtil.defaultKey);
                isE = true;
            } catch (Exception e) {
            }
        }
        // The OkHttp path first checks by reflection that okhttp3.OkHttpClient is on the
        // classpath. If it is missing, a RuntimeException reaches the caller instead of an empty
        // reply, so turning on useOkHttp requires that library to be bundled.
        if (SdkClient.useOkHttp) {//使用okhttp3
            try {
                Class.forName("okhttp3.OkHttpClient");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                AppLog.logRed("ClassNotFoundException", "okhttp3.OkHttpClient not used");
                throw new RuntimeException("okhttp3.OkHttpClient not used");
            }
            //文本类型
            okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json");
            okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, content);
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            // A new client is built for every call, with 8-second connect, read and write
            // timeouts, the same limits the HttpURLConnection branch below uses.
            okhttp3.OkHttpClient client = builder.connectTimeout(8, TimeUnit.SECONDS).readTimeout(8, TimeUnit.SECONDS)
                    .writeTimeout(8, TimeUnit.SECONDS).build();
            okhttp3.Request request = new okhttp3.Request.Builder().post(body).url(SERVER_URL).build();
            try {
                // execute blocks the calling thread until the reply arrives or a timeout fires, so
                // on Android this must run off the main thread. An IOException is logged and
                // leaves value as an empty string. A body that is present is read fully into a
                // string.
                okhttp3.Response response = client.newCall(request).execute();
                if (response.body() != null) {
                    value = response.body().string();
                }
            } catch (IOException e) {
                e.printStackTrace();
                AppLog.logRed("PostError", "error:" + e.getMessage());
            }
        } else {
            try {
                URL url = new URL(SERVER_URL);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Configured for POST with 8-second connect and read timeouts and a JSON content
                // type. setDoOutput(true) is what allows getOutputStream to be called below.
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestProperty("Content-Type", "application/json");

                // Flushing pushes the body onto the connection before getResponseCode, which
                // completes the request and waits for the status line.
                PrintWriter writer = new PrintWriter(connection.getOutputStream());
                writer.write(content);
                writer.flush();

                AppLog.logBlue("server_recode", connection.getResponseCode() + "-" + connection.getResponseMessage());

                // For an HTTP status of 400 or above, getInputStream throws, so an error reply
                // lands in the catch and leaves value empty. The body is copied in 1024-byte
                // chunks and decoded as UTF-8 only once it is complete. A multi-byte character
                // split across two reads is therefore still decoded correctly.
                InputStream input = new BufferedInputStream(connection.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte b[] = new byte[1024];
                int byteRead;
                while ((byteRead = input.read(b)) != -1) {
                    baos.write(b, 0, byteRead);
                    baos.flush();
                }
                baos.close();
                value = baos.toString("utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logRed("PostError", "error:" + e.getMessage());
            }
        }

        // Decryption runs for every request that was encrypted, whatever value holds at this
        // point. If it throws, value becomes null, which callers treat like no reply.
        if (isE) {
            try {
                value = CryptoUtil.decryptWithKey(value, CryptoUtil.defaultKey);
            } catch (Exception e) {
                value = null;
            }
        }
        // The logged response is the text after decryption, or null when decryption failed.
        AppLog.logGreen("server_response", SERVER_URL + "\n" + value);
        return value;
    }

    /**
     * Same contract as sendPost, but always for HTTPS. It encrypts the body when enabled, posts
     * it, decrypts the reply and returns it. Unlike sendPost, on the HttpsURLConnection branch a
     * connect timeout, read timeout or refused connection returns
     * ResponseParser.createErrorResponse(-10000) instead of an empty string. That early return
     * also skips the response log at the end.
     */
    public static String sendHttpsPost(String SERVER_URL, String content) {

        AppLog.logGreen("server_request", SERVER_URL + "\n" + content);
        String value = "";
        boolean isE = false;
        // If encryption fails, the plain body is sent and the reply is later taken as plain text.
        // Both outcomes are logged so the two cases can be told apart.
        if (SdkClient.encryptEnabled) {
            try {
                content = CryptoUtil.encryptWithKey(content.replace(",\"m\":1,", ",\"m\":2,"), CryptoUtil.defaultKey);
                AppLog.logGreen("server_request", "加密数据成功，发送加密数据");
                isE = true;
            } catch (Exception e) {
                AppLog.logGreen("server_request", "加密数据失败，发送原始数据");
            }
        }
        if (SdkClient.useOkHttp) {//使用okhttp3
            try {
                Class.forName("okhttp3.OkHttpClient");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                AppLog.logRed("ClassNotFoundException", "okhttp3.OkHttpClient not used");
                throw new RuntimeException("okhttp3.OkHttpClient not used");
            }

            //文本类型
            okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json");
            okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, content);

            // The SSL context is initialised with the platform's default X509 trust manager, so
            // server certificates are checked against the system CA store. Host names are checked
            // by HttpsURLConnection's default verifier unless SdkClient.customVerifier has been
            // set.
            SSLContext sct = null;
            try {
                X509TrustManager trustManager = defaultTrustManager();
                sct = SSLContext.getInstance("TLS");
                sct.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
                if (SdkClient.customVerifier != null) {
                    verifier = SdkClient.customVerifier;
                }
                // OkHttp's sslSocketFactory overload takes the trust manager alongside the
                // factory. The same instance used to initialise sct is therefore passed to both.
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                        .hostnameVerifier(verifier)
                        .sslSocketFactory(sct.getSocketFactory(), trustManager);
                okhttp3.OkHttpClient client = builder.connectTimeout(8, TimeUnit.SECONDS).readTimeout(8, TimeUnit.SECONDS)
                        .writeTimeout(8, TimeUnit.SECONDS).build();
                okhttp3.Request request = new okhttp3.Request.Builder().post(body).url(SERVER_URL).build();
                try {
                    okhttp3.Response response = client.newCall(request).execute();
                    if (response.body() != null) {
                        value = response.body().string();
                    }
                    // On this branch decryption sits inside the request try, so it runs only after
                    // a reply was actually read. A decryption failure sets value to null.
                    if (isE) {
                        try {
                            value = CryptoUtil.decryptWithKey(value, CryptoUtil.defaultKey);
                        } catch (Exception e) {
                            value = null;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AppLog.logRed("PostError", "error:" + e.getMessage());
                }
            } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
                e.printStackTrace();
                AppLog.logRed("PostError", "error:" + e.getMessage());
            }
        } else {
            try {
                URL url = new URL(SERVER_URL);
                // The cast requires an https URL. An http URL makes it throw a ClassCastException,
                // which the final catch turns into an empty reply.
                HttpsURLConnection connection = (HttpsURLConnection) url
                        .openConnection();

                connection.setRequestMethod("POST");
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestProperty("Content-Type", "application/json");

                // Unlike sendPost, the writer and the output stream are both closed before the
                // response is read.
                OutputStream out = connection.getOutputStream();
                PrintWriter writer = new PrintWriter(out);
                writer.write(content);
                writer.flush();
                writer.close();
                out.close();

                // getResponseCode sends the request and waits for the status. getInputStream then
                // throws for statuses of 400 and above, so such replies also fall through to the
                // generic catch.
                AppLog.logBlue("server_recode", connection.getResponseCode() + "-" + connection.getResponseMessage());

                InputStream input = new BufferedInputStream(connection.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte b[] = new byte[1024];
                int byteRead;
                while ((byteRead = input.read(b)) != -1) {
                    baos.write(b, 0, byteRead);
                    baos.flush();
                }
                baos.close();
                value = baos.toString("utf-8");
                // Encrypted exchanges decrypt the UTF-8 text. A failed decryption yields null and
                // logs the exception text.
                if (isE) {
                    try {
                        value = CryptoUtil.decryptWithKey(value, CryptoUtil.defaultKey);
                        AppLog.logGreen("server_response", "加密数据接收解密成功，使用加密数据");
                    } catch (Exception e) {
                        value = null;
                        AppLog.logGreen("server_response", "加密数据接收失败，置空处理" + e.toString());
                    }
                } else {
                    value = baos.toString("utf-8");
                    AppLog.logGreen("server_response", "未加密数据接收成功，使用未加密数据");
                }
            } catch (ConnectTimeoutException e) {
                e.printStackTrace();
                //返回超时错误码
                return ResponseParser.createErrorResponse(-10000);
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                //返回超时错误码
                return ResponseParser.createErrorResponse(-10000);
            } catch (ConnectException e) {
                e.printStackTrace();
                //返回超时错误码
                return ResponseParser.createErrorResponse(-10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached by both branches unless one of the timeout returns above was taken.
        AppLog.logGreen("server_response", SERVER_URL + "\n" + value);
        return value;
    }

    /**
     * Initialising the factory with a null KeyStore loads the platform's default trusted
     * certificates, and the first X509TrustManager found is returned. If there is none, a
     * KeyStoreException is thrown, which sendHttpsPost catches and logs.
     */
    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    /**
     * 获取网络接口实例
     *
     * @param domain    服务器域名
     * @param accessKey accessKey
     */
    public static ServerClient getInstance(String domain, String accessKey) {
        // Only the first call creates the client. Later calls ignore their domain and accessKey
        // and return the existing instance even if the values differ, so setDomain is the way to
        // change the domain afterwards.
        if (null == instance) {
            instance = new ServerClient(domain, accessKey);
        }
        return instance;
    }

    /**
     * 创建网络接口
     *
     * @param domain    域名地址
     * @param accessKey accessKey
     */
    public ServerClient(String domain, String accessKey) {
        // An empty domain is only logged here. queryUserServer and queryOptimalServer refuse to
        // run while it stays empty, so setDomain must be called before any request.
        if (TextUtils.isEmpty(domain)) {
            AppLog.logRed("PostClient", ConfigUtil.englishEnabled ? "Domain name passed in empty" : "域名传入空");
        }
        this.domain = domain;
        this.accessKey = accessKey;
    }

    /**
     * 请求连接用户服务器
     */
    public boolean ensureServerConnected() {
        // Passes the cached user's name, so once a server is ready this returns true without any
        // network call. Before the first success, getServerUserName is empty, so the query goes
        // out with an empty user name, network type 3, empty phone and package info, and no user
        // info.
        return queryUserServer(getServerUserName(), "", "", 3, 0);
    }

    /**
     * 请求连接用户服务器
     */
    public synchronized boolean queryUserServer(final String userName, final String phoneType, final String packageInfo, final int networkType, final int getUserInfo) {
        // First step: with no best server URL, queryOptimalServer runs with the same phone,
        // package and network arguments. It is synchronized on this object too, so the nested call
        // simply re-enters the lock. If the URL is still empty afterwards, the query fails.
        if (TextUtils.isEmpty(bestServerUrl)) {
            AppLog.logBlue("serverUrl", ConfigUtil.englishEnabled ? "The best server in the current network was not found. Please call first" : "未查询到当前网络最佳服务器，请先调用ClientCore.getCurrentBestServer");
            queryOptimalServer(phoneType, packageInfo, networkType, 0);
            if (TextUtils.isEmpty(bestServerUrl)) {
                return false;
            }
        }
        // Second step: a ready server already fetched for the same user name ends the call early
        // with success.
        if (serverReady && userName.equals(getServerUserName())) {
            return true;
        }
        // Third step: an empty domain also stops the query, even though bestServerUrl was already
        // checked above.
        if (TextUtils.isEmpty(domain)) {
            AppLog.logRed("serverUrl", "serverUrl is NULL, calll setServerUrl(String serverUrl)");
            return false;
        }
        // errorCode is reset before each query so a value left by an earlier failure is not
        // reported. applyServerResponse sets it again when the reply carries a non-200 status.
        errorCode = 0;
        String SERVER_URL = bestServerUrl;
        // Uses request type 100, the same type queryOptimalServer sends. Here it carries the user
        // name and goes through sendPost to bestServerUrl instead of through DomainResolver.
        String text = RequestBuilder.buildQueryServerRequest(100, userName, phoneType, packageInfo, networkType, getUserInfo);
        AppLog.logBlue("serverUrl", ConfigUtil.englishEnabled ? "Query the current user's server" : "查询当前用户的服务器" + userName);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (TextUtils.isEmpty(jsondata)) {
            return false;
        }
        if (ConfigUtil.englishEnabled) {
            AppLog.logBlue("serverUrl", "current user:" + userName + " server：" + jsondata);
        } else {
            AppLog.logBlue("serverUrl", "查询当前用户:" + userName + "的服务器返回：" + jsondata);
        }
        // The parsed reply replaces the server field even when it reports a failure. A later
        // getServerUserName reads from this new object, or returns an empty string when parsing
        // gave null.
        server = ResponseParser.parseServer(jsondata);
        return applyServerResponse(server, userName, false);
    }

    /**
     * 注册用户
     * M=201
     *
     * @param text     用户名
     * @param password 用户密码
     * @param email    邮箱
     * @param code     验证码
     * @param phone    手机号
     * @param nickName 用户昵称
     * @param regType  注册类型
     * @param step     注册步骤
     */
    public ResponseCommon registerUser(String text, String password, String email, String code, String phone, String nickName,
                                       int regType, int step, String extraInfo, String extraParam) {
        // Every account and device method starts with this guard. If no user server can be found,
        // it logs and returns null without sending anything. Registration passes
        // CloudClient.appId, CloudClient.appKey and the constant 3 along with the caller's fields,
        // and the reply is read with ResponseParser.parseCommon.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text1 = RequestBuilder.buildRegisterRequest(201, text, password, CloudClient.appId, 3, CloudClient.appKey, email, code, phone, nickName, regType, step, extraInfo, extraParam);
        AppLog.logGreen("regist", "requestjson:" + text1);
        String jsonstr = ServerClient.sendPost(SERVER_URL, text1);
        if (!TextUtils.isEmpty(jsonstr)) {
            AppLog.logBlue("regist", ":" + jsonstr);
            ResponseCommon responseObject = ResponseParser.parseCommon(jsonstr);
            return responseObject;
        }
        return null;
    }

    /**
     * 探测域名解析出的每个服务器：注册测试用户、登录、获取设备列表
     *
     * @param handler 接收探测进度的Handler,可为空
     * @return 探测结果,域名无法解析时为null
     */
    @SuppressLint("SimpleDateFormat")
    public DeviceSession probeDomainServer(Handler handler) {

        // One map is collected per resolved address and stored in deviceSession.infoList once
        // every address has been tried. The counters on deviceSession add up register, login and
        // device-list failures across all addresses.
        List<Map<String, Object>> allList = new ArrayList<Map<String, Object>>();
        DeviceSession deviceSession = new DeviceSession();
        try {
            //根据域名解析服务返回地址
            InetAddress[] addresses = DomainResolver.resolve(domain);
            // addressCount records how many addresses the domain resolved to. Zero means no probe
            // ran, which probeDomainServers treats as a failed round.
            deviceSession.addressCount = addresses.length;
            for (int i = 0; i < addresses.length; i++) {
                // Each address gets its own test account. Its name is a fixed prefix plus the
                // current time to the millisecond as a 17-digit yyyyMMddHHmmssSSS stamp, so
                // repeated probes use new names unless two addresses are reached within the same
                // millisecond.
                SimpleDateFormat sformat = new SimpleDateFormat("yyyyMMddHHmmssSSS");//SSS为毫秒
                String userName = "umeyetools" + sformat.format(new Date(System.currentTimeMillis()));

                Map<String, Object> mapItem = new HashMap<String, Object>();
                mapItem.put("userName", userName);
                mapItem.put("server", addresses[i].getHostAddress());
                AppLog.logBlue("DomainParser", "DomainParser:" + mapItem.get("server"));
                // Handler message codes: 1 announces the address about to be probed, and 2 carries
                // the register reply, or the bare map when nothing came back. 4 follows a
                // successful registration, 5 carries the login reply, 6 the device list, 3 the
                // finished DeviceSession and 0 an unresolvable domain. The same mapItem object is
                // sent every time and keeps gaining keys, so a receiver that reads it later also
                // sees the newer entries.
                if (handler != null) {
                    android.os.Message message = android.os.Message.obtain(handler, 1, mapItem);
                    handler.sendMessage(message);
                }
                //开始注册
                String password = "123456";
                // Registration goes straight to this address rather than to bestServerUrl. It uses
                // the same type 201 request as registerUser, with fixed test contact fields and
                // step 2.
                String requestjson = RequestBuilder.buildRegisterRequest(201, userName, password, CloudClient.appId, 3, CloudClient.appKey, "tester@mail.example", "probetest", "10000000000", "", 0, 2, null, "");
                AppLog.logGreen("regist", "requestjson:" + requestjson);
                // The probe URL is always HTTP_PREFIX plus the host, a colon,
                // CloudClient.serverPort and the /umeye_api path, whatever isOverseas says.
                String baseUrl = CloudClient.HTTP_PREFIX + addresses[i].getHostAddress() + ":" + CloudClient.serverPort + "/umeye_api";
                String jsonstr = ServerClient.sendPost(baseUrl, requestjson);
                if (!TextUtils.isEmpty(jsonstr)) {
                    AppLog.logBlue("regist", ":" + jsonstr);
                    ResponseCommon responseObject = ResponseParser.parseCommon(jsonstr);
                    mapItem.put("registObj", responseObject);
                    if (handler != null) {
                        android.os.Message message = android.os.Message.obtain(handler, 2, mapItem);
                        handler.sendMessage(message);
                    }
                    // status starts at 0, so a reply that failed to parse or has no header counts
                    // as a failure, just like a non-200 code. For example, a reply whose h.e is
                    // 500 increments registFailCount and skips the login.
                    int status = 0;
                    if (responseObject != null && responseObject.h != null) {
                        status = responseObject.h.e;
                    }
                    if (status == 200) {
                        if (handler != null) {
                            android.os.Message message = android.os.Message.obtain(handler, 4, mapItem);
                            handler.sendMessage(message);
                        }

                        //开始登录
                        requestjson = RequestBuilder.buildLoginRequest(202, userName, password, CloudClient.appId, 3, CloudClient.appKey, CloudClient.clientVersion, "", "", 0);
                        AppLog.logGreen("Login", ",requestjson:" + requestjson);
                        jsonstr = ServerClient.sendPost(baseUrl, requestjson);
                        if (!TextUtils.isEmpty(jsonstr)) {
                            AppLog.logBlue("Login", ":" + jsonstr);
                            ResponseCommon loginObj = ResponseParser.parseCommon(jsonstr);
                            mapItem.put("loginObj", loginObj);
                            if (handler != null) {
                                android.os.Message message = android.os.Message.obtain(handler, 5, mapItem);
                                handler.sendMessage(message);
                            }
                            status = 0;
                            if (loginObj != null && loginObj.h != null) {
                                status = loginObj.h.e;
                            }
                            if (status == 200) {
                                // The login's session id is written to the shared
                                // SdkClient.sessionId before getDeviceList runs, and every failed
                                // login clears it to an empty string. After probing, it holds
                                // whatever the most recent login attempt produced.
                                SdkClient.sessionId = loginObj.h.s;

                                // The device list is fetched from the same address. Only a missing
                                // or non-200 status counts toward nodeListFailCount, and the reply
                                // is stored in the map either way.
                                ResponseCommon getNodeListObj = getDeviceList(baseUrl);
                                status = 0;
                                if (getNodeListObj != null && getNodeListObj.h != null) {
                                    status = getNodeListObj.h.e;
                                }
                                if (status != 200) {
                                    deviceSession.nodeListFailCount++;
                                }
                                mapItem.put("getNodeListObj", getNodeListObj);
                                if (handler != null) {
                                    android.os.Message message = android.os.Message.obtain(handler, 6, mapItem);
                                    handler.sendMessage(message);
                                }

                            } else {
                                SdkClient.sessionId = "";
                                deviceSession.loginFailCount++;
                            }
                        } else {
                            SdkClient.sessionId = "";
                            deviceSession.loginFailCount++;
                        }

                    } else {
                        deviceSession.registFailCount++;
                    }


                } else {
                    deviceSession.registFailCount++;
                    if (handler != null) {
                        android.os.Message message = android.os.Message.obtain(handler, 2, mapItem);
                        handler.sendMessage(message);
                    }
                }
                allList.add(mapItem);
            }
            // infoList is filled only after the loop, so the session sent with message 3 already
            // lists every address.
            deviceSession.infoList = allList;
            if (handler != null) {
                android.os.Message message = android.os.Message.obtain(handler, 3, deviceSession);
                handler.sendMessage(message);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
            deviceSession = null;
            if (handler != null) {
                android.os.Message message = android.os.Message.obtain(handler, 0, null);
                handler.sendMessage(message);
            }
        }

        return deviceSession;
    }

    /**
     * M=231-[请求设备列表]
     *
     * @param server_url 服务器地址
     */
    public ResponseDevList getDeviceList(String server_url) {
        // Posts request type 231 to whatever URL it is given, without an ensureServerConnected
        // check, so probeDomainServer can aim it at a single resolved address. Every "{}" in the
        // reply is replaced with "[]" before parsing, so an empty object where a list is expected
        // is read as an empty list.
        String SERVER_URL = server_url;
        String text = RequestBuilder.buildDeviceListRequest(231, "0", 0, 0);
        AppLog.logGreen("regist", "requestjson:" + text);
        String jsonstr = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsonstr)) {
            AppLog.logBlue("regist", ":" + jsonstr);
            return ResponseParser.parseDevList(231, jsonstr.replace("{}", "[]"));
        }
        return null;
    }

    /**
     * 登录用户
     * M=202
     */
    public ResponseLogin loginUser(String userName, String password, String verifyType, int loginType, String verifyCode,
                                   String phoneType, String phoneVersion, String packageName, int platformVersion) {
        // Follows the same guard-and-null pattern as registerUser. The login fields are passed
        // straight to RequestBuilder under type 202, and the reply is parsed into a ResponseLogin.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String loginRequest = RequestBuilder.buildLoginRequest(202, userName, password, verifyType, loginType, verifyCode, phoneType, phoneVersion, packageName, platformVersion);
        AppLog.logGreen("Login", "bestServerUrl:" + bestServerUrl + ",requestjson:" + loginRequest);
        String jsondata = ServerClient.sendPost(SERVER_URL, loginRequest);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("Login", ":" + jsondata);
            return ResponseParser.parseLogin(jsondata);
        }
        return null;
    }

    /**
     * 三方登陆
     * M=204
     */
    public ResponseLoginThirdParty loginThirdParty(String SERVER_URL, String userName, int type_in,
                                                   String verifyType, String verifyCode,
                                                   int updateDeviceCode, String phoneType,
                                                   String phoneVersion, String packageName,
                                                   String email) {
        // ensureServerConnected must still succeed, but the request goes to the SERVER_URL
        // argument. bestServerUrl appears only in the log line.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        int TAG = 204;
        String loginRequest = RequestBuilder.buildThirdPartyLoginRequest(TAG, userName, type_in, verifyType, verifyCode,
                updateDeviceCode, phoneType, phoneVersion, packageName, email);
        AppLog.logGreen("Login", "bestServerUrl:" + bestServerUrl + ",requestjson:" + loginRequest);
        String jsondata = ServerClient.sendPost(SERVER_URL, loginRequest);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("Login", ":" + jsondata);
            return ResponseParser.parseLoginThirdParty(jsondata);
        }
        return null;
    }

    /**
     * 获取用户信息
     * M=208
     */
    public ResponseQueryUserInfo queryUserInfo(String userName, String verifyType, int platformVersion, String subList) {
        // Uses type 208. verifyType, platformVersion and subList are passed through to the request
        // body unchanged.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String loginRequest = RequestBuilder.buildQueryUserInfoRequest(208, userName, verifyType, platformVersion, subList);
        AppLog.logGreen("Login", "requestjson:" + loginRequest);
        String jsondata = ServerClient.sendPost(SERVER_URL, loginRequest);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("Login", ":" + jsondata);
            return ResponseParser.parseQueryUserInfo(jsondata);
        }
        return null;
    }

    /**
     * 重置用户密码
     * M=212
     *
     * @param userName     用户名
     * @param userPassword 用户新密码
     */
    public ResponseCommon resetPassword(String userName, String userPassword) {
        // Unlike most methods here, the reply is parsed directly with fastjson's JSON.parseObject
        // into ResponseCommon rather than through ResponseParser.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildResetPasswordRequest(212, userName, userPassword);
        AppLog.logGreen("resetPassword", "requestjson:" + text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("resetPassword", ":" + jsondata);
            return JSON.parseObject(jsondata, ResponseCommon.class);
        }
        return null;
    }

    /**
     * 设置服务器域名
     */
    public void setDomain(String domain) {
        // Only replaces the domain. bestServerUrl and serverReady are left as they are, so
        // requests keep going to the previously chosen server until it is looked up again.
        this.domain = domain;
    }

    /**
     * 多次探测域名服务器,默认探测3次
     */
    public List<DeviceSession> probeDomainServers(Handler handler) {
        // Runs up to three probes in a row. A round fails when it returned null, resolved no
        // addresses, or has any register, login or device-list failure. Failed rounds are
        // collected, and the first round without failures ends the loop without being added. For
        // example, failure, failure, success gives a two-element list, three failures give three,
        // and a first-round success gives an empty list.
        int count = 3;
        List<DeviceSession> allList = new ArrayList<DeviceSession>();
        for (int i = 0; i < count; i++) {
            DeviceSession deviceSession = null;
            deviceSession = probeDomainServer(handler);
            if (deviceSession == null || deviceSession.addressCount == 0 || deviceSession.loginFailCount > 0 || deviceSession.registFailCount > 0 || deviceSession.nodeListFailCount > 0) {
                allList.add(deviceSession);
            } else {
                break;
            }
        }
        // Message 9 delivers the list of failed rounds to the handler once the loop ends.
        if (handler != null) {
            android.os.Message message = android.os.Message.obtain(handler, 9, allList);
            handler.sendMessage(message);
        }
        return allList;
    }

    /**
     * M=217-[请求验证码]
     */
    public ResponseCommon sendSmsCode(String account, int requestCodeType, int platformVersion) {
        // Uses type 217 together with CloudClient.appId. requestCodeType and platformVersion are
        // passed through unchanged, and the reply is read with parseCommon.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildSendSmsRequest(217, account, requestCodeType, platformVersion, CloudClient.appId);
        AppLog.logGreen("sendSMS", "requestjson:" + text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("sendSMS", ":" + jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * M=213
     */
    public ResponseCommon sendSmsTemplate(int $M, String params, String accessKey) {
        // $M is sent as a value inside a type 213 request, alongside params and CloudClient.appId.
        // The accessKey argument is used, not this instance's field.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildSmsTemplateRequest(213, $M, params, CloudClient.appId, accessKey);
        AppLog.logGreen("sendSMS", "requestjson:" + text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("sendSMS", ":" + jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 设置云服务端地址
     *
     * @param ip   服务端地址
     * @param port 端口
     */
    public void setCloudServer(String ip, int port) {
        String cloudServerUrl = isOverseas() ? CloudClient.HTTPS_PREFIX : CloudClient.HTTP_PREFIX;
        this.cloudServerUrl = cloudServerUrl + ip + ":" + port + "/api";
        AppLog.logBlue("getServer", "bestCloudSerUrl=" + this.cloudServerUrl);
    }

    /**
     * 设置用户服务端信息
     *
     * @param ip   服务端地址
     * @param port 端口
     */
    public void setServer(String ip, int port) {
        // When SdkClient.useTempString is on and tempString is not empty, that string replaces the
        // host supplied by the server. The port still comes from the caller.
        if (SdkClient.useTempString && !TextUtils.isEmpty(SdkClient.tempString)) {
            ip = SdkClient.tempString;
        }
        String prefix = isOverseas() ? CloudClient.HTTPS_PREFIX : CloudClient.HTTP_PREFIX;
        bestServerUrl = prefix + ip + ":" + port + "/umeye_api";
        AppLog.logBlue("getServer", "bestServerUrl=" + bestServerUrl);
    }

    /**
     * 查询最佳服务器
     * M=103
     */
    public ResponseServer getBestServer(String domain, int auth_port, String dev_type, String ver, String phone_type, String sys_version, boolean same_gu, String sn) {
        // Unlike the other request methods, this skips ensureServerConnected and posts type 103 to
        // the current bestServerUrl as it stands, which may be empty. A successful reply is
        // applied with an empty user name, which also sets serverReady. A following
        // ensureServerConnected, whose cached name is then empty, therefore returns true without
        // another query.
        String SERVER_URL = bestServerUrl;
        String subJsonString = RequestBuilder.buildBestServerRequest(103, domain, auth_port, dev_type, ver, phone_type, sys_version, same_gu, sn);
        AppLog.logGreen("Login", "bestServerUrl:" + bestServerUrl + ",requestjson:" + subJsonString);
        String jsondata = ServerClient.sendPost(SERVER_URL, subJsonString);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("Login", ":" + jsondata);
            server = ResponseParser.parseServer(jsondata);
            applyServerResponse(server, "", true);
            return server;
        }
        return null;
    }

    /**
     * 设置设备推送信息
     * M=279
     */
    public ResponseCommon setMobilePush(int noticeType, String mailAddress, int row, String enable, int fun, String key, String appId, int counteract) {
        // Uses type 279. Besides the caller's values, the body gets fixed arguments (1, 0, false
        // and two empty strings) that callers cannot change through this method.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String subJsonString = RequestBuilder.buildMobilePushRequest(279, noticeType, enable, row, fun, key, mailAddress, 1, 0, false, "", "", appId, counteract);
        AppLog.logGreen("setMobilePush", "requestjson:" + subJsonString);
        String jsondata = ServerClient.sendPost(SERVER_URL, subJsonString);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("setMobilePush", ":" + jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 服务器可达时设置用户服务端地址
     */
    public boolean setServerIfReachable(String ip, int port) {
        // The address is written only when ServerChecker.isReachable succeeds. Otherwise
        // bestServerUrl keeps its old value and false is returned. Unlike setServer,
        // SdkClient.tempString is never substituted here.
        if (ServerChecker.isReachable(ip, port)) {
            String prefix = isOverseas() ? CloudClient.HTTPS_PREFIX : CloudClient.HTTP_PREFIX;
            bestServerUrl = prefix + ip + ":" + port + "/umeye_api";
            AppLog.logBlue("getServer", "bestServerUrl=" + bestServerUrl);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 应用服务器回包
     */
    public boolean applyServerResponse(ResponseServer server, String userName, boolean login) {
        if (server != null && server.b != null && server.h.e == 200) {
            serverReady = true;
            server.userName = userName;
            if (!TextUtils.isEmpty(server.b.gumh_ip)) {
                server.b.auth_ip = server.b.gumh_ip;
                server.b.http_port = server.b.gumh_port;
            } else if (!TextUtils.isEmpty(server.b.umh_ip)) {
                server.b.auth_ip = server.b.umh_ip;
                server.b.http_port = server.b.umh_port;
            }
            setServer(server.b.auth_ip, server.b.http_port);
            setCloudServer(server.b.open_ip, server.b.open_port);
            // The ust address and port and the auth address are also copied into static SdkClient
            // fields. bestAuthIp receives auth_ip after the gumh/umh choice above.
            SdkClient.bestUstIp = server.b.ust_ip;
            SdkClient.bestUstPort = server.b.ust_port;
            SdkClient.bestAuthIp = server.b.auth_ip;
            return true;
        } else {
            // On failure, serverReady keeps its previous value. errorCode changes only when the
            // reply has a header, so a null reply leaves the earlier errorCode in place.
            if (server != null && server.h != null) {
                errorCode = server.h.e;
                String codeText = errorCode + "";
            }
            return false;
        }
    }

    /**
     * 发出请求
     *
     * @param userName 用户名称
     */
    public ResponseCommon sendRequest(int TAG, String userName, String deviceId) {
        // Generic request: TAG becomes the request type, and only userName and deviceId go into
        // the body. The reply is parsed as ResponseCommon.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildRequest(TAG, userName, deviceId);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 发出请求
     */
    public ResponseCommon sendRequestWithList(int TAG, String userName, String messageId, List<String> devIds) {
        // Same pattern, with a message id and a list of device ids. The list is passed to
        // RequestBuilder as given, so an empty or null list goes out however that builder renders
        // it.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildListRequest(TAG, userName, messageId, devIds);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 发出场景请求
     */
    public ResponseCommon sendRequestWithScenes(int TAG, String userName, String roomId, List<SenceRoom> devIds) {
        // Sends a room id and a list of SenceRoom entries under the caller's TAG.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildSceneRequest(TAG, userName, roomId, devIds);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 发出请求
     */
    public ResponseCommon sendRequestWithIdsAndTypes(int deviceType, int videoQuality, int audioFlag, List<String> controlIds, String senceId, List<Integer> devIds) {
        // No TAG is passed here. The whole body comes from buildIdsAndTypesRequest and these six
        // arguments.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildIdsAndTypesRequest(deviceType, videoQuality, audioFlag, controlIds, senceId, devIds);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 发出请求
     */
    public ResponseCommon sendRequestWithStrings(int TAG, String userName, String roomId, String type, String ip, String msg, String alarmTime) {
        // Seven free-form strings go into the body under the caller's TAG, and none of them is
        // checked here.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildStringsRequest(TAG, userName, roomId, type, ip, msg, alarmTime);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 删除设备云存储记录
     */
    public ResponseDeleteDeviceCloudStorageMsg deleteDeviceCloudStorage(int TAG, List<Integer> ids) {
        // Returns the parsed delete result, or null when not connected or when the reply is empty.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildDeleteCloudStorageRequest(TAG, ids);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseDeleteCloudStorage(jsondata);
        }
        return null;
    }

    /**
     * 发出字符串列表请求
     */
    public ResponseCommon sendRequestStrings(int TAG, List<String> devIds) {
        // Builds its body with buildIdListRequest, the same builder sendRequestIdList uses, so the
        // two send identical requests for identical arguments.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildIdListRequest(TAG, devIds);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 发出ID列表请求
     */
    public ResponseCommon sendRequestIdList(int TAG, List<String> devIds) {
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildIdListRequest(TAG, devIds);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 发出请求
     */
    public ResponseCommon sendRequestSubject(int TAG, String subject, String deviceId, String token, List<String> devIds) {
        // subject, deviceId and token go into the body alongside the id list. The reply is parsed
        // only as ResponseCommon.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildSubjectRequest(TAG, subject, deviceId, token, devIds);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 发出场景列表请求
     */
    public ResponseCommon sendRequestSceneList(int TAG, String subject, String deviceId, String token, List<SenceRoom> devIds) {
        // Same shape as sendRequestSubject, but the list holds SenceRoom entries and is built by
        // buildSceneListRequest.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildSceneListRequest(TAG, subject, deviceId, token, devIds);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 发出请求,其余参数为空
     */
    public ResponseCommon sendShortRequest(int TAG, String eventUid, int platform, String data,
                                           String cipherText, String plainText,
                                           String expValue, String exeStatus) {
        // Forwards to sendFullRequest with execLog, boardSerialId, pluginSerialId, connectFlag and
        // eventTime all set to empty strings.
        return sendFullRequest(TAG, eventUid, platform, data, cipherText, plainText, expValue, exeStatus, "", "", "", "", "");
    }

    /**
     * 发出请求
     */
    public ResponseCommon sendFullRequest(int TAG, String eventUid, int platform, String data,
                                          String cipherText, String plainText,
                                          String expValue, String exeStatus, String execLog,
                                          String boardSerialId, String pluginSerialId,
                                          String connectFlag, String eventTime) {
        // All thirteen values go into the body under the caller's TAG, with no checks here.
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        String text = RequestBuilder.buildFullRequest(TAG, eventUid, platform, data, cipherText, plainText, expValue, exeStatus, execLog, boardSerialId, pluginSerialId, connectFlag, eventTime);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCommon(jsondata);
        }
        return null;
    }

    /**
     * 查询当前网络最优服务器
     * M=100
     *
     * @param phone_type  手机型号
     * @param sys_version 操作系统版本号
     * @param net_type    网络类型
     */
    public synchronized String queryOptimalServer(String phone_type, String sys_version, int net_type, int getUserInfo) {
        // A domain is required. The type 100 request carries an empty user name and is sent
        // through DomainResolver.queryServer rather than sendPost. The method returns the raw
        // reply text, or null when the domain is empty or nothing came back.
        if (TextUtils.isEmpty(domain)) {
            AppLog.logRed("serverUrl", "serverUrl is NULL, calll setServerUrl(String serverUrl)");
            return null;
        }
        String text = RequestBuilder.buildQueryServerRequest(100, "", phone_type, sys_version, net_type, getUserInfo);
        AppLog.logBlue("serverUrl", ConfigUtil.englishEnabled ? "Query the optimal server for the current network" : "查询当前网络最优服务器");
        DomainResolver domainResolver = new DomainResolver();
        String jsondata = domainResolver.queryServer(domain, text);
        if (TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("DomainParser", ConfigUtil.englishEnabled ? "Unresolved to available server." : "未解析到可用服务器.");
            return null;
        }
        AppLog.logBlue("serverUrl", ConfigUtil.englishEnabled ? "Query the optimal server for the current network response:" : "查询当前网络查询最优服务器返回：\n" + jsondata);
        ResponseServer server = ResponseParser.parseServer(jsondata);
        // On a 200 reply this applies the same gumh/umh host choice as applyServerResponse and
        // sets bestServerUrl and cloudServerUrl. It leaves serverReady, the server field and the
        // SdkClient addresses untouched. The raw text is returned even when the status is not 200.
        if (server != null && server.b != null && server.h.e == 200) {
            if (!TextUtils.isEmpty(server.b.gumh_ip)) {
                server.b.auth_ip = server.b.gumh_ip;
                server.b.http_port = server.b.gumh_port;
            } else if (!TextUtils.isEmpty(server.b.umh_ip)) {
                server.b.auth_ip = server.b.umh_ip;
                server.b.http_port = server.b.umh_port;
            }
            setServer(server.b.auth_ip, server.b.http_port);
            setCloudServer(server.b.open_ip, server.b.open_port);
        }
        return jsondata;
    }

    /**
     * M=237 获取设备状态
     *
     * @param userName 用户名称
     */
    public ResponseDevState getDeviceState(String userName, List<String> list_id) {
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String SERVER_URL = bestServerUrl;
        // Uses type 237 with the user name and the ids to query. As in resetPassword, the reply
        // goes straight to JSON.parseObject.
        String text = RequestBuilder.buildDevStateRequest(237, userName, list_id);
        AppLog.logGreen("getDevState", "requestjson:" + text);
        String jsondata = ServerClient.sendPost(SERVER_URL, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("getDevState", ":" + jsondata);
            return JSON.parseObject(jsondata, ResponseDevState.class);
        }
        return null;
    }

    /**
     * 获取设备云存储文件记录
     */
    public ResponseGetDeviceCloudStorageMsg getDeviceCloudStorage(int TAG, List<RequestGetDeviceCloudStorageBody.camera> camera, int year, int month, int day, int type, String bucket, String imageUrl) {
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        // The camera list and the year, month and day are passed on as given, with no date check
        // made here.
        String text = RequestBuilder.buildCloudStorageRequest(TAG, camera, year, month, day, type, bucket, imageUrl);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(bestServerUrl, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseCloudStorage(jsondata);
        }
        return null;
    }

    /**
     * 获取设备网页信息
     */
    public ResponseDeviceHtmlMsg getDeviceHtml(int TAG, String userName, String getLanguage, String deviceSn, String eventSearch, int appType, int accessType, int fmg) {
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        // The language, device serial, event search and the three integer flags go into the body
        // under the caller's TAG unchanged.
        String text = RequestBuilder.buildDeviceHtmlRequest(TAG, userName, getLanguage, deviceSn, eventSearch, appType, accessType, fmg);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(bestServerUrl, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseDeviceHtml(jsondata);
        }
        return null;
    }

    /**
     * 获取设备最新版本
     */
    public ResponseDeviceLastVersion getDeviceLastVersion(int TAG, String userName, String deviceSn, int accessType) {
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String text = RequestBuilder.buildLastVersionRequest(TAG, userName, deviceSn, accessType);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(bestServerUrl, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseDeviceLastVersion(jsondata);
        }
        return null;
    }

    /**
     * 获取设备付费信息
     */
    public ResponseGetDevicePayMsg getDevicePay(int TAG, List<String> sn_arr) {
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        // Sends the list of serial numbers under TAG and parses the payment reply with
        // ResponseParser.
        String text = RequestBuilder.buildDevicePayRequest(TAG, sn_arr);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(bestServerUrl, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseDevicePay(jsondata);
        }
        return null;
    }

    /**
     * 获取房间列表
     */
    public ResponseGetRooms getRooms(int TAG) {
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        // The body holds only the request type built by buildCommandRequest. getScenes sends the
        // same body and differs only in how the reply is parsed.
        String text = RequestBuilder.buildCommandRequest(TAG);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(bestServerUrl, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseRooms(jsondata);
        }
        return null;
    }

    /**
     * 获取场景列表
     */
    public ResponseGetSences getScenes(int TAG) {
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String text = RequestBuilder.buildCommandRequest(TAG);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(bestServerUrl, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseScenes(jsondata);
        }
        return null;
    }

    /**
     * 获取分享设备列表
     */
    public ResponseGetShareDeviceList getShareDeviceList(int share_op, int operation_type) {
        if (!ensureServerConnected()) {
            AppLog.logRed("serverUrl", ConfigUtil.englishEnabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        // No TAG is passed here. share_op and operation_type alone go to
        // buildShareDeviceListRequest.
        String text = RequestBuilder.buildShareDeviceListRequest(share_op, operation_type);
        AppLog.logGreen("request_begin->", text);
        String jsondata = ServerClient.sendPost(bestServerUrl, text);
        if (!TextUtils.isEmpty(jsondata)) {
            AppLog.logBlue("request_end->", jsondata);
            return ResponseParser.parseShareDeviceList(jsondata);
        }
        return null;
    }

    public String getDomain() {
        return domain;
    }

    public String getServerUserName() {
        // Returns the user name stored with the last parsed server reply, or an empty string while
        // no reply has been parsed. ensureServerConnected compares against this value.
        return server != null ? server.userName : "";
    }

}
