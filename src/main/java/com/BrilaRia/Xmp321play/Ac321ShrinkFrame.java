/*
 * Holds one command message: an operation code, a request type, a result code and a nested value
 * carrying a channel number and an enable flag. Callers build it through the constructors and
 * setters and read it back through the getters.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class Ac321ShrinkFrame extends Ac321BaseCommandModel implements Serializable {
    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Value stays null until setValue is called, so callers of getValue must handle null.
     */
    private ValueBean Value;

    /**
     * Operation is preset to 122, while Request_Type and Result stay 0 and Value null until set.
     */
    public Ac321ShrinkFrame(){
        Operation = 122;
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
        public int enable;

        /**
         * Both fields start at 0, the same values Java would give unset ints.
         */
        public ValueBean() {
            Channel = 0;
            enable = 0;
        }

        public ValueBean(int channel, int enable) {
            Channel = channel;
            this.enable = enable;
        }
    }
}
