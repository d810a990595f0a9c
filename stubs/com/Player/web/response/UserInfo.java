// Stand-in for the vendor web SDK's UserInfo bean (not available): the signed-in account, kept in the app's private store.
package com.Player.web.response;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import app.client.ServerCache;

/**
 * The full user name is the area code followed by the user name ("86" and "1380000" give
 * "861380000"); it is the name the account server knows the user by. serverInfo is
 * "host-port-route" of the server the session belongs to.
 */
public class UserInfo implements Serializable {
    public static final String KEY = "UserInfo";

    public String userId = "";
    public String areaCode = "";
    public String userName = "";
    public String password = "";
    public String key = "";
    public boolean localMode;
    public boolean auto;
    public String sessionId = "";
    public String openId = "";
    public String platform = "";
    public int loginType;
    public String serverInfo = "";

    public UserInfo() {
    }

    public UserInfo(String userId, String areaCode, String userName, String password, String key, boolean localMode, boolean auto,
                    String sessionId, String serverInfo) {
        this.userId = userId;
        this.areaCode = areaCode;
        this.userName = userName;
        this.password = password;
        this.key = key;
        this.localMode = localMode;
        this.auto = auto;
        this.sessionId = sessionId;
        this.serverInfo = serverInfo;
    }

    public UserInfo(String userId, String areaCode, String userName, String password, String key, boolean localMode, boolean auto,
                    String sessionId, String openId, String platform, int loginType, String serverInfo) {
        this(userId, areaCode, userName, password, key, localMode, auto, sessionId, serverInfo);
        this.openId = openId;
        this.platform = platform;
        this.loginType = loginType;
    }

    /** The stored account, or null when none is stored or context is null. */
    public static UserInfo getUserInfo(Context context) {
        if (context == null) {
            return null;
        }
        String text = ServerCache.getString(context, KEY, null);
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return JSON.parseObject(text, UserInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Stores info; null removes the stored account. */
    public static void setUserInfo(Context context, UserInfo info) {
        ServerCache.putString(context, KEY, info == null ? null : JSON.toJSONString(info));
    }

    public String getFullName() {
        return (areaCode == null ? "" : areaCode) + (userName == null ? "" : userName);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isLocalMode() {
        return localMode;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }
}
