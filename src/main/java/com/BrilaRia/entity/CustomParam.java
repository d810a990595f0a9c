/*
 * A serializable parameter object with three int settings, created through overloaded
 * constructors. Settings left out of a constructor stay 0. toJsonString turns it into JSON with
 * fastjson.
 */
package com.BrilaRia.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.Serializable;

public class CustomParam implements Serializable{
    private int oss;
    /**
     * The explicit 0 matches what the one-argument and no-argument constructors leave in place.
     */
    private int deviceChangePwd = 0;
    private int isWKSDeviceType = 0 ;

    public CustomParam(){}
    public CustomParam(int oss){
        this.oss = oss ;
    }

    public CustomParam(int oss,int deviceChangePwd){
        this.oss = oss ;
        this.deviceChangePwd = deviceChangePwd ;
    }

    public CustomParam(int oss,int deviceChangePwd,int isWKSDeviceType){
        this.oss = oss ;
        this.deviceChangePwd = deviceChangePwd ;
        this.isWKSDeviceType = isWKSDeviceType;
    }

    /**
     * fastjson takes property names from getters when fields are private, so this field appears as
     * changeDevicePwd, not deviceChangePwd.
     */
    public int getChangeDevicePwd(){
        return deviceChangePwd;
    }

    public int getIsWKSDeviceType(){
        return isWKSDeviceType;
    }

    public int getOss() {
        return oss;
    }

    public void setChangeDevicePwd(int deviceChangePwd){
        this.deviceChangePwd = deviceChangePwd ;
    }

    public void setIsWKSDeviceType(int isWKSDeviceType) {
        this.isWKSDeviceType = isWKSDeviceType;
    }

    /**
     * The parameter name differs from the field name, but the value is stored in oss.
     */
    public void setOss(int impl) {
        this.oss = impl;
    }

    public String toJsonString() {
        try {
            return JSON.toJSONString(this);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a serialization failure this returns null, so callers must handle a null result.
            return null;
        }
    }

}
