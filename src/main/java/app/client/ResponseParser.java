/*
 * Maps account-server and cloud API reply text onto fixed response beans. Every typed method is a
 * one-line call to parse() with its bean class, so empty input, malformed JSON and type mismatches
 * all come back as null, not as exceptions, and callers must check for null before reading fields.
 * createErrorResponse goes the other way: it makes reply text carrying only an error code in the
 * header, so a failure made locally can go through the same parsers as a real reply.
 */
package app.client;

import android.text.TextUtils;

import com.Player.web.response.ResponseAddNode;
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
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.response.ResponseQueryUserInfo;
import com.Player.web.response.ResponseResetPwd;
import com.Player.web.response.ResponseServer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * Turns account-server reply text into beans. Each parser returns null for empty text or text
 * that is not a JSON object of the expected shape.
 */
public class ResponseParser {

    /**
     * Empty or null text returns null before fastjson is reached. Otherwise fastjson maps JSON
     * keys onto the bean's properties, and properties the reply lacks keep their defaults, so a
     * reply of {} yields a bean, not null.
     */
    public static <T> T parse(String text, Class<T> type) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return JSON.parseObject(text, type);
        } catch (JSONException | ClassCastException | NumberFormatException e) {
            return null;
        }
    }

    /** A reply carrying only the header code, as ServerClient reports a timeout: {"h":{"e":code}}. */
    public static String createErrorResponse(int code) {
        // The code is joined in as a decimal int, so the text is always valid JSON: 504 gives
        // {"h":{"e":504}} and -1 gives {"h":{"e":-1}}.
        return "{\"h\":{\"e\":" + code + "}}";
    }

    public static ResponseCommon parseCommon(String text) {
        return parse(text, ResponseCommon.class);
    }

    /** M=100 server query and M=103 best server. */
    public static ResponseServer parseServer(String text) {
        return parse(text, ResponseServer.class);
    }

    /** M=202 login. */
    public static ResponseLogin parseLogin(String text) {
        return parse(text, ResponseLogin.class);
    }

    /** M=204 third-party login. */
    public static ResponseLoginThirdParty parseLoginThirdParty(String text) {
        return parse(text, ResponseLoginThirdParty.class);
    }

    /** M=208 user info. */
    public static ResponseQueryUserInfo parseQueryUserInfo(String text) {
        return parse(text, ResponseQueryUserInfo.class);
    }

    /** M=211 password-reset mail. */
    public static ResponseResetPwd parseResetPwd(String text) {
        return parse(text, ResponseResetPwd.class);
    }

    /** M=231 device list. */
    public static ResponseDevList parseDevList(int cmd, String text) {
        return parse(text, ResponseDevList.class);
    }

    /** M=215 state of the account's devices; M=235 and M=237 state of the given devices. */
    public static ResponseDevState parseDeviceStatus(String text) {
        // One bean serves three commands, so the caller must know which request produced the text.
        return parse(text, ResponseDevState.class);
    }

    /** M=230 alarm-push setting of a device. */
    public static ResponseQueryAlarmSettings parseQueryDevice(String text) {
        return parse(text, ResponseQueryAlarmSettings.class);
    }

    /** M=232 add node. */
    public static ResponseAddNode parseDeviceDetail(String text) {
        return parse(text, ResponseAddNode.class);
    }

    /** M=281. */
    public static ResponseDeleteDeviceCloudStorageMsg parseDeleteCloudStorage(String text) {
        return parse(text, ResponseDeleteDeviceCloudStorageMsg.class);
    }

    /** M=280. */
    public static ResponseGetDeviceCloudStorageMsg parseCloudStorage(String text) {
        return parse(text, ResponseGetDeviceCloudStorageMsg.class);
    }

    /** M=3008 push messages. */
    public static ResponseDeviceHtmlMsg parseDeviceHtml(String text) {
        return parse(text, ResponseDeviceHtmlMsg.class);
    }

    /** M=304. */
    public static ResponseDeviceLastVersion parseDeviceLastVersion(String text) {
        return parse(text, ResponseDeviceLastVersion.class);
    }

    /** M=3014. */
    public static ResponseGetDevicePayMsg parseDevicePay(String text) {
        return parse(text, ResponseGetDevicePayMsg.class);
    }

    /** M=245. */
    public static ResponseGetRooms parseRooms(String text) {
        return parse(text, ResponseGetRooms.class);
    }

    /** M=241. */
    public static ResponseGetSences parseScenes(String text) {
        return parse(text, ResponseGetSences.class);
    }

    /** M=239. */
    public static ResponseGetShareDeviceList parseShareDeviceList(String text) {
        return parse(text, ResponseGetShareDeviceList.class);
    }

    /** Cloud API reply: {"code":200,"data":...}. */
    public static ResponseNewBaseDictionary parseDictionary(String text) {
        return parse(text, ResponseNewBaseDictionary.class);
    }
}
