/*
 * A single callback with no arguments, so a lambda can serve as the listener.
 */
package com.BrilaRia.Xmp321play;

/**
 * Told when the device ends a video call (call signal 2 in its messages).
 */
public interface VideoCallHangUpListener {
    void onHangUp();
}
