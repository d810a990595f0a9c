// Stand-in for the vendor's account/cloud server (not available): the account commands posted to
// /umeye_api, {"h":{"a":cmd,"s":session,...},"b":{...}} -> {"h":{"e":code,"s":session},"b":{...}}.
package server;

import com.Player.web.response.AlarmInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.response.ShareDeviceBean;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.client.CryptoUtil;
import app.common.CredentialUtils;

/**
 * One method per command the app sends (the keys are those of app.client.RequestBuilder). Result
 * codes are the ones the app tells apart: 200 success, 405 no valid session (the app signs out),
 * 406 no such account (or node), 409 name already taken, 512 wrong password, 514 wrong or expired
 * verification code; 400 a request the server cannot use, 403 a refused request.
 */
final class UmeyeApi {
    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int REFUSED = 403;
    static final int NO_SESSION = 405;
    static final int NO_SUCH = 406;
    static final int EXISTS = 409;
    static final int WRONG_PASSWORD = 512;
    static final int WRONG_CODE = 514;

    /** Alarms per page of M=3008 (the app asks page by page and keeps up to 200 a page). */
    static final int ALARM_PAGE_SIZE = 200;

    private final AccountServer server;
    private final ServerState state;

    UmeyeApi(AccountServer server, ServerState state) {
        this.server = server;
        this.state = state;
    }

    /** The reply to one request. */
    JSONObject handle(JSONObject request) {
        JSONObject h = request.getJSONObject("h");
        JSONObject b = request.getJSONObject("b");
        if (h == null) {
            return reply(BAD_REQUEST, null, null);
        }
        if (b == null) {
            b = new JSONObject();
        }
        int cmd = h.getIntValue("a");
        String session = h.getString("s");
        synchronized (state) {
            switch (cmd) {
                case 100: // user server query
                case 103: // best server
                    return reply(OK, session, server.addresses());
                case 201:
                    return register(b, session);
                case 202:
                    return login(b);
                case 203:
                    return logout(b, session);
                case 204: // third-party sign-in: no sign-in service stands behind this server
                    return reply(REFUSED, null, null);
                case 208:
                    return userInfo(b, session);
                case 209: // node tree
                case 231: // device list
                    return deviceList(b, session);
                case 210:
                    return changePassword(b, session);
                case 211:
                    return resetMail(b, session);
                case 212:
                    return setPassword(b, session);
                case 213:
                    return phoneCode(b, session);
                case 217:
                    return mailCode(b, session);
                case 164:
                    return nodeCommand(b, session);
                case 230:
                    return pushQuery(b, session);
                case 232:
                    return addNode(b, session);
                case 233:
                    return deleteNodes(b, session);
                case 234:
                    return modifyNode(b, session);
                case 235:
                case 237:
                    return deviceStates(b, session);
                case 239:
                    return shareList(b, session);
                case 240:
                    return share(b, session);
                case 205: // AccountManager.unregisterAccount (SdkClient.getAlarmSettings) sends this
                    return deleteAccount(session);
                case 279:
                    return pushSetting(b, session);
                case 280:
                    return cloudRecords(b, session);
                case 281:
                    return deleteCloudRecords(b, session);
                case 3008:
                    return alarmList(b, session);
                default:
                    return reply(BAD_REQUEST, session, null);
            }
        }
    }

    static JSONObject reply(int code, String session, Object body) {
        JSONObject h = new JSONObject(true);
        h.put("e", code);
        h.put("s", session == null ? "" : session);
        JSONObject r = new JSONObject(true);
        r.put("h", h);
        if (body != null) {
            r.put("b", body);
        }
        return r;
    }

    static JSONObject body(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String text(JSONObject b, String key) {
        String s = b.getString(key);
        return s == null ? "" : s;
    }

    // ------------------------------------------------------------------ accounts

    /**
     * M=201. user_name, password; reg_type 3 (phone: phone, area code in extra_param) and 4
     * (e-mail: email) need the code issued to user_name, sent in extra_info.
     */
    private JSONObject register(JSONObject b, String session) {
        String name = text(b, "user_name");
        String password = text(b, "password");
        int regType = b.getIntValue("reg_type");
        if (empty(name) || empty(password)) {
            return reply(BAD_REQUEST, session, null);
        }
        if (state.user(name) != null) {
            return reply(EXISTS, session, null);
        }
        if ((regType == 3 || regType == 4) && !state.useCode(name, b.getString("extra_info"))) {
            return reply(WRONG_CODE, session, null);
        }
        ServerState.User u = new ServerState.User();
        u.name = name;
        u.password = password;
        u.email = text(b, "email");
        u.nickName = text(b, "nick_name");
        if (regType == 3) {
            u.phone = text(b, "phone");
            u.areaCode = text(b, "extra_param");
        }
        state.users.put(name, u);
        return reply(OK, session, null);
    }

    /** M=202. user_name (area code + number for phones), password; the session comes in h.s. */
    private JSONObject login(JSONObject b) {
        ServerState.User u = state.user(b.getString("user_name"));
        if (u == null) {
            return reply(NO_SUCH, null, null);
        }
        if (!u.password.equals(b.getString("password"))) {
            return reply(WRONG_PASSWORD, null, null);
        }
        return reply(OK, state.newSession(u.name), null);
    }

    /** M=203. Ends the session; the phone's push_token stops getting this account's pushes. */
    private JSONObject logout(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user != null) {
            state.sessions.remove(session);
            String token = b.getString("push_token");
            if (!empty(token)) {
                state.pushes.entrySet().removeIf(e -> e.getKey().startsWith(user + "\n") && token.equals(e.getValue().token));
            }
        }
        return reply(OK, "", null);
    }

    /** M=208. */
    private JSONObject userInfo(JSONObject b, String session) {
        String name = b.getString("user_name");
        ServerState.User u = state.user(empty(name) ? state.sessionUser(session) : name);
        if (u == null) {
            return reply(NO_SUCH, session, null);
        }
        return reply(OK, session, body("user_name", u.name, "nick_name", u.nickName, "email", u.email, "phone", u.phone,
                "area_code", u.areaCode));
    }

    /**
     * M=210. retry_count 0: change the signed-in account's password (old one in nickname, new in
     * password). retry_count 1 (phone) / 2 (e-mail): reset user_name's password with the code
     * sent in email.
     */
    private JSONObject changePassword(JSONObject b, String session) {
        String password = b.getString("password");
        if (empty(password)) {
            return reply(BAD_REQUEST, session, null);
        }
        if (b.getIntValue("retry_count") == 0) {
            ServerState.User u = state.user(state.sessionUser(session));
            if (u == null) {
                return reply(NO_SESSION, session, null);
            }
            if (!u.password.equals(b.getString("nickname"))) {
                return reply(WRONG_PASSWORD, session, null);
            }
            u.password = password;
            return reply(OK, session, null);
        }
        ServerState.User u = state.user(b.getString("user_name"));
        if (u == null) {
            return reply(NO_SUCH, session, null);
        }
        if (!state.useCode(u.name, b.getString("email"))) {
            return reply(WRONG_CODE, session, null);
        }
        u.password = password;
        return reply(OK, session, null);
    }

    /** M=211. A reset code for user_name (kept as the account's last code; no mail is sent). */
    private JSONObject resetMail(JSONObject b, String session) {
        ServerState.User u = state.user(b.getString("user_name"));
        if (u == null) {
            return reply(NO_SUCH, session, null);
        }
        state.issueCode(u.name);
        return reply(OK, session, null);
    }

    /** M=212. A new password for the signed-in account itself. */
    private JSONObject setPassword(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null || !user.equals(b.getString("user_name"))) {
            return reply(NO_SESSION, session, null);
        }
        if (empty(b.getString("password"))) {
            return reply(BAD_REQUEST, session, null);
        }
        state.user(user).password = b.getString("password");
        return reply(OK, session, null);
    }

    /** M=213. Phone code for area_code + account: type 1 password reset (known account), 2 registration (new one). */
    private JSONObject phoneCode(JSONObject b, String session) {
        return code(text(b, "area_code") + text(b, "account"), b.getIntValue("type") == 2, session);
    }

    /** M=217. E-mail code for account: account_type 1 registration (new account), 2 password reset (known one). */
    private JSONObject mailCode(JSONObject b, String session) {
        return code(text(b, "account"), b.getIntValue("account_type") == 1, session);
    }

    private JSONObject code(String account, boolean forRegistration, String session) {
        if (empty(account)) {
            return reply(BAD_REQUEST, session, null);
        }
        boolean known = state.user(account) != null;
        if (forRegistration && known) {
            return reply(EXISTS, session, null);
        }
        if (!forRegistration && !known) {
            return reply(NO_SUCH, session, null);
        }
        state.issueCode(account);
        return reply(OK, session, null);
    }

    /** M=205 (the app's 241 is its scene list). Deletes the signed-in account with its devices and shares. */
    private JSONObject deleteAccount(String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        state.deleteUser(user);
        return reply(OK, "", null);
    }

    // ------------------------------------------------------------------ device tree

    /** M=231 (and 209). node_id "" or "0": every node the account sees; else that node's children. */
    private JSONObject deviceList(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        String parent = b.getString("node_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject node : state.visibleNodes(user)) {
            if (empty(parent) || "0".equals(parent) || parent.equals(node.getString("parent_node_id"))) {
                list.add(node);
            }
        }
        int size = b.getIntValue("page_size");
        if (size > 0) {
            int from = Math.min(list.size(), b.getIntValue("page_start") * size);
            list = list.subList(from, Math.min(list.size(), from + size));
        }
        return reply(OK, session, body("nodes", list));
    }

    /**
     * M=232. The node (parent_node_id "0" for the root); a device node (node_type 1) gets its
     * dev_ch_num channel nodes, named from sub_names or "name N".
     */
    private JSONObject addNode(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        String parent = empty(b.getString("parent_node_id")) ? "0" : b.getString("parent_node_id");
        if (!"0".equals(parent)) {
            ServerState.Node p = state.nodes.get(parent);
            if (p == null || !p.owner.equals(user)) {
                return reply(NO_SUCH, session, null);
            }
        }
        String umid = text(b, "umid");
        if (empty(text(b, "node_name")) || (empty(umid) && empty(b.getString("ip")))) {
            return reply(BAD_REQUEST, session, null);
        }
        if (!empty(umid)) {
            for (ServerState.Node n : state.nodes.values()) {
                if (umid.equalsIgnoreCase(n.info.umid) && "0".equals(n.info.parent_node_id)
                        && (n.owner.equals(user) || b.getIntValue("only_umid") == 1)) {
                    return reply(EXISTS, session, null);
                }
            }
        }
        DevItemInfo info = new DevItemInfo();
        info.node_id = state.newNodeId();
        info.parent_node_id = parent;
        info.node_name = b.getString("node_name");
        info.node_type = b.getIntValue("node_type");
        info.conn_mode = b.getIntValue("conn_mode");
        info.vendor_id = b.getIntValue("vendor_id");
        info.umid = umid;
        info.ip = text(b, "ip");
        info.port = b.getIntValue("port");
        info.dev_user = text(b, "dev_user");
        info.dev_passaword = devicePassword(text(b, "dev_passaword"));
        info.dev_ch_num = b.getIntValue("dev_ch_num");
        info.dev_ch_no = b.getIntValue("dev_ch_no");
        info.dev_stream_no = b.getIntValue("dev_stream_no");
        info.dev_type = b.getIntValue("dev_type");
        info.custom_param = b.getString("custom_param");
        info.only_umid = b.getIntValue("only_umid");
        info.limit_appid = b.getIntValue("limit_appid");
        connect(info);
        state.nodes.put(info.node_id, new ServerState.Node(info, user));
        if (info.node_type == 1) {
            JSONArray names = b.getJSONArray("sub_names");
            for (int i = 0; i < info.dev_ch_num; i++) {
                String name = names != null && i < names.size() && !empty(names.getString(i))
                        ? names.getString(i) : info.node_name + " " + (i + 1);
                DevItemInfo ch = channelOf(info, name, i);
                state.nodes.put(ch.node_id, new ServerState.Node(ch, user));
            }
        }
        return reply(OK, session, body("node_id", info.node_id));
    }

    /** A password the app encrypted with its app key (AP, QR and Bluetooth setup) in plain; any other as it came. */
    private static String devicePassword(String text) {
        try {
            return CryptoUtil.decryptWithKey(text, CredentialUtils.appKey);
        } catch (Exception e) {
            return text;
        }
    }

    private DevItemInfo channelOf(DevItemInfo device, String name, int channel) {
        DevItemInfo ch = new DevItemInfo();
        ch.node_id = state.newNodeId();
        ch.parent_node_id = device.node_id;
        ch.node_name = name;
        ch.node_type = 2;
        ch.conn_mode = device.conn_mode;
        ch.vendor_id = device.vendor_id;
        ch.umid = device.umid;
        ch.ip = device.ip;
        ch.port = device.port;
        ch.dev_user = device.dev_user;
        ch.dev_passaword = device.dev_passaword;
        ch.dev_ch_num = device.dev_ch_num;
        ch.dev_ch_no = channel;
        ch.dev_stream_no = device.dev_stream_no;
        // The channels of a dual-lens camera (8) are its lenses; other channels are cameras.
        ch.dev_type = device.dev_type == 8 ? 8 : 1;
        ch.custom_param = device.custom_param;
        connect(ch);
        return ch;
    }

    /** conn_params and dev_id from the node's connection fields. */
    private static void connect(DevItemInfo info) {
        info.conn_params = DevItemInfo.toConnectParams(info.vendor_id, info.umid, info.ip, info.port, info.dev_user, info.dev_passaword,
                info.dev_ch_num, info.dev_ch_no, info.dev_stream_no);
        info.dev_id = ServerState.devId(info);
    }

    /**
     * M=233. node_ids (or node_id): an own node goes with its channels and shares; a node shared
     * with the account is only taken off its list.
     */
    private JSONObject deleteNodes(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        List<String> ids = new ArrayList<>();
        JSONArray array = b.getJSONArray("node_ids");
        if (array != null) {
            ids.addAll(array.toJavaList(String.class));
        } else if (!empty(b.getString("node_id"))) {
            ids.add(b.getString("node_id"));
        }
        if (ids.isEmpty()) {
            return reply(BAD_REQUEST, session, null);
        }
        for (String id : ids) {
            ServerState.Node n = state.nodes.get(id);
            if (n == null || !n.owner.equals(user) && !state.isSharedTo(n, user)) {
                return reply(NO_SUCH, session, null);
            }
        }
        for (String id : ids) {
            ServerState.Node n = state.nodes.get(id);
            if (n == null) {
                continue; // went with its device
            }
            if (n.owner.equals(user)) {
                state.removeNode(n);
            } else {
                state.shares.removeIf(s -> s.to.equals(user) && (s.nodeId.equals(id) || s.nodeId.equals(n.info.parent_node_id)));
            }
        }
        return reply(OK, session, null);
    }

    /**
     * M=234. New name and connection fields of an own node; its channels take the connection
     * fields, and "name N" names when use_node_channel_name is 1.
     */
    private JSONObject modifyNode(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        ServerState.Node n = state.nodes.get(b.getString("node_id"));
        if (n == null) {
            return reply(NO_SUCH, session, null);
        }
        if (!n.owner.equals(user)) {
            return reply(REFUSED, session, null);
        }
        DevItemInfo info = n.info;
        if (!empty(b.getString("node_name"))) {
            info.node_name = b.getString("node_name");
        }
        info.conn_mode = b.getIntValue("conn_mode");
        info.vendor_id = b.getIntValue("vendor_id");
        info.umid = text(b, "umid");
        info.ip = text(b, "ip");
        info.port = b.getIntValue("port");
        info.dev_user = text(b, "dev_user");
        info.dev_passaword = text(b, "dev_passaword");
        info.dev_ch_num = b.getIntValue("dev_ch_num");
        info.dev_stream_no = b.getIntValue("dev_stream_no");
        if (b.getString("custom_param") != null) {
            info.custom_param = b.getString("custom_param");
        }
        connect(info);
        for (ServerState.Node child : state.children(info.node_id)) {
            DevItemInfo ch = child.info;
            ch.conn_mode = info.conn_mode;
            ch.vendor_id = info.vendor_id;
            ch.umid = info.umid;
            ch.ip = info.ip;
            ch.port = info.port;
            ch.dev_user = info.dev_user;
            ch.dev_passaword = info.dev_passaword;
            ch.dev_ch_num = info.dev_ch_num;
            ch.dev_stream_no = info.dev_stream_no;
            if (b.getIntValue("use_node_channel_name") == 1) {
                ch.node_name = info.node_name + " " + (ch.dev_ch_no + 1);
            }
            connect(ch);
        }
        return reply(OK, session, null);
    }

    /**
     * M=164 as the app sends it: local_address is a node id and account_id its new name (rename,
     * AsyncTaskRunner.execute), or local_address "9" with device_id a device uid (the device was
     * just set up by this account: the device leaves every other account, Ac321APSet3Activity).
     */
    private JSONObject nodeCommand(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        String target = b.getString("local_address");
        ServerState.Node n = target == null ? null : state.nodes.get(target);
        if (n != null) {
            if (!n.owner.equals(user)) {
                return reply(REFUSED, session, null);
            }
            if (empty(b.getString("account_id"))) {
                return reply(BAD_REQUEST, session, null);
            }
            n.info.node_name = b.getString("account_id");
            return reply(OK, session, null);
        }
        String uid = b.getString("device_id");
        if ("9".equals(target) && !empty(uid)) {
            for (ServerState.Node other : new ArrayList<>(state.nodes.values())) {
                if (!other.owner.equals(user) && uid.equalsIgnoreCase(other.info.umid) && state.nodes.containsKey(other.info.node_id)) {
                    state.removeNode(other);
                }
            }
            return reply(OK, session, null);
        }
        return reply(NO_SUCH, session, null);
    }

    /** M=235 / 237. dev_ids (umids) -> their online state, asked of the simulated devices. */
    private JSONObject deviceStates(JSONObject b, String session) {
        if (state.sessionUser(session) == null) {
            return reply(NO_SESSION, session, null);
        }
        List<DevState> devs = new ArrayList<>();
        JSONArray ids = b.getJSONArray("dev_ids");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            DevState s = new DevState();
            s.dev_id = ids.getString(i);
            s.state = s.dev_id != null && ServerState.deviceOnline(s.dev_id) ? 1 : 0;
            devs.add(s);
        }
        return reply(OK, session, body("devs", devs));
    }

    // ------------------------------------------------------------------ shares

    /** M=239. operation_type 3: what the account shared (one entry per node and receiver); else what was shared with it. */
    private JSONObject shareList(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        boolean mine = b.getIntValue("operation_type") == 3;
        List<ShareDeviceBean> list = new ArrayList<>();
        for (ServerState.Share s : state.shares) {
            if (mine ? s.owner.equals(user) : s.to.equals(user)) {
                ServerState.Node n = state.nodes.get(s.nodeId);
                list.add(bean(n, s));
                for (ServerState.Node child : state.children(s.nodeId)) {
                    list.add(bean(child, s));
                }
            }
        }
        return reply(OK, session, body("nodes", list));
    }

    private static ShareDeviceBean bean(ServerState.Node n, ServerState.Share share) {
        ShareDeviceBean bean = new ShareDeviceBean();
        bean.node_id = n.info.node_id;
        bean.parent_node_id = n.info.parent_node_id;
        bean.node_name = n.info.node_name;
        bean.node_type = n.info.node_type;
        bean.share_to = share.to;
        bean.share_time = ServerState.time(share.time);
        return bean;
    }

    /** M=240. share_type 1 shares the account's nodes (devices) with account, 2 takes them back. */
    private JSONObject share(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        JSONArray devices = b.getJSONArray("devices");
        String to = b.getString("account");
        int type = b.getIntValue("share_type");
        if (devices == null || devices.isEmpty() || (type != 1 && type != 2)) {
            return reply(BAD_REQUEST, session, null);
        }
        for (String id : devices.toJavaList(String.class)) {
            ServerState.Node n = state.nodes.get(id);
            if (n == null || !n.owner.equals(user)) {
                return reply(NO_SUCH, session, null);
            }
        }
        if (type == 2) {
            for (String id : devices.toJavaList(String.class)) {
                state.shares.removeIf(s -> s.nodeId.equals(id) && (empty(to) || s.to.equals(to)));
            }
            return reply(OK, session, null);
        }
        if (state.user(to) == null) {
            return reply(NO_SUCH, session, null);
        }
        if (to.equals(user)) {
            return reply(EXISTS, session, null);
        }
        for (String id : devices.toJavaList(String.class)) {
            boolean already = false;
            for (ServerState.Share s : state.shares) {
                already |= s.nodeId.equals(id) && s.to.equals(to);
            }
            if (!already) {
                state.shares.add(new ServerState.Share(id, user, to, System.currentTimeMillis()));
            }
        }
        return reply(OK, session, null);
    }

    // ------------------------------------------------------------------ alarms and pushes

    /** M=279 as sent by CloudClient.setMobilePush: enable 1/0, push_token, the dev_id in sound, the push type in option. */
    private JSONObject pushSetting(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        String devId = b.getString("sound");
        if (empty(devId)) {
            return reply(BAD_REQUEST, session, null);
        }
        ServerState.Push p = state.pushes.computeIfAbsent(user + "\n" + devId, k -> new ServerState.Push());
        p.enabled = b.getIntValue("enable") == 1;
        p.token = b.getString("push_token");
        p.pushType = b.getIntValue("option");
        return reply(OK, session, null);
    }

    /** M=230. node_id is a dev_id: whether its alarms are pushed to the account. */
    private JSONObject pushQuery(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        String devId = b.getString("node_id");
        if (empty(devId)) {
            return reply(BAD_REQUEST, session, null);
        }
        ServerState.Push p = state.pushes.get(user + "\n" + devId);
        ResponseQueryAlarmSettings.DevAlarm d = new ResponseQueryAlarmSettings.DevAlarm();
        d.dev_id = devId;
        d.alarm_state = p != null && p.enabled ? 1 : 0;
        return reply(OK, session, body("devs", new Object[]{d}));
    }

    /**
     * M=3008. The alarms of the account's devices between begin_time and end_time (seconds, 0 =
     * open), newest first, page page_start (from 1) of ALARM_PAGE_SIZE.
     */
    private JSONObject alarmList(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        long begin = b.getLongValue("begin_time") * 1000L;
        long end = b.getLongValue("end_time") * 1000L;
        List<AlarmInfo> list = new ArrayList<>();
        List<ServerState.Alarm> alarms = new ArrayList<>(state.alarms);
        Collections.reverse(alarms);
        alarms.sort((x, y) -> Long.compare(y.time, x.time));
        for (ServerState.Alarm a : alarms) {
            if (a.time < begin || end > 0 && a.time > end || !state.seesDevice(user, a.uid, a.channel)) {
                continue;
            }
            AlarmInfo info = new AlarmInfo();
            DevItemInfo key = new DevItemInfo();
            key.umid = a.uid;
            key.node_type = 2;
            key.dev_ch_no = a.channel;
            info.dev_id = ServerState.devId(key);
            info.alarm_event = a.event;
            info.alarm_time = ServerState.time(a.time);
            info.link_img_id = a.imgId;
            info.link_video_id = a.eventId;
            info.file_source_type = a.imgId != null ? 1 : 0;
            list.add(info);
        }
        int page = Math.max(1, b.getIntValue("page_start"));
        int from = Math.min(list.size(), (page - 1) * ALARM_PAGE_SIZE);
        return reply(OK, session, body("alarms", list.subList(from, Math.min(list.size(), from + ALARM_PAGE_SIZE))));
    }

    // ------------------------------------------------------------------ cloud storage records

    /**
     * M=280. Cloud clips of the cameras (dev_id = umid, dev_ch_no) between begin_time and
     * end_time (seconds); only devices with paid cloud storage have any.
     */
    private JSONObject cloudRecords(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        long begin = b.getLongValue("begin_time") * 1000L;
        long end = b.getLongValue("end_time") * 1000L;
        JSONArray cameras = b.getJSONArray("cameras");
        List<JSONObject> records = new ArrayList<>();
        for (ServerState.CloudEvent e : state.events.values()) {
            boolean asked = false;
            for (int i = 0; cameras != null && i < cameras.size(); i++) {
                JSONObject c = cameras.getJSONObject(i);
                asked |= e.uid.equalsIgnoreCase(c.getString("dev_id")) && e.channel == c.getIntValue("dev_ch_no");
            }
            if (asked && e.end >= begin && (end <= 0 || e.start <= end) && state.seesDevice(user, e.uid, e.channel)
                    && state.cloudPaid(e.uid, e.start)) {
                records.add(body("id", e.id, "dev_id", e.uid, "dev_ch_no", e.channel, "type", e.type,
                        "begin_time", e.start / 1000L, "end_time", e.end / 1000L, "file_url", server.objectUrl(e.video.path)));
            }
        }
        int size = b.getIntValue("page_size");
        if (size > 0) {
            int from = Math.min(records.size(), b.getIntValue("page_start") * size);
            records = records.subList(from, Math.min(records.size(), from + size));
        }
        return reply(OK, session, body("records", records));
    }

    /** M=281. Deletes the cloud clips with these ids (of devices the account sees). */
    private JSONObject deleteCloudRecords(JSONObject b, String session) {
        String user = state.sessionUser(session);
        if (user == null) {
            return reply(NO_SESSION, session, null);
        }
        JSONArray ids = b.getJSONArray("ids");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            ServerState.CloudEvent e = state.events.get(ids.getInteger(i));
            if (e == null || !state.seesDevice(user, e.uid, e.channel)) {
                return reply(NO_SUCH, session, null);
            }
        }
        for (int i = 0; ids != null && i < ids.size(); i++) {
            ServerState.CloudEvent e = state.events.get(ids.getInteger(i));
            if (e != null) {
                state.deleteEvent(e);
            }
        }
        return reply(OK, session, null);
    }
}
