// Stand-in for the devices behind the vendor device SDK (not available): simulated in-process
// devices, configured in simulated-devices.json next to this class. Their settings live in memory,
// so a set is read back by the next get; nothing is written back to the file. Live streams carry
// a plain test picture per channel (a JPEG) and a tone; talk audio and PTZ commands are recorded.
package device;

import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimulatedDevice {
    /** The one command code the app sends: a JSON request carrying Operation, Request_Type, Value. */
    public static final int CMD_CUSTOM_FUNCTION = 0x10203;
    public static final int OK = 0;
    public static final int ERROR_UNREACHABLE = -1;
    public static final int ERROR_USER = -101;
    public static final int ERROR_PASSWORD = -102;

    /** Classpath name of the settings file; the system property below may name a file instead. */
    public static final String SETTINGS_RESOURCE = "simulated-devices.json";
    public static final String SETTINGS_PROPERTY = "simulated.devices";

    private static List<SimulatedDevice> devices;

    public final String id;
    public final String name;
    public final String model;
    public final int vendor;
    public final int channels;
    public final String mac;
    public final String ip;
    public final int port;
    /** On the phone's LAN (a new camera joins it when it is set up). */
    public volatile boolean lan;
    public final int signalWifi;
    /**
     * A new camera waiting to be set up ("hotspot" in the settings file) opens a Wi-Fi hotspot of
     * this name and answers at hotspotIp until it is given a network to join; null for the others.
     */
    public final String hotspotSsid;
    public final String hotspotIp;
    /** ICCID of the SIM card of a 4G device ("iccid" in the settings file), or null. */
    public final String iccid;
    /** The setup token the camera reported to the cloud after joining a Wi-Fi network, or null. */
    public volatile String setupToken;
    public volatile boolean online;
    public int version;
    public int newVersion;
    public String user;
    public String password;
    /** Seconds the device clock runs ahead of this host's clock (set through operation 12). */
    public long clockOffset;

    private final Map<Integer, JSONObject> settings = new HashMap<>();
    /** The settings as configured: the state each channel but the first starts from. */
    private final Map<Integer, JSONObject> configured = new HashMap<>();
    /** The state of the other channels (settings holds the first's), by "operation/channel". */
    private final Map<String, JSONObject> channelSettings = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final SimpleDateFormat logTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private SimulatedDevice(JSONObject o, JSONObject defaults) {
        id = o.getString("id");
        name = o.getString("name");
        model = o.getString("model");
        vendor = o.getIntValue("vendor");
        channels = Math.max(1, o.getIntValue("channels"));
        version = o.getIntValue("version");
        newVersion = o.containsKey("new_version") ? o.getIntValue("new_version") : version;
        user = o.getString("user");
        password = o.getString("password");
        online = o.getBooleanValue("online");
        lan = o.getBooleanValue("lan");
        mac = o.getString("mac");
        ip = o.getString("ip");
        port = o.getIntValue("port");
        signalWifi = o.getIntValue("signal_wifi");
        JSONObject hotspot = o.getJSONObject("hotspot");
        hotspotSsid = hotspot == null ? null : hotspot.getString("ssid");
        hotspotIp = hotspot == null ? null : hotspot.getString("ip");
        iccid = o.getString("iccid");
        if (defaults != null) {
            for (String key : defaults.keySet()) {
                settings.put(Integer.valueOf(key), copy(defaults.getJSONObject(key)));
            }
        }
        JSONObject own = o.getJSONObject("settings");
        if (own != null) {
            for (String key : own.keySet()) {
                Integer op = Integer.valueOf(key);
                JSONObject value = settings.get(op);
                if (value == null) {
                    settings.put(op, copy(own.getJSONObject(key)));
                } else {
                    merge(value, own.getJSONObject(key));
                }
            }
        }
        // The network settings (operation 3) start from the device's own address.
        JSONObject net = settings.get(3);
        if (net != null && ip != null) {
            String gateway = ip.substring(0, ip.lastIndexOf('.')) + ".1";
            String[][] address = {{"Net_IPAddr", ip}, {"Net_Mac", mac}, {"Net_Gateway", gateway}, {"DNS", gateway}, {"AlternateDNS", gateway}};
            for (String[] field : address) {
                if (net.getString(field[0]) == null || net.getString(field[0]).isEmpty()) {
                    net.put(field[0], field[1]);
                }
            }
        }
        for (Map.Entry<Integer, JSONObject> e : settings.entrySet()) {
            configured.put(e.getKey(), copy(e.getValue()));
        }
        log("boot: " + name + " (" + model + "), firmware " + version);
    }

    /** All configured devices, loaded once from the settings file. */
    public static synchronized List<SimulatedDevice> all() {
        if (devices == null) {
            List<SimulatedDevice> list = new ArrayList<>();
            JSONObject root = JSON.parseObject(readSettings());
            JSONObject defaults = root.getJSONObject("defaults");
            JSONArray array = root.getJSONArray("devices");
            for (int i = 0; array != null && i < array.size(); i++) {
                list.add(new SimulatedDevice(array.getJSONObject(i), defaults));
            }
            devices = Collections.unmodifiableList(list);
        }
        return devices;
    }

    private static String readSettings() {
        String path = System.getProperty(SETTINGS_PROPERTY);
        try (InputStream in = path != null ? new FileInputStream(path)
                : SimulatedDevice.class.getResourceAsStream(SETTINGS_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("device/" + SETTINGS_RESOURCE + " is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read simulated device settings", e);
        }
    }

    /** The device a connection-parameter string names: by id, or by address when it has no id. */
    public static SimulatedDevice find(TDevNodeInfor conn) {
        for (SimulatedDevice d : all()) {
            if (conn.pDevId != null && !conn.pDevId.isEmpty()) {
                if (conn.pDevId.equalsIgnoreCase(d.id)) {
                    return d;
                }
            } else if (conn.pAddress != null && conn.devport == d.port
                    && (conn.pAddress.equals(d.ip) || d.inSetup() && conn.pAddress.equals(d.hotspotIp))) {
                return d;
            }
        }
        return null;
    }

    public static SimulatedDevice find(String connParams) {
        return find(TDevNodeInfor.changeToTDevNodeInfor(connParams, 0));
    }

    public static SimulatedDevice findByMac(String mac) {
        for (SimulatedDevice d : all()) {
            if (mac != null && mac.equalsIgnoreCase(d.mac)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Checks a connection the way the device would: OK, ERROR_UNREACHABLE (unknown id or offline),
     * ERROR_USER or ERROR_PASSWORD.
     */
    public static int login(TDevNodeInfor conn) {
        SimulatedDevice d = find(conn);
        if (d == null || !d.online) {
            return ERROR_UNREACHABLE;
        }
        return d.checkLogin(conn.pDevUser, conn.pDevPwd);
    }

    public synchronized int checkLogin(String loginUser, String loginPassword) {
        if (loginUser == null || !loginUser.equals(user)) {
            log("login refused: unknown user " + loginUser);
            return ERROR_USER;
        }
        if (loginPassword == null || !loginPassword.equals(password)) {
            log("login refused: wrong password for " + loginUser);
            return ERROR_PASSWORD;
        }
        log("login: " + loginUser);
        return OK;
    }

    /** Returns true when the old password matched and the new one is now in force. */
    public synchronized boolean changePassword(String loginUser, String oldPassword, String newPassword) {
        if (checkLogin(loginUser, oldPassword) != OK) {
            return false;
        }
        password = newPassword;
        log("password changed for " + loginUser);
        return true;
    }

    /**
     * Answers one custom-function request (JSON with Operation, Request_Type 0 get / 1 set, Value)
     * from the state of the channel Value names (the first when it names none, whose state is the
     * device's), so each channel keeps its own settings (chs_name is the device's). A set
     * merges Value into the stored state; both answer the stored state with Result 1. A get of an
     * operation the device has no state for answers Result -1. Returns null when the request is
     * not JSON.
     */
    public synchronized String handle(String requestJson) {
        JSONObject request;
        try {
            request = JSON.parseObject(requestJson);
        } catch (RuntimeException e) {
            log("request ignored: not JSON");
            return null;
        }
        if (request == null) {
            return null;
        }
        int op = request.getIntValue("Operation");
        int type = request.getIntValue("Request_Type");
        JSONObject value = request.get("Value") instanceof JSONObject ? request.getJSONObject("Value") : null;
        log("request: Operation " + op + (type == 1 ? " set " : " get ") + (value == null ? "" : value.toJSONString()));

        Integer channel = value == null ? null : value.getInteger(matchingKey(value, "channel"));
        JSONObject stored = stored(op, channel, false);
        int result = 1;
        switch (op) {
            case 7:
                stored = hardwareInfo();
                break;
            case 12:
                stored = time(stored, type == 1 ? value : null);
                break;
            case 21:
                stored = firmwareCheck(value);
                break;
            case 22:
                stored = firmwareUpdate(value);
                break;
            default:
                if (type == 1 && value != null) {
                    stored = stored(op, channel, true);
                    JSONObject set = op == 129 ? namedOnly(value) : value;
                    if (op == 129 && channel != null && set.get("chs_name") instanceof JSONArray) {
                        nameChannel(channel, (JSONArray) set.remove("chs_name"));
                    }
                    merge(stored, set);
                    afterSet(op, stored, value);
                } else if (stored == null) {
                    result = -1;
                }
                break;
        }
        JSONObject reply = new JSONObject(true);
        reply.put("Operation", op);
        reply.put("Request_Type", type);
        reply.put("Result", result);
        if (stored != null) {
            JSONObject answer = view(op, stored);
            // A request naming a channel is answered for that channel.
            if (value != null) {
                for (String key : new String[]{"Channel", "channel"}) {
                    if (value.containsKey(key)) {
                        putMatching(answer, key, value.get(key));
                    }
                }
            }
            reply.put("Value", answer);
        }
        return reply.toJSONString();
    }

    /**
     * The state a request works on: the device's and first channel's, or that of the other channel
     * it names. Null when there is none, unless create asks for an empty one.
     */
    private JSONObject stored(int op, Integer channel, boolean create) {
        if (channel == null || channel == 0) {
            return create ? settings.computeIfAbsent(op, k -> new JSONObject()) : settings.get(op);
        }
        return channelSettings.computeIfAbsent(op + "/" + channel,
                k -> configured.containsKey(op) ? copy(configured.get(op)) : create ? new JSONObject() : null);
    }

    /** A copy of stored state as answered: operation 129 carries the device's channel names. */
    private JSONObject view(int op, JSONObject stored) {
        JSONObject answer = copy(stored);
        JSONObject device = settings.get(129);
        if (op == 129 && answer != null && device != null && device.containsKey("chs_name")) {
            answer.put("chs_name", device.get("chs_name"));
        }
        return answer;
    }

    /** Operation 129 names one channel at a time: the name goes into that channel's entry of chs_name. */
    private void nameChannel(int channel, JSONArray names) {
        JSONObject device = settings.computeIfAbsent(129, k -> new JSONObject());
        JSONArray all = device.getJSONArray("chs_name");
        if (all == null) {
            all = new JSONArray();
            device.put("chs_name", all);
        }
        for (int i = 0; i < names.size(); i++) {
            while (all.size() <= channel + i) {
                all.add("");
            }
            all.set(channel + i, names.get(i));
        }
    }

    private JSONObject time(JSONObject stored, JSONObject set) {
        if (stored == null) {
            stored = new JSONObject();
            settings.put(12, stored);
        }
        if (set != null) {
            String stampKey = matchingKey(set, "time_stamp");
            String stamp = set.getString(stampKey);
            if (stamp != null && !stamp.isEmpty()) {
                try {
                    clockOffset = Long.parseLong(stamp.trim()) - System.currentTimeMillis() / 1000;
                } catch (NumberFormatException e) {
                    log("time_stamp ignored: " + stamp);
                }
            }
            JSONObject rest = copy(set);
            rest.remove(stampKey);
            // A server named by srv_addr/srv_port becomes the one in use: first in srv_list.
            String addrKey = matchingKey(rest, "srv_addr");
            String portKey = matchingKey(rest, "srv_port");
            if (rest.getString(addrKey) != null) {
                JSONObject server = new JSONObject(true);
                server.put("srv_addr", rest.remove(addrKey));
                server.put("srv_port", rest.containsKey(portKey) ? rest.remove(portKey) : 123);
                JSONArray list = stored.getJSONArray(matchingKey(stored, "srv_list"));
                JSONArray servers = new JSONArray();
                servers.add(server);
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (!server.getString("srv_addr").equals(list.getJSONObject(i).getString("srv_addr"))) {
                        servers.add(list.getJSONObject(i));
                    }
                }
                putMatching(stored, "srv_list", servers);
            }
            merge(stored, rest);
        }
        putMatching(stored, "time_stamp", String.valueOf(System.currentTimeMillis() / 1000 + clockOffset));
        return stored;
    }

    /** Operation 7: what the device reports about itself. */
    private JSONObject hardwareInfo() {
        JSONObject v = new JSONObject(true);
        v.put("Dev_Name", name);
        v.put("Dev_Model", model);
        v.put("SYS_Version", versionName(version));
        v.put("Extern_Version", "");
        v.put("Publish_Date", "");
        v.put("P2P_Version", "");
        v.put("Channel_Num", channels);
        v.put("Dev_Serial", id);
        v.put("P2p_Serial", id);
        v.put("Mac_Address", mac);
        v.put("Cloud_State", 2);
        v.put("Cloud_Fail", 0);
        return v;
    }

    /** Operation 129 sets only the attributes a request names: a 0 leaves the device's value as it is. */
    private static JSONObject namedOnly(JSONObject value) {
        JSONObject named = new JSONObject(true);
        for (Map.Entry<String, Object> e : value.entrySet()) {
            Object v = e.getValue() instanceof JSONObject ? namedOnly((JSONObject) e.getValue()) : e.getValue();
            if (!(v instanceof Number && ((Number) v).intValue() == 0)) {
                named.put(e.getKey(), v);
            }
        }
        return named;
    }

    /** What a set does besides storing its Value: joining a Wi-Fi network, formatting the card, calibrating the lenses. */
    private void afterSet(int op, JSONObject stored, JSONObject value) {
        if (op == 115 && value.getString("Ssid") != null) {
            putMatching(stored, "CurSsid", value.getString("Ssid"));
            log("wifi: joined " + value.getString("Ssid"));
            if (inSetup()) {
                setUp(value.getString("Ssid"), value.getString("Pwd"), value.getString("PinCode"));
            }
        } else if (op == 9 && value.getIntValue("Child") == 2) {
            putMatching(stored, "Storage_Remain", stored.getIntValue("Storage_Size"));
            log("storage formatted");
        } else if (op == 120 && value.getIntValue("Type") == 1 && value.getIntValue("Enable") == 1) {
            // Double screen: Type 1 calibrates the lenses (State 1 calibrated, 2 not yet).
            putMatching(stored, "State", 1);
            log("lenses calibrated");
        }
    }

    /** A new camera whose hotspot is still open: nobody has given it a Wi-Fi network yet. */
    public boolean inSetup() {
        return hotspotSsid != null && setupToken == null;
    }

    /**
     * The setup data a new camera reads from the app over Bluetooth or from a QR code shown on the
     * phone: JSON with ssid, pwd and random. Joins that network as the hotspot's operation 115
     * does; returns the answer sent back ({"Result":1,"uid":id}), or null when the camera is off,
     * already set up, or cannot read the data.
     */
    public synchronized String receiveSetup(String json) {
        JSONObject data;
        try {
            data = JSON.parseObject(json);
        } catch (RuntimeException e) {
            data = null;
        }
        if (!online || !inSetup() || data == null || data.getString("ssid") == null) {
            log("setup data ignored");
            return null;
        }
        putMatching(settings.get(115), "CurSsid", data.getString("ssid"));
        log("wifi: joined " + data.getString("ssid"));
        setUp(data.getString("ssid"), data.getString("pwd"), data.getString("random"));
        JSONObject answer = new JSONObject(true);
        answer.put("Result", 1);
        answer.put("uid", id);
        return answer.toJSONString();
    }

    /**
     * On its new network the camera closes its hotspot, is on the phone's LAN and reports to the
     * cloud the token the app derives from the same values: the MD5 of the hex of the Wi-Fi name,
     * the check code and the password (CredentialUtils.createToken).
     */
    private void setUp(String ssid, String pwd, String code) {
        lan = true;
        setupToken = md5(hex(ssid) + hex(code) + hex(pwd));
        log("setup: hotspot closed, token reported to the cloud");
    }

    private static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : (s == null ? "" : s).getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject firmwareCheck(JSONObject request) {
        JSONObject v = new JSONObject(true);
        v.put("ota_type", request == null ? 1 : request.getIntValue("ota_type"));
        v.put("upgrade", newVersion > version ? 1 : 0);
        v.put("cur_version", versionName(version));
        v.put("new_version", versionName(newVersion));
        v.put("reserved", "");
        return v;
    }

    private JSONObject firmwareUpdate(JSONObject request) {
        if (newVersion <= version) {
            return null;
        }
        version = newVersion;
        log("firmware updated to " + versionName(version));
        JSONObject v = new JSONObject(true);
        v.put("ota_type", request == null ? 1 : request.getIntValue("ota_type"));
        v.put("new_version", versionName(version));
        return v;
    }

    public static String versionName(int version) {
        return "V" + (version / 100) + "." + (version / 10 % 10) + "." + (version % 10);
    }

    /** Current value of one setting of the device and its first channel, or null. */
    public synchronized JSONObject setting(int op) {
        JSONObject v = settings.get(op);
        return v == null ? null : copy(v);
    }

    /** Current value of one setting on a channel, as a request naming that channel reads it, or null. */
    public synchronized JSONObject setting(int op, int channel) {
        return view(op, stored(op, channel, false));
    }

    public synchronized void log(String line) {
        log.add(logTime.format(new Date()) + " " + line);
        notifyAll();
    }

    /**
     * Line index of the device log, waiting up to waitMillis for it to be written. Returns null
     * when it does not exist by then.
     */
    public synchronized String logLine(int index, long waitMillis) {
        long end = System.currentTimeMillis() + waitMillis;
        while (index >= log.size()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return log.get(index);
    }

    public synchronized int logSize() {
        return log.size();
    }

    /** Days of recordings the device keeps. */
    public static final int RECORD_DAYS = 7;

    /**
     * The recordings on channel that overlap from..to (device time in millis, read in this host's
     * time zone), day by day. The device records while storage is enabled (operation 9 Enable 1),
     * as the record_state of the stream (operation 106 "swtich"; stream 255 = any) says: 1 in the
     * slots of the weekly plan that have ena_general set (week 0 = Sunday; start/end_time in
     * seconds of the day), 2 all day. Files are packet_time minutes long (10 when unset), cut at
     * those steps from midnight; the file being written ends now on the device clock. iCreateMode
     * is the record_state. Only the last RECORD_DAYS days are kept. Each channel records by its
     * own plan (operation 106 of that channel).
     */
    public synchronized List<TVideoFile> recordings(int channel, int stream, long from, long to) {
        List<TVideoFile> files = new ArrayList<>();
        JSONObject storage = settings.get(9);
        JSONObject record = channel < 0 || channel >= channels ? null : stored(106, channel, false);
        if (storage == null || storage.getIntValue("Enable") != 1 || record == null) {
            return files;
        }
        int state = 0;
        JSONArray switches = record.getJSONArray("swtich");
        for (int i = 0; switches != null && i < switches.size(); i++) {
            JSONObject sw = switches.getJSONObject(i);
            if (stream == 255 || sw.getIntValue("stream") == stream) {
                state = Math.max(state, sw.getIntValue("record_state"));
            }
        }
        if (state == 0) {
            return files;
        }
        JSONObject plan = record.getJSONObject("plan");
        int packetMinutes = plan == null ? 0 : plan.getIntValue("packet_time");
        long packet = (packetMinutes > 0 ? packetMinutes : 10) * 60000L;
        long now = System.currentTimeMillis() + clockOffset * 1000;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, 1 - RECORD_DAYS);
        for (int d = 0; d < RECORD_DAYS; d++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            long midnight = day.getTimeInMillis();
            for (long[] slot : recordSlots(plan, day.get(Calendar.DAY_OF_WEEK) - 1, state)) {
                long slotEnd = Math.min(midnight + slot[1], now);
                for (long start = midnight + slot[0]; start < slotEnd; ) {
                    long end = Math.min(midnight + ((start - midnight) / packet + 1) * packet, slotEnd);
                    if (start <= to && end > from) {
                        files.add(videoFile(start, end, state));
                    }
                    start = end;
                }
            }
        }
        return files;
    }

    /** Recording slots of one weekday as [start, end) millis from midnight. */
    private static List<long[]> recordSlots(JSONObject plan, int week, int state) {
        List<long[]> slots = new ArrayList<>();
        if (state == 2) {
            slots.add(new long[]{0, 86400000L});
            return slots;
        }
        JSONArray weeks = plan == null ? null : plan.getJSONArray("week_sect");
        for (int i = 0; weeks != null && i < weeks.size(); i++) {
            JSONObject w = weeks.getJSONObject(i);
            JSONArray schedule = w.getJSONArray("schedule");
            if (w.getIntValue("week") != week || schedule == null) {
                continue;
            }
            for (int j = 0; j < schedule.size(); j++) {
                JSONObject slot = schedule.getJSONObject(j);
                if (slot.getIntValue("ena_general") == 1 && slot.getIntValue("end_time") > slot.getIntValue("start_time")) {
                    slots.add(new long[]{slot.getIntValue("start_time") * 1000L, slot.getIntValue("end_time") * 1000L});
                }
            }
        }
        return slots;
    }

    private static TVideoFile videoFile(long start, long end, int createMode) {
        TVideoFile file = new TVideoFile();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        file.syear = (short) c.get(Calendar.YEAR);
        file.smonth = (short) (c.get(Calendar.MONTH) + 1);
        file.sday = (byte) c.get(Calendar.DAY_OF_MONTH);
        file.shour = (byte) c.get(Calendar.HOUR_OF_DAY);
        file.sminute = (byte) c.get(Calendar.MINUTE);
        file.ssecond = (byte) c.get(Calendar.SECOND);
        c.setTimeInMillis(end);
        file.eyear = (short) c.get(Calendar.YEAR);
        file.emonth = (short) (c.get(Calendar.MONTH) + 1);
        file.eday = (byte) c.get(Calendar.DAY_OF_MONTH);
        file.ehour = (byte) c.get(Calendar.HOUR_OF_DAY);
        file.eminute = (byte) c.get(Calendar.MINUTE);
        file.esecond = (byte) c.get(Calendar.SECOND);
        file.iCreateMode = createMode;
        return file;
    }

    // ---- live media: pictures, sound, talk and PTZ ----

    /** Pictures a second a stream sends; sound goes in pieces of 40 ms of 8 kHz 16-bit mono PCM. */
    public static final int FRAME_RATE = 10;
    public static final int SOUND_RATE = 8000;
    public static final int SOUND_PIECE_MILLIS = 40;

    private static final int[] PALETTE = {0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFDD835, 0xFF8E24AA, 0xFF00ACC1, 0xFFFB8C00, 0xFF6D4C41};

    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<Integer, ByteArrayOutputStream> talk = new HashMap<>();
    private final List<String> ptzCommands = new ArrayList<>();
    private final Map<Integer, List<Integer>> presets = new HashMap<>();

    /** Width and height of the pictures of a stream: 0 main, 3 super definition, any other the sub stream. */
    public static int[] pictureSize(int stream) {
        return stream == 0 ? new int[]{640, 360} : stream == 3 ? new int[]{960, 540} : new int[]{320, 180};
    }

    /** The colour (opaque RGB) the pictures of a channel are filled with, one per channel. */
    public static int pictureColor(int channel) {
        return PALETTE[Math.floorMod(channel, PALETTE.length)];
    }

    /** The picture a channel sends on a stream: a JPEG of pictureSize(stream) filled with pictureColor(channel). */
    public synchronized byte[] picture(int channel, int stream) {
        String key = channel + "/" + stream;
        byte[] jpeg = pictures.get(key);
        if (jpeg == null) {
            int[] size = pictureSize(stream);
            int[] row = new int[size[0]];
            java.util.Arrays.fill(row, pictureColor(channel));
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size[0], size[1], java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size[1]; y++) {
                image.setRGB(0, y, size[0], 1, row, 0, size[0]);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            jpeg = out.toByteArray();
            pictures.put(key, jpeg);
        }
        return jpeg;
    }

    /** One sound piece of a channel: a tone of 400 Hz plus 100 Hz per channel, 16-bit little-endian PCM. */
    public static byte[] sound(int channel) {
        int samples = SOUND_RATE * SOUND_PIECE_MILLIS / 1000;
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short v = (short) (8000 * Math.sin(2 * Math.PI * (400 + 100 * channel) * i / SOUND_RATE));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        return pcm;
    }

    /** Takes talk audio (16-bit PCM) sent to a channel (-1 for all channels). */
    public synchronized void talk(int channel, byte[] data, int length) {
        ByteArrayOutputStream received = talk.computeIfAbsent(channel, c -> new ByteArrayOutputStream());
        if (received.size() == 0) {
            log("talk: audio coming in for channel " + channel);
        }
        received.write(data, 0, length);
    }

    /** All talk audio received for a channel so far. */
    public synchronized byte[] talkReceived(int channel) {
        ByteArrayOutputStream received = talk.get(channel);
        return received == null ? new byte[0] : received.toByteArray();
    }

    /**
     * One PTZ command to a channel: 0 stop, 9-12 up/down/left/right, 35-38 the diagonals, 5/6
     * zoom, 7/8 focus, 13/14 aperture, 102 centre (value: the speed); 15 sets the preset numbered
     * by value at the present view, 16 clears it, 39 turns to it. Answers OK, or -1 when turning
     * to a preset that is not set.
     */
    public synchronized int ptz(int channel, int command, int value) {
        ptzCommands.add(channel + ":" + command + ":" + value);
        log("ptz: channel " + channel + ", command " + command + ", value " + value);
        List<Integer> set = presets.computeIfAbsent(channel, c -> new ArrayList<>());
        if (command == 15 && !set.contains(value)) {
            set.add(value);
        } else if (command == 16) {
            set.remove(Integer.valueOf(value));
        } else if (command == 39 && !set.contains(value)) {
            return -1;
        }
        return OK;
    }

    /** The PTZ commands received, oldest first, each as "channel:command:value". */
    public synchronized List<String> ptzCommands() {
        return new ArrayList<>(ptzCommands);
    }

    /** The presets set on a channel, in the order they were set. */
    public synchronized List<Integer> presets(int channel) {
        return new ArrayList<>(presets.getOrDefault(channel, Collections.emptyList()));
    }

    // ---- video calls: a phone answers the device's call ----

    /** State of an answered call: the phone now talks with the device; or the device is busy with another phone. */
    public static final int CALL_TALKING = 1;
    public static final int CALL_BUSY = 108;
    /** The phone's pictures the device takes in a call: width, height and pictures a second. */
    public static final int[] CALL_VIDEO = {320, 240, FRAME_RATE};

    private Object caller;
    private int callPictures;

    /** A phone (its session) answers the call: CALL_TALKING, or CALL_BUSY while another session is in the call. */
    public synchronized int answerCall(Object session) {
        if (caller != null && caller != session) {
            log("call: busy, another phone is in the call");
            return CALL_BUSY;
        }
        caller = session;
        callPictures = 0;
        log("call: answered");
        return CALL_TALKING;
    }

    /** One encoded picture of the phone's camera; taken only from the session in the call. */
    public synchronized boolean callPicture(Object session, int length) {
        if (caller != session || length <= 0) {
            return false;
        }
        if (callPictures++ == 0) {
            log("call: pictures coming in from the phone");
        }
        return true;
    }

    /** The session leaves the call (hangs up); nothing when it is not in it. */
    public synchronized void endCall(Object session) {
        if (caller == session && caller != null) {
            caller = null;
            log("call: hung up after " + callPictures + " pictures");
        }
    }

    public synchronized boolean inCall() {
        return caller != null;
    }

    /** Pictures of the phone's camera received in the present (or last) call. */
    public synchronized int callPictures() {
        return callPictures;
    }

    private static JSONObject copy(JSONObject o) {
        return o == null ? null : JSON.parseObject(o.toJSONString());
    }

    /** Deep merge; keys match without regard to case, so "enable" updates "Enable". */
    private static void merge(JSONObject target, JSONObject source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            String key = matchingKey(target, e.getKey());
            Object old = target.get(key);
            Object now = e.getValue();
            if (old instanceof JSONObject && now instanceof JSONObject) {
                merge((JSONObject) old, (JSONObject) now);
            } else {
                target.remove(key);
                target.put(e.getKey(), now instanceof JSONObject ? copy((JSONObject) now) : now);
            }
        }
    }

    private static void putMatching(JSONObject target, String key, Object value) {
        target.remove(matchingKey(target, key));
        target.put(key, value);
    }

    private static String matchingKey(JSONObject target, String key) {
        for (String k : target.keySet()) {
            if (k.equalsIgnoreCase(key)) {
                return k;
            }
        }
        return key;
    }
}
