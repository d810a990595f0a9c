/*
 * A serializable pair of a device uid and a channel number, with an empty constructor and a
 * two-value constructor.
 */
package com.BrilaRia.entity;

import java.io.Serializable;

public class DevChannelInfo implements Serializable {
    public String uid;
    public int channel;

    public DevChannelInfo(String uid, int channel) {
        this.uid = uid;
        this.channel = channel;
    }

    public DevChannelInfo() {
    }
}
