// Stand-in for the vendor device SDK's TsCustomRtc (not available): only its two process-wide log
// switches are used by the app.
package com.stream;

public class TsCustomRtc {
    /** General log output of the real-time transport. */
    public static volatile boolean logEnabled = true;
    /** Debug output of the relay (RTS) client. */
    public static volatile boolean debugEnabled = false;
}
