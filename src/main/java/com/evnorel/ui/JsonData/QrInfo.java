/*
 * Holds device details read from a QR code and turns the code's text into them. parseQrCode
 * accepts three forms: a JSON object with uid, a JSON object with dev_umid, or anything else,
 * whose whole text becomes the uid.
 */
package com.evnorel.ui.JsonData;

import app.stream.AppLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;

import androidx.annotation.NonNull;

import java.io.Serializable;

import device.UmidInfo;

public class QrInfo implements Serializable {
    public String dev_name;
    public String uid;
    public String user_id;
    public String password;
    public int qrCodeType;
    public int dev_type;

    public static QrInfo parseQrCode(String markResult){
        QrInfo devData = new QrInfo();
        try {
            JSONObject devJson = JSON.parseObject(markResult);
            if (devJson != null && devJson.containsKey("uid")){
                try {
                    // Maps the object onto the fields by name; if this fails, the empty instance
                    // is returned and the raw text is not used as uid.
                    devData = JSON.parseObject(markResult, QrInfo.class);
                } catch (JSONException e) {
                    AppLog.logRed("JSONException", e.toString());
                }
                return devData;
            }else if (devJson != null && devJson.containsKey("dev_umid")){
                try {
                    // Only uid, user_id and password are copied over; qrCodeType and dev_type stay
                    // 0.
                    UmidInfo dev_umid = JSON.parseObject(markResult, UmidInfo.class);
                    devData.uid = dev_umid.getUmid();
                    devData.user_id = dev_umid.getUserId();
                    devData.password = dev_umid.getPassword();
                } catch (JSONException e) {
                    AppLog.logRed("JSONException", e.toString());
                }
                return devData;
            }
        } catch (JSONException e) {
            // not JSON: the whole text is taken as the uid below
        }

        // Also reached by a JSON object that has neither key or that parses to null; for example
        // the text ABC12 gives uid ABC12 with the other fields left null or 0.
        devData.uid = markResult;
        return devData;
    }

    @NonNull
    @Override
    public String toString() {
        // HTML escaping is off, so characters such as < and = appear literally in the JSON instead
        // of as unicode escapes.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
    }


}
