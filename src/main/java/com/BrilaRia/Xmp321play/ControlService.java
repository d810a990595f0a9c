/*
 * Holds a command message preset to operation 130 and request type 1 whose value carries a string
 * k and a channel number, all read and replaced through plain getters and setters.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class ControlService extends Ac321BaseCommandModel implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    /**
     * Both Operation and Request_Type are preset here, so a new instance already holds 130 and 1;
     * Result stays 0 and Value null.
     */
    public ControlService() {
        Operation = 130;
        Request_Type = 0x01;
    }

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * With no constructor, k starts null and channel 0; the field is lower-case channel, unlike
     * Channel in the other value classes.
     */
    public static class ValueBean implements Serializable{

        public String k;
        public int channel;
    }
}
