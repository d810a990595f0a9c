/*
 * Command model for a storage device, an SD card or USB disk, with Operation defaulting to 9 and
 * Request_Type to 0. ValueBean reports remaining and total capacity, card state, time, storage
 * type, recording stream type and per-mode recording flags. Its getters and setters cover every
 * field except rec_modes, which is reached only as a public field. The outer Value is declared
 * after the nested class and is filled through setValue.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class DevStorageManage extends Ac321BaseCommandModel implements Serializable {
    private int Operation = 9; //操作类型 11:摄像头强制上下线 9:存储设备管理
    private int Request_Type = 0;
    private int Result; // 读写参数主控回复结果: 0表示成功

    /**
     * Child : 0
     * Enable : 0
     * Storage_Remain : 11212280
     * Storage_Size : 61047208
     * Storage_State : 1
     * Storage_Time : 0
     * Storage_Type : 0
     * Stream_Type : 0
     */

    public static class ValueBean implements Serializable{
        /**
         * The sample in the Javadoc above is a reply where Storage_Remain 11212280 of Storage_Size
         * 61047208 leaves about 18 percent free (11212280 / 61047208 ≈ 0.184). Both are ints, so a
         * share like this needs floating-point division.
         */
        public int Child;
        /**
         * Defaults to 0, so a bean that never calls setEnable does not ask for recording; per the
         * note only 1 does.
         */
        public int Enable = 0; //设置1,表示录像
        public int Storage_Remain; //剩余容量
        public int Storage_Size; //总容量
        public int Storage_State; //卡状态 0:未设置 1.正常
        public int Storage_Time; //时间
        public int Storage_Type; //0 sd卡 1 u盘
        public int Stream_Type = 0; // 录制码流 0: 高清 1:流畅 2:双码
        /**
         * Null by default and without an accessor, so code must read or assign it directly.
         */
        public int rec_modes[]; //录像模式设置 0或1
        public int getChild() {
            return Child;
        }

        public int getEnable() {
            return Enable;
        }

        public int getStorage_Remain() {
            return Storage_Remain;
        }

        public int getStorage_Size() {
            return Storage_Size;
        }

        public int getStorage_State() {
            return Storage_State;
        }

        public int getStorage_Time() {
            return Storage_Time;
        }

        public int getStorage_Type() {
            return Storage_Type;
        }

        public int getStream_Type() {
            return Stream_Type;
        }

        public void setChild(int Child) {
            this.Child = Child;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setStorage_Remain(int Storage_Remain) {
            this.Storage_Remain = Storage_Remain;
        }

        public void setStorage_Size(int Storage_Size) {
            this.Storage_Size = Storage_Size;
        }

        public void setStorage_State(int Storage_State) {
            this.Storage_State = Storage_State;
        }

        public void setStorage_Time(int Storage_Time) {
            this.Storage_Time = Storage_Time;
        }

        public void setStorage_Type(int Storage_Type) {
            this.Storage_Type = Storage_Type;
        }

        public void setStream_Type(int Stream_Type) {
            this.Stream_Type = Stream_Type;
        }
    }

    /**
     * Null until setValue; that setter's parameter is named ValueBean like the nested type, but it
     * is only a local variable.
     */
    private DevStorageManage.ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public DevStorageManage.ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(DevStorageManage.ValueBean ValueBean) {
        this.Value = ValueBean;
    }
}
