// Stand-in for the vendor's account/cloud server (not available): the in-memory state behind
// AccountServer (accounts, sessions, device trees, shares, codes, push settings, alarms, cloud storage).
package server;

import com.Player.web.response.DevItemInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import device.SimulatedDevice;

/**
 * Everything the server knows. Callers hold the lock of this object while they read or change it.
 */
final class ServerState {
    static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000L;
    static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    static final class User {
        String name;
        String password;
        String email = "";
        String phone = "";
        String areaCode = "";
        String nickName = "";
    }

    /** A node of a device tree; owner is the account that added it. */
    static final class Node {
        final DevItemInfo info;
        final String owner;

        Node(DevItemInfo info, String owner) {
            this.info = info;
            this.owner = owner;
        }
    }

    static final class Share {
        final String nodeId;
        final String owner;
        final String to;
        final long time;

        Share(String nodeId, String owner, String to, long time) {
            this.nodeId = nodeId;
            this.owner = owner;
            this.to = to;
            this.time = time;
        }
    }

    static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    /** Alarm pushes of one device for one account. */
    static final class Push {
        boolean enabled;
        String token;
        int pushType;
    }

    /** An alarm a device reported; imgId / eventId link its snapshot and clip in cloud storage. */
    static final class Alarm {
        String uid;
        int channel;
        int event;
        long time;
        String imgId;
        String eventId;
    }

    /** A stored object: path is where /oss serves its bytes. */
    static final class CloudFile {
        String id;
        String path;
        int type;
        long start;
        long end;
    }

    /** A recorded clip of a device channel in cloud storage. */
    static final class CloudEvent {
        int id;
        String uid;
        int channel;
        int type;
        long start;
        long end;
        CloudFile video;
        CloudFile thumb;
    }

    /** A device's paid cloud-storage period. */
    static final class Service {
        long start;
        long end;
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    /** session id -> user name */
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Node> nodes = new LinkedHashMap<>();
    final List<Share> shares = new ArrayList<>();
    /** account (full user name or e-mail) -> its last code */
    final Map<String, Code> codes = new HashMap<>();
    /** user + "\n" + dev_id -> push setting */
    final Map<String, Push> pushes = new HashMap<>();
    final List<Alarm> alarms = new ArrayList<>();
    /** "/bucket/key" -> bytes */
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, CloudFile> files = new HashMap<>();
    final Map<Integer, CloudEvent> events = new LinkedHashMap<>();
    /** device uid -> paid period; only markCloudPaid writes it */
    final Map<String, Service> paid = new HashMap<>();
    int nextNodeId = 100001;
    int nextEventId = 1;
    int nextFileId = 1;

    User user(String name) {
        return name == null ? null : users.get(name);
    }

    String sessionUser(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    String newSession(String user) {
        String id = hex(bytes(16));
        sessions.put(id, user);
        return id;
    }

    void dropSessions(String user) {
        sessions.values().removeIf(user::equals);
    }

    String issueCode(String account) {
        String value = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(account, new Code(value, System.currentTimeMillis() + CODE_LIFETIME_MILLIS));
        return value;
    }

    /** True when code is the account's live code; a matching code is used up. */
    boolean useCode(String account, String code) {
        Code c = codes.get(account);
        if (c == null || code == null || !c.value.equals(code) || c.expires < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    // ------------------------------------------------------------------ device trees

    String newNodeId() {
        return String.valueOf(nextNodeId++);
    }

    /** The node's stable id: the same device channel has the same dev_id in every account. */
    static String devId(DevItemInfo info) {
        String key = info.umid != null && !info.umid.isEmpty() ? info.umid : info.ip + ":" + info.port;
        return md5(key + (info.node_type == 1 ? "&device" : "&" + info.dev_ch_no));
    }

    List<Node> children(String nodeId) {
        List<Node> out = new ArrayList<>();
        for (Node n : nodes.values()) {
            if (nodeId.equals(n.info.parent_node_id)) {
                out.add(n);
            }
        }
        return out;
    }

    boolean isSharedTo(Node n, String user) {
        for (Share s : shares) {
            if (s.to.equals(user) && (s.nodeId.equals(n.info.node_id) || s.nodeId.equals(n.info.parent_node_id))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The nodes an account sees: its own, then those shared with it (a shared device with its
     * channels), as reply objects; share_sou is the owner (the app offers owner-only settings when
     * it is the signed-in account), shared ones also carry share_to.
     */
    List<JSONObject> visibleNodes(String user) {
        List<JSONObject> out = new ArrayList<>();
        for (Node n : nodes.values()) {
            if (n.owner.equals(user)) {
                out.add(view(n, n.owner, ""));
            }
        }
        for (Node n : nodes.values()) {
            if (!n.owner.equals(user) && isSharedTo(n, user)) {
                out.add(view(n, n.owner, user));
            }
        }
        return out;
    }

    static JSONObject view(Node n, String shareSou, String shareTo) {
        JSONObject o = (JSONObject) JSON.toJSON(n.info);
        o.remove("isSelectToPlay");
        o.put("share_sou", shareSou);
        o.put("share_to", shareTo);
        // Cloud storage is offered (custom_param oss 1) for the devices registered with this cloud:
        // the app then shows their cloud service and asks for their orders.
        if (n.info.umid != null && simulatedDevice(n.info.umid) != null) {
            JSONObject custom = null;
            try {
                custom = JSON.parseObject(n.info.custom_param);
            } catch (RuntimeException e) {
                // not JSON: replaced below
            }
            custom = custom == null ? new JSONObject() : custom;
            custom.put("oss", 1);
            o.put("custom_param", custom.toJSONString());
        }
        return o;
    }

    /** Removes a node, its channels, their shares. */
    void removeNode(Node n) {
        for (Node child : children(n.info.node_id)) {
            removeNode(child);
        }
        nodes.remove(n.info.node_id);
        shares.removeIf(s -> s.nodeId.equals(n.info.node_id));
    }

    /** Whether the account owns or is shared a node of this device channel. */
    boolean seesDevice(String user, String uid, int channel) {
        for (Node n : nodes.values()) {
            if (uid.equalsIgnoreCase(n.info.umid) && (channel < 0 || n.info.node_type == 2 && n.info.dev_ch_no == channel)
                    && (n.owner.equals(user) || isSharedTo(n, user))) {
                return true;
            }
        }
        return false;
    }

    /** Online state of a device, asked of the simulated devices (unknown devices are offline). */
    static boolean deviceOnline(String uid) {
        try {
            for (SimulatedDevice d : SimulatedDevice.all()) {
                if (d.id.equalsIgnoreCase(uid)) {
                    return d.online;
                }
            }
        } catch (RuntimeException e) {
            // no simulated-device settings on the class path: no device is reachable
        }
        return false;
    }

    static SimulatedDevice simulatedDevice(String uid) {
        try {
            for (SimulatedDevice d : SimulatedDevice.all()) {
                if (d.id.equalsIgnoreCase(uid)) {
                    return d;
                }
            }
        } catch (RuntimeException e) {
            // no simulated-device settings on the class path
        }
        return null;
    }

    /** A simulated device's place (from 1) in the settings file, as its record id. */
    static int simulatedIndex(SimulatedDevice d) {
        return SimulatedDevice.all().indexOf(d) + 1;
    }

    // ------------------------------------------------------------------ accounts

    /** Removes an account with its devices, its shares both ways, sessions and settings. */
    void deleteUser(String name) {
        users.remove(name);
        dropSessions(name);
        for (Node n : new ArrayList<>(nodes.values())) {
            if (n.owner.equals(name) && nodes.containsKey(n.info.node_id)) {
                removeNode(n);
            }
        }
        shares.removeIf(s -> s.to.equals(name));
        pushes.keySet().removeIf(k -> k.startsWith(name + "\n"));
        codes.remove(name);
    }

    // ------------------------------------------------------------------ cloud storage

    boolean cloudPaid(String uid, long now) {
        Service s = uid == null ? null : paid.get(uid.toUpperCase(Locale.US));
        return s != null && s.start <= now && now < s.end;
    }

    CloudFile storeFile(String path, byte[] bytes, int type, long start, long end) {
        CloudFile f = new CloudFile();
        f.id = "f" + nextFileId++;
        f.path = path;
        f.type = type;
        f.start = start;
        f.end = end;
        files.put(f.id, f);
        objects.put(path, bytes);
        return f;
    }

    /** Stores an HLS clip (HlsClip.of) under folder; its playlist is the returned file. */
    CloudFile storeClip(String folder, Map<String, byte[]> clip, long start, long end) {
        for (Map.Entry<String, byte[]> f : clip.entrySet()) {
            objects.put(folder + "/" + f.getKey(), f.getValue());
        }
        return storeFile(folder + "/" + HlsClip.PLAYLIST, clip.get(HlsClip.PLAYLIST), 1, start, end);
    }

    void deleteEvent(CloudEvent e) {
        events.remove(e.id);
        for (CloudFile f : new CloudFile[]{e.video, e.thumb}) {
            if (f != null) {
                files.remove(f.id);
                objects.remove(f.path);
                if (f.path.endsWith("/" + HlsClip.PLAYLIST)) {
                    String folder = f.path.substring(0, f.path.length() - HlsClip.PLAYLIST.length());
                    objects.keySet().removeIf(path -> path.startsWith(folder));
                }
            }
        }
        for (Alarm a : alarms) {
            if (String.valueOf(e.id).equals(a.eventId)) {
                a.eventId = null;
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
        }
        return sb.toString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss" (as the app formats it, fields may lack padding) to millis, or def. */
    static long parseTime(String text, long def) {
        if (text == null || text.isEmpty()) {
            return def;
        }
        try {
            return new SimpleDateFormat("yyyy-M-d H:m:s", Locale.US).parse(text.trim()).getTime();
        } catch (java.text.ParseException e) {
            return def;
        }
    }
}
