/*
 * Builds the firmware update command for serialization. The outer fields default to the install
 * operation, and ValueBean takes the OTA type, the target version and the reserved string, which
 * callers copy from the same device's DevVersionCheckRep reply. Value stays null until setValue
 * attaches it.
 */
package com.evnorel.ui.JsonData;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

/**
 * Asks a device to install a firmware version (operation 22, request type 1), with the reserved
 * value the version check returned.
 */
public class DevVersionUpdateReq extends Ac321BaseCommandModel {
    private int Operation = 22;
    private int Request_Type = 1;
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        private int ota_type;
        private String new_version;
        private String reserved;

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        /**
         * Set from DevVersionCheckRep's getReserved, unchanged.
         */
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

    public void setValue(ValueBean value) {
        this.Value = value;
    }
}
