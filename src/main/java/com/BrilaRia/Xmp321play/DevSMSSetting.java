/*
 * Command model for the SMS sending setting, with Operation defaulting to 121. ValueBean holds the
 * channel, an enable flag and an array of phone numbers, and the outer class only stores and
 * returns the request fields.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class DevSMSSetting extends Ac321BaseCommandModel implements Serializable {

    private int Operation = 121; //请求类型, 短信发送请求
    private int Request_Type; //0:读取,1:设置
    private int Result; //读写参数主控回复结果: 0表示成功
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        public int Channel = 0; //0, 1-2, 可传一组通道 设置SD卡录像Enable需要此参数
        public int Enable = 0; // 0:关闭
        /**
         * Null until assigned, since neither constructor creates it, so the four-number size in
         * the note is not enforced here.
         */
        public String[] Number; //设置四个手机号

        public ValueBean() {
        }

        /**
         * Leaves Number null, so a caller that sends numbers must assign the array after
         * construction.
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
