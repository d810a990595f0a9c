/*
 * Holds the request and the reply for a channel's image flags as one command model. The caller
 * sets Request_Type and, for a write, a ValueBean built starting from setChannel. It then reads
 * Result and Value back from the same type.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

/**
 * Image settings of a channel (operation 13): flip, mirror, inversion and anti-flicker. Request
 * type 0 reads them, 1 writes them; Result 1 is success.
 */
public class Ac321VideoImageInfo extends Ac321BaseCommandModel implements Serializable {
    /**
     * Starts at the command's operation code, so a caller need not set it; setOperation can still
     * replace it.
     */
    private int Operation = 13;
    private int Request_Type;
    private int Result;
    /**
     * Null until setValue is called; getValue returns it as it is.
     */
    private ValueBean Value;

    /**
     * Channel has a setter but no getter, so code reading this bean can see only the four flags.
     */
    public static class ValueBean implements Serializable {
        private int Channel;
        private int PictureFlip; // 1 on, 0 off
        private int Mirror; // 1 on, 0 off
        private int Inversion; // 1 on, 0 off
        private int AntiFlicker; // 0 not supported, 1 on, 2 off

        /**
         * Returns the bean itself, so a request can be built as new ValueBean().setChannel(n)
         * inside one expression.
         */
        public ValueBean setChannel(int channel) {
            this.Channel = channel;
            return this;
        }

        public int getPictureFlip() {
            return PictureFlip;
        }

        public void setPictureFlip(int pictureFlip) {
            this.PictureFlip = pictureFlip;
        }

        public int getMirror() {
            return Mirror;
        }

        public void setMirror(int mirror) {
            this.Mirror = mirror;
        }

        public int getInversion() {
            return Inversion;
        }

        public void setInversion(int inversion) {
            this.Inversion = inversion;
        }

        public int getAntiFlicker() {
            return AntiFlicker;
        }

        public void setAntiFlicker(int antiFlicker) {
            this.AntiFlicker = antiFlicker;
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
