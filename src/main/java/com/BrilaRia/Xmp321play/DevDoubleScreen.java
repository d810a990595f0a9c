/*
 * Command model for dual-screen display, with Operation defaulting to 120. The nested ValueBean
 * carries the channel, an enable flag, the display Type, which channel is main in State, and a
 * Seek array. The two-argument constructor sets only Channel and Enable, so Type and State stay 0
 * and Seek stays null until assigned directly.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class DevDoubleScreen  extends Ac321BaseCommandModel implements Serializable {

    private int Operation = 120; //请求类型, 设置双屏显示请求
    private int Request_Type; //0:读取,1：设置
    private int Result; //读写参数主控回复结果: 0表示成功
    private ValueBean Value;
    public static class ValueBean implements Serializable {
        public int Channel = 0; //设置通道号
        public int Enable = 0; //0:关闭
        public int Type; //0:上下轮播，1：画中画
        public int State; //1：第一通道主屏，第二通道子屏；2：第二通道主屏，第一通道子屏
        /**
         * Null by default, and no length is fixed here, so the 0 to 255 range of each element is
         * not checked by this class.
         */
        public int[] Seek; //取值范围0~255

        public ValueBean() {
        }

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
