/*
 * On construction, t becomes the current time in milliseconds as text. k becomes
 * UrlBuilder.build's result from the username, password, CloudClient's app values, the app info,
 * str, lang and that same t.
 */
package com.Player.web.websocket;

import android.content.Context;

import app.client.UrlBuilder;
import app.client.CloudClient;
import utils.AppUtil;

import java.io.Serializable;

public class Rextra implements Serializable {
    public String k;
    public String t;

    public Rextra(Context context, int str, int lang, String username, String userpwd) {
        this.t = String.valueOf(System.currentTimeMillis());
        this.k = UrlBuilder.build(username, CloudClient.appId, AppUtil.getAppInfo(context), userpwd, CloudClient.protocolVersion, CloudClient.appKey, String.valueOf(str), this.t, String.valueOf(lang));
    }
}
