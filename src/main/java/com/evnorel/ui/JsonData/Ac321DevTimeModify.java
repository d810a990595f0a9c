/*
 * Holds a time-settings write for serialization. The outer object carries the operation and
 * request type, which already default to a write. ValueBean carries the zone, the timestamp text,
 * the time type, the update cycle and a single server address and port, while the reply lists
 * several servers. Value must be attached with setValue, or it stays null.
 */
package com.evnorel.ui.JsonData;

import java.io.Serializable;

/**
 * Writes the device time settings (operation 12, request type 1) with one NTP server. The reply
 * is Ac321DevTimeRep.
 */
public class Ac321DevTimeModify implements Serializable {
    /**
     * The setters can replace these defaults, so a caller that changes them sends a different
     * command.
     */
    private int Operation = 12;
    private int Request_Type = 1;
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        private String Time_zone;
        private String Time_stamp;
        private int Time_type;
        private int Srv_UpdateCycle;
        private String Srv_addr;
        private int Srv_port;

        public void setTime_zone(String time_zone) {
            this.Time_zone = time_zone;
        }

        public void setTime_stamp(String time_stamp) {
            this.Time_stamp = time_stamp;
        }

        public void setTime_type(int time_type) {
            this.Time_type = time_type;
        }

        public void setSrv_UpdateCycle(int srv_UpdateCycle) {
            this.Srv_UpdateCycle = srv_UpdateCycle;
        }

        public void setSrv_addr(String srv_addr) {
            this.Srv_addr = srv_addr;
        }

        public void setSrv_port(int srv_port) {
            this.Srv_port = srv_port;
        }
    }

    public void setOperation(int operation) {
        this.Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        this.Request_Type = request_Type;
    }

    public void setValue(ValueBean value) {
        this.Value = value;
    }
}
