/*
 * Carries a device configuration reply made of three integer header fields and a nested ValueBean
 * of recording, storage and talk settings. Every member is a private field with a matching getter
 * and setter, so whoever fills the object and whoever reads it work only through those accessors.
 * No method checks or converts a value. Both classes are Serializable, so an instance can be
 * serialized whole.
 */
package com.evnorel.ui.JsonData;

import java.io.Serializable;
import java.util.List;

public class Ac321DevConfigRep implements Serializable {

    /**
     * The int header fields default to 0 when never set, so a missing value cannot be told apart
     * from an explicit 0.
     */
    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Value stays null until setValue is called, so callers must null-check getValue before
     * reading any nested setting.
     */
    private ValueBean Value;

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

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * ValueBean is a static nested class, so it can be created without an outer instance and
     * serialized on its own.
     */
    public static class ValueBean implements Serializable {

        /**
         * Each scalar setting defaults to 0 when unset.
         */
        private int AutoReboot;
        private int Cloud_Storage;
        private int Record_File_Date;
        private int Record_Range;
        private int Record_Speed;
        private int Record_Time;
        /**
         * The four list fields are stored and returned by reference. Each getter hands back the
         * same list that was given to the setter, so a change made through either side shows in
         * this object. A list that was never set is null, not empty.
         */
        private List<Integer> Config_Json;
        private List<Integer> Talk_Front_End;
        private List<Integer> Talk_Local;
        private List<Integer> Talk_Radio;

        public int getAutoReboot() {
            return AutoReboot;
        }

        public int getCloud_Storage() {
            return Cloud_Storage;
        }

        public int getRecord_File_Date() {
            return Record_File_Date;
        }

        public int getRecord_Range() {
            return Record_Range;
        }

        public int getRecord_Speed() {
            return Record_Speed;
        }

        public int getRecord_Time() {
            return Record_Time;
        }

        public List<Integer> getConfig_Json() {
            return Config_Json;
        }

        public List<Integer> getTalk_Front_End() {
            return Talk_Front_End;
        }

        public List<Integer> getTalk_Local() {
            return Talk_Local;
        }

        public List<Integer> getTalk_Radio() {
            return Talk_Radio;
        }

        public void setAutoReboot(int AutoReboot) {
            this.AutoReboot = AutoReboot;
        }

        public void setCloud_Storage(int Cloud_Storage) {
            this.Cloud_Storage = Cloud_Storage;
        }

        public void setRecord_File_Date(int Record_File_Date) {
            this.Record_File_Date = Record_File_Date;
        }

        public void setRecord_Range(int Record_Range) {
            this.Record_Range = Record_Range;
        }

        public void setRecord_Speed(int Record_Speed) {
            this.Record_Speed = Record_Speed;
        }

        public void setRecord_Time(int Record_Time) {
            this.Record_Time = Record_Time;
        }

        public void setConfig_Json(List<Integer> Config_Json) {
            this.Config_Json = Config_Json;
        }

        public void setTalk_Front_End(List<Integer> Talk_Front_End) {
            this.Talk_Front_End = Talk_Front_End;
        }

        public void setTalk_Local(List<Integer> Talk_Local) {
            this.Talk_Local = Talk_Local;
        }

        public void setTalk_Radio(List<Integer> Talk_Radio) {
            this.Talk_Radio = Talk_Radio;
        }
    }
}
