/*
 * Keeps client settings for the whole process in one lazily created Option object. Nearly all
 * reads and writes go through static accessors that call getInstance first, so the first access
 * builds an instance with the constructor's defaults. The settings can also be saved as a JSON
 * string under the "Options" key through ServerCache and read back with getOptionInfo. Both of
 * those calls pass the static context stored by setContext. clearLastOptionInfo drops the instance
 * and writes null over the saved entry.
 */
package com.Player.web.websocket;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import app.client.ServerCache;

import java.io.Serializable;

public class Option implements Serializable {
    /**
     * Null until the first getInstance call, and null again after clearLastOptionInfo. Because it
     * is public, other code can also replace it directly.
     */
    public static Option instance;
    /**
     * setContext fills this with the application context rather than the context passed in, so the
     * stored value does not keep an Activity alive.
     */
    public static Context context;

    /**
     * After this call, the next accessor builds a fresh Option with constructor defaults, and the
     * stored "Options" entry holds null instead of the last JSON.
     */
    public static void clearLastOptionInfo() {
        instance = null;
        setOptionInfo(null);
    }


    public static String getAppointAuthServer() {
        return getInstance().AppointAuthServer;
    }

    public static int getCONNECT_OUTTIME() {
        return getInstance().CONNECT_OUTTIME;
    }

    public static String getClient_token() {
        return getInstance().client_token;
    }

    public static int getDecodeCpuNums() {
        return getInstance().decodeCpuNums;
    }

    public static int getEmail_active() {
        return getInstance().email_active;
    }

    /**
     * Creates the instance on first use. Every static getter and setter in this class goes through
     * here, so none of them reads a field from a null instance.
     */
    public static Option getInstance() {
        if (instance == null) {
            instance = new Option();
        }
        return instance;
    }

    public static String getIpAddress() {
        return getInstance().ipAddress;
    }

    public static int getLoseYuvMax() {
        return getInstance().LoseYuvMax;
    }

    public static int getLostFrameMax() {
        return getInstance().LostFrameMax;
    }

    /**
     * Parses a new Option from the saved string and does not assign it to instance, so the static
     * accessors keep using the current shared object. Any exception during the read or the parse
     * makes this return null.
     */
    public static Option getOptionInfo() {
        try {
            String oInfo = ServerCache.getString(context, "Options", "");
            return JSON.parseObject(oInfo, Option.class);
        } catch (Exception e) {
        }
        return null;
    }

    public static String getSESSION_ID() {
        return getInstance().SESSION_ID;
    }

    public static int getUMID_MAX_LENGTH() {
        return getInstance().UMID_MAX_LENGTH;
    }

    public static String getUstServerAddress() {
        return getInstance().ustServerAddress;
    }

    public static int getUstServerPort() {
        return getInstance().ustServerPort;
    }

    public static String getaClientId() {
        return getInstance().aClientId;
    }

    public static String getaClientTime() {
        return getInstance().aClientTime;
    }

    public static String getaClientVer() {
        return getInstance().aClientVer;
    }

    public static String getaCustomFlag() {
        return getInstance().aCustomFlag;
    }

    public static String getaHost() {
        return getInstance().aHost;
    }

    public static int getaLangId() {
        return getInstance().aLangId;
    }

    public static int getaPort() {
        return getInstance().aPort;
    }


    public static String getsBackDoMainIp() {
        return getInstance().sBackDoMainIp;
    }


    /**
     * Reads the boolean flag isAppointAuthServer, while getAppointAuthServer returns the separate
     * String field AppointAuthServer.
     */
    public static boolean isAppointAuthServer() {
        return getInstance().isAppointAuthServer;
    }

    public static boolean isAppointServer() {
        return getInstance().isAppointServer;
    }

    public static boolean isKeDaDev() {
        return getInstance().isKeDaDev;
    }

    public static boolean isLimitUmidLength() {
        return getInstance().limitUmidLength;
    }

    public static boolean isLocalLogin() {
        return getInstance().localLogin;
    }

    public static boolean isLoginHandlerBackServer() {
        return getInstance().isLoginHandlerBackServer;
    }

    public static boolean isNeedEncryp() {
        return getInstance().needEncryp;
    }

    public static boolean isSuportLocalAlarmPush() {
        return getInstance().isSuportLocalAlarmPush;
    }

    public static boolean isUseHttps() {
        return getInstance().useHttps;
    }


    /**
     * Reads WebRTC_enbaleUse, the field that setWebRTCEnable writes.
     */
    public static boolean isWebRTCEnable() {
        return getInstance().WebRTC_enbaleUse;
    }


    public static boolean isWebSocket() {
        return getInstance().isWebSocket;
    }

    public static void setAppointAuthServer(String str) {
        getInstance().AppointAuthServer = str;
    }

    public static void setAppointServer(boolean b) {
        getInstance().isAppointServer = b;
    }

    public static void setCONNECT_OUTTIME(int c_out) {
        getInstance().CONNECT_OUTTIME = c_out;
    }

    public static void setClient_token(String client_token) {
        getInstance().client_token = client_token;
    }

    /**
     * A null argument throws a NullPointerException here, because getApplicationContext is called
     * on it before anything is stored.
     */
    public static void setContext(Context context) {
        Option.context = context.getApplicationContext();
    }

    public static void setDecodeCpuNums(int num) {
        getInstance().decodeCpuNums = num;
    }

    public static void setEmail_active(int val) {
        getInstance().email_active = val;
    }

    public static void setIpAddress(String aip) {
        getInstance().ipAddress = aip;
    }

    public static void setIsLoginHandlerBackServer(boolean b) {
        getInstance().isLoginHandlerBackServer = b;
    }

    public static void setKeDaDev(boolean b) {
        getInstance().isKeDaDev = b;
    }

    public static void setLimitUmidLength(boolean b) {
        getInstance().limitUmidLength = b;
    }

    public static void setLocalLogin(boolean b) {
        getInstance().localLogin = b;
    }

    public static void setLoseYuvMax(int max) {
        getInstance().LoseYuvMax = max;
    }

    public static void setLostFrameMax(int max) {
        getInstance().LostFrameMax = max;
    }

    public static void setNeedEncryp(boolean b) {
        getInstance().needEncryp = b;
    }

    /**
     * A null context is only reported by a printed stack trace. The method then continues and
     * passes that null context to ServerCache. A null op stores null instead of a JSON string,
     * which is how clearLastOptionInfo erases the saved settings.
     */
    public static void setOptionInfo(Option op) {
        if (context == null) {
            try {
                throw new NullPointerException("context is null");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (op != null) {
            ServerCache.putString(context, "Options", JSON.toJSONString(op));
        } else {
            ServerCache.putString(context, "Options", null);
        }
    }

    public static void setSESSION_ID(String session) {
        getInstance().SESSION_ID = session;
    }

    public static void setSuportLocalAlarmPush(boolean b) {
        getInstance().isSuportLocalAlarmPush = b;
    }

    public static void setUMID_MAX_LENGTH(int length) {
        getInstance().UMID_MAX_LENGTH = length;
    }

    public static void setUseHttps(boolean b) {
        getInstance().useHttps = b;
    }

    public static void setUstServerAddress(String server) {
        getInstance().ustServerAddress = server;
    }

    public static void setUstServerPort(int ustserverport) {
        getInstance().ustServerPort = ustserverport;
    }

    public static void setWebRTCEnable(boolean b) {
        getInstance().WebRTC_enbaleUse = b;
    }

    public static void setWebSocket(boolean b) {
        getInstance().isWebSocket = b;
    }

    public static void setaClientId(String client_id) {
        getInstance().aClientId = client_id;
    }

    public static void setaClientTime(String time) {
        getInstance().aClientTime = time;
    }

    public static void setaClientVer(String ver) {
        getInstance().aClientVer = ver;
    }

    public static void setaCustomFlag(String flag) {
        getInstance().aCustomFlag = flag;
    }

    public static void setaHost(String host) {
        getInstance().aHost = host;
    }

    public static void setaLangId(int languageID) {
        getInstance().aLangId = languageID;
    }

    public static void setaPort(int port) {
        // Like the other setters, this changes only the in-memory instance; nothing is saved until
        // setOptionInfo is called with an Option.
        getInstance().aPort = port;
    }

    /**
     * Overload of setAppointAuthServer(String): this version sets the isAppointAuthServer flag,
     * while the String version sets the AppointAuthServer field.
     */
    public static void setAppointAuthServer(boolean b) {
        getInstance().isAppointAuthServer = b;
    }

    public static void setsBackDoMainIp(String ip) {
        getInstance().sBackDoMainIp = ip;
    }

    /**
     * Defaults for a fresh instance. aLangId, aPort, aHost, localLogin and email_active are not
     * assigned here, so they start as 0, null or false. That leaves aHost null while the other
     * strings start empty. limitUmidLength starts true, together with UMID_MAX_LENGTH 32.
     */
    private Option() {
        ipAddress = "";
        aClientId = "";
        aCustomFlag = "";
        aClientVer = "";
        aClientTime = "";
        sBackDoMainIp = "";
        client_token = "";
        useHttps = false;
        isAppointServer = false;
        AppointAuthServer = "";
        isAppointAuthServer = false;
        needEncryp = false;
        isLoginHandlerBackServer = false;
        isSuportLocalAlarmPush = false;
        isWebSocket = false;
        isKeDaDev = false;
        limitUmidLength = true;
        SESSION_ID = "";
        ustServerAddress = "";
        ustServerPort = 8300;
        UMID_MAX_LENGTH = 32;
        decodeCpuNums = 2;
        LostFrameMax = 75;
        LoseYuvMax = 10;
        CONNECT_OUTTIME = 30000;
        WebRTC_enbaleUse = false;
    }


    private int aLangId;// 语言编号
    private int aPort;// 服务器端口
    private String aHost;// 服务器地址
    private boolean isAppointAuthServer;// 客户端指定验证服务器
    private boolean isAppointServer;// 客户端指定服务器

    private String AppointAuthServer;


    private boolean needEncryp;

    private boolean isLoginHandlerBackServer;
    private boolean isSuportLocalAlarmPush;// 是否走本地消息推送通道


    private boolean isWebSocket;

    private boolean isKeDaDev;

    /**
     * 是否限制UMID长度
     */
    private boolean limitUmidLength;


    private String sBackDoMainIp;

    private String aClientId;
    private String aCustomFlag;
    private String aClientVer;
    private String aClientTime;


    private String ipAddress;// 设备IP
    private boolean localLogin;


    private String client_token;
    private int email_active;
    private boolean useHttps;


    private boolean WebRTC_enbaleUse; // WebRTC 是否启用
    private String SESSION_ID;
    private String ustServerAddress;// UST服务器地址
    private int ustServerPort;// UST服务器端口

    /**
     * These numeric fields get values only from the constructor and their matching setters, and
     * nothing in this class checks their ranges.
     */
    private int UMID_MAX_LENGTH;
    private int decodeCpuNums;
    private int LostFrameMax;
    private int LoseYuvMax;
    private int CONNECT_OUTTIME;// 连接超时时间

}
