// Stand-in for the vendor device SDK's DeviceClient (not available): talks to the simulated
// in-process devices of SimulatedDevice instead of real cameras and recorders.
package device;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.Date_Time;
import com.Player.Source.DevInfo;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TSearchDev;
import com.Player.Source.TVideoFile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One client object serves any number of devices: each call names its device by the
 * connection-parameter string. release() and close() only drop what this object holds (search
 * results, log readers); the object stays usable afterwards.
 */
public class DeviceClient {
    /** Sent by modifyPassword on success; REJECTED when the device refuses the old password. */
    public static final int PASSWORD_CHANGED = 1;
    public static final int PASSWORD_REJECTED = 111;

    private final List<SimulatedDevice> found = new ArrayList<>();
    private SimulatedDevice logDevice;
    private int logIndex;
    private SimulatedDevice traceDevice;
    private int traceIndex;
    private volatile SimulatedDevice talkDevice;
    private volatile SimulatedDevice callDevice;

    public DeviceClient() {
    }

    /**
     * Sends a custom-function request (command 0x10203, a JSON body) and waits for the reply. ret
     * is -1 when the device is unknown, offline, refuses the login, or cannot read the request.
     */
    public DevResponse callCustomFunc(String connParams, int command, byte[] data) {
        TDevNodeInfor conn = TDevNodeInfor.changeToTDevNodeInfor(connParams, 0);
        SimulatedDevice device = SimulatedDevice.find(conn);
        if (device == null || !device.online || data == null) {
            return new DevResponse(-1, null);
        }
        if (device.checkLogin(conn.pDevUser, conn.pDevPwd) != SimulatedDevice.OK) {
            return new DevResponse(-1, null);
        }
        if (command != SimulatedDevice.CMD_CUSTOM_FUNCTION) {
            device.log("command " + command + " not supported");
            return new DevResponse(-1, null);
        }
        String reply = device.handle(new String(data, StandardCharsets.UTF_8));
        return reply == null ? new DevResponse(-1, null) : new DevResponse(0, reply);
    }

    /** Channel count of the device, or -1 (unreachable), -101 (user) or -102 (password). */
    public int getChannelCount(String connParams) {
        TDevNodeInfor conn = TDevNodeInfor.changeToTDevNodeInfor(connParams, 0);
        int login = SimulatedDevice.login(conn);
        if (login != SimulatedDevice.OK) {
            return login;
        }
        return SimulatedDevice.find(conn).channels;
    }

    /** Fills info and returns 0, or returns -1, -101 or -102 as getChannelCount does. */
    public int getDevInfo(String connParams, DevInfo info) {
        TDevNodeInfor conn = TDevNodeInfor.changeToTDevNodeInfor(connParams, 0);
        int login = SimulatedDevice.login(conn);
        if (login != SimulatedDevice.OK) {
            return login;
        }
        info.usDevVerNo = SimulatedDevice.find(conn).version;
        return 0;
    }

    /** Returns PASSWORD_CHANGED, PASSWORD_REJECTED for a wrong old password, or -1. */
    public int modifyPassword(String connParams, String user, String oldPassword, String newPassword) {
        SimulatedDevice device = SimulatedDevice.find(connParams);
        if (device == null || !device.online) {
            return -1;
        }
        return device.changePassword(user, oldPassword, newPassword) ? PASSWORD_CHANGED : PASSWORD_REJECTED;
    }

    // ---- recordings ----

    /** searchRecordFiles: the device is unknown or offline / the user is unknown. */
    public static final int RECORD_OFFLINE = -112;
    public static final int RECORD_NO_PERMISSION = -111;

    /**
     * Looks up the recordings of the channel connParams names (DevChNo) between start and end
     * (device time; month 1-12) on stream type (0 main, 1 sub, 255 any) and adds them to out.
     * Returns how many were found, 0 for none, or RECORD_OFFLINE, RECORD_NO_PERMISSION or -102
     * (wrong password).
     */
    public int searchRecordFiles(String connParams, Date_Time start, Date_Time end, int type, List<TVideoFile> out) {
        TDevNodeInfor conn = TDevNodeInfor.changeToTDevNodeInfor(connParams, 0);
        int login = SimulatedDevice.login(conn);
        if (login == SimulatedDevice.ERROR_UNREACHABLE) {
            return RECORD_OFFLINE;
        }
        if (login == SimulatedDevice.ERROR_USER) {
            return RECORD_NO_PERMISSION;
        }
        if (login != SimulatedDevice.OK) {
            return login;
        }
        List<TVideoFile> files = SimulatedDevice.find(conn).recordings(conn.iChNo, type, millis(start), millis(end));
        out.addAll(files);
        return files.size();
    }

    private static long millis(Date_Time t) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(t.year, t.month - 1, t.day, t.hour, t.minute, t.second);
        return c.getTimeInMillis();
    }

    // ---- LAN search ----

    /** Looks for devices on the local network; returns how many answered. */
    public int search(int type) {
        synchronized (found) {
            found.clear();
            for (SimulatedDevice d : SimulatedDevice.all()) {
                if (d.online && d.lan) {
                    found.add(d);
                }
            }
            return found.size();
        }
    }

    public TSearchDev getDevice(int index) {
        SimulatedDevice d;
        synchronized (found) {
            if (index < 0 || index >= found.size()) {
                return null;
            }
            d = found.get(index);
        }
        TSearchDev t = new TSearchDev();
        t.dwVendorId = d.vendor;
        t.sDevName = d.name;
        t.sDevId = d.id;
        t.sDevUserName = d.user;
        t.bIfSetPwd = d.password != null && !d.password.isEmpty();
        t.bIfEnableDhcp = true;
        t.sAdapterName_1 = "eth0";
        t.sAdapterMac_1 = d.mac;
        t.sIpaddr_1 = d.ip;
        t.sIpaddr_2 = d.ip;
        t.sNetmask_1 = "255.255.255.0";
        t.sGateway_1 = d.ip.substring(0, d.ip.lastIndexOf('.')) + ".1";
        t.usChNum = d.channels;
        t.iDevPort = d.port;
        t.sDevModel = d.model;
        t.sCloudServerAddr = "";
        t.sCustomFlag = "";
        return t;
    }

    public void stopSearch() {
        synchronized (found) {
            found.clear();
        }
    }

    // ---- device log over the LAN (by adapter MAC) ----

    public void init() {
        logDevice = null;
        logIndex = 0;
    }

    /** Opens the log of the LAN device with this MAC; false when no such device answers. */
    public boolean connect(String mac) {
        SimulatedDevice d = SimulatedDevice.findByMac(mac);
        if (d == null || !d.online || !d.lan) {
            return false;
        }
        logDevice = d;
        logIndex = d.logSize();
        d.log("log reader connected");
        return true;
    }

    /** Next line of the device log, waiting briefly; "" when none was written meanwhile. */
    public String readLine() {
        SimulatedDevice d = logDevice;
        if (d == null) {
            return "";
        }
        String line = d.logLine(logIndex, 500);
        if (line == null) {
            return "";
        }
        logIndex++;
        return line;
    }

    public void initialize() {
        traceDevice = null;
        traceIndex = 0;
    }

    /** Starts following the network trace of the LAN device with this MAC. */
    public boolean startTrace(String mac) {
        SimulatedDevice d = SimulatedDevice.findByMac(mac);
        if (d == null || !d.online || !d.lan) {
            return false;
        }
        traceDevice = d;
        traceIndex = d.logSize();
        d.log("network trace started");
        return true;
    }

    /** Trace lines written since the last call, joined by newlines; "" when none. */
    public String readTraceLog() {
        SimulatedDevice d = traceDevice;
        if (d == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = d.logLine(traceIndex, 0)) != null) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(line);
            traceIndex++;
        }
        return sb.toString();
    }

    // ---- PTZ and talk on the channel connParams names ----

    /** Sends one PTZ command; the device's answer (SimulatedDevice.ptz), or a login error. */
    public int ptzControl(String connParams, int command, int value) {
        TDevNodeInfor conn = TDevNodeInfor.changeToTDevNodeInfor(connParams, 0);
        int login = SimulatedDevice.login(conn);
        return login != SimulatedDevice.OK ? login : SimulatedDevice.find(conn).ptz(conn.iChNo, command, value);
    }

    /** Opens a talk session with the device; 0, or a login error. */
    public int openTalk(String connParams) {
        TDevNodeInfor conn = TDevNodeInfor.changeToTDevNodeInfor(connParams, 0);
        int login = SimulatedDevice.login(conn);
        talkDevice = login == SimulatedDevice.OK ? SimulatedDevice.find(conn) : null;
        return login;
    }

    /** Sends talk audio (16-bit PCM) to a channel (-1: all) in the open session; 0, or -1 without one. */
    public int sendTalkAudio(int channel, byte[] data, int length) {
        SimulatedDevice d = talkDevice;
        if (d == null || !d.online) {
            return -1;
        }
        d.talk(channel, data, length);
        return 0;
    }

    public void closeTalk() {
        talkDevice = null;
    }

    // ---- video call with the device connParams names (this client is one phone's session) ----

    /**
     * Answers the device's call: its state (SimulatedDevice.CALL_TALKING, CALL_BUSY), or a login
     * error; info is filled with the size and rate of the pictures the device wants from the phone.
     */
    public int answerCall(String connParams, MediaTalkInfo info) {
        TDevNodeInfor conn = TDevNodeInfor.changeToTDevNodeInfor(connParams, 0);
        int login = SimulatedDevice.login(conn);
        if (login != SimulatedDevice.OK) {
            return login;
        }
        SimulatedDevice d = SimulatedDevice.find(conn);
        int state = d.answerCall(this);
        if (state == SimulatedDevice.CALL_TALKING) {
            callDevice = d;
            info.iVideoWidth = SimulatedDevice.CALL_VIDEO[0];
            info.iVideoHeight = SimulatedDevice.CALL_VIDEO[1];
            info.iVideoFrameRate = SimulatedDevice.CALL_VIDEO[2];
        }
        return state;
    }

    /** Sends one encoded picture of the phone's camera in the call; 0, or -1 outside a call. */
    public int sendCallVideo(byte[] data, int length) {
        SimulatedDevice d = callDevice;
        return d != null && d.online && d.callPicture(this, length) ? 0 : -1;
    }

    /** Hangs up the call, if this client is in one. */
    public void endCall() {
        SimulatedDevice d = callDevice;
        callDevice = null;
        if (d != null) {
            d.endCall(this);
        }
    }

    // ---- lifetime ----

    public void prepare() {
        SimulatedDevice.all();
    }

    public void close() {
        stopSearch();
    }

    public void release() {
        stopSearch();
        logDevice = null;
        traceDevice = null;
    }
}
