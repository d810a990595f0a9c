/*
 * Mutable record of one motion-alarm state: a timestamp, ready and active flags, a level, and the
 * TAlarmMotionDetect it refers to. The fields are public and also reachable through plain getters
 * and setters, so both paths change the same value.
 */
package com.BrilaRia.Xmp321play;

import com.Player.Source.TAlarmMotionDetect;

public class MotionAlarmState {


    public long timestamp;
    // 是否准备好
    public boolean ready;
    public boolean active;

    /**
     * Stays 0 until setLevel or a direct write.
     */
    public int level;

    /**
     * Null until setMotionDetect is called.
     */
    public TAlarmMotionDetect motionDetect;

    public long getTimestamp() {
        return timestamp;
    }

    public int getLevel() {
        return level;
    }

    public TAlarmMotionDetect getMotionDetect() {
        return motionDetect;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isActive() {
        return active;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMotionDetect(TAlarmMotionDetect motionDetect) {
        this.motionDetect = motionDetect;
    }
}
