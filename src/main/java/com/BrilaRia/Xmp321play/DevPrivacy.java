/*
 * Command model for privacy masking on a channel, with Operation defaulting to 117. ValueBean
 * carries the channel and an enable flag, and the outer class stores and returns Request_Type,
 * Result and Value without any checks.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class DevPrivacy extends Ac321BaseCommandModel implements Serializable {

    private int Operation = 117; //请求类型, 隐私遮蔽请求
    private int Request_Type; //0:读取, 1:设置
    private int Result; //读写参数主控回复结果: 0表示成功
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        public int Channel = 0; //设置通道
        public int Enable = 0; //0:关闭, 1:打开

        public ValueBean() {
        }

        /**
         * Sets both fields at once; the no-argument form leaves both at 0, which means channel 0
         * with masking off.
         */
        public ValueBean(int channel, int enable) {
            this.Channel = channel;
            this.Enable = enable;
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
}
