/*
 * Maps one ability reply onto plain beans. The outer object holds the operation, request type,
 * result and a Value bean. ValueBean holds the flags and tables, each with a getter and setter
 * named after its JSON key. The nested Property and Service entries carry only a key string. Every
 * class is Serializable, so the whole reply, nested beans included, can be written as one intent
 * extra and read back elsewhere.
 */
package com.BrilaRia.Xmp321play;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the ability request (operation 109, Ac321ReqDevAbilityLevel): what the device and each
 * of its channels can do. Flags are 1 when supported; per-channel tables (Light_Conf,
 * Stream_support, Snap_convert, EFaceCapture) are indexed by channel number. Parsed with fastjson
 * from the device's JSON, and passed between screens as a Serializable extra.
 */
public class Ac321DevAbilityLevel implements Serializable {
    /**
     * Starts at 109 so an object built in code already names the ability operation; a parsed reply
     * can overwrite it through setOperation.
     */
    private int Operation = 109;
    /**
     * Request_Type and Operation have setters but no getters in this class.
     */
    private int Request_Type;
    /**
     * Result and Value stay 0 and null when the reply omits them, so check Value for null before
     * reading any ability.
     */
    private int Result;
    private ValueBean Value;

    /**
     * Every int flag is 0 when its key is missing, which reads the same as unsupported: a device
     * that sends no Ptz_Ctrl has getPtz_Ctrl() equal to 0.
     */
    public static class ValueBean implements Serializable {
        private int Aggregate;
        private int Eyes;
        private int Lamp_Light;
        private int Rtmp;
        private int Shrink_frame;
        private int Enable_Ota;
        private int Enable_Audio;
        private int Dev_Type;
        private int Enable_Milti_Alarm;
        private int Enable_Inversion;
        private int Enable_Storage;
        private int ESms;
        private int Enable_ApList;
        private int EWireLessNet;
        private int EWireNet;
        private int Picture_Ctrl;
        private int Screen_talk;
        private int Enable_SuperDef;
        private int Enable_MSwitch;
        private int Ptz_Ctrl;
        private int EDetector;
        private int Enable_Privacy;
        private int Enable_Preset;
        /**
         * Lists and arrays stay null when the reply lacks them, and they may be shorter than the
         * channel count. Before reading channel 3, check for null and for a size of at least 4.
         */
        private List<Integer> Light_Conf;
        private List<Integer> Talk_Local;
        private List<Integer> Talk_Radio;
        private List<Integer> Talk_Front_End;
        /**
         * The arrays here are int[] while the talk tables are List<Integer>. An element read from
         * a List is an Integer that may be null and fails when unboxed, while an int[] slot is
         * never null.
         */
        private int[] Stream_support;
        private int[] Snap_convert;
        private int[] EFaceCapture;
        /**
         * To test for a key, walk the array and compare each entry's k with equals; the array
         * itself may be null.
         */
        private Property[] Properties;
        /**
         * Every field type here must stay Serializable, including nested arrays and list elements,
         * or writing the extra throws NotSerializableException.
         */
        private Service[] Services;

        /**
         * Accessor names keep the field spelling exactly; keep the two in step when editing,
         * because the parser binds keys through these names.
         */
        public int getAggregate() {
            return Aggregate;
        }

        public void setAggregate(int aggregate) {
            this.Aggregate = aggregate;
        }

        public int getEyes() {
            return Eyes;
        }

        public void setEyes(int eyes) {
            this.Eyes = eyes;
        }

        public int getLamp_Light() {
            return Lamp_Light;
        }

        public void setLamp_Light(int lamp_light) {
            this.Lamp_Light = lamp_light;
        }

        public int getRtmp() {
            return Rtmp;
        }

        public void setRtmp(int rtmp) {
            this.Rtmp = rtmp;
        }

        public int getShrink_frame() {
            return Shrink_frame;
        }

        public void setShrink_frame(int shrink_frame) {
            this.Shrink_frame = shrink_frame;
        }

        public int getEnable_Ota() {
            return Enable_Ota;
        }

        public void setEnable_Ota(int enable_ota) {
            this.Enable_Ota = enable_ota;
        }

        public int getEnable_Audio() {
            return Enable_Audio;
        }

        public void setEnable_Audio(int enable_audio) {
            this.Enable_Audio = enable_audio;
        }

        public int getDev_Type() {
            return Dev_Type;
        }

        public void setDev_Type(int dev_type) {
            this.Dev_Type = dev_type;
        }

        public int getEnable_Milti_Alarm() {
            return Enable_Milti_Alarm;
        }

        public void setEnable_Milti_Alarm(int enable_milti_alarm) {
            this.Enable_Milti_Alarm = enable_milti_alarm;
        }

        public int getEnable_Inversion() {
            return Enable_Inversion;
        }

        public void setEnable_Inversion(int enable_inversion) {
            this.Enable_Inversion = enable_inversion;
        }

        public int getEnable_Storage() {
            return Enable_Storage;
        }

        public void setEnable_Storage(int enable_storage) {
            this.Enable_Storage = enable_storage;
        }

        public int getESms() {
            return ESms;
        }

        public void setESms(int esms) {
            this.ESms = esms;
        }

        public int getEnable_ApList() {
            return Enable_ApList;
        }

        public void setEnable_ApList(int enable_aplist) {
            this.Enable_ApList = enable_aplist;
        }

        public int getEWireLessNet() {
            return EWireLessNet;
        }

        public void setEWireLessNet(int ewirelessnet) {
            this.EWireLessNet = ewirelessnet;
        }

        public int getEWireNet() {
            return EWireNet;
        }

        public void setEWireNet(int ewirenet) {
            this.EWireNet = ewirenet;
        }

        public int getPicture_Ctrl() {
            return Picture_Ctrl;
        }

        public void setPicture_Ctrl(int picture_ctrl) {
            this.Picture_Ctrl = picture_ctrl;
        }

        public int getScreen_talk() {
            return Screen_talk;
        }

        public void setScreen_talk(int screen_talk) {
            this.Screen_talk = screen_talk;
        }

        public int getEnable_SuperDef() {
            return Enable_SuperDef;
        }

        public void setEnable_SuperDef(int enable_superdef) {
            this.Enable_SuperDef = enable_superdef;
        }

        public int getEnable_MSwitch() {
            return Enable_MSwitch;
        }

        public void setEnable_MSwitch(int enable_mswitch) {
            this.Enable_MSwitch = enable_mswitch;
        }

        public int getPtz_Ctrl() {
            return Ptz_Ctrl;
        }

        public void setPtz_Ctrl(int ptz_ctrl) {
            this.Ptz_Ctrl = ptz_ctrl;
        }

        public int getEDetector() {
            return EDetector;
        }

        public void setEDetector(int edetector) {
            this.EDetector = edetector;
        }

        public int getEnable_Privacy() {
            return Enable_Privacy;
        }

        public void setEnable_Privacy(int enable_privacy) {
            this.Enable_Privacy = enable_privacy;
        }

        public int getEnable_Preset() {
            return Enable_Preset;
        }

        public void setEnable_Preset(int enable_preset) {
            this.Enable_Preset = enable_preset;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<Integer> getLight_Conf() {
            return Light_Conf;
        }

        public void setLight_Conf(List<Integer> light_conf) {
            this.Light_Conf = light_conf;
        }

        public List<Integer> getTalk_Local() {
            return Talk_Local;
        }

        public void setTalk_Local(List<Integer> talk_local) {
            this.Talk_Local = talk_local;
        }

        public List<Integer> getTalk_Radio() {
            return Talk_Radio;
        }

        public void setTalk_Radio(List<Integer> talk_radio) {
            this.Talk_Radio = talk_radio;
        }

        public List<Integer> getTalk_Front_End() {
            return Talk_Front_End;
        }

        public void setTalk_Front_End(List<Integer> talk_front_end) {
            this.Talk_Front_End = talk_front_end;
        }

        /**
         * Returns the stored array itself, so a caller that writes into it changes this reply for
         * every holder of the same object.
         */
        public int[] getStream_support() {
            return Stream_support;
        }

        public void setStream_support(int[] stream_support) {
            this.Stream_support = stream_support;
        }

        public int[] getSnap_convert() {
            return Snap_convert;
        }

        public void setSnap_convert(int[] snap_convert) {
            this.Snap_convert = snap_convert;
        }

        public int[] getEFaceCapture() {
            return EFaceCapture;
        }

        public void setEFaceCapture(int[] efacecapture) {
            this.EFaceCapture = efacecapture;
        }

        public Property[] getProperties() {
            return Properties;
        }

        public void setProperties(Property[] properties) {
            this.Properties = properties;
        }

        public Service[] getServices() {
            return Services;
        }

        public void setServices(Service[] services) {
            this.Services = services;
        }
    }

    /**
     * A configurable property the device reports, by key (for example "chs_name").
     */
    public static class Property implements Serializable {
        /**
         * k may be null if the entry had no key, so put the literal first, as in
         * "chs_name".equals(p.k).
         */
        public String k;
    }

    /**
     * A service the device offers, by key (for example "auto_check").
     */
    public static class Service implements Serializable {
        /**
         * Has the same shape as Property but is a separate type, so a Service[] cannot be assigned
         * where a Property[] is expected.
         */
        public String k;
    }

    public void setOperation(int operation) {
        this.Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        this.Request_Type = request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        this.Result = result;
    }

    /**
     * Returns the same ValueBean on every call, so changes made through its setters show in this
     * reply.
     */
    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        this.Value = value;
    }
}
