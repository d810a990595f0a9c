/*
 * Produces request text for the account server and the cloud API. Each build method packs its
 * arguments into an ordered body through body(), and request() wraps that body with a header from
 * header(), so key order in the text follows argument order. header() reads SdkClient.sessionId
 * and CloudClient.protocolVersion at build time, so a session id must be stored before building
 * requests that need it, and text built earlier keeps the old id. buildVerifyRequest alone skips
 * the header and returns a bare cloud API envelope.
 */
package app.client;

import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the JSON text of account-server requests. Every request is
 * {"h":{"a":cmd,"m":1,"s":session,"v":version},"b":{...}}: a is the command code (the M number),
 * m is 1 (ServerClient.sendPost turns it into 2 when it encrypts the text), s the current session
 * id and v the protocol version. The keys of "b" are listed at each method. Null values are left
 * out of the text.
 */
public class RequestBuilder {

    /**
     * The session id and protocol version are read when this is called, not when the text is sent,
     * so text built before login and sent after it still carries the old s value. cmd is copied
     * unchanged into a, so it must match the body that goes with it.
     */
    public static Header header(int cmd) {
        Header h = new Header();
        h.a = cmd;
        h.m = 1;
        h.s = SdkClient.sessionId;
        h.v = CloudClient.protocolVersion;
        return h;
    }

    /**
     * The ordered JSONObject keeps h before b in the text. A null body puts null under b, which is
     * left out, so the text then holds only h.
     */
    public static String request(int cmd, JSONObject body) {
        JSONObject request = new JSONObject(true);
        request.put("h", header(cmd));
        request.put("b", body);
        return JSON.toJSONString(request);
    }

    /**
     * Arguments are read as key, value pairs: index 0 is a key, 1 its value, and so on. The loop
     * runs only while a full pair remains, so a trailing key with no value is dropped: body("a",
     * 1, "b") gives {"a":1}. Each key must be a String or the cast throws ClassCastException. A
     * key given twice keeps its first position and its last value. With no arguments the body is
     * {}.
     */
    public static JSONObject body(Object... keysAndValues) {
        JSONObject body = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    /** M=100 server query: user_name, phone_type, package_info, net_type, get_user_info. */
    public static String buildQueryServerRequest(int cmd, String userName, String phoneType, String packageInfo, int netType, int getUserInfo) {
        // Example: (100, "u", "p", "i", 1, 0) gives the body
        // {"user_name":"u","phone_type":"p","package_info":"i","net_type":1,"get_user_info":0}.
        // The ints are boxed and always written, even when 0; only the String arguments can drop
        // out when null.
        return request(cmd, body("user_name", userName, "phone_type", phoneType, "package_info", packageInfo, "net_type", netType,
                "get_user_info", getUserInfo));
    }

    /** M=101: app_id, client_type. */
    public static String buildRegisterRequest(int cmd, String appId, int clientType) {
        // This shares its name with the M=201 builder below, and the argument list decides which
        // overload runs.
        return request(cmd, body("app_id", appId, "client_type", clientType));
    }

    /**
     * M=201 registration: user_name, password, app_id, ver, app_key, email, code, phone, nick_name,
     * reg_type, step, extra_info, extra_param.
     */
    public static String buildRegisterRequest(int cmd, String userName, String password, String appId, int ver, String appKey, String email,
                                              String code, String phone, String nickName, int regType, int step, String extraInfo, String extraParam) {
        // A null String drops only its own key, so a null email sends no email key at all. ver,
        // reg_type and step are ints and are always written.
        return request(cmd, body("user_name", userName, "password", password, "app_id", appId, "ver", ver, "app_key", appKey, "email", email,
                "code", code, "phone", phone, "nick_name", nickName, "reg_type", regType, "step", step, "extra_info", extraInfo,
                "extra_param", extraParam));
    }

    /**
     * M=202 login: user_name, password, app_id, ver, app_key, client_version, area_code, token,
     * client_type.
     */
    public static String buildLoginRequest(int cmd, String userName, String password, String appId, int ver, String appKey, String clientVersion,
                                           String areaCode, String token, int clientType) {
        // The password is placed exactly as given; any hashing has to happen before this call.
        return request(cmd, body("user_name", userName, "password", password, "app_id", appId, "ver", ver, "app_key", appKey,
                "client_version", clientVersion, "area_code", areaCode, "token", token, "client_type", clientType));
    }

    /** M=231 device list: node_id (parent, "0" or empty for the root), page_start, page_size. */
    public static String buildDeviceListRequest(int cmd, String nodeId, int pageStart, int pageSize) {
        // Example: (231, "0", 0, 20) gives {"node_id":"0","page_start":0,"page_size":20}. A null
        // nodeId removes node_id entirely, which is not the same text as "".
        return request(cmd, body("node_id", nodeId, "page_start", pageStart, "page_size", pageSize));
    }

    /**
     * M=204 third-party login: app_key, ver, user_name, app_id, login_type, open_id, access_token,
     * platform, client_version.
     */
    public static String buildThirdPartyLoginRequest(int cmd, String appKey, int ver, String userName, String appId, int loginType, String openId,
                                                     String accessToken, String platform, String clientVersion) {
        return request(cmd, body("app_key", appKey, "ver", ver, "user_name", userName, "app_id", appId, "login_type", loginType,
                "open_id", openId, "access_token", accessToken, "platform", platform, "client_version", clientVersion));
    }

    /** M=208 user info: user_name, app_id, ver, app_key. */
    public static String buildQueryUserInfoRequest(int cmd, String userName, String appId, int ver, String appKey) {
        return request(cmd, body("user_name", userName, "app_id", appId, "ver", ver, "app_key", appKey));
    }

    /** M=212 set a new password: user_name, password. */
    public static String buildResetPasswordRequest(int cmd, String userName, String password) {
        return request(cmd, body("user_name", userName, "password", password));
    }

    /** M=211 password-reset mail: user_name, type. */
    public static String buildResetPwdRequest(int cmd, String userName, int type) {
        // This is not the same as buildResetPasswordRequest above: this one sends a type number
        // instead of a password.
        return request(cmd, body("user_name", userName, "type", type));
    }

    /** M=217 verification code: account, code_type, account_type, app_id. */
    public static String buildSendSmsRequest(int cmd, String account, int codeType, int accountType, String appId) {
        // code_type and account_type are ints, so they are always present; only account and app_id
        // can drop out.
        return request(cmd, body("account", account, "code_type", codeType, "account_type", accountType, "app_id", appId));
    }

    /** M=213 verification code by template: type, account, app_id, area_code. */
    public static String buildSmsTemplateRequest(int cmd, int type, String account, String appId, String areaCode) {
        return request(cmd, body("type", type, "account", account, "app_id", appId, "area_code", areaCode));
    }

    /**
     * M=103 best server: app_key, ver, app_id, platform, open_id, sys_version, encrypt,
     * package_name.
     */
    public static String buildBestServerRequest(int cmd, String appKey, int ver, String appId, String platform, String openId, String sysVersion,
                                                boolean encrypt, String packageName) {
        // encrypt is written as JSON true or false, not as 1 or 0.
        return request(cmd, body("app_key", appKey, "ver", ver, "app_id", appId, "platform", platform, "open_id", openId,
                "sys_version", sysVersion, "encrypt", encrypt, "package_name", packageName));
    }

    /**
     * M=279 push settings: enable, app_key, ver, client_type, push_token, app_id, mode, interval,
     * encrypt, start, end, sound, option.
     */
    public static String buildMobilePushRequest(int cmd, int enable, String appKey, int ver, int clientType, String pushToken, String appId,
                                                int mode, int interval, boolean encrypt, String start, String end, String sound, int option) {
        // start, end and sound are sent as the caller's strings. enable, mode, interval and option
        // are ints, so a 0 is sent rather than left out.
        return request(cmd, body("enable", enable, "app_key", appKey, "ver", ver, "client_type", clientType, "push_token", pushToken,
                "app_id", appId, "mode", mode, "interval", interval, "encrypt", encrypt, "start", start, "end", end, "sound", sound,
                "option", option));
    }

    /** M=302: user_name, device_id. */
    public static String buildRequest(int cmd, String userName, String deviceId) {
        return request(cmd, body("user_name", userName, "device_id", deviceId));
    }

    /** M=246 add room: name, icon, devices. */
    public static String buildListRequest(int cmd, String name, String icon, List<String> devices) {
        // devices is written as a JSON array in list order. An empty list gives [], while a null
        // list drops the key.
        return request(cmd, body("name", name, "icon", icon, "devices", devices));
    }

    /** M=242 add scene: name, icon, rooms. */
    public static String buildSceneRequest(int cmd, String name, String icon, List<SenceRoom> rooms) {
        // Each SenceRoom in rooms is written by fastjson as an object built from its properties.
        return request(cmd, body("name", name, "icon", icon, "rooms", rooms));
    }

    /** M=2301 node order: node_id, node_order. */
    public static String buildSceneRequest(int cmd, String nodeId, int nodeOrder) {
        // This overload shares its name with the scene builder above; the (String, int) parameters
        // pick it.
        return request(cmd, body("node_id", nodeId, "node_order", nodeOrder));
    }

    /** M=240 share: share_type, permission, devices, account, channels. */
    public static String buildIdsAndTypesRequest(int cmd, int shareType, int permission, List<String> devices, String account, List<Integer> channels) {
        // channels holds Integers, so the channel numbers are JSON numbers, while devices holds
        // JSON strings.
        return request(cmd, body("share_type", shareType, "permission", permission, "devices", devices, "account", account,
                "channels", channels));
    }

    /** user_name, room_id, type, ip, msg, alarm_time. */
    public static String buildStringsRequest(int cmd, String userName, String roomId, String type, String ip, String msg, String alarmTime) {
        // All six values are Strings, so any of them drops out when null; alarm_time goes as text,
        // not as a number.
        return request(cmd, body("user_name", userName, "room_id", roomId, "type", type, "ip", ip, "msg", msg, "alarm_time", alarmTime));
    }

    /** M=281 delete cloud-storage records: ids. */
    public static String buildDeleteCloudStorageRequest(int cmd, List<Integer> ids) {
        // The ids here are Integers and become JSON numbers; buildIdListRequest below sends string
        // ids instead.
        return request(cmd, body("ids", ids));
    }

    /** M=243 delete scenes, M=247 delete rooms: ids. */
    public static String buildIdListRequest(int cmd, List<String> ids) {
        return request(cmd, body("ids", ids));
    }

    /** M=248 update room: room_id, name, icon, devices. */
    public static String buildSubjectRequest(int cmd, String roomId, String name, String icon, List<String> devices) {
        return request(cmd, body("room_id", roomId, "name", name, "icon", icon, "devices", devices));
    }

    /** M=244 update scene: scene_id, name, icon, rooms. */
    public static String buildSceneListRequest(int cmd, String sceneId, String name, String icon, List<SenceRoom> rooms) {
        return request(cmd, body("scene_id", sceneId, "name", name, "icon", icon, "rooms", rooms));
    }

    /** M=209 node tree: app_key, ver, app_id, params (the nine values in order). */
    public static String buildFullRequest(int cmd, String appKey, int ver, String appId, String p1, String p2, String p3, String p4, String p5,
                                          String p6, String p7, String p8, String p9) {
        // The nine strings go into params as one array in argument order, so their meaning is
        // positional: p1 is element 0 and p9 is element 8. Array slots stay in place even when a
        // value is null, unlike body keys, so the positions do not shift.
        return request(cmd, body("app_key", appKey, "ver", ver, "app_id", appId, "params", Arrays.asList(p1, p2, p3, p4, p5, p6, p7, p8, p9)));
    }

    /** M=237 device states: user_name, dev_ids. */
    public static String buildDevStateRequest(int cmd, String userName, List<String> devIds) {
        return request(cmd, body("user_name", userName, "dev_ids", devIds));
    }

    /**
     * M=280 cloud-storage records: the fields of RequestGetDeviceCloudStorageBody (cameras,
     * begin_time, end_time, page_start, page_size, order_by, extra).
     */
    public static String buildCloudStorageRequest(int cmd, List<RequestGetDeviceCloudStorageBody.camera> cameras, int beginTime, int endTime,
                                                  int pageStart, int pageSize, String orderBy, String extra) {
        // The bean is filled field by field and then turned into JSON by fastjson. The key names
        // therefore come from RequestGetDeviceCloudStorageBody, not from a body() call here.
        RequestGetDeviceCloudStorageBody b = new RequestGetDeviceCloudStorageBody();
        b.cameras = cameras;
        b.begin_time = beginTime;
        b.end_time = endTime;
        b.page_start = pageStart;
        b.page_size = pageSize;
        b.order_by = orderBy;
        b.extra = extra;
        // JSON.toJSON turns a bean into a JSONObject, which is what this cast relies on.
        return request(cmd, (JSONObject) JSON.toJSON(b));
    }

    /**
     * M=3008 push messages (alarms): account_id, src_node_type, src_node_id, general_type,
     * begin_time, end_time, page_start.
     */
    public static String buildDeviceHtmlRequest(int cmd, String accountId, String srcNodeType, String srcNodeId, String generalType, int beginTime,
                                                int endTime, int pageStart) {
        // src_node_type and general_type are strings here, even though node_type is an int in
        // other builders.
        return request(cmd, body("account_id", accountId, "src_node_type", srcNodeType, "src_node_id", srcNodeId, "general_type", generalType,
                "begin_time", beginTime, "end_time", endTime, "page_start", pageStart));
    }

    /** M=304: node_id, record_date, type. */
    public static String buildLastVersionRequest(int cmd, String nodeId, String recordDate, int type) {
        return request(cmd, body("node_id", nodeId, "record_date", recordDate, "type", type));
    }

    /** M=3014: node_ids. */
    public static String buildDevicePayRequest(int cmd, List<String> nodeIds) {
        return request(cmd, body("node_ids", nodeIds));
    }

    /** M=239 shared devices: operation_type. */
    public static String buildShareDeviceListRequest(int cmd, int operationType) {
        return request(cmd, body("operation_type", operationType));
    }

    /** M=164: local_name, local_address, device_id, local_gateway, account_id, local_dns. */
    public static String buildSetLocalRequest(int cmd, String localName, String localAddress, String deviceId, String localGateway, String accountId,
                                              String localDns) {
        return request(cmd, body("local_name", localName, "local_address", localAddress, "device_id", deviceId, "local_gateway", localGateway,
                "account_id", accountId, "local_dns", localDns));
    }

    /** M=203 logout: app_id, ver, app_key, push_token, logout_type. */
    public static String buildDictionaryRequest(int cmd, String appId, int ver, String appKey, String pushToken, int logoutType) {
        return request(cmd, body("app_id", appId, "ver", ver, "app_key", appKey, "push_token", pushToken, "logout_type", logoutType));
    }

    /** M=210 profile/password: user_name, app_id, ver, app_key, nickname, email, password, retry_count. */
    public static String buildProfileRequest(int cmd, String userName, String appId, int ver, String appKey, String nickname, String email,
                                             String password, int retryCount) {
        return request(cmd, body("user_name", userName, "app_id", appId, "ver", ver, "app_key", appKey, "nickname", nickname, "email", email,
                "password", password, "retry_count", retryCount));
    }

    /** M=221: app_id. */
    public static String buildBindRequest(int cmd, String appId) {
        return request(cmd, body("app_id", appId));
    }

    /** M=230 alarm-push setting of a device: node_id. */
    public static String buildSearchRequest(int cmd, String nodeId) {
        return request(cmd, body("node_id", nodeId));
    }

    /**
     * M=232 add node: parent_node_id, node_type, node_name, conn_mode, vendor_id, umid, ip, port,
     * dev_user, dev_passaword, dev_ch_num, dev_ch_no, dev_stream_no, dev_type, sub_names,
     * only_umid, limit_appid, custom_param, extra.
     */
    public static String buildDeviceDetailRequest(int cmd, String parentNodeId, int nodeType, String nodeName, int connMode, int vendorId, String umid,
                                                  String ip, int port, String devUser, String devPassword, int devChNum, int devChNo,
                                                  int devStreamNo, int devType, List<String> subNames, int onlyUmid, int limitAppid,
                                                  String customParam, String extra) {
        return request(cmd, body("parent_node_id", parentNodeId, "node_type", nodeType, "node_name", nodeName, "conn_mode", connMode,
                "vendor_id", vendorId, "umid", umid, "ip", ip, "port", port, "dev_user", devUser, "dev_passaword", devPassword,
                "dev_ch_num", devChNum, "dev_ch_no", devChNo, "dev_stream_no", devStreamNo, "dev_type", devType, "sub_names", subNames,
                "only_umid", onlyUmid, "limit_appid", limitAppid, "custom_param", customParam, "extra", extra));
    }

    /**
     * M=233 delete several nodes: node_ids, node_type, limit_conn, dev_ch_no, up_umid, up_ip
     * (dev_ch_no carries the node's dev_type when no channel is given).
     */
    public static String buildDeviceSettingsRequest(int cmd, String[] nodeIds, int nodeType, int limitConn, int devChNo, String upUmid, String upIp) {
        // nodeIds is a String array written as a JSON array. The single-node form below sends
        // node_id instead, with the same trailing keys.
        return request(cmd, body("node_ids", nodeIds, "node_type", nodeType, "limit_conn", limitConn, "dev_ch_no", devChNo, "up_umid", upUmid,
                "up_ip", upIp));
    }

    /** M=233 delete one node: node_id and the same other keys as buildDeviceSettingsRequest. */
    public static String buildAltRequest(int cmd, String nodeId, int nodeType, int limitConn, int devChNo, String upUmid, String upIp) {
        return request(cmd, body("node_id", nodeId, "node_type", nodeType, "limit_conn", limitConn, "dev_ch_no", devChNo, "up_umid", upUmid,
                "up_ip", upIp));
    }

    /**
     * M=234 modify node: node_id, node_name, node_type, conn_mode, vendor_id, umid, ip, port,
     * dev_user, dev_passaword, dev_ch_num, dev_stream_no, node_extra, use_node_channel_name,
     * custom_param, custom_type.
     */
    public static String buildChannelRequest(int cmd, String nodeId, String nodeName, int nodeType, int connMode, int vendorId, String umid,
                                             String ip, int port, String devUser, String devPassword, int devChNum, int devStreamNo,
                                             String nodeExtra, int useNodeChannelName, String customParam, int customType) {
        return request(cmd, body("node_id", nodeId, "node_name", nodeName, "node_type", nodeType, "conn_mode", connMode, "vendor_id", vendorId,
                "umid", umid, "ip", ip, "port", port, "dev_user", devUser, "dev_passaword", devPassword, "dev_ch_num", devChNum,
                "dev_stream_no", devStreamNo, "node_extra", nodeExtra, "use_node_channel_name", useNodeChannelName,
                "custom_param", customParam, "custom_type", customType));
    }

    /** M=235/237 device states: app_id, type, dev_ids. */
    public static String buildCancelRequest(int cmd, String appId, int type, List<String> devIds) {
        // This uses the same dev_ids key as buildDevStateRequest but adds app_id and type in place
        // of user_name, so the builder a caller picks decides which keys reach the server.
        return request(cmd, body("app_id", appId, "type", type, "dev_ids", devIds));
    }

    /** M=238 channel count: node_id, node_name, dev_ch_num. */
    public static String buildAlarmRequest(int cmd, String nodeId, String nodeName, int devChNum) {
        return request(cmd, body("node_id", nodeId, "node_name", nodeName, "dev_ch_num", devChNum));
    }

    /**
     * M=261 alarm time: node_type, node_id, config_name, config_key, str_value, str_values,
     * param_channels, start_date, end_date, app_id, ver, app_key, encrypt.
     */
    public static String buildCloudRequest(int cmd, int nodeType, int nodeId, String configName, String configKey, String strValue, String[] strValues,
                                           int[] paramChannels, String startDate, String endDate, String appId, int ver, String appKey,
                                           boolean encrypt) {
        // nodeId is an int here, so node_id becomes a JSON number, while the other node builders
        // send it as a string. paramChannels becomes an array of numbers.
        return request(cmd, body("node_type", nodeType, "node_id", nodeId, "config_name", configName, "config_key", configKey,
                "str_value", strValue, "str_values", strValues, "param_channels", paramChannels, "start_date", startDate, "end_date", endDate,
                "app_id", appId, "ver", ver, "app_key", appKey, "encrypt", encrypt));
    }

    /**
     * M=262 node query: node_ids, device_ids, node_type, umids, filter_channels,
     * node_order_by_name, null_res, app_id, ver, app_key, encrypt.
     */
    public static String buildCloudConfigRequest(int cmd, String nodeIds, String[] deviceIds, String nodeType, String umids, int[] filterChannels,
                                                 String nodeOrderByName, String nullRes, String appId, int ver, String appKey, boolean encrypt) {
        // nodeIds, nodeType and umids are single strings sent as the caller formats them, while
        // deviceIds and filterChannels become JSON arrays.
        return request(cmd, body("node_ids", nodeIds, "device_ids", deviceIds, "node_type", nodeType, "umids", umids,
                "filter_channels", filterChannels, "node_order_by_name", nodeOrderByName, "null_res", nullRes, "app_id", appId, "ver", ver,
                "app_key", appKey, "encrypt", encrypt));
    }

    /**
     * M=271 remove records: app_key, ver, record_id (one id) or record_ids (an array), app_id,
     * encrypt.
     */
    public static String buildUpdateRequest(int cmd, String appKey, int ver, Object records, String appId, boolean encrypt) {
        JSONObject b = body("app_key", appKey, "ver", ver, "app_id", appId, "encrypt", encrypt);
        if (records instanceof String[]) {
            // Only a String[] counts as several records. A List or an int[] falls to the else
            // branch and is sent under record_id. Example: new String[]{"7","9"} gives
            // "record_ids":["7","9"], and "7" gives "record_id":"7". Null leaves both keys out.
            // The record key is put last, after encrypt.
            b.put("record_ids", records);
        } else {
            b.put("record_id", records);
        }
        return request(cmd, b);
    }

    /**
     * M=272 device command: type, app_key, ver, flag, param, status, mode, app_id, encrypt, devs
     * (P2pConnectInfo list), values.
     */
    public static String buildP2pInfoRequest(int cmd, int type, String appKey, int ver, int flag, String param, int[] status, int mode,
                                             String appId, boolean encrypt, P2pConnectInfo[] devs, String[] values) {
        // devs is written by fastjson from each P2pConnectInfo's properties; status and values
        // become JSON arrays.
        return request(cmd, body("type", type, "app_key", appKey, "ver", ver, "flag", flag, "param", param, "status", status, "mode", mode,
                "app_id", appId, "encrypt", encrypt, "devs", devs, "values", values));
    }

    /** M=278: app_key, ver, app_id, push_token, encrypt. */
    public static String buildAddModeRequest(int cmd, String appKey, int ver, String appId, String pushToken, boolean encrypt) {
        return request(cmd, body("app_key", appKey, "ver", ver, "app_id", appId, "push_token", pushToken, "encrypt", encrypt));
    }

    /** M=312: app_key, ver, app_id. */
    public static String buildCloudSyncRequest(int cmd, String appKey, int ver, String appId) {
        return request(cmd, body("app_key", appKey, "ver", ver, "app_id", appId));
    }

    /** M=205 (delete the signed-in account), M=215, M=216, M=241, M=245, M=401..404: empty body. */
    public static String buildCommandRequest(int cmd) {
        // body() with no pairs gives an empty object, so the text ends with "b":{} rather than
        // lacking b.
        return request(cmd, body());
    }

    /** M=2302 node property: type, node_id, key, value, extra1, extra2, client_type. */
    public static String buildRoomRequest(int cmd, int type, String nodeId, String key, String value, String extra1, String extra2, int clientType) {
        // Apart from the int type and client_type, every key is a string and drops out when null.
        return request(cmd, body("type", type, "node_id", nodeId, "key", key, "value", value, "extra1", extra1, "extra2", extra2,
                "client_type", clientType));
    }

    /** M=20001 cloud device: sign, dev_sn, account_type, valid_days. */
    public static String buildTokenRequest(int cmd, String sign, String devSn, int accountType, int validDays) {
        return request(cmd, body("sign", sign, "dev_sn", devSn, "account_type", accountType, "valid_days", validDays));
    }

    /** M=20002 cloud files: sign, urls, hands, timeout. */
    public static String buildFileRequest(int cmd, String sign, String[] urls, int hands, int timeout) {
        return request(cmd, body("sign", sign, "urls", urls, "hands", hands, "timeout", timeout));
    }

    /**
     * M=20003 record task: sign, record_type, device_id, channel_no, page_start, start_time,
     * end_time, page_size.
     */
    public static String buildStreamRequest(int cmd, String sign, int recordType, String deviceId, int channelNo, int pageStart, String startTime,
                                            String endTime, int pageSize) {
        // start_time and end_time are strings here, while channel_no and the paging values are
        // ints.
        return request(cmd, body("sign", sign, "record_type", recordType, "device_id", deviceId, "channel_no", channelNo,
                "page_start", pageStart, "start_time", startTime, "end_time", endTime, "page_size", pageSize));
    }

    /** Any command with a caller-made body: body is used as the "b" object when it is JSON, else as {"data": body}. */
    public static String buildRawRequest(int cmd, String body) {
        JSONObject b;
        try {
            // A text that is a JSON object, such as {"x":1}, becomes the body itself. Text that
            // parses to null, such as empty text, falls through to the wrapper.
            b = body == null ? null : JSON.parseObject(body);
        } catch (JSONException | ClassCastException e) {
            b = null;
        }
        // body(...) here is the method, and the String parameter of the same name is its value.
        // Example: "abc" gives {"data":"abc"}, and a null text gives {"data":null}, which is
        // written as "b":{}.
        return request(cmd, b != null ? b : body("data", body));
    }

    /**
     * Cloud API request (posted to the open server's /api + path):
     * {"ver":version,"sign":sign,"third_account":thirdAccount,"data":json}, where data is the
     * caller's JSON value, or the text itself when it is not JSON.
     */
    public static String buildVerifyRequest(String version, String json, String sign, String thirdAccount) {
        Object data;
        try {
            // JSON.parse accepts any JSON value: {"a":1} becomes an object and [1,2] an array, so
            // data is nested JSON, not a quoted string. A null json leaves data null, and the data
            // key is then left out.
            data = json == null ? null : JSON.parse(json);
        } catch (JSONException e) {
            // Text that is not JSON is sent as a plain string value.
            data = json;
        }
        // Unlike request(), no h/b envelope is added. These four keys, in this order, form the
        // whole text.
        JSONObject request = body("ver", version, "sign", sign, "third_account", thirdAccount, "data", data);
        return JSON.toJSONString(request);
    }
}
