/*
 * Command model for the device attribute reply, using the same Operation 129 as ReqDevAttribute.
 * ValueBean bundles the time zone, channel, silent mode, channel names, a reboot flag and the
 * video stream settings. VideoStream holds the base resolution requirements and an array of
 * snapshot conversions, each mapping a source size to a target size.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class RepDevAttribute extends Ac321BaseCommandModel implements Serializable {

    private int Operation = 129; //请求类型, 请求信息和存储容量信息
    private int Request_Type = 0; //读写
    private int Result; //读写参数主控回复结果: 0表示成功
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        public TimeZone time;
        public int channel;
        public int silent_mode;//1开机静音 0开机有声
        public String chs_name[];
        /**
         * Defaults to 0 when the reply leaves it out.
         */
        public int reboot = 0;
        public VideoStream stream;
    }

    public static class VideoStream implements Serializable {
        public int standard_base;  //主基准分辨率要求
        public int standard_ch;  //子码流基准分辨率要求
        /**
         * Null until filled; an entry with src_w 1920, src_h 1080, dst_w 640 and dst_h 360 would
         * scale each side to one third.
         */
        public VideoSnap snap_convert[];
    }

    public static class VideoSnap implements Serializable {
        public int src_w;  //输入宽
        public int src_h;  //输入高
        public int dst_w;  //输出宽
        public int dst_h;  //输出高
    }

    public static class TimeZone implements Serializable {
        public String zone_info;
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
