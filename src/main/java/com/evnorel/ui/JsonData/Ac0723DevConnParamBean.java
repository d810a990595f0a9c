/*
 * Holds the four connection values for one device: user name, password, an identifier string and a
 * channel count or number. The constructor sets all four together, and getters and setters read or
 * replace them. Because the class is Serializable, an instance can be put in an Intent or Bundle
 * as a single extra.
 */
package com.evnorel.ui.JsonData;

import java.io.Serializable;

public class Ac0723DevConnParamBean implements Serializable {

    private String dev_user;
    private String dev_passwd;
    private String dev_umid;
    private int dev_ch_num;

    public Ac0723DevConnParamBean(String dev_user, String dev_passwd, String dev_umid, int dev_ch_num) {
        this.dev_user = dev_user;
        this.dev_passwd = dev_passwd;
        this.dev_umid = dev_umid;
        this.dev_ch_num = dev_ch_num;
    }


    public int getDev_ch_num() {
        return dev_ch_num;
    }

    public String getDev_passwd() {
        return dev_passwd;
    }

    public String getDev_umid() {
        return dev_umid;
    }

    public String getDev_user() {
        return dev_user;
    }

    public void setDev_ch_num(int dev_ch_num) {
        this.dev_ch_num = dev_ch_num;
    }

    public void setDev_passwd(String dev_passwd) {
        this.dev_passwd = dev_passwd;
    }

    public void setDev_umid(String dev_umid) {
        this.dev_umid = dev_umid;
    }

    public void setDev_user(String dev_user) {
        this.dev_user = dev_user;
    }

    /**
     * Builds a one-line text form of all four fields, with the strings in single quotes and the
     * int left bare.
     */
    @Override
    public String toString() {
        return "DevConnParamBean{" +
                "dev_user='" + dev_user + '\'' +
                ", dev_passwd='" + dev_passwd + '\'' +
                ", dev_umid='" + dev_umid + '\'' +
                ", dev_ch_num=" + dev_ch_num +
                '}';
    }
}
