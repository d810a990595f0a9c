/*
 * Serializable record of one device UID entry, with ids, state, company ids, keys, version, MAC,
 * system, string timestamps, zone, device type, attributes and IP, and no methods.
 */
package com.BrilaRia.Xmp321play;

import java.io.Serializable;

public class QueryUidInfo implements Serializable {
    public long id;
    public int state;
    public long comp_id;
    public long comp_top_id;
    public String uid;
    public String dk;
    public String ver;
    public String pk;
    public int pk_limit;
    public String mac;
    public String sys;
    public String create_time;
    public String active_time;
    public String update_time;
    public String zone;
    public int dev_type;
    public String attr;
    public String ip;
}
