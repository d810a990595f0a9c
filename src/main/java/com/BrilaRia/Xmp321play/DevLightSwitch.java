/*
 * Command model for switching a channel's lamp, with Operation defaulting to 114. ValueBean pairs
 * the channel with LampState, and the outer getters and setters only store and return
 * Request_Type, Result and Value.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class DevLightSwitch extends Ac321BaseCommandModel implements Serializable {

    private int Operation = 114; //请求类型, 灯光开关请求
    private int Request_Type; //0:读取, 1:设置
    private int Result; //读写参数主控回复结果: 0表示成功
    /**
     * Null until setValue is called; neither ValueBean constructor is invoked by this class.
     */
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        public int Channel = 0; //设置通道
        /**
         * An int rather than a flag, because per the note the white light takes brightness levels
         * such as 80 as well as 0 and 255.
         */
        public int LampState = 0; //灯光状态, 0:关闭, 1:打开(只有红外灯是开启或关闭，白光灯是亮度值0，80，255)

        public ValueBean() {
        }

        public ValueBean(int channel, int lampState) {
            this.Channel = channel;
            this.LampState = lampState;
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

    public void setRequest_Type(int request) {
        this.Request_Type = request;
    }

    public void setResult(int result) {
        this.Result = result;
    }

    public void setValue(ValueBean value) {
        this.Value = value;
    }

}
