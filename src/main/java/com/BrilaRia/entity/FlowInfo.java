/*
 * A serializable record of a device's data-plan usage and its SIM identity fields. Every field has
 * a matching getter and setter. The fields are package-private, so other code goes through the
 * accessors. Flow amounts, dates and status come as strings, and only gmt_activate and gmt_expiry
 * are numbers.
 */
package com.BrilaRia.entity;

import java.io.Serializable;

public class FlowInfo implements Serializable {
    /**
     * Any class in the same package can read and write these fields directly, bypassing the
     * setters.
     */
    String uid;
    String activate_time;
    String expiry_date;
    /**
     * surplus_flow and total_flow are Strings, so they must be parsed before any arithmetic such
     * as working out the used amount.
     */
    String surplus_flow;
    String total_flow;
    String icc_id;
    String msisdn;
    String imsi;
    String supplier;
    String status;
    String active;
    /**
     * These two longs default to 0 when the source gives no value, so 0 means unset, not a real
     * time.
     */
    long   gmt_activate;
    long   gmt_expiry;

    public String getUid() {
        return uid;
    }

    /**
     * activate_time is a string form, separate from the numeric gmt_activate below.
     */
    public String getActivate_time() {
        return activate_time;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getSurplus_flow() {
        return surplus_flow;
    }

    public String getTotal_flow() {
        return total_flow;
    }

    public String getIcc_id() {
        return icc_id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getImsi() {
        return imsi;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getStatus() {
        return status;
    }

    /**
     * active is a String, not a boolean, so callers compare its text.
     */
    public String getActive() {
        return active;
    }

    public long getGmt_activate() {
        return gmt_activate;
    }

    public long getGmt_expiry() {
        return gmt_expiry;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setActivate_time(String activate_time) {
        this.activate_time = activate_time;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setSurplus_flow(String surplus_flow) {
        this.surplus_flow = surplus_flow;
    }

    public void setTotal_flow(String total_flow) {
        this.total_flow = total_flow;
    }

    public void setIcc_id(String icc_id) {
        this.icc_id = icc_id;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * These setters only store the value and do not check it against expiry_date or gmt_expiry.
     */
    public void setGmt_activate(long gmt_activate) {
        this.gmt_activate = gmt_activate;
    }

    public void setGmt_expiry(long gmt_expiry) {
        this.gmt_expiry = gmt_expiry;
    }
}
