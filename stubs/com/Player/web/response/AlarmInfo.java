// Stand-in for the vendor web SDK's AlarmInfo bean (not available): one alarm record of the user's alarm list.
package com.Player.web.response;

import java.io.Serializable;

/**
 * alarm_time is "yyyy-MM-dd HH:mm:ss"; link_img_id and link_video_id name the stored snapshot and
 * clip; file_source_type 1 means the snapshot is in cloud storage.
 */
public class AlarmInfo implements Serializable {
    public String dev_id;
    public int alarm_event;
    public String alarm_time;
    public String link_img_id;
    public String link_video_id;
    public int file_source_type;
}
