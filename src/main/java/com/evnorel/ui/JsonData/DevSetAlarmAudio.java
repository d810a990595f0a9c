/*
 * Builds an alarm-audio command on top of Ac321BaseCommandModel. The command presets Operation to
 * 116, Request_Type to 1 and Result to 0. ValueBean carries the file length, channel, file URL and
 * default type, plus an AlarmAudio block of three format ints. A caller fills a ValueBean and
 * attaches it with setValue.
 */
package com.evnorel.ui.JsonData;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class DevSetAlarmAudio extends Ac321BaseCommandModel  {

    /**
     * Operation and Request_Type are fixed per instance; this class offers setters only for Result
     * and Value.
     */
    private int Operation = 116;
    private int Request_Type = 1;
    private int Result = 0;
    private ValueBean Value;

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {

        /**
         * file_len is a long, so lengths beyond the int range fit.
         */
        public long  file_len;
        public int  channel;
        /**
         * fastjson writes file_url through StringToJsonSerializer instead of as a plain string.
         * The accessors for this field are named getUrl and setUrl, not after the field.
         */
        @JSONField(serializeUsing = StringToJsonSerializer.class)
        public String file_url;
        public int default_type;
        public AlarmAudio alarm_audio;

        public AlarmAudio getAlarm_audio() {
            return alarm_audio;
        }

        public int getChannel() {
            return channel;
        }

        public int getDefault_type() {
            return default_type;
        }

        public long getFile_len() {
            return file_len;
        }

        public String getUrl() {
            return file_url;
        }

        public void setAlarm_audio(AlarmAudio alarm_audio) {
            this.alarm_audio = alarm_audio;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setDefault_type(int default_type) {
            this.default_type = default_type;
        }

        public void setFile_len(long file_len) {
            this.file_len = file_len;
        }

        public void setUrl(String url) {
            this.file_url = url;
        }
    }

    public  static class AlarmAudio implements Serializable{
        public int audio_bit;
        public int audio_code;
        public int audio_sample;

    }
}
