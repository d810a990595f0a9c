/*
 * A serializable request payload of client id, package, version and two int type codes. It has a
 * getter and a setter for every field. toJsonString turns it into JSON with fastjson.
 */
package com.BrilaRia.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class AuthInfo implements Serializable {
    public String client_id;
    public String client_package;
    public String ver;
    /**
     * This is an int code. It defaults to 0 when never set, and that 0 is included in the JSON.
     */
    public int oss_type;
    public int client_type;

    public String getClient_id() {
        return client_id;
    }

    public String getClient_package() {
        return client_package;
    }

    public int getClient_type() {
        return client_type;
    }

    public int getOss_type() {
        return oss_type;
    }

    public String getVer() {
        return ver;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_package(String client_package) {
        this.client_package = client_package;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public void setOss_type(int oss_type) {
        this.oss_type = oss_type;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * fastjson reads the getters, so the JSON keys follow the property names, such as client_id
     * and oss_type.
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
