// Stand-in for the vendor web SDK's RequestGetDeviceCloudStorageBody bean (not available): body of a cloud-storage record query (M=280).
package com.Player.web.request;

import java.io.Serializable;
import java.util.List;

/**
 * Records of the given cameras between begin_time and end_time (seconds), one page of page_size
 * starting at page_start, sorted by order_by.
 */
public class RequestGetDeviceCloudStorageBody implements Serializable {
    public List<camera> cameras;
    public int begin_time;
    public int end_time;
    public int page_start;
    public int page_size;
    public String order_by;
    public String extra;

    /** One camera (device umid and channel) whose records are asked for. */
    public static class camera implements Serializable {
        public String dev_id;
        public int dev_ch_no;
    }
}
