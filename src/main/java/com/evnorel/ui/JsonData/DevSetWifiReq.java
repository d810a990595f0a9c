/*
 * A request object for the Wi-Fi settings: the outer fields default to the operation and request
 * type, and ValueBean carries the network name, password and pin code in public fields. Those
 * fields are filled by the three-argument constructor or set directly. The same class receives the
 * reply, whose Result is filled by deserialization.
 */
package com.evnorel.ui.JsonData;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

/**
 * Gives a device the Wi-Fi network to join (operation 115, request type 1, like the SSID list
 * DevWifiList). PinCode is the check code the app later finds in the device's token; it may be
 * empty. The device answers with the same model, Result 1 on success.
 */
public class DevSetWifiReq extends Ac321BaseCommandModel implements Serializable {
    private int Operation = 115;
    private int Request_Type = 1;
    /**
     * 0 in an outgoing request; only a reply sets it.
     */
    private int Result;
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        public String Ssid;
        public String Pwd;
        public String PinCode;

        public ValueBean() {
        }

        public ValueBean(String ssid, String pwd, String pinCode) {
            this.Ssid = ssid;
            this.Pwd = pwd;
            this.PinCode = pinCode;
        }
    }

    public void setOperation(int operation) {
        this.Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        this.Request_Type = request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        this.Result = result;
    }

    public void setValue(ValueBean value) {
        this.Value = value;
    }
}
