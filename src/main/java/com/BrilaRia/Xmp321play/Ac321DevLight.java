/*
 * Serializable command model for a light device. The outer object carries Operation, Request_Type
 * and Result codes plus a ValueBean, which holds the light's settings: type, channel, mode,
 * timing, open and close levels, delay, work mode and brightness. Both classes only hold values
 * through getters and setters, with no checks, so any int or string is stored as given.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class Ac321DevLight extends Ac321BaseCommandModel implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Null until setValue is called, because no constructor of the outer class creates it.
     */
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }


    /**
     * ValueBean implements Serializable itself, which Java serialization needs for Value to be
     * written along with the outer object. Its fields are public, so direct field access and the
     * getters and setters read and write the same storage.
     */
    public static class ValueBean implements Serializable {

        public int LightType;
        public int Channel;
        /**
         * Only these six fields have initializers. Every other field starts at 0, except
         * StartTime, EndTime and Reserve, which start as null.
         */
        public int LightModel=0;
        public int OpenTime=10;
        public int open_level =1;
        public int close_level=1;
        public int close_delay=120;
        public int work_mode = 0;

        public int getOpen_level() {
            return open_level;
        }

        public void setOpen_level(int open_level) {
            this.open_level = open_level;
        }

        public int getClose_level() {
            return close_level;
        }

        public void setClose_level(int close_level) {
            this.close_level = close_level;
        }

        public int getClose_delay() {
            return close_delay;
        }

        public void setClose_delay(int close_delay) {
            this.close_delay = close_delay;
        }

        public int getWork_mode() {
            return work_mode;
        }

        public void setWork_mode(int work_mode) {
            this.work_mode = work_mode;
        }

        /**
         * Field initializers run before this body. So new ValueBean(2, 30) ends with LightModel 2
         * and OpenTime 30, and still has open_level 1, close_level 1, close_delay 120 and
         * work_mode 0.
         */
        public ValueBean(int LightModel, int OpenTime) {
            this.LightModel = LightModel;
            this.OpenTime = OpenTime;
        }

        /**
         * Leaves every initializer default in place, for example OpenTime 10 and close_delay 120.
         */
        public ValueBean() {
        }

        public String StartTime;
        public String EndTime;
        public int NightTimer;
        public int InfraredControl;
        public String Reserve;
        public int Version;
        public int PhotoSensitive;
        public int WarmControl;
        public int DimmingEnable;
        public int LightBrightness;

        public int getLightType() {
            return LightType;
        }

        public void setLightType(int LightType) {
            this.LightType = LightType;
        }

        public int getChannel() {
            return Channel;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public int getLightModel() {
            return LightModel;
        }

        public void setLightModel(int LightModel) {
            this.LightModel = LightModel;
        }

        public int getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(int OpenTime) {
            this.OpenTime = OpenTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getNightTimer() {
            return NightTimer;
        }

        public void setNightTimer(int NightTimer) {
            this.NightTimer = NightTimer;
        }

        public int getInfraredControl() {
            return InfraredControl;
        }

        public void setInfraredControl(int InfraredControl) {
            this.InfraredControl = InfraredControl;
        }

        public String getReserve() {
            return Reserve;
        }

        public void setReserve(String Reserve) {
            this.Reserve = Reserve;
        }

        public int getVersion() {
            return Version;
        }

        /**
         * The parameter name differs from the field only in case, so the bare assignment reaches
         * the field without this. The four setters after this one work the same way.
         */
        public void setVersion(int version) {
            Version = version;
        }

        public int getPhotoSensitive() {
            return PhotoSensitive;
        }

        public void setPhotoSensitive(int photoSensitive) {
            PhotoSensitive = photoSensitive;
        }

        public int getWarmControl() {
            return WarmControl;
        }

        public void setWarmControl(int warmControl) {
            WarmControl = warmControl;
        }

        public int getDimmingEnable() {
            return DimmingEnable;
        }

        public void setDimmingEnable(int dimmingEnable) {
            DimmingEnable = dimmingEnable;
        }

        public int getLightBrightness() {
            return LightBrightness;
        }

        public void setLightBrightness(int lightBrightness) {
            LightBrightness = lightBrightness;
        }
    }
}
