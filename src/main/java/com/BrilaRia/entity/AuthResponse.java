/*
 * A serializable auth result: a token, an expiry value held as a long, and a nested storage
 * configuration.
 */
package com.BrilaRia.entity;

import java.io.Serializable;

public class AuthResponse implements Serializable {
    public String token;
    public long gmt_expired;
    public OssCfg oss_cfg;

    @Override
    public String toString() {
        // The output only looks like JSON. The token is in single quotes, and oss_cfg prints
        // through the default Object.toString because OssCfg does not override it.
        return "{" +
                "\"token\":'" + token + '\'' +
                ", \"gmt_expired\":" + gmt_expired +
                ", \"oss_cfg\":" + oss_cfg +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing AuthResponse.
     */
    public class OssCfg implements Serializable {
        public int id;
        public String net_addr;

        /**
         * The port is held as a String, not a number.
         */
        public String net_port;
        public String platform_id;
        public String end_point;
        public String bucket;
        public String zone;
        public String file_prefix;
        public String lifecycle;
        public int platform_type;
    }
}
