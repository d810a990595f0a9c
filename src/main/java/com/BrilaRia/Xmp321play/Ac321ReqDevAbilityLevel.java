/*
 * Request model carrying an operation code and a request type, defaulting to 109 and 0; the
 * setters let a caller reuse it for another operation or type.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

/**
 * Asks a device for its abilities (operation 109, read). The reply is Ac321DevAbilityLevel.
 */
public class Ac321ReqDevAbilityLevel extends Ac321BaseCommandModel implements Serializable {
    private int Operation = 109;
    private int Request_Type = 0;

    public void setOperation(int operation) {
        this.Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        this.Request_Type = request_Type;
    }
}
