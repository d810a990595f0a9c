/*
 * Plain mutable holder; the fields are set separately, and nothing checks that length fits within
 * data.
 */
package app.media;

/**
 * One encoded video frame of the phone camera during a video call: its bytes and their count.
 */
public class EncodedFrame {
    private byte[] data;
    private int length;

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
