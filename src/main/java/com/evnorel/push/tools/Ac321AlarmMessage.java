/*
 * Plain holder for one alarm push, with field names that match the push data keys. It is
 * Serializable, so a whole message can be put into an Intent or Bundle, and toString lists every
 * field for logging.
 */
package com.evnorel.push.tools;

import java.io.Serializable;

/**
 * An alarm pushed by the server: the data keys of the push message (DevUmid, CameraId,
 * CameraName, AlarmId, AlarmEvent, AlarmTime, DevChNo, AlarmSmallImg) plus the title and body of
 * its notification, and the id of the notification shown for it.
 */
public class Ac321AlarmMessage implements Serializable {
    public String DevUmid;
    public String CameraId;
    public String CameraName;
    public String AlarmId;
    public int AlarmEvent;
    public String AlarmTime;
    public int DevChNo;
    public String AlarmSmallImg;
    /**
     * Text of the notification built for this alarm, kept together with the alarm data.
     */
    public String title;
    public String body;
    /**
     * Id of the notification shown for this alarm, kept with the message it belongs to.
     */
    public int notificationId;

    /**
     * Strings are printed in quotes and ints bare, so a null string appears as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "Ac321AlarmMessage{" +
                "DevUmid='" + DevUmid + '\'' +
                ", CameraId='" + CameraId + '\'' +
                ", CameraName='" + CameraName + '\'' +
                ", AlarmId='" + AlarmId + '\'' +
                ", AlarmEvent=" + AlarmEvent +
                ", AlarmTime='" + AlarmTime + '\'' +
                ", DevChNo=" + DevChNo +
                ", AlarmSmallImg='" + AlarmSmallImg + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", notificationId=" + notificationId +
                '}';
    }
}
