/*
 * Holds a command message preset to operation 125 whose value pairs a channel with a time number.
 * Callers set the request type, result and value through setters and read them through getters.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class CloseScreenSettings extends Ac321BaseCommandModel implements Serializable {
    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Value is null until setValue is called; the constructor does not create one.
     */
    private ValueBean Value;

    public CloseScreenSettings(){
        Operation = 125;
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

    public static class ValueBean implements Serializable{
        public int Channel;
        public int time;

        /**
         * Both fields start at 0; the two-argument constructor stores the given channel and time
         * unchanged.
         */
        public ValueBean() {
            Channel = 0;
            time = 0;
        }

        public ValueBean(int channel, int time) {
            Channel = channel;
            this.time = time;
        }
    }
}
