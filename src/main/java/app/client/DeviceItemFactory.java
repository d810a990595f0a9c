/*
 * Builds DevItemInfo nodes field by field for the local device list and reads text files whole.
 * create sets every field from its arguments and derives conn_params from the connection fields.
 * readText returns the whole file as a string, or null when the file cannot be read.
 */
package app.client;

import com.Player.web.response.DevItemInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Builds the nodes of the local (no-server) device list.
 */
public class DeviceItemFactory {

    /**
     * A node with the given fields; conn_params is built from the connection fields with
     * DevItemInfo.toConnectParams.
     */
    public static DevItemInfo create(String node_name, String parent_node_id, int node_type, int conn_mode, int vendor_id, String node_id,
                                     String umid, String ip, int port, String dev_user, String dev_passaword, int dev_ch_num, int dev_ch_no,
                                     int dev_stream_no, int dev_type, List<String> sub_names, String custom_param) {
        DevItemInfo info = new DevItemInfo();
        info.node_name = node_name;
        info.parent_node_id = parent_node_id;
        info.node_type = node_type;
        info.conn_mode = conn_mode;
        info.vendor_id = vendor_id;
        info.node_id = node_id;
        info.umid = umid;
        info.ip = ip;
        info.port = port;
        info.dev_user = dev_user;
        info.dev_passaword = dev_passaword;
        info.dev_ch_num = dev_ch_num;
        info.dev_ch_no = dev_ch_no;
        info.dev_stream_no = dev_stream_no;
        info.dev_type = dev_type;
        info.sub_names = sub_names;
        info.custom_param = custom_param;
        // conn_params is computed once from the arguments. Changing a connection field on the node
        // later does not update it.
        info.conn_params = DevItemInfo.toConnectParams(vendor_id, umid, ip, port, dev_user, dev_passaword, dev_ch_num, dev_ch_no, dev_stream_no);
        return info;
    }

    /** The UTF-8 text of the file at path, or null when it cannot be read. */
    public static String readText(String path) {
        // try-with-resources closes the stream on every path, including a failed read.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1. The whole file is held in memory,
            // so a 10 MB file takes 10 MB of buffer.
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, which is an IOException, so it also
            // returns null.
            return null;
        }
    }
}
