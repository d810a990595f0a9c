/*
 * One file-query result record with public fields; only alarmType is package-private and is
 * reached through its getter and setter.
 */
package com.evnorel.ui.JsonData;

import java.io.Serializable;

public class Ac321QueryFileResult implements Serializable {

    public int type;
    public String id;
    public String user_id;
    public String start_time;
    public String end_time;
    public String thumb_id;
    public String thumb_url;
    public String create_time;
    public int lifecycle;
    String  alarmType;

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }
}
