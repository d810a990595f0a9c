/*
 * Two public fields set by the caller; url_type stays 0 unless it is set.
 */
package com.BrilaRia.Xmp321play;

/**
 * Body of the cloud request /oss/file/getevent: the recording of an alarm event, and the kind of
 * URL wanted (url_type 2: a playable URL). The reply is QueryVideoUrlResponse.
 */
public class QueryVideoUrlRequest {
    public String event_id;
    public int url_type;
}
