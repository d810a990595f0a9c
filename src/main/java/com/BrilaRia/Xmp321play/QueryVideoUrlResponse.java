/*
 * Serializable record of one video file reply: code, id, file and thumbnail URLs, lifecycle, path,
 * size, time and type codes, event id, time range and sub-file entries.
 */
package com.BrilaRia.Xmp321play;

import java.io.Serializable;

public class QueryVideoUrlResponse implements Serializable {

    public int file_code;
    public String id;
    public String file_url;
    public String thumb_url;
    public int lifecycle;
    public String file_path;
    public int file_size;
    public int file_time;
    public int file_type;

    public String event_id;
    public String start_time;
    public String end_time;
    /**
     * Package-private with no accessor, so only classes in this package can read it.
     */
    SubFile[] sub_files;

    public static class SubFile{
        public String fileName;
        public String fileType;
        public String url;

    }
}
