// Stand-in for the vendor's account/cloud server (not available): the cloud API posted to
// <open_ip>:<open_port>/api + path, {"ver","sign","third_account","data"} -> {"code","data"}.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import device.SimulatedDevice;

/**
 * The paths the app posts to through SdkClient.loginWithUserInfo. The caller is the "user" of the
 * signed text in "sign" (UrlBuilder.buildSignedUrl: the MD5 of the text before "&sign=").
 * Codes: 200 success, 400 unusable request, 401 bad signature, 403 not the account's device,
 * 404 nothing known. Cloud storage is never sold here: a device has it only after a test's
 * AccountServer.markCloudPaid.
 */
final class CloudApi {
    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int BAD_SIGN = 401;
    static final int REFUSED = 403;
    static final int NOT_FOUND = 404;

    /** An order this close to its end is reported as about to expire. */
    static final long EXPIRY_NOTICE_MILLIS = 7 * ServerState.DAY_MILLIS;

    /** How long an /auth/app token is good for. */
    static final long TOKEN_LIFETIME_MILLIS = ServerState.DAY_MILLIS;

    private final AccountServer server;
    private final ServerState state;

    CloudApi(AccountServer server, ServerState state) {
        this.server = server;
        this.state = state;
    }

    JSONObject handle(String path, JSONObject request) {
        String user = signedUser(request.getString("sign"));
        if (user == null) {
            return reply(BAD_SIGN, null);
        }
        Object raw = request.get("data");
        JSONObject data = raw instanceof JSONObject ? (JSONObject) raw : new JSONObject();
        synchronized (state) {
            switch (path) {
                case "/auth/app":
                    return auth();
                case "/ota/app/ver/query":
                    return appVersions();
                case "/mall/oss/order/state/query":
                    return cloudOrders(data);
                case "/mall/celluar/iccid/info":
                    return simCard(data);
                case "/iot/uid/reg/query":
                    return registration(data);
                case "/iot/uid/token/bind":
                    return tokenBinding(data);
                case "/oss/event/get":
                    return cloudEvents(user, data);
                case "/oss/file/getevent":
                    return eventFile(user, data);
                case "/oss/file/get":
                    return files(user, data);
                default:
                    return reply(NOT_FOUND, null);
            }
        }
    }

    static JSONObject reply(int code, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("data", data);
        return r;
    }

    /** The user the signed text names ("" for a signed-out app), or null when the signature is wrong. */
    static String signedUser(String sign) {
        int at = sign == null ? -1 : sign.lastIndexOf("&sign=");
        if (at < 0 || !ServerState.md5(sign.substring(0, at)).equals(sign.substring(at + 6))) {
            return null;
        }
        for (String part : sign.substring(0, at).split("&")) {
            if (part.startsWith("user=")) {
                return part.substring(5);
            }
        }
        return "";
    }

    /** /auth/app: a token and the object storage the app uploads to (this server's /oss). */
    private JSONObject auth() {
        JSONObject oss = UmeyeApi.body("id", 1, "net_addr", AccountServer.HOST, "net_port", String.valueOf(server.port()),
                "platform_id", "local", "end_point", AccountServer.HOST + ":" + server.port() + "/oss", "bucket", "app",
                "zone", "local", "file_prefix", "", "lifecycle", "7", "platform_type", 0);
        return reply(OK, UmeyeApi.body("token", ServerState.hex(state.bytes(16)),
                "gmt_expired", (System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS) / 1000L, "oss_cfg", oss));
    }

    /** /ota/app/ver/query: no release is published, so none is newer than data.version. */
    private JSONObject appVersions() {
        return reply(OK, new JSONArray());
    }

    /**
     * /mall/oss/order/state/query: for each asked device (devs: uid, channel) that had cloud
     * storage (markCloudPaid), its order with its period: state 2 while in service with less than
     * EXPIRY_NOTICE_MILLIS left, 1 otherwise (also once it has run out: its end_time tells, as the
     * app reads it). Devices never paid for have none.
     */
    private JSONObject cloudOrders(JSONObject data) {
        JSONArray orders = new JSONArray();
        JSONArray devs = data.getJSONArray("devs");
        long now = System.currentTimeMillis();
        for (int i = 0; devs != null && i < devs.size(); i++) {
            JSONObject dev = devs.getJSONObject(i);
            ServerState.Service s = state.paid.get(String.valueOf(dev.getString("uid")).toUpperCase(Locale.US));
            if (s != null) {
                orders.add(UmeyeApi.body("uid", dev.getString("uid"), "channel", dev.getIntValue("channel"),
                        "state", now < s.end && s.end - now < EXPIRY_NOTICE_MILLIS ? 2 : 1,
                        "start_time", ServerState.time(s.start), "end_time", ServerState.time(s.end)));
            }
        }
        return reply(OK, orders);
    }

    /** /iot/uid/reg/query: the factory record of a device uid (the simulated devices), or an empty list. */
    private JSONObject registration(JSONObject data) {
        JSONArray list = new JSONArray();
        String uid = data.getString("uid");
        SimulatedDevice d = uid == null ? null : ServerState.simulatedDevice(uid);
        if (d != null) {
            list.add(UmeyeApi.body("id", ServerState.simulatedIndex(d), "state", 1, "uid", d.id, "dk", "", "ver", SimulatedDevice.versionName(d.version),
                    "pk", "", "pk_limit", 0, "mac", d.mac, "sys", d.model, "dev_type", 1,
                    "attr", d.iccid == null ? "{}" : UmeyeApi.body("iccid", d.iccid).toJSONString(), "ip", d.ip));
        }
        return reply(OK, list);
    }

    /**
     * /mall/celluar/iccid/info: the SIM card of a 4G device (uid; icc_id optional) and its data
     * plan. No plan is ever sold here, so it has none: no flow, expired. 404 for a device without SIM.
     */
    private JSONObject simCard(JSONObject data) {
        String uid = data.getString("uid");
        SimulatedDevice d = uid == null ? null : ServerState.simulatedDevice(uid);
        String iccid = data.getString("icc_id");
        if (d == null || d.iccid == null || iccid != null && !iccid.equals(d.iccid)) {
            return reply(NOT_FOUND, null);
        }
        return reply(OK, UmeyeApi.body("uid", d.id, "icc_id", d.iccid, "total_flow", "0", "surplus_flow", "0", "gmt_expiry", 0L));
    }

    /**
     * /iot/uid/token/bind: the device that reported this setup token (a new simulated camera once it
     * has joined Wi-Fi, SimulatedDevice.setupToken), as a list of one, or an empty list while none has.
     */
    private JSONObject tokenBinding(JSONObject data) {
        JSONArray list = new JSONArray();
        String token = data.getString("token");
        SimulatedDevice d = null;
        if (token != null) {
            for (SimulatedDevice reported : SimulatedDevice.all()) {
                if (token.equals(reported.setupToken) && reported.online) {
                    d = reported;
                }
            }
        }
        if (d != null) {
            list.add(UmeyeApi.body("category", 0, "node_type", 0, "ch_num", d.channels, "uid", d.id, "name", d.name,
                    "user_id", d.user, "user_password", d.password, "ver", SimulatedDevice.versionName(d.version),
                    "pk", "", "pk_limit", 0, "dk", "", "attr", "{}", "dev_type", 1));
        }
        return reply(OK, list);
    }

    /**
     * /oss/event/get: the clips of device uid, channel (counted from 1: dev_ch_no + 1, as the
     * cloud-storage screens send it) between start_time and end_time ("yyyy-MM-dd HH:mm:ss"),
     * page page_no of page_size. A device without paid cloud storage has none.
     */
    private JSONObject cloudEvents(String user, JSONObject data) {
        String uid = data.getString("uid");
        int channel = data.getIntValue("channel");
        if (uid == null || uid.isEmpty()) {
            return reply(BAD_REQUEST, null);
        }
        if (!state.seesDevice(user, uid, -1)) {
            return reply(REFUSED, null);
        }
        long start = ServerState.parseTime(data.getString("start_time"), 0L);
        long end = ServerState.parseTime(data.getString("end_time"), Long.MAX_VALUE);
        List<JSONObject> list = new ArrayList<>();
        for (ServerState.CloudEvent e : state.events.values()) {
            if (e.uid.equalsIgnoreCase(uid) && e.channel + 1 == channel && e.end >= start && e.start <= end && state.cloudPaid(e.uid, e.start)) {
                list.add(UmeyeApi.body("type", e.type, "id", String.valueOf(e.id), "user_id", user,
                        "start_time", ServerState.time(e.start), "end_time", ServerState.time(e.end),
                        "thumb_id", e.thumb == null ? "" : e.thumb.id, "thumb_url", e.thumb == null ? "" : server.objectUrl(e.thumb.path),
                        "create_time", ServerState.time(e.end), "lifecycle", 7));
            }
        }
        int size = data.getIntValue("page_size");
        if (size > 0) {
            int from = Math.min(list.size(), data.getIntValue("page_no") * size);
            list = list.subList(from, Math.min(list.size(), from + size));
        }
        return reply(OK, list);
    }

    /** /oss/file/getevent: the playable clip of an event (file_type 1, file_code 6 = stored). */
    private JSONObject eventFile(String user, JSONObject data) {
        ServerState.CloudEvent e;
        try {
            e = state.events.get(Integer.valueOf(String.valueOf(data.getString("event_id"))));
        } catch (NumberFormatException ex) {
            e = null;
        }
        if (e == null || e.video == null) {
            return reply(NOT_FOUND, null);
        }
        if (!state.seesDevice(user, e.uid, -1)) {
            return reply(REFUSED, null);
        }
        return reply(OK, fileObject(e.video, String.valueOf(e.id), e.thumb));
    }

    /** /oss/file/get: the stored files with these ids (snapshots of alarms). */
    private JSONObject files(String user, JSONObject data) {
        JSONArray out = new JSONArray();
        JSONArray ids = data.getJSONArray("file_ids");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            ServerState.CloudFile f = state.files.get(ids.getString(i));
            if (f != null && ownerSees(user, f)) {
                out.add(fileObject(f, null, null));
            }
        }
        return reply(OK, out);
    }

    private boolean ownerSees(String user, ServerState.CloudFile f) {
        for (ServerState.CloudEvent e : state.events.values()) {
            if ((e.video == f || e.thumb == f) && state.seesDevice(user, e.uid, -1)) {
                return true;
            }
        }
        for (ServerState.Alarm a : state.alarms) {
            if (f.id.equals(a.imgId) && state.seesDevice(user, a.uid, -1)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject fileObject(ServerState.CloudFile f, String eventId, ServerState.CloudFile thumb) {
        byte[] bytes = state.objects.get(f.path);
        return UmeyeApi.body("id", f.id, "event_id", eventId, "file_url", server.objectUrl(f.path),
                "thumb_url", thumb == null ? "" : server.objectUrl(thumb.path), "file_path", f.path, "file_type", f.type,
                "file_code", 6, "file_size", bytes == null ? 0 : bytes.length, "file_time", (int) ((f.end - f.start) / 1000L),
                "start_time", ServerState.time(f.start), "end_time", ServerState.time(f.end), "lifecycle", 7);
    }
}
