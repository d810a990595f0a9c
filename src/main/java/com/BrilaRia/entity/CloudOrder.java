/*
 * A serializable record of a channel, start and end time strings, an int state and a uid.
 */
package com.BrilaRia.entity;

import java.io.Serializable;

public class CloudOrder implements Serializable {

    public int channel;
    public String end_time;
    public String start_time;

    public int state;
    public String uid;
}
