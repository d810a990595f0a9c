/*
 * Builds a channel-settings read as a plain object that a JSON serializer turns into the command.
 * The caller sets the operation, request type and channel, creates a ValueBean, sets its channel
 * too and attaches it, because neither setChannel copies its value into the other.
 */
package com.evnorel.ui.JsonData;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

/**
 * Reads the settings of one channel of a device; the operation says which settings (for example
 * 106 the record plan, 0x70 the alarm settings). The channel is sent both at the top level and in
 * Value.
 */
public class Ac321ChannelInfoReq extends Ac321BaseCommandModel implements Serializable {
    private int Operation;
    private int Request_Type;
    private int Channel;
    private ValueBean Value;

    /**
     * Value stays null until setValue attaches one.
     */
    public static class ValueBean implements Serializable {
        private int Channel;

        public void setChannel(int channel) {
            this.Channel = channel;
        }
    }

    public void setOperation(int operation) {
        this.Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        this.Request_Type = request_Type;
    }

    public void setChannel(int channel) {
        this.Channel = channel;
    }

    public void setValue(ValueBean value) {
        this.Value = value;
    }
}
