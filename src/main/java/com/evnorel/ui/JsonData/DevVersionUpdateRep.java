/*
 * A deserializer fills this reply through the setters. Callers only look at getValue, since every
 * other field, including those of ValueBean, can be set but not read here.
 */
package com.evnorel.ui.JsonData;

import java.io.Serializable;

/**
 * Device reply to the firmware update request (operation 22): a Value is present once the device
 * has accepted the update.
 */
public class DevVersionUpdateRep implements Serializable {
    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        private int ota_type;
        private String new_version;

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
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
     * A null return means the device has not accepted the update; a non-null one is the
     * acceptance, whatever its fields hold.
     */
    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        this.Value = value;
    }
}
