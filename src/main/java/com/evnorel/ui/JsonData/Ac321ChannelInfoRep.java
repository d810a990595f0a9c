/*
 * Serializable holder of three integers from a channel settings reply. Only Result has a getter;
 * toString prints all three.
 */
package com.evnorel.ui.JsonData;

import java.io.Serializable;

/**
 * Device reply to a channel settings write: Result 1 on success.
 */
public class Ac321ChannelInfoRep implements Serializable {
    private int Operation;
    private int Request_Type;
    private int Result;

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

    @Override
    public String toString() {
        return "Ac321ChannelInfoRep{Operation=" + Operation + ", Request_Type=" + Request_Type + ", Result=" + Result + "}";
    }
}
