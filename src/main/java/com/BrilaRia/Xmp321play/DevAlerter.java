/*
 * Command model for reading or setting a buzzer switch. Operation defaults to 118, Request_Type
 * selects read or write, Result holds the controller's reply code, and the nested ValueBean
 * carries the single Enable flag. Callers set Request_Type and Value before use, and the getters
 * return whatever the fields hold, with no checks.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class DevAlerter extends Ac321BaseCommandModel implements Serializable {
    private int Operation = 118; //请求类型, 设置报警器请求
    private int Request_Type; //0:读取,1:设置 
    private int Result; //读写参数主控回复结果: 0表示成功
    /**
     * Stays null until setValue is called, since no constructor creates it.
     */
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        public int Enable = 0; //蜂鸣器状态, 0:关闭,1:打开

        public ValueBean() {
        }

        public ValueBean(int enable) {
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
