/*
 * Holds a command message carrying RTMP stream address settings, built on the shared base command
 * model. Operation defaults to 126, while the request type, result and value start unset;
 * ValueBean groups a count with a list of RtmpAddress entries.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ac321Rtmp extends Ac321BaseCommandModel implements Serializable {

    private int Request_Type;
    private int Result;
    private ValueBean Value;
    private int Operation = 126;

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
     * The nested types are Serializable too, since Java serialization of this object walks into
     * Value and its list and would throw NotSerializableException on a member that is not.
     */
    public static class ValueBean implements Serializable {
        /**
         * count is a separate field; nothing here keeps it equal to rtmp.size().
         */
        public int count;
        /**
         * Starts as an empty list, so entries can be added to a fresh bean without a null check.
         */
        public List<RtmpAddress> rtmp = new ArrayList<>();
    }

    public static class RtmpAddress implements Serializable {
        public int serial = 0;
        public int enable= 0;
        public int channel = 0;
        public int stream;
        public String url;

        public RtmpAddress()
        {

        }

        /**
         * Sets only channel and enable; serial and stream stay 0 and url stays null.
         */
        public RtmpAddress(int channel, int enable)
        {
            this.channel = channel;
            this.enable = enable;
        }

        public RtmpAddress(int serial, int enable, int channel, int stream, String url)
        {
            this.serial = serial;
            this.enable = enable;
            this.channel = channel;
            this.stream = stream;
            this.url = url;

        }
    }
}
