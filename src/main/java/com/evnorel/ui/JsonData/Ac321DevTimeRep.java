/*
 * Receives the device's time settings: a deserializer fills Operation, Request_Type, Result and
 * Value through the setters, and callers read Result and then the ValueBean getters. Each server
 * in Srv_list is also Parcelable, so it can travel inside an Intent or Bundle between screens,
 * while the whole reply travels as Serializable.
 */
package com.evnorel.ui.JsonData;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Device time settings (operation 12): time zone, time as seconds since 1970 (text), how the time
 * is set (Time_type, 1-based) and the NTP servers with their update cycle in minutes. Result 1 on
 * success.
 */
public class Ac321DevTimeRep implements Serializable {
    private int Operation;
    private int Request_Type;
    /**
     * Stays 0 until the reply sets it, so compare it against 1 before trusting Value.
     */
    private int Result;
    private ValueBean Value;

    public static class ValueBean implements Serializable {
        private String Time_zone;
        private String Time_stamp;
        private int Time_type;
        private int Srv_UpdateCycle;
        /**
         * Stays null when the reply carries no list, so an empty list and a missing one differ.
         */
        private List<SrvListBean> Srv_list;

        public String getTime_zone() {
            return Time_zone;
        }

        public void setTime_zone(String time_zone) {
            this.Time_zone = time_zone;
        }

        public String getTime_stamp() {
            return Time_stamp;
        }

        public void setTime_stamp(String time_stamp) {
            this.Time_stamp = time_stamp;
        }

        public int getTime_type() {
            return Time_type;
        }

        public void setTime_type(int time_type) {
            this.Time_type = time_type;
        }

        public int getSrv_UpdateCycle() {
            return Srv_UpdateCycle;
        }

        public void setSrv_UpdateCycle(int srv_UpdateCycle) {
            this.Srv_UpdateCycle = srv_UpdateCycle;
        }

        /**
         * Returns the list itself, so changes the caller makes show up in this reply.
         */
        public List<SrvListBean> getSrv_list() {
            return Srv_list;
        }

        public void setSrv_list(List<SrvListBean> srv_list) {
            this.Srv_list = srv_list;
        }

        /**
         * An NTP server: address and port. Parcelable for the server picker.
         */
        public static class SrvListBean implements Serializable, Parcelable {
            private String Srv_addr;
            private int Srv_port;

            public SrvListBean() {
            }

            /**
             * Reads the fields in the same order writeToParcel writes them, address then port;
             * changing one order without the other mixes up the values.
             */
            protected SrvListBean(Parcel in) {
                Srv_addr = in.readString();
                Srv_port = in.readInt();
            }

            /**
             * Android looks up this static field by the name CREATOR to rebuild objects from a
             * Parcel, so it must stay public, static and named this way.
             */
            public static final Creator<SrvListBean> CREATOR = new Creator<SrvListBean>() {
                @Override
                public SrvListBean createFromParcel(Parcel in) {
                    return new SrvListBean(in);
                }

                @Override
                public SrvListBean[] newArray(int size) {
                    return new SrvListBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Srv_addr);
                dest.writeInt(Srv_port);
            }

            @Override
            public int describeContents() {
                // 0 because the object holds no file descriptors.
                return 0;
            }

            public String getSrv_addr() {
                return Srv_addr;
            }

            public void setSrv_addr(String srv_addr) {
                this.Srv_addr = srv_addr;
            }

            public int getSrv_port() {
                return Srv_port;
            }

            public void setSrv_port(int srv_port) {
                this.Srv_port = srv_port;
            }
        }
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

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        this.Value = value;
    }
}
