/*
 * Command model for the Wi-Fi list and SSID setting, with Operation defaulting to 115; per its
 * note the reply comes back as 116. ValueBean names the channel, a count, the current SSID and a
 * list of WifiInfo entries. Each WifiInfo pairs the network's SSID, auth, cipher and signal level
 * with a selection flag used only by the screen.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;
import java.util.List;

public class DevWifiList extends Ac321BaseCommandModel implements Serializable {
    private int Operation = 115; //请求类型, 设置SSID请求, 回复115+1
    private int Request_Type; //0:读取数据,1:设置数据
    private int Result; //响应结果: 非0表示错误
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        public int Channel = 0; //0～5,支持6路wifi
        /**
         * Set independently of WifiList, so nothing here keeps Count equal to the list size.
         */
        public int Count = 0;
        public String CurSsid;
        public List<WifiInfo> WifiList;

        public ValueBean() {
        }

        /**
         * The explicit super() reaches only Object's constructor, so Count, CurSsid and WifiList
         * keep their defaults.
         */
        public ValueBean(int Channel) {
            super();
            this.Channel = Channel;
        }
    }

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int operation) {
        this.Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        this.Request_Type = request_Type;
    }

    public void setResult(int result) {
        this.Result = result;
    }

    public void setValue(ValueBean value) {
        this.Value = value;
    }

    public static class WifiInfo implements Serializable {
        public String Ssid;
        // WPA/WPA2/WEP/OPEN
        public String AuthType;
        // AUTO/TKIP/AES (AES一般是WPA2)
        public String EncrypType;
        // WiFi讯号等级 0表示最高，255表示最低
        public int Rssi = 0;

        //这是一个界面内部变量 （不必序列化,一次性，生命周期只有一次交互）
        public boolean isCurrentSelect;
    }
}
