/*
 * Gives subclasses a Gson JSON form without HTML escaping, and those JSON bytes in the platform
 * default charset.
 */
package com.evnorel.ui.JsonData.baseCommand;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class Ac321BaseCommandModel implements Serializable {


    public byte[] toBytes(){
        return this.toString().getBytes();
    }

    @Override
    public String toString() {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
    }

}
