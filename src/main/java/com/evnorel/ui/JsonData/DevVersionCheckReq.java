/*
 * Version-check command built on Ac321BaseCommandModel. Operation starts at 3 unless setOperation
 * changes it, and ValueBean holds an ota_type int and an nsv string.
 */
package com.evnorel.ui.JsonData;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class DevVersionCheckReq extends Ac321BaseCommandModel {

    private int Operation = 3;
    /**
     * Request_Type starts at 0 and Value at null until they are set.
     */
    private int Request_Type;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {

        /**
         * ota_type defaults to 0 and nsv to null; both are stored exactly as given.
         */
        private int ota_type;
        private String nsv;

        public String getNsv() {
            return nsv;
        }

        public int getOta_type() {
            return ota_type;
        }

        public void setNsv(String nsv) {
            this.nsv = nsv;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }
    }
}
