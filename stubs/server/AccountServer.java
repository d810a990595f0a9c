// Stand-in for the vendor's account/cloud server (not available): a small HTTP server on a free
// loopback port that keeps accounts, devices, shares, codes, pushes, alarms and cloud storage in
// memory and answers the requests the app sends (account API, cloud API, object storage).
package server;

import com.Player.web.response.DevItemInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import device.SimulatedDevice;

/**
 * Routes:
 * <ul>
 * <li>POST /umeye_api: the account commands (UmeyeApi); a body that is not JSON is taken as
 * CryptoUtil-encrypted text and answered encrypted.</li>
 * <li>POST /api/...: the cloud API (CloudApi), plain or encrypted the same way.</li>
 * <li>PUT / GET /oss/bucket/key: object storage (uploads kept in memory, clips and snapshots).</li>
 * <li>GET /pay/service, /pay/orders: the cloud-storage page of a device (nothing can be bought).</li>
 * </ul>
 * Every address the server reports (M=100/103) is its own, so the app's later requests all come
 * back here. To point the app at it, set the app's server settings (utils.ServerAddress, file
 * "server_address") default_host, cn_host, tm_host, ir_host to HOST and port to port(), then call
 * ServerAddress.load.
 */
public class AccountServer {
    public static final String HOST = "127.0.0.1";
    /** Length of a cloud-storage period that markCloudPaid grants. */
    public static final long PAID_PERIOD_MILLIS = 30 * ServerState.DAY_MILLIS;

    private final ServerState state = new ServerState();
    private final UmeyeApi umeye = new UmeyeApi(this, state);
    private final CloudApi cloud = new CloudApi(this, state);
    private HttpServer http;
    private ExecutorService executor;

    private AccountServer() {
    }

    /** A running server on a free loopback port. */
    public static AccountServer start() throws IOException {
        AccountServer s = new AccountServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 0), 0);
        s.http.createContext("/", s::serve);
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "account-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port". */
    public String baseUrl() {
        return "http://" + HOST + ":" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ------------------------------------------------------------------ test API

    /** Creates an account (as a registration would); false when the name is taken. */
    public boolean addUser(String name, String password) {
        return addUser(name, password, "", "", "");
    }

    /** name is the full user name the app logs in with: area code + number for phone accounts. */
    public boolean addUser(String name, String password, String email, String phone, String areaCode) {
        synchronized (state) {
            if (state.user(name) != null) {
                return false;
            }
            ServerState.User u = new ServerState.User();
            u.name = name;
            u.password = password;
            u.email = email == null ? "" : email;
            u.phone = phone == null ? "" : phone;
            u.areaCode = areaCode == null ? "" : areaCode;
            state.users.put(name, u);
            return true;
        }
    }

    public boolean hasUser(String name) {
        synchronized (state) {
            return state.user(name) != null;
        }
    }

    /** The account's password, or null when there is no such account. */
    public String password(String name) {
        synchronized (state) {
            ServerState.User u = state.user(name);
            return u == null ? null : u.password;
        }
    }

    /**
     * The last verification code issued to an account (the e-mail address, or area code + phone
     * number) and not yet used, or null. Codes are only kept here: no mail or SMS goes out.
     */
    public String lastCode(String account) {
        synchronized (state) {
            ServerState.Code c = state.codes.get(account);
            return c == null ? null : c.value;
        }
    }

    /** Number of live sessions of an account. */
    public int sessionCount(String name) {
        synchronized (state) {
            int n = 0;
            for (String user : state.sessions.values()) {
                n += user.equals(name) ? 1 : 0;
            }
            return n;
        }
    }

    /** Ends every session of an account; its next request gets 405 and the app signs out. */
    public void expireSessions(String name) {
        synchronized (state) {
            state.dropSessions(name);
        }
    }

    /** Copies of the nodes an account sees (own first, then shared ones with share_sou/share_to). */
    public List<DevItemInfo> devices(String name) {
        synchronized (state) {
            List<DevItemInfo> out = new ArrayList<>();
            for (JSONObject o : state.visibleNodes(name)) {
                out.add(o.toJavaObject(DevItemInfo.class));
            }
            return out;
        }
    }

    /** The accounts a node is shared with. */
    public List<String> sharedWith(String nodeId) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (ServerState.Share s : state.shares) {
                if (s.nodeId.equals(nodeId)) {
                    out.add(s.to);
                }
            }
            return out;
        }
    }

    /** Whether alarms of dev_id are pushed to the account, and the push token last given (null when never set). */
    public boolean pushEnabled(String name, String devId) {
        synchronized (state) {
            ServerState.Push p = state.pushes.get(name + "\n" + devId);
            return p != null && p.enabled;
        }
    }

    public String pushToken(String name, String devId) {
        synchronized (state) {
            ServerState.Push p = state.pushes.get(name + "\n" + devId);
            return p == null ? null : p.token;
        }
    }

    /** The billing check's only way to "paid": a test marks a device (uid) as having cloud storage. */
    public void markCloudPaid(String devId, long startMillis, long endMillis) {
        synchronized (state) {
            ServerState.Service s = new ServerState.Service();
            s.start = startMillis;
            s.end = endMillis;
            state.paid.put(devId.toUpperCase(Locale.US), s);
        }
    }

    public boolean isCloudPaid(String devId) {
        synchronized (state) {
            return state.cloudPaid(devId, System.currentTimeMillis());
        }
    }

    /**
     * A device reports an alarm on a channel (the node's dev_ch_no). With paid cloud storage the
     * snapshot and clip are stored and linked to the alarm; without, only the alarm is kept. A
     * simulated device uploads its own when they are null: its channel's picture (HlsClip.STREAM) as
     * the snapshot and an HLS clip of it (HlsClip) from the alarm on; for other devices null means
     * none. Returns the cloud event id, or null when no clip was stored.
     */
    public String addAlarm(String uid, int channel, int alarmEvent, long timeMillis, byte[] snapshot, byte[] clip) {
        synchronized (state) {
            ServerState.Alarm a = new ServerState.Alarm();
            a.uid = uid;
            a.channel = channel;
            a.event = alarmEvent;
            a.time = timeMillis;
            SimulatedDevice device = ServerState.simulatedDevice(uid);
            if (state.cloudPaid(uid, timeMillis) && device != null && clip == null) {
                byte[] picture = device.picture(channel, HlsClip.STREAM);
                int[] size = SimulatedDevice.pictureSize(HlsClip.STREAM);
                snapshot = snapshot == null ? picture : snapshot;
                ServerState.CloudFile thumb = state.storeFile("/cloud/img/" + state.nextFileId + ".jpg", snapshot, 0, timeMillis, timeMillis);
                ServerState.CloudEvent e = newEvent(uid, channel, alarmEvent, timeMillis, timeMillis + HlsClip.CLIP_MILLIS);
                e.video = state.storeClip("/cloud/events/" + e.id, HlsClip.of(picture, size[0], size[1]), e.start, e.end);
                e.thumb = thumb;
                a.imgId = thumb.id;
                a.eventId = String.valueOf(e.id);
            } else if (state.cloudPaid(uid, timeMillis)) {
                ServerState.CloudFile thumb = snapshot == null ? null
                        : state.storeFile("/cloud/img/" + state.nextFileId + ".jpg", snapshot, 0, timeMillis, timeMillis);
                a.imgId = thumb == null ? null : thumb.id;
                if (clip != null) {
                    ServerState.CloudEvent e = newEvent(uid, channel, alarmEvent, timeMillis, timeMillis + 10_000L);
                    e.video = state.storeFile("/cloud/events/" + e.id + ".mp4", clip, 1, e.start, e.end);
                    e.thumb = thumb;
                    a.eventId = String.valueOf(e.id);
                }
            }
            state.alarms.add(a);
            return a.eventId;
        }
    }

    private ServerState.CloudEvent newEvent(String uid, int channel, int type, long start, long end) {
        ServerState.CloudEvent e = new ServerState.CloudEvent();
        e.id = state.nextEventId++;
        e.uid = uid;
        e.channel = channel;
        e.type = type;
        e.start = start;
        e.end = end;
        state.events.put(e.id, e);
        return e;
    }

    /** Ids of the cloud clips a device has stored (its events), oldest first. */
    public List<String> cloudClips(String uid) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (ServerState.CloudEvent e : state.events.values()) {
                if (e.uid.equalsIgnoreCase(uid)) {
                    out.add(String.valueOf(e.id));
                }
            }
            return out;
        }
    }

    /** Bytes stored at an /oss path ("/bucket/key"), or null. */
    public byte[] storedObject(String path) {
        synchronized (state) {
            return state.objects.get(path);
        }
    }

    // ------------------------------------------------------------------ HTTP

    /** The b of M=100/103: this server for every role. */
    JSONObject addresses() {
        int port = port();
        return UmeyeApi.body("auth_ip", HOST, "http_port", port, "gumh_ip", HOST, "gumh_port", port, "umh_ip", HOST, "umh_port", port,
                "ust_ip", HOST, "ust_port", port, "open_ip", HOST, "open_port", port, "pay_ip", HOST, "pay_port", port);
    }

    String objectUrl(String path) {
        return baseUrl() + "/oss" + path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if ("POST".equals(method) && (path.equals("/umeye_api") || path.startsWith("/api/"))) {
                serveJson(exchange, path, new String(body, StandardCharsets.UTF_8));
            } else if (path.startsWith("/oss/") && ("PUT".equals(method) || "POST".equals(method))) {
                synchronized (state) {
                    state.objects.put(path.substring(4), body);
                }
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (path.startsWith("/oss/") && "GET".equals(method)) {
                byte[] bytes = storedObject(path.substring(4));
                send(exchange, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
            } else if ("GET".equals(method) && (path.equals("/pay/service") || path.equals("/pay/orders"))) {
                send(exchange, 200, "text/html; charset=utf-8", payPage(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private void serveJson(HttpExchange exchange, String path, String text) throws IOException {
        boolean encrypted = !text.trim().startsWith("{");
        if (encrypted) {
            try {
                text = WireCrypto.decrypt(text);
            } catch (Exception e) {
                send(exchange, 400, "text/plain", new byte[0]);
                return;
            }
        }
        JSONObject request;
        try {
            request = JSON.parseObject(text);
        } catch (JSONException e) {
            request = null;
        }
        JSONObject reply;
        if (request == null) {
            reply = path.equals("/umeye_api") ? UmeyeApi.reply(UmeyeApi.BAD_REQUEST, null, null) : CloudApi.reply(CloudApi.BAD_REQUEST, null);
        } else if (path.equals("/umeye_api")) {
            reply = umeye.handle(request);
        } else {
            reply = cloud.handle(path.substring(4), request);
        }
        String out = JSON.toJSONString(reply);
        if (encrypted) {
            try {
                out = WireCrypto.encrypt(out);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", new byte[0]);
                return;
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The cloud-storage state of device umid (query "umid=..."): in service until a date, or not
     * bought; with "iccid=..." the data plan of that SIM card, which is never bought here.
     */
    private String payPage(String query) {
        String umid = "";
        String iccid = "";
        for (String part : (query == null ? "" : query).split("&")) {
            if (part.startsWith("umid=")) {
                umid = java.net.URLDecoder.decode(part.substring(5), StandardCharsets.UTF_8);
            } else if (part.startsWith("iccid=")) {
                iccid = java.net.URLDecoder.decode(part.substring(6), StandardCharsets.UTF_8);
            }
        }
        String status;
        synchronized (state) {
            ServerState.Service s = state.paid.get(umid.toUpperCase(Locale.US));
            status = !iccid.isEmpty() ? "Data plan of SIM " + iccid.replaceAll("[^0-9A-Za-z]", "") + ": none bought. This server sells nothing."
                    : s == null ? "Cloud storage: not bought. This server sells nothing."
                    : "Cloud storage: " + (System.currentTimeMillis() < s.end ? "in service" : "expired") + " until " + ServerState.time(s.end) + ".";
        }
        String safe = umid.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return "<!DOCTYPE html><html><body><h1>" + safe + "</h1><p>" + status + "</p></body></html>";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
