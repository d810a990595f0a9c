/*
 * A deserializer fills this reply through the setters. Callers read Value's upgrade flag and
 * version strings to decide whether to offer an update, and carry reserved over into
 * DevVersionUpdateReq.ValueBean. Operation, Request_Type, Result and ota_type have setters only,
 * so nothing reads them through this class.
 */
package com.evnorel.ui.JsonData;

import java.io.Serializable;

/**
 * Device reply to the firmware check (operation 21): running and newest version, upgrade 1 when
 * an update can be installed, and a reserved value to send back with the update request.
 */
public class DevVersionCheckRep implements Serializable {
    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        private int ota_type;
        private int upgrade;
        private String cur_version;
        private String new_version;
        /**
         * Not interpreted here; it is passed on as it came, so the update request carries the
         * device's own value.
         */
        private String reserved;

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public int getUpgrade() {
            return upgrade;
        }

        public void setUpgrade(int upgrade) {
            this.upgrade = upgrade;
        }

        public String getCur_version() {
            return cur_version;
        }

        public void setCur_version(String cur_version) {
            this.cur_version = cur_version;
        }

        public String getNew_version() {
            return new_version;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public String getReserved() {
            return reserved;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }
    }

    public void setOperation(int operation) {
        this.Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        this.Request_Type = request_Type;
    }

    public void setResult(int result) {
        this.Result = result;
    }

    /**
     * Null when the reply carried no Value, so check before reading the version fields.
     */
    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        this.Value = value;
    }
}
