package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

/**
 * Sends operation 129. Each bit set in ValueBean selects which parts the reply model
 * RepDevAttribute fills.
 */
public class ReqDevAttribute extends Ac321BaseCommandModel implements Serializable {
    private int Operation = 129; //请求类型, 请求信息和存储容量信息
    private int Request_Type = 0; //读写
    private int Result; //读写参数主控回复结果: 0表示成功

    private ValueBean Value;
    public static class ValueBean implements Serializable {
        public int channel;
        /**
         * Example: to request time and stream together, set bits 2 and 3: all = (1 << 2) | (1 <<
         * 3) = 12.
         */
        public int all;//(bit 0 = st  1= wifi   2== time  3== stream   4 = chs_name  5 ==silent_mode)
        public int wifi;//(0 = 获取wifi  1 =设置时间 )
        /**
         * A value of 1 asks for the time, 2 sets it, and 3 does both.
         */
        public int time;//(bit0   = 获取时间  bit1 设置时间)
        public int stream;//(bit0   = 获取码流  bit1 设置码流)
        public int chs_name;//(bit0   = 获取自定义数字通道 bit1 设置自定义数字通道)
        public int silent_mode;//(bit0   = 获取状态  bit1 = 设置状态)
        public int api;// 请求网关是否断开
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
