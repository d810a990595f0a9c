/*
 * Models a multi-channel alarm settings message: a header (Operation, Request_Type, Result,
 * Channel) and a ValueBean with one settings block per alarm kind. Most kinds use Enable, which
 * extends BaseEnable with Level, Repeater and Voice. TripWire uses TripWireEnable, which adds a
 * PicFrame with line and area geometry, and Vehicle uses plain BaseEnable. Any BaseEnable can hold
 * a Timer of TimePlans, each with TimeSlot start and end pairs. Only toString and
 * TripWireLineData.isNull compute anything; the rest are holders.
 */
package com.evnorel.ui.JsonData;

import java.io.Serializable;

public class MultiChannelAlarm implements Serializable {
    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;
    /**
     * Channel exists both here and in ValueBean; the two are set separately and nothing keeps them
     * equal.
     */
    private int Channel;

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int channel) {
        Channel = channel;
    }

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    /**
     * Builds JSON-shaped text by hand from four fields, leaving Channel out; Value is appended
     * through its own toString. Example: Operation 5, Request_Type 1, Result 0 and a null Value
     * give {"Operation":5, "Request_Type":1, "Result":0, "Value":null}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"Operation\":" + Operation +
                ", \"Request_Type\":" + Request_Type +
                ", \"Result\":" + Result +
                ", \"Value\":" + Value +
                '}';
    }

    /**
     * Each alarm kind is its own field and stays null when unset, so readers must null-check a
     * kind before calling getEnable on it.
     */
    public static class ValueBean implements Serializable {
        private int Channel;

        private Enable Motion;
        private Enable VideoBlind;
        private Enable VideoLose;
        private Enable FaceCapture;
        private Enable Helmet;
        private Enable Ebike;
        private Enable Human;
        private Enable SmartTrack;
        private Enable Flame;
        /**
         * TripWire and Vehicle use different types from the Enable kinds: TripWire adds geometry,
         * while Vehicle has only the flag and the timer.
         */
        private TripWireEnable TripWire;
        private BaseEnable Vehicle;

        public int getChannel() {
            return Channel;
        }

        public void setChannel(int channel) {
            Channel = channel;
        }

        public Enable getMotion() {
            return Motion;
        }

        public void setMotion(Enable motion) {
            Motion = motion;
        }

        public Enable getVideoBlind() {
            return VideoBlind;
        }

        public void setVideoBlind(Enable videoBlind) {
            VideoBlind = videoBlind;
        }

        public Enable getVideoLose() {
            return VideoLose;
        }

        public void setVideoLose(Enable videoLose) {
            VideoLose = videoLose;
        }

        public Enable getFaceCapture() {
            return FaceCapture;
        }

        public void setFaceCapture(Enable faceCapture) {
            FaceCapture = faceCapture;
        }

        public Enable getHelmet() {
            return Helmet;
        }

        public void setHelmet(Enable helmet) {
            Helmet = helmet;
        }

        public Enable getEbike() {
            return Ebike;
        }

        public void setEbike(Enable ebike) {
            Ebike = ebike;
        }

        public Enable getHuman() {
            return Human;
        }

        public void setHuman(Enable human) {
            Human = human;
        }

        public Enable getSmartTrack() {
            return SmartTrack;
        }

        public void setSmartTrack(Enable smartTrack) {
            SmartTrack = smartTrack;
        }

        public Enable getFlame() {
            return Flame;
        }

        public void setFlame(Enable flame) {
            Flame = flame;
        }

        public TripWireEnable getTripWire() {
            return TripWire;
        }

        public void setTripWire(TripWireEnable tripWire) {
            TripWire = tripWire;
        }

        public BaseEnable getVehicle() {
            return Vehicle;
        }

        public void setVehicle(BaseEnable vehicle) {
            Vehicle = vehicle;
        }
    }

    /**
     * BaseEnable is the part shared by every alarm kind: an int Enable flag and an optional Timer.
     * Its fields are package-private, so code outside this package reaches them only through the
     * accessors.
     */
    public static class BaseEnable implements Serializable {
        int Enable;
        Timer Timer;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }

        /**
         * The fully qualified name spells out the nested Timer type, whose simple name is shared
         * with the field Timer.
         */
        public com.evnorel.ui.JsonData.MultiChannelAlarm.Timer getTimer() {
            return Timer;
        }

        public void setTimer(com.evnorel.ui.JsonData.MultiChannelAlarm.Timer timer) {
            Timer = timer;
        }
    }

    /**
     * Enable inherits the flag and the Timer from BaseEnable. Its Repeater array is stored and
     * returned by reference, so edits made through getRepeater change this object.
     */
    public static class Enable extends BaseEnable implements Serializable {
        private int Level;
        private int[] Repeater;
        private int Voice;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public int[] getRepeater() {
            return Repeater;
        }

        public void setRepeater(int[] repeater) {
            Repeater = repeater;
        }

        public int getVoice() {
            return Voice;
        }

        public void setVoice(int voice) {
            Voice = voice;
        }
    }

    public static class Timer implements Serializable {
        private TimePlan[] TimePlan;

        public TimePlan[] getTimePlan() {
            return TimePlan;
        }

        public void setTimePlan(TimePlan[] timePlan) {
            this.TimePlan = timePlan;
        }
    }

    /**
     * Each TimePlan covers one Week value, with its own Enable flag and an array of TimeSlots.
     */
    public static class TimePlan implements Serializable {
        private int Enable;
        private int Week;
        private TimeSlot[] Time;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }

        public int getWeek() {
            return Week;
        }

        public void setWeek(int week) {
            Week = week;
        }

        public TimeSlot[] getTime() {
            return Time;
        }

        public void setTime(TimeSlot[] time) {
            Time = time;
        }
    }

    /**
     * TimeSlot's flag field is lower-case enable, while Start and End are capitalised; the
     * accessors are getEnable, getStart and getEnd.
     */
    public static class TimeSlot implements Serializable {
        private int enable;
        private int Start;
        private int End;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getStart() {
            return Start;
        }

        public void setStart(int start) {
            Start = start;
        }

        public int getEnd() {
            return End;
        }

        public void setEnd(int end) {
            End = end;
        }
    }

    /**
     * PicFrame is a public field that also has a getter and setter, so it can be read or replaced
     * either way.
     */
    public static class TripWireEnable extends BaseEnable implements Serializable {


        public TripWirePicFrame getPicFrame() {
            return PicFrame;
        }

        public void setPicFrame(TripWirePicFrame picFrame) {
            PicFrame = picFrame;
        }

        public TripWirePicFrame PicFrame;

    }

    public static class TripWirePicFrame implements Serializable{
        /**
         * Type starts at 1 on every new frame, while Line and Area start null.
         */
        public int Type = 1;
        public int Level;
        public int Enable;
        public int Slip;
        public TripWireLine Line;
        public TripWireArea Area;
    }


    public static class TripWireArea implements Serializable {
        public int Direction;
        public int Count;
        /**
         * Coord is a two-dimensional int array; Count is a separate field, and nothing here ties
         * it to Coord's length.
         */
        public int[][] Coord;
    }

    public static class TripWireLine implements Serializable {
        public int MaxNumber;
        public TripWireLineData[] Coord;
    }

    public static class TripWireLineData implements Serializable {
        public int Index;
        public int StartX;
        public int StartY;
        public int EndX;
        public int EndY;
        public int Direction;

        /**
         * Returns true only when both end points sit at the origin; Index and Direction are
         * ignored. Example: StartX, StartY, EndX and EndY all 0 give true, while EndX 5 with the
         * rest 0 gives false.
         */
        public boolean isNull(){
            return StartX ==0 && EndX == 0 && EndY == 0 && StartY == 0;
        }
    }

}
